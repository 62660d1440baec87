/*
 * Binds a JSON object holding a SubCategories list of Categories and a FilterBy list of strings.
 */
package normelix.tv2u.com.karaoke2u.models.vendors_sub_category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.vendors_category.Categories;

public class Data {
    /**
     * The initializer supplies an empty list when the SubCategories key is missing, because Gson
     * builds this class through its no-argument constructor. FilterBy has no initializer, so it
     * stays null in that case.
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
