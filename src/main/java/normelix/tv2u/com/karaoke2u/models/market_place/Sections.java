/*
 * One titled row of market place content, parsed by Gson from the Sections array, holding its ID,
 * title, a Property string, a declared item count and the list of Items it contains.
 */
package normelix.tv2u.com.karaoke2u.models.market_place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Sections {

    @SerializedName("SectionID")
    @Expose
    private String SectionID;
    @SerializedName("SectionTitle")
    @Expose
    private String SectionTitle;
    @SerializedName("Property")
    @Expose
    private String Property;
    /**
     * ItemsCount is a primitive int, so a missing key gives 0. It is read from its own key, and
     * nothing keeps it equal to Items.size(): a count of 12 can arrive alongside 5 items.
     */
    @SerializedName("ItemsCount")
    @Expose
    private int ItemsCount;
    @SerializedName("Items")
    @Expose
    private List<Items> Items = new ArrayList<>();

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String SectionID) {
        this.SectionID = SectionID;
    }

    public String getSectionTitle() {
        return SectionTitle;
    }

    public void setSectionTitle(String SectionTitle) {
        this.SectionTitle = SectionTitle;
    }

    public String getProperty() {
        return Property;
    }

    public void setProperty(String Property) {
        this.Property = Property;
    }

    public int getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(int ItemsCount) {
        this.ItemsCount = ItemsCount;
    }

    public List<Items> getItems() {
        return Items;
    }

    public void setItems(List<Items> Items) {
        this.Items = Items;
    }

}
