/*
 * Gson data holder that maps the JSON keys channel, vod, radio and series onto String fields with
 * plain getters and setters. Nothing is parsed or checked here, so a key missing from the JSON
 * leaves its field null.
 */
package normelix.tv2u.com.karaoke2u.models.market_vendors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentAvailability {

    /**
     * Kept as a String rather than a boolean, so whatever text the server sends is stored
     * unchanged and callers decide how to read it.
     */
    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("vod")
    @Expose
    private String vod;
    @SerializedName("radio")
    @Expose
    private String radio;
    @SerializedName("series")
    @Expose
    private String series;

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

    public String getRadio() {
        return radio;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }
}
