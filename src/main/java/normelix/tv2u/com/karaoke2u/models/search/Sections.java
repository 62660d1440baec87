/*
 * One group of search results, read by Gson from the annotated keys: an id, a title, a property
 * string, a count and a list of AllItem entries. Data holds a list of these.
 */
package normelix.tv2u.com.karaoke2u.models.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;

public class Sections {
    @SerializedName("SectionID")
    @Expose
    private int SectionID;
    @SerializedName("SectionTitle")
    @Expose
    private String SectionTitle;

    public int getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(int itemsCount) {
        ItemsCount = itemsCount;
    }

    /**
     * This is a primitive int, so a reply without this key leaves it at 0. Nothing in this class
     * checks it against the real size of Items.
     */
    @SerializedName("ItemsCount")
    @Expose
    private int ItemsCount;
    @SerializedName("Property")
    @Expose
    private String Property;
    /**
     * Empty by default, so a section whose JSON has no Items key iterates as zero entries rather
     * than failing on null.
     */
    @SerializedName("Items")
    @Expose
    private List<AllItem> Items = new ArrayList<>();

    public int getSectionID() {
        return SectionID;
    }

    public void setSectionID(int sectionID) {
        SectionID = sectionID;
    }

    public String getSectionTitle() {
        return SectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        SectionTitle = sectionTitle;
    }

    public String getProperty() {
        return Property;
    }

    public void setProperty(String property) {
        Property = property;
    }

    public List<AllItem> getItems() {
        return Items;
    }

    public void setItems(List<AllItem> items) {
        Items = items;
    }

}
