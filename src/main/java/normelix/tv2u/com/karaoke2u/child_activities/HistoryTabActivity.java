package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.HistoryActivity;

/**
 * Tablet entry of {@link HistoryActivity}.
 */
public class HistoryTabActivity extends HistoryActivity {
}
