package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.VerificationPhoneNumberActivity;

/**
 * Tablet entry of {@link VerificationPhoneNumberActivity}.
 */
public class VerificationPhoneNumberTabActivity extends VerificationPhoneNumberActivity {
}
