/*
 * Holds one Programs entry with ID, title, description, actors, writers, country, image address
 * and start and end times, all Strings with plain accessors that only read or replace them. It is
 * Serializable so that an Items holding these in its Programs list can go through Java
 * serialization, and Cloneable so Object.clone copies its fields.
 */
package normelix.tv2u.com.karaoke2u.models.live_tab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Programs implements Cloneable,Serializable{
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
     * StartTime and EndTime are Strings here while Items keeps its own as long; moving a value
     * across needs Long.parseLong, which throws NumberFormatException on null or non-numeric text,
     * and Gson turns a JSON number such as 1500 into "1500".
     */
    @SerializedName("StartTime")
    @Expose
    private String StartTime;
    @SerializedName("EndTime")
    @Expose
    private String EndTime;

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

    public String getProgramID() {
        return ProgramID;
    }

    public void setProgramID(String programID) {
        ProgramID = programID;
    }
}
