package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.PreferedLanguageActivity;

/**
 * Tablet entry of {@link PreferedLanguageActivity}.
 */
public class PreferedLanguageTabActivity extends PreferedLanguageActivity {
}
