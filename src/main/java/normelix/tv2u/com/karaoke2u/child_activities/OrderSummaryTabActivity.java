package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.OrderSummaryActivity;

/**
 * Tablet entry of {@link OrderSummaryActivity}.
 */
public class OrderSummaryTabActivity extends OrderSummaryActivity {
}
