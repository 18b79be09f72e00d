package com.torronia.armadacolombiat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

/**
 * The host's camera and gallery apps: what they give back to the app's requests, and the media
 * store that tells where a picked file is.
 */
public class Gallery extends ContentProvider {

	/**
	 * The path the media store reports on the next query. When it is null, queries answer as a
	 * document provider does, with no DATA column.
	 */
	private static String pickedPath;

	/** A camera app that takes ACTION_IMAGE_CAPTURE and ACTION_VIDEO_CAPTURE. */
	static void installCamera() {
		// One camera activity resolves both capture actions, so the app's capture intents find a
		// target.
		for (String action : new String[] { MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE }) {
			ResolveInfo camera = new ResolveInfo();
			camera.activityInfo = new ActivityInfo();
			camera.activityInfo.packageName = "com.android.camera";
			camera.activityInfo.name = "com.android.camera.Camera";
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(action), camera);
		}
		Robolectric.setupContentProvider(Gallery.class, "media");
	}

	/** A photo of that size, written as a camera writes it. */
	static File photo(File file, int width, int height) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		image.eraseColor(0xFF3366CC);
		FileOutputStream out = new FileOutputStream(file);
		// PNG ignores the quality argument, so the file decodes at exactly width x height.
		image.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** A video of that many bytes, whose first frame the host can show. */
	static File video(File file, long bytes) throws Exception {
		file.getParentFile().mkdirs();
		RandomAccessFile out = new RandomAccessFile(file, "rw");
		// Only the length is real. Size, duration and the frame come from the retriever shadow,
		// looked up by this absolute path.
		out.setLength(bytes);
		out.close();
		String path = file.getAbsolutePath();
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
		// The frame sits at 1 s (1000000 µs), halfway through the 2000 ms duration.
		ShadowMediaMetadataRetriever.addFrame(path, 1000000L, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
		return file;
	}

	/** The app's last request answered with that file: a capture is written where it asked, a pick is found in the media store. */
	static void answer(Activity app, File file) {
		Intent request = shadowOf(app).getNextStartedActivityForResult().intent;
		Intent result = new Intent();
		// A capture and a pick get the same content uri; query then maps it to this path.
		pickedPath = file.getAbsolutePath();
		result.setData(Uri.parse("content://media/external/file/1"));
		shadowOf(app).receiveResult(request, Activity.RESULT_OK, result);
	}

	/** The app's last pick answered by a documents or cloud provider, which gives the file's content and no path. */
	static void answerDocument(Activity app, File file) throws Exception {
		Intent request = shadowOf(app).getNextStartedActivityForResult().intent;
		Uri document = Uri.parse("content://media/document/1");
		pickedPath = null;
		// The stream is registered on the uri so openInputStream reads the file; with no path,
		// getRealPath has to copy it.
		shadowOf(app.getContentResolver()).registerInputStream(document, new FileInputStream(file));
		shadowOf(app).receiveResult(request, Activity.RESULT_OK, new Intent().setData(document));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Only DISPLAY_NAME is present, so a lookup of the DATA column gives -1.
		if (pickedPath == null)
			return new MatrixCursor(new String[] { OpenableColumns.DISPLAY_NAME });
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.MediaColumns.DATA });
		cursor.addRow(new Object[] { pickedPath });
		return cursor;
	}

	/** The media store's scan of a file that the app hands to the camera keeps the file's uri. */
	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle scanned = new Bundle();
		scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return scanned;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
