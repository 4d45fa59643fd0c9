/*
 * Shows the splash layout, then runs a SplashRunnable after 4000 ms through a main-thread Handler.
 */
package shivam.rajasthaniringtone;

import android.os.Bundle;
import android.os.Handler;

public class PlashScreen extends BaseScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plash_screen);

        new Handler().postDelayed(new SplashRunnable(this), 4000);
    }

}
