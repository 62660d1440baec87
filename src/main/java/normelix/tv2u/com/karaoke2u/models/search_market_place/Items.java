/*
 * Models one marketplace search result, built by Gson from a JSON object whose keys are named in
 * the annotations. The fields cover many kinds of content (match, team, episode, channel and
 * stream values), and any key absent from a given reply stays null. Most getters return the stored
 * String unchanged. The schedule time and both team scores are instead parsed into numbers when
 * read, and the item id and asset id each fall back to the other. Because the class implements
 * Serializable, a whole instance can be written with Java object serialization.
 */
package normelix.tv2u.com.karaoke2u.models.search_market_place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import normelix.tv2u.com.karaoke2u.models.market_place.ContentAvailability;

public class Items implements Serializable {

    @SerializedName("AlbumID")
    @Expose
    private String AlbumID;

    public String getAlbumID() {
        return AlbumID;
    }

    public void setAlbumID(String albumID) {
        AlbumID = albumID;
    }

    /**
     * ID, ItemID, AssetID, VideoID, EpisodeID and MatchID are separate keys. Only ItemID and
     * AssetID are linked by fallbacks; the rest are returned exactly as received.
     */
    @SerializedName("ID")
    @Expose
    private String ID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("PosterImageURL")
    @Expose
    private String PosterImageURL;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    @SerializedName("Type")
    @Expose
    private String Type;
    /**
     * Read through getItemID, which substitutes AssetID when this field is null, so a caller gets
     * an id whenever either key was present.
     */
    @SerializedName("ItemID")
    @Expose
    private String ItemID;
    /**
     * Paired with ItemID: getAssetID returns ItemID when this field is null.
     */
    @SerializedName("AssetID")
    @Expose
    private String AssetID;
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;
    @SerializedName("AssociationType")
    @Expose
    private String AssociationType;
    /**
     * Kept as raw text and returned unparsed. Nothing here keeps it consistent with
     * ScheduledTimeInMiliSeconds.
     */
    @SerializedName("ScheduledTime")
    @Expose
    private String ScheduledTime;
    /**
     * Stored as text and converted only in the getter, so a malformed value shows up at read time,
     * not while the JSON is parsed.
     */
    @SerializedName("ScheduledTimeInMiliSeconds")
    @Expose
    private String ScheduledTimeInMiliSeconds;
    @SerializedName("TeamAID")
    @Expose
    private String TeamAID;
    @SerializedName("TeamBID")
    @Expose
    private String TeamBID;
    @SerializedName("MatchType")
    @Expose
    private String MatchType;
    @SerializedName("MatchID")
    @Expose
    private String MatchID;
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Result")
    @Expose
    private String Result;
    /**
     * Both scores arrive as text and are parsed only by getTeamAScore and getTeamBScore.
     */
    @SerializedName("TeamAScore")
    @Expose
    private String TeamAScore;
    @SerializedName("TeamBScore")
    @Expose
    private String TeamBScore;
    @SerializedName("ScheduleID")
    @Expose
    private String ScheduleID;
    @SerializedName("ChannelID")
    @Expose
    private String ChannelID;
    @SerializedName("StadiumID")
    @Expose
    private String StadiumID;
    @SerializedName("GroupID")
    @Expose
    private String GroupID;
    @SerializedName("CreatedOn")
    @Expose
    private String CreatedOn;
    @SerializedName("UpdatedOn")
    @Expose
    private String UpdatedOn;
    @SerializedName("KoTeamA")
    @Expose
    private String KoTeamA;
    @SerializedName("KoTeamB")
    @Expose
    private String KoTeamB;
    @SerializedName("ProfilePicture")
    @Expose
    private String ProfilePicture;
    @SerializedName("Flag")
    @Expose
    private String Flag;
    @SerializedName("TeamID")
    @Expose
    private String TeamID;
    @SerializedName("JerseyNumber")
    @Expose
    private String JerseyNumber;
    @SerializedName("VideoID")
    @Expose
    private String VideoID;
    /**
     * Stream and BackUpStream are independent plain-text keys; this class never falls back from
     * one to the other.
     */
    @SerializedName("Stream")
    @Expose
    private String Stream;
    @SerializedName("BackUpStream")
    @Expose
    private String BackUpStream;
    /**
     * Kept as the raw String from the reply with no conversion to a boolean, so any check on it
     * has to compare the text.
     */
    @SerializedName("IsLock")
    @Expose
    private String IsLock;
    @SerializedName("EpisodeNo")
    @Expose
    private String EpisodeNo;
    @SerializedName("SeasonNo")
    @Expose
    private String SeasonNo;
    /**
     * ListIndex, EpisodeNo and SeasonNo may hold numbers but stay Strings, and their getters do no
     * parsing, unlike the score and schedule getters.
     */
    @SerializedName("ListIndex")
    @Expose
    private String ListIndex;
    @SerializedName("SeriesID")
    @Expose
    private String SeriesID;
    @SerializedName("EpisodeID")
    @Expose
    private String EpisodeID;
    @SerializedName("ChannelNo")
    @Expose
    private String ChannelNo;
    @SerializedName("PageUrl")
    @Expose
    private String PageUrl;
    @SerializedName("IsAkamai")
    @Expose
    private String IsAkamai;
    @SerializedName("Business")
    @Expose
    private String Business;
    @SerializedName("Logo")
    @Expose
    private String Logo;
    @SerializedName("CatchupMode")
    @Expose
    private String CatchupMode;

