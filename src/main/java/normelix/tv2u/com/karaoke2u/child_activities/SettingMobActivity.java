package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SettingActivity;

/**
 * Phone entry of {@link SettingActivity}.
 */
public class SettingMobActivity extends SettingActivity {
}
