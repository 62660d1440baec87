package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.TvodPurchaseActivity;

/**
 * Phone entry of {@link TvodPurchaseActivity}.
 */
public class PackageOfferMobActivity extends TvodPurchaseActivity {
}
