/*
 * Signs a user in, either with email and password or through the Facebook SDK, and then sends them
 * to a device manager screen, a subscription package screen, a trial purchase call or the home
 * screen. onCreateView builds the form, fills every label from an AppConfiguration JSON cached in
 * default SharedPreferences, asks for fine location and wires the click listeners. Both sign-in
 * paths gather device, network and GPS details into fields and send them with the stored ClientID
 * and APIKEY through RestClient. On a successful response they write session and profile values
 * into the same preferences before starting the next screen. Facebook login results and the terms
 * screen's answer both come back through onActivityResult.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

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
import com.google.gson.Gson;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.DeviceManagerWebActivity;
import normelix.tv2u.com.karaoke2u.activities.ForgotPasswordPreviousActivity;
import normelix.tv2u.com.karaoke2u.activities.TermsConditionBeforeActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HelpMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HelpTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SubscrptionPackageWebMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SubscrptionPackageWebTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.MyInputFilter;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.TrialPurchase;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.sign_in.SignIn_model;
import normelix.tv2u.com.karaoke2u.models.signup_social.SignupSocial;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.AlertDialogManager;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.PermissionUtils;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Keeps the form views and the values of the current attempt in fields, so the Retrofit and
 * Facebook callbacks, which run after onCreateView has returned, can read and overwrite them; a
 * new attempt overwrites whatever an earlier one stored.
 */
public class SignInFragment extends Fragment {
    /**
     * Default SharedPreferences of the host activity: the source of ClientID, APIKEY and the
     * cached configuration JSON, and the target of every session value written after a successful
     * sign-in.
     */
    SharedPreferences shared;
    /**
     * Request code used when the terms screen is started for a result; onActivityResult compares
     * the incoming result code with this same value, 12, to recognise the terms answer.
     */
    public static final int REQUEST_TERMS_CONDITION = 12;
    /**
     * Extra key read from the terms screen's result intent; a true boolean under it ticks the
     * terms checkbox.
     */
    public static final String is_I_Agreed = "is_i_agreed";
    private EditText etEmail, etPassword;
    private ImageView toggleViewPasswordButton;
    private TextView tvAcceptTerm, tvOr;
    private Button btForgotPass, btFb, btTermCOndition;
    private RelativeLayout btSignin;
    private LoginManager mloginmanager;
    /**
     * Values copied out of the sign-in or social sign-up response before they are persisted. DOB,
     * gender and deviceToken start as empty strings; gender may be replaced by the Facebook
     * profile, and deviceToken is refilled before each request.
     */
    private String UserID, LoginSessionID, SessionID, Session, ClientID, APIKEY, Profile_img, full_name,
            user_email, phonenum, DOB = "", gender = "", preferredCountry, ID, email, social_full_name, dob, deviceToken = "";
    ImageView help;
    private TextView tvSignIn;
    private AppCompatCheckBox termcheck;
    private SignIn_model signin_model;
    private SignupSocial signup_social_model;
    ConnectionDetector cd;
    CallbackManager callbackManager;
    /**
     * Holds the value read back from "userAlreadyRegister" right after it is set to true. Because
     * apply() updates the in-memory preferences at once, that read returns true, and this true is
     * what gets copied to APP_LOGIN_STATE.
     */
    private boolean Karaoke2uloginstate;
    /**
     * Request context shared by both API calls: location strings from Gps and device, network and
     * OS details from Utility and Build. Every attempt refills them before sending.
     */
    private String country, city, state, str_email, password, countryCode, timezone, os, brand
            , device, model, connectionType, mobileOperator, osVersion;
    /**
     * Boxed coordinates read from Gps and passed to the API calls without further checks.
     */
    private Double latitude, longitude;
    /**
     * References to the latest sign-in and social sign-up calls; each new attempt replaces the
     * reference with a fresh call.
     */
    private Call<SignIn_model> SignInModelCall;
    private Call<SignupSocial> SocialSignupModelCall;
    /**
     * Both are sent with the social sign-up request. No code in this class assigns either one, so
     * both go out with their initial value of 0.
     */
    private int thirdParty, Subscribe = 0;
    /**
     * REQUEST_SETTINGS tags the launch of the app details settings page;
     * LOCATION_PERMISSION_REQUEST_CODE tags the runtime permission request and is checked in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_SETTINGS = 11, LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Alert helper instance created with the fragment.
     */
    AlertDialogManager alert = new AlertDialogManager();
    private Gps gps;
    private String street;
    /**
     * Deserialised once in onCreateView and then used for every hint, label and toast text,
     * including inside the network callbacks that run later.
     */
    AppConfiguration appConfiguration;
    /**
     * One dialog shared by the email, social and trial calls. Each path shows it before its
     * request and dismisses it in its response or failure handling.
     */
    private CustomLoadingDialog loadingDialog;
    /**
     * Replaced by a fresh instance at the start of trialPurchaseAPICall and then by the response
     * body on success.
     */
    private TrialPurchase trialPurchase;

