/*
 * Stand-in for Google Maps' SupportMapFragment (a renderer that can't be had here): a support
 * Fragment, placed by a layout's <fragment> tag, whose view is the surface of its one GoogleMap.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout surface = new FrameLayout(getActivity());
		map = new GoogleMap(surface);
		return surface;
	}

	public final GoogleMap getMap() {
		return map;
	}
}
