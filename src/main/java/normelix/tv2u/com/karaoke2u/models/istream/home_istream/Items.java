/*
 * Gson maps one entry of a home-screen section onto this flat record, whose fields cover fixtures
 * (teams, flags, scores, stadium, schedule), league-table rows (played, won, lost, goals, points),
 * player profiles (name, role, jersey, team) and purchasable media (price, purchase and
 * association type, validity, images, streams). Each JSON key is kept as the raw string it arrives
 * as, and most getters return that field unchanged. The exceptions are these: the two score
 * getters and the scheduled-time getter parse to numbers and give 0 when the value is missing;
 * getPurchaseType turns null into an empty string; and the ItemID/AssetID getters fall back on
 * each other.
 */
package normelix.tv2u.com.karaoke2u.models.istream.home_istream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, so the whole object can go through Java serialization as it stands.
 * Gson builds instances through the implicit no-argument constructor and fills the fields by
 * reflection.
 */
public class Items implements Serializable {

    @SerializedName("HomeGround")
    @Expose
    private String HomeGround;
    /**
     * The key is PlayingState while the field starts lower-case; the annotation, not the field
     * name, decides the mapping.
     */
    @SerializedName("PlayingState")
    @Expose
    private String playingState;
    /**
     * Filled from the short table key PLD, and its accessors are getpLD/setpLD. The other table
     * columns (W, L, D, GF, GA, GD, Pts) follow the same pattern: the accessors are named after
     * the key, not the field.
     */
    @SerializedName("PLD")
    @Expose
    private String played;
    @SerializedName("W")
    @Expose
    private String wins;
    @SerializedName("L")
    @Expose
    private String losses;
    /**
     * These three fields carry no annotations. Under excludeFieldsWithoutExposeAnnotation Gson
     * skips them both when reading and writing. Otherwise Gson reads and writes them under the
     * keys itemPurchaseTypes, vodPurchaseValues and tTypeId.
     */
    private String itemPurchaseTypes;
    private String vodPurchaseValues;
    private String tTypeId;
    @SerializedName("D")
    @Expose
    private String draws;
    @SerializedName("GF")
    @Expose
    private String goalsFor;
    @SerializedName("GA")
    @Expose
    private String goalsAgainst;
    @SerializedName("Views")
    @Expose
    private String Views;
    @SerializedName("Stream")
    @Expose
    private String Stream;
    @SerializedName("ID")
    @Expose
    private String ID;

    /**
     * Goal difference stays a string like the other table figures, so a value such as "-2" has to
     * be parsed by the caller before any arithmetic or numeric sorting.
     */
    @SerializedName("GD")
    @Expose
    private String goalDifference;
    @SerializedName("Pts")
    @Expose
    private String points;
    @SerializedName("SeasonID")
    @Expose
    private String SeasonID;
    @SerializedName("TeamAFlag")
    @Expose
    private String TeamAFlag;
    @SerializedName("TeamBFlag")
    @Expose
    private String TeamBFlag;
    @SerializedName("StadiumName")
    @Expose
    private String StadiumName;
    @SerializedName("StadiumCityName")
    @Expose
    private String StadiumCityName;
    @SerializedName("GroupID")
    @Expose
    private String GroupID;
    @SerializedName("GroupName")
    @Expose
    private String GroupName;
    @SerializedName("TeamBID")
    @Expose
    private String TeamBID;
    @SerializedName("MatchDay")
    @Expose
    private String MatchDay;
    @SerializedName("TeamAID")
    @Expose
    private String TeamAID;
    @SerializedName("StadiumID")
    @Expose
    private String StadiumID;
    @SerializedName("ChannelID")
    @Expose
    private String ChannelID;
    @SerializedName("MatchID")
    @Expose
    private String MatchID;
    @SerializedName("MatchType")
    @Expose
    private String MatchType;
    @SerializedName("VideoID")
    @Expose
    private String VideoID;
    @SerializedName("BackUpStream")
    @Expose
    private String BackUpStream;
    /**
     * Kept exactly as sent. The numeric schedule comes from the separate
     * ScheduledTimeInMiliSeconds key, and nothing in this class keeps the two values in step.
     */
    @SerializedName("ScheduledTime")
    @Expose
    private String ScheduledTime;
    @SerializedName("ListIndex")
    @Expose
    private String ListIndex;
    @SerializedName("MediaDuration")
    @Expose
    private String MediaDuration;
    @SerializedName("TotalGoals")
    @Expose
    private String TotalGoals;
    @SerializedName("PlayerStatus")
    @Expose
    private String PlayerStatus;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("ProfilePicture")
    @Expose
    private String ProfilePicture;
    @SerializedName("PosterImageURL")
    @Expose
    private String PosterImageURL;
    @SerializedName("Image")
    @Expose
    private String Image;

