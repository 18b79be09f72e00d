/*
 * Shows the terms text loaded from a raw resource, and when the accept button is pressed records
 * acceptance in the private "general" preferences before opening MenuActivity. onCreate binds the
 * views first so that loadTermsContent has a TextView to fill.
 */
package com.torronia.armadacolombiat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.torronia.armadacolombia.utilt.FileInforeader;

public class AcceptActivity extends Activity implements OnClickListener  {

	private Button btAccept;
	private WebView mWebView;
	private TextView title,txTermsContent;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accept);
		connectViews();
		loadTermsContent();
		
		
	}
	
	private void connectViews(){
		
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
		
		btAccept = (Button) findViewById(R.id.btAccept);
		btAccept.setOnClickListener(this);
		
		txTermsContent = (TextView) findViewById(R.id.txTermsContent);
		txTermsContent.setTypeface(font);
		
		
		
	}
	
	
	private void loadTermsContent(){
		
		FileInforeader readerInfo = new FileInforeader();
		String terms = readerInfo.readFile(R.raw.terminos, this); //loading local terms from raw resource.
		// Html.fromHtml turns the resource's markup into styled text, so tags appear as formatting
		// rather than as raw characters.
		txTermsContent.setText(Html.fromHtml(terms));	
		
	}
	

	
	private void goMenu(){
		
		SharedPreferences settings = getSharedPreferences("general", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("terms", true);
		// commit writes synchronously, so the "terms" flag is stored before the next screen
		// starts.
		editor.commit();
		Intent goMenu = new Intent(this, MenuActivity.class);
		startActivity(goMenu);
		// finish removes this screen from the back stack, so Back from the menu does not return
		// here.
		finish();
		
	}
	
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		
		case R.id.btAccept:
			goMenu();
			break;
		
		}
		
	}
	
	
}
