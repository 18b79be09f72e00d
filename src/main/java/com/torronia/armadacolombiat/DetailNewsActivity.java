/*
 * Shows one news item handed over in the launching Intent's extras: title, intro, body, an
 * optional date, and a swipeable gallery of image and video attachments with dot indicators, plus
 * share, contact, tutorial and radio controls. onCreate reads the extras into fields, binds and
 * fills the views, filters the attachments into the pager adapter, then builds one dot per page.
 * The gallery can switch to a full-screen mode that onBackPressed undoes, with the application
 * object holding that flag. The "tutorial" SharedPreferences file stores the tutorial-seen flags
 * and the radio URL and play flag that decide whether Play or Stop is shown.
 */
package com.torronia.armadacolombiat;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torronia.armadacolombia.entitiest.Attachments;
import com.torronia.armadacolombia.entitiest.News;
import com.torronia.armadacolombia.utilt.ImageFragment;
import com.torronia.armadacolombia.utilt.ImageManager;
import com.torronia.armadacolombia.utilt.RadioStreamService;
import com.torronia.armadacolombia.utilt.YoutubeFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One onClick switch handles the buttons and contact links registered with this; the gallery dots
 * and the full-screen button use their own anonymous listeners instead.
 */
public class DetailNewsActivity extends FragmentActivity implements OnClickListener {

    private Typeface font, fontLight, fontBold;
    private TextView title, detTitle, detDate, detIntro, bodyNews,
            introNews,txNewstuto,
            txPag,txCor,txLin,txFac,txTwi,txYou,txIns; 
    private ImageView fingerIma, flechaIma,btClose;
    private ImageButton btBack, btContact, btPlayRadio, btStopRadio,btShare;
    private Button btSkipTuto;
    private Bundle getInfo;
    private News news;
    private MediaPlayer player;
	private boolean full=false,hasVideo=false;
    /**
     * status mirrors the "news" tutorial flag and statusTuto the "share" one; stateRadio and
     * shareContent are set only when the extras contain the "radio" or "share" key.
     */
    private boolean status,statusTuto,stateRadio=false,shareContent=false;
	/**
	 * Raw attachment list taken from the news item; listAtt below is the filtered copy handed to
	 * the pager, and loadAtt never leaves it empty.
	 */
	private ArrayList<Attachments> arrayAtt;
	private ArrayList<Attachments> listAtt;
	/**
	 * One dot button per listAtt entry, kept in pager order so a list index equals a page index.
	 */
	private ArrayList<ImageButton> controlGallery;
	
	/**
	 * Holds the "tType" extra, or "" when it is absent; the date row is shown only when this
	 * equals "news".
	 */
	private String printDate;
	private ViewPager mViewPager;
    private FrameLayout frameBody;
	private LinearLayout dateLay, newsTutoLay,containerViewPager, titleLand,
	contactoLay,controlNewsBar, barraControl;
	private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
	/**
	 * Upper bound on video attachments that loadAtt keeps; further videos are dropped.
	 */
	private static int NUMBER_OF_VIDEOS = 5;
	/**
	 * "normal" means the body is shown as plain text; any other value makes it parse as HTML.
	 */
	private String typeBody;
	/**
	 * Screen size captured once in connectViews and reused to size the pager to heightPixels/2.2,
	 * both at start and when leaving full screen.
	 */
	private DisplayMetrics metrics;
    private SharedPreferences settings;
    private String urlReceivedRadio="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_news);
		
