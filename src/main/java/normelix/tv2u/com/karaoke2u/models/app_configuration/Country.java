/*
 * Holds one country from the "Countries" list of the configuration data: its ID, name and code as
 * Strings read by Gson, plus a selection flag.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    @SerializedName("CountryID")
    @Expose
    private String CountryID;

    @SerializedName("Name")
    @Expose
    private String Name;

    @SerializedName("CountryCode")
    @Expose
    private String CountryCode;

    /**
     * Not mapped to any JSON key: it starts false for every parsed country and changes only
     * through setIsChecked.
     */
    private boolean isChecked;

    public String getCountryID() {
        return CountryID;
    }

    public void setCountryID(String countryID) {
        CountryID = countryID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }
}
