/*
 * Describes one schedule entry that Gson fills from JSON or the constructor builds by hand, and it
 * is Serializable for Java serialization. Start and end times are stored as strings and parsed on
 * every call to isCurrent and isFuture, which compare them with System.currentTimeMillis(), so
 * they are read as epoch milliseconds. The boolean flags, categories and margin offset come only
 * from JSON or setters.
 */
package normelix.tv2u.com.karaoke2u.models.epg_program;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Programs implements Serializable {

    @SerializedName("ProgramID")
    @Expose
    private String programID;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("Actors")
    @Expose
    private String actors;
    @SerializedName("Writers")
    @Expose
    private String writers;
    @SerializedName("Categories")
    @Expose
    private String categories;
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;
    /**
     * Kept as a decimal string; isCurrent and isFuture parse it with Long.parseLong, which throws
     * NumberFormatException on null, empty or non-numeric text.
     */
    @SerializedName("StartTime")
    @Expose
    private String startTime;
    /**
     * Exclusive bound: a program ending at 5000 is no longer current at time 5000.
     */
    @SerializedName("EndTime")
    @Expose
    private String endTime;
    @SerializedName("IsScheduled")
    @Expose
    private boolean isScheduled;
    @SerializedName("IsRecording")
    @Expose
    private boolean isRecording;
    @SerializedName("IsAlert")
    @Expose
    private boolean isAlert;
    @SerializedName("IsRecorded")
    @Expose
    private boolean isRecorded;
    @SerializedName("IsAdded")
    @Expose
    private boolean isAdded;
    /**
     * Plain int with no logic here; it is 0 when the JSON omits it or the constructor is used.
     */
    @SerializedName("MarginOffSet")
    @Expose
    private int marginOffSet;

    /**
     * Sets the text fields and times only; categories stays null and every boolean flag false, so
     * a hand-built program reads as not scheduled, recording, alerted, recorded or added until
     * setters run.
     */
    public Programs(String programID, String title, String description, String actors, String writers, String imageURL, String startTime, String endTime) {
        this.programID = programID;
        this.title = title;
        this.description = description;
        this.actors = actors;
        this.writers = writers;
        this.imageURL = imageURL;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Reads the clock on each call, so two calls a moment apart may disagree near a boundary.
     */
    public boolean isCurrent() {
        return isCurrent(System.currentTimeMillis());
    }

    /**
     * Half-open interval check: with startTime "1000" and endTime "2000", times 1000 and 1999 give
     * true, 2000 gives false. An end at or before the start makes every time false.
     */
    public boolean isCurrent(long time) {
        return Long.parseLong(startTime) <= time && time < Long.parseLong(endTime);
    }

    /**
     * True only when the start is strictly later than now; a running or finished program gives
     * false, and endTime is not read.
     */
    public boolean isFuture() {
        return Long.parseLong(startTime) > System.currentTimeMillis();
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getWriters() {
        return writers;
    }

    public void setWriters(String writers) {
        this.writers = writers;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean getIsScheduled() {
        return isScheduled;
    }

    public void setIsScheduled(boolean isScheduled) {
        this.isScheduled = isScheduled;
    }

    public boolean getIsRecording() {
        return isRecording;
    }

    public void setIsRecording(boolean isRecording) {
        this.isRecording = isRecording;
    }

    public boolean getIsAlert() {
        return isAlert;
    }

    public void setIsAlert(boolean isAlert) {
        this.isAlert = isAlert;
    }

    public boolean getIsRecorded() {
        return isRecorded;
    }

    public void setIsRecorded(boolean isRecorded) {
        this.isRecorded = isRecorded;
    }

    public boolean getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }

    public int getMarginOffSet() {
        return marginOffSet;
    }

    public void setMarginOffSet(int marginOffSet) {
        this.marginOffSet = marginOffSet;
    }
}
