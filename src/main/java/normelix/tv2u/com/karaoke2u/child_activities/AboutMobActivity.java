package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.AboutActivity;

/**
 * Phone entry of {@link AboutActivity}.
 */
public class AboutMobActivity extends AboutActivity {
}
