/*
 * Models the "Data" object of the newer OTP-send response: the SmsServerResponse type from this
 * package and a radio-subscription flag, both mapped by their @SerializedName keys.
 */
package normelix.tv2u.com.karaoke2u.models.otp_send_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("SmsServerResponse")
    @Expose
    private SmsServerResponse smsServerResponse;
    /**
     * Null when the key is missing, so unboxing getIsRadioSubscribed() straight to boolean would
     * throw NullPointerException.
     */
    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean isRadioSubscribed;

    public SmsServerResponse getSmsServerResponse() {
        return smsServerResponse;
    }

    public void setSmsServerResponse(SmsServerResponse smsServerResponse) {
        this.smsServerResponse = smsServerResponse;
    }

    public Boolean getIsRadioSubscribed() {
        return isRadioSubscribed;
    }

    public void setIsRadioSubscribed(Boolean isRadioSubscribed) {
        this.isRadioSubscribed = isRadioSubscribed;
    }

}
