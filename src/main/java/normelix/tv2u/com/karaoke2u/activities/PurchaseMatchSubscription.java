/*
 * Runs the checkout screen for buying either one match or video item, or a subscription package.
 * It reads the item and the purchase type from the launching intent and fills the order summary.
 * It then loads payment gateways and, for subscriptions, packages through Retrofit calls that
 * share one loading dialog. On "continue", it starts a checkout call whose answer leads either to
 * a PayPal custom tab or to a saved-card or Flutterwave screen. A result with request code 109
 * refreshes the active subscription, stores it, posts a tab-refresh event on the Otto bus and
 * shows a success dialog. Fields such as selectedItem, gateWayId, gatewayName, model, packageModel
 * and paypalToken carry state between these asynchronous steps.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.PaymentGatewayAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.SaveCardslistingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SaveCardslistingTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SubscrptionPackageWebMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SubscrptionPackageWebTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.chrome_custom_tab.CustomTabActivityHelper;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.HorizontalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveSubscriptionModel;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.AvailablePakages;
import normelix.tv2u.com.karaoke2u.models.checkout.CheckoutModel;
import normelix.tv2u.com.karaoke2u.models.gateway_list.GatewayListModel;
import normelix.tv2u.com.karaoke2u.models.gateway_list.Gateways;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.paypal_confirmation.PaypalConfirmationModel;
import normelix.tv2u.com.karaoke2u.models.paystackcards.Customer;
import normelix.tv2u.com.karaoke2u.models.paystackcards.PayStackCards;
import normelix.tv2u.com.karaoke2u.models.tvod_purchase.CheckoutTvodModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.HomeDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Listens to its own button clicks and to gateway taps from the adapter; both routes end in
 * selectedItem, which decides the gateway used at checkout.
 */
public class PurchaseMatchSubscription extends AppCompatActivity implements View.OnClickListener, PaymentGatewayAdapter.OnGatewaySectionClickListener{
    Button btnContinuePayment;
    /**
     * Body of the last gateway-list response, kept only while it is being filtered into gateways.
     */
    private GatewayListModel gatewayListModel;
    PaymentGatewayAdapter paymentGatewayAdapter;
    private RecyclerView paymentGwRv;
    /**
     * One list instance, shared with the adapter and appended to when the gateway response
     * arrives; selectedItem indexes into it.
     */
    private List<Gateways> gateways;
    SharedPreferences preferences;
    Items item;
    Translations translations;
    /**
     * Last match checkout response; checkflutterwavecards reads its order data when called with
     * isFromVod true.
     */
    CheckoutTvodModel model;
    TextView  txtUnlimitedAccess,txtAllForOne,txtRentPrice,txtTotalPrice,txtPrice,txtRent,txtType, txtMonth,tv_match_heading,tv_date,tv_team_first_name, tv_team_second_name,tv_stadium_name ,time;
    TextView  txtOrderSummary,txtPaymentMethod,txtTotal,txtOrderTypeValue;
    ImageView iv_flag_team_first,iv_flag_team_second,back_btn;
    TextView purchaseHeading;

    /**
     * purchaseType "match" (any case) selects the single-item checkout, and any other value the
     * package checkout; matchId starts as the item id and may be replaced in setPurchasingValues.
     */
    String purchaseType, nextScreen,matchId,gateWayId,gatewayName,vodType;
    LinearLayoutManager linearLayoutManager;

    /**
     * Only packages that pass the filter in getPackagesList; the first entry drives the displayed
     * price and the auto-renew text.
     */
    private  List<normelix.tv2u.com.karaoke2u.models.available_packages.Package> packageList;
    /**
     * Package that the subscription checkout buys; it stays null until the package list has
     * loaded, so "continue" does nothing before then.
     */
    normelix.tv2u.com.karaoke2u.models.available_packages.Package itemPackage ;
    /**
     * Last package checkout response, read by checkflutterwavecards when called with isFromVod
     * false.
     */
    private CheckoutModel packageModel;
    /**
     * Success dialog, built once in setViews and shown after the active subscription has been
     * refreshed.
     */
    Dialog dialog;
    Button btnContinueWatch;
    LinearLayout layoutSubscription;
    /**
     * Index of the chosen gateway, 0 by default and changed by adapter taps.
     */
    int selectedItem;
    private Call<GatewayListModel> gatewayListModelCall;
    private Call<AvailablePakages> availablePakagesCall;
    private Call<CheckoutModel> CheckoutModelCall;
    private Call<CheckoutTvodModel> CheckoutTvodModelCall;
    private Call<PayStackCards> payStackCardsCallback;
    CustomLoadingDialog loadingDialog;
    private Call<PaypalConfirmationModel> paypalConfirmationModelCall;
    TextView txtSubscription_renew,toolbar_title_text;
    /**
     * Validity in whole hours, derived from the item's validity seconds in getPurchaseTypeText.
     */
    private int hours;
    /**
     * Saved cards from the last card lookup, passed on as a Serializable extra.
     */
    private List<Customer> cardslist;


