package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.HelpActivity;

/**
 * Tablet entry of {@link HelpActivity}.
 */
public class HelpTabActivity extends HelpActivity {
}
