/*
 * One notification category with CategoryID and Title strings; unlike the news filter Category,
 * its key is CategoryID and its label is Title rather than Name.
 */
package normelix.tv2u.com.karaoke2u.models.notification_menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("CategoryID")
    @Expose
    private String categoryID;
    @SerializedName("Title")
    @Expose
    private String title;

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
