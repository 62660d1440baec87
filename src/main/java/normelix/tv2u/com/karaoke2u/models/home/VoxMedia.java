/*
 * Holds one media entry that Gson maps to and from JSON, with five string fields and a getter and
 * setter for each. It is Serializable, so Java serialization can carry the whole object, since
 * every field is a String.
 */
package normelix.tv2u.com.karaoke2u.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoxMedia implements Serializable
{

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

    public String getMediaID() {
        return MediaID;
    }

    public void setMediaID(String mediaID) {
        MediaID = mediaID;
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

    public String getMediaPath() {
        return MediaPath;
    }

    public void setMediaPath(String mediaPath) {
        MediaPath = mediaPath;
    }

}
