package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.RadioDetailActivity;

/**
 * Tablet entry of {@link RadioDetailActivity}.
 */
public class RadioDetailTabActivity extends RadioDetailActivity {
}
