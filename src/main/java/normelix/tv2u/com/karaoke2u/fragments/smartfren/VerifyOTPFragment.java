/*
 * Verifies the one-time code for the phone number saved by the sign-up step, then signs that
 * number up and stores the resulting session. Each resume reloads preferences, translations and
 * the number, and shows a custom dialog with a pin entry unless one is already visible. Confirm
 * sends a six-character pin to verifyOTPPin, and a SUCCESS reply leads to phoneNumberSignup, which
 * posts the number with device, network and GPS details. Any reply other than FAILURE then leads
 * to signedIn, which saves session values and moves on to home or package selection. All three
 * requests route their response code through Utility.isFailure, which may repeat the same call.
 */
package normelix.tv2u.com.karaoke2u.fragments.smartfren;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import me.philio.pinentry.PinEntryView;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SmartFrenManualSignInSignUpActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.otp_verify.OTPVerifyModel;
import normelix.tv2u.com.karaoke2u.models.signup_social.SignupSocial;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * OTP step of the manual Smartfren sign-up: the code sent to the phone number ("phoneNumber") is
 * entered in a dialog; once the server accepts it, the number is signed up and signed in.
 */
public class VerifyOTPFragment extends Fragment {

    /**
     * Checked in onResume so that a dialog already on screen is not shown again.
     */
    public Dialog verifyOTPDialog;
    private SharedPreferences shared;
    private Translations translations;
    private CustomLoadingDialog loadingDialog;
    /**
     * Sent with both the verify and the sign-up request; empty when nothing is saved under
     * phoneNumber.
     */
    private String phoneNumber;
    private Call<OTPVerifyModel> otpVerifyModelCall;
    private Call<SignupSocial> phoneNumberSignupCall;

    @Override
    public void onResume() {
        super.onResume();
        // Preferences, translations, loader and number are reloaded on every resume, so a number
        // saved by the sign-up step after this fragment was made is still picked up.
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        translations = Utility.getAllTranslations(getActivity());
        loadingDialog = new CustomLoadingDialog(getActivity());
        phoneNumber = shared.getString("phoneNumber", "");
        // A new dialog is built only when none exists or the last one is no longer showing, so an
        // open dialog, and the pin typed in it, is left alone.
        if (verifyOTPDialog == null || !verifyOTPDialog.isShowing()) {
            showVerifyOTPDialog();
        }
    }

    /**
     * Builds a fresh dialog on each call and stores it in verifyOTPDialog, replacing any earlier
     * reference.
     */
    private void showVerifyOTPDialog() {
        verifyOTPDialog = new Dialog(getActivity());
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_otp_confirmation, null);
        final PinEntryView pinEntry = relativeLayout.findViewById(R.id.pin_entry_simple);
        verifyOTPDialog.setContentView(relativeLayout);
        // Window sizing is applied after setContentView: full width, with the height fitted to the
        // layout.
        verifyOTPDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A tap outside does not close the dialog, so a stray touch does not drop a half-typed
        // pin.
        verifyOTPDialog.setCanceledOnTouchOutside(false);
        verifyOTPDialog.getWindow().setDimAmount(.8f);
        // A transparent window background leaves only the inflated layout drawn over the dimmed
        // screen.
        verifyOTPDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        TextView lblOtp = relativeLayout.findViewById(R.id.lblOtp);
        TextView lblConfirmation = relativeLayout.findViewById(R.id.lblConfirmation);
        TextView lblOtpSend = relativeLayout.findViewById(R.id.lblOtpSend);
        Button btConfirm = relativeLayout.findViewById(R.id.btConfirm);
        // Headings and the button are upper-cased after the translation lookup; the info line
        // keeps its case.
        lblOtp.setText(Utility.getStringFromJson(getActivity(), translations.getOtpheading_text()).toUpperCase());
        lblConfirmation.setText(Utility.getStringFromJson(getActivity(), translations.getConfirmationheading_text()).toUpperCase());
        lblOtpSend.setText(Utility.getStringFromJson(getActivity(), translations.getOtpsentinfo_text()));
        btConfirm.setText(Utility.getStringFromJson(getActivity(), translations.getConfirm_text()).toUpperCase());

