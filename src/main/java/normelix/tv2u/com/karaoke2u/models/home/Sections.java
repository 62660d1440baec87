/*
 * Represents one section of a listing: an ID, a title, a child title, a property string, a count
 * and the AllItem entries it shows. Data and Tab each hold a list of these, which Gson fills from
 * the key named in each @SerializedName.
 */
package normelix.tv2u.com.karaoke2u.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;

public class Sections {

    @SerializedName("SectionID")
    @Expose
    private String SectionID;

    @SerializedName("ChildTitle")
    @Expose
    private String ChildTitle;

    @SerializedName("Title")
    @Expose
    private String Title;

    @SerializedName("Property")
    @Expose
    private String Property;

    /**
     * Primitive int, 0 when absent, and set independently of Items, so it need not equal
     * getItems().size().
     */
    @SerializedName("ItemsCount")
    @Expose
    private int ItemsCount;

    /**
     * Starts as an empty list, so a missing key still gives one. getItems returns this same list,
     * so changes made through it alter the section, while setItems(null) leaves it null.
     */
    @SerializedName("Items")
    @Expose
    private List<AllItem> Items = new ArrayList<AllItem>();

    public String getChildTitle() {
        return ChildTitle;
    }

    public void setChildTitle(String childTitle) {
        ChildTitle = childTitle;
    }

    public String getSectionID() {
        return SectionID;
    }

    /**
     * @param SectionID The SectionID
     */
    public void setSectionID(String SectionID) {
        this.SectionID = SectionID;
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

    /**
     * @return The Property
     */
    public String getProperty() {
        return Property;
    }

    /**
     * @param Property The Property
     */
    public void setProperty(String Property) {
        this.Property = Property;
    }

    /**
     * @return The Items
     */
    public List<AllItem> getItems() {
        return Items;
    }

    /**
     * @param Items The Items
     */
    public void setItems(List<AllItem> Items) {
        this.Items = Items;
    }


    public int getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(int itemsCount) {
        ItemsCount = itemsCount;
    }
}
