/*
 * Full-screen host for the videos screen. It places a VideosMainFragment in the homeFragment
 * container and passes it the "playerclub" and "clubID" extras when they are present. On every
 * resume it checks the PlayerScreen singleton and shows or hides the music controls fragment's
 * pulse effect to match. The back button clears the fragment back stack, and closes the activity
 * only when the back stack is already empty.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;
import normelix.tv2u.com.karaoke2u.fragments.istream.VideosMainFragment;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class VideosMainActivity extends AppCompatActivity{

    PlaybackPlayerControlsFragment mControlsFragmentMusic;
    private PlayerScreen playerScreen;
    boolean isMusicPlaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and full-screen window features are set before setContentView, as Android
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_videos_main);
        Translations translations = Utility.getAllTranslations(this);
        /**
         * Getting the reference of back image button
         */
        final ImageView backBtTV = findViewById(R.id.back_iv);
        /**
         * Getting the reference of title
         */
        final TextView titelTV = findViewById(R.id.title_tv);

        /**
         * Setting the title
         */
        titelTV.setText(Utility.getStringFromJson(this,translations.getVideos_text()));

        /**
         * Setting the functionality for back image button
         */
        backBtTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final FragmentManager fragmentManager = getSupportFragmentManager();
                // popBackStack is asynchronous, so the count does not change during the loop and
                // one pop is queued for each entry.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    for ( int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                        fragmentManager.popBackStack();
                    }
                } else {
                    finish();
                }
            }
        });


        Bundle drawerBundles = getIntent().getExtras();
        Bundle clubBundle = new Bundle();
        VideosMainFragment fragment = new VideosMainFragment();
        // Only extras that are present are copied, so the fragment's arguments never hold null
        // values for these keys.
        if (drawerBundles.getString("playerclub") != null)
            clubBundle.putString("playerclub", drawerBundles.getString("playerclub"));
        if (drawerBundles.getString("clubID") != null)
            clubBundle.putString("clubID", drawerBundles.getString("clubID"));
        fragment.setArguments(clubBundle);
        try {
            getSupportFragmentManager().beginTransaction().replace(R.id.homeFragment, fragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, so the controls reflect playback that changed while
        // another screen was in front.
        checkMusicPlayer();
    }

    public void checkMusicPlayer() {
        try {
            playerScreen = PlayerScreen.getInstance(this);
            // The playing state is captured now, and the runnable below uses this value.
            isMusicPlaying = playerScreen.getPlayWhenReady();
            mControlsFragmentMusic = (PlaybackPlayerControlsFragment)
                    getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls_fragment);
            // The 100 ms delay runs the update on a later main-thread message rather than during
            // onResume.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isMusicPlaying) {
                        mControlsFragmentMusic.setAlbumArtImage();
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.VISIBLE);
                    } else {
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.GONE);
                    }
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
