/*
 * One genre in a preference response, bound by Gson to the JSON keys ID, Title and Selected
 * through the field annotations.
 */
package normelix.tv2u.com.karaoke2u.models.user_preference;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Genre {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * A JSON boolean; when the key is missing the field keeps Java's default of false, so an
     * unmarked genre reads as not chosen.
     */
    @SerializedName("Selected")
    @Expose
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
