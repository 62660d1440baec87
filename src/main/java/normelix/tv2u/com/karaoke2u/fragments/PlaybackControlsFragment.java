/*
 * Supplies the radio version of the floating playback bubble by overriding the artwork and tap
 * handling of PlaybackPlayerControlsFragment. Both overrides read the inherited `shared`
 * preferences. setAlbumArtImage fills the inherited album_art view, and onClick turns a tap on
 * that view into the detail screen for the current station.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.squareup.picasso.Picasso;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailTabActivity;
import normelix.tv2u.com.karaoke2u.utils.RoundedTransformation;

/**
 * Floating radio bubble: the same draggable bubble as the music one, showing the playing station's
 * image ("radioChannelImage"); a tap opens that station's detail screen.
 */
public class PlaybackControlsFragment extends PlaybackPlayerControlsFragment {

    @Override
    public void setAlbumArtImage() {
        // A missing or empty image key falls back to the placeholder, so Picasso is never handed
        // an empty path.
        String url = shared.getString("radioChannelImage", null);
        if (url != null && !url.isEmpty()) {
            // The placeholder shows until the download finishes. noFade swaps the image in without
            // animating, and the rounded transformation is applied before the image reaches
            // album_art.
            Picasso.with(getActivity())
                    .load(url).placeholder(R.drawable.music_placeholder).noFade()
                    .transform(new RoundedTransformation()).into(album_art);
        } else {
            album_art.setImageResource(R.drawable.music_placeholder);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.album_art) {
            // Only a playing station (its id kept under "ItemID") is opened.
            String itemId = shared.getString("ItemID", null);
            if (shared.getBoolean("isPlayingRadio", false) && itemId != null && !itemId.isEmpty()) {
                Intent intent;
                // The is_tablet resource flag picks the tablet or phone version of the same
                // station detail screen.
                if (getResources().getBoolean(R.bool.is_tablet)) {
                    intent = new Intent(getActivity(), RadioDetailTabActivity.class);
                } else {
                    intent = new Intent(getActivity(), RadioDetailMobActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putString("ItemId", itemId);
                // The vendor falls back to an empty string when none has been stored.
                bundle.putString("com.ivanx.current.vendor", shared.getString("radio_vendor_id", ""));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }
}
