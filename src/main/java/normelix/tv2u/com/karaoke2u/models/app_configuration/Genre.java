/*
 * Holds one genre from the "Genres" list of the configuration data as two Strings, GenreID and
 * Title, which Gson fills from keys of the same names.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Genre {

    @SerializedName("GenreID")
    @Expose
    private String GenreID;

    @SerializedName("Title")
    @Expose
    private String Title;

    public String getGenreID() {
        return GenreID;
    }

    public void setGenreID(String genreID) {
        GenreID = genreID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
