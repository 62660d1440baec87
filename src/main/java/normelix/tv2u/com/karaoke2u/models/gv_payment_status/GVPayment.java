/*
 * Maps the top-level JSON of a payment-status response, using the same envelope keys as GroupTable
 * but nesting this package's Data. Gson fills fields by their @SerializedName keys, and the String
 * and boxed types mean an omitted key gives null. Two packages both declare a class named Data;
 * the Data here resolves to the one in this file's own package without an import.
 */
package normelix.tv2u.com.karaoke2u.models.gv_payment_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GVPayment {

    @SerializedName("Data")
    @Expose
    private Data data;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Message")
    @Expose
    private String message;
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

    public void setPackageID(String packageID) {
        // This setter, like the others here, assigns its argument with no validation.
        this.packageID = packageID;
    }

}