    @SerializedName("TeamID")
    @Expose
    private String TeamID;
    @SerializedName("TeamName")
    @Expose
    private String TeamName;
    @SerializedName("JerseyNumber")
    @Expose
    private String JerseyNumber;
    @SerializedName("KoTeamA")
    @Expose
    private String KoTeamA;
    @SerializedName("KoTeamB")
    @Expose
    private String KoTeamB;
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Role")
    @Expose
    private String Role;
    @SerializedName("Flag")
    @Expose
    private String Flag;
    @SerializedName("Price")
    @Expose
    private String Price;

    /**
     * Price is returned as the raw string, with no currency or number parsing.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setImage(String image) {
    }

    public String getHomeGround() {
        return HomeGround;
    }

    public void setHomeGround(String homeGround) {
        HomeGround = homeGround;
    }
    public String getPlayingState() {
        return playingState;
    }

    public void setPlayingState(String playingState) {
        this.playingState = playingState;
    }

    public String getItemPurchaseTypes() {
        return itemPurchaseTypes;
    }

    public void setItemPurchaseTypes(String itemPurchaseTypes) {
        this.itemPurchaseTypes = itemPurchaseTypes;
    }

    public String gettTypeId() {
        return tTypeId;
    }

    public void settTypeId(String tTypeId) {
        this.tTypeId = tTypeId;
    }

    public String getVodPurchaseValues() {
        return vodPurchaseValues;
    }

    public void setVodPurchaseValues(String vodPurchaseValues) {
        this.vodPurchaseValues = vodPurchaseValues;
    }


    public String getpLD() {
        return played;
    }

    public void setpLD(String played) {
        this.played = played;
    }

    public String getW() {
        return wins;
    }

    /**
     * ValidityDuration is declared further down the class. Java lets methods use fields declared
     * later, and the same happens here with CountryCode, TeamA, Type, ItemID and several others.
     */
    public String getValidityDuration() {
        return ValidityDuration;
    }

    public void setValidityDuration(String validityDuration) {
        ValidityDuration = validityDuration;
    }

    public void setW(String wins) {
        this.wins = wins;
    }


    public String getL() {
        return losses;
    }

    public void setL(String losses) {
        this.losses = losses;
    }

    public String getD() {
        return draws;
    }

    public void setD(String draws) {
        this.draws = draws;
    }

    public String getgF() {
        return goalsFor;
    }

    public void setgF(String goalsFor) {
        this.goalsFor = goalsFor;
    }

    public String getgA() {
        return goalsAgainst;
    }

