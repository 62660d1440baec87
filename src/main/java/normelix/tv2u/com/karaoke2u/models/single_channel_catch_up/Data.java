/*
 * Wraps the catch-up response, with subscription status beside one nested CatchUp record, and Gson
 * fills both levels in a single pass by their keys.
 */
package normelix.tv2u.com.karaoke2u.models.single_channel_catch_up;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * A Boolean wrapper, so a missing key yields null, and unboxing getSubscribe() into a boolean
     * without a null check throws NullPointerException.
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
     * The field shares its name with its type; Java reads CatchUp as the class in type positions
     * and as this field in expressions.
     */
    @SerializedName("CatchUp")
    @Expose
    private CatchUp CatchUp;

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

    public CatchUp getCatchUp() {
        return CatchUp;
    }

    public void setCatchUp(CatchUp CatchUp) {
        this.CatchUp = CatchUp;
    }
}
