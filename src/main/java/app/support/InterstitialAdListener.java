/*
 * Ad listener that tells AdHelper to start its pending activity when the interstitial closes; it
 * handles no other ad event.
 */
package app.support;

import com.google.android.gms.ads.a_2;

/**
 * Opens the screen that waited for the interstitial once it has closed.
 */
class InterstitialAdListener extends a_2 {
	final AdHelper adHelper;

	InterstitialAdListener(AdHelper helper) {
		adHelper = helper;
	}

	@Override
	public void onAdClosed() {
		adHelper.startPendingActivity();
	}
}
