/*
 * Wraps the "SmsServerResponse" JSON object of an OTP-send response for Gson; the field's
 * capitalised name does not matter, since the annotation fixes the key.
 */
package normelix.tv2u.com.karaoke2u.models.otp_send;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("SmsServerResponse")
    @Expose
    private SmsServerResponse SmsServerResponse;

    public SmsServerResponse getSmsServerResponse() {
        return SmsServerResponse;
    }

    public void setSmsServerResponse(SmsServerResponse SmsServerResponse) {
        this.SmsServerResponse = SmsServerResponse;
    }

}
