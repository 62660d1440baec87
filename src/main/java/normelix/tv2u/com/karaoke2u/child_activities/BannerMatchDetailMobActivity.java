package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.BannerMatchDetailActivity;

/**
 * Phone entry of {@link BannerMatchDetailActivity}.
 */
public class BannerMatchDetailMobActivity extends BannerMatchDetailActivity {
}
