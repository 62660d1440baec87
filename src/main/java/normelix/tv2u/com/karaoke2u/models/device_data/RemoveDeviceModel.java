/*
 * Declares an empty class; it has only the default constructor.
 */
package normelix.tv2u.com.karaoke2u.models.device_data;

public class RemoveDeviceModel {

}
