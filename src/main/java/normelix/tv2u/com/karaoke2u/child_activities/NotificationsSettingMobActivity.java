package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.fragments.NotificationActivity;

/**
 * Phone entry of {@link NotificationActivity}.
 */
public class NotificationsSettingMobActivity extends NotificationActivity {
}
