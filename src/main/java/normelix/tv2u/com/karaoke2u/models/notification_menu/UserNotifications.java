/*
 * One notification as sent in the UserNotifications array: IDs, type, title, text, image, read
 * flag and time stamp, all kept as strings. Gson fills it by key, and no field is converted or
 * checked here, so callers must parse IsRead and TStamp themselves.
 */
package normelix.tv2u.com.karaoke2u.models.notification_menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserNotifications {

    @SerializedName("NotificationID")
    @Expose
    private String notificationID;
    @SerializedName("NotificationType")
    @Expose
    private String notificationType;
    @SerializedName("ContentID")
    @Expose
    private String contentID;
    @SerializedName("VendorID")
    @Expose
    private String vendorID;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Text")
    @Expose
    private String text;
    @SerializedName("Image")
    @Expose
    private String image;
    /**
     * IsRead is a string, not a boolean, so the read state is whatever text the server sends and
     * must be compared as text; a missing key gives null.
     */
    @SerializedName("IsRead")
    @Expose
    private String isRead;
    /**
     * Stored raw; no format or time zone is fixed by this class, and a missing key gives null.
     */
    @SerializedName("TStamp")
    @Expose
    private String tStamp;

    public String getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(String notificationID) {
        this.notificationID = notificationID;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getVendorID() {
        return vendorID;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    /**
     * The field tStamp is reached as getTStamp and setTStamp, so code must use that casing.
     */
    public String getTStamp() {
        return tStamp;
    }

    public void setTStamp(String tStamp) {
        this.tStamp = tStamp;
    }
}
