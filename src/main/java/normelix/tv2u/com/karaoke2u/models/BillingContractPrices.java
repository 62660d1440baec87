/*
 * Mutable holder for one contract price option. It keeps a title, discount and change details, a
 * duration and net period, and prices, all as raw strings, with no parsing or arithmetic between
 * them. Selection is stored twice: once as a string and once as a boolean. Each has its own
 * accessors, and the two are never kept in sync by this class.
 */
package normelix.tv2u.com.karaoke2u.models;

public class BillingContractPrices {

    /**
     * Several fields start with a capital letter, so setters for those assign without "this."
     * because the lowercase parameter name does not shadow them.
     */
    String title, discountPrice, actualPrice, discountType, Duration, netPeriod, discountPer, DiscountAmount, Selected;
    /**
     * Boolean selection flag, read by isSelected and written by the boolean overload of
     * setSelected. It is separate from the string field Selected.
     */
    boolean isSelected;
    String ChangeAmount;

    /**
     * Returns the string form of selection, which can disagree with isSelected because the two are
     * set independently.
     */
    public String getSelected() {
        return Selected;
    }

    /**
     * String overload. Calling setSelected("true") changes only Selected and leaves isSelected
     * untouched.
     */
    public void setSelected(String selected) {
        Selected = selected;
    }

    public String getChangeAmount() {
        return ChangeAmount;
    }

    public void setChangeAmount(String changeAmount) {
        ChangeAmount = changeAmount;
    }

    public String getNewPrice() {
        return NewPrice;
    }

    public void setNewPrice(String newPrice) {
        NewPrice = newPrice;
    }

    String NewPrice;

    public String getChangePer() {
        return ChangePer;
    }

    public void setChangePer(String changePer) {
        ChangePer = changePer;
    }

    String ChangePer;

    public String getChangeType() {
        return ChangeType;
    }

    public void setChangeType(String changeType) {
        ChangeType = changeType;
    }

    String ChangeType;

    public String getChangeApply() {
        return ChangeApply;
    }

    public void setChangeApply(String changeApply) {
        ChangeApply = changeApply;
    }

    String ChangeApply;


    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Boolean overload, chosen by the compiler from the argument type. setSelected(true) updates
     * isSelected and leaves the string field Selected as it was.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getNetPeriod() {
        return netPeriod;
    }

    public void setNetPeriod(String netPeriod) {
        this.netPeriod = netPeriod;
    }

    public String getDiscountPer() {
        return discountPer;
    }

    public void setDiscountPer(String discountPer) {
        this.discountPer = discountPer;
    }

    public String getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        DiscountAmount = discountAmount;
    }
}
