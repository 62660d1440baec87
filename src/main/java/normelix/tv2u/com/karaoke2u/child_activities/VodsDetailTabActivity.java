package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.VodsDetailActivity;

/**
 * Tablet entry of {@link VodsDetailActivity}.
 */
public class VodsDetailTabActivity extends VodsDetailActivity {
}
