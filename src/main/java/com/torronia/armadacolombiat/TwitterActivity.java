/*
 * Builds on the Facebook share screen, reusing its layout and click handling. onCreate changes the
 * title and fills in a default message when no newsData extra arrived. The send button goes to
 * postTweet, which addresses an ACTION_SEND intent to the Twitter package; every other click goes
 * to the parent's onClick.
 */
package com.torronia.armadacolombiat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * La misma pantalla de FacebookActivity para Twitter: el envio entrega el texto, y la imagen
 * compartida si la hay, a la aplicacion de Twitter.
 */
public class TwitterActivity extends FacebookActivity {

	private EditText etMessage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.txTitle)).setText("Twitter");
		etMessage = (EditText) findViewById(R.id.txFaceMessage);
		String newsData = getIntent().getStringExtra("newsData");
		// With a non-empty newsData the field keeps its current text; only a missing or empty
		// extra gets the default message.
		if (newsData == null || "".equals(newsData))
			etMessage.setText(R.string.twitterMessage);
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
		// The bitmap is read from the application object, which other screens share. It is
		// attached only when the shareImage extra is true and a bitmap is present.
		Bitmap image = ((ApplicationHelper) getApplication()).getShareTempBitmap();
		if (getIntent().getBooleanExtra("shareImage", false) && image != null) {
			try {
				// Written to the external cache as tweet.jpg at JPEG quality 80, replacing any
				// earlier file of that name. If writing fails, the intent keeps type text/plain
				// and no stream, so the tweet goes out as text only.
				File file = new File(getExternalCacheDir(), "tweet.jpg");
				FileOutputStream out = new FileOutputStream(file);
				image.compress(Bitmap.CompressFormat.JPEG, 80, out);
				out.close();
				tweet.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
				tweet.setType("image/jpeg");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// resolveActivity checks that the Twitter app is installed before starting it, so a
		// missing app gives a toast instead of ActivityNotFoundException.
		if (tweet.resolveActivity(getPackageManager()) != null)
			startActivity(tweet);
		else
			Toast.makeText(getApplication(), "No se encontr\u00f3 la aplicaci\u00f3n de Twitter", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btSendPost)
			postTweet();
		else
			super.onClick(v);
	}

}
