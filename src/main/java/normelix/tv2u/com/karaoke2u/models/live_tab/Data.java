/*
 * Holds the Data block of a live_tab response: a list of AllItem entries, subscription details,
 * category and filter lists and an item count. Gson creates it through the no-argument
 * constructor, so the list initializers run first and an absent list key leaves an empty list
 * instead of null.
 */
package normelix.tv2u.com.karaoke2u.models.live_tab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;

public class Data {
    @SerializedName("Items")
    @Expose
    private java.util.List<AllItem> Items = new ArrayList<>();

    /**
     * Subscribe is a boxed Boolean; null means the key was missing, so check before unboxing.
     */
    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;
    @SerializedName("SubscribedPackage")
    @Expose
    private String subscribedPackage;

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

    @SerializedName("SubscriptionType")
    @Expose
    private String SubscriptionType;
    @SerializedName("Categories")
    @Expose
    private java.util.List<Categories> Categories = new ArrayList<>();
    @SerializedName("FiltersList")
    @Expose
    private java.util.List<FiltersList> FiltersList = new ArrayList<>();

    /**
     * ItemsCount comes from its own key and defaults to 0 when absent; nothing here keeps it equal
     * to getItems().size().
     */
    @SerializedName("ItemsCount")
    @Expose
    private int ItemsCount;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public java.util.List<AllItem> getItems() {
        return Items;
    }

    public void setItems(java.util.List<AllItem> items) {
        Items = items;
    }

    public String getSubscriptionType() {
        return SubscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        SubscriptionType = subscriptionType;
    }

    public java.util.List<Categories> getCategories() {
        return Categories;
    }

    public void setCategories(java.util.List<Categories> categories) {
        Categories = categories;
    }

    public java.util.List<FiltersList> getFiltersList() {
        return FiltersList;
    }

    public void setFiltersList(java.util.List<FiltersList> filtersList) {
        FiltersList = filtersList;
    }

    public int getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(int itemsCount) {
        ItemsCount = itemsCount;
    }
}
