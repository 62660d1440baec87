/*
 * Holds subscription fields, a Sections list and a radio subscription flag, which Gson reads from
 * JSON through their @SerializedName keys.
 */
package normelix.tv2u.com.karaoke2u.models.watch_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @Expose
    @SerializedName("SubscribedPackage")
    private String subscribedPackage;
    @Expose
    @SerializedName("SubscriptionType")
    private String subscriptionType;
    @Expose
    @SerializedName("Subscribe")
    private Boolean subscribe;
    /**
     * Explicitly null rather than an empty list, so a JSON object without Sections makes
     * getSections return null, and callers must check for that before iterating.
     */
    @Expose
    @SerializedName("Sections")
    private List<Section> sections = null;
    /**
     * Set through setRadioSubscribed, whose name drops the Is prefix. Gson reads and writes this
     * field directly by the IsRadioSubscribed key, whatever the accessor names are.
     */
    @Expose
    @SerializedName("IsRadioSubscribed")
    private Boolean IsRadioSubscribed;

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

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public void setRadioSubscribed(Boolean radioSubscribed) {
        IsRadioSubscribed = radioSubscribed;
    }
}
