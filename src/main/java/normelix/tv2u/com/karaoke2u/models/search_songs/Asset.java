/*
 * Holds one search-result entry as Gson maps it from a JSON object. Each field is bound to an
 * exact key by @SerializedName and flagged by @Expose for builders that skip unexposed fields. The
 * getters and setters read and replace fields with no checks or copying. The nested MusicMedia and
 * VoxMedia objects carry per-track media details. Every field is a reference type, so a key
 * missing from the response leaves its field null and callers must test it before use.
 */
package normelix.tv2u.com.karaoke2u.models.search_songs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Asset {

    @SerializedName("AssetID")
    @Expose
    private String AssetID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;
    @SerializedName("ReleaseDate")
    @Expose
    private String ReleaseDate;
    @SerializedName("Genres")
    @Expose
    private String Genres;
    @SerializedName("GenresText")
    @Expose
    private String GenresText;
    @SerializedName("Casts")
    @Expose
    private String Casts;
    /**
     * The Java name differs in case from the key. Only the annotation value has to match the JSON,
     * so the field can be renamed but the key string cannot.
     */
    @SerializedName("CastsText")
    @Expose
    private String castsText;
    @SerializedName("ReleaseYear")
    @Expose
    private String ReleaseYear;

    /**
     * This is a boxed Boolean that is null when the key is absent, so unboxing it directly, as in
     * if (getImageText()), throws NullPointerException in that case.
     */
    @SerializedName("ImageText")
    @Expose
    private Boolean imageText;

    @SerializedName("RecordingType")
    @Expose
    private String RecordingType;

    /**
     * The field shares its name with its type, and in expressions within this class the simple
     * name VoxMedia denotes this field, not the class. The setters below spell out the
     * package-qualified type for the parameter.
     */
    @SerializedName("VoxMedia")
    @Expose
    private VoxMedia VoxMedia;

    /**
     * Bound to key MediaID although the accessors are spelled getMediaId and setMediaId; the
     * annotation, not the accessor name, decides the mapping.
     */
    @SerializedName("MediaID")
    @Expose
    private String MediaId;

    @SerializedName("MusicMedia")
    @Expose
    private MusicMedia MusicMedia;

    public String getAssetID() {
        return AssetID;
    }

    public void setAssetID(String assetID) {
        AssetID = assetID;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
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

    public MusicMedia getMusicMedia() {
        return MusicMedia;
    }

    public void setMusicMedia(normelix.tv2u.com.karaoke2u.models.search_songs.MusicMedia musicMedia) {
        MusicMedia = musicMedia;
    }

    public VoxMedia getVoxMedia() {
        return VoxMedia;
    }

    public void setVoxMedia(normelix.tv2u.com.karaoke2u.models.search_songs.VoxMedia voxMedia) {
        VoxMedia = voxMedia;
    }

    public String getGenres() {
        return Genres;
    }

    public void setGenres(String genres) {
        Genres = genres;
    }

    public String getGenresText() {
        return GenresText;
    }

    public void setGenresText(String genresText) {
        GenresText = genresText;
    }

    public String getCasts() {
        return Casts;
    }

    public void setCasts(String casts) {
        Casts = casts;
    }

    public String getReleaseYear() {
        return ReleaseYear;
    }

    public void setReleaseYear(String releaseYear) {
        ReleaseYear = releaseYear;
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

    public String getRecordingType() {
        return RecordingType;
    }

    public void setRecordingType(String recordingType) {
        RecordingType = recordingType;
    }

    public String getMediaId() {
        return MediaId;
    }

    public void setMediaId(String mediaId) {
        MediaId = mediaId;
    }
}
