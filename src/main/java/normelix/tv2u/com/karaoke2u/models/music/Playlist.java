/*
 * Describes one playlist as the server returns it. It is used both inside a creation reply and as
 * each element of a user's playlist list, and Gson fills the fields from the keys named in the
 * annotations.
 */
package normelix.tv2u.com.karaoke2u.models.music;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Playlist {

    /**
     * The ID is kept as a String, so two IDs must be compared with equals(), not ==.
     */
    @SerializedName("PlaylistID")
    @Expose
    private String playlistID;
    @SerializedName("PlaylistTitle")
    @Expose
    private String playlistTitle;
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;
    /**
     * itemsCount and duration are boxed Integers: they are null when the key is absent, and a JSON
     * number with a fractional part fails to parse into them.
     */
    @SerializedName("ItemsCount")
    @Expose
    private Integer itemsCount;
    @SerializedName("Duration")
    @Expose
    private Integer duration;

    public String getPlaylistID() {
        return playlistID;
    }

    public void setPlaylistID(String playlistID) {
        this.playlistID = playlistID;
    }

    public String getPlaylistTitle() {
        return playlistTitle;
    }

    public void setPlaylistTitle(String playlistTitle) {
        this.playlistTitle = playlistTitle;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public Integer getItemsCount() {
        return itemsCount;
    }

    public void setItemsCount(Integer itemsCount) {
        this.itemsCount = itemsCount;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

}
