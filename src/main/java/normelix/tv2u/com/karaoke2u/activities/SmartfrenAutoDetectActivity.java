/*
 * Runs a phone-number sign-in screen. On start it shows a non-cancelable auto-detect dialog,
 * requests fine-location permission, and closes the activity once that dialog is dismissed. The
 * dialog calls back through OnStartWatching. Its start action collects device, network and GPS
 * details and sends them, with the stored phone number and client credentials, to a sign-up
 * endpoint through Retrofit. A successful reply is written to the default SharedPreferences. The
 * user then goes to a home screen or a package-selection screen, each in a mobile or tablet
 * variant chosen by orientation.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.CallbackManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.SmartfrenAutoDetectDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.OnStartWatching;
import normelix.tv2u.com.karaoke2u.models.signup_social.SignupSocial;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.utils.PermissionUtils;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Implements OnStartWatching so the auto-detect dialog, which receives this activity in onCreate,
 * can trigger sign-in, the terms screen or the manual login screen.
 */
public class SmartfrenAutoDetectActivity extends AppCompatActivity implements OnStartWatching {

    /**
     * Starts empty and is replaced by Utility.getDeviceToken on each phoneNumberLogin call before
     * the request is built.
     */
    private String deviceToken = "";
    /**
     * Most of these are filled in phoneNumberLogin, either just before the request or from the
     * response. MDN, ClientID and APIKEY come from preferences in onCreate and are null when those
     * keys were never stored.
     */
    private String str_email, full_name, device, os, timezone, brand, model, connectionType, mobileOperator, osVersion, street, city, state,
            country, countryCode, ID, SessionID, Session, Profile_img, UserID, LoginSessionID,MDN,ClientID,APIKEY;
    /**
     * It is not assigned anywhere in this class, so it is sent to the sign-up call as the int
     * default 0.
     */
    private int thirdParty;
    private CustomLoadingDialog loadingDialog;
    private Gps gps;
    /**
     * Boxed copies of the Gps coordinates, passed straight into the request.
     */
    private Double latitude, longitude;
    private SignupSocial signup_social_model = null;
    /**
     * Read back from preferences just after userAlreadyRegister is written, then copied to
     * APP_LOGIN_STATE.
     */
    private boolean Karaoke2uloginstate;
    private Context context;
    private SharedPreferences sharedPreferences;
    private Call<SignupSocial> phoneNumberSignupCall;
    /**
     * Built with this activity as its listener; its dismiss listener ends the activity.
     */
    private SmartfrenAutoDetectDialog smartfrenAutoDetectDialog;

    /**
     * Facebook callback manager; onActivityResult hands it every result whose code is not 12.
     */
    CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The portrait_only resource boolean fixes the orientation. False locks landscape and true
        // locks portrait, so resource qualifiers decide per device.
        if (!getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.smartfren_autodetect_layout);

        callbackManager = CallbackManager.Factory.create();
        // The activity itself, kept as a Context for preferences, dialogs, toasts and Utility
        // helpers, including from inside the Retrofit callbacks.
        context = this;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Null when no phoneNumber was stored; it is sent as is as the MDN argument of the sign-up
        // call.
        MDN = sharedPreferences.getString("phoneNumber", null);
        loadingDialog = new CustomLoadingDialog(context);

