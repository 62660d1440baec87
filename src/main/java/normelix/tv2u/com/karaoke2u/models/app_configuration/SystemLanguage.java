/*
 * Describes one language offered by the system, read by Gson from an entry of the
 * "SystemLanguages" list: its IDs, language code, native and display names, two country code
 * fields, country name, status, default marker and flag. Every JSON-backed value is a String,
 * including the status and the default marker, so any test on them compares text. The one extra
 * field, isChecked, holds selection state on the client side and is not mapped to any key.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SystemLanguage {

    @SerializedName("SystemLanguageID")
    @Expose
    private String SystemLanguageID;

    @SerializedName("LanguageID")
    @Expose
    private String LanguageID;

    @SerializedName("LangCode")
    @Expose
    private String LangCode;

    @SerializedName("NativeName")
    @Expose
    private String NativeName;

    @SerializedName("LangName")
    @Expose
    private String LangName;

    @SerializedName("CountryCode2")
    @Expose
    private String CountryCode2;

    @SerializedName("CountryCode3")
    @Expose
    private String CountryCode3;

    @SerializedName("CountryName")
    @Expose
    private String CountryName;

    @SerializedName("SystemLanguageStatus")
    @Expose
    private String SystemLanguageStatus;

    /**
     * A String rather than a boolean, so the default language is found by comparing text.
     */
    @SerializedName("DefaultLang")
    @Expose
    private String DefaultLang;

    /**
     * Read from the lowercase "flag" key, unlike the capitalized keys around it.
     */
    @SerializedName("flag")
    @Expose
    private String flag;

    private boolean isChecked;

    public String getSystemLanguageID() {
        return SystemLanguageID;
    }

    public void setSystemLanguageID(String systemLanguageID) {
        SystemLanguageID = systemLanguageID;
    }

    public String getLanguageID() {
        return LanguageID;
    }

    public void setLanguageID(String languageID) {
        LanguageID = languageID;
    }

    public String getLangCode() {
        return LangCode;
    }

    public void setLangCode(String langCode) {
        LangCode = langCode;
    }

    public String getNativeName() {
        return NativeName;
    }

    public void setNativeName(String nativeName) {
        NativeName = nativeName;
    }

    public String getLangName() {
        return LangName;
    }

    public void setLangName(String langName) {
        LangName = langName;
    }

    public String getDefaultLang() {
        return DefaultLang;
    }

    public void setDefaultLang(String defaultLang) {
        DefaultLang = defaultLang;
    }

    public String getCountryCode2() {
        return CountryCode2;
    }

    public void setCountryCode2(String countryCode2) {
        CountryCode2 = countryCode2;
    }

    public String getCountryCode3() {
        return CountryCode3;
    }

    public void setCountryCode3(String countryCode3) {
        CountryCode3 = countryCode3;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSystemLanguageStatus() {
        return SystemLanguageStatus;
    }

    public void setSystemLanguageStatus(String systemLanguageStatus) {
        SystemLanguageStatus = systemLanguageStatus;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }
}
