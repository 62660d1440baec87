/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package normelix.tv2u.com.karaoke2u.models.device_logout;

public class DeviceLogout {

}
