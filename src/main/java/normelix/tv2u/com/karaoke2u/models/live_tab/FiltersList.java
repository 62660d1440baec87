/*
 * Describes one filter group: ID, Title, Property and its options in List, plus an isSelected flag
 * with no annotation that starts false and is changed through setSelected.
 */
package normelix.tv2u.com.karaoke2u.models.live_tab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FiltersList implements Cloneable{

    @SerializedName("ID")
    @Expose
    private String ID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Property")
    @Expose
    private String Property;
    /**
     * The element type List is this package's class; java.util.List is written fully qualified
     * wherever the interface is meant.
     */
    @SerializedName("List")
    @Expose
    private java.util.List<List> List = new ArrayList<>();

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getProperty() {
        return Property;
    }

    public void setProperty(String property) {
        Property = property;
    }

    public java.util.List<List> getList() {
        return List;
    }

    public void setList(java.util.List<List> list) {
        List = list;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * A Gson that excludes non-exposed fields never touches isSelected, while a default Gson would
     * read a key named "isSelected" into it.
     */
    private boolean isSelected;


}
