package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.TvodPurchaseActivity;

/**
 * Tablet entry of {@link TvodPurchaseActivity}.
 */
public class PackageOfferTabActivity extends TvodPurchaseActivity {
}
