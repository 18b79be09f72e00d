/*
 * Stand-in for Google Maps' Marker (a renderer that can't be had here): a marker of the stand-in
 * GoogleMap, shown as a tappable view of its icon; its info window is shown and hidden by the map.
 */
package com.google.android.gms.maps.model;

import android.view.View;

public final class Marker {
	/** What the map does for its markers. */
	public interface Host {
		void showInfoWindow(Marker marker);

		void hideInfoWindow(Marker marker);
	}

	private final Host host;
	private final MarkerOptions options;
	private final View view;
	private boolean infoWindowShown;

	public Marker(Host host, MarkerOptions options, View view) {
		this.host = host;
		this.options = options;
		this.view = view;
	}

	public String getTitle() {
		return options.title;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public BitmapDescriptor getIcon() {
		return options.icon;
	}

	public View getView() {
		return view;
	}

	public void showInfoWindow() {
		host.showInfoWindow(this);
	}

	public void hideInfoWindow() {
		host.hideInfoWindow(this);
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}

	public void setInfoWindowShown(boolean shown) {
		infoWindowShown = shown;
	}
}
