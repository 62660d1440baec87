/*
 * Holds one entry of the Subscription list in a sign-in response: identifying strings for vendor,
 * subscription, package and title, plus four boolean flags. Gson fills it through the annotated
 * fields, while the constructor lets code build an entry by hand with all eight values in field
 * order.
 */
package normelix.tv2u.com.karaoke2u.models.sign_in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscription implements Serializable {
    @SerializedName("VendorID")
    @Expose
    private String VendorID;

    @SerializedName("SubscriptionID")
    @Expose
    private String SubscriptionID;

    @SerializedName("PackageID")
    @Expose
    private String PackageID;

    @SerializedName("Title")
    @Expose
    private String Title;

    /**
     * Primitive booleans default to false, so a flag absent from the JSON reads as false rather
     * than null.
     */
    @SerializedName("TvodEnable")
    @Expose
    private boolean TvodEnable;

    @SerializedName("SvodEnable")
    @Expose
    private boolean SvodEnable;

    @SerializedName("IsRadioSubscribed")
    @Expose
    private boolean IsRadioSubscribed;

    @SerializedName("IsChannelSubscribed")
    @Expose
    private boolean IsChannelSubscribed;

    /**
     * There is no no-arg constructor, so unless Gson is given an instance creator it builds this
     * class without running this constructor and sets the fields from the JSON. The four flags are
     * positional booleans, so swapped arguments compile without error.
     */
    public Subscription(String VendorID,
                        String SubscriptionID,
                        String PackageID,
                        String Title,
                        boolean TvodEnable,
                        boolean SvodEnable,
                        boolean IsRadioSubscribed,
                        boolean IsChannelSubscribed) {
        this.VendorID = VendorID;
        this.SubscriptionID = SubscriptionID;
        this.PackageID = PackageID;
        this.Title = Title;
        this.TvodEnable = TvodEnable;
        this.SvodEnable = SvodEnable;
        this.IsRadioSubscribed = IsRadioSubscribed;
        this.IsChannelSubscribed = IsChannelSubscribed;
    }
    public boolean isTvodEnable() {
        return TvodEnable;
    }

    public void setTvodEnable(boolean tvodEnable) {
        this.TvodEnable = tvodEnable;
    }

    public boolean isSvodEnable() {
        return SvodEnable;
    }

    public void setSvodEnable(boolean svodEnable) {
        this.SvodEnable = svodEnable;
    }

    /**
     * Accessor names drop the Is prefix of the field. Gson reads and writes the field, so these
     * names do not affect the JSON keys.
     */
    public boolean isRadioSubscribed() {
        return IsRadioSubscribed;
    }

    public void setRadioSubscribed(boolean radioSubscribed) {
        IsRadioSubscribed = radioSubscribed;
    }

    public boolean isChannelSubscribed() {
        return IsChannelSubscribed;
    }

    public void setChannelSubscribed(boolean channelSubscribed) {
        IsChannelSubscribed = channelSubscribed;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        this.VendorID = vendorID;
    }

    public String getSubscriptionID() {
        return SubscriptionID;
    }

    public void setSubscriptionID(String subscriptionID) {
        this.SubscriptionID = subscriptionID;
    }

    public String getPackageID() {
        return PackageID;
    }

    public void setPackageID(String packageID) {
        this.PackageID = packageID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }
}
