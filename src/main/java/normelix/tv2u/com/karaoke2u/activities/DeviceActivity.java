/*
 * Shows the signed-in account's active devices in a list fetched from the server and lets the user
 * remove one after a confirmation dialog. When opened with device type 2, as a step of signing in,
 * it also shows heading texts, and its continue button writes the sign-in data carried in the
 * intent into shared preferences before opening the home screen. onCreate binds the views, reads
 * the intent and builds the adapter, wires the buttons, then starts the fetch, in that order.
 * _mList is handed to DeviceAdapter and is replaced by the fetched list and shrunk by each
 * removal. The shared loading dialog is shown before each network call and dismissed in its
 * callbacks.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.DeviceAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.device_data.Device;
import normelix.tv2u.com.karaoke2u.models.device_data.MyDeviceData;
import normelix.tv2u.com.karaoke2u.models.device_data.RemoveDeviceModel;
import normelix.tv2u.com.karaoke2u.models.sign_in.SignIn_model;
import normelix.tv2u.com.karaoke2u.models.signup_social.SignupSocial;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Passed to DeviceAdapter as its third argument; onClick below handles taps on a row's remove
 * label.
 */
public class DeviceActivity extends Activity implements View.OnClickListener {

    private DeviceAdapter _mAdapter;
    private RecyclerView _recyclerView;
    /**
     * Row data for the adapter; a fetch replaces it with the server's list, and adapter positions
     * index into it when a row is removed.
     */
    private List<Device> _mList = new ArrayList<>();

    private CustomLoadingDialog loadingDialog;
    Context mContext;
    private Call<MyDeviceData> deviceModelCall;
    private MyDeviceData deviceModel;
    private TextView titleText,subtitleText,descriptionText,toolbarTitleText;

    /**
     * Each of the flags below stays false unless the intent carries type 2, so in any other mode
     * the continue button takes the normal sign-in and market-place branches.
     */
    private boolean isSignInProcess = false;
    private boolean comeFromInApp = false;
    private boolean loginFromSocial = false;
    private boolean isLoginWithPhone = false;
    private boolean isSubscribeUser = false;
    private boolean isOpenPackages = false;
    /**
     * Read from the Utility.DEVICE_TYPE extra with default 0; only the value 2 changes behaviour.
     */
    int type=0;

    private SubscriptionMaster subscriptionMaster;

    private SharedPreferences shared;

    private Call<RemoveDeviceModel> removeDeviceModelCall;

