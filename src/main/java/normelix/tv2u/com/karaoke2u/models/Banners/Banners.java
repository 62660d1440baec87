/*
 * Models the top-level JSON reply that carries banner data: status, type and message text, a
 * nested Data object, a cached-response flag and subscription details, each bound by its
 * @SerializedName key. The accessors only get and set fields, and Gson leaves any absent key as
 * null.
 */
package normelix.tv2u.com.karaoke2u.models.Banners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banners {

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
 * Gson matches the key text exactly as written, so this string must stay letter for letter as it
 * is to keep reading the value; the Java name just mirrors it.
 */
@SerializedName("SusbcriptionPaymentStatus")
@Expose
private String susbcriptionPaymentStatus;
/**
 * Boxed Integer and Boolean fields stay null when the key is missing, so unboxing them into int or
 * boolean without a null check throws NullPointerException.
 */
@SerializedName("IsTrialSusbcription")
@Expose
private Integer isTrialSusbcription;
@SerializedName("SusbcriptionID")
@Expose
private Integer susbcriptionID;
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
