/*
 * Models one entry that can carry channel details, a banner link, display text and images, a time
 * slot, a rating and a nested list of Programs, all read by Gson from the JSON key in each
 * @SerializedName. Every accessor reads or writes its field directly. Primitive fields fall back
 * to zero when their key is missing. Object fields fall back to null, except Programs, which
 * starts as an empty list.
 */
package normelix.tv2u.com.karaoke2u.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.live_tab.Programs;

/**
 * Serializable means writing an Items out succeeds only if the nested Programs objects are
 * serializable too.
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
     * Integer, so it is null rather than 0 when "ChannelNo" is missing, and unboxing
     * getChannelNo() into an int then throws NullPointerException.
     */
    @SerializedName("ChannelNo")
    @Expose
    private Integer ChannelNo;

    @SerializedName("Stream")
    @Expose
    private String Stream;

    @SerializedName("Logo")
    @Expose
    private String Logo;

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
    @SerializedName("URL")
    @Expose
    private String URL;

    /**
     * Primitive long, so a missing key leaves 0. Nothing here checks that EndTime is at or after
     * StartTime, and no unit conversion is applied.
     */
    @SerializedName("StartTime")
    @Expose
    private long StartTime;

    @SerializedName("EndTime")
    @Expose
    private long EndTime;

    @SerializedName("SubTitle")
    @Expose
    private String SubTitle;

    /**
     * Starts empty, so a missing key still gives an empty list. getPrograms returns this same
     * list, so edits made through it change the item.
     */
    @SerializedName("Programs")
    @Expose
    private List<Programs> Programs = new ArrayList<Programs>();

    /**
     * Primitive float, 0.0 when "Rating" is absent, so an unrated item and a zero rating look the
     * same.
     */
    @SerializedName("Rating")
    @Expose
    private float Rating;


    /**
     * @return The ItemID
     */
    public String getItemID() {
        return ItemID;
    }

    /**
     * @param ItemID The ItemID
     */
    public void setItemID(String ItemID) {
        this.ItemID = ItemID;
    }

    /**
     * @return The BannerID
     */
    public String getBannerID() {
        return BannerID;
    }

    /**
     * @param BannerID The BannerID
     */
    public void setBannerID(String BannerID) {
        this.BannerID = BannerID;
    }

    /**
     * @return The ChannelID
     */
    public String getChannelID() {
        return ChannelID;
    }

    /**
     * @param ChannelID The ChannelID
     */
    public void setChannelID(String ChannelID) {
        this.ChannelID = ChannelID;
    }

    public Integer getChannelNo() {
        return ChannelNo;
    }

    public void setChannelNo(Integer channelNo) {
        ChannelNo = channelNo;
    }

    /**
     * @return The Logo
     */
    public String getLogo() {
        return Logo;
    }

    /**
     * @param Logo The Logo
     */
    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getStream() {
        return Stream;
    }

    public void setStream(String stream) {
        Stream = stream;
    }

    /**
     * @return The ParentID
     */
    public String getParentID() {
        return ParentID;
    }

    /**
     * @param ParentID The ParentID
     */
    public void setParentID(String ParentID) {
        this.ParentID = ParentID;
    }

    /**
     * @return The Title
     */
    public String getTitle() {
        return Title;
    }

    /**
     * @param Title The Title
     */
    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * @return The ImageURL
     */
    public String getImageURL() {
        return ImageURL;
    }

    /**
     * @param ImageURL The ImageURL
     */
    public void setImageURL(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    /**
     * @return The Type
     */
    public String getType() {
        return Type;
    }

    /**
     * @param Type The Type
     */
    public void setType(String Type) {
        this.Type = Type;
    }

    /**
     * @return The URL
     */
    public String getURL() {
        return URL;
    }

    /**
     * @param URL The URL
     */
    public void setURL(String URL) {
        this.URL = URL;
    }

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


    public List<Programs> getPrograms() {
        return Programs;
    }

    /**
     * Replaces the list reference; passing null makes later getPrograms calls return null.
     */
    public void setPrograms(List<Programs> programs) {
        Programs = programs;
    }
}
