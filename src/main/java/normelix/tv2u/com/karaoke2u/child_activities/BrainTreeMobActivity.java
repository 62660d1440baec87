package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.BrainTreeCheckOutActivity;

/**
 * Phone entry of {@link BrainTreeCheckOutActivity}.
 */
public class BrainTreeMobActivity extends BrainTreeCheckOutActivity {
}
