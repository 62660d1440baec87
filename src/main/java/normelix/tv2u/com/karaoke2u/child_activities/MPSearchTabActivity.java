package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.MPSearchActivity;

/**
 * Tablet entry of {@link MPSearchActivity}.
 */
public class MPSearchTabActivity extends MPSearchActivity {
}
