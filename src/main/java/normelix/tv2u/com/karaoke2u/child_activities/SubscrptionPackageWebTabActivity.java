package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SubscrptionPackageWebActivity;

/**
 * Tablet entry of {@link SubscrptionPackageWebActivity}.
 */
public class SubscrptionPackageWebTabActivity extends SubscrptionPackageWebActivity {
}
