/*
 * Shows a splash screen that fades in an image while a sound plays, and then opens the next
 * screen. The animation sets are built in createAnimations and linked through listeners. When the
 * fade ends, a stored "terms" flag picks either the terms acceptance screen or the main menu, and
 * the splash finishes itself. The media player created in onCreate is released in onDestroy.
 */
package com.torronia.armadacolombiat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Clase que implementa la animacion inicial de la aplicación
 *
 */
public class MainActivity extends Activity {

	private ImageView ima1, ima2;
	private MediaPlayer mediaPlayer;
	private Thread splashThread1;
	private Thread splashThread2;
	private AnimationSet animFM;
	private AnimationSet animSP2;
	private AnimationSet animArm;
	private LinearLayout frame1, frame2;
	private SharedPreferences settings;
	private int splashTime = 3000;
	private boolean state = true;

	/**
	 * The image is hidden while the animations are built, then shown and faded in. The sound
	 * starts at the same moment, so it plays alongside the 1500 ms fade.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		frame2 = (LinearLayout) findViewById(R.id.splash2);
		ima2 = (ImageView) findViewById(R.id.imageArm);
		frame2.setVisibility(LinearLayout.VISIBLE);
		ima2.setVisibility(ImageView.GONE);
		createAnimations();
		ima2.setVisibility(ImageView.VISIBLE);
		ima2.startAnimation(animArm);
		mediaPlayer = MediaPlayer.create(this, R.raw.splash_sound);
		mediaPlayer.start();
	}


	/**
	 * Builds three animation sets; the durations set here override whatever the loaded XML
	 * resources declare. The listeners chain them: the end of animFM starts animSP2 on frame2, and
	 * the end of animSP2 shows ima2 and runs animArm. onCreate starts animArm directly.
	 */
	private void createAnimations() {

		animFM = new AnimationSet(true);

		Animation layinx = AnimationUtils.loadAnimation(this, R.anim.lay_inx);
		layinx.setDuration(1000);
		animFM.addAnimation(layinx);

		animSP2 = new AnimationSet(true);
		Animation layiny = AnimationUtils.loadAnimation(this, R.anim.lay_iny);
		layiny.setDuration(0);
		layiny.setStartOffset(0);
		animSP2.addAnimation(layiny);

		animArm = new AnimationSet(true);
		Animation fadein = AnimationUtils.loadAnimation(this, R.anim.fadein);
		// The 1500 ms fade is the step whose end triggers navigation, so it sets how long the
		// splash stays on screen.
		fadein.setDuration(1500);

		animArm.addAnimation(fadein);

		animFM.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				ima1.setVisibility(ImageView.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				frame2.startAnimation(animSP2);
			}
		});

		animSP2.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				frame2.setVisibility(LinearLayout.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ima2.setVisibility(ImageView.VISIBLE);
				ima2.startAnimation(animArm);
			}
		});

		animArm.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			// The "terms" flag in the "general" preferences defaults to false, so a first run goes
			// to AcceptActivity and later runs go to MenuActivity once the flag is true. finish()
			// takes the splash off the back stack, so Back does not return to it.
			@Override
			public void onAnimationEnd(Animation animation) {
				 settings = getSharedPreferences("general",
				 Context.MODE_PRIVATE);
				 boolean status = settings.getBoolean("terms", false);
				 if(!status) {
				 Intent goAccept = new Intent(MainActivity.this,
				 AcceptActivity.class);
				 startActivity(goAccept);
				 } else {
				 Intent goMenu = new Intent(MainActivity.this,
				 MenuActivity.class);
				 startActivity(goMenu);
				 }
				 finish();
			}
		});

	}

	/**
	 * Releases the native resources of the player from onCreate; the player cannot be used after
	 * this.
	 */
	@Override
	protected void onDestroy() {
		mediaPlayer.release();
		super.onDestroy();
	}

}
