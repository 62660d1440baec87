/*
 * Declares an empty class holding no state and no behaviour.
 */
package normelix.tv2u.com.karaoke2u.models.device_manager;

public class DeviceManagerModel {

}
