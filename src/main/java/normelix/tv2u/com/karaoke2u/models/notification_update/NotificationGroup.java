/*
 * A class with no members, separate from the preferences NotificationGroup.
 */
package normelix.tv2u.com.karaoke2u.models.notification_update;

public class NotificationGroup {

}
