/*
 * Declares no fields or methods, so instances hold no data.
 */
package normelix.tv2u.com.karaoke2u.models.track_tickets;

public class TicketType {

}
