/*
 * Holds the single APIKey string of the reply's Data object. The annotation ties it to that JSON
 * key regardless of the field name aPIKey.
 */
package normelix.tv2u.com.karaoke2u.models.client_authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("APIKey")
    @Expose
    private String aPIKey;

    public String getAPIKey() {
        return aPIKey;
    }

    public void setAPIKey(String aPIKey) {
        this.aPIKey = aPIKey;
    }
}
