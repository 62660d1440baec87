/*
 * Runs a password-reset screen that accepts an email address or, when Utility.isPhoneNumberEnabled
 * is set, a phone number. Tapping the reset button validates the trimmed input.
 * checkIsEmailorPhoneNumber records which kind it found in isLoginWithPhone and phoneNumber, and
 * those fields steer the rest of the flow. An email goes straight to sendForgetRequest. A phone
 * number first goes through sendOTP, which opens a verification screen, and only a RESULT_OK from
 * that screen leads onActivityResult to call sendForgetRequest with the stored number. Language
 * choice, at start-up or from the popup, goes through setLanguageNameFlagIndex, which saves the
 * choice and relabels the screen.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.VerificationPhoneNumberMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VerificationPhoneNumberTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.ExampleCardPopup;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Data;
import normelix.tv2u.com.karaoke2u.models.forgot_password.ForgotPassword;
import normelix.tv2u.com.karaoke2u.models.otp_send_new.OtpSend;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ForgotPasswordActivity extends AppCompatActivity implements ExampleCardPopup.OnViewClickListener {


    private Button bt_forgot, bt_signin;
    private Call<ForgotPassword> forgotPassModelCall;
    private EditText et_email_phone;
    private RelativeLayout rl_back;
    private TextView forgot_tv, lang_code, forget_password_instruction_tv, forgot_sub_tv;
    private CustomLoadingDialog loadingDialog;
    private RelativeLayout rl_lang_selection;
    private ExampleCardPopup popup;
    /**
     * Index of the current language in the available-languages list, handed to each new
     * ExampleCardPopup. It stays 0 if no stored language code matched at start-up.
     */
    private int languagePosition;
    private android.widget.ImageView flag;
    private Data availableLanguagesData;
    Context mContext;
    private ImageView phoneImage;
    /**
     * Reset by checkIsEmailorPhoneNumber on each validation. It is true only when the input was
     * not an email, a non-empty number string came back and phone numbers are enabled.
     */
    boolean isLoginWithPhone = false;
    /**
     * Holds the string returned by Utility.isNumberValid for the last non-email input. This value,
     * not the raw text, is what sendOTP and the later phone reset request send.
     */
    private String phoneNumber = "";
    private Call<OtpSend> otpSendModelCall;
    /**
     * Request code for the verification screen; onActivityResult acts only on results that carry
     * it.
     */
    private static final int VERIFY_OTP = 1;
    /**
     * Read from the launching intent and passed unchanged to the verification screen under the
     * same extra key.
     */
    private boolean comeFromInApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.forgot_password_layout);

        // initializeViews must run first, because getAvailableLanguage and setClickListener use
        // the views and availableLanguagesData it assigns.
        initializeViews();
        getAvailableLanguage();
        setClickListener();
    }

    private void initializeViews() {
        mContext = this;
        availableLanguagesData = Utility.getMultiLanguageObject(mContext);
        et_email_phone = (EditText) findViewById(R.id.et_email_phone);
        forgot_tv = (TextView) findViewById(R.id.forgot_tv);
        forget_password_instruction_tv = findViewById(R.id.forget_password_instruction_tv);
        forgot_sub_tv = findViewById(R.id.forgot_sub_tv);
        lang_code = (TextView) findViewById(R.id.lang_code);
        rl_lang_selection = (RelativeLayout) findViewById(R.id.rl_lang_menu);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        flag = findViewById(R.id.flag);
        bt_forgot = (Button) findViewById(R.id.bt_forgot);
        bt_signin = (Button) findViewById(R.id.bt_signin);
        loadingDialog = new CustomLoadingDialog(mContext);
        comeFromInApp = getIntent().getBooleanExtra("com.ivanx.come.from.where.extra", false);
        phoneImage = findViewById(R.id.toggle_view_phone);
    }

    /**
     * Compares each available language code, ignoring case, with the stored code and applies every
     * match, so with duplicates the last match wins. With no match, the labels keep their layout
     * text and languagePosition stays 0.
     */
    private void getAvailableLanguage() {
        for (int i = 0; i < availableLanguagesData.getAvailableLanguages().size(); i++) {
            if (availableLanguagesData.getAvailableLanguages().get(i).getLangCode().equalsIgnoreCase(Utility.getLanguageCode(mContext)))
                setLanguageNameFlagIndex(i);
        }
    }

    private void setClickListener() {
        bt_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();


            }
        });
        rl_lang_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // A fresh popup is built on each tap with the current languagePosition. The
                // activity registers as its listener, so onViewClick receives the chosen index.
                popup = new ExampleCardPopup(v.getContext(), availableLanguagesData, languagePosition);
                popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
                // vertical and horizontal position codes relative to the anchor
                popup.showOnAnchor(v, 2, 4, false);
                popup.setViewClickListener(ForgotPasswordActivity.this);

            }


        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();


            }
        });
        bt_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);

                // Because of the trim, input made only of spaces counts as empty in the check
                // below.
                String userName = et_email_phone.getText().toString().trim();

                if (userName == null || userName.length() == 0 || userName.equalsIgnoreCase("")) {
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getEmpty_email()), Toast.LENGTH_SHORT).show();

                    et_email_phone.requestFocus();
                } else if (!(checkIsEmailorPhoneNumber(userName))) {
                    // The wording of the error depends on whether phone numbers are accepted at
                    // all.
                    if (Utility.isPhoneNumberEnabled) {
                        Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getEnter_valid_email_or_number()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getEnter_valid_email()), Toast.LENGTH_SHORT).show();
                    }
                    et_email_phone.requestFocus();
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(ForgotPasswordActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // On the phone path, the reset request waits until the number is verified by
                    // OTP. On the email path, the trimmed text is sent at once as the email.
                    if (isLoginWithPhone && Utility.isPhoneNumberEnabled) {
                        sendOTP(phoneNumber);

                    } else {


                        sendForgetRequest(userName, true);
                    }
                }
            }

        });

        phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone icon only shows an informational toast; it does not switch input
                // modes.
                Toast.makeText(ForgotPasswordActivity.this, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getSignin_info_text()), Toast.LENGTH_LONG).show();

            }
        });
    }

    private String checkIsPhoneNumber(String input) {
        return Utility.isNumberValid(input);

    }

    /**
     * The email check runs first, so input that is a valid email never reaches the phone check.
     * Otherwise the result of Utility.isNumberValid decides. A null result, or an empty one with
     * phones enabled, fails with a toast. A non-empty result with phones enabled passes as a
     * phone. With phones disabled, every non-email input fails, and there is a toast only when the
     * result is null.
     */
    private boolean checkIsEmailorPhoneNumber(String input) {
        if (Utility.isValidEmail(input)) {
            isLoginWithPhone = false;
            return true;
        } else {

            phoneNumber = checkIsPhoneNumber(input);
            if (phoneNumber == null || (phoneNumber.length() == 0 && Utility.isPhoneNumberEnabled)) {
                Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getEnter_valid_email_or_number()), Toast.LENGTH_LONG).show();
                et_email_phone.requestFocus();
                return false;
            } else {
                if (Utility.isPhoneNumberEnabled) {
                    isLoginWithPhone = true;
                    return true;
                } else {
                    isLoginWithPhone = false;
                    return false;
                }

            }
        }
    }

    /**
     * Shows the loading dialog and asks the server to send a code to the given number. Each branch
     * of goDefault and the network-failure callback dismisses the dialog; the retry path calls
     * sendOTP again, which shows it anew.
     */
    private void sendOTP(String phoneNumber) {
        loadingDialog.show();
        otpSendModelCall = RestClient.getInstance(mContext).getApiService().sendOTP(Utility.getClientId(mContext), Utility.getApiKey(mContext), phoneNumber);
        otpSendModelCall
                .enqueue(new Callback<OtpSend>() {
                    @Override
                    public void onResponse(Call<OtpSend> call, Response<OtpSend> response) {
                        Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                // The retry uses the number this call was given, since the
                                // parameter shadows the field.
                                sendOTP(phoneNumber);

                            }

                            @Override
                            public void goDefault() {
                                // On a non-2xx response that isFailure does not handle, the
                                // loading dialog is dismissed and the HTTP message is shown.
                                if (response.isSuccessful()) {
                                    OtpSend otpSendModel = response.body();
                                    // Only an exact, case-sensitive "FAILURE" status is treated as
                                    // an error. Any other status counts as sent and opens
                                    // verification.
                                    if (otpSendModel.getStatus().equals("FAILURE")) {
                                        Toast.makeText(mContext, otpSendModel.getMessage(), Toast.LENGTH_LONG).show();
                                        loadingDialog.dismiss();
                                    } else {
                                        loadingDialog.dismiss();
                                        Intent intent;
                                        // The current orientation picks which of the two
                                        // verification activities is opened.
                                        if (Utility.isPortrait(mContext)) {

                                            intent = new Intent(mContext, VerificationPhoneNumberMobActivity.class);
                                        } else {
                                            intent = new Intent(mContext, VerificationPhoneNumberTabActivity.class);
                                        }
                                        intent.putExtra("number", phoneNumber);
                                        intent.putExtra("com.ivanx.come.from.where.extra", comeFromInApp);
                                        // The number, the in-app flag and type 2 go to the
                                        // verification screen. startActivityForResult ties its
                                        // outcome to VERIFY_OTP.
                                        intent.putExtra("type", 2);
                                        startActivityForResult(intent, VERIFY_OTP);
                                    }
                                } else {
                                    loadingDialog.dismiss();
                                    Toast.makeText(mContext, response.message(), Toast.LENGTH_LONG).show();
                                }

                            }
                        });

                    }

                    @Override
                    public void onFailure(Call<OtpSend> call, Throwable t) {
                        // A network failure shows the translated no-network text and does not
                        // retry.
                        loadingDialog.dismiss();
                        Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getNo_network_found()), Toast.LENGTH_LONG).show();

                    }
                });
    }

    @Override
    public void onViewClick(int position) {
        setLanguageNameFlagIndex(position);
        popup.dismiss();
    }

    /**
     * Records the index, saves the language code and name through Utility, loads the flag image
     * and shows the code in upper case, so "en" appears as "EN".
     */
    private void setLanguageNameFlagIndex(int position) {
        languagePosition = position;
        Utility.setLanguageCode(mContext, availableLanguagesData.getAvailableLanguages().get(position).getLangCode());
        Utility.setLanguageName(mContext, availableLanguagesData.getAvailableLanguages().get(position).getLangName());
        Picasso.with(mContext).load(availableLanguagesData.getAvailableLanguages().get(position).getFlagImageUrl()).into(flag);
        lang_code.setText(availableLanguagesData.getAvailableLanguages().get(position).getLangCode().toUpperCase());
        // All labels are set inside one try block. An exception while reading any translation is
        // printed, and the labels after it keep their previous text. The language choice above is
        // already saved by then.
        try {
            forgot_tv.setText(Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getForgotpassword_heading_text()));
            forgot_sub_tv.setText(Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getForgotpassword_subheading_text()));
            // The input hint shows the email-or-phone prompt only when phone numbers are enabled.
            if (Utility.isPhoneNumberEnabled) {
                et_email_phone.setHint(Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getForgotpassword_placeholder_enter()));

            } else {
                et_email_phone.setHint(Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getSignup_placeholder_emailaddress()));

            }
            bt_forgot.setText(Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getForgotpassword_btn_reset()));
            forget_password_instruction_tv.setText(Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getForgotpassword_text()));
            bt_signin.setText(Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getSignin_text()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isEmail decides which one of email and phoneNo is non-null; the other stays null. Both go to
     * the API with the selected language code, and the server result decides whether the screen
     * closes.
     */
    public void sendForgetRequest(final String emailOrPhone, final boolean isEmail) {
        loadingDialog.show();
        String email = null;
        String phoneNo = null;
        if (isEmail) {
            email = emailOrPhone;
        } else {

            phoneNo = emailOrPhone;
        }
        forgotPassModelCall = RestClient.getInstance(getApplicationContext()).getApiService()
                .forgotPassword(Utility.getClientId(this), Utility.getApiKey(this), email, Utility.getSelectedLanguageCode(this), phoneNo);
        forgotPassModelCall
                .enqueue(new Callback<ForgotPassword>() {
                    @Override
                    public void onResponse(Call<ForgotPassword> call, Response<ForgotPassword> response) {

                        Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {

                            @Override
                            public void onFailure() {
                                // The retry repeats the request with the same arguments and shows
                                // the dialog again.
                                sendForgetRequest(emailOrPhone, isEmail);

                            }

                            @Override
                            public void goDefault() {
                                if (response.isSuccessful()) {
                                    loadingDialog.dismiss();
                                    ForgotPassword forgot_model = response.body();
                                    // Only an exact "SUCCESS" status shows the server message and
                                    // closes the screen. Any other status shows the message and
                                    // keeps the screen open.
                                    if (forgot_model.getStatus().equals("SUCCESS")) {
                                        Toast.makeText(ForgotPasswordActivity.this, forgot_model.getMessage(), Toast.LENGTH_LONG).show();
                                        finish();
                                    } else {
                                        Toast.makeText(ForgotPasswordActivity.this, forgot_model.getMessage(), Toast.LENGTH_LONG).show();

                                    }

                                } else {
                                    loadingDialog.dismiss();
                                    Toast.makeText(ForgotPasswordActivity.this, response.message(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure(Call<ForgotPassword> call, Throwable t) {
                        // A network failure shows the translated no-network text and leaves the
                        // screen open.
                        loadingDialog.dismiss();
                        Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getNo_network_found()), Toast.LENGTH_LONG).show();

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to VERIFY_OTP sends the reset, passing the phoneNumber field set
        // during validation as phoneNo. A cancelled or failed verification leaves the screen as it
        // was.
        if (resultCode == RESULT_OK && requestCode == VERIFY_OTP) {
            sendForgetRequest(phoneNumber, false);
        }
    }
}
