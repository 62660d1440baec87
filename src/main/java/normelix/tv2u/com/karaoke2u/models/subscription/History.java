/*
 * Maps one past subscription entry from JSON through Gson, holding the identifier, package details
 * and start and end dates as raw strings. It carries the same package keys as Current but none of
 * its renewal, remaining-time or expiry fields, and it has no logic.
 */
package normelix.tv2u.com.karaoke2u.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class History {

@SerializedName("SubscriptionID")
@Expose
private String SubscriptionID;
@SerializedName("PackageID")
@Expose
private String PackageID;
@SerializedName("PackageTitle")
@Expose
private String PackageTitle;
@SerializedName("PackageType")
@Expose
private String PackageType;
@SerializedName("PackagePrice")
@Expose
private String PackagePrice;
@SerializedName("PackageDuration")
@Expose
private String PackageDuration;
@SerializedName("PackageDurationType")
@Expose
private String PackageDurationType;
@SerializedName("StartDate")
@Expose
private String StartDate;
@SerializedName("ValidUntil")
@Expose
private String ValidUntil;

public String getSubscriptionID() {
return SubscriptionID;
}

/**
 * The parameter differs from the field only in case, so the plain assignment targets the field
 * without needing this.
 */
public void setSubscriptionID(String subscriptionId) {
SubscriptionID = subscriptionId;
}

public String getPackageID() {
return PackageID;
}

public void setPackageID(String packageId) {
PackageID = packageId;
}

public String getPackageTitle() {
return PackageTitle;
}

public void setPackageTitle(String packageTitle) {
PackageTitle = packageTitle;
}

public String getPackageType() {
return PackageType;
}

public void setPackageType(String packageType) {
PackageType = packageType;
}

public String getPackagePrice() {
return PackagePrice;
}

public void setPackagePrice(String packagePrice) {
PackagePrice = packagePrice;
}

public String getPackageDuration() {
return PackageDuration;
}

public void setPackageDuration(String packageDuration) {
PackageDuration = packageDuration;
}

public String getPackageDurationType() {
return PackageDurationType;
}

public void setPackageDurationType(String packageDurationType) {
PackageDurationType = packageDurationType;
}

public String getStartDate() {
return StartDate;
}

public void setStartDate(String startDate) {
StartDate = startDate;
}

public String getValidUntil() {
return ValidUntil;
}

public void setValidUntil(String validUntil) {
ValidUntil = validUntil;
}

}
