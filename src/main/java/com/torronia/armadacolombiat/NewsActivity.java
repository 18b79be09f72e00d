/*
 * Shows a grid of news items fetched from a fixed URL and opens a detail screen for the tapped
 * item. onCreate binds the views, then loadlist shows a progress dialog and fetches on a
 * background thread. The result goes back to the UI thread, which either fills the grid through
 * fillList or shows a toast, then dismisses the dialog. The infoNews list is shared: the worker
 * writes it, and the UI callback and the item click handler read it.
 */
package com.torronia.armadacolombiat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.torronia.armadacolombia.entitiest.News;
import com.torronia.armadacolombia.readerst.NewsInfoReader;
import com.torronia.armadacolombia.utilt.NewsListViewAdapter;

import java.util.ArrayList;

public class NewsActivity extends Activity implements View.OnClickListener{
	
	private Typeface font,fontBold;
	private ProgressDialog dialogProgress;
	private NewsInfoReader readerNews;
	private ArrayList<News> infoNews;
	private NewsListViewAdapter listAdapter;
	private ImageButton btBack;
	private TextView title;
	private GridView listView;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_news);
		
		connectViews();
		// Must run after connectViews, because fillList sets the adapter on listView.
		loadlist();
		
	}
	
	private void connectViews()
	{
		font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
		fontBold = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
		
		btBack = (ImageButton) findViewById(R.id.btBack);
		btBack.setOnClickListener(this);
		
		title = (TextView) findViewById(R.id.txTitle);
		title.setTypeface(font);
		title.setText("Noticias");
		
		listView = (GridView) findViewById(R.id.listNews);
		

	}
	
	private String getUrlNews()
	{
		return "https://news-api.example/api/news";
	}
	
	private void loadlist()
	{
		dialogProgress = ProgressDialog.show(this, "", "Cargando Noticias...");
		Thread netLine = new Thread() {
            @Override
            public void run() {
                super.run();
            	try {
            		// If the thread is interrupted here, the fetch and UI callback are skipped and
            		// the dialog stays up until onDestroy.
            		sleep (500);

            		
            		readerNews = new NewsInfoReader();
            		infoNews = new ArrayList<News>();

            		// Get your info
            		infoNews = readerNews.getInfo(getUrlNews());

                    // Views may only be changed on the UI thread, so the grid and toast updates
                    // are posted there.
                    runOnUiThread(new Runnable() {
                        public void run() {
                        	if(infoNews.size()>0)
                        	{
                        		System.out.println("size"+infoNews.size());
                        		fillList();
                        	}
                        	else
                        	{
                        		Toast.makeText(getApplicationContext(),"No se encontraron Noticias. Por favor revise su conexi\u00f3n a internet", Toast.LENGTH_LONG).show();
                        	}
	            			
	            			// Runs on both branches, so the dialog closes whether or not any news
	            			// arrived.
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
	
	
	private void fillList()
	{

		// The adapter is built over infoNews, so grid position pos maps to the same index used by
		// the click handler below.
		listAdapter = new NewsListViewAdapter(NewsActivity.this,1,infoNews);
		listView.setAdapter(listAdapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            	
            	Intent goDetail = new Intent(NewsActivity.this, DetailNewsActivity.class);
            	// The News object at the tapped position is sent to DetailNewsActivity as an
            	// extra.
            	goDetail.putExtra("infoNews", infoNews.get(pos));
            	goDetail.putExtra("tBody", "normal");
            	goDetail.putExtra("tType", "news");
            	goDetail.putExtra("share", true);
            	startActivity(goDetail);
            	
                
            }
        });
	}
	

	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btBack:
			finish();
			break;
		}
		
	}

	@Override
	protected void onDestroy() {
		// The dialog may still be showing if the screen closes mid-fetch; dismissing it here
		// avoids a leaked window.
		if (dialogProgress != null) dialogProgress.dismiss();
		super.onDestroy();
	}
}
