/*
 * Holds one genre offered for preference selection, read from JSON with an ID, a title, an icon
 * string and a Preferred string, plus a selected flag set locally.
 */
package normelix.tv2u.com.karaoke2u.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPreferredGenre {

    @SerializedName("ID")
    @Expose
    private String ID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Icon")
    @Expose
    private String Icon;
    /**
     * Preferred arrives as a String. Nothing in this class turns it into the selected flag, so the
     * two can disagree until a caller brings them into line.
     */
    @SerializedName("Preferred")
    @Expose
    private String Preferred;


    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }



    /**
     *
     * @return
     * The ID
     */
    public String getID() {
        return ID;
    }

    /**
     *
     * @param ID
     * The ID
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     *
     * @return
     * The Title
     */
    public String getTitle() {
        return Title;
    }

    /**
     *
     * @param Title
     * The Title
     */
    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     *
     * @return
     * The Icon
     */
    public String getIcon() {
        return Icon;
    }

    /**
     *
     * @param Icon
     * The Icon
     */
    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    /**
     *
     * @return
     * The Preferred
     */
    public String getPreferred() {
        return Preferred;
    }

    /**
     *
     * @param Preferred
     * The Preferred
     */
    public void setPreferred(String Preferred) {
        this.Preferred = Preferred;
    }

}
