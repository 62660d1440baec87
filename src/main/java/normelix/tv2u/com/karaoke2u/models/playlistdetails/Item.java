/*
 * Describes one entry of a playlist section: ids, title and artwork, pricing and purchase text,
 * stream and duration values, singer, genre and album references, counts, lock state and a
 * favourite flag. Every field except IsFavourite is a String, so Gson stores numbers from the
 * response as their text, and callers parse them wherever they need arithmetic. Being Serializable
 * lets a whole Item travel through Java serialization, for instance as part of a Section's list.
 */
package normelix.tv2u.com.karaoke2u.models.playlistdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item implements Serializable
{

    /**
     * This field matches only the key "PlayListID", while Section reads its playlist id from
     * "PlaylistID". Because Gson compares keys case-sensitively, the two spellings are not
     * interchangeable.
     */
    @SerializedName("PlayListID")
    @Expose
    private String PlayListID;
    @SerializedName("ItemID")
    @Expose
    private String itemID;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("PriceCurrencyCode")
    @Expose
    private String priceCurrencyCode;
    @SerializedName("PriceCurrencySymbolLeft")
    @Expose
    private String priceCurrencySymbolLeft;
    @SerializedName("PriceCurrencySymbolRight")
    @Expose
    private String priceCurrencySymbolRight;
    @SerializedName("PurchaseType")
    @Expose
    private String purchaseType;
    @SerializedName("Stream")
    @Expose
    private String stream;
    /**
     * MediaDuration and TotalDuration are kept exactly as given, as strings. A JSON number such as
     * 215 is stored as "215", and any text format the server uses passes through unchanged.
     */
    @SerializedName("MediaDuration")
    @Expose
    private String mediaDuration;
    @SerializedName("TotalDuration")
    @Expose
    private String totalDuration;
    /**
     * SingerIDs and Singers are separate strings. Several singers arrive as whatever single text
     * the server sends, and nothing here splits them or keeps the two fields in step.
     */
    @SerializedName("SingerIDs")
    @Expose
    private String singerIDs;
    @SerializedName("Singers")
    @Expose
    private String singers;
    @SerializedName("GenreIDs")
    @Expose
    private String genreIDs;
    /**
     * The field and its accessors say AlbumIDs, but the key read is the singular "AlbumID". A
     * response carrying only "AlbumIDs" leaves this field null.
     */
    @SerializedName("AlbumID")
    @Expose
    private String albumIDs;
    /**
     * ReleaseDate and ReleaseYear are independent strings. Nothing derives one from the other, so
     * they can disagree if the response sends them that way.
     */
    @SerializedName("ReleaseDate")
    @Expose
    private String releaseDate;
    @SerializedName("ReleaseYear")
    @Expose
    private String releaseYear;
    /**
     * Rating, PlayCounts and Favourites are text, not numbers. A JSON 4.5 under Rating reads back
     * as "4.5" and must be parsed before use, and parsing throws NumberFormatException on
     * non-numeric text.
     */
    @SerializedName("Rating")
    @Expose
    private String rating;
    @SerializedName("PlayCounts")
    @Expose
    private String playCounts;
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("Favourites")
    @Expose
    private String favourites;
    /**
     * IsLock is a String while IsFavourite is a Boolean. A JSON true under IsLock is stored as the
     * text "true", because Gson's string adapter accepts booleans, whereas a string under
     * IsFavourite goes through Boolean.parseBoolean.
     */
    @SerializedName("IsLock")
    @Expose
    private String isLock;
    /**
     * This field is boxed, so a missing key yields null. Test it with
     * Boolean.TRUE.equals(getIsFavourite()) rather than unboxing it.
     */
    @SerializedName("IsFavourite")
    @Expose
    private Boolean isFavourite;

    public String getPlayListID() {
        return PlayListID;
    }

    public void setPlayListID(String playListID) {
        PlayListID = playListID;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getPriceCurrencySymbolLeft() {
        return priceCurrencySymbolLeft;
    }

    public void setPriceCurrencySymbolLeft(String priceCurrencySymbolLeft) {
        this.priceCurrencySymbolLeft = priceCurrencySymbolLeft;
    }

    public String getPriceCurrencySymbolRight() {
        return priceCurrencySymbolRight;
    }

    public void setPriceCurrencySymbolRight(String priceCurrencySymbolRight) {
        this.priceCurrencySymbolRight = priceCurrencySymbolRight;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(String mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public String getSingerIDs() {
        return singerIDs;
    }

    public void setSingerIDs(String singerIDs) {
        this.singerIDs = singerIDs;
    }

    public String getSingers() {
        return singers;
    }

    public void setSingers(String singers) {
        this.singers = singers;
    }

    public String getGenreIDs() {
        return genreIDs;
    }

    public void setGenreIDs(String genreIDs) {
        this.genreIDs = genreIDs;
    }

    public String getAlbumIDs() {
        return albumIDs;
    }

    public void setAlbumIDs(String albumIDs) {
        this.albumIDs = albumIDs;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getReleaseYear() {
        return releaseYear;
    }

    public void setReleaseYear(String releaseYear) {
        this.releaseYear = releaseYear;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getPlayCounts() {
        return playCounts;
    }

    public void setPlayCounts(String playCounts) {
        this.playCounts = playCounts;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getFavourites() {
        return favourites;
    }

    public void setFavourites(String favourites) {
        this.favourites = favourites;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public Boolean getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(Boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

}
