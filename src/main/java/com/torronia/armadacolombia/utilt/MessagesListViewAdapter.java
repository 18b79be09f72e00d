/*
 * Renders a list of Messages as chat-style rows, where each row shows either a left or a right
 * panel of one shared layout, chosen by getTypeLayout. Rows are recycled through a ViewHolder kept
 * in the view's tag. For each row, an attachment URL is built from the message id and a file name,
 * and a preview is loaded and redrawn with a rounded shape. A long press on the preview wires the
 * row into showAttachDialog, which opens a fullscreen dialog that shows either the full image or a
 * video. The options, imageLoader, videoview and attachDialog fields are shared by all rows and
 * dialogs, and each call overwrites them. The context must be an Activity, because getView casts
 * it to one.
 */
package com.torronia.armadacolombia.utilt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.torronia.armadacolombia.entitiest.Messages;
import com.torronia.armadacolombiat.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MessagesListViewAdapter extends ArrayAdapter<Messages> {

	/**
	 * Kept as passed in; getView reads rows through getItem, which works on the same list handed
	 * to super.
	 */
	private ArrayList<Messages> messages = null;
	private Context context;
	private int resource;
	private ImageLoader imageLoader;
	/**
	 * Rebuilt on every getView call and every showAttachDialog call, so it only reflects the most
	 * recent use.
	 */
	private DisplayImageOptions options;
	/**
	 * Holds the video view of the most recently opened attachment dialog; the onPrepared callback
	 * starts this field's view.
	 */
	private VideoView videoview;
	/**
	 * Replaced by each showAttachDialog call; a failed image load dismisses whichever dialog is
	 * stored here when the failure arrives.
	 */
	private Dialog attachDialog;

	public MessagesListViewAdapter(Context context, int resource,
			ArrayList<Messages> messages) {
		super(context, resource, messages);
		this.context = context;
		this.resource = resource;
		this.messages = messages;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Messages rowItem = getItem(position);
		// Both typefaces are created from assets on every call, including when a recycled row does
		// not need them.
		Typeface font = Typeface.createFromAsset(context.getAssets(),
				"fonts/Lato-Regular.ttf");
		Typeface fontBold = Typeface.createFromAsset(context.getAssets(),
				"fonts/Lato-Bold.ttf");
		// Throws ClassCastException if the adapter was built with a non-Activity context.
		LayoutInflater mInflater = ((Activity) context).getLayoutInflater();
		final ViewHolder holder;
		// On first inflation, the views of both panels are looked up once and fonts are applied;
		// recycled rows keep those fonts, and the two date views get no typeface.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_message, parent,
					false);
			holder = new ViewHolder();
			holder.fLayL = (FrameLayout) convertView
					.findViewById(R.id.frameLeftMessage);
			holder.fLayR = (FrameLayout) convertView
					.findViewById(R.id.frameRightMessage);
			holder.messageTitle = (TextView) convertView
					.findViewById(R.id.titleMessage);
			holder.messageTitle.setTypeface(fontBold);
			holder.messageSender = (TextView) convertView
					.findViewById(R.id.nameMessage);
			holder.messageSender.setTypeface(font);
			holder.messageTo = (TextView) convertView
					.findViewById(R.id.toMessage);
			holder.messageTo.setTypeface(font);
			holder.messageBody = (TextView) convertView
					.findViewById(R.id.bodyMessage);
			holder.messageBody.setTypeface(font);
			holder.messageDate = (TextView) convertView
					.findViewById(R.id.txDateMessage);

			holder.messageTitleR = (TextView) convertView
					.findViewById(R.id.titleMessageR);
			holder.messageTitleR.setTypeface(fontBold);
			holder.messageSenderR = (TextView) convertView
					.findViewById(R.id.nameMessageR);
			holder.messageSenderR.setTypeface(font);
			holder.messageToR = (TextView) convertView
					.findViewById(R.id.toMessageR);
			holder.messageToR.setTypeface(font);
			holder.messageBodyR = (TextView) convertView
					.findViewById(R.id.bodyMessageR);
			holder.messageBodyR.setTypeface(font);
			holder.messageDateR = (TextView) convertView
					.findViewById(R.id.txDateMessageR);

			holder.messagePreview = (ImageView) convertView
					.findViewById(R.id.ivMessagePreview);
			holder.messagePreviewR = (ImageView) convertView
					.findViewById(R.id.ivMessagePreviewR);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null item returns the row unchanged, so a recycled view keeps its previous content.
		if (rowItem != null) {
			System.out.println("adjunto: " + rowItem.getAttachment());
			// Assigned only in the branches where the attachment type is not 1; the long-press
			// closure there captures it.
			final String urlFull;
			// Layout type 1 fills the left panel; any other value fills the right panel.
			if (rowItem.getTypeLayout() == 1) {
				String urlAttach;

				// For type 1, the preview loads the attachment itself and a long press opens it as
				// an image; otherwise the preview loads the thumbnail and a long press plays the
				// attachment as video. For example, with id 42, thumbnail t.jpg and attachment
				// v.mp4, the row shows .../42/t.jpg and a long press plays .../42/v.mp4.
				if (rowItem.getAttachmentType() == 1) {
					urlAttach = "https://api.client-app.example/uploads/attachments/messages/"
							+ rowItem.getId()
							+ "/"
							+ rowItem.getAttachment();
					final String urlFull2 = urlAttach;
					holder.messagePreview
							.setOnLongClickListener(new View.OnLongClickListener() {
								@Override
								public boolean onLongClick(View v) {
									showAttachDialog(urlFull2, 1);
									return false;
								}
							});
				} else {
					urlAttach = "https://api.client-app.example/uploads/attachments/messages/"+ rowItem.getId() +"/"+ rowItem.getThumbnail();
					urlFull = "https://api.client-app.example/uploads/attachments/messages/"+ rowItem.getId() +"/"+ rowItem.getAttachment();
					holder.messagePreview
							.setOnLongClickListener(new View.OnLongClickListener() {
								@Override
								public boolean onLongClick(View v) {
									showAttachDialog(urlFull, 2);
									return false;
								}
							});
				}

				// Both panels are set every time, because a recycled row may have shown the other
				// side.
				holder.fLayL.setVisibility(View.VISIBLE);
				holder.fLayR.setVisibility(View.GONE);
				holder.messageTitle.setText(rowItem.getTitle());
				holder.messageSender.setText(rowItem.getSender());
				holder.messageTo.setText(rowItem.getRecipient());
				holder.messageBody.setText(rowItem.getBody());
				// A date is shown as day and Spanish abbreviated month in upper case; a null date
				// clears the text so a recycled row does not keep an old date.
				if (rowItem.getDate() != null)
					holder.messageDate.setText(new SimpleDateFormat("dd MMM",
							new Locale("es", "ES")).format(rowItem.getDate())
							.toUpperCase());
				else
					holder.messageDate.setText("");

				// No memory or disk caching for previews; RGB_565 uses half the bytes per pixel of
				// ARGB_8888, and each image fades in over 50 ms.
				options = new DisplayImageOptions.Builder()
						.showImageForEmptyUri(R.drawable.fondoattachimg)
						.showImageOnFail(R.drawable.fondoattachimg)
						.resetViewBeforeLoading(true).cacheOnDisc(false)
						.cacheInMemory(false)
						.imageScaleType(ImageScaleType.EXACTLY)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.considerExifParams(true)
						.displayer(new FadeInBitmapDisplayer(50)).build();

				// The loader is configured on every row bind, just before its instance is used.
				initImageLoader(context);
				imageLoader = ImageLoader.getInstance();

				imageLoader.displayImage(urlAttach, holder.messagePreview,
						options, new SimpleImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri,
									View view) {

							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {

							}

							// Replaces the bitmap the loader displayed with a rounded copy;
							// failures leave the plain placeholder in place.
							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								super.onLoadingComplete(imageUri, view,
										loadedImage);
								ImageView imageView = (ImageView) view;
								imageView.setImageBitmap(ImageManager.getRoundedShape(loadedImage));
							}
						});

			} else {
				// Mirrors the left-panel branch, using the right-panel views.
				String urlAttach;

				if (rowItem.getAttachmentType() == 1) {
					urlAttach = "https://api.client-app.example/uploads/attachments/messages/"
							+ rowItem.getId()
							+ "/"
							+ rowItem.getAttachment();
					final String urlFull2 = urlAttach;
					holder.messagePreviewR
							.setOnLongClickListener(new View.OnLongClickListener() {
								@Override
								public boolean onLongClick(View v) {
									showAttachDialog(urlFull2, 1);
									return false;
								}
							});
				} else {
					urlAttach = "https://api.client-app.example/uploads/attachments/messages/"+ rowItem.getId() +"/"+ rowItem.getThumbnail();
					urlFull = "https://api.client-app.example/uploads/attachments/messages/"+ rowItem.getId() +"/"+ rowItem.getAttachment();
					holder.messagePreviewR
							.setOnLongClickListener(new View.OnLongClickListener() {
								@Override
								public boolean onLongClick(View v) {
									showAttachDialog(urlFull, 2);
									return false;
								}
							});
				}

				holder.fLayL.setVisibility(View.GONE);
				holder.fLayR.setVisibility(View.VISIBLE);
				holder.messageTitleR.setText(rowItem.getTitle());
				holder.messageSenderR.setText(rowItem.getSender());
				holder.messageToR.setText(rowItem.getRecipient());
				holder.messageBodyR.setText(rowItem.getBody());
				if (rowItem.getDate() != null)
					holder.messageDateR.setText(new SimpleDateFormat("dd MMM",
							new Locale("es", "ES")).format(rowItem.getDate())
							.toUpperCase());
				else
					holder.messageDateR.setText("");

				options = new DisplayImageOptions.Builder()
						.showImageForEmptyUri(R.drawable.fondoattachimg)
						.showImageOnFail(R.drawable.fondoattachimg)
						.resetViewBeforeLoading(true).cacheOnDisc(false)
						.cacheInMemory(false)
						.imageScaleType(ImageScaleType.EXACTLY)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.considerExifParams(true)
						.displayer(new FadeInBitmapDisplayer(50)).build();

				initImageLoader(context);
				imageLoader = ImageLoader.getInstance();

				imageLoader.displayImage(urlAttach, holder.messagePreviewR,
						options, new SimpleImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri,
									View view) {

							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {

							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								super.onLoadingComplete(imageUri, view,
										loadedImage);
								ImageView imageView = (ImageView) view;
								imageView.setImageBitmap(ImageManager.getRoundedShape(loadedImage));
							}
						});

			}

		}
		return convertView;
	}

	/**
	 * Paired fields: the plain names belong to the left panel and the R-suffixed names to the
	 * right panel of the same row.
	 */
	private class ViewHolder {
		FrameLayout fLayL;
		FrameLayout fLayR;
		TextView messageTitle;
		TextView messageSender;
		TextView messageTo;
		TextView messageBody;
		TextView messageDate;
		ImageView messagePreview;

		TextView messageTitleR;
		TextView messageSenderR;
		TextView messageToR;
		TextView messageBodyR;
		TextView messageDateR;
		ImageView messagePreviewR;
	}

	/**
	 * Type 1 shows an image and hides the video area; any other type hides the image area and
	 * plays the URL as video. In both cases the progress area is hidden once the content is ready.
	 */
	private void showAttachDialog(String url, int type) {
		attachDialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		View shareView = View.inflate(context, R.layout.message_attach, null);
		final LinearLayout imaLay = (LinearLayout) shareView
				.findViewById(R.id.messageImaLay);
		final LinearLayout videoLay = (LinearLayout) shareView
				.findViewById(R.id.messageVideoLay);
		final LinearLayout progressLay = (LinearLayout) shareView
				.findViewById(R.id.messageProgressLay);
		ImageView ima = (ImageView) shareView.findViewById(R.id.ivFullImaAttach);
		videoview = (VideoView) shareView.findViewById(R.id.vvFullVideoAttach);
		if (type == 1) {
			videoLay.setVisibility(View.GONE);

			// Unlike the previews, the full image is cached in memory and is not scaled
			// (ImageScaleType.NONE).
			options = new DisplayImageOptions.Builder()
					.showImageOnFail(R.drawable.fondoattachimg)
					.showImageForEmptyUri(R.drawable.fondoattachimg)
					.resetViewBeforeLoading(true).cacheInMemory(true)
					.imageScaleType(ImageScaleType.NONE)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(50)).build();

			initImageLoader(context);
			imageLoader = ImageLoader.getInstance();

			imageLoader.displayImage(url, ima, options,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						// On failure the user sees a toast and the dialog stored in attachDialog
						// is closed.
						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							Toast.makeText(context,
									"La imagen no pudo ser cargada", 500)
									.show();
							attachDialog.dismiss();
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							progressLay.setVisibility(View.GONE);
						}
					});

		} else {

			imaLay.setVisibility(View.GONE);
			Uri uri = Uri.parse(url);
			// Exceptions from setting up the controller or the URI are logged only; the dialog is
			// still shown after them.
			try {
				// Create media controller
				MediaController mediacontroller = new MediaController(context);
				mediacontroller.setAnchorView(videoview);
				// Set video link
				videoview.setMediaController(mediacontroller);
				videoview.setVideoURI(uri);

			} catch (Exception e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}

			videoview.requestFocus();
			// Playback starts only after the media is prepared, and the progress area is hidden at
			// that moment.
			videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				// Close the progress bar and play the video
				public void onPrepared(MediaPlayer mp) {
					progressLay.setVisibility(View.GONE);
					videoview.start();
				}
			});
		}

		// The content is attached and shown only after the image load or the video setup has been
		// started.
		attachDialog.setContentView(shareView);
		attachDialog.show();
	}

	public void initImageLoader(Context context) {

		// A single low-priority loader thread in FIFO order with a weak-reference memory cache;
		// disk cache entries are capped at 400x800 and stored as JPEG at quality 20.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.threadPoolSize(1)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheExtraOptions(400, 800, Bitmap.CompressFormat.JPEG, 20,
						null)
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.memoryCache(new WeakMemoryCache())

				.build();

		ImageLoader.getInstance().init(config);
	}

}
