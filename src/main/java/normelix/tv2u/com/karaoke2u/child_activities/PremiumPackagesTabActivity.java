package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.PremiumPackagesActivity;

/**
 * Tablet entry of {@link PremiumPackagesActivity}.
 */
public class PremiumPackagesTabActivity extends PremiumPackagesActivity {
}
