/*
 * One category entry mapping the JSON keys ID and Name to strings; the field is spelled iD while
 * its accessors are getID and setID.
 */
package normelix.tv2u.com.karaoke2u.models.news_filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Name")
    @Expose
    private String name;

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
}
