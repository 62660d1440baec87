/*
 * An empty class; instances hold no fields or behavior.
 */
package normelix.tv2u.com.karaoke2u.models.tickereply;

public class TicketReply {

}
