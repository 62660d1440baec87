/*
 * Models the "Data" object of a notification-update response for Gson. It carries the subscription
 * state plus a nested NotificationSettings object, which Gson builds from the
 * "NotificationSettings" key. Field names may change, but the key strings must match the JSON
 * exactly.
 */
package normelix.tv2u.com.karaoke2u.models.notification_update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Boxed Boolean: null when the key is absent, so unboxing it straight to boolean would throw
     * NullPointerException.
     */
    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;
    @SerializedName("SubscriptionType")
    @Expose
    private String subscriptionType;
    @SerializedName("SubscribedPackage")
    @Expose
    private String subscribedPackage;
    /**
     * A missing key or JSON null leaves this null rather than an empty settings object, so callers
     * of getNotificationSettings() need a null check before reading nested values.
     */
    @SerializedName("NotificationSettings")
    @Expose
    private NotificationSettings notificationSettings;

    public Boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getSubscribedPackage() {
        return subscribedPackage;
    }

    public void setSubscribedPackage(String subscribedPackage) {
        this.subscribedPackage = subscribedPackage;
    }

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public void setNotificationSettings(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

}
