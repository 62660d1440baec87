/*
 * Shows the subscription packages marked for the carrier payment flow and takes a signed-in user
 * through buying one. The package list is fetched with Retrofit on every resume and filtered into
 * packageList, which backs the RecyclerView adapter. Tapping a package does one of two things. A
 * signed-out user is sent to the language/login screen. Otherwise, after an optional forfeit
 * confirmation, the package is stored in currentPackage, the payment gateways are fetched, and
 * checkout runs with the matching gateway ID and the stored phone number. A successful checkout
 * opens a payment web screen for a result, and RESULT_OK from it sets a static flag on Utility and
 * closes this screen. Every request passes its response code through Utility.isFailure, whose
 * onFailure callback re-issues the same call.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.NineMobilePackagesAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeVendorMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeVendorTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomConfirmDialog;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.AvailablePakages;
import normelix.tv2u.com.karaoke2u.models.available_packages.Package;
import normelix.tv2u.com.karaoke2u.models.checkout.CheckoutModel;
import normelix.tv2u.com.karaoke2u.models.gateway_list.GatewayListModel;
import normelix.tv2u.com.karaoke2u.models.gateway_list.Gateways;
import normelix.tv2u.com.karaoke2u.models.otp_send_new.OtpSend;
import normelix.tv2u.com.karaoke2u.models.ssplitestatus.SSPLite;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NineMobilePackageActivity extends AppCompatActivity implements NineMobilePackagesAdapter.OnPackagePreviewClickListener {

    /**
     * Package the user picked. Set in OnPackagePreviewClick or the confirm dialog's OK handler,
     * and it must be set before the gateway, OTP or checkout paths read its duration type and
     * package ID.
     */
    private Package currentPackage ;
    private RecyclerView packagesRv;
    /**
     * ID of the matching entry in the gateway list, filled in by getPaymentGetways before checkout
     * uses it.
     */
    private String gatewayID;
    private Context mContext;
    private ProgressBar progressBar;
    private Call<AvailablePakages> availablePakagesCall;

    private Call<GatewayListModel> gatewayListModelCall;
    private Call<SSPLite> sspLiteStatusCall;
    private List<Package> packageList;
    private NineMobilePackagesAdapter packagesAdapter;
    private Translations translations;
    private TextView emptyTv , subHeadingTv;
    private TextView headingTv;
    /**
     * Vendor whose packages are requested when the screen is not a vendor home; comes from the
     * launching intent or, without that extra, from Utility's current vendor.
     */
    private String vendorID;
    private LinearLayout headingLl;
    private ImageView back;
    private GatewayListModel gatewayListModel;
    private List<Gateways> gateways;
    /**
     * Parsed from the JSON stored under "MyObject"; Gson returns null when that key is absent,
     * because the lookup defaults to null.
     */
    AppConfiguration appConfiguration;
    private CustomConfirmDialog customConfirmDialog;
    private SharedPreferences sharedPreferences;

    private Call<CheckoutModel> CheckoutModelCall;

    private String gvRegistrationPath = "https://www.gudangvoucher.com/index.php?Register=1";
    private String otpPin = "";

    private Call<OtpSend> otpSendModelCall;

    /**
     * Phone number sent with checkout: read from "PhoneNo" and shortened by dropping its first
     * character (e.g. "0801234" becomes "801234") before each checkout call.
     */
    String mdnMobileNumber = "";

    /**
     * Default shared preferences, the same store that sharedPreferences points at; this reference
     * is the one read for "MyObject", "Is9Mobile" and "PhoneNo".
     */
    SharedPreferences shared;
    /**
     * True once any package that passes the list filter reports isSubscribed "1"; passed to the
     * adapter. Nothing in this class sets it back to false, so it stays true for the activity's
     * life.
     */
    private boolean isSubscribed = false;
    /**
     * True once any package in the response, filtered or not, reports isSubscribed "1"; when set,
     * tapping a package first shows the forfeit confirmation.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView; Android throws if a window
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // mContext must be assigned here, before the preference lookup below and intiviews use it.
        mContext = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_nine_mobile_package);

        shared = PreferenceManager.getDefaultSharedPreferences(mContext);

        String json = shared.getString("MyObject", null);

        Gson gson = new Gson();
        appConfiguration = gson.fromJson(json, AppConfiguration.class);

        // View lookup and vendor resolution happen here, but the package request is left to
        // onResume, which always follows onCreate.
        intiviews();
        setupviews();

    }

    private void intiviews() {

        Bundle bundle = getIntent().getExtras();
        // Registers this activity with the shared bus instance so it can receive posted events.
        BusProvider.getInstance().register(this);

        // An explicit vendor extra takes priority; Bundle.getString with a null default yields
        // null if the key maps to a non-string.
        if (bundle != null && bundle.containsKey("com.ivanx.vendor.id")) {
            vendorID = bundle.getString("com.ivanx.vendor.id", null);
        } else {
            vendorID = Utility.getCurrentVendor(mContext);
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        translations = Utility.getAllTranslations(mContext);

        packageList = new ArrayList<>();

        headingLl = findViewById(R.id.heading_ll);
        emptyTv = findViewById(R.id.empty_tv);
        packagesRv = findViewById(R.id.packages_rv);
        packagesRv.addItemDecoration(new VerticalSpaceItemDecorator(10));
        packagesRv.setLayoutManager(new LinearLayoutManager(this));
        progressBar = findViewById(R.id.progress_bar);
        // The spinner starts visible and stays up until a package response or network failure
        // hides it.
        progressBar.setVisibility(View.VISIBLE);
        back = findViewById(R.id.back_icon);
        subHeadingTv = findViewById(R.id.package_subheading_tv);
        subHeadingTv.setText(Utility.getStringFromJson(this, translations.getPackages_subheading_text()));

        // Back simply closes this screen; no in-flight Retrofit call is cancelled here.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so the list reloads after coming back from login
        // or payment. A signed-in user whose stored "Is9Mobile" equals "0" (ignoring case) is sent
        // back at once; a missing key defaults to "" and so still loads packages.
        if (Utility.isUserLogin(this)) {
            if (shared.getString("Is9Mobile", "").equalsIgnoreCase("0")) {
                finish();
            } else {
                progressBar.setVisibility(View.VISIBLE);
                getPackagesList();
            }
        } else {
            progressBar.setVisibility(View.VISIBLE);
            getPackagesList();
        }

    }

    /**
     * Fetches packages, filters them and rebuilds the adapter. It also updates isSubscribed and
     * flag, which the adapter and the tap handler read.
     */
    public void getPackagesList() {

        // Only changes visibility when the spinner is not already shown, so repeated reloads leave
        // it as is.
        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // A vendor-home context uses the RestClient instance built with the extra true argument
        // and sends no vendor ID; otherwise vendorID is appended to the request.
        if(Utility.isVendorHome(mContext)) {
            availablePakagesCall = RestClient.getInstance(this,true).getApiService().getPackages(Utility.getClientId(this), Utility.getApiKey(this), Utility.getLoginSessionId(this));
        } else {
            availablePakagesCall = RestClient.getInstance(this).getApiService().getPackages(Utility.getClientId(this), Utility.getApiKey(this), Utility.getLoginSessionId(this), vendorID);
        }
        availablePakagesCall.enqueue(new Callback<AvailablePakages>() {
            @Override
            public void onResponse(Call<AvailablePakages> call, final Response<AvailablePakages> response) {

                Utility.isFailure(NineMobilePackageActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Retries by calling this method again, which builds a fresh call object,
                        // since a Retrofit Call that was already enqueued cannot be enqueued
                        // again.
                        getPackagesList();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);

                            AvailablePakages availablePackages = response.body();

                            // The status is compared with exact case, so only "FAILURE" shows the
                            // no-package text. The empty view's visibility is not changed on this
                            // path.
                            if (availablePackages != null && availablePackages.getStatus().equals("FAILURE")) {
                                emptyTv.setText(Utility.getStringFromJson(NineMobilePackageActivity.this, translations.getCurrently_no_package_text()));
                            } else if (availablePackages != null) {

                                // Cleared before refilling so a reload on resume does not
                                // duplicate entries.
                                packageList.clear();

                                // Example: A (flag "1", subscribed "0"), B (flag "0", subscribed
                                // "1"), C (flag "1", subscribed "1") gives packageList [A, C],
                                // isSubscribed true and flag true. With only B subscribed,
                                // isSubscribed stays false but flag still becomes true.
                                for (int i = 0; i<availablePackages.getData().getPackages().size(); i++) {
                                    if (availablePackages.getData().getPackages().get(i).getNinemobile().equalsIgnoreCase("1")) {
                                        packageList.add(availablePackages.getData().getPackages().get(i));
                                    }

                                    if (availablePackages.getData().getPackages().get(i).getNinemobile().equalsIgnoreCase("1")) {
                                        if (availablePackages.getData().getPackages().get(i).getIsSubscribed().equalsIgnoreCase("1")) {
                                            isSubscribed = true;
                                        }
                                    }

                                    if (availablePackages.getData().getPackages().get(i).getIsSubscribed().equalsIgnoreCase("1")) {

                                        flag = true;
                                    }
                                }

                                if (packageList != null && packageList.size() > 0) {
                                    emptyTv.setVisibility(View.GONE);
                                    headingLl.setVisibility(View.VISIBLE);
                                    packagesRv.setVisibility(View.VISIBLE);
                                    // A new adapter is created on each load rather than updating
                                    // the old one, and this activity is registered as its tap
                                    // listener.
                                    packagesAdapter = new NineMobilePackagesAdapter(NineMobilePackageActivity.this.packageList, NineMobilePackageActivity.this, isSubscribed);
                                    packagesAdapter.setPackagePreviewClickListener(NineMobilePackageActivity.this);
                                    packagesRv.setAdapter(packagesAdapter);
                                } else {
                                    emptyTv.setText(Utility.getStringFromJson(NineMobilePackageActivity.this, translations.getCurrently_no_package_text()));
                                    emptyTv.setVisibility(View.VISIBLE);
                                    headingLl.setVisibility(View.GONE);
                                    packagesRv.setVisibility(View.GONE);
                                }

                            }

                        }
                        // Runs after every goDefault, including non-successful responses, so the
                        // spinner never stays up once a response is handled.
                        progressBar.setVisibility(View.GONE);

                    }
                });
            }

            @Override
            public void onFailure(Call<AvailablePakages> call, Throwable t) {
                // Network-level failures only hide the spinner; the current list and empty view
                // are left unchanged.
                progressBar.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Second step of a purchase: loads the gateway list, then starts checkout for currentPackage
     * using the matching gateway. The caller has already shown the spinner.
     */
    private void getPaymentGetways() {

        gatewayListModelCall = RestClient.getInstance(this).getApiService().getGatewayList(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)));
        gatewayListModelCall.enqueue(new Callback<GatewayListModel>() {
            @Override
            public void onResponse(Call<GatewayListModel> call, final Response<GatewayListModel> response) {

                Utility.isFailure(NineMobilePackageActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getPaymentGetways();
                    }

                    @Override
                    public void goDefault() {

                        if (response.isSuccessful()) {

                            gatewayListModel = response.body();

                            // Proceeds only when the body exists, its status equals "SUCCESS"
                            // ignoring case, and it carries data.
                            if (gatewayListModel != null && gatewayListModel.getStatus().equalsIgnoreCase("SUCCESS") && gatewayListModel != null && gatewayListModel.getData() != null) {

                                gateways = gatewayListModel.getData().getGateways();

                                for (int i = 0; i <gateways.size(); i++) {
                                    // Compared ignoring case; each gateway whose name matches
                                    // triggers its own checkout call with that gateway's ID.
                                    if (gateways.get(i).getGateway().equalsIgnoreCase("ninemobile")) {
                                        gatewayID = gateways.get(i).getID();
                                        mdnMobileNumber = shared.getString("PhoneNo", "");
                                        // Removes the first character of the stored number before
                                        // it is sent, e.g. "0801234" becomes "801234".
                                        mdnMobileNumber = mdnMobileNumber.substring(1);
                                        checkout(currentPackage.getDurationType(), currentPackage.getPackageID(), gatewayID, mdnMobileNumber);
                                    }
                                }

                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<GatewayListModel> call, Throwable t) {
            }
        });
    }

    /**
     * Asks the server to send a one-time code to phoneNumber. Unless the reply's status is
     * "FAILURE", it continues to checkout with currentPackage and gatewayID, which must already be
     * set.
     */
    private void sendOTP(String phoneNumber) {

        otpSendModelCall = RestClient.getInstance(mContext).getApiService().send9MobileOTP(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)), phoneNumber);
        otpSendModelCall.enqueue(new Callback<OtpSend>() {
            @Override
            public void onResponse(Call<OtpSend> call, final Response<OtpSend> response) {

                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendOTP(phoneNumber);
                    }

                    @Override
                    public void goDefault() {

                        if (response.isSuccessful()) {

                            // Hidden as soon as a successful response arrives, before the status
                            // is checked.
                            progressBar.setVisibility(View.GONE);

                            OtpSend otp = response.body();

                            // A "FAILURE" status (exact case) shows the server's message and stops
                            // there, without calling checkout.
                            if (otp.getStatus().equals("FAILURE")) {

                                Toast.makeText(mContext, otp.getMessage(), Toast.LENGTH_LONG).show();

                            } else {
                                // Drops the first character of mdnMobileNumber as currently held,
                                // then checks out with that value.
                                mdnMobileNumber = mdnMobileNumber.substring(1);
                                checkout(currentPackage.getDurationType(), currentPackage.getPackageID(), gatewayID, mdnMobileNumber);
                            }

                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<OtpSend> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a modal dialog for entering the received code. Touching outside does not close it,
     * and the window is dimmed to 0.80 over a transparent background.
     */
    private void setDialog9MobileOTPConfirmation() {
        final Dialog dialog = new Dialog(NineMobilePackageActivity.this);
        RelativeLayout linearLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_nine_mobile_otp_confirmation, null);
        dialog.setContentView(linearLayout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.80f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        ImageView imgCross = linearLayout.findViewById(R.id.imgCross);
        ImageView imgResendOtp = linearLayout.findViewById(R.id.imgResendOtp);
        Button btnConfirm = linearLayout.findViewById(R.id.btnConfirm);
        EditText etOtpNumber = linearLayout.findViewById(R.id.etOtpNumber);

        btnConfirm.setText(Utility.getStringFromJson(mContext, translations.getConfirm_text()));

        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utility.doubleClickHandler is called with the tapped view before anything else;
                // the dialog is dismissed whether or not the entry passes the length check.
                Utility.doubleClickHandler(v);
                dialog.dismiss();

                otpPin = etOtpNumber.getText().toString().trim();
                // Entries shorter than 6 characters after trimming only show the invalid-pin
                // toast, and no request is sent.
                if (otpPin.length() < 6) {
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getInvalid_pin_text()), Toast.LENGTH_SHORT).show();
                } else {
                    // The number loses its first character here before checkout, just as on the
                    // gateway path.
                    mdnMobileNumber = mdnMobileNumber.substring(1);
                    Log.e("mdnMobileNumber","mdnMobileNumber = "+mdnMobileNumber);
                    checkout(currentPackage.getDurationType(), currentPackage.getPackageID(), gatewayID, mdnMobileNumber);
                }

            }
        });

        imgResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        dialog.show();
    }

    /**
     * Final purchase request for a package, duration, gateway and number. On success with type
     * "checkout_successfully" it hands over to the payment web screen and waits for its result in
     * onActivityResult.
     */
    private void checkout(String duration, String package_id, String gatewayID, String mdnMobile) {

        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Uses the RestClient instance built with the true argument, like the vendor-home package
        // request. The arguments follow the interface's order, and duration is passed in two
        // positions.
        CheckoutModelCall = RestClient.getInstance(this, true).getApiService().checkout9MobileDataPackage(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), package_id, duration, gatewayID, duration, mdnMobile);
        CheckoutModelCall.enqueue(new Callback<CheckoutModel>() {
            @Override
            public void onResponse(Call<CheckoutModel> call, final Response<CheckoutModel> response) {
                Utility.isFailure(NineMobilePackageActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Retries with the same arguments captured by this callback, not with
                        // values that may have changed on the fields since.
                        checkout(duration, package_id, gatewayID, mdnMobile);
                    }

                    @Override
                    public void goDefault() {

                        progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            CheckoutModel checkoutModel = response.body();

                            if (checkoutModel != null) {

                                // Exact-case "FAILURE" shows the server message. Any other status
                                // goes on to the type check, and only "checkout_successfully"
                                // (ignoring case) moves forward.
                                if (checkoutModel.getStatus().equals("FAILURE")) {

                                    Toast.makeText(mContext, checkoutModel.getMessage(), Toast.LENGTH_SHORT).show();

                                } else {

                                    progressBar.setVisibility(View.GONE);

                                    if (checkoutModel.getType().equalsIgnoreCase("checkout_successfully")) {
                                        Intent intent = null;
                                        if (Utility.isPortrait(NineMobilePackageActivity.this)) {
                                            intent = new Intent(NineMobilePackageActivity.this, NineMobilePaymentWebActivity.class);
                                        } else {
                                            intent = new Intent(NineMobilePackageActivity.this, NineMobilePaymentWebActivity.class);
                                        }
                                        // The payment screen reads the request ID under
                                        // "payRequestID" and the notify URL under the key spelled
                                        // "rsedirectUrl"; both keys must match what that screen
                                        // reads.
                                        intent.putExtra("payRequestID", checkoutModel.getData().getPayRequestID());
                                        intent.putExtra("rsedirectUrl", checkoutModel.getData().getNotify_url());

                                        // Request code 108 is passed, but onActivityResult reacts
                                        // to the result code alone.
                                        startActivityForResult(intent, 108);
                                    }


                                }

                            }

                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<CheckoutModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Shown for any network-level error, such as no connection or a parse failure.
                Toast.makeText(mContext, "Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a thank-you dialog. Its message is the success text, a space, package_name, a space,
     * valditiy, a space and the second success text; for example "Gold" and "30 days" give
     * "<success> Gold 30 days <second>".
     */
    public void dialogThanks(String package_name, String valditiy) {

        final Dialog dialog = new Dialog(mContext);

        RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_nine_mobile_thank_you, null);
        dialog.setContentView(linearLayout);
        dialog.setCanceledOnTouchOutside(false);

        // The dim amount is set only when a window exists, but the background line below reads the
        // window without that check.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.80f);
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));

        TextView txtTitle = linearLayout.findViewById(R.id.txtTitle);
        TextView txtUser = linearLayout.findViewById(R.id.txtUser);

        // The thank-you translation is passed through getStringFromJson twice, the outer call
        // taking the inner call's result.
        txtTitle.setText(Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getThank_you_text())));

        txtUser.setText(Utility.getStringFromJson(NineMobilePackageActivity.this, translations.getPayment_success_text(), "payment_success_text")+" "+package_name+" "+valditiy + " "+ Utility.getStringFromJson(NineMobilePackageActivity.this, translations.getPayment2_success_text(), "payment2_success_text"));

        ImageView imgCross = linearLayout.findViewById(R.id.imgCross);

        // The cross closes the whole activity rather than just the dialog, so the dialog goes away
        // with it.
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btnEnjoy = linearLayout.findViewById(R.id.bt_Enjoy);
        btnEnjoy.setText(Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getContinuetowatch_text())));

        btnEnjoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                dialog.dismiss();

                Intent intent;

                // Picks one of four home screens: vendor-home versus market home, each in a
                // portrait (Mob) or other (Tab) form depending on Utility.isPortrait.
                if(Utility.isVendorHome(mContext)) {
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
                // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so the
                // chosen home screen starts as the root of a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
                // Finished after startActivity so this screen is not left behind if the task flags
                // did not remove it.
                finish();

            }
        });

        dialog.show();

    }

    @Override
    public void OnPackagePreviewClick(int position) {
        if (!Utility.isUserLogin(getApplicationContext())) {
            Bundle bundle = new Bundle();
            // Extras record that the user came from this screen and was heading to login from
            // inside the app, so the login flow can tell where the request started.
            bundle.putString("com.ivanx.come.from.where.extra", NineMobilePackageActivity.class.getSimpleName());
            bundle.putBoolean("com.ivanx.come.from.in_app.to.login.extra", true);
            // Chooses the phone or tablet language screen from the portrait_only boolean resource,
            // not from the current orientation.
            if (getResources().getBoolean(R.bool.portrait_only)) {
                Utility.startActivity(this, PreferedLanguageMobActivity.class, false, bundle);
            } else {
                Utility.startActivity(this, PreferedLanguageTabActivity.class, false, bundle);
            }
        } else {
            // If any package in the last response was subscribed, the user must confirm first;
            // otherwise the purchase starts straight away.
            if (flag) {
                showCustomeAlert(position);
            } else {
                currentPackage = packageList.get(position);
                progressBar.setVisibility(View.VISIBLE);
                getPaymentGetways();
            }
        }
    }

    /**
     * Shows the caution dialog with translated cancel, OK, title and forfeit texts. Only OK
     * continues the purchase of the package at pos.
     */
    private void showCustomeAlert(int pos) {

        customConfirmDialog = new CustomConfirmDialog(this);
        // show() comes before setData, so the dialog's views exist when its texts are set.
        customConfirmDialog.show();
        customConfirmDialog.setData(Utility.getStringFromJson(mContext, translations.getCancel_text()),
                Utility.getStringFromJson(mContext, translations.getOk_text()),
                Utility.getStringFromJson(mContext, translations.getCaution_text()),
                Utility.getStringFromJson(mContext, translations.getSubscription_forfeit_text()));

        customConfirmDialog.setListeners(new CustomConfirmDialog.OnDialogButtonsClickListeners() {
            @Override
            public void onOkClick() {
                // Reads packageList at OK time; a reload between showing the dialog and tapping OK
                // can change which package sits at pos.
                currentPackage = packageList.get(pos);
                progressBar.setVisibility(View.VISIBLE);
                getPaymentGetways();
            }

            @Override
            public void onCancelClick() {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK result, whatever its requestCode, sets the static payment marker on
        // Utility to 1 and closes this screen; other result codes leave the screen open.
        if (resultCode == RESULT_OK) {
            Utility.Nine_PAYMENT_Activity = 1;
            finish();
        }
    }

    private void setupviews() {

    }

}
