/*
 * Holds the SubCategories array of the reply. Each element becomes a SubCategory with its own
 * Content list, and the getter returns the stored list reference.
 */
package normelix.tv2u.com.karaoke2u.models.category_content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("SubCategories")
    @Expose
    private List<SubCategory> subCategories;

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }
}
