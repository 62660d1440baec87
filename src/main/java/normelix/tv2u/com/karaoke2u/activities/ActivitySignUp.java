/*
 * Runs the sign-up screen, which offers two routes: an email and password account, or a phone
 * number. onCreate reads the optional intent extras into address, isOpenPackages and
 * comeFromInApp. It then binds the views, wires the listeners and applies the stored language, in
 * that order. The phone field and the email/password fields exclude each other: typing in one side
 * clears the other. On submit, the email route calls doSignUp, while the phone route either calls
 * phoneNumberLogin directly or sends an OTP and hands over to the verification screen. A
 * successful reply is written to the default SharedPreferences and SubscriptionMaster, and the
 * user is sent on to a home screen chosen by comeFromInApp, address and orientation.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.ActivityMobSignIn;
import normelix.tv2u.com.karaoke2u.child_activities.ActivityTabSignIn;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeVendorMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeVendorTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NineMobilePackageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NineMobilePackageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VerificationPhoneNumberMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VerificationPhoneNumberTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.WebViewsMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.WebViewsTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.ExampleCardPopup;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.AvailableLanguages;
import normelix.tv2u.com.karaoke2u.models.available_language.Data;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.checkout.CheckoutModel;
import normelix.tv2u.com.karaoke2u.models.nine_mobile_identifier.NineMobileIdentifier;
import normelix.tv2u.com.karaoke2u.models.otp_send_new.OtpSend;
import normelix.tv2u.com.karaoke2u.models.sign_up.LocalSIgnUp;
import normelix.tv2u.com.karaoke2u.models.signup_social.SignupSocial;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.services.FcmIntentService;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Implements ExampleCardPopup.OnViewClickListener so the language popup opened from
 * rl_lang_selection can report the chosen list position back through onViewClick.
 */
