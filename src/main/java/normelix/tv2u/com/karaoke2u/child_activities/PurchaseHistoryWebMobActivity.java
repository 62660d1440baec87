package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.PurchaseHistoryWebActivity;

/**
 * Phone entry of {@link PurchaseHistoryWebActivity}.
 */
public class PurchaseHistoryWebMobActivity extends PurchaseHistoryWebActivity {
}
