package com.torronia.armadacolombiat;

import static com.torronia.armadacolombiat.Screens.loaded;
import static com.torronia.armadacolombiat.Screens.next;
import static com.torronia.armadacolombiat.Screens.tapRow;
import static org.junit.Assert.assertEquals;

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

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void anniversariesListTheServersDatesOfAMonth() throws Exception {
		InfoNavalActivity info = Robolectric.setupActivity(InfoNavalActivity.class);
		info.findViewById(R.id.btLayCultura).performClick();
		ListNavalActivity cultura = next(info, ListNavalActivity.class);
		ListView list = (ListView) cultura.findViewById(R.id.listNaval);
		assertEquals("Aniversarios", ((NavalItem) list.getItemAtPosition(0)).getName());

		tapRow(list, 0);
		AnniversaryActivity months = next(cultura, AnniversaryActivity.class);
		ListView monthList = loaded((ListView) months.findViewById(R.id.listNaval));
		assertEquals(12, monthList.getCount());
		assertEquals("Noviembre", ((NavalItem) monthList.getItemAtPosition(10)).getName());

		tapRow(monthList, 6);
		AnniversaryActivity july = next(months, AnniversaryActivity.class);
		ListView dates = (ListView) july.findViewById(R.id.listNaval);
		assertEquals("Julio", text(july, R.id.txTitle));
		assertEquals(2, dates.getCount());
		assertEquals("Batalla Naval del Lago de Maracaibo", ((Dates) dates.getItemAtPosition(0)).getPublication().getTitle());

		tapRow(monthList, 10);
		AnniversaryActivity november = next(months, AnniversaryActivity.class);
		ListView novemberDates = (ListView) november.findViewById(R.id.listNaval);
		assertEquals(1, novemberDates.getCount());
		tapRow(novemberDates, 0);
		DetailNewsActivity detail = next(november, DetailNewsActivity.class);
		assertEquals("Creaci\u00f3n de la Escuela Naval", text(detail, R.id.txDetTitleNews));
		assertEquals("10 November 1822", text(detail, R.id.txBodyNews));
	}

	@Test
	public void dictionaryGroupsTheServersTermsByLetter() throws Exception {
		InfoNavalActivity info = Robolectric.setupActivity(InfoNavalActivity.class);
		info.findViewById(R.id.btLayDiccionario).performClick();
		DictionaryActivity groups = next(info, DictionaryActivity.class);
		ListView list = loaded((ListView) groups.findViewById(R.id.listNaval));
		assertEquals(5, list.getCount());

		tapRow(list, 3);
		DictionaryActivity terms = next(groups, DictionaryActivity.class);
		ListView termList = (ListView) terms.findViewById(R.id.listNaval);
		assertEquals(3, termList.getCount());
		assertEquals("Proa", ((Dictionary) termList.getItemAtPosition(0)).getMeaning().getTitle());
		assertEquals("Popa", ((Dictionary) termList.getItemAtPosition(1)).getMeaning().getTitle());

		tapRow(termList, 1);
		DetailNewsActivity meaning = next(terms, DetailNewsActivity.class);
		assertEquals("Popa", text(meaning, R.id.txDetTitleNews));
		assertEquals("Parte trasera de la embarcaci\u00f3n.", text(meaning, R.id.txBodyNews));
	}
}
