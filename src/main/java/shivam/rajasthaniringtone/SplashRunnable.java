/*
 * Leaves PlashScreen for HomeScreen and finishes PlashScreen, so the back button does not return
 * to it.
 */
package shivam.rajasthaniringtone;

import android.content.Intent;

class SplashRunnable implements Runnable {
	final PlashScreen screen;

	SplashRunnable(PlashScreen plashScreen) {
		screen = plashScreen;
	}

	@Override
	public void run() {
        Intent intent = new Intent(screen.getActivity(), HomeScreen.class);
		screen.startActivity(intent);
		screen.finish();
	}
}
