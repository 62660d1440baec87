/*
 * Holds one entry parsed from a JSON response, where Gson fills each annotated field from the key
 * named in its @SerializedName, plus a few unannotated fields that the app sets itself. Gson
 * builds the object through the implicit no-argument constructor, so the defaults for radioState
 * and the Programs list are set first and any matching JSON value then replaces them. Keys absent
 * from a response leave their fields null, or zero and false for primitives. The accessors only
 * read and store values, with no checks or conversion, so nulls and malformed text pass straight
 * through to callers.
 */
package normelix.tv2u.com.karaoke2u.models.items_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.live_tab.Programs;

/**
 * Implementing Serializable lets Java serialization write the whole item. That includes the
 * Programs list, so each Programs element must be serializable as well, or writing the item fails.
 */
public class AllItem implements Serializable {

    /**
     * Gson matches JSON keys by exact, case-sensitive name, so "itemID" or "ItemId" would not fill
     * this field. A JSON number under a String field is read as its text, so a ChannelNo of 5
     * becomes "5".
     */
    @SerializedName("ItemID")
    @Expose
    private String itemID;
    private String property;
    private String sectionID;
    private String sectionTitle;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("ChannelNo")
    @Expose
    private String channelNo;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;
    @SerializedName("Stream")
    @Expose
    private String stream;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("BannerID")
    @Expose
    private String bannerID;
    @SerializedName("PurchaseType")
    @Expose
    private String purchaseType;
    /**
     * The key is "CatchupMode" with a lowercase u, which differs from the field name. Renaming the
     * field is harmless, but changing the annotation breaks the mapping.
     */
    @SerializedName("CatchupMode")
    @Expose
    private String catchUpMode;
    @SerializedName("MediaDuration")
    @Expose
    private String mediaDuration;
    @SerializedName("ReleaseDate")
    @Expose
    private String releaseDate;
    @SerializedName("ReleaseYear")
    @Expose
    private String releaseYear;
    /**
     * Two getter and setter pairs, gettVRating/settVRating and getTVRating/setTVRating, use this
     * one field, so a write through either pair is seen by both.
     */
    @SerializedName("TVRating")
    @Expose
    private String tVRating;
    @SerializedName("CurrentTime")
    @Expose
    private String currentTime;
    /**
     * As a primitive, rating stays 0.0 when the key is missing. It also stays 0.0 when the JSON
     * value is null, because Gson does not assign null to primitive fields.
     */
    @SerializedName("Rating")
    @Expose
    private float rating;
    @SerializedName("Genres")
    @Expose
    private String genres;
    @SerializedName("SeasonNo")
    @Expose
    private String seasonNo;
    /**
     * Gson reads this as an int and accepts a quoted numeric string such as "42". Any value that
     * is not a number makes the whole parse throw.
     */
    @SerializedName("AssetID")
    @Expose
    private Integer assetID;
    @SerializedName("ChannelImageURL")
    @Expose
    private String channelImageURL;
    @SerializedName("ProgramImageURL")
    @Expose
    private String programImageURL;
    @SerializedName("StartTime")
    @Expose
    private String startTime;
    @SerializedName("EndTime")
    @Expose
    private String endTime;
    /**
     * This flag is not mapped to any key. It is false until setHeader changes it.
     */
    private boolean isHeader;
    @SerializedName("IsAkamai")
    @Expose
    private String IsAkamai;
    @SerializedName("VendorID")
    @Expose
    private String VendorID;
    @SerializedName("ListIndex")
    @Expose
    private String listIndex;
    @SerializedName("SingerIDs")
    @Expose
    private String singerIDs;
    @SerializedName("Singers")
    @Expose
    private String singers;
    @SerializedName("ParentID")
    @Expose
    private String parentID;
    /**
     * This field is not mapped to any key and defaults to 0. Only setPosition changes it.
     */
    private int position;
    @SerializedName("GenreID")
    @Expose
    private String GenreID;
    /**
     * The JSON key is "GenreTitle", singular, while the field and its accessors say GenresTitle.
     */
    @SerializedName("GenreTitle")
    @Expose
    private String GenresTitle;
    @SerializedName("AlbumID")
    @Expose
    private String AlbumID;
    @SerializedName("PosterImageURL")
    @Expose
    private String PosterImageURL;
    @SerializedName("PlayCounts")
    @Expose
    private String PlayCounts;
    /**
     * The counts are kept as text, so callers must parse them and handle null or non-numeric
     * values themselves.
     */
    @SerializedName("SongsCount")
    @Expose
    private String SongsCount;
    @SerializedName("ItemsCount")
    @Expose
    private String ItemsCount;
    @SerializedName("AlbumsCount")
    @Expose
    private String AlbumsCount;
    @SerializedName("PlayListID")
    @Expose
    private String PlayListID;
    @SerializedName("TotalDuration")
    @Expose
    private String TotalDuration;
    @SerializedName("IsFavourite")
    @Expose
    private String IsFavourite;
    /**
     * New items start in STOP, including items built by Gson, because the initializer runs in the
     * no-argument constructor before parsing. Only setRadioState changes it.
     */
    private RadioStates radioState = RadioStates.STOP;
    @SerializedName("FrequencyUnit")
    @Expose
    private String FrequencyUnit;
    @SerializedName("ModulationType")
    @Expose
    private String ModulationType;
    @SerializedName("IsHD")
    @Expose
    private String IsHD;
    @SerializedName("Frequency")
    @Expose
    private String Frequency;
    @SerializedName("ChannelType")
    @Expose
    private String ChannelType;
    @SerializedName("EpisodeID")
    @Expose
    private String EpisodeID;
    @SerializedName("EpisodeNo")
    @Expose
    private String EpisodeNo;
    /**
     * The list starts empty, so a response without "Programs" gives an empty list. An explicit
     * JSON null still replaces it with null, so callers cannot assume the list exists.
     */
    @SerializedName("Programs")
    @Expose
    private List<Programs> Programs = new ArrayList<Programs>();
    @SerializedName("SubTitle")
    @Expose
    private String SubTitle;
    @SerializedName("ProgramID")
    @Expose
    private String ProgramID;
    @SerializedName("ProgramStream")
    @Expose
    private String ProgramStream;
    @SerializedName("ChannelTitle")
    @Expose
    private String ChannelTitle;
    @SerializedName("ExpiryTime")
    @Expose
    private String ExpiryTime;
    @SerializedName("EpisodeNum")
    @Expose
    private String EpisodeNum;
    @SerializedName("IsLock")
    @Expose
    private String IsLock;
    /**
     * This is an Integer rather than an int, so a missing key leaves it null. Unboxing it without
     * a null check throws.
     */
    @SerializedName("PlayedDuration")
    @Expose
    private Integer PlayedDuration;
    @SerializedName("URL")
    @Expose
    private String URL;
    @SerializedName("SeriesTitle")
    @Expose
    private String SeriesTitle;
    @SerializedName("BackUpStream")
    @Expose
    private String BackUpStream;

