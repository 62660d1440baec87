/*
 * Serializable record for one on-demand match item: identifiers, primary and backup stream
 * addresses, team IDs and scores, schedule time, status, title, type, purchase type and image. The
 * fifteen-argument constructor sets most fields, and two are set only by setters. With no Gson
 * annotations, nothing here maps it to JSON keys.
 */
package normelix.tv2u.com.karaoke2u.models.istream;

import java.io.Serializable;

public class VodMatchDetail implements Serializable {

    /**
     * Capitalised unlike the other fields, so its setter assigns without this., because the
     * parameter name differs in case.
     */
    private String PurchaseType;
    private String assetID;
    private String stream;
    private String backupStream;
    private String channelID;
    private String teamAID;
    private String teamBID;
    private String status;
    private String matchId;
    /**
     * Held as a long because a millisecond count passes the int limit of 2,147,483,647 after about
     * 24.8 days.
     */
    private long scheduleMiliSeconds;
    /**
     * Scores are primitive ints and can't be absent, so a caller with no score has to pass some
     * value, such as 0.
     */
    private int teamAScore;
    private int teamBScore;
    /**
     * The constructor does not set it, so it stays null until settTypeId is called;
     * vodPurchaseValues below behaves the same way.
     */
    private String tTypeId;
    private String imageUrl;
    private String title;
    private String type;
    private String vodPurchaseValues;

    /**
     * Most parameters are adjacent Strings, so passing them in the wrong order still compiles. The
     * order is matchId, schedule, the two team IDs, asset, stream, backup stream, status, channel,
     * the two scores, title, type, purchase type, then image URL.
     */
    public VodMatchDetail(String matchId, long scheduleMiliSeconds, String teamAID,
                          String teamBID, String assetID, String stream,String backupStream,
                          String status, String channelID, int teamAScore, int teamBScore,
                          String title, String type, String PurchaseType,String imageUrl) {
        this.matchId = matchId;
        this.scheduleMiliSeconds = scheduleMiliSeconds;
        this.teamAID = teamAID;
        this.teamBID = teamBID;
        this.assetID = assetID;
        this.stream = stream;
        this.backupStream = backupStream;
        this.status = status;
        this.channelID = channelID;
        this.teamAScore = teamAScore;
        this.teamBScore = teamBScore;
        this.title = title;
        this.type = type;
        this.PurchaseType = PurchaseType;
        this.imageUrl = imageUrl;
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

    public String getPurchaseType() {
        return PurchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        PurchaseType = purchaseType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBackupStream() {
        return backupStream;
    }

    public void setBackupStream(String backupStream) {
        this.backupStream = backupStream;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAssetID() {
        return assetID;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * getItemID and setItemID read and write the same assetID field as getAssetID and setAssetID,
     * so either pair changes what the other sees.
     */
    public String getItemID() {
        return assetID;
    }

    public void setItemID(String assetID) {
        this.assetID = assetID;
    }

    public void setAssetID(String assetID) {
        this.assetID = assetID;
    }

    public long getScheduleMiliSeconds() {
        return scheduleMiliSeconds;
    }

    public void setScheduleMiliSeconds(long scheduleMiliSeconds) {
        this.scheduleMiliSeconds = scheduleMiliSeconds;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getTeamAID() {
        return teamAID;
    }

    public void setTeamAID(String teamAID) {
        this.teamAID = teamAID;
    }

    public String getTeamBID() {
        return teamBID;
    }

    public void setTeamBID(String teamBID) {
        this.teamBID = teamBID;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public int getTeamAScore() {
        return teamAScore;
    }

    public void setTeamAScore(int teamAScore) {
        this.teamAScore = teamAScore;
    }

    public int getTeamBScore() {
        return teamBScore;
    }

    public void setTeamBScore(int teamBScore) {
        this.teamBScore = teamBScore;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
