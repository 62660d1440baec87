/*
 * Gson maps one home-screen section onto this record: its identifying and display strings, plus
 * the list of Items entries it contains. Every accessor reads or writes a single field unchanged.
 */
package normelix.tv2u.com.karaoke2u.models.istream.home_istream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Sections implements Serializable {
    @SerializedName("SectionID")
    @Expose
    private String SectionID;
    @SerializedName("SectionTitle")
    @Expose
    private String SectionTitle;
    @SerializedName("Property")
    @Expose
    private String Property;
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("DisplayOn")
    @Expose
    private String DisplayOn;
    @SerializedName("StadiumID")
    @Expose
    private String StadiumID;
    /**
     * Starts as an empty ArrayList, so a response without an Items key still gives an empty list
     * from getItems. An explicit JSON null, or a call to setItems(null), leaves the field null.
     */
    @SerializedName("Items")
    @Expose
    private List<Items> Items = new ArrayList<>();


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

    public String getProperty() {
        return Property;
    }

    public void setProperty(String property) {
        Property = property;
    }

    public String getDisplayOn() {
        return DisplayOn;
    }

    public void setDisplayOn(String displayOn) {
        DisplayOn = displayOn;
    }

    public List<Items> getItems() {
        return Items;
    }

    /**
     * Stores the given list itself, not a copy, so changes made later through the caller's
     * reference show up in getItems. In the same way, getItems hands out the live list.
     */
    public void setItems(List<Items> items) {
        Items = items;
    }

    public String getStadiumID() {
        return StadiumID;
    }

    public void setStadiumID(String stadiumID) {
        StadiumID = stadiumID;
    }

    public String getStatus() { return Status;   }

    public void setStatus(String status) {
        Status = status;
    }
}
