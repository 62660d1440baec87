package normelix.tv2u.com.karaoke2u.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab grouping a set of sections under a FilterID.
 */
public class Tab {

    @SerializedName("TabID")
    @Expose
    private String TabID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("FilterID")
    @Expose
    private String FilterID;
    /**
     * Default empty list, so getSections is non-null when "Sections" is absent. An explicit JSON
     * null overrides it.
     */
    @SerializedName("Sections")
    @Expose
    private List<Sections> Sections = new ArrayList<Sections>();

    /**
     * @return The TabID
     */
    public String getTabID() {
        return TabID;
    }

    /**
     * @param TabID The TabID
     */
    public void setTabID(String TabID) {
        this.TabID = TabID;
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
     * @return The FilterID
     */
    public String getFilterID() {
        return FilterID;
    }

    /**
     * @param FilterID The FilterID
     */
    public void setFilterID(String FilterID) {
        this.FilterID = FilterID;
    }

    /**
     * @return The Sections
     */
    public List<Sections> getSections() {
        return Sections;
    }

    /**
     * @param Sections The Sections
     */
    public void setSections(List<Sections> Sections) {
        this.Sections = Sections;
    }
}
