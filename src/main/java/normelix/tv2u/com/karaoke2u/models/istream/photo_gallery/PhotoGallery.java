package normelix.tv2u.com.karaoke2u.models.istream.photo_gallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the photo gallery response envelope. Each field is filled from the JSON key named
 * in its SerializedName, so a rename must keep those keys. Fields the response lacks stay null.
 */
public class PhotoGallery {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * The Data type is resolved from this class's own package, not the detail package, so this
     * envelope and PhotoDetail can parse different payload shapes.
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
     * The JSON key is spelled "SusbcriptionPaymentStatus" and must stay that way to match the
     * response, or the field is left null.
     */
    @SerializedName("SusbcriptionPaymentStatus")
    @Expose
    private String susbcriptionPaymentStatus;
    /**
     * Boxed Integer rather than int, so a missing key reads as null instead of 0. Callers must
     * check for null before unboxing.
     */
    @SerializedName("IsTrialSusbcription")
    @Expose
    private Integer isTrialSusbcription;
    /**
     * Also boxed, so a missing ID is null rather than 0.
     */
    @SerializedName("SusbcriptionID")
    @Expose
    private Integer susbcriptionID;
    @SerializedName("PackageID")
    @Expose
    private String packageID;

    /**
     * No args constructor for use in serialization
     *
     */
    public PhotoGallery() {
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The Status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     *
     * @return
     * The type
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @param type
     * The Type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     *
     * @return
     * The data
     */
    public Data getData() {
        return data;
    }

    /**
     *
     * @param data
     * The Data
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     *
     * @return
     * The message
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @param message
     * The Message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     *
     * @return
     * The cachedResponse
     */
    public Boolean getCachedResponse() {
        return cachedResponse;
    }

    /**
     *
     * @param cachedResponse
     * The CachedResponse
     */
    public void setCachedResponse(Boolean cachedResponse) {
        this.cachedResponse = cachedResponse;
    }

    /**
     *
     * @return
     * The susbcriptionPaymentStatus
     */
    public String getSusbcriptionPaymentStatus() {
        return susbcriptionPaymentStatus;
    }

    /**
     *
     * @param susbcriptionPaymentStatus
     * The SusbcriptionPaymentStatus
     */
    public void setSusbcriptionPaymentStatus(String susbcriptionPaymentStatus) {
        this.susbcriptionPaymentStatus = susbcriptionPaymentStatus;
    }

    /**
     *
     * @return
     * The isTrialSusbcription
     */
    public Integer getIsTrialSusbcription() {
        return isTrialSusbcription;
    }

    /**
     *
     * @param isTrialSusbcription
     * The IsTrialSusbcription
     */
    public void setIsTrialSusbcription(Integer isTrialSusbcription) {
        this.isTrialSusbcription = isTrialSusbcription;
    }

    /**
     *
     * @return
     * The susbcriptionID
     */
    public Integer getSusbcriptionID() {
        return susbcriptionID;
    }

    /**
     *
     * @param susbcriptionID
     * The SusbcriptionID
     */
    public void setSusbcriptionID(Integer susbcriptionID) {
        this.susbcriptionID = susbcriptionID;
    }

    /**
     *
     * @return
     * The packageID
     */
    public String getPackageID() {
        return packageID;
    }

    /**
     *
     * @param packageID
     * The PackageID
     */
    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }
}
