/*
 * Plain holder of a version identifier and a URL; with no Gson annotations, any JSON mapping
 * relies on the exact field names.
 */
package normelix.tv2u.com.karaoke2u.models.home;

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