    public Translations translations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_device);

        // setValues uses views that setViews finds and fills the adapter that getDataFromServer
        // later updates, so these calls must stay in this order.
        setViews();
        setValues();
        setActions();
        getDataFromServer();
    }

    private void setViews() {
        _recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        titleText = (TextView) findViewById(R.id.title_text);
        subtitleText = (TextView) findViewById(R.id.subtitle_text);
        descriptionText = (TextView) findViewById(R.id.description_text);
        toolbarTitleText = (TextView) findViewById(R.id.toolbar_title_text);
    }

    private void setValues() {
        mContext = DeviceActivity.this;
        subscriptionMaster = new SubscriptionMaster(mContext);
        loadingDialog = new CustomLoadingDialog(mContext);
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, which leaves the heading texts hidden and the sign-in flags
            // false.
            type = intent.getIntExtra(Utility.DEVICE_TYPE,0);
            if(type == 2) {
                comeFromInApp = intent.getBooleanExtra("com.ivanx.come.from.where.extra", false);
                isOpenPackages = intent.getBooleanExtra("com.ivanx.come.from.in_app.to.login.extra", false);
                loginFromSocial = intent.getBooleanExtra(Utility.USERSIGNINFROMFB, false);
                isLoginWithPhone = intent.getBooleanExtra("login_with_phone", false);
                isSubscribeUser = intent.getBooleanExtra(Utility.SUBSCRIBE_USER, false);
                // Marks the sign-in flow so a successful removal can show the continue button.
                isSignInProcess = true;
            }
        }

        translations = Utility.getAllTranslations(mContext);
        // translations must be loaded before any getStringFromJson call in this class, including
        // the dialog and toast texts.
        toolbarTitleText.setText(Utility.getStringFromJson(mContext,translations.getMydevices_text()));

        // The three heading views are only made visible and filled in the sign-in mode.
        if (type==2) {
            titleText.setVisibility(View.VISIBLE);
            subtitleText.setVisibility(View.VISIBLE);
            descriptionText.setVisibility(View.VISIBLE);

            titleText.setText(Utility.getStringFromJson(mContext, translations.getDevicemanager_heading_text()));
            subtitleText.setText(Utility.getStringFromJson(mContext, translations.getDevicemanager_subheading1_text()));
            descriptionText.setText(Utility.getStringFromJson(mContext, translations.getDevicemanager_subheading2_text()));
        }

        // The adapter starts with the empty list and is filled once the fetch answers.
        setAdapter();
    }

    private void setActions() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btnContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before any work is done on the tap.
                Utility.doubleClickHandler(v);

                // Both save methods read the same Utility.LOGIN_DATA extra but cast it to a
                // different model, so this flag must match what the caller put there.
                if (loginFromSocial) {
                    saveSignInWithSocialDataInPreferences();
                } else {
                    saveSignInDataInPreferences();
                }

                // comeFromInApp picks the in-app home screen; otherwise launchMarketPlaceActivity
                // chooses the target.
                if (comeFromInApp) {
                    launchInAppHomeActivity();
                } else {
                    launchMarketPlaceActivity();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        Utility.doubleClickHandler(v);
        // Only the remove label is handled; taps on any other view that reach here do nothing
        // after the double-click handler.
        if(v.getId()==R.id.txt_Remove)
        {
            // The code expects the label to sit two levels under the row view whose tag holds the
            // DevicesViewHolder; a different row layout would make this cast fail.
            View parent=(View)v.getParent();
            View finalParent=(View)parent.getParent();
            DeviceAdapter.DevicesViewHolder viewHolder=(DeviceAdapter.DevicesViewHolder)finalParent.getTag();
            Device device=_mList.get(viewHolder.getAdapterPosition());
            if(device!=null) {
                // The dialog text is brand, device and model joined by spaces, for example "Acme
                // Phone X1". The row position is taken now and used later when the removal
                // answers.
                showRemoveDialog(device.getBrand() + " " + device.getDevice() + " " + device.getModel(), viewHolder.getAdapterPosition(), device.getSessionID(), device.getID());
            }
        }
    }

    private void setAdapter() {
        // The same list object is shared, so later changes to _mList are passed on through
        // setItemsData.
        _mAdapter = new DeviceAdapter(this,_mList,this);
        _recyclerView.setLayoutManager(new LinearLayoutManager(this));
        _recyclerView.setAdapter(_mAdapter);
    }

    private void launchInAppHomeActivity() {
        Intent intent;

        // Portrait picks the mobile home screen, landscape the tablet one.
        if (Utility.isPortrait(mContext)) {
            intent = new Intent(mContext, HomeMobActivity.class);
        } else {
            intent = new Intent(mContext, HomeTabActivity.class);
        }

        // Clearing the task makes the home screen the only activity left in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Carries the packages extra on, with the same key, only when this screen got it as true.
        if (isOpenPackages) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.ivanx.come.from.in_app.to.login.extra", true);
            intent.putExtras(bundle);
        }

        startActivity(intent);

        // Finishes this activity and those below it in the same affinity.
        ActivityCompat.finishAffinity(this);
    }

    public void showRemoveDialog(String subTitle,final int position,final String sessionID,final String deviceID) {
        final Dialog dialog = new Dialog(this);
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.remove_device_dialog, null);
        dialog.setContentView(view);
        // Only the two buttons close the dialog; a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        Button cancelButton = (Button) view.findViewById(R.id.cancel_button);
        Button contactButton = (Button) view.findViewById(R.id.contact_button);
        cancelButton.setText(Utility.getStringFromJson(mContext,translations.getCancel_text()));
        contactButton.setText(Utility.getStringFromJson(mContext,translations.getConfirm_text()));

        TextView languages = (TextView) view.findViewById(R.id.languages);
        // The removal message and the device name are set on separate lines.
        languages.setText(Utility.getStringFromJson(mContext,translations.getRemovedevice_msg_text())+"\n"+subTitle);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // The loading dialog stays up until removeDevice dismisses it, on a missing
                // connection, in goDefault or in onFailure.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                removeDevice(position,deviceID);
                // The dialog closes right away; the network answer arrives later through the
                // callbacks.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void getDataFromServer() {
        // With no connection a toast is shown and no loading dialog is opened.
        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {
            Toast.makeText(mContext,Utility.getStringFromJson(mContext,translations.getNo_network_found()), Toast.LENGTH_LONG).show();
            return;
        }

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // The request sends client id, API key and the login session id turned into a string; the
        // call is kept in a field.
        deviceModelCall = RestClient.getInstance(getApplicationContext()).getApiService().getActiveDevices(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)));
        deviceModelCall.enqueue(new Callback<MyDeviceData>() {
            @Override
            public void onResponse(Call<MyDeviceData> deviceModelCall, final Response<MyDeviceData> response) {

                // Utility.isFailure picks one of the two handler methods from the HTTP code;
                // onFailure starts the whole fetch again, and that new fetch shows and dismisses
                // the loading dialog itself.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getDataFromServer();
                    }

                    @Override
                    public void goDefault() {
                        // An empty body leaves the list as it is.
                        if (response.isSuccessful() && response.body() != null) {
                            deviceModel = response.body();

                            // A FAILURE status keeps the current list; only the type
                            // user_not_login logs the device out and goes to SplashScreen.
                            if (deviceModel.getStatus().equals("FAILURE")) {
                                if (deviceModel.getType().equalsIgnoreCase("user_not_login")) {
                                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                }
                            } else {
                                // The list is replaced, not merged, so only the server's devices
                                // are shown.
                                _mList=deviceModel.getData().getDevices();
                                _mAdapter.setItemsData(_mList);
                            }
                        }

                        // The loading dialog is dismissed in goDefault whatever the response held.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });


            }

            @Override
            public void onFailure(Call<MyDeviceData> deviceModelCall, Throwable t) {
                // A transport failure only closes the loading dialog; the list and screen stay as
                // they were.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void removeDevice(final int position,final String deviceID) {
        // Without a connection the removal is dropped, the loading dialog shown on confirm is
        // closed and a toast is shown.
        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Toast.makeText(mContext,Utility.getStringFromJson(mContext,translations.getNo_network_found()), Toast.LENGTH_LONG).show();
            return;
        }

        // Only the device id, not the session id passed to the dialog, is sent with the client id,
        // API key and login session id.
        removeDeviceModelCall = RestClient.getInstance(getApplicationContext()).getApiService().removeDevices(Utility.getClientId(mContext), Utility.getApiKey(mContext),deviceID, String.valueOf(Utility.getLoginSessionId(mContext)));
        removeDeviceModelCall.enqueue(new Callback<RemoveDeviceModel>() {
            @Override
            public void onResponse(Call<RemoveDeviceModel> removeDeviceModelCall, final Response<RemoveDeviceModel> response) {

                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Retries the same removal with the same position and device id.
                        removeDevice(position,deviceID);
                    }

                    @Override
                    public void goDefault() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        // The removal counts as done on any successful HTTP response; the body is
                        // not read.
                        if (response.isSuccessful()) {
                            // In the sign-in flow, removing a device makes the continue button
                            // visible.
                            if (isSignInProcess) {
                                ((Button) findViewById(R.id.btnContinue)).setVisibility(View.VISIBLE);
                            }

                            try
                            {
                                // Removing shifts the later rows down; for example, with three
                                // rows, removing position 1 moves the old row 2 to position 1. An
                                // exception here, such as a position past the end of the list, is
                                // caught and the list is left as it was.
                                _mList.remove(position);
                                _mAdapter.setItemsData(_mList);
                            }
                            catch (Exception e){}
                        }
                    }
                });


            }

            @Override
            public void onFailure(Call<RemoveDeviceModel> removeDeviceModelCall, Throwable t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Picks the target screen, then clears the task so that screen starts fresh.
     */
    private void launchMarketPlaceActivity() {
        Intent intent;

        // When Utility.is25100 is set, the vendor market screen opens; otherwise the home screen
        // is chosen by orientation as in launchInAppHomeActivity.
        if (Utility.is25100) {
            intent = new Intent(getApplicationContext(), MarketHomeVendorsActivity.class);
        } else {
            if (Utility.isPortrait(mContext)) {
                intent = new Intent(mContext, HomeMobActivity.class);
            } else {
                intent = new Intent(mContext, HomeTabActivity.class);
            }
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Started with request code 1002, then this activity and its affinity are finished right
        // after.
        startActivityForResult(intent, 1002);

        ActivityCompat.finishAffinity(this);
    }

    private void saveSignInDataInPreferences() {
        // If the extra is missing or not set, nothing is saved and the continue button still moves
        // on.
        SignIn_model normalLoginModelData = (SignIn_model) this.getIntent().getSerializableExtra(Utility.LOGIN_DATA);

        if (normalLoginModelData != null) {
            // Phone sign-in stores the number from the intent; any other sign-in stores false and
            // an empty number.
            if (isLoginWithPhone) {
                shared.edit().putBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, true).apply();
                shared.edit().putString(Utility.PHONENUMBER, getIntent().getStringExtra(Utility.PHONENUMBER)).apply();
            } else {
                shared.edit().putBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, false).apply();
                shared.edit().putString(Utility.PHONENUMBER, "").apply();
            }

            // The subscribed flag comes from the intent extra, while IS_USER_SUBSCRIBED_KEY below
            // comes from the sign-in model.
            shared.edit().putBoolean(Utility.IS_SUBSCRIBED, isSubscribeUser).apply();

            // The same user id is written under both LOGGED_IN_USER_ID and USER_ID.
            shared.edit().putString(Utility.LOGGED_IN_USER_ID, normalLoginModelData.getData().getSessionInformation().getUserID()).apply();
            //Login SessionID api
            shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, normalLoginModelData.getData().getLoginSessionID()).apply();

            //user info api
            shared.edit().putString(Utility.USER_ID, normalLoginModelData.getData().getSessionInformation().getUserID()).apply();
            // Each value goes through its own edit and apply, so the writes are separate commits
            // in this order.
            shared.edit().putString(Utility.SESSIONID, normalLoginModelData.getData().getSessionInformation().getSessionID()).apply();
            shared.edit().putString(Utility.SESSION, normalLoginModelData.getData().getSessionInformation().getSession()).apply();
            shared.edit().putString(Utility.FULL_NAME, normalLoginModelData.getData().getSessionInformation().getFullName()).apply();
            shared.edit().putString(Utility.EMAIL, normalLoginModelData.getData().getSessionInformation().getEmail()).apply();
            shared.edit().putString(Utility.COUNTRY, normalLoginModelData.getData().getSessionInformation().getCountry()).apply();
            shared.edit().putString(Utility.PREFERRED_COUNTRY_CODE, normalLoginModelData.getData().getSessionInformation().getCountryCode()).apply();
            shared.edit().putString(Utility.CITY, normalLoginModelData.getData().getSessionInformation().getCity()).apply();
            shared.edit().putString(Utility.PROFILEIMG, normalLoginModelData.getData().getSessionInformation().getProfilePicture()).apply();
            shared.edit().putString(Utility.DOB, normalLoginModelData.getData().getSessionInformation().getDOB()).apply();
            shared.edit().putString(Utility.GENDER, normalLoginModelData.getData().getSessionInformation().getGender()).apply();
            shared.edit().putString("Is9Mobile", normalLoginModelData.getData().getSessionInformation().getIs9Mobile()).apply();
            shared.edit().putString(Utility.PHONENO, normalLoginModelData.getData().getSessionInformation().getPrimaryPhone()).apply();
            shared.edit().putString(Utility.LOGIN_STATE_KEY, normalLoginModelData.getData().getSessionInformation().getState()).apply();

            // APP_LOGIN_STATE true marks the user as signed in once the profile values are
            // written.
            shared.edit().putBoolean(Utility.APP_LOGIN_STATE, true).apply();
            shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, normalLoginModelData.getData().getSubscribe()).apply();

            // The subscription object from the sign-in data is handed to SubscriptionMaster to be
            // stored.
            subscriptionMaster.saveSubscription(normalLoginModelData.getData().getSubscription());
        }
    }

    private void saveSignInWithSocialDataInPreferences() {
        // Reads the same LOGIN_DATA extra as the normal path, here as a SignupSocial model.
        SignupSocial socialData = (SignupSocial) getIntent().getSerializableExtra(Utility.LOGIN_DATA);

        if (socialData != null) {
            String imgPath = "";
            // A picture path containing default.png leaves imgPath empty and
            // SHOWPROFILEPICOFFACEBOOK unwritten; any other path is stored and sets that flag to
            // false.
            if (!socialData.getData().getSessionInformation().getProfilePicture().contains("default.png")) {
                imgPath = socialData.getData().getSessionInformation().getProfilePicture();
                shared.edit().putBoolean(Utility.SHOWPROFILEPICOFFACEBOOK, false).apply();
            }

            shared.edit().putBoolean(Utility.IS_SUBSCRIBED, isSubscribeUser).apply();
            // Social sign-in always clears the phone-login flag and the stored phone number.
            shared.edit().putBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, false).apply();
            shared.edit().putString(Utility.PHONENUMBER, "").apply();
            shared.edit().putString(Utility.LOGGED_IN_USER_ID, socialData.getData().getSessionInformation().getUserID()).apply();

            //Login SessionID api
            shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, socialData.getData().getLoginSessionID()).apply();

            //user info api
            shared.edit().putString(Utility.USER_ID, socialData.getData().getSessionInformation().getUserID()).apply();
            shared.edit().putString(Utility.SESSIONID, socialData.getData().getSessionInformation().getSessionID()).apply();
            shared.edit().putString(Utility.SESSION, socialData.getData().getSessionInformation().getSession()).apply();
            shared.edit().putString(Utility.FULL_NAME, socialData.getData().getSessionInformation().getFullName()).apply();
            shared.edit().putString(Utility.EMAIL, socialData.getData().getSessionInformation().getEmail()).apply();
            shared.edit().putString(Utility.COUNTRY, socialData.getData().getSessionInformation().getCountry()).apply();
            shared.edit().putString(Utility.PREFERRED_COUNTRY_CODE, socialData.getData().getSessionInformation().getCountryCode()).apply();
            shared.edit().putString(Utility.CITY, socialData.getData().getSessionInformation().getCity()).apply();
            shared.edit().putString(Utility.DOB, socialData.getData().getSessionInformation().getDOB()).apply();
            // Stores imgPath, which stays empty for the default picture.
            shared.edit().putString(Utility.PROFILEIMG, imgPath).apply();
            // Gender is stored as empty on this path instead of being read from the model.
            shared.edit().putString(Utility.GENDER, "").apply();
            shared.edit().putString("Is9Mobile", socialData.getData().getSessionInformation().getIs9Mobile()).apply();
            shared.edit().putString(Utility.PHONENO, socialData.getData().getSessionInformation().getPrimaryPhone()).apply();
            shared.edit().putString(Utility.LOGIN_STATE_KEY, socialData.getData().getSessionInformation().getState()).apply();

            shared.edit().putBoolean(Utility.APP_LOGIN_STATE, true).apply();
            // USERSIGNINFROMFB is set to true only on this social path.
            shared.edit().putBoolean(Utility.USERSIGNINFROMFB, true).apply();
            shared.edit().putBoolean(Utility.IS_USER_SUBSCRIBED_KEY, socialData.getData().getSubscribe()).apply();
            subscriptionMaster.saveSubscription(socialData.getData().getSubscription());
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog if it is still showing so it does not outlive the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