public class ActivitySignUp extends AppCompatActivity implements ExampleCardPopup.OnViewClickListener {
    /**
     * One dialog instance is shared by every network call here. It is shown before a request is
     * enqueued and dismissed in each callback branch that stays on this screen.
     */
    private CustomLoadingDialog loadingDialog;
    private EditText phone_et;
    private SignupSocial signup_social_model;
    private Call<SignupSocial> phoneNumberSignupCall;
    private Translations translations;
    private SharedPreferences shared;
    private RelativeLayout rl_lang_selection, rl_back;
    private Data availableLanguagesData;
    /**
     * Index into availableLanguagesData.getAvailableLanguages() of the language currently shown.
     * It stays 0 if getAvailableLanguage finds no match, and it is handed to the popup each time
     * the popup is opened.
     */
    private int languagePosition;
    private TextView signup_sub_tv, lang_code;
    private ImageView flag, toggleViewPasswordButton, phoneImage;
    private ExampleCardPopup popup;
    /**
     * Copied from the in_app.to.login extra. It is forwarded to the verification screen and, when
     * true, added to the intent built in launchInAppHomeActivity.
     */
    private boolean isOpenPackages = false;
    /**
     * Written only by the email focus listener. It is read by the phone focus listener when the
     * phone field loses focus, to decide whether to dim it.
     */
    private boolean isEmailFocused;
    private Context mContext;
    private EditText et_email, et_password;
    private TextView signup_tv, term, term_condition_tv, or_tv;
    private Button bt_signup, bt_signin;
    private View phone_rl;
    /**
     * Never assigned in this class, so the int default 0 is what phoneNumberLogin sends.
     */
    private int thirdParty;
    private SubscriptionMaster subscriptionMaster;
    private Call<LocalSIgnUp> localSignupModelCall;
    private Call<OtpSend> otpSendModelCall;
    private Call<CheckoutModel> CheckoutModelCall;
    CheckBox chkTerms;
    private Gps gps;
    /**
     * Filled by phoneNumberLogin from Build, Utility and Gps just before its request is built.
     * They are fields rather than locals, so a retry through onFailure overwrites them with fresh
     * values.
     */
    String country, brand, city, deviceToken, os, device, timezone, osVersion, model, connectionType, mobileOperator, countryCode, state, street;
    /**
     * Value of the where-extra, or null when the activity was started without it.
     * launchInAppHomeActivity compares it to pick a target and may overwrite it with "Vendor"
     * before forwarding it.
     */
    private String address;
    /**
     * Becomes true whenever the where-extra key is present. After a successful sign-up it selects
     * launchInAppHomeActivity over launchMarketPlaceActivity, and it decides whether bt_signin
     * forwards the in-app extra.
     */
    private boolean comeFromInApp = false;
    /**
     * Holds the value returned by checkIsPhoneNumber, not the raw field text. It is a field
     * because sendOTP, phoneNumberLogin, the SignupSocial save and get9MobileIdentifier all read
     * it after the click handler returns.
     */
    private String phoneNumber;
    private Double longitude;
    private Double latitude;
    private NineMobileIdentifier nineMobile_data_model;
    private Call<NineMobileIdentifier> nineMobile_data_call;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView below, because Android
        // rejects window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Extras are optional. With no bundle, or without the where-extra key, address stays null
        // and both flags stay false, so a successful sign-up goes to the marketplace route.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("com.ivanx.come.from.where.extra")) {
                // if this is from some screen
                this.address = bundle.getString("com.ivanx.come.from.where.extra");
                // Falls back to false when the caller put only the where-extra into the bundle.
                isOpenPackages = bundle.getBoolean("com.ivanx.come.from.in_app.to.login.extra", false);
                comeFromInApp = true;
                if (address != null && address.toLowerCase().equals("com.ivanx.come.from.in_app.extra"))
                    comeFromInApp = true;
            }
        }

        // The order matters: the layout must be set before initializeViews can find views, the
        // listeners need those views, and getAvailableLanguage writes translated text into them
        // last.
        setContentView(R.layout.activity_signup);
        initializeViews();
        setClickListener();
        getAvailableLanguage();
    }

    /**
     * Loads shared state (translations, language data, preferences, loading dialog), binds every
     * view field, hides the phone row when phone sign-up is off, and then asks for location
     * permission.
     */
    private void initializeViews() {
        mContext = this;
        isEmailFocused = false;
        // These translations feed the screen texts and the dialogs. Toasts and focus hints instead
        // read availableLanguagesData.getLanguagesScreenTranslationsJson().
        translations = Utility.getAllTranslations(mContext);
        subscriptionMaster = new SubscriptionMaster(mContext);
        availableLanguagesData = Utility.getMultiLanguageObject(mContext);
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        loadingDialog = new CustomLoadingDialog(mContext);

        chkTerms = findViewById(R.id.chkTerms);
        signup_tv = findViewById(R.id.signup_tv);
        signup_sub_tv = findViewById(R.id.signup_sub_tv);
        term = findViewById(R.id.term);
        or_tv = findViewById(R.id.or_tv);
        term_condition_tv = findViewById(R.id.term_condition_tv);

        lang_code = findViewById(R.id.lang_code);
        flag = findViewById(R.id.flag);

        phone_et = findViewById(R.id.phone_et);
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);

        bt_signup = findViewById(R.id.bt_signup);
        bt_signin = findViewById(R.id.bt_signin);

        rl_lang_selection = findViewById(R.id.rl_lang_menu);
        rl_back = findViewById(R.id.rl_back);
        phone_rl = findViewById(R.id.phone_rl);
        // With phone sign-up off, only the email route remains, so the "or" separator between the
        // two routes is hidden together with the phone row.
        if (!Utility.isPhoneNumberEnabled) {
            phone_rl.setVisibility(View.GONE);
            or_tv.setVisibility(View.GONE);
        }
        toggleViewPasswordButton = findViewById(R.id.toggle_view_password);
        // Stays hidden until the password field holds text; the password text watchers switch it
        // on and off after that.
        toggleViewPasswordButton.setVisibility(View.GONE);

        phoneImage = findViewById(R.id.toggle_view_phone);
        // The boolean result is ignored here. The permission is requested early so that Gps may
        // have location access later, when doSignUp or phoneNumberLogin read coordinates.
        checkForLocationPermissions();
    }

    private void setClickListener() {
        phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the same signup_tpn_info text that the submit handler appends to its
                // invalid-number toast.
                Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getSignup_tpn_info_text()), Toast.LENGTH_SHORT).show();
            }
        });
        bt_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                Bundle bundle = new Bundle();
                bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                // The sign-in screen receives the in-app extra only when this screen received it.
                // Otherwise a null bundle is passed.
                if (!comeFromInApp) bundle = null;
                // The same orientation test picks the Mob or Tab variant of every screen this
                // class opens.
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, ActivityMobSignIn.class, true, bundle);
                } else {
                    Utility.startActivity(mContext, ActivityTabSignIn.class, true, bundle);
                }
            }
        });

        rl_lang_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // A new popup is built on each tap with the current languagePosition. It is kept
                // in a field because onViewClick dismisses it after a choice.
                popup = new ExampleCardPopup(v.getContext(), availableLanguagesData, languagePosition);
                popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.showOnAnchor(v, 2, 4, false);
                popup.setViewClickListener(ActivitySignUp.this);
            }
        });

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without setting a result.
                finish();
            }
        });

        phone_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is cleared while the phone field has focus and the translated hint is
                // restored on blur.
                if (hasFocus) {
                    phone_et.setHint("");
                    highlightPhoneField();
                } else {
                    phone_et.setHint(Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getSignup_placeholder_phone()));
                    // Dimming on blur needs two things: isEmailFocused must be set and the phone
                    // field must hold no text.
                    if (isEmailFocused && phone_et.getText().toString().isEmpty())
                        dimPhoneField();
                }
            }
        });

        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Gaining focus highlights both email and password hints. Unlike the email
                    // listener, this one leaves isEmailFocused alone.
                    highlightOtherFields();
                } else {
                    et_password.setHint(Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getPlaceholder_password()));
                }
            }
        });

        et_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isEmailFocused = true;
                    highlightOtherFields();
                } else {
                    isEmailFocused = false;
                    et_email.setHint(Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getSignup_placeholder_emailaddress()));
                }
            }
        });

        // Typing in the phone field clears email and password through onPhoneEntered. Those
        // setText calls fire the email and password watchers, which see both fields empty and only
        // recolour the phone hint. Because no further text changes follow, the chain stops.
        phone_et.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s; at this point both hold the same text.
                if (phone_et.getText().toString().equalsIgnoreCase("")) {
                    onPhoneEmpty();
                } else {
                    onPhoneEntered();
                }
            }
        });

        et_email.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every email edit. Any text in email or password routes to
                // onOtherEntered, which clears the phone field.
                if (ifAllOtherEmpty()) {
                    onOtherEmpty();
                } else {
                    onOtherEntered();
                }
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same emptiness test as the email watcher, since either field having text counts
                // as choosing the email route.
                if (ifAllOtherEmpty()) {
                    onOtherEmpty();
                } else {
                    onOtherEntered();
                }

                // Made visible first and hidden again only when the password is empty, so any
                // non-empty password shows the button.
                toggleViewPasswordButton.setVisibility(View.VISIBLE);
                if (et_password.getText().toString().equalsIgnoreCase(""))
                    toggleViewPasswordButton.setVisibility(View.GONE);
            }
        });

        bt_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // Checks run in a fixed order: terms checkbox, then connectivity, then the choice
                // of route. A failed check shows a toast and sends no request.
                if (!chkTerms.isChecked()) {
                    String error = Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getT_and_c_not_checked());
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, error), Toast.LENGTH_LONG).show();
                } else {
                    ConnectionDetector cd = new ConnectionDetector(mContext);
                    if (!cd.isConnectingToInternet()) {
                        Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getNo_network_found()), Toast.LENGTH_LONG).show();
                    } else {
                        // The phone route is taken only when email and password are both empty and
                        // phone sign-up is enabled. If all three fields are empty, the phone route
                        // is taken and number validation rejects the submit; any email or password
                        // text sends it to doSignUp instead.
                        if (ifAllOtherEmpty() && Utility.isPhoneNumberEnabled) {
                            // A null or empty result from the check is treated as an invalid
                            // number.
                            phoneNumber = checkIsPhoneNumber(phone_et.getText().toString());
                            if (phoneNumber == null || phoneNumber.length() == 0) {
                                String phoneNumberDeclare = Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getInvalid_number_text());
                                phoneNumberDeclare += "\n" + Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getSignup_tpn_info_text());
                                Toast.makeText(mContext, Utility.getStringFromJson(mContext, phoneNumberDeclare), Toast.LENGTH_LONG).show();
                                // Returns before any dialog is shown and puts focus back on the
                                // phone field so the number can be corrected.
                                phone_et.requestFocus();
                                return;
                            }
                            // These prefixes sign up directly; other numbers are verified by OTP
                            if (phoneNumber.substring(1, 7).equalsIgnoreCase("234809") || phoneNumber.substring(1, 7).equalsIgnoreCase("234817") || phoneNumber.substring(1, 7).equalsIgnoreCase("234818") || phoneNumber.substring(1, 7).equalsIgnoreCase("234909") || phoneNumber.substring(1, 7).equalsIgnoreCase("234908")) {
                                loadingDialog.show();
                                phoneNumberLogin();
                            } else {
                                sendOTP(phoneNumber);
                            }
                        } else {
                            // doSignUp runs its own field checks, so an empty or malformed email
                            // is reported from there.
                            doSignUp();
                        }
                    }
                }
            }
        });

        term_condition_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                Bundle bundle1 = new Bundle();
                // The page URL comes from RestClient and the title from the translations, and both
                // are passed to the web view screen as extras.
                bundle1.putString("web_url", RestClient.getTermsPageUrl(mContext));
                bundle1.putString("web_view_title", Utility.getStringFromJson(mContext, translations.getTerms_and_conditions_text()));
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, WebViewsMobActivity.class, false, bundle1);
                } else {
                    Utility.startActivity(mContext, WebViewsTabActivity.class, false, bundle1);
                }
            }
        });

        // A second watcher on the same field. Both watchers run on every change, in the order they
        // were added, and both apply the same visibility rule to the toggle.
        et_password.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                toggleViewPasswordButton.setVisibility(View.VISIBLE);
                if (et_password.getText().toString().equalsIgnoreCase(""))
                    toggleViewPasswordButton.setVisibility(View.GONE);
            }
        });

        // toggleViewPassword is a field initialised at construction, so it already exists when
        // this line runs.
        toggleViewPasswordButton.setOnClickListener(toggleViewPassword);
    }

    /**
     * Requests an OTP for the number. Utility.isFailure decides from the HTTP code whether to call
     * onFailure, which re-sends with the same number, or goDefault, which handles the ordinary
     * reply.
     */
    private void sendOTP(final String phoneNumber) {
        loadingDialog.show();
        otpSendModelCall = RestClient.getInstance(mContext).getApiService().sendOTP(Utility.getClientId(mContext), Utility.getApiKey(mContext), phoneNumber);
        otpSendModelCall.enqueue(new Callback<OtpSend>() {
            @Override
            public void onResponse(@NonNull Call<OtpSend> call, @NonNull final Response<OtpSend> response) {
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendOTP(phoneNumber);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            OtpSend otpSendModel = response.body();
                            // Only the literal status "FAILURE" counts as an error, and the server
                            // message is shown unchanged. Any other status is treated as sent.
                            if (otpSendModel.getStatus().equals("FAILURE")) {
                                Toast.makeText(mContext, otpSendModel.getMessage(), Toast.LENGTH_LONG).show();
                                loadingDialog.dismiss();
                            } else {
                                loadingDialog.dismiss();
                                Intent i;
                                if (Utility.isPortrait(mContext)) {
                                    i = new Intent(mContext, VerificationPhoneNumberMobActivity.class);
                                } else {
                                    i = new Intent(mContext, VerificationPhoneNumberTabActivity.class);
                                }
                                // The verification screen gets the number and both flags, so it
                                // can finish the sign-up and route the user the same way this
                                // screen would.
                                i.putExtra("number", phoneNumber);
                                i.putExtra("com.ivanx.come.from.where.extra", comeFromInApp);
                                i.putExtra("com.ivanx.come.from.in_app.to.login.extra", isOpenPackages);
                                startActivity(i);
                            }
                        } else {
                            // A non-2xx reply that isFailure passes to goDefault is reported with
                            // the generic no-network text.
                            loadingDialog.dismiss();
                            Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getNo_network_found()), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<OtpSend> call, @NonNull Throwable t) {
                // Transport errors such as a timeout or no connection land here; the dialog is
                // dismissed and the same no-network text is shown.
                loadingDialog.dismiss();
                Toast.makeText(ActivitySignUp.this, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getNo_network_found()), Toast.LENGTH_LONG).show();
            }
        });
    }


    private String checkIsPhoneNumber(String pn) {
        // Delegates to Utility.isNumberValid, whose result replaces the raw text as the number
        // used for every request.
        return Utility.isNumberValid(pn);
    }

    private void getAvailableLanguage() {
        // Walks the list and applies each entry whose code matches the stored code, ignoring case.
        // For example, with entries [en, fr] and a stored "FR", only index 1 matches. With no
        // match, nothing is applied and languagePosition stays 0. If several entries match, the
        // last one applied wins.
        for (int i = 0; i < availableLanguagesData.getAvailableLanguages().size(); i++) {
            if (availableLanguagesData.getAvailableLanguages().get(i).getLangCode().equalsIgnoreCase(Utility.getLanguageCode(mContext))) {
                setLanguageNameFlagIndex(i);
            }
        }
    }


    /**
     * Switches the password between hidden and visible text. It compares against the exact
     * class-plus-password value, so any other input type, including a visible one, takes the else
     * branch and becomes hidden.
     */
    private View.OnClickListener toggleViewPassword = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);
            if(et_password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
                et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                toggleViewPasswordButton.setImageResource(R.drawable.password_hidden);
            }else{
                et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                toggleViewPasswordButton.setImageResource(R.drawable.password_visible);
            }
            // Changing the input type can move the caret, so it is placed after the last character
            // again.
            et_password.setSelection(et_password.getText().length());
        }
    };


    @Override
    public void onViewClick(int position) {
        // The chosen entry is applied and saved before the language-change flag is recorded and
        // the popup is closed.
        setLanguageNameFlagIndex(position);
        Utility.saveNewLanguage(mContext, Utility.IS_LANGUAGE_CHANGE, true);
        popup.dismiss();
    }

    /**
     * Applies the entry at position: it stores the index, saves its code and name through Utility,
     * loads its flag with Picasso, shows the code upper-cased (for example "en" becomes "EN"), and
     * sets every screen text again. The position must be a valid index, because List.get throws
     * otherwise.
     */
    private void setLanguageNameFlagIndex(int position) {
        languagePosition = position;
        Utility.setLanguageCode(mContext, availableLanguagesData.getAvailableLanguages().get(position).getLangCode());
        Utility.setLanguageName(mContext, availableLanguagesData.getAvailableLanguages().get(position).getLangName());
        Picasso.with(mContext).load(availableLanguagesData.getAvailableLanguages().get(position).getFlagImageUrl()).into(flag);
        lang_code.setText(availableLanguagesData.getAvailableLanguages().get(position).getLangCode().toUpperCase());
        // Texts come from the translations object loaded in initializeViews; the third argument
        // passes the key name alongside each value.
        signup_tv.setText(Utility.getStringFromJson(mContext, translations.getSignup_text(), "Signup_text"));
        signup_sub_tv.setText(Utility.getStringFromJson(mContext, translations.getSignup_subheading_text(), "Signup_subheading_text"));
        phone_et.setHint(Utility.getStringFromJson(mContext, translations.getSignup_placeholder_phone(), "Signup_placeholder_phone"));
        et_email.setHint(Utility.getStringFromJson(mContext, translations.getSignup_placeholder_emailaddress(), "Signup_placeholder_emailaddress"));
        et_password.setHint(Utility.getStringFromJson(mContext, translations.getPlaceholder_password(), "Placeholder_password"));
        bt_signin.setText(Utility.getStringFromJson(mContext, translations.getSignin_text(), "Signin_text"));
        term.setText(Utility.getStringFromJson(mContext, translations.getTerms_conditions_declare(), "Terms_conditions_declare"));
        term_condition_tv.setText(Utility.getStringFromJson(mContext, translations.getTerms_and_conditions_text(), "Terms_and_conditions_text"));
        bt_signup.setText(Utility.getStringFromJson(mContext, translations.getSignup_btn_text(), "Signup_btn_text"));
        or_tv.setText(Utility.getStringFromJson(mContext, translations.getSignup_option_or(), "Signup_option_or"));
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it either shows an
     * OK/Cancel message whose OK opens the app's settings, when Android reports that a rationale
     * should be shown, or it asks directly with request code 1. Both of those branches return
     * false.
     */
    private boolean checkForLocationPermissions() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Utility.showMessageOKCancel(mContext, getResources().getString(R.string.permission_required_toast), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openPermissionsInSettings();
                    }
                });
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
            return false;
        }
        return true;
    }

    private void openPermissionsInSettings() {
        // Opens the system details page for this package so the user can grant the permission by
        // hand; the request code is 11.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 11);
    }

    private boolean ifAllOtherEmpty() {
        // True only when both fields are exactly empty; nothing is trimmed. A password of a single
        // space therefore counts as text, sends the submit to doSignUp, and clears the phone field
        // through the watcher.
        return et_password.getText().toString().equalsIgnoreCase("") && et_email.getText().toString().equalsIgnoreCase("");
    }

    private void highlightPhoneField() {
        // Highlighting and dimming use the same dove_gray hint colour. This method differs only in
        // also restoring full alpha on the phone field.
        phone_et.setHintTextColor(getResources().getColor(R.color.dove_gray));
        phone_et.setAlpha(1.0f);
    }

    private void dimPhoneField() {
        phone_et.setHintTextColor(getResources().getColor(R.color.dove_gray));
    }

    private void highlightOtherFields() {
        et_email.setHintTextColor(getResources().getColor(R.color.dove_gray));
        et_password.setHintTextColor(getResources().getColor(R.color.dove_gray));
    }

    private void onPhoneEmpty() {
        highlightOtherFields();
    }

    private void onPhoneEntered() {
        // Clearing these fields fires their watchers. They find both fields empty and call
        // onOtherEmpty, and the explicit onOtherEmpty below then highlights the phone field again.
        et_email.setText("");
        et_password.setText("");

        dimOtherFields();
        onOtherEmpty();
    }

    private void dimOtherFields() {
        dimEmailField();
        dimPasswordField();
    }

    private void dimEmailField() {
        et_email.setHintTextColor(getResources().getColor(R.color.dove_gray));
    }

    private void dimPasswordField() {
        et_password.setHintTextColor(getResources().getColor(R.color.dove_gray));
    }

    private void onOtherEmpty() {
        highlightPhoneField();
    }

    private void onOtherEntered() {
        // Clearing the phone field fires its watcher, which finds it empty and calls onPhoneEmpty.
        // The email and password text are left as typed.
        phone_et.setText("");

        dimPhoneField();
        onPhoneEmpty();
    }

    /**
     * Validates in a fixed order: empty email, email format, empty password, then a password
     * shorter than 6 after trimming. The first failure shows its toast and moves focus to that
     * field. For example, "  abc12 " trims to 5 characters and is rejected, while "abc123" passes.
     */
    private void doSignUp() {
        if (et_email.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getEmpty_email()), Toast.LENGTH_SHORT).show();
            et_email.requestFocus();
        } else if (!Utility.isValidEmail(et_email.getText().toString().trim())) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getEnter_valid_email()), Toast.LENGTH_SHORT).show();
            et_email.requestFocus();
        } else if (et_password.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getEmpty_password()), Toast.LENGTH_SHORT).show();
            et_password.requestFocus();
        } else if (et_password.getText().toString().trim().length() < 6) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getPassword_character_limit()), Toast.LENGTH_SHORT).show();
            et_password.requestFocus();
        } else {
            // getLocation runs before the getters below, so the request reads whatever location
            // Gps holds at that moment.
            gps = Gps.getInstance(mContext);
            gps.getLocation();
            // An exception from showing the dialog is swallowed, so the sign-up request is still
            // sent.
            try {
                loadingDialog.show();
            } catch (Exception e) {
            }
            // The email is sent trimmed. The password is sent untrimmed twice, followed by two
            // empty strings and 0, then location, device, network, IP, an empty string and the
            // selected language code.
            localSignupModelCall = RestClient.getInstance(mContext).getApiService().getlocalSignUpDetail(Utility.getClientId(mContext), Utility.getApiKey(mContext), et_email.getText().toString().trim(), et_password.getText().toString(), et_password.getText().toString(), "", "", 0, gps.getLongitude(), gps.getLatitude(), Utility.getOs(mContext), Utility.getDeviceToken(mContext), getResources().getString(R.string.deviceType), Utility.getTimeZone(), gps.getCountry(), gps.getCity(), gps.getStreet(), gps.getState(), Build.MANUFACTURER, Build.VERSION.RELEASE, Build.MODEL, Utility.getNetworkClass(mContext), Utility.getCarrierName(mContext), gps.getCountryCode(), Utility.MY_GLOBAL_IP, "", Utility.getSelectedLanguageCode(mContext));
            localSignupModelCall.enqueue(new Callback<LocalSIgnUp>() {
                @Override
                public void onResponse(@NonNull Call<LocalSIgnUp> call, @NonNull final Response<LocalSIgnUp> response) {
                    Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            // A retry runs doSignUp again in full, so it re-reads the fields,
                            // re-validates and re-reads Gps before building a new call.
                            doSignUp();
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                LocalSIgnUp localSIgnUp = response.body();
                                // Only the literal "FAILURE" status stops the flow. Otherwise the
                                // session is stored, FcmIntentService is started, and the launch
                                // methods close this screen. The dialog is not dismissed in this
                                // branch.
                                if (localSIgnUp.getStatus().equals("FAILURE")) {
                                    Toast.makeText(mContext, localSIgnUp.getMessage(), Toast.LENGTH_LONG).show();
                                    loadingDialog.dismiss();
                                } else {

                                    saveSignUpDataInPreferences(localSIgnUp);

                                    Intent intent = new Intent(ActivitySignUp.this, FcmIntentService.class);
                                    startService(intent);
                                    if (comeFromInApp) {
                                        launchInAppHomeActivity();
                                    } else {
                                        launchMarketPlaceActivity();
                                    }
                                }
                            } else {
                                loadingDialog.dismiss();
                                // Reached for a non-2xx reply that isFailure hands back to
                                // goDefault.
                                Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getNo_network_found()), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull Call<LocalSIgnUp> call, @NonNull Throwable t) {
                    loadingDialog.dismiss();
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getNo_network_found()), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Picks the next home screen after a non-in-app sign-up: Utility.is25100 comes first, then
     * isVendorHome (Home screens), then the market home. The Mob and Tab variants are chosen by
     * orientation in the last two branches.
     */
    private void launchMarketPlaceActivity() {
        Intent intent;
        if (Utility.is25100) {
            intent = new Intent(getApplicationContext(), MarketHomeVendorsActivity.class);
        } else if (Utility.isVendorHome(mContext)) {
            if (Utility.isPortrait(mContext)) {
                intent = new Intent(mContext, HomeMobActivity.class);
            } else {
                intent = new Intent(mContext, HomeTabActivity.class);
            }
            // Raised only on the vendor-home branch; nothing in this class reads it.
            Utility.needToUpdateVendorHome = true;
        } else {
            if (Utility.isPortrait(mContext)) {
                intent = new Intent(mContext, MarketHomeMobActivity.class);
            } else {
                intent = new Intent(mContext, MarketHomeTabActivity.class);
            }
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // NEW_TASK with CLEAR_TASK starts the target in a fresh task, so back from the home screen
        // does not return to sign-up.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Also finishes this activity and every activity below it with the same affinity.
        ActivityCompat.finishAffinity(this);

    }

    /**
     * Used only when comeFromInApp is true, which onCreate sets only when the where-extra key
     * exists, so address is expected to be non-null here. "package" (any case) opens package
     * selection, the simple name of NineMobilePackageActivity opens the NineMobilePackage screen,
     * and any other value opens Home with address rewritten to "Vendor".
     */
    private void launchInAppHomeActivity() {
        Intent intent;
        Bundle b = new Bundle();
        if (address.equalsIgnoreCase("package")) {
            // This branch picks its variant from the portrait_only resource instead of the
            // isPortrait check used by the others.
            if (getResources().getBoolean(R.bool.portrait_only))
                intent = new Intent(mContext, PackageSelectionMobActivity.class);
            else
                intent = new Intent(mContext, PackageSelectionTabActivity.class);
        } else if (address.equalsIgnoreCase(NineMobilePackageActivity.class.getSimpleName())) {
            if (Utility.isPortrait(mContext))
                intent = new Intent(mContext, NineMobilePackageMobActivity.class);
            else
                intent = new Intent(mContext, NineMobilePackageTabActivity.class);
        } else {
            if (Utility.isPortrait(mContext)) {
                intent = new Intent(mContext, HomeMobActivity.class);
            } else {
                intent = new Intent(mContext, HomeTabActivity.class);
            }
            address = "Vendor";
        }
        // The possibly rewritten address is forwarded under the same key this screen was started
        // with.
        intent.putExtra("com.ivanx.come.from.where.extra", address);
        // The in_app.to.login extra is added only when it was true on entry, so the target never
        // receives an explicit false.
        if (isOpenPackages) {
            b.putBoolean("com.ivanx.come.from.in_app.to.login.extra", true);
            intent.putExtras(b);
        }
        startActivity(intent);
        // Only this activity is finished, unlike the marketplace route, which clears the whole
        // task.
        finish();
    }

    /**
     * Stores an email sign-up session. It marks the login as non-phone with an empty phone number,
     * copies the session fields, and sets the login and sign-up flags. It then hands the
     * subscription to the shared SubscriptionMaster. Callers pass only replies whose status is not
     * "FAILURE" and whose data is read directly.
     */
    private void saveSignUpDataInPreferences(LocalSIgnUp response) {
        // Each write uses its own editor and apply(). apply() updates the in-memory preferences at
        // once and writes to disk in the background, so the screen opened next can read the
        // values.
        shared.edit().putBoolean(Utility.IS_SUBSCRIBED, false).apply();
        shared.edit().putBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, false).apply();
        shared.edit().putString(Utility.PHONENUMBER, "").apply();
        shared.edit().putString(Utility.LOGGED_IN_USER_ID, response.getData().getSessionInformation().getUserID()).apply();
        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, response.getData().getLoginSessionID()).apply();
        shared.edit().putString(Utility.USER_ID, response.getData().getSessionInformation().getUserID()).apply();
        shared.edit().putString(Utility.SESSIONID, response.getData().getSessionInformation().getSessionID()).apply();
        shared.edit().putString(Utility.SESSION, response.getData().getSessionInformation().getSession()).apply();
        shared.edit().putString("Is9Mobile", response.getData().getSessionInformation().getIs9Mobile()).apply();
        shared.edit().putString(Utility.FULL_NAME, response.getData().getSessionInformation().getFullName()).apply();
        shared.edit().putString(Utility.EMAIL, response.getData().getSessionInformation().getEmail()).apply();
        shared.edit().putString(Utility.COUNTRY, response.getData().getSessionInformation().getCountry()).apply();
        shared.edit().putString(Utility.PREFERRED_COUNTRY_CODE, response.getData().getSessionInformation().getCountryCode()).apply();
        shared.edit().putString(Utility.CITY, response.getData().getSessionInformation().getCity()).apply();
        shared.edit().putString(Utility.PROFILEIMG, response.getData().getSessionInformation().getProfilePicture()).apply();
        shared.edit().putString(Utility.DOB, response.getData().getSessionInformation().getDOB()).apply();
        shared.edit().putString(Utility.GENDER, response.getData().getSessionInformation().getGender()).apply();
        shared.edit().putString(Utility.PHONENO, response.getData().getSessionInformation().getPrimaryPhone()).apply();
        shared.edit().putString(Utility.LOGIN_STATE_KEY, response.getData().getSessionInformation().getState()).apply();
        shared.edit().putBoolean(Utility.APP_LOGIN_STATE, true).apply();
        // The subscribed state from the server goes under IS_USER_SUBSCRIBED_KEY. IS_SUBSCRIBED
        // above is always reset to false.
        shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, response.getData().getSubscribe()).apply();
        shared.edit().putBoolean(Utility.IS_USER_SIGN_UP, true).apply();

        subscriptionMaster.saveSubscription(response.getData().getSubscription());
    }

    /**
     * Phone sign-up without OTP. It gathers device, network and location details into the fields,
     * then sends them with phoneNumber. The caller must already have shown loadingDialog, because
     * this method never shows it. onFailure calls it again, which re-gathers everything.
     */
    private void phoneNumberLogin() {

        device = mContext.getResources().getString(R.string.deviceType);
        os = Utility.getOs(mContext);
        timezone = Utility.getTimeZone();
        brand = Build.MANUFACTURER;
        model = Build.MODEL;
        connectionType = Utility.getNetworkClass(mContext);
        mobileOperator = Utility.getCarrierName(mContext);
        osVersion = Build.VERSION.RELEASE;
        deviceToken = Utility.getDeviceToken(mContext);
        gps = Gps.getInstance(mContext);
        // getLocation is called before the getters below, the same order doSignUp uses.
        gps.getLocation();
        latitude = gps.getLatitude();
        longitude = gps.getLongitude();
        street = gps.getStreet();
        city = gps.getCity();
        state = gps.getState();
        country = gps.getCountry();
        countryCode = gps.getCountryCode();
        phoneNumberSignupCall = RestClient.getInstance(mContext).getApiService().getSignUpPhoneNumber(Utility.getClientId(mContext), Utility.getApiKey(mContext), phoneNumber, longitude, latitude, os, deviceToken, device, timezone, country, city, state, street, brand, osVersion, model, connectionType, mobileOperator, countryCode, Utility.MY_GLOBAL_IP, thirdParty, Utility.getSelectedLanguageCode(mContext),"");
        phoneNumberSignupCall.enqueue(new Callback<SignupSocial>() {
            @Override
            public void onResponse(@NonNull Call<SignupSocial> call, @NonNull final Response<SignupSocial> response) {
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        phoneNumberLogin();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            signup_social_model = response.body();
                            // On a "FAILURE" status the dialog is closed and the server message
                            // shown. The type "number_already_exist" (any case) also closes the
                            // screen after 1000 ms, so the toast appears before it goes.
                            if (signup_social_model.getStatus().equals("FAILURE")) {
                                loadingDialog.dismiss();
                                Toast.makeText(mContext, signup_social_model.getMessage(), Toast.LENGTH_LONG).show();
                                if (signup_social_model.getType().equalsIgnoreCase("number_already_exist")) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 1000);
                                }
                            } else {
                                saveSignUpDataInPreferences(signup_social_model);
                                // With is9MobileEnabled set, the welcome dialog replaces the
                                // navigation, and FcmIntentService is not started on this branch.
                                if (Utility.is9MobileEnabled) {
                                    loadingDialog.dismiss();
                                    Dialog9MobileWelcomeUser();
                                } else {
                                    Intent intent = new Intent(ActivitySignUp.this, FcmIntentService.class);
                                    startService(intent);
                                    if (comeFromInApp) {
                                        launchInAppHomeActivity();
                                    } else {
                                        launchMarketPlaceActivity();
                                    }
                                    // Dismissed after the next screen has been started.
                                    loadingDialog.dismiss();
                                }
                            }
                        } else {
                            loadingDialog.dismiss();
                            Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getNo_network_found()), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<SignupSocial> call, @NonNull Throwable t) {
                // Unlike the other calls, a transport failure here closes the dialog without a
                // toast.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Phone sign-up overload. It flags the phone login, stores phoneNumber, and also sets
     * userAlreadyRegister and isUserSmartFren. It builds its own SubscriptionMaster rather than
     * reusing the field.
     */
    private void saveSignUpDataInPreferences(SignupSocial response) {
        shared.edit().putBoolean(Utility.IS_SUBSCRIBED, false).apply();
        shared.edit().putBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, true).apply();
        shared.edit().putString(Utility.PHONENUMBER, phoneNumber).apply();
        shared.edit().putString(Utility.LOGGED_IN_USER_ID, response.getData().getSessionInformation().getUserID()).apply();
        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, response.getData().getLoginSessionID()).apply();
        shared.edit().putString(Utility.USER_ID, response.getData().getSessionInformation().getUserID()).apply();
        shared.edit().putString(Utility.SESSIONID, response.getData().getSessionInformation().getSessionID()).apply();
        shared.edit().putString(Utility.SESSION, response.getData().getSessionInformation().getSession()).apply();
        shared.edit().putString("Is9Mobile", response.getData().getSessionInformation().getIs9Mobile()).apply();
        shared.edit().putString(Utility.FULL_NAME, response.getData().getSessionInformation().getFullName()).apply();
        shared.edit().putString(Utility.EMAIL, response.getData().getSessionInformation().getEmail()).apply();
        shared.edit().putString(Utility.COUNTRY, response.getData().getSessionInformation().getCountry()).apply();
        shared.edit().putString(Utility.PREFERRED_COUNTRY_CODE, response.getData().getSessionInformation().getCountryCode()).apply();
        shared.edit().putString(Utility.CITY, response.getData().getSessionInformation().getCity()).apply();
        shared.edit().putString(Utility.PROFILEIMG, response.getData().getSessionInformation().getProfilePicture()).apply();
        shared.edit().putString(Utility.DOB, response.getData().getSessionInformation().getDOB()).apply();
        shared.edit().putString(Utility.GENDER, response.getData().getSessionInformation().getGender()).apply();
        shared.edit().putString(Utility.PHONENO, response.getData().getSessionInformation().getPrimaryPhone()).apply();
        shared.edit().putString(Utility.LOGIN_STATE_KEY, response.getData().getSessionInformation().getState()).apply();
        shared.edit().putBoolean(Utility.APP_LOGIN_STATE, true).apply();
        shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, response.getData().getSubscribe()).apply();
        shared.edit().putBoolean("userAlreadyRegister", true).apply();
        shared.edit().putBoolean("isUserSmartFren", true).apply();
        shared.edit().putBoolean(Utility.IS_USER_SIGN_UP, true).apply();
        SubscriptionMaster subscriptionMaster = new SubscriptionMaster(mContext);
        subscriptionMaster.saveSubscription(response.getData().getSubscription());
    }

    /**
     * Looks up the number's identifier flags using the given login session id. If the status is
     * "success" (any case): when Is9Mobile and isNextTv are both true it runs checkout; when only
     * Is9Mobile is true it shows the welcome dialog; otherwise it clears the task into the market
     * home. A retry passes the same session id again.
     */
    private void get9MobileIdentifier(final String loginSessionID) {
        nineMobile_data_call = RestClient.getInstance(getApplicationContext()).getApiService().get9MobileIdentifier(Utility.getClientId(getApplication()), Utility.getApiKey(getApplication()), phoneNumber, loginSessionID);
        nineMobile_data_call.enqueue(new Callback<NineMobileIdentifier>() {
            @Override
            public void onResponse(@NonNull Call<NineMobileIdentifier> call, @NonNull final Response<NineMobileIdentifier> response) {
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        get9MobileIdentifier(loginSessionID);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            nineMobile_data_model = response.body();
                            if (nineMobile_data_model.getStatus().equalsIgnoreCase("success")) {
                                // Both flags are read into primitive booleans, so the data must
                                // carry them.
                                boolean Is9Mobile = nineMobile_data_model.getData().getIs9Mobile();
                                boolean isNextTv = nineMobile_data_model.getData().getIsNextTv();
                                if (Is9Mobile) {
                                    if (isNextTv) {
                                        checkout(phoneNumber);
                                    } else {
                                        loadingDialog.dismiss();
                                        Dialog9MobileWelcomeUser();
                                    }
                                } else {
                                    loadingDialog.dismiss();
                                    Intent i;
                                    if (Utility.isVendorHome(mContext)) {
                                        if (Utility.isPortrait(mContext)) {
                                            i = new Intent(getApplicationContext(), MarketHomeVendorMobActivity.class);
                                        } else {
                                            i = new Intent(getApplicationContext(), MarketHomeVendorTabActivity.class);
                                        }
                                    } else {
                                        if (Utility.isPortrait(mContext)) {
                                            i = new Intent(mContext, MarketHomeMobActivity.class);
                                        } else {
                                            i = new Intent(mContext, MarketHomeTabActivity.class);
                                        }
                                    }
                                    i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    finish();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<NineMobileIdentifier> call, @NonNull Throwable t) {
                loadingDialog.dismiss();
                // This failure toast uses fixed English text rather than a translation.
                Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the welcome dialog. Touching outside does not close it; the window is dimmed by 0.8
     * and given a transparent background so the layout's own shape shows. Cross and cancel both
     * clear the task into the vendor or market home and finish this screen.
     */
    private void Dialog9MobileWelcomeUser() {
        final Dialog dialog = new Dialog(mContext);
        LinearLayout mainView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_nine_mobile_welcome_user, null);
        dialog.setContentView(mainView);
        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null) dialog.getWindow().setDimAmount(0.8f);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
        ImageView imgCross = mainView.findViewById(R.id.imgCross);
        TextView txtFreeAccess = mainView.findViewById(R.id.txtFreeAccess);
        TextView txtUser = mainView.findViewById(R.id.txtUser);
        TextView txtTitle = mainView.findViewById(R.id.txtTitle);


        // Some texts pass through getStringFromJson twice, taking the output of the first call as
        // the input of the second.
        txtFreeAccess.setText(Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getSubtomobiledatapackage_text())));
        txtUser.setText(Utility.getStringFromJson(ActivitySignUp.this, translations.getMobileuserdetection_text()));
        txtTitle.setText(Utility.getStringFromJson(ActivitySignUp.this, translations.getWelcomemobileuser_text()));

        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i;
                if (Utility.isVendorHome(mContext)) {
                    if (Utility.isPortrait(mContext)) {
                        i = new Intent(getApplicationContext(), MarketHomeVendorMobActivity.class);
                    } else {
                        i = new Intent(getApplicationContext(), MarketHomeVendorTabActivity.class);
                    }
                } else {
                    if (Utility.isPortrait(mContext)) {
                        i = new Intent(mContext, MarketHomeMobActivity.class);
                    } else {
                        i = new Intent(mContext, MarketHomeTabActivity.class);
                    }
                }
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        Button bt_explore = mainView.findViewById(R.id.bt_explore);
        Button bt_cancel = mainView.findViewById(R.id.bt_cancel);

        bt_explore.setText(Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getExplore_text())));
        bt_cancel.setText(Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getCancel_text())));
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i;
                if (Utility.isVendorHome(mContext)) {
                    if (Utility.isPortrait(mContext)) {
                        i = new Intent(getApplicationContext(), MarketHomeVendorMobActivity.class);
                    } else {
                        i = new Intent(getApplicationContext(), MarketHomeVendorTabActivity.class);
                    }
                } else {
                    if (Utility.isPortrait(mContext)) {
                        i = new Intent(mContext, MarketHomeMobActivity.class);
                    } else {
                        i = new Intent(mContext, MarketHomeTabActivity.class);
                    }
                }
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        // Explore closes the dialog, clears the task into the home screen, then starts the
        // NineMobilePackage screen on top of it. This screen is not finished here.
        bt_explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                dialog.dismiss();
                Intent i;
                if (Utility.isVendorHome(mContext)) {
                    if (Utility.isPortrait(mContext)) {
                        i = new Intent(getApplicationContext(), MarketHomeVendorMobActivity.class);
                    } else {
                        i = new Intent(getApplicationContext(), MarketHomeVendorTabActivity.class);
                    }
                } else {
                    if (Utility.isPortrait(mContext)) {
                        i = new Intent(mContext, MarketHomeMobActivity.class);
                    } else {
                        i = new Intent(mContext, MarketHomeTabActivity.class);
                    }
                }
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, NineMobilePackageMobActivity.class, false, null);
                } else {
                    Utility.startActivity(mContext, NineMobilePackageTabActivity.class, false, null);
                }
            }
        });
        dialog.show();
    }

    /**
     * Checks out the package for mdn using the stored login session id and "true". A "FAILURE"
     * status clears the task into the home screen. The type "checkout_successfully" (any case)
     * shows dialogThanks with the package name. Any other reply, or a null body, just closes the
     * loading dialog.
     */
    private void checkout(String mdn) {
        String.valueOf(Utility.getLoginSessionId(this));
        CheckoutModelCall = RestClient.getInstance(this, false).getApiService().checkout9MobilePackage(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), "true", mdn);
        CheckoutModelCall.enqueue(new Callback<CheckoutModel>() {
            @Override
            public void onResponse(@NonNull Call<CheckoutModel> call, @NonNull final Response<CheckoutModel> response) {
                Utility.isFailure(ActivitySignUp.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // A retry reuses the same number and reads the session id again.
                        checkout(mdn);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            CheckoutModel body = response.body();
                            if (body != null) {
                                if (body.getStatus().equals("FAILURE")) {
                                    Intent i;
                                    if (Utility.isVendorHome(mContext)) {
                                        if (Utility.isPortrait(mContext)) {
                                            i = new Intent(getApplicationContext(), MarketHomeVendorMobActivity.class);
                                        } else {
                                            i = new Intent(getApplicationContext(), MarketHomeVendorTabActivity.class);
                                        }
                                    } else {
                                        if (Utility.isPortrait(mContext)) {
                                            i = new Intent(mContext, MarketHomeMobActivity.class);
                                        } else {
                                            i = new Intent(mContext, MarketHomeTabActivity.class);
                                        }
                                    }
                                    i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    finish();
                                } else {
                                    if (body.getType().equalsIgnoreCase("checkout_successfully"))
                                        dialogThanks(body.getData().getNextTvPackage());
                                }
                            }
                        }
                        // Runs after every goDefault branch, including the one that has already
                        // started another screen.
                        loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<CheckoutModel> call, @NonNull Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Shows the thank-you dialog. The text is the translated detection text, a space, then
     * mPackage; for example, mPackage "P1" produces "<text> P1".
     */
    public void dialogThanks(final String mPackage) {
        final Dialog dialog = new Dialog(mContext);
        RelativeLayout mainView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_nine_mobile_thank_you, null);
        dialog.setContentView(mainView);
        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null) dialog.getWindow().setDimAmount(0.8f);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
        ImageView imgCross = mainView.findViewById(R.id.imgCross);
        TextView txtTitle = mainView.findViewById(R.id.txtTitle);
        TextView txtUser = mainView.findViewById(R.id.txtUser);

        txtTitle.setText(Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getThank_you_text())));
        txtUser.setText(Utility.getStringFromJson(ActivitySignUp.this, translations.getMobilepackagedetection_text(), "mobilepackagedetection_text") + " " + mPackage);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every key event, including back, so the dialog can be
                // left only through its own controls.
                return true;
            }
        });

        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cross finishes this screen without starting another one.
                finish();
            }
        });

        Button bt_Enjoy = mainView.findViewById(R.id.bt_Enjoy);

        bt_Enjoy.setText(Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getContinuetowatch_text())));
        // Continue closes the dialog, clears the task into the vendor or market home chosen by
        // isVendorHome and orientation, and finishes this screen.
        bt_Enjoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                dialog.dismiss();
                Intent i;
                if (Utility.isVendorHome(mContext)) {
                    if (Utility.isPortrait(mContext)) {
                        i = new Intent(getApplicationContext(), MarketHomeVendorMobActivity.class);
                    } else {
                        i = new Intent(getApplicationContext(), MarketHomeVendorTabActivity.class);
                    }
                } else {
                    if (Utility.isPortrait(mContext)) {
                        i = new Intent(mContext, MarketHomeMobActivity.class);
                    } else {
                        i = new Intent(mContext, MarketHomeTabActivity.class);
                    }
                }
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        dialog.show();
    }


}
