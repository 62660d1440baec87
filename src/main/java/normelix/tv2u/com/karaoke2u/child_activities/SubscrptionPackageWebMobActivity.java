package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SubscrptionPackageWebActivity;

/**
 * Phone entry of {@link SubscrptionPackageWebActivity}.
 */
public class SubscrptionPackageWebMobActivity extends SubscrptionPackageWebActivity {
}
