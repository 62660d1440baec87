/*
 * Holds a single ID string parsed from the JSON key ID, and is Serializable so it can pass through
 * Java serialization.
 */
package normelix.tv2u.com.karaoke2u.models.sign_in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlatPendingOrder implements Serializable {

    @SerializedName("ID")
    @Expose
    private String iD;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }
}
