package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.MPSearchActivity;

/**
 * Phone entry of {@link MPSearchActivity}.
 */
public class MPSearchMobActivity extends MPSearchActivity {
}
