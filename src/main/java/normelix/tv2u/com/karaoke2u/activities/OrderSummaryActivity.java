/*
 * Builds the payment screen from intent extras and two server calls. setPrices turns the price
 * JSON into two parallel lists, billingAmounts for display and periods for checkout, that share
 * the index selectedPeriod. getPaymentGateways fills the gateways list, which the gateway adapter
 * also holds, and marks exactly one entry as selected. Continue reads both choices: checkout then
 * either reports a refusal, saves the new subscriptions through refreshSubscriptions and closes,
 * or opens a web payment page.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import normelix.tv2u.com.karaoke2u.adapters.GatewayListAdapter;
import normelix.tv2u.com.karaoke2u.adapters.OrderSummaryAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.SubscrptionPackageWebMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SubscrptionPackageWebTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.BillingAmount;
import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveSubscriptionModel;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.BillingCycles;
import normelix.tv2u.com.karaoke2u.models.available_packages.ContractPrices;
import normelix.tv2u.com.karaoke2u.models.checkout.CheckoutModel;
import normelix.tv2u.com.karaoke2u.models.gateway_list.GatewayListModel;
import normelix.tv2u.com.karaoke2u.models.gateway_list.Gateways;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Order summary before paying: shows what is ordered and lets the user pick a payment gateway.
 * A package order ("com.ivanx.show.extra" title, "com.ivanx.current.live.extra" package id) lists
 * its billing cycles ("com.ivanx.banner.extra" true) or contract periods, as the JSON prices in
 * "com.ivanx.come.from.where.extra", in the currency of "com.ivanx.play.type.extra"; the user picks
 * one, and Continue checks the package out on the chosen gateway. A movie order
 * ("com.ivanx.file.player.path.extra" title, "com.ivanx.current.movie.extra" price) continues to the
 * VOD purchase page of the item.
 */
public class OrderSummaryActivity extends AppCompatActivity {

    private Context mContext;
    private Translations translations;
    private TextView selectedGatewayTv;
    private TextView priceTv;
    private RecyclerView recyclerView;
    private GatewayListAdapter gatewayListAdapter;
    /**
     * Handed once to GatewayListAdapter and shared with it, so it is refilled in place rather than
     * replaced; the selected flags on its entries are the only record of the chosen gateway.
     */
    private List<Gateways> gateways = new ArrayList<>();
    private CustomLoadingDialog loadingDialog;
    private Call<GatewayListModel> gatewayListModelCall;
    private Call<CheckoutModel> checkoutModelCall;
    /**
     * Decides which checkout parameter receives the chosen period; the other one is sent empty.
     */
    private boolean isBillingCycle;
    /**
     * Put in front of the amount in the price line; for example "USD" and "9.99" give "USD 9.99".
     */
    private String currency;
    /** The billing cycle titles or contract periods, in the order of the price rows. */
    private List<String> periods = new ArrayList<>();
    /**
     * One entry per price row, at the same index as the matching entry in periods.
     */
    private List<BillingAmount> billingAmounts = new ArrayList<>();
    /**
     * Index into both billingAmounts and periods; it stays 0 until a row is tapped, and for a
     * movie order it is never changed.
     */
    private int selectedPeriod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        mContext = this;
        translations = Utility.getAllTranslations(mContext);
        loadingDialog = new CustomLoadingDialog(mContext);

        // Without extras an empty bundle is used, so every lookup below returns its default or
        // null instead of failing.
        final Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        final boolean isMovie = extras.getBoolean("com.ivanx.play.item.id.extra", false);

