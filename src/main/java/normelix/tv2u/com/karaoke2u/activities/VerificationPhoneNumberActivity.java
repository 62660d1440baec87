/*
 * Runs a phone-number verification screen. The user types a six-digit PIN sent to a number passed
 * in the launching intent, and a single button either confirms that PIN or asks for a new one. A
 * 30-second countdown sets isTimerRunnning, and that flag together with the PIN length decides
 * both the button label and whether a click calls verifyOTP or sendOTP. A successful check either
 * returns RESULT_OK or calls phoneNumberLogin, which stores the returned session in default
 * SharedPreferences and opens one of four home screens chosen by vendor mode and orientation. Each
 * request is a Retrofit enqueue whose response passes through Utility.isFailure, whose onFailure
 * hook reissues the same request.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import me.philio.pinentry.PinEntryView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeVendorMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeVendorTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.checkout.CheckoutModel;
import normelix.tv2u.com.karaoke2u.models.nine_mobile_identifier.NineMobileIdentifier;
import normelix.tv2u.com.karaoke2u.models.otp_send_new.OtpSend;
import normelix.tv2u.com.karaoke2u.models.otp_verify_new.OtpVerify;
import normelix.tv2u.com.karaoke2u.models.signup_social.SignupSocial;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.services.FcmIntentService;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Retrofit delivers these callbacks on the main thread on Android, so the callbacks and the click
 * handlers read and write the same fields without locking. setValues must have filled mContext,
 * translations, shared and loadingDialog before any of them runs.
 */
public class VerificationPhoneNumberActivity extends AppCompatActivity {

    private Button btnConfirm;
    private PinEntryView pinEntryView;
    private Context mContext;
    /**
     * Replaced in setValues by the "number" extra, which is null when the launching intent lacks
     * it. The value is sent unchanged in every request and shown in txtPhoneNumber.
     */
    private String phoneNumber = "";
    private CustomLoadingDialog loadingDialog;
    private SharedPreferences shared;
    /**
     * Set true on every countdown tick and false in onFinish. With the PIN length it decides the
     * button label, and whether a click with a short PIN shows an error or asks for a new PIN.
     */
    private boolean isTimerRunnning;

    /**
     * Read from the "type" intent extra, 0 when absent. Only the value 2 changes behaviour, in
     * verifyOTP's success branch.
     */
    private int type = 0;

    /**
     * Request handles are reassigned on every send or retry, so each field holds only the most
     * recent call.
     */
    private Call<OtpSend> otpSendModelCall;
    private Call<OtpVerify> otpVerifyModelCall;
    private Call<SignupSocial> phoneNumberSignupCall;
    /**
     * Filled from the login response body and read straight after in the same callback to save the
     * session and pick the next screen.
     */
    private SignupSocial signup_social_model;
    /**
     * Chooses launchInAppHomeActivity over launchMarketPlaceActivity once login succeeds.
     */
    private boolean comeFromInApp = false;
    /**
     * Forwarded by launchInAppHomeActivity to the home screen under the same extra key, and only
     * when true.
     */
    private boolean isOpenPackages = false;

    /**
     * Filled by phoneNumberLogin just before the login request and used only as that request's
     * arguments.
     */
    String device, os, timezone, brand, model, connectionType,
            osVersion, deviceToken, street, city, state, country, countryCode,mobileOperator;

