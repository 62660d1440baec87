/*
 * Holds one content entry inside a market place section, filled by Gson from the Items array of
 * Sections. Every value is kept as the string that was sent, including IDs, counts, scores, flags
 * and times, apart from the nested ContentAvailability object. Any numeric or boolean use
 * therefore needs parsing by the caller. Keys absent from a given entry leave their fields null.
 */
package normelix.tv2u.com.karaoke2u.models.market_place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike Vendors and Categories, this class does not implement Serializable, so passing an Items
 * through Java serialization throws NotSerializableException.
 */
public class Items {
    /**
     * ID and ItemID are read from separate keys and are never tied together here; each has to be
     * read through its own getter.
     */
    @SerializedName("ID")
    @Expose
    private String ID;
    @SerializedName("ItemID")
    @Expose
    private String ItemID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Description")
    @Expose
    private String Description;
    /**
     * PosterImageURL and ImageURL are distinct keys; either may be null independently of the
     * other.
     */
    @SerializedName("PosterImageURL")
    @Expose
    private String PosterImageURL;
    @SerializedName("ReleaseDate")
    @Expose
    private String ReleaseDate;
    /**
     * Rating and TVRating come from different keys and are kept apart, both as raw strings.
     */
    @SerializedName("Rating")
    @Expose
    private String Rating;
    @SerializedName("ValidityDuration")
    @Expose
    private String ValidityDuration;
    @SerializedName("AssociationType")
    @Expose
    private String AssociationType;
    @SerializedName("TVRating")
    @Expose
    private String TVRating;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    @SerializedName("GenreID")
    @Expose
    private String GenreID;
    @SerializedName("Business")
    @Expose
    private String Business;
    @SerializedName("CustomTheme")
    @Expose
    private String CustomTheme;
    /**
     * Parsed into a ContentAvailability instance; it is null when the entry has no such key, so
     * check it before reading its fields.
     */
    @SerializedName("ContentAvailability")
    @Expose
    private ContentAvailability ContentAvailability;
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("Views")
    @Expose
    private String Views;
    /**
     * Isfeatured, IsAkamai and IsLock hold flag values as plain strings. The key Isfeatured has a
     * lowercase f and must keep that spelling, because Gson matches names case-sensitively.
     */
    @SerializedName("Isfeatured")
    @Expose
    private String Isfeatured;
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;
    @SerializedName("IsAkamai")
    @Expose
    private String IsAkamai;
    @SerializedName("ChannelType")
    @Expose
    private String ChannelType;
    /**
     * ChannelNo arrives as text, so a value such as "007" keeps its leading zeros, and equality
     * checks must use exactly the spelling that was sent.
     */
    @SerializedName("ChannelNo")
    @Expose
    private String ChannelNo;
    @SerializedName("BackUpStream")
    @Expose
    private String BackUpStream;
    @SerializedName("IsLock")
    @Expose
    private String IsLock;
    /**
     * VendorID is a raw string; matching it against Vendors.getID() needs equals rather than ==.
     */
    @SerializedName("VendorID")
    @Expose
    private String VendorID;
    /**
     * The schedule time is a string. Turning it into a number needs Long.parseLong, because
     * millisecond values such as 1500000000000 exceed the int maximum of 2147483647. A null or
     * non-numeric value makes parseLong throw NumberFormatException.
     */
    @SerializedName("ScheduledTimeInMiliSeconds")
    @Expose
    private String ScheduledTimeInMiliSeconds;
    /**
     * Team scores and team IDs are strings too, and comparing scores as text puts "10" before "9",
     * so parse them before ranking or comparing.
     */
    @SerializedName("TeamBScore")
    @Expose
    private String TeamBScore;
    @SerializedName("TeamAScore")
    @Expose
    private String TeamAScore;
    @SerializedName("TeamAID")
    @Expose
    private String TeamAID;
    @SerializedName("TeamBID")
    @Expose
    private String TeamBID;
    /**
     * Stream and BackUpStream are separate keys, and nothing here falls back from one to the
     * other; any fallback has to be chosen by the reader.
     */
    @SerializedName("Stream")
    @Expose
    private String Stream;
    @SerializedName("MatchID")
    @Expose
    private String MatchID;
    @SerializedName("EpisodeID")
    @Expose
    private String EpisodeID;
    @SerializedName("Logo")
    @Expose
    private String Logo;
    @SerializedName("PageUrl")
    @Expose
    private String PageUrl;

