/*
 * Stand-in for Facebook SDK 3's Session (a sign-in service that can't be had here).
 * openActiveSession opens a session and calls back on the main thread; the session has no publish
 * permission until requestNewPublishPermissions grants it and calls back again.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class NewPermissionsRequest {
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, String... permissions) {
			this.permissions = Arrays.asList(permissions);
		}
	}

	private static Session activeSession;
	private static final Handler mainThread = new Handler(Looper.getMainLooper());

	private final List<String> permissions = new ArrayList<String>();
	private SessionState state = SessionState.CLOSED;
	private StatusCallback callback;

	public static Session getActiveSession() {
		return activeSession;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		if (activeSession == null)
			activeSession = new Session();
		activeSession.callback = callback;
		activeSession.changeState(SessionState.OPENED);
		return activeSession;
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	public List<String> getPermissions() {
		return permissions;
	}

	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		permissions.addAll(request.permissions);
		changeState(SessionState.OPENED_TOKEN_UPDATED);
	}

	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return true;
	}

	private void changeState(final SessionState newState) {
		state = newState;
		final StatusCallback target = callback;
		mainThread.post(new Runnable() {
			public void run() {
				target.call(Session.this, newState, null);
			}
		});
	}
}
