/*
 * Describes one song entry in a section, as Gson builds it from each object in a section's Assets
 * array. Every field is read from the key named in its annotation and stays null when that key is
 * missing. Counts arrive as strings, not numbers. The getters and setters store and return values
 * exactly as given, with no parsing or checks.
 */
package normelix.tv2u.com.karaoke2u.models.songdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Asset {
    @SerializedName("AssetID")
    @Expose
    private String AssetID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;
    /**
     * The JSON key is CastsText while the field name starts in lowercase; only the annotation
     * links the two, so renaming the field does not change parsing.
     */
    @SerializedName("CastsText")
    @Expose
    private String castsText;
    /**
     * Play count is kept as text; parse it before any arithmetic, and expect Integer.parseInt to
     * throw on null or non-numeric content.
     */
    @SerializedName("PlayCounts")
    @Expose
    private String PlayCounts;

    /**
     * Boxed Boolean, so it is null when the key is absent; callers must check for null before
     * unboxing.
     */
    @SerializedName("ImageText")
    @Expose
    private Boolean imageText;
    /**
     * 
     * @return
     *     The AssetID
     */
    public String getAssetID() {
        return AssetID;
    }

    /**
     * 
     * @param AssetID
     *     The AssetID
     */
    public void setAssetID(String AssetID) {
        this.AssetID = AssetID;
    }

    /**
     * 
     * @return
     *     The Title
     */
    public String getTitle() {
        return Title;
    }

    /**
     * 
     * @param Title
     *     The Title
     */
    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * 
     * @return
     *     The ImageURL
     */
    public String getImageURL() {
        return ImageURL;
    }

    /**
     * 
     * @param ImageURL
     *     The ImageURL
     */
    public void setImageURL(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    /**
     *
     * @return
     *     The PlayCounts
     */
    public String getPlayCounts() {
        return PlayCounts;
    }

    /**
     *
     * @param PlayCounts
     *     The PlayCounts
     */
    public void setPlayCounts(String PlayCounts) {
        this.PlayCounts = PlayCounts;
    }

    /**
     * 
     * @return
     *     The PurchaseType
     */
    public String getPurchaseType() {
        return PurchaseType;
    }

    /**
     * 
     * @param PurchaseType
     *     The PurchaseType
     */
    public void setPurchaseType(String PurchaseType) {
        this.PurchaseType = PurchaseType;
    }

    public String getCastsText() {
        return castsText;
    }

    public void setCastsText(String castsText) {
        this.castsText = castsText;
    }

    public Boolean getImageText() {
        return imageText;
    }

    public void setImageText(Boolean imageText) {
        this.imageText = imageText;
    }
}
