/*
 * Holds four profile strings that Gson fills from FullName, DOB, ParentalRating and
 * ProfilePicture; no parsing or validation happens here.
 */
package normelix.tv2u.com.karaoke2u.models.get_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("FullName")
    @Expose
    private String fullName;
    /**
     * Kept as the raw text from the JSON; nothing here fixes a date format, so any parsing to a
     * date is up to callers.
     */
    @SerializedName("DOB")
    @Expose
    private String dOB;
    /**
     * A string too, so comparing ratings means parsing or matching text elsewhere.
     */
    @SerializedName("ParentalRating")
    @Expose
    private String parentalRating;
    @SerializedName("ProfilePicture")
    @Expose
    private String profilePicture;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDOB() {
        return dOB;
    }

    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public String getParentalRating() {
        return parentalRating;
    }

    public void setParentalRating(String parentalRating) {
        this.parentalRating = parentalRating;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }
}
