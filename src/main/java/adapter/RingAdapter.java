/*
 * Feeds a ListView from AppConfig.selectedRings: each row is a ring_row TextView showing that
 * Ringtone's title, and a row's id is its position. The adapter holds the same list object, not a
 * copy, so rings added or removed later show on the next redraw, but reassigning the AppConfig
 * field does not.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import app.support.AppConfig;
import shivam.rajasthaniringtone.R;
import shivam.rajasthaniringtone.Ringtone;

/**
 * Shows the title of each ring in the list that IndexScreen published in AppConfig.selectedRings.
 */
public class RingAdapter extends BaseAdapter {

	Activity activity;
	ArrayList rings;

	public RingAdapter(Activity activity) {
		this.activity = activity;
		this.rings = AppConfig.selectedRings;
	}

	@Override
	public int getCount() {
		return rings.size();
	}

	@Override
	public Object getItem(int position) {
		return rings.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		if (row == null) {
			// A row is inflated only when no recycled one is offered, and ring_row's root must be
			// a bare TextView or both casts fail.
			row = (TextView) activity.getLayoutInflater().inflate(R.layout.ring_row, parent, false);
		}
		row.setText(((Ringtone) getItem(position)).getTitle());
		return row;
	}
}
