/*
 * Represents one guide entry carrying channel, stream, timing and access fields, which Gson fills
 * from the JSON keys named in the annotations; its Programs list holds nested Programs objects.
 * The second constructor builds an entry in code from five values, with no JSON involved.
 * Alongside the mapped fields, an unannotated playing flag is kept that changes only through
 * setPlaying.
 */
package normelix.tv2u.com.karaoke2u.models.epg_program;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Item implements Serializable{

    @SerializedName("ItemID")
    @Expose
    private String itemID;

    @SerializedName("ChannelType")
    @Expose
    private String ChannelType;

    @SerializedName("BackUpStream")
    @Expose
    private String BackUpStream;

    @SerializedName("Title")
    @Expose
    private String title;

    /**
     * Start and end times are kept as the raw strings received; no parsing or time-zone handling
     * happens here.
     */
    @SerializedName("EPGStartTime")
    @Expose
    private String ePGStartTime;

    @SerializedName("EPGEndTime")
    @Expose
    private String ePGEndTime;

    @SerializedName("ChannelNo")
    @Expose
    private String channelNo;

    @SerializedName("Description")
    @Expose
    private String description;

    @SerializedName("ImageURL")
    @Expose
    private String imageURL;

    @SerializedName("Stream")
    @Expose
    private String stream;

    @SerializedName("Type")
    @Expose
    private String type;

    /**
     * Flags such as IsLock and IsHD are strings rather than booleans, so using them as a condition
     * takes a string comparison.
     */
    @SerializedName("IsLock")
    @Expose
    private String IsLock;

    @SerializedName("PurchaseType")
    @Expose
    private String purchaseType;

    @SerializedName("CatchupMode")
    @Expose
    private String CatchupMode;

    /**
     * Starts as an empty list, so an Item built by either constructor, or parsed without a
     * "Programs" key, returns an empty list rather than null.
     */
    @SerializedName("Programs")
    @Expose
    private List<Programs> programs = new ArrayList<>();


    @SerializedName("ColorType")
    @Expose
    private String ColorType;

    @SerializedName("IsHD")
    @Expose
    private String IsHD;

    public Item(){

    }

    /**
     * Converts the numeric channel number and id to strings: channelNo 7 and channelId 1203 give
     * channelNo "7" and itemID "1203". Every other string field stays null, and programs stays
     * empty.
     */
    public Item(int channelNo, int channelId, String title, String logoUrl, String url){
        setChannelNo(String.valueOf(channelNo));
        setItemID(String.valueOf(channelId));
        setTitle(title);
        setImageURL(logoUrl);
        setStream(url);
    }

    /**
     * Carries no SerializedName or Expose annotation, so it is left out when Gson is set to
     * include only exposed fields; it defaults to false.
     */
    private boolean isPlaying;

    public String getIsLock() {
        return IsLock;
    }

    public void setIsLock(String isLock) {
        IsLock = isLock;
    }
    /**
     * Returns the raw "ChannelType" string; it is null for Items made by the second constructor,
     * which never sets it.
     */
    public String getChannelType() {
        return ChannelType;
    }

    public void setChannelType(String channelType) {
        ChannelType = channelType;
    }


    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getCatchupMode(){ return CatchupMode;}

    public void setCatchupMode(String catchupMode){CatchupMode =catchupMode;}

    public String getEPGStartTime() {
        return ePGStartTime;
    }

    public void setEPGStartTime(String epgStartTime) {
        this.ePGStartTime = epgStartTime;
    }

    public String getEPGEndTime() {
        return ePGEndTime;
    }

    public void setEPGEndTime(String ePGEndTime) {
        this.ePGEndTime = ePGEndTime;
    }

    public List<Programs> getPrograms() {
        return programs;
    }

    public void setPrograms(List<Programs> programs) {
        this.programs = programs;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public String getColorType() {
        return ColorType;
    }

    public void setColorType(String colorType) {
        ColorType = colorType;
    }

    public String getIsHD() {
        return IsHD;
    }

    public void setIsHD(String isHD) {
        IsHD = isHD;
    }

    /**
     * Returns the second stream string, read from "BackUpStream"; it is null when the response
     * omits that key.
     */
    public String getBackUpStream() {
        return BackUpStream;
    }

    public void setBackUpStream(String backUpStream) {
        BackUpStream = backUpStream;
    }
}