        TextView titleTv = (TextView) findViewById(R.id.package_title_tv);
        priceTv = (TextView) findViewById(R.id.textPrice);
        selectedGatewayTv = (TextView) findViewById(R.id.selected_gateway_tv);
        ((TextView) findViewById(R.id.toolbar_title_text)).setText(Utility.getStringFromJson(mContext, translations.getPayment_method_text()));
        if (isMovie) {
            titleTv.setText(extras.getString("com.ivanx.file.player.path.extra"));
            // A movie's price is shown as passed, with no currency added; setPrices never runs, so
            // the price list stays empty and no period exists.
            priceTv.setText(extras.getString("com.ivanx.current.movie.extra"));
        } else {
            titleTv.setText(Utility.getStringFromJson(mContext, extras.getString("com.ivanx.show.extra")));
            // A missing currency defaults to "", so a price line then reads " 9.99" with a leading
            // space.
            setPrices(extras.getString("com.ivanx.come.from.where.extra"), extras.getBoolean("com.ivanx.banner.extra", false),
                    extras.getString("com.ivanx.play.type.extra", ""));
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the activity itself, which lets it call title() when the selected
        // gateway is bound.
        gatewayListAdapter = new GatewayListAdapter(mContext, gateways, this);
        gatewayListAdapter.setSectionClickListener(new GatewayListAdapter.OnGatewaySectionClickListener() {
            @Override
            public void onGateWaySectionClick(int position) {
                // A negative position, such as RecyclerView.NO_POSITION (-1), changes nothing.
                if (position < 0) {
                    return;
                }
                // Clears every other flag, so exactly one gateway is selected; selectedGateway
                // relies on this.
                for (int i = 0; i < gateways.size(); i++) {
                    gateways.get(i).setSelected(i == position);
                }
                gatewayListAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(gatewayListAdapter);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btnContinue = (Button) findViewById(R.id.btnContinue);
        btnContinue.setText(Utility.getStringFromJson(mContext, translations.getContinue_text()));
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (isMovie) {
                    Intent intent = new Intent(mContext, TvodPurchaseActivity.class);
                    intent.putExtra("com.ivanx.current.live.extra", extras.getString(Utility.IS_USER_SUBSCRIBED_BANNERS_EXTRA));
                    startActivity(intent);
                } else {
                    // The second value is the page opened when the checkout response gives no
                    // redirect URL.
                    checkout(extras.getString("com.ivanx.current.live.extra"), extras.getString("com.ivanx.file.backup.player.path.extra"));
                }
            }
        });

        getPaymentGateways();
    }

    /**
     * One price row per billing cycle (Title, Value) or contract period (Type in months, with its
     * discount); the first row is chosen until the user taps another.
     */
    private void setPrices(String prices, boolean billingCycle, String currency) {
        this.isBillingCycle = billingCycle;
        this.currency = currency;
        Gson gson = new Gson();
        // Null or anything not starting with "[" adds no rows; periods then stays empty, and
        // Continue sends no checkout for this package.
        if (prices != null && prices.trim().startsWith("[")) {
            if (billingCycle) {
                for (BillingCycles cycle : gson.fromJson(prices, BillingCycles[].class)) {
                    BillingAmount amount = new BillingAmount();
                    amount.setTitle(cycle.getTitle());
                    amount.setAmount(cycle.getValue());
                    billingAmounts.add(amount);
                    periods.add(cycle.getTitle());
                }
            } else {
                for (ContractPrices contract : gson.fromJson(prices, ContractPrices[].class)) {
                    BillingAmount amount = new BillingAmount();
                    // For example, a contract Type of "12" is shown as "12 months" and sent to
                    // checkout as "12".
                    amount.setTitle(contract.getType() + " months");
                    amount.setAmount(contract.getDiscountPrice());
                    // A discount is shown only when a discount price exists and differs, by
                    // equals, from the actual price; otherwise the row shows a single amount.
                    if (contract.getDiscountPrice() != null && !contract.getDiscountPrice().equals(contract.getActualPrice())) {
                        amount.setPreviousAmount(contract.getActualPrice());
                        // Compared case-insensitively; any other discount type counts as a fixed
                        // amount, so the rate change shown is the discount amount rather than the
                        // percentage.
                        amount.setPercentage("percentage".equalsIgnoreCase(contract.getDiscountType()));
                        amount.setRateChange(amount.isPercentage() ? contract.getDiscountPer() : contract.getDiscountAmount());
                    }
                    billingAmounts.add(amount);
                    periods.add(contract.getType());
                }
            }
        }
        final RecyclerView pricesRv = (RecyclerView) findViewById(R.id.order_summary_rv);
        pricesRv.setLayoutManager(new LinearLayoutManager(this));
        pricesRv.setAdapter(new OrderSummaryAdapter(billingAmounts, mContext, currency));
        // Rows are recycled, so each row's selected state is set from selectedPeriod whenever the
        // row is attached, instead of being kept in the view.
        pricesRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull final View view) {
                view.setSelected(pricesRv.getChildAdapterPosition(view) == selectedPeriod);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, because a recycled view may
                        // have been rebound to another row since the listener was set.
                        selectPeriod(pricesRv, pricesRv.getChildAdapterPosition(v));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        // Chooses the first row and shows its price; with no rows selectPeriod returns and the
        // price text is left unchanged.
        selectPeriod(pricesRv, 0);
    }

