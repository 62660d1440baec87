/*
 * Holds the body of a search reply: subscription flags and package details for the user, plus the
 * list of result sections. Gson fills each field from the JSON key named in its annotation.
 * SearchModel wraps one Data, and each Sections entry carries its own items.
 */
package normelix.tv2u.com.karaoke2u.models.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {
    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean IsRadioSubscribed;
    @SerializedName("Subscribe")
    @Expose
    private Boolean Subscribe;
    @SerializedName("SubscribedPackage")
    @Expose
    private String SubscribedPackage;
    @SerializedName("SubscriptionType")
    @Expose
    private String SubscriptionType;
    /**
     * Starts as an empty list, so a reply without a Sections key gives zero sections instead of
     * null. A later setSections call can still put any list, or null, in its place.
     */
    @SerializedName("Sections")
    @Expose
    private List<Sections> Sections = new ArrayList<>();

    public Boolean getSubscribe() {
        return Subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        Subscribe = subscribe;
    }

    public List<Sections> getSections() {
        return Sections;
    }

    public void setSections(List<Sections> sections) {
        Sections = sections;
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

    public Boolean getRadioSubscribed() {
        return IsRadioSubscribed;
    }

    public void setRadioSubscribed(Boolean radioSubscribed) {
        IsRadioSubscribed = radioSubscribed;
    }
}
