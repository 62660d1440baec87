/*
 * Bundles a title and an image read from JSON with a list of Channels and a description; unlike
 * its neighbours, it is not Serializable.
 */
package normelix.tv2u.com.karaoke2u.models.subscription_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChannelList {

@SerializedName("Title")
@Expose
private String Title;
/**
 * The JSON key is ImageUrl, whereas Channels and AlCarteChannels read ImageURL.
 */
@SerializedName("ImageUrl")
@Expose
private String ImageURL;
List<Channels> channelsList = new ArrayList<>();

String Description;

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

public List<Channels> getChannelsList() {
return channelsList;
}

public void setChannelsList(List<Channels> channelsList) {
this.channelsList = channelsList;
}

public String getDescription() {
    return Description;
}

public void setDescription(String description) {
    Description = description;
}
}
