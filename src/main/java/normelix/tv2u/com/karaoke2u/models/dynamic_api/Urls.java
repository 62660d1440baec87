/*
 * Holds two address strings that Gson reads from "WebViewsUrl" and "APIUrl"; either is null when
 * its key is missing.
 */
package normelix.tv2u.com.karaoke2u.models.dynamic_api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Urls {
    @SerializedName("WebViewsUrl")
    @Expose
    private String WebViewsUrl;
    @SerializedName("APIUrl")
    @Expose
    private String APIUrl;

    public String getWebViewsUrl() {
        return WebViewsUrl;
    }

    public void setWebViewsUrl(String webViewsUrl) {
        WebViewsUrl = webViewsUrl;
    }

    public String getAPIUrl() {
        return APIUrl;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to assign the field rather
     * than the parameter.
     */
    public void setAPIUrl(String APIUrl) {
        this.APIUrl = APIUrl;
    }
}
