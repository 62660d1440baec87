/*
 * Payload of ProfileModel: a country string, a subscription flag and a nested UserProfile, all
 * filled by Gson.
 */
package normelix.tv2u.com.karaoke2u.models.get_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Country")
    @Expose
    private String country;
    /**
     * Boxed Boolean, so it is null when the key is missing; unboxing it into a boolean then throws
     * NullPointerException.
     */
    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;
    @SerializedName("UserProfile")
    @Expose
    private UserProfile userProfile;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
