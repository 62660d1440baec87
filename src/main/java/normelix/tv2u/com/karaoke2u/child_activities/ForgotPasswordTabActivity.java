package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.ForgotPasswordActivity;

/**
 * Tablet entry of {@link ForgotPasswordActivity}.
 */
public class ForgotPasswordTabActivity extends ForgotPasswordActivity {
}
