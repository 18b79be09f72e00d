/*
 * Started service that plays one audio stream. The player is created only when the start intent
 * carries START_PLAY as true and no player exists yet. The url comes from the application, or from
 * the "radioUrl" preference when that is empty. The player is prepared asynchronously and started
 * in onPrepared, and onDestroy releases it.
 */
package com.torronia.armadacolombia.utilt;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.torronia.armadacolombiat.ApplicationHelper;

import java.io.IOException;

/**
 * Reproduce en segundo plano la radio elegida en DetailNewsActivity.
 */
public class RadioStreamService extends Service implements MediaPlayer.OnPreparedListener {

	public static final String START_PLAY = "START_PLAY";

	private MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A sticky restart delivers a null intent, and a repeated start finds a player already
		// there, so neither creates a second one.
		if (intent != null && intent.getBooleanExtra(START_PLAY, false) && player == null) {
			String url = ((ApplicationHelper) getApplication()).getUrlRadio();
			if ("".equals(url))
				url = getSharedPreferences("tutorial", MODE_PRIVATE).getString("radioUrl", "");
			player = new MediaPlayer();
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setOnPreparedListener(this);
			try {
				player.setDataSource(url);
				// Preparing asynchronously keeps the main thread free. onPrepared starts playback
				// once it is ready.
				player.prepareAsync();
			} catch (IOException e) {
				Log.e("radio", "no se pudo abrir " + url, e);
				// If the source cannot be opened, the service ends instead of holding an
				// unprepared player.
				stopSelf();
			}
		}
		return START_STICKY;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}

	@Override
	public void onDestroy() {
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}

}
