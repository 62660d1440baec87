/*
 * Shows the terms-and-conditions screen below a playback-controls fragment and keeps that
 * fragment's pulse animation in step with the "isPlayingRadio" preference. The preference is
 * checked once in onCreate and again on every "pulse-animator" local broadcast. The receiver is
 * registered in onCreate and unregistered in onDestroy, so broadcasts reach it only while the
 * activity exists.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.fragments.TermsConditionFragment;

public class TermsConditionActivity extends AppCompatActivity
{
    private SharedPreferences shared;
    public PlaybackControlsFragment mControlsFragment;


    /**
     * Re-reads "isPlayingRadio" on each broadcast rather than trusting the intent, so the
     * preference stays the single source of the playing state; true shows and starts the ripple,
     * false hides and stops it.
     */
    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Every change here touches fragment views, so it is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    Log.i("isPlayingRadio",""+shared.getBoolean("isPlayingRadio",false));

                    if (shared.getBoolean("isPlayingRadio",false))
                    {
                        mControlsFragment.setAlbumArtImage();
                        mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
                        mControlsFragment.pulseEffect.startRippleAnimation();
                    }else
                    {
                        mControlsFragment.pulseEffect.setVisibility(View.INVISIBLE);
                        mControlsFragment.pulseEffect.stopRippleAnimation();
                    }
                }
            });
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A false "portrait_only" resource locks the screen to landscape; true locks it to
        // portrait.
        if(!getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.terms_cond_layout);
        // The controls fragment is declared in the layout, so this lookup only works after
        // setContentView; the receiver and the check below both depend on it.
        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls);



        // Assigned before the receiver is registered, so a broadcast can never read an unset
        // preferences field.
        shared = PreferenceManager.getDefaultSharedPreferences(this);

        if (shared.getBoolean("isPlayingRadio",false))
        {
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mMessageReceiver, new IntentFilter("pulse-animator"));


        // After recreation the fragment manager restores the earlier fragment itself; adding
        // another here would stack a duplicate in the container.
        if (savedInstanceState == null)
        {
            TermsConditionFragment fragment = new TermsConditionFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.term_container,fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

    }
}
