/*
 * Hosts the listening-history fragment full screen, together with the radio and music playback
 * control fragments declared in the layout. On create it adds the history fragment once. It then
 * starts the radio control's pulse animation if the saved isPlayingRadio flag is set or the radio
 * service's player is already playing. A local broadcast named pulse-animator re-reads that flag
 * to start or stop the pulse, and each resume re-checks the music player to show or hide the music
 * control's pulse. The connectivity receiver is registered on resume and removed on pause, while
 * the broadcast receiver lives from create to destroy.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.cache.InternetConnectivityManager;
import normelix.tv2u.com.karaoke2u.fragments.MyHistoryFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;
import normelix.tv2u.com.karaoke2u.services.RadioPlayerService;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class HistoryActivity extends AppCompatActivity {

    private FrameLayout history_container;
    public PlaybackControlsFragment mControlsFragment;
    private InternetConnectivityManager internetConnectivityManager;
    private PlayerScreen playerScreen;
    /**
     * Only isMusicPulseVisible starts as true, and nothing in this class changes it, so the music
     * pulse depends on isMusicPlaying alone.
     */
    boolean isMusicPlaying, isMusicPulseVisible = true;
    private SharedPreferences shared;

    PlaybackPlayerControlsFragment mControlsFragmentMusic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.history_activity);

        history_container = (FrameLayout) findViewById(R.id.history_container);
        // The connectivity manager is given the container view, and the same instance is handed to
        // the history fragment below.
        internetConnectivityManager = new InternetConnectivityManager(this, history_container);

        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on first creation; adding it every time would stack two copies.
        if (savedInstanceState == null) {
            MyHistoryFragment myHistoryFragment = new MyHistoryFragment();
            myHistoryFragment.setInternetConnectivityManager(internetConnectivityManager);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.history_container, myHistoryFragment)
                    .commit();
        }

        // This fragment is declared in the layout, so it exists right after setContentView; the
        // code below assumes it is not null.
        mControlsFragment = (PlaybackControlsFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls);

        shared = PreferenceManager.getDefaultSharedPreferences(this);

        //UI to show Radio Pulse and Radio Logo
        if(shared.getBoolean("isPlayingRadio",false)) {
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();
        }

        // The receiver is registered here and removed in onDestroy, so pulse updates arrive even
        // while the activity is paused or stopped.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("pulse-animator"));



        // radio player already playing
        if (RadioPlayerService.mediaPlayer != null && RadioPlayerService.mediaPlayer.isPlaying()) {
            // Shows the pulse from the live player state even when the saved flag is false; unlike
            // the flag branch, it does not set the album art.
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();
        }
    }

    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The update runs through runOnUiThread, and the flag is read when the Runnable runs,
            // not when the broadcast was sent.
            HistoryActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    android.util.Log.i("isPlayingRadio", "" + shared.getBoolean("isPlayingRadio", false));
                    if (shared.getBoolean("isPlayingRadio", false)) {

                        mControlsFragment.setAlbumArtImage();
                        mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
                        mControlsFragment.pulseEffect.startRippleAnimation();

                    }
                    else {
                        mControlsFragment.pulseEffect.setVisibility(View.INVISIBLE);
                        mControlsFragment.pulseEffect.stopRippleAnimation();
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //remove broadcast
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkMusicPlayer();

        try {
            boolean value = Utility.isUserOnMarketPlace;
        }catch (Exception e){}
        internetConnectivityManager.registerInternetCheckReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the receiver held by the connectivity manager, matching the registration made on
        // each resume.
        unregisterReceiver(internetConnectivityManager.broadcastReceiver);

    }

    public void checkMusicPlayer() {
        try {
            //get Music service instance
            playerScreen = PlayerScreen.getInstance(this);
            //check for the Music playing until the user sets the Music State of the Music Controller
            isMusicPlaying = playerScreen.getPlayWhenReady();
            mControlsFragmentMusic = (PlaybackPlayerControlsFragment)
                    getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls_fragment);
            // After 100 ms the pulse is shown if playWhenReady was true at check time, and set to
            // GONE otherwise.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isMusicPlaying && isMusicPulseVisible) {
                        mControlsFragmentMusic.setAlbumArtImage();
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.VISIBLE);
                    }
                    else {
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.GONE);
                    }
                }
            }, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
