/*
 * Maps five JSON keys onto String fields that Gson fills by their @SerializedName names, and the
 * setters store whatever value they are given.
 */
package normelix.tv2u.com.karaoke2u.models.user_settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSettings {
    @Expose
    @SerializedName("MultiLogins")
    private String multiLogins;
    @Expose
    @SerializedName("VideoQuality")
    private String videoQuality;
    @Expose
    @SerializedName("PlayMode")
    private String playMode;
    @Expose
    @SerializedName("Notification")
    private String notification;
    /**
     * Like the other fields here, this stays null when its key is missing from the JSON.
     */
    @Expose
    @SerializedName("SystemLanguageCode")
    private String systemLanguageCode;

    public String getMultiLogins() {
        return multiLogins;
    }

    public void setMultiLogins(String multiLogins) {
        this.multiLogins = multiLogins;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    public String getPlayMode() {
        return playMode;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getSystemLanguageCode() {
        return systemLanguageCode;
    }

    public void setSystemLanguageCode(String systemLanguageCode) {
        this.systemLanguageCode = systemLanguageCode;
    }
}
