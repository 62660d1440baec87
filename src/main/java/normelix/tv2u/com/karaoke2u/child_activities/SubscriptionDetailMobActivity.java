package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SubscriptionDetailActivity;

/**
 * Phone entry of {@link SubscriptionDetailActivity}.
 */
public class SubscriptionDetailMobActivity extends SubscriptionDetailActivity {
}
