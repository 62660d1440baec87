/*
 * Serializable Gson model of one vendor category: an id, a title, a count and the list of Vendors
 * in it. deepCopy gives an independent copy by writing the object to JSON and reading it back.
 */
package normelix.tv2u.com.karaoke2u.models.vendors_category;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;

import java.io.Serializable;
import java.util.List;

public class Categories implements Serializable {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * Read from the JSON as sent and not computed from the vendors list, so it need not equal
     * getVendors().size().
     */
    @SerializedName("Count")
    @Expose
    private int count;
    @SerializedName("Vendors")
    @Expose
    private List<Vendors> vendors;

    /**
     * Round-trips through Gson so that the copy shares no lists with the argument. If serialising
     * or parsing throws, the trace is printed and the same object is returned, so a caller cannot
     * rely on getting a new instance; a null argument also comes back as null.
     */
    public static Categories deepCopy(Categories fileInfo) {
        Categories myCopy = null;
        try {
            String json = new Gson().toJson(fileInfo);
            myCopy = new Gson().fromJson(json, Categories.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (myCopy != null)
            return myCopy;
        else
            return fileInfo;
    }

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Vendors> getVendors() {
        return vendors;
    }

    public void setVendors(List<Vendors> vendors) {
        this.vendors = vendors;
    }
}
