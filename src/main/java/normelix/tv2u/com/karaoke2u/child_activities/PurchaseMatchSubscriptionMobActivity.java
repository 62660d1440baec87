package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.PurchaseMatchSubscription;

/**
 * Phone entry of {@link PurchaseMatchSubscription}.
 */
public class PurchaseMatchSubscriptionMobActivity extends PurchaseMatchSubscription {
}
