package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SectionsDetailActivity;

/**
 * Tablet entry of {@link SectionsDetailActivity}.
 */
public class SectionsDetailTabActivity extends SectionsDetailActivity {
}
