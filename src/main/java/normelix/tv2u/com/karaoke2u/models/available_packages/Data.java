/*
 * Holds the payload of the available-packages response. It carries the main Packages list, a
 * separate AdditionalPacks list of the same Package type, and account-level flags and strings
 * about the current subscription. Gson fills it from the Data key of AvailablePakages.
 */
package normelix.tv2u.com.karaoke2u.models.available_packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class Data implements Serializable {

    /**
     * The fully qualified name and the short Package in the accessors both resolve to this
     * package's Package class, because a same-package type shadows the implicitly imported
     * java.lang.Package. The list starts empty, so a missing key leaves it empty rather than null,
     * but a JSON null still replaces it with null.
     */
    @SerializedName("Packages")
    @Expose
    private List<normelix.tv2u.com.karaoke2u.models.available_packages.Package> Packages = new ArrayList<>();
    @SerializedName("AdditionalPacks")
    @Expose
    private List<normelix.tv2u.com.karaoke2u.models.available_packages.Package> AdditionalPacks = new ArrayList<>();


    /**
     * These flags are primitive booleans, so a missing key leaves them false rather than null.
     */
    @SerializedName("Subscribe")
    @Expose
    private boolean Subscribe;
    @SerializedName("TvodEnable")
    @Expose
    private boolean TvodEnable;
    @SerializedName("SvodEnable")
    @Expose
    private boolean SvodEnable;
    /**
     * Subscription details stay raw strings; nothing here ties SubscribedPackage to an entry in
     * Packages.
     */
    @SerializedName("SubscribedPackage")
    @Expose
    private String SubscribedPackage;
    @SerializedName("SubscriptionType")
    @Expose
    private String SubscriptionType;

    public List<Package> getPackages() {
        return Packages;
    }

    /**
     * Stores the given list itself, null included, in place of the default empty list.
     */
    public void setPackages(List<Package> packages) {
        Packages = packages;
    }

    public boolean isSubscribe() {
        return Subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        Subscribe = subscribe;
    }

    public boolean isTvodEnable() {
        return TvodEnable;
    }

    public void setTvodEnable(boolean tvodEnable) {
        TvodEnable = tvodEnable;
    }

    public boolean isSvodEnable() {
        return SvodEnable;
    }

    public void setSvodEnable(boolean svodEnable) {
        SvodEnable = svodEnable;
    }

    public String getSubscribedPackage() {
        return SubscribedPackage;
    }

    public void setSubscribedPackage(String subscribedPackage) {
        SubscribedPackage = subscribedPackage;
    }

    public String getSubscriptionType() {
        return SubscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        SubscriptionType = subscriptionType;
    }

    public List<Package> getAdditionalPacks() {
        return AdditionalPacks;
    }

    public void setAdditionalPacks(List<Package> additionalPacks) {
        this.AdditionalPacks = additionalPacks;
    }
}
