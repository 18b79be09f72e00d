/*
 * Sets up the main menu: a ViewPager fed by PagerAdapterMenu, which also listens for page changes,
 * plus animated background and wheel images. Reflection swaps the pager's scroller for one that
 * slows page scrolling. A tutorial overlay appears until the user skips it, and that choice is
 * saved in the "tutorial" preferences. A background thread downloads a list of dates and schedules
 * one alarm for each through AlarmManager.
 */
package com.torronia.armadacolombiat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.torronia.armadacolombia.entitiest.Dates;
import com.torronia.armadacolombia.imagest.ImageLoader;
import com.torronia.armadacolombia.menut.ImageAnim;
import com.torronia.armadacolombia.menut.PagerAdapterMenu;
import com.torronia.armadacolombia.readerst.DatesInfoReader;
import com.torronia.armadacolombia.utilt.AnniversaryAlarm;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Clase que administra el menu principal es la clase donde se define los tabs de debajo de la aplicación
 * en conjunto con la clase {@link PagerAdapterMenu},
 * donde es importante decir que esta clase hereda de {@link FragmentActivity},
 * A su vez el tutorial del menú se encuentra en esta clase
 *
 *
 */
public class MenuActivity extends FragmentActivity implements OnClickListener {

	/**
	 * El {@link ViewPager} que muestra las opciones del menu con el {@link PagerAdapterMenu}
	 */
	public ViewPager pager;
	/**
	 * La instancia al adaptador del {@link ViewPager}
	 */
	public PagerAdapterMenu adapter;

	/**
	 * El titulo del menu y el de la opción seleccionada respectivamente
	 */
	public TextView tituloMenu, tituloOpcion;

	/**
	 * Las imagenes de fondo y del timon respectivamente que se anmiman con el cambio del valor 
	 * del {@link ViewPager}
	 */
	public ImageAnim  fondoIma,timonIma;
	
	/**
	 * La lista de las opciones para mostrar en el {@link ViewPager}
	 * cada cadena es añadida a una pestaña
	 */
	private String[] menuOptions;
	
	
	private Resources res;
	
	private Typeface font,fontHair;
	
	/**
	 * 
	 * {@link SharedPreferences} como herramienta para verificar si se ha realizado el tutorial
	 * 
	 */
	private SharedPreferences settings;
	
	/**
	 * Los botones para el tutorial
	 * 
	 */
	private Button btSkipTuto;

	private ImageButton realBt;
	
	/**
	 * Las capas para poder cargar los tutoriales
	 * 
	 */
	private LinearLayout menuTutoLay;
	/**
	 * Las imagenes se usan como referencia al tutorial, como se explica gráficamente
	 * 
	 */
	private ImageView flechaIma,fingerIma;
	/**
	 * El texto tambien es parte de las instrucciones para los tutoriales
	 * 
	 */
	private TextView txMenututo;
	
	/**
	 * These are written by the loadlist worker thread and then read by setAlarms on that same
	 * thread.
	 */
	private DatesInfoReader readerDate;
	private ArrayList<Dates> infoDates;
	private ImageLoader imageLoader;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		imageLoader = new ImageLoader(getApplicationContext());
		// Empties the image loader's cache every time the menu is created.
		imageLoader.clearCache();
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		System.out.println("ancho" + metrics.widthPixels + "alto" + metrics.heightPixels);
		font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
		fontHair = Typeface.createFromAsset(getAssets(), "fonts/Lato-Hairline.ttf");
		res = getApplicationContext().getResources();
		menuOptions = res.getStringArray(R.array.listMenu);
		pager = (ViewPager) findViewById(R.id.viewPagerMenu);
		tituloOpcion = (TextView) findViewById(R.id.tituloOpMenu);
		tituloMenu = (TextView) findViewById(R.id.tituloMenu);
		timonIma = (ImageAnim) findViewById(R.id.timonIma);
		fondoIma = (ImageAnim) findViewById(R.id.imaFondoMenu);
		timonIma.setDrawable(getApplication().getResources().getDrawable(R.drawable.timon));
		fondoIma.setDrawable(getApplication().getResources().getDrawable(R.drawable.fondo_menu));
		tituloMenu.setTypeface(font);
		tituloOpcion.setTypeface(font);
		tituloOpcion.setText(menuOptions[0]);
		//creo el espacio para el timon
		BitmapFactory.Options dimensions = new BitmapFactory.Options();
	    dimensions.inJustDecodeBounds = true;
	    BitmapFactory.decodeResource(getResources(), R.drawable.timon,dimensions);
	    int height = dimensions.outHeight;
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		System.out.println("altura"+timonIma.getHeight());
		// A negative bottom margin of height/2.3 pushes about 43% of the wheel below the bottom
		// edge, for example a margin of -200 for a height of 460.
		lp.setMargins(0, 0, 0, (int)(-height/2.3f));
		timonIma.setLayoutParams(lp);

