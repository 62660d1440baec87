/*
 * Top-level Gson envelope for the market-vendors call. Status, Type and Message describe the
 * outcome, Data (this package's Data) carries the vendor list and radio flag, and the remaining
 * fields repeat the subscription details. Gson fills the fields by reflection from the keys in
 * @SerializedName, and the getters and setters only pass values through. Any key absent from the
 * JSON leaves its field null.
 */
package normelix.tv2u.com.karaoke2u.models.market_vendors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vendors {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * Resolves to market_vendors.Data, whose list holds market_place.Vendors items, not instances
     * of this class.
     */
    @SerializedName("Data")
    @Expose
    private Data data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("CachedResponse")
    @Expose
    private Boolean cachedResponse;
    /**
     * The key string must match the server's JSON spelling exactly. The Java field name can change
     * freely, but changing the annotation value would stop the field from being filled.
     */
    @SerializedName("SusbcriptionPaymentStatus")
    @Expose
    private String susbcriptionPaymentStatus;
    @SerializedName("IsTrialSusbcription")
    @Expose
    private Integer isTrialSusbcription;
    @SerializedName("SusbcriptionID")
    @Expose
    private Integer susbcriptionID;
    /**
     * Integer here, while the banner and broadcast envelopes type the same key as String. Gson
     * converts a numeric string such as "12" to 12 but fails the whole parse on non-numeric text.
     */
    @SerializedName("PackageID")
    @Expose
    private Integer packageID;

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

    public Integer getPackageID() {
        return packageID;
    }

    public void setPackageID(Integer packageID) {
        this.packageID = packageID;
    }

}
