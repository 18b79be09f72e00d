/*
 * Drives the info section end to end. Most tests start from the hub screen, click one of its
 * buttons and follow the started screens row by row with the Screens helpers, checking titles,
 * list counts and what reaches the detail screen. The last test opens the terms and media screens
 * directly. The expected counts, titles and bodies are fixed values, so they must match whatever
 * data the screens receive. The enlistment and social tests stop at the started intents and check
 * their actions, addresses and extras rather than opening other apps.
 */
package com.torronia.armadacolombiat;

import static com.torronia.armadacolombiat.Screens.loaded;
import static com.torronia.armadacolombiat.Screens.next;
import static com.torronia.armadacolombiat.Screens.tapRow;
import static com.torronia.armadacolombiat.Screens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torronia.armadacolombia.entitiest.Dates;
import com.torronia.armadacolombia.entitiest.Dictionary;
import com.torronia.armadacolombia.entitiest.NavalItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class InfoNavalTest {

	/**
	 * Reads a view's current text as a plain String. A wrong id fails loudly: a null view gives a
	 * NullPointerException, and a view that is not a TextView gives a ClassCastException.
	 */
	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void anniversariesListTheServersDatesOfAMonth() throws Exception {
		InfoNavalActivity info = Robolectric.setupActivity(InfoNavalActivity.class);
		info.findViewById(R.id.btLayCultura).performClick();
		ListNavalActivity cultura = next(info, ListNavalActivity.class);
		ListView list = (ListView) cultura.findViewById(R.id.listNaval);
		// The culture list's first row is the anniversaries entry. This list is read without
		// loaded(), so it must already be filled once the screen exists.
		assertEquals("Aniversarios", ((NavalItem) list.getItemAtPosition(0)).getName());

		tapRow(list, 0);
		AnniversaryActivity months = next(cultura, AnniversaryActivity.class);
		ListView monthList = loaded((ListView) months.findViewById(R.id.listNaval));
		// The twelve month rows are zero-based, so position 10 is the eleventh month, November,
		// and position 6 below is the seventh, July.
		assertEquals(12, monthList.getCount());
		assertEquals("Noviembre", ((NavalItem) monthList.getItemAtPosition(10)).getName());

		// The same activity class serves both the month list and one month's dates; only the title
		// text tells the two levels apart.
		tapRow(monthList, 6);
		AnniversaryActivity july = next(months, AnniversaryActivity.class);
		ListView dates = (ListView) july.findViewById(R.id.listNaval);
		assertEquals("Julio", text(july, R.id.txTitle));
		assertEquals(2, dates.getCount());
		assertEquals("Batalla Naval del Lago de Maracaibo", ((Dates) dates.getItemAtPosition(0)).getPublication().getTitle());

		// Taps the month list again on the still-open months screen instead of going back, so one
		// parent opens the second level twice.
		tapRow(monthList, 10);
		AnniversaryActivity november = next(months, AnniversaryActivity.class);
		ListView novemberDates = (ListView) november.findViewById(R.id.listNaval);
		assertEquals(1, novemberDates.getCount());
		tapRow(novemberDates, 0);
		DetailNewsActivity detail = next(november, DetailNewsActivity.class);
		assertEquals("Creaci\u00f3n de la Escuela Naval", text(detail, R.id.txDetTitleNews));
		// The body carries the anniversary date as day, English month name and year.
		assertEquals("10 November 1822", text(detail, R.id.txBodyNews));
	}

	@Test
	public void dictionaryGroupsTheServersTermsByLetter() throws Exception {
		InfoNavalActivity info = Robolectric.setupActivity(InfoNavalActivity.class);
		info.findViewById(R.id.btLayDiccionario).performClick();
		DictionaryActivity groups = next(info, DictionaryActivity.class);
		ListView list = loaded((ListView) groups.findViewById(R.id.listNaval));
		// Five letter groups. Row 3 is the fourth group, and its three terms keep the order the
		// screen receives them, not alphabetical order (Proa before Popa).
		assertEquals(5, list.getCount());

		tapRow(list, 3);
		DictionaryActivity terms = next(groups, DictionaryActivity.class);
		ListView termList = (ListView) terms.findViewById(R.id.listNaval);
		assertEquals(3, termList.getCount());
		assertEquals("Proa", ((Dictionary) termList.getItemAtPosition(0)).getMeaning().getTitle());
		assertEquals("Popa", ((Dictionary) termList.getItemAtPosition(1)).getMeaning().getTitle());

		// Row 1 is Popa; its detail shows the term as the title and its meaning as the body.
		tapRow(termList, 1);
		DetailNewsActivity meaning = next(terms, DetailNewsActivity.class);
		assertEquals("Popa", text(meaning, R.id.txDetTitleNews));
		assertEquals("Parte trasera de la embarcaci\u00f3n.", text(meaning, R.id.txBodyNews));
	}

	@Test
	public void valuesOpenTheirBranchesAndLeavesAsHtmlWithPhotos() throws Exception {
		InfoNavalActivity info = Robolectric.setupActivity(InfoNavalActivity.class);
		info.findViewById(R.id.btLayValores).performClick();
		ListNavalActivity valores = next(info, ListNavalActivity.class);
		assertEquals("Valores Institucionales", text(valores, R.id.txTitle));
		ListView list = (ListView) valores.findViewById(R.id.listNaval);
		// Three branches. Row 0 has children and opens another list; row 1, checked at the end, is
		// a leaf that opens the detail directly.
		assertEquals(3, list.getCount());

		tapRow(list, 0);
		ListNavalActivity principios = next(valores, ListNavalActivity.class);
		assertEquals("Principios", text(principios, R.id.txTitle));
		ListView leaves = (ListView) principios.findViewById(R.id.listNaval);
		tapRow(leaves, 0);
		DetailNewsActivity honor = next(principios, DetailNewsActivity.class);
		assertEquals("Honor", text(honor, R.id.txDetTitleNews));
		assertTrue(text(honor, R.id.txBodyNews).startsWith("El honor es la virtud"));
		ViewPager gallery = (ViewPager) honor.findViewById(R.id.viewPagerAttachments);
		assertEquals(1, gallery.getAdapter().getCount());
		// Only the pager's first page child is inspected. Its photo arrives asynchronously, so the
		// check polls until a decoded bitmap 48 pixels wide is set.
		final ImageView photo = (ImageView) gallery.getChildAt(0).findViewById(R.id.imaNewsDetail);
		waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 48);

		// list still belongs to the first values screen, so this tap starts again from that
		// screen.
		tapRow(list, 1);
		DetailNewsActivity mision = next(valores, DetailNewsActivity.class);
		assertEquals(2, ((ViewPager) mision.findViewById(R.id.viewPagerAttachments)).getAdapter().getCount());
	}

	@Test
	public void enlistmentShowsItsTextPhotosAndContactLines() throws Exception {
		InfoNavalActivity info = Robolectric.setupActivity(InfoNavalActivity.class);
		info.findViewById(R.id.btLayIncorporacion).performClick();
		DetailNewsActivity inc = next(info, DetailNewsActivity.class);
		// The body must equal the app's own string resource, read through the hub activity.
		assertEquals(info.getString(R.string.txBodyInc), text(inc, R.id.txBodyNews));
		assertEquals(3, ((ViewPager) inc.findViewById(R.id.viewPagerAttachments)).getAdapter().getCount());
		// This detail variant hides the intro line and shows the contact block.
		assertEquals(View.GONE, inc.findViewById(R.id.txDetIntroNews).getVisibility());
		assertEquals(View.VISIBLE, inc.findViewById(R.id.contactoLay).getVisibility());

		// The two arrays are parallel: the view at index i must open the address at index i.
		int[] pages = { R.id.txPag, R.id.txFac, R.id.txTwi, R.id.txYou, R.id.txIns };
		String[] urls = { "https://www.recruiting.example", "https://www.facebook.com/pages/Example-Recruiting/000000000000000",
				"https://twitter.com/ExampleRecruit", "http://www.youtube.com/user/ExampleRecruitTV", "http://instagram.com/examplefleet" };
		for (int i = 0; i < pages.length; i++) {
			inc.findViewById(pages[i]).performClick();
			// getNextStartedActivity consumes the intent, so each click is checked against its own
			// intent and not an earlier click's.
			Intent page = shadowOf(inc).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals(urls[i], page.getDataString());
		}
		inc.findViewById(R.id.txLin).performClick();
		Intent call = shadowOf(inc).getNextStartedActivity();
		// ACTION_CALL places the call directly instead of only opening the dialer.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:555-0100", call.getDataString());
		// The mail line and the contact button must both build the same mail.
		for (int line : new int[] { R.id.txCor, R.id.btContactar }) {
			inc.findViewById(line).performClick();
			// The started intent is a chooser wrapper, and the real send intent sits in its
			// EXTRA_INTENT extra.
			Intent mail = shadowOf(inc).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, mail.getAction());
			assertEquals("Incorporaciones", mail.getStringExtra(Intent.EXTRA_SUBJECT));
			assertArrayEquals(new String[] { "contacto@recruiting.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		}
	}

	@Test
	public void socialNetworksOpenTheirPages() {
		InfoNavalActivity info = Robolectric.setupActivity(InfoNavalActivity.class);
		info.findViewById(R.id.btLayRedes).performClick();
		SocialActivity social = next(info, SocialActivity.class);
		int[] buttons = { R.id.btLayFacebook, R.id.btLayTwitter, R.id.btLayGoogle, R.id.btLayYoutube, R.id.btLayInstagram };
		String[] hosts = { "www.facebook.com", "twitter.com", "plus.google.com", "www.youtube.com", "instagram.com" };
		for (int i = 0; i < buttons.length; i++) {
			social.findViewById(buttons[i]).performClick();
			Intent page = shadowOf(social).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			// Only the host is compared, so the path of each page can change without failing the
			// test.
			assertEquals(hosts[i], page.getData().getHost());
		}
		social.findViewById(R.id.btBack).performClick();
		// Back finishes the screen instead of starting another one.
		assertTrue(social.isFinishing());
	}

	@Test
	public void termsAndMediaScreensShowTheirContentAndCloseOnBack() {
		TermsActivity terms = Robolectric.setupActivity(TermsActivity.class);
		// The terms text only has to start with its heading; the rest can change.
		assertTrue(text(terms, R.id.txTermsContent).startsWith("T\u00e9rminos y condiciones de uso"));
		terms.findViewById(R.id.btBack).performClick();
		assertTrue(terms.isFinishing());

		MediaActivity media = Robolectric.setupActivity(MediaActivity.class);
		assertEquals("Fotograf\u00eda y video", text(media, R.id.txTitle));
		// The media menu must show all three options; their targets are not followed here.
		for (int option : new int[] { R.id.btLayFotografia, R.id.btLayVideo, R.id.btLayFyV })
			assertEquals(View.VISIBLE, media.findViewById(option).getVisibility());
		media.findViewById(R.id.btBack).performClick();
		assertTrue(media.isFinishing());
	}
}
