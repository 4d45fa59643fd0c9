package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.j;

import shivam.rajasthaniringtone.R;

/**
 * Holds one activity's banner, a divider view and a second ad object. Every lifecycle method
 * checks for null before using them, and most also require isOnline().
 */
public class AdHelper {

	AdView banner;
	View container;
	d_2 adRequest;
	j interstitial;
	Intent pendingIntent = null;
	int dividerHeight;
	Activity activity;

	public AdHelper(Activity context, AdView view, View container) {
		this.activity = context;
		this.banner = view;
		this.container = container;
		// Converts 2 dp to pixels for the divider height; at density 3.0 this gives 6 px, with any
		// fraction cut off by the int cast.
		dividerHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 2, activity.getResources()
						.getDisplayMetrics());
	}

	public void destroyAds() {
		if (banner != null) {
			banner.setAdListener(null);
		}
		if (interstitial != null) {
			interstitial.a((a_2) null);
		}
	}

	/**
	 * The intent is stored so that startPendingActivity can use it later. The direct branch
	 * finishes this activity at once; the other branch once the ad has closed.
	 */
	public void launchAfterAd(Intent intent) {
		pendingIntent = intent;

		if (interstitial != null && interstitial.b()) {
			interstitial.c();
		} else {
			activity.startActivity(pendingIntent);
			activity.finish();
		}
	}

    /**
     * Places the container full width, dividerHeight tall, just above the view with id adsbar.
     * These rules only apply when the container's parent is a RelativeLayout.
     */
    public void showBanner(){
        banner.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, dividerHeight);
        lp.addRule(RelativeLayout.ABOVE, R.id.adsbar);
        container.setLayoutParams(lp);
    }

	/**
	 * Each call replaces the previous object; the listener keeps a reference back to this helper.
	 */
	public void loadInterstitial() {
		adRequest = new f()
                .b(d_2.a)
                .b("26C16388D01FDFB9101127569257B114").a();
		interstitial = new j(activity);
		interstitial.a(activity.getString(R.string.adsId_interstitial));
		interstitial.a(adRequest);
		interstitial.a(new f().a());
		interstitial.a(new InterstitialAdListener(this));
	}

	public void loadBanner() {
        adRequest = new f()
                .b(d_2.a)
                .b("26C16388D01FDFB9101127569257B114").a();
		banner.a(new f().a());
		banner.setAdListener(new BannerAdListener(this));
	}

	/**
	 * pendingIntent stays null until launchAfterAd has run. Like launchAfterAd's direct branch,
	 * this finishes the activity, which would otherwise stay behind the new screen.
	 */
	public void startPendingActivity() {
		activity.startActivity(pendingIntent);
		activity.finish();
	}

	public void resumeBanner() {
		if (isOnline() && banner != null) {
			banner.a();
		}
	}

	public void pauseBanner() {
		if (isOnline() && banner != null) {
			banner.b();
		}
	}

	public void destroyBanner() {
		if (banner != null) {
			banner.c();
		}
	}

	public void resumeInterstitial() {
		if (isOnline() && interstitial != null) {
			interstitial.a();
		}
	}

	public void pauseInterstitial() {
		if (isOnline() && interstitial != null) {
			interstitial.a();
		}
	}

	public void destroyInterstitial() {
		if (isOnline() && interstitial != null) {
			interstitial.a((a_2) null);
		}
	}

	public void closeInterstitial() {
		if (isOnline() && interstitial != null) {
			interstitial.a((a_2) null);
		}
	}

	public void clearBannerListener() {
		if (isOnline() && banner != null) {
			banner.setAdListener(null);
		}
	}

	/**
	 * Checks network types 0 (mobile) and 1 (Wi-Fi) only. A device without a mobile radio is
	 * asked for Wi-Fi alone; any exception gives false.
	 */
	public boolean isOnline() {
		boolean status = false;
		try {
			ConnectivityManager conMgr = (ConnectivityManager) activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if ((conMgr.getNetworkInfo(0) != null
					&& conMgr.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED)
					|| conMgr.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
				status = true;
			} else {
				status = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return status;
		}
		return status;
	}

}
