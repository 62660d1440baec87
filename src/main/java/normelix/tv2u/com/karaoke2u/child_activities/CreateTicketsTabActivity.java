package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.CreateTickets;

/**
 * Tablet entry of {@link CreateTickets}.
 */
public class CreateTicketsTabActivity extends CreateTickets {
}
