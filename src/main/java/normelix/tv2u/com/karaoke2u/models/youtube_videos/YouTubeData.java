/*
 * Mirrors a JSON object that holds a Data object from this package alongside Message, Status,
 * Type, a CachedResponse flag and subscription fields: payment status, a trial marker, a
 * subscription ID and a package ID. Gson fills each field by its @SerializedName key, and the
 * accessors only read or write it.
 */
package normelix.tv2u.com.karaoke2u.models.youtube_videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YouTubeData {
    @Expose
    @SerializedName("Data")
    private Data data;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("CachedResponse")
    private Boolean cachedResponse;
    /**
     * The SerializedName values here and on the next two fields must match the JSON keys character
     * for character, including the Susbcription spelling. Changing that spelling in the annotation
     * would silently leave these fields null.
     */
    @Expose
    @SerializedName("SusbcriptionPaymentStatus")
    private String susbcriptionPaymentStatus;
    /**
     * An Integer rather than a Boolean, so the trial state arrives as a number and is null when
     * the key is missing.
     */
    @Expose
    @SerializedName("IsTrialSusbcription")
    private Integer isTrialSusbcription;
    @Expose
    @SerializedName("SusbcriptionID")
    private Integer susbcriptionID;
    /**
     * Kept as a String while SusbcriptionID is an Integer, so the two IDs cannot be compared
     * without a conversion.
     */
    @Expose
    @SerializedName("PackageID")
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
