/*
 * Lists naval anniversaries on two levels using this same activity. When the extras' "type" is
 * "list", it shows the month entries passed in "infoNaval" and fetches every date from the "dates"
 * endpoint on a worker thread. A tap then reopens the activity with type "dates" and only that
 * month's dates. Otherwise it shows the passed "infoDates", and a tap opens DetailNewsActivity
 * with that date's publication. Both branches set txTitle before connectViews, which copies it
 * into the header.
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

import com.torronia.armadacolombia.entitiest.Dates;
import com.torronia.armadacolombia.entitiest.NavalItem;
import com.torronia.armadacolombia.entitiest.News;
import com.torronia.armadacolombia.readerst.DatesInfoReader;
import com.torronia.armadacolombia.utilt.DatesListViewAdapter;
import com.torronia.armadacolombia.utilt.NavalListViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AnniversaryActivity extends Activity implements OnClickListener  {

	private ImageButton btBack;
	private TextView title,goMessage;
	private ProgressDialog dialogProgress;
	private ListView listView;
	private String txTitle;
	private Bundle getInfo;
	private ArrayList<Dates> infoDates;
	private ArrayList<NavalItem> infoNaval;
	private ArrayList<Dates> monthDates;
	private NavalListViewAdapter listAdapter;
	private DatesListViewAdapter listAdapterDates;
	private DatesInfoReader readerDate;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_naval);
		getInfoNaval();
		
	}
	
	
	private void getInfoNaval(){
		
		txTitle ="Información Naval"; 
		// The intent must carry extras with a "type" string, because both are dereferenced below
		// without a check.
		getInfo = getIntent().getExtras();
		
		if(getInfo.getString("type").equals("list")){ //From Menu
			infoNaval = (ArrayList<NavalItem>) getInfo.getSerializable("infoNaval");
			txTitle = getInfo.getString("title");
			connectViews();
			loadlist();
		}else{ // from month items.
			infoDates = (ArrayList<Dates>) getInfo.getSerializable("infoDates");
			txTitle = getInfo.getString("title");
			connectViews();
			fillListDates();
		}
		
	}
	
	private void connectViews(){
		
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
		btBack = (ImageButton) findViewById(R.id.btBack);
		btBack.setOnClickListener(this);
		
		title =  (TextView) findViewById(R.id.txTitle);
		title.setTypeface(font);
		title.setTextSize(20);
		title.setText(txTitle);
		
		listView = (ListView) findViewById(R.id.listNaval); 
		
		
	}
	
	private String getUrlDates(){
		StringBuilder fullUrls = new StringBuilder();
		fullUrls.append(ApplicationHelper.BASIC_URL);
		fullUrls.append("dates");
		return fullUrls.toString();
	}
	
	
	private void loadlist(){
		
			dialogProgress = ProgressDialog.show(this, "", "Cargando Aniversarios...");
			// The reader call runs on this worker thread after a 500 ms pause. The list and the
			// toast are then updated through runOnUiThread, because views may only be touched on
			// the UI thread.
			Thread netLine = new Thread() { 
				@Override
				public void run() { 
					super.run();
					try {
						sleep(500);
						readerDate = new DatesInfoReader();
						infoDates = new ArrayList<Dates>();
						infoDates = readerDate.getInfo(getUrlDates()); 
						
						runOnUiThread(new Runnable() {
							public void run() {
								// An empty result shows a connection hint instead of the list; the
								// dialog is dismissed in both cases.
								if(infoDates.size()>0){
									System.out.println("size"+infoDates.size());
									fillListMonths();
								} else Toast.makeText(getApplicationContext(), "No se encontraron Aniversarios. Por favor revise su conexión a internet", Toast.LENGTH_LONG).show();
								dialogProgress.dismiss();
							}});
					
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			};
			netLine.start();
			
	}
	
	
	private void fillListMonths(){
		setBgMonths();
		// The adapter shows the month entries from the intent, not the fetched dates; those stay
		// in infoDates for getMonthDates.
		listAdapter = new NavalListViewAdapter(this, 1, infoNaval);
		listView.setAdapter(listAdapter);
		
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int pos, long id) {
				Intent goDetail = new Intent(AnniversaryActivity.this,AnniversaryActivity.class);
				// The tapped position is used as the month number, so the order of the month
				// entries must line up with the month values the dates report.
				goDetail.putExtra("infoDates",getMonthDates(pos)); 
				goDetail.putExtra("title", infoNaval.get(pos).getName());
				goDetail.putExtra("type", "dates");
				startActivity(goDetail);
			}
	    });
		
	}
	
	private void fillListDates(){
		setBgDates();
		listAdapterDates = new DatesListViewAdapter(this, 1, infoDates);
		listView.setAdapter(listAdapterDates);
		
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int pos, long id) {
				Intent goDetail = new Intent(AnniversaryActivity.this,DetailNewsActivity.class);
				goDetail.putExtra("infoNews",getNoneDefault(infoDates.get(pos))); 
				goDetail.putExtra("tBody","html");
				startActivity(goDetail);
			}
	    });
		
	}
	
	
	
	/**
	 * Builds a new list of the dates whose getMonth() equals monthId; for example, monthId 2 keeps
	 * only the dates reporting month 2. The result is empty when none match, and the field is
	 * replaced on every call.
	 */
	private ArrayList<Dates> getMonthDates(int monthId){
		
		monthDates = new ArrayList<Dates>();
		
		for(Dates row : infoDates){
			
			 if(row.getDate().getMonth()==monthId){
				 monthDates.add(row);
			 }
			
		}
		return monthDates;
		
	}
	
	private News getNoneDefault(Dates input){
		// Fills an empty body in place with the date formatted as day, full month name and year in
		// the default locale, so day 5 prints as "05". The change stays on the Dates object, so a
		// later tap reuses it.
		if(input.getPublication().getBody().equals("")){ //If No publication body, use date in dd month yyyy format.
			String body = new SimpleDateFormat("dd MMMM yyyy").format(input.getDate());
			input.getPublication().setBody(body);
		}
		
		return input.getPublication();
		
	}
	
	/**
	 * Assigns background types cycling from 1 to 4, so six months get 1, 2, 3, 4, 1, 2.
	 */
	private void setBgMonths(){
		
		int typeBg=1;
		for(int i=0; i<infoNaval.size();i++){
			
			infoNaval.get(i).setBgRes(typeBg);
			if(typeBg==4)typeBg=1;
			else typeBg++;
		}
		
	}
	
	private void setBgDates(){
		
		int typeBg = 1;
		for(int i=0; i<infoDates.size();i++){
			
			infoDates.get(i).setBgRes(typeBg);
			if(typeBg==4)typeBg=1;
			else typeBg++;
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		
		case R.id.btBack:
			finish();
			break;
		
		}
		
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps a dialog from a pending load from outliving the activity's window.
		if (dialogProgress != null) dialogProgress.dismiss();
		super.onDestroy();
	}
}
