/*
 * Passes the tapped YouTube video Item to the implementer.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

import normelix.tv2u.com.karaoke2u.models.youtube_videos.Item;

public interface OnYouTubItemClickListener {
    void onYouTubVideoItemClick(Item item);
}
