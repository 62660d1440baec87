/*
 * Mutable holder pairing a vendor ID string with a subscribed flag, which defaults to false.
 */
package normelix.tv2u.com.karaoke2u.models;

public class SubscribeModel {

    public String getVendorID() {
        return vendorID;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    String vendorID;

    boolean isSubscribe;


    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }


}
