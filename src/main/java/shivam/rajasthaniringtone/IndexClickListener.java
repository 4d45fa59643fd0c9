/*
 * Opens the detail screen for a tapped list row, passing the row through AppConfig.selectedIndex
 * rather than the intent, then finishes the list screen.
 */
package shivam.rajasthaniringtone;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import app.support.AppConfig;

class IndexClickListener implements AdapterView.OnItemClickListener {
    final IndexScreen screen;

    IndexClickListener(IndexScreen indexScreen) {
        screen = indexScreen;
    }

    @Override
    public void onItemClick(final AdapterView parent, View view, int position,
                            long id) {
        Intent intent = new Intent(screen.getActivity(), DescScreen.class);
		AppConfig.selectedIndex = position;
		screen.startActivity(intent);
		screen.finish();
	}
}
