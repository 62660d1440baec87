/*
 * Carries the language screen payload: the selectable languages, two forms of screen translations,
 * and geo-block details. Gson fills all of them, and the class is Serializable so the whole object
 * can be passed on as one.
 */
package normelix.tv2u.com.karaoke2u.models.available_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Data implements Serializable {

    /**
     * Starts empty, so getAvailableLanguages returns non-null when the key is absent; the field
     * shares its name with its element type, which Java allows.
     */
    @SerializedName("AvailableLanguages")
    @Expose
    private List<AvailableLanguages> AvailableLanguages = new ArrayList<>();

    /**
     * This key and LanguagesScreenTranslationsJson are separate JSON entries read into different
     * types; neither is built from the other.
     */
    @SerializedName("LanguagesScreenTranslations")
    @Expose
    private LanguagesScreenTranslations LanguagesScreenTranslations;

    @SerializedName("LanguagesScreenTranslationsJson")
    @Expose
    private Translations languagesScreenTranslationsJson;

    /**
     * GeoBlock and its country code and country name arrive as plain strings; this class applies
     * no blocking itself.
     */
    @SerializedName("GeoBlock")
    @Expose
    private String GeoBlock;

    @SerializedName("GeoBlockCountryCode")
    @Expose
    private String GeoBlockCountryCode;

    @SerializedName("GeoBlockCountry")
    @Expose
    private String GeoBlockCountry;

    /**
     * Returns null if the response had no LanguagesScreenTranslationsJson key.
     */
    public Translations getLanguagesScreenTranslationsJson() {
        return languagesScreenTranslationsJson;
    }

    public void setLanguagesScreenTranslationsJson(Translations languagesScreenTranslationsJson) {
        this.languagesScreenTranslationsJson = languagesScreenTranslationsJson;
    }

    public String getGeoBlock() {
        return GeoBlock;
    }

    public void setGeoBlock(String geoBlock) {
        GeoBlock = geoBlock;
    }

    public String getGeoBlockCountryCode() {
        return GeoBlockCountryCode;
    }

    public void setGeoBlockCountryCode(String geoBlockCountryCode) {
        this.GeoBlockCountryCode = geoBlockCountryCode;
    }

    public String getGeoBlockCountry() {
        return GeoBlockCountry;
    }

    public void setGeoBlockCountry(String geoBlockCountry) {
        GeoBlockCountry = geoBlockCountry;
    }

    public List<AvailableLanguages> getAvailableLanguages() {
        return AvailableLanguages;
    }

    public void setAvailableLanguages(List<AvailableLanguages> availableLanguages) {
        this.AvailableLanguages = availableLanguages;
    }

    public LanguagesScreenTranslations getLanguagesScreenTranslations() {
        return LanguagesScreenTranslations;
    }

    public void setLanguagesScreenTranslations(LanguagesScreenTranslations languagesScreenTranslations) {
        this.LanguagesScreenTranslations = languagesScreenTranslations;
    }

}
