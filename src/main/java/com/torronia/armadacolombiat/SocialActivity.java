/*
 * Screen of social network links. connectViews gives the title and labels the Lato Light font and
 * makes this activity the click listener for five link buttons and a back button. onClick switches
 * on the view id, either opening that network's page through an ACTION_VIEW intent or finishing
 * the activity.
 */
package com.torronia.armadacolombiat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

public class SocialActivity extends Activity implements OnClickListener {

	private ImageButton btBack;
	private TextView title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social);
		connectViews();
	}

	private void connectViews() {
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
		btBack = (ImageButton) findViewById(R.id.btBack);
		btBack.setOnClickListener(this);
		title = (TextView) findViewById(R.id.txTitle);
		title.setTypeface(font);
		title.setText("Redes Sociales");
		// buttons and texts are parallel arrays: index i pairs a button with its label, so both
		// must keep the same length and order.
		int[] buttons = { R.id.btLayFacebook, R.id.btLayTwitter, R.id.btLayGoogle, R.id.btLayYoutube, R.id.btLayInstagram };
		int[] texts = { R.id.txFacebook, R.id.txTwitter, R.id.txGoogle, R.id.txYoutube, R.id.txInstagram };
		for (int i = 0; i < buttons.length; i++) {
			findViewById(buttons[i]).setOnClickListener(this);
			((TextView) findViewById(texts[i])).setTypeface(font);
		}
	}

	/**
	 * Hands the URL to whatever app handles it; if no app can, startActivity throws
	 * ActivityNotFoundException.
	 */
	private void openPage(String url) {
		Intent lanInfo = new Intent(Intent.ACTION_VIEW);
		lanInfo.setData(Uri.parse(url));
		startActivity(lanInfo);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btLayFacebook:
			openPage("https://www.facebook.com/examplefleet");
			break;
		case R.id.btLayTwitter:
			openPage("https://twitter.com/examplefleet");
			break;
		case R.id.btLayGoogle:
			openPage("https://plus.google.com/+examplefleet");
			break;
		case R.id.btLayYoutube:
			openPage("http://www.youtube.com/user/examplefleet");
			break;
		case R.id.btLayInstagram:
			openPage("http://instagram.com/examplefleet");
			break;
		case R.id.btBack:
			finish();
			break;
		}
	}

}
