/*
 * Describes one playable media file as Gson reads it from a nested JSON object: identity, type,
 * size, storage paths, stream kind, duration, screen size and bit rate. Each property is a String
 * bound to an exact key, with getters and setters that store and return values unchanged. Gson's
 * string adapter also accepts JSON numbers and booleans for these fields, turning them into text,
 * so callers parse numeric values themselves.
 */
package normelix.tv2u.com.karaoke2u.models.search_songs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MusicMedia {

    @SerializedName("MediaID")
    @Expose
    private String MediaID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("RecordingType")
    @Expose
    private String RecordingType;
    @SerializedName("MediaType")
    @Expose
    private String MediaType;
    @SerializedName("FileType")
    @Expose
    private String FileType;
    @SerializedName("FileSize")
    @Expose
    private String FileSize;
    @SerializedName("MediaPath")
    @Expose
    private String MediaPath;
    /**
     * Both this path and the isCDN flag below arrive from the response. The class does not choose
     * between MediaPath and CDNPath; that choice is left to its callers.
     */
    @SerializedName("CDNPath")
    @Expose
    private String CDNPath;
    /**
     * The flag is a String, not a Boolean, so any test of it must compare text with equals rather
     * than unbox it.
     */
    @SerializedName("isCDN")
    @Expose
    private String isCDN;
    @SerializedName("StreamType")
    @Expose
    private String StreamType;
    /**
     * Kept as text, so a caller that needs a number parses it. For example,
     * Integer.parseInt("215") gives 215, while a null or non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    @SerializedName("DurationSeconds")
    @Expose
    private String DurationSeconds;
    @SerializedName("DurationTime")
    @Expose
    private String DurationTime;
    @SerializedName("ScreenSize")
    @Expose
    private String ScreenSize;
    @SerializedName("BitRate")
    @Expose
    private String BitRate;

    public String getMediaID() {
        return MediaID;
    }

    public void setMediaID(String mediaID) {
        MediaID = mediaID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getRecordingType() {
        return RecordingType;
    }

    public void setRecordingType(String recordingType) {
        RecordingType = recordingType;
    }

    public String getMediaType() {
        return MediaType;
    }

    public void setMediaType(String mediaType) {
        MediaType = mediaType;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public String getFileSize() {
        return FileSize;
    }

    public void setFileSize(String fileSize) {
        FileSize = fileSize;
    }

    public String getMediaPath() {
        return MediaPath;
    }

    public void setMediaPath(String mediaPath) {
        MediaPath = mediaPath;
    }

    public String getCDNPath() {
        return CDNPath;
    }

    public void setCDNPath(String cDNPath) {
        CDNPath = cDNPath;
    }

    public String getIsCDN() {
        return isCDN;
    }

    public void setIsCDN(String isCDN) {
        this.isCDN = isCDN;
    }

    public String getStreamType() {
        return StreamType;
    }

    public void setStreamType(String streamType) {
        StreamType = streamType;
    }

    public String getDurationSeconds() {
        return DurationSeconds;
    }

    public void setDurationSeconds(String durationSeconds) {
        DurationSeconds = durationSeconds;
    }

    public String getDurationTime() {
        return DurationTime;
    }

    public void setDurationTime(String durationTime) {
        DurationTime = durationTime;
    }

    public String getScreenSize() {
        return ScreenSize;
    }

    public void setScreenSize(String screenSize) {
        ScreenSize = screenSize;
    }

    public String getBitRate() {
        return BitRate;
    }

    public void setBitRate(String bitRate) {
        BitRate = bitRate;
    }
}
