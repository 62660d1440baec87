/*
 * Holds one entry parsed from JSON: identifiers, channel number, logo, stream and URL text, title,
 * type and subtitle, start and end times as longs, a rating and a nested list of Programs. It is
 * Serializable, which works for the Programs list only because Programs is Serializable too, and
 * Cloneable, so Object.clone can copy it.
 */
package normelix.tv2u.com.karaoke2u.models.live_tab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Object.clone makes a shallow copy, so a clone shares its Programs list with the original.
 * Without a serialVersionUID the JVM derives one from the class shape, so adding or removing a
 * field makes previously serialized instances unreadable.
 */
public class Items implements Cloneable, Serializable {

    @SerializedName("ItemID")
    @Expose
    private String ItemID;
    @SerializedName("BannerID")
    @Expose
    private String BannerID;
    @SerializedName("ChannelID")
    @Expose
    private String ChannelID;
    /**
     * ChannelNo is a boxed Integer: null when absent, and int n = getChannelNo() then throws
     * NullPointerException.
     */
    @SerializedName("ChannelNo")
    @Expose
    private Integer ChannelNo;
    @SerializedName("Logo")
    @Expose
    private String Logo;
    @SerializedName("Stream")
    @Expose
    private String Stream;
    @SerializedName("ParentID")
    @Expose
    private String ParentID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    @SerializedName("Type")
    @Expose
    private String Type;

    @SerializedName("SubTitle")
    @Expose
    private String SubTitle;
    /**
     * StartTime and EndTime are primitive longs, so a missing key reads as 0 and cannot be told
     * apart from a real 0.
     */
    @SerializedName("StartTime")
    @Expose
    private long StartTime;
    @SerializedName("EndTime")
    @Expose
    private long EndTime;
    /**
     * Rating defaults to 0.0f, so an unrated entry and a missing key look the same.
     */
    @SerializedName("Rating")
    @Expose
    private float Rating;
    /**
     * Initialised empty so a missing Programs key leaves an empty list, not null.
     */
    @SerializedName("Programs")
    @Expose
    private java.util.List<Programs> Programs = new ArrayList<>();


    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getBannerID() {
        return BannerID;
    }

    public void setBannerID(String bannerID) {
        BannerID = bannerID;
    }

    public String getChannelID() {
        return ChannelID;
    }

    public void setChannelID(String channelID) {
        ChannelID = channelID;
    }

    public Integer getChannelNo() {
        return ChannelNo;
    }

    public void setChannelNo(Integer channelNo) {
        ChannelNo = channelNo;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getStream() {
        return Stream;
    }

    public void setStream(String stream) {
        Stream = stream;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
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

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getURL() {
        return URL;
    }

    /**
     * The parameter shadows the field, hence this.URL.
     */
    public void setURL(String URL) {
        this.URL = URL;
    }

    @SerializedName("URL")
    @Expose
    private String URL;

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public long getStartTime() {
        return StartTime;
    }

    public void setStartTime(long startTime) {
        StartTime = startTime;
    }

    public long getEndTime() {
        return EndTime;
    }

    public void setEndTime(long endTime) {
        EndTime = endTime;
    }

    public float getRating() {
        return Rating;
    }

    public void setRating(float rating) {
        Rating = rating;
    }

    public java.util.List<Programs> getPrograms() {
        return Programs;
    }

    public void setPrograms(java.util.List<Programs> programs) {
        Programs = programs;
    }
}
