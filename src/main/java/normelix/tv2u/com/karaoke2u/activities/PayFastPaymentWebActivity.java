/*
 * Loads a PayFast checkout page in a WebView and then asks the backend whether the order was paid
 * once the page reaches the return URL. onCreate copies the intent extras into string fields,
 * joins them into a query string on payfast_url, and calls loadWebView. The WebViewClient there
 * sends return-URL and cancel-URL navigations to upDateStatus or to finish(). upDateStatus queries
 * the status by orderID: status "1" returns RESULT_OK, "2" shows the server message, and any other
 * status is polled again through the shared handler, counted by countTimer. loadingDialog is
 * shared by the page callbacks and the status query; onStop dismisses and nulls it, and onDestroy
 * removes a pending poll.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.payfast_status.PayFastStatus;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * The caller gets RESULT_OK with the boolean extra "is_success" set to true only when the backend
 * reports status "1"; every other exit calls finish() without setResult, so Android reports
 * RESULT_CANCELED.
 */
public class PayFastPaymentWebActivity extends AppCompatActivity {

    ImageView back_btn;
    private Context mContext;
    private WebView webview;
    private RelativeLayout rl_main;
    private CustomLoadingDialog loadingDialog;
    private TextView textView;
    private Call<PayFastStatus> payFastPaymentCall;
    /**
     * Holds the most recent parsed status body; it is replaced on every successful response.
     */
    private PayFastStatus payFast_payment_model;

    public Translations translations;

    /**
     * Each field defaults to the empty string, so a missing extra is joined into the query as an
     * empty value, e.g. "&name_last=&email_address=...", rather than as "null".
     */
    String merchant_id = "";
    String merchant_key = "";
    String return_url = "";
    String cancel_url = "";
    String notify_url = "";
    String name_first = "";
    String name_last = "";
    String email_address = "";
    String m_payment_id = "";
    String amount = "";
    String item_name = "";
    String item_description = "";
    String custom_int1 = "";
    String signature = "";
    /**
     * Arrives as the bare page address and is overwritten in onCreate with the full address plus
     * query string before loadWebView uses it.
     */
    String payfast_url = "";
    String postData = "";
    /**
     * The only key sent to the status query; it is read without a null check, so it stays null if
     * the "order_id" extra is absent.
     */
    String orderID = "";
    String subscriptionType = "";

    /**
     * Created during field initialisation, so it posts to the main thread's looper, where the
     * status query and the WebView callbacks also run.
     */
    private Handler handler = new Handler();
    /**
     * Number of delayed re-polls scheduled so far; only the transport-failure path resets it to 0.
     */
    private int countTimer = 0;

