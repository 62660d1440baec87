/*
 * Gson wrapper of the "Data" object of a vendor-category response, holding the "Categories" array
 * as a list of Categories; the list is null when the key is absent.
 */
package normelix.tv2u.com.karaoke2u.models.vendors_category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Categories")
    @Expose
    private List<Categories> categories;

    public List<Categories> getCategories() {
        return categories;
    }

    public void setCategories(List<Categories> categories) {
        this.categories = categories;
    }
}
