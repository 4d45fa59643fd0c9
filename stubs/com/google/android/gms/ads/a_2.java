// Stand-in for the ad service's listener base (no ad network is rebuilt here; see README).
package com.google.android.gms.ads;

public abstract class a_2 {

	/** The ad has loaded. */
	public void onAdLoaded() {
	}

	/** The full-screen ad has been shown and closed. */
	public void onAdClosed() {
	}
}
