/*
 * Collects a phone number on the sign-up page of the Smartfren dialog, checks it and asks the
 * server to send a one-time code for sign-up. onCreateView reads the stored app configuration,
 * which supplies every label and message. It also registers with the parent
 * SmartfrenSigninSignupDialog for label updates, so the fragment must live inside that dialog,
 * because it casts its parent to that type. A valid tap calls sendOTP, whose response code goes
 * through Utility.isFailure. On SUCCESS the number is saved under "phoneNumber" for the OTP step,
 * and the host activity is asked to show that step.
 */
package normelix.tv2u.com.karaoke2u.fragments.smartfren;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SmartFrenManualSignInSignUpActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.SmartfrenSigninSignupDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.LabelUpdate;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.otp_send.OTPSendModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Sign-up page of the Smartfren dialog: the user gives a phone number, a one-time code is sent to
 * it and the OTP step follows, where the account is made.
 */
public class SignupFragment extends Fragment implements LabelUpdate {

    /**
     * Default preferences: read for the app configuration JSON, the client id and the API key, and
     * written with the phone number on success.
     */
    private SharedPreferences shared;
    private AppConfiguration appConfiguration;
    private CustomLoadingDialog loadingDialog;
    private EditText etPhone;
    private TextView tvSignUp, tvAcceptTerm, label_smartfren;
    private AppCompatCheckBox termcheck;
    /**
     * Read only in onCreateView, so it must be set before the view is created to have any effect.
     */
    private boolean programmatically_clicked = false;
    /**
     * The pending send-OTP request; it is replaced on each send, including retries.
     */
    private Call<OTPSendModel> otpSendModelCall;

    /**
     * True when the dialog was opened on this tab by the app rather than by the user; the phone
     * field then takes the focus at once.
     */
    public void setProgrammatically_clicked(boolean programmatically_clicked) {
        this.programmatically_clicked = programmatically_clicked;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.smartfren_signup_layout, container, false);
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Every label and toast text below comes from this configuration, parsed from the JSON
        // string stored under MyObject.
        appConfiguration = new Gson().fromJson(shared.getString("MyObject", null), AppConfiguration.class);
        loadingDialog = new CustomLoadingDialog(getActivity());

        etPhone = rootView.findViewById(R.id.phone_number_et);
        tvSignUp = rootView.findViewById(R.id.signup_text);
        tvAcceptTerm = rootView.findViewById(R.id.term);
        label_smartfren = rootView.findViewById(R.id.label_smartfren);
        termcheck = rootView.findViewById(R.id.checkBox);
        // Ticked from the start, so the terms check fails only if the user unticks the box.
        termcheck.setChecked(true);
        RelativeLayout btSignup = rootView.findViewById(R.id.signUpBtn);

        ((SmartfrenSigninSignupDialog) getParentFragment()).setLabelUpdateSignUnListener(this);
        setLabel();
        if (programmatically_clicked) {
            etPhone.requestFocus();
        }

        btSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                String phone = etPhone.getText().toString().trim();
                // Checks run in this order and only the first failing one shows a message; with no
                // connection, an empty field still gets the no-connectivity text.
                if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
                    Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getPopup_noconnectivity(), Toast.LENGTH_LONG).show();
                } else if (phone.isEmpty()) {
                    Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getEnter_phone_text(), Toast.LENGTH_SHORT).show();
                    etPhone.requestFocus();
                } else if (!android.util.Patterns.PHONE.matcher(phone).matches()) {
                    Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getEnter_valid_phone_number(), Toast.LENGTH_SHORT).show();
                    etPhone.requestFocus();
                } else if (!termcheck.isChecked()) {
                    Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getT_and_c_not_checked(), Toast.LENGTH_SHORT).show();
                } else {
                    // The loader stays up until a response is handled or the call fails, and a
                    // retry keeps it showing.
                    loadingDialog.show();
                    sendOTP(phone);
                }
            }
        });
        return rootView;
    }

    /**
     * Builds the request from the stored client id and API key, the phone number, the selected
     * language code and the purpose "signup", then runs it asynchronously.
     */
    private void sendOTP(final String phone) {
        otpSendModelCall = RestClient.getInstance(getActivity()).getApiService().sendOTP(shared.getString("ClientID", null),
                shared.getString("APIKEY", null), phone, Utility.getSelectedLanguageCode(getActivity()), "signup");
        otpSendModelCall.enqueue(new Callback<OTPSendModel>() {
            @Override
            public void onResponse(Call<OTPSendModel> call, final Response<OTPSendModel> response) {
                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Repeats the same request with the same number; the loader is not
                        // dismissed in between.
                        sendOTP(phone);
                    }

                    @Override
                    public void goDefault() {
                        loadingDialog.dismiss();
                        // An error code or an empty body ends here with the loader gone and no
                        // message shown.
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        // Status is matched without regard to case, so "success" also counts.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                            // The OTP step reads the number from here.
                            shared.edit().putString("phoneNumber", phone).apply();
                            // The OTP dialog opens only under SmartFrenManualSignInSignUpActivity;
                            // in any other host the number is saved and nothing else happens.
                            if (getActivity() instanceof SmartFrenManualSignInSignUpActivity) {
                                ((SmartFrenManualSignInSignUpActivity) getActivity()).showOTPDialog();
                            }
                        } else {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<OTPSendModel> call, Throwable t) {
                // Reached when no HTTP response arrived at all, so the no-connectivity text is
                // shown.
                loadingDialog.dismiss();
                Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getPopup_noconnectivity(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fills the phone hint, button text, terms text and heading from the translations; runs at
     * view creation and again on each labelUpdate from the parent dialog.
     */
    public void setLabel() {
        etPhone.setHint(appConfiguration.getData().getTranslations().getSignup_placeholder_phone());
        tvSignUp.setText(appConfiguration.getData().getTranslations().getSignup_btn_text());
        tvAcceptTerm.setText(appConfiguration.getData().getTranslations().getTerms_conditions_declare());
        label_smartfren.setText(appConfiguration.getData().getTranslations().getSmartfren_popup_heading());
    }

    @Override
    public void labelUpdate() {
        setLabel();
    }
}
