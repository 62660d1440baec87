package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.DeviceActivity;

/**
 * Phone entry of {@link DeviceActivity}.
 */
public class DeviceMobActivity extends DeviceActivity {
}
