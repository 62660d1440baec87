/*
 * Body of the Data object in the identifier response: three flags, a LoginSessionID string, and
 * session and subscription details that reuse the SessionInformation and Subscription types from
 * the sign_in package.
 */
package normelix.tv2u.com.karaoke2u.models.nine_mobile_identifier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import normelix.tv2u.com.karaoke2u.models.sign_in.SessionInformation;
import normelix.tv2u.com.karaoke2u.models.sign_in.Subscription;

import java.util.List;

public class Data {

    /**
     * Primitive boolean, so a missing Is9Mobile key reads as false rather than null; the same
     * holds for IsNextTv and Subscribe below.
     */
    @SerializedName("Is9Mobile")
    @Expose
    private boolean is9Mobile;
    @SerializedName("IsNextTv")
    @Expose
    private boolean isNextTv;
    @SerializedName("LoginSessionID")
    @Expose
    private String loginSessionID;
    @SerializedName("Subscribe")
    @Expose
    private boolean subscribe;
    @SerializedName("SessionInformation")
    @Expose
    private SessionInformation sessionInformation;
    /**
     * The JSON Subscription value must be an array for Gson to read it into this list; a single
     * object there makes parsing fail, and a missing key leaves null.
     */
    @SerializedName("Subscription")
    @Expose
    private List<Subscription> subscription;

    public boolean getIs9Mobile() {
        return is9Mobile;
    }

    public void setIs9Mobile(boolean is9Mobile) {
        this.is9Mobile = is9Mobile;
    }

    public boolean getIsNextTv() {
        return isNextTv;
    }

    public void setIsNextTv(boolean isNextTv) {
        this.isNextTv = isNextTv;
    }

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
