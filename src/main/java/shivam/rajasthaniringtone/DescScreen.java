/*
 * Plays one ring at a time from a list of ids and lets the user step through it, mark favorites,
 * and set or share the ring. onCreate takes the position from AppConfig and loads either all ids
 * or only the favorite ids. loadRing then turns the position into an id, reads that row, rebuilds
 * the MediaPlayer and starts a new ProgressThread. Clicks on the buttons and on the four dialog
 * entries go to DescClickListener instances, and back stops playback before handing the next
 * screen to AdHelper.launchAfterAd.
 */
package shivam.rajasthaniringtone;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.support.AdHelper;
import app.support.AppConfig;
import app.support.LogUtils;
import app.support.RingtoneUtils;

public class DescScreen extends BaseScreen {

    TextView mp3Title, title;

    ImageView nextButton, prevButton, playButton, favButton;

    Dialog dialog;
    MediaPlayer player;
    Thread thread;
    /**
     * Number of ids, set in onCreate after the first loadRing.
     */
    int count = 0;
    /**
     * Starts true, so the ring loaded in onCreate plays without a tap.
     */
    boolean playing = true;

    ArrayList ids;
    DatabaseHelper db;
    Ringtone ring;

    /**
     * position indexes into ids, and currentId is the database id stored there.
     */
    int position, currentId;

    LinearLayout settingButton, shareButton;

    View dialogView;

    //ads
    private AdView adView;
    LinearLayout bottomDivider;
    AdHelper adHelper;


    /**
     * Only when online is the banner shown and loaded and an interstitial requested; offline, no
     * interstitial exists, so launchAfterAd goes straight to starting the activity and finishing.
     */
    void initAds() {
        adView = findViewById(R.id.adsbar);
        bottomDivider = findViewById(R.id.ll_divider_bottom);
        adHelper = new AdHelper(this, adView, bottomDivider);
        if (RingtoneUtils.isOnline(this)) {
            adHelper.showBanner();
            adHelper.loadBanner();
            adHelper.loadInterstitial();
        } else {
            adHelper.destroyAds();
        }

    }

    void initViews() {

        title = findViewById(R.id.txt_title);
        mp3Title = findViewById(R.id.desc_mp3_title);

        settingButton = findViewById(R.id.setting);
        shareButton = findViewById(R.id.desc_share);
        nextButton = findViewById(R.id.next);
        prevButton = findViewById(R.id.prev);
        playButton = findViewById(R.id.play);
        favButton = findViewById(R.id.fav);
    }

    /**
     * Each call replaces the ProgressThread with a new one. Playback starts only while playing is true. A
     * favorite ring gets fav0 and any other ring gets fav1.
     */
    void loadRing() {

        loadCurrentId();
        LogUtils.log("ID", ">>>>>>" + currentId);
        LogUtils.log("vslID", ">>>>>>" + position);

        // loadRing is static and relies on the database handle opened by getInstance in onCreate.
        ring = db.loadRing(currentId);
        mp3Title.setText(ring.getTitle());

        prepareMediaPlayer();

        if (playing) {
            setPauseIcon();
            player.start();
        }

        if (ring.getFavorite() == 1) {
            setUnfavIcon();
        } else {
            setFavIcon();
        }
        // The previous ring's thread would rewind this clip at that ring's end: stop it.
        if (thread != null) {
            thread.interrupt();
        }
        thread = new ProgressThread(this);
        thread.start();
    }

