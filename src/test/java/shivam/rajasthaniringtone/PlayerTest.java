/*
 * Covers DescScreen, the player opened from a list row: play and pause with their icon, stepping
 * between rings within the list it came from, favourites, sharing, the set-as dialog, back with
 * and without an interstitial, the rewind at a clip's end, and the ad bar. Each test reaches the
 * player through AppRun's helpers, so every screen is built from the intent the screen before it
 * started. The ad classes used are those under stubs, whose loads succeed once the device is
 * online.
 */
package shivam.rajasthaniringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.j;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.support.AdHelper;

public class PlayerTest extends AppRun {

	static j interstitial(DescScreen desc) throws Exception {
		// Reads AdHelper's private interstitial field by reflection; renaming that field makes
		// this throw NoSuchFieldException.
		Field field = AdHelper.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		return (j) field.get(desc.adHelper);
	}

	@Test
	public void rowOpensThePlayerOnItsRingAndListBackGoesHome() throws Exception {
		IndexScreen list = list(R.id.home_ring);
		// Row 1 is Tone C, the second clip, so title, playback and data source must all agree on
		// that one index.
		DescScreen desc = player(list, 1);
		assertEquals("Tone C", text(desc.mp3Title));
		assertTrue(desc.player.isPlaying());
		assertEquals(DataSource.toDataSource(app, clip(1)), shadowOf(desc.player).getDataSource());

		IndexScreen again = list(R.id.home_ring);
		// Back from a fresh list must start HomeScreen, not merely finish.
		again.onBackPressed();
		assertTrue(again.isFinishing());
		next(again, HomeScreen.class);
	}

	@Test
	public void playTogglesPlaybackAndItsIcon() throws Exception {
		DescScreen desc = player(0);
		assertEquals(R.drawable.pause, icon(desc.playButton));
		desc.playButton.performClick();
		assertFalse(desc.player.isPlaying());
		assertEquals(R.drawable.play, icon(desc.playButton));
		desc.playButton.performClick();
		assertTrue(desc.player.isPlaying());
		assertEquals(R.drawable.pause, icon(desc.playButton));
	}

	@Test
	public void nextAndPreviousStepThroughTheListUpToItsEnds() throws Exception {
		DescScreen desc = player(0);
		desc.prevButton.performClick();
		assertEquals(app.getString(R.string.first_ringtone), toast());
		// At row 0 previous stays put: it toasts and switches to the prev0 icon.
		assertEquals(R.drawable.prev0, icon(desc.prevButton));
		MediaPlayer first = desc.player;
		desc.nextButton.performClick();
		// Stepping releases the old player, which reaches END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals("Tone C", text(desc.mp3Title));
		assertEquals(R.drawable.prev, icon(desc.prevButton));
		desc.nextButton.performClick();
		// From Tone C the first next reaches Tone E, the last row; the second finds no row after
		// it, so it toasts and shows next0.
		desc.nextButton.performClick();
		assertEquals("Tone E", text(desc.mp3Title));
		assertEquals(app.getString(R.string.last_ringtone), toast());
		assertEquals(R.drawable.next0, icon(desc.nextButton));
		desc.prevButton.performClick();
		assertEquals("Tone C", text(desc.mp3Title));
		assertEquals(R.drawable.next, icon(desc.nextButton));
		// The clip follows the row as well as the title.
		assertEquals(DataSource.toDataSource(app, clip(1)), shadowOf(desc.player).getDataSource());

		// From favourites, the player steps over the rings that are not favourites.
		desc.db.addFavorite(1);
		desc.db.addFavorite(3);
		// Favourites added through the earlier screen's db are seen by screens built later; row 0
		// here is Tone A and the next favourite is id 3, Tone E.
		DescScreen favs = player(list(R.id.home_fav), 0);
		favs.nextButton.performClick();
		assertEquals("Tone E", text(favs.mp3Title));
	}

	@Test
	public void favouriteIsStoredAndClearedAndTheFavouritesFollow() throws Exception {
		DescScreen desc = player(0);
		assertEquals(R.drawable.fav1, icon(desc.favButton));
		desc.favButton.performClick();
		assertEquals(app.getString(R.string.add_to_fav), toast());
		// fav1 marks a ring that is not a favourite and fav0 one that is; one click changes both
		// the stored state and the icon.
		assertEquals(R.drawable.fav0, icon(desc.favButton));
		assertEquals(1, desc.db.loadFavIds().size());

		desc.onBackPressed();
		// Back from the player starts IndexScreen, and back from that starts HomeScreen.
		IndexScreen all = next(desc, IndexScreen.class);
		all.onBackPressed();
		HomeScreen home = next(all, HomeScreen.class);
		home.favButton.performClick();
		IndexScreen favs = next(home, IndexScreen.class);
		// The favourites list holds only the ring just added.
		assertEquals(1, favs.list.getCount());
		DescScreen fav = player(favs, 0);
		assertEquals("Tone A", text(fav.mp3Title));
		assertEquals(R.drawable.fav0, icon(fav.favButton));

		fav.favButton.performClick();
		assertEquals(app.getString(R.string.remove_from_fav), toast());
		assertEquals(R.drawable.fav1, icon(fav.favButton));
		assertFalse(fav.db.hasFavorites());
		// With no favourite left, back goes home rather than to an empty list.
		fav.onBackPressed();
		next(fav, HomeScreen.class);
	}

	@Test
	public void shareOffersTheStoreLink() throws Exception {
		DescScreen desc = player(0);
		desc.shareButton.performClick();
		Intent chooser = shadowOf(desc).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// Share wraps an ACTION_SEND in a chooser; only the start of the text, the store's details
		// URL, is fixed.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
	}

