/*
 * Holds one item with an ID, a title and an image URL, which Gson fills from the keys ItemID,
 * Title and ImageURL; its accessors pass plain strings through unchanged.
 */
package normelix.tv2u.com.karaoke2u.models.subscription_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VODs implements Serializable {
    @SerializedName("ItemID")
    @Expose
    private String ItemID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;

    /**
     * The ChannelID accessors read and write the ItemID field. Because Gson maps keys to fields,
     * the JSON key ItemID still lands here whatever the accessors are called.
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
