/*
 * An ImageView that builds a bitmap on a new background thread, either downloaded from a URL or
 * decoded from a bundled drawable. It hands the bitmap to a Handler, so setImageDrawable runs on
 * the thread that created the view. A placeholder drawable is shown only until an image has been
 * delivered, and any download exception falls back to the bundled drawable. A private helper
 * builds a client that uses HTTPS on port 443.
 */
package com.torronia.armadacolombia.imagest;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torronia.armadacolombia.JSONt.MySSLSocketFactory;
import com.torronia.armadacolombiat.R;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.ByteArrayBuffer;

public class WebImageView extends ImageView {
	/**
	 * The message code for a delivered bitmap. The handler ignores any other code.
	 */
	private static final int CODIGO_OK = 1;
	private Drawable mPlaceholder;
	private Drawable mImage;
	/**
	 * Timeouts are in milliseconds: 30 s for socket reads and for getting a pooled connection, and
	 * 3 s for connecting.
	 */
	private static final int WAIT_TIMEOUT = 30000;
	private static final int REGISTRATION_TIMEOUT = 3000;
	ProgressDialog dialog;
	private Context context;

	/**
	 * Built while the view is constructed, so it binds to that thread's looper. Setting mImage
	 * here stops later placeholder calls from covering the loaded image.
	 */
	Handler bitmapHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == CODIGO_OK) {
				mImage = new BitmapDrawable((Bitmap) msg.obj);
				setImageDrawable(mImage);
			}
		}
	};

	public WebImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public WebImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public WebImageView(Context context) {
		this(context, null);
		this.context = context;
	}

	/**
	 * Once an image has arrived, the placeholder is stored but not shown.
	 */
	public void setPlaceholderImage(Drawable drawable) {
		mPlaceholder = drawable;
		if (mImage == null) {
			setImageDrawable(mPlaceholder);
		}
	}

	public void setPlaceholderImage(int resid) {
		mPlaceholder = getResources().getDrawable(resid);

		if (mImage == null) {
			setImageDrawable(mPlaceholder);
		}
	}

	/**
	 * Each call starts its own thread, so overlapping calls finish in any order and the last one
	 * to deliver wins. A null bitmap, for example from bytes that do not decode, leaves the view
	 * unchanged.
	 */
	public void setImageUrl(final String url) {
		new Thread() {

			public void run() {
				Bitmap locationBitmap = getBitmap(url);
				if (locationBitmap != null) {
					Message msg = Message.obtain(bitmapHandler, CODIGO_OK,
							locationBitmap);
					bitmapHandler.sendMessage(msg);
				}
			}
		}.start();
	}

	public void setDefaultImage() {
		new Thread() {
			public void run() {
				Bitmap locationBitmap = getDefaultBitmap();
				if (locationBitmap != null) {
					Message msg = Message.obtain(bitmapHandler, CODIGO_OK,
							locationBitmap);
					bitmapHandler.sendMessage(msg);
				}
			}
		}.start();
	}
	
	public Bitmap getDefaultBitmap() {
		return BitmapFactory.decodeResource(getResources(),
				R.drawable.fondofoto);
	}

	/**
	 * Blocks on the network, so setImageUrl calls it on a worker thread. Any exception returns the
	 * bundled drawable. The status code is not checked, so a body that does not decode as an image
	 * gives null.
	 */
	public Bitmap getBitmap(String url) {
		Bitmap bitmap;
		try {

			HttpClient httpClient = new DefaultHttpClient();
			HttpGet request = new HttpGet(url);
			
			HttpParams httpParameters = request.getParams();
			
			HttpConnectionParams.setConnectionTimeout(httpParameters, REGISTRATION_TIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParameters, WAIT_TIMEOUT);
			ConnManagerParams.setTimeout(httpParameters, WAIT_TIMEOUT);
			
			HttpResponse response = httpClient.execute(request);
			
			InputStream inputStreamJson = response.getEntity().getContent();

			BufferedInputStream bis = new BufferedInputStream(inputStreamJson);

			// The buffer starts at 50 bytes and grows as the body is copied one byte at a time.
			ByteArrayBuffer baf = new ByteArrayBuffer(50);
			int current = 0;
			while ((current = bis.read()) != -1) {
				baf.append((byte) current);
			}
			bis.close();
			httpClient.getConnectionManager().shutdown();
			byte[] imageData = baf.toByteArray();
			bitmap = BitmapFactory
					.decodeByteArray(imageData, 0, imageData.length);
			
		} catch (Exception e) {
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fondofoto);

		}
		return bitmap;
	}

	/**
	 * Registers an "https" scheme on port 443 with a MySSLSocketFactory on a TLS context in the
	 * client's connection manager, and returns a new DefaultHttpClient that shares it. Any
	 * exception returns null.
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
