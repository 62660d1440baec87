/*
 * Holds one tab from the "Tabs" list of the configuration data: ID, title, property and sort
 * value, each a String that Gson sets from its capitalized key.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tab {

    @SerializedName("TabID")
    @Expose
    private String TabID;

    @SerializedName("Title")
    @Expose
    private String Title;

    @SerializedName("Property")
    @Expose
    private String Property;

    /**
     * Sort is text: ordered as strings, "10" comes before "9", so numeric ordering needs parsing
     * first.
     */
    @SerializedName("Sort")
    @Expose
    private String Sort;

    public String getTabID() {
        return TabID;
    }

    public void setTabID(String tabID) {
        TabID = tabID;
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

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }
}
