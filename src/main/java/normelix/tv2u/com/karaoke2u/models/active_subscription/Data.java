/*
 * Holds the payload under the response's "Data" key: a few subscription flags plus the lists of
 * ActiveSubscription and ActiveMatch records, all set by Gson through the @SerializedName
 * mappings.
 */
package normelix.tv2u.com.karaoke2u.models.active_subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("SubscriptionType")
    @Expose
    private String subscriptionType;
    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean isRadioSubscribed;
    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;
    @SerializedName("SubscribedPackage")
    @Expose
    private String subscribedPackage;
    /**
     * A missing key leaves the list null, while an empty JSON array gives an empty list. Callers
     * must check for null before iterating.
     */
    @SerializedName("ActiveSubscription")
    @Expose
    private List<ActiveSubscription> activeSubscription = null;
    @SerializedName("ActiveMatch")
    @Expose
    private List<ActiveMatch> activeMatch = null;

    public List<ActiveMatch> getActiveMatch() {
        return activeMatch;
    }

    public void setActiveMatch(List<ActiveMatch> activeMatch) {
        this.activeMatch = activeMatch;
    }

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

    public List<ActiveSubscription> getActiveSubscription() {
        return activeSubscription;
    }

    public void setActiveSubscription(List<ActiveSubscription> activeSubscription) {
        this.activeSubscription = activeSubscription;
    }

    /**
     * getRadioSubscribed/setRadioSubscribed and getIsRadioSubscribed/setIsRadioSubscribed both
     * access the one isRadioSubscribed field. It is a boxed Boolean, so it may be null.
     */
    public Boolean getRadioSubscribed() {
        return isRadioSubscribed;
    }

    public void setRadioSubscribed(Boolean radioSubscribed) {
        isRadioSubscribed = radioSubscribed;
    }

    public Boolean getIsRadioSubscribed() {
        return isRadioSubscribed;
    }

    public void setIsRadioSubscribed(Boolean isRadioSubscribed) {
        this.isRadioSubscribed = isRadioSubscribed;
    }

}
