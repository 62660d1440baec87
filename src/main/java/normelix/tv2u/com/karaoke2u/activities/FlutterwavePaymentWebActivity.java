/*
 * Runs a Flutterwave payment in an embedded WebView and returns the verified result to the calling
 * activity. onCreate reads the payment details from the launching intent, shows the loading dialog
 * and loads the gateway page at redirectUrl. When a finished page URL carries a success, pending
 * or failure marker, upDateStatus asks the API for the real status. While the status is pending it
 * polls again every 1.5 seconds. Success returns RESULT_OK with "is_success"; any other final
 * status shows the server's text and closes. The shared Handler carries the polling, and onDestroy
 * clears it and cancels the last status call.
 */
package normelix.tv2u.com.karaoke2u.activities;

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

import com.google.android.exoplayer2.util.Log;

import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.paystack_status.PayStackStatus;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class FlutterwavePaymentWebActivity extends AppCompatActivity {

    private WebView webview;
    String merchant_id = "", merchant_key = "", return_url = "", cancel_url = "", notify_url = "", name_first = "",
            name_last = "", email_address = "", m_payment_id = "", amount = "", item_name = "";
    private Context mContext;
    private CustomLoadingDialog loadingDialog;

    String orderID = "";
    ImageView back_btn;
    public Translations translations;
    private RelativeLayout rl_main;
    private TextView textView;
    private Call<PayStackStatus> payGatePaymentCall;
    private PayStackStatus payGate_payment_model;
    private Call<PayStackStatus> getPayGatePaymentCall;
    String payGatetId = "";
    /**
     * Created with the activity on the main thread, so the polling Runnables run there; onDestroy
     * removes everything posted to it.
     */
    private Handler handler = new Handler();
    private int countTimer = 0;
    /**
     * Goes up on every status request, including each pending re-poll; in this class it is read
     * only by the log line in upDateStatus.
     */
    private int requestCounter = 0;
    private boolean isRedirected = false;
    String refernce = "";
    String redirectUrl = "";
    String checkSum = "";
    String payRequestID = "";
    String postData = "";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            final Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        setContentView(R.layout.indosat_webview_activity);

        mContext = this;
        translations = Utility.getAllTranslations(mContext);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // payRequestID and orderID are assigned even when their extras are absent, so they can
        // become null. The other fields keep their empty-string defaults unless their extra is
        // present. The key "rsedirectUrl" is used as written.
        if (bundle != null) {
            payRequestID = (String) bundle.get("payRequestID");
            orderID = intent.getStringExtra("order_id");
            if (bundle.get("checksum") != null)
                checkSum = (String) bundle.get("checksum");
            if (bundle.get("rsedirectUrl") != null)
                redirectUrl = (String) bundle.get("rsedirectUrl");
            if (bundle.get("reference") != null)
                refernce = (String) bundle.get("reference");
            if (bundle.get("paygateID") != null)
                payGatetId = (String) bundle.get("paygateID");
            if (bundle.get("notify_url") != null)
                notify_url = (String) bundle.get("notify_url");
            if (bundle.get("return_url") != null)
                return_url = (String) bundle.get("return_url");

        }

        textView = (TextView) findViewById(R.id.toolbar_title_text);
        textView.setText("FlutterWave");
        rl_main= (RelativeLayout) findViewById(R.id.rl_main);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        webview = (WebView) findViewById(R.id.webView1);
        rl_main= (RelativeLayout) findViewById(R.id.rl_main);
        rl_main.setVisibility(View.VISIBLE);


        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        loadingDialog = new CustomLoadingDialog(this);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webview.requestFocus(View.FOCUS_DOWN);
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Any exception while encoding, including one from a null value, is caught and leaves
        // postData as an empty string.
        try {
            postData = "PAY_REQUEST_ID=" + URLEncoder.encode(payRequestID, "UTF-8") + "&" +
                    "CHECKSUM=" + URLEncoder.encode(checkSum, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shown before the first load. Afterwards onPageStarted shows it on each navigation and
        // onPageFinished hides it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {

            loadingDialog.show();
        }

        loadWebView();
    }

    /**
     * Dismisses and drops the dialog. Every later show or dismiss first checks for null, so once
     * the activity has been stopped the dialog no longer appears, even if the activity comes back
     * to the foreground.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void loadWebView() {
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            // The URL is loaded by hand and true is returned, so the WebView never navigates on
            // its own. The cancel toast and close happen only when the URL equals cancel_url and
            // differs from return_url, both compared without regard to case.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                if (!url.equalsIgnoreCase(return_url) && url.equalsIgnoreCase(cancel_url)) {

                    Toast.makeText(mContext, Utility.getStringFromJson(mContext,translations.getPayment_canceled()), Toast.LENGTH_LONG).show();
                    finish();
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            // All three markers lead to the same server check, so the page's own outcome is never
            // taken as final and the API status decides. The order id is what gets passed on as
            // the request id.
            @Override
            public void onPageFinished(WebView view, String url) {

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (url.contains("flutterwave-success")) {

                    upDateStatus(orderID);
                } else if (url.contains("flutterwave-pending")) {
                    upDateStatus(orderID);
                } else if (url.contains("flutterwave-failure")) {

                    upDateStatus(orderID);
                }
            }
        });
        // This is an empty string when the launching intent had no "rsedirectUrl" extra.
        String myAddressUrl = redirectUrl;
        webview.loadUrl(myAddressUrl);
    }

    /**
     * Sets isRedirected and counts the request. When the device is offline it shows a no-network
     * toast and returns, leaving the activity open and any shown dialog on screen. Otherwise it
     * requests the Flutterwave status for the given id.
     */
    private void upDateStatus(final String payRequestID) {
        isRedirected = true;
        requestCounter++;
        ConnectionDetector cd = new ConnectionDetector(mContext);
        if (!cd.isConnectingToInternet()) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext,Utility.getStringFromJson(mContext, translations.getNo_network_found())), Toast.LENGTH_LONG).show();
            return;
        }
        Log.e("sam", "requestCounter = " + requestCounter);
        Log.e("sam", "payRequestID = " + payRequestID);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        getPayGatePaymentCall = RestClient.getInstance(mContext).getApiService().
                flutterWavePaymentStatus(Utility.getClientId(mContext), Utility.getApiKey(mContext), payRequestID);

        getPayGatePaymentCall.enqueue(new Callback<PayStackStatus>() {
            @Override
            public void onResponse(Call<PayStackStatus> call, Response<PayStackStatus> response) {
                PayStackStatus payStackPaymentStatus = response.body();
                // Retrofit leaves the body null for a non-2xx response. In that case nothing
                // happens: no poll, no close, and the dialog stays shown.
                if (payStackPaymentStatus != null) {
                    Log.e("sam", "payStackPaymentStatus = " + payStackPaymentStatus.getData().getStatus());
                    // Status names are compared without regard to case, so "PENDING" also
                    // schedules the 1500 ms re-poll. Each round goes back through upDateStatus,
                    // which checks the network again and increments requestCounter.
                    if (payStackPaymentStatus.getData().getStatus().equalsIgnoreCase("pending")) {
                        // Poll again until the payment leaves the pending state
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                upDateStatus(payRequestID);
                            }
                        }, 1500);

                    }else if (payStackPaymentStatus.getData().getStatus().equalsIgnoreCase("Success")) {
                         // "Success" and "successful" are handled the same way: the caller gets
                         // RESULT_OK with is_success true, and Utility.PAYSTACK_PAYMENT_Activity
                         // is set to 1 before finishing.
                         Log.e("payStackStatus", "payStackStatus = " + payStackPaymentStatus.getData().getStatus());
                        Intent intent = new Intent();
                        intent.putExtra("is_success", true);
                        setResult(RESULT_OK, intent);
                        Utility.PAYSTACK_PAYMENT_Activity = 1;
                        finish();
                    }
                    else if (payStackPaymentStatus.getData().getStatus().equalsIgnoreCase("successful")) {
                        Log.e("payStackStatus", "payStackStatus = " + payStackPaymentStatus.getData().getStatus());
                        Intent intent = new Intent();
                        intent.putExtra("is_success", true);
                        setResult(RESULT_OK, intent);
                        Utility.PAYSTACK_PAYMENT_Activity = 1;
                        finish();
                    } else if (payStackPaymentStatus.getData().getStatus().equalsIgnoreCase("Declined")) {
                        // "Declined", "Cancelled" and any status not listed all show the server's
                        // payment-status text and finish without setResult, so the caller receives
                        // the default canceled result.
                        Toast.makeText(mContext, payStackPaymentStatus.getData().getPaymentStatus(), Toast.LENGTH_LONG).show();
                        finish();
                    }  else if (payStackPaymentStatus.getData().getStatus().equalsIgnoreCase("Cancelled")) {
                        Toast.makeText(mContext, payStackPaymentStatus.getData().getPaymentStatus(), Toast.LENGTH_LONG).show();
                        finish();
                    }
                    else {
                        Log.e("PaymentStatus", "getPaymentStatus = " + payStackPaymentStatus.getData().getPaymentStatus());

                        Toast.makeText(mContext, payStackPaymentStatus.getData().getPaymentStatus(), Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<PayStackStatus> call, Throwable t) {
                // In this class a call is cancelled only by onDestroy, so returning here avoids a
                // toast and a finish on an activity that is already being destroyed.
                if (call.isCanceled()) {
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found()), Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    private void callTimer() {
        countTimer++;
        handler.postDelayed(callApiAfterSeconds, 5000);
    }

    private Runnable callApiAfterSeconds = new Runnable() {
        @Override
        public void run() {
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any re-poll still waiting, so upDateStatus cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (getPayGatePaymentCall != null) {
            getPayGatePaymentCall.cancel();
        }
    }

}
