/*
 * Maps the top-level JSON envelope of a group-table response. Gson reads each key named in
 * @SerializedName into the matching field, and the nested Data object carries the GroupTeam list.
 * Every field is a String or a boxed type, so a key the server leaves out becomes null rather than
 * zero or false. The getters and setters are plain accessors with no checks, so callers own null
 * handling.
 */
package normelix.tv2u.com.karaoke2u.models.groupteam_table;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupTable {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Type")
    @Expose
    private String type;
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
     * The key must match the server JSON exactly as spelled here, or Gson leaves the field null
     * without any error.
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
