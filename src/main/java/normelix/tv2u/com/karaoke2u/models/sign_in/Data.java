/*
 * Holds the payload of a sign-in response as Gson binds it: each field takes the JSON key named in
 * its @SerializedName. SessionInformation and the Subscription list carry further nested objects.
 * The accessors read and replace fields directly, with no checks and no copies.
 */
package normelix.tv2u.com.karaoke2u.models.sign_in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Data implements Serializable {
    /**
     * Boxed Integer, so it stays null when the key is absent, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("ShowDeviceManager")
    @Expose
    private Integer ShowDeviceManager;

    /**
     * Starts as an empty list, which Gson leaves in place if the key is missing. An explicit JSON
     * null replaces it with null.
     */
    @SerializedName("AlatPendingOrders")
    @Expose
    private List<AlatPendingOrder> alatPendingOrders = new ArrayList<>();

    @SerializedName("SessionInformation")
    @Expose
    private SessionInformation SessionInformation;

    @SerializedName("UserID")
    @Expose
    private String UserID;
    /**
     * Boxed like ShowDeviceManager, so an absent key gives null rather than false.
     */
    @SerializedName("Subscribe")
    @Expose
    private Boolean Subscribe;
    @SerializedName("LoginSessionID")
    @Expose
    private String LoginSessionID;
    @SerializedName("Subscription")
    @Expose
    private List<Subscription> Subscription = new ArrayList<>();

    /**
     * Returns the stored list itself, so edits made by the caller change this object.
     */
    public List<AlatPendingOrder> getAlatPendingOrders() {
        return alatPendingOrders;
    }

    public void setAlatPendingOrders(List<AlatPendingOrder> alatPendingOrders) {
        this.alatPendingOrders = alatPendingOrders;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public Boolean getSubscribe() {
        return Subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.Subscribe = subscribe;
    }

    public String getLoginSessionID() {
        return LoginSessionID;
    }

    public void setLoginSessionID(String loginSessionID) {
        this.LoginSessionID = loginSessionID;
    }

    public Integer getShowDeviceManager() {
        return ShowDeviceManager;
    }

    public void setShowDeviceManager(Integer showDeviceManager) {
        this.ShowDeviceManager = showDeviceManager;
    }

    public SessionInformation getSessionInformation() {
        return SessionInformation;
    }

    public void setSessionInformation(SessionInformation sessionInformation) {
        this.SessionInformation = sessionInformation;
    }

    public List<Subscription> getSubscription() {
        return Subscription;
    }

    public void setSubscription(List<Subscription> subscription) {
        this.Subscription = subscription;
    }
}
