/*
 * Home menu activity that binds four image buttons from the home layout and gives each its own
 * HomeClickListener, all created by createClickListener. The first getInstance call across the app
 * opens the database, which creates and fills the rings table on first run, and back closes the
 * screen.
 */
package shivam.rajasthaniringtone;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public class HomeScreen extends BaseScreen {

	ImageView ringButton, favButton, rateButton, moreAppsButton;
	Animation fadeIn;

	DatabaseHelper db;

	void initViews() {

		ringButton = findViewById(R.id.home_ring);
		favButton = findViewById(R.id.home_fav);
		rateButton = findViewById(R.id.home_rate);
		moreAppsButton = findViewById(R.id.home_moreapp);

	}

	View.OnClickListener createClickListener() {
		return new HomeClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// Back only finishes this activity and starts no other screen.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.home_screen);

		fadeIn = new AlphaAnimation(1, 0);

		initViews();

		// Later screens get this same instance from getInstance.
		db = DatabaseHelper.getInstance(getActivity());

		ringButton.setOnClickListener(createClickListener());
		favButton.setOnClickListener(createClickListener());
		rateButton.setOnClickListener(createClickListener());
		moreAppsButton.setOnClickListener(createClickListener());

	}
}
