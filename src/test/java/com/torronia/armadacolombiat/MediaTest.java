/*
 * Walks the media category tree. The top categories load into a list, and a row with children
 * opens the same screen one level down. A leaf row starts the detail screen showing its first
 * media item.
 */
package com.torronia.armadacolombiat;

import static com.torronia.armadacolombiat.Screens.loaded;
import static com.torronia.armadacolombiat.Screens.next;
import static com.torronia.armadacolombiat.Screens.tapRow;
import static com.torronia.armadacolombiat.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.torronia.armadacolombia.entitiest.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class MediaTest {

	@Test
	public void categoriesOpenTheirChildrenAndALeafItsFirstMedia() throws Exception {
		// Both base addresses must be HTTPS; a plain HTTP base fails here before any screen opens.
		assertTrue(ApplicationHelper.BASIC_URL.startsWith("https://") && ApplicationHelper.ATTACHMENTS_URL.startsWith("https://"));
		CategoriesActivity categories = Robolectric.setupActivity(CategoriesActivity.class);
		ListView list = loaded((ListView) categories.findViewById(R.id.listNaval));
		assertEquals(3, list.getCount());
		assertEquals("Buques", ((Category) list.getItemAtPosition(0)).getName());

		tapRow(list, 0);
		CategoriesActivity children = next(categories, CategoriesActivity.class);
		assertEquals("Buques", ((TextView) children.findViewById(R.id.txTitle)).getText().toString());
		ListView childList = (ListView) children.findViewById(R.id.listNaval);
		assertEquals(2, childList.getCount());
		assertEquals("Patrulleras", ((Category) childList.getItemAtPosition(1)).getName());

		tapRow(childList, 1);
		// The detail is not started at tap time, so the test polls until an activity start is
		// queued before moving on.
		waitUntil(() -> shadowOf(children).peekNextStartedActivity() != null);
		DetailNewsActivity detail = next(children, DetailNewsActivity.class);
		assertEquals("Patrulleras en el Pac\u00edfico", ((TextView) detail.findViewById(R.id.txDetTitleNews)).getText().toString());
	}
}
