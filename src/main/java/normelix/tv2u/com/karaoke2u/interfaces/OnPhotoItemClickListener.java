/*
 * Passes the tapped photo gallery Item to the implementer.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

import normelix.tv2u.com.karaoke2u.models.istream.photo_gallery.Item;

public interface OnPhotoItemClickListener {
    void onPhotoItemClick(Item item);
}
