/*
 * Shows a checkout page in a WebView, then confirms the payment by polling a status API before
 * handing a result back to the launching activity. onCreate reads order and gateway identifiers
 * from the intent, builds the checkout URL from them and the login session id, and posts to it.
 * The WebViewClient watches navigations for the success and failure URLs. Success starts
 * upDateStatus, which either finishes with RESULT_OK, shows the failure message, or schedules
 * another check through callTimer. The loading dialog, countTimer and handler are shared by these
 * callbacks.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.creadit_card_status.CreditCardStatus;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TwoCheckOutPaymentWebActivity extends AppCompatActivity {

    public Translations translations;
    String merchant_id = "";
    String orderID = "";
    String publicKey = "";
    String vendorID = "";
    String gatewayID = "";
    private Context mContext;
    private CustomLoadingDialog loadingDialog;
    private WebView webview;
    private RelativeLayout rl_main;
    private TextView textView;
    ImageView back_btn;

    /**
     * Created while the activity is constructed on the main thread, so delayed status checks run
     * on the UI thread and may touch views and the dialog directly.
     */
    private Handler handler = new Handler();
    /**
     * Number of delayed re-checks scheduled so far. Pending responses schedule a re-check while it
     * is below 5, and a network failure resets it to 0.
     */
    private int countTimer = 0;
    private Call<CreditCardStatus> creditCardStatusCall;

    private CreditCardStatus creditCard_payment_model;

    /**
     * Posted by callTimer and removed in onDestroy, so at most one delayed check is tied to this
     * activity's lifetime.
     */
    private Runnable callApiAfterSeconds = new Runnable() {
        @Override
        public void run() {
            upDateStatus();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which comes later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        setContentView(R.layout.indosat_webview_activity);

        mContext = this;

        translations = Utility.getAllTranslations(mContext);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // order_id is assigned unconditionally, while the other extras keep their empty-string
            // defaults when absent.
            orderID = (String) bundle.get("order_id");

            if(bundle.get("merchant_id") != null){
                merchant_id = (String) bundle.get("merchant_id");
            }

            if(bundle.get("publicKey") != null){
                publicKey = (String) bundle.get("publicKey");
            }
            if(bundle.get("vendorID") != null){
                vendorID = (String) bundle.get("vendorID");
            }
            if(bundle.get(Utility.gatewayID) != null){
                gatewayID = (String) bundle.get(Utility.gatewayID);
            }
        }

        textView = findViewById(R.id.toolbar_title_text);
        rl_main = findViewById(R.id.rl_main);

        back_btn = findViewById(R.id.back_btn);

        webview = findViewById(R.id.webView1);
        loadingDialog = new CustomLoadingDialog(this);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webview.requestFocus(View.FOCUS_DOWN);
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Path segments are, in order: session id, order id, merchant id, public key and gateway
        // id. An empty value leaves an empty segment between slashes.
        String checkoutURL = RestClient.WEB_BASE_URL + "mobiletwocheckout/"+ Utility.getLoginSessionId(this)+"/"+orderID+"/"+merchant_id+"/"+publicKey+"/"+gatewayID;

        // Covers the gap before onPageStarted fires; onPageFinished or onReceivedError dismisses
        // it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        loadWebView(checkoutURL);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Nulling the field makes every later show or dismiss call a no-op through its null check,
        // and nothing recreates the dialog after the activity returns.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void loadWebView(final String url) {

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is kept inside this WebView, and returning true stops the
                // system from also handling it. The match below compares the whole URL ignoring
                // case, so a URL with a query string or trailing slash matches neither branch.
                view.loadUrl(url);

                if (url.equalsIgnoreCase(RestClient.WEB_BASE_URL + "two_checkout_payment_order_success")) {
                    upDateStatus();
                } else if (url.equalsIgnoreCase(RestClient.WEB_BASE_URL + "two_checkout_payment_order_failure")) {
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getPayment_canceled()), Toast.LENGTH_LONG).show();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            }

        });
        // A null body is passed, so the checkout page is requested by POST with no form data.
        webview.postUrl(url, null);
    }

    private void upDateStatus() {

        // Offline, this only shows a toast and returns, leaving countTimer and any open dialog as
        // they are.
        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found())) , Toast.LENGTH_LONG).show();
            return;
        }

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }


        creditCardStatusCall = RestClient.getInstance(this).getApiService().cardPaymentStatus(Utility.getClientId(mContext), Utility.getApiKey(mContext), orderID);
        creditCardStatusCall.enqueue(new Callback<CreditCardStatus>() {
            @Override
            public void onResponse(Call<CreditCardStatus> call, final Response<CreditCardStatus> response) {

                // The status code is passed to Utility.isFailure, which calls either onFailure or
                // goDefault. The onFailure branch re-runs upDateStatus at once, without a delay
                // and without counting toward countTimer.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        upDateStatus();
                    }

                    @Override
                    public void goDefault() {

                        if (response.isSuccessful()) {
                            creditCard_payment_model = response.body();
                            // Statuses are compared case-sensitively: lowercase "failed" and
                            // uppercase "APPROVED". Any other value is treated as still pending.
                            if (creditCard_payment_model.getData().getStatus().equals("failed")) {
                                Toast.makeText(mContext, creditCard_payment_model.getMessage(), Toast.LENGTH_LONG).show();
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            } else if (creditCard_payment_model.getData().getStatus().equals("APPROVED")) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                // The caller reads is_success from this intent in its activity
                                // result.
                                Intent i = new Intent();
                                i.putExtra("is_success",true);
                                setResult(Activity.RESULT_OK,i);
                                finish();
                            } else {
                                // Status still pending: poll again a limited number of times
                                if (countTimer < 5) {
                                    callTimer();
                                } else {
                                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getSomething_went_wrong())), Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<CreditCardStatus> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Resets the retry budget, so a later success navigation gets the full five
                // delayed re-checks again.
                countTimer = 0;
                Toast.makeText(mContext, Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found())), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void callTimer() {
        countTimer++;
        // Each re-check waits 5000 ms, counted from when the pending reply arrived, not from when
        // the previous request was sent.
        handler.postDelayed(callApiAfterSeconds, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops a queued status call from running after the activity is
        // gone.
        handler.removeCallbacks(callApiAfterSeconds);
    }
}
