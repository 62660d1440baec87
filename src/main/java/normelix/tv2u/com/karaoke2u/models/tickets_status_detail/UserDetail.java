/*
 * Holds the FirstName and ProfilePictureUrl strings that Ticket and Conversation each attach to a
 * ticket or message.
 */
package normelix.tv2u.com.karaoke2u.models.tickets_status_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetail {

    @SerializedName("FirstName")
    @Expose
    private String firstName;
    /**
     * Stored as the raw string; it may be null, and nothing here checks that it forms a URL.
     */
    @SerializedName("ProfilePictureUrl")
    @Expose
    private String profilePictureUrl;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }
}
