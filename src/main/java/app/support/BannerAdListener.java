/*
 * Ad listener that passes a finished banner load to AdHelper.showBanner; it handles no other ad
 * event.
 */
package app.support;

import com.google.android.gms.ads.a_2;

/**
 * Shows the banner once it has loaded.
 */
class BannerAdListener extends a_2 {
	final AdHelper adHelper;

	BannerAdListener(AdHelper helper) {
		adHelper = helper;
	}

	@Override
	public void onAdLoaded() {
		adHelper.showBanner();
	}
}
