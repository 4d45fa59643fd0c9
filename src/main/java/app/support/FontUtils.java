/*
 * Loads two typefaces bundled in the app's assets; each loader catches any exception from creating
 * the typeface and then returns null, so callers must check for null.
 */
package app.support;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {

	public static Typeface loadShrutiFont(Context mContext) {
		Typeface MyFont = null;
		try {
			MyFont = Typeface.createFromAsset(mContext.getAssets(),
					"shruti.ttf");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MyFont;
	}

	public static Typeface loadDroidSerifFont(Context mContext) {
		Typeface MyFont = null;
		try {
			MyFont = Typeface.createFromAsset(mContext.getAssets(),
					"DroidSerif-Regular.ttf");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MyFont;
	}

}
