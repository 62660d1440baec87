/*
 * Describes one entry of the "Gateways" array, filled by Gson from the keys named on each field.
 * Most flags arrive as strings rather than booleans, while "Selected" is a real boolean with its
 * own setter, so it can be toggled locally after parsing as well as read from JSON. The "Carriers"
 * array nests a list of this package's carriers class.
 */
package normelix.tv2u.com.karaoke2u.models.gateway_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Gateways {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Gateway")
    @Expose
    private String gateway;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;
    /**
     * String, not boolean: comparing it to a flag value is left to callers, and an absent key
     * gives null rather than false.
     */
    @SerializedName("IsDefault")
    @Expose
    private String isDefault;
    /**
     * Same string form as IsDefault; nothing here turns it into a visibility decision.
     */
    @SerializedName("IsHide")
    @Expose
    private String isHide;
    @SerializedName("AutoRenew")
    @Expose
    private String autoRenew;
    @SerializedName("MerchantID")
    @Expose
    private String merchantID;
    @SerializedName("PublicKey")
    @Expose
    private String publicKey;
    /**
     * Null when the JSON has no "Carriers" key; each element carries its own int IsDefault, unlike
     * the string IsDefault on this class.
     */
    @SerializedName("Carriers")
    @Expose
    private List<carriers> carriers;
    /**
     * Primitive boolean, so it is false when the JSON omits it and after construction; isSelected
     * and setSelected read and write it.
     */
    @SerializedName("Selected")
    @Expose
    private boolean selected;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsHide() {
        return isHide;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public String getAutoRenew() {
        return autoRenew;
    }

    public void setAutoRenew(String autoRenew) {
        this.autoRenew = autoRenew;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public List<carriers> getCarriers() {
        return carriers;
    }

    public void setCarriers(List<carriers> carriers) {
        this.carriers = carriers;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
