package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.MyRecordingActivity;

/**
 * Phone entry of {@link MyRecordingActivity}.
 */
public class MyRecordingMobActivity extends MyRecordingActivity {
}
