/*
 * Holds one genre entry read from JSON, with an ID, a title and a parent value, plus a local
 * checked flag.
 */
package normelix.tv2u.com.karaoke2u.models.home;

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
     * Filled from the JSON key "Categories" but exposed through getParentGenreID and
     * setParentGenreID. The key, not the field name, decides what Gson parses into it.
     */
    @SerializedName("Categories")
    @Expose
    private String ParentGenreID;

    private boolean isChecked;


    /**
     * @return The GenreID
     */
    public String getGenreID() {
        return GenreID;
    }

    /**
     * @param GenreID The GenreID
     */
    public void setGenreID(String GenreID) {
        this.GenreID = GenreID;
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

    public String getParentGenreID() {
        return ParentGenreID;
    }

    public void setParentGenreID(String parentGenreID) {
        ParentGenreID = parentGenreID;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
