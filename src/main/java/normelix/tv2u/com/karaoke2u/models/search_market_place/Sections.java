/*
 * One result group for the marketplace search. It has the same shape as the other Sections class,
 * but with a String section id and a list of Items in place of AllItem. Gson fills it from the
 * annotated keys.
 */
package normelix.tv2u.com.karaoke2u.models.search_market_place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Sections {
    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getSectionTitle() {
        return SectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        SectionTitle = sectionTitle;
    }

    /**
     * Kept as a String here, so Gson reads a numeric id in the JSON as its text form instead of
     * rejecting it.
     */
    @SerializedName("SectionID")
    @Expose
    private String SectionID;
    @SerializedName("SectionTitle")
    @Expose
    private String SectionTitle;
    @SerializedName("Property")
    @Expose
    private String Property;

    public String getProperty() {
        return Property;
    }

    public void setProperty(String property) {
        Property = property;
    }

    public int getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(int itemsCount) {
        ItemsCount = itemsCount;
    }

    /**
     * Defaults to 0 when the key is absent. Nothing ties this count to the length of Items.
     */
    @SerializedName("ItemsCount")
    @Expose
    private int ItemsCount;
    /**
     * Empty by default, so a section with no Items key yields an empty list, not null.
     */
    @SerializedName("Items")
    @Expose
    private List<Items> Items = new ArrayList<>();

    public List<Items> getItems() {
        return Items;
    }

    public void setItems(List<Items> items) {
        Items = items;
    }

}