    public void setgA(String goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

    public String getgD() {
        return goalDifference;
    }

    public void setgD(String goalDifference) {
        this.goalDifference = goalDifference;
    }

    public String getPts() {
        return points;
    }

    public void setPts(String points) {
        this.points = points;
    }


    public String getMediaDuration() {
        return MediaDuration;
    }

    public void setMediaDuration(String mediaDuration) {
        MediaDuration = mediaDuration;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getTeamID() {
        return TeamID;
    }

    public void setTeamID(String teamID) {
        TeamID = teamID;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getJerseyNumber() {
        return JerseyNumber;
    }

    public void setJerseyNumber(String jerseyNumber) {
        JerseyNumber = jerseyNumber;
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

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    /**
     * Title and CountryCode sit among the methods rather than with the other fields. Their
     * position has no effect on Gson mapping or on serialization.
     */
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("CountryCode")
    @Expose
    private String CountryCode;

    public String getPlayerStatus() {
        return PlayerStatus;
    }

    public void setPlayerStatus(String playerStatus) {
        PlayerStatus = playerStatus;
    }

    public String getTotalGoals() {
        return TotalGoals;
    }

    public void setTotalGoals(String totalGoals) {
        TotalGoals = totalGoals;
    }

    public String getSeasonID() {
        return SeasonID;
    }

    public void setSeasonID(String seasonID) {
        SeasonID = seasonID;
    }

    /**
     * TeamA, TeamAID and TeamAFlag come from three independent keys and are set separately;
     * nothing in this class ties them together.
     */
    public String getTeamA() {
        return TeamA;
    }

    public void setTeamA(String teamA) {
        TeamA = teamA;
    }

    public String getTeamAFlag() {
        return TeamAFlag;
    }

    public void setTeamAFlag(String teamAFlag) {
        TeamAFlag = teamAFlag;
    }

    public String getTeamBFlag() {
        return TeamBFlag;
    }

    public void setTeamBFlag(String teamBFlag) {
        TeamBFlag = teamBFlag;
    }

    public String getStadiumName() {
        return StadiumName;
    }

    public void setStadiumName(String stadiumName) {
        StadiumName = stadiumName;
    }

    public String getStadiumCityName() {
        return StadiumCityName;
    }

    public void setStadiumCityName(String stadiumCityName) {
        StadiumCityName = stadiumCityName;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    @SerializedName("TeamA")
    @Expose
    private String TeamA;

    @SerializedName("TeamB")
    @Expose
    private String TeamB;
    public String getTeamB() {
        return TeamB;
    }

    public void setTeamB(String teamB) {
        TeamB = teamB;
    }

    public String getMatchDay() {
        return MatchDay;
    }

    public void setMatchDay(String matchDay) {
        MatchDay = matchDay;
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
        Type = type;
    }

    @SerializedName("Type")
    @Expose
    private String Type;


    public String getListIndex() {
        return ListIndex;
    }

    public void setListIndex(String listIndex) {
        ListIndex = listIndex;
    }
    public String getItemID() {

        // Prefers ItemID and falls back to AssetID, so an entry carrying only AssetID still yields
        // an id. For example, with ItemID null and AssetID "42" this returns "42", and with both
        // null it returns null. getAssetID(boolean) applies the same fallback in the other
        // direction.
        return ItemID == null ? AssetID : ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }
    /**
     * ItemID and AssetID are separate keys. setItemID and setAssetID each write only their own
     * field, while the fallback getters read both.
     */
    @SerializedName("ItemID")
    @Expose
    private String ItemID;
    @SerializedName("AssetID")
    @Expose
    private String AssetID;




    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;

    public String getViews() {
        return Views;
    }

    public void setViews(String views) {
        Views = views;
    }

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
        ID = id;
    }

    public String getMatchID() {
        return MatchID;
    }

    public void setMatchID(String matchID) {
        MatchID = matchID;
    }

    public String getChannelID() {
        return ChannelID;
    }

    public void setChannelID(String channelID) {
        ChannelID = channelID;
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

    public String getStadiumID() {
        return StadiumID;
    }

    public void setStadiumID(String stadiumID) {
        StadiumID = stadiumID;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public long getScheduledTimeInMiliSeconds() {
        // Long.valueOf parses the raw string, so "1500" gives 1500L and a missing key gives 0.
        // Text that is not a plain decimal long, including text with surrounding spaces or a
        // fraction, throws NumberFormatException from this getter and is not caught here.
        return ScheduledTimeInMiliSeconds!=null? Long.valueOf(ScheduledTimeInMiliSeconds) :0 ;
    }

    /**
     * Stores the string form, so the value is only checked when the getter later parses it.
     */
    public void setScheduledTimeInMiliSeconds(String scheduledTimeInMiliSeconds) {
        ScheduledTimeInMiliSeconds = scheduledTimeInMiliSeconds;
    }

    @SerializedName("ScheduledTimeInMiliSeconds")
    @Expose
    private String ScheduledTimeInMiliSeconds;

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
        MatchType = matchType;
    }
    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
    @SerializedName("Result")
    @Expose
    private String Result;

    public int getTeamAScore() {
        // Integer.parseInt turns "3" into 3. A null score reads as 0, which cannot be told apart
        // from a real score of 0. Non-numeric text, or a number outside the int range, throws
        // NumberFormatException.
        return TeamAScore!=null? Integer.parseInt(TeamAScore):0;
    }

    public void setTeamAScore(String teamAScore) {
        TeamAScore = teamAScore;
    }





    public int getTeamBScore() {
        // Same parsing as getTeamAScore: null gives 0 and unparsable text throws.
        return TeamBScore!=null? Integer.parseInt(TeamBScore):0;
    }

    public void setTeamBScore(String teamBScore) {
        TeamBScore = teamBScore;
    }


    @SerializedName("TeamAScore")
    @Expose
    private String TeamAScore;
    @SerializedName("TeamBScore")
    @Expose
    private String TeamBScore;

    /**
     * CreatedOn and UpdatedOn pass through as strings; any date parsing is left to the caller.
     */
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

    @SerializedName("CreatedOn")
    @Expose
    private String CreatedOn;
    @SerializedName("UpdatedOn")
    @Expose
    private String UpdatedOn;
// Falls back to ItemID when no AssetID is set; the flag itself is not used.
public String getAssetID(boolean isLive){
    return AssetID==null? ItemID :AssetID;
}
    /**
     * Returns AssetID as stored, without the ItemID fallback used by the overload above and by
     * getItemID.
     */
    public String getAssetID() {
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
        // When the field is null, this assigns "" to it before returning, so calling the getter
        // changes the object. Later calls then see an empty string instead of null, and so does
        // Gson serialization, which by default skips only null fields.
        return PurchaseType==null?PurchaseType="":PurchaseType;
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
        ScheduleID = scheduleID;
    }

    @SerializedName("AssociationType")
    @Expose
    private String AssociationType;
    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;

    @SerializedName("ScheduleID")
    @Expose
    private String ScheduleID;
    @SerializedName("ValidityDuration")
    @Expose
    private String ValidityDuration;

    public String getDisplayOnHome() {
        return DisplayOnHome;
    }

    public void setDisplayOnHome(String displayOnHome) {
        DisplayOnHome = displayOnHome;
    }

    /**
     * Annotation order makes no difference; the field maps from DisplayOnHome like any other and
     * stays a string.
     */
    @Expose
    @SerializedName("DisplayOnHome")
    private String DisplayOnHome;
    public String getImage() {
        return Image;
    }

}