        smartfrenAutoDetectDialog = new SmartfrenAutoDetectDialog(context, R.style.DialogTheme, this);
        // With cancel disabled, the back key cannot dismiss the dialog. Only the dialog's own code
        // can close it, and that then finishes this activity.
        smartfrenAutoDetectDialog.setCancelable(false);
        smartfrenAutoDetectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SmartfrenAutoDetectActivity.this.finish();
            }
        });

        ClientID = sharedPreferences.getString("ClientID",null);
        APIKEY = sharedPreferences.getString("APIKEY",null);
        // The dialog is shown before the permission check, so any system permission prompt or
        // rationale dialog appears over it.
        smartfrenAutoDetectDialog.show();
        checkForLocationPermissions();
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it shows either a
     * settings rationale or the system prompt, and returns false. A grant from the prompt arrives
     * in onRequestPermissionsResult under request code 1.
     */
    private boolean checkForLocationPermissions() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // When Android reports that a rationale should be shown, the user is offered the app's
            // settings page instead of being prompted again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Utility.showMessageOKCancel(context, getResources().getString(R.string.permission_required_toast),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openPermissionsInSettings();
                            }
                        });
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Opens this app's details page in system settings so the user can grant location there. The
     * package URI is built from the running package name.
     */
    private void openPermissionsInSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 11);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches the requestPermissions call in checkForLocationPermissions; other codes
        // are ignored.
        if (requestCode == 1) {
            if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // After a grant, the shared Gps instance is asked for a location at once.
                // phoneNumberLogin asks again before reading coordinates.
                gps = Gps.getInstance(context);
                gps.getLocation();
            }
        }
    }


    /**
     * Builds and sends the sign-up request, then handles the reply asynchronously. The loading
     * dialog is shown by onStartWatchingClick and dismissed in goDefault or on network failure.
     * When Utility.isFailure takes its failure path, this method calls itself, so device and
     * location details are collected again and a new request is sent.
     */
    private void phoneNumberLogin() {
        device = getResources().getString(R.string.deviceType);
        os = Utility.getOs(context);
        timezone = Utility.getTimeZone();
        brand = android.os.Build.MANUFACTURER;
        model = android.os.Build.MODEL;
        connectionType = Utility.getNetworkClass(context);
        mobileOperator = Utility.getCarrierName(context);
        osVersion = android.os.Build.VERSION.RELEASE;
        deviceToken = Utility.getDeviceToken(context);

        // The coordinates and address fields are read right after getLocation, so the request
        // carries whatever the Gps instance holds at that moment.
        gps = Gps.getInstance(context);
        gps.getLocation();
        latitude = gps.getLatitude();
        longitude = gps.getLongitude();
        street = gps.getStreet();
        city = gps.getCity();
        state = gps.getState();
        country = gps.getCountry();
        countryCode = gps.getCountryCode();

        // The arguments must stay in the order of the getSignUpPhoneNumber parameters. The public
        // IP and language code come from Utility, and the last argument is the literal "1".
        phoneNumberSignupCall = RestClient.getInstance(this).getApiService()
                .getSignUpPhoneNumber(ClientID,APIKEY,MDN,longitude,latitude,os,deviceToken,device,timezone, country, city, state, street, brand, osVersion,
                        model, connectionType, mobileOperator, countryCode, Utility.MY_GLOBAL_IP, thirdParty, Utility.getSelectedLanguageCode(context), "1");
        // enqueue runs the request asynchronously; the reply comes to one of the two callbacks
        // below.
        phoneNumberSignupCall.enqueue(new Callback<SignupSocial>() {
            @Override
            public void onResponse(Call<SignupSocial> call, Response<SignupSocial> response) {
                // Utility.isFailure looks at the HTTP status code and calls either onFailure,
                // which retries, or goDefault, which handles the reply.
                Utility.isFailure(context, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        phoneNumberLogin();
                    }

                    @Override
                    public void goDefault() {
                        loadingDialog.dismiss();
                        // An unsuccessful HTTP response only closes the loading dialog and leaves
                        // the user on this screen with no message.
                        if (response.isSuccessful()) {
                            signup_social_model = response.body();
                            // A body whose status is "FAILURE" shows the server's message as a
                            // long toast, and nothing is stored.
                            if (signup_social_model.getStatus().equals("FAILURE")) {
                                Toast.makeText(context, signup_social_model.getMessage(),
                                        Toast.LENGTH_LONG).show();
                            } else {
                                UserID = signup_social_model.getData().getSessionInformation().getUserID();
                                LoginSessionID = signup_social_model.getData().getLoginSessionID();
                                ID = signup_social_model.getData().getSessionInformation().getID();
                                SessionID = signup_social_model.getData().getSessionInformation().getSessionID();
                                Session = signup_social_model.getData().getSessionInformation().getSession();

                                // The login session id is stored before the browsing check, so
                                // both branches below have it in preferences.
                                sharedPreferences.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();

                                country = signup_social_model.getData().getSessionInformation().getCountry();
                                city = signup_social_model.getData().getSessionInformation().getCity();
                                str_email = signup_social_model.getData().getSessionInformation().getEmail();
                                full_name = signup_social_model.getData().getSessionInformation().getFullName();
                                Profile_img = signup_social_model.getData().getSessionInformation().getProfilePicture();

                                sharedPreferences.edit().putBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, true).apply();

                                // The browsing flag decides where the user goes. "1", compared
                                // case-insensitively, opens a home screen and saves the full
                                // session. Null or any other value, such as "0", opens package
                                // selection.
                                String isBrowsingAllow = Utility.getIsBrowsingAllow(context);

                                sharedPreferences.edit().putString(Utility.LOGIN_SESSION_ID_KEY, LoginSessionID).apply();
                                if (isBrowsingAllow != null && isBrowsingAllow.equalsIgnoreCase("1")) {
                                    sharedPreferences.edit().putString(Utility.USER_ID, UserID).apply();
                                    sharedPreferences.edit().putString("SessionID", SessionID).apply();
                                    sharedPreferences.edit().putString("Session", Session).apply();
                                    // Each value uses its own editor and apply(). apply updates
                                    // the in-memory preferences at once, so the getBoolean below
                                    // reads back true.
                                    sharedPreferences.edit().putBoolean("userAlreadyRegister", true).apply();
                                    sharedPreferences.edit().putString("full_name", full_name).apply();
                                    sharedPreferences.edit().putString("email", str_email).apply();
                                    sharedPreferences.edit().putString("country", signup_social_model.getData().getSessionInformation().getCountry()).apply();
                                    sharedPreferences.edit().putString("city", signup_social_model.getData().getSessionInformation().getCity()).apply();
                                    sharedPreferences.edit().putString("ProfileImg", Profile_img).apply();
                                    sharedPreferences.edit().putString("Gender", signup_social_model.getData().getSessionInformation().getGender()).apply();
                                    sharedPreferences.edit().putString(Utility.LOGIN_STATE_KEY, signup_social_model.getData().getSessionInformation().getState()).apply();

                                    Karaoke2uloginstate = sharedPreferences.getBoolean("userAlreadyRegister", false);
                                    sharedPreferences.edit().putBoolean(Utility.APP_LOGIN_STATE, Karaoke2uloginstate).apply();
                                    sharedPreferences.edit().putBoolean("userSignInFromFb", true).apply();
                                    // The same subscribe flag from the response is saved under two
                                    // keys, IS_USER_SUBSCRIBED_KEY and "Subscription".
                                    sharedPreferences.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, signup_social_model.getData().getSubscribe()).apply();
                                    sharedPreferences.edit().putBoolean("Subscription", signup_social_model.getData().getSubscribe()).apply();
                                    sharedPreferences.edit().putBoolean("isUserSmartFren", true).apply();

                                    // A type of "phone_registration_and_login_successfully" marks
                                    // a new registration and adds user_from_sign_up=true to the
                                    // bundle. Any other type opens the home screen with a null
                                    // bundle.
                                    if (signup_social_model.getType().equalsIgnoreCase("phone_registration_and_login_successfully")) {
                                        Bundle b = new Bundle();
                                        b.putBoolean("user_from_sign_up", true);
                                        // Utility.isPortrait chooses HomeMobActivity for portrait
                                        // and HomeTabActivity otherwise, matching the orientation
                                        // locked in onCreate.
                                        if (Utility.isPortrait(context)) {
                                            Utility.startActivity(context, HomeMobActivity.class, true, b);
                                        } else {
                                            Utility.startActivity(context, HomeTabActivity.class, true, b);
                                        }
                                    } else {
                                        if (Utility.isPortrait(context)) {
                                            Utility.startActivity(context, HomeMobActivity.class, true, null);
                                        } else {
                                            Utility.startActivity(context, HomeTabActivity.class, true, null);
                                        }
                                    }

                                } else {
                                    // Browsing not allowed yet: the user has to pick a package first
                                    Intent data;
                                    if (Utility.isPortrait(context)) {
                                        data = new Intent(context, PackageSelectionMobActivity.class);
                                    } else {
                                        data = new Intent(context, PackageSelectionTabActivity.class);
                                    }
                                    // The response data object goes to package selection as an
                                    // extra, so its type is one that putExtra accepts,
                                    // Serializable or Parcelable. It travels with the profile
                                    // image and a source tag of "signin_social".
                                    data.putExtra("com.ivanx.show.extra", signup_social_model.getData());
                                    data.putExtra("com.ivanx.come.from.where.extra", "signin_social");
                                    data.putExtra("com.ivanx.show.genre", Profile_img);
                                    context.startActivity(data);
                                    ((Activity) context).finish();
                                }
                            }

                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<SignupSocial> call, Throwable t) {
                // A transport failure, such as no network, only closes the loading dialog. No
                // retry or message follows.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onStartWatchingClick() {
        loadingDialog.show();
        phoneNumberLogin();
    }

    @Override
    public void onTermAndConditionClick() {
        Intent termConditionActivity = new Intent(context, TermsConditionBeforeActivity.class);
        startActivityForResult(termConditionActivity, 12);
    }

    @Override
    public void callLoginScreen() {
        startActivity(new Intent(getApplicationContext(), SmartFrenManualSignInSignUpActivity.class));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 12) {
            data.getBooleanExtra("is_i_agreed", false);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
