/*
 * Maps one contract-price entry, an actual price plus discount details, from JSON into six string
 * fields. No arithmetic happens here: DiscountPrice and DiscountAmount are stored as given, not
 * computed from ActualPrice and DiscountPer, so nothing keeps them consistent with each other.
 */
package normelix.tv2u.com.karaoke2u.models.available_packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class ContractPrices implements Serializable {
    /**
     * All prices are strings, so they keep whatever formatting the JSON had and must be parsed
     * before any calculation.
     */
    @SerializedName("ActualPrice")
    @Expose
    private String ActualPrice;

    @SerializedName("DiscountPer")
    @Expose
    private String DiscountPer;
    @SerializedName("DiscountType")
    @Expose
    private String DiscountType;
    @SerializedName("DiscountPrice")
    @Expose
    private String DiscountPrice;
    @SerializedName("DiscountAmount")
    @Expose
    private String DiscountAmount;
    /**
     * Type comes from a key separate from DiscountType, and both are stored exactly as read.
     */
    @SerializedName("Type")
    @Expose
    private String Type;

    public String getActualPrice() {
        return ActualPrice;
    }

    public void setActualPrice(String actualPrice) {
        ActualPrice = actualPrice;
    }

    public String getDiscountPer() {
        return DiscountPer;
    }

    public void setDiscountPer(String discountPer) {
        DiscountPer = discountPer;
    }

    public String getDiscountType() {
        return DiscountType;
    }

    public void setDiscountType(String discountType) {
        DiscountType = discountType;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    public String getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        DiscountAmount = discountAmount;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
