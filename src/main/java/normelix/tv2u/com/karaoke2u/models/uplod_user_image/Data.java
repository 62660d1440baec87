/*
 * Holds the ProfilePicture string returned after an image upload; it is stored as sent and is null
 * when the key is missing.
 */
package normelix.tv2u.com.karaoke2u.models.uplod_user_image;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("ProfilePicture")
    @Expose
    private String profilePicture;

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }
}
