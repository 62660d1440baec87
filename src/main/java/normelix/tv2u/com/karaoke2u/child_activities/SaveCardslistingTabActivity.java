package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SaveCardslistingActivity;

/**
 * Tablet entry of {@link SaveCardslistingActivity}.
 */
public class SaveCardslistingTabActivity extends SaveCardslistingActivity {
}
