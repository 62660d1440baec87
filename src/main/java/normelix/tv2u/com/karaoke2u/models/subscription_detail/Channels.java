/*
 * Maps one channel's id, title and image URL from JSON through Gson; it is Serializable, has no
 * logic, and is the element type of the channel lists in AdditionalPacks and ChannelList.
 */
package normelix.tv2u.com.karaoke2u.models.subscription_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Channels implements Serializable {

@SerializedName("ChannelID")
@Expose
private String ChannelID;
@SerializedName("Title")
@Expose
private String Title;
@SerializedName("ImageURL")
@Expose
private String ImageURL;

public String getChannelID() {
return ChannelID;
}

public void setChannelID(String channelId) {
ChannelID = channelId;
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

public void setImageURL(String imageUrl) {
ImageURL = imageUrl;
}

}
