/*
 * Holds the JSON object that Gson binds under the keys Subscribe, UserSettings and Translations.
 * Each field is read and written through plain getters and setters that perform no checks.
 */
package normelix.tv2u.com.karaoke2u.models.user_settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import normelix.tv2u.com.karaoke2u.models.app_configuration.AllTranslations;

public class Data {
    /**
     * A Boolean rather than a boolean, so it stays null when the Subscribe key is absent; callers
     * must check for null before unboxing it.
     */
    @Expose
    @SerializedName("Subscribe")
    private Boolean subscribe;
    @Expose
    @SerializedName("UserSettings")
    private UserSettings userSettings;
    @Expose
    @SerializedName("Translations")
    private AllTranslations Translations;

    public Boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    public AllTranslations getTranslations() {
        return Translations;
    }

    public void setTranslations(AllTranslations translations) {
        Translations = translations;
    }
}
