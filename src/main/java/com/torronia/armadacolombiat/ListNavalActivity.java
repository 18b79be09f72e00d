/*
 * Displays one level of a NavalItem tree from the intent and lets the user drill down. A row with
 * child items opens another instance of this activity, or AnniversaryActivity for the row named
 * "Aniversarios". A row without children opens its content as HTML in DetailNewsActivity. Rows get
 * a repeating background index before the adapter is built.
 */
package com.torronia.armadacolombiat;

import android.app.Activity;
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

import com.torronia.armadacolombia.entitiest.NavalItem;
import com.torronia.armadacolombia.utilt.NavalListViewAdapter;

import java.util.ArrayList;

public class ListNavalActivity extends Activity implements OnClickListener {

	private ImageButton btBack;
	private TextView title, goMessage;
	private String txTitle;
	private Bundle getInfo;
	private ArrayList<NavalItem> infoNaval;
	private NavalListViewAdapter listAdapter;
	private ListView listView;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_naval);
		// Extras are read first because connectViews copies txTitle into the header. An
		// "infoNaval" list must be present, since its size is read immediately.
		getInfoNaval();
		connectViews();
		fillList();
	}

	private void getInfoNaval() {
		txTitle = "Información Naval";
		getInfo = getIntent().getExtras();
		infoNaval = (ArrayList<NavalItem>) getInfo.getSerializable("infoNaval");
		txTitle = getInfo.getString("title");
		System.out.println("tam" + infoNaval.size());
	}

	private void connectViews() {
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
		btBack = (ImageButton) findViewById(R.id.btBack);
		btBack.setOnClickListener(this);
		title = (TextView) findViewById(R.id.txTitle);
		title.setTypeface(font);
		title.setTextSize(19);
		title.setText(txTitle);
		listView = (ListView) findViewById(R.id.listNaval);
	}
	
	private void fillList() {
		setBg();
		listAdapter = new NavalListViewAdapter(this, 1, this.infoNaval);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int pos,	long row) {
				// A non-null child list marks a branch even when it is empty. The name check uses
				// exact, case-sensitive equality.
				if (infoNaval.get(pos).getItems() != null) {
					if(infoNaval.get(pos).getName().equals("Aniversarios")){
						Intent goDetail = new Intent(ListNavalActivity.this, AnniversaryActivity.class);
						goDetail.putExtra("infoNaval", infoNaval.get(pos).getItems());
						goDetail.putExtra("title", infoNaval.get(pos).getName());
						goDetail.putExtra("type", "list");
						startActivity(goDetail);
					}
					else{
						Intent goDetail = new Intent(ListNavalActivity.this, ListNavalActivity.class);
						goDetail.putExtra("infoNaval", infoNaval.get(pos).getItems());
						goDetail.putExtra("title", infoNaval.get(pos).getName());
						startActivity(goDetail);
					}
				}
				else {
					Intent goDetail = new Intent(ListNavalActivity.this, DetailNewsActivity.class);
					goDetail.putExtra("infoNews", infoNaval.get(pos).getInfo());
					goDetail.putExtra("tBody", "html");
					startActivity(goDetail);
				}
			}
		});
	}
	
	private void setBg() {
		int typeBg = 1;
		// Cycles 1, 2, 3, 4 and back to 1, so five items get 1, 2, 3, 4, 1.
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

}
