/*
 * Gson model of the "Data" object in a preference response; it holds the "Genres" array, read and
 * written as a list of Genre entries.
 */
package normelix.tv2u.com.karaoke2u.models.user_preference;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Genres")
    @Expose
    private List<Genre> genres;

    public List<Genre> getGenres() {
        return genres;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }
}
