/*
 * Passes each message to Log.d under the given tag.
 */
package app.support;

import android.util.Log;

/**
 * Writes the app's debug messages to Android's log.
 */
public class LogUtils {

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
}
