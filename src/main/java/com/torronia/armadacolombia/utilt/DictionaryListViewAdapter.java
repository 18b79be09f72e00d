/*
 * Shows Dictionary items as rows of the item_naval layout. The row text is the title of each
 * item's meaning, set in Lato Light, on a background chosen by getBgRes, with text color depending
 * on that value. A ViewHolder kept in each row's tag lets recycled rows skip the view lookups and
 * the font assignment. The adapter needs an Activity as its context, because that is where the
 * layout inflater comes from.
 */
package com.torronia.armadacolombia.utilt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torronia.armadacolombia.entitiest.Dictionary;
import com.torronia.armadacolombia.imagest.ImageLoader;
import com.torronia.armadacolombiat.R;

import java.util.ArrayList;

public class DictionaryListViewAdapter extends ArrayAdapter<Dictionary> {

	/**
	 * Must be an Activity, as getView casts it to get the inflater.
	 */
	private Context context;
	private int resource;
	private ImageLoader imageLoader;
	private ArrayList<Dictionary> words = null;

	public DictionaryListViewAdapter(Context context, int resource,
			ArrayList<Dictionary> words) {
		super(context, resource, words);
		this.context = context;
		this.resource = resource;
		this.words = words;

		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// getItem reads from the list given to the super constructor, so changes to that list show
		// up here.
		Dictionary rowItem = getItem(position);

		Typeface font = Typeface.createFromAsset(context.getAssets(),
				"fonts/Lato-Light.ttf");

		// view holder pattern
		LayoutInflater mInflater = ((Activity) context).getLayoutInflater();
		ViewHolder holder = null;

		// Only a fresh row finds its views and sets the font. A recycled row must already carry a
		// ViewHolder in its tag.
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.item_naval, parent, false);

			holder = new ViewHolder();

			holder.navalLay = (LinearLayout) convertView
					.findViewById(R.id.navalItemLay);
			holder.navalName = (TextView) convertView
					.findViewById(R.id.txNavalItem);
			holder.navalName.setTypeface(font);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// If the item is null, the row is left as it was, which on a recycled row shows the
		// previous entry.
		if (rowItem != null) {

			holder.navalLay.setBackgroundDrawable(getBgDrawable(rowItem
					.getBgRes()));

			// getMeaning must return a non-null object for every non-null item shown.
			holder.navalName.setText(rowItem.getMeaning().getTitle());
			// bgRes 1 or 2 gives #2E516A text; 3, 4 or any higher value gives white. A value of 0
			// gives #2E516A text on the fallback background.
			if (rowItem.getBgRes() < 3) {
				holder.navalName.setTextColor(Color.parseColor("#2E516A"));
			} else {
				holder.navalName.setTextColor(Color.WHITE);
			}
		}

		return convertView;
	}

	private class ViewHolder {
		LinearLayout navalLay;
		TextView navalName;
	}

	/**
	 * Values outside 1 to 4 fall back to the same background as 1.
	 */
	private Drawable getBgDrawable(int bgId) {
		Drawable bg;
		switch (bgId) {
		case 1:
			bg = context.getResources().getDrawable(R.drawable.botonlista);
			break;
		case 2:
			bg = context.getResources().getDrawable(R.drawable.botonlista2);
			break;
		case 3:
			bg = context.getResources().getDrawable(R.drawable.bontonlista3);
			break;
		case 4:
			bg = context.getResources().getDrawable(R.drawable.bontonlista4);
			break;
		default:
			bg = context.getResources().getDrawable(R.drawable.botonlista);
			break;
		}
		return bg;
	}

}
