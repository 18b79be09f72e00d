/*
 * Checks the news screen: the grid's cells and the detail, with its photo gallery, that a cell
 * opens. It also checks how long the loading dialog lives, and that the image loader keeps no
 * cache file for an image the server lacks. Images load asynchronously, so photo checks poll until
 * a decoded bitmap 48 pixels wide is set.
 */
package com.torronia.armadacolombiat;

import static com.torronia.armadacolombiat.Screens.loaded;
import static com.torronia.armadacolombiat.Screens.next;
import static com.torronia.armadacolombiat.Screens.tapRow;
import static com.torronia.armadacolombiat.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torronia.armadacolombia.imagest.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;

@RunWith(AppTestRunner.class)
public class NewsTest {

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void newsGridOpensTheDetailWithItsGallery() throws Exception {
		NewsActivity news = Robolectric.setupActivity(NewsActivity.class);
		GridView grid = loaded((GridView) news.findViewById(R.id.listNews));
		assertEquals(3, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("Buque ARC Gloria zarpa en crucero de instrucci\u00f3n", text(cell, R.id.txTitleNews));
		assertEquals("El buque escuela inicia su traves\u00eda con 80 cadetes a bordo.", text(cell, R.id.txDescNews));
		// The cell shows the date as the day and an upper-case abbreviated month.
		assertEquals("20 NOV", text(cell, R.id.txDateNews));
		final ImageView image = (ImageView) cell.findViewById(R.id.imaNoticia);
		waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 48);

		tapRow(grid, 0);
		DetailNewsActivity detail = next(news, DetailNewsActivity.class);
		// Fields are read through the window's decor view, which holds every view of the detail
		// screen.
		View screen = detail.getWindow().getDecorView();
		assertEquals("Buque ARC Gloria zarpa en crucero de instrucci\u00f3n", text(screen, R.id.txDetTitleNews));
		assertEquals("El buque escuela inicia su traves\u00eda con 80 cadetes a bordo.", text(screen, R.id.txDetIntroNews));
		assertEquals("20 NOV", text(screen, R.id.txDetDateNews));
		assertEquals(true, text(screen, R.id.txBodyNews).startsWith("El buque escuela ARC Gloria zarp\u00f3"));
		ViewPager gallery = (ViewPager) detail.findViewById(R.id.viewPagerAttachments);
		// Three attachments give three gallery pages.
		assertEquals(3, gallery.getAdapter().getCount());
		final ImageView photo = (ImageView) gallery.getChildAt(0).findViewById(R.id.imaNewsDetail);
		waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 48);
	}

	@Test
	public void leavingWhileTheNewsLoadTakesTheirDialogAlong() throws Exception {
		ActivityController<NewsActivity> news = Robolectric.buildActivity(NewsActivity.class).setup();
		// The loading dialog is the latest one shown during setup, while the news are still
		// loading.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Destroying the screen before loading ends must close the dialog too, or it would outlive
		// its window.
		news.pause().stop().destroy();
		assertFalse(loading.isShowing());
	}

	@Test
	public void anImageTheServerLacksIsNotKept() throws Exception {
		NewsActivity news = Robolectric.setupActivity(NewsActivity.class);
		String missing = ApplicationHelper.ATTACHMENTS_URL + "news/1/ninguna.png";
		// getBitmap is private, so reflection calls it directly with a URL the server lacks.
		Method download = ImageLoader.class.getDeclaredMethod("getBitmap", String.class);
		download.setAccessible(true);
		// A failed download yields null rather than a bitmap.
		assertNull(download.invoke(new ImageLoader(news), missing));
		// Cached images are named by the URL's hashCode inside the imagest cache folder, and no
		// such file may remain.
		assertFalse(new File(new File(news.getCacheDir(), "imagest"), String.valueOf(missing.hashCode())).exists());
	}
}
