package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.BrainTreeCheckOutActivity;

/**
 * Tablet entry of {@link BrainTreeCheckOutActivity}.
 */
public class BrainTreeTabActivity extends BrainTreeCheckOutActivity {
}
