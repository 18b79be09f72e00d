package com.torronia.armadacolombiat;

import static com.torronia.armadacolombiat.Screens.next;
import static com.torronia.armadacolombiat.Screens.toast;
import static com.torronia.armadacolombiat.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torronia.armadacolombia.JSONt.JSONReader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SosTest {

	private static JSONArray alerts() throws Exception {
		return new JSONArray(new JSONReader().readData("https://sos-service.example/api/sos"));
	}

	private static SOSActivity sosAt(double lat, double lng) {
		Location place = new Location(LocationManager.NETWORK_PROVIDER);
		place.setLatitude(lat);
		place.setLongitude(lng);
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, place);
		return Robolectric.setupActivity(SOSActivity.class);
	}

	private static String tap(SOSActivity sos, int id) throws Exception {
		ShadowToast.reset();
		sos.findViewById(id).performClick();
		return toast();
	}

	@Test
	public void anAlertGoesUpWithTypePhoneAndPlaceAndThePhoneIsKept() throws Exception {
		SOSActivity sos = sosAt(10.391, -75.479);
		assertEquals("Latitud: 10.391  -  Longitud: -75.479", ((TextView) sos.findViewById(R.id.txLocationSos)).getText().toString());
		View phone = sos.findViewById(R.id.telSosLay);
		sos.findViewById(R.id.btSos).performClick();
		assertEquals(View.VISIBLE, phone.getVisibility());
		assertEquals("Por favor ingrese su n\u00famero telefonico", tap(sos, R.id.btOkTel));
		assertEquals("N\u00famero telef\u00f3nico necesario para reportar una alerta", tap(sos, R.id.btNoTel));
		assertEquals(View.GONE, phone.getVisibility());

		sos.findViewById(R.id.btSos).performClick();
		((EditText) sos.findViewById(R.id.etxTelSos)).setText("3001234567");
		sos.findViewById(R.id.btOkTel).performClick();
		assertEquals(View.VISIBLE, sos.findViewById(R.id.sosTopLay).getVisibility());
		int before = alerts().length();
		assertEquals("Mensaje enviado", tap(sos, R.id.naufragioLay));
		JSONObject alert = alerts().getJSONObject(before);
		assertEquals("1", alert.getString("type"));
		assertEquals("3001234567", alert.getString("cellphone"));
		assertEquals(10.391, alert.getDouble("lat"), 1e-9);
		assertEquals(-75.479, alert.getDouble("lng"), 1e-9);
		String androidId = Settings.Secure.getString(sos.getContentResolver(), Settings.Secure.ANDROID_ID);
		assertEquals(androidId == null ? "00000000" : androidId, alert.getString("device_id"));

		SOSActivity again = sosAt(4.6, -74.08);
		again.findViewById(R.id.btSos).performClick();
		assertEquals(View.GONE, again.findViewById(R.id.telSosLay).getVisibility());
		assertEquals(View.VISIBLE, again.findViewById(R.id.sosTopLay).getVisibility());
		assertEquals("Mensaje enviado", tap(again, R.id.ilicitasLay));
		alert = alerts().getJSONObject(before + 1);
		assertEquals("3", alert.getString("type"));
		assertEquals("3001234567", alert.getString("cellphone"));
	}

	@Test
	public void withNoPlaceYetTheAlertAsksForTheGps() throws Exception {
		ActivityController<SOSActivity> screen = Robolectric.buildActivity(SOSActivity.class).setup();
		SOSActivity sos = screen.get();
		ShadowLocationManager gps = shadowOf((LocationManager) sos.getSystemService(Context.LOCATION_SERVICE));
		assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
		screen.pause();
		assertEquals(0, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
		screen.resume();
		assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
		assertEquals("Por favor active el GPS de su dispositivo, para enviar el mensaje de emergencia.", tap(sos, R.id.btSos));
		assertEquals(View.GONE, sos.findViewById(R.id.telSosLay).getVisibility());
	}

	@Test
	public void pollutionSendsThePickedPhotoScaled() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("general", 0).edit().putString("cellphone", "3109876543").commit();
		Gallery.installCamera();
		SOSActivity sos = sosAt(3.88, -77.07);
		sos.findViewById(R.id.btSos).performClick();
		sos.findViewById(R.id.contaminacionLay).performClick();
		assertEquals(View.VISIBLE, sos.findViewById(R.id.attachSosLay).getVisibility());
		sos.findViewById(R.id.btAttachPhoto).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		Gallery.answer(sos, Gallery.photo(new File(sos.getCacheDir(), "mancha.png"), 1200, 1600));
		final ImageView preview = (ImageView) sos.findViewById(R.id.ivPreviewAttachSos);
		waitUntil(() -> preview.getDrawable() instanceof BitmapDrawable);
		int before = alerts().length();
		assertEquals("Mensaje enviado", tap(sos, R.id.btSendAttach));
		assertEquals(View.GONE, sos.findViewById(R.id.attachSosLay).getVisibility());
		JSONObject alert = alerts().getJSONObject(before);
		assertEquals("4", alert.getString("type"));
		assertEquals("3109876543", alert.getString("cellphone"));
		byte[] photo = MessagesTest.download("https://sos-service.example" + alert.getString("attachment"));
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(photo, 0, photo.length, size);
		assertEquals("image/jpeg", size.outMimeType);
		assertEquals(600, size.outWidth);
		assertEquals(800, size.outHeight);

		sos.findViewById(R.id.btSos).performClick();
		sos.findViewById(R.id.contaminacionLay).performClick();
		assertEquals("Mensaje enviado", tap(sos, R.id.btSendAttach));
		assertEquals("", alerts().getJSONObject(before + 1).getString("attachment"));

		sos.findViewById(R.id.btSos).performClick();
		sos.findViewById(R.id.contaminacionLay).performClick();
		sos.findViewById(R.id.btAttachPhoto).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		Gallery.answerDocument(sos, Gallery.photo(new File(sos.getCacheDir(), "nube.png"), 400, 300));
		assertEquals("Mensaje enviado", tap(sos, R.id.btSendAttach));
		assertEquals("/uploads/attachments/sos/" + (before + 3) + "/imageSos.jpeg", alerts().getJSONObject(before + 2).getString("attachment"));
	}

	@Test
	public void tipsShowThePreventionTextWithItsPhoto() throws Exception {
		SOSActivity sos = Robolectric.setupActivity(SOSActivity.class);
		sos.findViewById(R.id.btTips).performClick();
		DetailNewsActivity tips = next(sos, DetailNewsActivity.class);
		assertEquals("TIPS DE PREVENCI\u00d3N", ((TextView) tips.findViewById(R.id.txDetTitleNews)).getText().toString());
		assertEquals(sos.getString(R.string.txTips), ((TextView) tips.findViewById(R.id.txBodyNews)).getText().toString());
		ViewPager gallery = (ViewPager) tips.findViewById(R.id.viewPagerAttachments);
		ImageView photo = (ImageView) gallery.getChildAt(0).findViewById(R.id.imaNewsDetail);
		assertEquals(R.drawable.fototips, shadowOf(photo.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void weatherShowsTheServersForecast() throws Exception {
		SOSActivity sos = Robolectric.setupActivity(SOSActivity.class);
		sos.findViewById(R.id.btClima).performClick();
		waitUntil(() -> shadowOf(sos).peekNextStartedActivity() != null);
		DetailNewsActivity report = next(sos, DetailNewsActivity.class);
		assertEquals("PRON\u00d3STICO DEL CLIMA", ((TextView) report.findViewById(R.id.txDetTitleNews)).getText().toString());
		String body = ((TextView) report.findViewById(R.id.txBodyNews)).getText().toString();
		assertTrue(body, body.contains("Caribe: vientos del noreste"));
	}
}
