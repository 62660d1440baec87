/*
 * Hosts a full-screen player fragment, feeds it the launching intent's extras, shows a bottom
 * banner ad after a delay unless a subscription is active, and moves playback into
 * picture-in-picture when the user presses back or leaves the app. The static playerFragment is
 * looked up once in initViews and then used by every later callback. Back presses from the
 * activity and from the fragment both go through startPictureInPictureFeature.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.PictureInPictureParams;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Rational;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.fragments.PlayerFragment;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Implements the fragment's UserBackClick so the fragment can hand its own back action to this
 * activity.
 */
public class StarterActivity extends AppCompatActivity implements PlayerFragment.UserBackClick {
    /**
     * Static, so it outlives this instance. onStop and onPictureInPictureModeChanged check it for
     * null, but onBackPressed and the PiP paths do not.
     */
    public static PlayerFragment playerFragment;
    public static long playerPosition;
    /**
     * Created only on API 26 and up and left null below that, so each use sits behind the same SDK
     * check.
     */
    PictureInPictureParams.Builder pictureInPictureParamsBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_starter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pictureInPictureParamsBuilder =
                    new PictureInPictureParams.Builder();
        }


        initEverything();
    }

    /**
     * Order matters: initViews must set playerFragment before initVar calls methods on it.
     */
    private void initEverything() {
        initViews();
        initVar();
        initValues();
        initActions();
    }

    private void initActions() {


    }

    /**
     * Loads a fresh ad request only when no subscription is recorded; otherwise the banner is
     * removed from the layout with GONE.
     */
    public void showAdds() {
        AdView adViewBottom = findViewById(R.id.adViewBottom);
        Log.e("AdView", "AdView ");
        if (!Utility.isSubscriptionPurchase(this)) {
            Log.e("AdView", "AdView !Utility.isSubscriptionPurchase");
            adViewBottom.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            Log.e("AdView", "AdView adRequest = " + adRequest);
            adViewBottom.loadAd(adRequest);
        } else {
            adViewBottom.setVisibility(View.GONE);

        }

    }

    private void initViews() {

        playerFragment = (PlayerFragment) getSupportFragmentManager().findFragmentById(R.id.player_fragment);

    }

    private void initVar() {

        playerFragment.initValues(getIntent().getExtras());
        playerFragment.setUserBackClick(this);
    }

    /**
     * Shows the ad 2000 ms after creation through a Handler on the main thread, so the layout has
     * time to settle first.
     */
    private void initValues() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAdds();

                    }
                }, 2000);
            }
        });


    }


    @Override
    protected void onStop() {
        super.onStop();

        Log.e("onStop", "onStop = ");

        // Runs on every stop, which includes leaving the app while not in picture-in-picture.
        if (playerFragment != null) {
            playerFragment.closeActivity();
        }

    }


    @Override
    public void onBackPressed() {

        // Removes the ad before the possible switch so the ad is not carried into the small
        // window.
        playerFragment.removeAdd();

        startPictureInPictureFeature();


    }

    private void startPictureInPictureFeature() {

        // Uses picture-in-picture only on API 26 and up when the fragment reports a duration above
        // zero. Otherwise the fragment's own back handling runs. The 5:3 ratio means 5 units wide
        // for every 3 high.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && playerFragment.getDurations() > 0) {

            Rational rational =
                    new Rational(5, 3);
            pictureInPictureParamsBuilder.setAspectRatio(rational).build();
            enterPictureInPictureMode(pictureInPictureParamsBuilder.build());
        } else {
            playerFragment.onBackPress();

        }

    }

    @Override
    public void onUserLeaveHint() {


        // Also gated by the Utility flag. The inner check skips re-entering picture-in-picture
        // when it is already active.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Utility.isPICTURE_IN_PICTURE_ENABLED) {

            playerFragment.removeAdd();

            if (!isInPictureInPictureMode()) {
                Rational rational =
                        new Rational(5, 3);
                pictureInPictureParamsBuilder.setAspectRatio(rational);
                enterPictureInPictureMode(pictureInPictureParamsBuilder.build());
            }
        }


    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {

        if (playerFragment != null) {

            // Hides the player controls inside the small window and shows them again when
            // returning to full screen.
            if (isInPictureInPictureMode) {

                playerFragment.hideUI();
            } else {

                playerFragment.showUI();
            }
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public void onBack() {
        startPictureInPictureFeature();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
