/*
 * Lets the user compose a message with title, sender, recipient and body fields, then posts it to
 * the "message" endpoint. sendMessage validates the form on the UI thread and then runs
 * sendInfoMessage on a worker thread, which stores the outcome in the shared status field. The UI
 * callback reads that field to choose the toast and to clear the form after a success.
 */
package com.torronia.armadacolombiat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.torronia.armadacolombia.JSONt.JSONSender;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailMessagesActivity extends Activity implements OnClickListener  {

	private ImageButton btBack;
	private TextView title;
	private EditText txTitle,txSend,txTo,txBody;
	private Button btSend;
	private ProgressDialog dialogProgress;
	private JSONSender jsonSender;
	private String status;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.write_message);
		connectViews();
		
		// Keeps the soft keyboard hidden when the screen opens, until the user taps a field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
	}
	
	private void connectViews(){
		
		btBack = (ImageButton) findViewById(R.id.btBack);
		btBack.setOnClickListener(this);
		
		title = (TextView) findViewById(R.id.txTitle);
		title.setText("Mensajes Familiares");
		
		txSend = (EditText) findViewById(R.id.txSendMessage);
		txTo = (EditText) findViewById(R.id.txToMessage);
		txTitle = (EditText) findViewById(R.id.txTitleMessage);
		txBody = (EditText) findViewById(R.id.txBodyMessage);
		
		btSend = (Button) findViewById(R.id.btSendMessage);
		btSend.setOnClickListener(this);
		
	
	}
	
	
	private String getUrlMessages(){
		StringBuilder fullUrls = new StringBuilder();
		fullUrls.append(ApplicationHelper.BASIC_URL);
		fullUrls.append("message");
		return fullUrls.toString();
	}
	
	
	private void sendMessage(){
		
		// Sending is refused with a toast when any field is empty, so neither a request nor a
		// dialog is started.
		if(!validateForm()){
			Toast.makeText(getApplicationContext(), "Hay campos sin diligenciar", Toast.LENGTH_LONG).show();
		}else{
			dialogProgress = ProgressDialog.show(this, "", "Enviando Mensaje...");
			Thread netLine = new Thread() {
				@Override
				public void run() {
					super.run();
					try {
						sleep(500);
						sendInfoMessage();
						
						runOnUiThread(new Runnable() {
							public void run() {
								// Any status other than "0" counts as sent, so whatever id the
								// server returns is treated as success.
								if(status.equals("0")) Toast.makeText(getApplicationContext(), "Mensaje no enviado. Por favor revise su conexión a internet", Toast.LENGTH_LONG).show();
								else{ 
									Toast.makeText(getApplicationContext(), "Mensaje enviado", Toast.LENGTH_LONG).show();
									cleanForm();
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
		
	}
	
	
	private void sendInfoMessage(){
		// Reset to "0" before each attempt, so a failed request or an unparseable reply leaves the
		// failure value instead of an earlier id.
		status = "0";
		jsonSender = new JSONSender();
		String res = jsonSender.messageInfoSender(getUrlMessages(), txTitle.getText().toString(), txSend.getText().toString(),
				txTo.getText().toString(), txBody.getText().toString(), "", 1, null);
		
		Log.i("answerPostMessage",""+res);
		try {
			// The reply must be a JSON object with an "id"; if parsing fails, the exception is
			// only printed and status stays "0".
			status = new JSONObject(res).getString("id");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	private boolean validateForm(){
		boolean validateForm = true;
		
		// The else-if chain stops at the first empty field. Values are compared exactly, so a
		// field holding only spaces passes.
		if(txTitle.getText().toString().equals("")) validateForm = false;
		else  if(txSend.getText().toString().equals("")) validateForm = false;
		else  if(txTo.getText().toString().equals("")) validateForm = false;
		else  if(txBody.getText().toString().equals("")) validateForm = false;
		
		
		return validateForm;	
	}
	
	private void cleanForm(){
		
		// Runs only after a successful send, leaving all four fields empty for a new message.
		txTitle.setText("");
		txSend.setText("");
		txTo.setText("");
		txBody.setText("");
		
	}
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		
		case R.id.btSendMessage:
			sendMessage();
			break;
		case R.id.btBack:
			finish();
			break;
		}
		
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps a dialog from a send still in progress from outliving the
		// activity's window.
		if (dialogProgress != null) dialogProgress.dismiss();
		super.onDestroy();
	}
}
