/*
 * Maps the current-subscription object of a JSON response through Gson onto typed fields, one per
 * key named in each @SerializedName. Nearly every value, including prices, durations and dates, is
 * kept as a string exactly as received. The remaining-seconds and expiry status code arrive as
 * Integer. The class computes nothing, so the remaining time, remaining days and expiry status
 * keep their parsed values and do not change as time passes after parsing.
 */
package normelix.tv2u.com.karaoke2u.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Current {

@SerializedName("SubscriptionID")
@Expose
private String subscriptionID;
@SerializedName("AutoRenewal")
@Expose
private String autoRenewal;
@SerializedName("PackageID")
@Expose
private String packageID;
@SerializedName("PackageTitle")
@Expose
private String packageTitle;
@SerializedName("PackageType")
@Expose
private String packageType;
@SerializedName("PackagePrice")
@Expose
private String packagePrice;
@SerializedName("PackageDuration")
@Expose
private String packageDuration;
@SerializedName("PackageDurationType")
@Expose
private String packageDurationType;
@SerializedName("StartDate")
@Expose
private String startDate;
/**
 * ValidUntil, StartDate and CurrentDateTime are unparsed strings; comparing them or computing a
 * duration needs parsing in the caller, and this class does not define their format.
 */
@SerializedName("ValidUntil")
@Expose
private String validUntil;
@SerializedName("CurrentDateTime")
@Expose
private String currentDateTime;
@SerializedName("RemainingTime")
@Expose
private String remainingTime;
@SerializedName("RemainingDays")
@Expose
private String remainingDays;
/**
 * Boxed Integer: it stays null when the key is missing or null in the JSON, and auto-unboxing it
 * into an int then throws NullPointerException.
 */
@SerializedName("RemainingTimeInSeconds")
@Expose
private Integer remainingTimeInSeconds;
@SerializedName("ExpiryStatus")
@Expose
private String expiryStatus;
/**
 * Also boxed, with the same null rule as remainingTimeInSeconds; compare it with equals or after a
 * null check, since == on Integer compares references.
 */
@SerializedName("ExpiryStatusCode")
@Expose
private Integer expiryStatusCode;

public String getSubscriptionID() {
return subscriptionID;
}

public void setSubscriptionID(String subscriptionID) {
this.subscriptionID = subscriptionID;
}

public String getAutoRenewal() {
return autoRenewal;
}

public void setAutoRenewal(String autoRenewal) {
this.autoRenewal = autoRenewal;
}

public String getPackageID() {
return packageID;
}

public void setPackageID(String packageID) {
this.packageID = packageID;
}

public String getPackageTitle() {
return packageTitle;
}

public void setPackageTitle(String packageTitle) {
this.packageTitle = packageTitle;
}

public String getPackageType() {
return packageType;
}

public void setPackageType(String packageType) {
this.packageType = packageType;
}

public String getPackagePrice() {
return packagePrice;
}

public void setPackagePrice(String packagePrice) {
this.packagePrice = packagePrice;
}

public String getPackageDuration() {
return packageDuration;
}

public void setPackageDuration(String packageDuration) {
this.packageDuration = packageDuration;
}

public String getPackageDurationType() {
return packageDurationType;
}

public void setPackageDurationType(String packageDurationType) {
this.packageDurationType = packageDurationType;
}

public String getStartDate() {
return startDate;
}

public void setStartDate(String startDate) {
this.startDate = startDate;
}

public String getValidUntil() {
return validUntil;
}

public void setValidUntil(String validUntil) {
this.validUntil = validUntil;
}

public String getCurrentDateTime() {
return currentDateTime;
}

public void setCurrentDateTime(String currentDateTime) {
this.currentDateTime = currentDateTime;
}

public String getRemainingTime() {
return remainingTime;
}

public void setRemainingTime(String remainingTime) {
this.remainingTime = remainingTime;
}

public String getRemainingDays() {
return remainingDays;
}

public void setRemainingDays(String remainingDays) {
this.remainingDays = remainingDays;
}

public Integer getRemainingTimeInSeconds() {
return remainingTimeInSeconds;
}

public void setRemainingTimeInSeconds(Integer remainingTimeInSeconds) {
this.remainingTimeInSeconds = remainingTimeInSeconds;
}

public String getExpiryStatus() {
return expiryStatus;
}

public void setExpiryStatus(String expiryStatus) {
this.expiryStatus = expiryStatus;
}

public Integer getExpiryStatusCode() {
return expiryStatusCode;
}

public void setExpiryStatusCode(Integer expiryStatusCode) {
this.expiryStatusCode = expiryStatusCode;
}

}
