/*
 * Carries the payload of a response: subscription flags and counts, the user's saved preferences,
 * the filter, genre, language and sort choices, and the sections and items to show. HomeModel
 * holds one instance under "Data", and Gson fills each field from the JSON key named in its
 * @SerializedName. Each list field starts as an empty ArrayList, so a response that omits the key
 * still yields an empty list. An explicit JSON null, or a null passed to a setter, replaces it
 * with null. Getters return the stored lists themselves, so changes made through them change this
 * object.
 */
package normelix.tv2u.com.karaoke2u.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;

public class Data {

    @SerializedName("SubscriptionType")
    @Expose
    private String SubscriptionType;

    /**
     * Read as a String from "ItemsCount", unlike the int field with the same key in Sections;
     * nothing here converts it.
     */
    @SerializedName("ItemsCount")
    @Expose
    private String ItemsCount;

    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean IsRadioSubscribed;

    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;

    @SerializedName("SubscribedPackage")
    @Expose
    private String subscribedPackage;

    /**
     * Integer, so it is null rather than zero when "NotificationCount" is absent.
     */
    @SerializedName("NotificationCount")
    @Expose
    private Integer notificationCount;

    @SerializedName("AppBuildVersions")
    @Expose
    private AppBuildVersions AppBuildVersions;

    /**
     * One shared preferences object. UserPereferences.setObject can update it in place, whereas
     * setUserPereferences swaps the reference.
     */
    @SerializedName("UserPereferences")
    @Expose
    private UserPereferences userPereferences;

    /**
     * Filled from the key "FiltersOnItemClick", not "Filters"; the getter and setter keep the
     * field's own name.
     */
    @SerializedName("FiltersOnItemClick")
    @Expose
    private List<Filters> Filters = new ArrayList<Filters>();

    @SerializedName("FiltersList")
    @Expose
    private List<FiltersList> FiltersList = new ArrayList<FiltersList>();

    @SerializedName("ItemDetail")
    @Expose
    private List<FiltersList> ItemDetail = new ArrayList<FiltersList>();

    @SerializedName("Genres")
    @Expose
    private List<Genre> genres = new ArrayList<Genre>();

    @SerializedName("Languages")
    @Expose
    private List<Language> languages = new ArrayList<Language>();

    @SerializedName("Sorts")
    @Expose
    private List<Sort> sorts = new ArrayList<Sort>();
    @SerializedName("Sections")
    @Expose
    private List<Sections> Sections = new ArrayList<Sections>();
    /**
     * Holds AllItem objects from the items_info package, the same element type Sections uses for
     * its own list.
     */
    @SerializedName("Items")
    @Expose
    private List<AllItem> Items = new ArrayList<AllItem>();

    public String getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(String itemsCount) {
        ItemsCount = itemsCount;
    }

    /**
     * Returns null when the key was absent, and unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getSubscribedPackage() {

        return subscribedPackage;
    }

    public void setSubscribedPackage(String subscribedPackage) {
        this.subscribedPackage = subscribedPackage;
    }

    public Integer getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(Integer notificationCount) {
        this.notificationCount = notificationCount;
    }

    /**
     * @return The genres
     */
    public List<Genre> getGenres() {
        return genres;
    }

    /**
     * @param genres The Genres
     */
    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    /**
     * @return The languages
     */
    public List<Language> getLanguages() {
        return languages;
    }

    /**
     * @param languages The Languages
     */
    public void setLanguages(List<Language> languages) {
        this.languages = languages;
    }

    /**
     * @return The sorts
     */
    public List<Sort> getSorts() {
        return sorts;
    }

    /**
     * @param sorts The Sorts
     */
    public void setSorts(List<Sort> sorts) {
        this.sorts = sorts;
    }

    /**
     * @return The userPereferences
     */
    public UserPereferences getUserPereferences() {
        return userPereferences;
    }

    /**
     * @param userPereferences The UserPereferences
     */
    public void setUserPereferences(UserPereferences userPereferences) {
        this.userPereferences = userPereferences;
    }

    /**
     * @return The Items
     */
    public List<AllItem> getItems() {
        return Items;
    }

    /**
     * @param Items The Items
     */
    public void setItems(List<AllItem> Items) {
        this.Items = Items;
    }

    public String getSubscriptionType() {
        return SubscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        SubscriptionType = subscriptionType;
    }

    /**
     * @return The Sections
     */
    public List<Sections> getSections() {
        return Sections;
    }

    /**
     * @param Sections The Sections
     */
    public void setSections(List<Sections> Sections) {
        this.Sections = Sections;
    }

    /**
     * @return The Filters
     */
    public List<Filters> getFilters() {
        return Filters;
    }

    /**
     * @param Filters The Filters
     */
    public void setFilters(List<Filters> Filters) {
        this.Filters = Filters;
    }


    /**
     * @return The FiltersList
     */
    public List<FiltersList> getFiltersList() {
        return FiltersList;
    }

    /**
     * @param FiltersList The FiltersList
     */
    public void setFiltersList(List<FiltersList> FiltersList) {
        this.FiltersList = FiltersList;
    }

    public AppBuildVersions getAppBuildVersions() {
        return AppBuildVersions;
    }

    public void setAppBuildVersions(AppBuildVersions appBuildVersions) {
        AppBuildVersions = appBuildVersions;
    }

    public void setRadioSubscribed(Boolean radioSubscribed) {
        IsRadioSubscribed = radioSubscribed;
    }
}
