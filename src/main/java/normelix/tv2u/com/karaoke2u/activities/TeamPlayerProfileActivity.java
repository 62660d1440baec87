/*
 * Hosts TeamPlayerProfileFragment for one player and reflects music playback in the controls
 * fragment. onCreate copies the player fields from the intent extras into a new argument bundle
 * and places the fragment in homeFragment. The back icon empties the fragment back stack before it
 * closes the activity. On each onResume the activity asks the PlayerScreen instance whether
 * playback is set to play, and about 100 ms later it shows or hides the pulse effect in the
 * controls fragment.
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
import normelix.tv2u.com.karaoke2u.fragments.istream.TeamPlayerProfileFragment;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TeamPlayerProfileActivity extends AppCompatActivity {

    /**
     * flag to know whether the media player is playing or not
     */
    boolean isMusicPlaying;
    /**
     * it should keep the playback controls fragment
     */
    PlaybackPlayerControlsFragment mControlsFragmentMusic;

    /**
     * it should keep the reference of music player
     */
    private PlayerScreen playerScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_club_profile);
       Translations  translations = Utility.getAllTranslations(this);
        ImageView backIv = (ImageView) findViewById(R.id.back_iv);
        TextView titleTV = (TextView) findViewById(R.id.title_tv);
        titleTV.setText(Utility.getStringFromJson(this, translations.getPlayer_profile_text()));
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // When entries exist, a tap only clears the back stack; a later tap on an empty
                // stack finishes the activity.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    // popBackStack is asynchronous, so the count does not fall during the loop.
                    // With 3 entries, three pops are queued and the stack ends empty.
                    for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                        fragmentManager.popBackStack();
                    }
                } else {
                    finish();
                }
            }
        });
        Bundle bundle = getIntent().getExtras();

        // With no extras, bundle is null and the first getString throws; the catch prints it and
        // no fragment is added.
        try {
            TeamPlayerProfileFragment teamPlayerDetailFragment = new TeamPlayerProfileFragment();
            Bundle b = new Bundle();
            b.putString("teamID", bundle.getString("teamID"));
            b.putString("playerID", bundle.getString("playerID"));
            b.putString("name", bundle.getString("name"));
            b.putString("status", bundle.getString("status"));
            b.putString("picture", bundle.getString("picture"));
            b.putString("juersy_number", bundle.getString("juersy_number"));
            // playerclub is copied only when present, while the other keys are copied even when
            // their value is null.
            if(bundle.getString("playerclub")!=null) {
                b.putString("playerclub", bundle.getString("playerclub"));
            }
            teamPlayerDetailFragment.setArguments(b);
            // replace swaps out whatever fragment holds homeFragment, and this transaction is not
            // added to the back stack.
            getSupportFragmentManager().beginTransaction().replace(R.id.homeFragment, teamPlayerDetailFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkMusicPlayer();
    }

    /**
     * This function should check playWhenReady state and give control to user;
     */
    public void checkMusicPlayer() {
        try {
            playerScreen = PlayerScreen.getInstance(this);
            // The state is read once here and captured by the runnable below.
            isMusicPlaying = playerScreen.getPlayWhenReady();
            mControlsFragmentMusic = (PlaybackPlayerControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls_fragment);

            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (isMusicPlaying) {
                        mControlsFragmentMusic.setAlbumArtImage();
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.VISIBLE);
                    } else {
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.GONE);
                    }
                }
            };

            // The runnable runs on this thread's looper about 100 ms later, outside the
            // surrounding try, so its exceptions are not caught here.
            handler.postDelayed(runnable, 100);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
