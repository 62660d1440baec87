/*
 * Passes the tapped home Items entry to the implementer.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;

public interface OnVideoItemClickListener {
    void onVideoItemClick(Items items);
}
