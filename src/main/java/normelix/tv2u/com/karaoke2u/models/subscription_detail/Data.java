/*
 * Holds the payload of the subscription-detail response: the PackageDetail, the user's
 * subscription state and a single AdditionalPacks object, all filled by Gson from the keys named
 * in @SerializedName.
 */
package normelix.tv2u.com.karaoke2u.models.subscription_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {

@SerializedName("PackageDetail")
@Expose
private PackageDetail PackageDetail;

/**
 * Subscribe, SvodEnable and TvodEnable are primitive booleans, so a missing key reads as false and
 * cannot be told apart from a false sent in the JSON.
 */
@SerializedName("Subscribe")
@Expose
private boolean Subscribe;
@SerializedName("SvodEnable")
@Expose
private boolean SvodEnable;
@SerializedName("TvodEnable")
@Expose
private boolean TvodEnable;
/**
 * SubscribedPackage and SubscriptionType stay raw strings and are null when absent.
 */
@SerializedName("SubscribedPackage")
@Expose
private String SubscribedPackage;
@SerializedName("SubscriptionType")
@Expose
private String SubscriptionType;
/**
 * A single object here, while PackageDetail carries a List of AdditionalPacks under the same key
 * name.
 */
@SerializedName("AdditionalPacks")
@Expose
private AdditionalPacks AdditionalPacks;

public PackageDetail getPackageDetail() {
return PackageDetail;
}

public void setPackageDetail(PackageDetail PackageDetail) {
this.PackageDetail = PackageDetail;
}


public boolean isSubscribe() {
return Subscribe;
}

public void setSubscribe(boolean subscribe) {
Subscribe = subscribe;
}


public boolean isTvodEnable() {
return TvodEnable;
}

public void setTvodEnable(boolean tvodEnable) {
TvodEnable = tvodEnable;
}

public boolean isSvodEnable() {
return SvodEnable;
}

public void setSvodEnable(boolean svodEnable) {
SvodEnable = svodEnable;
}

public String getSubscribedPackage() {
return SubscribedPackage;
}

public void setSubscribedPackage(String subscribedPackage) {
SubscribedPackage = subscribedPackage;
}

public String getSubscriptionType() {
return SubscriptionType;
}

public void setSubscriptionType(String subscriptionType) {
SubscriptionType = subscriptionType;
}

public AdditionalPacks getAdditionalPacks() {
return AdditionalPacks;
}

public void setAdditionalPacks(AdditionalPacks additionalPacks) {
AdditionalPacks = additionalPacks;
}
}
