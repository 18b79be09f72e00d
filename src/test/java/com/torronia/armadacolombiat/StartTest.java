package com.torronia.armadacolombiat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torronia.armadacolombia.utilt.AlarmReceiver;
import com.torronia.armadacolombia.utilt.AnniversaryAlarm;
import com.torronia.armadacolombia.utilt.FileInforeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(AppTestRunner.class)
public class StartTest {

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private static String splashEndsOn() {
		StartApp.registerSplashSound();
		Activity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashEndsOnTermsFirstThenOnMenu() {
		assertEquals(AcceptActivity.class.getName(), splashEndsOn());
		app().getSharedPreferences("general", Context.MODE_PRIVATE).edit().putBoolean("terms", true).commit();
		assertEquals(MenuActivity.class.getName(), splashEndsOn());
	}

	@Test
	public void acceptingTheTermsStoresItAndOpensTheMenu() {
		AcceptActivity accept = Robolectric.setupActivity(AcceptActivity.class);
		String terms = ((TextView) accept.findViewById(R.id.txTermsContent)).getText().toString();
		assertTrue(terms.startsWith("T\u00e9rminos y condiciones de uso"));
		assertTrue(new FileInforeader().readFile(R.raw.terminos, app()).contains("alertas S.O.S."));
		accept.findViewById(R.id.btAccept).performClick();
		assertTrue(app().getSharedPreferences("general", Context.MODE_PRIVATE).getBoolean("terms", false));
		assertEquals(MenuActivity.class.getName(), shadowOf(accept).getNextStartedActivity().getComponent().getClassName());
		assertTrue(accept.isFinishing());
	}

	@Test
	public void menuShowsItsOptionsAndTheTutorialUntilSkipped() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		assertEquals("Noticias", menu.tituloOpcion.getText().toString());
		assertEquals(7, menu.pager.getAdapter().getCount());
		View tutorial = menu.findViewById(R.id.menuTutoLay);
		assertEquals(View.VISIBLE, tutorial.getVisibility());
		menu.findViewById(R.id.btSkipTuto).performClick();
		assertEquals(View.GONE, tutorial.getVisibility());
		assertTrue(app().getSharedPreferences("tutorial", Context.MODE_PRIVATE).getBoolean("menu", false));
		assertEquals(View.GONE, Robolectric.setupActivity(MenuActivity.class).findViewById(R.id.menuTutoLay).getVisibility());
	}

	@Test
	public void menuSetsAnAlarmForEachAnniversary() throws Exception {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
		Screens.waitUntil(() -> alarms.getScheduledAlarms().size() == 4);
		long now = System.currentTimeMillis();
		Map<Integer, String> expected = new HashMap<Integer, String>();
		expected.put(201, "24/7 Batalla Naval del Lago de Maracaibo");
		expected.put(202, "10/11 Creaci\u00f3n de la Escuela Naval");
		expected.put(203, "15/4 D\u00eda de la Infanter\u00eda de Marina");
		expected.put(204, "2/7 D\u00eda de la Aviaci\u00f3n Naval");
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() < now + 366L * 24 * 3600 * 1000);
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			assertEquals(AnniversaryAlarm.class.getName(), intent.getComponent().getClassName());
			Calendar when = Calendar.getInstance();
			when.setTimeInMillis(alarm.getTriggerAtMs());
			assertEquals(expected.get(intent.getIntExtra("id", 0)), when.get(Calendar.DAY_OF_MONTH) + "/"
					+ (when.get(Calendar.MONTH) + 1) + " " + intent.getStringExtra("title"));
		}
	}

	@Test
	public void alarmsPostTheirNotifications() {
		Intent anniversary = new Intent(app(), AnniversaryAlarm.class).putExtra("title", "Batalla Naval del Lago de Maracaibo").putExtra("id", 201);
		new AnniversaryAlarm().onReceive(app(), anniversary);
		new AlarmReceiver().onReceive(app(), new Intent(app(), AlarmReceiver.class));
		ShadowNotificationManager notifications = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
		Notification posted = notifications.getNotification(201);
		assertEquals("Aniversario", shadowOf(posted).getContentTitle());
		assertEquals("Batalla Naval del Lago de Maracaibo", shadowOf(posted).getContentText());
		assertEquals(MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals("This is a Test Alarm", shadowOf(notifications.getNotification("asdad", 1)).getContentText());
	}

	@Test
	public void tappingTheCentredOptionOpensItsScreen() {
		Class<?>[] targets = { NewsActivity.class, NavalMapActivity.class, InfoNavalActivity.class,
				MessagesActivity.class, CategoriesActivity.class, SOSActivity.class, TermsActivity.class };
		String[] titles = app().getResources().getStringArray(R.array.listMenu);
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		ViewPager pager = menu.pager;
		for (int i = 0; i < targets.length; i++) {
			pager.setCurrentItem(i, false);
			ShadowLooper.idleMainLooper();
			assertEquals(titles[i], menu.tituloOpcion.getText().toString());
			menu.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i)
					.getView().findViewById(R.id.btOptMenu).performClick();
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
			assertEquals(targets[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		// an option that is not centred opens nothing
		pager.setCurrentItem(0, false);
		ShadowLooper.idleMainLooper();
		menu.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + 1)
				.getView().findViewById(R.id.btOptMenu).performClick();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
