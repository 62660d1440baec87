/*
 * Holds the LoginState flag parsed by Gson; as a boxed Boolean it stays null, not false, when the
 * key is absent.
 */
package normelix.tv2u.com.karaoke2u.models.login_state;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("LoginState")
    @Expose
    private Boolean loginState;

    public Boolean getLoginState() {
        return loginState;
    }

    public void setLoginState(Boolean loginState) {
        this.loginState = loginState;
    }
}
