/*
 * Holds a playlist entry with a shorter set of fields than Item, plus a Genres string that Item
 * lacks: ids, title, artwork, type, durations, singers, genre ids and names, album id, lock and
 * favourite state. Gson fills each field from the key in its annotation. All fields except
 * IsFavourite are strings, so numeric values arrive as text. It is Serializable, so a Section
 * holding one can be serialized whole.
 */
package normelix.tv2u.com.karaoke2u.models.playlistdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class sItem implements Serializable {

    @SerializedName("PlayListID")
    @Expose
    private String PlayListID;
    @SerializedName("ItemID")
    @Expose
    private String itemID;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("MediaDuration")
    @Expose
    private String mediaDuration;
    @SerializedName("TotalDuration")
    @Expose
    private String totalDuration;
    @SerializedName("Singers")
    @Expose
    private String singers;
    @SerializedName("GenreIDs")
    @Expose
    private String genreIDs;
    /**
     * GenreIDs and Genres are separate strings. Nothing here pairs an id with its name or checks
     * that both fields hold the same number of values.
     */
    @SerializedName("Genres")
    @Expose
    private String genres;
    /**
     * Here the field and its accessors keep the singular AlbumID name, which matches the key.
     */
    @SerializedName("AlbumID")
    @Expose
    private String albumID;
    @SerializedName("IsLock")
    @Expose
    private String isLock;
    /**
     * Two accessor pairs, getFavourite/setFavourite and getIsFavourite/setIsFavourite, read and
     * write this same boxed field, so a change made through either pair is seen by both. A missing
     * key leaves the field null.
     */
    @SerializedName("IsFavourite")
    @Expose
    private Boolean isFavourite;

    public Boolean getFavourite() {
        return isFavourite;
    }

    public void setFavourite(Boolean favourite) {
        isFavourite = favourite;
    }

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

    public String getGenreIDs() {
        return genreIDs;
    }

    public void setGenreIDs(String genreIDs) {
        this.genreIDs = genreIDs;
    }

    public String getAlbumID() {
        return albumID;
    }

    public void setAlbumID(String albumID) {
        this.albumID = albumID;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getSingers() {
        return singers;
    }

    public void setSingers(String singers) {
        this.singers = singers;
    }

    public Boolean getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(Boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }
}
