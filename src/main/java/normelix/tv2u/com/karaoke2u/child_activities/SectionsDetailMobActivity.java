package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.SectionsDetailActivity;

/**
 * Phone entry of {@link SectionsDetailActivity}.
 */
public class SectionsDetailMobActivity extends SectionsDetailActivity {
}
