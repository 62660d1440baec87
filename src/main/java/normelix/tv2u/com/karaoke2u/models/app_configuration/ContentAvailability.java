/*
 * Holds the channel, vod and radio availability values as Strings read from lowercase JSON keys.
 * AppConfiguration and Data each carry their own instance, and an absent key leaves the matching
 * getter returning null.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentAvailability {

    @SerializedName("channel")
    @Expose
    private String channel;

    @SerializedName("vod")
    @Expose
    private String vod;

    @SerializedName("radio")
    @Expose
    private String radio;

    public String getRadio() {
        return radio;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVod() {
        return vod;
    }

    public void setVod(String vod) {
        this.vod = vod;
    }
}
