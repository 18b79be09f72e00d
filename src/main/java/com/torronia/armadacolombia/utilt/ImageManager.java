package com.torronia.armadacolombia.utilt;

import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageManager {

	/** La imagen del archivo, reducida para caber en maxWidth x maxHeight. */
	public Bitmap getScaledBitmap(int maxWidth, int maxHeight, String path) {
		// The first pass reads only the size and allocates no pixels.
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bounds);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		// The sample step doubles until half the image would fit inside the bounds. For example,
		// 4000x3000 into 800x600 stops at 4 and decodes 1000x750.
		while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
				|| bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
			options.inSampleSize *= 2;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		// The smaller ratio keeps the aspect. In the example, min(800/1000, 600/750) = 0.8 gives
		// 800x600. A ratio of 1 or more returns the bitmap as decoded, so an image is never
		// enlarged.
		float ratio = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
		if (ratio >= 1) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
				Math.round(bitmap.getHeight() * ratio), true);
	}

	/** La imagen con la marca de agua en su esquina inferior derecha. */
	public Bitmap createMixedImage(Bitmap base, Bitmap logo) {
		// A mutable ARGB_8888 copy, since a Canvas needs a mutable bitmap; base itself is left
		// unchanged.
		Bitmap mixed = base.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(mixed);
		// The logo is drawn at its own size, so a logo larger than base is partly cut off at the
		// top or left.
		canvas.drawBitmap(logo, mixed.getWidth() - logo.getWidth(), mixed.getHeight() - logo.getHeight(), null);
		return mixed;
	}

	/** Guarda la imagen en la carpeta de imagenes y lo avisa. */
	public void saveImage(Bitmap image, String name, Context context) {
		// A file already there with the same name is overwritten.
		File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		folder.mkdirs();
		File file = new File(folder, name + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			image.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			// The scan broadcast makes the new file visible to gallery apps.
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
			Toast.makeText(context, "Imagen guardada en " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(context, "La imagen no pudo ser guardada", Toast.LENGTH_LONG).show();
		}
	}

	/** La ruta del archivo de una uri; si su proveedor no la da (documentos, nube), la de una copia en la cache. */
	public static String getRealPath(Context context, Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		CursorLoader loader = new CursorLoader(context, contentUri, proj, null, null, null);
		Cursor cursor = loader.loadInBackground();
		int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
		// A null cursor, a missing DATA column (index -1), an empty result or a null value all
		// lead to the copy.
		String path = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
		if (cursor != null) cursor.close();
		return path != null ? path : copyToCache(context, contentUri);
	}

	/** Copia a la cache de la app el archivo de una uri cuyo proveedor no da su ruta; "" si no se pudo leer. */
	private static String copyToCache(Context context, Uri uri) {
		// getType may give null for an unknown type; the temp file then gets the default ".tmp"
		// suffix.
		String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
		try {
			// Each call creates a new, uniquely named file in the cache directory.
			File file = File.createTempFile("adjunto", extension == null ? null : "." + extension, context.getCacheDir());
			try (InputStream in = context.getContentResolver().openInputStream(uri);
					FileOutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;)
					out.write(buffer, 0, n);
			}
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** La imagen recortada en un circulo. */
	public static Bitmap getRoundedShape(Bitmap image) {
		// The side of the square is the shorter side, and the image is centred on it. For example,
		// 300x200 gives 200x200, drawn at x = -50, so 50 px is cut from each end.
		int size = Math.min(image.getWidth(), image.getHeight());
		Bitmap rounded = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(rounded);
		Path path = new Path();
		path.addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CCW);
		// The clip is set before drawing, so only pixels inside the circle are kept and the
		// corners stay transparent.
		canvas.clipPath(path);
		canvas.drawBitmap(image, (size - image.getWidth()) / 2f, (size - image.getHeight()) / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));
		return rounded;
	}
}
