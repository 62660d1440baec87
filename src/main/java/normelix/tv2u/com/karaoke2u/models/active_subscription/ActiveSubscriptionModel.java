/*
 * Top-level response wrapper that Gson fills from the JSON object: status and message strings, a
 * nested Data payload and several subscription fields. The non-string fields use boxed types
 * (Boolean, Integer), so an absent key or JSON null leaves null rather than false or 0. Unboxing
 * such a value throws NullPointerException. Callers reach the subscription lists through
 * getData(), which is null when the "Data" key is missing.
 */
package normelix.tv2u.com.karaoke2u.models.active_subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveSubscriptionModel {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * Gson builds the nested Data object, and through it the ActiveSubscription and ActiveMatch
     * lists, in the same parse.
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
     * JSON keys must match these strings character for character, because Gson applies no case or
     * spelling tolerance. An unmatched key is silently skipped and its field stays null.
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

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

}
