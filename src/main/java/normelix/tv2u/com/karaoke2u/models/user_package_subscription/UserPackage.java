/*
 * An empty model type: it declares no fields and no methods, so it carries no data.
 */
package normelix.tv2u.com.karaoke2u.models.user_package_subscription;

public class UserPackage {

}
