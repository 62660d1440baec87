/*
 * One entry with a "Title" and "Body" string, both filled by Gson and null when absent; Body text
 * passes through unchanged since nothing here processes it.
 */
package normelix.tv2u.com.karaoke2u.models.faq_category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Body")
    @Expose
    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
