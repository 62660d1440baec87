/*
 * Holds subscription fields, a password flag, a parental PIN and a nested ParentalRating object,
 * all of which Gson fills through their @SerializedName keys. The getters and setters add no
 * logic.
 */
package normelix.tv2u.com.karaoke2u.models.verify_password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @Expose
    @SerializedName("SubscribedPackage")
    private String SubscribedPackage;
    @Expose
    @SerializedName("SubscriptionType")
    private String SubscriptionType;
    @Expose
    @SerializedName("Subscribe")
    private Boolean subscribe;
    /**
     * A primitive int, so a missing PasswordFlag key leaves it at 0, and a caller cannot tell an
     * absent key from an explicit 0. The Boolean subscribe field, by contrast, stays null when its
     * key is absent.
     */
    @Expose
    @SerializedName("PasswordFlag")
    private int PasswordFlag;
    @Expose
    @SerializedName("ParentalPin")
    private String ParentalPin;
    /**
     * The nested JSON object is parsed into the ParentalRating class of this package, and this
     * field is null when the key is missing.
     */
    @Expose
    @SerializedName("ParentalRating")
    private ParentalRating ParentalRating;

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

    public int getPasswordFlag() {
        return PasswordFlag;
    }

    public void setPasswordFlag(int passwordFlag) {
        PasswordFlag = passwordFlag;
    }

    public String getParentalPin() {
        return ParentalPin;
    }

    public void setParentalPin(String parentalPin) {
        ParentalPin = parentalPin;
    }

    public ParentalRating getParentalRating() {
        return ParentalRating;
    }

    public void setParentalRating(ParentalRating parentalRating) {
        ParentalRating = parentalRating;
    }
}
