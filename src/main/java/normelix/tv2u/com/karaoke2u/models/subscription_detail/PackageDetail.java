/*
 * Maps a package's description from JSON through Gson: identifier, title, tagline, description,
 * pricing and currency fields, duration, and three lists of packs and channels that belong to it.
 * Every scalar is a string as received, so prices, the discounted price and the duration are
 * neither parsed nor checked against each other here. The class is Serializable and holds no
 * logic; callers read the lists directly through the getters.
 */
package normelix.tv2u.com.karaoke2u.models.subscription_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageDetail implements Serializable {

@SerializedName("PackageID")
@Expose
private String PackageID;
@SerializedName("Title")
@Expose
private String Title;
@SerializedName("TagLine")
@Expose
private String TagLine;
@SerializedName("Description")
@Expose
private String Description;
/**
 * Price and DiscountedPrice are independent strings; nothing here ensures the discounted one is
 * lower or even present, so display code must handle null.
 */
@SerializedName("Price")
@Expose
private String Price;
@SerializedName("DiscountedPrice")
@Expose
private String DiscountedPrice;
@SerializedName("PackageType")
@Expose
private String PackageType;
@SerializedName("DurationType")
@Expose
private String DurationType;
/**
 * Currency is described by a code plus left and right symbol strings, and any of them may be null
 * when the JSON omits the key.
 */
@SerializedName("PriceCurrencySymbolRight")
@Expose
private String PriceCurrencySymbolRight;
@SerializedName("PriceCurrencySymbolLeft")
@Expose
private String PriceCurrencySymbolLeft;
@SerializedName("PriceCurrencyCode")
@Expose
private String PriceCurrencyCode;
@SerializedName("Duration")
@Expose
private String Duration;
/**
 * The three lists start empty, so their getters return an empty list when a key is missing; an
 * explicit JSON null, or a null passed to a setter, replaces the list with null.
 */
@SerializedName("AdditionalPacks")
@Expose
private List<AdditionalPacks> AdditionalPacks = new ArrayList<AdditionalPacks>();
@SerializedName("PackagePacks")
@Expose
private List<PackagePacks> PackagePacks = new ArrayList<PackagePacks>();
/**
 * Each entry is an AlCarteChannels item, which reads its title from the key ChannelTitle rather
 * than Title.
 */
@SerializedName("AlCarteChannels")
@Expose
private List<AlCarteChannels> AlCarteChannels = new ArrayList<AlCarteChannels>();

public List<AlCarteChannels> getAlCarteChannels() {
return AlCarteChannels;
}

public void setAlCarteChannels(List<AlCarteChannels> alCarteChannels) {
AlCarteChannels = alCarteChannels;
}


/**
 * Returns the stored list itself, so changes a caller makes to it alter this object's contents.
 */
public List<AdditionalPacks> getAdditionalPacks() {
return AdditionalPacks;
}

public void setAdditionalPacks(List<AdditionalPacks> AdditionalPacks) {
this.AdditionalPacks = AdditionalPacks;
}

public List<PackagePacks> getPackagePacks() {
return PackagePacks;
}

public void setPackagePacks(List<PackagePacks> PackagePacks) {
this.PackagePacks = PackagePacks;
}

public String getPackageID() {
return PackageID;
}

public void setPackageID(String packageId) {
PackageID = packageId;
}

public String getTitle() {
return Title;
}

public void setTitle(String title) {
Title = title;
}

public String getTagLine() {
return TagLine;
}

public void setTagLine(String tagLine) {
TagLine = tagLine;
}

public String getDescription() {
return Description;
}

public void setDescription(String description) {
Description = description;
}

public String getPrice() {
return Price;
}

public void setPrice(String price) {
Price = price;
}

public String getDiscountedPrice() {
return DiscountedPrice;
}

public void setDiscountedPrice(String discountedPrice) {
DiscountedPrice = discountedPrice;
}

public String getPackageType() {
return PackageType;
}

public void setPackageType(String packageType) {
PackageType = packageType;
}

public String getDurationType() {
return DurationType;
}

public void setDurationType(String durationType) {
DurationType = durationType;
}

public String getPriceCurrencySymbolRight() {
return PriceCurrencySymbolRight;
}

public void setPriceCurrencySymbolRight(String priceCurrencySymbolRight) {
PriceCurrencySymbolRight = priceCurrencySymbolRight;
}

public String getPriceCurrencySymbolLeft() {
return PriceCurrencySymbolLeft;
}

public void setPriceCurrencySymbolLeft(String priceCurrencySymbolLeft) {
PriceCurrencySymbolLeft = priceCurrencySymbolLeft;
}

public String getPriceCurrencyCode() {
return PriceCurrencyCode;
}

public void setPriceCurrencyCode(String priceCurrencyCode) {
PriceCurrencyCode = priceCurrencyCode;
}

public String getDuration() {
return Duration;
}

public void setDuration(String duration) {
Duration = duration;
}

}