		// Order matters: connectViews needs news and typeBody, and setGallery needs the listAtt
		// that loadAtt builds.
		getInfoNews();
		connectViews();
		loadAtt();
		setGallery();
	     //full screen
	    View decorView = getWindow().getDecorView();
        // Hides the status bar for this window.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
	}
	

	private void getInfoNews(){
	
		// The extras must exist and carry "infoNews"; "tBody" must also be present, since
		// connectViews calls equals on it.
		getInfo=getIntent().getExtras();
                
                news=(News)getInfo.getSerializable("infoNews");
                typeBody=getInfo.getString("tBody");

                if(getInfo.containsKey("tType")){
                  printDate=getInfo.getString("tType");
                }else{
                  printDate="";
                  }
                if(getInfo.containsKey("radio")){
                  stateRadio=true;
                  // For radio items the news source field holds the stream URL, later compared
                  // against the stored "radioUrl".
                  urlReceivedRadio=news.getSource();
                  }
                if(getInfo.containsKey("share")){
                    shareContent=true;
                  }
	}
	
	
	@SuppressWarnings("deprecation")
	private void connectViews() {
	    
//for resizing in landscape
	    metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    System.out.println("ancho"+metrics.widthPixels+"alto"+metrics.heightPixels);

	    font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
		fontLight = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
		fontBold = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
	
		btBack=(ImageButton)findViewById(R.id.btBack);
		btBack.setOnClickListener(this);

		btContact=(ImageButton)findViewById(R.id.btContactar);
		btContact.setOnClickListener(this);
		
                fingerIma=(ImageView)findViewById(R.id.fingerIma);

		title=(TextView)findViewById(R.id.txTitle);
		title.setTypeface(fontLight);
		title.setTextSize(22);
		title.setText(news.getTitle());

		bodyNews=(TextView)findViewById(R.id.txBodyNews);
		bodyNews.setTypeface(font);

		introNews=(TextView)findViewById(R.id.txDetIntroNews);
		introNews.setTypeface(fontBold);
	    introNews.setText(news.getIntro());	
		
		// A missing or non-"normal" tBody value falls to the HTML branch only if it is non-null;
		// equals on a null typeBody throws.
		if(typeBody.equals("normal")){
                        bodyNews.setText(news.getBody());	
                }else{
                        bodyNews.setText(Html.fromHtml(news.getBody()));	
                }
	
	
		titleLand=(LinearLayout)findViewById(R.id.titleNewsLand);
                contactoLay=(LinearLayout)findViewById(R.id.contactoLay);

        // Format "dd MMM" with a Spanish locale, upper-cased, gives the two-digit day followed by
        // the abbreviated Spanish month name.
        if(news.getDate()!=null&&printDate.equals("news")){
            detDate=(TextView)findViewById(R.id.txDetDateNews); 
            detDate.setText(new SimpleDateFormat("dd MMM",new Locale("es","ES")).format(news.getDate()).toUpperCase());
        }else{
            dateLay=(LinearLayout)findViewById(R.id.layDetDateNews); 
            dateLay.setVisibility(View.GONE);
        }
        
		detTitle=(TextView)findViewById(R.id.txDetTitleNews); 
		detTitle.setTypeface(fontLight);
	    detTitle.setText(news.getTitle());	
        
		detIntro=(TextView)findViewById(R.id.txDetIntroNews);
		detIntro.setTypeface(fontBold);
	    detIntro.setText(news.getIntro());	
		
		titleLand=(LinearLayout)findViewById(R.id.titleNewsLand);
		contactoLay=(LinearLayout)findViewById(R.id.contactoLay);
	    containerViewPager=(LinearLayout)findViewById(R.id.containerViewPager);
	    controlNewsBar=(LinearLayout)findViewById(R.id.controlNewsBarContainer);
        barraControl=(LinearLayout)findViewById(R.id.controlNewsBar);
		frameBody=(FrameLayout)findViewById(R.id.frameBody);

		
		// This intro value is a marker, not text: it turns the screen into a contact card by
		// hiding the intro, showing the contact block, and making each link line clickable through
		// onClick.
		if(news.getIntro().equals("cont_inc_torronia")){//incorporation contact info
		    
            txPag=(TextView)findViewById(R.id.txPag);
            txPag.setText(Html.fromHtml("<b>P\u00e1gina Oficial:</b> <a href=\"#\">www.recruiting.example</a>"));
            txPag.setOnClickListener(this);

            txCor=(TextView)findViewById(R.id.txCor);
            txCor.setText(Html.fromHtml("<b>Correo:</b> <a href=\"#\">contacto@recruiting.example</a>"));
            txCor.setOnClickListener(this);
            
            txLin=(TextView)findViewById(R.id.txLin);
            txLin.setText(Html.fromHtml("<b>L\u00ednea Nacional:</b> <a href=\"#\">555-0100</a>"));
            txLin.setOnClickListener(this);
            
            txFac=(TextView)findViewById(R.id.txFac);
            txFac.setText(Html.fromHtml("<b>Facebook:</b> <a href=\"#\">example recruiting</a>"));
            txFac.setOnClickListener(this);
            
            txTwi=(TextView)findViewById(R.id.txTwi);
            txTwi.setText(Html.fromHtml("<b>Twitter:</b> <a href=\"#\">@ExampleRecruit</a>"));
            txTwi.setOnClickListener(this);
            
            txYou=(TextView)findViewById(R.id.txYou);
            txYou.setText(Html.fromHtml("<b>Youtube:</b> <a href=\"#\">ExampleRecruitTV</a>"));
            txYou.setOnClickListener(this);
            
            txIns=(TextView)findViewById(R.id.txIns);
            txIns.setText(Html.fromHtml("<b>Instagram:</b> <a href=\"#\">examplefleet</a>"));
            txIns.setOnClickListener(this);
            
            introNews.setVisibility(View.GONE);
            contactoLay.setVisibility(View.VISIBLE);

		}else if(news.getIntro().equals("")){

            introNews.setVisibility(View.GONE);
		    
		}
		LayoutParams params = containerViewPager.getLayoutParams();
		// Sets the pager height in place; for a screen 1920 px tall, 1920/2.2 is about 872.7, cast
		// down to 872 px.
		params.height=(int)(metrics.heightPixels/2.2f);

		btClose=(ImageView)findViewById(R.id.btClose);
		btClose.setOnClickListener(this);
		
        settings = getSharedPreferences("tutorial", Context.MODE_PRIVATE);
        status = settings.getBoolean("news", false);

        // The tutorial runs on every visit until afterTuto writes "news" as true.
        if(status == false){
            tutorial();
        }
        
        // Reads memory figures only for logging; nothing below depends on them.
        ActivityManager activityManager =(ActivityManager) getSystemService( ACTIVITY_SERVICE );
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo( );
        activityManager.getMemoryInfo( memoryInfo);
        System.out.println("infoMemory"+activityManager.getMemoryClass()+"");
        Log.i("memo", " memoryInfo.availMem " + memoryInfo.availMem + "\n" ); 
        Log.i("memo", " memoryInfo.lowMemory " + memoryInfo.lowMemory + "\n" ); 
        Log.i("memo", " memoryInfo.threshold " + memoryInfo.threshold + "\n" ); 
        
        btShare=(ImageButton)findViewById(R.id.btShareNews);
        btShare.setOnClickListener(this);
        // The share dialog is built once here and reused by each tap on the share button.
        shareDialogNews=createShareDialog();
        if(!shareContent){
            btShare.setVisibility(View.GONE);
          }
        // Stop shows only when the radio service is running, the stored play flag is true and the
        // stored URL equals this item's URL; otherwise Play shows. Radio items never offer
        // sharing.
        if(stateRadio){
            btPlayRadio=(ImageButton)findViewById(R.id.btPlayRadio);
            btStopRadio=(ImageButton)findViewById(R.id.btStopRadio);
            btPlayRadio.setOnClickListener(this);
            btStopRadio.setOnClickListener(this);

            if(isRadioServiceRunning()&&settings.getBoolean("stateRadio", false)&&settings.getString("radioUrl", "none").equals(urlReceivedRadio)){
                btPlayRadio.setVisibility(View.GONE);
                btStopRadio.setVisibility(View.VISIBLE);
              }else{
                    btPlayRadio.setVisibility(View.VISIBLE);
                    btStopRadio.setVisibility(View.GONE);
            }
            btShare.setVisibility(View.GONE);
          }
        ApplicationHelper global=(ApplicationHelper)getApplication();
        // Each new screen starts outside full-screen mode, so the shared flag is reset here.
        global.setStateFull(false);
        
        settings = getSharedPreferences("tutorial", Context.MODE_PRIVATE);
        statusTuto = settings.getBoolean("share", false);
	}

	
    /**
     * Shows the overlay and slides the finger image horizontally from its screen x to -xDest, six
     * runs in all (one plus five repeats) of one second after a half-second delay. setFillAfter
     * keeps the finger at the end position between runs. Example: a 1080 px wide screen with a 100
     * px finger gives xDest = 540 - 50 = 490, so the animation ends at -490.
     */
    private void tutorial() {
        
        
        newsTutoLay=(LinearLayout)findViewById(R.id.newsTutoLay);
        newsTutoLay.setOnClickListener(this);
        
        flechaIma=(ImageView)findViewById(R.id.flechaTutoIma);
        
        btSkipTuto=(Button)findViewById(R.id.btSkipTuto);
		btSkipTuto.setOnClickListener(this);

        txNewstuto=(TextView)findViewById(R.id.txNewsTuto);
        txNewstuto.setTypeface(fontLight);

        newsTutoLay.setVisibility(View.VISIBLE);
        
        fingerIma.setVisibility(View.VISIBLE);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int statusBarOffset = dm.heightPixels - newsTutoLay.getMeasuredHeight();
        
        //start position
        int [] originalPos =new int[2];
        fingerIma.getLocationOnScreen(originalPos);
        
        //get center of screen
          int xDest = dm.widthPixels/2;
          xDest -= (fingerIma.getMeasuredWidth()/2);
          int i =dm.heightPixels/2-fingerIma.getMeasuredHeight()/2-statusBarOffset;
          TranslateAnimation anim = new TranslateAnimation( originalPos[0], -xDest, 0.0f, 0.0f); 
                anim.setDuration(1000); 
                anim.setStartOffset(500); 
                anim.setRepeatCount(5); 
                anim.setFillAfter(true); 
                fingerIma.startAnimation(anim); 
        

    }
    
    /**
     * Hides the overlay and stops the finger; clearAnimation is needed because fill-after would
     * otherwise keep drawing it. Writing "news" as true stops both connectViews and onBackPressed
     * from showing the finger again.
     */
    private void afterTuto() {
     
        newsTutoLay.setVisibility(View.GONE);
        fingerIma.clearAnimation();
        fingerIma.setVisibility(View.GONE);
        //tutorial
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("news", true);
        editor.commit();
        
    }
    
	private void setGallery() {
		
		controlGallery=new ArrayList<ImageButton>();
		barraControl=(LinearLayout)findViewById(R.id.controlNewsBar);
		ImageButton fullBt=(ImageButton)findViewById(R.id.btFullScreen); 
		// Enters full screen: hides title, dots bar, body and finger, shows the close button, and
		// lets the pager fill the parent. The global flag is set before showShareDialog, which
		// only opens while that flag is true.
		fullBt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				titleLand.setVisibility(View.GONE);
				controlNewsBar.setVisibility(View.GONE);
				frameBody.setVisibility(View.GONE);
				fingerIma.setVisibility(View.GONE);
				btClose.setVisibility(View.VISIBLE);
				containerViewPager.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                ApplicationHelper global=(ApplicationHelper)getApplication();
                global.setStateFull(true);

                showShareDialog();
				
			}
		});
		ImageButton punto;
		// Each dot captures its index in a final copy so the listener moves to the right page;
		// swipes reach setStateButtons through the adapter's onPageSelected, so taps and swipes
		// keep the dots in step.
		for(int i=0;i<listAtt.size();i++){
			
			punto=new ImageButton(this);
			punto.setImageResource(R.drawable.botonsinrelleno);
			punto.setBackgroundResource(android.R.color.transparent);
			punto.setPadding(10, 10, 10, 10);
			final int pos=i;
			punto.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					setStateButtons(pos);
					mViewPager.setCurrentItem(pos);
					
				}
			});
			
			controlGallery.add(punto);
			barraControl.addView(punto);
		}
		// Highlights the first dot to match the pager's starting page.
		setStateButtons(0);

		
	}


	/**
	 * Gives the filled drawable to the dot at pos and the outline drawable to all others; a pos
	 * outside the list leaves every dot outlined.
	 */
	public void setStateButtons(int pos) {

		int i=0;
		for(ImageButton bt:controlGallery){

			if(i==pos){
				bt.setImageResource(R.drawable.botonconreleno);
			}else {
				bt.setImageResource(R.drawable.botonsinrelleno);
			}
			
			i++;
		}
		
	}
	


	/**
	 * Filters attachments: entries with an empty URL are skipped, type 2 entries (videos) are kept
	 * up to NUMBER_OF_VIDEOS, and all others are kept. Example: one image, seven videos and one
	 * image with an empty URL give a list of the image plus five videos. A null or fully filtered
	 * list gets a single placeholder entry so the pager always has one page.
	 */
	private void loadAtt() {

		arrayAtt=news.getInfoAtt();
		
		//white listing attach
		 listAtt=new ArrayList<Attachments>();
		 int numVideos=0;
		if(arrayAtt!=null){
		 for(int i=0;i<arrayAtt.size();i++){
			 if(arrayAtt.get(i).getUrl().equals("")){
				 
			 }else if(arrayAtt.get(i).getType()==2){

				 if(numVideos<NUMBER_OF_VIDEOS){
					 listAtt.add(arrayAtt.get(i));
					 hasVideo=true;
					 numVideos++;
				 }
				 
			 }else{
				listAtt.add(arrayAtt.get(i)); 
			}
		 }	
		}
		System.out.println("tama\u00f1o attachments"+listAtt.size());
		if(listAtt.size()==0){
			listAtt.add(new Attachments(100,1,"defaultName","defaultUrl",1));
		}
		
		mViewPager = (ViewPager) findViewById(R.id.viewPagerAttachments);
		mMyFragmentPagerAdapter=new MyFragmentPagerAdapter(getSupportFragmentManager(), this,listAtt,news.getAttPath());
		mViewPager.setAdapter(mMyFragmentPagerAdapter);
        mViewPager.setOnPageChangeListener(mMyFragmentPagerAdapter);
        // With any video the offscreen limit equals the page count, so every page's fragment stays
        // alive; without videos three pages on each side are kept.
        if(hasVideo){
        	mViewPager.setOffscreenPageLimit(listAtt.size());
        }else{
        	mViewPager.setOffscreenPageLimit(3);
        }
	}

	public void onClick(View v) {
		
		 // All three intents are created on every click, though each case uses at most one of
		 // them.
		 Intent lanInfo=new Intent(Intent.ACTION_VIEW);
		 Intent lanCall=new Intent(Intent.ACTION_CALL);
		 Intent lanEmail=new Intent(Intent.ACTION_SEND);

		switch(v.getId()){

		case R.id.btClose:
			// Closing from full screen goes through onBackPressed, which restores the normal
			// layout rather than finishing.
			onBackPressed();
			break;
		case R.id.btPlayRadio:
			
			startRadioPlaying();
			
			break;
		case R.id.btStopRadio:
			
			stopRadioPlaying();

			break;
            case R.id.btShareNews:
                shareDialogNews.show();
                break;
		case R.id.txPag:
			lanInfo.setData(Uri.parse("https://www.recruiting.example"));
			startActivity(lanInfo);
			break;
		case R.id.txCor:
			 lanEmail.setType("plain/text");
			 lanEmail.putExtra(Intent.EXTRA_EMAIL, new String[] { "contacto@recruiting.example" });
			 lanEmail.putExtra(Intent.EXTRA_SUBJECT,"Incorporaciones");
			 lanEmail.putExtra(Intent.EXTRA_TEXT, "Deseo incorporarme");
			 startActivity(Intent.createChooser(lanEmail, "Escoge una aplicaci\u00f3n para enviar el email:"));
			break;
		case R.id.txLin:
			// ACTION_CALL places the call directly, which needs the call-phone permission declared
			// for the app.
			lanCall.setData(Uri.parse("tel:555-0100"));
			startActivity(lanCall);
			break;
		case R.id.txFac:
			lanInfo.setData(Uri.parse("https://www.facebook.com/pages/Example-Recruiting/000000000000000"));
			startActivity(lanInfo);
			break;
		case R.id.txTwi:
            lanInfo.setData(Uri.parse("https://twitter.com/ExampleRecruit"));
            startActivity(lanInfo);
			break;
		case R.id.txYou:
            lanInfo.setData(Uri.parse("http://www.youtube.com/user/ExampleRecruitTV"));
            startActivity(lanInfo);
			break;
		case R.id.txIns:
            lanInfo.setData(Uri.parse("http://instagram.com/examplefleet"));
            startActivity(lanInfo);
			break;
		case R.id.btContactar:
            System.out.println("Contactando");
			 lanEmail.setType("plain/text");
			 lanEmail.putExtra(Intent.EXTRA_EMAIL, new String[] { "contacto@recruiting.example" });
			 lanEmail.putExtra(Intent.EXTRA_SUBJECT,"Incorporaciones");
			 lanEmail.putExtra(Intent.EXTRA_TEXT, "Deseo incorporarme");
			 startActivity(Intent.createChooser(lanEmail, "Escoge una aplicaci\u00f3n para enviar el email:"));
			break;
        case R.id.btSkipTuto:
            
            afterTuto();
        	break;
        case R.id.btSkipShareTuto:
            // Only the skip button inside the share tutorial dialog reaches this case; storing
            // "share" as true keeps showShareDialog from opening again.
            shareDialog.dismiss();
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("share", true);
            statusTuto=true;
            editor.commit();
            break;
		case R.id.btBack:
			
		    // Back always finishes, even while the gallery is full screen.
		    finish();
		    
			break;
		}
	
	}

	@Override
	public void onBackPressed() {

		// A visible dots bar means the screen is not in full screen, so back leaves the screen
		// without calling the superclass.
		if(controlNewsBar.getVisibility()==View.VISIBLE){
			finish();
		}else{
        	// Re-reads the tutorial flag so the finger reappears only while the tutorial is still
        	// unfinished.
        	settings = getSharedPreferences("tutorial", Context.MODE_PRIVATE);
	        status = settings.getBoolean("news", false);
	        if(status==false){
	            fingerIma.setVisibility(View.VISIBLE);
	          }
            titleLand.setVisibility(View.VISIBLE);
            controlNewsBar.setVisibility(View.VISIBLE);
            frameBody.setVisibility(View.VISIBLE);
            // Restores the same heightPixels/2.2 pager height that connectViews set, then clears
            // the global full-screen flag.
            containerViewPager.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(metrics.heightPixels/2.2f)));
            btClose.setVisibility(View.GONE);
            ApplicationHelper global=(ApplicationHelper)getApplication();
            global.setStateFull(false);
			
		}

	}
    private Dialog shareDialogNews;
    
    /**
     * List positions 0, 1 and 2 map in order to the Facebook, Twitter and mail share methods; the
     * dialog closes after a pick.
     */
    private Dialog createShareDialog() {

        CharSequence[] options={"Facebook","Twitter","Correo"};
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("Compartir Noticia").setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case 0:
                        shareNewsFacebook();
                        break;
                    case 1:
                        shareNewsTwitter();
                        break;
                    case 2:
                        shareNewsMail();
                        break;
                }
            }
        });

        return builder.create();
    }
    
    
    /**
     * The image goes through the application object because the Intent carries only the
     * "shareImage" flag; the stored bitmap is null when the current page is not an image or has no
     * picture yet. The text is the title plus " - source" unless the source is empty or the string
     * "null", so title X with source Y gives "X - Y".
     */
    private void shareNewsFacebook() {

        ApplicationHelper global=(ApplicationHelper)getApplication();
        global.setShareTempBitmap(getMixedBitmap());
        
        Intent goFacebook=new Intent(this,FacebookActivity.class);
        String shareInfo=""+news.getTitle();
        if(!"null".equals(news.getSource())&&!"".equals(news.getSource())){
            shareInfo=shareInfo+" - "+news.getSource();
          }
        goFacebook.putExtra("shareImage", true);
        goFacebook.putExtra("newsData", shareInfo);
        startActivity(goFacebook);
    }
    
    /**
     * Same text and bitmap handoff as the Facebook path, aimed at the Twitter screen.
     */
    private void shareNewsTwitter() {
        ApplicationHelper global=(ApplicationHelper)getApplication();
        global.setShareTempBitmap(getMixedBitmap());
        
        Intent goTwitter=new Intent(this,TwitterActivity.class);
        String shareInfo=""+news.getTitle();
        if(!"null".equals(news.getSource())&&!"".equals(news.getSource())){
            shareInfo=shareInfo+" - "+news.getSource();
          }
        goTwitter.putExtra("shareImage", true);
        goTwitter.putExtra("newsData", shareInfo);
        startActivity(goTwitter);

    }
    
    /**
     * Builds a mailto URI with no recipient and an encoded subject and body; Uri.encode turns
     * spaces into %20, so a body "A - B" becomes "A%20-%20B".
     */
    private void shareNewsMail() {
        Intent send = new Intent(Intent.ACTION_SENDTO);
        String shareInfo=""+news.getTitle();
        if(!"null".equals(news.getSource())&&!"".equals(news.getSource())){
            shareInfo=shareInfo+" - "+news.getSource();
          }
        String uriText = "mailto:" + Uri.encode("") + 
                  "?subject=" + Uri.encode("Noticia Institucional") + 
                  "&body=" + Uri.encode(shareInfo); 
    Uri uri = Uri.parse(uriText);

    send.setData(uri);
    startActivity(Intent.createChooser(send, "Enviar Correo..."));
    }
	
	/**
	 * Static so it holds no hidden outer reference; it keeps the activity explicitly to update the
	 * dots on page changes, acting as both pager adapter and page listener.
	 */
	private static class MyFragmentPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

        /**
         * arrayAtt is the adapter's own list built by getData from arrayData; num is the page
         * count, fixed at construction.
         */
        private ArrayList<Attachments> arrayAtt,arrayData;
		private int num,numVideo;
		private DetailNewsActivity context;
		private String path;
		private FragmentManager mFragmentManager;
        /**
         * Gains "Image" or "Video" each time getItem creates a new fragment, in creation order.
         */
        private List typeFragment;
		
		public MyFragmentPagerAdapter(FragmentManager fm,DetailNewsActivity context,ArrayList<Attachments> arrayData,String path) {
			super(fm);
			this.arrayData=arrayData;
			// getData uses only arrayData, so it can run before path and context are set.
			getData();
			numVideo=0;
            this.path=path;
            this.context=context;
            this.mFragmentManager=fm;
		}

		/**
		 * Reuses a fragment found under the tag the pager gives page index; otherwise builds one
		 * by type. Type 1 makes an image fragment: with an empty path, URLs containing
		 * "LocalContent" are used as they are; other URLs get the uploads base plus path, so path
		 * p1 and file x.jpg end in p1/x.jpg, and path "sosPath" also passes "sos". Type 2 counts
		 * videos and passes the v query parameter, so ...watch?v=abc yields abc.
		 */
		@Override
		public Fragment getItem(int index) {

			String name = makeFragmentName(R.id.viewPagerAttachments, index);
			Fragment fragment = mFragmentManager.findFragmentByTag(name);

			if(typeFragment==null){
			    typeFragment=new ArrayList();
			  }
			if(fragment==null){
    			if(arrayAtt.get(index).getType()==1){
                    typeFragment.add("Image");
    			    if("".equals(path)){
    			        if(arrayAtt.get(index).getUrl().contains("LocalContent")){
    			            fragment=ImageFragment.newInstance(arrayAtt.get(index).getUrl(),"",context) ;
    			          }else{
    			              fragment=ImageFragment.newInstance("https://app.example/uploads/attachments/"+path+"/"+arrayAtt.get(index).getUrl(),"",context) ;
    			          }
    			      }else if("sosPath".equals(path)){
                        fragment=ImageFragment.newInstance("https://app.example/uploads/attachments/"+path+"/"+arrayAtt.get(index).getUrl(),"sos",context) ;
                      }else{
    					fragment=ImageFragment.newInstance("https://app.example/uploads/attachments/"+path+"/"+arrayAtt.get(index).getUrl(),"",context) ;
    				  }
    			}else if(arrayAtt.get(index).getType()==2){
                    typeFragment.add("Video");
    				numVideo++;
    				Log.e("getItem", "in "+numVideo+"url"+arrayAtt.get(index).getUrl());
    				Uri uri=Uri.parse(arrayAtt.get(index).getUrl());//for get id youtube
    				fragment=YoutubeFragment.newInstance(numVideo,uri.getQueryParameter("v"));
    			}
			  }
				// Null is returned for a found-tag miss whose type is neither 1 nor 2.
				return fragment;
			}

		@Override
		public int getCount() {
		  
			return num;
		}

		

		/**
		 * Indexes by creation order of fragments, as recorded in typeFragment.
		 */
		public String getTypeFragment(int id){
		 return (String) typeFragment.get(id);
		}
		
		/**
		 * Both branches add the element, so every entry is copied and num equals arrayData's size.
		 */
		private void getData() {
			
			arrayAtt=new ArrayList<Attachments>();
			
			for(int i=0;i<arrayData.size();i++){
				
				if(arrayData.get(i).getUrl().equals("")){
                        arrayAtt.add(arrayData.get(i));
                  }else{
                        arrayAtt.add(arrayData.get(i));
                      }
			}
			num=arrayAtt.size();
		}


		@Override
		public void onPageScrollStateChanged(int arg0) {}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {}

		@Override
		public void onPageSelected(int pos) {
			// Keeps the dot highlight in step with swipes.
			context.setStateButtons(pos);
			System.out.println("cambio a:"+pos);
		}
		/**
		 * Same tag format the support FragmentPagerAdapter gives its fragments, which lets getItem
		 * find fragments it already added.
		 */
		private static String makeFragmentName(int viewId, int index) {
			return "android:switcher:" + viewId + ":" + index;
		}
	}

    /**
     * Takes the current page's fragment from getItem; if it is an image fragment whose view
     * already has a drawable, that bitmap is combined with the watermark resource through
     * ImageManager. Any other case returns null.
     */
    private Bitmap getMixedBitmap(){
        
        Bitmap bmpFinal=null;
        
        if(mMyFragmentPagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof ImageFragment){
            
            
            ImageFragment imageFragment = (ImageFragment) mMyFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
            System.out.println("id"+imageFragment.toString()+"asdads:"+mViewPager.getCurrentItem());

            if(imageFragment.image.getDrawable()!=null){
                Bitmap bitmapBase=((BitmapDrawable)imageFragment.image.getDrawable()).getBitmap();

                Bitmap logo=BitmapFactory.decodeResource(getResources(), R.drawable.marcadeagua);

                ImageManager imgManager=new ImageManager();
                bmpFinal=imgManager.createMixedImage(bitmapBase, logo);
              }
          }
        
        return bmpFinal;
    }
    

    private Dialog shareDialog;
    /**
     * Re-reads the "share" flag before deciding; the dialog opens only in full screen while the
     * share tutorial has not been skipped.
     */
    private void showShareDialog() {
        statusTuto = settings.getBoolean("share", false);
        ApplicationHelper global=(ApplicationHelper)getApplication();
        if(global.isStateFull()&&!statusTuto){

        // A translucent full-screen dialog lets the share buttons and tutorial hint show over the
        // gallery.
        shareDialog=new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        
        
        View shareView=View.inflate(this, R.layout.share_menu, null);
        
        final ImageButton btFace=(ImageButton)shareView.findViewById(R.id.btShareFace);
        final ImageButton btTwit=(ImageButton)shareView.findViewById(R.id.btShareTwi);
        final ImageButton btDown=(ImageButton)shareView.findViewById(R.id.btShareDown);
        TextView tvTuto=(TextView)shareView.findViewById(R.id.tvShareTuto);
        Button btSkip=(Button)shareView.findViewById(R.id.btSkipShareTuto);
        ImageView ivFinger=(ImageView)shareView.findViewById(R.id.ivFinger);

        if(!statusTuto){
            tvTuto.setVisibility(View.VISIBLE);
            ivFinger.setVisibility(View.VISIBLE);
            btSkip.setVisibility(View.VISIBLE);
            btSkip.setOnClickListener(this);
            Typeface fontlight=Typeface.createFromAsset(this.getAssets(), "fonts/Lato-Light.ttf");
            tvTuto.setTypeface(fontlight);
        }
        shareDialog.setContentView(shareView);
        
        final FrameLayout frameShare=(FrameLayout)shareView.findViewById(R.id.frameShare);
        
        // Posting runs after layout, so the frame's width and height are real sizes rather than
        // zero. With a 900 x 620 frame, Twitter slides left 600 after 150 ms, Facebook slides left
        // 360 and up 200 at once, and download slides left 360 and down 200 after 300 ms.
        frameShare.post(new Runnable() {
            
            @Override
            public void run() {
                int width=frameShare.getWidth();
                int height=frameShare.getHeight();
                System.out.println("tama\u00f1o:"+height+" :"+width);
                int durationAnim=300;
                int durationDelay=durationAnim/2;
                ObjectAnimator oa=ObjectAnimator.ofFloat(btTwit, "translationX", 0,-(width*2/3));
                oa.setDuration(durationAnim);
                oa.setStartDelay(durationDelay);
                oa.start();
                
                ObjectAnimator ob=ObjectAnimator.ofFloat(btFace, "translationX", 0,-(width/2.5f));
                ob.setDuration(durationAnim);
                ob.start();
                
                
                ObjectAnimator oc=ObjectAnimator.ofFloat(btDown, "translationX", 0,-(width/2.5f));
                oc.setDuration(durationAnim);
                oc.setStartDelay(durationAnim);
                oc.start();
                
                ObjectAnimator oby=ObjectAnimator.ofFloat(btFace, "translationY", 0,-(height/3.1f));
                oby.setDuration(durationAnim);
                oby.start();
                
                ObjectAnimator ocy=ObjectAnimator.ofFloat(btDown, "translationY", 0,(height/3.1f));
                ocy.setDuration(durationAnim);
                ocy.setStartDelay(durationAnim);
                ocy.start();
                }
        });
        

        shareDialog.show();
        }
    }
    
    /**
     * Repeats the radio check from connectViews so Play and Stop reflect the service state after
     * returning to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("SE RESUMIO");
        if(stateRadio){
            btPlayRadio=(ImageButton)findViewById(R.id.btPlayRadio);
            btStopRadio=(ImageButton)findViewById(R.id.btStopRadio);
            btPlayRadio.setOnClickListener(this);
            btStopRadio.setOnClickListener(this);
            
            if(isRadioServiceRunning()&&settings.getBoolean("stateRadio", false)&&settings.getString("radioUrl", "none").equals(urlReceivedRadio)){
                btPlayRadio.setVisibility(View.GONE);
                btStopRadio.setVisibility(View.VISIBLE);
              }else{
                    btPlayRadio.setVisibility(View.VISIBLE);
                    btStopRadio.setVisibility(View.GONE);
            }
            btShare.setVisibility(View.GONE);
          }

    }

    /**
     * Scans every running service for this app's radio service class name; any match means it is
     * running.
     */
    private boolean isRadioServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (RadioStreamService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Shows Stop, stores URL, id and title in the application object and in preferences, then
     * stops any running instance before starting a new one with START_PLAY. Stopping first ends a
     * stream for another item before the new start.
     */
    private void startRadioPlaying() {
        
        btStopRadio.setVisibility(View.VISIBLE);
        btPlayRadio.setVisibility(View.GONE);
        System.out.println("PLAY radio");
        ApplicationHelper global=((ApplicationHelper)getApplication());
        global.setUrlRadio(urlReceivedRadio);
        global.setIdRadio(news.getId());
        global.setNameRadio(news.getTitle());

        settings = getSharedPreferences("tutorial", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("radioUrl", urlReceivedRadio);
        editor.putString("radioName", news.getTitle());
        editor.putBoolean("stateRadio", true);
        editor.commit();
        
        Intent intent=new Intent(getApplicationContext(),RadioStreamService.class);
        this.stopService(intent);

        
        
        Intent intent2=new Intent(getApplicationContext(),RadioStreamService.class);
        intent2.putExtra(RadioStreamService.START_PLAY, true);
        startService(intent2);

    }


    
    /**
     * Stops the service and writes the play flag as false, so onResume and connectViews show Play
     * afterwards.
     */
    private void stopRadioPlaying() {
        System.out.println("STOP radio");
        Intent intent=new Intent(getApplicationContext(),RadioStreamService.class);
        this.stopService(intent);
        btPlayRadio.setVisibility(View.VISIBLE);
        btStopRadio.setVisibility(View.GONE);
        settings = getSharedPreferences("tutorial", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("stateRadio", false);
        editor.commit();

            
    }


}
