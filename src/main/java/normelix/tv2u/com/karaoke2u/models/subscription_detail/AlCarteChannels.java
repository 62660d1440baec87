/*
 * Maps one channel entry, with its own Price, from JSON through Gson into id, price, image URL and
 * title strings; it is Serializable and holds no logic.
 */
package normelix.tv2u.com.karaoke2u.models.subscription_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlCarteChannels implements Serializable {

@SerializedName("ChannelID")
@Expose
private String ChannelID;
@SerializedName("Price")
@Expose
private String Price;
@SerializedName("ImageURL")
@Expose
private String ImageURL;
/**
 * The JSON key here is ChannelTitle, whereas Channels reads its title from Title.
 */
@SerializedName("ChannelTitle")
@Expose
private String ChannelTitle;

public String getChannelID() {
return ChannelID;
}

public void setChannelID(String channelId) {
ChannelID = channelId;
}

public String getPrice() {
return Price;
}

public void setPrice(String price) {
Price = price;
}

public String getImageURL() {
return ImageURL;
}

public void setImageURL(String imageUrl) {
ImageURL = imageUrl;
}

public String getChannelTitle() {
return ChannelTitle;
}

public void setChannelTitle(String channelTitle) {
ChannelTitle = channelTitle;
}

}
