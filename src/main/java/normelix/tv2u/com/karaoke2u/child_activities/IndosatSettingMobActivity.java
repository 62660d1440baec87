package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.IndosatSettingActivity;

/**
 * Phone entry of {@link IndosatSettingActivity}.
 */
public class IndosatSettingMobActivity extends IndosatSettingActivity {
}
