/*
 * Stand-in for Google Maps' GoogleMap (a renderer that can't be had here). It keeps the markers it is
 * given and shows each as a tappable view of its icon, placed around the camera's target. A tap calls
 * the OnMarkerClickListener and, unless that consumed it, shows the info window that the
 * InfoWindowAdapter makes; a tap on that window calls the OnInfoWindowClickListener.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap implements Marker.Host {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	private final FrameLayout surface;
	private final List<Marker> markers = new ArrayList<Marker>();
	private OnMarkerClickListener markerClickListener;
	private OnInfoWindowClickListener infoWindowClickListener;
	private InfoWindowAdapter infoWindowAdapter;
	private View infoWindow;
	private LatLng target = new LatLng(0, 0);
	private float zoom = 2;

	GoogleMap(FrameLayout surface) {
		this.surface = surface;
	}

	public void moveCamera(CameraUpdate update) {
		target = update.target;
		zoom = update.zoom;
		for (Marker marker : markers)
			place(marker.getView(), marker.getPosition());
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public Marker addMarker(MarkerOptions options) {
		ImageView icon = new ImageView(surface.getContext());
		final Marker marker = new Marker(this, options, icon);
		icon.setImageResource(marker.getIcon().getResourceId());
		icon.setContentDescription(marker.getTitle());
		icon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (markerClickListener == null || !markerClickListener.onMarkerClick(marker))
					marker.showInfoWindow();
			}
		});
		place(icon, marker.getPosition());
		surface.addView(icon);
		markers.add(marker);
		return marker;
	}

	/** The markers on the map, in the order they were added. */
	public List<Marker> getMarkers() {
		return markers;
	}

	/** The info window on show, or null. */
	public View getInfoWindow() {
		return infoWindow;
	}

	public void clear() {
		for (Marker marker : markers)
			marker.hideInfoWindow();
		markers.clear();
		surface.removeAllViews();
	}

	@Override
	public void showInfoWindow(final Marker marker) {
		for (Marker other : markers)
			other.hideInfoWindow();
		View window = null;
		if (infoWindowAdapter != null) {
			window = infoWindowAdapter.getInfoWindow(marker);
			if (window == null)
				window = infoWindowAdapter.getInfoContents(marker);
		}
		if (window == null) {
			TextView title = new TextView(surface.getContext());
			title.setText(marker.getTitle());
			window = title;
		}
		window.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (infoWindowClickListener != null)
					infoWindowClickListener.onInfoWindowClick(marker);
			}
		});
		infoWindow = window;
		marker.setInfoWindowShown(true);
		surface.addView(window);
	}

	@Override
	public void hideInfoWindow(Marker marker) {
		if (!marker.isInfoWindowShown())
			return;
		marker.setInfoWindowShown(false);
		surface.removeView(infoWindow);
		infoWindow = null;
	}

	// a Mercator-free plate carree: 256 px for the whole world at zoom 0
	private void place(View view, LatLng position) {
		double scale = 256 * Math.pow(2, zoom) / 360;
		view.setTranslationX((float) ((position.longitude - target.longitude) * scale));
		view.setTranslationY((float) ((target.latitude - position.latitude) * scale));
	}
}
