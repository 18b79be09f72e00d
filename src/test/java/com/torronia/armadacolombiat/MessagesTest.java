package com.torronia.armadacolombiat;

import static com.torronia.armadacolombiat.Screens.loaded;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class MessagesTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void messagesListAlternatesLeftAndRight() throws Exception {
		MessagesActivity screen = Robolectric.setupActivity(MessagesActivity.class);
		GridView list = loaded((GridView) screen.findViewById(R.id.listMessages));
		assertEquals(3, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, first.findViewById(R.id.frameLeftMessage).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.frameRightMessage).getVisibility());
		assertEquals("Feliz navidad", text(first, R.id.titleMessage));
		assertEquals("Mar\u00eda", text(first, R.id.nameMessage));
		assertEquals("Cabo P\u00e9rez", text(first, R.id.toMessage));
		View second = list.getAdapter().getView(1, null, list);
		assertEquals(View.GONE, second.findViewById(R.id.frameLeftMessage).getVisibility());
		assertEquals("Saludos desde Bogot\u00e1", text(second, R.id.titleMessageR));
		View third = list.getAdapter().getView(2, null, list);
		assertEquals(View.VISIBLE, third.findViewById(R.id.frameLeftMessage).getVisibility());
	}
}
