/*
 * Holds one program entry that Gson parses from JSON, mapping the capitalized keys ProgramID,
 * Title and ProgramStream onto plain string fields with getters and setters.
 */
package normelix.tv2u.com.karaoke2u.models.play_recoding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("ProgramID")
    @Expose
    private String programID;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * Kept as the raw string from the response; nothing here checks or parses it, and it stays
     * null when the key is absent.
     */
    @SerializedName("ProgramStream")
    @Expose
    private String programStream;

    public String getProgramID() {
        return programID;
    }

    public void setProgramID(String programID) {
        this.programID = programID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProgramStream() {
        return programStream;
    }

    public void setProgramStream(String programStream) {
        this.programStream = programStream;
    }
}
