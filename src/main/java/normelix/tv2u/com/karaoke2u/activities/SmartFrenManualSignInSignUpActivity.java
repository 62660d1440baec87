package normelix.tv2u.com.karaoke2u.activities;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.fragments.smartfren.SigninSignupFragment;
import normelix.tv2u.com.karaoke2u.fragments.smartfren.VerifyOTPFragment;

/**
 * Hosts the sign-in/sign-up and OTP fragments in one container and closes itself when their dialog
 * is dismissed, except when moving on to the OTP step.
 */
public class SmartFrenManualSignInSignUpActivity extends AppCompatActivity implements DialogInterface.OnDismissListener{
    private VerifyOTPFragment verifyOTPFragment;
    private SigninSignupFragment signinSignupFragment;
    private boolean isMovingToOTP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This is use to make our Android Application Full Screen and clear title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        boolean portrait = getResources().getBoolean(R.bool.portrait_only);
        if (!portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.smartfren_manual_signin_signup_layout);

        // Both fragments are created once and reused, so each swap replaces the container with the
        // same instance.
        signinSignupFragment =  new SigninSignupFragment();
        verifyOTPFragment =  new VerifyOTPFragment();

        showSigninSignup(0);
    }

    /**
     * tab picks which tab the sign-in fragment opens on: 0 is sign-in and 1 is sign-up.
     */
    public void showSigninSignup(int tab){
        // The OTP dialog is a plain dialog whose dismissal does not reach onDismiss; the flag is
        // cleared so that a later dismissal of the sign-in dialog finishes the activity.
        if(verifyOTPFragment !=null && verifyOTPFragment.verifyOTPDialog !=null)verifyOTPFragment.verifyOTPDialog.dismiss();
        isMovingToOTP=false;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The tab is set before the transaction commits, so the fragment has it when it is shown.
        signinSignupFragment.setTabCurrentTab(tab);
        fragmentTransaction.replace(R.id.smartfren_container,signinSignupFragment).commit();
    }
    public void showSignupTab()
    {
        showSigninSignup(1);
    }

    public void showOTPDialog() {
        if(signinSignupFragment!=null && signinSignupFragment.smartfrenSigninSignupDialog !=null)
        {
            // Set before dismiss so that the onDismiss triggered by closing the sign-in dialog
            // does not finish the activity.
            isMovingToOTP=true;
            signinSignupFragment.smartfrenSigninSignupDialog.dismiss();}
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.smartfren_container,verifyOTPFragment).commit();
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Any dialog dismissal other than the move to OTP ends this activity; that move clears
        // the flag again.
        if(!isMovingToOTP) this.finish();
        else isMovingToOTP=false;
    }

}
