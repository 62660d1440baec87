/*
 * Gson maps the response body here, and the two address strings are reached through BuildDetail
 * and then Urls.
 */
package normelix.tv2u.com.karaoke2u.models.dynamic_api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class Data {
    @SerializedName("BuildDetail")
    @Expose
    private BuildDetail BuildDetail;
    /**
     * Gson builds this interface-typed field as a LinkedHashSet, so a JSON array like
     * ["x","x","y"] yields two entries in first-seen order.
     */
    @SerializedName("FailureCodes")
    @Expose
    private Set<String> FailureCodes;

    public BuildDetail getBuildDetail() {
        return BuildDetail;
    }

    public void setBuildDetail(BuildDetail buildDetail) {
        BuildDetail = buildDetail;
    }

    public Set<String> getFailureCodes() {
        return FailureCodes;
    }

    public void setFailureCodes(Set<String> failureCodes) {
        FailureCodes = failureCodes;
    }
}
