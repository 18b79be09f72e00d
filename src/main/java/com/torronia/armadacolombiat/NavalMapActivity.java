/*
 * Shows a map of points of interest fetched from a web service, split into three categories that
 * the user can show or hide. On creation the image loader, views, animations and map are set up; a
 * stored preference decides whether a first-run tutorial overlay appears before loading, or
 * whether loading starts at once. Loading runs on a background thread that sorts the points by
 * type into per-category lists, then draws markers on the UI thread for the enabled categories.
 * Each marker's title is its index into filteredInfoPois, and the info window, image lookup and
 * detail screen all parse it back to find the point. Filter buttons only flip flags and icons; the
 * markers are redrawn when the control panel is closed.
 */
package com.torronia.armadacolombiat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torronia.armadacolombia.entitiest.Attachments;
import com.torronia.armadacolombia.entitiest.PoisMap;
import com.torronia.armadacolombia.readerst.PoisMapInfoReader;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Iterator;

public class NavalMapActivity extends FragmentActivity implements View.OnClickListener {
	private ProgressDialog dialogProgress ;
	private TextView title ;
	private ImageButton btBack, btControl, btSnorkel, btBases, btPhotos, btFakeSnorkel, btFakeBases, btFakePhotos;
	private Button btSkipTuto;
	private LinearLayout controlLay, fakeMenu, tutoMapLay, containerLay;
	private FrameLayout genControlLay;
	private GoogleMap navalMap;
	private PoisMapInfoReader readerPois;
	/**
	 * Only stateControl gets an initializer here; initializeMap sets the three category flags to
	 * true, so every category starts visible. stateControl records whether the control panel is
	 * open.
	 */
	private boolean basesState, photosState, snorkelState, stateControl = false;	
	/**
	 * infoPois is the full fetched list and the three category lists are rebuilt from it.
	 * filteredInfoPois holds only the points drawn, in marker order, so a marker titled "N" refers
	 * to filteredInfoPois.get(N).
	 */
	private ArrayList<PoisMap> infoPois, filteredInfoPois, basesPois, snorkelPois, photosPois;
	/**
	 * Filled in the same order as filteredInfoPois, one marker per drawn point.
	 */
	private ArrayList<Marker> markersPois;
	private AnimationSet animIn, animOut;
	private SharedPreferences settings;
	private ImageView fingerIma, flechaIma;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private TextView txMaptuto;
	private ProgressBar loading;
	/**
	 * The marker whose info window was built last, so getInfoContents can re-show that window once
	 * its image has loaded.
	 */
	private Marker marker;
	/**
	 * The last marker tapped, used to tell a second tap on the same marker from a first tap.
	 */
	private Marker markerLastClicked;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.naval_map);
		// The loader singleton must be configured before getInstance is used and before any info
		// window asks for an image.
		initImageLoader(this);	
		imageLoader = ImageLoader.getInstance();
		connectViews();
		setAnimations();
		// connectViews may already have started the background load, but its result is posted to
		// the UI thread and cannot run until onCreate returns, so navalMap is assigned by the time
		// markers are drawn.
		initializeMap();
	}

	private void connectViews() {
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
		btBack = (ImageButton) findViewById(R.id.btBack);
		btBack.setOnClickListener(this);
		title = (TextView) findViewById(R.id.txTitle);
		title.setTypeface(font);
		title.setText("Mapa Naval");
		btControl = (ImageButton) findViewById(R.id.btMapControl);
		btControl.setOnClickListener(this);		
		controlLay = (LinearLayout) findViewById(R.id.MapControlLay);
		fakeMenu = (LinearLayout) findViewById(R.id.fakeMenu);
		genControlLay = (FrameLayout) findViewById(R.id.genControlLay);
		containerLay = (LinearLayout) findViewById(R.id.controlContainerLay);
		btSnorkel = (ImageButton) findViewById(R.id.btSnorkel);
		btSnorkel.setOnClickListener(this);
		btBases = (ImageButton) findViewById(R.id.btBases);
		btBases.setOnClickListener(this);
		btPhotos = (ImageButton) findViewById(R.id.btPhotos);
		btPhotos.setOnClickListener(this);
		btFakeSnorkel= (ImageButton) findViewById(R.id.btFakeSnorkel);
		btFakeBases = (ImageButton)findViewById(R.id.btFakeBases);
		btFakePhotos= (ImageButton) findViewById(R.id.btFakePhotos);
		
		// The "mapa" flag defaults to false, so the tutorial appears until afterTuto stores true.
		settings = this.getSharedPreferences("tutorial", Context.MODE_PRIVATE);
		boolean status = settings.getBoolean("mapa", false);
		if(status != true){
			tutorial();
		}else{
			loadlist();
		}
	}

	private void tutorial() {
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
		tutoMapLay = (LinearLayout) findViewById(R.id.TutoMapLay);		
		tutoMapLay.setOnClickListener(this);
		fingerIma = (ImageView) findViewById(R.id.fingerIma);
		flechaIma = (ImageView) findViewById(R.id.flechaTutoIma);
		btSkipTuto = (Button) findViewById(R.id.btSkipTuto);
		btSkipTuto.setOnClickListener(this);
		txMaptuto = (TextView) findViewById(R.id.txMapTuto);
		txMaptuto.setTypeface(font);
		tutoMapLay.setVisibility(View.VISIBLE);
		fingerIma.setVisibility(View.VISIBLE);
		// preScale applies the horizontal mirror before the 225-degree rotation, so the arrow
		// bitmap is flipped first and then turned.
		Matrix matrix = new Matrix();
		matrix.postRotate(225);
		matrix.preScale(-1, 1);
		
		Bitmap original = BitmapFactory.decodeResource(getResources(), R.drawable.flechatuto);
		Bitmap rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
		flechaIma.setImageBitmap(rotatedBitmap);
		controlLay.setVisibility(View.VISIBLE);
		
		// The panel fades in over 500 ms after a 1500 ms delay, and fillAfter keeps it visible
		// once the animation ends. When the animation starts, the control button is disabled and
		// shown pressed; afterTuto restores it.
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.fadein);
		anim.setDuration(500);		
		anim.setStartOffset(1500);
		anim.setFillAfter(true);
		anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
    				btControl.setClickable(false);
    				btControl.setImageResource(R.drawable.botoncentrodown);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
               
            }

		});
		controlLay.startAnimation(anim);
	}

	private void afterTuto() {
		tutoMapLay.setVisibility(View.GONE);
		fingerIma.setVisibility(View.GONE);
		// The fill-after tutorial animation is cleared first so that setting the panel to GONE
		// actually hides it.
		controlLay.clearAnimation();
		controlLay.setVisibility(View.GONE);
		btControl.setClickable(true);
		btControl.setImageResource(R.drawable.map_button);		
		// commit writes synchronously, so the flag is stored before loading begins and the
		// tutorial is not shown again.
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("mapa", true);
		editor.commit();
		loadlist();
		
	}

	private void initializeMap() {
		basesState = true;
		photosState = true;
		snorkelState = true;
		// getMap returns null when the map cannot be created; the activity then shows a message
		// and closes instead of configuring it.
		navalMap = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.navalMap)).getMap();

		// check if map is created successfully or not
		if (navalMap == null) {
			Toast.makeText(getApplicationContext(),
					"El dispositivo no cumple con los requerimientos minimos",
					Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		LatLng centerPoint = new LatLng(0.000001, 0.000001);
		navalMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, 4));				
		
		navalMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener(){

			@Override
			public void onInfoWindowClick(Marker marker) {
				// The title is the index string set in showCurrentPois. A non-numeric title is
				// logged and no detail opens, and the info window is hidden in both cases.
				int position = 0;
				System.out.println("id"+ marker.getTitle());
				try {
					position = Integer.parseInt(marker.getTitle());
					goDetail(position);
				} catch (NumberFormatException nfe) {
					System.out.println("Could not parse " + nfe);
				}
				marker.hideInfoWindow();
				
			}
			
		});
		
		navalMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			
			@Override
			public boolean onMarkerClick(Marker marker) {
				// Returning false lets the map run its default behaviour (move to the marker and
				// show its window). A second consecutive tap on the same marker hides the window,
				// consumes the event and clears markerLastClicked. Example: tap A shows it, tap A
				// again hides it, and a third tap on A shows it again.
				boolean handled = false;
		        if (markerLastClicked!=null && markerLastClicked.equals(marker)) {
		            // Handle the double-tap
		        	markerLastClicked = null;
		        	marker.hideInfoWindow();
		            handled = true;
		        } else {
		        	markerLastClicked = marker;
		        }
				return handled;
			}
		});
		
		// The placeholder is shown while loading and on failure. RGB_565 stores two bytes per
		// pixel instead of the four of ARGB_8888.
		options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.fondofoto)
			.showImageOnFail(R.drawable.fondofoto)
			.resetViewBeforeLoading(true) 
			.cacheInMemory(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true)
			.build();
		
		navalMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter(){

			@Override
			public View getInfoWindow(final Marker marker) {
				// A map info window is drawn as a static snapshot, so an image that arrives later
				// only appears if the window is rebuilt. The cache check runs before displayImage;
				// if the image was not cached, the completion callback asks getInfoContents to
				// hide and re-show the window. That calls this method again, which now finds the
				// image cached.
				View v = getLayoutInflater().inflate(R.layout.window_point, null);
				marker.getPosition();
				final ImageView ivImage = (ImageView)v.findViewById(R.id.poiImage);
				NavalMapActivity.this.marker = marker;
				String urlIma = getInfoUrlImage(marker.getTitle());
				final boolean cached = !MemoryCacheUtil.findCachedBitmapsForImageUri(urlIma, imageLoader.getMemoryCache()).isEmpty();
				imageLoader.displayImage(urlIma, ivImage, options, new SimpleImageLoadingListener(){
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {						
						super.onLoadingComplete(imageUri, view, loadedImage);
						// refresh the shown info window so the loaded image appears; once, as the refresh finds it cached
						if (!cached)
							getInfoContents(marker);
						
					}
	            });
				TextView tvTitle = (TextView)v.findViewById(R.id.poiTitle);
				tvTitle.setText(getInfoTitle(marker.getTitle()));
				TextView tvType = (TextView)v.findViewById(R.id.poiType);
				tvType.setText(getInfoType(marker.getTitle()));
				return v;
			}

			@Override
			public View getInfoContents(Marker marker) {
				if(NavalMapActivity.this.marker != null && NavalMapActivity.this.marker.isInfoWindowShown()){
					NavalMapActivity.this.marker.hideInfoWindow();
					NavalMapActivity.this.marker.showInfoWindow();
				}
				return null;
			}
			
		});
	}
	
	private String getUrlPois(){
		return "https://poi-service.example/api/pois";
	}
	
	private void loadlist() {		
		// The dialog stays up until the UI-thread callback dismisses it, or until onDestroy does.
		dialogProgress = ProgressDialog.show(this, "", "Cargando Puntos...");
		Thread netLine = new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					sleep(500);
					readerPois = new PoisMapInfoReader();
					infoPois = new ArrayList<PoisMap>();
					// The category lists are built on this background thread and only read
					// afterwards in the posted runnable.
					infoPois = readerPois.getInfo(getUrlPois());
					setFilteredArrayPois();
					NavalMapActivity.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// An empty result leaves the map blank and shows a connection hint
							// instead of markers.
							if (infoPois.size() > 0) {
								System.out.println("size" + infoPois.size());
								System.out.println(infoPois.get(0).getLatitud());
								showCurrentPois();

							} else {
								Toast.makeText(getApplicationContext(),
										"No se encontraron puntos. Por favor revise su conexión a internet",
										Toast.LENGTH_LONG).show();
							}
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
	
	 private void setFilteredArrayPois(){
		 // Types 1, 2 and 4 go to bases, photos and snorkel respectively; a point of any other
		 // type is kept in infoPois but never drawn.
		 basesPois = new ArrayList<PoisMap>();
		 photosPois = new ArrayList<PoisMap>();
		 snorkelPois = new ArrayList<PoisMap>();
		 for (PoisMap point : infoPois) {
			if (point.getType() == 1){
				basesPois.add(point);
			}else if(point.getType() == 2){
				photosPois.add(point);
			}else if(point.getType() == 4){
				snorkelPois.add(point);
			}
		}				
	 }
	 
	 private void showCurrentPois(){
		// All markers are removed and rebuilt from scratch, so filteredInfoPois and the marker
		// titles always match the current flags.
		navalMap.clear();
		// pos runs across the categories in the fixed order bases, photos, snorkel. Example: with
		// 2 bases, photos hidden and 1 snorkel point, the titles are "0" and "1" for the bases and
		// "2" for the snorkel point, matching filteredInfoPois.
		int pos = 0;		
		filteredInfoPois = new ArrayList<PoisMap>();
		markersPois = new ArrayList<Marker>();
		if(basesState) {
			for (PoisMap pointb : basesPois) {
				filteredInfoPois.add(pointb);
				MarkerOptions markerOptions = new MarkerOptions();		
				// Coordinates are stored as integer millionths of a degree; for example 4600000
				// becomes 4.6.
				markerOptions.position(new LatLng((pointb.getLatitud()) / 1000000.0, pointb.getLongitud() / 1000000.0));			
				markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pinbases));
				markerOptions.title(pos + "");								
				Marker mark = navalMap.addMarker(markerOptions);
				markersPois.add(mark);
				pos++;
			}	
		}
		
		if(photosState){
			for (PoisMap pointp : photosPois) {
				filteredInfoPois.add(pointp);
				MarkerOptions markerOptions = new MarkerOptions();		
				markerOptions.position(new LatLng((pointp.getLatitud()) / 1000000.0, pointp.getLongitud() / 1000000.0));			
				markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pinfotos));
				markerOptions.title(pos + "");								
				Marker mark = navalMap.addMarker(markerOptions);
				markersPois.add(mark);
				pos++;
			}
		}
		
		if(snorkelState){
			for (PoisMap points : snorkelPois) {
				filteredInfoPois.add(points);
				MarkerOptions markerOptions = new MarkerOptions();		
				markerOptions.position(new LatLng((points.getLatitud()) / 1000000.0, points.getLongitud() / 1000000.0));			
				markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pinradio));
				markerOptions.title(pos + "");								
				Marker mark = navalMap.addMarker(markerOptions);
				markersPois.add(mark);
				pos++;
			}
		}

	}
	 
	 /**
	  * The index is 1 for bases, 2 for photos and 3 for snorkel, which differs from the point type
	  * 4 used for snorkel. It is called after the flag flips; the "down" icon marks a hidden
	  * category, and both the real and the fake menu buttons are updated.
	  */
	 private void controlButtonsFilter(int index){
		System.out.println("index"+index+"b"+basesState+" s"+snorkelState+" p"+photosState);
		switch(index){
			case 1:
				if(!basesState){
					btBases.setImageResource(R.drawable.iconobasesdown);
					btFakeBases.setImageResource(R.drawable.iconobasesdown);
				}else{
					btBases.setImageResource(R.drawable.iconobases);
					btFakeBases.setImageResource(R.drawable.iconobases);
				}
				break;
			case 2:
				if(!photosState){
					btPhotos.setImageResource(R.drawable.iconofotodown);
					btFakePhotos.setImageResource(R.drawable.iconofotodown);
				}else{
					btPhotos.setImageResource(R.drawable.iconofoto);
					btFakePhotos.setImageResource(R.drawable.iconofoto);
				}
				break;
			case 3:
				if(!snorkelState){
					btSnorkel.setImageResource(R.drawable.iconoradiodown);
					btFakeSnorkel.setImageResource(R.drawable.iconoradiodown);
				}else{
					btSnorkel.setImageResource(R.drawable.iconoradio);
					btFakeSnorkel.setImageResource(R.drawable.iconoradio);
				}
				break;
		}
	 }
	
	private String getInfoTitle(String index){
		String title="";
		try{
			int position = Integer.parseInt(index);
			// A non-numeric index logs the error and returns an empty title.
			title = filteredInfoPois.get(position).getPublication().getTitle(); 
		}catch(NumberFormatException nfe) {
			System.out.println("Could not parse " + nfe);
		}
		return title;
	}
	
	private String getInfoType(String index){
		int type;
		String descType = "";
		try{
			int position = Integer.parseInt(index);
			type = filteredInfoPois.get(position).getType();
			// Maps the point type to its Spanish label; any type other than 1, 2 or 4 yields "No
			// determinado".
			switch(type){
			case 1:
				descType = "Base Naval";
				break;
			case 2:
				descType = "Fotos";
				break;
			case 4:
				descType = "Radio";
				break;
			default: 
				descType = "No determinado";
			}
		}catch(NumberFormatException nfe) {
			System.out.println("Could not parse " + nfe);
		}
		return descType;
	}
	
	private String getInfoLocation(String index){
		String title="";
		try{
			int position = Integer.parseInt(index);
			// Performs the same lookup as getInfoTitle and returns the publication title.
			title = filteredInfoPois.get(position).getPublication().getTitle(); 
		}catch(NumberFormatException nfe) {
			System.out.println("Could not parse " + nfe);
		}
		return title;
	}
	
	private String getInfoUrlImage(String index){
		String urlImage="";
		ArrayList<Attachments> arrayAtt = new ArrayList<Attachments>();
		try{
			int position = Integer.parseInt(index);
			// The URL is the uploads base path, then the publication's attachment path, then "/",
			// then the URL of the first attachment of type 1. Example: path "abc" with attachments
			// of types 2 and 1, where the type-1 URL is "x.jpg", gives ".../abc/x.jpg". With no
			// type-1 attachment the result ends in "/".
			urlImage = "https://poi-service.example/uploads/attachments/"+filteredInfoPois.get(position).getPublication().getAttPath()+"/"; 
			arrayAtt = filteredInfoPois.get(position).getPublication().getInfoAtt();
			if(arrayAtt != null){
				for (Attachments row : arrayAtt) {
					if(row.getType() == 1){
						urlImage+=row.getUrl();
						break;
					}
				}
			}
		}catch(NumberFormatException nfe) {
			System.out.println("Could not parse " + nfe);
		}
		return urlImage;
	}

	
	private void goDetail(int pos) {
		Intent goDetail = new Intent(NavalMapActivity.this, DetailNewsActivity.class);
		// pos must be a valid index into filteredInfoPois; only type-4 points get the extra
		// "radio" flag.
		goDetail.putExtra("infoNews", filteredInfoPois.get(pos).getPublication());
		goDetail.putExtra("tBody", "normal");
		if(filteredInfoPois.get(pos).getType() == 4){
			goDetail.putExtra("radio", "available");
		}
		startActivity(goDetail);		
	}

	private void showControlLay() {
		// The control button is disabled while the 500 ms fade-in runs, and the container gets the
		// blur colour.
		btControl.setImageResource(R.drawable.botoncentrodown);
		controlLay.setVisibility(View.VISIBLE);	
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.fadein);
		anim.setDuration(500);
		anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
    				btControl.setClickable(false);
    				containerLay.setBackgroundColor(getResources().getColor(R.color.blury));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
    				btControl.setClickable(true);
            }

		});
		controlLay.startAnimation(anim);	
		// Registering the listener also makes the frame clickable; the end of animOut makes it
		// unclickable again. onClick has no case for this frame, so its taps do nothing else.
		genControlLay.setOnClickListener(this);
	}

	private void hideControlLay() {
		btControl.setImageResource(R.drawable.botoncentronormal);		
		// animOut's end listener is what hides the panel and restores the background and button.
		controlLay.startAnimation(animOut);
	}

	

	private void setAnimations() {
		// The shared-interpolator set wraps a 250 ms fade-out that is built once and reused on
		// every close.
		animOut = new AnimationSet(true);
		Animation layoutOut = AnimationUtils.loadAnimation(this, R.anim.fadeout);
		layoutOut.setDuration(250);
		animOut.addAnimation(layoutOut);
		animOut.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
				btControl.setClickable(false);
			}


			public void onAnimationRepeat(Animation animation) {
			}


			public void onAnimationEnd(Animation animation) {
				controlLay.setVisibility(View.GONE);	
				containerLay.setBackgroundColor(getResources().getColor(R.color.transparent));
				btControl.setClickable(true);	
				genControlLay.setClickable(false);
			}
		});
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btSkipTuto:
			afterTuto();			
			break;
		case R.id.btSnorkel:
			System.out.println("Snorkel");
			// The filter buttons change only the flag and the icon; markers are redrawn from the
			// flags when the panel is closed through btMapControl.
			snorkelState = snorkelState ? false : true;
			controlButtonsFilter(3);
			break;
		case R.id.btBases:
			System.out.println("Bases");
			basesState = basesState ? false : true;			
			controlButtonsFilter(1);
			break;
		case R.id.btPhotos:
			System.out.println("Photos");
			photosState = photosState ? false : true;
			controlButtonsFilter(2);
			break;
		case R.id.btMapControl:
			if (!stateControl) {
				showControlLay();
				stateControl = true;
				System.out.println("1");
			} else {
				hideControlLay();
				// Closing the panel applies any filter changes by rebuilding the markers.
				showCurrentPois();
				stateControl = false;
				System.out.println("2");
			}
			break;
		case R.id.btBack:
			finish();
			break;			
		}
	}
	
	public void initImageLoader(Context context) {
		// One loader thread with LIFO order means the most recently requested image is loaded
		// first. Disk-cached images are limited to 480×800 JPEG at quality 75, and their file
		// names are MD5 hashes of the URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.threadPoolSize(1)
		.denyCacheImageMultipleSizesInMemory()
		.discCacheExtraOptions(480, 800, Bitmap.CompressFormat.JPEG, 75, null)
		.discCacheFileNameGenerator(new Md5FileNameGenerator())
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.build();
		ImageLoader.getInstance().init(config);
	}

	protected boolean getChildStaticTransformation(View child, Transformation t) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			child.invalidate();
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed here in case the activity is destroyed while points are still
		// loading.
		if (dialogProgress != null) dialogProgress.dismiss();
		super.onDestroy();
	}
}
