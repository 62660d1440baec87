package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.CardDetailsActivity;

/**
 * Phone entry of {@link CardDetailsActivity}.
 */
public class CardDetailsMobActivity extends CardDetailsActivity {
}
