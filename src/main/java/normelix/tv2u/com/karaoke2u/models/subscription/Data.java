/*
 * Wraps the UserSubscriptions object read from the JSON key "UserSubscriptions"; it stays null
 * when that key is absent, so callers must check before descending.
 */
package normelix.tv2u.com.karaoke2u.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

@SerializedName("UserSubscriptions")
@Expose
private UserSubscriptions UserSubscriptions;

public UserSubscriptions getUserSubscriptions() {
return UserSubscriptions;
}

public void setUserSubscriptions(UserSubscriptions UserSubscriptions) {
this.UserSubscriptions = UserSubscriptions;
}

}
