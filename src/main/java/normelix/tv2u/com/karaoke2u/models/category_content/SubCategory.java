/*
 * Models one sub-category with an ID, a title, a count and a list of Content items. It also offers
 * a deep copy made by serializing to JSON and parsing back. The count is stored as received and is
 * never derived from the content list.
 */
package normelix.tv2u.com.karaoke2u.models.category_content;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategory {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * Count is a primitive int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("Count")
    @Expose
    private int count;
    @SerializedName("Content")
    @Expose
    private List<Content> content;

    /**
     * Gson writes the argument to JSON and reads it back, so the copy gets new Content objects and
     * a new list, and edits to it leave the source untouched. If either step throws, the stack
     * trace is printed and the original object itself is returned, so callers cannot tell a copy
     * from a fallback. A null argument serializes to "null" and parses back to null, so null is
     * returned.
     */
    public static SubCategory deepCopy(SubCategory fileInfo) {
        SubCategory myCopy = null;
        try {
            String json = new Gson().toJson(fileInfo);
            myCopy = new Gson().fromJson(json, SubCategory.class);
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

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }
}
