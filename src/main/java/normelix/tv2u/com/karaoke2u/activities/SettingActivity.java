package normelix.tv2u.com.karaoke2u.activities;

/**
 * The settings screen; its code is that of IndosatSettingActivity.
 */
public class SettingActivity extends IndosatSettingActivity {
}
