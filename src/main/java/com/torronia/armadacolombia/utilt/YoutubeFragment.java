/*
 * Shows one YouTube video in a WebView by loading the embed page for a video id. newInstance puts
 * the id and a number in the arguments bundle, and onCreateView reads the id back. Create the
 * fragment through newInstance, because without arguments getArguments returns null.
 */
package com.torronia.armadacolombia.utilt;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torronia.armadacolombiat.R;

/**
 * Pagina de la galeria de una noticia que muestra un video de YouTube.
 */
public class YoutubeFragment extends Fragment {

	public static YoutubeFragment newInstance(int num, String videoId) {
		YoutubeFragment fragment = new YoutubeFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("num", num);
		bundle.putString("videoId", videoId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.youfragment, container, false);
		WebView player = (WebView) view.findViewById(R.id.youtube_fragment);
		// The embed player runs on JavaScript; the WebChromeClient gives the WebView a handler for
		// browser-chrome events.
		player.getSettings().setJavaScriptEnabled(true);
		player.setWebChromeClient(new WebChromeClient());
		player.loadUrl("https://www.youtube.com/embed/" + getArguments().getString("videoId"));
		return view;
	}

}
