/*
 * Maps the JSON object under "android" onto one field. Data holds an instance of this class under
 * "AppBuildVersions", and getAndroid returns null when the "android" key is absent.
 */
package normelix.tv2u.com.karaoke2u.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppBuildVersions {

    @SerializedName("android")
    @Expose
    private android_2 android;

    /**
     * 
     * @return
     *     The android
     */
    public android_2 getAndroid() {
        return android;
    }

    /**
     * 
     * @param android
     *     The android
     */
    public void setAndroid(android_2 android) {
        this.android = android;
    }
}
