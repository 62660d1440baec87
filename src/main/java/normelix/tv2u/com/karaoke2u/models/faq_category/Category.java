/*
 * Top-level JSON holder whose only key, "Data", leads to a list of titled entries with a body.
 */
package normelix.tv2u.com.karaoke2u.models.faq_category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("Data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
