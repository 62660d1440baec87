package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.RadioDetailActivity;

/**
 * Phone entry of {@link RadioDetailActivity}.
 */
public class RadioDetailMobActivity extends RadioDetailActivity {
}
