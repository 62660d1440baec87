/*
 * Declares a class with no fields or methods; it holds no data.
 */
package normelix.tv2u.com.karaoke2u.models.notification_read;

public class NotificationReadModel {

}
