package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.NineMobilePackageActivity;

/**
 * Phone entry of {@link NineMobilePackageActivity}.
 */
public class NineMobilePackageTabActivity extends NineMobilePackageActivity {
}
