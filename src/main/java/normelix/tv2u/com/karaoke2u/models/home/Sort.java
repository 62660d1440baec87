/*
 * Holds one sort option read from JSON, with an ID, a title and a SortColumn string, plus a local
 * checked flag. Data keeps these in its Sorts list.
 */
package normelix.tv2u.com.karaoke2u.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sort {

    @SerializedName("SortID")
    @Expose
    private String SortID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("SortColumn")
    @Expose
    private String SortColumn;

    /**
     * Not read from any annotated key and starts false. setChecked is the only method that changes
     * it, and nothing here unchecks the other options when one is checked.
     */
    private boolean isChecked;


    /**
     * @return The SortID
     */
    public String getSortID() {
        return SortID;
    }

    /**
     * @param SortID The SortID
     */
    public void setSortID(String SortID) {
        this.SortID = SortID;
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
     * @return The SortColumn
     */
    public String getSortColumn() {
        return SortColumn;
    }

    /**
     * @param SortColumn The SortColumn
     */
    public void setSortColumn(String SortColumn) {
        this.SortColumn = SortColumn;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
