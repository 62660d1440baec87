/*
 * Holds the Category array as a list of Category, each an ID and Name pair; a missing key leaves
 * it null.
 */
package normelix.tv2u.com.karaoke2u.models.news_filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Category")
    @Expose
    private List<Category> category;

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }
}