        // Cancelling goes back to the sign-up tab.
        relativeLayout.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SmartFrenManualSignInSignUpActivity) getActivity()).showSignupTab();
            }
        });
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an entry of exactly six characters is sent; five characters, for example,
                // show the six-digit message and make no request.
                if (pinEntry.getText().toString().length() == 6) {
                    // The loader stays up through verification and, on success, through the
                    // sign-up call as well.
                    loadingDialog.show();
                    verifyOTPPin(pinEntry.getText().toString());
                } else {
                    Toast.makeText(getActivity(), Utility.getStringFromJson(getActivity(), translations.getSix_digit_code(), "six_digit_code"), Toast.LENGTH_SHORT).show();
                }
            }
        });
        verifyOTPDialog.show();
    }

    /**
     * Posts the number and pin with the client id and API key; the pin is kept so that a retry can
     * resend it unchanged.
     */
    private void verifyOTPPin(final String pin) {
        otpVerifyModelCall = RestClient.getInstance(getActivity()).getApiService().verifyOTP(Utility.getClientId(getActivity()),
                Utility.getApiKey(getActivity()), phoneNumber, pin);
        otpVerifyModelCall.enqueue(new Callback<OTPVerifyModel>() {
            @Override
            public void onResponse(Call<OTPVerifyModel> call, final Response<OTPVerifyModel> response) {
                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        verifyOTPPin(pin);
                    }

                    @Override
                    public void goDefault() {
                        // All three checks must pass to go on, and the loader is then left for
                        // phoneNumberSignup to dismiss.
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                            phoneNumberSignup();
                        } else {
                            loadingDialog.dismiss();
                            // A message is shown only when a body came back; an error code with no
                            // body just removes the loader.
                            if (response.body() != null) {
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<OTPVerifyModel> call, Throwable t) {
                // A failed call only removes the loader; the OTP dialog stays open for another
                // try.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Signs the verified number up, sending it with the device, OS and network details, the
     * carrier, the GPS-derived location, the time zone and the selected language.
     */
    private void phoneNumberSignup() {
        Gps gps = Gps.getInstance(getActivity());
        // Location is requested before the getters are read; the values sent are whatever Gps
        // holds at that moment.
        gps.getLocation();
        phoneNumberSignupCall = RestClient.getInstance(getActivity()).getApiService().getSignUpPhoneNumber(Utility.getClientId(getActivity()),
                Utility.getApiKey(getActivity()), phoneNumber, gps.getLongitude(), gps.getLatitude(), Utility.getOs(getActivity()),
                Utility.getDeviceToken(getActivity()), getResources().getString(R.string.deviceType), Utility.getTimeZone(), gps.getCountry(),
                gps.getCity(), gps.getState(), gps.getStreet(), Build.MANUFACTURER, Build.VERSION.RELEASE, Build.MODEL,
                Utility.getNetworkClass(getActivity()), Utility.getCarrierName(getActivity()), gps.getCountryCode(), Utility.MY_GLOBAL_IP, 0,
                Utility.getSelectedLanguageCode(getActivity()), "1");
        phoneNumberSignupCall.enqueue(new Callback<SignupSocial>() {
            @Override
            public void onResponse(Call<SignupSocial> call, final Response<SignupSocial> response) {
                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        phoneNumberSignup();
                    }

                    @Override
                    public void goDefault() {
                        loadingDialog.dismiss();
                        // Error codes and empty bodies end silently once the loader is gone.
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        SignupSocial model = response.body();
                        // Exact, case-sensitive match on FAILURE; any other status, such as
                        // SUCCESS or a lower-case failure, is treated as signed in.
                        if (model.getStatus().equals("FAILURE")) {
                            Toast.makeText(getActivity(), model.getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            signedIn(model);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<SignupSocial> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Keeps the session as the automatic Smartfren sign-in does, then opens home, or the packages
     * first when browsing is not allowed without one.
     */
    private void signedIn(SignupSocial model) {
        // Saved in both branches, along with the phone-login flag below.
        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, model.getData().getLoginSessionID()).apply();
        shared.edit().putBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, true).apply();
        String isBrowsingAllow = Utility.getIsBrowsingAllow(getActivity());
        Intent intent;
        // Only a value of "1", in any case, opens home with a full session; null or anything else
        // goes to package selection.
        if (isBrowsingAllow != null && isBrowsingAllow.equalsIgnoreCase("1")) {
            // These keys form the full logged-in state and are written only when browsing is
            // allowed.
            shared.edit().putString(Utility.USER_ID, model.getData().getSessionInformation().getUserID()).apply();
            shared.edit().putString("SessionID", model.getData().getSessionInformation().getSessionID()).apply();
            shared.edit().putString("Session", model.getData().getSessionInformation().getSession()).apply();
            shared.edit().putBoolean("userAlreadyRegister", true).apply();
            shared.edit().putString("full_name", model.getData().getSessionInformation().getFullName()).apply();
            shared.edit().putString("email", model.getData().getSessionInformation().getEmail()).apply();
            shared.edit().putString(Utility.LOGIN_STATE_KEY, model.getData().getSessionInformation().getState()).apply();
            shared.edit().putBoolean(Utility.APP_LOGIN_STATE, true).apply();
            shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, model.getData().getSubscribe()).apply();
            shared.edit().putBoolean("Subscription", model.getData().getSubscribe()).apply();
            shared.edit().putBoolean("isUserSmartFren", true).apply();
            // Portrait picks the Mob activity, otherwise the Tab one.
            intent = new Intent(getActivity(), Utility.isPortrait(getActivity()) ? HomeMobActivity.class : HomeTabActivity.class);
            intent.putExtra("user_from_sign_up", true);
            // Home starts as a new task and clears the old one, so back does not return to the
            // sign-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = new Intent(getActivity(), Utility.isPortrait(getActivity()) ? PackageSelectionMobActivity.class : PackageSelectionTabActivity.class);
            // The package screen gets the whole response data; no user id or session keys are
            // written on this path.
            intent.putExtra("com.ivanx.show.extra", model.getData());
        }
        // The dialog is dismissed before this activity finishes, so its window is not left on a
        // finishing activity.
        verifyOTPDialog.dismiss();
        startActivity(intent);
        getActivity().finish();
    }
}
