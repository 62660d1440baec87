/*
 * Holds one genre attached to an asset, read by Gson from each object in the Genres array of
 * AssetDetail. All three values are strings kept exactly as received.
 */
package normelix.tv2u.com.karaoke2u.models.songdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Genre {
    @SerializedName("GenreID")
    @Expose
    private String GenreID;
    @SerializedName("Title")
    @Expose
    private String Title;
    /**
     * Filled from the JSON key Categories, not from a key named ParentGenreID. The annotation
     * alone decides this, so renaming the field or its accessors leaves the mapping unchanged.
     */
    @SerializedName("Categories")
    @Expose
    private String ParentGenreID;

    /**
     * 
     * @return
     *     The GenreID
     */
    public String getGenreID() {
        return GenreID;
    }

    /**
     * 
     * @param GenreID
     *     The GenreID
     */
    public void setGenreID(String GenreID) {
        this.GenreID = GenreID;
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
     *     The ParentGenreID
     */
    public String getParentGenreID() {
        return ParentGenreID;
    }

    /**
     * 
     * @param ParentGenreID
     *     The ParentGenreID
     */
    public void setParentGenreID(String ParentGenreID) {
        this.ParentGenreID = ParentGenreID;
    }

}
