/*
 * Sets the detail screen's play button icon to match the player's actual state; ProgressThread
 * posts it to the button so it runs on the UI thread.
 */
package shivam.rajasthaniringtone;

class PlaybackCheck implements Runnable {
	final ProgressThread progressThread;

	PlaybackCheck(ProgressThread thread) {
		progressThread = thread;
	}

	@Override
	public void run() {
        if (!progressThread.screen.player.isPlaying()) {
            progressThread.screen.setPlayIcon();
        } else {
			progressThread.screen.setPauseIcon();
		}
	}
}
