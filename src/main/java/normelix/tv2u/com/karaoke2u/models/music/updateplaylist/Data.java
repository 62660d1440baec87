/*
 * Carries the Data object of a playlist-update reply, which holds only the subscription flags and
 * no playlist; Gson fills the fields from the annotated keys.
 */
package normelix.tv2u.com.karaoke2u.models.music.updateplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * This class shares its simple name with deleteplaylist.Data, so code that uses both must
     * import one and qualify the other with its package.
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
     * A reply without the IsRadioSubscribed key leaves this null rather than false.
     */
    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean isRadioSubscribed;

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

    public Boolean getIsRadioSubscribed() {
        return isRadioSubscribed;
    }

    public void setIsRadioSubscribed(Boolean isRadioSubscribed) {
        this.isRadioSubscribed = isRadioSubscribed;
    }

}
