/*
 * Declares no members, so instances carry no data at all.
 */
package normelix.tv2u.com.karaoke2u.models.subscription_detail;

public class Banners {

}
