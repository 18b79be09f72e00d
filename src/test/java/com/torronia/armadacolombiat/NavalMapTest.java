/*
 * Checks the naval map screen: the first-run tutorial overlay, the markers drawn for the points of
 * interest, and the type filters in the control panel. It also checks that a marker's info window
 * leads to its publication. Markers and the info window are read through the map object held by
 * the map fragment. Whether the tutorial was seen is kept in the tutorial shared preferences,
 * which the second test presets to skip the overlay.
 */
package com.torronia.armadacolombiat;

import static com.torronia.armadacolombiat.Screens.next;
import static com.torronia.armadacolombiat.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class NavalMapTest {

	private static GoogleMap mapOf(NavalMapActivity screen) {
		return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.navalMap)).getMap();
	}

	/**
	 * Returns the marker icons in marker order, so the expected lists also pin down the order in
	 * which points are added.
	 */
	private static List<Integer> icons(GoogleMap map) {
		List<Integer> icons = new ArrayList<Integer>();
		for (Marker marker : map.getMarkers())
			icons.add(marker.getIcon().getResourceId());
		return icons;
	}

	/**
	 * Opens the control panel, taps the filter and closes the panel again; each call flips that
	 * one filter.
	 */
	private static void toggle(NavalMapActivity screen, int filter) {
		screen.findViewById(R.id.btMapControl).performClick();
		screen.findViewById(filter).performClick();
		screen.findViewById(R.id.btMapControl).performClick();
	}

	@Test
	public void mapShowsThePointsAfterTheTutorialAndFiltersThemByType() throws Exception {
		NavalMapActivity screen = Robolectric.setupActivity(NavalMapActivity.class);
		final GoogleMap map = mapOf(screen);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.TutoMapLay).getVisibility());
		screen.findViewById(R.id.btSkipTuto).performClick();
		assertEquals(View.GONE, screen.findViewById(R.id.TutoMapLay).getVisibility());
		// Skipping stores the mapa flag in the tutorial preferences, so later launches skip the
		// overlay.
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("tutorial", Context.MODE_PRIVATE).getBoolean("mapa", false));
		waitUntil(() -> map.getMarkers().size() == 4);
		assertEquals(java.util.Arrays.asList(R.drawable.pinbases, R.drawable.pinbases, R.drawable.pinfotos, R.drawable.pinradio), icons(map));

		// Trace: the map starts with bases, bases, photos, radio, and turning bases off leaves
		// photos and radio. Photos off and snorkel off then leave nothing, so the radio point
		// follows the snorkel filter. Turning bases and snorkel back on gives bases, bases, radio,
		// while photos stay off.
		toggle(screen, R.id.btBases);
		assertEquals(java.util.Arrays.asList(R.drawable.pinfotos, R.drawable.pinradio), icons(map));
		toggle(screen, R.id.btPhotos);
		toggle(screen, R.id.btSnorkel);
		assertEquals(0, map.getMarkers().size());
		toggle(screen, R.id.btBases);
		toggle(screen, R.id.btSnorkel);
		assertEquals(java.util.Arrays.asList(R.drawable.pinbases, R.drawable.pinbases, R.drawable.pinradio), icons(map));
	}

	@Test
	public void aMarkersInfoWindowOpensItsPublication() throws Exception {
		// Presetting the flag skips the tutorial, so markers can be tapped straight away.
		RuntimeEnvironment.getApplication().getSharedPreferences("tutorial", Context.MODE_PRIVATE).edit().putBoolean("mapa", true).commit();
		NavalMapActivity screen = Robolectric.setupActivity(NavalMapActivity.class);
		final GoogleMap map = mapOf(screen);
		waitUntil(() -> map.getMarkers().size() == 4);

		// Index 3 is the radio point, the last icon in marker order.
		map.getMarkers().get(3).getView().performClick();
		View window = map.getInfoWindow();
		assertEquals("Radio Armada Santa Marta", ((TextView) window.findViewById(R.id.poiTitle)).getText().toString());
		assertEquals("Radio", ((TextView) window.findViewById(R.id.poiType)).getText().toString());
		window.performClick();
		DetailNewsActivity radio = next(screen, DetailNewsActivity.class);
		assertEquals("Radio Armada Santa Marta", ((TextView) radio.findViewById(R.id.txDetTitleNews)).getText().toString());
		// The radio publication shows the play button; the base detail below hides it.
		assertEquals(View.VISIBLE, radio.findViewById(R.id.btPlayRadio).getVisibility());

		map.getMarkers().get(0).getView().performClick();
		window = map.getInfoWindow();
		assertEquals("Base Naval ARC Bol\u00edvar", ((TextView) window.findViewById(R.id.poiTitle)).getText().toString());
		assertEquals("Base Naval", ((TextView) window.findViewById(R.id.poiType)).getText().toString());
		window.performClick();
		DetailNewsActivity base = next(screen, DetailNewsActivity.class);
		assertEquals(View.GONE, base.findViewById(R.id.btPlayRadio).getVisibility());
	}
}
