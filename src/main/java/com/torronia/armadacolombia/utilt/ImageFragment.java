/*
 * Shows one image from the "url" argument, or a bundled picture when the "code" argument is "sos",
 * and lets the user share or save a watermarked copy of it. The image loader's callbacks set
 * stateImage, and the long-press handler reads it to decide whether to open the animated share
 * menu. The menu's three buttons call back into onClick, which hands the mixed bitmap to the
 * application object for a share activity or writes it to storage. The static contexto is set by
 * newInstance and read when the view is created and when saving, so newInstance must run before
 * the fragment's view is built.
 */
package com.torronia.armadacolombia.utilt;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.torronia.armadacolombiat.ApplicationHelper;
import com.torronia.armadacolombiat.R;
import com.facebook.Session;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageFragment extends Fragment implements View.OnClickListener {

	private ProgressDialog dialogProgress;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	public ImageView image;
	private static int overMode;
	/**
	 * Static, so every newInstance call overwrites it for all instances; it holds the application
	 * context, not the activity.
	 */
	private static Context contexto;
	private Bitmap bitmapBase;
	private Bitmap logo;
	/**
	 * Cleared when a load starts and set when it ends, whether it succeeds or fails; the
	 * long-press handler opens the share menu only while it is true.
	 */
	private boolean stateImage = false;
	private boolean stateRequest = false;
	/**
	 * Created by showShareDialog; saveImage, postFacebook and postTwitter dismiss it, and they are
	 * reached only from that dialog's buttons.
	 */
	private Dialog shareDialog;
	
	/**
	 * url and code go into the arguments bundle, so they survive the fragment being re-created;
	 * the context does not.
	 */
	public static ImageFragment newInstance(String url, String code, Context context) {
		ImageFragment pageFragment = new ImageFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putString("code", code);
		pageFragment.setArguments(bundle);
		contexto = context.getApplicationContext();
		return pageFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.imafragment, container, false);
		// A missing URL and a failed load both show the same stub drawable; no disk caching, exact
		// scaling, and ARGB_8888 keeps full alpha for the watermark mix.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.stubnew)
				.showImageOnFail(R.drawable.stubnew).resetViewBeforeLoading(true)
				.cacheOnDisc(false).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.ARGB_8888).considerExifParams(true)
				.build();
		image = (ImageView) view.findViewById(R.id.imaNewsDetail);
		image.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				
				// Both the load-finished flag and the application's full state must hold before
				// sharing is offered.
				if(stateImage && ((ApplicationHelper)getActivity().getApplication()).isStateFull()){
					showShareDialog();
				}
				
				// Returning false reports the long press as not handled.
				return false;
			}
		});
		final ProgressBar spinner = (ProgressBar) view
				.findViewById(R.id.spinnerIma);
		// Only spaces are escaped, so "my pic.jpg" becomes "my%20pic.jpg"; other characters pass
		// through unchanged.
		String url = getArguments().getString("url").replaceAll(" ", "%20");
		// In this branch no loader runs and stateImage stays false, so a long press never opens
		// the share menu for the bundled picture.
		if (getArguments().getString("code").equals("sos")) {
			image.setImageResource(R.drawable.fototips);
		} else {

			// The loader is configured before getInstance so that displayImage runs on a single
			// FIFO thread.
			initImageLoader(contexto);
			imageLoader = ImageLoader.getInstance();

			System.out.println("urlImageNews: " + url);
			imageLoader.displayImage(url, image, options,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							spinner.setVisibility(View.VISIBLE);
							stateImage = false;
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							spinner.setVisibility(View.GONE);
							// A failed load still counts as finished, so sharing is allowed and
							// would mix the stub image shown in its place.
							stateImage = true;
						}

						@Override
						public void onLoadingComplete(String imageUri, View view,
								Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							spinner.setVisibility(View.GONE);
							stateImage = true;
						}
					});
		}
		return view;
	}
	
	private void showShareDialog() {
		shareDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		View shareView = View.inflate(getActivity(), R.layout.share_menu, null);
		final ImageButton btFace = (ImageButton) shareView.findViewById(R.id.btShareFace);
		final ImageButton btTwit = (ImageButton) shareView.findViewById(R.id.btShareTwi);
		final ImageButton btDown = (ImageButton) shareView.findViewById(R.id.btShareDown);
		btFace.setOnClickListener(this);
		btTwit.setOnClickListener(this);
		btDown.setOnClickListener(this);
		
		shareDialog.setContentView(shareView);
		final FrameLayout frameShare = (FrameLayout) shareView.findViewById(R.id.frameShare);
		// Runs after layout, because getWidth and getHeight return 0 before the frame is measured
		// and every translation would then be zero.
		frameShare.post(new Runnable() {

		    public void run() {
		    	
		    	int width = frameShare.getWidth();
		    	int height = frameShare.getHeight();
		    	System.out.println("tama\u00f1o:"+height + " :"+width);
		    	
		    	// The Facebook button moves at once, Twitter after 150 ms and download after 300
		    	// ms, and each move lasts 300 ms.
		    	int durationAnim = 300;
		    	int durationDelay = 150;
		    	
		    	// With width 900 and height 620, Twitter slides 600 px left, Facebook slides 360
		    	// px left and 200 px up, and download slides 360 px left and 200 px down.
		    	ObjectAnimator oa = ObjectAnimator.ofFloat(btTwit, "translationX", 0, -(2*width/3));
		    	oa.setDuration(durationAnim);
		    	oa.setStartDelay(durationDelay);
		    	oa.start();
		    	
		    	ObjectAnimator ob = ObjectAnimator.ofFloat(btFace, "translationX", 0, -(width/2.5f));
		    	ob.setDuration(durationAnim);
		    	ob.start();
		    	
		    	ObjectAnimator oc = ObjectAnimator.ofFloat(btDown, "translationX", 0, -(width/2.5f));
		    	oc.setDuration(durationAnim);
		    	oc.setStartDelay(durationAnim);
		    	oc.start();
		    	
		    	ObjectAnimator oby = ObjectAnimator.ofFloat(btFace, "translationY", 0, -(height/3.1f));
		    	oby.setDuration(durationAnim);
		    	oby.start();
		    	
		    	ObjectAnimator ocy = ObjectAnimator.ofFloat(btDown, "translationY", 0, (height/3.1f));
		    	ocy.setDuration(durationAnim);
		    	ocy.setStartDelay(durationAnim);
		    	ocy.start();

		    }
		});
		shareDialog.show();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("resultadp");
		// Passes every activity result on to the active session, so its login or permission flow
		// can finish.
		Session.getActiveSession().onActivityResult(getActivity(), requestCode,
				resultCode, data);
	}
	
	
	/**
	 * Takes whatever bitmap the image view shows at this moment (the cast needs a BitmapDrawable),
	 * decodes the watermark resource and lets ImageManager combine the two.
	 */
	private Bitmap getMixedBitmap(){
		bitmapBase = ((BitmapDrawable)image.getDrawable()).getBitmap();
		logo = BitmapFactory.decodeResource(getResources(),
				R.drawable.marcadeagua);
		ImageManager imgManager = new ImageManager();
		return imgManager.createMixedImage(bitmapBase,logo);
	}
	
	private void saveImage(){
		shareDialog.dismiss();
		// The null check covers a view with no drawable; the toast then reports that the image is
		// not loaded.
		if(image.getDrawable()!=null){
			ImageManager imgManager = new ImageManager();
			// The name carries a yyyyMMdd_HHmmss stamp, so saves made in different seconds get
			// distinct names.
			imgManager.saveImage(getMixedBitmap(),"SharedImage_"+new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), contexto);
		}else{
			Toast.makeText(contexto, "Imagen no cargada", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void postFacebook(){
		((ApplicationHelper)getActivity().getApplication()).setShareTempBitmap(getMixedBitmap());
		shareDialog.dismiss();
		Intent goFacebook = new Intent(getActivity(),com.torronia.armadacolombiat.FacebookActivity.class);
		goFacebook.putExtra("shareImage", true);
		startActivity(goFacebook);
	}
	
	private void postTwitter(){
		((ApplicationHelper)getActivity().getApplication()).setShareTempBitmap(getMixedBitmap());
		shareDialog.dismiss();
		Intent goTwitter = new Intent(getActivity(),com.torronia.armadacolombiat.TwitterActivity.class);
		goTwitter.putExtra("shareImage", true);
		startActivity(goTwitter);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the share menu's three button ids; any other id does nothing.
		switch (v.getId()) {
		case R.id.btShareFace:
			postFacebook();
			break;
		case R.id.btShareTwi:
			postTwitter();
			break;
		case R.id.btShareDown:
			saveImage();
			break;
		default:
			break;
		}
		
	}


	private void initImageLoader(Context context) {
		// One low-priority loader thread that processes tasks in FIFO order, keeps at most one
		// cached size per image in memory and names disk cache files by MD5.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPoolSize(1)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.FIFO).build();
		ImageLoader.getInstance().init(config);
	}

}
