/*
 * Holds one language option read from JSON: an ID, a language code, a native title, a display
 * title and a country code, each kept as the String received, plus a checked flag set locally.
 * Data collects these in its Languages list. Each accessor reads or writes its field without
 * validating or normalising the codes.
 */
package normelix.tv2u.com.karaoke2u.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Language {

    @SerializedName("LanguageID")
    @Expose
    private String LanguageID;
    @SerializedName("LanguageCode")
    @Expose
    private String LanguageCode;
    @SerializedName("NativeTitle")
    @Expose
    private String NativeTitle;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("CountryCode")
    @Expose
    private String CountryCode;

    private boolean isChecked;


    /**
     * @return The LanguageID
     */
    public String getLanguageID() {
        return LanguageID;
    }

    /**
     * @param LanguageID The LanguageID
     */
    public void setLanguageID(String LanguageID) {
        this.LanguageID = LanguageID;
    }

    /**
     * @return The LanguageCode
     */
    public String getLanguageCode() {
        return LanguageCode;
    }

    /**
     * @param LanguageCode The LanguageCode
     */
    public void setLanguageCode(String LanguageCode) {
        this.LanguageCode = LanguageCode;
    }

    /**
     * @return The NativeTitle
     */
    public String getNativeTitle() {
        return NativeTitle;
    }

    /**
     * @param NativeTitle The NativeTitle
     */
    public void setNativeTitle(String NativeTitle) {
        this.NativeTitle = NativeTitle;
    }

    /**
     * @return The Title
     */
    public String getTitle() {
        return Title;
    }

    /**
     * @param Title The Title
     */
    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * @return The CountryCode
     */
    public String getCountryCode() {
        return CountryCode;
    }

    /**
     * @param CountryCode The CountryCode
     */
    public void setCountryCode(String CountryCode) {
        this.CountryCode = CountryCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
