package com.torronia.armadacolombiat;

import static com.torronia.armadacolombiat.Screens.toast;
import static com.torronia.armadacolombiat.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torronia.armadacolombia.entitiest.Attachments;
import com.torronia.armadacolombia.entitiest.News;
import com.torronia.armadacolombia.utilt.ImageFragment;
import com.torronia.armadacolombia.utilt.RadioStreamService;
import com.torronia.armadacolombia.utilt.YoutubeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Robolectric tests of the news detail screen, its sharing screens and the radio service, run
 * under AppTestRunner. gloria builds an item whose three attachments are an image, a video and an
 * image. open starts the detail screen with the extras of an item opened from the list, or without
 * the sharing ones. page finds a pager page by the tag that FragmentPagerAdapter gives it, and
 * dotFilled finds which dot is drawn filled. The tests cover the tutorial overlays, the pager and
 * its dot bar, full screen, long-press image sharing and saving, the share dialog, the Facebook
 * and Twitter screens, and starting and stopping the radio.
 */
@RunWith(AppTestRunner.class)
public class DetailNewsTest {

	/**
	 * Written with a unicode escape for the accent. The share tests expect this title joined to
	 * the source as "title - Armada Nacional".
	 */
	static final String GLORIA = "Buque ARC Gloria zarpa en crucero de instrucci\u00f3n";

	static News gloria() {
		ArrayList<Attachments> atts = new ArrayList<Attachments>();
		// The second value is the attachment type that the app reads: 1 becomes an ImageFragment
		// page and 2 a YoutubeFragment page, as the first test asserts.
		atts.add(new Attachments(11, 1, "gloria1.png", "gloria1.png", 11));
		atts.add(new Attachments(12, 2, "", "https://www.youtube.com/watch?v=gloria2026", 12));
		atts.add(new Attachments(13, 1, "gloria2.png", "gloria2.png", 13));
		// "news/1" is the attachment path, so the images are fetched from ATTACHMENTS_URL +
		// "news/1/" + name.
		News news = new News(1, 1, GLORIA, "Intro", "Cuerpo", "news/1", new Date(), atts);
		news.setSource("Armada Nacional");
		return news;
	}

