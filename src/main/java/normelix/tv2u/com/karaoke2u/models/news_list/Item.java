/*
 * One news entry with ID, Title, Category, CreatedOn and Image all kept as strings, so dates and
 * image references are never parsed here; Gson fills each field from its matching key.
 */
package normelix.tv2u.com.karaoke2u.models.news_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so the JVM derives one from the class shape
 * and changing the fields stops older serialized copies from being read back.
 */
public class Item implements Serializable {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Category")
    @Expose
    private String category;
    /**
     * Category here is a plain string, unlike the Category object list in the news filter
     * response.
     */
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("Image")
    @Expose
    private String image;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
