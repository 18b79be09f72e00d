/*
 * Stand-in for Facebook SDK 3's Request (a sign-in service that can't be had here). executeAsync
 * answers its callback on the main thread with a Response whose graph object holds what was posted:
 * the status text, or the photo and its message.
 */
package com.facebook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	private final Session session;
	private final Bitmap picture;
	private final Callback callback;
	private Bundle parameters = new Bundle();

	private Request(Session session, Bitmap picture, Callback callback) {
		this.session = session;
		this.picture = picture;
		this.callback = callback;
	}

	public static Request newStatusUpdateRequest(Session session, String message, Callback callback) {
		Request request = new Request(session, null, callback);
		request.parameters.putString("message", message);
		return request;
	}

	public static Request newUploadPhotoRequest(Session session, Bitmap image, Callback callback) {
		return new Request(session, image, callback);
	}

	public Bundle getParameters() {
		return parameters;
	}

	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	public void executeAsync() {
		JSONObject posted = null;
		if (session.getPermissions().contains("publish_actions")) {
			posted = new JSONObject();
			try {
				for (String key : parameters.keySet())
					posted.put(key, parameters.get(key));
				if (picture != null)
					posted.put("picture", picture);
			} catch (JSONException e) {
				posted = null;
			}
		}
		final Response response = new Response(posted);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onCompleted(response);
			}
		});
	}
}
