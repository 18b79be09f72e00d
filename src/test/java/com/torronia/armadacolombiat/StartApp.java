package com.torronia.armadacolombiat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android would, with Robolectric as its host: the launcher, MainActivity, runs its
 * splash, and the screen it reaches is printed with its title and text.
 * Run: mvn -q test -Dtest=StartApp (the plain test run skips it).
 */
@RunWith(AppTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		registerSplashSound();
		Activity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println("Screen: " + screen.getClass().getSimpleName() + " - " + screen.getTitle());
		print(screen.getWindow().getDecorView());
	}

	/** The host's part: MediaPlayer plays the splash sound once its media info is known. */
	static void registerSplashSound() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.torronia.armadacolombiat/"
				+ R.raw.splash_sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
