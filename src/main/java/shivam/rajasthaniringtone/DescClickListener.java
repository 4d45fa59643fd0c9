/*
 * Routes every click on the ringtone detail screen by view id, reading and changing the state kept
 * on DescScreen: the current ring, its position in ids, the player, the playing flag and the
 * option dialog. Favorite taps update the database and the in-memory ring together, so the stored
 * flag and the icon stay in step. Prev and next move position and reload the ring, and the dialog
 * cases copy the raw file to storage before registering or saving it.
 */
package shivam.rajasthaniringtone;

import android.view.View;
import app.support.AppConfig;
import app.support.RingtoneUtils;

class DescClickListener implements View.OnClickListener {
    /**
     * Every branch reads and writes this screen's fields and views; the listener holds no state of
     * its own.
     */
    final DescScreen screen;

    DescClickListener(DescScreen descScreen) {
        screen = descScreen;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.fav:
                // A favorite value of 0 means not favorite and anything else means favorite; the
                // in-memory flag is set after the database call so the next tap takes the other
                // branch.
                if (screen.ring.getFavorite() == 0) {
                    screen.db.addFavorite(screen.ring.getId());
                    RingtoneUtils.showToast(screen.getActivity(),
                            screen.getResources().getString(
                                    R.string.add_to_fav));
                    screen.ring.setFavorite(1);
                    screen.setUnfavIcon();
                } else {
                    screen.db.removeFavorite(screen.ring.getId());
                    RingtoneUtils.showToast(screen.getActivity(),
                            screen.getResources().getString(
                                    R.string.remove_from_fav));
					screen.ring.setFavorite(0);
					screen.setFavIcon();
				}
				break;
			case R.id.desc_share:
				RingtoneUtils
						.shareText(
								screen.getActivity(),
								"https://play.google.com/store/apps/details?id=com.example.ringtones&hl=en");
				break;

			case R.id.play:
				// Branches on the player's real state rather than the playing flag, then brings
				// the icon and the flag into line with it.
				if (screen.player.isPlaying()) {
					screen.player.pause();
					screen.setPlayIcon();
					screen.playing = false;
				} else {
					screen.player.start();
					screen.setPauseIcon();
					screen.playing = true;
				}
				break;
			case R.id.prev:
				// Position 0 is the first entry, so prev stops there and only shows the alternate
				// prev icon and a toast.
				if (screen.position > 0) {
					screen.position--;
					screen.loadRing();
					// After stepping back, a next entry always exists, so the normal next icon is
					// restored.
					screen.setNextIcon();
					if (AppConfig.listType.equalsIgnoreCase("fav")) {
						screen.loadIdList();
					}
				} else {
					screen.setPrevIconAlt();
					RingtoneUtils
							.showToast(
									screen.getActivity(),
									screen.getResources().getString(
											R.string.first_ringtone));
				}
				break;
			case R.id.next:
				// Next is allowed only while position + 1 is a valid index; with 5 ids, position 4
				// stops here.
				if ((screen.position + 1) < screen.ids.size()) {
					screen.position++;
					screen.loadRing();
					screen.setPrevIcon();
					if (AppConfig.listType.equalsIgnoreCase("fav")) {
						screen.loadIdList();
					}
					if (screen.count > screen.ids.size()) {
						screen.count = screen.ids.size();
						screen.position--;
					}
				} else {
					screen.setNextIconAlt();
					RingtoneUtils.showToast(
							screen.getActivity(),
							screen.getResources().getString(
									R.string.last_ringtone));
				}
				break;
			case R.id.setting:
				screen.showRingtoneDialog();
				break;
			case R.id.dialog_ringtone:
				// Each dialog case copies the raw file to storage first, passing currentId - 1 (id
				// 5 gives 4) and the file name with its R.raw. prefix removed.
				RingtoneUtils.copyRawToStorage(screen.getActivity(),
						screen.currentId - 1, screen.ring.getFileName()
								.replace("R.raw.", ""));
				RingtoneUtils.saveRingtoneSetting(screen.getActivity(),
						screen.currentId - 1);
				screen.dialog.dismiss();
				RingtoneUtils.showToast(
						screen.getActivity(),
						screen.getResources().getString(R.string.toast_ring));
				break;
			case R.id.dialog_notification:
				RingtoneUtils.copyRawToStorage(screen.getActivity(),
						screen.currentId - 1, screen.ring.getFileName()
								.replace("R.raw.", ""));
				RingtoneUtils.setNotificationSound(screen.getActivity(),
						screen.currentId - 1);
				screen.dialog.dismiss();
				RingtoneUtils.showToast(screen.getActivity(), screen
						.getResources().getString(R.string.toast_notification));
				break;
			case R.id.dialog_alarm:
				RingtoneUtils.copyRawToStorage(screen.getActivity(),
						screen.currentId - 1, screen.ring.getFileName()
								.replace("R.raw.", ""));
				RingtoneUtils.setAlarmSound(screen.getActivity(),
						screen.currentId - 1);
				screen.dialog.dismiss();
				RingtoneUtils.showToast(screen.getActivity(), screen
						.getResources().getString(R.string.toast_alarm));
				break;
			case R.id.dialog_save:
				RingtoneUtils.copyRawToStorage(screen.getActivity(),
						screen.currentId - 1, screen.ring.getFileName()
								.replace("R.raw.", ""));
				screen.dialog.dismiss();
				RingtoneUtils.showToast(
						screen.getActivity(),
						screen.getResources().getString(R.string.toast_save));
				break;
		}
	}
}
