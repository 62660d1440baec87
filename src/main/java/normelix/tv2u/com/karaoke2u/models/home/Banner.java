package normelix.tv2u.com.karaoke2u.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for a home-screen banner. It is Serializable so it can be passed in a Bundle or
 * Intent.
 */
public class Banner implements Serializable {

    @SerializedName("BannerID")
    @Expose
    private String BannerID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("AssetID")
    @Expose
    private String AssetID;
    /**
     * "Images" is held as a single string, not a list.
     */
    @SerializedName("Images")
    @Expose
    private String Images;
    @SerializedName("URL")
    @Expose
    private String URL;
    @SerializedName("UrlType")
    @Expose
    private String UrlType;
    @SerializedName("ShowMedia")
    @Expose
    private String ShowMedia;

    /**
     * Nested asset for the banner. It is null when the response omits "Asset", so callers must
     * check before use.
     */
    @SerializedName("Asset")
    @Expose
    private normelix.tv2u.com.karaoke2u.models.home.Asset Asset;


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
     * @return The Images
     */
    public String getImages() {
        return Images;
    }

    /**
     * @param Images The Images
     */
    public void setImages(String Images) {
        this.Images = Images;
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

    /**
     * @return The UrlType
     */
    public String getUrlType() {
        return UrlType;
    }

    /**
     * @param UrlType The UrlType
     */
    public void setUrlType(String UrlType) {
        this.UrlType = UrlType;
    }

    /**
     * @return The ShowMedia
     */
    public String getShowMedia() {
        return ShowMedia;
    }

    /**
     * @param ShowMedia The ShowMedia
     */
    public void setShowMedia(String ShowMedia) {
        this.ShowMedia = ShowMedia;
    }

    /**
     * @return The Asset
     */
    public normelix.tv2u.com.karaoke2u.models.home.Asset getAsset() {
        return Asset;
    }

    /**
     * @param asset The Asset
     */
    public void setAsset(normelix.tv2u.com.karaoke2u.models.home.Asset asset) {
        this.Asset = asset;
    }
}
