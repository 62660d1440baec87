/*
 * Describes one category entry of the market place data, read by Gson from the Categories array.
 * All five values, IDs included, are kept as the strings that were sent. Implementing Serializable
 * lets an instance pass through Java serialization, which works because every field is a String.
 */
package normelix.tv2u.com.karaoke2u.models.market_place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Categories implements Serializable {
    @SerializedName("GenreType")
    @Expose
    private String GenreType;
    @SerializedName("ID")
    @Expose
    private String ID;
    /**
     * ParentGenreID is stored as received; nothing here resolves it to another Categories object,
     * so any parent-child tree has to be built from these strings.
     */
    @SerializedName("ParentGenreID")
    @Expose
    private String ParentGenreID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("ImageUrl")
    @Expose
    private String ImageUrl;

    public String getGenreType() {
        return GenreType;
    }

    public void setGenreType(String GenreType) {
        this.GenreType = GenreType;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getParentGenreID() {
        return ParentGenreID;
    }

    public void setParentGenreID(String ParentGenreID) {
        this.ParentGenreID = ParentGenreID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

}
