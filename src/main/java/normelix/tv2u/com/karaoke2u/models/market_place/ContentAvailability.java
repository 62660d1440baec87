/*
 * Nested object that Gson fills from the ContentAvailability key of Items and Vendors, with one
 * string per content kind. Its JSON keys are lowercase, unlike the capitalised keys around it, and
 * must match exactly because Gson compares names case-sensitively.
 */
package normelix.tv2u.com.karaoke2u.models.market_place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable is needed because Vendors, which is itself Serializable, holds this as a field;
 * without it, serializing a Vendors would throw NotSerializableException.
 */
public class ContentAvailability implements Serializable {

    @SerializedName("series")
    @Expose
    private String series;
    @SerializedName("vod")
    @Expose
    private String vod;
    @SerializedName("radio")
    @Expose
    private String radio;
    @SerializedName("channel")
    @Expose
    private String channel;

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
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

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

}
