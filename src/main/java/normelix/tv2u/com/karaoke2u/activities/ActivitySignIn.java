/*
 * Runs the sign-in screen. It validates an e-mail or phone number and a password, or takes a
 * Facebook or Google account, and posts these with device and location details to the sign-in or
 * social sign-up endpoint. A successful password sign-in first stores its login session ID. It
 * then checks the payment status of each pending Alat order and checks the order out, and finally
 * fetches the active subscription. The active-subscription reply picks the next screen: a device
 * manager screen when the server asks for it, or else the profile is written to shared preferences
 * and an in-app or marketplace home screen opens. The reply models stay in fields because later
 * callbacks read them.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.ActivityMobSignUp;
import normelix.tv2u.com.karaoke2u.child_activities.ActivityTabSignUp;
import normelix.tv2u.com.karaoke2u.child_activities.DeviceMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.DeviceTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ForgotPasswordMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ForgotPasswordTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NineMobilePackageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NineMobilePackageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseMatchSubscriptionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseMatchSubscriptionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.WebViewsMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.WebViewsTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.ExampleCardPopup;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveSubscriptionModel;
import normelix.tv2u.com.karaoke2u.models.alat_status.AlatPaymentStatus;
import normelix.tv2u.com.karaoke2u.models.available_language.AvailableLanguages;
import normelix.tv2u.com.karaoke2u.models.available_language.Data;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.checkout.CheckoutModel;
import normelix.tv2u.com.karaoke2u.models.sign_in.AlatPendingOrder;
import normelix.tv2u.com.karaoke2u.models.sign_in.SignIn_model;
import normelix.tv2u.com.karaoke2u.models.signup_social.SignupSocial;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.services.FcmIntentService;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.utils.PermissionUtils;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * The activity is its own listener for the language popup, for Google API connection failures and
 * for the Google button, so those events arrive in onViewClick, onConnectionFailed and onClick
 * below.
 */
