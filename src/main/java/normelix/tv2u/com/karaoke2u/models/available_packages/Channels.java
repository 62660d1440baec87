/*
 * Maps one channel entry to its Title, ChannelID and ImageURL strings. Package and PackagePacks
 * hold lists of these, and implementing Serializable keeps those containing objects usable with
 * Java serialization.
 */
package normelix.tv2u.com.karaoke2u.models.available_packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class Channels implements Serializable {
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("ChannelID")
    @Expose
    private String ChannelID;
    /**
     * The JSON key is spelled ImageURL, in capitals, unlike the ImageUrl key that Package reads.
     */
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;


    public String getChannelID() {
        return ChannelID;
    }

    public void setChannelID(String channelID) {
        ChannelID = channelID;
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