	static DetailNewsActivity open(News news, boolean fromList) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailNewsActivity.class);
		intent.putExtra("infoNews", news);
		intent.putExtra("tBody", "normal");
		// Only these two extras make the share button visible. The sharing test checks that it is
		// GONE without them.
		if (fromList) {
			intent.putExtra("tType", "news");
			intent.putExtra("share", true);
		}
		// setup runs the activity through create, start and resume, so its views and pager pages
		// exist when this returns.
		return Robolectric.buildActivity(DetailNewsActivity.class, intent).setup().get();
	}

	private static Fragment page(DetailNewsActivity detail, int index) {
		ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPagerAttachments);
		// The tag has the form "android:switcher:" + pager id + ":" + position. The result is null
		// for a page that has not been created.
		return detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + index);
	}

	/**
	 * Returns the index of the last dot whose drawable was made from botonconreleno, or -1 when
	 * none is filled.
	 */
	private static int dotFilled(DetailNewsActivity detail) {
		LinearLayout dots = (LinearLayout) detail.findViewById(R.id.controlNewsBar);
		int filled = -1;
		for (int i = 0; i < dots.getChildCount(); i++)
			if (shadowOf(((ImageButton) dots.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.botonconreleno)
				filled = i;
		return filled;
	}

	@Test
	public void galleryShowsAPagePerAttachmentWithDotsThatFollowIt() throws Exception {
		DetailNewsActivity detail = open(gloria(), true);
		View tutorial = detail.findViewById(R.id.newsTutoLay);
		// The tutorial overlay shows while the "news" preference is unset. Skipping it hides the
		// overlay and sets the preference to true.
		assertEquals(View.VISIBLE, tutorial.getVisibility());
		detail.findViewById(R.id.btSkipTuto).performClick();
		assertEquals(View.GONE, tutorial.getVisibility());
		assertTrue(detail.getSharedPreferences("tutorial", 0).getBoolean("news", false));

		ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPagerAttachments);
		// One page for each of the three attachments, with the video in the middle.
		assertEquals(3, pager.getAdapter().getCount());
		assertTrue(page(detail, 0) instanceof ImageFragment);
		assertTrue(page(detail, 2) instanceof ImageFragment);
		YoutubeFragment video = (YoutubeFragment) page(detail, 1);
		WebView player = (WebView) video.getView().findViewById(R.id.youtube_fragment);
		assertEquals("https://www.youtube.com/embed/gloria2026", shadowOf(player).getLastLoadedUrl());

		LinearLayout dots = (LinearLayout) detail.findViewById(R.id.controlNewsBar);
		assertEquals(3, dots.getChildCount());
		assertEquals(0, dotFilled(detail));
		// The dots and the pager follow each other both ways: a dot click moves the pager, and
		// moving the pager refills the dots.
		dots.getChildAt(2).performClick();
		assertEquals(2, pager.getCurrentItem());
		assertEquals(2, dotFilled(detail));
		pager.setCurrentItem(1);
		assertEquals(1, dotFilled(detail));

		// Full screen hides the body and shows the close button. It also opens the share tutorial
		// dialog, which is skipped before closing.
		detail.findViewById(R.id.btFullScreen).performClick();
		assertEquals(View.GONE, detail.findViewById(R.id.frameBody).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.btClose).getVisibility());
		ShadowDialog.getLatestDialog().findViewById(R.id.btSkipShareTuto).performClick();
		detail.findViewById(R.id.btClose).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.frameBody).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.btClose).getVisibility());
		// Back from the normal view finishes the screen.
		detail.onBackPressed();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void galleryTakesAtMostFiveVideos() {
		ArrayList<Attachments> atts = new ArrayList<Attachments>();
		atts.add(new Attachments(1, 1, "", "foto.png", 1));
		for (int i = 0; i < 7; i++)
			atts.add(new Attachments(2 + i, 2, "", "https://www.youtube.com/watch?v=video" + i, 2 + i));
		atts.add(new Attachments(9, 1, "", "", 9));
		// No date, and opened without the list extras.
		DetailNewsActivity detail = open(new News(2, 1, "Videos", "", "", "news/2", null, atts), false);
		assertEquals(6, ((ViewPager) detail.findViewById(R.id.viewPagerAttachments)).getAdapter().getCount());
		assertEquals(6, ((LinearLayout) detail.findViewById(R.id.controlNewsBar)).getChildCount());
	}

	@Test
	public void aLongPressOnAFullScreenPhotoSharesItUnderTheWatermark() throws Exception {
		DetailNewsActivity detail = open(gloria(), true);
		// Polls until the downloaded picture has replaced the placeholder, which shows as a bitmap
		// 48 pixels wide.
		final ImageView photo = ((ImageFragment) page(detail, 0)).image;
		waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 48);
		assertEquals(Bitmap.Config.ARGB_8888, ((BitmapDrawable) photo.getDrawable()).getBitmap().getConfig());
		photo.performLongClick();
		// A long press outside full screen must open no dialog at all. No dialog has been shown
		// yet at this point.
		assertNull("no sharing outside full screen", ShadowDialog.getLatestDialog());
		detail.findViewById(R.id.btFullScreen).performClick();
		// The first entry to full screen shows the share tutorial, and skipping it stores the
		// "share" preference.
		Dialog tutorial = ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, tutorial.findViewById(R.id.tvShareTuto).getVisibility());
		tutorial.findViewById(R.id.btSkipShareTuto).performClick();
		assertTrue(detail.getSharedPreferences("tutorial", 0).getBoolean("share", false));

		ApplicationHelper app = (ApplicationHelper) detail.getApplication();
		Class<?>[] screens = { FacebookActivity.class, TwitterActivity.class };
		// Round 0 presses the Facebook button and round 1 the Twitter one. Each must start its
		// screen with shareImage set and leave the 48-wide bitmap in the application for it.
		for (int i = 0; i < 2; i++) {
			photo.performLongClick();
			Dialog share = ShadowDialog.getLatestDialog();
			share.findViewById(i == 0 ? R.id.btShareFace : R.id.btShareTwi).performClick();
			Intent shareScreen = shadowOf(detail).getNextStartedActivity();
			assertEquals(screens[i].getName(), shareScreen.getComponent().getClassName());
			assertTrue(shareScreen.getBooleanExtra("shareImage", false));
			assertEquals(48, app.getShareTempBitmap().getWidth());
		}

		photo.performLongClick();
		// Cleared so that toast() reads only what the download button says.
		ShadowToast.reset();
		ShadowDialog.getLatestDialog().findViewById(R.id.btShareDown).performClick();
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		String said = toast();
		// The message carries the saved path, a "SharedImage_" file in the public Pictures folder,
		// and that file must not be empty.
		assertTrue(said, said.startsWith("Imagen guardada en " + pictures.getAbsolutePath() + "/SharedImage_"));
		assertTrue(new File(said.substring("Imagen guardada en ".length())).length() > 0);

		// A fresh screen with the same intent is recreated as on a rotation. Its long press must
		// open a dialog whose base context is the new activity, not the destroyed one.
		ActivityController<DetailNewsActivity> turned = Robolectric.buildActivity(DetailNewsActivity.class, detail.getIntent()).setup().recreate();
		final ImageView restored = ((ImageFragment) page(turned.get(), 0)).image;
		waitUntil(() -> restored.getDrawable() instanceof BitmapDrawable);
		turned.get().findViewById(R.id.btFullScreen).performClick();
		restored.performLongClick();
		assertSame(turned.get(), ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
	}

	@Test
	public void aNewsItemIsSharedWithItsTitleAndSource() {
		// Opened without the list extras, the item has no share button.
		assertEquals(View.GONE, open(gloria(), false).findViewById(R.id.btShareNews).getVisibility());
		DetailNewsActivity detail = open(gloria(), true);
		Class<?>[] screens = { FacebookActivity.class, TwitterActivity.class };
		for (int i = 0; i < 2; i++) {
			detail.findViewById(R.id.btShareNews).performClick();
			// Dialog items 0 and 1 start the Facebook and Twitter screens with "title - source" as
			// newsData.
			shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(i);
			Intent share = shadowOf(detail).getNextStartedActivity();
			assertEquals(screens[i].getName(), share.getComponent().getClassName());
			assertEquals(GLORIA + " - Armada Nacional", share.getStringExtra("newsData"));
		}
		detail.findViewById(R.id.btShareNews).performClick();
		// Item 2 opens a chooser around a SENDTO mailto whose subject is "Noticia Institucional"
		// with %20 for the space and whose body is the Uri-encoded "title - source".
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:?subject=Noticia%20Institucional&body=" + android.net.Uri.encode(GLORIA + " - Armada Nacional"),
				mail.getData().toString());
	}

	@Test
	public void facebookPostsTheTextOrTheImageWithItsMessage() throws Exception {
		// Posting an empty message only warns. A typed message is posted.
		FacebookActivity face = Robolectric.setupActivity(FacebookActivity.class);
		((android.widget.EditText) face.findViewById(R.id.txFaceMessage)).setText("");
		face.findViewById(R.id.btSendPost).performClick();
		assertEquals("Por favor escriba el mensaje", toast());
		((android.widget.EditText) face.findViewById(R.id.txFaceMessage)).setText("Viva la Armada");
		ShadowToast.reset();
		face.findViewById(R.id.btSendPost).performClick();
		assertEquals("Mensaje Publicado", toast());

		ApplicationHelper app = (ApplicationHelper) RuntimeEnvironment.getApplication();
		// A 40 x 30 bitmap stands for the shared photo. The screen opened with shareImage fills
		// the message from newsData and shows the preview.
		app.setShareTempBitmap(android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888));
		Intent withImage = new Intent(app, FacebookActivity.class).putExtra("shareImage", true).putExtra("newsData", GLORIA);
		FacebookActivity photo = Robolectric.buildActivity(FacebookActivity.class, withImage).setup().get();
		assertEquals(GLORIA, ((android.widget.EditText) photo.findViewById(R.id.txFaceMessage)).getText().toString());
		assertEquals(View.VISIBLE, photo.findViewById(R.id.ivPreviewShare).getVisibility());
		ShadowToast.reset();
		photo.findViewById(R.id.btSendPost).performClick();
		assertEquals("Imagen Compartida", toast());
		// Leaving the screen clears the application's shared bitmap.
		photo.onBackPressed();
		assertNull(app.getShareTempBitmap());
	}

	@Test
	public void twitterHandsTheTextAndImageToTheTwitterApp() throws Exception {
		ApplicationHelper app = (ApplicationHelper) RuntimeEnvironment.getApplication();
		app.setShareTempBitmap(android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888));
		Intent withImage = new Intent(app, TwitterActivity.class).putExtra("shareImage", true).putExtra("newsData", GLORIA);
		TwitterActivity twitter = Robolectric.buildActivity(TwitterActivity.class, withImage).setup().get();
		// With no activity answering ACTION_SEND for the Twitter package, the screen only shows a
		// toast.
		twitter.findViewById(R.id.btSendPost).performClick();
		assertEquals("No se encontr\u00f3 la aplicaci\u00f3n de Twitter", toast());

		android.content.pm.ResolveInfo twitterApp = new android.content.pm.ResolveInfo();
		twitterApp.activityInfo = new android.content.pm.ActivityInfo();
		twitterApp.activityInfo.packageName = "com.twitter.android";
		twitterApp.activityInfo.name = "com.twitter.composer.ComposerActivity";
		Intent send = new Intent(Intent.ACTION_SEND).setPackage("com.twitter.android");
		// Once the package manager resolves that intent, the send must carry the text, type
		// image/jpeg, and a stream uri that points to a non-empty file.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, twitterApp);
		twitter.findViewById(R.id.btSendPost).performClick();
		Intent tweet = shadowOf(twitter).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, tweet.getAction());
		assertEquals(GLORIA, tweet.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("image/jpeg", tweet.getType());
		assertTrue(new File(((android.net.Uri) tweet.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

		((android.widget.EditText) twitter.findViewById(R.id.txFaceMessage)).setText("");
		ShadowToast.reset();
		twitter.findViewById(R.id.btSendPost).performClick();
		assertEquals("Por favor escriba el mensaje", toast());
		assertNull(shadowOf(twitter).getNextStartedActivity());
	}

	@Test
	public void aRadioPointsPagePlaysAndStopsItsStream() throws Exception {
		String stream = "http://apparmadaco.armada.mil.co/radio/santamarta.wav";
		// The stream is registered as 60000 ms of media with no preparation delay, so preparing it
		// finishes as soon as the main looper runs.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(60000, 0));
		final MediaPlayer[] created = new MediaPlayer[1];
		// Captures the player that the service creates, so that its state can be read.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
		// For a radio page, the source field holds the stream url and the "radio" extra marks it.
		// Its share button stays hidden.
		News radio = new News(404, 1, "Radio Armada Santa Marta", "", "Emisora", "pois/404", null, new ArrayList<Attachments>());
		radio.setSource(stream);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailNewsActivity.class)
				.putExtra("infoNews", radio).putExtra("tBody", "normal").putExtra("radio", "available");
		ActivityController<DetailNewsActivity> page = Robolectric.buildActivity(DetailNewsActivity.class, intent).setup();
		DetailNewsActivity detail = page.get();
		assertEquals(View.GONE, detail.findViewById(R.id.btShareNews).getVisibility());

		detail.findViewById(R.id.btPlayRadio).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.btStopRadio).getVisibility());
		// Robolectric only records started services, so the service is built and started here from
		// the recorded intent.
		Intent start = shadowOf(detail.getApplication()).getNextStartedService();
		assertTrue(start.getBooleanExtra(RadioStreamService.START_PLAY, false));
		ServiceController<RadioStreamService> service = Robolectric.buildService(RadioStreamService.class, start).create().startCommand(0, 1);
		// Idling the looper delivers onPrepared, which starts playback.
		ShadowLooper.idleMainLooper();
		assertTrue(created[0].isPlaying());
		// The service played this page's source, reached through the application or the radioUrl
		// preference.
		assertEquals(DataSource.toDataSource(stream), shadowOf(created[0]).getDataSource());

		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(detail, RadioStreamService.class);
		ActivityManager manager = (ActivityManager) detail.getSystemService(Context.ACTIVITY_SERVICE);
		// The activity manager now reports the service as running, and a pause and resume must
		// show the stop button instead of play.
		shadowOf(manager).setServices(java.util.Collections.singletonList(running));
		page.pause().resume();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.btStopRadio).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.btPlayRadio).getVisibility());

		detail.findViewById(R.id.btStopRadio).performClick();
		assertEquals(RadioStreamService.class.getName(), shadowOf(detail.getApplication()).getNextStoppedService().getComponent().getClassName());
		// After the stop click the service is destroyed. The play button comes back and the
		// "stateRadio" preference is false.
		service.destroy();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.btPlayRadio).getVisibility());
		assertTrue(!detail.getSharedPreferences("tutorial", 0).getBoolean("stateRadio", true));
	}
}