    public String getPlayListID() {
        return PlayListID;
    }

    /**
     * The field is capitalized and the parameter is not, so the plain assignment reaches the
     * field. If the parameter were renamed to PlayListID, the line would assign the parameter to
     * itself.
     */
    public void setPlayListID(String playListID) {
        PlayListID = playListID;
    }

    public String getTotalDuration() {
        return TotalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        TotalDuration = totalDuration;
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

    public String getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(String itemsCount) {
        ItemsCount = itemsCount;
    }

    public String getPlayCounts() {
        return PlayCounts;
    }

    public void setPlayCounts(String playCounts) {
        PlayCounts = playCounts;
    }

    public String getSongsCount() {
        return SongsCount;
    }

    public void setSongsCount(String songsCount) {
        SongsCount = songsCount;
    }

    public String getAlbumsCount() {
        return AlbumsCount;
    }

    public void setAlbumsCount(String albumsCount) {
        AlbumsCount = albumsCount;
    }

    public String getAlbumID() {
        return AlbumID;
    }

    public void setAlbumID(String albumID) {
        AlbumID = albumID;
    }

    public String getPosterImageURL() {
        return PosterImageURL;
    }

    public void setPosterImageURL(String posterImageURL) {
        PosterImageURL = posterImageURL;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        VendorID = vendorID;
    }

    public String getIsAkamai() {
        return IsAkamai;
    }

    public void setIsAkamai(String isAkamai) {
        IsAkamai = isAkamai;
    }

    public String getChannelType() {
        return ChannelType;
    }

    public void setChannelType(String channelType) {
        ChannelType = channelType;
    }

    /**
     * This pair and getTVRating/setTVRating share the tVRating field.
     */
    public String gettVRating() {
        return tVRating;
    }

    public void settVRating(String tVRating) {
        this.tVRating = tVRating;
    }

    public String getBannerID() {
        return bannerID;
    }

    public void setBannerID(String bannerID) {
        this.bannerID = bannerID;
    }

    public String getGenreID() {
        return GenreID;
    }

    public void setGenreID(String genreID) {
        GenreID = genreID;
    }

    public String getGenresTitle() {
        return GenresTitle;
    }

    public void setGenresTitle(String genresTitle) {
        GenresTitle = genresTitle;
    }

    public String getIsFavourite() {
        return IsFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        IsFavourite = isFavourite;
    }

    public String getFrequencyUnit() {
        return FrequencyUnit;
    }

    public void setFrequencyUnit(String frequencyUnit) {
        FrequencyUnit = frequencyUnit;
    }

    public String getModulationType() {
        return ModulationType;
    }

    public void setModulationType(String modulationType) {
        ModulationType = modulationType;
    }

    /**
     * Returns STOP unless something has called setRadioState. It can return null only if null was
     * passed in.
     */
    public RadioStates getRadioState() {
        return radioState;
    }

    public void setRadioState(RadioStates radioState) {
        this.radioState = radioState;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    public String getIsHD() {
        return IsHD;
    }

    public void setIsHD(String isHD) {
        IsHD = isHD;
    }

    public String getEpisodeID() {
        return EpisodeID;
    }

    public void setEpisodeID(String episodeID) {
        EpisodeID = episodeID;
    }

    public String getEpisodeNo() {
        return EpisodeNo;
    }

    public void setEpisodeNo(String episodeNo) {
        EpisodeNo = episodeNo;
    }

    public String getSeriesTitle() {
        return SeriesTitle;
    }

    public void setSeriesTitle(String seriesTitle) {
        SeriesTitle = seriesTitle;
    }

    /**
     * Under JavaBean naming, isHeader/setHeader describe a boolean property called "header".
     */
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getListIndex() {
        return listIndex;
    }

    public void setListIndex(String listIndex) {
        this.listIndex = listIndex;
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

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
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

    public String getStream() {

        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getCatchUpMode() {
        return catchUpMode;
    }

    public void setCatchUpMode(String catchUpMode) {
        this.catchUpMode = catchUpMode;
    }

    public String getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(String mediaDuration) {
        this.mediaDuration = mediaDuration;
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

    /**
     * This reads the same tVRating field as gettVRating.
     */
    public String getTVRating() {
        return tVRating;
    }

    public void setTVRating(String tVRating) {
        this.tVRating = tVRating;
    }

    /**
     * Returns 0.0 both when no rating was sent and when the rating was explicitly zero, so callers
     * cannot tell the two apart.
     */
    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public String getSeasonNo() {
        return seasonNo;
    }

    public void setSeasonNo(String seasonNo) {
        this.seasonNo = seasonNo;
    }

    public Integer getAssetID() {
        return assetID;
    }

    public void setAssetID(Integer assetID) {
        this.assetID = assetID;
    }

    public String getChannelImageURL() {
        return channelImageURL;
    }

    public void setChannelImageURL(String channelImageURL) {
        this.channelImageURL = channelImageURL;
    }

    public String getProgramImageURL() {
        return programImageURL;
    }

    public void setProgramImageURL(String programImageURL) {
        this.programImageURL = programImageURL;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getProperty() {
        return property;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression. For
     * example, item.setProperty("x") both stores and yields "x".
     */
    public String setProperty(String property) {
        this.property = property;
        return property;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getSectionID() {
        return sectionID;
    }

    /**
     * Like setProperty, this returns its argument after storing it.
     */
    public String setSectionID(String sectionID) {
        this.sectionID = sectionID;
        return sectionID;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    /**
     * Like setProperty, this returns its argument after storing it.
     */
    public String setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
        return sectionTitle;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it changes this
     * item.
     */
    public List<Programs> getPrograms() {
        return Programs;
    }

    /**
     * Keeps the caller's list reference, which may be null. Later changes to that list show up
     * through getPrograms.
     */
    public void setPrograms(List<Programs> programs) {
        Programs = programs;
    }

    public String getChannelTitle() {
        return ChannelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        ChannelTitle = channelTitle;
    }

    public String getExpiryTime() {
        return ExpiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        ExpiryTime = expiryTime;
    }

    public String getEpisodeNum() {
        return EpisodeNum;
    }

    public void setEpisodeNum(String episodeNum) {
        EpisodeNum = episodeNum;
    }

    public String getIsLock() {
        return IsLock;
    }

    public void setIsLock(String isLock) {
        IsLock = isLock;
    }

    public Integer getPlayedDuration() {
        return PlayedDuration;
    }

    public void setPlayedDuration(Integer playedDuration) {
        PlayedDuration = playedDuration;
    }

    public String getProgramStream() {
        return ProgramStream;
    }

    public void setProgramStream(String programStream) {
        ProgramStream = programStream;
    }

    public String getProgramID() {
        return ProgramID;
    }

    public void setProgramID(String programID) {
        ProgramID = programID;
    }

    public String getURL() {
        return URL;
    }

    /**
     * The parameter has the same name as the field, so this.URL is what writes the field. Without
     * the qualifier, the parameter would be assigned to itself.
     */
    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getBackUpStream() {
        return BackUpStream;
    }

    public void setBackUpStream(String backUpStream) {
        BackUpStream = backUpStream;
    }

    /**
     * These are the three states held by radioState, which starts at STOP. Because it is an enum,
     * it stays serializable along with the item.
     */
    public enum RadioStates {
        PLAY, PAUSE, STOP
    }
}
