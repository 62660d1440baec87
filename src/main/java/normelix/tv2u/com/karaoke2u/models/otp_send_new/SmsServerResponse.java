/*
 * Holds the single "sendsmsstring" value from an SMS server reply; Gson fills it, and it is null
 * when the key is absent.
 */
package normelix.tv2u.com.karaoke2u.models.otp_send_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmsServerResponse {

    @SerializedName("sendsmsstring")
    @Expose
    private String sendsmsstring;

    public String getSendsmsstring() {
        return sendsmsstring;
    }

    public void setSendsmsstring(String sendsmsstring) {
        this.sendsmsstring = sendsmsstring;
    }

}
