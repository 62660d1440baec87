/*
 * Signs a user in by email or phone number and password, or through Facebook, then stores the
 * returned session in default SharedPreferences and routes to the device manager, the home screen
 * or package selection. onCreateView loads the client credentials and the Gson-serialised app
 * configuration from preferences, wires the listeners, and registers with the parent
 * SmartfrenSigninSignupDialog so label refreshes reach setLabel. The sign-in button validates the
 * fields, gathers device and location details and posts them. The Facebook button runs Facebook
 * login, reads the profile through a Graph request and posts it to the social sign-up endpoint.
 * Both response handlers share the same instance fields and branch in the same order: device
 * manager first, then unsubscribed users, then subscribed ones.
 */
package normelix.tv2u.com.karaoke2u.fragments.smartfren;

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
import android.text.InputType;
import android.text.TextWatcher;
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
import normelix.tv2u.com.karaoke2u.activities.TermsConditionBeforeActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ForgotPasswordMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ForgotPasswordTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.SmartfrenSigninSignupDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.LabelUpdate;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.sign_in.SignIn_model;
import normelix.tv2u.com.karaoke2u.models.signup_social.SignupSocial;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.PermissionUtils;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * getParentFragment is cast to SmartfrenSigninSignupDialog in onCreateView, so any other parent
 * throws ClassCastException there. Implementing LabelUpdate lets that dialog ask this fragment to
 * reapply its translated texts.
 */
public class SigninFragment extends Fragment implements LabelUpdate {
    private TextView tvSignIn,tvAcceptTerm,label_smartfren;
    private Button btTermCOndition,btFb;
    private EditText etEmail, etPassword;
    private Button btForgotPass;
    private RelativeLayout btSignin;
    /**
     * Default shared preferences. They are read for the client credentials and the configuration,
     * and written with the session and profile after a successful response.
     */
    SharedPreferences shared;
    private LoginManager mloginmanager;
    /**
     * Receives Facebook login results that onActivityResult forwards. onFblogin replaces it with a
     * new instance on each attempt, so only the callback registered on the latest instance gets
     * results.
     */
    CallbackManager callbackManager;
    /**
     * Holds the userAlreadyRegister value read back right after it is written, then copied into
     * APP_LOGIN_STATE.
     */
    private boolean Karaoke2uloginstate;
    /**
     * Deserialised from the MyObject preference in onCreateView. Every toast, hint and label reads
     * its translations from it, so it has to be set before setLabel or any listener runs.
     */
    AppConfiguration appConfiguration;
    private CustomLoadingDialog loadingDialog;

    private SignIn_model signin_model;
    private SignupSocial signup_social_model;
    /**
     * Session and profile values copied out of a sign-in or social sign-up response before they
     * are written to preferences. gender starts empty and keeps its previous value when the
     * Facebook profile has no gender field.
     */
    private String ClientID, APIKEY, LoginSessionID, ID, SessionID, Session,UserID, Profile_img, full_name, user_email, dob, gender = "", country, city, phonenum, preferredCountry;



    /**
     * Not assigned anywhere in this class, so the social sign-up sends the int default of 0.
     */
    private int thirdParty;
    /**
     * DOB stays empty and Subscribe stays 0 in the social sign-up request. social_full_name is
     * built from the Facebook name and later replaced by the server's full name.
     */
    private String DOB = "", social_full_name;
    private int Subscribe = 0;


    /**
     * Request parameters, filled just before each request from the form, Build, the Utility
     * helpers and Gps. A new attempt overwrites what the previous one left.
     */
    private String email, password, os, timezone, device, street, state, brand, osVersion, model, connectionType, mobileOperator, countryCode;
    private Double longitude, latitude;
    private String deviceToken = "";
    /**
     * Latest calls. A new assignment replaces the reference, and no earlier call is cancelled
     * here.
     */
    private Call<SignIn_model> SignInModelCall;
    private Call<SignupSocial> SocialSignupModelCall;
    /**
     * Set by checkIsEmailorPhoneNumber during validation. When true, the request sends an empty
     * email plus str_phone_number, and the preferences record a phone login.
     */
    private boolean isLoginWithPhone;

    private String str_email;
    private Gps gps;
    ImageView toggleViewPasswordButton;
    ImageView phoneImage;
    /**
     * Digits from the index that Utility.validPhoneNumber returns, prefixed with the literal 62.
     * Passed as the last argument of every sign-in request.
     */
    private String str_phone_number;
    ConnectionDetector cd;
    private AppCompatCheckBox termcheck;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FacebookSdk.sdkInitialize(getActivity());
        View rootView = inflater.inflate(R.layout.smartfren_signin_layout,container,false);

        // Gives onActivityResult a manager to forward to before the Facebook button has ever been
        // used. onFblogin swaps in a fresh one.
        callbackManager = CallbackManager.Factory.create();
        cd= new ConnectionDetector(getActivity());


        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Sent as the first two arguments of every API call from this fragment. Both stay null if
        // the preferences lack them.
        ClientID = shared.getString("ClientID", null);
        APIKEY = shared.getString("APIKEY", null);

