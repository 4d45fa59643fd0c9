/*
 * Base activity whose getActivity returns the activity itself, so screens can pass themselves as a
 * context.
 */
package shivam.rajasthaniringtone;

import android.app.Activity;
import android.os.Bundle;

public class BaseScreen extends Activity {

	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
