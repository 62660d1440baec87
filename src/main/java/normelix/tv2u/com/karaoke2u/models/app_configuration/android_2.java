/*
 * Holds a version identifier and a URL. It has no Gson annotations, so JSON keys must match the
 * field names exactly.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

public class android_2 {
    String VersionID;
    String URL;

    public String getVersionID() {
        return VersionID;
    }

    public void setVersionID(String versionID) {
        VersionID = versionID;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
