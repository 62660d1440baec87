/*
 * Groups the active subscription with the list of earlier ones, as read from JSON.
 */
package normelix.tv2u.com.karaoke2u.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserSubscriptions {

@SerializedName("Current")
@Expose
private Current Current;
/**
 * Starts empty, so getHistory gives an empty list when the key is absent; a JSON null or
 * setHistory(null) still leaves null.
 */
@SerializedName("History")
@Expose
private List<History> History = new ArrayList<History>();

public Current getCurrent() {
return Current;
}

public void setCurrent(Current Current) {
this.Current = Current;
}

public List<History> getHistory() {
return History;
}

public void setHistory(List<History> History) {
this.History = History;
}

}
