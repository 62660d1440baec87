package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SaveCardslistingActivity;

/**
 * Phone entry of {@link SaveCardslistingActivity}.
 */
public class SaveCardslistingMobActivity extends SaveCardslistingActivity {
}
