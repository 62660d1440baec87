package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.NotificationPreferenceActivity;

/**
 * Tablet entry of {@link NotificationPreferenceActivity}.
 */
public class NotificationPreferenceTabActivity extends NotificationPreferenceActivity {
}
