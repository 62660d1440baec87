/*
 * Models one suggested radio item with the same JSON keys and String fields as ItemDetail, minus
 * the genre and vendor entries. Gson populates it by key, and each getter and setter reads or
 * writes a single field unchanged. A key missing from the JSON leaves its field null.
 */
package normelix.tv2u.com.karaoke2u.models.radio_detail_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Suggestions {


    /**
     * Gson matches on the SerializedName value, not the Java field name, so that string must stay
     * equal to the server key even if the field is renamed.
     */
    @SerializedName("ItemID")
    @Expose
    private String ItemID;
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    /**
     * Stream is the playable address and ImageURL the artwork address. Both are kept exactly as
     * given, with no URL checks.
     */
    @SerializedName("Stream")
    @Expose
    private String Stream;
    /**
     * Frequency, ModulationType and FrequencyUnit stay separate strings. A value and its unit have
     * to be joined by the caller when shown.
     */
    @SerializedName("Frequency")
    @Expose
    private String Frequency;
    @SerializedName("ModulationType")
    @Expose
    private String ModulationType;
    @SerializedName("FrequencyUnit")
    @Expose
    private String FrequencyUnit;
    /**
     * Rating, PlayCount and Favourites are numeric-looking text. Convert them, and handle null or
     * unparsable values, before comparing or summing.
     */
    @SerializedName("Rating")
    @Expose
    private String Rating;
    @SerializedName("PlayCount")
    @Expose
    private String PlayCount;
    @SerializedName("Favourites")
    @Expose
    private String Favourites;
    /**
     * IsFavourite and IsRated are text flags rather than booleans, so test them by string
     * comparison.
     */
    @SerializedName("IsFavourite")
    @Expose
    private String IsFavourite;
    @SerializedName("IsRated")
    @Expose
    private String IsRated;
    /**
     * CreatedOn, CountryCode and Country are copied as sent, with no date or code parsing here.
     */
    @SerializedName("CreatedOn")
    @Expose
    private String CreatedOn;
    @SerializedName("CountryCode")
    @Expose
    private String CountryCode;
    @SerializedName("Country")
    @Expose
    private String Country;

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getStream() {
        return Stream;
    }

    public void setStream(String stream) {
        Stream = stream;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    public String getModulationType() {
        return ModulationType;
    }

    public void setModulationType(String modulationType) {
        ModulationType = modulationType;
    }

    public String getFrequencyUnit() {
        return FrequencyUnit;
    }

    public void setFrequencyUnit(String frequencyUnit) {
        FrequencyUnit = frequencyUnit;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public String getPlayCount() {
        return PlayCount;
    }

    public void setPlayCount(String playCount) {
        PlayCount = playCount;
    }

    public String getFavourites() {
        return Favourites;
    }

    public void setFavourites(String favourites) {
        Favourites = favourites;
    }

    public String getIsFavourite() {
        return IsFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        IsFavourite = isFavourite;
    }

    public String getIsRated() {
        return IsRated;
    }

    public void setIsRated(String isRated) {
        IsRated = isRated;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }
}
