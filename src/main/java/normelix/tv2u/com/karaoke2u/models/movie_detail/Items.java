/*
 * Gson model for one entry in a section's or trailer's Items list. It is a lighter record than
 * ItemDetail and adds Type and DurationTime. Every field is a String that Gson fills from the key
 * named in its SerializedName and that is read back through plain getters and setters, with no
 * parsing or checks.
 */
package normelix.tv2u.com.karaoke2u.models.movie_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Items {
    @SerializedName("ItemID")
    @Expose
    private String ItemID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    /**
     * Type holds the entry's kind as a string; this class does not limit its values.
     */
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;
    /**
     * Stream is the raw string from the response, as in ItemDetail.
     */
    @SerializedName("Stream")
    @Expose
    private String Stream;
    /**
     * DurationTime is text, so any arithmetic on a duration needs a parse by the caller.
     */
    @SerializedName("DurationTime")
    @Expose
    private String DurationTime;
    @SerializedName("LargeImageURL")
    @Expose
    private String LargeImageURL;
    /**
     * Rating is a String here but a float in ItemDetail, so code that moves a rating between the
     * two must convert it.
     */
    @SerializedName("Rating")
    @Expose
    private String Rating;
    /**
     * ReleaseYear stays a string, matching ItemDetail.
     */
    @SerializedName("ReleaseYear")
    @Expose
    private String ReleaseYear;
    @SerializedName("TVRating")
    @Expose
    private String TVRating;
    /**
     * VendorID is declared last but its getter and setter come first; Gson maps by key, so member
     * order has no effect on parsing.
     */
    @SerializedName("VendorID")
    @Expose
    private String VendorID;

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        VendorID = vendorID;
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

    public String getDurationTime() {
        return DurationTime;
    }

    public void setDurationTime(String durationTime) {
        DurationTime = durationTime;
    }

    public String getLargeImageURL() {
        return LargeImageURL;
    }

    public void setLargeImageURL(String largeImageURL) {
        LargeImageURL = largeImageURL;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public String getReleaseYear() {
        return ReleaseYear;
    }

    public void setReleaseYear(String releaseYear) {
        ReleaseYear = releaseYear;
    }

    public String getTVRating() {
        return TVRating;
    }

    public void setTVRating(String tvRating) {
        TVRating = tvRating;
    }
}
