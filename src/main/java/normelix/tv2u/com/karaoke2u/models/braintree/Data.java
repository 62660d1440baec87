/*
 * Holds the single Token string from the nested Data object; it is null if the key is missing.
 */
package normelix.tv2u.com.karaoke2u.models.braintree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
