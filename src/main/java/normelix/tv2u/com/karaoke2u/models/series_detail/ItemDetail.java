/*
 * Describes one title as Gson reads it from the ItemDetail object: identifiers, artwork URLs, text
 * metadata, a stream value and per-user flags and ratings. Most values, including the release date
 * and year, the lock flag and the credit lists, stay as the raw JSON strings with no parsing or
 * validation here. Primitive fields take Java defaults when their key is absent, while wrapper and
 * String fields stay null, so how a missing value shows up depends on each field's type.
 */
package normelix.tv2u.com.karaoke2u.models.series_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemDetail implements Cloneable,Serializable {
    @SerializedName("ItemID")
    @Expose
    private String ItemID;
    @SerializedName("PosterImageURL")
    @Expose
    private String PosterImageURL;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;
    @SerializedName("ReleaseDate")
    @Expose
    private String ReleaseDate;
    /**
     * IsLock is kept as a String, not a boolean, so callers compare its text rather than testing a
     * flag; null means the key was absent.
     */
    @SerializedName("IsLock")
    @Expose
    private String IsLock;

    /**
     * Genres, languages, writers, directors and stars each arrive as one string; nothing here
     * splits them into lists.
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
    /**
     * ReleaseYear is a separate string from ReleaseDate; neither is derived from the other here.
     */
    @SerializedName("ReleaseYear")
    @Expose
    private String ReleaseYear;

    @SerializedName("Stream")
    @Expose
    private String Stream;

    /**
     * Primitive boolean, so a missing IsFavourite key leaves false, the same as an explicit false.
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
     * Primitive float, so an absent Rating reads as 0.0 and cannot be told apart from a real zero
     * rating.
     */
    @SerializedName("Rating")
    @Expose
    private float Rating;

    /**
     * Integer rather than int, so an absent MyRating stays null, unlike Rating; assigning
     * getMyRating() to an int unboxes it and throws NullPointerException when it is null.
     */
    @SerializedName("MyRating")
    @Expose
    private Integer MyRating;

    /**
     * Primitive int that reads as 0 when the key is absent; what each value means is decided by
     * callers, not here.
     */
    @SerializedName("ParentalRestriction")
    @Expose
    private int ParentalRestriction;

    @SerializedName("TVRating")
    @Expose
    private String TVRating;

    public String getPosterImageURL() {
        return PosterImageURL;
    }

    public void setPosterImageURL(String posterImageURL) {
        PosterImageURL = posterImageURL;
    }

    /**
     * ImageURL is declared after the poster accessors but is mapped like any other field, since
     * Gson matches by key name, not declaration order.
     */
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;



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
        IsWatchLater = isWatchLater;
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

    public int getParentalRestriction() {
        return ParentalRestriction;
    }

    public void setParentalRestriction(int parentalRestriction) {
        ParentalRestriction = parentalRestriction;
    }

    public String getTVRating() {
        return TVRating;
    }

    public void setTVRating(String tvRating) {
        TVRating = tvRating;
    }

    public String getIsLock() {
        return IsLock;
    }

    public void setIsLock(String isLock) {
        IsLock = isLock;
    }
}
