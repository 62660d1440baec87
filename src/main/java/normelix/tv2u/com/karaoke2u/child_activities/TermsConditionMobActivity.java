package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.TermsConditionActivity;

/**
 * Phone entry of {@link TermsConditionActivity}.
 */
public class TermsConditionMobActivity extends TermsConditionActivity {
}
