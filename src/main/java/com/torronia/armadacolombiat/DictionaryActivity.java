/*
 * Shows a two-level dictionary. Opened with type "list", it shows the letter-group items passed in
 * the intent and downloads all terms from a web service on a background thread. Tapping a group
 * opens another instance of this activity with type "meanings" and only the terms whose title
 * falls in that letter range. In meanings mode each row opens DetailNewsActivity with the term's
 * meaning as HTML. Both modes share one layout and list view.
 */
package com.torronia.armadacolombiat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torronia.armadacolombia.entitiest.Dictionary;
import com.torronia.armadacolombia.entitiest.NavalItem;
import com.torronia.armadacolombia.readerst.DictionaryInfoReader;
import com.torronia.armadacolombia.utilt.DictionaryListViewAdapter;
import com.torronia.armadacolombia.utilt.NavalListViewAdapter;

import java.util.ArrayList;

public class DictionaryActivity extends Activity implements OnClickListener {

	private ImageButton btBack;
	private TextView title, goMessage;
	private String txTitle;
	private Bundle getInfo;
	/**
	 * infoDictionary holds the downloaded terms in list mode and the pre-filtered terms from the
	 * intent in meanings mode; infoMeanings is rebuilt on each getMeanings call.
	 */
	private ArrayList<Dictionary> infoDictionary, infoMeanings;
	private ArrayList<NavalItem> infoNaval;
	private DictionaryListViewAdapter listAdapterDictionary;
	private NavalListViewAdapter listAdapter;
	private ArrayList<String> patterns;
	private ListView listView;
	private ProgressDialog dialogProgress;
	private DictionaryInfoReader readerDictionary;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_naval);
		loadPatterns();
		getInfoNaval();
	}

	/**
	 * Each pattern must match the whole title, as String.matches requires. So "(A|B|C|D|E).*"
	 * accepts "Babor" but not "babor". The clicked row position is the index into this list:
	 * position 0 selects A–E and position 4 selects U–Z.
	 */
	private void loadPatterns() {
		patterns = new ArrayList<String>();
		patterns.add("(A|B|C|D|E).*");
		patterns.add("(F|G|H|I|J).*");
		patterns.add("(K|L|M|N|O).*");
		patterns.add("(P|Q|R|S|T).*");
		patterns.add("(U|V|W|X|Y|Z).*");
	}

	private void getInfoNaval() {
		txTitle = "Información Naval";
		getInfo = getIntent().getExtras();
		// The intent must carry a "type" extra. "list" expects an infoNaval list and starts the
		// download; any other value expects a ready infoDictionary list. connectViews runs after
		// txTitle is set because it copies the title into the header.
		if (getInfo.getString("type").equals("list")) {
			infoNaval = (ArrayList<NavalItem>) getInfo.getSerializable("infoNaval");
			txTitle = getInfo.getString("title");
			connectViews();
			loadlist();
		} else {
			infoDictionary = (ArrayList<Dictionary>) getInfo.getSerializable("infoDictionary");
			System.out.println("infoDictionary" + infoDictionary.size());
			txTitle = getInfo.getString("title");
			connectViews();
			fillListMeanings();
		}
	}

	private void connectViews() {
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
		btBack = (ImageButton) findViewById(R.id.btBack);
		btBack.setOnClickListener(this);
		title = (TextView) findViewById(R.id.txTitle);
		title.setTypeface(font);
		title.setTextSize(20);
		title.setText(txTitle);
		listView = (ListView) findViewById(R.id.listNaval);
	}

	private String getUrlDictionary() {
		return "https://api.fleet-app.example/api/terms";
	}

	private void loadlist() {
		dialogProgress = ProgressDialog.show(this, "", "Cargando Diccionario...");
		Thread netLine = new Thread() {

			@Override
			public void run() {
				super.run();
				// The download runs on this worker thread after a 500 ms pause. The result is
				// handed to the UI thread because views may only be changed there.
				try {
					sleep(500);
					readerDictionary = new DictionaryInfoReader();
					infoDictionary = new ArrayList<Dictionary>();
					infoDictionary = readerDictionary.getInfo(getUrlDictionary());
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (infoDictionary.size() > 0) {
								System.out.println("size" + infoDictionary.size());
								fillListWords();
							} else
								Toast.makeText(getApplicationContext(), "No se encontraron Términos. Por favor revise su conexión a internet", Toast.LENGTH_LONG).show();
							// This runs after either branch, so the dialog closes whether or not
							// terms arrived. An empty result only shows the toast and leaves the
							// list without an adapter.
							dialogProgress.dismiss();
						}
					});
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		netLine.start();
	}

	private void fillListWords() {
		setBgWords();
		// The rows shown are the letter groups from the intent, not the downloaded terms; the
		// terms are used only when a group is tapped.
		listAdapter = new NavalListViewAdapter(this, 1, this.infoNaval);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int pos, long row) {
				System.out.println("asdadasdsad");
				Intent goDetail = new Intent(DictionaryActivity.this, DictionaryActivity.class);
				// The filtered sublist and the group's name go to the new instance, which starts
				// in meanings mode with that title.
				goDetail.putExtra("infoDictionary", getMeanings(pos));
				goDetail.putExtra("title", infoNaval.get(pos).getName());
				goDetail.putExtra("type", "meanings");
				startActivity(goDetail);
			}
		});
	}

	private void fillListMeanings() {
		setBgMeanings();
		listAdapterDictionary = new DictionaryListViewAdapter(this, 1,	this.infoDictionary);
		listView.setAdapter(listAdapterDictionary);
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int pos,	long row) {
				if (infoDictionary.get(pos).getMeaning() != null) {
					Intent goDetail = new Intent(DictionaryActivity.this, DetailNewsActivity.class);
					goDetail.putExtra("infoNews", infoDictionary.get(pos).getMeaning());
					goDetail.putExtra("tBody", "html");
					startActivity(goDetail);
				}
			}
		});
	}
	
	private ArrayList<Dictionary> getMeanings(int type){
		infoMeanings = new ArrayList<Dictionary>();
		System.out.println("sss"+patterns.get(type));
		for(Dictionary row :infoDictionary){
			// Each term needs a meaning with a title, because that title is matched directly.
			// Matching rows keep their download order.
			if(row.getMeaning().getTitle().matches(patterns.get(type))){
				infoMeanings.add(row);
			}
		}
		return infoMeanings;
	}

	private void setBgMeanings() {
		int typeBg = 1;
		// Cycles 1, 2, 3, 4 and back to 1, so six terms get 1, 2, 3, 4, 1, 2.
		for (int i = 0; i < this.infoDictionary.size(); i++) {
			this.infoDictionary.get(i).setBgRes(typeBg);
			if (typeBg == 4)
				typeBg = 1;
			else
				typeBg++;
		}
	}
	
	private void setBgWords() {
		int typeBg = 1;
		// Same 1–4 cycle as setBgMeanings, applied to the group items.
		for (int i = 0; i < this.infoNaval.size(); i++) {
			this.infoNaval.get(i).setBgRes(typeBg);
			if (typeBg == 4)
				typeBg = 1;
			else
				typeBg++;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btBack:
			this.finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog window from outliving the activity if it is destroyed
		// during a download.
		if (dialogProgress != null) dialogProgress.dismiss();
		super.onDestroy();
	}
}
