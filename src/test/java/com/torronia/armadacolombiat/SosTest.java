package com.torronia.armadacolombiat;

import static com.torronia.armadacolombiat.Screens.next;
import static com.torronia.armadacolombiat.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class SosTest {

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
