/*
 * Background loop that polls the shared player every 100 ms; once playback is within 500 ms of the
 * end, it pauses and rewinds the player and posts a PlaybackCheck to refresh the button.
 */
package shivam.rajasthaniringtone;

class ProgressThread extends Thread {
	final DescScreen screen;
	int duration;
	int position;

	ProgressThread(DescScreen descScreen) {
		screen = descScreen;

		duration = screen.player.getDuration();
		position = 0;

	}

	@Override
	public void run() {
		super.run();
		try {
			while (position < duration) {
				Thread.sleep(100);
				position = screen.player.getCurrentPosition();
				// Rewind shortly before the end and refresh the play button
				if ((position + 500) > duration) {
					screen.player.pause();
					screen.player.seekTo(0);
					screen.playButton.post(new PlaybackCheck(this));
				}
			}
		} catch (Exception e) {
		}
	}
}
