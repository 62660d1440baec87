package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.MyRecordingActivity;

/**
 * Tablet entry of {@link MyRecordingActivity}.
 */
public class MyRecordingTabActivity extends MyRecordingActivity {
}
