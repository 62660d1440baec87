/*
 * Holds the single "Subscribe" flag Gson reads from a response's "Data" object.
 */
package normelix.tv2u.com.karaoke2u.models.register_fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * This is boxed, so it stays null when the key is absent, and unboxing it then throws.
     */
    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;

    public Boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

}