    /**
     * Chooses the billing cycle or contract period of the row and shows its price as the total.
     */
    void selectPeriod(RecyclerView pricesRv, int position) {
        // Ignores NO_POSITION (-1), taps on a list with no rows, and any index past the end.
        if (position < 0 || position >= billingAmounts.size()) {
            return;
        }
        selectedPeriod = position;
        // Only the rows attached right now are updated; the others get their state from the attach
        // listener when they appear.
        for (int i = 0; i < pricesRv.getChildCount(); i++) {
            View row = pricesRv.getChildAt(i);
            row.setSelected(pricesRv.getChildAdapterPosition(row) == position);
        }
        priceTv.setText(currency + " " + billingAmounts.get(position).getAmount());
    }

    /**
     * Called by the gateway list whenever the selected gateway is bound.
     */
    public void title(String gatewayTitle) {
        selectedGatewayTv.setText(gatewayTitle);
    }

    /**
     * Returns the first entry whose flag is set, or null before the gateways have loaded or when
     * the server sent none.
     */
    private Gateways selectedGateway() {
        for (Gateways gateway : gateways) {
            if (gateway.isSelected()) {
                return gateway;
            }
        }
        return null;
    }

    /**
     * Checks the package out on the chosen gateway for the chosen billing cycle or contract
     * period. A refused payment shows the server's message and the order stays unpaid; a payment
     * taken at once reloads the subscriptions; an order to pay on the gateway's page opens it.
     */
    private void checkout(final String packageId, final String packageUrl) {
        final Gateways gateway = selectedGateway();
        // With no gateway or no price rows, Continue does nothing and shows no message.
        if (gateway == null || periods.isEmpty()) {
            return;
        }
        // Guarded because a retry passes through here while the dialog is still open.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The period is sent in exactly one of two slots, chosen by isBillingCycle: a cycle
        // "Monthly" goes in the billing-cycle slot with the contract slot empty, and a contract
        // "12" goes the other way.
        String period = periods.get(selectedPeriod);
        checkoutModelCall = RestClient.getInstance(this).getApiService().checkout(Utility.getClientId(this), Utility.getApiKey(this),
                String.valueOf(Utility.getLoginSessionId(this)), packageId, isBillingCycle ? "" : period, isBillingCycle ? period : "",
                "", gateway.getID(), "", "");
        checkoutModelCall.enqueue(new Callback<CheckoutModel>() {
            @Override
            public void onResponse(Call<CheckoutModel> call, final Response<CheckoutModel> response) {
                Utility.isFailure(OrderSummaryActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Retries with the same package and page; the loading dialog stays open
                        // until a response reaches goDefault.
                        checkout(packageId, packageUrl);
                    }

                    @Override
                    public void goDefault() {
                        loadingDialog.dismiss();
                        CheckoutModel model = response.body();
                        // A non-2xx code or an empty body closes the dialog and does nothing else.
                        if (!response.isSuccessful() || model == null) {
                            return;
                        }
                        // Status is compared exactly, so a lower-case "failure" takes one of the
                        // branches below.
                        if ("FAILURE".equals(model.getStatus())) {
                            Toast.makeText(mContext, model.getMessage(), Toast.LENGTH_LONG).show();
                        } else if (model.getData() != null && "checkout_successfully".equalsIgnoreCase(model.getData().getType())) {
                            refreshSubscriptions();
                        } else {
                            // The server's redirect URL is used when present; otherwise the
                            // package page passed in the extras opens.
                            String page = model.getData() != null && model.getData().getRedirectUrl() != null
                                    ? model.getData().getRedirectUrl() : packageUrl;
                            // Portrait screens get the mobile web page activity and all others the
                            // tablet one.
                            Intent intent = new Intent(mContext, Utility.isPortrait(mContext)
                                    ? SubscrptionPackageWebMobActivity.class : SubscrptionPackageWebTabActivity.class);
                            intent.putExtra("com.ivanx.current.movie.extra", page);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<CheckoutModel> call, Throwable t) {
                // Transport failures only close the dialog, without a message.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * After a payment: saves the user's subscriptions, so the bought content opens, and closes.
     */
    private void refreshSubscriptions() {
        RestClient.getInstance(mContext, true).getApiService().activeSubscription(Utility.getClientId(mContext), Utility.getApiKey(mContext),
                String.valueOf(Utility.getLoginSessionId(mContext))).enqueue(new Callback<ActiveSubscriptionModel>() {
            @Override
            public void onResponse(Call<ActiveSubscriptionModel> call, Response<ActiveSubscriptionModel> response) {
                ActiveSubscriptionModel data = response.body();
                // The screen closes only after the subscriptions have been saved; a FAILURE status
                // or an empty body leaves it open without a message.
                if (data != null && !"FAILURE".equals(data.getStatus()) && data.getData() != null) {
                    SubscriptionMaster subscriptionMaster = new SubscriptionMaster(mContext);
                    subscriptionMaster.saveSubscription(subscriptionMaster.getSubscriptionsfromActiveModel(data.getData().getActiveSubscription()));
                    SubscriptionMaster.saveSubscription(true, mContext);
                    Utility.needToCheckUpdate = true;
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getPaymentsuccess_text()), Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ActiveSubscriptionModel> call, Throwable t) {
            }
        });
    }

    private void getPaymentGateways() {
        // Guarded because the handler's retry comes back through this method while the dialog is
        // already open.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        gatewayListModelCall = RestClient.getInstance(this).getApiService()
                .getGatewayList(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)));
        gatewayListModelCall.enqueue(new Callback<GatewayListModel>() {
            @Override
            public void onResponse(Call<GatewayListModel> call, final Response<GatewayListModel> response) {
                Utility.isFailure(OrderSummaryActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getPaymentGateways();
                    }

                    @Override
                    public void goDefault() {
                        loadingDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null
                                && "SUCCESS".equalsIgnoreCase(response.body().getStatus())
                                && response.body().getData() != null) {
                            // Refilled in place because the adapter holds this same list object.
                            gateways.clear();
                            gateways.addAll(response.body().getData().getGateways());
                            // The gateway the server marks as default is chosen first.
                            int chosen = 0;
                            for (int i = 0; i < gateways.size(); i++) {
                                if ("1".equals(gateways.get(i).getIsDefault())) {
                                    chosen = i;
                                }
                            }
                            // An empty list leaves no gateway selected, so Continue does nothing
                            // for a package order.
                            for (int i = 0; i < gateways.size(); i++) {
                                gateways.get(i).setSelected(i == chosen);
                            }
                            gatewayListAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<GatewayListModel> call, Throwable t) {
                // A transport failure leaves the gateway list empty and shows no message.
                loadingDialog.dismiss();
            }
        });
    }
}
