/*
 * Top-level envelope that Gson builds from an OTP-send response: status, type and message strings,
 * the nested Data of this package, and subscription details that sit beside Data rather than
 * inside it. Each field takes only the JSON key in its @SerializedName. @Expose matters only when
 * the Gson instance is built to skip unannotated fields.
 */
package normelix.tv2u.com.karaoke2u.models.otp_send_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpSend {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private Data data;
    @SerializedName("CachedResponse")
    @Expose
    private Boolean cachedResponse;
    /**
     * The keys here are spelled as the JSON sends them ("Susbcription"); changing the string to
     * another spelling would make Gson skip the key and leave the field null.
     */
    @SerializedName("SusbcriptionPaymentStatus")
    @Expose
    private String susbcriptionPaymentStatus;
    /**
     * Read as an Integer, so a JSON number or numeric string such as "1" works, while a JSON true
     * or false makes the whole parse fail.
     */
    @SerializedName("IsTrialSusbcription")
    @Expose
    private Integer isTrialSusbcription;
    /**
     * A String field, so a JSON number such as 12 still lands here as "12".
     */
    @SerializedName("PackageID")
    @Expose
    private String packageID;
    /**
     * Unlike PackageID this is an Integer: a value like "A7", or one past int range such as
     * 3000000000, makes the whole parse fail.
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