    void prepareMediaPlayer() {
        try {
            player.release();
            player = MediaPlayer.create(
                    getActivity(),
                    Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/" +
                            ring.getFileName().replace("R.raw.", "")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    View.OnClickListener createClickListener() {
        return new DescClickListener(this);
    }

    /**
     * position must lie inside ids; the cast unboxes the stored Integer.
     */
    void loadCurrentId() {
        currentId = (int) ids.get(position);
    }

    /**
     * Only the exact value "fav" selects favorite ids; any other value loads all ids. listType
     * must not be null.
     */
    void loadIdList() {
        if (AppConfig.listType.equals("fav")) {
            ids = db.loadFavIds();
        } else {
            ids = db.loadIds();
        }

    }

    /**
     * Each of the four entries gets its own DescClickListener, and requestWindowFeature runs
     * before setContentView, as Dialog requires.
     */
    public void showRingtoneDialog() {

        dialog = new Dialog(getActivity());
        dialogView = getLayoutInflater().inflate(R.layout.dialog_screen, null);

        LinearLayout dialog_ringtone = dialogView.findViewById(R.id.dialog_ringtone),
                dialog_notification = dialogView.findViewById(R.id.dialog_notification),
                dialog_alarm = dialogView.findViewById(R.id.dialog_alarm),
                dialog_save = dialogView.findViewById(R.id.dialog_save);

        dialog_ringtone.setOnClickListener(createClickListener());
        dialog_notification.setOnClickListener(createClickListener());
        dialog_alarm.setOnClickListener(createClickListener());
        dialog_save.setOnClickListener(createClickListener());

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.show();

    }

    void setPlayIcon() {
        Drawable d = getResources().getDrawable(R.drawable.play);
        playButton.setImageDrawable(d);
    }

    void setPauseIcon() {
        Drawable d = getResources().getDrawable(R.drawable.pause);
        playButton.setImageDrawable(d);
    }


    void setNextIcon() {
        Drawable d = getResources().getDrawable(R.drawable.next);
        nextButton.setImageDrawable(d);
    }

    void setNextIconAlt() {
        Drawable d = getResources().getDrawable(R.drawable.next0);
        nextButton.setImageDrawable(d);
    }

    void setPrevIcon() {
        Drawable d = getResources().getDrawable(R.drawable.prev);
        prevButton.setImageDrawable(d);
    }

    void setPrevIconAlt() {
        Drawable d = getResources().getDrawable(R.drawable.prev0);
        prevButton.setImageDrawable(d);
    }

    @Override
    public void onBackPressed() {

        // Playback stops before launchAfterAd, which finishes this activity either at once or
        // after the ad.
        player.stop();
        player.release();

        Intent intent;

        // With no favorites left, the favorites list would be empty, so back goes to HomeScreen
        // instead of IndexScreen.
        if (AppConfig.listType.equalsIgnoreCase("fav")) {
            if (db.hasFavorites()) {
                intent = new Intent(getActivity(), IndexScreen.class);
            } else {
                intent = new Intent(getActivity(), HomeScreen.class);
            }

        } else {
            intent = new Intent(getActivity(), IndexScreen.class);
        }
        adHelper.launchAfterAd(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.desc_screen);

        // Must come before loadIdList and loadRing, which use the shared database.
        db = DatabaseHelper.getInstance(getActivity());

        initViews();

        // Must exist before loadRing, because prepareMediaPlayer releases it first.
        player = new MediaPlayer();

        // Must be a valid index into the list that loadIdList loads next.
        position = AppConfig.selectedIndex;
        ids = AppConfig.selectedIds;


        ring = new Ringtone();

        loadIdList();

        loadRing();

        // Taken after loadIdList, so it counts the list actually in use.
        count = ids.size();

        playButton.setOnClickListener(createClickListener());
        nextButton.setOnClickListener(createClickListener());
        prevButton.setOnClickListener(createClickListener());
        favButton.setOnClickListener(createClickListener());
        settingButton.setOnClickListener(createClickListener());
        shareButton.setOnClickListener(createClickListener());

        // Runs last, so adHelper is null until here; the lifecycle callbacks and onBackPressed
        // depend on it.
        initAds();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
        adHelper.destroyBanner();
        adHelper.destroyInterstitial();
    }

    @Override
    public void onDetachedFromWindow() {
        adHelper.clearBannerListener();
        adHelper.closeInterstitial();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The AdHelper pause calls check connectivity themselves and do nothing offline.
        adHelper.pauseBanner();
        adHelper.pauseInterstitial();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adHelper.resumeBanner();
        adHelper.resumeInterstitial();
    }

    void setFavIcon() {
        Drawable d = getResources().getDrawable(R.drawable.fav1);
        favButton.setImageDrawable(d);
    }

    void setUnfavIcon() {
        Drawable d = getResources().getDrawable(R.drawable.fav0);
        favButton.setImageDrawable(d);
    }

}
