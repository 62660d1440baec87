/*
 * Shows AvailableSubscriptionFragment full-screen and keeps the launch extras for callers to read
 * back through its public methods. onCreate records the flow the user came from and deserializes
 * the matching Data type from one shared extra key, leaving the other two Data fields null. It
 * also stores the channel and radio IDs. The three from… checks repeat onCreate's case-insensitive
 * comparisons, so each agrees with which Data field was filled.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.fragments.AvailableSubscriptionFragment;
import normelix.tv2u.com.karaoke2u.models.sign_in.Data;

public class AvailableSubscriptionActivity extends AppCompatActivity {

    String previousState,showFacebookProfile,channelID,radioID;
    Data dataSignIn;
    normelix.tv2u.com.karaoke2u.models.sign_up.Data dataSignUp;
    normelix.tv2u.com.karaoke2u.models.signup_social.Data dataSignInSocial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView below, or Android throws
        // when the feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_available_subscription);
        // The empty defaults only survive when there are no extras at all. When a bundle exists
        // but lacks these keys, b.get returns null and overwrites them.
        channelID = "";
        radioID="";
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // The cast throws ClassCastException if the extra holds something other than a String.
            previousState = (String) b.get("com.ivanx.come.from.where.extra");
            showFacebookProfile = (String) b.get("com.ivanx.show.genre");
            if (previousState != null && previousState.equalsIgnoreCase("signin")) {
                // All three flows share the same extra key, and previousState decides which Data
                // class it is cast to. An unknown or missing state leaves all three Data fields
                // null.
                dataSignIn = (Data) getIntent().getSerializableExtra("com.ivanx.show.extra");
            } else if (previousState != null && previousState.equalsIgnoreCase("signup")) {
                dataSignUp = (normelix.tv2u.com.karaoke2u.models.sign_up.Data) getIntent().getSerializableExtra("com.ivanx.show.extra");
            } else if (previousState != null && previousState.equalsIgnoreCase("signin_social")) {
                dataSignInSocial = (normelix.tv2u.com.karaoke2u.models.signup_social.Data) getIntent().getSerializableExtra("com.ivanx.show.extra");
            }
            channelID =  (String) b.get("com.ivanx.current.live.extra");
            radioID =  (String) b.get("com.ivanx.play.type.extra");
        }
        // The fragment is only added on first creation. After a recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy in the container.
        if (savedInstanceState == null) {
            AvailableSubscriptionFragment homeFragment = new AvailableSubscriptionFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.subscription_container, homeFragment).commit();
        }
    }


    public boolean fromSignIn(){
        return previousState!=null && previousState.equalsIgnoreCase("signin");
    }

    public Data getDataSignIn(){
        return dataSignIn;
    }

    public boolean fromSignUp(){
        return previousState!=null && previousState.equalsIgnoreCase("signup");
    }

    public normelix.tv2u.com.karaoke2u.models.sign_up.Data getDataSignUp(){
        return dataSignUp;
    }

    public boolean fromSocialSignUp(){
        return previousState!=null && previousState.equalsIgnoreCase("signin_social");
    }

    public normelix.tv2u.com.karaoke2u.models.signup_social.Data getDataSocialSignUp(){
        return dataSignInSocial;
    }

    public String getChannelID(){
        return channelID;
    }

    public String getRadioID(){
        return radioID;
    }
}
