// Stand-in for the ad service's banner view (no ad network is rebuilt here; see README).
// A load always succeeds: the listener hears of it on the main thread, after the caller has set it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private a_2 listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(a_2 listener) {
		this.listener = listener;
	}

	/** Loads the banner. */
	public void a(d_2 request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onAdLoaded();
			}
		});
	}

	/** Resumes; there is nothing to refresh without a network. */
	public void a() {
	}

	/** Pauses. */
	public void b() {
	}

	/** Destroys: no callback follows. */
	public void c() {
		listener = null;
	}
}
