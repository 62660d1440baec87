/*
 * Wraps the Customers array as a list of Customer; a missing key leaves null, and an empty array
 * gives an empty list.
 */
package normelix.tv2u.com.karaoke2u.models.paystackcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Customers")
    @Expose
    private List<Customer> customers;

    public List<Customer> getCustomers() {
        return customers;
    }

    public void setCustomers(List<Customer> customers) {
        this.customers = customers;
    }
}
