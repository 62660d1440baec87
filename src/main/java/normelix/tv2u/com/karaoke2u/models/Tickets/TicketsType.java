/*
 * Models the top-level JSON reply for ticket types, using the same keys as the Banners envelope:
 * status, type and message, the nested Data payload from this package, a cached-response flag and
 * subscription fields. Gson binds each field through its @SerializedName key, and the accessors
 * only read or write it.
 */
package normelix.tv2u.com.karaoke2u.models.Tickets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketsType {

@SerializedName("Status")
@Expose
private String status;
@SerializedName("Type")
@Expose
private String type;
/**
 * Declared as this package's Data, so Gson parses the Data key into the ticket flags and the
 * TicketTypes list. A missing key leaves getData() null, and chaining a call onto it throws
 * NullPointerException.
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
@SerializedName("SusbcriptionPaymentStatus")
@Expose
private String susbcriptionPaymentStatus;
@SerializedName("IsTrialSusbcription")
@Expose
private Integer isTrialSusbcription;
@SerializedName("SusbcriptionID")
@Expose
private Integer susbcriptionID;
/**
 * PackageID is read as text while SusbcriptionID is an Integer, so the two ids cannot be compared
 * without converting one of them.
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
