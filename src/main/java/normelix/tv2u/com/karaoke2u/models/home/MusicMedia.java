package normelix.tv2u.com.karaoke2u.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Media file descriptor for an asset. It is Serializable because Asset is.
 */
public class MusicMedia implements Serializable {

    @SerializedName("MediaID")
    @Expose
    private String MediaID;
    @SerializedName("RecordingType")
    @Expose
    private String RecordingType;
    @SerializedName("MediaType")
    @Expose
    private String MediaType;
    @SerializedName("FileType")
    @Expose
    private String FileType;
    @SerializedName("MediaPath")
    @Expose
    private String MediaPath;
    /**
     * The encoded and plain paths are separate keys, stored independently.
     */
    @SerializedName("EncodedMediaPath")
    @Expose
    private String EncodedMediaPath;
    /**
     * A primitive int, so a missing "EncodingLevel" reads as 0.
     */
    @SerializedName("EncodingLevel")
    @Expose
    private int EncodingLevel;

    /**
     * @return The MediaID
     */
    public String getMediaID() {
        return MediaID;
    }

    /**
     * @param MediaID The MediaID
     */
    public void setMediaID(String MediaID) {
        this.MediaID = MediaID;
    }

    /**
     * @return The RecordingType
     */
    public String getRecordingType() {
        return RecordingType;
    }

    /**
     * @param RecordingType The RecordingType
     */
    public void setRecordingType(String RecordingType) {
        this.RecordingType = RecordingType;
    }

    /**
     * @return The MediaType
     */
    public String getMediaType() {
        return MediaType;
    }

    /**
     * @param MediaType The MediaType
     */
    public void setMediaType(String MediaType) {
        this.MediaType = MediaType;
    }

    /**
     * @return The FileType
     */
    public String getFileType() {
        return FileType;
    }

    /**
     * @param FileType The FileType
     */
    public void setFileType(String FileType) {
        this.FileType = FileType;
    }

    /**
     * @return The MediaPath
     */
    public String getMediaPath() {
        return MediaPath;
    }

    /**
     * @param MediaPath The MediaPath
     */
    public void setMediaPath(String MediaPath) {
        this.MediaPath = MediaPath;
    }


    /**
     * @return The EncodedMediaPath
     */
    public String getEncodedMediaPath() {
        return EncodedMediaPath;
    }

    /**
     * @param EncodedMediaPath The EncodedMediaPath
     */
    public void setEncodedMediaPath(String EncodedMediaPath) {
        this.EncodedMediaPath = EncodedMediaPath;
    }

    /**
     * @return The EncodingLevel
     */
    public int getEncodingLevel() {
        return EncodingLevel;
    }

    /**
     * @param EncodedMediaPath The EncodingLevel
     */
    public void setEncodedMediaPath(int EncodedMediaPath) {
        this.EncodingLevel = EncodedMediaPath;
    }

}