		// Replaces the private mScroller field of ViewPager with FixedSpeedScroller. Any
		// exception, such as the field not existing, is swallowed and leaves the default scroll
		// speed.
		try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(
                    getApplicationContext());
            mScroller.set(pager, scroller);
        } catch (Exception e) {
        }

		adapter = new PagerAdapterMenu(this, getSupportFragmentManager());
		pager.setAdapter(adapter);
		// The adapter doubles as the page change listener, so it is told of every page switch.
		pager.setOnPageChangeListener(adapter);
		pager.setCurrentItem(ApplicationHelper.FIRST_PAGE);
		pager.setOffscreenPageLimit(ApplicationHelper.PAGES);
		// A negative page margin makes neighbouring pages overlap the current one: on a 1080 px
		// wide screen the margin is -720 px.
		pager.setPageMargin((int)-(metrics.widthPixels/1.5));
		settings = getSharedPreferences("tutorial", Context.MODE_PRIVATE);
		// The tutorial shows while the "menu" flag is absent or false; afterTuto sets it to true.
		boolean status = settings.getBoolean("menu", false);
		if(!status) {
			tutorial();
		}
		
		// The dates download starts whether or not the tutorial is showing.
		loadlist();
		
	}

	/**
	 * Wires the overlay and the skip button to onClick, shows the overlay and the finger, and
	 * slides the finger horizontally. It also sets a mirrored and rotated arrow image and spins
	 * the wheel. The positions rely on measured sizes from the default display metrics.
	 */
	private void tutorial() {
		menuTutoLay = (LinearLayout) findViewById(R.id.menuTutoLay);
		menuTutoLay.setOnClickListener(this);
		fingerIma = (ImageView) findViewById(R.id.fingerIma);
		flechaIma = (ImageView) findViewById(R.id.flechaTutoIma);
		btSkipTuto = (Button) findViewById(R.id.btSkipTuto);
		btSkipTuto.setOnClickListener(this);
		txMenututo = (TextView) findViewById(R.id.txMenuTuto);
		txMenututo.setTypeface(font);
		menuTutoLay.setVisibility(LinearLayout.VISIBLE);
		fingerIma.setVisibility(ImageView.VISIBLE);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int statusBarOffset = dm.heightPixels - menuTutoLay.getMeasuredHeight();
	    
		int[] originalPos = new int[2];
	    fingerIma.getLocationOnScreen(originalPos);

	    int xDest = dm.widthPixels/2;
	    xDest -= (fingerIma.getMeasuredWidth()/2);
	    int i = (dm.heightPixels/2) - fingerIma.getMeasuredHeight()/2 - statusBarOffset;
	    // The deltas are relative to the view, starting at its screen x and ending at -xDest. For
	    // a 1080 px screen and a 100 px finger, xDest is 540 - 50 = 490. A repeat count of 5 plays
	    // the animation six times. fillAfter holds the finger at its end until afterTuto clears
	    // it.
	    TranslateAnimation anim = new TranslateAnimation(originalPos[0], -xDest, 0, 0);
	    anim.setDuration(1000);
	    anim.setStartOffset(500);
	    anim.setRepeatCount(5);
	    anim.setFillAfter(true);
	    fingerIma.startAnimation(anim);
	    
	    Matrix matrix = new Matrix();
	    matrix.postRotate(225);
	    // preScale applies before postRotate, so the arrow is first mirrored horizontally and then
	    // turned 225 degrees.
	    matrix.preScale(-1, 1);

	    Bitmap original = BitmapFactory.decodeResource(getResources(), R.drawable.flechatuto);

	    Bitmap rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
	    System.out.println(timonIma.getWidth()+"px");
	    flechaIma.setImageBitmap(rotatedBitmap);
	    
	    
	    // Turns the wheel one full turn counter-clockwise around a pivot at half the drawable's
	    // intrinsic size, measured in pixels from the view's top-left corner. It plays six times.
	    RotateAnimation animTimon = new RotateAnimation(0, -360, timonIma.getDrawable().getIntrinsicWidth()/2, timonIma.getDrawable().getIntrinsicHeight()/2);
	    animTimon.setDuration(1000);
	    animTimon.setStartOffset(500);
	    animTimon.setRepeatCount(5);
	    timonIma.startAnimation(animTimon);
	    
		
	}

	/**
	 * Removes the overlay, stops the finger and wheel animations, and saves "menu" as true with a
	 * synchronous commit. This keeps the tutorial from showing on the next onCreate.
	 */
	private void afterTuto() {
		menuTutoLay.setVisibility(LinearLayout.GONE);
		fingerIma.clearAnimation();
		fingerIma.setVisibility(ImageView.GONE);
		timonIma.clearAnimation();
		Editor editor = settings.edit();
		editor.putBoolean("menu", true);
		editor.commit();
	}

	@Override
	public void onClick(View v) {
		// Only the skip button has a case, so taps on the overlay itself fall through and do
		// nothing.
		switch (v.getId()) {

		case R.id.btSkipTuto:
			afterTuto();
			break;

		}
	}
	
	/**
	 * The endpoint that loadlist passes to DatesInfoReader.getInfo.
	 */
	private String getUrlDates() {
		return "https://dates-server.example/api/dates";
	}

	/**
	 * Fetches on a new thread after a 500 ms pause, then schedules alarms on that same worker
	 * thread. Only the InterruptedException from sleep is caught; any other exception ends the
	 * thread.
	 */
	private void loadlist() {
		Thread netLine = new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					sleep(500);

					readerDate = new DatesInfoReader();
					infoDates = new ArrayList<Dates>();
					infoDates = readerDate.getInfo(getUrlDates());
					setAlarms();
					
					runOnUiThread(new Runnable() {
						public void run() {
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
	 * Schedules each entry for its next yearly recurrence. The stored date is moved to the current
	 * year, and if that moment has already passed it is moved to the following year. setYear and
	 * getYear both count years from 1900, so they match.
	 */
	private void setAlarms() {
		for(Dates date : infoDates) {
			AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// The formatter is used only to print the computed alarm time.
			SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
			formatter.setLenient(false);
			Date currentTime = new Date();

			Date alarmDate = date.getDate();
			alarmDate.setYear(new Date().getYear());
			long curMillis = alarmDate.getTime();
			if(curMillis<System.currentTimeMillis()) {
				alarmDate.setYear(new Date().getYear()+1);
				curMillis = alarmDate.getTime();
			}
	        String curTime = formatter.format(curMillis);
	        System.out.println("date: "+curTime);
	        System.out.println("milis: "+curMillis);
			Intent intent = new Intent(this, AnniversaryAlarm.class);
			Bundle info = new Bundle();
			info.putString("title", date.getPublication().getTitle());
			info.putInt("id", date.getId());
			intent.putExtras(info);
			// Using the entry id as the request code gives each id its own PendingIntent. For a
			// repeated id, FLAG_UPDATE_CURRENT refreshes the title and id extras, and set replaces
			// the earlier alarm. RTC_WAKEUP wakes the device at that wall-clock time to deliver
			// the AnniversaryAlarm broadcast.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(this, date.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			am.set(AlarmManager.RTC_WAKEUP, curMillis, pendingIntent);
		}
	}

	/**
	 * 
	 * La clase que me permite alargar la 
	 * duración del desplazamiento del {@link Scroller}
	 *
	 */
	
	class FixedSpeedScroller extends Scroller {

		private int mDuration = 1000;

		public FixedSpeedScroller(Context context) {
			super(context);
		}

		public FixedSpeedScroller(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy,
				int duration) {
			// Scroll four times slower than requested
			System.out.println("dx"+dx+" dy"+dy+"dur"+duration);
			// Multiplies each requested scroll duration by four, so a 250 ms page settle becomes
			// 1000 ms.
			super.startScroll(startX, startY, dx, dy, 4*duration);
		}

		
		
	}
}
