/*
 * Holds the notification switch and tone as strings plus the NotificationGroups list, filled by
 * Gson from matching keys.
 */
package normelix.tv2u.com.karaoke2u.models.notification_preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationSettings {

    /**
     * Notification is a string, not a boolean, so any on or off value arrives as the server's
     * text.
     */
    @SerializedName("Notification")
    @Expose
    private String notification;
    @SerializedName("NotificationTone")
    @Expose
    private String notificationTone;
    /**
     * Must be a JSON array for Gson to read it; a missing key leaves null, not an empty list.
     */
    @SerializedName("NotificationGroups")
    @Expose
    private List<NotificationGroup> notificationGroups;

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getNotificationTone() {
        return notificationTone;
    }

    public void setNotificationTone(String notificationTone) {
        this.notificationTone = notificationTone;
    }

    public List<NotificationGroup> getNotificationGroups() {
        return notificationGroups;
    }

    public void setNotificationGroups(List<NotificationGroup> notificationGroups) {
        this.notificationGroups = notificationGroups;
    }
}
