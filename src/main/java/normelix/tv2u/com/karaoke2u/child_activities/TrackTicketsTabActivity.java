package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.TrackTickets;

/**
 * Tablet entry of {@link TrackTickets}.
 */
public class TrackTicketsTabActivity extends TrackTickets {
}
