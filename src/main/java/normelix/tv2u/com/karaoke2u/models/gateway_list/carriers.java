/*
 * Describes one element of a gateway's "Carriers" array, with a name, image URL, value and default
 * marker filled by Gson. IsDefault is an int here while Gateways keeps its IsDefault as a string,
 * so the two can't be compared directly.
 */
package normelix.tv2u.com.karaoke2u.models.gateway_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class carriers {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    /**
     * Defaults to 0 when absent, which looks the same as an explicit 0.
     */
    @SerializedName("IsDefault")
    @Expose
    private int isDefault;
    @SerializedName("Value")
    @Expose
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
