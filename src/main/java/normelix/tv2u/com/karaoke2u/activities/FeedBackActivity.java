/*
 * Hosts a feedback fragment full-screen and keeps two pulse effects on the playback controls in
 * step with audio state. The radio pulse follows the "isPlayingRadio" default preference, which is
 * read in onCreate and again on every local "pulse-animator" broadcast. The music pulse follows
 * the PlayerScreen play-when-ready flag, which is checked on every resume. Both controls fragments
 * are found in the layout by id, so feedback_layout must contain them.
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
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.fragments.FeedbackFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;

public class FeedBackActivity extends AppCompatActivity {

	/**
	 * The radio controls fragment, taken from the layout in onCreate; the broadcast receiver
	 * depends on it being set.
	 */
	public PlaybackControlsFragment mControlsFragment;
	PlaybackPlayerControlsFragment mControlsFragmentMusic;
	/**
	 * Starts true from the constructor, so while it stays true only isMusicPlaying chooses the
	 * branch in checkMusicPlayer.
	 */
	boolean isMusicPulseVisible;
	boolean isMusicPlaying;
	private PlayerScreen playerScreen;
	private SharedPreferences shared;

	public FeedBackActivity() {
		isMusicPulseVisible = true;
	}

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework rejects the
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.feedback_layout);

		// On recreation the fragment manager restores the earlier FeedbackFragment, so adding one
		// only on a fresh start avoids a second copy in the container.
		if (savedInstanceState == null) {

			Bundle bundle = new Bundle();
			bundle.putString("com.ivanx.come.from.where.extra", "leftMenu");

			if (getIntent() != null) {

				String singerName = getIntent().getStringExtra("purchase_item_name");

				// A null or empty name leaves the key out of the fragment arguments entirely.
				if (singerName != null && singerName.length() > 0) {

					bundle.putString("purchase_item_name", singerName);
				}
			}

			FeedbackFragment fragment = new FeedbackFragment();
			fragment.setArguments(bundle);

			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.feedback_container, fragment)
					.commit();
		}

		mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls);

		shared = PreferenceManager
				.getDefaultSharedPreferences(this);

		if(shared.getBoolean("isPlayingRadio", false)){

			mControlsFragment.setAlbumArtImage();
			mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
			mControlsFragment.pulseEffect.startRippleAnimation();

		}
		// Registered last, so the receiver cannot run before mControlsFragment and shared are set;
		// onDestroy unregisters it.
		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
				new IntentFilter("pulse-animator"));
	}

	// Handling the received Intents for the "pulse-animator" event
	protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override

		public void onReceive(Context context, final Intent intent) {

			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					Log.i("isPlayingRadio", shared.getBoolean("isPlayingRadio", false)+"");

					// The preference is read again on each broadcast, so the broadcast only
					// signals a change and the received intent's contents are not used.
					if(shared.getBoolean("isPlayingRadio", false)){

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

	@Override
	protected void onDestroy() {
		// Unregister since the activity is about to be closed.
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();

		checkMusicPlayer();

	}


	/**
	 * Reads play-when-ready from the PlayerScreen instance, then 100 ms later, on the calling
	 * thread's handler, shows the music pulse with album art when playing or sets it GONE
	 * otherwise. The try covers only the lookup and the scheduling, because the delayed Runnable
	 * runs later, outside it.
	 */
	public void checkMusicPlayer(){

		try {
			playerScreen = PlayerScreen.getInstance(FeedBackActivity.this);
			isMusicPlaying = playerScreen.getPlayWhenReady();

			mControlsFragmentMusic = (PlaybackPlayerControlsFragment)
					getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls_fragment);

			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if(isMusicPlaying && isMusicPulseVisible ){

						mControlsFragmentMusic.setAlbumArtImage();
						mControlsFragmentMusic.pulseEffect.setVisibility(View.VISIBLE);
					}else{
						mControlsFragmentMusic.pulseEffect.setVisibility(View.GONE);
					}

				}
			}, 100);

		}catch (Exception e){
			e.printStackTrace();

		}
	}
}
