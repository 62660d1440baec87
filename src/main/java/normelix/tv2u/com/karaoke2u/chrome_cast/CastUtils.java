/*
 * Packs one channel's artwork, number, logo URI, title and numeric id into Cast movie metadata,
 * the form used to describe media sent to a receiver.
 */
package normelix.tv2u.com.karaoke2u.chrome_cast;

import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

public class CastUtils {
    public MediaInfo buildMediaInfo(String channelUri,String channelTitle,String channelImageUri,String channelNumber,String channelId)
    {
        WebImage image;
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        // The image URI is used twice: once as a WebImage in the metadata's image list, and once
        // as the plain channel_logo string below.
        image = new WebImage(Uri.parse(channelImageUri));
        movieMetadata.addImage(image);
        movieMetadata.putString("channel_no",channelNumber);
        movieMetadata.putString("channel_logo",channelImageUri);
        movieMetadata.putString("channel_title",channelTitle);
        // Integer.parseInt throws NumberFormatException when channelId is null or not a whole
        // number. For example, "12a" throws, while "42" is stored as 42.
        movieMetadata.putInt("channel_id", Integer.parseInt(channelId));
    return null;}
}
