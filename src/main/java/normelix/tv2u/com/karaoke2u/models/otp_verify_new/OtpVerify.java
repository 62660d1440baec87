/*
 * Envelope that Gson builds from an OTP-verify response. It uses the same keys as the OTP-send
 * envelope, but its Data field is read into this package's own Data type. Fields bind only through
 * their @SerializedName keys, and the order of keys in the JSON does not matter.
 */
package normelix.tv2u.com.karaoke2u.models.otp_verify_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpVerify {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Data resolves to the Data class of otp_verify_new, since no import names another, so its
     * shape can differ from the OTP-send one.
     */
    @SerializedName("Data")
    @Expose
    private Data data;
    /**
     * Boxed Boolean: null when the key is absent, so check it before using it as a condition.
     */
    @SerializedName("CachedResponse")
    @Expose
    private Boolean cachedResponse;
    /**
     * The "Susbcription" key spelling must match the JSON exactly; changing it would leave this
     * field and its neighbours null without any error.
     */
    @SerializedName("SusbcriptionPaymentStatus")
    @Expose
    private String susbcriptionPaymentStatus;
    /**
     * An Integer rather than a Boolean: 0 or 1 from the JSON reads fine, but true or false makes
     * parsing fail.
     */
    @SerializedName("IsTrialSusbcription")
    @Expose
    private Integer isTrialSusbcription;
    /**
     * A String, so a numeric JSON value such as 5 is kept as "5".
     */
    @SerializedName("PackageID")
    @Expose
    private String packageID;
    /**
     * An Integer: a non-numeric string, or a number past int range such as 3000000000, makes the
     * whole parse fail.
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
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
