/*
 * Browses media categories as a tree, using this same activity for each level. Opened without
 * extras, it downloads the top categories from the "categories2" endpoint on a worker thread;
 * opened with type "list", it shows the children passed in "infoCategories". Tapping a category
 * with children opens a new level. Tapping a leaf fetches media for that category id and opens
 * DetailNewsActivity with the first result's publication. fillList relies on infoCategories having
 * been set by one of these paths before it runs.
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

import com.torronia.armadacolombia.entitiest.Category;
import com.torronia.armadacolombia.entitiest.Media;
import com.torronia.armadacolombia.readerst.CategoryInfoReader;
import com.torronia.armadacolombia.readerst.MediaInfoReader;
import com.torronia.armadacolombia.utilt.CategoriesListViewAdapter;

import java.util.ArrayList;

public class CategoriesActivity extends Activity implements OnClickListener  {

	private ImageButton btBack;
	private TextView title,goMessage;
	private ProgressDialog dialogProgress;
	private ListView listView;
	private String txTitle;
	private Bundle getInfo;
	private ArrayList<Category> infoCategories;
	private CategoriesListViewAdapter listAdapter;
	private CategoryInfoReader readerCategory;
	private MediaInfoReader readerMedia;
	private ArrayList<Media> infoMedia;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_naval);
		getInfoCategory();
		
	}
	
	
	private void getInfoCategory(){
		
		txTitle ="Fotografía y Video"; 
		getInfo = getIntent().getExtras();
		
		// No extras means the top level, whose data must be fetched; nested levels receive their
		// data in the intent.
		if(getInfo==null){ //From Menu
			connectViews();
			loadlist();
		}else{
			if(getInfo.getString("type").equals("list")){
				infoCategories = (ArrayList<Category>) getInfo.getSerializable("infoCategories");
				txTitle = getInfo.getString("title");
			}
			// Nested levels fill the list at once from the intent data, so no progress dialog is
			// shown.
			connectViews();
			fillList();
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
	
	private String getUrlCategories(){
		return ApplicationHelper.BASIC_URL+"categories2";
	}
	private String getUrlMedia(){
		
		return ApplicationHelper.BASIC_URL+"media";
	}
	
	
	private void loadlist(){
		
			dialogProgress = ProgressDialog.show(this, "", "Cargando Categorias...");
			// The download runs on this thread after a 500 ms pause, and its results reach the
			// views only through runOnUiThread.
			Thread netLine = new Thread() { 
				@Override
				public void run() { 
					super.run();
					try {
						sleep(500);
						readerCategory = new CategoryInfoReader();
						infoCategories = new ArrayList<Category>();
						infoCategories = readerCategory.getInfo(getUrlCategories()); 
						
						runOnUiThread(new Runnable() {
							public void run() {
								if(infoCategories.size()>0){
									System.out.println("size"+infoCategories.size()+"name "+infoCategories.get(0).getName());
									fillList();
								} else Toast.makeText(getApplicationContext(), "No se encontraron Categorias. Por favor revise su conexión a internet", Toast.LENGTH_LONG).show();
								dialogProgress.dismiss();
							}});
					
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			};
			netLine.start();
			
	}
	
	private void fillList(){
		setBg();
		listAdapter = new CategoriesListViewAdapter(this, 1, infoCategories);
		listView.setAdapter(listAdapter);
		
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int pos, long id) {
				
				// A non-empty children list marks an inner node. A category with three children
				// opens a new level titled with its name, while one with none triggers a media
				// request.
				if(infoCategories.get(pos).getChildren().size()>0){
					Intent goDetail = new Intent(CategoriesActivity.this,CategoriesActivity.class);
					goDetail.putExtra("infoCategories",infoCategories.get(pos).getChildren()); 
					goDetail.putExtra("title", infoCategories.get(pos).getName());
					goDetail.putExtra("type", "list");
					startActivity(goDetail);
					
				}else{
					loadNews( infoCategories.get(pos).getId() );
				}
			}
	    });
		
	}
	

	/**
	 * category_id is final so the anonymous thread can read it; an id of 12 requests BASIC_URL +
	 * "media?category_id=12".
	 */
	private void loadNews(final int category_id){
		
		dialogProgress = ProgressDialog.show(this, "",
				"Cargando...");
		Thread netLine = new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					sleep(500);
					readerMedia = new MediaInfoReader();
					infoMedia = new ArrayList<Media>();
					infoMedia = readerMedia.getInfo(getUrlMedia()+"?category_id="+category_id);
					System.out.println(getUrlMedia()+"?category_id="+category_id);
					 System.out.println(infoMedia+"size"+infoMedia.size());
					 
					runOnUiThread(new Runnable() {
						public void run() {
							// Only a non-empty result opens the detail screen; otherwise a toast
							// reports no results, and the dialog closes either way.
							if (infoMedia.size() > 0) {
								 System.out.println("size"
											+ infoMedia.size() + "name "
											+ infoMedia.get(0).getId());
								goDetailMedia();
							} else
								Toast.makeText(getApplicationContext(),
										"No se encontraron resultados.",
										Toast.LENGTH_LONG).show();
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
	
	
	/**
	 * Background types cycle from 1 to 4 across the rows, so five categories get 1, 2, 3, 4, 1.
	 */
	private void setBg(){
		
		int typeBg=1;
		for(int i=0; i<infoCategories.size();i++){
			
			infoCategories.get(i).setBgRes(typeBg);
			if(typeBg==4)typeBg=1;
			else typeBg++;
		}
		
	}
	
	
	/**
	 * Only the first media item is shown. The "tBody" value "normal" differs from the "html" value
	 * that anniversaries send to the same detail screen.
	 */
	private void goDetailMedia(){
		
		Intent goDetail = new Intent(this,DetailNewsActivity.class);
		goDetail.putExtra("infoNews",infoMedia.get(0).getPublication()); 
		goDetail.putExtra("tBody","normal");
		startActivity(goDetail);
		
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
		// Dismissing here keeps a dialog from a pending category or media load from outliving the
		// activity's window.
		if (dialogProgress != null) dialogProgress.dismiss();
		super.onDestroy();
	}
}