public class ActivitySignIn extends AppCompatActivity implements ExampleCardPopup.OnViewClickListener, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {
    /**
     * Holds the last social sign-up reply. activeSubscriptionApi reads it when called with true,
     * so socialSignIn must set it before making that call.
     */
    SignupSocial signup_social_model;
    /**
     * Holds the last password sign-in reply. checkout reads its pending order list to find the
     * last index, and activeSubscriptionApi reads it when called with false.
     */
    SignIn_model signin_model;
    private Context mContext;
    private TextView forgetPassport, lang_code, signin_tv, term, term_condition_tv;
    private Button fb, btSignin, btSignup, gmail;
    private RelativeLayout rlLangSelection, rl_back;
    private ImageView flag, phoneImage, toggleViewPasswordButton;
    private ExampleCardPopup popup;
    /**
     * Index of the current language in availableLanguagesData. It is handed to each new popup and
     * updated by setLanguageNameFlagIndex.
     */
    private int languagePosition;
    private EditText et_email_phone, et_password;
    private Data availableLanguagesData;
    private Translations translations;
    private CustomLoadingDialog loadingDialog;
    /**
     * gender is only set by the Facebook graph callback, as "M" or "F". The Google path leaves it
     * untouched, so a Google sign-in sends whatever value the field already holds.
     */
    private String gender, Profile_img;
    private Call<SignupSocial> SocialSignupModelCall;
    private Call<SignIn_model> SignInModelCall;
    private SharedPreferences shared;
    private CallbackManager callbackManager;
    private Gps gps;
    private SharedPreferences preferences;
    /**
     * address keeps the come-from extra string that launchInAppHomeActivity compares.
     * str_phone_number is filled by checkIsEmailorPhoneNumber and cleared in signinAPI for e-mail
     * logins.
     */
    private String address, str_phone_number;
    private SubscriptionMaster subscriptionMaster;
    /**
     * Becomes true whenever the come-from extra key is present. It chooses between the in-app and
     * the marketplace destination after sign-in.
     */
    private Boolean comeFromInApp = false;
    private boolean isOpenPackages = false;
    /**
     * Set as a side effect of checkIsEmailorPhoneNumber. It is read later when building the
     * request, saving preferences and filling the device screen extras.
     */
    private boolean isLoginWithPhone;
    private GoogleApiClient mGoogleApiClient;
    private String TAG;
    /**
     * Request code for the Google sign-in intent. onActivityResult sends results with this code to
     * handleSignInResult and forwards every other code to the Facebook callbackManager.
     */
    private int RC_SIGN_IN = 10;
    private View.OnClickListener toggleViewPassword = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);

            // The whole input type is compared. Only the exact plain text password type switches
            // to visible, and any other type, including the visible variant, switches back to
            // hidden.
            if (et_password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                //change the icon
                toggleViewPasswordButton.setImageResource(R.drawable.password_hidden);
            } else {
                et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                //change the icon
                toggleViewPasswordButton.setImageResource(R.drawable.password_visible);
            }
            // Changing the input type can move the cursor, so it is put back after the last
            // character and typing continues at the end.
            et_password.setSelection(et_password.getText().length());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hide the title bar and show the screen in full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must run before setContentView, or the window feature request fails
        // once content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sign_in);
        TAG = ActivitySignIn.class.getName();

        // The extras are optional. With none, comeFromInApp stays false, isOpenPackages stays
        // false and address stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("com.ivanx.come.from.where.extra")) {
                address = extras.getString("com.ivanx.come.from.where.extra");
                isOpenPackages = extras.getBoolean("com.ivanx.come.from.in_app.to.login.extra", false);
                // comeFromInApp turns true as soon as the key exists, whatever its value. The
                // lowercased comparison below can only set it to true again.
                comeFromInApp = true;
                if (address != null) {
                    if (address.toLowerCase().equals("com.ivanx.come.from.in_app.extra"))
                        comeFromInApp = true;
                }
            }
        }
        // The order matters. initializeViews loads the language data and translations and finds
        // the views that setClickListener and getAvailableLanguage use.
        initializeViews();
        setClickListener();
        getAvailableLanguage();
        // The Google client is built last. enableAutoManage ties its connection to this activity's
        // lifecycle and reports failures to onConnectionFailed.
        setUpGoogleSignUp();
    }

    /**
     * Builds the client that signIn needs. Until this runs, mGoogleApiClient is null and signIn
     * does nothing.
     */
    private void setUpGoogleSignUp() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Loads translations and language data from Utility before anything else. Every toast and
     * label on this screen reads from them.
     */
    private void initializeViews() {
        mContext = this;
        subscriptionMaster = new SubscriptionMaster(mContext);
        translations = Utility.getAllTranslations(mContext);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The Facebook SDK is set up here, before onFblogin can use LoginManager.
        FacebookSdk.sdkInitialize(mContext);
        availableLanguagesData = Utility.getMultiLanguageObject(mContext);
        // shared and preferences point to the same default preferences file. All sign-in data is
        // written through shared.
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        phoneImage = (ImageView) findViewById(R.id.toggle_view_phone);
        loadingDialog = new CustomLoadingDialog(mContext);
        forgetPassport = findViewById(R.id.forget_password_tv);
        lang_code = findViewById(R.id.lang_code);
        signin_tv = findViewById(R.id.signin_tv);
        term = findViewById(R.id.term);
        term_condition_tv = findViewById(R.id.term_condition_tv);
        rlLangSelection = findViewById(R.id.rl_lang_menu);
        rl_back = findViewById(R.id.rl_back);
        flag = findViewById(R.id.flag);
        et_email_phone = findViewById(R.id.et_email_phone);
        et_password = findViewById(R.id.et_password);
        btSignin = findViewById(R.id.bt_signin);
        fb = findViewById(R.id.fb);
        gmail = findViewById(R.id.gmail);
        btSignup = findViewById(R.id.bt_signup);
        toggleViewPasswordButton = (ImageView) this.findViewById(R.id.toggle_view_password);

        // Starts hidden. The password TextWatcher shows the button only while the field holds
        // text.
        toggleViewPasswordButton.setVisibility(View.GONE);
        // Location permission is requested on screen start. A grant arrives in
        // onRequestPermissionsResult with request code 1, which starts the location lookup.
        checkForLocationPermissions();
    }

    private void setClickListener() {
        phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the localized sign-in info text as a short toast. It does not change any
                // state.
                Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getSignin_info_text()), Toast.LENGTH_SHORT).show();
            }
        });

        forgetPassport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // Every screen switch here picks the Mob variant in portrait and the Tab variant
                // otherwise, as reported by Utility.isPortrait.
                Intent intent;
                if (Utility.isPortrait(mContext)) {
                    intent = new Intent(mContext, ForgotPasswordMobActivity.class);
                } else {
                    intent = new Intent(mContext, ForgotPasswordTabActivity.class);
                }
                // comeFromInApp is passed as a boolean under the come-from key, not as the address
                // string.
                intent.putExtra("com.ivanx.come.from.where.extra", comeFromInApp);
                startActivity(intent);
            }
        });

        btSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                signinAPI();
            }
        });

        // The sign-up screen gets the in-app marker bundle only when this screen was opened with
        // the come-from extra. Otherwise the bundle is replaced by null.
        btSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                Bundle bundle = new Bundle();
                bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                if (!comeFromInApp) {
                    bundle = null;
                }

                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, ActivityMobSignUp.class, true, bundle);
                } else {
                    Utility.startActivity(mContext, ActivityTabSignUp.class, true, bundle);
                }

            }
        });

        rlLangSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // A new popup is built on each click, with the current languagePosition. The
                // chosen entry comes back through onViewClick because this activity is set as its
                // listener.
                popup = new ExampleCardPopup(v.getContext(), availableLanguagesData, languagePosition);
                popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.showOnAnchor(v, 2, 4, false);
                popup.setViewClickListener(ActivitySignIn.this);
            }
        });

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                // The network check comes first. With no connection a no-network toast is shown
                // and the Facebook login never starts.
                if (!new ConnectionDetector(mContext).isConnectingToInternet()) {
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getNo_network_found()), Toast.LENGTH_LONG).show();
                    return;
                }

                onFblogin();
            }
        });

        term_condition_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                Bundle bundle = new Bundle();
                bundle.putString("web_url", RestClient.getTermsPageUrl(mContext));
                // The web view screen gets the terms page URL and a localized title through the
                // bundle keys web_url and web_view_title.
                bundle.putString("web_view_title", Utility.getStringFromJson(mContext, translations.getTerms_and_conditions_text()));

                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, WebViewsMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(mContext, WebViewsTabActivity.class, false, bundle);
                }
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows the text after every change. The button is shown, then hidden
                // again when the field is empty, for example after the last character is deleted.
                toggleViewPasswordButton.setVisibility(View.VISIBLE);
                //here you can check the length of edit text and hide/show icon
                if (et_password.getText().toString().equalsIgnoreCase("")) {
                    toggleViewPasswordButton.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * Attach a view onClick listener to toggle password visibility
         */

        toggleViewPasswordButton.setOnClickListener(toggleViewPassword);

        // The Google button is routed to this activity's own onClick, which starts signIn.
        gmail.setOnClickListener(this);
    }

    /**
     * Scans every available language for the stored code, ignoring case. Each match applies that
     * entry, so with duplicate codes the last one wins. With no match, the labels keep their
     * layout texts.
     */
    private void getAvailableLanguage() {
        for (int i = 0; i < availableLanguagesData.getAvailableLanguages().size(); i++) {
            if (availableLanguagesData.getAvailableLanguages().get(i).getLangCode().equalsIgnoreCase(Utility.getLanguageCode(mContext))) {
                setLanguageNameFlagIndex(i);
            }
        }
    }

    @Override
    public void onViewClick(int position) {
        setLanguageNameFlagIndex(position);
        // Records that the user changed the language, then closes the popup that delivered this
        // click.
        Utility.saveNewLanguage(mContext, Utility.IS_LANGUAGE_CHANGE, true);
        popup.dismiss();
    }

    /**
     * Applies the language at the given position and refreshes the screen texts.
     *
     * @param position index in the available languages list
     */
    private void setLanguageNameFlagIndex(int position) {
        // position must be a valid index into the available languages list, or the list get
        // throws. The chosen code and name are saved through Utility before the flag and labels
        // are refreshed.
        languagePosition = position;
        Utility.setLanguageCode(mContext, availableLanguagesData.getAvailableLanguages().get(position).getLangCode());
        Utility.setLanguageName(mContext, availableLanguagesData.getAvailableLanguages().get(position).getLangName());
        // Picasso loads the flag image asynchronously into the flag view.
        Picasso.with(mContext).load(availableLanguagesData.getAvailableLanguages().get(position).getFlagImageUrl()).into(flag);
        lang_code.setText(availableLanguagesData.getAvailableLanguages().get(position).getLangCode().toUpperCase());

        forgetPassport.setText(Utility.getStringFromJson(mContext, translations.getSignin_forgot_password(), "Signin_forgot_password"));
        signin_tv.setText(Utility.getStringFromJson(mContext, translations.getSignin_text(), "Signin_text"));
        signin_tv.setText(Utility.getStringFromJson(mContext, translations.getWelcome_heading_text(), "welcome_heading_text"));
        // The identifier hint mentions phone numbers only when phone login is enabled, which
        // matches the validation message signinAPI shows.
        if (Utility.isPhoneNumberEnabled) {
            et_email_phone.setHint(Utility.getStringFromJson(mContext, translations.getPlaceholder_phonenumberoremail(), "Placeholder_phonenumberoremail"));
        } else {
            et_email_phone.setHint(Utility.getStringFromJson(mContext, translations.getSignup_placeholder_emailaddress(), "Signup_placeholder_emailaddress"));
        }
        et_password.setHint(Utility.getStringFromJson(mContext, translations.getPlaceholder_password(), "Placeholder_password"));
        btSignin.setText(Utility.getStringFromJson(mContext, translations.getSignin_login_btn_text(), "Signin_login_btn_text"));
        fb.setText(Utility.getStringFromJson(mContext, translations.getSignin_facebook_btn_text(), "Signin_facebook_btn_text"));
        gmail.setText(Utility.getStringFromJson(mContext, translations.getSignin_btn_google(), "Signin_btn_google"));
        term.setText(Utility.getStringFromJson(mContext, translations.getTerms_conditions_declare(), "Terms_conditions_declare"));
        term_condition_tv.setText(Utility.getStringFromJson(mContext, translations.getTerms_and_conditions_text(), "Terms_and_conditions_text"));
        btSignup.setText(Utility.getStringFromJson(mContext, translations.getSignup_text(), "Signup_text"));
    }

    /**
     * Checks run in this order: network, empty identifier, invalid identifier, empty password,
     * then a password shorter than 6 characters after trimming. The first check that fails shows a
     * toast, focuses the field and stops. For example, "  abc12  " trims to 5 characters and is
     * rejected.
     */
    private void signinAPI() {
        if (!(new ConnectionDetector(mContext).isConnectingToInternet())) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getNo_network_found()), Toast.LENGTH_LONG).show();
            return;
        }

        if (et_email_phone.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getEmpty_email()), Toast.LENGTH_SHORT).show();
            et_email_phone.requestFocus();
        } else if (!checkIsEmailorPhoneNumber(et_email_phone.getText().toString().trim())) {
            if (Utility.isPhoneNumberEnabled) {
                Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getEnter_valid_email_or_number()), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getEnter_valid_email()), Toast.LENGTH_SHORT).show();
            }
            et_email_phone.requestFocus();
        } else if (et_password.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getEmpty_password()), Toast.LENGTH_SHORT).show();
            et_password.requestFocus();
        } else if (et_password.getText().toString().trim().length() < 6) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getPassword_character_limit()), Toast.LENGTH_SHORT).show();
            et_password.requestFocus();
        } else {
            // The location values are read right after getLocation() and sent with the request as
            // they stand.
            gps = Gps.getInstance(mContext);
            gps.getLocation();
            String strEmail = "";
            // A phone login sends an empty e-mail and the normalized number. Otherwise the phone
            // is cleared and the trimmed text is sent as e-mail, which includes phone-valid input
            // when phone login is disabled.
            if (isLoginWithPhone && Utility.isPhoneNumberEnabled) {
                strEmail = "";
            } else {
                str_phone_number = "";
                strEmail = et_email_phone.getText().toString().trim();
            }

            // The dialog stays up across the whole chain and is only dismissed by a failure path
            // or by activeSubscriptionApi.
            loadingDialog.show();
            // The password is sent untrimmed, although the length check above used the trimmed
            // text.
            SignInModelCall = RestClient.getInstance(mContext).getApiService().getSignIn(Utility.getClientId(mContext), Utility.getApiKey(mContext), strEmail, et_password.getText().toString(),
                    gps.getLongitude(), gps.getLatitude(), Utility.getOs(mContext), Utility.getDeviceToken(mContext), Utility.getDevice(mContext),
                    Utility.getTimeZone(), gps.getCountry(), gps.getCity(), gps.getStreet(), gps.getState(), android.os.Build.MANUFACTURER, android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, Utility.getNetworkClass(mContext), Utility.getCarrierName(mContext), gps.getCountryCode(), Utility.MY_GLOBAL_IP, Utility.getSelectedLanguageCode(mContext), str_phone_number);
            SignInModelCall.enqueue(new Callback<SignIn_model>() {
                @Override
                public void onResponse(Call<SignIn_model> call, Response<SignIn_model> response) {
                    // Utility.isFailure inspects the response code and calls either onFailure or
                    // goDefault on the handler given here.
                    Utility.isFailure(ActivitySignIn.this, response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            // A retry reruns the whole method, so the fields are read and
                            // validated again.
                            signinAPI();
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                signin_model = response.body();
                                // The server reports a logical failure through the status string
                                // "FAILURE" inside a successful HTTP reply, and its message is
                                // shown as it comes.
                                if (signin_model.getStatus().equals("FAILURE")) {
                                    loadingDialog.dismiss();
                                    Toast.makeText(ActivitySignIn.this.getApplicationContext(), signin_model.getMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    // The session ID is stored before the follow-up calls, which
                                    // send Utility.getLoginSessionId.
                                    shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, signin_model.getData().getLoginSessionID()).apply();
                                    // call alat api
                                    List<AlatPendingOrder> alatPendingOrders = signin_model.getData().getAlatPendingOrders();
                                    // Each pending order gets its own status request carrying its
                                    // index. activeSubscriptionApi is reached only through
                                    // checkout of the order at the last index. With no orders it
                                    // is called directly.
                                    if (alatPendingOrders != null && alatPendingOrders.size() > 0) {
                                        for (int i = 0; i < alatPendingOrders.size(); i++) {
                                            AlatPendingOrder order = alatPendingOrders.get(i);
                                            getAlatStatus(order.getID(), false, i);
                                        }
                                    }else {
                                        activeSubscriptionApi(false);
                                    }
                                }
                            } else {
                                // A non-successful HTTP reply gets the same no-network toast as a
                                // transport failure.
                                loadingDialog.dismiss();
                                Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getNo_network_found()), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<SignIn_model> call, Throwable t) {
                    loadingDialog.dismiss();
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getNo_network_found()), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Without a connection this returns silently. Only a reply whose status equals "success",
     * ignoring case, goes on to checkout, and a transport failure is ignored.
     */
    private void getAlatStatus(String ID, boolean isSocialSignIn, int position) {
        if (!(new ConnectionDetector(ActivitySignIn.this).isConnectingToInternet())) {
            return;
        }
        RestClient.getInstance(getApplicationContext()).getApiService()
                .getAlatPaymentStatus(Utility.getClientId(this), Utility.getApiKey(this), ID)
                .enqueue(new Callback<AlatPaymentStatus>() {
                    @Override
                    public void onResponse(Call<AlatPaymentStatus> call, Response<AlatPaymentStatus> response) {
                        if (response.isSuccessful()) {
                            AlatPaymentStatus alatPaymentStatus = response.body();
                            if (alatPaymentStatus != null) {
                                if (alatPaymentStatus.getStatus().equalsIgnoreCase("success")) {
                                    alatPaymentStatus.getData().getAmount();
                                    alatPaymentStatus.getData().getCurrency();
                                    alatPaymentStatus.getData().getOrderID();
                                    alatPaymentStatus.getData().getPaymentGatewayID();
                                    alatPaymentStatus.getData().getUserID();
                                    checkout(alatPaymentStatus, ID, isSocialSignIn, position);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<AlatPaymentStatus> call, Throwable t) {

                    }
                });
    }

    /**
     * Checks out one Alat order, using the package, duration type and gateway from the status data
     * together with the stored login session ID.
     */
    private void checkout(AlatPaymentStatus alatPaymentStatus, String ID, boolean isSocialSignIn, int position) {
        RestClient.getInstance(this, true).getApiService()
                .checkoutAlat(
                        Utility.getClientId(this), Utility.getApiKey(this),
                        String.valueOf(Utility.getLoginSessionId(this)), alatPaymentStatus.getData().getPackageID(),
                        alatPaymentStatus.getData().getPackageDurationType(), alatPaymentStatus.getData().getPaymentGatewayID(),
                        alatPaymentStatus.getData().getPackageDurationType(), ID)
                .enqueue(new Callback<CheckoutModel>() {
                    @Override
                    public void onResponse(Call<CheckoutModel> call, Response<CheckoutModel> response) {
                        if (response.isSuccessful()) {
                            CheckoutModel checkoutModel = response.body();
                            if (checkoutModel != null) {
                                // Only a checkout whose status is not "FAILURE" continues. Any
                                // exception, for example a null pending list, is caught and
                                // printed.
                                if (!checkoutModel.getStatus().equals("FAILURE")) {
                                    try {
                                        // Continuing depends on the index, not on which reply
                                        // arrives last. With 3 pending orders, only the reply for
                                        // position 2 calls activeSubscriptionApi, even if the
                                        // replies for positions 0 or 1 are still in flight.
                                        if (position == signin_model.getData().getAlatPendingOrders().size() - 1) {
                                            activeSubscriptionApi(isSocialSignIn);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckoutModel> call, Throwable t) {
                        // A transport failure on the last order still moves on to the subscription
                        // step, so the sign-in can finish.
                        if (position == signin_model.getData().getAlatPendingOrders().size() - 1) {
                            activeSubscriptionApi(isSocialSignIn);
                        }
                    }
                });
    }

    /**
     * Checks whether the input is a valid e-mail address or phone number.
     */
    private boolean checkIsEmailorPhoneNumber(String phoneNumberOrEmail) {
        // E-mail is tried first, so input that is valid as both counts as e-mail and sets
        // isLoginWithPhone to false.
        if (Utility.isValidEmail(phoneNumberOrEmail)) {
            isLoginWithPhone = false;
            return true;
        } else {
            if (phoneNumberOrEmail != null) {
                // Utility.isNumberValid returns the number to send, and only a non-null, non-empty
                // result counts as a phone login.
                String phoneNumber = Utility.isNumberValid(phoneNumberOrEmail);
                Log.e("phoneNumber", "checkIsEmailorPhoneNumber = " + phoneNumber);
                if (phoneNumber != null && phoneNumber.length() > 0) {
                    isLoginWithPhone = true;
                    str_phone_number = phoneNumber;
                    return true;
                }
            }
        }
        return false;
    }

    private void onFblogin() {
        // A new CallbackManager is made on each attempt. onActivityResult forwards to whichever
        // one is current.
        callbackManager = CallbackManager.Factory.create();
        // The previous Facebook session is cleared first, so a new login runs instead of reusing
        // the old token.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        // The callback is registered after the login call. This still works because the result
        // arrives later, through onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                System.out.println("Success");
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {
                                if (response.getError() != null) {
                                    // handle error
                                    System.out.println("ERROR");
                                } else {
                                    System.out.println("Success");
                                    try {
                                        // The dialog is shown before parsing. A JSONException, for
                                        // example from a missing email field, dismisses it and no
                                        // sign-in follows.
                                        loadingDialog.show();
                                        try {
                                            // Any gender value other than "male", ignoring case,
                                            // becomes "F". A missing gender field falls back to
                                            // "M".
                                            gender = object.getString("gender");
                                            if (gender.equalsIgnoreCase("male"))
                                                gender = "M";
                                            else
                                                gender = "F";
                                        } catch (Exception e) {
                                            gender = "M";
                                        }

                                        String email = object.getString(Utility.EMAIL);
                                        shared.edit().putString(Utility.EMAIL, email).apply();
                                        try {
                                            String fbUserId = object.getString("id");
                                            // The profile picture URL is built from the Facebook
                                            // user id. A missing id leaves Profile_img unchanged.
                                            Profile_img = "https://graph.facebook.com/" + fbUserId + "/picture?type=large";
                                            shared.edit().putBoolean(Utility.SHOWPROFILEPICOFFACEBOOK, true).apply();
                                        } catch (Exception e) {

                                        }

                                        String last_name = "";
                                        String firstname = object.getString("name");
                                        // split on word runs counts word gaps. "Ann Lee Smith"
                                        // splits into 3 parts, giving first "Ann Lee" and last
                                        // "Smith". A single word like "Ann" splits into 0 parts,
                                        // so the last name stays empty.
                                        if (firstname.split("\\w+").length > 1) {
                                            last_name = firstname.substring(firstname.lastIndexOf(" ") + 1);
                                            firstname = firstname.substring(0, firstname.lastIndexOf(' '));
                                        }

                                        // With a single-word name, the combined name ends with a
                                        // trailing space, as in "Ann ".
                                        String name = firstname + " " + last_name;

                                        socialSignIn(name, email, Profile_img);

                                    } catch (JSONException e) {
                                        loadingDialog.dismiss();
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                // These fields are requested from the graph. The email and name read above must be
                // among them, or getString throws.
                parameters.putString("fields", "id,name,email,gender, birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Log.e("", "");
            }

            @Override
            public void onError(FacebookException error) {
                // After an authorization error, an existing token is logged out so the next
                // attempt starts clean.
                if (error instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();

                    }
                }
            }
        });
    }

    /**
     * Each value is written with its own edit and apply. APP_LOGIN_STATE marks the user as logged
     * in only after the profile fields have been queued.
     */
    private void saveSignInDataInPreferences(SignIn_model userDetails1) {
        // The phone flag and number come from the fields checkIsEmailorPhoneNumber set during
        // validation, not from the reply.
        if (isLoginWithPhone) {
            shared.edit().putBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, true).apply();
            shared.edit().putString(Utility.PHONENUMBER, str_phone_number).apply();
        } else {
            shared.edit().putBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, false).apply();
            shared.edit().putString(Utility.PHONENUMBER, "").apply();
        }

        shared.edit().putString(Utility.LOGGED_IN_USER_ID, userDetails1.getData().getSessionInformation().getUserID()).apply();
        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, userDetails1.getData().getLoginSessionID()).apply();
        shared.edit().putString(Utility.USER_ID, userDetails1.getData().getSessionInformation().getUserID()).apply();
        shared.edit().putString(Utility.SESSIONID, userDetails1.getData().getSessionInformation().getSessionID()).apply();
        shared.edit().putString(Utility.SESSION, userDetails1.getData().getSessionInformation().getSession()).apply();
        shared.edit().putString(Utility.FULL_NAME, userDetails1.getData().getSessionInformation().getFullName()).apply();
        shared.edit().putString(Utility.EMAIL, userDetails1.getData().getSessionInformation().getEmail()).apply();
        shared.edit().putString(Utility.COUNTRY, userDetails1.getData().getSessionInformation().getCountry()).apply();
        shared.edit().putString(Utility.PREFERRED_COUNTRY_CODE, userDetails1.getData().getSessionInformation().getCountryCode()).apply();
        shared.edit().putString(Utility.CITY, userDetails1.getData().getSessionInformation().getCity()).apply();
        shared.edit().putString(Utility.PROFILEIMG, userDetails1.getData().getSessionInformation().getProfilePicture()).apply();
        shared.edit().putString(Utility.DOB, userDetails1.getData().getSessionInformation().getDOB()).apply();
        shared.edit().putString(Utility.GENDER, userDetails1.getData().getSessionInformation().getGender()).apply();
        shared.edit().putString("Is9Mobile", userDetails1.getData().getSessionInformation().getIs9Mobile()).apply();
        shared.edit().putString(Utility.PHONENO, userDetails1.getData().getSessionInformation().getPrimaryPhone()).apply();
        shared.edit().putString(Utility.LOGIN_STATE_KEY, userDetails1.getData().getSessionInformation().getState()).apply();
        shared.edit().putBoolean(Utility.APP_LOGIN_STATE, true).apply();
        shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, userDetails1.getData().getSubscribe()).apply();
        // This runs after activeSubscriptionApi has saved the active subscriptions, so the sign-in
        // reply's copy is the later write.
        subscriptionMaster.saveSubscription(userDetails1.getData().getSubscription());
    }

    private void saveSignInWithSocialDataInPreferences(SignupSocial userDetails1) {
        // The server picture replaces Profile_img unless its URL contains "default.png". In that
        // case the earlier value is kept, which only the Facebook path sets, and
        // SHOWPROFILEPICOFFACEBOOK stays as socialSignIn left it.
        if (!userDetails1.getData().getSessionInformation().getProfilePicture().contains("default.png")) {
            Profile_img = userDetails1.getData().getSessionInformation().getProfilePicture();
            shared.edit().putBoolean(Utility.SHOWPROFILEPICOFFACEBOOK, false).apply();
        }

        // A social login always clears the phone login flag and the stored phone number.
        shared.edit().putBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, false).apply();
        shared.edit().putString(Utility.PHONENUMBER, "").apply();

        shared.edit().putString(Utility.LOGGED_IN_USER_ID, userDetails1.getData().getSessionInformation().getUserID()).apply();
        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, userDetails1.getData().getLoginSessionID()).apply();
        shared.edit().putString(Utility.USER_ID, userDetails1.getData().getSessionInformation().getUserID()).apply();
        shared.edit().putString(Utility.SESSIONID, userDetails1.getData().getSessionInformation().getSessionID()).apply();
        shared.edit().putString(Utility.SESSION, userDetails1.getData().getSessionInformation().getSession()).apply();
        shared.edit().putString(Utility.FULL_NAME, userDetails1.getData().getSessionInformation().getFullName()).apply();
        shared.edit().putString(Utility.EMAIL, userDetails1.getData().getSessionInformation().getEmail()).apply();
        shared.edit().putString(Utility.COUNTRY, userDetails1.getData().getSessionInformation().getCountry()).apply();
        shared.edit().putString(Utility.PREFERRED_COUNTRY_CODE, userDetails1.getData().getSessionInformation().getCountryCode()).apply();
        shared.edit().putString(Utility.CITY, userDetails1.getData().getSessionInformation().getCity()).apply();
        shared.edit().putString(Utility.DOB, userDetails1.getData().getSessionInformation().getDOB()).apply();
        shared.edit().putString(Utility.PROFILEIMG, Profile_img).apply();
        // The gender is the local one from the Facebook callback, not the server's value.
        shared.edit().putString(Utility.GENDER, gender).apply();
        shared.edit().putString(Utility.PHONENO, userDetails1.getData().getSessionInformation().getPrimaryPhone()).apply();
        shared.edit().putString(Utility.LOGIN_STATE_KEY, userDetails1.getData().getSessionInformation().getState()).apply();
        shared.edit().putString("Is9Mobile", userDetails1.getData().getSessionInformation().getIs9Mobile()).apply();
        shared.edit().putBoolean(Utility.APP_LOGIN_STATE, true).apply();
        // This flag is set for both Facebook and Google, because both reach this method through
        // socialSignIn.
        shared.edit().putBoolean(Utility.USERSIGNINFROMFB, true).apply();
        shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, userDetails1.getData().getSubscribe()).apply();
        subscriptionMaster.saveSubscription(userDetails1.getData().getSubscription());
    }

    private void launchMarketPlaceActivity() {
        Intent intent;
        // Three cases: the is25100 flag opens the vendors market home, a vendor home opens the
        // regular home and flags it for a refresh, and anything else opens the marketplace home.
        if (Utility.is25100) {
            intent = new Intent(getApplicationContext(), MarketHomeVendorsActivity.class);
        } else if (Utility.isVendorHome(mContext)) {
            if (Utility.isPortrait(mContext)) {
                intent = new Intent(mContext, HomeMobActivity.class);
            } else {
                intent = new Intent(mContext, HomeTabActivity.class);
            }
            Utility.needToUpdateVendorHome = true;
        } else {
            if (Utility.isPortrait(mContext)) {
                intent = new Intent(mContext, MarketHomeMobActivity.class);
            } else {
                intent = new Intent(mContext, MarketHomeTabActivity.class);
            }
        }
        // NEW_TASK with CLEAR_TASK starts the next screen as a fresh task without the screens
        // behind it, and finish closes this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityForResult(intent, 1002);
        finish();
    }

    private void launchInAppHomeActivity() {
        Intent intent = null;
        Bundle bundle = new Bundle();
        // address comes from the come-from extra, and every comparison ignores case. This method
        // is only called when comeFromInApp is true.
        if (address.equalsIgnoreCase("package")) {

            // This branch picks the variant from the portrait_only resource flag instead of
            // Utility.isPortrait.
            boolean isPortrait = getResources().getBoolean(R.bool.portrait_only);
            if (isPortrait) {
                intent = new Intent(mContext, PackageSelectionMobActivity.class);
            } else {
                intent = new Intent(mContext, PackageSelectionTabActivity.class);
            }

        } else if (address.equalsIgnoreCase(NineMobilePackageActivity.class.getSimpleName())) {
            if (Utility.isPortrait(mContext)) {
                intent = new Intent(mContext, NineMobilePackageMobActivity.class);
            } else {
                intent = new Intent(mContext, NineMobilePackageTabActivity.class);
            }
        } else if (address.equalsIgnoreCase("matchsubscription")) {
            // Match subscription starts its screen directly with a purchaseType bundle and returns
            // early, so the address and package extras below are not added.
            bundle.putString("purchaseType", "subscribe");
            if (Utility.isPortrait(ActivitySignIn.this)) {
                Utility.startActivity(ActivitySignIn.this, PurchaseMatchSubscriptionMobActivity.class, false, bundle);
            } else {
                Utility.startActivity(ActivitySignIn.this, PurchaseMatchSubscriptionTabActivity.class, false, bundle);
            }
            finish();
            return;

        } else {
            if (Utility.isPortrait(mContext)) {
                intent = new Intent(mContext, HomeMobActivity.class);
            } else {
                intent = new Intent(mContext, HomeTabActivity.class);
            }

            // The default destination is the home screen, marked so that it refreshes its vendor
            // home data.
            Utility.needToUpdateVendorHome = true;
        }
        // The destination receives the original address. The open-packages flag is added only when
        // it is true.
        intent.putExtra("com.ivanx.come.from.where.extra", address);
        if (isOpenPackages) {
            bundle.putBoolean("com.ivanx.come.from.in_app.to.login.extra", true);
            intent.putExtras(bundle);
        }

        startActivity(intent);
        finish();
    }

    /**
     * Returns true when fine location is already granted. Otherwise it shows a rationale dialog
     * that leads to the settings screen, or asks directly with request code 1, and returns false.
     */
    private boolean checkForLocationPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                Utility.showMessageOKCancel(mContext, getResources().getString(R.string.permission_required_toast),
                        new DialogInterface.OnClickListener() {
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
        // Opens this app's details page in system settings, so the user can grant location by hand
        // after a rationale.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + mContext.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 11);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches the direct request in checkForLocationPermissions. A grant starts
        // the location lookup straight away.
        if (requestCode == 1) {
            if (PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
                gps = Gps.getInstance(mContext);
                gps.getLocation();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Google result is read from the returned intent. A cancelled or failed attempt
            // gives a result whose isSuccess is false.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            // Forward the result to the Facebook login callback.
            if (callbackManager != null)
                callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A failed Google result does nothing: no dialog and no message.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            loadingDialog.show();
            // Signed in successfully
            GoogleSignInAccount acct = result.getSignInAccount();
            Log.e(TAG, "display name: " + acct.getDisplayName());

            String personName = acct.getDisplayName();
            String personPhotoUrl = "";
            // getPhotoUrl can be null for accounts without a photo. The exception is caught,
            // personPhotoUrl stays empty, and socialSignIn then sends no picture.
            try {
                personPhotoUrl = acct.getPhotoUrl().toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String email = acct.getEmail();

            socialSignIn(personName, email, personPhotoUrl);
        }
    }

    /**
     * Signs out of Google first, so a previously chosen account is not reused silently, then
     * launches the picker with RC_SIGN_IN.
     */
    private void signIn() {
        if (mGoogleApiClient != null) {
            signOut();
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    private void signOut() {
        // Errors from signing out, such as a client that is not connected yet, are printed and do
        // not stop the sign-in.
        try {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // An unresolvable error has occurred and Google APIs (including Sign-In) will not
        // be available.
    }

    @Override
    public void onClick(View v) {
        Utility.doubleClickHandler(v);
        // Only the Google button is registered with this listener. Any other view passed here is
        // ignored after the double-click guard.
        if (v == gmail) {
            signIn();
        }
    }

    // Social Sign In
    private void socialSignIn(String name, String email, String profileImg) {

        // The e-mail is stored before the request is sent, whatever the outcome.
        shared.edit().putString(Utility.EMAIL, email).apply();
        boolean downloadPic = false;
        // A picture is sent and flagged for display only when the URL is non-null and non-empty.
        // Otherwise an empty string is sent.
        if (profileImg != null) {
            if (profileImg.length() > 0) {
                downloadPic = true;
            }
        }

        shared.edit().putBoolean(Utility.SHOWPROFILEPICOFFACEBOOK, downloadPic).apply();

        String profilePic = downloadPic ? profileImg : "";

        gps = Gps.getInstance(mContext);
        gps.getLocation();
        SocialSignupModelCall = RestClient.getInstance(mContext).getApiService().getSignUpSocial(Utility.getClientId(mContext), Utility.getApiKey(mContext),
                name, email, "", "", gender, 0, gps.getLongitude(), gps.getLatitude(),
                Utility.getOs(mContext), Utility.getDeviceToken(mContext), getResources().getString(R.string.deviceType), Utility.getTimeZone(), gps.getCountry(), gps.getCity(), gps.getState(), gps.getStreet(),
                android.os.Build.MANUFACTURER, android.os.Build.VERSION.RELEASE, android.os.Build.MODEL,
                Utility.getNetworkClass(mContext), Utility.getCarrierName(mContext), gps.getCountryCode(),
                Utility.MY_GLOBAL_IP, 0, Utility.getSelectedLanguageCode(mContext), profilePic);
        SocialSignupModelCall.enqueue(new Callback<SignupSocial>() {
            @Override
            public void onResponse(Call<SignupSocial> call, Response<SignupSocial> response) {

                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        onFblogin();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            signup_social_model = response.body();
                            // A "FAILURE" status shows the server message. Any other status stores
                            // the session ID and moves on to the subscription step with the social
                            // flag set.
                            if (signup_social_model.getStatus().equals("FAILURE")) {
                                loadingDialog.dismiss();
                                Toast.makeText(mContext, signup_social_model.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                // call activeSubscription API
                                shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, signup_social_model.getData().getLoginSessionID()).apply();
                                activeSubscriptionApi(true);
                            }
                        } else {
                            // A non-successful HTTP reply shows the no-network toast and leaves
                            // the screen open for another attempt.
                            loadingDialog.dismiss();
                            Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getNo_network_found()), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<SignupSocial> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(mContext, Utility.getStringFromJson(mContext, availableLanguagesData.getLanguagesScreenTranslationsJson().getNo_network_found()), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * isSocialLogin picks which stored reply is read: signup_social_model when true, signin_model
     * when false. The caller must have filled that field.
     */
    public void activeSubscriptionApi(final boolean isSocialLogin) {

        if (!(new ConnectionDetector(mContext).isConnectingToInternet())) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found())), Toast.LENGTH_LONG).show();
            return;
        }

        // Uses the login session ID stored by the caller's success path.
        RestClient.getInstance(mContext, true).getApiService().activeSubscription(Utility.getClientId(mContext), Utility
                .getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext))).enqueue(new Callback<ActiveSubscriptionModel>() {
            @Override
            public void onResponse(Call<ActiveSubscriptionModel> call, Response<ActiveSubscriptionModel> response) {
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // A retry repeats only this request, with the same flag.
                        activeSubscriptionApi(isSocialLogin);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            ActiveSubscriptionModel activeSubscriptionModel = response.body();
                            // The active subscriptions, the subscribe flag and the active matches
                            // are all saved before the dialog closes and any screen is chosen.
                            if (!activeSubscriptionModel.getStatus().equals("FAILURE")) {
                                SubscriptionMaster subscriptionMasterModel = new SubscriptionMaster(mContext);
                                subscriptionMasterModel.saveSubscription(subscriptionMasterModel.getSubscriptionsfromActiveModel(activeSubscriptionModel.getData().getActiveSubscription()));

                                SubscriptionMaster.saveSubscription(activeSubscriptionModel.getData().getSubscribe(), mContext);
                                SubscriptionMaster.saveActiveMatches(mContext, activeSubscriptionModel.getData().getActiveMatch());
                                loadingDialog.dismiss();

                                if (!isSocialLogin) {
                                    // When the server sets ShowDeviceManager to 1, the device
                                    // screen receives the whole sign-in reply and the login
                                    // details as extras. Preferences are not written here, and
                                    // this activity is not finished.
                                    if (signin_model.getData().getShowDeviceManager() == 1) {
                                        //Start FCM service
                                        Intent startServiceIntent = new Intent(ActivitySignIn.this, FcmIntentService.class);
                                        startService(startServiceIntent);

                                        Intent intent;
                                        if (Utility.isPortrait(mContext)) {
                                            intent = new Intent(mContext, DeviceMobActivity.class);
                                        } else {
                                            intent = new Intent(mContext, DeviceTabActivity.class);
                                        }
                                        intent.putExtra("com.ivanx.come.from.where.extra", comeFromInApp);
                                        intent.putExtra("com.ivanx.come.from.in_app.to.login.extra", isOpenPackages);
                                        intent.putExtra("login_with_phone", isLoginWithPhone);
                                        intent.putExtra(Utility.PHONENUMBER, str_phone_number);
                                        intent.putExtra(Utility.SUBSCRIBE_USER, activeSubscriptionModel.getData().getSubscribe());
                                        intent.putExtra(Utility.DEVICE_TYPE, 2);
                                        intent.putExtra(Utility.LOGIN_DATA, signin_model);
                                        intent.putExtra(Utility.USERSIGNINFROMFB, false);
                                        startActivity(intent);

                                    } else {
                                        // Without the device manager, the profile is saved first,
                                        // then the push service starts, then the destination
                                        // opens. For example, showDeviceManager 0 with
                                        // comeFromInApp false leads to launchMarketPlaceActivity.
                                        saveSignInDataInPreferences(signin_model);
                                        //Start FCM service
                                        Intent startServiceIntent = new Intent(ActivitySignIn.this, FcmIntentService.class);
                                        startService(startServiceIntent);
                                        if (comeFromInApp) {
                                            launchInAppHomeActivity();
                                        } else {
                                            launchMarketPlaceActivity();
                                        }
                                    }
                                } else {
                                    // The social branch mirrors the password branch but passes the
                                    // social reply and marks the sign-in as from a social account.
                                    if (signup_social_model.getData().getShowDeviceManager() == 1) {
                                        //Start FCM service
                                        Intent startServiceIntent = new Intent(ActivitySignIn.this, FcmIntentService.class);
                                        startService(startServiceIntent);

                                        Intent intent;
                                        if (Utility.isPortrait(mContext)) {
                                            intent = new Intent(mContext, DeviceMobActivity.class);
                                        } else {
                                            intent = new Intent(mContext, DeviceTabActivity.class);
                                        }

                                        intent.putExtra("com.ivanx.come.from.where.extra", comeFromInApp);
                                        intent.putExtra("com.ivanx.come.from.in_app.to.login.extra", isOpenPackages);
                                        intent.putExtra(Utility.USERSIGNINFROMFB, true);
                                        intent.putExtra(Utility.SUBSCRIBE_USER, activeSubscriptionModel.getData().getSubscribe());
                                        intent.putExtra(Utility.DEVICE_TYPE, 2);
                                        intent.putExtra(Utility.LOGIN_DATA, signup_social_model);
                                        startActivity(intent);

                                    } else {
                                        // The profile is saved before navigating, because the next
                                        // screens read the stored login state.
                                        saveSignInWithSocialDataInPreferences(signup_social_model);
                                        //Start FCM service
                                        Intent startServiceIntent = new Intent(ActivitySignIn.this, FcmIntentService.class);
                                        startService(startServiceIntent);
                                        if (comeFromInApp) {
                                            launchInAppHomeActivity();
                                        } else {
                                            launchMarketPlaceActivity();
                                        }
                                    }
                                }

                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<ActiveSubscriptionModel> call, Throwable t) {

            }
        });
    }

}