    /**
     * Kept as a field so that onDestroy can remove this exact instance from the handler queue.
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
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window.setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        setContentView(R.layout.indosat_webview_activity);

        mContext = PayFastPaymentWebActivity.this;
        translations = Utility.getAllTranslations(mContext);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderID = (String) bundle.get("order_id");
            if (bundle.get("merchant_id") != null) {
                merchant_id = (String) bundle.get("merchant_id");
            }
            if (bundle.get("merchant_key") != null) {
                merchant_key = (String) bundle.get("merchant_key");
            }
            if (bundle.get("return_url") != null) {
                return_url = (String) bundle.get("return_url");
            }
            if (bundle.get("cancel_url") != null) {
                cancel_url = (String) bundle.get("cancel_url");
            }
            if (bundle.get("notify_url") != null) {
                notify_url = (String) bundle.get("notify_url");
            }
            if (bundle.get("name_first") != null) {
                name_first = (String) bundle.get("name_first");
            }
            if (bundle.get("name_last") != null) {
                name_last = (String) bundle.get("name_last");
            }
            if (bundle.get("email_address") != null) {
                email_address = (String) bundle.get("email_address");
            }
            if (bundle.get("m_payment_id") != null) {
                m_payment_id = (String) bundle.get("m_payment_id");
            }
            if (bundle.get("amount") != null) {
                amount = (String) bundle.get("amount");
            }
            if (bundle.get("item_name") != null) {
                item_name = (String) bundle.get("item_name");
            }
            if (bundle.get("item_description") != null) {
                item_description = (String) bundle.get("item_description");
            }
            if (bundle.get("custom_int1") != null) {
                custom_int1 = (String) bundle.get("custom_int1");
            }
            if (bundle.get("signature") != null) {
                signature = (String) bundle.get("signature");
            }
            if (bundle.get("payfast_url") != null) {
                payfast_url = (String) bundle.get("payfast_url");
                Log.e("payfast_url", "payfast_url = " + payfast_url);
            }
            if (bundle.get("subscription_type") != null) {
                subscriptionType = (String) bundle.get("subscription_type");
            }
        }

        textView = (TextView) findViewById(R.id.toolbar_title_text);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        webview = (WebView) findViewById(R.id.webView1);
        loadingDialog = new CustomLoadingDialog(PayFastPaymentWebActivity.this);

        WebSettings settings = webview.getSettings();
        // The hosted checkout page relies on scripts and web storage, which are both off by
        // default in WebView.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webview.requestFocus(130);
        webview.setBackgroundColor(0);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        try {
            // Values are appended exactly as received, with no encoding, so each one must already
            // be in query-safe form. For example, amount "50.00" and item_name "Gold" give
            // "...&amount=50.00&item_name=Gold&...".
            postData = "merchant_id=" + merchant_id +
                    "&merchant_key=" + merchant_key +
                    "&return_url=" + return_url +
                    "&cancel_url=" + cancel_url +
                    "&notify_url=" + notify_url +
                    "&name_first=" + name_first +
                    "&name_last=" + name_last +
                    "&email_address=" + email_address +
                    "&m_payment_id=" + m_payment_id +
                    "&amount=" + amount +
                    "&item_name=" + item_name +
                    "&item_description=" + item_description +
                    "&custom_int1=" + custom_int1 +
                    "&signature=" + signature;

            // The subscription_type pair is added only when the extra was a non-empty string;
            // one-off payments end at "&signature=...".
            if (subscriptionType != null && subscriptionType.length() > 0) {
                postData = postData + "&subscription_type=" + subscriptionType;
            }
            if (payfast_url.contains("http://")) {
                payfast_url = payfast_url.replace("http://", "https://");
            }
            payfast_url = payfast_url + "?" + postData;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is shown before the first load; onPageFinished hides it again.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // This must follow the URL assembly above, because loadWebView posts whatever payfast_url
        // holds at that point.
        loadWebView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Setting the dialog to null here makes every later null check skip it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Installs the navigation client first and only then starts the load, so the very first page
     * already goes through the callbacks below.
     */
    private void loadWebView() {
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
                // Runs for every page the WebView starts, including each redirect, so the dialog
                // reappears on every navigation.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Because the URL is loaded here and the method returns true, the WebView does not
                // load it a second time. The return page therefore still loads while the status
                // query starts. The match is an exact, case-insensitive comparison of the whole
                // URL, so a return URL with extra query parameters does not trigger it.
                view.loadUrl(url);

                if (url.equalsIgnoreCase(return_url)) {
                    upDateStatus();
                } else if (url.equalsIgnoreCase(cancel_url)) {
                    // A cancel navigation shows the translated message and closes the screen
                    // without setting a result.
                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getPayment_canceled()), Toast.LENGTH_LONG).show();
                    finish();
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
            }
        });

        // All fields travel in the URL's query string; no body bytes are passed.
        webview.postUrl(payfast_url, null);
    }

    /**
     * When the device is offline, this returns before showing the dialog or scheduling anything,
     * so polling stops there until a new navigation reaches return_url.
     */
    private void upDateStatus() {
        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found())), Toast.LENGTH_LONG).show();
            return;
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The call is kept in a field; the query is identified by the stored client id, the API
        // key and orderID.
        payFastPaymentCall = RestClient.getInstance(PayFastPaymentWebActivity.this).getApiService().payFastPaymentStatus(Utility.getClientId(mContext), Utility.getApiKey(mContext), orderID);
        payFastPaymentCall.enqueue(new Callback<PayFastStatus>() {
            @Override
            public void onResponse(Call<PayFastStatus> call, final Response<PayFastStatus> response) {
                // Utility.isFailure receives the HTTP code together with this handler. Its
                // onFailure branch reissues the query at once without touching countTimer, and its
                // goDefault branch reads the body.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        upDateStatus();
                    }

                    @Override
                    public void goDefault() {
                        // When the response is not successful, this branch does nothing further,
                        // so no retry is scheduled from here.
                        if (response.isSuccessful()) {
                            payFast_payment_model = response.body();
                            // Statuses are compared as exact strings. "2" ends the flow with the
                            // server's own message and no result.
                            if (payFast_payment_model.getData().getStatus().equals("2")) {
                                Toast.makeText(mContext, payFast_payment_model.getMessage(), Toast.LENGTH_LONG).show();
                                finish();
                                // finish() only schedules the activity's end, so the dismiss still
                                // runs after it.
                                if (loadingDialog != null) loadingDialog.dismiss();
                            } else {
                                if (payFast_payment_model.getData().getStatus().equals("1")) {
                                    if (loadingDialog != null) loadingDialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.putExtra("is_success", true);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                } else {
                                    // Still undecided: poll again a limited number of times
                                    if (countTimer < 5) {
                                        // The counter is raised inside callTimer before the delay,
                                        // so the next response sees the updated count.
                                        callTimer();
                                    } else {
                                        // Trace: five undecided responses raise countTimer from 0
                                        // to 5, each followed by a new query 5 s later. The sixth
                                        // undecided response finds countTimer at 5, shows the
                                        // generic error and finishes. That is about 25 s of
                                        // polling after the first query.
                                        Toast.makeText(mContext, Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getSomething_went_wrong())), Toast.LENGTH_LONG).show();
                                        finish();
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<PayFastStatus> call, Throwable t) {
                // A transport failure hides the dialog and resets the counter but schedules no
                // retry. The next status query happens only when a navigation reaches return_url
                // again.
                if (loadingDialog != null) loadingDialog.dismiss();
                countTimer = 0;
                Toast.makeText(mContext, Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found())), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Each call schedules one upDateStatus run 5000 ms later on the main-thread handler.
     */
    private void callTimer() {
        countTimer++;
        handler.postDelayed(callApiAfterSeconds, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This drops a poll that is still waiting, so upDateStatus cannot run against a destroyed
        // activity.
        handler.removeCallbacks(callApiAfterSeconds);
    }
}
