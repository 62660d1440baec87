/*
 * One entry of the Customers list, with ID, Channel, Brand, Card, Bank and IsDefault strings
 * filled by Gson from matching keys.
 */
package normelix.tv2u.com.karaoke2u.models.paystackcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Customer {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Channel")
    @Expose
    private String channel;
    @SerializedName("Brand")
    @Expose
    private String brand;
    /**
     * Card is whatever text the server sends; nothing here masks or formats it.
     */
    @SerializedName("Card")
    @Expose
    private String card;
    @SerializedName("Bank")
    @Expose
    private String bank;
    /**
     * IsDefault is a string, not a boolean, so the default entry must be found by comparing text;
     * a missing key leaves null.
     */
    @SerializedName("IsDefault")
    @Expose
    private String isDefault;

    /**
     * The field iD is read through getID and written through setID.
     */
    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