    /**
     * Java serialization of an Items object also writes this object, so ContentAvailability must
     * itself be Serializable or writing throws NotSerializableException. A null value is written
     * without that requirement.
     */
    @SerializedName("ContentAvailability")
    @Expose
    private ContentAvailability ContentAvailability;

    public normelix.tv2u.com.karaoke2u.models.market_place.ContentAvailability getContentAvailability() {
        return ContentAvailability;
    }

    public void setContentAvailability(normelix.tv2u.com.karaoke2u.models.market_place.ContentAvailability contentAvailability) {
        ContentAvailability = contentAvailability;
    }

    public String getEpisodeID() {
        return EpisodeID;
    }

    public void setEpisodeID(String episodeID) {
        EpisodeID = episodeID;
    }

    public String getChannelNo() {
        return ChannelNo;
    }

    public void setChannelNo(String channelNo) {
        ChannelNo = channelNo;
    }

    public String getCatchupMode() {
        return CatchupMode;
    }

    public void setCatchupMode(String catchupMode) {
        CatchupMode = catchupMode;
    }

    public String getIsLock() {
        return IsLock;
    }

    public void setIsLock(String isLock) {
        IsLock = isLock;
    }

    public String getEpisodeNo() {
        return EpisodeNo;
    }

    public void setEpisodeNo(String episodeNo) {
        EpisodeNo = episodeNo;
    }

    public String getSeasonNo() {
        return SeasonNo;
    }

    public void setSeasonNo(String seasonNo) {
        SeasonNo = seasonNo;
    }

    public String getVideoID() {
        return VideoID;
    }

    public void setVideoID(String videoID) {
        VideoID = videoID;
    }

    public String getBackUpStream() {
        return BackUpStream;
    }