    /**
     * The order matters: setViews must bind the views before setValues writes to them, and
     * setImplementations starts network calls that need the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.purchase_subscription_layout);
        // Registering an object that has @Produce methods lets Otto call those producers for
        // matching subscribers at once; shouldSendEventManually is false at this point, so they
        // return state 0.
        BusProvider.getInstance().register(this);
        translations = Utility.getAllTranslations(this);
        setViews();
        setValues();
        setActions();
        setImplementations();
    }

    /**
     * Binds every view and also builds the success dialog, whose OK button is routed to onClick.
     */
    public void setViews() {
         tv_match_heading = findViewById(R.id.tv_match_heading);
         tv_date = findViewById(R.id.tv_date);
         tv_team_first_name = findViewById(R.id.tv_team_first_name);
         time = findViewById(R.id.time);
         tv_team_second_name = findViewById(R.id.tv_team_second_name);
         tv_stadium_name = findViewById(R.id.tv_stadium_name);
         toolbar_title_text=findViewById(R.id.toolbar_title_text);
         txtRentPrice=findViewById(R.id.txtRentPrice);
         txtTotalPrice=findViewById(R.id.txtTotalPrice);
         txtUnlimitedAccess=findViewById(R.id.txtUnlimitedAccess);
         txtAllForOne=findViewById(R.id.txtAllForOne);
         txtPrice=findViewById(R.id.txtPrice);
         txtRent=findViewById(R.id.txtRent);
         txtMonth=findViewById(R.id.txtMonth);
         txtType=findViewById(R.id.txtType);
         txtTotal=findViewById(R.id.txtTotal);

         purchaseHeading= findViewById(R.id.purchaseHeading);
         txtOrderTypeValue=findViewById(R.id.txtOrderTypeValue);
         txtSubscription_renew=findViewById(R.id.txtSubscription_renew);
         txtPaymentMethod=findViewById(R.id.txtPaymentMethod);
         txtOrderSummary=findViewById(R.id.txtOrderSummary);
         iv_flag_team_first = findViewById(R.id.iv_flag_team_first);
         iv_flag_team_second = findViewById(R.id.iv_flag_team_second);
         back_btn=findViewById(R.id.back_btn);
         layoutSubscription=findViewById(R.id.layoutSubscription);
         paymentGwRv = findViewById(R.id.recyclerView);
         btnContinuePayment = findViewById(R.id.btnContinuePayment);
        // This local shadows the field of the same name; both come from the same Utility call.
        Translations translations= Utility.getAllTranslations(this);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses cannot close it and only the OK button ends the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.match_purchase_dialog);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));

        btnContinueWatch =dialog.findViewById(R.id.btnContinueWatch);

        TextView   purchaseStatus=dialog.findViewById(R.id.purchaseStatus);
        TextView   txtThanks=dialog.findViewById(R.id.txtThanks);
        TextView  txtEnjoy=dialog.findViewById(R.id.txtEnjoy);
        // Each dialog label pairs a translation value with literal English text.
        purchaseStatus.setText(Utility.getStringFromJson(this,translations.getSuccessfullypurchased_text(),"Successfully Purchased"));
        txtThanks.setText(Utility.getStringFromJson(this,translations.getThankuforpurchase_text(),"Thank you for your purchase!"));
        txtEnjoy.setText(Utility.getStringFromJson(this,translations.getEnjoyfreecontent_text(),"You can now enjoy content for free"));

        btnContinueWatch.setText(Utility.getStringFromJson(this,translations.getOk_text(),"OK"));
        // The activity itself handles the dialog button, so onClick matches btnContinueWatch among
        // its ids.
        btnContinueWatch.setOnClickListener(this);
    }

    /**
     * Sent as-is in the package checkout request; nothing in this class assigns it again, so it
     * stays an empty string.
     */
    String value="";
    /**
     * Requires intent extras holding purchaseType, nextScreen and a Serializable Items under the
     * key "PurchaseMatchSubscription"; without extras, args is null and reading it throws.
     */
    public void setValues() {

        loadingDialog = new CustomLoadingDialog(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        packageList = new ArrayList<>();

        Bundle args = getIntent().getExtras();

        purchaseType= args.getString("purchaseType");
        nextScreen= args.getString("nextScreen");
        item = (Items) args.getSerializable("PurchaseMatchSubscription");
        // Default id for the match checkout; setPurchasingValues replaces it with the item's type
        // id when that id is non-empty.
        matchId= item.getItemID();
        // Both price labels start from the item price; on the subscription path, getPackagesList
        // overwrites them with the first package's price.
        txtRentPrice.setText(Utility.getStringFromJson(this,translations.getCurrency_text())+item.getPrice());
        txtTotalPrice.setText(Utility.getStringFromJson(this,translations.getCurrency_text())+item.getPrice());
        tv_match_heading.setText(Utility.getStringFromJson(this,translations.getMatchday_text())+" "+item.getMatchDay());
        // The schedule time in milliseconds is formatted by Utility with the given pattern, and
        // again as HH:mm a few lines down.
        tv_date.setText(Utility.getDate(item.getScheduledTimeInMiliSeconds(), "EEE MMM dd , yyyy"));
        tv_team_first_name.setText(Utility.getStringFromJson(this,item.getTeamA()));
        tv_team_second_name.setText(Utility.getStringFromJson(this,item.getTeamB()));
        tv_stadium_name.setText(item.getStadiumName());
        time.setText(getTimeString(new Date(item.getScheduledTimeInMiliSeconds())));
        String getText=Utility.getStringFromJson(this,translations.getGet_text(),"GET");
        String unlimitedaccessText=Utility.getStringFromJson(this,translations.getUnlimitedaccess_text(),"UNLIMITED ACCESS");
        String tonpfltvText=Utility.getStringFromJson(this,translations.getTonpfltv_text(),"TO NPFL.TV,");
        // Joins three translated fragments with single spaces into one headline.
        txtUnlimitedAccess.setText(getText+" "+unlimitedaccessText+" "+tonpfltvText);
        txtAllForOne.setText(Utility.getStringFromJson(this,translations.getAllforone_text(),"All for one fixed fee of"));
        btnContinuePayment.setText(Utility.getStringFromJson(this,translations.getContinue_to_purchase_text(),"Continue to Payment"));
        txtOrderSummary.setText(Utility.getStringFromJson(this,translations.getOrdersummary_text()));
        txtRent.setText(Utility.getStringFromJson(this,translations.getPrice_text(),"Price"));
        txtType.setText(Utility.getStringFromJson(this,translations.getType_text(),"Type"));
        txtTotal.setText(Utility.getStringFromJson(this,translations.getGrandtotal_text(),"Grand Total"));
        txtPaymentMethod.setText(Utility.getStringFromJson(this,translations.getPaymentmethod_text()));
        // Starts with the "not available" auto-renew text; showautotext may swap it once both
        // packages and gateways are known.
        txtSubscription_renew.setText(Utility.getStringFromJson(this,translations.getAutorenew_gatewaynotavailable_text()));

        // Picasso loads both flag images asynchronously, so they can appear after the rest of the
        // screen.
        Picasso.with(this).load(item.getTeamAFlag()).into(iv_flag_team_first);
        Picasso.with(this).load(item.getTeamBFlag()).into(iv_flag_team_second);
    }

    /**
     * The adapter must exist before getPaymentGetways, because its response appends to the
     * adapter's list; the package request in setPurchasingValues can then run at the same time.
     */
    public void setImplementations() {
        setAdpater();
        getPaymentGetways();
        setPurchasingValues();
    }

    /**
     * The match branch fixes the tvod type and id locally, while the subscription branch must wait
     * for the package list.
     */
    public void setPurchasingValues() {

        if (purchaseType.equalsIgnoreCase("match")) {
            layoutSubscription.setVisibility(View.GONE);
            toolbar_title_text.setText(Utility.getStringFromJson(this,translations.getPurchasethiscontent_text(),"Purchase this content"));
            // Default tvod type, replaced by the item's purchase values when they are non-empty;
            // it is sent with the match checkout and passed to the card screen.
            vodType="Match";

            if(item.getVodPurchaseValues()!=null && item.getVodPurchaseValues().length()>0){
                vodType=item.getVodPurchaseValues();
            }

            // A non-empty type id takes over from the item id as the asset sent in checkoutTvod
            // and in the card intent.
            if(item.gettTypeId()!=null && item.gettTypeId().length()>0){
                matchId=item.gettTypeId();
            }


            // Auto-renew does not apply to a single match, so the notice is hidden.
            txtSubscription_renew.setVisibility(View.GONE);

        }else{

            toolbar_title_text.setText(Utility.getStringFromJson(this,translations.getPurchasesubscription_text(),"Purchase Subscription"));
            getPackagesList();

        }
        // Runs for both branches; for a non-match purchase it ends by replacing the heading and
        // then hiding it.
        getPurchaseTypeText(item);
    }

    /**
     * The adapter is given the same list object that getPaymentGetways later fills, then receives
     * it again through updateData.
     */
    public void setAdpater() {
        gateways = new ArrayList<>();
        paymentGatewayAdapter = new PaymentGatewayAdapter(this, gateways);
        paymentGatewayAdapter.setSectionClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        paymentGwRv.setLayoutManager(linearLayoutManager);
        // Adds 10 dp of spacing between gateway cards, converted to pixels for the current screen
        // density.
        paymentGwRv.addItemDecoration(new HorizontalSpaceItemDecorator(Utility.convertDpToPixel(PurchaseMatchSubscription.this, 10)));
        paymentGwRv.setAdapter(paymentGatewayAdapter);
    }

    public void setActions() {
        back_btn.setOnClickListener(this);

        btnContinuePayment.setOnClickListener(this);
    }


    /**
     * Formats as 24-hour HH:mm in the device's default time zone; a kickoff at 9:05 pm local shows
     * as "21:05".
     */
    private String getTimeString(Date d) {
        DateFormat inFormat = new SimpleDateFormat("HH:mm");
        return inFormat.format(d);
    }

    @Override
    public void onClick(View v) {
        // Switching on view ids covers the back arrow, the continue button and the dialog's OK
        // button.
        switch (v.getId()) {

            case R.id.back_btn:
                finish();
                break;

            case R.id.btnContinuePayment:
                setGateWayIdAndCheckout();
                break;

            case R.id.btnContinueWatch:
                // OK closes the dialog and ends this screen; the subscription data was already
                // saved before the dialog was shown.
                dialog.dismiss();
                finish();
                break;

        }
    }

    /**
     * Logged-in users send their session id as the third parameter, and guests send the season id.
     * Utility.isFailure chooses between the retry branch, which repeats this whole call, and
     * goDefault, which handles the body.
     */
    private void getPaymentGetways() {
        // The isShowing check stops repeated calls or retries from showing the dialog twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        if (Utility.isUserLogin(this)) {
            gatewayListModelCall = RestClient.getInstance(this).getApiService()
                    .getGatewayList(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)));
        } else {
            gatewayListModelCall = RestClient.getInstance(this).getApiService()
                    .getGatewayList(Utility.getClientId(this), Utility.getApiKey(this), Utility.SEASONID);

        }
        gatewayListModelCall.enqueue(new Callback<GatewayListModel>() {
            @Override
            public void onResponse(Call<GatewayListModel> call, final Response<GatewayListModel> response) {
                Utility.isFailure(PurchaseMatchSubscription.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getPaymentGetways();
                    }

                    @Override
                    public void goDefault() {
                        loadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            gatewayListModel = response.body();
                            // The body is parsed only on a "SUCCESS" status with data present.
                            if (gatewayListModel.getStatus().equalsIgnoreCase("SUCCESS") && gatewayListModel != null
                                    && gatewayListModel.getData() != null) {
                                List<Gateways> gatewaylist = gatewayListModel.getData().getGateways();
                                if (gatewaylist.size() > 0) {
                                    // Every gateway is kept except those whose name equals the
                                    // literal in the check. Example: [X, excluded, Y] gives
                                    // gateways [X, Y].
                                    for(int i=0;i<gatewaylist.size();i++) {
                                        if(!gatewaylist.get(i).getGateway().equalsIgnoreCase("tv2u")) {
                                            selectedItem=i;
                                            gateways.add(gatewaylist.get(i));
                                        }
                                    }
                                    // Whatever index the loop left behind, the selection is reset
                                    // to the first kept gateway; in the example above that is X.
                                    selectedItem=0;
                                    paymentGatewayAdapter.setDefaultselection(selectedItem);
                                    paymentGatewayAdapter.updateData(gateways);
                                }
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(Call<GatewayListModel> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Stores the tapped index for the next checkout; the auto-renew text is refreshed only once
     * packages have loaded, which means only on the subscription path.
     */
    @Override
    public void onGateWaySectionClick(int index) {
        selectedItem = index;
        if (packageList != null && packageList.size() > 0) {
            showautotext(index);
        }

    }


    /**
     * Copies the id and name of the gateway at selectedItem; if no gateway has that index, for
     * example while the list is empty, both fields keep their earlier values.
     */
    public void setGateWayIdAndCheckout() {

        for (int i = 0; i < gateways.size(); i++) {
            if (selectedItem == i) {
                gateWayId = gateways.get(i).getID();
                gatewayName = gateways.get(i).getGateway();
            }
        }
        if (purchaseType.equalsIgnoreCase("match")) {

            checkoutTvod();

        } else {
            if (itemPackage != null) {
                // The package's duration type is used as the billing cycle, and the last argument
                // (mdn) is empty.
                checkout(itemPackage.getDurationType(), itemPackage.getPackageID(),gateWayId,"");
            }

        }
    }

    /**
     * Sends the session, asset id, gateway id and tvod type. Only the "order_created_successfully"
     * type continues: PayPal opens the returned URL, and any other gateway goes on to the card
     * lookup. Any other type shows the server's message.
     */
    private void checkoutTvod() {

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        CheckoutTvodModelCall = RestClient.getInstance(this).getApiService()
                .checkoutTvodSingleChannel(Utility.getClientId(this), Utility.getApiKey(this),
                        String.valueOf(Utility.getLoginSessionId(this)), matchId,gateWayId,vodType);


        CheckoutTvodModelCall.enqueue(new Callback<CheckoutTvodModel>() {
            @Override
            public void onResponse(Call<CheckoutTvodModel> call, final Response<CheckoutTvodModel> response) {
                Utility.isFailure(PurchaseMatchSubscription.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        checkoutTvod();
                    }
                    @Override
                    public void goDefault() {
                        loadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            model = response.body();

                            if (model.getType().equalsIgnoreCase("order_created_successfully")) {

                                if(gatewayName.equalsIgnoreCase("paypal")){
                                    // The token is kept before the tab opens, because the web
                                    // fallback and sendPaypalConfirmation both read it later.
                                    paypalToken=model.getData().getPaypalToken();
                                    CreateChromeCustomTab(model.getData().getPaypalUrl());
                                }
                                else {
                                    checkflutterwavecards(true);
                                }
                            }else {

                                Toast.makeText(PurchaseMatchSubscription.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });

            }

            @Override
            public void onFailure(Call<CheckoutTvodModel> call, Throwable t) {
                loadingDialog.dismiss();
                // A transport failure shows the translated payment-failed message.
                Toast.makeText(PurchaseMatchSubscription.this, Utility.getStringFromJson(PurchaseMatchSubscription.this,translations.getGv_payment_failed_text()), Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Uses the RestClient variant built with true. It keeps packages whose Ninemobile value is "0"
     * and whose type is "subscription", then shows the first one.
     */
    public void getPackagesList() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        availablePakagesCall = RestClient.getInstance(this,true).getApiService().getPackages(Utility.getClientId(this), Utility.getApiKey(this), Utility.getLoginSessionId(this));
        availablePakagesCall.enqueue(new Callback<AvailablePakages>() {
            @Override
            public void onResponse(Call<AvailablePakages> call, final Response<AvailablePakages> response) {
                Utility.isFailure(PurchaseMatchSubscription.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getPackagesList();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            loadingDialog.dismiss();
                            AvailablePakages obj = response.body();
                            if (!obj.getStatus().equals("FAILURE") && obj != null) {
                                // Clearing before refilling keeps a repeated response from adding
                                // duplicates.
                                packageList.clear();
                                for (int i = 0; i < obj.getData().getPackages().size(); i++) {

                                    if (obj.getData().getPackages().get(i).getNinemobile().equalsIgnoreCase("0")) {
                                        if (obj.getData().getPackages().get(i).getPackageType().equalsIgnoreCase("subscription")) {
                                            packageList.add(obj.getData().getPackages().get(i));
                                        }
                                    }
                                }


                                // Both calls run at once; if packages arrive before gateways,
                                // showautotext(0) finds no gateways and the default "not
                                // available" text stays until a gateway is tapped.
                                if (packageList != null && packageList.size() > 0) {

                                    itemPackage = packageList.get(0);
                                    txtRentPrice.setText(Utility.getStringFromJson(PurchaseMatchSubscription.this,translations.getCurrency_text())+itemPackage.getPrice());
                                    txtTotalPrice.setText(Utility.getStringFromJson(PurchaseMatchSubscription.this,translations.getCurrency_text())+itemPackage.getPrice());

                                    txtOrderTypeValue.setText(itemPackage.getDurationType());
                                    // Uses the package's own currency code rather than the
                                    // translated symbol; code "USD" and price "5" would display
                                    // "USD5".
                                    txtPrice.setText(itemPackage.getPriceCurrencyCode()+itemPackage.getPrice());
                                    showautotext(0);
                                }

                            }
                        }
                        // Dismissing here as well clears the spinner when the response was not
                        // successful.
                        loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onFailure(Call<AvailablePakages> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Request 109 means the card or Flutterwave screen returned. It counts when the result is OK
     * or when Utility's static Paystack flag is 1. The flag is reset before the refresh so that a
     * later result is not treated as paid. Request 101 is handled only when the first condition is
     * false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK || Utility.PAYSTACK_PAYMENT_Activity==1) {
        if(requestCode==109){
            Utility.PAYSTACK_PAYMENT_Activity=0;
            activeSubscriptionApi();
        }
        } else {
            if (requestCode == 101) {
                sendPaypalConfirmation();
            }
        }
    }

    /**
     * Success text set once PayPal confirms a payment.
     */
    private String mPaypalSubHeading;

    /**
     * Sends the stored PayPal token with the session. The success text is set only when both the
     * top-level status is "SUCCESS" and the data's status is true.
     */
    public void sendPaypalConfirmation() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        paypalConfirmationModelCall = RestClient.getInstance(this).getApiService()
                .paypalSuccess(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)),paypalToken);
        paypalConfirmationModelCall.enqueue(new Callback<PaypalConfirmationModel>() {
            @Override
            public void onResponse(Call<PaypalConfirmationModel> call, final Response<PaypalConfirmationModel> response) {
                Utility.isFailure(PurchaseMatchSubscription.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendPaypalConfirmation();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            // The spinner is dismissed on both the successful and unsuccessful
                            // branches, so it never stays up after a reply.
                            if (loadingDialog != null && loadingDialog.isShowing())
                                loadingDialog.dismiss();
                            PaypalConfirmationModel model = response.body();
                            if (model.getStatus().equalsIgnoreCase("SUCCESS")) {
                                if (model.getData().getStatus()) {
                                    mPaypalSubHeading = Utility.getStringFromJson(PurchaseMatchSubscription.this,
                                            translations.getPaypal_payment_success_text(), "Paypal_payment_success_text");
                                }


                            }

                        } else {
                            if (loadingDialog != null && loadingDialog.isShowing())
                                loadingDialog.dismiss();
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
     * Checks connectivity first and returns with a toast when offline. Otherwise it fetches the
     * active subscription; a "user_not_login" failure logs the device out to SplashScreen.
     */
    public void activeSubscriptionApi() {
        if (!new ConnectionDetector(this).isConnectingToInternet()) {
            Toast.makeText(this, Utility.getStringFromJson(this,Utility.getStringFromJson(this,translations.getNo_network_found())), Toast.LENGTH_LONG).show();
            return;
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        Call<ActiveSubscriptionModel> apiCall = RestClient.getInstance(this, true).getApiService().
                activeSubscription(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)));
        apiCall.enqueue(new Callback<ActiveSubscriptionModel>() {
            @Override
            public void onResponse(Call<ActiveSubscriptionModel> call, final Response<ActiveSubscriptionModel> response) {
                Utility.isFailure(PurchaseMatchSubscription.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        activeSubscriptionApi();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            ActiveSubscriptionModel obj = response.body();
                            if (obj.getStatus().equals("FAILURE")) {
                                if (obj.getType().equalsIgnoreCase("user_not_login")) {
                                    Utility.LogoutDeviceManager(PurchaseMatchSubscription.this, SplashScreen.class);
                                    loadingDialog.dismiss();
                                }
                            } else {
                                // preferences is assigned in setValues, so it is set for any call
                                // made after onCreate.
                                if (preferences != null) {
                                    // This call on a separate SubscriptionMaster instance, with
                                    // the current vendor, happens before the new subscriptions are
                                    // saved.
                                    new SubscriptionMaster(PurchaseMatchSubscription.this).isUserSubscribe(Utility.getCurrentVendor(PurchaseMatchSubscription.this));
                                    SubscriptionMaster subscriptionMaster = new SubscriptionMaster(PurchaseMatchSubscription.this);

                                    // Stores the subscriptions converted from the response, then
                                    // the overall subscribe flag and the active matches as
                                    // separate values.
                                    subscriptionMaster.saveSubscription(subscriptionMaster.getSubscriptionsfromActiveModel(obj.getData().getActiveSubscription()));

                                    boolean subscription = obj.getData().getSubscribe();
                                    SubscriptionMaster.saveSubscription(subscription, PurchaseMatchSubscription.this);
                                    SubscriptionMaster.saveActiveMatches(PurchaseMatchSubscription.this, obj.getData().getActiveMatch());

                                    // Setting the flag makes sendTabDataRefreshEvent return state
                                    // 1; the producer also clears the flag, and the next line
                                    // clears it in case it did not run.
                                    shouldSendEventManually = true;
                                    BusProvider.getInstance().post(sendTabDataRefreshEvent());
                                    shouldSendEventManually = false;

                                    // Retrofit delivers callbacks on the main thread, so this
                                    // Handler posts to the main looper; after 500 ms the spinner
                                    // closes and the success dialog appears.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            loadingDialog.dismiss();
                                            dialog.show();


                                        }
                                    }, 500);
                                }
                            }
                        }

                    }
                });

            }

            @Override
            public void onFailure(Call<ActiveSubscriptionModel> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Otto producer: it returns state 0 normally and state 1 once when the manual flag is set,
     * clearing the flag in the same call.
     */
    @Produce
    public HomeDataRefreshEvent sendHomeDataRefreshEvent() {
        if (!shouldSendEventManually) {
            return new HomeDataRefreshEvent(0);
        } else {
            shouldSendEventManually = false;
            return new HomeDataRefreshEvent(1);
        }
    }

    /**
     * Receives tab-refresh events, including the one this activity posts; state 0 triggers nothing
     * here.
     */
    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent tabsDataRefreshEvent) {
        if (tabsDataRefreshEvent.getState() == 0) {
        }
    }

    /**
     * One-shot switch that both producers read; it is true only between the set and reset lines in
     * activeSubscriptionApi.
     */
    private boolean shouldSendEventManually = false;

    @Produce
    public TabsDataRefreshEvent sendTabDataRefreshEvent() {
        if (!shouldSendEventManually) {
            return new TabsDataRefreshEvent(0);
        } else {
            shouldSendEventManually = false;
            return new TabsDataRefreshEvent(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops Otto from calling this destroyed activity's producers and
        // subscriber.
        BusProvider.getInstance().unregister(this);
    }
    /**
     * The card token and holder name stay empty strings here and are sent as they are with every
     * package checkout.
     */
    private String cardToken = "";
    private String CardHolderName = "";
    private void checkout(final String billingCycle, final String packageId, final String gatewayId, final String mdn) {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        if (Utility.isVendorHome(this)) {
            CheckoutModelCall = RestClient.getInstance(this, true).getApiService().checkoutPackage(Utility.getClientId(this), Utility.getApiKey(this),
                    String.valueOf(Utility.getLoginSessionId(this)), packageId, billingCycle, gatewayId,billingCycle,value, mdn, cardToken, CardHolderName);
        } else {
            CheckoutModelCall = RestClient.getInstance(this, false).getApiService().checkoutPackage(Utility.getClientId(this), Utility.getApiKey(this),
                    String.valueOf(Utility.getLoginSessionId(this)), packageId, billingCycle, gatewayId,billingCycle,value, mdn, cardToken, CardHolderName);
        }


        CheckoutModelCall.enqueue(new Callback<CheckoutModel>() {
            @Override
            public void onResponse(Call<CheckoutModel> call, final Response<CheckoutModel> response) {
                Utility.isFailure(PurchaseMatchSubscription.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Retries with the same arguments captured by the final parameters.
                        checkout(billingCycle, packageId,gatewayId,mdn);
                    }

                    @Override
                    public void goDefault() {

                        loadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            packageModel = response.body();

                            if (packageModel != null && !packageModel.getStatus().equals("FAILURE") &&
                                    preferences.getString("email", "") != null
                                    && preferences.getString(Utility.EMAIL, "").length() > 5) {


                                if (gatewayName.equalsIgnoreCase("paypal")) {
                                    paypalToken=model.getData().getPaypalToken();
                                    CreateChromeCustomTab(model.getData().getPaypalUrl());
                                }else {

                                    // Non-PayPal gateways continue to the saved-card lookup with
                                    // the package response as the order source.
                                    checkflutterwavecards(false);
                                }

                            }

                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<CheckoutModel> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Routes by nextScreen: the landscape player for live play, showDetailscreen, or by default a
     * detail screen built with status "completed". The screen is finished afterwards in every
     * case.
     */
    private void gotoMatch() {
        Log.e("nextScreen", "nextScreen = " + nextScreen);
        if (nextScreen != null && nextScreen.equalsIgnoreCase("PlayerLandscapeActivity")) {
            Bundle gotoPlayer = new Bundle();
            // The player title is "TeamA vs TeamB", with each name passed through the translation
            // lookup.
            gotoPlayer.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(this,item.getTeamA()) + " vs " + Utility.getStringFromJson(this,item.getTeamB()));
            // The asset id is preferred as the play item, and the channel id fills in when it is
            // null.
            if (item.getAssetID() != null) {
                gotoPlayer.putString("com.ivanx.play.item.id.extra", item.getAssetID());
            } else {
                gotoPlayer.putString("com.ivanx.play.item.id.extra", item.getChannelID());
            }
            gotoPlayer.putString("com.ivanx.play.channel_id.extra", item.getChannelID());
            gotoPlayer.putString("com.ivanx.play.type.extra", "live");
            gotoPlayer.putString("com.ivanx.play.property.extra", "Live");
            gotoPlayer.putString("com.ivanx.file.player.path.extra", item.getStream());
            gotoPlayer.putString("com.ivanx.file.backup.player.path.extra", item.getBackUpStream());
            Utility.startActivity(this, PlayerLandscapeActivity.class, false, gotoPlayer);
        } else if (nextScreen != null && nextScreen.equalsIgnoreCase("VideosVodsDetailMobActivity")) {
            showDetailscreen(item);
        } else {
            Bundle gotoDetail = new Bundle();
            // Unlike the player title, this one joins the raw team values without translation.
            String title = String.valueOf(item.getTeamA() + " vs " + item.getTeamB());

            VodMatchDetail vodMatchDetail = new VodMatchDetail(item.getItemID(), item.getScheduledTimeInMiliSeconds(), item.getTeamAID()
                    , item.getTeamBID(), item.getAssetID(), item.getStream(), item.getBackUpStream(), "completed"
                    , item.getScheduleID(), item.getTeamAScore(), item.getTeamBScore(), title,null, item.getPurchaseType(),item.getImageURL());
            gotoDetail.putSerializable("IndosatMatchDetail",vodMatchDetail);

            // Portrait selects the mobile detail activity and landscape the tablet one.
            if (Utility.isPortrait(this)) {
                Utility.startActivity(this, VodsDetailMobActivity.class, false, gotoDetail);
            } else {

                Utility.startActivity(this, VodsDetailTabActivity.class, false, gotoDetail);
            }
        }

        finish();
    }

    /**
     * Unlike the default branch of gotoMatch, this passes the match id first, the item id as the
     * asset, and the item's own status and type.
     */
    public void showDetailscreen(Items item) {
        Bundle gotoDetail = new Bundle();
        VodMatchDetail vodMatchDetail = new VodMatchDetail(item.getMatchID(), item.getScheduledTimeInMiliSeconds(),item.getTeamAID()
                , item.getTeamBID(), item.getItemID(), item.getStream(), item.getBackUpStream(), item.getStatus()
                , item.getScheduleID(), item.getTeamAScore(), item.getTeamBScore(),Utility.getStringFromJson(this, item.getTitle()), item.getType(), item.getPurchaseType(),item.getImageURL());
        gotoDetail.putSerializable("IndosatMatchDetail", vodMatchDetail);

        if (Utility.isPortrait(this)) {
            Utility.startActivity(this, VodsDetailMobActivity.class, false, gotoDetail);
        } else {
            Utility.startActivity(this, VodsDetailTabActivity.class, false, gotoDetail);
        }

    }

    /**
     * Fetches the user's saved cards without showing the spinner. With cards, it opens the card
     * list (mobile or tablet by orientation); without cards, it opens the Flutterwave web screen.
     * Both screens start with request code 109. isFromVod chooses the match response or the
     * package response as the order source, and a transport failure is ignored.
     */
    private void checkflutterwavecards(final boolean isFromVod) {
        payStackCardsCallback = RestClient.getInstance(this).getApiService().flutterWaveCards(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)));
        payStackCardsCallback.enqueue(new Callback<PayStackCards>() {
            @Override
            public void onResponse(Call<PayStackCards> call, Response<PayStackCards> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        PayStackCards cards = response.body();
                        cardslist = cards.getData().getCustomers();
                        if (cardslist != null && cardslist.size() > 0) {
                            if (isFromVod) {
                                Intent intent;

                                if (Utility.isPortrait(PurchaseMatchSubscription.this))
                                    intent = new Intent(PurchaseMatchSubscription.this, SaveCardslistingMobActivity.class);
                                else
                                    intent = new Intent(PurchaseMatchSubscription.this, SaveCardslistingTabActivity.class);
                                intent.putExtra("rsedirectUrl", model.getData().getAuthorizationUrl());
                                intent.putExtra(Utility.gatewayID, gateWayId);
                                intent.putExtra("paystackcards", (Serializable) cardslist);
                                // On the match path itemPackage is never assigned, so this extra
                                // carries null.
                                intent.putExtra("package", itemPackage);
                                // The asset id and tvod type are sent only for match purchases, so
                                // the card screen can tell the two kinds apart.
                                intent.putExtra("asset", matchId);
                                intent.putExtra("order_id", model.getData().getOrder_id());
                                intent.putExtra("tvodtype", vodType);
                                intent.putExtra("method","Flutterwave");
                                startActivityForResult(intent, 109);

                            } else {
                                Intent intent;

                                if (Utility.isPortrait(PurchaseMatchSubscription.this))
                                    intent = new Intent(PurchaseMatchSubscription.this, SaveCardslistingMobActivity.class);
                                else
                                    intent = new Intent(PurchaseMatchSubscription.this, SaveCardslistingTabActivity.class);
                                intent.putExtra("payRequestID", packageModel.getData().getPayRequestID());
                                intent.putExtra("rsedirectUrl", packageModel.getData().getAuthorizationUrl());
                                intent.putExtra(Utility.gatewayID, gateWayId);
                                intent.putExtra("paystackcards", (Serializable) cardslist);
                                intent.putExtra("package", itemPackage);
                                intent.putExtra("order_id", packageModel.getData().getOrder_id());
                                intent.putExtra("method","Flutterwave");
                                startActivityForResult(intent, 109);

                            }

                        } else {
                            Intent intent;

                            // Both orientations open the same Flutterwave web activity.
                            if (Utility.isPortrait(PurchaseMatchSubscription.this))
                                intent = new Intent(PurchaseMatchSubscription.this, FlutterwavePaymentWebActivity.class);
                            else
                                intent = new Intent(PurchaseMatchSubscription.this, FlutterwavePaymentWebActivity.class);
                            if (isFromVod) {
                                intent.putExtra("payRequestID", model.getData().getPayRequestID());
                                intent.putExtra("rsedirectUrl", model.getData().getAuthorizationUrl());
                                intent.putExtra("order_id", model.getData().getOrder_id());
                                startActivityForResult(intent, 109);
                            } else {
                                intent.putExtra("payRequestID", packageModel.getData().getPayRequestID());
                                intent.putExtra("rsedirectUrl", packageModel.getData().getAuthorizationUrl());
                                intent.putExtra("order_id", packageModel.getData().getOrder_id());
                                startActivityForResult(intent, 109);
                            }


                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<PayStackCards> call, Throwable t) {

            }
        });
    }

    /**
     * Writes the chosen gateway into Utility's static gatewayID and into gatewayName, then sets
     * the renew notice. The text changes only when the first package's autoRenew is "1", and the
     * gateway's own flag then picks available ("1") or not available. Example: package "1" with
     * gateway "0" gives the not-available text. Callers make sure packageList is non-empty before
     * calling, and position must be a valid gateway index.
     */
    public void showautotext(int position) {

        if(gateways!=null && gateways.size()>0){
            Utility.gatewayID=gateways.get(position).getID() ;
            gatewayName=gateways.get(position).getGateway();

            // When the package's autoRenew is missing or not "1", the existing text is left alone.
            if(packageList!=null &&packageList.get(0).getAutoRenew()!=null)
            if (packageList.get(0).getAutoRenew().equalsIgnoreCase("1")) {
                if(gateways!=null && gateways.size()>0) {
                    if (gateways.get(position).getAutoRenew().equalsIgnoreCase("1")) {
                        txtSubscription_renew.setText(Utility.getStringFromJson(this, translations.getAutorenew_gatewayavailable_text()));
                    } else {
                        txtSubscription_renew.setText(Utility.getStringFromJson(this, translations.getAutorenew_gatewaynotavailable_text()));
                    }
                }
            }

        }

    }

    /**
     * Chooses the heading and order-type label from the item's purchase type. Live and fixture
     * items show "Match Pass", while video and catchup items show validity in hours.
     */
    public void getPurchaseTypeText(Items item) {

        if (item.getItemPurchaseTypes().equalsIgnoreCase(Utility.LIVE_MATCH)) {
            purchaseHeading.setText(Utility.getStringFromJson(this,translations.getLivematchpurchaseheading_text(),"You are about to purchase a Live Match"));
            txtOrderTypeValue.setText(Utility.getStringFromJson(this,translations.getMatchpass_text(),"Match Pass"));

        } else if (item.getItemPurchaseTypes().equalsIgnoreCase(Utility.VIDEO_MATCH)) {

            purchaseHeading.setText(Utility.getStringFromJson(this,translations.getVideoassetpurchaseheading_text(),"You are about to purchase a general video asset"));
            txtType.setText(Utility.getStringFromJson(this,translations.getValidity_text(),"Validity"));

            try {
                // Validity seconds are divided by 3600 with integer truncation: "7200" gives "2
                // hrs" and "5400" gives "1 hrs". A non-numeric value throws, and the catch leaves
                // the earlier label in place.
                hours = Integer.parseInt(item.getValidityDuration()) /3600;
                txtOrderTypeValue.setText(hours+" hrs");
            } catch (Exception e) {

            }

        } else if (item.getItemPurchaseTypes().equalsIgnoreCase(Utility.FIXTURE_MATCH)) {
            purchaseHeading.setText(Utility.getStringFromJson(this,translations.getFixturepurchaseheading_text(),"You are about to purchase a Match"));
            txtOrderTypeValue.setText(Utility.getStringFromJson(this,translations.getMatchpass_text(),"Match Pass"));

        } else if (item.getItemPurchaseTypes().equalsIgnoreCase(Utility.CATCHUP_MATCH)) {
            purchaseHeading.setText(Utility.getStringFromJson(this,translations.getCatchuppurchaseheading_text(),"You are about to purchase a Catchup"));
            txtType.setText(Utility.getStringFromJson(this,translations.getValidity_text(),"Validity"));

            try {
                hours = Integer.parseInt(item.getValidityDuration()) /3600;
                txtOrderTypeValue.setText(hours+" hrs");
            } catch (Exception e) {

            }

        }
        // For a subscription purchase, any heading set above is replaced and then hidden.
        if(!purchaseType.equalsIgnoreCase("match")){
            purchaseHeading.setText(Utility.getStringFromJson(this,translations.getSubscriptionpurchase_text(),"You are about to purchase the Subscription"));
            purchaseHeading.setVisibility(View.GONE);

        }
    }


    /**
     * Token from the latest PayPal checkout, sent back in sendPaypalConfirmation and passed to the
     * web fallback.
     */
    private String paypalToken="";

    /**
     * Builds a custom tab with the app's toolbar colour, URL bar hiding, the default share item
     * and instant apps turned off. CustomTabActivityHelper receives the URL and the web fallback.
     */
    public void CreateChromeCustomTab(String paypalUrl) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        intentBuilder.setToolbarColor(getResources().getColor(R.color.black_silver));
        intentBuilder.enableUrlBarHiding();
        intentBuilder.addDefaultShareMenuItem();
        intentBuilder.setInstantAppsEnabled(false);
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        Uri originalUri = Uri.parse(paypalUrl);
        CustomTabActivityHelper.openCustomTab(PurchaseMatchSubscription.this, customTabsIntent, originalUri, new WebviewFallback());
    }
    /**
     * Used when the helper cannot open a custom tab: it opens the in-app web screen (mobile or
     * tablet) with the gateway name, URL and PayPal token. It uses startActivity, so this path
     * never returns through onActivityResult.
     */
    private class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
        @Override
        public void openUri(Activity activity, Uri url) {
            Intent subscriptions;
            if (Utility.isPortrait(activity)) {
                subscriptions = new Intent(activity, SubscrptionPackageWebMobActivity.class);
            } else {
                subscriptions = new Intent(activity, SubscrptionPackageWebTabActivity.class);
            }

            subscriptions.putExtra("com.ivanx.play.type.extra", gatewayName);
            subscriptions.putExtra("com.ivanx.current.movie.extra", url.toString());
            subscriptions.putExtra("com.ivanx.series.detail.id.extra",paypalToken);
            activity.startActivity(subscriptions);
        }
    }
}
