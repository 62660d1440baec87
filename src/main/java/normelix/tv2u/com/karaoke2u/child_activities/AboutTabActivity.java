package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.AboutActivity;

/**
 * Tablet entry of {@link AboutActivity}.
 */
public class AboutTabActivity extends AboutActivity {
}
