/*
 * Describes one item inside a sub-category: identifiers, title, purchase and lock values, two
 * stream addresses, channel details and two image addresses. Every value is kept as a string,
 * including flag-like ones such as IsLock and IsAkamai, so callers must compare text rather than
 * test booleans. SubCategory.deepCopy copies these objects by a JSON round trip. Any field added
 * here is copied only if Gson serializes it, so a transient field would be lost in the copy.
 */
package normelix.tv2u.com.karaoke2u.models.category_content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {

    /**
     * ItemID and Type arrive as separate strings. Nothing here links a given type to which of the
     * other fields are filled.
     */
    @SerializedName("ItemID")
    @Expose
    private String itemID;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("VendorID")
    @Expose
    private String vendorID;
    @SerializedName("PurchaseType")
    @Expose
    private String purchaseType;
    /**
     * IsLock is text, not a boolean. A null value means the key was absent, not false.
     */
    @SerializedName("IsLock")
    @Expose
    private String isLock;
    /**
     * Stream and BackUpStream are two independent addresses, and nothing in this class chooses
     * between them.
     */
    @SerializedName("Stream")
    @Expose
    private String stream;
    @SerializedName("BackUpStream")
    @Expose
    private String backUpStream;
    /**
     * ChannelNo is text, so sorting by it is lexical. For example, "10" sorts before "9" unless
     * the values are parsed to numbers first.
     */
    @SerializedName("ChannelNo")
    @Expose
    private String channelNo;
    @SerializedName("ChannelType")
    @Expose
    private String channelType;
    /**
     * IsAkamai, like IsLock, is a string, so equality must be tested with equals and not ==.
     */
    @SerializedName("IsAkamai")
    @Expose
    private String isAkamai;
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;
    @SerializedName("PosterImageURL")
    @Expose
    private String posterImageURL;
    /**
     * EpisodeID stays null for items whose JSON has no such key.
     */
    @SerializedName("EpisodeID")
    @Expose
    private String episodeID;

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVendorID() {
        return vendorID;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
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

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getIsAkamai() {
        return isAkamai;
    }

    public void setIsAkamai(String isAkamai) {
        this.isAkamai = isAkamai;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getPosterImageURL() {
        return posterImageURL;
    }

    public void setPosterImageURL(String posterImageURL) {
        this.posterImageURL = posterImageURL;
    }

    public String getEpisodeID() {
        return episodeID;
    }

    public void setEpisodeID(String episodeID) {
        this.episodeID = episodeID;
    }
}
