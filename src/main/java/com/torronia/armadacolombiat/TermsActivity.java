/*
 * Shows the terms and conditions. connectViews reads the raw resource terminos through
 * FileInforeader, parses it as HTML and shows the result under a title set in Lato Light. The back
 * button finishes the activity.
 */
package com.torronia.armadacolombiat;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torronia.armadacolombia.utilt.FileInforeader;

public class TermsActivity extends Activity implements OnClickListener {

	private ImageButton btBack;
	private TextView title, txTermsContent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.terminos);
		connectViews();
	}

	private void connectViews() {
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
		btBack = (ImageButton) findViewById(R.id.btBack);
		btBack.setOnClickListener(this);
		title = (TextView) findViewById(R.id.txTitle);
		title.setTypeface(font);
		title.setText("T\u00e9rminos y Condiciones");
		txTermsContent = (TextView) findViewById(R.id.txTermsContent);
		txTermsContent.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf"));
		// readFile returns the text directly, so the read is done inside onCreate, before the
		// screen is shown.
		String terms = new FileInforeader().readFile(R.raw.terminos, this);
		// Html.fromHtml turns the file's tags into styled text, so the raw file is written as HTML
		// markup.
		txTermsContent.setText(Html.fromHtml(terms));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btBack:
			finish();
			break;
		}
	}

}
