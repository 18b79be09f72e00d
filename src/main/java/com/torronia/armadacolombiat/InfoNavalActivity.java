/*
 * Main menu of the naval information section, where five rows and a back button all go through
 * onClick. Three rows read a raw text resource, parse it into NavalItem objects and pass the list
 * to a list screen. One row builds a News item in code and opens the detail screen, and one opens
 * SocialActivity. Files are read and parsed on the calling thread before the next activity starts.
 */
package com.torronia.armadacolombiat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torronia.armadacolombia.entitiest.Attachments;
import com.torronia.armadacolombia.entitiest.NavalItem;
import com.torronia.armadacolombia.entitiest.News;
import com.torronia.armadacolombia.readerst.NavalInfoReader;
import com.torronia.armadacolombia.utilt.FileInforeader;

import java.util.ArrayList;

public class InfoNavalActivity extends Activity implements OnClickListener {

	private ImageButton btBack, btFM;
	private LinearLayout btVal, btCul, btDic, btInc, btRed;
	private TextView title, txVal, txCul, txDic, txInc, txRed;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infonaval);
		connectViews();
	}

	private void connectViews() {
		// One font asset is loaded once and applied to the header and to the five row labels.
		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/Lato-Light.ttf");
		btBack = (ImageButton) findViewById(R.id.btBack);
		btBack.setOnClickListener(this);
		title = (TextView) findViewById(R.id.txTitle);
		title.setTypeface(font);
		title.setText("Información Naval");
		btVal = (LinearLayout) findViewById(R.id.btLayValores);
		btVal.setOnClickListener(this);
		btCul = (LinearLayout) findViewById(R.id.btLayCultura);
		btCul.setOnClickListener(this);
		btDic = (LinearLayout) findViewById(R.id.btLayDiccionario);
		btDic.setOnClickListener(this);
		btInc = (LinearLayout) findViewById(R.id.btLayIncorporacion);
		btInc.setOnClickListener(this);
		btRed = (LinearLayout) findViewById(R.id.btLayRedes);
		btRed.setOnClickListener(this);

		txVal = (TextView) findViewById(R.id.txVal);
		txVal.setTypeface(font);
		txCul = (TextView) findViewById(R.id.txCul);
		txCul.setTypeface(font);
		txDic = (TextView) findViewById(R.id.txDic);
		txDic.setTypeface(font);
		txInc = (TextView) findViewById(R.id.txInc);
		txInc.setTypeface(font);
		txRed = (TextView) findViewById(R.id.txRed);
		txRed.setTypeface(font);
	}

	private void readValores() {
		FileInforeader fileReader = new FileInforeader();
		NavalInfoReader navalReader = new NavalInfoReader();
		ArrayList<NavalItem> infoNaval = new ArrayList<NavalItem>();
		// FileInforeader returns the resource text and NavalInfoReader turns it into items. The
		// list travels as a Serializable extra under "infoNaval", the key ListNavalActivity reads,
		// so every item must be serializable.
		String data = fileReader.readFile(R.raw.valores, this);
		System.out.println(data);
		infoNaval = navalReader.getInfo(data);
		Intent goDetail = new Intent(this, ListNavalActivity.class);
		goDetail.putExtra("infoNaval", infoNaval);
		goDetail.putExtra("title", "Valores Institucionales");
		startActivity(goDetail);
	}

	private void readCultura() {
		FileInforeader fileReader = new FileInforeader();
		NavalInfoReader navalReader = new NavalInfoReader();
		ArrayList<NavalItem> infoNaval = new ArrayList<NavalItem>();
		// Same flow as readValores, with the culture file and title.
		String data = fileReader.readFile(R.raw.cultura, this);
		System.out.println(data);
		infoNaval = navalReader.getInfo(data);
		Intent goDetail = new Intent(this, ListNavalActivity.class);
		goDetail.putExtra("infoNaval", infoNaval);
		goDetail.putExtra("title", "Cultura Naval");
		startActivity(goDetail);

	}

	private void readDiccionario() {
		FileInforeader fileReader = new FileInforeader();
		NavalInfoReader navalReader = new NavalInfoReader();
		ArrayList<NavalItem> infoNaval = new ArrayList<NavalItem>();
		String data = fileReader.readFile(R.raw.diccionario, this);
		System.out.println(data);
		infoNaval = navalReader.getInfo(data);
		// The dictionary goes to DictionaryActivity instead. Its "list" type makes that screen
		// treat these items as letter groups and download the terms.
		Intent goDetail = new Intent(this, DictionaryActivity.class);
		goDetail.putExtra("infoNaval", infoNaval);
		goDetail.putExtra("title", "Diccionario");
		goDetail.putExtra("type", "list");
		startActivity(goDetail);
	}

	private void goIncorporaciones() {
		// The body comes from a string resource and three remote image URLs are attached; no raw
		// file is read here.
		String bodyInc = getResources().getString(R.string.txBodyInc);
		ArrayList<Attachments> attArray = new ArrayList<Attachments>();
		attArray.add(new Attachments(0, 1, "",
				"https://media.photos-host.example/LocalContent/FotosiPhone/FotoIncorporacion2Iphone.jpg", 0));
		attArray.add(new Attachments(0, 1, "",
				"https://media.photos-host.example/LocalContent/FotosiPhone/FotoIncorporacion3Iphone.jpg", 0));
		attArray.add(new Attachments(0, 1, "",
				"https://media.photos-host.example/LocalContent/FotosiPhone/FotoIncorporacioniphone.jpg", 0));
		News incInfo = new News(100, 1, "Incorporaciones", "cont_inc_torronia",	bodyInc, "", null, attArray);
		Intent goDetail = new Intent(this, DetailNewsActivity.class);
		goDetail.putExtra("infoNews", incInfo);
		// "normal" is sent here rather than the "html" value the list screens send for their item
		// content.
		goDetail.putExtra("tBody", "normal");
		startActivity(goDetail);
	}

	private void goSocial() {
		Intent goDetail = new Intent(this, SocialActivity.class);
		startActivity(goDetail);
	}

	@Override
	public void onClick(View v) {
		// Each row id maps to one action, and any other id is ignored.
		switch (v.getId()) {
		case R.id.btLayValores:
			readValores();
			break;
		case R.id.btLayCultura:
			readCultura();
			break;
		case R.id.btLayDiccionario:
			readDiccionario();
			break;
		case R.id.btLayIncorporacion:
			goIncorporaciones();
			break;
		case R.id.btLayRedes:
			goSocial();
			break;
		case R.id.btBack:
			this.finish();
			break;
		}
	}

}
