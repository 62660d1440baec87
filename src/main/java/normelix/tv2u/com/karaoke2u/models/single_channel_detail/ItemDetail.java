/*
 * Describes one channel's full detail as Gson parses it: pricing and vendor values, a main and a
 * backup stream with their resolution strings, purchase, catch-up and lock settings, and the
 * channel's program list. Each field is bound to its JSON key by @SerializedName, so the mixed
 * upper and lower case of the Java field names has no effect on parsing. All scalars, including
 * the price, the validity duration and flag-named fields such as IsHD and IsLock, are raw Strings,
 * and conversion is left to callers. Java serialization handles the String fields directly, but
 * the program list serializes only if its element type is serializable too.
 */
package normelix.tv2u.com.karaoke2u.models.single_channel_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemDetail implements Serializable {

    @SerializedName("ChannelType")
    @Expose
    private String ChannelType;
    /**
     * Price is a String paired with PriceCurrencyCode, so formatting or arithmetic needs the
     * caller to parse it, and a missing or non-numeric value shows up only at that point.
     */
    @SerializedName("Price")
    @Expose
    private String Price;
    @SerializedName("PriceCurrencyCode")
    @Expose
    private String PriceCurrencyCode;
    /**
     * An unparsed String whose unit this class does not fix.
     */
    @SerializedName("ValidityDuration")
    @Expose
    private String ValidityDuration;
    @SerializedName("VendorID")
    @Expose
    private String VendorID;
    @SerializedName("IsAkamai")
    @Expose
    private String IsAkamai;
    @SerializedName("ItemID")
    @Expose
    private String itemID;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("ChannelNo")
    @Expose
    private String channelNo;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;
    /**
     * Stream and BackUpStream are separate keys, each with its own resolutions String. Nothing
     * here chooses between them, so a caller that falls back to the backup must check it for null
     * itself.
     */
    @SerializedName("Stream")
    @Expose
    private String stream;
    @SerializedName("BackUpStream")
    @Expose
    private String backUpStream;
    @SerializedName("StreamResolutions")
    @Expose
    private String streamResolutions;
    @SerializedName("BackUpStreamResolutions")
    @Expose
    private String backUpStreamResolutions;
    @SerializedName("IsHD")
    @Expose
    private String isHD;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("PurchaseType")
    @Expose
    private String purchaseType;
    @SerializedName("CatchupMode")
    @Expose
    private String catchupMode;
    @SerializedName("IsLock")
    @Expose
    private String isLock;
    /**
     * Unlike the list in the catch-up model, this starts null, so a payload without a "Programs"
     * key leaves null and callers of getPrograms() must guard against it. A present array becomes
     * a list of Program.
     */
    @SerializedName("Programs")
    @Expose
    private List<Program> programs = null;

    public String getChannelType() {
        return ChannelType;
    }

    public void setChannelType(String channelType) {
        ChannelType = channelType;
    }

    public String getValidityDuration() {
        return ValidityDuration;
    }

    public void setValidityDuration(String validityDuration) {
        ValidityDuration = validityDuration;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPriceCurrencyCode() {
        return PriceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        PriceCurrencyCode = priceCurrencyCode;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        VendorID = vendorID;
    }

    public String getIsAkamai() {
        return IsAkamai;
    }

    public void setIsAkamai(String isAkamai) {
        IsAkamai = isAkamai;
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

    public String getBackUpStream() {
        return backUpStream;
    }

    public void setBackUpStream(String backUpStream) {
        this.backUpStream = backUpStream;
    }

    public String getStreamResolutions() {
        return streamResolutions;
    }

    public void setStreamResolutions(String streamResolutions) {
        this.streamResolutions = streamResolutions;
    }

    public String getBackUpStreamResolutions() {
        return backUpStreamResolutions;
    }

    public void setBackUpStreamResolutions(String backUpStreamResolutions) {
        this.backUpStreamResolutions = backUpStreamResolutions;
    }

    public String getIsHD() {
        return isHD;
    }

    public void setIsHD(String isHD) {
        this.isHD = isHD;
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

    public String getCatchupMode() {
        return catchupMode;
    }

    public void setCatchupMode(String catchupMode) {
        this.catchupMode = catchupMode;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<Program> getPrograms() {
        return programs;
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }

}
