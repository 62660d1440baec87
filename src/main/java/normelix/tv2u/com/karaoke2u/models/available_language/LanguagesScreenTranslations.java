/*
 * Holds two translated strings, each as a list of LangCode and LangValue pairs with one pair per
 * language.
 */
package normelix.tv2u.com.karaoke2u.models.available_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LanguagesScreenTranslations implements Serializable {

    /**
     * Nothing indexes these lists, so finding one language's text means scanning for a matching
     * LangCode; duplicates and gaps are kept as given.
     */
    @SerializedName("continue_text")
    @Expose
    private List<continue_text> continue_text = new ArrayList<>();

    @SerializedName("screen_language_name")
    @Expose
    private List<screen_language_name> screen_language_name = new ArrayList<>();

    public List<continue_text> getcontinue_text() {
        return continue_text;
    }

    public void setcontinue_text(List<continue_text> continue_text) {
        this.continue_text = continue_text;
    }

    public List<screen_language_name> getscreen_language_name() {
        return screen_language_name;
    }

    public void setscreen_language_name(List<screen_language_name> screen_language_name) {
        this.screen_language_name = screen_language_name;
    }

}
