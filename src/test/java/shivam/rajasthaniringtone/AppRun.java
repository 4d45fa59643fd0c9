/*
 * Base for the Robolectric tests. Before each test it clears DatabaseHelper's singleton, marks
 * both networks disconnected and gives each clip its length. Helpers then drive the app as a user
 * would: home() launches it and waits past the splash, next() checks which activity the last
 * screen started and builds it from that intent, and list() and player() chain these to reach
 * IndexScreen and DescScreen. A test calls online() before building the screens that should see a
 * connection.
 */
package shivam.rajasthaniringtone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app from its launcher activity, opening each screen with the intent that the screen
 * before it started. The device has the clips below, of 2, 3 and 4 seconds, and no network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

	static final String[] CLIPS = {"tone_a", "tone_c", "tone_e"};

	final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void newDevice() throws Exception {
		// DatabaseHelper's singleton outlives each test's files: open this test's database anew.
		Field instance = DatabaseHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// A null target makes set write the static field.
		instance.set(null, null);
		network(NetworkInfo.State.DISCONNECTED);
		for (int i = 0; i < CLIPS.length; i++) {
			// For i = 0, 1 and 2 the durations are 2000, 3000 and 4000 ms; the second MediaInfo
			// argument, 0, is the preparation delay.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, clip(i)),
					new ShadowMediaPlayer.MediaInfo(2000 + 1000 * i, 0));
		}
	}

	Uri clip(int index) {
		// Tests compare the player's data source with the DataSource of this URI, so the app must
		// open clips in this same android.resource form.
		return Uri.parse("android.resource://" + app.getPackageName() + "/raw/" + CLIPS[index]);
	}

	/** Sets the mobile (0) and Wi-Fi (1) networks, which the app asks for by type. */
	void network(NetworkInfo.State state) {
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		for (int type = 0; type < 2; type++) {
			// Both networks report available in every state, so only the state tells offline from
			// online.
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
		}
	}

	void online() {
		network(NetworkInfo.State.CONNECTED);
	}

	/** Starts the manifest's launcher activity and waits out the splash. */
	HomeScreen home() throws Exception {
		// The launcher comes from the manifest, so the test follows whichever activity is declared
		// there.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		// Moves the looper clock 4000 ms so the splash's delayed start fires; a longer splash
		// delay leaves nothing started, and next then throws.
		idle(4000);
		return next(splash, HomeScreen.class);
	}

	/** Opens the screen that from has just started, as the system would. */
	<T extends Activity> T next(Activity from, Class<T> screen) {
		// Each call takes the intent off the queue, so the following call sees the next start;
		// null means nothing started.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Building from the captured intent hands the new screen the same extras; setup runs
		// create, start, postCreate, resume and visible.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	IndexScreen list(int homeButton) throws Exception {
		// Each call launches a fresh splash and HomeScreen, so calling list() twice gives separate
		// screens.
		HomeScreen home = home();
		home.findViewById(homeButton).performClick();
		return next(home, IndexScreen.class);
	}

	DescScreen player(IndexScreen list, int row) {
		// Goes through the ListView's item click listener, as a tap on that row would.
		shadowOf(list.list).performItemClick(row);
		return next(list, DescScreen.class);
	}

	DescScreen player(int row) throws Exception {
		return player(list(R.id.home_ring), row);
	}

	static void idle(long millis) {
		// Runs every main-looper task due within millis; other threads are not advanced.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static String toast() {
		// Text of the latest toast, or null if none has been shown.
		return ShadowToast.getTextOfLatestToast();
	}

	static String text(TextView view) {
		return view.getText().toString();
	}

	static int icon(ImageView view) {
		// Resource id the drawable was created from, which tells which icon is shown.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
