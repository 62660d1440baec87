/*
 * Gson model of a payment-status response: the top-level status, type and message, a nested Data
 * of this package, and the same subscription keys as the OTP envelopes. Data is declared before
 * Message here, which has no effect, because Gson matches keys by name, not by position.
 */
package normelix.tv2u.com.karaoke2u.models.payfast_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayFastStatus {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * Data resolves to the payfast_status package's own Data type; it is null if the response
     * omits the key.
     */
    @SerializedName("Data")
    @Expose
    private Data data;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Boxed Boolean: callers comparing it with a plain boolean must check for null first, or
     * unboxing throws.
     */
    @SerializedName("CachedResponse")
    @Expose
    private Boolean cachedResponse;
    /**
     * The key strings keep the JSON's "Susbcription" spelling; with any other spelling, Gson finds
     * no match and leaves these fields null.
     */
    @SerializedName("SusbcriptionPaymentStatus")
    @Expose
    private String susbcriptionPaymentStatus;
    /**
     * Parsed as an Integer, so a JSON boolean in this key fails the parse, while a numeric string
     * like "0" is accepted.
     */
    @SerializedName("IsTrialSusbcription")
    @Expose
    private Integer isTrialSusbcription;
    /**
     * A String, so a numeric JSON value such as 12 arrives as "12".
     */
    @SerializedName("PackageID")
    @Expose
    private String packageID;
    /**
     * Integer: a value past int range or a non-numeric string fails the parse of the whole
     * response.
     */
    @SerializedName("SusbcriptionID")
    @Expose
    private Integer susbcriptionID;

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
