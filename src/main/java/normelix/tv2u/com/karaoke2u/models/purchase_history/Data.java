/*
 * Carries the Data object of a purchase history response: the category list, subscription values,
 * the user's purchase list and the active package list, each filled by Gson from its
 * SerializedName key. Because Gson builds the object through the no-arg constructor, Categories
 * and UserPurchases start as empty lists and stay empty when their keys are missing. ActivePackage
 * has no initial value and stays null in that case.
 */
package normelix.tv2u.com.karaoke2u.models.purchase_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {
    @Expose
    @SerializedName("Categories")
    private List<Categories> Categories;
    @Expose
    @SerializedName("SubscribedPackage")
    private String SubscribedPackage;
    @Expose
    @SerializedName("SubscriptionType")
    private String SubscriptionType;
    @Expose
    @SerializedName("Subscribe")
    private boolean Subscribe;
    @Expose
    @SerializedName("UserPurchases")
    private List<UserPurchases> UserPurchases = new ArrayList<>();

    @Expose
    @SerializedName("ActivePackage")
    private List<ActivePackage> ActivePackage;

    public Data() {
        Categories = new ArrayList<>();
        UserPurchases = new ArrayList<>();
    }

    public List<normelix.tv2u.com.karaoke2u.models.purchase_history.Categories> getCategories() {
        return Categories;
    }

    public void setCategories(List<normelix.tv2u.com.karaoke2u.models.purchase_history.Categories> categories) {
        Categories = categories;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<normelix.tv2u.com.karaoke2u.models.purchase_history.UserPurchases> getUserPurchases() {
        return UserPurchases;
    }

    public void setUserPurchases(List<normelix.tv2u.com.karaoke2u.models.purchase_history.UserPurchases> userPurchases) {
        UserPurchases = userPurchases;
    }

    public String getSubscribedPackage() {
        return SubscribedPackage;
    }

    /**
     * This String overload of setUserPurchases writes SubscribedPackage, not the purchase list, so
     * it acts the same as setSubscribedPackage.
     */
    public void setUserPurchases(String subscribedPackage) {
        SubscribedPackage = subscribedPackage;
    }

    public String getSubscriptionType() {
        return SubscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        SubscriptionType = subscriptionType;
    }

    /**
     * getSubscribe and isSubscribe both return the same field; Subscribe is primitive, so it reads
     * false when the key is absent.
     */
    public boolean getSubscribe() {
        return Subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        Subscribe = subscribe;
    }

    public boolean isSubscribe() {
        return Subscribe;
    }

    public void setSubscribedPackage(String subscribedPackage) {
        SubscribedPackage = subscribedPackage;
    }

    public List<ActivePackage> getActivePackage() {
        return ActivePackage;
    }

    public void setActivePackage(List<ActivePackage> activePackage) {
        ActivePackage = activePackage;
    }
}
