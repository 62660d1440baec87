/*
 * Wraps the NotificationSettings object of the preferences response, which holds the notification
 * switch, tone and list of groups; a missing key leaves it null.
 */
package normelix.tv2u.com.karaoke2u.models.notification_preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("NotificationSettings")
    @Expose
    private NotificationSettings notificationSettings;

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public void setNotificationSettings(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }
}
