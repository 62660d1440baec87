/*
 * Holds the Data block of a sign-up response: a login session ID, a subscribe flag, a
 * SessionInformation object and a list of Subscription entries, the last two reusing types from
 * the sign_in package. It implements Serializable, which works for a whole instance only if those
 * nested types and the list implementation are serializable too.
 */
package normelix.tv2u.com.karaoke2u.models.sign_up;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import normelix.tv2u.com.karaoke2u.models.sign_in.SessionInformation;
import normelix.tv2u.com.karaoke2u.models.sign_in.Subscription;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    @SerializedName("LoginSessionID")
    @Expose
    private String loginSessionID;
    /**
     * A primitive boolean, so a missing Subscribe key leaves it false rather than null.
     */
    @SerializedName("Subscribe")
    @Expose
    private boolean subscribe;
    @SerializedName("SessionInformation")
    @Expose
    private SessionInformation sessionInformation;
    @SerializedName("Subscription")
    @Expose
    private List<Subscription> subscription;

    public String getLoginSessionID() {
        return loginSessionID;
    }

    public void setLoginSessionID(String loginSessionID) {
        this.loginSessionID = loginSessionID;
    }

    public boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public SessionInformation getSessionInformation() {
        return sessionInformation;
    }

    public void setSessionInformation(SessionInformation sessionInformation) {
        this.sessionInformation = sessionInformation;
    }

    public List<Subscription> getSubscription() {
        return subscription;
    }

    public void setSubscription(List<Subscription> subscription) {
        this.subscription = subscription;
    }
}
