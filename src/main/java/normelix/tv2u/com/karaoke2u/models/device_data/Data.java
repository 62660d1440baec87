/*
 * Holds the Devices array as a list of Device objects. The same reference is stored and returned,
 * and it is null when the key is absent.
 */
package normelix.tv2u.com.karaoke2u.models.device_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Devices")
    @Expose
    private List<Device> devices;

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }
}
