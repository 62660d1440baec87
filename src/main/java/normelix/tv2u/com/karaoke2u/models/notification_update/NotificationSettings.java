/*
 * Maps the "NotificationSettings" JSON object for Gson: two string settings and a list of
 * NotificationGroup entries, each bound by its @SerializedName key.
 */
package normelix.tv2u.com.karaoke2u.models.notification_update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationSettings {

    @SerializedName("Notification")
    @Expose
    private String notification;
    @SerializedName("NotificationTone")
    @Expose
    private String notificationTone;
    /**
     * Stays null when the key is absent; when present, Gson builds a new list from the JSON array,
     * and an empty array gives an empty list, not null.
     */
    @SerializedName("NotificationGroups")
    @Expose
    private List<NotificationGroup> notificationGroups = null;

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

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object.
     */
    public List<NotificationGroup> getNotificationGroups() {
        return notificationGroups;
    }

    public void setNotificationGroups(List<NotificationGroup> notificationGroups) {
        this.notificationGroups = notificationGroups;
    }

}
