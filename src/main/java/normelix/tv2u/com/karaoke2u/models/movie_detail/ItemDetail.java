/*
 * Gson model for one item's full detail record, read from the ItemDetail key of the movie detail
 * Data object. Each field maps one response key by its serialized name and is reached only through
 * its getter and setter. No value is parsed or checked, so dates, years, prices and durations stay
 * in the string or number form the response sends. Flags and counts use primitive types where a
 * missing key reads as false or 0, and boxed Integer where a missing key reads as null.
 */
package normelix.tv2u.com.karaoke2u.models.movie_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemDetail {

    @SerializedName("ItemID")
    @Expose
    private String ItemID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    @SerializedName("LargeImageURL")
    @Expose
    private String LargeImageURL;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;
    /**
     * ReleaseDate and ReleaseYear come from separate keys; neither is derived from the other here.
     */
    @SerializedName("ReleaseDate")
    @Expose
    private String ReleaseDate;
    /**
     * Genres, Languages, Writers, Directors and Stars each arrive as one string, not a list, so
     * any splitting into separate names happens outside this class.
     */
    @SerializedName("Genres")
    @Expose
    private String Genres;
    @SerializedName("Languages")
    @Expose
    private String Languages;
    @SerializedName("Writers")
    @Expose
    private String Writers;
    @SerializedName("Directors")
    @Expose
    private String Directors;
    @SerializedName("Stars")
    @Expose
    private String Stars;
    @SerializedName("ReleaseYear")
    @Expose
    private String ReleaseYear;
    /**
     * Kept as the raw string from the response; nothing here builds or checks it.
     */
    @SerializedName("Stream")
    @Expose
    private String Stream;
    /**
     * Price is text, and its currency code is held separately in PriceCurrencyCode, so showing or
     * comparing a price needs both fields and a parse of the amount.
     */
    @SerializedName("Price")
    @Expose
    private String Price;
    /**
     * Primitive boolean, so it stays false when the key is absent, because Gson leaves the default
     * in place.
     */
    @SerializedName("IsFavourite")
    @Expose
    private boolean IsFavourite;
    @SerializedName("IsWatchLater")
    @Expose
    private boolean IsWatchLater;
    @SerializedName("IsRated")
    @Expose
    private boolean IsRated;
    /**
     * Primitive float, so a missing Rating reads as 0.0 and cannot be told apart from a real zero
     * rating; in Items the same key is a String.
     */
    @SerializedName("Rating")
    @Expose
    private float Rating;
    /**
     * Boxed Integer, so it is null when the response has no MyRating, which keeps an absent rating
     * apart from a rating of 0; IsRated is a separate flag and is not derived from this value.
     */
    @SerializedName("MyRating")
    @Expose
    private Integer MyRating;
    /**
     * Boxed, so it is null when absent; unboxing it into an int without a null check throws
     * NullPointerException.
     */
    @SerializedName("PlayedDuration")
    @Expose
    private Integer PlayedDuration;
    /**
     * Primitive int, so 0 when the key is absent.
     */
    @SerializedName("ParentalRestriction")
    @Expose
    private int ParentalRestriction;
    /**
     * Held as an int rather than a boolean, so its getter returns the number as sent and any yes
     * or no reading is left to callers.
     */
    @SerializedName("IsDownloadAble")
    @Expose
    private int IsDownloadAble;
    @SerializedName("TVRating")
    @Expose
    private String TVRating;

    @SerializedName("PriceCurrencyCode")
    @Expose
    private String PriceCurrencyCode;
    /**
     * ValidityDuration is a string; its unit and format are whatever the response sends.
     */
    @SerializedName("ValidityDuration")
    @Expose
    private String ValidityDuration;
    /**
     * VendorID is also carried on each Items entry.
     */
    @SerializedName("VendorID")
    @Expose
    private String VendorID;

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getLargeImageURL() {
        return LargeImageURL;
    }

    public void setLargeImageURL(String largeImageURL) {
        LargeImageURL = largeImageURL;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getPurchaseType() {
        return PurchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        PurchaseType = purchaseType;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        ReleaseDate = releaseDate;
    }

    public String getGenres() {
        return Genres;
    }

    public void setGenres(String genres) {
        Genres = genres;
    }

    public String getLanguages() {
        return Languages;
    }

    public void setLanguages(String languages) {
        Languages = languages;
    }

    public String getWriters() {
        return Writers;
    }

    public void setWriters(String writers) {
        Writers = writers;
    }

    public String getDirectors() {
        return Directors;
    }

    public void setDirectors(String directors) {
        Directors = directors;
    }

    public String getStars() {
        return Stars;
    }

    public void setStars(String stars) {
        Stars = stars;
    }

    public String getReleaseYear() {
        return ReleaseYear;
    }

    public void setReleaseYear(String releaseYear) {
        ReleaseYear = releaseYear;
    }

    public String getStream() {
        return Stream;
    }

    public void setStream(String stream) {
        Stream = stream;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public boolean getIsFavourite() {
        return IsFavourite;
    }

    public void setIsFavourite(boolean isFavourite) {
        IsFavourite = isFavourite;
    }

    public boolean getIsWatchLater() {
        return IsWatchLater;
    }

    public void setItemID(boolean isWatchLater) {
        this.IsWatchLater = isWatchLater;
    }

    public boolean getIsRated() {
        return IsRated;
    }

    public void setIsRated(boolean isRated) {
        IsRated = isRated;
    }

    public float getRating() {
        return Rating;
    }

    public void setRating(float rating) {
        Rating = rating;
    }

    public Integer getMyRating() {
        return MyRating;
    }

    public void setMyRating(Integer myRating) {
        MyRating = myRating;
    }

    public Integer getPlayedDuration() {
        return PlayedDuration;
    }

    public void setPlayedDuration(Integer playedDuration) {
        PlayedDuration = playedDuration;
    }

    public int getParentalRestriction() {
        return ParentalRestriction;
    }

    public void setParentalRestriction(int parentalRestriction) {
        ParentalRestriction = parentalRestriction;
    }

    public int getIsDownloadAble() {
        return IsDownloadAble;
    }

    public void setIsDownloadAble(int isDownloadAble) {
        IsDownloadAble = isDownloadAble;
    }

    public String getTVRating() {
        return TVRating;
    }

    public void setTVRating(String tvRating) {
        TVRating = tvRating;
    }

    public String getPriceCurrencyCode() {
        return PriceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        PriceCurrencyCode = priceCurrencyCode;
    }

    public String getValidityDuration() {
        return ValidityDuration;
    }

    public void setValidityDuration(String validityDuration) {
        ValidityDuration = validityDuration;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        VendorID = vendorID;
    }
}
