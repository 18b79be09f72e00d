/*
 * Sends form data and optional media to a web service as multipart HTTP POSTs through Apache
 * HttpClient and returns the response body as a string. Both senders follow the same path: they
 * add any attachment and the text fields to a browser-compatible multipart entity, post it, read
 * the body only on status 200, and then shut down the client's connection manager. An I/O failure
 * puts "error1" at the start of the result, and any other status gives an empty string. A private
 * helper builds a client that uses HTTPS on port 443.
 */
package com.torronia.armadacolombia.JSONt;

import android.graphics.Bitmap;
import android.util.Log;

import com.torronia.armadacolombia.utilt.ImageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class JSONSender {

	/**
	 * Posts a message. With a non-empty mediaPath, typeFile 1 sends an image that ImageManager
	 * scales for an 800 by 800 request and that is re-encoded as JPEG at quality 60. Any other
	 * type uploads the file itself, plus the thumbnail as JPEG if one is given.
	 */
	public String messageInfoSender(String wsURl, String title, String sender,
			String recipient, String body, String mediaPath, int typeFile,
			Bitmap thumbnail) {
		String answer = "";
		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(wsURl);
		MultipartEntityBuilder entity = MultipartEntityBuilder.create();
		entity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

		// An empty path sends only the text fields. A null path does not count as empty and enters
		// the attachment branches.
		if (!"".equals(mediaPath)) {
			if (typeFile == 1) {
				ImageManager imageManager = new ImageManager();
				Bitmap imageScaled = imageManager.getScaledBitmap(800, 800,
						mediaPath);
				java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
				// The scaled image is sent as in-memory bytes under a fixed file name, not as the
				// original file.
				imageScaled.compress(Bitmap.CompressFormat.JPEG, 60, bos);
				ContentBody mediaFileBody = new ByteArrayBody(
						bos.toByteArray(), "imageMessage.jpeg");
				// The type goes out as decimal text, so 1 is sent as "1".
				entity.addTextBody("attachment_type", typeFile + "");
				entity.addPart("attachment", mediaFileBody);
			} else {
				File mediaFile = new File(mediaPath);
				ContentBody mediaFileBody = new FileBody(mediaFile);
				entity.addTextBody("attachment_type", typeFile + "");
				entity.addPart("attachment", mediaFileBody);
				if (thumbnail != null) {
					java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
					thumbnail.compress(Bitmap.CompressFormat.JPEG, 60, bos);
					ContentBody thumbnailFile = new ByteArrayBody(
							bos.toByteArray(), "thumbnailMessage.jpeg");
					entity.addPart("thumbnail", thumbnailFile);
				}
			}
		}
		// Parts appear in the body in the order they are added, so the text fields follow any
		// attachment.
		entity.addTextBody("title", title);
		entity.addTextBody("sender", sender);
		entity.addTextBody("recipient", recipient);
		entity.addTextBody("body", body);

		HttpEntity ent = entity.build();

		try {
			httpPost.setEntity(ent);
			Log.i("urlpostMessage", "" + httpPost.getURI());
			HttpResponse response = client.execute(httpPost);

			int responseCode = response.getStatusLine().getStatusCode();
			Log.i("urlpostMessageCod", "" + responseCode);

			// Only status 200 reads the body. Any other code, such as 201, leaves the builder
			// empty, so the result is "".
			if (responseCode == HttpStatus.SC_OK) {

				InputStream content = response.getEntity().getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(content));
				String line;

				// readLine drops line terminators, so a multi-line reply is joined into one line.
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				reader.close();
			} else {
				System.out.println("failed");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// Any lines already read are appended after this marker, which gives a result such as
			// "error1{...".
			answer = "error1";
			e.printStackTrace();
		} finally {
			// This runs on every path and releases the client's connections, so the client cannot
			// be used again.
			client.getConnectionManager().shutdown();
		}
		if (builder != null) {
			answer += builder.toString();
			Log.e("returnPostMessage", answer);
		}
		return answer;
	}

	/**
	 * Posts an SOS report with the type, device id, phone number and coordinates as text fields.
	 * Only typeFile 1 with a non-empty path attaches a scaled JPEG, and no attachment_type field
	 * is sent. Other types send no file. The result follows the same rules as messageInfoSender.
	 */
	public String sosInfoSender(String wsURl, String type, String device_id,
			String cellphone, String lat, String lng, String mediaPath,
			int typeFile) {
		String answer = "";
		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(wsURl);
		MultipartEntityBuilder entity = MultipartEntityBuilder.create();
		entity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

		if (!"".equals(mediaPath)) {
			if (typeFile == 1) {
				ImageManager imageManager = new ImageManager();
				Bitmap imageScaled = imageManager.getScaledBitmap(800, 800,
						mediaPath);
				java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
				imageScaled.compress(Bitmap.CompressFormat.JPEG, 60, bos);
				ContentBody mediaFileBody = new ByteArrayBody(
						bos.toByteArray(), "imageSos.jpeg");
				entity.addPart("attachment", mediaFileBody);
			}
		}
		entity.addTextBody("type", type);
		entity.addTextBody("device_id", device_id);
		entity.addTextBody("cellphone", cellphone);
		entity.addTextBody("lat", lat);
		entity.addTextBody("lng", lng);

		HttpEntity ent = entity.build();

		try {
			httpPost.setEntity(ent);
			Log.i("urlpostMessage", "" + httpPost.getURI());
			HttpResponse response = client.execute(httpPost);

			int responseCode = response.getStatusLine().getStatusCode();
			Log.i("urlpostMessageCod", "" + responseCode);

			if (responseCode == HttpStatus.SC_OK) {

				InputStream content = response.getEntity().getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(content));
				String line;

				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				reader.close();
			} else {
				System.out.println("failed");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			answer = "error1";
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		if (builder != null) {
			answer += builder.toString();
			Log.e("returnPostMessage", answer);
		}
		return answer;
	}

	/**
	 * Registers an "https" scheme on port 443 with a MySSLSocketFactory built from a TLS context
	 * in the given client's connection manager. It then wraps that manager and the client's params
	 * in a new DefaultHttpClient. Any exception makes it return null.
	 */
	private HttpClient sslClient(HttpClient client) {
		HttpClient ret = null;

		try {
			SSLContext ctx = SSLContext.getInstance("TLS");
			// Platform default trust managers validate the server chain
			ctx.init(null, null, null);
			SSLSocketFactory ssf = new MySSLSocketFactory(ctx);
			ClientConnectionManager ccm = client.getConnectionManager();
			SchemeRegistry sr = ccm.getSchemeRegistry();
			sr.register(new Scheme("https", ssf, 443));
			ret = new DefaultHttpClient(ccm, client.getParams());
		} catch (Exception ex) {
			ret = null;
		}

		return ret;
	}

}
