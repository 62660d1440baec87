package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.IndosatSettingActivity;

/**
 * Tablet entry of {@link IndosatSettingActivity}.
 */
public class IndosatSettingTabActivity extends IndosatSettingActivity {
}
