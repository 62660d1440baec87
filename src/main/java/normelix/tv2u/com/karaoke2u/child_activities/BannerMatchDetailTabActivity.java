package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.BannerMatchDetailActivity;

/**
 * Tablet entry of {@link BannerMatchDetailActivity}.
 */
public class BannerMatchDetailTabActivity extends BannerMatchDetailActivity {
}
