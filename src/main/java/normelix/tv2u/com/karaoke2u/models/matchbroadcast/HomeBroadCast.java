/*
 * Gson envelope for the home-broadcast response. Status, Type and Message report the outcome, Data
 * carries the payload, and the remaining fields repeat the cached-response and subscription
 * details. Its keys and types match MarketPlaceBannersModel one for one, including PackageID as a
 * String, while market_vendors.Vendors types PackageID as an Integer. A key absent from the JSON
 * leaves its field null.
 */
package normelix.tv2u.com.karaoke2u.models.matchbroadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeBroadCast {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * Resolves to the Data class of matchbroadcast, a different type from the Data used by the
     * other envelopes despite the shared name.
     */
    @SerializedName("Data")
    @Expose
    private Data data;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Boxed Boolean, so a missing key gives null, and unboxing that into a boolean throws
     * NullPointerException.
     */
    @SerializedName("CachedResponse")
    @Expose
    private Boolean cachedResponse;
    @SerializedName("SusbcriptionPaymentStatus")
    @Expose
    private String susbcriptionPaymentStatus;
    @SerializedName("IsTrialSusbcription")
    @Expose
    private Integer isTrialSusbcription;
    @SerializedName("SusbcriptionID")
    @Expose
    private Integer susbcriptionID;
    @SerializedName("PackageID")
    @Expose
    private String packageID;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getCachedResponse() {
        return cachedResponse;
    }

    public void setCachedResponse(Boolean cachedResponse) {
        this.cachedResponse = cachedResponse;
    }

    public String getSusbcriptionPaymentStatus() {
        return susbcriptionPaymentStatus;
    }

    public void setSusbcriptionPaymentStatus(String susbcriptionPaymentStatus) {
        this.susbcriptionPaymentStatus = susbcriptionPaymentStatus;
    }

    public Integer getIsTrialSusbcription() {
        return isTrialSusbcription;
    }

    public void setIsTrialSusbcription(Integer isTrialSusbcription) {
        this.isTrialSusbcription = isTrialSusbcription;
    }

    public Integer getSusbcriptionID() {
        return susbcriptionID;
    }

    public void setSusbcriptionID(Integer susbcriptionID) {
        this.susbcriptionID = susbcriptionID;
    }

    public String getPackageID() {
        return packageID;
    }

    /**
     * Only assigns. Gson fills the field by reflection without calling setters, so code placed
     * here would not run during parsing.
     */
    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

}
