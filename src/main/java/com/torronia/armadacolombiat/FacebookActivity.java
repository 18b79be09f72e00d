/*
 * Lets the user post a text status, or a photo with a caption, to Facebook through the SDK's
 * Session and Request classes. Intent extras decide whether an image is shared and may prefill the
 * message. The image is a bitmap held by ApplicationHelper, which is cleared when the user leaves
 * through either back control. Tapping send opens or reuses the active session and requests
 * publish_actions when it is missing. Once the session has that permission, it posts
 * asynchronously behind a progress dialog.
 */
package com.torronia.armadacolombiat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;

import java.io.ByteArrayOutputStream;

public class FacebookActivity extends Activity implements OnClickListener {

	private ImageButton btBack;
	private TextView title;
	private Button btPublish;
	private EditText etMessage;
	private Bundle getInfo;
	private ImageView shareImage;
	private Bitmap previewImage;
	private ProgressDialog dialogProgress;
	/**
	 * Reset to false on every send tap and set once the publish permission has been requested for
	 * that tap.
	 */
	private boolean stateRequest = false;
	/**
	 * With no extras, the screen stays text-only with the stock message.
	 */
	private boolean shareImageallowed = false;
	private String newsData = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_message);
		getInfo();
		connectViews();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	private void getInfo() {
		getInfo = getIntent().getExtras();
		if (getInfo != null) {
			if (getInfo.containsKey("shareImage"))
				shareImageallowed = getInfo.getBoolean("shareImage");
			if (getInfo.containsKey("newsData"))
				newsData = getInfo.getString("newsData");
		}
	}
	
	public void updateMyStatus(){
		
		// The true argument lets the SDK show its login screen when no session is open. The
		// callback can run again as the session changes state, so it checks both the open state
		// and the permission each time.
		Session.openActiveSession(this, true, new Session.StatusCallback() {
			
			@Override
			public void call(final Session session, SessionState state, Exception exception) {
				if (session.isOpened()) {
					if (session.getPermissions().contains("publish_actions")) {
						if (shareImageallowed)
							postPhotoMessage(session);
						else
							postMessage(session);
					} else {
						// ask for the publish permission only once per send attempt
						if (!stateRequest) {
							stateRequest = true;
							session.requestNewPublishPermissions(new Session.NewPermissionsRequest(
									FacebookActivity.this, "publish_actions"));
						}
					}
				}
			}
		});	
		
	}

	private void connectViews() {
		Typeface font = Typeface.createFromAsset(getAssets(),"fonts/Lato-Light.ttf");
		btBack = (ImageButton) findViewById(R.id.btBack);
		btBack.setOnClickListener(this);
		title = (TextView) findViewById(R.id.txTitle);
		title.setTypeface(font);
		title.setText("Facebook");
		btPublish = (Button) findViewById(R.id.btSendPost);
		btPublish.setOnClickListener(this);
		etMessage = (EditText) findViewById(R.id.txFaceMessage);
		etMessage.setText(R.string.faceMessage);
		// The preview view is looked up only in image mode, so shareImage stays null otherwise. A
		// missing bitmap leaves the view visible but empty.
		if (shareImageallowed) {
			shareImage = (ImageView) findViewById(R.id.ivPreviewShare);
			previewImage = ((ApplicationHelper) getApplication()).getShareTempBitmap();
			if (previewImage != null)
				shareImage.setImageBitmap(previewImage);
			shareImage.setVisibility(View.VISIBLE);
		}
		// A non-empty newsData replaces the default text from R.string.faceMessage.
		if (!"".equals(newsData))
			etMessage.setText(newsData);
	}
	
	@Override
	   public void onActivityResult(int requestCode, int resultCode, Intent data) {
	      super.onActivityResult(requestCode, resultCode, data);
	      System.out.println("resultadp");
	      // Forwarding the result lets the active session learn the outcome of the login or
	      // permission screen it started.
	      Session.getActiveSession().onActivityResult(this, requestCode,
					resultCode, data);
	   }

	private void postMessage(Session session) {
		// An empty box shows a prompt instead of posting; text of only spaces is still posted.
		if (!etMessage.getText().toString().equals("")) {
			dialogProgress = ProgressDialog.show(this, "","Publicando Mensaje...");
			Request request = Request.newStatusUpdateRequest(session,	etMessage.getText().toString(),
					new Request.Callback() {
						@Override
						public void onCompleted(Response response) {
							dialogProgress.dismiss();
							// A response without a graph object counts as a failure. The dialog is
							// dismissed before either toast.
							if (response.getGraphObject() != null) {
								Toast.makeText(getApplication(),"Mensaje Publicado", Toast.LENGTH_LONG).show();
							} else
								Toast.makeText(getApplication(),"El mensaje no pudo ser publicado", Toast.LENGTH_LONG).show();
							System.out.println("respuesta" + response.toString());
						}
					});
			request.executeAsync();
		} else
			Toast.makeText(getApplication(), "Por favor escriba el mensaje",Toast.LENGTH_LONG).show();
	}
	
	private void postPhotoMessage(Session session) {
		System.out.println("holaaaaaaaaPhoto");
		if (previewImage != null) {
			dialogProgress = ProgressDialog.show(this, "","Publicando Mensaje...");
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 2;
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// The preview is encoded as JPEG at quality 80 and decoded back, and the decoded copy
			// is what gets uploaded.
			previewImage.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			final byte[] array = bos.toByteArray();
			Bitmap imgBitmap = BitmapFactory.decodeByteArray(array, 0,array.length);
			Request request = Request.newUploadPhotoRequest(session,imgBitmap, new Request.Callback() {
				@Override
				public void onCompleted(Response response) {
					dialogProgress.dismiss();
					if (response.getGraphObject() != null) {
						Toast.makeText(getApplication(), "Imagen Compartida",Toast.LENGTH_LONG).show();
					} else
						Toast.makeText(getApplication(),"La Imagen no pudo ser publicada", Toast.LENGTH_LONG).show();
					System.out.println("respuesta" + response.toString());
				}
			});

			String message = etMessage.getText().toString();
			// With an empty box the photo is still posted, with a fixed caption instead.
			if ("".equals(message))
				message = "Fuerza Naval Ejemplo";
			// add caption for the photo
			Bundle newParams = request.getParameters();
			// The caption goes into the request's parameter bundle under "message" after the
			// upload request is built, and the bundle is written back before execution.
			newParams.putString("message", message);
			request.setParameters(newParams);
			// Make the API call
			request.executeAsync();
		} else
			Toast.makeText(getApplication(), "Imagen no Cargada",Toast.LENGTH_LONG).show();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btBack:
			((ApplicationHelper) getApplication()).setShareTempBitmap(null);
			this.finish();
			break;
		case R.id.btSendPost:
			InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(etMessage.getWindowToken(), 0);
			// Clearing stateRequest here lets this tap request the publish permission again if it
			// is still missing.
			stateRequest = false;
			updateMyStatus();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Clears the shared bitmap, as the header back button does.
		super.onBackPressed();
		((ApplicationHelper) getApplication()).setShareTempBitmap(null);
	}

	@Override
	protected void onDestroy() {
		// Keeps a pending post's dialog window from outliving the activity.
		if (dialogProgress != null) dialogProgress.dismiss();
		super.onDestroy();
	}
}
