// Stand-in for the ad service's interstitial (no ad network is rebuilt here; see README).
// A load always succeeds; showing it closes it at once and tells the listener so.
package com.google.android.gms.ads;

import android.content.Context;

public class j {

	private a_2 listener;
	private boolean loaded;

	public j(Context context) {
	}

	/** Sets the ad unit id; without a network it changes nothing. */
	public void a(String adUnitId) {
	}

	/** Loads the interstitial. */
	public void a(d_2 request) {
		loaded = true;
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Called on resume and on pause; there is nothing to do without a network. */
	public void a() {
	}

	/** Whether an ad is loaded and not yet shown. */
	public boolean b() {
		return loaded;
	}

	/** Shows the loaded ad, which closes at once. */
	public void c() {
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