	@Test
	public void setAsCopiesTheClipAndMakesItTheSystemSound() throws Exception {
		int[] buttons = {R.id.dialog_save, R.id.dialog_ringtone, R.id.dialog_notification, R.id.dialog_alarm};
		int[] toasts = {R.string.toast_save, R.string.toast_ring, R.string.toast_notification, R.string.toast_alarm};
		// The arrays run in parallel: entry i pairs a dialog button with its toast and the
		// Settings.System key it sets, null for save.
		String[] keys = {null, Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};
		for (int i = 0; i < buttons.length; i++) {
			// i % 3 gives rows 0, 1, 2 and 0, so the fourth pass copies Tone A again.
			DescScreen desc = player(i % 3);
			desc.settingButton.performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			dialog.findViewById(buttons[i]).performClick();
			assertFalse(dialog.isShowing());
			assertEquals(app.getString(toasts[i]), toast());

			File copy = new File(Environment.getExternalStorageDirectory(),
					"Rajasthani_Ringtone/" + text(desc.mp3Title) + ".mp3");
			// The copy is named after the shown title and must match the raw .wav in length; the
			// relative path needs the module root as working directory.
			assertEquals(new File("src/main/res/raw/" + CLIPS[i % 3] + ".wav").length(), copy.length());
			ContentResolver resolver = desc.getContentResolver();
			// Save sets no sound; each other button sets its own and leaves the others.
			for (int k = 1; k < keys.length; k++) {
				// Settings from earlier passes remain, so at pass i every key up to i is set: with
				// i = 2, ringtone and notification are set and alarm is not.
				assertEquals(keys[k], k <= i, Settings.System.getString(resolver, keys[k]) != null);
			}
			if (keys[i] != null) {
				List<ShadowContentResolver.InsertStatement> inserts = shadowOf(resolver).getInsertStatements();
				ShadowContentResolver.InsertStatement insert = inserts.get(inserts.size() - 1);
				// The copy's path must be the DATA of the latest MediaStore insert, and the
				// setting must name a row under that insert's URI.
				assertEquals(copy.getPath(), insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
				assertTrue(Settings.System.getString(resolver, keys[i]).startsWith(insert.getUri() + "/"));
			}
		}
	}

	@Test
	public void backStopsThePlayerAndReturnsToItsListAfterTheAd() throws Exception {
		DescScreen desc = player(1);
		MediaPlayer played = desc.player;
		desc.onBackPressed();
		// Offline, back releases the player and goes straight to IndexScreen.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
		assertTrue(desc.isFinishing());
		next(desc, IndexScreen.class);

		// Turning the device recreates the screen: the old one's player goes with it.
		IndexScreen list = list(R.id.home_ring);
		shadowOf(list.list).performItemClick(1);
		// The controller is built by hand because recreate() needs it, while player() returns only
		// the activity.
		ActivityController<DescScreen> turned = Robolectric.buildActivity(DescScreen.class,
				shadowOf(list).getNextStartedActivity()).setup();
		played = turned.get().player;
		turned.recreate();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());

		online();
		DescScreen withAd = player(1);
		withAd.onBackPressed();
		// b() false means the loaded ad was shown; this one closes at once, so the held-back list
		// starts during onBackPressed.
		assertFalse(interstitial(withAd).b());
		assertTrue(withAd.isFinishing());
		next(withAd, IndexScreen.class);
	}

	@Test
	public void nearTheEndTheClipRewindsAndThePlayIconReturns() throws Exception {
		DescScreen desc = player(0);
		// Tone C lasts 3 s: the 2 s Tone A's watcher must not cut it short.
		desc.nextButton.performClick();
		// 1600 ms on the looper and 400 ms of real sleep add up to Tone A's 2 s, and Tone C must
		// still be playing then.
		idle(1600);
		Thread.sleep(400);
		assertTrue(desc.player.isPlaying());

		idle(1000);
		// The extra 1000 ms reaches Tone C's 3 s end; the loop waits up to 100 × 20 ms, 2 s of
		// real time, for playback to stop.
		for (int i = 0; i < 100 && desc.player.isPlaying(); i++) {
			Thread.sleep(20);
		}
		// Runs any main-thread work now due, such as the icon change.
		idle(0);
		assertFalse(desc.player.isPlaying());
		// The clip must be rewound to 0, not left at its end.
		assertEquals(0, desc.player.getCurrentPosition());
		assertEquals(R.drawable.play, icon(desc.playButton));
	}

	@Test
	public void adsShowOnlineOnly() throws Exception {
		IndexScreen offline = list(R.id.home_ring);
		// Offline the ad bar is GONE.
		assertEquals(View.GONE, offline.findViewById(R.id.adsbar).getVisibility());

		online();
		IndexScreen list = list(R.id.home_ring);
		DescScreen desc = player(list, 0);
		for (Activity screen : new Activity[] {list, desc}) {
			assertEquals(View.VISIBLE, screen.findViewById(R.id.adsbar).getVisibility());
			RelativeLayout.LayoutParams divider = (RelativeLayout.LayoutParams)
					screen.findViewById(R.id.ll_divider_bottom).getLayoutParams();
			// Online both screens show the bar, with the bottom divider placed above it and given
			// a height.
			assertEquals(R.id.adsbar, divider.getRules()[RelativeLayout.ABOVE]);
			assertTrue(divider.height > 0);
		}
		// The player screen has an interstitial loaded and ready for back.
		assertTrue(interstitial(desc).b());
	}
}
