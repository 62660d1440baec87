/*
 * Pairs a language code with its Translations bundle, which Gson fills from the "LangCode" and
 * "Translations" keys. Data.getTranslations scans a list of these and compares each getLangCode
 * case-insensitively with the saved language code, so every entry needs a non-null LangCode.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import normelix.tv2u.com.karaoke2u.models.app_configuration.translations.Translations;

public class AllTranslations {

    @SerializedName("LangCode")
    @Expose
    private String LangCode;

    @SerializedName("Translations")
    @Expose
    private Translations Translations;

    public String getLangCode() {
        return LangCode;
    }

    public void setLangCode(String langCode) {
        LangCode = langCode;
    }

    public normelix.tv2u.com.karaoke2u.models.app_configuration.translations.Translations getTranslations() {
        return Translations;
    }

    public void setTranslations(normelix.tv2u.com.karaoke2u.models.app_configuration.translations.Translations translations) {
        Translations = translations;
    }
}
