/*
 * Shows a sign-up form, checks the name, email, password and terms checkbox, and registers the
 * account through a Retrofit call that also carries device, network and GPS location details.
 * Every hint, label and error text comes from an AppConfiguration JSON kept in default
 * SharedPreferences under MyObject, so that entry must exist before the view is built.
 * onCreateView wires the widgets and asks for location permission, and the sign-up button runs
 * doSignUp. The sign-up response leads to one of three routes: store the session and open the home
 * screen, run trialPurchaseAPICall (which stores the same session after a second request), or open
 * a subscription web screen. trialPurchaseAPICall reads local_signup_model, so it can only run
 * after a sign-up response has been kept there.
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

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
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
import normelix.tv2u.com.karaoke2u.models.sign_up.Data;
import normelix.tv2u.com.karaoke2u.models.sign_up.LocalSIgnUp;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.AlertDialogManager;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.PermissionUtils;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SignUpFragment extends Fragment {
    /**
     * Request code for the fine-location prompt; onRequestPermissionsResult acts only when the
     * returned code equals this value.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    private EditText full_name_et, etEmail, etPassword;
    private RelativeLayout btSignup;
    private TextView signin_text, tvAcceptTerm;
    /**
     * DOB and gender are not reassigned anywhere in this class, so each sign-up request sends them
     * as empty strings.
     */
    private String DOB = "";
    private String gender = "";
    /**
     * Refilled from Utility.getDeviceToken just before each request is built.
     */
    private String deviceToken = "";
    /**
     * ClientID and APIKEY are read from preferences in onCreateView and go with both requests.
     * LoginSessionID and preferredCountryCode are set only from a successful sign-up response.
     * preferredCountryCode is also a request argument, so it stays null until a response has
     * filled it, as on a retry started by the onFailure handler.
     */
    private String ClientID, APIKEY, LoginSessionID, preferredCountryCode;

    // SharedPrefernces Objet
    private SharedPreferences shared;

    /**
     * Last successful sign-up body. trialPurchaseAPICall reads its session data, so this must be
     * set before that method runs.
     */
    private LocalSIgnUp local_signup_model;

    /**
     * Holds the most recent sign-up request; each doSignUp attempt replaces it.
     */
    private Call<LocalSIgnUp> localSignupModelCall;

    /**
     * Not changed in this class, so every sign-up request sends 0.
     */
    private int Subscribe = 0;

    ConnectionDetector cd;
    private AlertDialogManager alert = new AlertDialogManager();
    Gps gps;
    /**
     * latitude, longitude and the address fields below are refilled from the Gps singleton on each
     * sign-up attempt and sent as request fields.
     */
    private Double latitude, longitude;
    private String street, city, state, country, countryCode;
    private Button btTermCOndition;
    private CustomLoadingDialog loadingDialog;
    ImageView toggleViewPasswordButton, help;
    private TrialPurchase trialPurchase;
    private AppCompatCheckBox termcheck;

    /**
     * Passed when the app settings screen is launched; onActivityResult does not test for it.
     */
    private final int REQUEST_SETTINGS = 12;
    public static final int REQUEST_TERMS_CONDITION = 12;
    private int thirdParty;
    /**
     * Intent extra key read from the terms screen result; a true value ticks the checkbox.
     */
    public static final String is_I_Agreed = "is_i_agreed";

    /**
     * Parsed from the MyObject preference and used for every translated hint, label and toast text
     * in this class.
     */
    AppConfiguration appConfiguration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.signup_screen, container, false);

        // The ClientID and APIKEY keys must already be stored; a missing key gives null, and that
        // null is sent with the requests.
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        ClientID = shared.getString("ClientID", null);
        APIKEY = shared.getString("APIKEY", null);

        loadingDialog = new CustomLoadingDialog(getActivity());

        toggleViewPasswordButton = (ImageView) view.findViewById(R.id.toggle_view_password);
        // Hidden until the password field has text; the TextWatcher further down shows and hides
        // it.
        toggleViewPasswordButton.setVisibility(View.GONE);

        help = (ImageView) view.findViewById(R.id.help);

        // Tapping any empty part of the form closes the soft keyboard.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.hideKeyboard(getActivity());
            }
        });

        full_name_et = (EditText) view.findViewById(R.id.full_name_et);
        etEmail = (EditText) view.findViewById(R.id.sign_up_email);
        etPassword = (EditText) view.findViewById(R.id.sign_up_password);

        // setFilters replaces any filters set in the layout, so each field keeps only the
        // MyInputFilter instance.
        if (isAdded()) {
            full_name_et.setFilters(new InputFilter[]{MyInputFilter.getInstance(getActivity())});
            etEmail.setFilters(new InputFilter[]{MyInputFilter.getInstance(getActivity())});
            etPassword.setFilters(new InputFilter[]{MyInputFilter.getInstance(getActivity())});
        }

        btSignup = (RelativeLayout) view.findViewById(R.id.sign_up_rl);
        signin_text = (TextView) view.findViewById(R.id.signin_text);

        tvAcceptTerm = (TextView) view.findViewById(R.id.term);
        btTermCOndition = (Button) view.findViewById(R.id.term_condition_tv);

        termcheck = (AppCompatCheckBox) view.findViewById(R.id.checkBox);
        // The box starts ticked, so doSignUp passes the terms check unless the user clears it.
        termcheck.setChecked(true);

        // The configuration JSON must already be saved under MyObject, because every hint and
        // label set below reads from it.
        String json = shared.getString("MyObject", null);
        Gson gson = new Gson();
        appConfiguration = gson.fromJson(json, AppConfiguration.class);

        // Capitalises the first letter of each sentence typed into the name field.
        full_name_et.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        etEmail.setHint(appConfiguration.getData().getTranslations().getEmail_address());
        etPassword.setHint(appConfiguration.getData().getTranslations().getPassword_text());
        full_name_et.setHint(appConfiguration.getData().getTranslations().getSignup_name());
        signin_text.setText(appConfiguration.getData().getTranslations().getSignup_btn_text());
        tvAcceptTerm.setText(appConfiguration.getData().getTranslations().getTerms_conditions_declare());

        // Wraps the translated terms text in a u tag so that Html.fromHtml renders the button
        // label underlined.
        String myString = "<u>" + appConfiguration.getData().getTranslations().getTerms_text() + "</u>";
        btTermCOndition.setText(Html.fromHtml(myString));

        // Location permission is requested as soon as the form is built, so Gps may already have a
        // position when doSignUp reads it.
        checkForLocationPermissions();

        cd = new ConnectionDetector(getActivity());

        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                Intent helpIntent;

                // Portrait orientation opens the phone help screen and landscape opens the tablet
                // one. The extra tells the help screen that it was opened from sign-up.
                if (Utility.isPortrait(getActivity())) {
                    helpIntent = new Intent(getActivity(), HelpMobActivity.class);
                } else{
                    helpIntent = new Intent(getActivity(), HelpTabActivity.class);
                }

                helpIntent.putExtra("com.ivanx.come.from.where.extra", "signup");
                startActivity(helpIntent);
            }
        });

        //clicking term and condition listener
        btTermCOndition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                Intent tc = new Intent(getActivity(), TermsConditionBeforeActivity.class);
                // Started for a result so that onActivityResult can tick the checkbox when the
                // user agrees on the terms screen.
                startActivityForResult(tc, REQUEST_TERMS_CONDITION);
            }
        });

        // The click listener is always attached. doSignUp checks the connection when tapped.
        btSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                doSignUp();
            }
        });

        // Each of the three fields clears its hint while it has focus and restores the translated
        // hint when focus leaves, so the hint is shown only on unfocused fields.
        full_name_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    full_name_et.setHint("");
                } else {
                    full_name_et.setHint(appConfiguration.getData().getTranslations().getSignup_name());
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

        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etEmail.setHint("");
                } else {
                    etEmail.setHint(appConfiguration.getData().getTranslations().getEmail_address());
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the eye button on every text change, then hides it again if the field is
                // now empty. For example, typing "a" shows it, and deleting back to "" hides it.
                toggleViewPasswordButton.setVisibility(View.VISIBLE);
                if (etPassword.getText().toString().equalsIgnoreCase("")) {
                    toggleViewPasswordButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        toggleViewPasswordButton.setOnClickListener(toggleViewPassword);

        return view;
    }

    // Switches the password field between hidden and visible text
    private View.OnClickListener toggleViewPassword = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);
            // Only an exact match with the hidden-password type switches the field to visible
            // text. Any other type, including a different starting type from the layout, is
            // switched to hidden. The icon changes with each switch.
            if (etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                toggleViewPasswordButton.setImageResource(R.drawable.password_hidden);
            } else {
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                toggleViewPasswordButton.setImageResource(R.drawable.password_visible);
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            etPassword.setSelection(etPassword.getText().length());
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The box is ticked only when the result code equals REQUEST_TERMS_CONDITION (12) and the
        // is_I_Agreed extra is true. Any other result leaves the box as it was, so returning from
        // the terms screen never unticks it.
        if (resultCode == REQUEST_TERMS_CONDITION) {
            if (data.getBooleanExtra(is_I_Agreed, false)) {
                termcheck.setChecked(true);
            }
        }
    }

    /*
    * Function to check variable and call sign up api
    * */
    private void doSignUp() {

        // The checks run in order and stop at the first failure, which shows one toast and focuses
        // the field concerned. The request is sent only when every check passes and the terms box
        // is ticked.
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        if (!cd.isConnectingToInternet()) {

            // Display toast message for no internet connection
            Toast.makeText(getActivity(),
                    appConfiguration.getData().getTranslations().getPopup_noconnectivity(),
                    Toast.LENGTH_LONG).show();

        } else if (full_name_et.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(),
                    appConfiguration.getData().getTranslations().getEmpty_name(),
                    Toast.LENGTH_SHORT).show();
            full_name_et.requestFocus();
        } else if (etEmail.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(),
                    appConfiguration.getData().getTranslations().getEmpty_email(),
                    Toast.LENGTH_SHORT).show();
            etEmail.requestFocus();
        } else if (!Utility.isValidEmail(etEmail.getText().toString().trim())) {
            Toast.makeText(getActivity(),
                    appConfiguration.getData().getTranslations().getEmail_not_valid(),
                    Toast.LENGTH_SHORT).show();
            etEmail.requestFocus();
        } else if (etPassword.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(),
                    appConfiguration.getData().getTranslations().getEmpty_password(),
                    Toast.LENGTH_SHORT).show();
            etPassword.requestFocus();
        } else if (etPassword.getText().toString().trim().length() < 6) {
            Toast.makeText(getActivity(),
                    appConfiguration.getData().getTranslations().getPassword_character_limit(),
                    Toast.LENGTH_SHORT).show();
            etPassword.requestFocus();
        } else if (!Utility.validInputFields(full_name_et.getText().toString())) {
            full_name_et.requestFocus();
            Toast.makeText(getActivity(),
                    appConfiguration.getData().getTranslations().getSpecial_character_check_text(),
                    Toast.LENGTH_LONG).show();
        } else if (!Utility.validInputFields(etPassword.getText().toString())) {
            etPassword.requestFocus();
            Toast.makeText(getActivity(),
                    appConfiguration.getData().getTranslations().getSpecial_character_check_text(),
                    Toast.LENGTH_LONG).show();
        } else if (termcheck.isChecked()) {
            String platform = Utility.getDevice(getActivity());
            String osVersion = Utility.getOs(getActivity());
            String fullName = full_name_et.getText().toString().trim();
            String Password = etPassword.getText().toString();
            String emailId = etEmail.getText().toString().trim();
            // ConfirmPassword is read from the same field as Password, so the two values always
            // match.
            String ConfirmPassword = etPassword.getText().toString();
            String deviceTimeZone = Utility.getTimeZone();
            String deviceMake = Build.MANUFACTURER;
            String deviceModel = Build.MODEL;
            String deviceNetworkType = Utility.getNetworkClass(getActivity());
            String netwirkCarrier = Utility.getCarrierName(getActivity());

            gps = Gps.getInstance(getActivity());
            // The location fetch is started and the Gps getters are read straight after it, so the
            // request carries whatever values the singleton holds at that moment.
            gps.getLocation();

            latitude = gps.getLatitude();
            longitude = gps.getLongitude();

            // Address details from the location
            street = gps.getStreet();
            city = gps.getCity();
            state = gps.getState();
            country = gps.getCountry();
            countryCode = gps.getCountryCode();

            String devicVer = Build.VERSION.RELEASE;
            // Read again on each attempt, so the request carries the current token.
            deviceToken = Utility.getDeviceToken(getActivity());

            // Shown before the request. The callbacks dismiss it on a FAILURE status, on the home
            // and subscription routes, and on a network error; on the trial route,
            // trialPurchaseAPICall dismisses it.
            loadingDialog.show();
            // Every value is passed by position, so this argument order must match the parameter
            // list of getlocalSignUpDetail in the API service.
            localSignupModelCall = RestClient.getInstance(getActivity()).getApiService().getlocalSignUpDetail(ClientID,
                    APIKEY,
                    fullName,
                    emailId,
                    Password,
                    ConfirmPassword,
                    DOB,
                    gender,
                    Subscribe,
                    longitude,
                    latitude,
                    osVersion,
                    deviceToken,
                    platform,
                    deviceTimeZone,
                    country,
                    city,
                    street,
                    state,
                    deviceMake,
                    devicVer,
                    deviceModel,
                    deviceNetworkType,
                    netwirkCarrier,
                    countryCode,
                    Utility.MY_GLOBAL_IP,
                    preferredCountryCode,
                    Utility.getSelectedLanguageCode(getActivity()));

            localSignupModelCall.enqueue(new Callback<LocalSIgnUp>() {
                @Override
                public void onResponse(Call<LocalSIgnUp> call, final Response<LocalSIgnUp> response) {
                    // The response can arrive after the fragment has been detached, when
                    // getActivity returns null, so such responses are dropped.
                    if (!isAdded()) {
                        return;
                    }

                    // Utility.isFailure receives the HTTP code and calls one of two handlers.
                    // onFailure reruns doSignUp from the start, repeating the checks and the
                    // request; goDefault handles the body.
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {

                        @Override
                        public void onFailure() {
                            doSignUp();
                        }

                        @Override
                        public void goDefault() {
                            // The body is read only for a 2xx response.
                            if (response.isSuccessful()) {

                                local_signup_model = response.body();

                                // Any status other than the exact text "FAILURE" counts as
                                // success; for example, "SUCCESS" takes the else branch.
                                if (local_signup_model.getStatus().equals("FAILURE")) {
                                    Toast.makeText(getActivity(),
                                            local_signup_model.getMessage(),
                                            Toast.LENGTH_LONG).show();
                                    loadingDialog.dismiss();

                                } else {
                                    LoginSessionID = local_signup_model.getData().getLoginSessionID();
                                    preferredCountryCode = local_signup_model.getData().getSessionInformation().getCountryCode();
                                    // The login session id is stored before a route is chosen, so
                                    // it is already saved when the trial route sends a login
                                    // session id.
                                    shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();

                                    MyConfiguration conf = new MyConfiguration(getActivity());
                                    String browsing = Utility.getIsBrowsingAllow(getActivity());
                                    // A browsing flag of "1" (any case) logs the user in at once.
                                    // Otherwise, payment restriction sends the user to the trial
                                    // request, and if neither applies the subscription screen
                                    // opens.
                                    if (browsing != null && browsing.equalsIgnoreCase("1")) {
                                        Data data = local_signup_model.getData();
                                        // These are the same keys and values that the
                                        // trial-purchase success path writes. Keep the two blocks
                                        // in step so that both routes leave the same login state.
                                        shared.edit().putString(Utility.LOGGED_IN_USER_ID, data.getSessionInformation().getUserID()).apply();
                                        shared.edit().putString(Utility.USER_ID, data.getSessionInformation().getUserID()).apply();
                                        shared.edit().putString("SessionID", data.getSessionInformation().getSessionID()).apply();
                                        shared.edit().putString("Session", data.getSessionInformation().getSession()).apply();
                                        shared.edit().putString("Is9Mobile", data.getSessionInformation().getIs9Mobile()).apply();
                                        shared.edit().putBoolean("userAlreadyRegister", true).apply();
                                        shared.edit().putString("full_name", data.getSessionInformation().getFullName()).apply();
                                        shared.edit().putString("email", data.getSessionInformation().getEmail()).apply();
                                        shared.edit().putString("country", data.getSessionInformation().getCountry()).apply();
                                        shared.edit().putString("preferred_country_code", data.getSessionInformation().getCountryCode()).apply();
                                        shared.edit().putString("city", data.getSessionInformation().getCity()).apply();
                                        shared.edit().putString("ProfileImg", data.getSessionInformation().getProfilePicture()).apply();
                                        shared.edit().putString("DOB", data.getSessionInformation().getDOB()).apply();
                                        shared.edit().putString("Gender", data.getSessionInformation().getGender()).apply();
                                        shared.edit().putString("PhoneNo", data.getSessionInformation().getPrimaryPhone()).apply();
                                        shared.edit().putString(Utility.LOGIN_STATE_KEY, data.getSessionInformation().getState()).apply();

                                        shared.edit().putBoolean(Utility.APP_LOGIN_STATE, true).apply();
                                        shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, data.getSubscribe()).apply();
                                        shared.edit().putBoolean("Subscription", data.getSubscribe()).apply();
                                        loadingDialog.dismiss();

                                        // Portrait orientation opens the phone home screen and
                                        // landscape opens the tablet one.
                                        if (Utility.isPortrait(getContext())) {
                                            Utility.startActivity(getContext(), HomeMobActivity.class, true, null);
                                        } else {
                                            Utility.startActivity(getContext(), HomeTabActivity.class, true, null);
                                        }

                                    } else if (conf.isPaymentRestrict()) {
                                        // The loading dialog stays open here; trialPurchaseAPICall
                                        // dismisses it when its own request ends.
                                        trialPurchaseAPICall();
                                    } else {
                                        Intent i = null;

                                        if (Utility.isPortrait(getActivity())) {
                                            i = new Intent(getActivity(), SubscrptionPackageWebMobActivity.class);
                                        } else {
                                            i = new Intent(getActivity(), SubscrptionPackageWebTabActivity.class);
                                        }

                                        // The sign-up Data travels as an extra so the subscription
                                        // screen has the new session, and the origin extra marks
                                        // it as coming from sign-up. finish then closes the
                                        // activity that hosts this form.
                                        i.putExtra("com.ivanx.show.extra", local_signup_model.getData());
                                        i.putExtra("com.ivanx.come.from.where.extra", "signup");
                                        loadingDialog.dismiss();
                                        startActivity(i);
                                        getActivity().finish();
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<LocalSIgnUp> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    // Any transport error shows the generic no-connectivity text, not the details
                    // of the Throwable.
                    loadingDialog.dismiss();
                    // Display Toast for network error
                    Toast.makeText(getActivity(),
                            appConfiguration.getData().getTranslations().getPopup_noconnectivity(),
                            Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // Reached only when every field check passed but the terms box is unticked.
            Toast.makeText(getActivity(),
                    appConfiguration.getData().getTranslations().getT_and_c_not_checked(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * Function to call trial purchase api
     * */
    public void trialPurchaseAPICall() {

        // Replaced by the response body when the request succeeds.
        trialPurchase = new TrialPurchase();

        // Concatenating with "" turns the session id into a String, so a null id is sent as the
        // text "null".
        RestClient.getInstance(getActivity()).getApiService().getTrialPurchase(ClientID,
                APIKEY, "" + Utility.getLoginSessionId(getContext())).enqueue(new Callback<TrialPurchase>() {
            @Override
            public void onResponse(Call<TrialPurchase> call, final Response<TrialPurchase> response) {
                // Uses the same dispatch as sign-up: onFailure repeats this request, and goDefault
                // reads the body of a 2xx response.
                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        trialPurchaseAPICall();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {

                            trialPurchase = response.body();

                            // On a FAILURE status the server message is shown and the user stays
                            // on the form. Only the login session id saved during sign-up has been
                            // stored.
                            if (trialPurchase.getStatus().equals("FAILURE")) {
                                loadingDialog.dismiss();
                                Toast.makeText(getActivity(), trialPurchase.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                // The session details come from the kept sign-up response, not
                                // from the trial purchase body.
                                Data data2 = local_signup_model.getData();
                                shared.edit().putString(Utility.LOGGED_IN_USER_ID, data2.getSessionInformation().getUserID()).apply();
                                shared.edit().putString(Utility.USER_ID, data2.getSessionInformation().getUserID()).apply();
                                shared.edit().putString("SessionID", data2.getSessionInformation().getSessionID()).apply();
                                shared.edit().putString("Session", data2.getSessionInformation().getSession()).apply();
                                shared.edit().putString("Is9Mobile", data2.getSessionInformation().getIs9Mobile()).apply();
                                shared.edit().putBoolean("userAlreadyRegister", true).apply();
                                shared.edit().putString("full_name", data2.getSessionInformation().getFullName()).apply();
                                shared.edit().putString("email", data2.getSessionInformation().getEmail()).apply();
                                shared.edit().putString("country", data2.getSessionInformation().getCountry()).apply();
                                shared.edit().putString("preferred_country_code", data2.getSessionInformation().getCountryCode()).apply();
                                shared.edit().putString("city", data2.getSessionInformation().getCity()).apply();
                                shared.edit().putString("ProfileImg", data2.getSessionInformation().getProfilePicture()).apply();
                                shared.edit().putString("DOB", data2.getSessionInformation().getDOB()).apply();
                                shared.edit().putString("Gender", data2.getSessionInformation().getGender()).apply();
                                shared.edit().putString("PhoneNo", data2.getSessionInformation().getPrimaryPhone()).apply();
                                shared.edit().putString(Utility.LOGIN_STATE_KEY, data2.getSessionInformation().getState()).apply();

                                shared.edit().putBoolean(Utility.APP_LOGIN_STATE, true).apply();
                                shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, data2.getSubscribe()).apply();
                                shared.edit().putBoolean("Subscription", data2.getSubscribe()).apply();

                                loadingDialog.dismiss();

                                if (Utility.isPortrait(getContext())) {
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
                loadingDialog.dismiss();
                Toast.makeText(getActivity(),
                        appConfiguration.getData().getTranslations().getPopup_noconnectivity(),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /*
     * Checking location permission
     * */
    private boolean checkForLocationPermissions() {
        // Returns true only when fine location is already granted. Otherwise it starts one of two
        // prompts and returns false without waiting for the answer.
        int permissionState = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);

        // If the permission has not been granted
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            // When Android reports that a rationale should be shown, the user sees an OK/Cancel
            // dialog. OK opens the app's settings page instead of requesting the permission again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                Utility.showMessageOKCancel(getActivity(), getResources().getString(R.string.permission_required_toast),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openPermissionsInSettings();
                            }
                        });

            } else {
                // You can directly ask for the permission.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        LOCATION_PERMISSION_REQUEST_CODE);
            }

            return false;
        }

        return true;
    }

    /*
    * Function to handle settings permission action
    * */
    private void openPermissionsInSettings() {
        // Opens the system details page for this package, where the user can grant location.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getActivity().getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, REQUEST_SETTINGS);
    }

    /*
    * Permission callback method
    * */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Only a fine-location grant starts a location fetch. A refusal is ignored, and sign-up
        // still works, sending whatever the Gps singleton holds.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            boolean permissionGranted = PermissionUtils.isPermissionGranted(permissions, grantResults,
                    Manifest.permission.ACCESS_FINE_LOCATION);

            if (permissionGranted) {
                gps = Gps.getInstance(getActivity());
                gps.getLocation();
            }
        }
    }

}
