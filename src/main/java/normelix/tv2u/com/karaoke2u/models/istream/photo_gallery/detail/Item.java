/*
 * One entry in a detail list, with "Title", "Description" and "ImageURL" strings set by Gson.
 * Unlike the gallery Item it is not Serializable and has no ID, so it can't go through Java
 * serialization.
 */
package normelix.tv2u.com.karaoke2u.models.istream.photo_gallery.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
