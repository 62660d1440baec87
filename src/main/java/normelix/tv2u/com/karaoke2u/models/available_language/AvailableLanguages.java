/*
 * Describes one selectable language with its codes, names, flag fields and default marker, all
 * strings mapped by Gson from annotated keys.
 */
package normelix.tv2u.com.karaoke2u.models.available_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so instances can pass through Java serialization; every field is a String, so none
 * of them blocks it.
 */
public class AvailableLanguages implements Serializable {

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
    /**
     * Bound to the lowercase flag key, which is distinct from FlagImageUrl; both are kept side by
     * side.
     */
    @SerializedName("flag")
    @Expose
    private String flag;

    @SerializedName("FlagImageUrl")
    @Expose
    private String FlagImageUrl;

    /**
     * Default marker stored as a string; picking the default language means comparing this text,
     * and more than one entry may carry it.
     */
    @SerializedName("IsDefault")
    @Expose
    private String IsDefault;

    public String getFlagImageUrl() {
        return FlagImageUrl;
    }

    public void setFlagImageUrl(String flagImageUrl) {
        FlagImageUrl = flagImageUrl;
    }

    /**
     * Returns LanguageID; callers can reach the field only through this name, since no other
     * getter for it exists.
     */
    public String getanguageID() {
        return LanguageID;
    }

    public void setLanguageID(String languageID) {
        this.LanguageID = languageID;
    }

    public String getLangCode() {
        return LangCode;
    }

    public void setLangCode(String langCode) {
        this.LangCode = langCode;
    }

    public String getNativeName() {
        return NativeName;
    }

    public void setNativeName(String nativeName) {
        this.NativeName = nativeName;
    }

    public String getLangName() {
        return LangName;
    }

    public void setLangName(String langName) {
        this.LangName = langName;
    }

    public String getflag() {
        return flag;
    }

    public void setflag(String flag) {
        this.flag = flag;
    }

    public String getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(String isDefault) {
        IsDefault = isDefault;
    }
}
