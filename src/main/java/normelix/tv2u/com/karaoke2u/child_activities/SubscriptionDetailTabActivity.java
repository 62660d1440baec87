package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SubscriptionDetailActivity;

/**
 * Tablet entry of {@link SubscriptionDetailActivity}.
 */
public class SubscriptionDetailTabActivity extends SubscriptionDetailActivity {
}
