package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.VerificationPhoneNumberActivity;

/**
 * Phone entry of {@link VerificationPhoneNumberActivity}.
 */
public class VerificationPhoneNumberMobActivity extends VerificationPhoneNumberActivity {
}
