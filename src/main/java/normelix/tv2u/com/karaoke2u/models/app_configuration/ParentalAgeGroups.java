/*
 * Holds one parental age group from the "ParentalAgeGroups" list: ID, short and long title, and an
 * age limit, all Strings filled by Gson. AgeLimit is text, so comparing it with an age needs
 * parsing first; compared as strings, "18" sorts before "9".
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParentalAgeGroups {

    @SerializedName("ID")
    @Expose
    private String ID;

    @SerializedName("Title")
    @Expose
    private String Title;

    @SerializedName("LongTitle")
    @Expose
    private String LongTitle;

    @SerializedName("AgeLimit")
    @Expose
    private String AgeLimit;

    public String getLongTitle() {
        return LongTitle;
    }

    public void setLongTitle(String longTitle) {
        LongTitle = longTitle;
    }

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
