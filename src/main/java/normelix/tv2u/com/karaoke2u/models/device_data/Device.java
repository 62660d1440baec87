/*
 * Describes one entry of the Devices list: an ID, a session ID, hardware and OS descriptions, a
 * current-device marker and a last-activity value, all kept as strings. Gson fills them by their
 * @SerializedName keys and leaves any missing key null.
 */
package normelix.tv2u.com.karaoke2u.models.device_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Device {

    @SerializedName("ID")
    @Expose
    private String iD;
    /**
     * SessionID is a separate key from ID. The two fields are filled independently and never
     * derived from each other.
     */
    @SerializedName("SessionID")
    @Expose
    private String sessionID;
    @SerializedName("Brand")
    @Expose
    private String brand;
    @SerializedName("Device")
    @Expose
    private String device;
    @SerializedName("Model")
    @Expose
    private String model;
    @SerializedName("OS")
    @Expose
    private String oS;
    @SerializedName("OsVersion")
    @Expose
    private String osVersion;
    /**
     * CurrentDevice is text, not a boolean, so code marking the device in use must compare strings
     * with equals. A null means the key was absent.
     */
    @SerializedName("CurrentDevice")
    @Expose
    private String currentDevice;
    /**
     * LastActivity is kept as an unparsed string. Comparing two values as text orders them by
     * character, not by time, unless they are parsed first.
     */
    @SerializedName("LastActivity")
    @Expose
    private String lastActivity;

    /**
     * The accessors are named getID and setID, and getOS and setOS, while the fields they use are
     * iD and oS.
     */
    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOS() {
        return oS;
    }

    public void setOS(String oS) {
        this.oS = oS;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getCurrentDevice() {
        return currentDevice;
    }

    public void setCurrentDevice(String currentDevice) {
        this.currentDevice = currentDevice;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }
}
