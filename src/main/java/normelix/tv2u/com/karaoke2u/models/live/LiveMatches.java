/*
 * Wraps one parsed response: top-level Status, Type, Message and CachedResponse values, a nested
 * Data object and four subscription fields, each bound by @SerializedName to its JSON key. Gson
 * fills the fields by reflection; the accessors only read and replace them.
 */
package normelix.tv2u.com.karaoke2u.models.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveMatches {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * Data resolves to the Data class of this package, not live_tab.Data, because no import names
     * another.
     */
    @SerializedName("Data")
    @Expose
    private Data data;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * A boxed Boolean, so an absent key yields null and unboxing it, as in if
     * (getCachedResponse()), throws NullPointerException.
     */
    @SerializedName("CachedResponse")
    @Expose
    private Boolean cachedResponse;

    /**
     * The annotation strings must match the JSON keys letter for letter, including the spelling
     * Susbcription; altering them leaves these fields null.
     */
    @SerializedName("SusbcriptionPaymentStatus")
    @Expose
    private String susbcriptionPaymentStatus;
    /**
     * The three Integer fields are null when absent; use equals or check for null before unboxing.
     */
    @SerializedName("IsTrialSusbcription")
    @Expose
    private Integer isTrialSusbcription;
    @SerializedName("SusbcriptionID")
    @Expose
    private Integer susbcriptionID;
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
