/*
 * On each broadcast, this receiver reads the optional "title" and "id" extras. It posts a
 * notification with the fixed title "Aniversario", the "title" extra as its text, and a tap action
 * that opens MainActivity. The "id" extra decides which notification is posted or replaced.
 */
package com.torronia.armadacolombia.utilt;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torronia.armadacolombiat.MainActivity;
import com.torronia.armadacolombiat.R;

public class AnniversaryAlarm extends BroadcastReceiver {
		
		/**
		 * Reassigned on every onReceive; it holds nothing between broadcasts.
		 */
		NotificationManager nm;
	
	  @Override
	  public void onReceive(Context context, Intent intent)
	  {
		  nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		  CharSequence from = "Aniversario";
		  CharSequence message = "";
		  // Without an "id" extra, every notification uses id 0, so each one replaces the one
		  // before.
		  int idNotification = 0;
		  // The broadcast intent must carry extras, because getInfo is read without a null check.
		  Bundle getInfo = intent.getExtras();
		  if(getInfo.containsKey("title")){
			  message = getInfo.getString("title");
		  }
		  if(getInfo.containsKey("id")){
			  idNotification = getInfo.getInt("id");
		  }
		  // where should the user go after he presses the notification?
		  Intent launchIntent = new Intent(context, MainActivity.class);
		  // Every notification here shares request code 0. FLAG_UPDATE_CURRENT makes each new one
		  // update that single shared PendingIntent.
		  PendingIntent  contentIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		  Notification notif = new Notification.Builder(context).setSmallIcon(R.drawable.icon_max)
				  .setTicker(context.getString(R.string.app_name)).setWhen(System.currentTimeMillis())
				  .setContentTitle(from).setContentText(message).setContentIntent(contentIntent).build();

		  // the id identifies the notification (for example when you want to cancel it)
		  nm.notify(idNotification, notif);

	  }
	}
