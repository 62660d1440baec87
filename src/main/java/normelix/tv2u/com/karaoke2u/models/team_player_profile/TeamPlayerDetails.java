/*
 * Wraps a whole team-player-profile response. It holds subscription fields (trial flag,
 * subscription ID, package ID, payment status), a message, a status, a type, a cache flag, and the
 * payload as a Data object from this package. Gson fills each field from the key named in its
 * annotation, and the accessors pass values through unchanged. No field has a default, so any key
 * the JSON omits reads back as null.
 */
package normelix.tv2u.com.karaoke2u.models.team_player_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamPlayerDetails {
    /**
     * This is a boxed Integer, so an absent key gives null. Unboxing that null, for example in
     * getIsTrialSusbcription() == 1, throws NullPointerException, so check for null first. The
     * annotation spellings must match the server's keys exactly for Gson to read them.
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
    @SerializedName("SusbcriptionPaymentStatus")
    @Expose
    private String susbcriptionPaymentStatus;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Gson parses the Data key as a nested JSON object of the Data type in this package.
     */
    @SerializedName("Data")
    @Expose
    private Data data;
    /**
     * This is a Boolean wrapper, so it reads back as null rather than false when the key is
     * missing.
     */
    @SerializedName("CachedResponse")
    @Expose
    private Boolean cachedResponse;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Status")
    @Expose
    private String status;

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
