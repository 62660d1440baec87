/*
 * Carries the chosen language as two strings, its code and its display name, which callers read
 * through the two getters.
 */
package normelix.tv2u.com.karaoke2u.adapters;

/**
 * Language list of the preferred-language screen; holds the language the user picked.
 */
public class PreferdLanguageAdapter {

    private String selectedLanguageCode;
    private String selectedLanguageName;

    public String getSelectedLanguageCode() {
        return selectedLanguageCode;
    }

    public String getSelectedLanguageName() {
        return selectedLanguageName;
    }
}
