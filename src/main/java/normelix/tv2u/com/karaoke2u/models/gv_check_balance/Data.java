/*
 * Holds the Data part of a balance-check response: a Balance string and three further strings
 * keyed BCA, BNI and Permata. Gson reads each from the JSON key of the same name and leaves it
 * null if absent.
 */
package normelix.tv2u.com.karaoke2u.models.gv_check_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Balance")
    @Expose
    private String Balance;
    @SerializedName("BCA")
    @Expose
    private String BCA;
    @SerializedName("BNI")
    @Expose
    private String BNI;
    @SerializedName("Permata")
    @Expose
    private String Permata;

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getBCA() {
        return BCA;
    }

    public void setBCA(String BCA) {
        this.BCA = BCA;
    }

    public String getBNI() {
        return BNI;
    }

    public void setBNI(String BNI) {
        this.BNI = BNI;
    }

    public String getPermata() {
        return Permata;
    }

    public void setPermata(String permata) {
        Permata = permata;
    }


}
