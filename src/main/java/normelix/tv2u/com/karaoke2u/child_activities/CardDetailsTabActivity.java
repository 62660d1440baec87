package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.CardDetailsActivity;

/**
 * Tablet entry of {@link CardDetailsActivity}.
 */
public class CardDetailsTabActivity extends CardDetailsActivity {
}