    public String getEpisodeID() {
        return EpisodeID;
    }

    /**
     * Setters like this one take a lowercase parameter and assign the capitalised field without
     * this. Renaming the parameter to the field's exact name would turn the line into a
     * self-assignment that silently drops the value.
     */
    public void setEpisodeID(String episodeID) {
        EpisodeID = episodeID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getPageUrl() {
        return PageUrl;
    }

    public void setPageUrl(String pageUrl) {
        PageUrl = pageUrl;
    }

    public String getBusiness() {
        return Business;
    }

    public void setBusiness(String business) {
        Business = business;
    }

    public String getCustomTheme() {
        return CustomTheme;
    }

    public void setCustomTheme(String customTheme) {
        CustomTheme = customTheme;
    }

    public ContentAvailability getContentAvailability() {
        return ContentAvailability;
    }

    public void setContentAvailability(ContentAvailability contentAvailability) {
        ContentAvailability = contentAvailability;
    }

    public String getIsfeatured() {
        return Isfeatured;
    }

    public void setIsfeatured(String isfeatured) {
        Isfeatured = isfeatured;
    }

    public String getPurchaseType() {
        return PurchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        PurchaseType = purchaseType;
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

    public String getChannelNo() {
        return ChannelNo;
    }

    public void setChannelNo(String channelNo) {
        ChannelNo = channelNo;
    }

    public String getBackUpStream() {
        return BackUpStream;
    }

    public void setBackUpStream(String backUpStream) {
        BackUpStream = backUpStream;
    }

    public String getIsLock() {
        return IsLock;
    }

    public void setIsLock(String isLock) {
        IsLock = isLock;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        VendorID = vendorID;
    }

    public String getScheduledTimeInMiliSeconds() {
        return ScheduledTimeInMiliSeconds;
    }

    public void setScheduledTimeInMiliSeconds(String scheduledTimeInMiliSeconds) {
        ScheduledTimeInMiliSeconds = scheduledTimeInMiliSeconds;
    }

    public String getTeamBScore() {
        return TeamBScore;
    }

    public void setTeamBScore(String teamBScore) {
        TeamBScore = teamBScore;
    }

    public String getTeamAScore() {
        return TeamAScore;
    }

    public void setTeamAScore(String teamAScore) {
        TeamAScore = teamAScore;
    }

    public String getTeamAID() {
        return TeamAID;
    }

    public void setTeamAID(String teamAID) {
        TeamAID = teamAID;
    }

    public String getTeamBID() {
        return TeamBID;
    }

    public void setTeamBID(String teamBID) {
        TeamBID = teamBID;
    }

    public String getStream() {
        return Stream;
    }

    public void setStream(String stream) {
        Stream = stream;
    }

    public String getMatchID() {
        return MatchID;
    }

    public void setMatchID(String matchID) {
        MatchID = matchID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getViews() {
        return Views;
    }

    public void setViews(String views) {
        Views = views;
    }

    public String getImageURL() {
        return ImageURL;
    }

    /**
     * Where a parameter has the same name as its field, this. is needed to reach the field, which
     * the parameter would otherwise hide.
     */
    public void setImageURL(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String ItemID) {
        this.ItemID = ItemID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getPosterImageURL() {
        return PosterImageURL;
    }

    public void setPosterImageURL(String PosterImageURL) {
        this.PosterImageURL = PosterImageURL;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String ReleaseDate) {
        this.ReleaseDate = ReleaseDate;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String Rating) {
        this.Rating = Rating;
    }

    public String getValidityDuration() {
        return ValidityDuration;
    }

    public void setValidityDuration(String ValidityDuration) {
        this.ValidityDuration = ValidityDuration;
    }

    public String getAssociationType() {
        return AssociationType;
    }

    public void setAssociationType(String AssociationType) {
        this.AssociationType = AssociationType;
    }

    public String getTVRating() {
        return TVRating;
    }

    public void setTVRating(String TVRating) {
        this.TVRating = TVRating;
    }

    public String getGenreID() {
        return GenreID;
    }

    public void setGenreID(String GenreID) {
        this.GenreID = GenreID;
    }

}
