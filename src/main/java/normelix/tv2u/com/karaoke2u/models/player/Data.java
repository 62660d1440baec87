/*
 * Holds three session identifiers from a player response. Each is read as a string from the
 * capitalised key in its annotation, so a numeric id such as 42 arrives as the text "42".
 */
package normelix.tv2u.com.karaoke2u.models.player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Gson sets these private fields by reflection, so their capitalised names do not have to
     * match the getter names for parsing to work.
     */
    @SerializedName("SessionID")
    @Expose
    private String SessionID;

    @SerializedName("RecordingSessionID")
    @Expose
    private String RecordingSessionID;

    @SerializedName("RecordingPlaySessionID")
    @Expose
    private String RecordingPlaySessionID;

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }

    public String getRecordingSessionID() {
        return RecordingSessionID;
    }

    public void setRecordingSessionID(String recordingSessionID) {
        RecordingSessionID = recordingSessionID;
    }

    public String getRecordingPlaySessionID() {
        return RecordingPlaySessionID;
    }

    public void setRecordingPlaySessionID(String recordingPlaySessionID) {
        RecordingPlaySessionID = recordingPlaySessionID;
    }
}
