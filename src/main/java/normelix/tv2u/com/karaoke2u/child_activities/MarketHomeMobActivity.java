package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.MarketHomeActivity;

/**
 * Phone entry of {@link MarketHomeActivity}.
 */
public class MarketHomeMobActivity extends MarketHomeActivity {
}
