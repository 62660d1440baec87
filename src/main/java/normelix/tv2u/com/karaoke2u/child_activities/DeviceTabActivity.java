package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.DeviceActivity;

/**
 * Tablet entry of {@link DeviceActivity}.
 */
public class DeviceTabActivity extends DeviceActivity {
}
