/*
 * Describes one gallery entry filled by Gson and Serializable, so whole instances can be written
 * out with Java serialization. All six fields are strings, including the image count and creation
 * time, which are kept exactly as received.
 */
package normelix.tv2u.com.karaoke2u.models.istream.photo_gallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item implements Serializable {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Raw timestamp text; no format is assumed here, so parsing it is the caller's job.
     */
    @SerializedName("CreatedAT")
    @Expose
    private String createdAT;
    /**
     * A count stored as a string; arithmetic that needs a number must parse it, and an absent key
     * gives null.
     */
    @SerializedName("ImageCount")
    @Expose
    private String imageCount;
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedAT() {
        return createdAT;
    }

    public void setCreatedAT(String createdAT) {
        this.createdAT = createdAT;
    }

    public String getImageCount() {
        return imageCount;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
