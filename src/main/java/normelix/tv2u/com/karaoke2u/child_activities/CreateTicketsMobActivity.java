package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.CreateTickets;

/**
 * Phone entry of {@link CreateTickets}.
 */
public class CreateTicketsMobActivity extends CreateTickets {
}
