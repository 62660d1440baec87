package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SettingActivity;

/**
 * Tablet entry of {@link SettingActivity}.
 */
public class SettingTabActivity extends SettingActivity {
}
