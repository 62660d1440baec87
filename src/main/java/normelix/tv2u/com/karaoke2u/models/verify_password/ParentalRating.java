/*
 * Maps a JSON object with ID, Title and AgeLimit keys onto String fields with plain accessors.
 */
package normelix.tv2u.com.karaoke2u.models.verify_password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParentalRating {
    @Expose
    @SerializedName("ID")
    private String ID;
    @Expose
    @SerializedName("Title")
    private String Title;
    /**
     * Kept as a String, so any numeric comparison of the age limit needs parsing by the caller,
     * which must handle null and non-numeric text.
     */
    @Expose
    @SerializedName("AgeLimit")
    private String AgeLimit;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAgeLimit() {
        return AgeLimit;
    }

    public void setAgeLimit(String ageLimit) {
        AgeLimit = ageLimit;
    }
}
