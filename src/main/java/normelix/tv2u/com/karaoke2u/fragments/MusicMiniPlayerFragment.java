/*
 * Reads the queue, the index, the play state and the current item id from the shared PlayerScreen
 * instance and shows them in a small bar; it keeps no song state of its own. setPlayerVisibility
 * shows or hides the bar and refreshes it when shown. Play/pause and next change PlayerScreen and
 * then refresh the bar. A tap on the bar itself opens the tablet or phone player activity with the
 * current item id.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.PlayerScreen;
import normelix.tv2u.com.karaoke2u.child_activities.MusicPlayerMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MusicPlayerTabActivity;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Item;

/**
 * Mini player bar under the music screens: the song playing from the queue, with play/pause and
 * next; a tap on the bar opens the full music player.
 */
public class MusicMiniPlayerFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private ImageView albumArt;
    private TextView songTitleTv;
    private ImageView playPauseIv;
    private ImageView nextIv;
    private PlayerScreen playerScreen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_music_mini_player, container, false);
        albumArt = rootView.findViewById(R.id.album_art);
        songTitleTv = rootView.findViewById(R.id.song_title_tv);
        playPauseIv = rootView.findViewById(R.id.play_pause_iv);
        nextIv = rootView.findViewById(R.id.next_iv);
        rootView.setOnClickListener(this);
        playPauseIv.setOnClickListener(this);
        nextIv.setOnClickListener(this);
        // Taken here, so setPlayerVisibility and the click handler work only once the view has
        // been built.
        playerScreen = PlayerScreen.getInstance(getActivity());
        return rootView;
    }

    /**
     * Shows the bar with the current song, or hides it when nothing is queued.
     */
    public void setPlayerVisibility(boolean isVisible) {
        // Calls made before onCreateView are dropped, and the requested visibility is not applied
        // later.
        if (rootView == null) {
            return;
        }
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible) {
            updateSong();
        }
    }

    private void updateSong() {
        List<Item> list = playerScreen.getAllItemList();
        int index = playerScreen.getCurrentPlayingIndex();
        // An index out of range, such as -1, leaves the title and art as they were, but the
        // play/pause icon below is still refreshed.
        if (list != null && index >= 0 && index < list.size()) {
            Item item = list.get(index);
            songTitleTv.setText(item.getTitle());
            if (item.getImageURL() != null && !item.getImageURL().isEmpty()) {
                Picasso.with(getActivity()).load(item.getImageURL()).placeholder(R.drawable.music_placeholder).into(albumArt);
            } else {
                albumArt.setImageResource(R.drawable.music_placeholder);
            }
        }
        // Shows the pause icon while the player is set to play, and the play icon otherwise.
        playPauseIv.setImageResource(playerScreen.getPlayWhenReady() ? R.drawable.radio_pause : R.drawable.radio_play);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play_pause_iv) {
            // Flips the play-when-ready flag, so one button both pauses and resumes.
            playerScreen.setPlayWhenPlayerReady(!playerScreen.getPlayWhenReady());
            updateSong();
        } else if (v.getId() == R.id.next_iv) {
            playerScreen.playNext(true);
            updateSong();
        } else {
            // The only other view with this listener is the root, so this branch handles a tap on
            // the bar itself.
            Intent mainPlayer;
            // The is_tablet boolean resource chooses between the tablet and phone player screens.
            if (getResources().getBoolean(R.bool.is_tablet)) {
                mainPlayer = new Intent(getActivity(), MusicPlayerTabActivity.class);
            } else {
                mainPlayer = new Intent(getActivity(), MusicPlayerMobActivity.class);
            }
            Bundle bundle = new Bundle();
            bundle.putString("ItemId", playerScreen.currentPlayingItemId);
            mainPlayer.putExtras(bundle);
            startActivity(mainPlayer);
        }
    }
}
