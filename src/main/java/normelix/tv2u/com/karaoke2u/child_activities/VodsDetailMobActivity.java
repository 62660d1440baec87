package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.VodsDetailActivity;

/**
 * Phone entry of {@link VodsDetailActivity}.
 */
public class VodsDetailMobActivity extends VodsDetailActivity {
}
