/*
 * Pairs a language code with its screen_language_name value. It has the same shape as
 * continue_text but is a separate type, so the two lists cannot mix.
 */
package normelix.tv2u.com.karaoke2u.models.available_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class screen_language_name implements Serializable {

    /**
     * Either field is null when its key is absent; nothing checks LangCode against the codes in
     * AvailableLanguages.
     */
    @SerializedName("LangCode")
    @Expose
    private String LangCode;
    @SerializedName("LangValue")
    @Expose
    private String LangValue;

    public String getLangCode() {
        return LangCode;
    }

    public void setLangCode(String langCode) {
        this.LangCode = langCode;
    }

    public String getLangValue() {
        return LangValue;
    }

    public void setLangValue(String langValue) {
        this.LangValue = langValue;
    }
}
