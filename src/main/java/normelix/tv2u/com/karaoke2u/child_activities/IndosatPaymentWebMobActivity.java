package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.IndosatPaymentWebActivity;

/**
 * Phone entry of {@link IndosatPaymentWebActivity}.
 */
public class IndosatPaymentWebMobActivity extends IndosatPaymentWebActivity {
}
