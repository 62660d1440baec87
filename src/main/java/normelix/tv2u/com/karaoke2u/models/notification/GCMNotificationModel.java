/*
 * Push message payload read by Gson: Type as an int, Title and Message as strings.
 */
package normelix.tv2u.com.karaoke2u.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GCMNotificationModel {

    /**
     * A missing Type key leaves 0; title and message have getters but no setters, so only Gson's
     * reflective filling sets them.
     */
    @SerializedName("Type")
    @Expose
    private int type;

    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("Message")
    @Expose
    private String message;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
