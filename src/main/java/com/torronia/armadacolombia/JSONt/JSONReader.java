package com.torronia.armadacolombia.JSONt;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class JSONReader {

	/**
	 * Reads the body of the answer to a GET of the url, or "error1" when the
	 * server can't be reached.
	 */
	public String readData(String url) {
		HttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(new HttpGet(url));
			Log.i("urlgetCod", "" + response.getStatusLine().getStatusCode());
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "error1";
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

}
