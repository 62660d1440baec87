/*
 * Maps one video or album entry, the type used for the Movies, Series and Albums lists, to its
 * Title, ItemID and ImageURL strings.
 */
package normelix.tv2u.com.karaoke2u.models.available_packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class VODs implements Serializable {
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("ItemID")
    @Expose
    private String ItemID;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;


    /**
     * This pair reads and writes ItemID, the value under the JSON key ItemID; the class has no
     * separate channel id field.
     */
    public String getChannelID() {
        return ItemID;
    }

    public void setChannelID(String channelID) {
        ItemID = channelID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }
}
