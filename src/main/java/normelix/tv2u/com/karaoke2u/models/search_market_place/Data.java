/*
 * Holds the Sections array from a search response as a list; the setter keeps the caller's list
 * itself, so later edits to it show through the getter.
 */
package normelix.tv2u.com.karaoke2u.models.search_market_place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Sections")
    @Expose
    private List<Sections> sections;

    public List<Sections> getSections() {
        return sections;
    }

    public void setSections(List<Sections> sections) {
        this.sections = sections;
    }
}