    /**
     * Builds the form and wires every listener. The Facebook SDK is initialised before anything
     * else so that later LoginManager and CallbackManager use has an initialised SDK. The location
     * permission check runs each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FacebookSdk.sdkInitialize(getActivity());
        View view = inflater.inflate(R.layout.signin_screen, container, false);

        // Tapping any bare part of the root view hides the soft keyboard.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.hideKeyboard(getActivity());
            }
        });

        //initialization
        callbackManager = CallbackManager.Factory.create();
        // Used only for the connectivity toast shown when the view is created; the click handlers
        // each build their own ConnectionDetector so they test the connection at click time.
        cd = new ConnectionDetector(getActivity());
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // ClientID and APIKEY are read once here and sent with every request made by this
        // fragment; if a key is missing, null goes into the requests as it is.
        ClientID = shared.getString("ClientID", null);
        APIKEY = shared.getString("APIKEY", null);
        loadingDialog = new CustomLoadingDialog(getActivity());

        etEmail = (EditText) view.findViewById(R.id.loginemail);
        etPassword = (EditText) view.findViewById(R.id.loginpassword);
        // The input filters need a Context from getActivity(), so they are only set while the
        // fragment is attached.
        if (isAdded()) {
            etEmail.setFilters(new InputFilter[]{MyInputFilter.getInstance(getActivity())});
            etPassword.setFilters(new InputFilter[]{MyInputFilter.getInstance(getActivity())});
        }
        btForgotPass = (Button) view.findViewById(R.id.forgot_password);
        btSignin = (RelativeLayout) view.findViewById(R.id.signInBtn);
        tvSignIn = (TextView) view.findViewById(R.id.signin_text);
        tvAcceptTerm = (TextView) view.findViewById(R.id.term);
        help = (ImageView) view.findViewById(R.id.help);
        tvOr = (TextView) view.findViewById(R.id.tv_or);
        btFb = (Button) view.findViewById(R.id.fb);

        btTermCOndition = (Button) view.findViewById(R.id.term_condition_tv);
        termcheck = (AppCompatCheckBox) view.findViewById(R.id.checkBox);
        // The terms box starts ticked, so the terms check in the sign-in validation passes unless
        // the user unticks it.
        termcheck.setChecked(true);
        toggleViewPasswordButton = view.findViewById(R.id.toggle_view_password);
        // The eye toggle stays hidden until the password field has text; the TextWatcher further
        // down shows and hides it.
        toggleViewPasswordButton.setVisibility(View.GONE);

        //get the json from preference
        String getJson = shared.getString("MyObject", null);
        Gson gson = new Gson();
        // Precondition: "MyObject" must already hold the configuration JSON when this screen
        // opens. Gson returns null for a null string, and every getData() call below would then
        // throw NullPointerException.
        appConfiguration = gson.fromJson(getJson, AppConfiguration.class);

        //set the text from json
        etEmail.setHint(appConfiguration.getData().getTranslations().getEmail_address());
        // Each hint and label below comes from the translations object, so the form shows the
        // language of the cached configuration.
        etPassword.setHint(appConfiguration.getData().getTranslations().getPassword_text());
        btForgotPass.setText(appConfiguration.getData().getTranslations().getSignin_forgot_password());
        tvSignIn.setText(appConfiguration.getData().getTranslations().getSignin_login_btn_text());
        btFb.setText(appConfiguration.getData().getTranslations().getSignin_facebook_btn_text());
        tvAcceptTerm.setText(appConfiguration.getData().getTranslations().getTerms_conditions_declare());
        // The translated terms text is wrapped in <u> so that Html.fromHtml renders it underlined
        // on the button.
        String terms = "<u>" + appConfiguration.getData().getTranslations().getTerms_text() + "</u>";
        btTermCOndition.setText(Html.fromHtml(terms));
        tvOr.setText(appConfiguration.getData().getTranslations().getSignin_or_choice());


        // Called for its prompts: when fine location is not granted it shows either a dialog that
        // leads to settings or the runtime request, whose answer arrives in
        // onRequestPermissionsResult.
        checkForLocationPermissions();

        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                Intent videoHelp;
                // Portrait orientation picks the mobile help activity and landscape the tablet
                // one; the same rule picks the home and subscription screens in the sign-in
                // handlers below.
                if (Utility.isPortrait(getActivity())) {
                    videoHelp = new Intent(getActivity(), HelpMobActivity.class);
                } else {
                    videoHelp = new Intent(getActivity(), HelpTabActivity.class);
                }
                // Passes "signin" under the same extra key that the later launches here fill with
                // "signin" or "signin_social".
                videoHelp.putExtra("com.ivanx.come.from.where.extra", "signin");
                startActivity(videoHelp);
            }
        });

        btTermCOndition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                Intent termCondition = new Intent(getActivity(), TermsConditionBeforeActivity.class);
                // Started for a result so that the terms screen can send back the agreement flag
                // that onActivityResult reads.
                startActivityForResult(termCondition, REQUEST_TERMS_CONDITION);
            }
        });


        // The sign-in click listener is attached whether or not there is a connection at the time
        // the view is created. If the fragment opens offline, a toast says so, and each click
        // checks the connection again.
        if (!cd.isConnectingToInternet()) {
            Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getPopup_noconnectivity(), Toast.LENGTH_LONG).show();
        }
        {

            //SignIn Api call on SignIn button ------------------------------------------------------
            btSignin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    // Each click checks connectivity again and returns silently when offline; only
                    // the check at view creation shows a toast.
                    if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
                        return;
                    }
                    // Validation runs in order and stops at the first failure, showing its
                    // translated toast: empty email, malformed email, empty password, password
                    // under 6 characters after trimming, terms unticked, then the character check.
                    // Example: the password "abc12" is not empty, trims to length 5, so only the
                    // character-limit toast appears and no request is sent.
                    if (etEmail.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getEmpty_email(), Toast.LENGTH_SHORT).show();
                        etEmail.requestFocus();
                    } else if (!Utility.isValidEmail(etEmail.getText().toString().trim())) {
                        Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getEmail_not_valid(), Toast.LENGTH_SHORT).show();
                        etEmail.requestFocus();
                    } else if (etPassword.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getEmpty_password(), Toast.LENGTH_SHORT).show();
                        etPassword.requestFocus();
                    } else if (etPassword.getText().toString().trim().length() < 6) {
                        Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getPassword_character_limit(), Toast.LENGTH_SHORT).show();
                        etPassword.requestFocus();
                    } else if (!termcheck.isChecked()) {
                        Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getT_and_c_not_checked(), Toast.LENGTH_SHORT).show();
                    } else if (!Utility.validInputFields(etPassword.getText().toString())) {
                        etPassword.requestFocus();
                        Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getSpecial_character_check_text(), Toast.LENGTH_LONG).show();
                    } else {

                        // Gps is asked for a location and its getters are read right away;
                        // whatever values Gps holds at that moment are copied into the fields and
                        // sent.
                        gps = Gps.getInstance(getActivity());
                        gps.getLocation();
                        latitude = gps.getLatitude();
                        longitude = gps.getLongitude();
                        street = gps.getStreet();
                        city = gps.getCity();
                        state = gps.getState();
                        country = gps.getCountry();
                        countryCode = gps.getCountryCode();

                        // The email is trimmed; the password is taken exactly as typed.
                        email = etEmail.getText().toString().trim();
                        password = etPassword.getText().toString();
                        device = Utility.getDevice(getActivity());
                        os = Utility.getOs(getActivity());
                        timezone = Utility.getTimeZone();
                        brand = Build.MANUFACTURER;
                        model = Build.MODEL;
                        connectionType = Utility.getNetworkClass(getActivity());
                        mobileOperator = Utility.getCarrierName(getActivity());
                        osVersion = Build.VERSION.RELEASE;
                        deviceToken = Utility.getDeviceToken(getActivity());

                        // Shown before the request is enqueued; both onResponse and onFailure
                        // dismiss it first thing.
                        loadingDialog.show();
                        // The request carries credentials, coordinates, address parts, device, OS,
                        // network and carrier details, the global IP and the selected language
                        // code; the last argument is an empty string.
                        SignInModelCall = RestClient.getInstance(getActivity()).getApiService().getSignIn(
                                ClientID, APIKEY, email, password, longitude, latitude, os, deviceToken, device
                                , timezone, country, city, street, state, brand, osVersion, model, connectionType
                                , mobileOperator, countryCode, Utility.MY_GLOBAL_IP, Utility.getSelectedLanguageCode(getActivity()), "");
                        SignInModelCall.enqueue(new Callback<SignIn_model>() {
                            @Override
                            public void onResponse(Call<SignIn_model> call, Response<SignIn_model> response) {
                                loadingDialog.dismiss();
                                // Utility.isFailure is given the HTTP code and this handler. Its
                                // onFailure branch re-runs this whole click (validation, location
                                // read and a new request), and goDefault processes the body.
                                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                                    @Override
                                    public void onFailure() {
                                        //Retry to Response
                                        onClick(v);
                                    }

                                    @Override
                                    public void goDefault() {
                                        // A non-2xx response does nothing further here. A 2xx body
                                        // with status "FAILURE" shows the server message and
                                        // leaves the user on this screen.
                                        if (response.isSuccessful()) {
                                            signin_model = response.body();
                                            if (signin_model.getStatus().equals("FAILURE")) {
                                                Toast.makeText(getActivity(), signin_model.getMessage(), Toast.LENGTH_LONG).show();
                                            } else {

                                                // Session and profile values are copied into fields
                                                // before any branch runs, so whichever branch is
                                                // taken can persist them.
                                                UserID = signin_model.getData().getSessionInformation().getUserID();
                                                LoginSessionID = signin_model.getData().getLoginSessionID();
                                                ID = signin_model.getData().getSessionInformation().getID();
                                                SessionID = signin_model.getData().getSessionInformation().getSessionID();
                                                Session = signin_model.getData().getSessionInformation().getSession();
                                                Profile_img = signin_model.getData().getSessionInformation().getProfilePicture();
                                                signin_model.getData().getSubscribe().booleanValue();
                                                full_name = signin_model.getData().getSessionInformation().getFullName();
                                                user_email = signin_model.getData().getSessionInformation().getEmail();
                                                dob = signin_model.getData().getSessionInformation().getDOB();
                                                gender = signin_model.getData().getSessionInformation().getGender();
                                                country = signin_model.getData().getSessionInformation().getCountry();
                                                city = signin_model.getData().getSessionInformation().getCity();
                                                phonenum = signin_model.getData().getSessionInformation().getPrimaryPhone();

                                               String IsBrowsingAllow = Utility.getIsBrowsingAllow(getActivity());
                                                // Branch order matters: a device-manager flag of 1
                                                // wins even for subscribed users, then the browsing
                                                // flag, then no subscription, and only then the
                                                // plain subscribed path. Example: showDeviceManager
                                                // 1 with subscribe true still opens
                                                // DeviceManagerWebActivity, with only the login
                                                // session id saved.
                                                if (signin_model.getData().getShowDeviceManager() == 1) {
                                                    // NB: manually save last login session id
                                                    shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                    // The whole response data object goes along as an
                                                    // extra, and this activity finishes so the user
                                                    // can't navigate back to the form.
                                                    Intent myIntent = new Intent(getActivity(), DeviceManagerWebActivity.class);
                                                    myIntent.putExtra("com.ivanx.come.from.where.extra", "signin");
                                                    myIntent.putExtra("com.ivanx.show.extra", signin_model.getData());
                                                    startActivity(myIntent);
                                                    getActivity().finish();
                                                } else if (IsBrowsingAllow != null && IsBrowsingAllow.equalsIgnoreCase("1")) {
                                                    // Each put uses its own apply(). All of them reach
                                                    // the in-memory preferences at once, so the read of
                                                    // "userAlreadyRegister" a few lines down already
                                                    // sees true.
                                                    shared.edit().putString(Utility.LOGGED_IN_USER_ID, UserID).apply();
                                                    shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                    shared.edit().putString(Utility.USER_ID, UserID).apply();
                                                    shared.edit().putString("SessionID", SessionID).apply();
                                                    shared.edit().putString("Session", Session).apply();
                                                    shared.edit().putBoolean("userAlreadyRegister", true).apply();
                                                    shared.edit().putString("full_name", full_name).apply();
                                                    shared.edit().putString("email", user_email).apply();
                                                    shared.edit().putString("country", signin_model.getData().getSessionInformation().getCountry()).apply();
                                                    shared.edit().putString("preferred_country_code",signin_model.getData().getSessionInformation().getCountryCode()).apply();
                                                    shared.edit().putString("city", signin_model.getData().getSessionInformation().getCity()).apply();
                                                    shared.edit().putString("ProfileImg", Profile_img).apply();
                                                    shared.edit().putString("DOB", dob).apply();
                                                    shared.edit().putString("Gender", gender).apply();
                                                    shared.edit().putString("PhoneNo", phonenum).apply();
                                                    shared.edit().putString(Utility.LOGIN_STATE_KEY, signin_model.getData().getSessionInformation().getState()).apply();
                                                    Karaoke2uloginstate = shared.getBoolean("userAlreadyRegister", false);
                                                    shared.edit().putBoolean(Utility.APP_LOGIN_STATE, Karaoke2uloginstate).apply();
                                                    // The subscription state is written under two keys
                                                    // with the same value.
                                                    shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, signin_model.getData().getSubscribe()).apply();
                                                   shared.edit().putBoolean("Subscription", signin_model.getData().getSubscribe()).apply();
                                                    Intent intObj;
                                                    if (Utility.isPortrait(getActivity())) {
                                                        intObj = new Intent(getActivity(), HomeMobActivity.class);
                                                    } else {
                                                        intObj = new Intent(getActivity(), HomeTabActivity.class);
                                                    }
                                                    startActivity(intObj);
                                                    getActivity().finish();
                                                } else if (!signin_model.getData().getSubscribe()) {
                                                    // NB: manually save last login session id
                                                    shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                    Intent intObj;
                                                    MyConfiguration myConfiguration = new MyConfiguration(getActivity());
                                                    // When payments are restricted, the restriction
                                                    // dialog is shown and the activity stays open.
                                                    // Otherwise the orientation-specific package screen
                                                    // opens with the response data and the "signin" tag,
                                                    // and this activity finishes.
                                                    if (myConfiguration.isPaymentRestrict()) {
                                                        myConfiguration.dialogPaymentRestrictExpires();
                                                    } else {
                                                        if (Utility.isPortrait(getActivity())) {
                                                            intObj = new Intent(getActivity(), SubscrptionPackageWebMobActivity.class);
                                                        } else {
                                                            intObj = new Intent(getActivity(), SubscrptionPackageWebTabActivity.class);
                                                        }
                                                        intObj.putExtra("com.ivanx.show.extra", signin_model.getData());
                                                        intObj.putExtra("com.ivanx.come.from.where.extra", "signin");
                                                        startActivity(intObj);
                                                        getActivity().finish();
                                                    }

                                                } else {
                                                    // Subscribed path: stores the same keys as the
                                                    // browsing branch, then opens the
                                                    // orientation-specific home screen and finishes.
                                                    shared.edit().putString(Utility.LOGGED_IN_USER_ID, UserID).apply();
                                                    shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                    shared.edit().putString(Utility.USER_ID, UserID).apply();
                                                    shared.edit().putString("SessionID", SessionID).apply();
                                                    shared.edit().putString("Session", Session).apply();
                                                    shared.edit().putBoolean("userAlreadyRegister", true).apply();
                                                    shared.edit().putString("full_name", full_name).apply();
                                                    shared.edit().putString("email", user_email).apply();
                                                    shared.edit().putString("country", signin_model.getData().getSessionInformation().getCountry()).apply();
                                                    shared.edit().putString("preferred_country_code",signin_model.getData().getSessionInformation().getCountryCode()).apply();
                                                    shared.edit().putString("city", signin_model.getData().getSessionInformation().getCity()).apply();
                                                    shared.edit().putString("ProfileImg", Profile_img).apply();
                                                    shared.edit().putString("DOB", dob).apply();
                                                    shared.edit().putString("Gender", gender).apply();
                                                    shared.edit().putString("PhoneNo", phonenum).apply();
                                                    shared.edit().putString(Utility.LOGIN_STATE_KEY, signin_model.getData().getSessionInformation().getState()).apply();
                                                    Karaoke2uloginstate = shared.getBoolean("userAlreadyRegister", false);
                                                    shared.edit().putBoolean(Utility.APP_LOGIN_STATE, Karaoke2uloginstate).apply();
                                                    shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, signin_model.getData().getSubscribe()).apply();
                                                    shared.edit().putBoolean("Subscription", signin_model.getData().getSubscribe()).apply();
                                                    Intent intObj;
                                                    if (Utility.isPortrait(getActivity())) {
                                                        intObj = new Intent(getActivity(), HomeMobActivity.class);
                                                    } else {
                                                        intObj = new Intent(getActivity(), HomeTabActivity.class);
                                                    }
                                                    startActivity(intObj);
                                                    getActivity().finish();
                                                }
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Call<SignIn_model> call, Throwable t) {
                                // Reached when no HTTP response arrives at all; the dialog is
                                // dismissed and the no-connectivity text is reused as the message.
                                loadingDialog.dismiss();
                                Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getPopup_noconnectivity(), Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                }
            });
        }

        //SignIn with FaceBook
        btFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // The Facebook button needs a connection too; onFblogin then checks the terms box
                // on its own.
                if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
                    return;
                }
                onFblogin();
            }
        });

        //ForgotPass button
        btForgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // A plain launch, not for a result; this fragment stays underneath.
                Intent intObj = new Intent(getActivity(), ForgotPasswordPreviousActivity.class);
                startActivity(intObj);
            }
        });

        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is cleared while the field has focus and restored from the translations
                // when focus leaves.
                if (hasFocus) {
                    etEmail.setHint("");
                } else {
                    etEmail.setHint(appConfiguration.getData().getTranslations().getEmail_address());
                }
            }
        });

        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same hint handling as the email field, using the password text from the
                // translations.
                if (hasFocus) {
                    etPassword.setHint("");
                } else {
                    etPassword.setHint(appConfiguration.getData().getTranslations().getPassword_text());
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shown on every change and hidden again once the field is empty, so the toggle is
                // only visible while the field has text.
                toggleViewPasswordButton.setVisibility(View.VISIBLE);
                if (etPassword.getText().toString().equalsIgnoreCase("")) {
                    toggleViewPasswordButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Assigned after the TextWatcher, which only controls visibility; this listener does the
        // actual switching.
        toggleViewPasswordButton.setOnClickListener(toggleViewPassword);


        return view;
    }

    /**
     * Switches between masked and visible password by comparing the exact input type. If it is
     * exactly text plus password, it becomes text plus visible-password; any other value becomes
     * masked. The icon is swapped to match each state.
     */
    private View.OnClickListener toggleViewPassword = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);
            if (etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                toggleViewPasswordButton.setImageResource(R.drawable.password_hidden);
            } else {
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                toggleViewPasswordButton.setImageResource(R.drawable.password_visible);
            }
            // Puts the cursor back at the end of the text after the input type has changed.
            etPassword.setSelection(etPassword.getText().length());
        }
    };

    /**
     * Returns true only when fine location is already granted, and false in every other case. When
     * it is missing and Android says a rationale should be shown, an OK/Cancel message offers the
     * app's settings page. Otherwise the runtime prompt is requested with
     * LOCATION_PERMISSION_REQUEST_CODE.
     */
    private boolean checkForLocationPermissions() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                Utility.showMessageOKCancel(getActivity(), getResources().getString(R.string.permission_required_toast),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK leads to the app's details page in settings, where the user
                                // can grant the permission by hand.
                                openPermissionsInSettings();
                            }
                        });

            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        LOCATION_PERMISSION_REQUEST_CODE);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Opens this app's details page in system settings through a "package:" URI built from the
     * package name. The NEW_TASK flag is set, and the launch is tagged with REQUEST_SETTINGS.
     */
    private void openPermissionsInSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getActivity().getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, REQUEST_SETTINGS);
    }

    /**
     * Only a fine location grant under LOCATION_PERMISSION_REQUEST_CODE gets Gps to request a
     * location; denials and other request codes do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE &&
                PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
            gps = Gps.getInstance(getActivity());
            gps.getLocation();
        }
    }

    /**
     * Starts a Facebook login for public_profile and email only when the terms box is ticked;
     * otherwise it just logs. On success it runs a Graph request for the profile, then the social
     * sign-up call, and routes the user the same way as the email path, with trial purchase as an
     * extra branch.
     */
    private void onFblogin() {
        str_email = "";
        if (termcheck.isChecked()) {
            // A fresh CallbackManager replaces the field on every attempt, so onActivityResult
            // forwards results to the manager this attempt registers its callback on.
            callbackManager = CallbackManager.Factory.create();
            mloginmanager = LoginManager.getInstance();

            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
            // The callback is registered after the login is launched. This works because the login
            // result only comes back later, when onActivityResult passes it to callbackManager.
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            System.out.println("Success");

                            // The callback below runs once the request, with its fields parameter
                            // set, is executed asynchronously further down.
                            GraphRequest request = GraphRequest.newMeRequest(
                                    loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {

                                        @Override
                                        public void onCompleted(JSONObject object, GraphResponse response) {

                                            // A Graph error is only logged, and the loading dialog
                                            // has not been shown at this point.
                                            if (response.getError() != null) {
                                                Log.i("my_log", "ERROR");
                                            } else {
                                                Log.i("my_log", "Success");
                                                try {
                                                    loadingDialog.show();
                                                    String.valueOf(object);

                                                    // Gender is optional. A value of "male" in any case
                                                    // becomes "M", and any other value becomes "F". When
                                                    // it is absent, gender keeps its previous value,
                                                    // initially "".
                                                    if (object.has("gender")) {
                                                        gender = object.getString("gender");
                                                        if (gender.equalsIgnoreCase("male")) {
                                                            gender = "M";
                                                        } else {
                                                            gender = "F";
                                                        }
                                                    }
                                                    // Email and name are required: getString throws
                                                    // JSONException when either one is missing, and the
                                                    // outer catch only logs it. The email is saved to
                                                    // preferences before the sign-up result is known.
                                                    str_email = object.getString("email");
                                                    shared.edit().putString("email", str_email).apply();
                                                    try {
                                                        String id = object.getString("id");
                                                        // Builds the Graph picture URL from the user id and
                                                        // sets showProfilePicOfFacebook; an error here is
                                                        // logged and the sign-up still goes ahead.
                                                        Profile_img = "https://graph.facebook.com/" + id + "/picture?type=large";
                                                        shared.edit().putBoolean("showProfilePicOfFacebook",true).apply();
                                                    } catch (Exception e) {
                                                        Log.i("my_log", "Error: " + e.getMessage());
                                                    }

                                                    String fullname = object.getString("name");
                                                    String first;
                                                    String last = "";
                                                    // Splitting on runs of word characters leaves only
                                                    // the separators. "Ann Lee" gives "" and " ", length
                                                    // 2, so first is "Ann" and last is "Lee"; "Ann Marie
                                                    // Lee" gives first "Ann Marie". "Cher" gives an
                                                    // empty array, so first is "Cher", last stays "",
                                                    // and social_full_name becomes "Cher " with a
                                                    // trailing space.
                                                    String[] namearray = fullname.split("\\w+");
                                                    if (namearray.length > 1) {
                                                        last = fullname.substring(fullname.lastIndexOf(" ") + 1);
                                                        first = fullname.substring(0, fullname.lastIndexOf(' '));
                                                    } else {
                                                        first = fullname;
                                                    }
                                                    social_full_name = first + " " + last;
                                                    // The same device and GPS collection as the email
                                                    // path, refreshed for this request.
                                                    device = Utility.getDevice(getActivity());
                                                    os = Utility.getOs(getActivity());
                                                    timezone = Utility.getTimeZone();
                                                    brand = Build.MANUFACTURER;
                                                    model = Build.MODEL;
                                                    connectionType = Utility.getNetworkClass(getActivity());
                                                    mobileOperator = Utility.getCarrierName(getActivity());
                                                    osVersion = Build.VERSION.RELEASE;
                                                    deviceToken = Utility.getDeviceToken(getActivity());

                                                    gps = Gps.getInstance(getActivity());
                                                    gps.getLocation();
                                                    latitude = gps.getLatitude();
                                                    longitude = gps.getLongitude();
                                                    street = gps.getStreet();
                                                    city = gps.getCity();
                                                    state = gps.getState();
                                                    country = gps.getCountry();
                                                    countryCode = gps.getCountryCode();

                                                    // Sends the joined name and Facebook email, the
                                                    // password, DOB, Subscribe and thirdParty fields as
                                                    // they stand, gender, location, device and network
                                                    // details, the language code and the profile image
                                                    // URL.
                                                    SocialSignupModelCall = RestClient.getInstance(getActivity()).getApiService().getSignUpSocial(
                                                            ClientID, APIKEY, social_full_name, str_email, password, DOB
                                                            , gender, Subscribe, longitude, latitude, os, deviceToken, device
                                                            , timezone, country, city, state, street, brand, osVersion, model
                                                            , connectionType, mobileOperator, countryCode, Utility.MY_GLOBAL_IP
                                                            , thirdParty, Utility.getSelectedLanguageCode(getActivity()), Profile_img);
                                                    SocialSignupModelCall.enqueue(new Callback<SignupSocial>() {
                                                        @Override
                                                        public void onResponse(Call<SignupSocial> call, Response<SignupSocial> response) {
                                                            // Here onFailure restarts the whole Facebook flow
                                                            // through onFblogin, not just this request.
                                                            Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                                                                @Override
                                                                public void onFailure() {
                                                                    //Retry to Response
                                                                    onFblogin();
                                                                }

                                                                @Override
                                                                public void goDefault() {
                                                                    // On this path the dialog is dismissed only for a
                                                                    // 2xx response. A "FAILURE" status shows the server
                                                                    // message and leaves the user on this screen.
                                                                    if (response.isSuccessful()) {
                                                                        loadingDialog.dismiss();
                                                                        signup_social_model = response.body();
                                                                        if (signup_social_model.getStatus().equals("FAILURE")) {
                                                                            Toast.makeText(getActivity(), signup_social_model.getMessage(), Toast.LENGTH_LONG).show();
                                                                        } else {

                                                                            // Server values replace the Facebook-derived email,
                                                                            // name, country and city before anything is
                                                                            // persisted.
                                                                            UserID = signup_social_model.getData().getSessionInformation().getUserID();
                                                                            LoginSessionID = signup_social_model.getData().getLoginSessionID();
                                                                            ID = signup_social_model.getData().getSessionInformation().getID();
                                                                            SessionID = signup_social_model.getData().getSessionInformation().getSessionID();
                                                                            Session = signup_social_model.getData().getSessionInformation().getSession();
                                                                            country = signup_social_model.getData().getSessionInformation().getCountry();
                                                                            city = signup_social_model.getData().getSessionInformation().getCity();
                                                                            str_email = signup_social_model.getData().getSessionInformation().getEmail();
                                                                            social_full_name = signup_social_model.getData().getSessionInformation().getFullName();
                                                                            shared.edit().putString("email", str_email).apply();
                                                                            shared.edit().putString("full_name", social_full_name).apply();
                                                                            // A server picture that doesn't contain
                                                                            // "default.png" replaces the Graph URL and clears
                                                                            // showProfilePicOfFacebook. Otherwise the Graph URL
                                                                            // and the true flag set earlier stay.
                                                                            if (!signup_social_model.getData().getSessionInformation().getProfilePicture().contains("default.png")) {
                                                                                Profile_img = signup_social_model.getData().getSessionInformation().getProfilePicture();
                                                                                shared.edit().putBoolean("showProfilePicOfFacebook",false).apply();
                                                                            }

                                                                            String IsBrowsingAllow = Utility.getIsBrowsingAllow(getActivity());
                                                                            // Same branch order as the email path, tagged
                                                                            // "signin_social": device manager, browsing allowed,
                                                                            // not subscribed, then subscribed.
                                                                            if (signup_social_model.getData().getShowDeviceManager() == 1) {
                                                                                // NB: manually save last login session id
                                                                                shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                                                Intent myIntent = new Intent(getActivity(), DeviceManagerWebActivity.class);
                                                                                myIntent.putExtra("com.ivanx.come.from.where.extra", "signin_social");
                                                                                myIntent.putExtra("com.ivanx.show.extra", signup_social_model.getData());
                                                                                startActivity(myIntent);
                                                                                getActivity().finish();
                                                                            } else if (IsBrowsingAllow != null && IsBrowsingAllow.equalsIgnoreCase("1")) {
                                                                                // Unlike the email path, the social branches don't
                                                                                // write LOGGED_IN_USER_ID, and they set
                                                                                // "userSignInFromFb" to true.
                                                                                shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                                                shared.edit().putString(Utility.USER_ID, UserID).apply();
                                                                                shared.edit().putString("SessionID", SessionID).apply();
                                                                                shared.edit().putString("Session", Session).apply();
                                                                                shared.edit().putBoolean("userAlreadyRegister", true).apply();
                                                                                shared.edit().putString("full_name", social_full_name).apply();
                                                                                shared.edit().putString("email", str_email).apply();
                                                                                shared.edit().putString("country", country).apply();
                                                                                shared.edit().putString("preferred_country_code",preferredCountry).apply();
                                                                                shared.edit().putString("city", city).apply();
                                                                                shared.edit().putString("ProfileImg", Profile_img).apply();
                                                                                shared.edit().putString("DOB", dob).apply();
                                                                                shared.edit().putString("Gender", gender).apply();
                                                                                shared.edit().putString("PhoneNo", phonenum).apply();
                                                                                shared.edit().putString(Utility.LOGIN_STATE_KEY, signup_social_model.getData().getSessionInformation().getState()).apply();
                                                                                Karaoke2uloginstate = shared.getBoolean("userAlreadyRegister", false);
                                                                                shared.edit().putBoolean(Utility.APP_LOGIN_STATE, Karaoke2uloginstate).apply();
                                                                                shared.edit().putBoolean("userSignInFromFb", true).apply();
                                                                                shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, signup_social_model.getData().getSubscribe()).apply();
                                                                                shared.edit().putBoolean("Subscription", signup_social_model.getData().getSubscribe()).apply();
                                                                                Intent intObj;
                                                                                if (Utility.isPortrait(getActivity())) {
                                                                                    intObj = new Intent(getActivity(), HomeMobActivity.class);
                                                                                } else {
                                                                                    intObj = new Intent(getActivity(), HomeTabActivity.class);
                                                                                }
                                                                                getActivity().startActivity(intObj);
                                                                                getActivity().finish();
                                                                            } else if (!signup_social_model.getData().getSubscribe()) {
                                                                                MyConfiguration myConfiguration = new MyConfiguration(getActivity());
                                                                                if (myConfiguration.isPaymentRestrict()) {

                                                                                    if (signup_social_model.getType().equalsIgnoreCase("social_registration_and_login_successfully")) {
                                                                                        // NB: manually save last login session id
                                                                                        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                                                        // The session id is saved just before this call;
                                                                                        // trialPurchaseAPICall sends the value returned by
                                                                                        // Utility.getLoginSessionId.
                                                                                        trialPurchaseAPICall(str_email);
                                                                                        return;

                                                                                    } else {
                                                                                        // NB: manually save last login session id
                                                                                        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                                                        myConfiguration.dialogPaymentRestrictExpires();
                                                                                        return;
                                                                                    }
                                                                                }

                                                                                // NB: manually save last login session id
                                                                                shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                                                // Without payment restriction, the package screen
                                                                                // opens with the response data, the "signin_social"
                                                                                // tag and Profile_img as extras, and this activity
                                                                                // finishes.
                                                                                Intent intObj;
                                                                                if (Utility.isPortrait(getActivity())) {
                                                                                    intObj = new Intent(getActivity(), SubscrptionPackageWebMobActivity.class);
                                                                                } else {
                                                                                    intObj = new Intent(getActivity(), SubscrptionPackageWebTabActivity.class);
                                                                                }
                                                                                intObj.putExtra("com.ivanx.show.extra", signup_social_model.getData());
                                                                                intObj.putExtra("com.ivanx.come.from.where.extra", "signin_social");
                                                                                intObj.putExtra("com.ivanx.show.genre", Profile_img);
                                                                                startActivity(intObj);
                                                                                getActivity().finish();
                                                                            } else {
                                                                                // Subscribed social user: stores the session keys,
                                                                                // then opens the orientation-specific home screen
                                                                                // and finishes the activity.
                                                                                shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                                                shared.edit().putString(Utility.USER_ID, UserID).apply();
                                                                                shared.edit().putString("SessionID", SessionID).apply();
                                                                                shared.edit().putString("Session", Session).apply();
                                                                                shared.edit().putBoolean("userAlreadyRegister", true).apply();
                                                                                shared.edit().putString("full_name", social_full_name).apply();
                                                                                shared.edit().putString("email", str_email).apply();
                                                                                shared.edit().putString("country", country).apply();
                                                                                shared.edit().putString("preferred_country_code",preferredCountry).apply();
                                                                                shared.edit().putString("city", city).apply();
                                                                                shared.edit().putString("ProfileImg", Profile_img).apply();
                                                                                shared.edit().putString("DOB", dob).apply();
                                                                                shared.edit().putString("Gender", gender).apply();
                                                                                shared.edit().putString("PhoneNo", phonenum).apply();
                                                                                shared.edit().putString(Utility.LOGIN_STATE_KEY, signup_social_model.getData().getSessionInformation().getState()).apply();
                                                                                Karaoke2uloginstate = shared.getBoolean("userAlreadyRegister", false);
                                                                                shared.edit().putBoolean(Utility.APP_LOGIN_STATE, Karaoke2uloginstate).apply();
                                                                                shared.edit().putBoolean("userSignInFromFb", true).apply();
                                                                                shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, signup_social_model.getData().getSubscribe()).apply();
                                                                                shared.edit().putBoolean("Subscription", signup_social_model.getData().getSubscribe()).apply();
                                                                                Intent intObj;
                                                                                if (Utility.isPortrait(getActivity())) {
                                                                                    intObj = new Intent(getActivity(), HomeMobActivity.class);
                                                                                } else {
                                                                                    intObj = new Intent(getActivity(), HomeTabActivity.class);
                                                                                }
                                                                                getActivity().startActivity(intObj);
                                                                                getActivity().finish();
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public void onFailure(Call<SignupSocial> call, Throwable t) {
                                                            // No HTTP response at all: dismisses the dialog and
                                                            // shows the no-connectivity text.
                                                            loadingDialog.dismiss();
                                                            Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getPopup_noconnectivity(), Toast.LENGTH_LONG).show();
                                                        }
                                                    });

                                                } catch (JSONException e) {
                                                    Log.i("my_log", "Error: " + e.getMessage());
                                                }
                                            }
                                        }
                                    });
                            Bundle parameters = new Bundle();
                            // Asks the Graph request for these profile fields; the callback above
                            // reads gender, email, id and name from the result.
                            parameters.putString("fields", "id,name,email,gender, birthday");
                            request.setParameters(parameters);
                            request.executeAsync();
                        }

                        @Override
                        public void onCancel() {
                            // A cancelled login is only logged, and the dialog was never shown.
                            Log.i("my_log", "onCancel()");
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            // An authorization error logs out of Facebook when a current access
                            // token exists; other errors are ignored.
                            if (exception instanceof FacebookAuthorizationException) {
                                if (AccessToken.getCurrentAccessToken() != null) {
                                    LoginManager.getInstance().logOut();
                                }
                            }
                        }
                    });
        } else {
            Log.i("my_log", "Please accept terms and conditions.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code equal to REQUEST_TERMS_CONDITION (12) reads the agreement flag and ticks
        // the box when it is true; a false flag leaves the box as it is, and this branch needs a
        // non-null data intent. Every other result, including the Facebook login and the settings
        // page, goes to callbackManager.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == REQUEST_TERMS_CONDITION) {
            boolean isAgreed = data.getBooleanExtra(is_I_Agreed, false);
            if (isAgreed) {
                termcheck.setChecked(true);
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Precondition: signup_social_model must hold a successful social sign-up response, because
     * the success branch reads country, city, state and subscription from it. Concatenating with
     * "" turns a null session id into the text "null" rather than sending null.
     */
    public void trialPurchaseAPICall(final String str_email) {
        trialPurchase = new TrialPurchase();
        RestClient.getInstance(getActivity()).getApiService().getTrialPurchase(
                ClientID, APIKEY, "" + Utility.getLoginSessionId(getContext())).enqueue(new Callback<TrialPurchase>() {
            @Override
            public void onResponse(Call<TrialPurchase> call, Response<TrialPurchase> response) {
                loadingDialog.dismiss();
                // Same retry scheme as the other calls: the handler's onFailure calls this method
                // again with the same email.
                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        //Retry to Response
                        trialPurchaseAPICall(str_email);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            trialPurchase = response.body();
                            // A "FAILURE" status shows the server message and leaves the user
                            // here. Otherwise the full session is stored, with the email taken
                            // from the parameter, and the orientation-specific home screen is
                            // started through Utility.startActivity.
                            if (trialPurchase.getStatus().equals("FAILURE")) {
                                Toast.makeText(getActivity(), trialPurchase.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                shared.edit().putString(Utility.USER_ID, UserID).apply();
                                shared.edit().putString("SessionID", SessionID).apply();
                                shared.edit().putString("Session", Session).apply();
                                shared.edit().putBoolean("userAlreadyRegister", true).apply();
                                shared.edit().putString("full_name", social_full_name).apply();
                                shared.edit().putString("email", str_email).apply();
                                shared.edit().putString("country", signup_social_model.getData().getSessionInformation().getCountry()).apply();
                                shared.edit().putString("preferred_country_code",preferredCountry).apply();
                                shared.edit().putString("city", signup_social_model.getData().getSessionInformation().getCity()).apply();
                                shared.edit().putString("ProfileImg", Profile_img).apply();
                                shared.edit().putString("DOB", dob).apply();
                                shared.edit().putString("Gender", gender).apply();
                                shared.edit().putString("PhoneNo", phonenum).apply();
                                shared.edit().putString(Utility.LOGIN_STATE_KEY, signup_social_model.getData().getSessionInformation().getState()).apply();
                                Karaoke2uloginstate = shared.getBoolean("userAlreadyRegister", false);
                                shared.edit().putBoolean(Utility.APP_LOGIN_STATE, Karaoke2uloginstate).apply();
                                shared.edit().putBoolean("userSignInFromFb", true).apply();
                                shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, signup_social_model.getData().getSubscribe()).apply();
                                shared.edit().putBoolean("Subscription", signup_social_model.getData().getSubscribe()).apply();
                                if (Utility.isPortrait(getActivity())) {
                                    Utility.startActivity(getContext(), HomeMobActivity.class, true, null);
                                } else {
                                    Utility.startActivity(getContext(), HomeTabActivity.class, true, null);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<TrialPurchase> call, Throwable t) {
                // No HTTP response at all: dismisses the dialog and shows the no-connectivity
                // text, with no retry.
                loadingDialog.dismiss();
                Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getPopup_noconnectivity(), Toast.LENGTH_LONG).show();
            }
        });
    }

}
