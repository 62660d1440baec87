package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.NotificationPreferenceActivity;

/**
 * Phone entry of {@link NotificationPreferenceActivity}.
 */
public class NotificationPreferenceMobActivity extends NotificationPreferenceActivity {
}
