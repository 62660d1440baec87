/*
 * Holds the payload Gson reads for a pin check, which is subscription state plus an integer pin
 * flag. Each field is filled from the JSON key named in its annotation and is read back through
 * plain getters and setters.
 */
package normelix.tv2u.com.karaoke2u.models.pin_verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;
    @SerializedName("SubscriptionType")
    @Expose
    private String SubscriptionType;
    @SerializedName("SubscribedPackage")
    @Expose
    private String SubscribedPackage;

    /**
     * Gson matches keys by exact case, so only a "PinFlag" key fills this field. Because it is a
     * primitive int, a missing key leaves it at 0, and that cannot be told apart from a sent 0.
     */
    @SerializedName("PinFlag")
    @Expose
    private int PinFlag;

    public Boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getSubscriptionType() {
        return SubscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        SubscriptionType = subscriptionType;
    }

    public String getSubscribedPackage() {
        return SubscribedPackage;
    }

    public void setSubscribedPackage(String subscribedPackage) {
        SubscribedPackage = subscribedPackage;
    }

    public int getPinFlag() {
        return PinFlag;
    }

    public void setPinFlag(int pinFlag) {
        PinFlag = pinFlag;
    }

}
