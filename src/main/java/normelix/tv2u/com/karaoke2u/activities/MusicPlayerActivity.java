/*
 * Screen over the shared PlayerScreen instance. Buttons call its play, skip and pause methods,
 * then redraw the title, album art and play button from the queue and current index it reports.
 * The static isplaying flag decides both what the play button does and which icon it shows. The
 * add-to-queue button collects every queue id and hands them to the playlist picker activity
 * suited to the device.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.UserplaylistMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.UserplaylistTabActivity;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Item;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Full music player for the song queue of the shared PlayerScreen: shows the current song and
 * lets the user pause, resume and skip, and add the whole queue to a playlist.
 */
public class MusicPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Whether the music player is set to play; kept by PlayerScreen and read by the notification.
     */
    public static boolean isplaying;

    /**
     * Shared player from PlayerScreen.getInstance; this screen holds no queue of its own and reads
     * everything from it.
     */
    private PlayerScreen playerScreen;
    private TextView songTitleTv;
    private ImageView albumArtIv;
    private ImageView playPauseBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);
        playerScreen = PlayerScreen.getInstance(this);

        songTitleTv = (TextView) findViewById(R.id.song_title_tv);
        albumArtIv = (ImageView) findViewById(R.id.album_art);
        playPauseBtn = (ImageView) findViewById(R.id.play_pause_iv);
        playPauseBtn.setOnClickListener(this);
        findViewById(R.id.next_iv).setOnClickListener(this);
        findViewById(R.id.prev_iv).setOnClickListener(this);
        findViewById(R.id.add_queue_iv).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on every resume, so song changes made while the screen was hidden show up.
        showCurrentSong();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play_pause_iv) {
            // Asks for the opposite of the current isplaying value, so playing becomes paused and
            // paused resumes.
            playerScreen.setPlayWhenPlayerReady(!isplaying);
        } else if (v.getId() == R.id.next_iv) {
            playerScreen.playNext(true);
        } else if (v.getId() == R.id.prev_iv) {
            playerScreen.playPrevious();
        } else if (v.getId() == R.id.add_queue_iv) {
            // Returns early because this button changes nothing the screen shows; back likewise
            // skips the redraw and finishes the activity.
            addQueueToPlaylist();
            return;
        } else if (v.getId() == R.id.back_btn) {
            finish();
            return;
        }
        showCurrentSong();
    }

    /**
     * Opens the playlist picker with the whole queue, whose songs go into the chosen playlist.
     */
    private void addQueueToPlaylist() {
        StringBuilder songIds = new StringBuilder();
        for (Item song : playerScreen.getAllItemList()) {
            // Ids are joined with commas and no spaces, e.g. queue ids 12 and 34 give 12,34; an
            // empty queue sends no ids.
            songIds.append(songIds.length() > 0 ? "," : "").append(song.getItemID());
        }
        Bundle bundle = new Bundle();
        bundle.putString("songID", songIds.toString());
        bundle.putString("type", "addQue");
        // portrait_only picks the phone activity, otherwise the tablet one; both get the same
        // bundle with type addQue.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            Utility.startActivity(this, UserplaylistMobActivity.class, false, bundle);
        } else {
            Utility.startActivity(this, UserplaylistTabActivity.class, false, bundle);
        }
    }

    private void showCurrentSong() {
        List<Item> songs = playerScreen.getAllItemList();
        int index = playerScreen.getCurrentPlayingIndex();
        // An index outside the queue leaves the previous title and art in place, but the play
        // button is still updated below.
        if (index >= 0 && index < songs.size()) {
            Item song = songs.get(index);
            songTitleTv.setText(song.getTitle());
            // The placeholder shows while the image loads and also when loading fails.
            Picasso.with(this).load(song.getImageURL()).placeholder(R.drawable.music_placeholder)
                    .error(R.drawable.music_placeholder).into(albumArtIv);
        }
        playPauseBtn.setImageResource(isplaying ? R.drawable.pause_btn : R.drawable.play_btn);
    }
}
