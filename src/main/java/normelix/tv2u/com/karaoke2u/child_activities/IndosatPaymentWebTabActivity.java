package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.IndosatPaymentWebActivity;

/**
 * Tablet entry of {@link IndosatPaymentWebActivity}.
 */
public class IndosatPaymentWebTabActivity extends IndosatPaymentWebActivity {
}
