/*
 * Covers HomeScreen and the lists it opens: the full list follows R.array.title in order,
 * favourites open only when some exist, the rate and more-apps buttons need a connection, back
 * finishes the app, and list titles use the bundled serif font in bold.
 */
package shivam.rajasthaniringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;

public class HomeTest extends AppRun {

	static String[] rows(IndexScreen list) {
		ListAdapter adapter = list.list.getAdapter();
		// Asks the adapter directly for each row with no recycled view, so every row is freshly
		// inflated without any scrolling or layout.
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = text((TextView) adapter.getView(i, null, list.list));
		}
		return rows;
	}

	@Test
	public void ringtonesListsEveryTitleInOrder() throws Exception {
		IndexScreen list = list(R.id.home_ring);
		assertEquals(app.getString(R.string.title_home), text(list.title));
		// Joining both sides lets one assertion show the whole mismatch at once.
		assertEquals(String.join(",", app.getResources().getStringArray(R.array.title)),
				String.join(",", rows(list)));
	}

	@Test
	public void favouritesListsOnlyFavouritesOrSaysThereAreNone() throws Exception {
		HomeScreen home = home();
		home.favButton.performClick();
		assertEquals(app.getString(R.string.no_fav), toast());
		// With no favourites the click only toasts: HomeScreen stays open and starts nothing.
		assertFalse(home.isFinishing());
		assertNull(shadowOf(home).getNextStartedActivity());

		// Ids 1 and 3 give the first and third rows, Tone A and Tone E: favourite ids count from 1
		// while list positions count from 0.
		home.db.addFavorite(1);
		home.db.addFavorite(3);
		home.favButton.performClick();
		IndexScreen list = next(home, IndexScreen.class);
		assertEquals(app.getString(R.string.title_fav), text(list.title));
		assertEquals("Tone A,Tone E", String.join(",", rows(list)));
	}

	@Test
	public void rateAndMoreAppsOpenTheStoreOnlyOnline() throws Exception {
		HomeScreen home = home();
		home.rateButton.performClick();
		assertEquals(app.getString(R.string.no_internet), toast());
		assertNull(shadowOf(home).getNextStartedActivity());

		// The connection is checked on each click, so the same HomeScreen now opens the store.
		online();
		home.rateButton.performClick();
		Intent rate = shadowOf(home).getNextStartedActivity();
		home.moreAppsButton.performClick();
		Intent more = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.example.ringtones", rate.getDataString());
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=pub:Example+Developer", more.getDataString());
	}

	@Test
	public void backClosesTheApp() throws Exception {
		HomeScreen home = home();
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void titlesAreBoldDroidSerif() throws Exception {
		Typeface typeface = list(R.id.home_ring).title.getTypeface();
		assertEquals(Typeface.BOLD, typeface.getStyle());
		// The shadow keeps the font file the typeface was created from, so this checks the asset
		// as well as the style.
		assertEquals("DroidSerif-Regular.ttf", shadowOf(typeface).getFontDescription().getFamilyName());
	}
}
