/*
 * Holds the Seasons array from a parsed response as a list of this package's Season entries; it is
 * null when the key is absent.
 */
package normelix.tv2u.com.karaoke2u.models.seasonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Seasons")
    @Expose
    private List<Season> seasons;

    public List<Season> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
    }
}
