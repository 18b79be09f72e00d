/*
 * Shows network images in ImageViews, looking first in a memory map shared by every loader, then
 * in files under the app's cache folder, and otherwise downloading them on one of three worker
 * threads. displayImage records the url each view last asked for, shows a placeholder, and hands
 * the load to a worker, which caches the bitmap and posts back to the main thread. There the
 * bitmap is set only if the view still wants that url, so a recycled list row never takes a late
 * image meant for an earlier item. clearCache empties both the map and the folder.
 */
package com.torronia.armadacolombia.imagest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.torronia.armadacolombiat.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Carga perezosa de imagenes de la red para las listas, con cache en memoria y
 * en archivos.
 */
public class ImageLoader {

	/**
	 * Static, so every ImageLoader shares it. Entries leave only through clearCache.
	 */
	private static final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * Weak keys let views that are gone be collected. Each value is the url most recently asked
	 * for that view, and it is checked before a late result is shown.
	 */
	private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	/**
	 * At most three loads run at once, and further requests wait in the pool's queue.
	 */
	private final ExecutorService executorService = Executors.newFixedThreadPool(3);
	/**
	 * Results are posted here because views may only be touched on the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final File cacheDir;

	public ImageLoader(Context context) {
		cacheDir = new File(context.getCacheDir(), "imagest");
		cacheDir.mkdirs();
	}

	public void displayImage(final String url, final ImageView imageView) {
		// This is recorded before the cache check, so a load still running for the view's previous
		// url finds a different url and is dropped.
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		// The placeholder hides whatever a reused view showed before, until the load ends.
		imageView.setImageResource(R.drawable.stubnew);
		executorService.submit(new Runnable() {
			public void run() {
				// This runs on a worker thread. Null means a failed or non-200 download, or a file
				// that does not decode, and then nothing is put in memory, so the next display
				// tries again.
				final Bitmap loaded = getBitmap(url);
				if (loaded == null)
					return;
				memoryCache.put(url, loaded);
				handler.post(new Runnable() {
					public void run() {
						if (url.equals(imageViews.get(imageView)))
							imageView.setImageBitmap(loaded);
					}
				});
			}
		});
	}

	private Bitmap getBitmap(String url) {
		// The file name is the url's String hash code in decimal, so the same url finds its file
		// again in later runs.
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		if (!file.exists()) {
			HttpClient client = new DefaultHttpClient();
			File part = null;
			try {
				HttpResponse response = client.execute(new HttpGet(url));
				// an error answer is no image: nothing is kept, so that it is asked again
				if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
					return null;
				// written aside and then moved in whole, so that no other thread reads it half written
				part = File.createTempFile("part", null, cacheDir);
				// The body is copied in 4 KB chunks, and both streams are closed before the
				// rename.
				try (InputStream in = response.getEntity().getContent(); FileOutputStream out = new FileOutputStream(part)) {
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) != -1;)
						out.write(buffer, 0, n);
				}
				part.renameTo(file);
			} catch (Exception e) {
				// Any exception lands here, including runtime ones, and the half-written temporary
				// file is deleted.
				e.printStackTrace();
				if (part != null)
					part.delete();
				return null;
			} finally {
				// This runs on every path, the early non-200 return included.
				client.getConnectionManager().shutdown();
			}
		}
		return BitmapFactory.decodeFile(file.getPath());
	}

	/**
	 * Also deletes leftover temporary part files. listFiles gives null when the folder is missing,
	 * hence the check.
	 */
	public void clearCache() {
		memoryCache.clear();
		File[] files = cacheDir.listFiles();
		if (files != null)
			for (File f : files)
				f.delete();
	}

}
