package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.fragments.NotificationActivity;

/**
 * Tablet entry of {@link NotificationActivity}.
 */
public class NotificationsSettingTabActivity extends NotificationActivity {
}