        loadingDialog = new CustomLoadingDialog(getActivity());
        etEmail = (EditText) rootView.findViewById(R.id.loginemail);
        etPassword = (EditText) rootView.findViewById(R.id.loginpassword);
        btForgotPass=(Button)rootView.findViewById(R.id.forgot_password);
        btSignin = (RelativeLayout) rootView.findViewById(R.id.signInBtn);
        tvSignIn=(TextView)rootView.findViewById(R.id.signin_text);
        tvAcceptTerm = (TextView) rootView.findViewById(R.id.term);
        btTermCOndition = (Button) rootView.findViewById(R.id.term_condition_tv);
        termcheck = (AppCompatCheckBox) rootView.findViewById(R.id.checkBox);
        // Starts ticked, so sign-in passes the terms check unless the user unticks the box.
        termcheck.setChecked(true);

        toggleViewPasswordButton = (ImageView) rootView.findViewById(R.id.toggle_view_password);
        phoneImage = (ImageView) rootView.findViewById(R.id.toggle_view_phone);
        // Hidden until the password field has text. The TextWatcher further down shows and hides
        // it.
        toggleViewPasswordButton.setVisibility(View.GONE);

        ((SmartfrenSigninSignupDialog) getParentFragment()).setLabelUpdateSignInListener(this);

        String responseString = shared.getString("MyObject", null);
        Gson gson = new Gson();
        // Rebuilds the configuration from the JSON string stored under MyObject. All user-facing
        // text in this fragment comes from its translations.
        appConfiguration = gson.fromJson(responseString, AppConfiguration.class);
        label_smartfren = (TextView) rootView.findViewById(R.id.label_smartfren);

        btFb = (Button) rootView.findViewById(R.id.fb);
        // Requests fine location when it is not granted. Sign-in and Facebook login still query
        // Gps whatever the outcome.
        checkForLocationPermissions();

