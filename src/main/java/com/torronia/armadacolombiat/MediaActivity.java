/*
 * Screen with a back button, a title and three tappable layouts. All four views share this
 * activity as their click listener, and onClick switches on the view id. Only the back button has
 * a case, which finishes the activity, so taps on the layouts currently do nothing.
 */
package com.torronia.armadacolombiat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MediaActivity extends Activity implements OnClickListener {

	private ImageButton btBack;
	private TextView title;
	private LinearLayout layFoto,layVideo,layFyV;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media);
		connectViews();
	}
	
	/**
	 * Must run after setContentView, because each findViewById looks up the media layout.
	 */
	private void connectViews() {
		btBack = (ImageButton) findViewById(R.id.btBack);
		btBack.setOnClickListener(this);
		title = (TextView) findViewById(R.id.txTitle);
		title.setText("Fotografía y video");
		layFoto = (LinearLayout) findViewById(R.id.btLayFotografia);
		layFoto.setOnClickListener(this);
		layVideo = (LinearLayout) findViewById(R.id.btLayVideo);
		layVideo.setOnClickListener(this);
		layFyV = (LinearLayout) findViewById(R.id.btLayFyV);
		layFyV.setOnClickListener(this);	
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		
		case R.id.btBack:
			finish();
			break;
		
			
		}
	}

	
}
