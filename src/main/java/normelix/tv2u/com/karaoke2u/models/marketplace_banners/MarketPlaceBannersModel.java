/*
 * Gson envelope for the marketplace-banners response. It holds the outcome fields Status, Type and
 * Message, a Data payload, a cached-response flag and the subscription fields. Each field is
 * mapped by its @SerializedName key and exposed through a plain getter and setter with no
 * validation. A key absent from the JSON leaves its field null, and the boxed Boolean and Integer
 * types keep that null distinct from false or 0.
 */
package normelix.tv2u.com.karaoke2u.models.marketplace_banners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketPlaceBannersModel {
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
     * Resolves to the Data class of this package, not market_vendors.Data, since no import names
     * another Data.
     */
    @SerializedName("Data")
    @Expose
    private Data data;
    @SerializedName("CachedResponse")
    @Expose
    private Boolean cachedResponse;
    @SerializedName("SusbcriptionPaymentStatus")
    @Expose
    private String susbcriptionPaymentStatus;
    /**
     * An Integer rather than a Boolean, so the server's number is stored as sent and callers
     * compare it themselves.
     */
    @SerializedName("IsTrialSusbcription")
    @Expose
    private Integer isTrialSusbcription;
    @SerializedName("SusbcriptionID")
    @Expose
    private Integer susbcriptionID;
    /**
     * String here, unlike the Integer in market_vendors.Vendors, so Gson stores a JSON number or
     * string as text without numeric parsing.
     */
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
