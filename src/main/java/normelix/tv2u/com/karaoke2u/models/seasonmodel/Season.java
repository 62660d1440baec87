/*
 * Describes one season entry parsed by Gson, with ID, Name, Image and IsDefault all kept as
 * strings.
 */
package normelix.tv2u.com.karaoke2u.models.seasonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Season {

    /**
     * The JSON key is ID, so the field is iD and its accessors are getID and setID.
     */
    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Image")
    @Expose
    private String image;
    /**
     * Stored as a string rather than a boolean, so callers compare its text; nothing here converts
     * or validates it.
     */
    @SerializedName("IsDefault")
    @Expose
    private String isDefault;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
