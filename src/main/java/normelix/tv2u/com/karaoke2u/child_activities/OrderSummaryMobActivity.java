package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.OrderSummaryActivity;

/**
 * Phone entry of {@link OrderSummaryActivity}.
 */
public class OrderSummaryMobActivity extends OrderSummaryActivity {
}
