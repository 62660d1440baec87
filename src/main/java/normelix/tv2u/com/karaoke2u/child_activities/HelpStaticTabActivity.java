package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.HelpStaticActivity;

/**
 * Tablet entry of {@link HelpStaticActivity}.
 */
public class HelpStaticTabActivity extends HelpStaticActivity {
}
