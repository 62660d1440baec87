/*
 * Holds the UserProfile object returned after a profile update; it is null when the response has
 * no UserProfile key.
 */
package normelix.tv2u.com.karaoke2u.models.update_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("UserProfile")
    @Expose
    private UserProfile userProfile;

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
