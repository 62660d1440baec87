/*
 * Describes the playable media of an asset, as Gson fills it from the Media object of AssetDetail:
 * identifiers, type, paths, durations, screen size, bit rate and an encoding level. Values are
 * stored as received, and all of them except EncodingLevel are strings, so durations and bit rates
 * need parsing before arithmetic. It implements Serializable so an instance can be written with
 * Java object serialization. Every field is a String or an int, and both serialize without further
 * work.
 */
package normelix.tv2u.com.karaoke2u.models.songdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Media implements Serializable {

    @SerializedName("MediaID")
    @Expose
    private String MediaID;
    @SerializedName("Title")
    @Expose
    private String Title;
    /**
     * The played position is also a string; nothing here relates it to DurationSeconds or limits
     * it to the total.
     */
    @SerializedName("PlayedDuration")
    @Expose
    private String PlayedDuration;
    @SerializedName("MediaType")
    @Expose
    private String MediaType;
    @SerializedName("Views")
    @Expose
    private String Views;
    @SerializedName("MediaPath")
    @Expose
    private String MediaPath;
    /**
     * DurationSeconds and DurationTime are independent strings; the class derives neither from the
     * other, so setting one leaves the other as it was.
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
    /**
     * Kept as text. For example, "1200" must go through Integer.parseInt before it can be compared
     * with another rate.
     */
    @SerializedName("BitRate")
    @Expose
    private String BitRate;

    /**
     * Kept separately from MediaPath; no accessor here chooses between the two paths.
     */
    @SerializedName("EncodedMediaPath")
    @Expose
    private String EncodedMediaPath;

    /**
     * Primitive int, so it reads as 0 when the key is absent. Gson accepts a JSON number or
     * numeric string here, and non-numeric text makes parsing throw.
     */
    @SerializedName("EncodingLevel")
    @Expose
    private int EncodingLevel;

    /**
     * 
     * @return
     *     The MediaID
     */
    public String getMediaID() {
        return MediaID;
    }

    /**
     * 
     * @param MediaID
     *     The MediaID
     */
    public void setMediaID(String MediaID) {
        this.MediaID = MediaID;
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
     *     The PlayedDuration
     */
    public String getPlayedDuration() {
        return PlayedDuration;
    }

    /**
     * 
     * @param PlayedDuration
     *     The PlayedDuration
     */
    public void setPlayedDuration(String PlayedDuration) {
        this.PlayedDuration = PlayedDuration;
    }

    /**
     * 
     * @return
     *     The MediaType
     */
    public String getMediaType() {
        return MediaType;
    }

    /**
     * 
     * @param MediaType
     *     The MediaType
     */
    public void setMediaType(String MediaType) {
        this.MediaType = MediaType;
    }

    /**
     * 
     * @return
     *     The Views
     */
    public String getFileType() {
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
     *     The MediaPath
     */
    public String getMediaPath() {
        return MediaPath;
    }

    /**
     * 
     * @param MediaPath
     *     The MediaPath
     */
    public void setMediaPath(String MediaPath) {
        this.MediaPath = MediaPath;
    }

    /**
     * 
     * @return
     *     The DurationSeconds
     */
    public String getDurationSeconds() {
        return DurationSeconds;
    }

    /**
     * 
     * @param DurationSeconds
     *     The DurationSeconds
     */
    public void setDurationSeconds(String DurationSeconds) {
        this.DurationSeconds = DurationSeconds;
    }

    /**
     * 
     * @return
     *     The DurationTime
     */
    public String getDurationTime() {
        return DurationTime;
    }

    /**
     * 
     * @param DurationTime
     *     The DurationTime
     */
    public void setDurationTime(String DurationTime) {
        this.DurationTime = DurationTime;
    }

    /**
     * 
     * @return
     *     The ScreenSize
     */
    public String getScreenSize() {
        return ScreenSize;
    }

    /**
     * 
     * @param ScreenSize
     *     The ScreenSize
     */
    public void setScreenSize(String ScreenSize) {
        this.ScreenSize = ScreenSize;
    }

    /**
     * 
     * @return
     *     The BitRate
     */
    public String getBitRate() {
        return BitRate;
    }

    /**
     * 
     * @param BitRate
     *     The BitRate
     */
    public void setBitRate(String BitRate) {
        this.BitRate = BitRate;
    }

    public String getEncodedMediaPath() {
        return EncodedMediaPath;
    }

    public void setEncodedMediaPath(String encodedMediaPath) {
        EncodedMediaPath = encodedMediaPath;
    }

    /**
     * Returns 0 both for a missing key and for an explicit 0, so the two cases cannot be told
     * apart.
     */
    public int getEncodingLevel() {
        return EncodingLevel;
    }

    public void setEncodedMediaPath(int encodingLevel) {
        this.EncodingLevel = encodingLevel;
    }
}
