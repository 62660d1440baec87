package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.PremiumPackagesActivity;

/**
 * Phone entry of {@link PremiumPackagesActivity}.
 */
public class PremiumPackagesMobActivity extends PremiumPackagesActivity {
}
