/*
 * On any broadcast it receives, this receiver posts a fixed notification that opens MainActivity
 * when tapped.
 */
package com.torronia.armadacolombia.utilt;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torronia.armadacolombiat.MainActivity;
import com.torronia.armadacolombiat.R;

//receiver for background alarm 
public class AlarmReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent)
  {
	  NotificationManager mNM = (NotificationManager) 
	          context.getSystemService(Context.NOTIFICATION_SERVICE);
	//Creamos un Intent con el Activity a lanzar
	  Intent i = new Intent(context, MainActivity.class);
	  //Creamos el PendingIntent
	  PendingIntent contentIntent = PendingIntent.getActivity(
	    context,
	    0,
	    i,
	    0);

	  //Actualizamos información de notification
	  Notification notification = new Notification.Builder(context)
	    .setSmallIcon(R.drawable.icon_max).setTicker("Aniversario").setWhen(System.currentTimeMillis())
	    .setContentTitle("test").setContentText("This is a Test Alarm").setContentIntent(contentIntent).build();
	  
	  // The tag "asdad" and id 1 never change, so each alarm replaces the notification from the
	  // previous alarm instead of adding another.
	  mNM.notify("asdad", 1,  notification);
  }
}
