/*
 * Handles taps on the home screen's four buttons, each of which plays the fadeIn animation first.
 * The ring and fav buttons set AppConfig.listType and selectedTitle, start IndexScreen and finish
 * HomeScreen. The rate and more-apps buttons open a store link only when the device is online.
 */
package shivam.rajasthaniringtone;

import android.content.Intent;
import android.view.View;
import app.support.AppConfig;
import app.support.RingtoneUtils;

class HomeClickListener implements View.OnClickListener {
    final HomeScreen screen;

    HomeClickListener(HomeScreen homeScreen) {
        screen = homeScreen;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(screen.fadeIn);
        // The intent is built on every tap, but only the ring and fav cases start it.
        Intent intent = new Intent(screen.getActivity(), IndexScreen.class);
		switch (view.getId()) {
			case R.id.home_ring:
				AppConfig.listType = "ring";
				AppConfig.selectedTitle = screen.getResources().getString(
						R.string.title_ring);
				screen.startActivity(intent);
				screen.finish();
				break;
			case R.id.home_fav:
				// Favorites open only when the database has some; otherwise the user stays here
				// and sees a toast.
				if (screen.db.hasFavorites()) {
					AppConfig.listType = "fav";
					AppConfig.selectedTitle = screen.getResources().getString(
							R.string.title_fav);
					screen.startActivity(intent);
					screen.finish();
				} else {
					RingtoneUtils.showToast(screen.getActivity(), screen
							.getResources().getString(R.string.no_fav));
				}
				break;
			case R.id.home_rate:
				if (RingtoneUtils.isOnline(screen.getActivity())) {
					RingtoneUtils.openUrl(screen.getActivity(),
							"market://details?id=com.example.ringtones");
				} else {
					RingtoneUtils.showToast(screen.getActivity(), screen
							.getResources().getString(R.string.no_internet));
				}
				break;
			case R.id.home_moreapp:
				if (RingtoneUtils.isOnline(screen.getActivity())) {
					RingtoneUtils.openUrl(screen.getActivity(),
							"market://search?q=pub:Example+Developer");
				} else {
					RingtoneUtils.showToast(screen.getActivity(), screen
							.getResources().getString(R.string.no_internet));
				}
				break;
		}
	}
}
