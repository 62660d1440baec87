/*
 * Lists the user's saved payment cards plus one extra "use another card" row, then pays for either
 * a subscription package or a single TVOD asset with the chosen card. onCreate copies the launch
 * extras into fields, the chosen card ID arrives through paymentID, and the pay button routes to
 * Packagepurchase or TvodPurchase. Both pick a gateway from PaymentMethod and either open that
 * gateway's web activity when the ID is "-1" or charge the saved card with a checkout call. A
 * returned reference or order ID goes to upDateStatus, which polls a status endpoint through
 * statusHandler until a final state finishes the activity; onDestroy ends that loop.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Log;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SaveCardsAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.Package;
import normelix.tv2u.com.karaoke2u.models.checkout.CheckoutModel;
import normelix.tv2u.com.karaoke2u.models.paystack_status.PayStackStatus;
import normelix.tv2u.com.karaoke2u.models.paystackcards.Customer;
import normelix.tv2u.com.karaoke2u.models.tvod_purchase.CheckoutTvodModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Listens to its own back and pay views, so onClick tells them apart by reference.
 */
public class SaveCardslistingActivity extends AppCompatActivity implements View.OnClickListener {
    private SaveCardsAdapter saveCardsAdapter;
    private RecyclerView cardsrv;
    private ImageView back_btn;
    private TextView pay;
    private ProgressBar progressBar;
    private List<Customer> cardslist;
    /**
     * Holds only the most recent status poll; every upDateStatus run overwrites it, so onDestroy
     * can cancel just that newest call.
     */
    private Call<PayStackStatus> getPayGatePaymentCall;
    /**
     * Payment request ID and redirect URL from the launch extras; they are only forwarded to the
     * gateway web activity.
     */
    private String RID;
    private String Url;
    private Call<CheckoutModel> CheckoutModelCall;
    private Call<CheckoutTvodModel> CheckoutTvodModelCall;
    private Package currentPackage;
    /**
     * Selected card ID, set through paymentID; "-1" marks the extra row, and the purchase methods
     * read it without a null check.
     */
    private String ID;
    private String AssetID;
    /**
     * TVOD purchase type passed unchanged to both TVOD checkout calls; null when the "tvodtype"
     * extra is absent.
     */
    private String tvod;
    private Customer customer;
    private Translations translations;
    /**
     * Compared case-insensitively with "Paystack" in three places; any other value, including a
     * different spelling, takes the other gateway's branch.
     */
    private String PaymentMethod;
    private String orderID;
    private String gatewayID;
    /**
     * Created during construction on the main thread, so it is bound to the main looper and every
     * delayed poll runs on the UI thread.
     */
    private final Handler statusHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pay_stack_cards);
        cardsrv = findViewById(R.id.rv_card);
        cardsrv.setLayoutManager(new LinearLayoutManager(this));
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        pay = findViewById(R.id.pay);
        pay.setOnClickListener(this);
        progressBar = findViewById(R.id.progress_bar);
        translations = Utility.getAllTranslations(SaveCardslistingActivity.this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.get("paystackcards") != null) {
                // Unchecked cast; the list must accept add(), because the extra row is appended to
                // it below.
                cardslist = (List<Customer>) bundle.get("paystackcards");
            }
            RID = (String) bundle.get("payRequestID");
            Url = (String) bundle.get("rsedirectUrl");
            currentPackage = (Package) bundle.get("package");
            // Read with the key held in Utility.gatewayID and sent to every checkout call.
            gatewayID=intent.getStringExtra(Utility.gatewayID);
            orderID= intent.getStringExtra("order_id");
            PaymentMethod = (String) bundle.get("method");
            if (bundle.get("asset") != null) {
                AssetID = (String) bundle.get("asset");
            }
            if (bundle.get("tvodtype") != null) {
                tvod = (String) bundle.get("tvodtype");
            }
        }
        if (cardslist != null) {
            // Extra entry with ID "-1" for paying with a card that isn't saved
            customer = new Customer();
            customer.setID("-1");
            customer.setChannel("card");
            // The extra row's visible text is the translated "use another card" label, with an
            // empty brand.
            customer.setCard(Utility.getStringFromJson(SaveCardslistingActivity.this, translations.getUseanothercardaccount_text()));
            customer.setBrand("");
            cardslist.add(customer);
        }
        // The adapter gets cardslist even when it is null, which happens when no "paystackcards"
        // extra was sent.
        saveCardsAdapter = new SaveCardsAdapter(SaveCardslistingActivity.this, cardslist);

        cardsrv.setAdapter(saveCardsAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v == back_btn) {
            finish();
        }
        if (v == pay) {
            // Passes a 5000 ms window to Utility's double-click handler on the pay view before the
            // request starts.
            Utility.doubleClickHandlercustomtime(pay,5000);
            progressBar.setVisibility(View.VISIBLE);
            // A package with a non-null package ID selects the package checkout; anything else,
            // including no package extra at all, is treated as a TVOD purchase.
            if (currentPackage != null && currentPackage.getPackageID() != null) {
                Packagepurchase();
            } else {
                TvodPurchase();
            }

        }
    }

    /**
     * Only writer of ID; until it is called, ID stays null.
     */
    public void paymentID(String id) {
        ID = id;
    }

    private void Packagepurchase() {
        if (PaymentMethod.equalsIgnoreCase("Paystack")) {
            // "-1" is the extra row from onCreate: instead of charging a stored card, the user
            // pays in the gateway web activity.
            if (ID.equalsIgnoreCase("-1")) {
                Intent intent;
                if (Utility.isPortrait(SaveCardslistingActivity.this)) {
                    intent = new Intent(SaveCardslistingActivity.this, PayStackPaymentWebActivity.class);
                } else {
                    intent = new Intent(SaveCardslistingActivity.this, PayStackPaymentWebActivity.class);
                }
                intent.putExtra("payRequestID", RID);
                intent.putExtra("rsedirectUrl", Url);
                intent.putExtra("order_id", orderID);
                // Request code 107 marks the package checkout for this gateway; finish() right
                // after means this activity ends instead of waiting for that result.
                startActivityForResult(intent, 107);
                finish();
            } else {
                // Charges the saved card ID given as the last argument; the duration type is sent
                // for two parameters.
                CheckoutModelCall = RestClient.getInstance(SaveCardslistingActivity.this, true).getApiService().checkoutPackagepaystack(Utility.getClientId(SaveCardslistingActivity.this),
                        Utility.getApiKey(SaveCardslistingActivity.this), String.valueOf(Utility.getLoginSessionId(SaveCardslistingActivity.this)), currentPackage.getPackageID(), currentPackage.getDurationType(), currentPackage.getDurationType(),gatewayID, ID);
                CheckoutModelCall.enqueue(new Callback<CheckoutModel>() {
                    @Override
                    public void onResponse(@NonNull Call<CheckoutModel> call, @NonNull Response<CheckoutModel> response) {
                        // A non-2xx response does nothing here, so the activity stays open with
                        // the progress bar still visible.
                        if (response.isSuccessful()) {
                            // The reference is polled at once; with no reference, the activity
                            // closes after a generic error toast.
                            if (response.body().getData().getReference() != null) {
                                upDateStatus(response.body().getData().getReference());
                            } else {
                                finish();
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(SaveCardslistingActivity.this, Utility.getStringFromJson(SaveCardslistingActivity.this, translations.getSomething_went_wrong()), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CheckoutModel> call, @NonNull Throwable t) {
                        // A transport failure only hides the progress bar; no retry is made and
                        // the activity stays open.
                        progressBar.setVisibility(View.GONE);
                    }
                });

            }
        } else {
            if (ID.equalsIgnoreCase("-1")) {
                Intent intent;
                if (Utility.isPortrait(SaveCardslistingActivity.this)) {
                    intent = new Intent(SaveCardslistingActivity.this, FlutterwavePaymentWebActivity.class);
                } else {
                    intent = new Intent(SaveCardslistingActivity.this, FlutterwavePaymentWebActivity.class);
                }
                intent.putExtra("payRequestID", RID);
                intent.putExtra("rsedirectUrl", Url);
                intent.putExtra("order_id", orderID);
                // The other gateway's package web checkout uses request code 109 instead of 107.
                startActivityForResult(intent, 109);
                finish();
            } else {
                CheckoutModelCall = RestClient.getInstance(SaveCardslistingActivity.this, true).getApiService().checkoutFlutterwave(Utility.getClientId(SaveCardslistingActivity.this),
                        Utility.getApiKey(SaveCardslistingActivity.this), String.valueOf(Utility.getLoginSessionId(SaveCardslistingActivity.this)), currentPackage.getPackageID(), currentPackage.getDurationType(), currentPackage.getDurationType(),gatewayID, ID);
                CheckoutModelCall.enqueue(new Callback<CheckoutModel>() {
                    @Override
                    public void onResponse(@NonNull Call<CheckoutModel> call, @NonNull final Response<CheckoutModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getData().getOrderID() != null) {
                                // Here the first poll starts after 5000 ms, using the order ID
                                // rather than a reference.
                                statusHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        upDateStatus(response.body().getData().getOrderID());
                                    }
                                }, 5000);

                            } else {
                                finish();
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(SaveCardslistingActivity.this, Utility.getStringFromJson(SaveCardslistingActivity.this, translations.getSomething_went_wrong()), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CheckoutModel> call, @NonNull Throwable t) {
                        progressBar.setVisibility(View.GONE);
                    }
                });

            }
        }
    }

    /**
     * Same two-gateway, two-card-type split as Packagepurchase, but it sends AssetID and tvod
     * instead of package fields.
     */
    private void TvodPurchase() {
        if (PaymentMethod.equalsIgnoreCase("Paystack")) {
            if (ID.equalsIgnoreCase("-1")) {
                Intent intent;
                if (Utility.isPortrait(SaveCardslistingActivity.this)) {
                    intent = new Intent(SaveCardslistingActivity.this, PayStackPaymentWebActivity.class);
                } else {
                    intent = new Intent(SaveCardslistingActivity.this, PayStackPaymentWebActivity.class);
                }
                intent.putExtra("payRequestID", RID);
                intent.putExtra("rsedirectUrl", Url);
                // Only RID and Url are forwarded here; no order_id extra is added for this web
                // checkout.
                startActivityForResult(intent, 107);
                finish();
            } else {
                CheckoutTvodModelCall = RestClient.getInstance(SaveCardslistingActivity.this, true).getApiService().checkoutTvodpaystack(Utility.getClientId(SaveCardslistingActivity.this),
                        Utility.getApiKey(SaveCardslistingActivity.this), String.valueOf(Utility.getLoginSessionId(SaveCardslistingActivity.this)), AssetID,gatewayID, tvod, ID);
                CheckoutTvodModelCall.enqueue(new Callback<CheckoutTvodModel>() {
                    @Override
                    public void onResponse(@NonNull Call<CheckoutTvodModel> call, @NonNull final Response<CheckoutTvodModel> response) {
                        // Utility.isFailure checks the HTTP code; the normal handling is in
                        // goDefault, and the empty onFailure below adds nothing extra.
                        Utility.isFailure(SaveCardslistingActivity.this, response.code(), new DynamicAPIHandler() {
                            @Override
                            public void goDefault() {
                                if (response.isSuccessful()) {
                                    // For this gateway a "success" status ends the flow at once by
                                    // setting Utility.PAYSTACK_PAYMENT_Activity to 1 and
                                    // finishing, with no status polling.
                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                        Utility.PAYSTACK_PAYMENT_Activity = 1;
                                        finish();
                                    } else {
                                        Toast.makeText(SaveCardslistingActivity.this, Utility.getStringFromJson(SaveCardslistingActivity.this, translations.getSomething_went_wrong()), Toast.LENGTH_SHORT).show();
                                        finish();
                                    }

                                } else {
                                    // An unsuccessful HTTP response shows the server message and
                                    // keeps the activity open.
                                    Toast.makeText(SaveCardslistingActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure() {
                            }

                        });

                    }

                    @Override
                    public void onFailure(@NonNull Call<CheckoutTvodModel> call, @NonNull Throwable t) {
                        // Shows the throwable's message; unlike the package flow, the progress bar
                        // is not hidden.
                        Toast.makeText(SaveCardslistingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        } else {
            if (ID.equalsIgnoreCase("-1")) {
                Intent intent;
                if (Utility.isPortrait(SaveCardslistingActivity.this)) {
                    intent = new Intent(SaveCardslistingActivity.this, FlutterwavePaymentWebActivity.class);
                } else {
                    intent = new Intent(SaveCardslistingActivity.this, FlutterwavePaymentWebActivity.class);
                }
                intent.putExtra("payRequestID", RID);
                intent.putExtra("rsedirectUrl", Url);
                intent.putExtra("order_id", orderID);
                // This gateway's TVOD web checkout reuses request code 107, the code the other
                // gateway uses for packages.
                startActivityForResult(intent, 107);
                finish();
            } else {
                CheckoutTvodModelCall = RestClient.getInstance(SaveCardslistingActivity.this, true).getApiService().checkoutTvodflutterwave(Utility.getClientId(SaveCardslistingActivity.this),
                        Utility.getApiKey(SaveCardslistingActivity.this), String.valueOf(Utility.getLoginSessionId(SaveCardslistingActivity.this)), AssetID,gatewayID, tvod, ID);
                CheckoutTvodModelCall.enqueue(new Callback<CheckoutTvodModel>() {
                    @Override
                    public void onResponse(@NonNull Call<CheckoutTvodModel> call, @NonNull final Response<CheckoutTvodModel> response) {
                        Utility.isFailure(SaveCardslistingActivity.this, response.code(), new DynamicAPIHandler() {
                            @Override
                            public void goDefault() {
                                if (response.isSuccessful()) {
                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                        // A "success" status with no order ID schedules nothing,
                                        // so the activity stays on screen with its progress bar.
                                        if (response.body().getData().getOrderID() != null) {
                                            statusHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    upDateStatus(response.body().getData().getOrderID());
                                                }
                                            }, 5000);

                                        }
                                    } else {
                                        Toast.makeText(SaveCardslistingActivity.this, Utility.getStringFromJson(SaveCardslistingActivity.this, translations.getSomething_went_wrong()), Toast.LENGTH_SHORT).show();
                                        finish();
                                    }

                                } else {
                                    Toast.makeText(SaveCardslistingActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure() {
                            }

                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<CheckoutTvodModel> call, @NonNull Throwable t) {
                        Toast.makeText(SaveCardslistingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }
    }

    /**
     * Polls the status endpoint of whichever gateway PaymentMethod selects, rescheduling itself
     * through statusHandler until the status is final. Example: "pending", "pending", then
     * "Success" makes three calls about 1500 ms apart and then finishes with RESULT_OK.
     */
    private void upDateStatus(final String payRequestID) {
        ConnectionDetector detector = new ConnectionDetector(SaveCardslistingActivity.this);
        // When offline it shows a toast and stops; no retry is scheduled, so the poll loop ends
        // here.
        if (!detector.isConnectingToInternet()) {
            Toast.makeText(SaveCardslistingActivity.this, Utility.getStringFromJson(SaveCardslistingActivity.this, Utility.getStringFromJson(SaveCardslistingActivity.this, translations.getNo_network_found())), Toast.LENGTH_LONG).show();
        } else {
            Log.e("Status", "payRequestID = " + payRequestID);
            if (PaymentMethod.equalsIgnoreCase("Paystack")) {
                // getInstance is called here without the extra true flag that the checkout calls
                // pass.
                getPayGatePaymentCall = RestClient.getInstance(SaveCardslistingActivity.this).getApiService().payStackPaymentStatus(Utility.getClientId(SaveCardslistingActivity.this), Utility.getApiKey(SaveCardslistingActivity.this), payRequestID);
            } else {
                getPayGatePaymentCall = RestClient.getInstance(SaveCardslistingActivity.this).getApiService().flutterWavePaymentStatus(Utility.getClientId(SaveCardslistingActivity.this), Utility.getApiKey(SaveCardslistingActivity.this), payRequestID);
            }
            getPayGatePaymentCall.enqueue(new Callback<PayStackStatus>() {
                @Override
                public void onResponse(@NonNull Call<PayStackStatus> call, @NonNull Response<PayStackStatus> response) {
                    // A null body, as with an error response, schedules nothing, so polling stops
                    // silently.
                    PayStackStatus status = response.body();
                    if (status != null) {
                        Log.e("Status", "payStackPaymentStatus = " + status.getData().getStatus());
                        // Status strings are compared case-insensitively; "pending" asks again
                        // after 1500 ms with the same ID.
                        if (status.getData().getStatus().equalsIgnoreCase("pending")) {
                            statusHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    upDateStatus(payRequestID);
                                }
                            }, 1500);
                        } else if (status.getData().getStatus().equalsIgnoreCase("Success")) {
                            Intent intent = new Intent();
                            intent.putExtra("is_success", true);
                            setResult(Activity.RESULT_OK, intent);
                            Utility.PAYSTACK_PAYMENT_Activity = 1;
                            finish();
                        }else if (status.getData().getStatus().equalsIgnoreCase("successful")){
                            Intent intent = new Intent();
                            intent.putExtra("is_success", true);
                            setResult(Activity.RESULT_OK, intent);
                            Utility.PAYSTACK_PAYMENT_Activity = 1;
                            finish();
                        } else if (status.getData().getStatus().equalsIgnoreCase("Declined")) {
                            Toast.makeText(SaveCardslistingActivity.this, status.getData().getPaymentStatus(), Toast.LENGTH_LONG).show();
                            finish();

                        } else if (status.getData().getStatus().equalsIgnoreCase("Cancelled")) {
                            Toast.makeText(SaveCardslistingActivity.this, status.getData().getPaymentStatus(), Toast.LENGTH_LONG).show();
                            finish();

                        } else {
                            Toast.makeText(SaveCardslistingActivity.this, status.getData().getPaymentStatus(), Toast.LENGTH_LONG).show();
                            finish();

                        }
                    }
                }

                // A transport failure asks again after 1500 ms unless the call was cancelled.
                @Override
                public void onFailure(@NonNull Call<PayStackStatus> call, @NonNull Throwable t) {
                    if (!call.isCanceled()) {
                        statusHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                upDateStatus(payRequestID);
                            }
                        }, 1500);
                    }
                }


            });
        }

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable on statusHandler, so no delayed checkout or
        // status poll runs after destruction.
        statusHandler.removeCallbacksAndMessages(null);
        if (getPayGatePaymentCall != null) {
            // Cancelling the in-flight poll makes its onFailure see isCanceled() as true, so it
            // does not schedule another attempt.
            getPayGatePaymentCall.cancel();
        }
        super.onDestroy();
    }
}
