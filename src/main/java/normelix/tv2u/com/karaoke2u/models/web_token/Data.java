/*
 * Holds the subscription status and a Token string, which Gson binds from JSON keys of the same
 * names. No method does more than read or store a field.
 */
package normelix.tv2u.com.karaoke2u.models.web_token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
     * Stored and returned exactly as given, with no expiry or format check here; it is null when
     * the Token key is missing.
     */
    @Expose
    @SerializedName("Token")
    private String token;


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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
