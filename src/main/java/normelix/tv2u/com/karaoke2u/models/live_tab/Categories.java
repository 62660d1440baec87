/*
 * Holds one category as an ID and a title read from the "CategoryID" and "Title" keys; both stay
 * null when a key is absent, and the accessors only read or replace them.
 */
package normelix.tv2u.com.karaoke2u.models.live_tab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Categories {
    @SerializedName("CategoryID")
    @Expose
    private String CategoryID;
    @SerializedName("Title")
    @Expose
    private String Title;

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
