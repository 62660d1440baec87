/*
 * Wraps a team-player-meta response as Gson parses it. It holds subscription fields, a message, a
 * status, a type, a cache flag and a nested Data payload from this package, with pass-through
 * accessors and no defaults, so omitted keys read back as null. Its keys are the same as
 * TeamPlayerDetails, but its PackageID is a String rather than an Integer.
 */
package normelix.tv2u.com.karaoke2u.models.teamplayermeta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamPlayerMeta {
    /**
     * The Integer and Boolean wrapper fields return null for missing keys, and unboxing them
     * without a check throws NullPointerException.
     */
    @SerializedName("IsTrialSusbcription")
    @Expose
    private Integer isTrialSusbcription;
    @SerializedName("SusbcriptionID")
    @Expose
    private Integer susbcriptionID;
    /**
     * Because this is a String, a JSON number such as 42 is read as the text "42". Comparing it
     * with the Integer package ID in TeamPlayerDetails needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    @SerializedName("PackageID")
    @Expose
    private String packageID;
    @SerializedName("SusbcriptionPaymentStatus")
    @Expose
    private String susbcriptionPaymentStatus;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Data refers to the class in this package, not the one in team_player_profile, so payloads of
     * the two responses are separate types.
     */
    @SerializedName("Data")
    @Expose
    private Data data;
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

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }
}
