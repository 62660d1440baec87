/*
 * Maps one purchasable pack from the subscription-detail JSON through Gson: identifiers, title,
 * prices, genre, duration type, several content flags, the channel and radio lists it includes,
 * currency details and whether the user holds it. Flags such as IsBasePack, TVOD, SVOD, Radio and
 * Channel are kept as strings, while is_subscribed is a primitive boolean, so the two kinds need
 * different checks in callers. The class is Serializable and only stores values; nothing here
 * parses prices or validates flags.
 */
package normelix.tv2u.com.karaoke2u.models.subscription_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdditionalPacks implements Serializable {

@SerializedName("PackID")
@Expose
private String PackID;
@SerializedName("Title")
@Expose
private String Title;
@SerializedName("ActualPrice")
@Expose
private String ActualPrice;
@SerializedName("SuggestedPrice")
@Expose
private String SuggestedPrice;
@SerializedName("GenreID")
@Expose
private String GenreID;
@SerializedName("GenreTitle")
@Expose
private String GenreTitle;
@SerializedName("DurationType")
@Expose
private String DurationType;
@SerializedName("IsBasePack")
@Expose
private String IsBasePack;
@SerializedName("TVOD")
@Expose
private String TVOD;
@SerializedName("SVOD")
@Expose
private String SVOD;
@SerializedName("Radio")
@Expose
private String Radio;
@SerializedName("Channel")
@Expose
private String Channel;
/**
 * Channels and Radios start as empty lists, so their getters return an empty list rather than null
 * when the keys are missing; an explicit JSON null replaces that list with null.
 */
@SerializedName("Channels")
@Expose
private List<Channels> Channels = new ArrayList<Channels>();
@SerializedName("Radios")
@Expose
private List<Radios> Radios = new ArrayList<Radios>();
@SerializedName("PriceCurrencyCode")
@Expose
private String PriceCurrencyCode;
/**
 * The JSON key PriceCurrencySymbolLeft lands in this differently named field, read through
 * getSVPriceCurrencySymbolLeftOD, so a search for the key name will not find the accessor.
 */
@SerializedName("PriceCurrencySymbolLeft")
@Expose
private String SVPriceCurrencySymbolLeftOD;
@SerializedName("PriceCurrencySymbolRight")
@Expose
private String PriceCurrencySymbolRight;
/**
 * Primitive boolean: a missing key leaves false, so an absent value cannot be told apart from an
 * explicit false.
 */
@SerializedName("is_subscribed")
@Expose
private boolean is_subscribed;

public List<Channels> getChannels() {
return Channels;
}

public void setChannels(List<Channels> Channels) {
this.Channels = Channels;
}

public List<Radios> getRadios() {
return Radios;
}

public void setRadios(List<Radios> Radios) {
this.Radios = Radios;
}

public String getPackID() {
return PackID;
}

public void setPackID(String packId) {
PackID = packId;
}

public String getTitle() {
return Title;
}

public void setTitle(String title) {
Title = title;
}

/**
 * ActualPrice and SuggestedPrice are both strings, so comparing them needs numeric parsing first.
 */
public String getActualPrice() {
return ActualPrice;
}

public void setActualPrice(String actualPrice) {
ActualPrice = actualPrice;
}

public String getSuggestedPrice() {
return SuggestedPrice;
}

public void setSuggestedPrice(String suggestedPrice) {
SuggestedPrice = suggestedPrice;
}

public String getDurationType() {
return DurationType;
}

public void setDurationType(String durationType) {
DurationType = durationType;
}

public String getIsBasePack() {
return IsBasePack;
}

public void setIsBasePack(String isBasePack) {
IsBasePack = isBasePack;
}

public String getTVOD() {
return TVOD;
}

public void setTVOD(String tvod) {
TVOD = tvod;
}

public String getSVOD() {
return SVOD;
}

public void setSVOD(String svod) {
SVOD = svod;
}

public String getRadio() {
return Radio;
}

public void setRadio(String radio) {
Radio = radio;
}

public String getChannel() {
return Channel;
}

public void setChannel(String channel) {
Channel = channel;
}

public String getPriceCurrencyCode() {
return PriceCurrencyCode;
}

public void setPriceCurrencyCode(String priceCurrencyCode) {
PriceCurrencyCode = priceCurrencyCode;
}

public String getSVPriceCurrencySymbolLeftOD() {
return SVPriceCurrencySymbolLeftOD;
}

public void setSVPriceCurrencySymbolLeftOD(String priceCurrencySymbolLeft) {
SVPriceCurrencySymbolLeftOD = priceCurrencySymbolLeft;
}

public String getPriceCurrencySymbolRight() {
return PriceCurrencySymbolRight;
}

public void setPriceCurrencySymbolRight(String priceCurrencySymbolRight) {
PriceCurrencySymbolRight = priceCurrencySymbolRight;
}

/**
 * Returns the flag read from the is_subscribed key; Gson fills the field directly by reflection,
 * so this accessor plays no part in parsing.
 */
public boolean is_subscribed() {
return is_subscribed;
}

public void setIs_subscribed(boolean is_subscribed) {
this.is_subscribed = is_subscribed;
}

public String getGenreTitle() {
return GenreTitle;
}

public void setGenreTitle(String genreTitle) {
GenreTitle = genreTitle;
}

public String getGenreID() {
return GenreID;
}

public void setGenreID(String genreId) {
GenreID = genreId;
}


}
