/*
 * Exercises the messages screens against the live messages service: the list layout, posting from
 * the slide-in panel and from the standalone form, and photo and video attachments. Each posting
 * test counts the server's messages first, sends through the UI, then re-reads the server list to
 * find the new entry. It therefore relies on new messages being appended at the end. Attachments
 * go through the chooser dialog and the Gallery helper, which hands the chosen or captured file
 * back as an activity result. Uploaded files are downloaded again to check their size and
 * dimensions.
 */
package com.torronia.armadacolombiat;

import static com.torronia.armadacolombiat.Screens.loaded;
import static com.torronia.armadacolombiat.Screens.toast;
import static com.torronia.armadacolombiat.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torronia.armadacolombia.JSONt.JSONReader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTest {

	/**
	 * The same endpoint the app posts to, read directly so a test can see what the server stored.
	 */
	private static final String MESSAGES = "https://api.messages-service.example/api/message";

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The messages that the server holds now. */
	static JSONArray serverMessages() throws Exception {
		// Each call is a fresh network read parsed as one JSON array, so counts taken at different
		// times can differ.
		return new JSONArray(new JSONReader().readData(MESSAGES));
	}

	/**
	 * Sets all four form fields. Passing an empty title leaves one field blank, which the tests
	 * use to trigger the missing-fields toast.
	 */
	static void fill(android.app.Activity screen, String title) {
		((EditText) screen.findViewById(R.id.txTitleMessage)).setText(title);
		((EditText) screen.findViewById(R.id.txSendMessage)).setText("Mam\u00e1");
		((EditText) screen.findViewById(R.id.txToMessage)).setText("Sargento L\u00f3pez");
		((EditText) screen.findViewById(R.id.txBodyMessage)).setText("Te esperamos en Navidad.");
	}

	/**
	 * Clicks an item of the most recently shown dialog. It must run right after the click that
	 * opens the chooser, or a different dialog may be picked.
	 */
	private static void chooseInDialog(int item) {
		AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(chooser).clickOnItem(item);
	}

	@Test
	public void messagesListAlternatesLeftAndRight() throws Exception {
		MessagesActivity screen = Robolectric.setupActivity(MessagesActivity.class);
		// Positions 0 and 2 fill the left frame and hide the right one. Position 1 uses the right
		// frame, whose ids carry an R suffix.
		GridView list = loaded((GridView) screen.findViewById(R.id.listMessages));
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

	@Test
	public void aWrittenMessageIsPostedAndShowsWhenTheScreenComesBack() throws Exception {
		ActivityController<MessagesActivity> controller = Robolectric.buildActivity(MessagesActivity.class).setup();
		MessagesActivity screen = controller.get();
		final GridView list = loaded((GridView) screen.findViewById(R.id.listMessages));
		// The server count before any posting; the new message is expected at exactly this index
		// afterwards.
		final int before = list.getCount();
		View panel = screen.findViewById(R.id.writeMessageLay);
		screen.findViewById(R.id.goMessageLay).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());

		fill(screen, "");
		screen.findViewById(R.id.btSendMessage).performClick();
		assertEquals("Hay campos sin diligenciar", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.btClose).performClick();
		assertEquals(View.GONE, panel.getVisibility());
		// Closing the panel also clears what was typed.
		assertEquals("", ((EditText) screen.findViewById(R.id.txSendMessage)).getText().toString());
		// The rejected send must not have reached the server.
		assertEquals(before, serverMessages().length());

		screen.findViewById(R.id.goMessageLay).performClick();
		fill(screen, "Desde casa");
		// Cleared so the next toast check cannot match a toast shown earlier.
		ShadowToast.reset();
		screen.findViewById(R.id.btSendMessage).performClick();
		assertEquals("Mensaje enviado", toast());
		assertEquals(View.GONE, panel.getVisibility());
		JSONObject posted = serverMessages().getJSONObject(before);
		assertEquals("Desde casa", posted.getString("title"));
		assertEquals("Mam\u00e1", posted.getString("sender"));
		assertEquals("Sargento L\u00f3pez", posted.getString("recipient"));
		assertEquals("Te esperamos en Navidad.", posted.getString("body"));

		// Stopping and restarting the screen makes it show its list again; the test waits until
		// the new message appears as one extra row.
		controller.pause().stop().restart().start().resume();
		waitUntil(() -> list.getAdapter().getCount() == before + 1);
	}

	@Test
	public void aPhotoGoesUpScaledAndAVideoWithItsThumbnail() throws Exception {
		Gallery.installCamera();
		MessagesActivity screen = Robolectric.setupActivity(MessagesActivity.class);
		screen.findViewById(R.id.goMessageLay).performClick();

		screen.findViewById(R.id.btAttachPhoto).performClick();
		// Item 0 of the photo chooser starts a capture for result, whose EXTRA_OUTPUT says where
		// the picture must be written.
		chooseInDialog(0);
		String captured = shadowOf(screen).peekNextStartedActivityForResult().intent
				.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT).toString().substring(7);
		// A 1600 by 1200 picture is written to that path and returned as the capture result.
		Gallery.photo(new File(captured), 1600, 1200);
		Gallery.answer(screen, new File(captured));
		final ImageView preview = (ImageView) screen.findViewById(R.id.ivPreviewAttachMessage);
		// The preview is only asserted to be square, whatever the proportions of the source.
		waitUntil(() -> preview.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() == ((BitmapDrawable) preview.getDrawable()).getBitmap().getHeight());
		fill(screen, "Con foto");
		ShadowToast.reset();
		screen.findViewById(R.id.btSendMessage).performClick();
		assertEquals("Mensaje enviado", toast());
		JSONArray messages = serverMessages();
		JSONObject withPhoto = messages.getJSONObject(messages.length() - 1);
		// As the three posts in this test show, type 1 marks a photo attachment and type 2 a
		// video.
		assertEquals("1", withPhoto.getString("attachment_type"));
		// The file lies under a folder named after the message id, followed by the stored file
		// name.
		byte[] photo = download("http://api.client-app.example/uploads/attachments/messages/" + withPhoto.getInt("id") + "/"
				+ withPhoto.getString("attachment"));
		// Java bytes are signed, so each byte is masked with 0xff before comparing it with the
		// expected leading pair.
		assertTrue((photo[0] & 0xff) == 0xff && (photo[1] & 0xff) == 0xd8);
		Bitmap uploaded = BitmapFactory.decodeByteArray(photo, 0, photo.length);
		// A 1600 by 1200 photo arrives as 800 by 600: both sides are halved, so the 4:3 proportion
		// is kept.
		assertEquals(800, uploaded.getWidth());
		assertEquals(600, uploaded.getHeight());

		screen.findViewById(R.id.goMessageLay).performClick();
		screen.findViewById(R.id.btAttachVideo).performClick();
		// Item 1 of the video chooser is answered with an existing file, here a 2048-byte video in
		// the cache folder.
		chooseInDialog(1);
		Gallery.answer(screen, Gallery.video(new File(screen.getCacheDir(), "visita.mp4"), 2048));
		fill(screen, "Con video");
		ShadowToast.reset();
		screen.findViewById(R.id.btSendMessage).performClick();
		assertEquals("Mensaje enviado", toast());
		messages = serverMessages();
		JSONObject withVideo = messages.getJSONObject(messages.length() - 1);
		assertEquals("2", withVideo.getString("attachment_type"));
		assertEquals("visita.mp4", withVideo.getString("attachment"));
		String folder = "http://api.client-app.example/uploads/attachments/messages/" + withVideo.getInt("id") + "/";
		// The video is stored byte for byte under its original name.
		assertEquals(2048, download(folder + "visita.mp4").length);
		byte[] thumbnail = download(folder + withVideo.getString("thumbnail"));
		// A separate thumbnail file is stored beside the video and decodes to 320 pixels wide.
		assertEquals(320, BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length).getWidth());

		screen.findViewById(R.id.goMessageLay).performClick();
		screen.findViewById(R.id.btAttachPhoto).performClick();
		// Item 1 of the photo chooser is answered as a document pick. The PNG is then stored under
		// a fixed JPEG name, not its own.
		chooseInDialog(1);
		Gallery.answerDocument(screen, Gallery.photo(new File(screen.getCacheDir(), "nube.png"), 400, 300));
		fill(screen, "Desde la nube");
		ShadowToast.reset();
		screen.findViewById(R.id.btSendMessage).performClick();
		assertEquals("Mensaje enviado", toast());
		messages = serverMessages();
		JSONObject fromCloud = messages.getJSONObject(messages.length() - 1);
		assertEquals("1", fromCloud.getString("attachment_type"));
		assertEquals("imageMessage.jpeg", fromCloud.getString("attachment"));
	}

	@Test
	public void aFileOverTenMegabytesIsRefused() throws Exception {
		Gallery.installCamera();
		MessagesActivity screen = Robolectric.setupActivity(MessagesActivity.class);
		int before = serverMessages().length();
		screen.findViewById(R.id.goMessageLay).performClick();
		screen.findViewById(R.id.btAttachVideo).performClick();
		chooseInDialog(1);
		// 10485761 bytes is 10 × 1048576 + 1, one byte over the ten-megabyte limit, so the send is
		// refused.
		Gallery.answer(screen, Gallery.video(new File(screen.getCacheDir(), "larga.mp4"), 10485761L));
		fill(screen, "Muy grande");
		ShadowToast.reset();
		screen.findViewById(R.id.btSendMessage).performClick();
		assertEquals("El archivo adjunto supera el l\u00edmite de peso de 10 MegaBytes, porfavor seleccione otro archivo", toast());
		// Nothing was posted.
		assertEquals(before, serverMessages().length());
	}

	@Test
	public void theDetailFormPostsTheMessageAndEmptiesItself() throws Exception {
		// The standalone form uses the same field ids. A first send with all fields empty only
		// shows the missing-fields toast.
		DetailMessagesActivity screen = Robolectric.setupActivity(DetailMessagesActivity.class);
		int before = serverMessages().length();
		screen.findViewById(R.id.btSendMessage).performClick();
		assertEquals("Hay campos sin diligenciar", ShadowToast.getTextOfLatestToast());
		fill(screen, "Desde el formulario");
		ShadowToast.reset();
		screen.findViewById(R.id.btSendMessage).performClick();
		assertEquals("Mensaje enviado", toast());
		// After a successful send the form empties itself, checked here through the title field.
		assertEquals("", ((EditText) screen.findViewById(R.id.txTitleMessage)).getText().toString());
		JSONArray messages = serverMessages();
		assertEquals(before + 1, messages.length());
		assertEquals("Desde el formulario", messages.getJSONObject(before).getString("title"));
	}

	/**
	 * Reads the whole response body into memory; a missing file makes openStream throw, which
	 * fails the calling test.
	 */
	static byte[] download(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		byte[] data = in.readAllBytes();
		in.close();
		return data;
	}
}
