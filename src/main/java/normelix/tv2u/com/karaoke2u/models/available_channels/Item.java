/*
 * Describes one entry of the channel Items list: identity, number, titles, primary and backup
 * stream addresses with their resolution strings, and several flag strings. Gson maps each field
 * from its annotated key.
 */
package normelix.tv2u.com.karaoke2u.models.available_channels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("ItemID")
    @Expose
    private String ItemID;
    /**
     * Boxed Integer, so it is null when the response omits ChannelNo; sorting or comparing channel
     * numbers must handle that case.
     */
    @SerializedName("ChannelNo")
    @Expose
    private Integer ChannelNo;
    @SerializedName("Description")
    @Expose
    private String Description;
    /**
     * Primary stream address, paired with StreamResolutions; BackUpStream and
     * BackUpStreamResolutions hold a second pair that is read independently.
     */
    @SerializedName("Stream")
    @Expose
    private String Stream;
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("CatchupMode")
    @Expose
    private String CatchupMode;
    /**
     * Lock state arrives as a string, not a boolean, and is stored unparsed; callers compare the
     * text, and null means the key was absent.
     */
    @SerializedName("IsLock")
    @Expose
    private String IsLock;
    /**
     * Resolutions are kept as one raw string; nothing here splits or validates it.
     */
    @SerializedName("BackUpStreamResolutions")
    @Expose
    private String BackUpStreamResolutions;

    @SerializedName("StreamResolutions")
    @Expose
    private String StreamResolutions;

    @SerializedName("BackUpStream")
    @Expose
    private String BackUpStream;

    /**
     * Stored separately from Type; both are kept as given, with no check that they agree.
     */
    @SerializedName("ChannelType")
    @Expose
    private String ChannelType;

    /**
     * IsHD and IsAkamai, like IsLock, are raw strings left for callers to interpret.
     */
    @SerializedName("IsHD")
    @Expose
    private String IsHD;

    @SerializedName("IsAkamai")
    @Expose
    private String IsAkamai;

    @SerializedName("VendorID")
    @Expose
    private String VendorID;

    public String getVendorID() {
        return VendorID;
    }

    /**
     * Assigns without this because the parameter name differs from the field only in the case of
     * its first letter.
     */
    public void setVendorID(String vendorID) {
        VendorID = vendorID;
    }

    public String getIsAkamai() {
        return IsAkamai;
    }

    public void setIsAkamai(String isAkamai) {
        IsAkamai = isAkamai;
    }

    public String getIsHD() {
        return IsHD;
    }

    public void setIsHD(String isHD) {
        IsHD = isHD;
    }

    public String getChannelType() {
        return ChannelType;
    }

    public void setChannelType(String channelType) {
        ChannelType = channelType;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        this.ItemID = itemID;
    }

    /**
     * May return null; unboxing the result to int without a check throws NullPointerException.
     */
    public Integer getChannelNo() {
        return ChannelNo;
    }

    public void setChannelNo(Integer channelNo) {
        this.ChannelNo = channelNo;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getStream() {
        return Stream;
    }

    public void setStream(String stream) {
        this.Stream = stream;
    }

    public String getPurchaseType() {
        return PurchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.PurchaseType = purchaseType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        this.ImageURL = imageURL;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }


    /**
     * Returns the CatchupMode string as received; no catch-up behaviour is decided here.
     */
    public String getCatchupMode() {
        return CatchupMode;
    }

    public void setCatchupMode(String catchupMode) {
        CatchupMode = catchupMode;
    }

    public String getIsLock() {
        return IsLock;
    }

    public void setIsLock(String isLock) {
        IsLock = isLock;
    }

    public String getBackUpStreamResolutions() {
        return BackUpStreamResolutions;
    }

    public void setBackUpStreamResolutions(String backUpStreamResolutions) {
        BackUpStreamResolutions = backUpStreamResolutions;
    }

    public String getStreamResolutions() {
        return StreamResolutions;
    }

    public void setStreamResolutions(String streamResolutions) {
        StreamResolutions = streamResolutions;
    }

    public String getBackUpStream() {
        return BackUpStream;
    }

    public void setBackUpStream(String backUpStream) {
        BackUpStream = backUpStream;
    }
}
