package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.TrackTickets;

/**
 * Phone entry of {@link TrackTickets}.
 */
public class TrackTicketsMobActivity extends TrackTickets {
}
