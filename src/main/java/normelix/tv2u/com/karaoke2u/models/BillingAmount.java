/*
 * Mutable holder for one billing line. It keeps a title, a current amount, a previous amount and a
 * rate change, all as strings, plus two flags. Getters and setters store and return the values as
 * given, with no checks or number conversions.
 */
package normelix.tv2u.com.karaoke2u.models;

public class BillingAmount {
    String previousAmount;

    String title, amount;

    public String getPreviousAmount() {
        return previousAmount;
    }

    public void setPreviousAmount(String previousAmount) {
        this.previousAmount = previousAmount;
    }

    String rateChange;

    public String getRateChange() {
        return rateChange;
    }

    public void setRateChange(String rateChange) {
        this.rateChange = rateChange;
    }

    /**
     * Only stored here. No method in this class reads it to format or compute the amount.
     */
    boolean isPercentage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isPercentage() {
        return isPercentage;
    }

    public void setPercentage(boolean percentage) {
        isPercentage = percentage;
    }

    public boolean isValueHigh() {
        return isValueHigh;
    }

    public void setValueHigh(boolean valueHigh) {
        isValueHigh = valueHigh;
    }

    /**
     * Declared after its accessors but, like the other fields, it is package-private and stays
     * false until setValueHigh is called.
     */
    boolean isValueHigh;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


}
