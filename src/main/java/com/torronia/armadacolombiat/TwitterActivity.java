package com.torronia.armadacolombiat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TwitterActivity extends Activity implements OnClickListener {

	private ImageButton btBack;
	private TextView title;
	private Button btPublish;
	private EditText etMessage;
	private Bundle getInfo;
	private ImageView shareImage;
	private Bitmap previewImage;
	private boolean shareImageallowed = false;
	private String newsData = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_message);
		getInfo();
		connectViews();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	private void getInfo() {
		getInfo = getIntent().getExtras();
		if (getInfo != null) {
			if (getInfo.containsKey("shareImage"))
				shareImageallowed = getInfo.getBoolean("shareImage");
			if (getInfo.containsKey("newsData"))
				newsData = getInfo.getString("newsData");
		}
	}

	private void connectViews() {
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
		btBack = (ImageButton) findViewById(R.id.btBack);
		btBack.setOnClickListener(this);
		title = (TextView) findViewById(R.id.txTitle);
		title.setTypeface(font);
		title.setText("Twitter");
		btPublish = (Button) findViewById(R.id.btSendPost);
		btPublish.setOnClickListener(this);
		etMessage = (EditText) findViewById(R.id.txFaceMessage);
		etMessage.setText(R.string.twitterMessage);
		if (shareImageallowed) {
			shareImage = (ImageView) findViewById(R.id.ivPreviewShare);
			previewImage = ((ApplicationHelper) getApplication()).getShareTempBitmap();
			if (previewImage != null)
				shareImage.setImageBitmap(previewImage);
			shareImage.setVisibility(View.VISIBLE);
		}
		if (!"".equals(newsData))
			etMessage.setText(newsData);
	}

	private void postTweet() {
		String message = etMessage.getText().toString();
		if ("".equals(message)) {
			Toast.makeText(getApplication(), "Por favor escriba el mensaje", Toast.LENGTH_LONG).show();
			return;
		}
		Intent tweet = new Intent(Intent.ACTION_SEND);
		tweet.setPackage("com.twitter.android");
		tweet.putExtra(Intent.EXTRA_TEXT, message);
		tweet.setType("text/plain");
		if (previewImage != null) {
			try {
				File file = new File(getExternalCacheDir(), "tweet.jpg");
				FileOutputStream out = new FileOutputStream(file);
				previewImage.compress(Bitmap.CompressFormat.JPEG, 80, out);
				out.close();
				tweet.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
				tweet.setType("image/jpeg");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (tweet.resolveActivity(getPackageManager()) != null)
			startActivity(tweet);
		else
			Toast.makeText(getApplication(), "No se encontr\u00f3 la aplicaci\u00f3n de Twitter", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btBack:
			((ApplicationHelper) getApplication()).setShareTempBitmap(null);
			this.finish();
			break;
		case R.id.btSendPost:
			postTweet();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		((ApplicationHelper) getApplication()).setShareTempBitmap(null);
	}

}
