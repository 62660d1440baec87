/*
 * Hosts ClubProfileFragment and passes the "football_team" extra on to it, under a translated
 * title. The back button pops fragment back-stack entries if there are any and otherwise closes
 * the activity. On every resume it reads the playing state from the shared PlayerScreen. After 100
 * ms it updates the playback controls fragment, showing album art and the pulse effect while music
 * is playing and hiding the pulse otherwise.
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
import normelix.tv2u.com.karaoke2u.fragments.istream.ClubProfileFragment;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ClubProfileActivity extends AppCompatActivity {
    boolean isMusicPlaying;
    private PlayerScreen playerScreen;
    PlaybackPlayerControlsFragment mControlsFragmentMusic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_club_profile);
        Translations translations = Utility.getAllTranslations(this);
        ImageView backButton = findViewById(R.id.back_iv);
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(Utility.getStringFromJson(this, translations.getClub_profile_text()));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getSupportFragmentManager();
                // popBackStack queues one pop per call, so the loop queues a pop for each entry.
                // The activity closes only when a tap finds no entries left.
                if (fm.getBackStackEntryCount() > 0) {
                    for(int i=0;i<fm.getBackStackEntryCount();i++){
                        fm.popBackStack();
                    }
                }else {
                    finish();
                }
            }
        });

        Bundle  bundle = getIntent().getExtras();
        // If anything here throws, for example when there are no extras, the error is logged and
        // no fragment is added.
        try {
            FragmentManager fm = ClubProfileActivity.this.getSupportFragmentManager();
            ClubProfileFragment club = new ClubProfileFragment();
            Bundle  argBundle = new Bundle();
            argBundle.putSerializable("football_team", bundle.getSerializable("football_team"));
            club.setArguments(argBundle);
            fm.beginTransaction().replace(R.id.homeFragment, club).commit();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        checkMusicPlayer();
    }

    /**
     * Runs from onResume, so the controls reflect the player state each time the screen returns.
     * The 100 ms delay runs before the controls fragment is touched.
     */
    public  void checkMusicPlayer(){
        try {
            playerScreen=PlayerScreen.getInstance(this);
            isMusicPlaying = playerScreen.getPlayWhenReady();
            mControlsFragmentMusic = (PlaybackPlayerControlsFragment)
                    getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls_fragment);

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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
