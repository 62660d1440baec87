/*
 * Describes one message in a ticket thread: its Body, its CreatedOn time as raw text and the
 * UserDetail attached to it.
 */
package normelix.tv2u.com.karaoke2u.models.tickets_status_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Conversation {

    @SerializedName("Body")
    @Expose
    private String body;
    /**
     * Kept as the string the response sends; nothing here parses it into a date or time, so
     * ordering and formatting are left to callers.
     */
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("UserDetail")
    @Expose
    private UserDetail userDetail;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }
}
