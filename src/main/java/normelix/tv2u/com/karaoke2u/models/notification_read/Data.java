/*
 * Holds the "Data" object of a notification-read JSON response as Gson fills it. Each private
 * field is bound to the JSON key named in its @SerializedName, so the Java names can change freely
 * but the key strings cannot. Every field is a boxed type, so a key missing from the JSON leaves
 * null, and callers must check before unboxing.
 */
package normelix.tv2u.com.karaoke2u.models.notification_read;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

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
     * Gson also accepts a JSON string for a Boolean: "true" in any case gives true, and any other
     * string, such as "yes", gives false.
     */
    @SerializedName("TvodEnable")
    @Expose
    private Boolean tvodEnable;
    @SerializedName("SvodEnable")
    @Expose
    private Boolean svodEnable;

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

    public Boolean getTvodEnable() {
        return tvodEnable;
    }

    public void setTvodEnable(Boolean tvodEnable) {
        this.tvodEnable = tvodEnable;
    }

    public Boolean getSvodEnable() {
        return svodEnable;
    }

    public void setSvodEnable(Boolean svodEnable) {
        this.svodEnable = svodEnable;
    }

}
