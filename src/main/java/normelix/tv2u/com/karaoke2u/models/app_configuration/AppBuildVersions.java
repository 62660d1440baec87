/*
 * Holds the object under the "android" key of the build versions block as an android_2 instance,
 * which Gson fills and a getter and setter expose.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppBuildVersions {

    @SerializedName("android")
    @Expose
    private android_2 android;

    public android_2 getAndroid() {
        return android;
    }

    public void setAndroid(android_2 android) {
        this.android = android;
    }
}
