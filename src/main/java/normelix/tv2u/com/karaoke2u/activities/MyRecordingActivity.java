/*
 * Shows the user's recordings and keeps the playback controls' pulse animation in step with radio
 * playback. onCreate adds the recordings fragment and finds the controls fragment declared in the
 * layout. It then starts the pulse if the "isPlayingRadio" preference is true or
 * RadioPlayerService's player is playing. A local broadcast receiver for "pulse-animator" is
 * registered in onCreate and unregistered in onDestroy. Each broadcast re-reads the preference to
 * turn the pulse on or off.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.fragments.MyRecordingFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.services.RadioPlayerService;

/***************************************************************************************************************
 * MY RECORDINGS -----  MY RECORDING LIST WILL BE DISPLAYED IN THIS SCREEN
 ***************************************************************************************************************/

public class MyRecordingActivity extends AppCompatActivity {

    /**
     * Found by id in the layout, not created here; the startup code and the receiver both use it
     * without a null check.
     */
    public PlaybackControlsFragment mControlsFragment;
    private SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_recording_activity);
        // On recreation the fragment manager restores the existing fragment, so adding only on a
        // fresh start avoids stacking a second copy in the container.
        if (savedInstanceState == null) {
            MyRecordingFragment mMyRecordingFragment = new MyRecordingFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.my_recording_container, mMyRecordingFragment).commit();
        }
        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference path also sets the album art. The player check below only starts the
        // pulse, so both can run and start the animation twice.
        if (shared.getBoolean("isPlayingRadio", false)) {
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();

        }
        // Stays registered until onDestroy, so updates keep arriving while the activity is in the
        // background.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("pulse-animator"));
        if (RadioPlayerService.mediaPlayer != null) {
            if (RadioPlayerService.mediaPlayer.isPlaying()) {
                mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
                mControlsFragment.pulseEffect.startRippleAnimation();

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Assigned by an instance initializer before onCreate runs, so it already exists when it is
     * registered.
     */
    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The work touches views, so it is posted to the UI thread.
            MyRecordingActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    Log.i("isPlayingRadio", "" + shared.getBoolean("isPlayingRadio", false));
                    // The intent's contents are ignored; the state comes only from the shared
                    // preference at the moment the broadcast is received.
                    if (shared.getBoolean("isPlayingRadio", false)) {
                        mControlsFragment.setAlbumArtImage();
                        mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
                        mControlsFragment.pulseEffect.startRippleAnimation();

                    } else {
                        mControlsFragment.pulseEffect.setVisibility(View.INVISIBLE);
                        mControlsFragment.pulseEffect.stopRippleAnimation();
                    }
                }
            });


        }
    };

}
