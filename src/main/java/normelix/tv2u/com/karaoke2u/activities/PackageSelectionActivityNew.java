/*
 * Runs the package purchase flow. It loads the packages offered to the current vendor or to the
 * vendor home and lets the user pick one. It then loads payment gateways into a horizontal list
 * and sends a checkout request; the reply, matched by gateway name, opens a browser tab, starts a
 * child payment activity, shows an SMS waiting panel or refreshes subscriptions at once. The
 * chosen package, the gateway index, id and name, the carrier value, the order id and the card and
 * token strings live in fields shared by these asynchronous steps, so a package must be chosen and
 * the gateway list loaded before checkout can run. Several success paths call refresh, which
 * stores active subscriptions, posts a home refresh event on the Otto bus and closes the activity.
 * When MyConfiguration reports payments as restricted, a dialog replaces the flow, and every exit
 * from it finishes the activity.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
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
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.otto.Produce;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.MPPackagesAdapterNew;
import normelix.tv2u.com.karaoke2u.adapters.MimoGatewayAdapter;
import normelix.tv2u.com.karaoke2u.adapters.PaymentGatewayAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.BrainTreeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.BrainTreeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FeedBackMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FeedBackTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.IndosatPaymentWebMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.IndosatPaymentWebTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeVendorMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MarketHomeVendorTabActivity;
import normelix.tv2u.com.karaoke2u.chrome_custom_tab.CustomTabActivityHelper;
import normelix.tv2u.com.karaoke2u.custom.CustomConfirmDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.HorizontalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.custom.ScreenCalculator;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveSubscriptionModel;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.Data;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.AvailablePakages;
import normelix.tv2u.com.karaoke2u.models.available_packages.Package;
import normelix.tv2u.com.karaoke2u.models.checkout.CheckoutModel;
import normelix.tv2u.com.karaoke2u.models.disconnect.DisconnectModel;
import normelix.tv2u.com.karaoke2u.models.gateway_list.GatewayListModel;
import normelix.tv2u.com.karaoke2u.models.gateway_list.Gateways;
import normelix.tv2u.com.karaoke2u.models.gv_check_balance.GVCheckBalanceModel;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.models.mimopay_payment_status.MimopayPaymentStatusModel;
import normelix.tv2u.com.karaoke2u.models.otp_send_new.OtpSend;
import normelix.tv2u.com.karaoke2u.models.paypal_confirmation.PaypalConfirmationModel;
import normelix.tv2u.com.karaoke2u.models.ssp_mt_resend.SSPResendSMS;
import normelix.tv2u.com.karaoke2u.models.ssplitestatus.SSPLite;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.HomeDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PackageSelectionActivityNew extends AppCompatActivity implements View.OnClickListener, MPPackagesAdapterNew.OnPackagePreviewClickListener, PaymentGatewayAdapter.OnGatewaySectionClickListener, MimoGatewayAdapter.OnSectionClickListener {

    /**
     * Localised string set loaded in initViews; every label and toast text is produced by passing
     * one of its getters through Utility.getStringFromJson.
     */
    private Translations translations;
    private TextView headingTv;
    private TextView subHeadingTv;
    private ProgressBar progressBar;
    private RecyclerView packagesRv;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Packages from the last successful load. Each reply replaces the list rather than appending
     * to it, and OnPackagePreviewClick and showautotext index into it by adapter position.
     */
    private List<Package> packageList;
    private MPPackagesAdapterNew packagesAdapter;
    private TextView amountTv;
    private TextView priceValueTv;
    private TextView enterPhoneTv;
    private TextView sendSmsBtnTv;
    private TextView verificationTv;
    private TextView cautionTv;
    private TextView priceSuccessTv, txtFinish, txtPaymentSuccess;

    private CustomConfirmDialog customConfirmDialog;
    private RecyclerView paymentGwRv;
    private LinearLayout sendSmsBtn;
    private LinearLayout finishBtn;
    private LinearLayout waitingSmsBtn;
    private LinearLayout sendSmsLl;
    private LinearLayout waitingSmsLl;
    private LinearLayout successfullPaymentLl;
    private LinearLayout enterPhoneToContLl;
    private LinearLayout phoneFieldLl;
    private LinearLayout paymentDetailLl;
    private LinearLayout journeyDialog;
    private RelativeLayout journeyDialogBg;
    private LinearLayout headingLl;
    private View backIcon;
    /**
     * Starts as an empty list shared with the gateway adapter, so showJourney knows it must fetch.
     * getPaymentGetways later replaces it with the server list, and selectedItem indexes into it.
     */
    private List<Gateways> gateways;
    /**
     * Name string of the selected gateway; onClick and the checkout reply branch on it with
     * case-insensitive comparisons such as "ssplite" or "paypal".
     */
    private String gatewayName;
    /**
     * Registration page opened in a custom tab when the voucher registration row is tapped.
     */
    private String gvRegistrationPath = "https://www.gudangvoucher.com/index.php?Register=1";
    private PaymentGatewayAdapter paymentGatewayAdapter;
    /**
     * Id of the selected gateway, sent as the gateway argument of every checkout call and also
     * passed to the "2checkout" child activity.
     */
    private String gatewayID;
    private TextView verificationBtnTv, reSendNowBtnTv;
    /**
     * Read by the bus producer. activeSubscriptionApi sets it true only around its own post, so
     * that post carries 1, while any other call to the producer yields 0.
     */
    private boolean shouldSendEventManually = false;
    private String TAG = getClass().getName();
    /**
     * Index of the chosen gateway, used both in gateways and in gatewayListModel's gateway list;
     * the carrier dialog reads the carriers stored at this index.
     */
    private int selectedItem = 0;
    private ProgressBar paymentGatewayPg;
    private EditText phoneEt;
    private Context mContext;
    private Call<AvailablePakages> availablePakagesCall;
    private Call<GatewayListModel> gatewayListModelCall;
    private TextView emptyTv;
    /**
     * Order id taken from an "ssplite" or mimopay checkout reply; status checks, SMS resends and
     * the mimopay confirmation all send this value.
     */
    private String orderId;
    private Call<CheckoutModel> CheckoutModelCall;
    private boolean comeFromMarketPlace = false;
    private TextView auto_renew_tv;
    private TextView package_banner_tv;
    private TextView status_check_tv;
    private TextView package_caution_tv;
    private Vendors currentVendor;
    private String vendorID;
    /**
     * Token from the "paypal" checkout reply, kept so sendPaypalConfirmation can send it after the
     * browser tab returns.
     */
    private String paypalToken = "";
    private Call<PaypalConfirmationModel> paypalConfirmationModelCall;
    private Call<MimopayPaymentStatusModel> mimopayPaymentStatusCall;
    private CustomLoadingDialog loadingDialog;
    private Call<SSPLite> sspLiteStatusCall;
    /**
     * True once a voucher balance check returns a status other than "FAILURE", false after a
     * disconnect. It decides whether selectionOfGateways shows the balance panel or the
     * registration row.
     */
    private boolean gvCheckBalance;
    /**
     * Last balance reply; its balance and bank fields are read only while gvCheckBalance is true.
     */
    GVCheckBalanceModel gvCheckBalanceModel;
    private Call<GVCheckBalanceModel> gvCheckBalanceCall;
    private TextView heading_insufficient_gv;
    private TextView subheading_insufficient_gv;
    private TextView current_amount_gv;
    private TextView bca;
    private TextView bni;
    private TextView paramata;
    private RelativeLayout registration_gv_ll;
    private TextView register_gv_tv;
    private String smsBody;
    private String smsPhoneNumber;
    /**
     * Created on the first startCounter call and reused for every later one.
     */
    private CountDownTimer resendCountDownTimer;
    private ConnectionDetector cd;
    private LinearLayout oredo_heading;
    private TextView oredo_tv;

    private ImageView imgDisconnect;
    private TextView txtDisconnect;
    private GatewayListModel gatewayListModel;
    private SharedPreferences sharedPreferences;
    /**
     * Chooses the confirmation that onActivityResult runs for request code 101: true after a
     * checkout reply opens a mimopay url, false after the voucher registration row opens its page.
     */
    private boolean isFromMimi;
    private String purchaseItemName = "";
    private String mPaypalSubHeading;
    /**
     * Card token and holder name from the card activity result (request 104). Every standard
     * checkout sends them, as empty strings when no card result has arrived.
     */
    private String cardToken = "";
    private String CardHolderName = "";
    /**
     * True only from OTP confirmation until the checkout reply or failure; while set, checkout
     * uses the nine-mobile endpoint.
     */
    boolean isNineMobileParchase = false;
    String otpPin = "";
    /**
     * Number typed in the nine-mobile dialog. Its first character is dropped before it is sent as
     * the checkout mdn.
     */
    String mdnMobileNumber = "";

    private Call<OtpSend> otpSendModelCall;

    // MimoGatewayAdapter
    MimoGatewayAdapter mimoGatewayAdapter;
    /**
     * Carrier value chosen in the carrier dialog, or taken from a default carrier, and sent with
     * each standard checkout. It stays null until a carrier dialog sets it.
     */
    String value;
    private normelix.tv2u.com.karaoke2u.models.available_packages.Package currentPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so the no-title request comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_package_selection_new);

        // initViews must run before setUpView: it resolves currentVendor and translations and
        // finds every view that setUpView then writes to.
        initViews();
        setUpView();
        // Runs 100 ms later on the main thread and takes exactly one path: hide the spinner and
        // show the restriction dialog, or start loading packages.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (new MyConfiguration(mContext).isPaymentRestrict()) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                    dialogPaymentRestrict();
                } else {
                    getPackagesList();
                }
            }
        }, 100);

        // The app configuration is stored as Gson JSON under the key "MyObject". When the key is
        // absent the string is null and fromJson yields null.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = sharedPrefs.getString("MyObject", null);
        appConfiguration = new Gson().fromJson(value, AppConfiguration.class);

    }

    AppConfiguration appConfiguration;

    private void initViews() {


        // Extras are read before any view lookup because the vendor they select decides the banner
        // text built in setUpView.
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // Registers with the Otto bus, so subscribers can reach the sendHomeDataRefreshEvent
        // producer; onPause unregisters.
        BusProvider.getInstance().register(this);

        // A vendor id passed in the extras wins; otherwise the vendor stored as current by Utility
        // is used. getVendorByID then resolves that id to the Vendors object.
        if (b != null && b.containsKey("com.ivanx.vendor.id")) {
            vendorID = b.getString("com.ivanx.vendor.id", null);
        } else {
            vendorID = Utility.getCurrentVendor(mContext);
        }
        if (b != null && b.containsKey("purchase_item_name")) {
            purchaseItemName = b.getString("purchase_item_name", null);
        }

        currentVendor = Utility.getVendorByID(vendorID, this);

        // The origin extra is trimmed and compared case-insensitively, so " Market_Place " sets
        // comeFromMarketPlace; a null or empty extra leaves it false.
        if (b != null && b.containsKey("com.ivanx.come.from.where.extra")) {
            String fromwhere = b.getString("com.ivanx.come.from.where.extra");

            if (fromwhere != null && fromwhere.length() > 0 && fromwhere.trim().equalsIgnoreCase("market_place")) {
                comeFromMarketPlace = true;
            }
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        packageList = new ArrayList<>();
        journeyDialogBg = findViewById(R.id.journey_dialog_bg);
        headingLl = findViewById(R.id.heading_ll);
        emptyTv = findViewById(R.id.empty_tv);
        auto_renew_tv = findViewById(R.id.renew);
        package_banner_tv = findViewById(R.id.package_banner_tv);
        status_check_tv = findViewById(R.id.status_check_tv);
        package_caution_tv = findViewById(R.id.package_caution_tv);
        journeyDialog = findViewById(R.id.journey_dialog);
        paymentDetailLl = findViewById(R.id.payment_detail_ll);
        sendSmsLl = findViewById(R.id.send_sms_ll);
        waitingSmsLl = findViewById(R.id.waiting_sms_ll);
        successfullPaymentLl = findViewById(R.id.successfull_payment_ll);
        enterPhoneToContLl = findViewById(R.id.enter_phone_to_cont_ll);
        phoneFieldLl = findViewById(R.id.phone_field_ll);
        backIcon = findViewById(R.id.back_icon);
        sendSmsBtn = findViewById(R.id.send_sms_btn);
        finishBtn = findViewById(R.id.finish_btn);
        waitingSmsBtn = findViewById(R.id.waiting_sms_btn);
        oredo_heading = findViewById(R.id.oredo_heading);
        registration_gv_ll = findViewById(R.id.registration_gv_ll);
        loadingDialog = new CustomLoadingDialog(PackageSelectionActivityNew.this);
        translations = Utility.getAllTranslations(this);
        headingTv = findViewById(R.id.package_title_tv);
        subHeadingTv = findViewById(R.id.package_subheading_tv);
        progressBar = findViewById(R.id.progress_bar);
        packagesRv = findViewById(R.id.packages_rv);
        amountTv = findViewById(R.id.amount_tv);
        priceValueTv = findViewById(R.id.price_value_tv);
        enterPhoneTv = findViewById(R.id.enter_phone_tv);
        sendSmsBtnTv = findViewById(R.id.send_sms_btn_tv);
        reSendNowBtnTv = findViewById(R.id.send_sms_btn_tv_2);
        verificationTv = findViewById(R.id.verification_tv);
        cautionTv = findViewById(R.id.caution_tv);
        priceSuccessTv = findViewById(R.id.price_success_tv);
        txtFinish = findViewById(R.id.txt_finish);
        txtPaymentSuccess = findViewById(R.id.txt_payment_success);
        heading_insufficient_gv = findViewById(R.id.heading_insufficient_gv);
        subheading_insufficient_gv = findViewById(R.id.subheading_insufficient_gv);
        current_amount_gv = findViewById(R.id.current_amount_gv);
        bca = findViewById(R.id.bca);
        bni = findViewById(R.id.bni);
        paramata = findViewById(R.id.paramata);
        register_gv_tv = findViewById(R.id.register_gv_tv);
        oredo_tv = findViewById(R.id.oredo_tv);
        verificationBtnTv = findViewById(R.id.verification_btn_tv);
        paymentGatewayPg = findViewById(R.id.payment_gateway_pg);
        phoneEt = findViewById(R.id.phone_et);
        paymentGwRv = findViewById(R.id.payment_gw_rv);
        loadingDialog = new CustomLoadingDialog(PackageSelectionActivityNew.this);
        imgDisconnect = findViewById(R.id.imgDisconnect);
        txtDisconnect = findViewById(R.id.txtDisconnect);
        // Listeners are attached last, after every view they reference has been looked up.
        setListeners();

    }

    private void setUpView() {

        // With a vendor, the banner reads the translated "packages by" text plus the vendor title;
        // without one, the banner is removed from layout.
        if (currentVendor != null) {
            package_banner_tv.setText(Utility.getStringFromJson(mContext, translations.getPackages_by()) + " " + Utility.getStringFromJson(mContext, currentVendor.getTitle()));
        } else {
            package_banner_tv.setVisibility(View.GONE);
        }

        headingTv.setText(Utility.getStringFromJson(this, translations.getPackages_heading_text()));
        subHeadingTv.setText(Utility.getStringFromJson(this, translations.getPackages_subheading_text()));
        sendSmsBtnTv.setText(Utility.getStringFromJson(this, translations.getContinuetowatch_text()));
        amountTv.setText(Utility.getStringFromJson(this, translations.getAmount_text()));
        emptyTv.setText(Utility.getStringFromJson(this, translations.getCurrently_no_package_text()));
        // The empty text starts hidden; getPackagesList shows it only when a successful load
        // returns no packages.
        emptyTv.setVisibility(View.GONE);
        register_gv_tv.setText(Utility.getStringFromJson(this, translations.getRegister_to_gv()));
        oredo_tv.setText(Utility.getStringFromJson(this, translations.getCarrier_billing_indosat()));
        // The adapter wraps the still-empty list; getPackagesList later swaps in the server list
        // through updateData rather than building a new adapter.
        packagesAdapter = new MPPackagesAdapterNew(packageList, this);
        packagesAdapter.setPackagePreviewClickListener(this);
        packagesRv.setAdapter(packagesAdapter);
        packagesRv.addItemDecoration(new VerticalSpaceItemDecorator(10));
        packagesRv.setLayoutManager(new LinearLayoutManager(this));
        package_caution_tv.setText(Utility.getStringFromJson(this, translations.getPackage_not_renewable_text()));
        txtFinish.setText(Utility.getStringFromJson(this, translations.getFinish_text()));
        txtPaymentSuccess.setText(Utility.getStringFromJson(this, translations.getPaymentsuccess_text()));
        phoneEt.setHint(Utility.getStringFromJson(this, translations.getEnter_phone_hint_text()));
        enterPhoneTv.setText(Utility.getStringFromJson(this, translations.getEnter_phone_text()));
        verificationBtnTv.setText(Utility.getStringFromJson(this, translations.getStatus_query_text()));
        gateways = new ArrayList<>();
        paymentGatewayAdapter = new PaymentGatewayAdapter(this, gateways);
        paymentGatewayAdapter.setSectionClickListener(this);
        // The horizontal layout manager is kept in a field so getPaymentGetways can scroll it to
        // the default gateway once the list arrives.
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        paymentGwRv.setLayoutManager(linearLayoutManager);
        paymentGwRv.addItemDecoration(new HorizontalSpaceItemDecorator(Utility.convertDpToPixel(this, 10)));
        paymentGwRv.setAdapter(paymentGatewayAdapter);

        // Pre-fills the phone field only when the login-with-phone flag is stored as true and a
        // stored number exists; otherwise the field keeps its hint.
        if (sharedPreferences.contains(Utility.APP_LOGIN_WITH_PHONE_NUMBER) && sharedPreferences.getBoolean(Utility.APP_LOGIN_WITH_PHONE_NUMBER, false)
                && sharedPreferences.contains(Utility.PHONENUMBER)) {
            phoneEt.setText(sharedPreferences.getString(Utility.PHONENUMBER, ""));
        }
        txtDisconnect.setText(Utility.getStringFromJson(this, translations.getDisconnect_gv_text()));
    }

    private void setListeners() {
        sendSmsBtn.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        waitingSmsBtn.setOnClickListener(this);
        journeyDialogBg.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        registration_gv_ll.setOnClickListener(this);
        reSendNowBtnTv.setOnClickListener(this);
        imgDisconnect.setOnClickListener(this);
    }

    /**
     * Fetches the package list and fills the list view. The spinner is shown first and hidden on
     * every reply and on transport failure.
     */
    public void getPackagesList() {

        if (progressBar != null) {
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // For the vendor home, the RestClient variant created with true is called without a vendor
        // id; otherwise the resolved vendorID is sent.
        if (Utility.isVendorHome(mContext)) {

            availablePakagesCall = RestClient.getInstance(PackageSelectionActivityNew.this, true).getApiService().getPackages(Utility.getClientId(this), Utility.getApiKey(this), Utility.getLoginSessionId(this));
        } else {
            availablePakagesCall = RestClient.getInstance(PackageSelectionActivityNew.this).getApiService().getPackages(Utility.getClientId(this), Utility.getApiKey(this), Utility.getLoginSessionId(this), vendorID);
        }

        availablePakagesCall.enqueue(new Callback<AvailablePakages>() {
            @Override
            public void onResponse(Call<AvailablePakages> call, final Response<AvailablePakages> response) {
                // Utility.isFailure receives the HTTP code and a handler. Its onFailure re-runs
                // this whole load, and goDefault holds the normal handling.
                Utility.isFailure(PackageSelectionActivityNew.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getPackagesList();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);

                            AvailablePakages pakages = response.body();

                            // An exact "FAILURE" status keeps the previous list and only resets
                            // the empty text; that text keeps whatever visibility it already had.
                            if (pakages.getStatus().equals("FAILURE")) {

                                emptyTv.setText(Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getCurrently_no_package_text()));

                            } else {

                                if (pakages != null) {
                                    // The server list replaces packageList. A non-empty list shows
                                    // the heading and list; a null or empty list shows the empty
                                    // text and hides both.
                                    packageList = pakages.getData().getPackages();
                                    packagesAdapter.updateData(packageList);
                                    if (packageList != null && packageList.size() > 0) {
                                        emptyTv.setVisibility(View.GONE);
                                        headingLl.setVisibility(View.VISIBLE);
                                        packagesRv.setVisibility(View.VISIBLE);

                                    } else {
                                        emptyTv.setText(Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getCurrently_no_package_text()));
                                        emptyTv.setVisibility(View.VISIBLE);
                                        headingLl.setVisibility(View.GONE);
                                        packagesRv.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        // Hides the spinner on every goDefault path, including non-2xx replies
                        // that skip the block above.
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(Call<AvailablePakages> call, Throwable t) {
                // A transport failure only hides the spinner; no retry happens and the current
                // list stays on screen.
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Asks the server for the voucher balance and records the outcome in gvCheckBalanceModel and
     * gvCheckBalance. getPaymentGetways calls it once for each gateway named "gudangvoucher".
     */
    public void gvCheckBalance() {

        if (progressBar != null) {
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        gvCheckBalanceCall = RestClient.getInstance(PackageSelectionActivityNew.this).getApiService().gvCheckBalance(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)));
        gvCheckBalanceCall.enqueue(new Callback<GVCheckBalanceModel>() {
            @Override
            public void onResponse(Call<GVCheckBalanceModel> call, final Response<GVCheckBalanceModel> response) {
                Utility.isFailure(PackageSelectionActivityNew.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        gvCheckBalance();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);
                            gvCheckBalanceModel = response.body();
                            // The flag changes only on a 2xx reply. An exact "FAILURE" status
                            // clears it and any other status sets it; a non-2xx reply leaves the
                            // previous value.
                            if (gvCheckBalanceModel.getStatus().equals("FAILURE")) {
                                gvCheckBalance = false;
                            } else {
                                gvCheckBalance = true;
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<GVCheckBalanceModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the overlay and the payment panel. The "ssplite" gateway needs its phone input
     * restored here because selectionOfGateways hides those views for other gateways.
     */
    private void showJourney() {
        journeyDialogBg.setVisibility(View.VISIBLE);
        journeyDialog.setVisibility(View.VISIBLE);

        /**
         * Check if ssplite then show phone section
         */

        if (gatewayName != null && gatewayName.equalsIgnoreCase("ssplite")) {
            sendSmsBtnTv.setText(Utility.getStringFromJson(this, translations.getContinue_to_purchase_text()));
            enterPhoneToContLl.setVisibility(View.VISIBLE);
            phoneFieldLl.setVisibility(View.VISIBLE);
        }

        // Gateways are fetched only while the list is null or empty, so one successful load is
        // reused each time the panel opens.
        if (gateways == null || gateways.size() <= 0) {
            getPaymentGetways();
        }

    }

    private void hideJourney() {
        journeyDialogBg.setVisibility(View.GONE);
        journeyDialog.setVisibility(View.GONE);
    }

    /**
     * showSendSms, showVerificationSmsScreen and showSuccessScreen each leave exactly one of the
     * send, waiting and success panels visible. The success panel also hides the payment detail
     * block.
     */
    private void showSendSms() {
        paymentDetailLl.setVisibility(View.VISIBLE);
        sendSmsLl.setVisibility(View.VISIBLE);
        waitingSmsLl.setVisibility(View.GONE);
        successfullPaymentLl.setVisibility(View.GONE);
    }

    private void showVerificationSmsScreen() {
        paymentDetailLl.setVisibility(View.VISIBLE);
        sendSmsLl.setVisibility(View.GONE);
        waitingSmsLl.setVisibility(View.VISIBLE);
        successfullPaymentLl.setVisibility(View.GONE);
    }

    private void showSuccessScreen() {
        paymentDetailLl.setVisibility(View.GONE);
        sendSmsLl.setVisibility(View.GONE);
        waitingSmsLl.setVisibility(View.GONE);
        successfullPaymentLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {

        Utility.doubleClickHandler(view);

        if (view == sendSmsBtn) {
            // The purchase button needs both a gateway name and a chosen package. Without them the
            // click changes nothing except the status flag at the end.
            if (gatewayName != null && gatewayName.length() > 0 && currentPackage != null) {

                // Dispatches on the gateway name. "mimopay" opens the carrier picker, "ssplite"
                // validates the phone, "braintree" opens the card screen and "ninemobile" starts
                // the OTP dialogs. Any other name checks out at once with an empty mdn.
                if (gatewayName.equalsIgnoreCase("mimopay")) {
                    setDialogMimoGateway();

                } else if (gatewayName.equalsIgnoreCase("ssplite")) {
                    // checkIsPhoneNumber returns Utility.isValidNumber's result. A null or empty
                    // result shows a toast and returns before the status flag below is set;
                    // otherwise that number is sent as the checkout mdn.
                    String nubmer = checkIsPhoneNumber(phoneEt.getText().toString());
                    if (nubmer == null || nubmer.length() == 0) {
                        Toast.makeText(this, Utility.getStringFromJson(this, translations.getEnter_valid_phone_number()), Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        checkout(currentPackage.getDurationType(), currentPackage.getPackageID(), gatewayID, nubmer);
                    }

                } else if (gatewayName.equalsIgnoreCase("braintree")) {


                    Intent i = null;
                    // The portrait_only boolean resource picks the phone or the tablet variant of
                    // the card activity.
                    if (getResources().getBoolean(R.bool.portrait_only)) {
                        i = new Intent(PackageSelectionActivityNew.this, BrainTreeMobActivity.class);
                    } else {
                        i = new Intent(PackageSelectionActivityNew.this, BrainTreeTabActivity.class);
                    }

                    // The card result returns through onActivityResult with code 104, which stores
                    // the token and holder name and then calls checkout.
                    startActivityForResult(i, 104);


                } else if (gatewayName.equalsIgnoreCase("ninemobile")) {

                    setDialog9MobileUserNumber();
                } else {
                    checkout(currentPackage.getDurationType(), currentPackage.getPackageID(), gatewayID, "");
                }
            }

        } else if (view == finishBtn) {
            // The finish button on the success panel closes the overlay and refreshes
            // subscriptions; on success that refresh also closes the activity.
            hideJourney();
            refresh();
        } else if (view == waitingSmsBtn) {
            // The status button polls the "ssplite" payment status for the stored orderId.
            checkStatus();
        } else if (view == journeyDialogBg) {
            hideJourney();
        } else if (view == backIcon) {
            finish();
        } else if (view == registration_gv_ll) {
            isFromMimi = false;
            CreateChromeCustomTab(gvRegistrationPath);
        } else if (view == reSendNowBtnTv) {
            // Resending needs the order id from an earlier "ssplite" checkout; without one the tap
            // does nothing.
            if (orderId != null && orderId.length() > 0) {
                resendSms(orderId);
            }
        } else if (view == imgDisconnect) {
            disconnectGV();
        }

        // Set after every click handled here, except the invalid-phone branch that returns early.
        Utility.needToCheckStatus = true;
    }


    /**
     * Requests a resend of the SMS for the given order. Both the reply and a transport failure
     * restart the 30-second countdown, so the resend button locks again either way.
     */
    private void resendSms(String orderId) {
        RestClient.getInstance(PackageSelectionActivityNew.this, "http://stageapi.example/").getApiService().resendSsMt(orderId).enqueue(new Callback<SSPResendSMS>() {
            @Override
            public void onResponse(Call<SSPResendSMS> call, Response<SSPResendSMS> response) {
                startCounter();
            }

            @Override
            public void onFailure(Call<SSPResendSMS> call, Throwable t) {
                startCounter();
            }
        });
    }

    /**
     * Thin wrapper kept so the phone and nine-mobile dialogs share one validation call.
     */
    private String checkIsPhoneNumber(String line) {
        return Utility.isValidNumber(line);
    }

    /**
     * Queries the "ssplite" status of orderId. Status words are compared case-insensitively:
     * "Complete" shows the success panel and "Failed", "Pending" and "Inprocess" each show a
     * toast. Any other value changes nothing.
     */
    private void checkStatus() {
        if (progressBar != null) {
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        sspLiteStatusCall = RestClient.getInstance(PackageSelectionActivityNew.this).getApiService().SSPLITEPaymetStatus(Utility.getClientId(this), Utility.getApiKey(this), orderId);
        sspLiteStatusCall.enqueue(new Callback<SSPLite>() {
            @Override
            public void onResponse(Call<SSPLite> call, final Response<SSPLite> response) {

                Utility.isFailure(PackageSelectionActivityNew.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // When isFailure takes its failure path here, the package list is
                        // reloaded; the status request is not repeated.
                        getPackagesList();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);

                            SSPLite data = response.body();

                            if (data != null) {
                                if (data.getData().getPaymentStatus().equalsIgnoreCase("Complete")) {
                                    showSuccessScreen();

                                } else if (data.getData().getPaymentStatus().equalsIgnoreCase("Failed")) {
                                    Toast.makeText(PackageSelectionActivityNew.this, Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getFailed_status_text()), Toast.LENGTH_SHORT).show();
                                } else if (data.getData().getPaymentStatus().equalsIgnoreCase("Pending")) {
                                    Toast.makeText(PackageSelectionActivityNew.this, Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getPending_status_text()), Toast.LENGTH_SHORT).show();
                                } else if (data.getData().getPaymentStatus().equalsIgnoreCase("Inprocess")) {
                                    Toast.makeText(PackageSelectionActivityNew.this, Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getInprocess_status_text()), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<SSPLite> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the carriers of the selected gateway in a list, reusing the language-picker dialog
     * layout. Tapping outside does not close it.
     */
    private void setDialogMimoGateway() {

        final Dialog dialog = new Dialog(PackageSelectionActivityNew.this);
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.setting_language_dialog, null);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        Button cancelButton = view.findViewById(R.id.cancel_button);
        Button okButton = view.findViewById(R.id.contact_button);
        RecyclerView languages = view.findViewById(R.id.languages);
        languages.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(PackageSelectionActivityNew.this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        languages.setLayoutManager(mLayoutManager);
        okButton.setText(Utility.getStringFromJson(this, translations.getOk_text()));
        cancelButton.setText(Utility.getStringFromJson(this, translations.getCancel_text()));
        // Scans every carrier, so the last one marked isDefault == 1 supplies both the highlighted
        // position and value. For flags [0, 1, 1] the position is 2; with no default the position
        // stays -1 and value is unchanged.
        int position = -1;
        for (int k = 0; k < gatewayListModel.getData().getGateways().get(selectedItem).getCarriers().size(); k++) {
            if (gatewayListModel.getData().getGateways().get(selectedItem).getCarriers().get(k).getIsDefault() == 1) {
                value = gatewayListModel.getData().getGateways().get(selectedItem).getCarriers().get(k).getValue();
                position = k;
            }
        }

        ScreenCalculator screenCalculator = new ScreenCalculator(mContext);
        int screenHeight = screenCalculator.getHeightInPixel();
        int screenWidht = screenCalculator.getScreenWidth();
        // The list height is 70% of the screen height and the dialog width 80% of the screen
        // width; on a 1920 × 1080 px screen that gives 1344 px and 864 px.
        languages.getLayoutParams().height = (int) (screenHeight / 100f * 70f);
        view.getLayoutParams().width = (int) (screenWidht / 100f * 80f);

        mimoGatewayAdapter = new MimoGatewayAdapter(this, gatewayListModel.getData().getGateways().get(selectedItem).getCarriers(), position);
        mimoGatewayAdapter.setSectionClickListener(this);

        languages.setAdapter(mimoGatewayAdapter);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // OK closes the dialog and the overlay, shows the spinner and checks out with an empty mdn
        // and the current value.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utility.doubleClickHandler(view);

                dialog.dismiss();
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                hideJourney();
                // A value left from an earlier pick or default is kept. Only a null or empty value
                // falls back to the last default carrier, and with no default it stays empty.
                if (value == null || value.length() == 0) {

                    for (int k = 0; k < gatewayListModel.getData().getGateways().get(selectedItem).getCarriers().size(); k++) {
                        if (gatewayListModel.getData().getGateways().get(selectedItem).getCarriers().get(k).getIsDefault() == 1) {
                            value = gatewayListModel.getData().getGateways().get(selectedItem).getCarriers().get(k).getValue();
                        }
                    }
                }

                checkout(currentPackage.getDurationType(), currentPackage.getPackageID(), gatewayID, "");

            }
        });

        dialog.show();
    }

    /**
     * Moves the adapter highlight and replaces value with the tapped carrier's value, which the OK
     * button then sends.
     */
    @Override
    public void onMimoPaySectionClick(int position) {
        mimoGatewayAdapter.updatePosition(position);
        value = gatewayListModel.getData().getGateways().get(selectedItem).getCarriers().get(position).getValue();
    }

    /**
     * Checks run in order. A blocked package, or one already subscribed ("1"), shows the
     * not-eligible toast. When no package in the list is subscribed, the payment step opens
     * directly; otherwise a forfeit warning must be confirmed first.
     */
    @Override
    public void OnPackagePreviewClick(int position) {
        if (packageList.get(position).isblocked()) {
            Toast.makeText(this, Utility.getStringFromJson(this, translations.getNot_elegible()), Toast.LENGTH_SHORT).show();
        } else if (packageList.get(position).getIsSubscribed().equalsIgnoreCase("1")) {
            Toast.makeText(this, Utility.getStringFromJson(this, translations.getNot_elegible()), Toast.LENGTH_SHORT).show();

        } else if (!isAlreadySubscribed(packageList)) {
            showPaymentGateways(position);
        } else {

            showCustomeAlert(position);
        }
    }

    /**
     * Stores the chosen package, which checkout, selectionOfGateways and the success dialog all
     * read. Writes the price as price plus currency code, for example "9.99 USD", into both the
     * payment and success labels.
     */
    private void showPaymentGateways(int position) {


        currentPackage = packageList.get(position);
        priceValueTv.setText(currentPackage.getPrice() + " " + currentPackage.getPriceCurrencyCode());
        priceSuccessTv.setText(currentPackage.getPrice() + " " + currentPackage.getPriceCurrencyCode());
        showJourney();
        showSendSms();
    }

    /**
     * Warns that the current subscription will be forfeited. OK continues to the gateway step for
     * the same position, and Cancel does nothing more here.
     */
    private void showCustomeAlert(final int pos) {
        customConfirmDialog = new CustomConfirmDialog(this);
        customConfirmDialog.show();
        customConfirmDialog.setData(Utility.getStringFromJson(mContext, translations.getCancel_text()), Utility.getStringFromJson(mContext, translations.getOk_text()), Utility.getStringFromJson(mContext, translations.getCaution_text()), Utility.getStringFromJson(mContext, translations.getSubscription_forfeit_text()));
        customConfirmDialog.setListeners(new CustomConfirmDialog.OnDialogButtonsClickListeners() {
            @Override
            public void onOkClick() {
                showPaymentGateways(pos);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Loads the gateway list, marks the default gateway and applies it, showing the inline spinner
     * while it works. isFailure's failure path repeats the request.
     */
    private void getPaymentGetways() {

        if (paymentGatewayPg != null) {
            if (paymentGatewayPg.getVisibility() != View.VISIBLE) {
                paymentGatewayPg.setVisibility(View.VISIBLE);
            }
        }

        gatewayListModelCall = RestClient.getInstance(PackageSelectionActivityNew.this).getApiService().getGatewayList(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)));
        gatewayListModelCall.enqueue(new Callback<GatewayListModel>() {
            @Override
            public void onResponse(Call<GatewayListModel> call, final Response<GatewayListModel> response) {
                Utility.isFailure(PackageSelectionActivityNew.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getPaymentGetways();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            gatewayListModel = response.body();
                            // The list is used only when the status equals "SUCCESS" ignoring
                            // case; any other status just hides the spinner.
                            if (gatewayListModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                                if (gatewayListModel != null && gatewayListModel.getData() != null) {

                                    gateways = gatewayListModel.getData().getGateways();

                                    // Resetting to 0 means the first gateway is selected when none
                                    // is marked default.
                                    selectedItem = 0;

                                    for (int i = 0; i < gateways.size(); i++) {

                                        // Each "gudangvoucher" entry starts an asynchronous
                                        // balance check. selectionOfGateways below runs without
                                        // waiting for it and reads gvCheckBalance as it stands at
                                        // that moment.
                                        if (gateways.get(i).getGateway().equalsIgnoreCase("gudangvoucher")) {
                                            gvCheckBalance();
                                        }

                                        // When several gateways are marked default, the last one
                                        // wins: defaults at 1 and 3 leave selectedItem at 3 with
                                        // that gateway's id and name.
                                        if (gateways.get(i).getIsDefault().equalsIgnoreCase("1")) {
                                            selectedItem = i;
                                            paymentGatewayAdapter.setDefaultselection(i);
                                            gatewayID = gateways.get(i).getID();
                                            gatewayName = gateways.get(i).getGateway();

                                            if (gateways.get(i).getGateway().equalsIgnoreCase("tv2u")) {
                                                sendSmsBtnTv.setText(Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getContinuetowatch_text()));
                                            } else {
                                                sendSmsBtnTv.setText(Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getContinue_to_purchase_text()));
                                            }
                                        }
                                    }
                                    // The adapter takes the new list and scrolls to the selection;
                                    // selectionOfGateways then applies the same panels a tap on
                                    // that gateway would.
                                    paymentGatewayAdapter.updateData(gateways);
                                    linearLayoutManager.scrollToPositionWithOffset(selectedItem, 0);
                                    selectionOfGateways(selectedItem);
                                }
                            }
                            if (paymentGatewayPg != null) {
                                if (paymentGatewayPg.getVisibility() == View.VISIBLE) {
                                    paymentGatewayPg.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<GatewayListModel> call, Throwable t) {
                // A transport failure hides the spinner and leaves gateways as it was, so an empty
                // list is fetched again the next time showJourney runs.
                paymentGatewayPg.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Starts a purchase for one package and gateway and routes the reply to the matching next
     * step. mdn is the phone number for carrier billing, or empty.
     */
    private void checkout(String duration, String packageId, final String gatewayID, String mdn) {

        if (progressBar != null) {
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // Nine-mobile purchases use their own endpoint without the carrier value or card fields.
        // Other purchases use checkoutPackage, with the vendor-home flag picking the RestClient
        // variant. Both calls pass duration twice.
        if (isNineMobileParchase) {
            CheckoutModelCall = RestClient.getInstance(PackageSelectionActivityNew.this, true).getApiService().checkout9MobileDataPackage(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), packageId, duration, gatewayID, duration, mdn);

        } else {
            if (Utility.isVendorHome(mContext)) {
                CheckoutModelCall = RestClient.getInstance(PackageSelectionActivityNew.this, true).getApiService().checkoutPackage(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), packageId, duration, gatewayID, duration, value, mdn, cardToken, CardHolderName);
            } else {
                CheckoutModelCall = RestClient.getInstance(PackageSelectionActivityNew.this, false).getApiService().checkoutPackage(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), packageId, duration, gatewayID, duration, value, mdn, cardToken, CardHolderName);
            }
        }
        CheckoutModelCall.enqueue(new Callback<CheckoutModel>() {
            @Override
            public void onResponse(Call<CheckoutModel> call, final Response<CheckoutModel> response) {
                Utility.isFailure(PackageSelectionActivityNew.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // The retry reuses the same arguments. isNineMobileParchase is still set
                        // at this point, so it hits the same endpoint.
                        checkout(duration, packageId, gatewayID, mdn);
                    }

                    @Override
                    public void goDefault() {
                        progressBar.setVisibility(View.GONE);
                        // The nine-mobile flag is copied and then cleared before any branching, so
                        // every later checkout goes to the standard endpoint unless the OTP dialog
                        // sets it again.
                        final boolean nineMobile = isNineMobileParchase;
                        isNineMobileParchase = false;

                        if (response.isSuccessful()) {
                            CheckoutModel model = response.body();

                            // A null body or an exact "FAILURE" status ends the flow silently,
                            // with only the spinner hidden.
                            if (model != null && !model.getStatus().equals("FAILURE")) {
                                if (nineMobile) {

                                    // A nine-mobile reply shows the thanks dialog only for type
                                    // "checkout_successfully"; any other type shows nothing.
                                    if (model.getType().equalsIgnoreCase("checkout_successfully")) {

                                        dialogThanks();
                                    }
                                } else if (gatewayName.equalsIgnoreCase("tv2u") || gatewayName.equalsIgnoreCase("braintree")) {
                                    // For "tv2u" and "braintree" the purchase is finished on the
                                    // server, so the activity refreshes subscriptions straight
                                    // away.
                                    refresh();
                                } else if (gatewayName.equalsIgnoreCase("ssplite")) {
                                    // "ssplite" swaps the phone input for the waiting panel. It
                                    // stores the order id, SMS text and short code, then
                                    // setWaitingDialogValues starts the resend countdown for the
                                    // number used.
                                    enterPhoneToContLl.setVisibility(View.GONE);
                                    phoneFieldLl.setVisibility(View.GONE);
                                    sendSmsLl.setVisibility(View.GONE);
                                    orderId = model.getData().getOrderID();
                                    waitingSmsLl.setVisibility(View.VISIBLE);
                                    smsBody = model.getData().getSms();
                                    smsPhoneNumber = model.getData().getShortCode();
                                    setWaitingDialogValues(model.getData().getPackage_price(), mdn);
                                } else if (gatewayName.equalsIgnoreCase("paypal")) {
                                    if (model != null) {
                                        // The token is stored before the tab opens so
                                        // sendPaypalConfirmation can send it when onActivityResult
                                        // runs with code 101.
                                        paypalToken = model.getData().getPaypalToken();
                                        CreateChromeCustomTab(model.getData().getPaypalUrl());
                                    }
                                } else if (gatewayName.equalsIgnoreCase("payfast")) {
                                    // Both orientations start the same web activity. Each PayFast
                                    // field from the reply becomes an extra under the key shown,
                                    // and the result comes back with code 103.
                                    Intent payFastIntent = null;
                                    if (Utility.isPortrait(PackageSelectionActivityNew.this)) {
                                        payFastIntent = new Intent(PackageSelectionActivityNew.this, PayFastPaymentWebActivity.class);
                                    } else {
                                        payFastIntent = new Intent(PackageSelectionActivityNew.this, PayFastPaymentWebActivity.class);

                                    }

                                    payFastIntent.putExtra("order_id", model.getData().getOrder_id());
                                    payFastIntent.putExtra("merchant_id", model.getData().getPayFastData().getMerchantId());
                                    payFastIntent.putExtra("merchant_key", model.getData().getPayFastData().getMerchantKey());
                                    payFastIntent.putExtra("return_url", model.getData().getPayFastData().getReturnUrl());
                                    payFastIntent.putExtra("cancel_url", model.getData().getPayFastData().getCancelUrl());
                                    payFastIntent.putExtra("notify_url", model.getData().getPayFastData().getNotifyUrl());
                                    payFastIntent.putExtra("name_first", model.getData().getPayFastData().getNameFirst());
                                    payFastIntent.putExtra("name_last", model.getData().getPayFastData().getNameLast());
                                    payFastIntent.putExtra("email_address", model.getData().getPayFastData().getEmailAddress());
                                    payFastIntent.putExtra("m_payment_id", model.getData().getPayFastData().getMPaymentId());
                                    payFastIntent.putExtra("amount", model.getData().getPayFastData().getAmount());
                                    payFastIntent.putExtra("item_name", model.getData().getPayFastData().getItemName());
                                    payFastIntent.putExtra("item_description", model.getData().getPayFastData().getItemDescription());
                                    payFastIntent.putExtra("custom_int1", model.getData().getPayFastData().getCustomInt1());
                                    payFastIntent.putExtra("signature", model.getData().getPayFastData().getSignature());
                                    payFastIntent.putExtra("payfast_url", model.getData().getPayFastData().getPayfastUrl());
                                    payFastIntent.putExtra("subscription_type", model.getData().getPayFastData().getSubscription_type());

                                    startActivityForResult(payFastIntent, 103);

                                } else if (gatewayName.equalsIgnoreCase("paygate")) {
                                    Intent payGateIntent = null;
                                    if (Utility.isPortrait(PackageSelectionActivityNew.this)) {
                                        payGateIntent = new Intent(PackageSelectionActivityNew.this, PayGatePaymentWebActivity.class);
                                    } else {
                                        payGateIntent = new Intent(PackageSelectionActivityNew.this, PayGatePaymentWebActivity.class);

                                    }
                                    // Copies the PayGate fields into extras using the key names as
                                    // they stand; a RESULT_OK under code 106 opens the success
                                    // dialog.
                                    payGateIntent.putExtra("payRequestID", model.getData().getPayRequestID());
                                    payGateIntent.putExtra("checksum", model.getData().getChecksum());
                                    payGateIntent.putExtra("rsedirectUrl", model.getData().getRedirectUrl());
                                    payGateIntent.putExtra("reference", model.getData().getReference());
                                    payGateIntent.putExtra("paygateID", model.getData().getPaygateID());
                                    payGateIntent.putExtra("return_url", model.getData().getReturnUrl());

                                    startActivityForResult(payGateIntent, 106);

                                } else if (gatewayName.equalsIgnoreCase("2checkout")) {

                                    String publicKey = "";
                                    String merchantId = "";

                                    // Merchant id and public key come from the first gateway named
                                    // "2checkout" in the list, and stay empty strings when there
                                    // is none. The result returns under code 105.
                                    if (gateways != null && gateways.size() > 0) {

                                        for (int index = 0; index < gateways.size(); index++) {

                                            if (gateways.get(index).getGateway().equalsIgnoreCase("2checkout")) {
                                                merchantId = gateways.get(index).getMerchantID();
                                                publicKey = gateways.get(index).getPublicKey();
                                                break;
                                            }
                                        }
                                    }

                                    Intent payGateIntent = null;
                                    payGateIntent = new Intent(PackageSelectionActivityNew.this, TwoCheckOutPaymentWebActivity.class);

                                    payGateIntent.putExtra("order_id", model.getData().getOrder_id());
                                    payGateIntent.putExtra("merchant_id", merchantId);
                                    payGateIntent.putExtra("publicKey", publicKey);
                                    payGateIntent.putExtra("vendorID", vendorID);
                                    payGateIntent.putExtra(Utility.gatewayID, gatewayID);

                                    startActivityForResult(payGateIntent, 105);


                                } else if (gatewayName.equalsIgnoreCase("gudangvoucher")) {


                                    // The reply's type picks the outcome.
                                    // "checkout_successfully_login" shows success and refreshes,
                                    // "checkout_failed" reports too little balance, and any other
                                    // type opens the voucher web page.
                                    if (model.getData().getType().equalsIgnoreCase("checkout_successfully_login")) {
                                        Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getPaymentsuccess_text()), Toast.LENGTH_SHORT).show();

                                        refresh();
                                    } else if (model.getData().getType().equalsIgnoreCase("checkout_failed")) {
                                        Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getInsufficient_balance_text()), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Intent i = null;
                                        if (Utility.isPortrait(PackageSelectionActivityNew.this)) {
                                            i = new Intent(PackageSelectionActivityNew.this, IndosatPaymentWebMobActivity.class);
                                        } else {
                                            i = new Intent(PackageSelectionActivityNew.this, IndosatPaymentWebTabActivity.class);
                                        }

                                        // The signature, merchant id, custom value and login url
                                        // travel under the shared extra keys shown, and a
                                        // RESULT_OK under code 102 triggers refresh.
                                        i.putExtra("com.ivanx.come.from.where.extra", model.getData().getSignature());
                                        i.putExtra("com.ivanx.show.genre", model.getData().getMerchant_id());
                                        i.putExtra("com.ivanx.last.play.extra", model.getData().getCustom());
                                        i.putExtra("com.ivanx.banner.extra", model.getData().getGv_url_login());
                                        i.putExtra("order_id", model.getData().getOrder_id());
                                        startActivityForResult(i, 102);
                                    }
                                } else {
                                    // Any other gateway name, mimopay included, continues only
                                    // when the reply carries a mimopay url. The order id and
                                    // isFromMimi are stored first so the return under code 101 can
                                    // confirm the payment.
                                    if (model != null && model.getData() != null && model.getData().getMimopay_url() != null) {
                                        isFromMimi = true;
                                        orderId = model.getData().getOrderID();
                                        CreateChromeCustomTab(model.getData().getMimopay_url());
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
                // A transport failure also clears the nine-mobile flag, so the next attempt starts
                // on the standard endpoint.
                isNineMobileParchase = false;
                Log.e(TAG, "ERROR", t);
            }
        });
    }

    /**
     * Replaces the shown price with the server's price string. The SMS instructions and the
     * countdown are set only when a number was supplied.
     */
    private void setWaitingDialogValues(String price, String mdn) {
        priceValueTv.setText(price);
        if (mdn != null && mdn.length() > 0) {
            try {
                startCounter();
                String text = Utility.getStringFromJson(this, translations.getSmsinstruction1_text()) + " " +
                        mdn + ". " + Utility.getStringFromJson(this, translations.getSmsinstruction2_text());
                SpannableStringBuilder str = new SpannableStringBuilder(text);
                // The bold span starts at the length of the first instruction and covers
                // mdn.length() + 2 characters: the space, the number and the period. With a
                // 20-character instruction and number "0812345", it spans characters 20 to 29.
                str.setSpan(new StyleSpan(Typeface.BOLD), Utility.getStringFromJson(this, translations.getSmsinstruction1_text()).length(), Utility.getStringFromJson(this, translations.getSmsinstruction1_text()).length() + mdn.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                verificationTv.setText(str);
                cautionTv.setText(Utility.getStringFromJson(mContext, translations.getHaventreceivedsms_text()));
                status_check_tv.setText(Utility.getStringFromJson(mContext, translations.getPaymentstatus_text()));
            } catch (Exception e) {

            }

        }
    }

    /**
     * Locks the resend button for 30 seconds and shows the remaining seconds on it, re-enabling it
     * in the primary colour when time runs out.
     */
    private void startCounter() {

        if (resendCountDownTimer == null) {
            resendCountDownTimer = new CountDownTimer(30000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                    // Integer division rounds down, so 29,400 ms left shows "29s".
                    long seconds = millisUntilFinished / 1000;

                    reSendNowBtnTv.setText(Utility.getStringFromJson(mContext, translations.getResendin_text()) + " " + seconds + "s");
                    reSendNowBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.dove_gray));
                    reSendNowBtnTv.setEnabled(false);

                }

                @Override
                public void onFinish() {

                    reSendNowBtnTv.setText(Utility.getStringFromJson(mContext, translations.getResendsms_text()));
                    reSendNowBtnTv.setEnabled(true);
                    reSendNowBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

                }
            };
        }
        resendCountDownTimer.start();
    }

    /**
     * Opens the device SMS app addressed to the given number with the message pre-filled through
     * the "sms_body" extra.
     */
    void sendSMS(String phoneNumber, String message) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("sms:" + phoneNumber));
        sendIntent.putExtra("sms_body", message);
        startActivity(sendIntent);
    }

    /**
     * Fallback handed to CustomTabActivityHelper; its openUri body does nothing.
     */
    private class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
        @Override
        public void openUri(Activity activity, Uri uri) {

        }
    }

    /**
     * Opens the URL in a custom tab with a dark toolbar, a hiding URL bar and a share item, with
     * instant apps turned off.
     */
    public void CreateChromeCustomTab(String url) {

        // Open the URL in a Chrome Custom Tab
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(R.color.black_silver));
        builder.enableUrlBarHiding();
        builder.addDefaultShareMenuItem();
        builder.setInstantAppsEnabled(false);

        CustomTabsIntent customTabsIntent = builder.build();
        CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(url),
                new WebviewFallback());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 101 is handled whatever the result code: isFromMimi decides between the mimopay
        // status check and the PayPal confirmation.
        if (requestCode == 101) {
            if (isFromMimi) {
                sendPaymentConfirmation();
            } else {
                sendPaypalConfirmation();
            }
        } else {

            // Other codes act only on RESULT_OK. 102 and 103 refresh (103 with a toast), 106 opens
            // the success dialog, and 104 stores the card result and checks out again. Any other
            // code changes nothing.
            if (resultCode == RESULT_OK) {
                if (requestCode == 102) {
                    refresh();
                } else if (requestCode == 103) {
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getPaymentsuccess_text()), Toast.LENGTH_LONG).show();
                    refresh();
                } else if (requestCode == 106) {
                    dialog(DIALOG_TYPE.SUCCESS);
                } else if (requestCode == 104) {
                    // The card token arrives under the "card_nounce" key as written. It must be
                    // stored before checkout, which sends cardToken and CardHolderName with the
                    // request.
                    cardToken = data.getStringExtra("card_nounce");
                    CardHolderName = data.getStringExtra("CardHolderName");

                    checkout(currentPackage.getDurationType(), currentPackage.getPackageID(), gatewayID, "");
                }
            }
        }
    }

    /**
     * Every success path that calls this ends in activeSubscriptionApi, which closes the activity
     * once subscriptions are saved.
     */
    private void refresh() {
        Log.e("refresh", "refresh Call ");
        activeSubscriptionApi();
    }

    /**
     * Confirms a mimopay payment by orderId. The loading dialog shows first and is dismissed on
     * every reply path and on transport failure; only a "Complete" status refreshes subscriptions.
     */
    private void sendPaymentConfirmation() {


        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }


        mimopayPaymentStatusCall = RestClient.getInstance(PackageSelectionActivityNew.this).getApiService().mimopayPaymentStatus(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), orderId);
        mimopayPaymentStatusCall.enqueue(new Callback<MimopayPaymentStatusModel>() {
            @Override
            public void onResponse(Call<MimopayPaymentStatusModel> call, final Response<MimopayPaymentStatusModel> response) {
                Utility.isFailure(PackageSelectionActivityNew.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendPaymentConfirmation();
                    }

                    @Override
                    public void goDefault() {
                        progressBar.setVisibility(View.GONE);

                        if (response.isSuccessful()) {
                            MimopayPaymentStatusModel model = response.body();
                            if (model.getStatus().equals("FAILURE")) {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            } else {

                                if (model.getData().getPaymentStatus().equalsIgnoreCase("Complete")) {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    refresh();
                                } else {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            }
                        } else {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<MimopayPaymentStatusModel> call, Throwable t) {
                Log.e(TAG, "ERROR", t);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * Confirms a PayPal payment using the stored token. A refresh follows only when the status is
     * "SUCCESS" ignoring case and the data's status flag is true.
     */
    public void sendPaypalConfirmation() {

        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

        paypalConfirmationModelCall = RestClient.getInstance(PackageSelectionActivityNew.this).getApiService().paypalSuccess(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), paypalToken);
        paypalConfirmationModelCall.enqueue(new Callback<PaypalConfirmationModel>() {
            @Override
            public void onResponse(Call<PaypalConfirmationModel> call, final Response<PaypalConfirmationModel> response) {
                Utility.isFailure(PackageSelectionActivityNew.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendPaypalConfirmation();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {

                            // On a 2xx reply the loading dialog closes before the body is read, so
                            // it is gone whatever the body says.
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }

                            PaypalConfirmationModel model = response.body();

                            if (model.getStatus().equalsIgnoreCase("SUCCESS")) {

                                if (model.getData().getStatus()) {

                                    // The string passed with the getter is the key name this
                                    // translation call receives alongside the translation.
                                    mPaypalSubHeading = Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getPaypal_payment_success_text(), "Paypal_payment_success_text");
                                    refresh();
                                }
                            }
                        } else {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<PaypalConfirmationModel> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Otto calls this producer when a subscriber for HomeDataRefreshEvent registers while this
     * activity is registered. activeSubscriptionApi also calls it directly to build the event it
     * posts.
     */
    @Produce
    public HomeDataRefreshEvent sendHomeDataRefreshEvent() {
        // Returns 1 only when the flag is set, clearing it first so the next call returns 0.
        if (shouldSendEventManually) {
            shouldSendEventManually = false;
            return new HomeDataRefreshEvent(1);
        } else {
            return new HomeDataRefreshEvent(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Otto throws when unregistering an object that is not registered, for example on a second
        // pause; the catch absorbs that.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onGateWaySectionClick(int position) {
        selectionOfGateways(position);
    }

    /**
     * Applies a gateway choice. It stores the index, id and name, hides every optional panel, then
     * shows only the panels the chosen gateway needs and sets the auto-renew text.
     */
    private void selectionOfGateways(int position) {
        selectedItem = position;
        gatewayID = gateways.get(selectedItem).getID();
        gatewayName = gateways.get(selectedItem).getGateway();
        enterPhoneToContLl.setVisibility(View.GONE);
        phoneFieldLl.setVisibility(View.GONE);
        oredo_heading.setVisibility(View.GONE);
        heading_insufficient_gv.setVisibility(View.GONE);
        subheading_insufficient_gv.setVisibility(View.GONE);
        current_amount_gv.setVisibility(View.GONE);
        imgDisconnect.setVisibility(View.GONE);
        txtDisconnect.setVisibility(View.GONE);
        bca.setVisibility(View.GONE);
        bni.setVisibility(View.GONE);
        paramata.setVisibility(View.GONE);
        registration_gv_ll.setVisibility(View.GONE);
        // Only the "tv2u", "ssplite" and "mimopay" branches make the purchase button visible; the
        // other branches leave its visibility as it was.
        if (gateways.get(selectedItem).getGateway().equalsIgnoreCase("tv2u")) {
            sendSmsBtnTv.setText(Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getContinuetowatch_text()));
            sendSmsBtn.setVisibility(View.VISIBLE);
            showautotext(selectedItem);
        } else if (gateways.get(selectedItem).getGateway().equalsIgnoreCase("ssplite")) {
            sendSmsBtnTv.setText(Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getContinue_to_purchase_text()));
            enterPhoneToContLl.setVisibility(View.VISIBLE);
            oredo_heading.setVisibility(View.VISIBLE);
            phoneFieldLl.setVisibility(View.VISIBLE);
            sendSmsBtn.setVisibility(View.VISIBLE);
            showautotext(selectedItem);
        } else if (gateways.get(selectedItem).getGateway().equalsIgnoreCase("mimopay")) {
            sendSmsBtnTv.setText(Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getContinue_to_purchase_text()));
            sendSmsBtn.setVisibility(View.VISIBLE);
            showautotext(selectedItem);
        } else if (gateways.get(selectedItem).getGateway().equalsIgnoreCase("gudangvoucher")) {
            showautotext(selectedItem);
            if (gvCheckBalance) {

                // Both values stay 0 if parsing fails or currentPackage is still null. The
                // exception stops at the first failing assignment.
                double price = 0;
                double balance = 0;
                try {
                    price = Double.parseDouble(currentPackage.getPrice());
                    balance = Double.parseDouble(gvCheckBalanceModel.getData().getBalance());
                } catch (Exception e) {
                }
                imgDisconnect.setVisibility(View.VISIBLE);
                txtDisconnect.setVisibility(View.VISIBLE);
                current_amount_gv.setVisibility(View.VISIBLE);
                bca.setVisibility(View.VISIBLE);
                bni.setVisibility(View.VISIBLE);
                paramata.setVisibility(View.VISIBLE);
                heading_insufficient_gv.setText(Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getInsufficient_balance_text()));
                // The shortfall is price minus balance written as a double. A price of "50000" and
                // a balance of "20000" put "30000.0" in place of {{PRICE}}.
                subheading_insufficient_gv.setText(Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getAdd_balance_msg_text()).replace("{{PRICE}}", String.valueOf(price - balance)));
                current_amount_gv.setText(Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getCurrent_balance_text()) + " : " + String.valueOf(balance));
                bca.setText("BCA : " + gvCheckBalanceModel.getData().getBCA());
                bni.setText("BNI : " + gvCheckBalanceModel.getData().getBNI());
                paramata.setText("Permata : " + gvCheckBalanceModel.getData().getPermata());

            } else {
                // Without a successful balance check, only the voucher registration row is shown.
                registration_gv_ll.setVisibility(View.VISIBLE);
            }
        } else {
            showautotext(selectedItem);
        }
    }

    /**
     * Reloads the user's active subscriptions after a purchase. Without a connection it only shows
     * a toast, and a transport failure does nothing.
     */
    public void activeSubscriptionApi() {
        if (!new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found())), Toast.LENGTH_LONG).show();
            return;
        }

        RestClient.getInstance(mContext, true).getApiService().activeSubscription(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext))).enqueue(new Callback<ActiveSubscriptionModel>() {
            @Override
            public void onResponse(Call<ActiveSubscriptionModel> call, final Response<ActiveSubscriptionModel> response) {
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        activeSubscriptionApi();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            ActiveSubscriptionModel data = response.body();

                            if (data.getStatus().equals("FAILURE")) {


                                // Of the "FAILURE" replies, only type "user_not_login" acts: it
                                // shows a toast and logs the device out to the splash screen.
                                // Other failure types leave the screen open.
                                if (data.getType().equalsIgnoreCase("user_not_login")) {
                                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getUser_not_login()), Toast.LENGTH_SHORT).show();

                                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                }

                            } else {
                                // Raises the shared update flags and saves the subscriptions in
                                // the form SubscriptionMaster converts them to.
                                Utility.needToCheckUpdate = true;
                                Utility.needToUpdateVendorHome = true;
                                Utility.needToUpdateCategory = true;

                                if (sharedPreferences != null) {
                                    SubscriptionMaster subscriptionMaster = new SubscriptionMaster(mContext);
                                    subscriptionMaster.saveSubscription(subscriptionMaster.getSubscriptionsfromActiveModel(data.getData().getActiveSubscription()));
                                }
                                // Setting the flag just before the post makes the producer return
                                // 1 for this event; it is reset afterwards, then the activity
                                // closes.
                                shouldSendEventManually = true;
                                BusProvider.getInstance().post(sendHomeDataRefreshEvent());
                                shouldSendEventManually = false;
                                finish();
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

    /**
     * Returns true at the first package whose subscribed flag is "1"; a null list or a list with
     * none returns false.
     */
    private boolean isAlreadySubscribed(List<Package> packages) {
        boolean isAlreadysubscribed = false;
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).getIsSubscribed().equalsIgnoreCase("1")) {
                    return true;
                }
            }
        }

        return isAlreadysubscribed;
    }

    /**
     * Unlinks the voucher account. On a reply whose status is not "FAILURE", it clears
     * gvCheckBalance and hides the balance panel and the registration row.
     */
    private void disconnectGV() {

        if (!new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found())), Toast.LENGTH_LONG).show();
            return;
        }
        if (progressBar != null) {
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        RestClient.getInstance(mContext, true).getApiService().disconnectGV(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext))).enqueue(new Callback<DisconnectModel>() {
            @Override
            public void onResponse(Call<DisconnectModel> call, final Response<DisconnectModel> response) {
                // The spinner is hidden before isFailure runs; a retry through onFailure shows it
                // again.
                progressBar.setVisibility(View.GONE);
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        disconnectGV();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            DisconnectModel data = response.body();

                            if (!data.getStatus().equals("FAILURE")) {
                                gvCheckBalance = false;
                                current_amount_gv.setVisibility(View.GONE);
                                imgDisconnect.setVisibility(View.GONE);
                                txtDisconnect.setVisibility(View.GONE);
                                bca.setVisibility(View.GONE);
                                bni.setVisibility(View.GONE);
                                paramata.setVisibility(View.GONE);
                                registration_gv_ll.setVisibility(View.GONE);
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(Call<DisconnectModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Tells the user that payments are restricted. Every exit finishes the activity: the cross,
     * Cancel, and Contact, which first opens the feedback screen carrying purchaseItemName.
     */
    public void dialogPaymentRestrict() {

        final Dialog dialog = new Dialog(mContext);
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_payment_restrict, null);

        dialog.setContentView(view);

        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.8f);
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));

        ImageView crossIV = view.findViewById(R.id.cross_icon);
        crossIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Button cancelButton = view.findViewById(R.id.cancel_button);
        Button contactButton = view.findViewById(R.id.contact_button);
        TextView headingTV = view.findViewById(R.id.tvod_heading_tv);
        TextView subheadingTV = view.findViewById(R.id.tvod_sub_heading_tv);
        headingTV.setText(Utility.getStringFromJson(mContext, translations.getError_text()));
        subheadingTV.setText(Utility.getStringFromJson(mContext, translations.getSubscription_content_unavailable()));

        contactButton.setText(Utility.getStringFromJson(mContext, translations.getContact_text()));
        cancelButton.setText(Utility.getStringFromJson(mContext, translations.getCancel_text()));


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);

                Intent intent = null;
                if (Utility.isPortrait(mContext)) {
                    intent = new Intent(mContext, FeedBackMobActivity.class);
                } else {
                    intent = new Intent(mContext, FeedBackTabActivity.class);
                }
                intent.putExtra("purchase_item_name", purchaseItemName);
                // FLAG_ACTIVITY_NEW_TASK is set on the feedback intent, and a failed start is
                // caught so the finish below still runs.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Builds one result dialog in three modes. CONFIRM checks the connection through cd and shows
     * the loading dialog. SUCCESS shows the paid price and refreshes on Continue. ERROR only
     * closes.
     */
    public void dialog(final DIALOG_TYPE type) {
        final Dialog dialog = new Dialog(PackageSelectionActivityNew.this);
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.tvod_dialog_extended, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        ImageView image = view.findViewById(R.id.dialog_icon);
        Button cancelButton = view.findViewById(R.id.cancel_button);
        Button contactButton = view.findViewById(R.id.contact_button);
        TextView headingTV = view.findViewById(R.id.tvod_heading_tv);
        TextView subheadingTV = view.findViewById(R.id.tvod_sub_heading_tv);
        TextView thirdsubheadingTV_red = view.findViewById(R.id.tvod_third_sub_heading_red_tv);
        TextView thirdsubheadingTV = view.findViewById(R.id.tvod_third_sub_heading_tv);
        View line = view.findViewById(R.id.line);

        cancelButton.setText(Utility.getStringFromJson(this, translations.getCancel_text(), "Cancel_text"));
        contactButton.setText(Utility.getStringFromJson(this, translations.getContinue_text(), "Continue_text"));

        if (type == DIALOG_TYPE.CONFIRM) {
            headingTV.setText(Utility.getStringFromJson(this, translations.getOrder_confirmation_text(), "Order_confirmation_text"));
            subheadingTV.setText(Utility.getStringFromJson(this, translations.getSmartfren_billing_text(), "Smartfren_billing_text") + " " + Utility.getStringFromJson(this, translations.getSmartfren_billing2_text(), "Smartfren_billing2_text"));
            thirdsubheadingTV.setText(Utility.getStringFromJson(this, translations.getSmartfren_continue_text(), "Smartfren_continue_text"));
            thirdsubheadingTV_red.setVisibility(View.GONE);
            image.setImageResource(R.drawable.icon_confirm);

            contactButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }
                    dialog.dismiss();
                    loadingDialog.show();
                }
            });
        } else if (type == DIALOG_TYPE.SUCCESS) {
            headingTV.setText(Utility.getStringFromJson(this, translations.getThank_you_text(), "Thank_you_text"));
            // The success text reads currentPackage's price and currency code, so a package must
            // have been chosen before this mode is shown.
            subheadingTV.setText(Utility.getStringFromJson(this, translations.getPayment_success_text(), "payment_success_text") + " " + currentPackage.getPrice() + " " + currentPackage.getPriceCurrencyCode() + " " + Utility.getStringFromJson(this, translations.getPayment2_success_text(), "payment2_success_text"));
            headingTV.setTextColor(ContextCompat.getColor(this, R.color.light_green));
            image.setImageResource(R.drawable.icon_success);
            thirdsubheadingTV_red.setVisibility(View.INVISIBLE);
            thirdsubheadingTV.setText(Utility.getStringFromJson(this, translations.getPaymentconfirmation_email_text(), "Confirmation_sms_text"));
            cancelButton.setVisibility(View.GONE);

            contactButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    dialog.dismiss();
                    refresh();
                }
            });
            line.setVisibility(View.GONE);
        } else if (type == DIALOG_TYPE.ERROR) {
            headingTV.setText(Utility.getStringFromJson(this, translations.getSmartfren_payment_failure_heading_text(), "Smartfren_payment_failure_heading_text"));
            subheadingTV.setText(Utility.getStringFromJson(this, translations.getSmartfren_payment_failure_text(), "Smartfren_payment_failure_text"));
            cancelButton.setVisibility(View.GONE);
            headingTV.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            image.setImageResource(R.drawable.icon_failure);
            thirdsubheadingTV.setVisibility(View.GONE);
            thirdsubheadingTV_red.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            line.setVisibility(View.GONE);

            contactButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // Cancel always closes the dialog; the SUCCESS and ERROR modes hide that button.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Selects the texts, icon and Continue behaviour that dialog applies.
     */
    enum DIALOG_TYPE {CONFIRM, SUCCESS, ERROR}

    /**
     * Shows the no-internet dialog with a null callback.
     */
    public void showNoInternetDialog() {

        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(this);
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }


    /**
     * Changes the auto-renew text only when the first package's autoRenew is "1". The gateway's
     * own flag then picks the available or not-available text; otherwise the label keeps its
     * previous text.
     */
    public void showautotext(int position) {
        if (packageList != null) {
            if (packageList.get(0).getAutoRenew() != null) {
                if (packageList.get(0).getAutoRenew().equalsIgnoreCase("1")) {
                    if (gateways.get(position).getAutoRenew().equalsIgnoreCase("1")) {
                        auto_renew_tv.setText(Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getAutorenew_gatewayavailable_text()));
                    } else {
                        auto_renew_tv.setText(Utility.getStringFromJson(PackageSelectionActivityNew.this, translations.getAutorenew_gatewaynotavailable_text()));
                    }
                }
            }
        }
    }

    /**
     * nine mobile dialogues
     */

    private void setDialog9MobileUserNumber() {

        // First nine-mobile step: takes a phone number and requests an OTP for it. The dialog
        // closes before validation, so an invalid number closes it and shows a toast.
        final Dialog dialog = new Dialog(PackageSelectionActivityNew.this);
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_nine_mobile_number, null);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        ImageView imgCross;
        Button btContinue;
        EditText etMobileNumber;
        imgCross = view.findViewById(R.id.imgCross);
        btContinue = view.findViewById(R.id.btContinue);
        etMobileNumber = view.findViewById(R.id.etMobileNumber);
        // The invalid-number text here comes from the language object returned by
        // Utility.getMultiLanguageObject, not from translations.
        Data data = Utility.getMultiLanguageObject(mContext);
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        btContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utility.doubleClickHandler(v);
                dialog.dismiss();

                String nubmer = checkIsPhoneNumber(etMobileNumber.getText().toString());
                if (nubmer == null || nubmer.length() == 0) {
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, data.getLanguagesScreenTranslationsJson().getEnter_valid_phone_number()), Toast.LENGTH_LONG).show();
                    etMobileNumber.requestFocus();
                    return;
                } else {
                    // Stores the number as typed, not the value checkIsPhoneNumber returned; the
                    // OTP request sends this typed text.
                    mdnMobileNumber = etMobileNumber.getText().toString();
                    sendOTP(mdnMobileNumber);
                }
            }
        });

        dialog.show();
    }

    /**
     * Second nine-mobile step: collects the PIN and starts the nine-mobile checkout. Tapping
     * outside does not close it.
     */
    private void setDialog9MobileOTPConfirmation() {

        final Dialog dialog = new Dialog(PackageSelectionActivityNew.this);
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_nine_mobile_otp_confirmation, null);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        ImageView imgCross;
        ImageView imgResendOtp;
        Button btnConfirm;
        EditText etOtpNumber;

        imgCross = view.findViewById(R.id.imgCross);
        imgResendOtp = view.findViewById(R.id.imgResendOtp);
        btnConfirm = view.findViewById(R.id.btnConfirm);
        etOtpNumber = view.findViewById(R.id.etOtpNumber);

        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                dialog.dismiss();
                // The flag is set only after the PIN check passes, and the checkout response
                // clears it whatever its status.
                otpPin = etOtpNumber.getText().toString().trim();
                // A trimmed PIN shorter than 6 characters shows the invalid-PIN toast; for example
                // "12345" is rejected.
                if (otpPin.length() < 6) {
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getInvalid_pin_text()), Toast.LENGTH_SHORT).show();

                } else {
                    // Drops the number's first character before checkout, so "08031234567" is sent
                    // as "8031234567".
                    mdnMobileNumber = mdnMobileNumber.substring(1);
                    Log.e("mdnMobileNumber", "mdnMobileNumber = " + mdnMobileNumber);
                    isNineMobileParchase = true;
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
     * Shown after a nine-mobile purchase. The cross only finishes this activity. Enjoy opens the
     * vendor or market home in its phone or tablet form, clearing the task, then finishes.
     */
    public void dialogThanks() {

        final Dialog dialog = new Dialog(mContext);
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_nine_mobile_thank_you, null);

        dialog.setContentView(view);

        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.8f);
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));

        ImageView crossIV = view.findViewById(R.id.imgCross);
        crossIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Button btn_Enjoy = view.findViewById(R.id.bt_Enjoy);


        btn_Enjoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

                // NEW_TASK with CLEAR_TASK makes the chosen home screen the only activity in a
                // fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        });

        dialog.show();
    }

    /**
     * Requests a nine-mobile OTP for the number under a loading dialog. A "FAILURE" reply shows
     * the server message; any other status opens the PIN dialog. isFailure's failure path resends
     * with the same number.
     */
    private void sendOTP(String mdn) {
        loadingDialog.show();

        otpSendModelCall = RestClient.getInstance(mContext).getApiService().send9MobileOTP(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)), mdn);
        otpSendModelCall.enqueue(new Callback<OtpSend>() {
            @Override
            public void onResponse(Call<OtpSend> call, final Response<OtpSend> response) {
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendOTP(mdn);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            OtpSend data = response.body();
                            if (data.getStatus().equals("FAILURE")) {

                                Toast.makeText(mContext, data.getMessage(), Toast.LENGTH_LONG).show();
                                loadingDialog.dismiss();
                            } else {
                                loadingDialog.dismiss();
                                setDialog9MobileOTPConfirmation();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<OtpSend> call, Throwable t) {
                // A transport failure only closes the loading dialog; the user must start again
                // from the purchase button.
                loadingDialog.dismiss();
            }
        });

    }


}
