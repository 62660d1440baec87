/*
 * An empty class with no state or behaviour beyond the default constructor.
 */
package normelix.tv2u.com.karaoke2u.models.geo_blocking;

public class GeoBlockModel {

}
