package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.PurchaseMatchSubscription;

/**
 * Tablet entry of {@link PurchaseMatchSubscription}.
 */
public class PurchaseMatchSubscriptionTabActivity extends PurchaseMatchSubscription {
}
