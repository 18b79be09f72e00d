package com.torronia.armadacolombiat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torronia.armadacolombia.entitiest.Messages;
import com.torronia.armadacolombia.entitiest.NavalItem;
import com.torronia.armadacolombia.entitiest.News;
import com.torronia.armadacolombia.readerst.DatesInfoReader;
import com.torronia.armadacolombia.readerst.MessagesInfoReader;
import com.torronia.armadacolombia.readerst.NavalInfoReader;
import com.torronia.armadacolombia.readerst.NewsInfoReader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

@RunWith(AppTestRunner.class)
public class ReadersTest {

	@Test
	public void navalInfoReadsBranchesLeavesAndTheirAttachments() {
		ArrayList<NavalItem> items = new NavalInfoReader().getInfo("[{\"name\": \"Rama\", \"children\": ["
				+ "{\"name\": \"Hoja\", \"text\": \"<b>uno</b>\", \"attachments\": {\"type\": 1, \"URLTablet\": \"a.jpg\"}},"
				+ "{\"name\": \"Otra\", \"text\": \"dos\", \"attachments\": [{\"type\": 1, \"URLTablet\": \"b.jpg\"}, {\"type\": 2, \"URLTablet\": \"c\"}]}]},"
				+ "{\"name\": \"Suelta\", \"text\": \"tres\"}]");
		assertEquals(2, items.size());
		NavalItem branch = items.get(0);
		assertEquals("Rama", branch.getName());
		assertNull(branch.getInfo());
		NavalItem leaf = branch.getItems().get(0);
		assertNull(leaf.getItems());
		assertEquals("Hoja", leaf.getInfo().getTitle());
		assertEquals("<b>uno</b>", leaf.getInfo().getBody());
		assertEquals("", leaf.getInfo().getIntro());
		assertEquals(1, leaf.getInfo().getInfoAtt().size());
		assertEquals("a.jpg", leaf.getInfo().getInfoAtt().get(0).getUrl());
		NavalItem twoPhotos = branch.getItems().get(1);
		assertEquals(2, twoPhotos.getInfo().getInfoAtt().size());
		assertEquals(2, twoPhotos.getInfo().getInfoAtt().get(1).getType());
		assertEquals(0, items.get(1).getInfo().getInfoAtt().size());
	}

	@Test
	public void navalInfoTurnsBadInputIntoNoItems() {
		NavalInfoReader reader = new NavalInfoReader();
		assertEquals(0, reader.getInfo("error1").size());
		assertEquals(0, reader.getInfo("[{\"name\": ").size());
		assertEquals(0, reader.getInfo("{\"name\": \"Sola\", \"text\": \"x\"}").size());
		assertEquals(0, reader.getInfo("[{\"name\": \"Sin texto\"}]").size());
	}

	@Test
	public void readersParseTheirDates() throws Exception {
		String news = "{\"id\": 7, \"title\": \"t\", \"intro\": \"i\", \"body\": \"b\", \"attachments_path\": \"p\","
				+ " \"created_at\": \"2026-11-20 09:30:00\", \"attachments\": []}";
		assertEquals("2026-11-20 09:30", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
				new NewsInfoReader().getInfoItem(new JSONObject(news)).getDate()));
		assertEquals("1823-07-24", new SimpleDateFormat("yyyy-MM-dd").format(new DatesInfoReader().getInfoItem(
				new JSONObject("{\"id\": 1, \"date\": \"1823-07-24\", \"state\": 1, \"resource_id\": 1, \"publication\": " + news + "}"))
				.getDate()));
		News undated = new NewsInfoReader().getInfoItem(new JSONObject(news.replace("2026-11-20 09:30:00", "ayer")));
		assertEquals("t", undated.getTitle());
		assertNull(undated.getDate());
		Method message = MessagesInfoReader.class.getDeclaredMethod("getInfoItem", JSONObject.class);
		message.setAccessible(true);
		Messages undatedMessage = (Messages) message.invoke(new MessagesInfoReader(), new JSONObject("{\"id\": 4, \"title\": \"t\","
				+ " \"sender\": \"s\", \"recipient\": \"r\", \"body\": \"b\", \"created_at\": \"ayer\", \"attachment_type\": \"1\","
				+ " \"attachment\": \"\", \"thumbnail\": \"\"}"));
		assertEquals("t", undatedMessage.getTitle());
		assertNull(undatedMessage.getDate());
		assertTrue(new NewsInfoReader().getInfoItem(new JSONObject(news)).getSource().isEmpty());
	}
}
