/*
 * Turns News items into rows of the item_news layout, reusing inflated rows through a ViewHolder
 * kept in the view's tag. Each row gets the title in bold Lato, the intro in light Lato, the date
 * as upper-case Spanish "dd MMM" (or blank when there is no date), and the first attachment of
 * type 1 loaded through an ImageLoader.
 */
package com.torronia.armadacolombia.utilt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torronia.armadacolombia.entitiest.Attachments;
import com.torronia.armadacolombia.entitiest.News;
import com.torronia.armadacolombia.imagest.ImageLoader;
import com.torronia.armadacolombiat.ApplicationHelper;
import com.torronia.armadacolombiat.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class NewsListViewAdapter extends ArrayAdapter<News> {

	private Context context;
	private ImageLoader imageLoader;

	public NewsListViewAdapter(Context context, int resource,
			ArrayList<News> news) {
		super(context, resource, news);
		this.context = context;

		// Each adapter has its own loader, but the memory cache inside is static and shared.
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		News rowItem = getItem(position);
		// Both typefaces are read from assets again on every getView call.
		Typeface font = Typeface.createFromAsset(context.getAssets(),
				"fonts/Lato-Light.ttf");
		Typeface fontBold = Typeface.createFromAsset(context.getAssets(),
				"fonts/Lato-Bold.ttf");

		// The cast needs the adapter to be built with an Activity as its context.
		LayoutInflater mInflater = ((Activity) context).getLayoutInflater();
		ViewHolder holder = null;

		// Only a new row looks up its views and sets fonts. A recycled row keeps both from its
		// holder.
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.item_news, parent, false);

			holder = new ViewHolder();

			holder.newsImage = (ImageView) convertView
					.findViewById(R.id.imaNoticia);
			holder.newsTitle = (TextView) convertView
					.findViewById(R.id.txTitleNews);
			holder.newsTitle.setTypeface(fontBold);
			holder.newsIntro = (TextView) convertView
					.findViewById(R.id.txDescNews);
			holder.newsIntro.setTypeface(font);
			holder.newsDate = (TextView) convertView
					.findViewById(R.id.txDateNews);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (rowItem != null) {
			holder.newsTitle.setText(rowItem.getTitle());
			holder.newsIntro.setText(rowItem.getIntro());
			if (rowItem.getDate() != null)
				holder.newsDate.setText(new SimpleDateFormat("dd MMM",
						new Locale("es", "ES")).format(rowItem.getDate())
						.toUpperCase());
			else
				holder.newsDate.setText("");
			// A row with no type-1 attachment would otherwise keep the image of the item it showed
			// before.
			holder.newsImage.setImageResource(R.drawable.stubnew);
			for (Attachments att : rowItem.getInfoAtt()) {
				if (att.getType() == 1) {
					// The url is ATTACHMENTS_URL, then the news path, "/", and the file name. For
					// example, "news/1" and "gloria1.png" give ATTACHMENTS_URL +
					// "news/1/gloria1.png".
					imageLoader.displayImage(ApplicationHelper.ATTACHMENTS_URL
							+ rowItem.getAttPath() + "/" + att.getUrl(),
							holder.newsImage);
					// Only the first image attachment is shown.
					break;
				}
			}
		}

		return convertView;
	}

	private class ViewHolder {
		ImageView newsImage;
		TextView newsTitle;
		TextView newsIntro;
		TextView newsDate;
	}

}
