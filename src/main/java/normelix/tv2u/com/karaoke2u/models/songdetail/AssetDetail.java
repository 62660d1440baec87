/*
 * Carries the full description of one song or asset, as Gson fills it from the AssetDetail object
 * of a detail reply. Almost every value, including years, dates, counts, ratings and calorie
 * figures, arrives as a String and is stored without parsing, so callers convert where they need
 * numbers. It nests one Media for playback data and lists of Genre and Cast. The list fields start
 * as empty ArrayLists, so a reply without those keys still yields empty lists, but a JSON null or
 * a setter call can replace them with null.
 */
package normelix.tv2u.com.karaoke2u.models.songdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AssetDetail {

    @SerializedName("AssetID")
    @Expose
    private String AssetID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    @SerializedName("LargeImageURL")
    @Expose
    private String LargeImageURL;
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;
    @SerializedName("CastsText")
    @Expose
    private String castsText;
    /**
     * ReleaseYear and ReleaseDate are separate raw strings; nothing here keeps them consistent
     * with each other.
     */
    @SerializedName("ReleaseYear")
    @Expose
    private String ReleaseYear;
    @SerializedName("ReleaseDate")
    @Expose
    private String ReleaseDate;
    @SerializedName("Views")
    @Expose
    private String Views;
    @SerializedName("PlayCounts")
    @Expose
    private String PlayCounts;
    @SerializedName("Favourites")
    @Expose
    private String Favourites;

    /**
     * Level and the two calorie fields are plain strings. For example, from "100" and to "250"
     * stay two separate strings, and neither is checked against the other, so a range check needs
     * both parsed first.
     */
    @SerializedName("Level")
    @Expose
    private String Level;

    @SerializedName("Calories_burn_from")
    @Expose
    private String Calories_burn_from;

    @SerializedName("Calories_burn_to")
    @Expose
    private String Calories_burn_to;

    /**
     * Rating is text as well; compare ratings only after parsing them.
     */
    @SerializedName("Rating")
    @Expose
    private String Rating;
    /**
     * TStamp is kept exactly as received; no conversion to a time type happens here.
     */
    @SerializedName("TStamp")
    @Expose
    private String TStamp;
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("CreatedOn")
    @Expose
    private String CreatedOn;
    @SerializedName("UpdatedOn")
    @Expose
    private String UpdatedOn;
    /**
     * A single nested object that is null when the reply has no Media key, so code that reads its
     * paths must check for null first.
     */
    @SerializedName("Media")
    @Expose
    private Media Media;
    /**
     * Gson creates this class through its implicit no-arg constructor, which runs this
     * initialiser, so a missing Genres key leaves an empty list instead of null.
     */
    @SerializedName("Genres")
    @Expose
    private List<Genre> Genres = new ArrayList<Genre>();
    @SerializedName("Casts")
    @Expose
    private List<Cast> Casts = new ArrayList<Cast>();
    /**
     * Primitive boolean, so a missing IsFavourite key reads as false rather than null, unlike the
     * boxed ImageText below.
     */
    @SerializedName("IsFavourite")
    @Expose
    private boolean IsFavourite;


    /**
     * Boxed, so it stays null when the key is absent.
     */
    @SerializedName("ImageText")
    @Expose
    private Boolean imageText;
    /**
     * 
     * @return
     *     The AssetID
     */
    public String getAssetID() {
        return AssetID;
    }

    /**
     * 
     * @param AssetID
     *     The AssetID
     */
    public void setAssetID(String AssetID) {
        this.AssetID = AssetID;
    }

    /**
     * 
     * @return
     *     The Title
     */
    public String getTitle() {
        return Title;
    }

    /**
     * 
     * @param Title
     *     The Title
     */
    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * 
     * @return
     *     The Description
     */
    public String getDescription() {
        return Description;
    }

    /**
     * 
     * @param Description
     *     The Description
     */
    public void setDescription(String Description) {
        this.Description = Description;
    }

    /**
     * 
     * @return
     *     The ImageURL
     */
    public String getImageURL() {
        return ImageURL;
    }

    /**
     * 
     * @param ImageURL
     *     The ImageURL
     */
    public void setImageURL(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    /**
     * 
     * @return
     *     The LargeImageURL
     */
    public String getLargeImageURL() {
        return LargeImageURL;
    }

    /**
     * 
     * @param LargeImageURL
     *     The LargeImageURL
     */
    public void setLargeImageURL(String LargeImageURL) {
        this.LargeImageURL = LargeImageURL;
    }

    /**
     * 
     * @return
     *     The PurchaseType
     */
    public String getPurchaseType() {
        return PurchaseType;
    }

    /**
     * 
     * @param PurchaseType
     *     The PurchaseType
     */
    public void setPurchaseType(String PurchaseType) {
        this.PurchaseType = PurchaseType;
    }

    /**
     * 
     * @return
     *     The ReleaseDate
     */
    public String getReleaseDate() {
        return ReleaseDate;
    }

    /**
     * 
     * @param ReleaseDate
     *     The ReleaseDate
     */
    public void setReleaseDate(String ReleaseDate) {
        this.ReleaseDate = ReleaseDate;
    }

    /**
     * 
     * @return
     *     The Views
     */
    public String getViews() {
        return Views;
    }

    /**
     * 
     * @param Views
     *     The Views
     */
    public void setViews(String Views) {
        this.Views = Views;
    }

    /**
     * 
     * @return
     *     The PlayCounts
     */
    public String getPlayCounts() {
        return PlayCounts;
    }

    /**
     * 
     * @param PlayCounts
     *     The PlayCounts
     */
    public void setPlayCounts(String PlayCounts) {
        this.PlayCounts = PlayCounts;
    }

    /**
     * 
     * @return
     *     The Favourites
     */
    public String getFavourites() {
        return Favourites;
    }

    /**
     * 
     * @param Favourites
     *     The Favourites
     */
    public void setFavourites(String Favourites) {
        this.Favourites = Favourites;
    }

    /**
     * 
     * @return
     *     The Rating
     */
    public String getRating() {
        return Rating;
    }

    /**
     * 
     * @param Rating
     *     The Rating
     */
    public void setRating(String Rating) {
        this.Rating = Rating;
    }

    /**
     * 
     * @return
     *     The TStamp
     */
    public String getTStamp() {
        return TStamp;
    }

    /**
     * 
     * @param TStamp
     *     The TStamp
     */
    public void setTStamp(String TStamp) {
        this.TStamp = TStamp;
    }

    /**
     * 
     * @return
     *     The Status
     */
    public String getStatus() {
        return Status;
    }

    /**
     * 
     * @param Status
     *     The Status
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * 
     * @return
     *     The CreatedOn
     */
    public String getCreatedOn() {
        return CreatedOn;
    }

    /**
     * 
     * @param CreatedOn
     *     The CreatedOn
     */
    public void setCreatedOn(String CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    /**
     * 
     * @return
     *     The UpdatedOn
     */
    public String getUpdatedOn() {
        return UpdatedOn;
    }

    /**
     * 
     * @param UpdatedOn
     *     The UpdatedOn
     */
    public void setUpdatedOn(String UpdatedOn) {
        this.UpdatedOn = UpdatedOn;
    }

    /**
     * 
     * @return
     *     The Media
     */
    public Media getMedia() {
        return Media;
    }

    /**
     * 
     * @param Media
     *     The Media
     */
    public void setMedia(Media Media) {
        this.Media = Media;
    }

    /**
     * 
     * @return
     *     The Genres
     */
    public List<Genre> getGenres() {
        // Returns the live list, not a copy, so adding or removing entries changes this object.
        return Genres;
    }

    /**
     * 
     * @param Genres
     *     The Genres
     */
    public void setGenres(List<Genre> Genres) {
        // Keeps the list that is passed in, so later changes by the caller show up here; passing
        // null removes the empty-list default.
        this.Genres = Genres;
    }

    /**
     * 
     * @return
     *     The Casts
     */
    public List<Cast> getCasts() {
        return Casts;
    }

    /**
     * 
     * @param Casts
     *     The Casts
     */
    public void setCasts(List<Cast> Casts) {
        this.Casts = Casts;
    }

    public String getReleaseYear() {
        return ReleaseYear;
    }

    public void setReleaseYear(String ReleaseYear) {
        this.ReleaseYear = ReleaseYear;
    }

    /**
     * Named getIsFavourite rather than isFavourite; it returns the primitive field, which is false
     * by default.
     */
    public boolean getIsFavourite() {
        return IsFavourite;
    }

    /**
     * The parameter differs from the field only in case, so the unqualified assignment writes the
     * field; this changes only this object.
     */
    public void setIsFavourite(boolean isFavourite) {
        IsFavourite = isFavourite;
    }

    public String getCastsText() {
        return castsText;
    }

    public void setCastsText(String castsText) {
        this.castsText = castsText;
    }

    public Boolean getImageText() {
        return imageText;
    }

    public void setImageText(Boolean imageText) {
        this.imageText = imageText;
    }

    public String getLevel() {
        return Level;
    }

    /**
     * The lowercase parameter does not shadow the field Level, so this assignment writes the
     * field, not the parameter.
     */
    public void setLevel(String level) {
        Level = level;
    }

    public String getCalories_burn_from() {
        return Calories_burn_from;
    }

    public void setCalories_burn_from(String calories_burn_from) {
        Calories_burn_from = calories_burn_from;
    }

    public String getCalories_burn_to() {
        return Calories_burn_to;
    }

    public void setCalories_burn_to(String calories_burn_to) {
        Calories_burn_to = calories_burn_to;
    }
}
