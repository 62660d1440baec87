/*
 * Carries the same two fields under the same JSON keys as the vendors_sub_category Data class: a
 * SubCategories list of Categories and a FilterBy string list.
 */
package normelix.tv2u.com.karaoke2u.models.vendors_sub_category_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.vendors_category.Categories;

public class Data {
    /**
     * Starts as an empty ArrayList, so a missing SubCategories key yields an empty list rather
     * than null; FilterBy gets no such default.
     */
    @Expose
    @SerializedName("SubCategories")
    private List<Categories> subCategories = new ArrayList<>();

    @Expose
    @SerializedName("FilterBy")
    private ArrayList<String> FilterBy;

    public ArrayList<String> getFilterBy() {
        return FilterBy;
    }

    public void setFilterBy(ArrayList<String> filterBy) {
        FilterBy = filterBy;
    }

    public List<Categories> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<Categories> subCategories) {
        this.subCategories = subCategories;
    }
}
