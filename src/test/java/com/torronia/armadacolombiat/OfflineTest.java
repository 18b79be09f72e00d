package com.torronia.armadacolombiat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.torronia.armadacolombia.JSONt.JSONReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class OfflineTest {

	/**
	 * Runs even when a test fails, so the tests that follow find ApiStandIn started again.
	 */
	@After
	public void serverBack() {
		ApiStandIn.start();
	}

	@Test
	public void withTheServerDownAListSaysSoAndStaysOpen() throws Exception {
		ApiStandIn.stop();
		// An unreachable server yields the string "error1" rather than an exception.
		assertEquals("error1", new JSONReader().readData("http://news-api.example/api/news"));
		NewsActivity news = Robolectric.setupActivity(NewsActivity.class);
		assertEquals("No se encontraron Noticias. Por favor revise su conexi\u00f3n a internet", Screens.toast());
		// The list screen shows the toast and stays open.
		assertFalse(news.isFinishing());
	}

	@Test
	public void withTheServerDownAMessageIsNotSent() throws Exception {
		ApiStandIn.stop();
		DetailMessagesActivity screen = Robolectric.setupActivity(DetailMessagesActivity.class);
		MessagesTest.fill(screen, "Sin servidor");
		screen.findViewById(R.id.btSendMessage).performClick();
		assertEquals("Mensaje no enviado. Por favor revise su conexi\u00f3n a internet", Screens.toast());
		// A failed send keeps what was typed.
		assertEquals("Sin servidor", ((EditText) screen.findViewById(R.id.txTitleMessage)).getText().toString());
	}
}
