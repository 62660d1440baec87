/*
 * Holds the "Data" object of the app configuration response, all filled by Gson: cache time,
 * geo-block and browsing flags, static pages, owner details, translations, and lists of
 * configurations, languages, genres, tabs, countries, age groups and available languages. Most
 * members are plain accessors. getTranslations alone reads state from outside the object: it takes
 * the saved language code and position from the app's default SharedPreferences and picks one
 * entry of AllTranslations. Because that getter overwrites the Translations field, a value passed
 * to setTranslations survives only while AllTranslations is null.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.MyApp;
import normelix.tv2u.com.karaoke2u.models.app_configuration.translations.Translations;
import normelix.tv2u.com.karaoke2u.models.available_language.AvailableLanguages;

public class Data {

    @SerializedName("StaticPages")
    @Expose
    private StaticPages staticPages;

    @SerializedName("SystemOwner")
    @Expose
    private SystemOwner systemOwner;

    /**
     * An absent key leaves this int at 0, never null.
     */
    @SerializedName("CacheExpire")
    @Expose
    private int CacheExpire;

    @SerializedName("GeoBlock")
    @Expose
    private String GeoBlock;

    /**
     * Filled from the "AndroidPaymentRestriction" key even though the field and its accessors use
     * the iOS name, so search for the JSON key, not the field name, when tracing this value.
     */
    @SerializedName("AndroidPaymentRestriction")
    @Expose
    private String iOSPaymentRestriction;

    /**
     * Set from the "Translations" key at parse time, then replaced by getTranslations whenever
     * AllTranslations is non-null.
     */
    @SerializedName("Translations")
    @Expose
    private Translations Translations;

    /**
     * Unlike the lists below, this one has no initializer, so an absent key leaves it null and
     * getTranslations falls back to the Translations field.
     */
    @SerializedName("AllTranslations")
    @Expose
    private List<AllTranslations> AllTranslations;

    @SerializedName("ContentAvailability")
    @Expose
    private ContentAvailability ContentAvailability;

    /**
     * Gson builds Data through its implicit no-arg constructor, so these initializers run and an
     * absent list key leaves an empty list. An explicit JSON null still sets the field to null.
     */
    @SerializedName("Configurations")
    @Expose
    private List<Configuration> Configurations = new ArrayList<>();

    @SerializedName("SystemLanguages")
    @Expose
    private List<SystemLanguage> SystemLanguages = new ArrayList<>();

    @SerializedName("Genres")
    @Expose
    private List<Genre> Genres = new ArrayList<>();

    @SerializedName("Tabs")
    @Expose
    private List<Tab> Tabs = new ArrayList<>();

    @SerializedName("Countries")
    @Expose
    private List<Country> Countries = new ArrayList<>();

    @SerializedName("ParentalAgeGroups")
    @Expose
    private List<ParentalAgeGroups> ParentalAgeGroups = new ArrayList<>();

    @SerializedName("AppBuildVersions")
    @Expose
    private AppBuildVersions AppBuildVersions;

    @SerializedName("UserTelcoInformation")
    @Expose
    private UserTelcoInformation UserTelcoInformation;

    /**
     * Kept as a String, so what this flag means depends on the text the server sends.
     */
    @SerializedName("isBrowsingAllowed")
    @Expose
    private String isBrowsingAllowed;

    @SerializedName("AvailableLanguages")
    @Expose
    private List<AvailableLanguages> AvailableLanguages = new ArrayList<>();

    public StaticPages getStaticPages() {
        return staticPages;
    }

    public void setStaticPages(StaticPages staticPages) {
        this.staticPages = staticPages;
    }

    public SystemOwner getSystemOwner() {
        return systemOwner;
    }

    public void setSystemOwner(SystemOwner systemOwner) {
        this.systemOwner = systemOwner;
    }

    public int getCacheExpire() {
        return CacheExpire;
    }

    public void setCacheExpire(int cacheExpire) {
        CacheExpire = cacheExpire;
    }

    /**
     * Needs MyApp.context to be set, because the default SharedPreferences are opened with it. The
     * method starts from the saved "languagePositionNumber" (0 if unset) and lets a LangCode match
     * replace that position.
     */
    public normelix.tv2u.com.karaoke2u.models.app_configuration.translations.Translations getTranslations() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.context);
        int pos = prefs.getInt("languagePositionNumber", 0);
        // A translation matching the saved language code overrides the saved position
        if (AllTranslations != null) {
            // The loop has no break, so when several entries match, the last one wins; the saved
            // "langcode" (default "en") is read again on every pass. Example: codes [en, de, fr],
            // saved code "DE", saved position 2 → match at index 1, so pos becomes 1. With saved
            // code "it" nothing matches, pos stays 2, and the third entry is used.
            for (int i = 0; i < AllTranslations.size(); i++) {
                // equalsIgnoreCase is called on the entry's LangCode, so each entry must have a
                // non-null code here.
                if (AllTranslations.get(i).getLangCode().equalsIgnoreCase(prefs.getString("langcode", "en"))) {
                    pos = i;
                }
            }
            // pos must index an existing entry: an empty list, or a saved position at or past the
            // list size with no code match, makes get throw IndexOutOfBoundsException. The chosen
            // bundle is also stored in the field, so a later call returns it even after
            // AllTranslations is set to null.
            Translations = AllTranslations.get(pos).getTranslations();
        }
        return Translations;
    }

    public void setTranslations(normelix.tv2u.com.karaoke2u.models.app_configuration.translations.Translations translations) {
        Translations = translations;
    }

    public List<normelix.tv2u.com.karaoke2u.models.app_configuration.AllTranslations> getAllTranslations() {
        return AllTranslations;
    }

    public void setAllTranslations(List<normelix.tv2u.com.karaoke2u.models.app_configuration.AllTranslations> allTranslations) {
        AllTranslations = allTranslations;
    }

    public String getiOSPaymentRestriction() {
        return iOSPaymentRestriction;
    }

    public void setiOSPaymentRestriction(String iOSPaymentRestriction) {
        this.iOSPaymentRestriction = iOSPaymentRestriction;
    }

    public ContentAvailability getContentAvailability() {
        return ContentAvailability;
    }

    public void setContentAvailability(ContentAvailability contentAvailability) {
        ContentAvailability = contentAvailability;
    }

    public List<Configuration> getConfigurations() {
        return Configurations;
    }

    public void setConfigurations(List<Configuration> configurations) {
        Configurations = configurations;
    }

    public List<SystemLanguage> getSystemLanguages() {
        return SystemLanguages;
    }

    public void setSystemLanguages(List<SystemLanguage> systemLanguages) {
        SystemLanguages = systemLanguages;
    }

    public List<Genre> getGenres() {
        return Genres;
    }

    public void setGenres(List<Genre> genres) {
        Genres = genres;
    }

    public List<Tab> getTabs() {
        return Tabs;
    }

    public void setTabs(List<Tab> tabs) {
        Tabs = tabs;
    }

    public List<Country> getCountries() {
        return Countries;
    }

    public void setCountries(List<Country> countries) {
        Countries = countries;
    }

    public List<ParentalAgeGroups> getParentalAgeGroups() {
        return ParentalAgeGroups;
    }

    public void setParentalAgeGroups(List<ParentalAgeGroups> parentalAgeGroups) {
        ParentalAgeGroups = parentalAgeGroups;
    }

    public String getGeoBlock() {
        return GeoBlock;
    }

    public void setGeoBlock(String geoBlock) {
        GeoBlock = geoBlock;
    }

    public AppBuildVersions getAppBuildVersions() {
        return AppBuildVersions;
    }

    public void setAppBuildVersions(AppBuildVersions appBuildVersions) {
        AppBuildVersions = appBuildVersions;
    }

    public normelix.tv2u.com.karaoke2u.models.app_configuration.UserTelcoInformation getUserTelcoInformation() {
        return UserTelcoInformation;
    }

    public void setUserTelcoInformation(normelix.tv2u.com.karaoke2u.models.app_configuration.UserTelcoInformation userTelcoInformation) {
        UserTelcoInformation = userTelcoInformation;
    }

    public String getIsBrowsingAllowed() {
        return isBrowsingAllowed;
    }

    public void setIsBrowsingAllowed(String isBrowsingAllowed) {
        this.isBrowsingAllowed = isBrowsingAllowed;
    }

    public List<AvailableLanguages> getAvailableLanguages() {
        return AvailableLanguages;
    }

    public void setAvailableLanguages(List<AvailableLanguages> availableLanguages) {
        AvailableLanguages = availableLanguages;
    }
}
