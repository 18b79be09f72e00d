/*
 * Runs the emergency report screen: it tracks the device position, collects a phone number, lets
 * the user pick one of four emergency types and posts the report to a remote service on a
 * background thread. Location comes from the network provider's last known fix or, failing that,
 * from live GPS updates that are registered on resume and removed on pause. Pressing SOS checks
 * that a fix exists and that a phone number is stored or entered before showing the options panel;
 * the fourth type first opens an attachment panel where a camera or gallery image can be chosen.
 * Send results return to the UI thread through the shared status field, and a successful send
 * stores the phone number in preferences. A weather button and a tips button fetch or load text
 * and open it in DetailNewsActivity.
 */
package com.torronia.armadacolombiat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torronia.armadacolombia.JSONt.JSONReader;
import com.torronia.armadacolombia.JSONt.JSONSender;
import com.torronia.armadacolombia.entitiest.Attachments;
import com.torronia.armadacolombia.entitiest.News;
import com.torronia.armadacolombia.utilt.ImageManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SOSActivity extends Activity implements View.OnClickListener{

	private ImageButton btBack, btSOS, btTips,btPhotoAttach,btBackAttach,btClima;
	private TextView title,txEmergency,txLocation;
	private Typeface font,fontLight, fontRegular;
	private LinearLayout topSOS,naufragioLay,derivaLay, ilicitasLay,contaminacionLay,telSosLay,attachSosLay;
	private EditText etxTelSos;
	
	private Button btOkTel,btNoTel,btSendAttach;
	/**
	 * Result of the last send: reset to "0" before each request and replaced by the server's "id"
	 * only when the reply parses, so "0" means failure to the UI thread that reads it after the
	 * worker finishes.
	 */
	private String status="";
	private String towers;
	private DecimalFormat decformat;
	
	/**
	 * Emergency code sent to the server: 1, 2 and 3 come from the three direct options, 4 from the
	 * attachment panel's send button.
	 */
	private int emergencyType=0;
	/**
	 * Current coordinates, written from the last known fix or from the GPS listener on the main
	 * thread; the pair 1,1 is the no-fix marker that showTelLay tests.
	 */
	private double myLat,myLon;
	
	/**
	 * True while the options panel is open, so the back key closes the panel instead of the
	 * screen.
	 */
	private boolean stateTop=false;
	private boolean stateAttach=false;
	
	/**
	 * cellphone is the number read from preferences (empty when none is stored); cellPhoneOk is
	 * the number actually sent, taken from preferences or from the input field.
	 */
	private String cellphone,cellPhoneOk;
	private SharedPreferences settings;
	/**
	 * Shared by the send and weather flows; onDestroy dismisses whichever is still showing.
	 */
	private ProgressDialog dialogProgress;
	
	/**
	 * Absolute path of the image to upload; empty means no attachment, and it is cleared after a
	 * successful send or a cancelled capture.
	 */
	private String pathPhoto="";
	
	private int uploadFileType=1;
	
	/**
	 * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
	 */
	private static final int SELECT_IMAGE_FILE = 300;
    private static final int CODE_CAMERA=100;
    
    private Dialog attachOptions;
    private LocationManager locManager;
    /**
     * Listener from the most recent GPS registration, kept so it can be removed on pause or before
     * a new one is registered.
     */
    private LocationListener mlisten;
    private JSONReader jsonReader;
    
    private JSONSender jsonSender;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private ImageView previewAttach;
	
	/**
	 * Views must be bound before getCurrentLocation, because a last known fix is written straight
	 * into txLocation.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sos);
		connectViews();
		getCurrentLocation();
		
	}

	/**
	 * Looks up every view, applies the fonts and routes clicks to onClick, except the attachment
	 * close button, which has its own listener that only hides the attachment panel.
	 */
	private void connectViews() {
		font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
		fontLight = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
		fontRegular = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
		
		btBack=(ImageButton) findViewById(R.id.btBack);
		btBack.setOnClickListener(this);
		
		btSOS=(ImageButton) findViewById(R.id.btSos);
		btSOS.setOnClickListener(this);
		
		btTips=(ImageButton) findViewById(R.id.btTips);
		btTips.setOnClickListener(this);
		
		title=(TextView) findViewById(R.id.txTitle);
		title.setTypeface(fontLight);
		title.setText("S.O.S.");
		
		txEmergency=(TextView) findViewById(R.id.txEmergency);
		txEmergency.setTypeface(font);
		
		txLocation=(TextView) findViewById(R.id.txLocationSos);
		txLocation.setTypeface(font);
		
		// Up to four decimals with no trailing zeros, so 4.60971234 is shown as "4.6097" and 10.5
		// as "10.5".
		decformat = new DecimalFormat("#.####");
		
		topSOS=(LinearLayout) findViewById(R.id.sosTopLay);
		naufragioLay=(LinearLayout) findViewById(R.id.naufragioLay);
		naufragioLay.setOnClickListener(this);
		
		derivaLay=(LinearLayout) findViewById(R.id.derivaLay);
		derivaLay.setOnClickListener(this);
		
		ilicitasLay=(LinearLayout) findViewById(R.id.ilicitasLay);
		ilicitasLay.setOnClickListener(this);
		
		contaminacionLay=(LinearLayout) findViewById(R.id.contaminacionLay);
		contaminacionLay.setOnClickListener(this);
		
		telSosLay=(LinearLayout) findViewById(R.id.telSosLay);
		telSosLay.setOnClickListener(this);
		
		etxTelSos=(EditText) findViewById(R.id.etxTelSos);
		
		btOkTel=(Button) findViewById(R.id.btOkTel);
		btOkTel.setOnClickListener(this);
		
		btNoTel=(Button) findViewById(R.id.btNoTel);
		btNoTel.setOnClickListener(this);
		
		attachSosLay=(LinearLayout) findViewById(R.id.attachSosLay);
		attachSosLay.setOnClickListener(this);
		
		// Searched inside the attachment panel so the close button found is the one in that panel.
		btBackAttach=(ImageButton) attachSosLay.findViewById(R.id.btClose);
		btBackAttach.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				attachSosLay.setVisibility(View.GONE);
				
			}
		});
		
		btPhotoAttach=(ImageButton) findViewById(R.id.btAttachPhoto);
		btPhotoAttach.setOnClickListener(this);
		
		btSendAttach=(Button) findViewById(R.id.btSendAttach);
		btSendAttach.setOnClickListener(this);
		
		previewAttach = (ImageView) findViewById(R.id.ivPreviewAttachSos);
		
		// Built once here and reused each time the attach button is pressed.
		attachOptions = createAttachDialog();
		
		btClima=(ImageButton) findViewById(R.id.btClima);
		btClima.setOnClickListener(this);
		
	}
	
	private String getUrlSOS()
	{
		return "https://sos-service.example/api/sos";
	} 
	
	/**
	 * Resets the coordinates to the no-fix marker, then either takes the network provider's cached
	 * fix at once or registers for GPS updates and waits for the first one.
	 */
	private void getCurrentLocation() 
	{
		//OBTENER UBICACION PARA COORDENADAS
		//1,1 indica que aun no hay ubicacion
		myLat=1;
		myLon=1;
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		String locationProvider = LocationManager.NETWORK_PROVIDER;
		
		// Only the network provider's cache is checked; a null result means no cached position,
		// and the GPS path below takes over.
		Location lastKnownLocation = locationManager.getLastKnownLocation(locationProvider);
		if(lastKnownLocation!=null)
		{
		    myLat = lastKnownLocation.getLatitude();
		    myLon = lastKnownLocation.getLongitude();
		    txLocation.setText("Latitud: "+decformat.format(myLat)+"  -  Longitud: "+decformat.format(myLon));
		}
		else
		{
			// one listener at a time, the one of the last resume
			if(mlisten!=null)
			{
				locationManager.removeUpdates(mlisten);
			}
			// Only onLocationChanged does anything: each fix overwrites the coordinates and
			// refreshes the label, which also clears the 1,1 marker.
			mlisten =new LocationListener() {
				
				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {
					
				}
				
				@Override
				public void onProviderEnabled(String provider) {
					
				}
				
				@Override
				public void onProviderDisabled(String provider) {
					
				}
				
				@Override
				public void onLocationChanged(Location location) {
					
					myLat = location.getLatitude();
				    myLon = location.getLongitude();
				    txLocation.setText("Latitud: "+decformat.format(myLat)+"  -  Longitud: "+decformat.format(myLon));
				    Log.d("ubicacion changed gps", " lat"+myLat + " lon"+myLon);
				}
			};
			
			
			// Minimum time 0 and minimum distance 0 mean every GPS fix is delivered, for as long
			// as the listener stays registered.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mlisten);
			
			
			Toast.makeText(getBaseContext(), "No se encontr\u00f3 proveedor de ubicaci\u00f3n. Para tener una mejor experiencia active el GPS de su dispositivo.", Toast.LENGTH_LONG).show();
		}
		
		
		
	}

	/**
	 * Called after onCreate as well, so at launch the location lookup runs twice; the second pass
	 * replaces any listener from the first.
	 */
	@Override
	protected void onResume() 
	{
		super.onResume();
		getCurrentLocation();
	}
	
	/**
	 * Removing the listener here stops GPS updates while the screen is not visible; onResume
	 * registers a new one.
	 */
	@Override
	protected void onPause() 
	{
		super.onPause();
		if(mlisten!=null)
		{
			((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(mlisten);
		}
	}
	
	/**
	 * First step after SOS: without a fix it only shows a toast; with a fix it skips the phone
	 * prompt when preferences already hold a number, for example a stored number goes straight to
	 * showTopLay.
	 */
	private void showTelLay() 
	{
		
		if(myLat==1&&myLon==1)
		{
			Toast.makeText(getBaseContext(), "Por favor active el GPS de su dispositivo, para enviar el mensaje de emergencia.", Toast.LENGTH_LONG).show();
		}
		else
		{
			// Kept in a field because sendSOSMessage later writes the entered number through the
			// same preferences object.
			settings = getSharedPreferences("general", Context.MODE_PRIVATE);
			cellphone=settings.getString("cellphone", "");
			if(!cellphone.equals(""))//revisa si ya tiene numero de telefono para no mostrar dialog de tel
			{
				showTopLay();
			}
			else
			{
				telSosLay.setVisibility(View.VISIBLE);
			}
		}
		
	}
	
	/**
	 * Accepts any non-empty text as the number; the value is not saved here but read from the
	 * field in sendInfoSOS and stored only after a successful send.
	 */
	private void manageTel()
	{
		if(etxTelSos.getText().toString().equals(""))
		{
			Toast.makeText(getBaseContext(), "Por favor ingrese su n\u00famero telefonico", Toast.LENGTH_LONG).show();
		}
		else
		{
			// The keyboard is hidden before showing the options panel so it does not cover it.
			telSosLay.setVisibility(View.INVISIBLE);
			InputMethodManager inputMethodManager = (InputMethodManager)  getSystemService(Activity.INPUT_METHOD_SERVICE);
	        inputMethodManager.hideSoftInputFromWindow(etxTelSos.getWindowToken(), 0);
	        showTopLay();
		}
	}
	
	/**
	 * Closes the phone prompt without opening the options panel, so no report can be started
	 * without a number.
	 */
	private void denyTel() 
	{
		Toast.makeText(getBaseContext(), "N\u00famero telef\u00f3nico necesario para reportar una alerta", Toast.LENGTH_LONG).show();
		telSosLay.setVisibility(View.GONE);
		
		InputMethodManager inputMethodManager = (InputMethodManager)  getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(etxTelSos.getWindowToken(), 0);
		
	}

	/**
	 * Sets the flag that onBackPressed checks.
	 */
	private void showTopLay() 
	{
		System.out.println("SOS");
		topSOS.setVisibility(View.VISIBLE);
		stateTop=true;
	}
	
	/**
	 * Routes every button and panel click; the three direct emergency options send at once, while
	 * the pollution option opens the attachment panel and sends only when its send button is
	 * pressed.
	 */
	@Override
	public void onClick(View v) 
	{

		switch (v.getId()) 
		{
		case R.id.btAttachPhoto:
			System.out.println("attach");
			
			attachOptions.show();//mostrar prompt para selecci\u00f3n de tipo de imagen 
			
			break;
		case R.id.btSos: //boton sos para mostrar caja en la parte superior con las opciones posibles
			
			showTelLay();
	        
			break;
		case R.id.btTips:
			
			System.out.println("tips");
			goTipsPrevention();
			
			break;
			
		case R.id.btClima: 
			
			System.out.println("clima");
			loadInfoWeather();
			
			break;
		
		case R.id.naufragioLay:
			
			System.out.println("naufragio");
			activateEmergency(1);
			
			
			break;	
			
			
		case R.id.derivaLay:
			
			System.out.println("deriva");
			activateEmergency(2);
			
			break;	
			
		case R.id.ilicitasLay:
			
			System.out.println("ilicitas");
			activateEmergency(3);
			
			break;
			
		case R.id.contaminacionLay:
			
			// Opens the attachment panel; the report is sent later from btSendAttach with code 4.
			System.out.println("contaminacion");
			showAttachLay();
			
			break;
			
		case R.id.btOkTel:
			
			manageTel();
	        
			break;
			
		case R.id.btNoTel:
			
			denyTel();
			
			
	        
			break;
			
			
		// Sends with code 4 whether or not an image was chosen; pathPhoto stays empty when none
		// was.
		case R.id.btSendAttach:
			
			System.out.println("attach");
			activateEmergency(4);
			
			break;	
			
		case R.id.btBack:
			
			finish();
				
			break;
		
		default:
			break;
		}

	}

	/**
	 * Shows a blocking progress dialog, runs sendInfoSOS on a new thread, then returns to the UI
	 * thread to report the result, dismiss the dialog and, on success, hide both panels and clear
	 * the attachment.
	 */
	private void sendSOSMessage() 
	{
		dialogProgress = ProgressDialog.show(SOSActivity.this, "", "Enviando Mensaje de Emergencia...");//Mostrar dialog de carga
		
		Thread netLine= new Thread()
		{
			@Override
			public void run() 
			{
				super.run();
				try
				{
					// Pauses for half a second on the worker thread before the network call.
					sleep(500);
					
					sendInfoSOS();
					
					runOnUiThread(new Runnable()
					{
						@Override
						public void run() 
						{
				        	// Compares against the "0" set at the start of sendInfoSOS, which is
				        	// kept when the reply is missing, unparsable or has no "id".
				        	if(status.equals("0"))
				        	{
				        		Toast.makeText(getApplicationContext(), "Mensaje no enviado. Por favor revise su conexi\u00f3n a internet", Toast.LENGTH_LONG).show();
				        		dialogProgress.dismiss();
				        	}
				        	else
				        	{
				        		Toast.makeText(getApplicationContext(), "Mensaje enviado", Toast.LENGTH_LONG).show();
				        		
				        		if(cellphone.equals(""))//si no tenia numero en preferencias, guardarlo
								{
				        			// Uses the preferences object loaded in showTelLay, so the
				        			// number typed in the prompt is stored and the prompt is
				        			// skipped next time.
				        			SharedPreferences.Editor editor = settings.edit();
				        			editor.putString("cellphone", cellPhoneOk);
				        			editor.commit();
								}
				        		
				        		dialogProgress.dismiss();
				        		topSOS.setVisibility(View.GONE);
				        		attachSosLay.setVisibility(View.GONE);
				        		// Clearing the path keeps the next report from reusing this image.
				        		pathPhoto="";
				        	}
						}
					});
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		};
		
		netLine.start();
	}
	
	/**
	 * Runs on the worker thread: builds the report fields, posts them with JSONSender and leaves
	 * the outcome in status.
	 */
	private void sendInfoSOS()
	{
		jsonSender= new JSONSender();
		// Set before the request so any failure below leaves the failure value.
		status="0";
		String idDevice="00000000";
		String telNumber="00000000";
		
		// Falls back to the placeholder id when the platform returns no ANDROID_ID.
		String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidID != null) {
            idDevice=androidID;
        }
        
        if(!cellphone.equals("")) //si ya tiene celular
        {
        	cellPhoneOk=cellphone;// NUMERO DE TELEFONO
        }
        else
        {
        	cellPhoneOk =etxTelSos.getText().toString();// NUMERO DE TELEFONO
        }
		
		String type=String.valueOf(emergencyType);//tipo de emergencia
		
		String lat=String.valueOf(myLat);
		String lng=String.valueOf(myLon);

		System.out.println("pathPjotoSOS: "+pathPhoto);
		// Coordinates go as String.valueOf of the doubles at full precision, not the four-decimal
		// label text; an empty pathPhoto is passed when there is no attachment.
		String res=jsonSender.sosInfoSender(getUrlSOS(), type, idDevice, cellPhoneOk, lat, lng, pathPhoto, 1);
		
		Log.i("answerPostSOS", "");
		System.out.println("numero telefoico"+telNumber);
		
		JSONObject job;
		try 
		{
			job = new JSONObject(res);
			// getString throws JSONException when "id" is absent, and the catch below then leaves
			// status at "0".
			status=job.getString("id");
			
		} catch (JSONException e) 
		{
			e.printStackTrace();
		}
	
	}

	/**
	 * The panel is hidden before sending so the options cannot be pressed again while the dialog
	 * is up.
	 */
	private void activateEmergency(int type) 
	{
		
		emergencyType=type;//guardar tipo de emergencia
		
		topSOS.setVisibility(View.GONE);
		
		sendSOSMessage();
		
	}

	
	
	/**
	 * With the options panel open, back closes only the panel and clears the flag; otherwise it
	 * closes the screen.
	 */
	@Override
	public void onBackPressed() {
		
		System.out.println("top"+stateTop);
		
		if(stateTop)
		{
			stateTop=false;
			if (topSOS!=null) 
			{
				topSOS.setVisibility(View.GONE);
			}
		}	
		else
		{
			finish();
		}
			
	}
	
	private void smsMessage() 
	{
	   
		String tipoEmer="";
		if (emergencyType==1) 
		{
			tipoEmer="Naufragio";
		} 
		if(emergencyType==2)
		{
			tipoEmer="A la deriva";
		}
		if (emergencyType==3) 
		{
			tipoEmer="Actividades Ilicitas";
		}
		if(emergencyType==4)
		{
			tipoEmer="Contaminaci\u00f3n Marina";
		}

		String body="Se ha enviado una nueva solicitud SOS, el tipo de emergencia es "+tipoEmer+"las coordenadas son: "+myLat+" - "+myLon+"y el n\u00famero celular de quien env\u00eda la solicitud es "+cellPhoneOk;
		
		Intent smsIntent = new Intent(Intent.ACTION_VIEW);
		smsIntent.setType("vnd.android-dir/mms-sms");
		smsIntent.putExtra("address","3001234567");
		smsIntent.putExtra("sms_body",body);
		startActivity(smsIntent);
		
	}
	
	/**
	 * Resets the preview to the default background so an image from an earlier attempt is not
	 * shown.
	 */
	private void showAttachLay() {
		
		System.out.println("Attach");
		attachSosLay.setVisibility(View.VISIBLE);
		
		previewAttach.setImageResource(R.drawable.fondoattachsos);
		
		stateAttach=true;
		
	}
	
	/**
	 * Creates an empty file in an "ArmadaColombia" folder under the public Pictures directory for
	 * "image", or under Movies with ".mp4" for any other type, and returns it.
	 */
	@SuppressLint("SimpleDateFormat")
	private File createMediaFile(String type) throws IOException {
		// Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "mensaje_media_" + timeStamp + "_";
        File storageDir = null;
        String fileType="";
        
        // Only the exact string "image" selects Pictures and ".jpg"; every other value, null
        // included, falls to the video branch.
        if("image".equals(type)){
        	storageDir =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        	fileType=".jpg";  
        }
        else {
        	storageDir =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        	fileType=".mp4";
		}
        
        // mkdirs is needed because createTempFile fails with IOException when the directory does
        // not exist.
        File imagesFolder = new File(storageDir, "ArmadaColombia");
        if (!imagesFolder.exists())
        	imagesFolder.mkdirs();

        // createTempFile adds a generated unique part between the prefix and the suffix, so two
        // captures in the same second still get separate files.
        File image = File.createTempFile
            (imageFileName,  /* prefijo */
             fileType,         /* sufijo */
             imagesFolder      /* directorio */
        );
        System.out.println("file:"+image.getAbsolutePath());
        
        return image;
    }
	
	
	/**
	 * Starts the camera with a file it must write into; the path is stored first because the
	 * camera returns no image path in the result.
	 */
	private void attachImage() {
		// camara preferiblemente
		
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
		    // Create the File where the photo should go
		    File photoFile = null;
		    try {
		    	photoFile = createMediaFile("image");
		    } 
		    catch (IOException ex) 
		    {
		        // Error occurred while creating the File
		    	System.out.println("error"+ex.toString());
		    }
		    
		    // Continue only if the File was successfully created
		    if (photoFile != null) 
		    {
		    	takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

		    	// Saved before launching so onActivityResult can load this file, or clear the path
		    	// if the capture is cancelled.
		    	pathPhoto=photoFile.getAbsolutePath();
		        startActivityForResult(takePictureIntent, CODE_CAMERA);
		    }
		}
		else
		{
			Toast.makeText(getApplicationContext(), "\u00a1No se encontro una aplicaci\u00f3n de camara en el dispositivo!", Toast.LENGTH_LONG).show();
		}
		
	}
	
	/**
	 * Handles both request codes: a cancelled capture drops the path, a finished capture or
	 * gallery pick shows a toast and loads the image into the preview, where it is swapped for the
	 * bitmap that ImageManager.getRoundedShape returns once loading completes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The camera does not fill the file when cancelled, so the stored path must not be sent.
		if (requestCode == CODE_CAMERA && resultCode != RESULT_OK)
		{
			pathPhoto="";//la foto no se tomo
		}
		if (requestCode == CODE_CAMERA && resultCode == RESULT_OK)
        {  
			Toast.makeText(getApplicationContext(), "\u00a1Foto cargada exitosamente!", Toast.LENGTH_LONG).show();
			// The loader is configured again before each display.
			initImageLoader(this);
		    imageLoader = ImageLoader.getInstance();
		    imageLoader.displayImage("file:///"+pathPhoto, previewAttach, options,new SimpleImageLoadingListener() {
		    	
		    	@Override
		    	public void onLoadingStarted(String imageUri, View view) {
		    		
		    		
		    	}
				
		    	@Override
			    public void onLoadingFailed(String imageUri, View view,FailReason failReason) {
			    	
			    	
			    }
				
				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap loadedImage) {
					super.onLoadingComplete(imageUri, view, loadedImage);
					previewAttach.setImageBitmap(ImageManager.getRoundedShape(loadedImage));
					
				}
		    });
		    
	    	uploadFileType=1;
        }
			
		if (requestCode == SELECT_IMAGE_FILE && resultCode == RESULT_OK) 
		{
            Toast.makeText(getApplicationContext(), "\u00a1Imagen seleccionada exitosamente!", Toast.LENGTH_LONG).show();
            // A gallery result is a content URI, so it is turned into a file path that the loader
            // and the upload can use.
            Uri selectedImageUri = data.getData(); 
            pathPhoto = getRealPathFromURI(selectedImageUri);
            
            initImageLoader(this);
		    imageLoader = ImageLoader.getInstance();
		    imageLoader.displayImage("file:///"+pathPhoto, previewAttach, options,new SimpleImageLoadingListener() {
		    	
		    	@Override
		    	public void onLoadingStarted(String imageUri, View view) {
		    		
		    		
		    	}
				
		    	@Override
			    public void onLoadingFailed(String imageUri, View view,FailReason failReason) {
			    	
			    	
			    }
				
				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap loadedImage) {
					super.onLoadingComplete(imageUri, view, loadedImage);
					previewAttach.setImageBitmap(ImageManager.getRoundedShape(loadedImage));
					
				}
		    });
	    	uploadFileType=1;
        }
	}
	
	
	//METODO QUE RETORNA LA RUTA ABSOLUTA DE UNA URI
	private String getRealPathFromURI(Uri contentUri) 
	{
        return ImageManager.getRealPath(this, contentUri);
    }
	
	private void selectFile(String type, int code)
    {
		Intent pickIntent = new Intent(Intent.ACTION_PICK);
		pickIntent.setType(type+"/*");
		pickIntent.setAction(Intent.ACTION_GET_CONTENT);
		
		startActivityForResult(pickIntent, code);
    }

	
	/**
	 * Builds the source chooser: item 0 opens the camera and any other item opens the gallery
	 * picker.
	 */
	private Dialog createAttachDialog()
    {
    	final CharSequence[] options = { "Capturar", "Seleccionar de la galer\u00eda" };
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Opciones").setItems(options, new DialogInterface.OnClickListener() 
    	{
    	    public void onClick(DialogInterface dialog, int which) 
    	    {
    	       if(which==0)
    	       {
    	    	   attachImage();	
    	       }
    	       else 
    	       {
    	    	   selectFile("image", SELECT_IMAGE_FILE);
    	       }
    	    		   
    	    }
    	});
    	
    	return builder.create();
    }

	/**
	 * Shows a progress dialog, reads the report on a new thread, then on the UI thread opens the
	 * report unless the reader returned "error1"; the dialog is dismissed in both cases.
	 */
	private void loadInfoWeather() 
	{
		
		dialogProgress = ProgressDialog.show(SOSActivity.this, "", "Obteniendo Pron\u00f3stico...");//Mostrar dialog de carga
		
		Thread netLine= new Thread()
		{
			@Override
			public void run() 
			{
				super.run();
				try
				{
					sleep(500);
					
					jsonReader= new JSONReader();
					final String data=jsonReader.readData("https://weather-report.example/api/report");
					
					runOnUiThread(new Runnable()
					{
						@Override
						public void run() 
						{
							if(!"error1".equals(data)) 
							{
								goWeatherReport(data);
				        	}	
				        	
				        	dialogProgress.dismiss();
						}
					});
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
				
			}
				
		};
		
		netLine.start();
	}

	/**
	 * Wraps the downloaded text in a News object with an empty attachment list and marks the body
	 * as "html" for DetailNewsActivity.
	 */
	private void goWeatherReport(String data) 
	{
		ArrayList<Attachments> att= new ArrayList<Attachments>();
		
	    News info = new News(100, 1, "PRON\u00d3STICO DEL CLIMA", "", data, "", null, att);
	    Intent goTips = new Intent(SOSActivity.this, DetailNewsActivity.class);
	    goTips.putExtra("infoNews", info);
	    goTips.putExtra("tBody", "html");
	    startActivity(goTips);
	}

	/**
	 * Same path as the weather report, but the body is a string resource and is marked "normal"
	 * instead of "html".
	 */
	private void goTipsPrevention() 
	{
		
		String bodyTips=(String) getApplicationContext().getText(R.string.txTips);
		
		ArrayList<Attachments> att= new ArrayList<Attachments>();
		News tips = new News(100, 1, "TIPS DE PREVENCI\u00d3N", "", bodyTips, "sosPath", null, att);
		
	    
	    Intent goTips = new Intent(SOSActivity.this, DetailNewsActivity.class);
	    goTips.putExtra("infoNews", tips);
	    goTips.putExtra("tBody", "normal");
	    startActivity(goTips);
		
	}

	
	/**
	 * Configures the shared ImageLoader singleton with one worker thread, FIFO order, a weak
	 * memory cache and an MD5-named disc cache storing JPEGs at quality 20, up to 400 by 800.
	 */
	public void initImageLoader(Context context)
	{
	    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
	        .threadPriority(Thread.NORM_PRIORITY - 2)
	        .threadPoolSize(1)
	        .denyCacheImageMultipleSizesInMemory()
	        .discCacheExtraOptions(400, 800, Bitmap.CompressFormat.JPEG, 20, null)
	        .discCacheFileNameGenerator(new Md5FileNameGenerator())
	        .tasksProcessingOrder(QueueProcessingType.FIFO)
	        .memoryCache(new WeakMemoryCache())
	        .build();
	    ImageLoader.getInstance().init(config);
	}

	/**
	 * A send or weather request can still be running when the screen is destroyed, so the dialog
	 * is dismissed here rather than left on a window that no longer exists.
	 */
	@Override
	protected void onDestroy() {
		if (dialogProgress != null) dialogProgress.dismiss();
		super.onDestroy();
	}
}
