package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.ForgotPasswordActivity;

/**
 * Phone entry of {@link ForgotPasswordActivity}.
 */
public class ForgotPasswordMobActivity extends ForgotPasswordActivity {
}
