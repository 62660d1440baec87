/*
 * Holds the Data payload of DRMModel: five string fields that Gson fills from the keys Title,
 * ImageURL, IsLock, PlayCounts and StreamURL, with no parsing done here.
 */
package normelix.tv2u.com.karaoke2u.models.drm_path;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;
    /**
     * Kept as the raw JSON string, not a boolean; any test of the lock state compares or parses
     * this text at the call site.
     */
    @SerializedName("IsLock")
    @Expose
    private String isLock;
    /**
     * Also a string, so a count needed for arithmetic has to be parsed first.
     */
    @SerializedName("PlayCounts")
    @Expose
    private String playCounts;
    @SerializedName("StreamURL")
    @Expose
    private String streamURL;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getPlayCounts() {
        return playCounts;
    }

    public void setPlayCounts(String playCounts) {
        this.playCounts = playCounts;
    }

    public String getStreamURL() {
        return streamURL;
    }

    public void setStreamURL(String streamURL) {
        this.streamURL = streamURL;
    }
}
