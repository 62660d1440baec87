/*
 * Represents one entry inside a section's item list, read by Gson from JSON with every value kept
 * as a String. Besides the title, artwork and stream fields it carries episode identifiers and a
 * vendor ID. The accessors read or replace each field with no checks, so any absent key simply
 * leaves null.
 */
package normelix.tv2u.com.karaoke2u.models.series_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Items implements Cloneable,Serializable {
    @SerializedName("ItemID")
    @Expose
    private String ItemID;
    @SerializedName("PosterImageURL")
    @Expose
    private String PosterImageURL;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;
    /**
     * Type is free text from the server; no set of values is enforced here, so callers branching
     * on it must handle unknown or null values.
     */
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("Stream")
    @Expose
    private String Stream;

    @SerializedName("EpisodeID")
    @Expose
    private String EpisodeID;

    /**
     * EpisodeNum is text, so sorting or comparing it as a String orders "10" before "9"; parse it
     * first if numeric order matters.
     */
    @SerializedName("EpisodeNum")
    @Expose
    private String EpisodeNum;

    @SerializedName("VendorID")
    @Expose
    private String VendorID;
    /**
     * ImageURL is separate from PosterImageURL; either, both or neither may be set, and nothing
     * here picks one.
     */
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        VendorID = vendorID;
    }

    public String getPosterImageURL() {
        return PosterImageURL;
    }

    public void setPosterImageURL(String posterImageURL) {
        PosterImageURL = posterImageURL;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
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

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getPurchaseType() {
        return PurchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        PurchaseType = purchaseType;
    }

    public String getStream() {
        return Stream;
    }

    public void setStream(String stream) {
        Stream = stream;
    }

    public String getEpisodeNum() {
        return EpisodeNum;
    }

    public void setEpisodeNum(String episodeNum) {
        EpisodeNum = episodeNum;
    }

    public String getEpisodeID() {
        return EpisodeID;
    }

    public void setEpisodeID(String episodeID) {
        EpisodeID = episodeID;
    }
}
