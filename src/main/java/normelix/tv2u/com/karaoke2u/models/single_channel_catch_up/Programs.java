/*
 * Models one program entry of a catch-up payload, which Gson maps from JSON by the @SerializedName
 * keys. Descriptive fields, both pairs of times and the availability and catch-up flags are
 * Strings. The scheduled, recording, alert and recorded flags are primitive booleans. The two
 * kinds behave differently when the payload leaves them out: a missing String stays null, while a
 * missing boolean stays false. Every field is a String or a boolean, so a Serializable instance
 * can go through Java serialization whole.
 */
package normelix.tv2u.com.karaoke2u.models.single_channel_catch_up;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Cloneable lets Object.clone copy an instance field by field, and since every field is an
 * immutable String or a primitive, such a copy shares nothing mutable with its source.
 */
public class Programs implements Cloneable, Serializable {

    @SerializedName("ProgramID")
    @Expose
    private String ProgramID;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("Actors")
    @Expose
    private String Actors;
    @SerializedName("Directors")
    @Expose
    private String Directors;
    @SerializedName("Categories")
    @Expose
    private String Categories;
    @SerializedName("Writers")
    @Expose
    private String Writers;
    @SerializedName("Country")
    @Expose
    private String Country;
    @SerializedName("ImageURL")
    @Expose
    private String ImageURL;
    /**
     * Local StartTime/EndTime and the GMT pair arrive as separate unparsed Strings, and nothing
     * here converts one pair into the other, so callers must pick which pair to compare.
     */
    @SerializedName("StartTime")
    @Expose
    private String StartTime;
    @SerializedName("EndTime")
    @Expose
    private String EndTime;
    @SerializedName("GMTStartTime")
    @Expose
    private String GMTStartTime;
    @SerializedName("GMTEndTime")
    @Expose
    private String GMTEndTime;
    /**
     * IsAvailable and IsCatchup are Strings, not booleans, so callers must compare the text, and
     * the getters return null when the key is absent.
     */
    @SerializedName("IsAvailable")
    @Expose
    private String IsAvailable;
    @SerializedName("Stream")
    @Expose
    private String Stream;
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("IsCatchup")
    @Expose
    private String IsCatchup;
    /**
     * Primitive booleans default to false. A missing key, or a JSON null (which Gson skips for
     * primitive fields), leaves the flag false, so false cannot be told apart from absent.
     */
    @SerializedName("IsScheduled")
    @Expose
    private boolean IsScheduled;
    @SerializedName("IsRecording")
    @Expose
    private boolean IsRecording;
    @SerializedName("IsAlert")
    @Expose
    private boolean IsAlert;
    @SerializedName("IsRecorded")
    @Expose
    private boolean IsRecorded;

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

    public String getActors() {
        return Actors;
    }

    public void setActors(String actors) {
        Actors = actors;
    }

    public String getWriters() {
        return Writers;
    }

    public void setWriters(String writers) {
        Writers = writers;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public boolean getIsScheduled() {
        return IsScheduled;
    }

    /**
     * Only assigns this object's field, so the change stays local and is lost unless the object
     * itself is kept or serialized.
     */
    public void setIsScheduled(boolean isScheduled) {
        IsScheduled = isScheduled;
    }

    public boolean getIsRecording() {
        return IsRecording;
    }

    public void setIsRecording(boolean isRecording) {
        IsRecording = isRecording;
    }

    public boolean getIsAlert() {
        return IsAlert;
    }

    public void setIsAlert(boolean isAlert) {
        IsAlert = isAlert;
    }

    public boolean getIsRecorded() {
        return IsRecorded;
    }

    public void setIsRecorded(boolean isRecorded) {
        IsRecorded = isRecorded;
    }

    public String getProgramID() {
        return ProgramID;
    }

    public void setProgramID(String programID) {
        ProgramID = programID;
    }

    public String getDirectors() {
        return Directors;
    }

    public void setDirectors(String directors) {
        Directors = directors;
    }

    public String getCategories() {
        return Categories;
    }

    public void setCategories(String categories) {
        Categories = categories;
    }

    public String getGMTStartTime() {
        return GMTStartTime;
    }

    public void setGMTStartTime(String gmtStartTime) {
        GMTStartTime = gmtStartTime;
    }

    public String getGMTEndTime() {
        return GMTEndTime;
    }

    public void setGMTEndTime(String gmtEndTime) {
        GMTEndTime = gmtEndTime;
    }

    public String getIsAvailable() {
        return IsAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        IsAvailable = isAvailable;
    }

    public String getStream() {
        return Stream;
    }

    public void setStream(String stream) {
        Stream = stream;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getIsCatchup() {
        return IsCatchup;
    }

    public void setIsCatchup(String isCatchup) {
        IsCatchup = isCatchup;
    }
}