        // Applies the translated texts now. labelUpdate reapplies them when the parent dialog
        // asks.
        setLabel();
        //Hide keypad on clicking outside
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the background, outside any field, closes the soft keyboard.
                Utility.hideKeyboard(getActivity());
            }
        });

        phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone icon only shows an informational toast with the translated sign-in
                // hint.
                Toast.makeText(getActivity(),appConfiguration.getData().getTranslations().getSignin_info_text(),Toast.LENGTH_LONG).show();
            }
        });

        btFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                ConnectionDetector cd = new ConnectionDetector(getActivity());
                // Connectivity is checked at click time. The check made when the view was built
                // does not cover later clicks.
                if (!cd.isConnectingToInternet()) {
                    Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getPopup_noconnectivity(), Toast.LENGTH_LONG).show();
                } else {
                    // onFblogin silently does nothing while the terms box is unticked.
                    onFblogin();
                }
            }
        });

        btTermCOndition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                Intent termCondition = new Intent(getActivity(), TermsConditionBeforeActivity.class);
                // Started with request code 12. onActivityResult ticks the box only when the
                // returned result code is also 12 and the is_i_agreed extra is true.
                startActivityForResult(termCondition, 12);
            }
        });


        // Connectivity is checked once at view creation. The sign-in click listener is always
        // attached, and the click itself checks again.
        if (!cd.isConnectingToInternet()) {
            Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getPopup_noconnectivity(), Toast.LENGTH_LONG).show();
        }
        {

            btSignin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    ConnectionDetector cd = new ConnectionDetector(getActivity());
                    if (!cd.isConnectingToInternet()) {
                        Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getPopup_noconnectivity(), Toast.LENGTH_LONG).show();
                    } else {
                        // The checks run in order and stop at the first failure, which shows a
                        // toast and focuses the field when there is one. The order is: empty
                        // identifier, identifier that is neither an email nor an accepted phone
                        // number, empty password, password shorter than 6, terms box unticked.
                        if (etEmail.getText().toString().trim().equalsIgnoreCase("")) {
                            Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getEmpty_email(), Toast.LENGTH_SHORT).show();
                            etEmail.requestFocus();
                        } else if (!checkIsEmailorPhoneNumber(etEmail.getText().toString().trim())) {
                            Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getEnter_valid_email_or_number(), Toast.LENGTH_SHORT).show();
                            etEmail.requestFocus();
                        } else if (etPassword.getText().toString().trim().equalsIgnoreCase("")) {
                            Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getEmpty_password(), Toast.LENGTH_SHORT).show();
                            etPassword.requestFocus();
                        } else if (etPassword.getText().toString().trim().length() < 6) {
                            Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getPassword_character_limit(), Toast.LENGTH_SHORT).show();
                            etPassword.requestFocus();
                        } else if (!termcheck.isChecked()) {
                            Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getT_and_c_not_checked(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Location fields are read from the shared Gps instance right after
                            // getLocation. They fill the request's location arguments.
                            gps = Gps.getInstance(getActivity());
                            gps.getLocation();

                            latitude = gps.getLatitude();
                            longitude = gps.getLongitude();
                            street = gps.getStreet();
                            city = gps.getCity();
                            state = gps.getState();
                            country = gps.getCountry();
                            countryCode = gps.getCountryCode();

                            // Taken untrimmed, unlike the checks above.
                            password = etPassword.getText().toString();
                            device = getResources().getString(R.string.deviceType);
                            os = Utility.getOs(getActivity());
                            timezone = Utility.getTimeZone();
                            brand = Build.MANUFACTURER;
                            model = Build.MODEL;
                            connectionType = Utility.getNetworkClass(getActivity());
                            mobileOperator = Utility.getCarrierName(getActivity());
                            osVersion = Build.VERSION.RELEASE;
                            deviceToken = Utility.getDeviceToken(getActivity());

                            // show a dialog
                            loadingDialog.show();
                            // A phone login sends an empty email and identifies the user through
                            // str_phone_number, which is passed on every request.
                            if (isLoginWithPhone){
                                email="";
                            }else {
                                email = etEmail.getText().toString().trim();
                            }

                            // Retrofit binds these arguments by position, so their order has to
                            // match the getSignIn declaration in the API interface.
                            SignInModelCall = RestClient.getInstance(getActivity()).getApiService().getSignIn(ClientID, APIKEY,
                                    email,
                                    password,
                                    longitude,
                                    latitude,
                                    os,
                                    deviceToken,
                                    device,
                                    timezone,
                                    country,
                                    city,
                                    street,
                                    state,
                                    brand,
                                    osVersion,
                                    model,
                                    connectionType,
                                    mobileOperator,
                                    countryCode,
                                    Utility.MY_GLOBAL_IP,
                                    Utility.getSelectedLanguageCode(getActivity()),
                                    str_phone_number);

                            // enqueue sends the request asynchronously and later calls onResponse
                            // or onFailure. The loading dialog shown above is dismissed in those
                            // callbacks.
                            SignInModelCall.enqueue(new Callback<SignIn_model>() {
                                @Override
                                public void onResponse(Call<SignIn_model> call, Response<SignIn_model> response) {
                                    // Utility.isFailure picks one of the two handler methods from
                                    // the HTTP code. onFailure here calls this click handler again
                                    // with the same view, which repeats validation and the
                                    // request.
                                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                                        @Override
                                        public void onFailure() {
                                            onClick(view);
                                        }

                                        @Override
                                        public void goDefault() {
                                            // An unsuccessful HTTP response skips all handling and
                                            // only reaches the dismiss at the end of this block.
                                            if (response.isSuccessful()) {
                                                signin_model=response.body();



                                                // Exact, case-sensitive match on FAILURE. Any other
                                                // status is handled as a success.
                                                if (signin_model.getStatus().equals("FAILURE")) {
                                                    Toast.makeText(getActivity(), signin_model.getMessage(), Toast.LENGTH_LONG).show();

                                                } else {

                                                    // Session fields are copied into instance fields
                                                    // first, because the routing branches below write
                                                    // them to preferences.
                                                    UserID = signin_model.getData().getSessionInformation().getUserID();
                                                    LoginSessionID=signin_model.getData().getLoginSessionID();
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

                                                    // The phone-login flags are stored before the
                                                    // routing branches, so every branch keeps them, the
                                                    // device manager branch included.
                                                    if (isLoginWithPhone) {
                                                        shared.edit().putBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, true).apply();
                                                        shared.edit().putString("phoneNumber", str_phone_number).apply();
                                                    } else {
                                                        shared.edit().putBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, false).apply();
                                                        shared.edit().putString("phoneNumber", "").apply();
                                                    }

                                                    // The device manager check comes before the
                                                    // subscription check. Only the login session id is
                                                    // stored, the response data and the "signin" origin
                                                    // go as extras, and the host activity finishes.
                                                    if(signin_model.getData().getShowDeviceManager()==1){
                                                        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();

                                                        Intent deviceManagerIntent = new Intent(getActivity(), DeviceManagerWebActivity.class);
                                                        deviceManagerIntent.putExtra("com.ivanx.come.from.where.extra","signin");
                                                        deviceManagerIntent.putExtra("com.ivanx.show.extra", signin_model.getData());
                                                        startActivity(deviceManagerIntent);

                                                        getActivity().finish();
                                                        loadingDialog.dismiss();

                                                    }else if (!signin_model.getData().getSubscribe()) {
                                                        String allow_browsing = Utility.getIsBrowsingAllow(getActivity());
                                                        // A null value, or anything other than "1" in any
                                                        // case, falls to the package-selection branch.
                                                        if (allow_browsing != null && allow_browsing.equalsIgnoreCase("1")) {

                                                        // Writes the same keys as the subscribed branch
                                                        // further down, so the two blocks need to change
                                                        // together.
                                                        shared.edit().putString(Utility.LOGGED_IN_USER_ID, UserID).apply();
                                                        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                        shared.edit().putString(Utility.USER_ID, UserID).apply();
                                                        shared.edit().putString("SessionID", SessionID).apply();
                                                        shared.edit().putString("Session", Session).apply();

                                                        shared.edit().putBoolean("userAlreadyRegister", true).apply();
                                                        shared.edit().putString("full_name", full_name).apply();
                                                        shared.edit().putString("email", user_email).apply();
                                                        shared.edit().putString("country", country).apply();
                                                        shared.edit().putString("preferred_country_code", signin_model.getData().getSessionInformation().getCountryCode()).apply();

                                                        shared.edit().putString("city", city).apply();
                                                        shared.edit().putString("ProfileImg", Profile_img).apply();
                                                        shared.edit().putString("DOB", dob).apply();
                                                        shared.edit().putString("Gender", gender).apply();
                                                        shared.edit().putString("PhoneNo", phonenum).apply();

                                                        shared.edit().putString(Utility.LOGIN_STATE_KEY, signin_model.getData().getSessionInformation().getState()).apply();

                                                        // apply updates the in-memory preferences at once.
                                                        // Reading userAlreadyRegister right after writing
                                                        // true therefore yields true, and APP_LOGIN_STATE is
                                                        // stored as true.
                                                        Karaoke2uloginstate = shared.getBoolean("userAlreadyRegister", false);

                                                        shared.edit().putBoolean(Utility.APP_LOGIN_STATE, Karaoke2uloginstate).apply();
                                                        shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, signin_model.getData().getSubscribe()).apply();
                                                        shared.edit().putBoolean("Subscription", signin_model.getData().getSubscribe()).apply();


                                                        // Utility.isPortrait picks the phone or tablet
                                                        // variant of each destination screen.
                                                        Intent profileIntent  = Utility.isPortrait(getActivity()) ? new Intent(getActivity(), HomeMobActivity.class)
                                                                : new Intent(getActivity(), HomeTabActivity.class);

                                                        startActivity(profileIntent);
                                                        getActivity().finish();
                                                        loadingDialog.dismiss();
                                                      }else {
                                                            // Only the login session id is kept. The user id,
                                                            // session and profile keys are not written in this
                                                            // branch.
                                                            shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                            MyConfiguration myConfiguration = new MyConfiguration(getActivity());
                                                            // When payments are restricted, a dialog from
                                                            // MyConfiguration is shown and the host activity
                                                            // stays open. Otherwise package selection opens with
                                                            // the response data and the "signin" origin, and the
                                                            // host finishes.
                                                            if (myConfiguration.isPaymentRestrict()) {
                                                                myConfiguration.dialogPaymentRestrictExpires();
                                                            }else{
                                                                Intent packageSelectionIntent = null;
                                                                if (Utility.isPortrait(getActivity())) {
                                                                    packageSelectionIntent = new Intent(getActivity(), PackageSelectionMobActivity.class);
                                                                } else {
                                                                    packageSelectionIntent = new Intent(getActivity(), PackageSelectionTabActivity.class);
                                                                }
                                                                packageSelectionIntent.putExtra("com.ivanx.show.extra", signin_model.getData());
                                                                packageSelectionIntent.putExtra("com.ivanx.come.from.where.extra", "signin");
                                                                startActivity(packageSelectionIntent);
                                                                getActivity().finish();
                                                            }

                                                            loadingDialog.dismiss();
                                                        }
                                                    } else {

                                                        // Subscribed user: the full session and profile are
                                                        // saved and the home screen opens.
                                                        shared.edit().putString(Utility.LOGGED_IN_USER_ID, UserID).apply();
                                                        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                        shared.edit().putString(Utility.USER_ID, UserID).apply();
                                                        shared.edit().putString("SessionID", SessionID).apply();
                                                        shared.edit().putString("Session", Session).apply();

                                                        shared.edit().putBoolean("userAlreadyRegister", true).apply();
                                                        shared.edit().putString("full_name", full_name).apply();
                                                        shared.edit().putString("email", user_email).apply();
                                                        shared.edit().putString("country", country).apply();
                                                        shared.edit().putString("preferred_country_code", signin_model.getData().getSessionInformation().getCountryCode()).apply();

                                                        shared.edit().putString("city", city).apply();
                                                        shared.edit().putString("ProfileImg", Profile_img).apply();
                                                        shared.edit().putString("DOB", dob).apply();
                                                        shared.edit().putString("Gender", gender).apply();
                                                        shared.edit().putString("PhoneNo", phonenum).apply();

                                                        shared.edit().putString(Utility.LOGIN_STATE_KEY, signin_model.getData().getSessionInformation().getState()).apply();

                                                        Karaoke2uloginstate = shared.getBoolean("userAlreadyRegister", false);

                                                        shared.edit().putBoolean(Utility.APP_LOGIN_STATE, Karaoke2uloginstate).apply();
                                                        shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, signin_model.getData().getSubscribe()).apply();
                                                        shared.edit().putBoolean("Subscription", signin_model.getData().getSubscribe()).apply();


                                                        Intent profileIntent  = Utility.isPortrait(getActivity()) ? new Intent(getActivity(), HomeMobActivity.class)
                                                                : new Intent(getActivity(), HomeTabActivity.class);

                                                        startActivity(profileIntent);
                                                        getActivity().finish();
                                                        loadingDialog.dismiss();

                                                    }


                                                }
                                                // Reached on every goDefault outcome, so the dialog
                                                // also closes after a FAILURE status or an
                                                // unsuccessful HTTP response.
                                                loadingDialog.dismiss();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(Call<SignIn_model> call, Throwable t) {
                                    // network call failure
                                    loadingDialog.dismiss();
                                    // Transport failure: the dialog closes and the no-connectivity
                                    // toast is shown. Nothing is retried here.
                                    Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getPopup_noconnectivity(), Toast.LENGTH_LONG).show();
                                }
                            });


                        }


                    }
                }
            });
        }


        btForgotPass.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                // Orientation picks the phone or tablet forgot-password screen. The sign-in screen
                // stays open underneath.
                Intent forgetPasswordIntent  = Utility.isPortrait(getActivity()) ? new Intent(getActivity(), ForgotPasswordMobActivity.class)
                        : new Intent(getActivity(), ForgotPasswordTabActivity.class);
                startActivity(forgetPasswordIntent);
            }
        });

        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is cleared while the field has focus and restored from the same
                // translations setLabel uses once focus leaves.
                if (hasFocus) {
                    etEmail.setHint("");
                } else {
                    etEmail.setHint(appConfiguration.getData().getTranslations().getPhone_number_text() + " / " + appConfiguration.getData().getTranslations().getEmail_address());
                }
            }
        });

        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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

                // The eye icon shows whenever the field has text and hides again once the field is
                // emptied.
                toggleViewPasswordButton.setVisibility(View.VISIBLE);
                if (etPassword.getText().toString().equalsIgnoreCase("")) {
                    toggleViewPasswordButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        toggleViewPasswordButton.setOnClickListener(toggleViewPassword);
        return rootView;
    }

    /**
     * Returns true only when fine location is already granted. When Android says a rationale
     * should be shown, an OK/Cancel message appears and OK opens the app settings. Otherwise the
     * permission is requested directly with request code 1. Both of these paths return false.
     */
    private boolean checkForLocationPermissions() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                Utility.showMessageOKCancel(getActivity(), getResources().getString(R.string.permission_required_toast),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openPermissionsInSettings();
                            }
                        });
            } else {
                final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                // Request code 1 matches the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(getActivity(), permissions, 1);
            }
            return false;
        }
        return true;
    }


    /**
     * Opens this app's system details page in a new task. Request code 11 gets no special handling
     * in onActivityResult, so its result goes to the Facebook callback manager unless its result
     * code is 12.
     */
    private void openPermissionsInSettings() {
        final Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setData(Uri.parse("package:" + getActivity().getPackageName()));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(i, 11);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Once the permission is granted, a location fetch starts right away.
        if (requestCode == 1 && PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
            gps = Gps.getInstance(getActivity());
            gps.getLocation();
        }

    }

    // Terms result, otherwise passed on to the Facebook login
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the result code, not the request code. Result 12 carries the terms answer,
        // and a false or missing is_i_agreed leaves the box as it was. Every other result,
        // Facebook's login result included, is forwarded to callbackManager.
        if(resultCode == 12) {
            boolean isAgree = data.getBooleanExtra("is_i_agreed", false);
            if (isAgree) {
                termcheck.setChecked(true);
            }
        }else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs only when the terms box is ticked and shows no message otherwise. It starts Facebook
     * login for public_profile and email. On success it fetches the profile through a Graph me
     * request and sends it to the social sign-up endpoint.
     */
    private void onFblogin(){
        // Cleared so that an email from an earlier attempt is not reused.
        str_email="";
        if(termcheck.isChecked()) {
            // A fresh manager for each attempt. onActivityResult forwards to this latest instance,
            // whose callback is registered just below.
            callbackManager = CallbackManager.Factory.create();
            mloginmanager = LoginManager.getInstance();

            // The login screen reports back through onActivityResult after this method has
            // returned, and by then registerCallback below has run.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

                @Override
                public void onSuccess(final LoginResult loginResult) {
                    System.out.println("Success");
                    // The Graph request is built here but only sent by executeAsync, after its
                    // fields parameter is set.
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {

                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            // A Graph error is only printed. The loading dialog has not been shown
                            // yet at this point.
                            if (response.getError() != null) {
                                System.out.println("ERROR");

                            } else {
                                System.out.println("Success");


                                try {
                                    loadingDialog.show();
                                    String.valueOf(object);

                                    try {

                                        // "male" in any case becomes M, and any other value
                                        // becomes F. A missing field throws, is caught here, and
                                        // leaves gender unchanged.
                                        gender = object.getString("gender");
                                        if (gender.equalsIgnoreCase("male")) {
                                            gender = "M";
                                        } else {
                                            gender = "F";
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    // getString throws JSONException when email is absent. The
                                    // outer catch then prints it, and no sign-up request is sent.
                                    str_email = object.getString("email");
                                    shared.edit().putString("email", str_email).apply();


                                    String lastName="";
                                    try {
                                        // Builds a Graph picture URL from the user id and sets the
                                        // flag to show the Facebook picture. A missing id leaves
                                        // both Profile_img and the flag unchanged.
                                        String image_id = object.getString("id");
                                        Profile_img = "https://graph.facebook.com/" + image_id + "/picture?type=large";
                                        shared.edit().putBoolean("showProfilePicOfFacebook", true).apply();
                                    }catch (Exception e){}

                                    String name = object.getString("name");
                                    String[] tempArray = name.split("\\w+");
                                    // When this branch runs, the name is cut at its last space.
                                    // "Ana Maria Lopez" gives name "Ana Maria" and lastName
                                    // "Lopez".
                                    if(tempArray.length>1) {
                                        lastName = name.substring(name.lastIndexOf(" ") + 1);
                                        name = name.substring(0, name.lastIndexOf(' '));
                                    }

                                    // The parts are rejoined with one space. When lastName stays
                                    // empty the result ends with a space, for example "Ana ".
                                    social_full_name=name+" "+lastName;

                                    device = getResources().getString(R.string.deviceType);
                                    os = Utility.getOs(getActivity());
                                    timezone = Utility.getTimeZone();
                                    brand = Build.MANUFACTURER;
                                    model = Build.MODEL;
                                    connectionType = Utility.getNetworkClass(getActivity());
                                    mobileOperator = Utility.getCarrierName(getActivity());
                                    osVersion = Build.VERSION.RELEASE;
                                    deviceToken = Utility.getDeviceToken(getActivity());

                                    // The same location fields as email sign-in, refreshed from
                                    // the shared Gps instance for this request.
                                    gps = Gps.getInstance(getActivity());
                                    gps.getLocation();

                                    latitude = gps.getLatitude();
                                    longitude = gps.getLongitude();
                                    street = gps.getStreet();
                                    city = gps.getCity();
                                    state = gps.getState();
                                    country = gps.getCountry();
                                    countryCode = gps.getCountryCode();

                                    // Retrofit binds these by position, so their order has to
                                    // match the getSignUpSocial declaration in the API interface.
                                    SocialSignupModelCall = RestClient.getInstance(getActivity()).getApiService().getSignUpSocial(ClientID,
                                            APIKEY,
                                            social_full_name,
                                            str_email,
                                            password,
                                            DOB,
                                            gender,
                                            Subscribe,
                                            longitude,
                                            latitude,
                                            os,
                                            deviceToken,
                                            device,
                                            timezone,
                                            country,
                                            city,
                                            state,
                                            street,
                                            brand,
                                            osVersion,
                                            model,
                                            connectionType,
                                            mobileOperator,
                                            countryCode,
                                            Utility.MY_GLOBAL_IP,
                                            thirdParty,
                                            Utility.getSelectedLanguageCode(getActivity()),
                                            Profile_img);

                                    SocialSignupModelCall.enqueue(new Callback<SignupSocial>() {
                                        @Override
                                        public void onResponse(Call<SignupSocial> call, Response<SignupSocial> response) {
                                            // onFailure here restarts the whole Facebook flow
                                            // through onFblogin, not just this request.
                                            Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                                                @Override
                                                public void onFailure() {
                                                    onFblogin();
                                                }

                                                @Override
                                                public void goDefault() {
                                                    if (response.isSuccessful()) {
                                                        signup_social_model=response.body();
                                                        // Exact match on FAILURE shows the server message.
                                                        // Any other status continues as a success.
                                                        if (signup_social_model.getStatus().equals("FAILURE")) {

                                                            Toast.makeText(getActivity(), signup_social_model.getMessage(), Toast.LENGTH_LONG).show();
                                                        } else {

                                                            UserID = signup_social_model.getData().getSessionInformation().getUserID();
                                                            LoginSessionID=signup_social_model.getData().getLoginSessionID();
                                                            ID = signup_social_model.getData().getSessionInformation().getID();
                                                            SessionID = signup_social_model.getData().getSessionInformation().getSessionID();
                                                            Session = signup_social_model.getData().getSessionInformation().getSession();

                                                            country = signup_social_model.getData().getSessionInformation().getCountry();
                                                            city = signup_social_model.getData().getSessionInformation().getCity();

                                                            // The server's email and full name replace the
                                                            // Facebook ones and are stored straight away, before
                                                            // routing.
                                                            str_email=signup_social_model.getData().getSessionInformation().getEmail();
                                                            social_full_name = signup_social_model.getData().getSessionInformation().getFullName();

                                                            shared.edit().putString("email", str_email).apply();
                                                            shared.edit().putString("full_name", social_full_name).apply();

                                                            // A server picture whose URL does not contain
                                                            // default.png replaces the Facebook URL and clears
                                                            // showProfilePicOfFacebook. Otherwise the Graph URL
                                                            // and the flag set earlier stay.
                                                            if (!(signup_social_model.getData().getSessionInformation().getProfilePicture().contains("default.png"))){
                                                                Profile_img = signup_social_model.getData().getSessionInformation().getProfilePicture();
                                                                shared.edit().putBoolean("showProfilePicOfFacebook", false).apply();
                                                            }

                                                            // Facebook sign-in is not a phone login, so both
                                                            // phone keys are reset.
                                                            shared.edit().putBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, false).apply();
                                                            shared.edit().putString("phoneNumber", "").apply();

                                                            // The device manager check again comes first. The
                                                            // origin extra is "signin_social" and the host
                                                            // activity finishes.
                                                            if(signup_social_model.getData().getShowDeviceManager()==1){
                                                                shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();

                                                                Intent deviceManagerIntent = new Intent(getActivity(), DeviceManagerWebActivity.class);
                                                                deviceManagerIntent.putExtra("com.ivanx.come.from.where.extra","signin_social");
                                                                deviceManagerIntent.putExtra("com.ivanx.show.extra", signup_social_model.getData());

                                                                startActivity(deviceManagerIntent);

                                                                getActivity().finish();
                                                                loadingDialog.dismiss();
                                                            }else if (!signup_social_model.getData().getSubscribe()) {
                                                                String allow_browsing = Utility.getIsBrowsingAllow(getActivity());
                                                                if (allow_browsing != null && allow_browsing.equalsIgnoreCase("1")) {
                                                                // Writes the same keys as the subscribed branch
                                                                // below, so the two blocks need to change together.
                                                                shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                                shared.edit().putString(Utility.USER_ID, UserID).apply();
                                                                shared.edit().putString("SessionID", SessionID).apply();
                                                                shared.edit().putString("Session", Session).apply();

                                                                shared.edit().putBoolean("userAlreadyRegister", true).apply();
                                                                shared.edit().putString("full_name", social_full_name).apply();
                                                                shared.edit().putString("email", str_email).apply();
                                                                shared.edit().putString("country", country).apply();
                                                                shared.edit().putString("preferred_country_code", preferredCountry).apply();

                                                                shared.edit().putString("city", city).apply();
                                                                shared.edit().putString("ProfileImg", Profile_img).apply();
                                                                shared.edit().putString("DOB", dob).apply();
                                                                shared.edit().putString("Gender", gender).apply();
                                                                shared.edit().putString("PhoneNo", phonenum).apply();

                                                                shared.edit().putString(Utility.LOGIN_STATE_KEY, signup_social_model.getData().getSessionInformation().getState()).apply();

                                                                // Reads back the true just applied, so
                                                                // APP_LOGIN_STATE is stored as true.
                                                                Karaoke2uloginstate = shared.getBoolean("userAlreadyRegister", false);

                                                                shared.edit().putBoolean(Utility.APP_LOGIN_STATE, Karaoke2uloginstate).apply();
                                                                shared.edit().putBoolean("userSignInFromFb", true).apply();
                                                                shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, signup_social_model.getData().getSubscribe()).apply();
                                                                shared.edit().putBoolean("Subscription", signup_social_model.getData().getSubscribe()).apply();


                                                                Intent profileIntent  = Utility.isPortrait(getActivity()) ? new Intent(getActivity(), HomeMobActivity.class)
                                                                        : new Intent(getActivity(), HomeTabActivity.class);

                                                                getActivity().startActivity(profileIntent);
                                                                getActivity().finish();
                                                                loadingDialog.dismiss();
                                                            }else {
                                                                    MyConfiguration myConfiguration = new MyConfiguration(getActivity());
                                                                    // The login session id is stored in both payment
                                                                    // branches. Package selection also gets Profile_img
                                                                    // under the show.genre extra.
                                                                    if (myConfiguration.isPaymentRestrict()) {
                                                                        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                                        myConfiguration.dialogPaymentRestrictExpires();
                                                                    } else {
                                                                        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                                        Intent packageSelectionIntent = null;
                                                                        if (Utility.isPortrait(getActivity())) {
                                                                            packageSelectionIntent = new Intent(getActivity(), PackageSelectionMobActivity.class);
                                                                        } else {
                                                                            packageSelectionIntent = new Intent(getActivity(), PackageSelectionTabActivity.class);
                                                                        }
                                                                        packageSelectionIntent.putExtra("com.ivanx.show.extra", signup_social_model.getData());
                                                                        packageSelectionIntent.putExtra("com.ivanx.come.from.where.extra", "signin_social");
                                                                        packageSelectionIntent.putExtra("com.ivanx.show.genre", Profile_img);

                                                                        startActivity(packageSelectionIntent);
                                                                        getActivity().finish();
                                                                    }

                                                                    loadingDialog.dismiss();
                                                                }
                                                            } else {
                                                                // Subscribed user: the full session and profile are
                                                                // saved, userSignInFromFb is set, and the home
                                                                // screen opens.
                                                                shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                                                shared.edit().putString(Utility.USER_ID, UserID).apply();
                                                                shared.edit().putString("SessionID", SessionID).apply();
                                                                shared.edit().putString("Session", Session).apply();

                                                                shared.edit().putBoolean("userAlreadyRegister", true).apply();
                                                                shared.edit().putString("full_name", social_full_name).apply();
                                                                shared.edit().putString("email", str_email).apply();
                                                                shared.edit().putString("country", country).apply();
                                                                shared.edit().putString("preferred_country_code", preferredCountry).apply();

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


                                                                Intent profileIntent  = Utility.isPortrait(getActivity()) ? new Intent(getActivity(), HomeMobActivity.class)
                                                                        : new Intent(getActivity(), HomeTabActivity.class);

                                                                getActivity().startActivity(profileIntent);
                                                                getActivity().finish();
                                                                loadingDialog.dismiss();
                                                            }
                                                        }

                                                        // Reached on every goDefault outcome, so a FAILURE
                                                        // status or an unsuccessful HTTP response also
                                                        // closes the dialog.
                                                        loadingDialog.dismiss();
                                                    }
                                                }
                                            });
                                        }



                                        @Override
                                        public void onFailure(Call<SignupSocial> call, Throwable t) {
                                            // network call failure
                                            loadingDialog.dismiss();
                                            // Transport failure: the dialog closes and the
                                            // no-connectivity toast is shown, with no retry.
                                            Toast.makeText(getActivity(), appConfiguration.getData().getTranslations().getPopup_noconnectivity(), Toast.LENGTH_LONG).show();
                                        }
                                    });


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                    });
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "id,name,email,gender,birthday");
                    request.setParameters(parameters);
                    request.executeAsync();


                }


                @Override
                public void onError(FacebookException error) {
                    // An authorization error while a token exists logs out, so the next attempt
                    // starts without that token. Other errors, and onCancel, do nothing.
                    if (error instanceof FacebookAuthorizationException) {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut();
                        }
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }



    /**
     * Copies translated strings from appConfiguration into the hints, buttons and labels. The
     * terms text goes through Html.fromHtml, so markup in the translation renders as styled text.
     */
    public void setLabel(){

        etEmail.setHint(appConfiguration.getData().getTranslations().getPhone_number_text() + " / " + appConfiguration.getData().getTranslations().getEmail_address());
        etPassword.setHint(appConfiguration.getData().getTranslations().getPassword_text());
        btForgotPass.setText(appConfiguration.getData().getTranslations().getSignin_forgot_password());
        tvSignIn.setText(appConfiguration.getData().getTranslations().getSignin_login_btn_text());
        tvAcceptTerm.setText(appConfiguration.getData().getTranslations().getTerms_conditions_declare());
        String termCondition = appConfiguration.getData().getTranslations().getTerms_text();
        btTermCOndition.setText(Html.fromHtml(termCondition));
        btFb.setText(appConfiguration.getData().getTranslations().getSignin_facebook_btn_text());
        label_smartfren.setText(appConfiguration.getData().getTranslations().getSmartfren_popup_heading());

    }

    @Override
    public void labelUpdate() {
        // Called by the parent dialog, which received this fragment through
        // setLabelUpdateSignInListener, to reapply every label.
        setLabel();
    }

    /**
     * Show or hide the password on clicking the eye icon
     */
    private View.OnClickListener toggleViewPassword = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Utility.doubleClickHandler(v);
            // Only the exact hidden-password type switches to visible. Any other type, visible
            // included, switches to hidden, and the drawable is swapped to match.
            if (etPassword.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                toggleViewPasswordButton.setImageResource(R.drawable.password_hidden);
            } else {
                etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                toggleViewPasswordButton.setImageResource(R.drawable.password_visible);
            }
            // Keeps the cursor at the end of the text after the input type changes.
            etPassword.setSelection(etPassword.getText().length());
        }
    };


    /**
     * Email is tried first. Otherwise, input longer than 9 characters goes to
     * Utility.validPhoneNumber, which returns a start index or -1, and the characters from that
     * index must be an integer 10 to 12 characters long. For example, if the helper returns 1 for
     * a 12-character input, the 11-character tail passes and str_phone_number becomes 62 followed
     * by that tail.
     */
    private boolean checkIsEmailorPhoneNumber(String str) {
        if (Utility.isValidEmail(str)) {
            isLoginWithPhone = false;
            return true;
        } else {
            // A 9-character input such as "081234567" fails here, before the helper is called.
            if (str != null && str.length() > 9) {
                int phoneNumberStartFrom = Utility.validPhoneNumber(str);
                if (phoneNumberStartFrom == -1) {
                    return false;
                }
                String phone_number = str.substring(phoneNumberStartFrom, str.length());
                if (Utility.isInteger(phone_number)) {
                    // The bounds exclude 9 and 13, so a tail of 13 characters is rejected.
                    if (phone_number.length() > 9
                            && phone_number.length() < 13) {
                        isLoginWithPhone = true;
                        str_phone_number = "62" + phone_number;
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
