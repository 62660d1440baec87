/*
 * Holds one option of a FiltersList: ID, ColorType, Title and IsSelected, each read from the JSON
 * key of the same name. IsSelected is a String here, unlike the boolean in FiltersList, so a JSON
 * true arrives as "true" and is compared as text.
 */
package normelix.tv2u.com.karaoke2u.models.live_tab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class List implements Cloneable{

    @SerializedName("ID")
    @Expose
    private String ID;
    @SerializedName("ColorType")
    @Expose
    private String ColorType;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("IsSelected")
    @Expose
    private String IsSelected;

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getColorType() {
        return ColorType;
    }

    public void setColorType(String colorType) {
        ColorType = colorType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(String isSelected) {
        IsSelected = isSelected;
    }
}
