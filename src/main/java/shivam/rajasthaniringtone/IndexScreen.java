/*
 * Lists rings from the database, either all of them or only favorites depending on
 * AppConfig.listType. The loaded list is published through AppConfig.selectedRings, while the
 * RingAdapter is given only the activity. Item taps go to IndexClickListener, and the banner is
 * shown only when online and paused, resumed and destroyed through AdHelper in the lifecycle
 * callbacks.
 */
package shivam.rajasthaniringtone;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import adapter.RingAdapter;
import app.support.AdHelper;
import app.support.AppConfig;
import app.support.RingtoneUtils;

public class IndexScreen extends BaseScreen {

	TextView title;
	ListView list;
	ArrayList rings;

	DatabaseHelper db;
	//ads
	private AdView adView;
	LinearLayout bottomDivider;
	AdHelper adHelper;

	void initAds() {

		adView = findViewById(R.id.adsbar);
		bottomDivider = findViewById(R.id.ll_divider_bottom);
		adHelper = new AdHelper(this, adView, bottomDivider);
		if (RingtoneUtils.isOnline(this)) {
			adHelper.showBanner();
			adHelper.loadBanner();
		} else {
			adHelper.destroyAds();
		}

	}


	void initViews() {
		title = findViewById(R.id.txt_title);
		list = findViewById(R.id.index_lv);

	}

	@Override
	public void onBackPressed() {
		// Back explicitly starts HomeScreen and finishes, instead of relying on the back stack.
		startActivity(new Intent(getActivity(), HomeScreen.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.index_screen);

		db = DatabaseHelper.getInstance(getActivity());
		rings = new ArrayList();

		initViews();

		// Any listType other than "ring", compared without case, shows the favorites.
		if (AppConfig.listType.equalsIgnoreCase("ring")) {
			rings = db.loadAllRings();
			title.setText(getResources().getString(R.string.title_home));
		} else {
			title.setText(getResources().getString(R.string.title_fav));
			rings = db.loadFavRings();
		}

		// Shared statically, because the adapter below is built with only the activity and no
		// list.
		AppConfig.selectedRings = rings;

		list.setAdapter(new RingAdapter(getActivity()));
		list.setOnItemClickListener(new IndexClickListener(this));
		// initAds runs last, so adHelper is null until here; the later lifecycle callbacks use it.
		initAds();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		adHelper.destroyBanner();
	}

	@Override
	public void onDetachedFromWindow() {
		adHelper.clearBannerListener();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adHelper.pauseBanner();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adHelper.resumeBanner();
	}
}