    public void setBackUpStream(String backUpStream) {
        BackUpStream = backUpStream;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getListIndex() {
        return ListIndex;
    }

    public void setListIndex(String listIndex) {
        ListIndex = listIndex;
    }

    // Falls back to the asset id when no item id was sent
    public String getItemID() {
        // Only null triggers the fallback; an empty ItemID is returned as is. If both ids are
        // null, the result is null. Example: a reply carrying only AssetID "42" makes both
        // getItemID and getAssetID return "42".
        if (ItemID == null) {
            return AssetID;
        }
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getViews() {
        return Views;
    }

    public void setViews(String views) {
        Views = views;
    }

    @SerializedName("Views")
    @Expose
    private String Views;

    public String getStream() {
        return Stream;
    }

    public void setStream(String stream) {
        Stream = stream;
    }

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public String getMatchID() {
        return MatchID;
    }

    public void setMatchID(String matchID) {
        this.MatchID = matchID;
    }

    public String getChannelID() {
        return ChannelID;
    }

    public void setChannelID(String channelID) {
        this.ChannelID = channelID;
    }

    public String getTeamAID() {
        return TeamAID;
    }

    public void setTeamAID(String teamAID) {
        this.TeamAID = teamAID;
    }

    public String getTeamBID() {
        return TeamBID;
    }

    public void setTeamBID(String teamBID) {
        this.TeamBID = teamBID;
    }

    public String getStadiumID() {
        return StadiumID;
    }

    public void setStadiumID(String stadiumID) {
        this.StadiumID = stadiumID;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        this.GroupID = groupID;
    }

    /**
     * Long.valueOf parses the stored text and the result is unboxed. "1500" gives 1500L, but a
     * null, blank or non-numeric value throws NumberFormatException, because there is no default.
     */
    public long getScheduledTimeInMiliSeconds() {
        return Long.valueOf(ScheduledTimeInMiliSeconds);
    }

    /**
     * The setter takes any String while the getter returns long, so the stored text must parse as
     * a decimal long or the getter throws.
     */
    public void setScheduledTimeInMiliSeconds(String scheduledTimeInMiliSeconds) {
        ScheduledTimeInMiliSeconds = scheduledTimeInMiliSeconds;
    }

    public String getScheduledTime() {
        return ScheduledTime;
    }

    public void setScheduledTime(String scheduledTime) {
        ScheduledTime = scheduledTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMatchType() {
        return MatchType;
    }

    public void setMatchType(String matchType) {
        this.MatchType = matchType;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    /**
     * Parses the stored text on every call: "3" returns 3. A missing score (null) or text such as
     * "-" throws NumberFormatException instead of giving 0.
     */
    public int getTeamAScore() {
        return Integer.parseInt(TeamAScore);
    }

    /**
     * Accepts any text; the value is only checked when getTeamAScore parses it.
     */
    public void setTeamAScore(String teamAScore) {
        TeamAScore = teamAScore;
    }

    /**
     * Same parsing as getTeamAScore, applied to TeamBScore, with the same exception on null or
     * non-numeric text.
     */
    public int getTeamBScore() {
        return Integer.parseInt(TeamBScore);
    }

    public void setTeamBScore(String teamBScore) {
        TeamBScore = teamBScore;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getUpdatedOn() {
        return UpdatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        UpdatedOn = updatedOn;
    }

    public String getKoTeamA() {
        return KoTeamA;
    }

    public void setKoTeamA(String koTeamA) {
        KoTeamA = koTeamA;
    }

    public String getKoTeamB() {
        return KoTeamB;
    }

    public void setKoTeamB(String koTeamB) {
        KoTeamB = koTeamB;
    }

    // Falls back to the item id when no asset id was sent
    public String getAssetID() {
        // Mirror of getItemID. Both getters read the same two fields, so either one returns
        // whichever id is present. Setting one id changes what the other getter returns only while
        // the other field is null.
        if (AssetID == null) {
            return ItemID;
        }
        return AssetID;
    }

    public void setAssetID(String assetID) {
        AssetID = assetID;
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

    public String getPosterImageURL() {
        return PosterImageURL;
    }

    public void setPosterImageURL(String posterImageURL) {
        PosterImageURL = posterImageURL;
    }

    public String getPurchaseType() {
        return PurchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        PurchaseType = purchaseType;
    }

    public String getAssociationType() {
        return AssociationType;
    }

    public void setAssociationType(String associationType) {
        AssociationType = associationType;
    }

    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String scheduleID) {
        this.ScheduleID = scheduleID;
    }

    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        ProfilePicture = profilePicture;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getTeamID() {
        return TeamID;
    }

    public void setTeamID(String teamID) {
        TeamID = teamID;
    }

    public String getSeriesID() {
        return SeriesID;
    }

    public void setSeriesID(String seriesID) {
        SeriesID = seriesID;
    }

    public String getComingSoon() {
        return ComingSoon;
    }

    public void setComingSoon(String comingSoon) {
        ComingSoon = comingSoon;
    }

    @SerializedName("ComingSoon")
    @Expose
    private String ComingSoon;

    public String getJerseyNumber() {
        return JerseyNumber;
    }

    public void setJerseyNumber(String jerseyNumber) {
        JerseyNumber = jerseyNumber;
    }

    @SerializedName("VendorID")
    @Expose
    private String VendorID;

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

    public String getBusiness() {
        return Business;
    }

    public void setBusiness(String business) {
        Business = business;
    }

    public String getPageUrl() {
        return PageUrl;
    }

    public void setPageUrl(String pageUrl) {
        PageUrl = pageUrl;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }
}
