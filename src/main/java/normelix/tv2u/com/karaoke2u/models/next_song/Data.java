/*
 * Holds the Sections array of a next song response as a list of this package's Section; a missing
 * key leaves it null.
 */
package normelix.tv2u.com.karaoke2u.models.next_song;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Sections")
    @Expose
    private List<Section> sections;

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }
}