    /**
     * Not assigned anywhere in this class, so the login request sends the int default of 0.
     */
    private int thirdParty;
    /**
     * Boxed values copied from Gps and passed to the request exactly as Gps returns them.
     */
    private Double latitude;
    private Double longitude;
    private Gps gps;
    /**
     * Loaded once in setValues. Every visible label and toast text is resolved from it through
     * Utility.getStringFromJson.
     */
    public Translations translations;
    /**
     * Request handle and parsed body for get9MobileIdentifier. The model field is overwritten on
     * each response.
     */
    private Call<NineMobileIdentifier> nineMobile_data_call;
    private NineMobileIdentifier nineMobile_data_model;
    /**
     * Request handle for checkout; reassigned on each retry.
     */
    private Call<CheckoutModel> CheckoutModelCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order is fixed. setViews caches the views that setActions attaches listeners to, and
        // setValues starts the countdown, whose ticks write to views in the content layout, so the
        // layout must be set first.
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView; requesting them
        // after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_verification_number);
        // Must run before setActions, which dereferences btnConfirm and pinEntryView.
        setViews();
        // Starts the countdown as the screen opens, so a new PIN cannot be requested during the
        // first 30 seconds.
        setValues();
        setActions();
    }


    /**
     * Only the two views that get listeners are cached. Other views are looked up on each use
     * through getTextView and getButton.
     */
    private void setViews() {
        btnConfirm = findViewById(R.id.btnConfirm);
        pinEntryView = findViewById(R.id.pin_entry_simple);
    }


    /**
     * Reads the intent extras, fills the static labels from translations and starts the first
     * countdown. mContext is assigned first because every following line uses it.
     */
    private void setValues() {

        mContext = this;
        loadingDialog = new CustomLoadingDialog(mContext);
        translations = Utility.getAllTranslations(mContext);
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);

        Intent intent = getIntent();
        if (intent != null) {
            // This extra is compared with a fixed value to set comeFromInApp. The boolean extra
            // next to it defaults to false when absent.
            String data = intent.getStringExtra("com.ivanx.come.from.where.extra");
            isOpenPackages = intent.getBooleanExtra("com.ivanx.come.from.in_app.to.login.extra", false);
            type = intent.getIntExtra("type", 0);

            // The null check guards the toLowerCase call. Because the compared constant is all
            // lowercase, the extra matches in any letter case, and any other value leaves
            // comeFromInApp false.
            if (data != null && data.toLowerCase().equals("com.ivanx.come.from.in_app.extra")) {
                comeFromInApp = true;
            }
            // Can be null. TextView.setText below accepts null, but the requests then carry a null
            // number.
            phoneNumber = intent.getStringExtra("number");
        }

        getTextView(R.id.txtPhoneNumber).setText(phoneNumber);
        getTextView(R.id.signup_tv)
                .setText(Utility.getStringFromJson(
                        mContext, translations.getOtp_confirmation_heading()));

        getTextView(R.id.signup_sub_tv)
                .setText(Utility.getStringFromJson(
                        mContext, translations.getOtp_confirmation_text()));

        getTextView(R.id.txtEnter)
                .setText(Utility.getStringFromJson(
                        mContext, translations.getOtp_confirmation2_text()));

        getTextView(R.id.txtResendCode)
                .setText(Utility.getStringFromJson(
                        mContext, translations.getResendotp_text()));

        // Starts with the confirm label. Each timer tick sets it again until the countdown ends.
        getButton(R.id.btnConfirm)
                .setText(Utility.getStringFromJson(
                        mContext, translations.getConfirm_text()));

        countDownTimerStart();
    }


    private void setActions() {

        // Only afterTextChanged does work. It keeps the button label in step with the click
        // handler's choice between verifying and resending.
        pinEntryView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Worked cases: six digits always give the confirm label. Four digits with the
                // timer stopped give the resend label, which matches a click calling sendOTP. Four
                // digits while the timer runs keep the confirm label, and a click then shows the
                // invalid-PIN toast.
                if (text != null && text.length() >= 6) {
                    getButton(R.id.btnConfirm)
                            .setText(Utility.getStringFromJson(
                                    mContext, translations.getConfirm_text()));
                } else if (!isTimerRunnning) {
                    getButton(R.id.btnConfirm)
                            .setText(Utility.getStringFromJson(
                                    mContext, translations.getResendotp_text()));
                } else {
                    getButton(R.id.btnConfirm)
                            .setText(Utility.getStringFromJson(
                                    mContext, translations.getConfirm_text()));
                }
            }
        });

        // The back control ends the screen without setting a result, so a caller waiting for
        // RESULT_OK gets the default cancelled result.
        findViewById(R.id.rl_lang_back_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Utility.doubleClickHandler is passed the view before the branch below decides
                // which request to send.
                Utility.doubleClickHandler(view);
                // Decision table. Timer running with fewer than six digits shows an error, and
                // with six it verifies. Timer stopped with fewer than six asks for a new PIN, and
                // with six or more it still verifies. A complete PIN is never discarded for a
                // resend.
                if (isTimerRunnning) {
                    if (pinEntryView.getText().toString().length() < 6) {
                        Toast.makeText(mContext, Utility.getStringFromJson(
                                mContext, translations.getInvalid_pin_text()),Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        verifyOTP();
                    }
                } else {

                    if (pinEntryView.getText().toString().length() < 6) {
                        sendOTP();
                    } else {
                        verifyOTP();
                    }
                }

            }
        });

    }


    /**
     * Shows the loading dialog, then sends the number and the PIN text as currently typed. The
     * outcome leads to an error toast, RESULT_OK for type 2, or phoneNumberLogin.
     */
    private void verifyOTP() {
        loadingDialog.show();
        // The PIN is read from the field at send time, so a retry through isFailure sends whatever
        // the field holds at that moment.
        otpVerifyModelCall = RestClient.getInstance(mContext).getApiService().verifyOTPIndoSat(Utility.getClientId(mContext), Utility.getApiKey(mContext), phoneNumber, pinEntryView.getText().toString());
        otpVerifyModelCall.enqueue(new Callback<OtpVerify>() {
            @Override
            public void onResponse(Call<OtpVerify> call, Response<OtpVerify> response) {

                // When isFailure calls onFailure, verifyOTP runs again, showing the loading dialog
                // and sending a fresh request. Otherwise goDefault handles the response.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        verifyOTP();
                    }

                    @Override
                    public void goDefault() {
                        // Responses outside the 2xx range get the no-network text whatever their
                        // code.
                        if (response.isSuccessful()) {

                            OtpVerify model = response.body();
                            // The status is compared case-sensitively with "FAILURE". Any other
                            // status, including lowercase "failure", is treated as a verified PIN.
                            if (model.getStatus().equals("FAILURE")) {
                                Toast.makeText(mContext, model.getMessage(), Toast.LENGTH_LONG).show();
                                // For these three error types the field is cleared so a new PIN
                                // can be typed. If the countdown has already ended, the button is
                                // relabelled to resend, matching what a click on the now empty
                                // field will do.
                                if (model.getType().equalsIgnoreCase("pin_already_used") || model.getType().equalsIgnoreCase("pin_expired") || model.getType().equalsIgnoreCase("pin_is_incorrect")) {
                                    pinEntryView.clearText();
                                    if (!isTimerRunnning) {
                                        getButton(R.id.btnConfirm)
                                                .setText(Utility.getStringFromJson(
                                                        mContext, translations.getResendotp_text()));
                                    }
                                }
                                // Other FAILURE types keep the typed PIN. The loading dialog
                                // closes in both cases.
                                loadingDialog.dismiss();
                            } else {

                                // With type 2 the caller only needs the number verified. RESULT_OK
                                // is returned and no login request is made. Any other type,
                                // including the default 0, goes on to phoneNumberLogin.
                                if (type==2) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    // The loading dialog stays visible here; phoneNumberLogin's
                                    // callback closes it when it ends with a message.
                                    phoneNumberLogin();
                                }

                            }

                        } else {
                            loadingDialog.dismiss();
                            Toast.makeText(mContext, Utility.getStringFromJson(
                                    mContext, translations.getNo_network_found()), Toast.LENGTH_LONG).show();
                        }

                    }
                });
            }

            @Override
            public void onFailure(Call<OtpVerify> call, Throwable t) {
                // A transport failure such as no connection ends the attempt with no automatic
                // retry.
                loadingDialog.dismiss();
                Toast.makeText(mContext, Utility.getStringFromJson(
                        mContext, Utility.getStringFromJson(
                                mContext, translations.getNo_network_found())),Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Counts 30 seconds in one-second steps. Example: a tick with 29,400 ms left shows "...: 29",
     * because l / 1000 is integer division. No reference to the timer is kept; sendOTP starts
     * another after each successful resend.
     */
    private void countDownTimerStart() {

        new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Setting the flag on each tick rather than once keeps it true for the whole
                // countdown, including after a restart from sendOTP.
                isTimerRunnning = true;
                getTextView(R.id.txtResendCode)
                        .setText(Utility.getStringFromJson(
                                mContext, translations.getResendotp_text()) + ": " + l / 1000);

                // Forces the confirm label every second, overriding the resend label that
                // afterTextChanged may have set, because a short PIN cannot be resent while the
                // timer runs.
                getButton(R.id.btnConfirm)
                        .setText(Utility.getStringFromJson(
                                mContext, translations.getConfirm_text()));

            }

            @Override
            public void onFinish() {
                // From here on, a click with fewer than six digits calls sendOTP instead of
                // showing the invalid-PIN toast.
                isTimerRunnning = false;
                // A complete PIN keeps the confirm label, matching the click handler, which
                // verifies when six or more digits are present.
                if (pinEntryView.getText().toString().length()<6) {
                    getButton(R.id.btnConfirm)
                            .setText(Utility.getStringFromJson(
                                    mContext, translations.getResendotp_text()));
                }
                // Replaces the countdown text with the resend info text, so the remaining seconds
                // are no longer shown.
                getTextView(R.id.txtResendCode)
                        .setText(Utility.getStringFromJson(
                                mContext, translations.getOtp_resend_info_text()));
            }
        }.start();

    }

    /**
     * Asks the server to send a new PIN to phoneNumber. Only a non-FAILURE answer restarts the
     * countdown. The PIN field is left as it is.
     */
    private void sendOTP() {
        loadingDialog.show();
        otpSendModelCall = RestClient.getInstance(mContext).getApiService().sendOTP(Utility.getClientId(mContext), Utility.getApiKey(mContext), phoneNumber);
        otpSendModelCall.enqueue(new Callback<OtpSend>() {
            @Override
            public void onResponse(Call<OtpSend> call, Response<OtpSend> response) {
                // When isFailure calls onFailure, sendOTP runs again with the same number.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendOTP();
                    }

                    @Override
                    public void goDefault() {

                        if (response.isSuccessful()) {

                            OtpSend model = response.body();
                            // The timer is not restarted on FAILURE, so the button keeps its
                            // resend label and the next click tries again.
                            if (model.getStatus().equals("FAILURE")) {
                                Toast.makeText(mContext, model.getMessage(), Toast.LENGTH_LONG).show();
                                loadingDialog.dismiss();
                            } else {
                                loadingDialog.dismiss();
                                // Restarting the countdown sets isTimerRunnning again and, on each
                                // tick, the confirm label.
                                countDownTimerStart();
                            }

                        } else {
                            loadingDialog.dismiss();
                            Toast.makeText(mContext, Utility.getStringFromJson(
                                    mContext, translations.getNo_network_found()), Toast.LENGTH_LONG).show();
                        }

                    }
                });
            }

            @Override
            public void onFailure(Call<OtpSend> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(mContext, Utility.getStringFromJson(
                        mContext, Utility.getStringFromJson(
                                mContext, translations.getNo_network_found())),Toast.LENGTH_LONG).show();
            }
        });

    }


    // login service
    private void phoneNumberLogin() {

        // Gathers device, network and location details into the fields, then sends them with the
        // verified number to the login endpoint. It is reached from verifyOTP's success branch or
        // its own retry, with the loading dialog still shown.
        device = mContext.getResources().getString(R.string.deviceType);
        os = Utility.getOs(mContext);
        timezone = Utility.getTimeZone();
        brand = Build.MANUFACTURER;
        model = Build.MODEL;
        connectionType = Utility.getNetworkClass(mContext);
        mobileOperator = Utility.getCarrierName(mContext);
        osVersion = Build.VERSION.RELEASE;
        deviceToken = Utility.getDeviceToken(mContext);
        // The Gps singleton is asked for a location, then read value by value. Whatever
        // getLocation has produced by then is what gets sent.
        gps = Gps.getInstance(mContext);
        gps.getLocation();
        latitude = gps.getLatitude();
        longitude = gps.getLongitude();
        street = gps.getStreet();
        city = gps.getCity();
        state = gps.getState();
        country = gps.getCountry();
        countryCode = gps.getCountryCode();

        // Arguments are positional and must follow getSignUpPhoneNumber's parameter order.
        // Longitude comes before latitude, and the last argument is an empty string.
        phoneNumberSignupCall = RestClient.getInstance(mContext).getApiService().getSignUpPhoneNumber(
                Utility.getClientId(mContext), Utility.getApiKey(mContext), phoneNumber,
                longitude, latitude, os, deviceToken, device, timezone,
                country, city, state, street, brand, osVersion, model,
                connectionType, mobileOperator, countryCode, Utility.MY_GLOBAL_IP, thirdParty, Utility.getSelectedLanguageCode(mContext), "");
        phoneNumberSignupCall.enqueue(new Callback<SignupSocial>() {
            @Override
            public void onResponse(Call<SignupSocial> call, Response<SignupSocial> response) {
                // When isFailure calls onFailure, the whole login runs again, re-reading device
                // and location values.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        phoneNumberLogin();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {

                            signup_social_model = response.body();

                            // A case-sensitive "FAILURE" status shows the server message. Only
                            // "number_already_exist" also closes the screen.
                            if (signup_social_model.getStatus().equals("FAILURE")) {
                                loadingDialog.dismiss();
                                Toast toast = Toast.makeText(mContext, signup_social_model.getMessage(), Toast.LENGTH_LONG);
                                toast.show();

                                if (signup_social_model.getType().equalsIgnoreCase("number_already_exist")) {

                                    // A Handler created without a Looper uses the current (main)
                                    // thread. The 1000 ms delay lets the toast appear before
                                    // finish.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 1000);

                                }

                            } else {
                                // Preferences are written before any navigation so the screens
                                // opened next can read the session.
                                saveSignUpDataInPreferences(signup_social_model);
                                // With Utility.is9MobileEnabled on, an Is9Mobile value of "1"
                                // (compared ignoring case) shows the welcome dialog instead of
                                // opening a home screen straight away. Any other value takes the
                                // same path as the disabled case.
                                if (Utility.is9MobileEnabled) {

                                    if (response.body().getData().getSessionInformation().getIs9Mobile().equalsIgnoreCase("1")) {
                                        Dialog9MobileWelcomeUser();
                                    } else {
                                        // FcmIntentService is started before the home screen
                                        // opens.
                                        Intent intent1 = new Intent(VerificationPhoneNumberActivity.this, FcmIntentService.class);
                                        startService(intent1);
                                        // comeFromInApp decides which launcher is used; only
                                        // launchInAppHomeActivity passes isOpenPackages on.
                                        if (comeFromInApp) {
                                            launchInAppHomeActivity();
                                        } else {
                                            launchMarketPlaceActivity();
                                        }
                                        loadingDialog.dismiss();
                                    }
                                } else {
                                    Intent intent1 = new Intent(VerificationPhoneNumberActivity.this, FcmIntentService.class);
                                    startService(intent1);
                                    if (comeFromInApp) {
                                        launchInAppHomeActivity();
                                    } else {
                                        launchMarketPlaceActivity();
                                    }
                                    loadingDialog.dismiss();
                                }

                            }

                        } else {
                            loadingDialog.dismiss();
                            Toast.makeText(mContext, Utility.getStringFromJson(
                                    mContext, translations.getNo_network_found()), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<SignupSocial> call, Throwable t) {
                // A transport failure closes the loading dialog without a message or a retry.
                loadingDialog.dismiss();
            }
        });

    }


    /**
     * Uses findViewById's generic return type, so no cast is needed. Each call searches the view
     * tree again and returns null if the id is not in the layout.
     */
    private TextView getTextView(int id) {
        return findViewById(id);
    }

    private Button getButton(int id) {
        return findViewById(id);
    }

    /**
     * Picks one of four home screens: vendor home chooses the vendor pair, and orientation picks
     * the Mob or Tab variant. Example: vendor home in landscape opens MarketHomeVendorTabActivity.
     */
    private void launchMarketPlaceActivity() {

        Intent intent;

        if (Utility.isVendorHome(this)) {

            if (Utility.isPortrait(this)) {
                intent = new Intent(mContext, MarketHomeVendorMobActivity.class);
            } else {
                intent = new Intent(mContext, MarketHomeVendorTabActivity.class);
            }

        } else {

            if (Utility.isPortrait(this)) {
                intent = new Intent(mContext, MarketHomeMobActivity.class);
            } else {
                intent = new Intent(mContext, MarketHomeTabActivity.class);
            }
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // NEW_TASK with CLEAR_TASK starts the home screen in a cleared task. finishAffinity below
        // also ends this activity and the activities beneath it with the same affinity, so back
        // cannot return to verification.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        ActivityCompat.finishAffinity(this);

    }

    /**
     * Chooses its target exactly as launchMarketPlaceActivity does, but without REORDER_TO_FRONT,
     * and it adds a login extra.
     */
    private void launchInAppHomeActivity() {

        Intent intent;

        if (Utility.isVendorHome(this)) {

            if (Utility.isPortrait(this)) {
                intent = new Intent(mContext, MarketHomeVendorMobActivity.class);
            } else {
                intent = new Intent(mContext, MarketHomeVendorTabActivity.class);
            }

        } else {

            if (Utility.isPortrait(this)) {
                intent = new Intent(mContext, MarketHomeMobActivity.class);
            } else {
                intent = new Intent(mContext, MarketHomeTabActivity.class);
            }

        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The extra is added only when true, so a home screen reading it with a false default sees
        // the same value either way.
        if (isOpenPackages) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.ivanx.come.from.in_app.to.login.extra", true);
            intent.putExtras(bundle);
        }

        startActivity(intent);
        ActivityCompat.finishAffinity(this);
    }

    private void saveSignUpDataInPreferences(SignupSocial signup_social) {


        // Each value uses its own edit and apply. apply updates the in-memory map at once and
        // writes to disk in the background, so reads made right after see these values.
        shared.edit().putBoolean(Utility.IS_SUBSCRIBED, false).apply();
        shared.edit().putBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, true).apply();
        shared.edit().putString(Utility.PHONENUMBER, phoneNumber).apply();
        // The same UserID is written under both LOGGED_IN_USER_ID and USER_ID.
        // LOGIN_SESSION_ID_KEY comes from data, while SESSIONID and SESSION come from the session
        // information.
        shared.edit().putString(Utility.LOGGED_IN_USER_ID, signup_social.getData().getSessionInformation().getUserID()).apply();
        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, signup_social.getData().getLoginSessionID()).apply();
        shared.edit().putString(Utility.USER_ID, signup_social.getData().getSessionInformation().getUserID()).apply();
        shared.edit().putString(Utility.SESSIONID, signup_social.getData().getSessionInformation().getSessionID()).apply();
        shared.edit().putString(Utility.SESSION, signup_social.getData().getSessionInformation().getSession()).apply();
        // Written under a literal key instead of a Utility constant, so readers elsewhere must use
        // exactly "Is9Mobile". The literal keys "userAlreadyRegister" and "isUserSmartFren" below
        // follow the same rule.
        shared.edit().putString("Is9Mobile", signup_social.getData().getSessionInformation().getIs9Mobile()).apply();
        shared.edit().putString(Utility.FULL_NAME, signup_social.getData().getSessionInformation().getFullName()).apply();
        shared.edit().putString(Utility.EMAIL, signup_social.getData().getSessionInformation().getEmail()).apply();
        shared.edit().putString(Utility.COUNTRY, signup_social.getData().getSessionInformation().getCountry()).apply();
        shared.edit().putString(Utility.PREFERRED_COUNTRY_CODE, signup_social.getData().getSessionInformation().getCountryCode()).apply();
        shared.edit().putString(Utility.CITY, signup_social.getData().getSessionInformation().getCity()).apply();
        shared.edit().putString(Utility.PROFILEIMG, signup_social.getData().getSessionInformation().getProfilePicture()).apply();
        shared.edit().putString(Utility.DOB, signup_social.getData().getSessionInformation().getDOB()).apply();
        shared.edit().putString(Utility.GENDER, signup_social.getData().getSessionInformation().getGender()).apply();
        shared.edit().putString(Utility.PHONENO, signup_social.getData().getSessionInformation().getPrimaryPhone()).apply();
        shared.edit().putString(Utility.LOGIN_STATE_KEY, signup_social.getData().getSessionInformation().getState()).apply();
        shared.edit().putBoolean(Utility.APP_LOGIN_STATE, true).apply();
        shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, signup_social.getData().getSubscribe()).apply();
        shared.edit().putBoolean("userAlreadyRegister", true).apply();
        shared.edit().putBoolean("isUserSmartFren", true).apply();


        // The subscription object from the response is handed to
        // SubscriptionMaster.saveSubscription after the preference writes.
        SubscriptionMaster subscriptionMaster = new SubscriptionMaster(mContext);
        subscriptionMaster.saveSubscription(signup_social.getData().getSubscription());

    }



    /**
     * Asks the server whether phoneNumber has the 9Mobile and NextTv flags for the given login
     * session. Both true leads to checkout. Only 9Mobile shows the welcome dialog. Neither opens a
     * home screen and finishes this activity.
     */
    private void get9MobileIdentifier(String loginSessionID) {
        nineMobile_data_call = RestClient.getInstance(getApplicationContext()).getApiService().
                get9MobileIdentifier(Utility.getClientId(getApplication()), Utility.getApiKey(getApplication()), phoneNumber, loginSessionID);
        nineMobile_data_call.enqueue(new Callback<NineMobileIdentifier>() {
            @Override
            public void onResponse(Call<NineMobileIdentifier> call, final Response<NineMobileIdentifier> response) {
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Retries with the same loginSessionID that the original call was given.
                        get9MobileIdentifier(loginSessionID);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            nineMobile_data_model = response.body();
                            // Compared ignoring case with "success". For any other status, and for
                            // non-2xx responses, no branch runs and no message is shown.
                            if (nineMobile_data_model.getStatus().equalsIgnoreCase("success")) {
                                boolean is9Mobile = nineMobile_data_model.getData().getIs9Mobile();
                                boolean isNextTv = nineMobile_data_model.getData().getIsNextTv();

                                if (is9Mobile) {
                                    if (isNextTv) {
                                        // The loading dialog stays up through checkout, which
                                        // closes it when its response is handled.
                                        checkout(phoneNumber);
                                    } else {
                                        loadingDialog.dismiss();
                                        Dialog9MobileWelcomeUser();

                                    }
                                } else {
                                    loadingDialog.dismiss();
                                    Intent intent;
                                    if (Utility.isVendorHome(mContext)) {
                                        if (Utility.isPortrait(mContext)) {
                                            intent = new Intent(getApplicationContext(), MarketHomeVendorMobActivity.class);
                                        } else {
                                            intent = new Intent(getApplicationContext(), MarketHomeVendorTabActivity.class);
                                        }
                                    } else {
                                        if (Utility.isPortrait(mContext)) {
                                            intent = new Intent(mContext, MarketHomeMobActivity.class);
                                        } else {
                                            intent = new Intent(mContext, MarketHomeTabActivity.class);
                                        }
                                    }
                                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    // Only this activity is finished here.
                                    // launchMarketPlaceActivity calls finishAffinity instead.
                                    finish();
                                }

                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<NineMobileIdentifier> call, Throwable t) {
                loadingDialog.dismiss();
                // Uses a fixed English text instead of the translations.
                Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }


    private void Dialog9MobileWelcomeUser() {
        // Builds the welcome dialog. The cross and cancel controls open a home screen and finish
        // this activity. Explore opens a home screen and then NineMobilePackageActivity, without
        // finishing this activity.
        final Dialog dialog = new Dialog(mContext);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_nine_mobile_welcome_user, null);
        dialog.setContentView(layout);
        // Outside touches do not close the dialog. The back key still can, because no key listener
        // is set here, unlike in dialogThanks.
        dialog.setCanceledOnTouchOutside(false);

        // Dims the screen behind to 0.8 and, on the next line, makes the window background
        // transparent so only the inflated layout's own background shows.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.8f);
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
        ImageView imgCross = layout.findViewById(R.id.imgCross);
        TextView txtFreeAccess = layout.findViewById(R.id.txtFreeAccess);
        TextView txtUser = layout.findViewById(R.id.txtUser);
        TextView txtTitle = layout.findViewById(R.id.txtTitle);

        // All three texts come from translations, so the layout's own default texts are replaced
        // before the dialog is shown.
        txtFreeAccess.setText(Utility.getStringFromJson(
                mContext, Utility.getStringFromJson(
                        mContext, translations.getSubtomobiledatapackage_text())));

        txtUser.setText(Utility.getStringFromJson(
                this, translations.getMobileuserdetection_text()));

        txtTitle.setText(Utility.getStringFromJson(
                this, translations.getWelcomemobileuser_text()));

        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (Utility.isVendorHome(mContext)) {
                    if (Utility.isPortrait(mContext)) {
                        intent = new Intent(getApplicationContext(), MarketHomeVendorMobActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), MarketHomeVendorTabActivity.class);
                    }
                } else {
                    if (Utility.isPortrait(mContext)) {
                        intent = new Intent(mContext, MarketHomeMobActivity.class);
                    } else {
                        intent = new Intent(mContext, MarketHomeTabActivity.class);
                    }
                }
                // The same flags and target choice as launchMarketPlaceActivity, but finish is
                // used, so only this activity is ended.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        });


        final Button btnExplore = layout.findViewById(R.id.bt_explore);
        Button btnCancel = layout.findViewById(R.id.bt_cancel);

        btnExplore.setText(Utility.getStringFromJson(
                mContext, Utility.getStringFromJson(
                        mContext, translations.getExplore_text())));

        btnCancel.setText(Utility.getStringFromJson(
                mContext, Utility.getStringFromJson(
                        mContext, translations.getCancel_text())));


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (Utility.isVendorHome(mContext)) {
                    if (Utility.isPortrait(mContext)) {
                        intent = new Intent(getApplicationContext(), MarketHomeVendorMobActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), MarketHomeVendorTabActivity.class);
                    }
                } else {
                    if (Utility.isPortrait(mContext)) {
                        intent = new Intent(mContext, MarketHomeMobActivity.class);
                    } else {
                        intent = new Intent(mContext, MarketHomeTabActivity.class);
                    }
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        });

        btnExplore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                // Explore dismisses the dialog before navigating, unlike the cross and cancel
                // handlers.
                dialog.dismiss();
                Intent intent;
                if (Utility.isVendorHome(mContext)) {
                    if (Utility.isPortrait(mContext)) {
                        intent = new Intent(getApplicationContext(), MarketHomeVendorMobActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), MarketHomeVendorTabActivity.class);
                    }
                } else {
                    if (Utility.isPortrait(mContext)) {
                        intent = new Intent(mContext, MarketHomeMobActivity.class);
                    } else {
                        intent = new Intent(mContext, MarketHomeTabActivity.class);
                    }
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // This activity is not finished here. The package screen is started right after
                // the home screen from this same context.
                startActivity(intent);
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, NineMobilePackageActivity.class, false, null);
                } else {
                    Utility.startActivity(mContext, NineMobilePackageActivity.class, false, null);
                }

            }
        });

        dialog.show();

    }

    public void dialogThanks(String packageName) {
        // Shows a thank-you dialog naming the package that checkout returned. The cross finishes
        // this activity; Enjoy dismisses the dialog, opens a home screen and finishes.
        final Dialog dialog = new Dialog(mContext);
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_nine_mobile_thank_you, null);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.8f);
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
        ImageView imgCross = layout.findViewById(R.id.imgCross);
        TextView txtTitle = layout.findViewById(R.id.txtTitle);
        TextView txtUser = layout.findViewById(R.id.txtUser);

        txtTitle.setText(Utility.getStringFromJson(
                mContext, Utility.getStringFromJson(
                        mContext, translations.getThank_you_text())));

        // This overload takes the translation key as a third argument. The package name is added
        // after one space, so the result reads as the resolved text, a space, then packageName.
        txtUser.setText
                (Utility.getStringFromJson(
                        this, translations.getMobilepackagedetection_text(),
                        "mobilepackagedetection_text") + " " +
                        packageName);


        // consume every key so the dialog cannot be dismissed
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                return true;
            }
        });

        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the activity without dismissing the dialog or opening a home screen.
                finish();
            }
        });

        final Button btnEnjoy = layout.findViewById(R.id.bt_Enjoy);

        btnEnjoy.setText(Utility.getStringFromJson(
                mContext, Utility.getStringFromJson(
                        mContext, translations.getContinuetowatch_text())));
        btnEnjoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enjoy follows the same home-screen choice and flags as the other handlers, then
                // finishes only this activity.
                Utility.doubleClickHandler(view);
                dialog.dismiss();
                Intent intent;
                if (Utility.isVendorHome(mContext)) {
                    if (Utility.isPortrait(mContext)) {
                        intent = new Intent(getApplicationContext(), MarketHomeVendorMobActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), MarketHomeVendorTabActivity.class);
                    }
                } else {
                    if (Utility.isPortrait(mContext)) {
                        intent = new Intent(mContext, MarketHomeMobActivity.class);
                    } else {
                        intent = new Intent(mContext, MarketHomeTabActivity.class);
                    }
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        dialog.show();
    }

    public void dialogSWitchTo9Mobile() {
        // Shows a dialog with only two controls. The cross finishes the whole activity, while the
        // switch button only dismisses the dialog and leaves the screen open.
        final Dialog dialog = new Dialog(mContext);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_nine_mobile_switch, null);
        dialog.setContentView(layout);
        // Outside touches are ignored. Unlike dialogThanks, no key listener is set, so the back
        // key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.8f);
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
        ImageView imgCross = layout.findViewById(R.id.imgCross);
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        final Button btnSwitch = layout.findViewById(R.id.btSwitch);

        btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Checks out the package for number mdn, sending the login session id as a string and the
     * literal "true". FAILURE opens a home screen and finishes. A "checkout_successfully" type
     * shows dialogThanks with the returned package name.
     */
    private void checkout(final String mdn) {

        String userId = String.valueOf(Utility.getLoginSessionId(this));
        // Uses the two-argument RestClient.getInstance overload with false, unlike the other
        // requests in this class.
        CheckoutModelCall = RestClient.getInstance(this,false).getApiService().
                checkout9MobilePackage(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), "true", mdn);

        CheckoutModelCall.enqueue(new Callback<CheckoutModel>() {
            @Override
            public void onResponse(Call<CheckoutModel> call, final Response<CheckoutModel> response) {

                Utility.isFailure(VerificationPhoneNumberActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Retries with the same mdn. The session id is read again from Utility on
                        // each attempt.
                        checkout(mdn);
                    }

                    @Override
                    public void goDefault() {
                        Intent intent;
                        if (response.isSuccessful()) {
                            CheckoutModel checkoutModel = response.body();

                            if (checkoutModel != null) {
                                // Case-sensitive comparison. Success types other than
                                // "checkout_successfully" change nothing except closing the
                                // loading dialog below.
                                if (checkoutModel.getStatus().equals("FAILURE")) {

                                    if (Utility.isVendorHome(mContext)) {
                                        if (Utility.isPortrait(mContext)) {
                                            intent = new Intent(getApplicationContext(), MarketHomeVendorMobActivity.class);
                                        } else {
                                            intent = new Intent(getApplicationContext(), MarketHomeVendorTabActivity.class);
                                        }
                                    } else {
                                        if (Utility.isPortrait(mContext)) {
                                            intent = new Intent(mContext, MarketHomeMobActivity.class);
                                        } else {
                                            intent = new Intent(mContext, MarketHomeTabActivity.class);
                                        }
                                    }
                                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();

                                } else {

                                    if (checkoutModel.getType().equalsIgnoreCase("checkout_successfully")) {
                                        dialogThanks(checkoutModel.getData().getNextTvPackage());
                                    }
                                }

                            }
                        }
                        // Runs after every goDefault branch, including non-2xx responses and a
                        // null body, so the loading dialog always closes once goDefault runs.
                        loadingDialog.dismiss();
                    }
                });
            }


            @Override
            public void onFailure(Call<CheckoutModel> call, Throwable t) {
                // A transport failure only closes the loading dialog; no message is shown and the
                // screen stays as it is.
                loadingDialog.dismiss();
            }
        });
    }

}
