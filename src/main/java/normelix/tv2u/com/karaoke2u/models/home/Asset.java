/*
 * Describes one media asset as Gson reads it from JSON: identifiers, image links, purchase and
 * progress strings, title and cast text, and two nested media objects. Each @SerializedName gives
 * the exact JSON key a field is read from and written to, so renaming a field is harmless but
 * changing an annotation breaks parsing. Banner holds one of these under "Asset". Every accessor
 * reads or writes its field directly with no checks, and clone returns a field-by-field copy.
 */
package normelix.tv2u.com.karaoke2u.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Cloneable lets the clone override below call Object.clone without it throwing
 * CloneNotSupportedException. Serializable lets an asset be written out as an object graph, which
 * works only if every non-null nested object is serializable too.
 */
public class Asset implements Cloneable, Serializable {

    @SerializedName("AssetID")
    @Expose
    private String AssetID;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    @SerializedName("LargeImageURL")
    @Expose
    private String LargeImageURL;
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;
    @SerializedName("MusicMedia")
    @Expose
    private MusicMedia MusicMedia;

    @SerializedName("VoxMedia")
    @Expose
    private VoxMedia VoxMedia;

    /**
     * Kept as the String received; nothing in this class parses it into a number.
     */
    @SerializedName("PercentageDuration")
    @Expose
    private String PercentageDuration;

    @SerializedName("Title")
    @Expose
    private String Title;

    /**
     * Casts and CastsText are read from two separate keys, and neither is derived from the other.
     */
    @SerializedName("Casts")
    @Expose
    private String Casts;

    @SerializedName("CastsText")
    @Expose
    private String castsText;

    /**
     * @return The AssetID
     */
    public String getAssetID() {
        return AssetID;
    }

    /**
     * @param AssetID The AssetID
     */
    public void setAssetID(String AssetID) {
        this.AssetID = AssetID;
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
     * @return The LargeImageURL
     */
    public String getLargeImageURL() {
        return LargeImageURL;
    }

    /**
     * @param LargeImageURL The LargeImageURL
     */
    public void setLargeImageURL(String LargeImageURL) {
        this.LargeImageURL = LargeImageURL;
    }

    /**
     * @return The PurchaseType
     */
    public String getPurchaseType() {
        return PurchaseType;
    }

    /**
     * @param PurchaseType The PurchaseType
     */
    public void setPurchaseType(String PurchaseType) {
        this.PurchaseType = PurchaseType;
    }

    /**
     * Object.clone copies each field by reference, so the clone shares its MusicMedia and VoxMedia
     * objects with the original. A change made inside a nested object through one copy shows in
     * the other, while replacing a field with a setter affects only that copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    /**
     * @return The MusicMedia
     */
    public normelix.tv2u.com.karaoke2u.models.home.MusicMedia getMusicMedia() {
        return MusicMedia;
    }

    /**
     * @param musicMedia The MusicMedia
     */
    public void setMusicMedia(normelix.tv2u.com.karaoke2u.models.home.MusicMedia musicMedia) {
        MusicMedia = musicMedia;
    }


    /**
     * @return The VoxMedia
     */
    public normelix.tv2u.com.karaoke2u.models.home.VoxMedia getVoxMedia() {
        return VoxMedia;
    }

    /**
     * @param voxMedia The VoxMedia
     */
    public void setVoxMedia(normelix.tv2u.com.karaoke2u.models.home.VoxMedia voxMedia) {
        VoxMedia = voxMedia;
    }


    /**
     * @return The PercentageDuration
     */
    public String getPercentageDuration() {
        return PercentageDuration;
    }

    /**
     * @param percentageDuration The PercentageDuration
     */
    public void setPercentageDuration(String percentageDuration) {
        PercentageDuration = percentageDuration;
    }


    /**
     * @return The Title
     */
    public String getTitle() {
        return Title;
    }

    /**
     * @param title The Title
     */
    public void setTitle(String title) {
        Title = title;
    }

    /**
     * @return The Casts
     */
    public String getCasts() {
        return Casts;
    }

    /**
     * @param casts The Casts
     */
    public void setCasts(String casts) {
        Casts = casts;
    }

    public String getCastsText() {
        return castsText;
    }

    public void setCastsText(String castsText) {
        this.castsText = castsText;
    }
}
