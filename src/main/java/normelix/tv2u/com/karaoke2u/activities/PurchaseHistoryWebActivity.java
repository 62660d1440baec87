/*
 * Opens a token-protected web page in a full-screen WebView. getwebToken asks the server for a
 * token for the current login session, getPageUrl turns that token into the page address, and the
 * WebView loads it. Every link then passes through the WebViewClient, which keeps navigation
 * inside the view until a link carrying the end marker calls onPageFlowDone. getPageUrl and
 * onPageFlowDone are protected, so a subclass can change the page and the ending while reusing the
 * token and WebView handling.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.web_token.WebTokenModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Shows the user's purchase history web page. The page is opened with a web token for the
 * current login session; a link containing "chalbai" marks the end of the page's flow.
 */
public class PurchaseHistoryWebActivity extends Activity {

    protected WebView webview;
    private ImageView backBt;
    private ProgressBar loading_pb;
    private Call<WebTokenModel> WebTokenModelCall;
    private WebTokenModel web_token_model;
    /**
     * Holds the address last built from a token; it stays null until a token arrives.
     */
    public String URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The portrait_only resource picks the orientation: false forces landscape, and true
        // forces portrait.
        if (!getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.feedback_web_layout_activity);

        webview = (WebView) findViewById(R.id.webView1);
        backBt = (ImageView) findViewById(R.id.back_btn);
        loading_pb = (ProgressBar) findViewById(R.id.loading_pb);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the WebView never navigates on its own: ordinary links are
                // reloaded in this same view, and a link with the marker is never loaded at all
                // but ends the flow.
                if (url.contains("chalbai")) {
                    onPageFlowDone();
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the spinner after the first page finishes; later pages find it already
                // hidden.
                if (loading_pb != null && loading_pb.isShown()) {
                    loading_pb.setVisibility(View.GONE);
                }
            }
        });

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The spinner shows from the start until the page finishes or the token request fails in
        // transport.
        if (loading_pb != null && !loading_pb.isShown()) {
            loading_pb.setVisibility(View.VISIBLE);
            loading_pb.bringToFront();
        }
        getwebToken();
    }

    /**
     * The page to open with the given web token.
     */
    protected String getPageUrl(String token) {
        return RestClient.PURCHASE_HISTORY + token;
    }

    /**
     * Screens opened from sign-in or sign-up go back through the splash screen, which routes
     * the user by the saved login state; others just close.
     */
    protected void onPageFlowDone() {
        String comeFrom = getIntent().getStringExtra("com.ivanx.come.from.where.extra");
        // Any origin starting with "sign" counts, for example "signin" or "signup"; a null or
        // different origin just closes the screen.
        if (comeFrom != null && comeFrom.startsWith("sign")) {
            Intent intent = new Intent(this, SplashScreen.class);
            // Clearing the task removes the screens behind, so Back cannot return to them after
            // the restart.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    public void getwebToken() {
        WebTokenModelCall = RestClient.getInstance(getApplicationContext()).getApiService().getwebToken(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)));
        WebTokenModelCall.enqueue(new Callback<WebTokenModel>() {
            @Override
            public void onResponse(Call<WebTokenModel> call, final Response<WebTokenModel> response) {
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void goDefault() {
                        // A non-2xx response does nothing, and the spinner keeps showing over an
                        // empty page.
                        if (response.isSuccessful()) {
                            web_token_model = response.body();
                            // Status is compared exactly; any other status shows the server's
                            // message and leaves the spinner showing.
                            if ("SUCCESS".equals(web_token_model.getStatus())) {
                                URL = getPageUrl(web_token_model.getData().getToken());
                                webview.loadUrl(URL);
                            } else {
                                Toast.makeText(PurchaseHistoryWebActivity.this, web_token_model.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Requests a new token with the same credentials.
                        getwebToken();
                    }
                });
            }

            @Override
            public void onFailure(Call<WebTokenModel> call, Throwable t) {
                // A transport failure hides the spinner and leaves the page blank, without a
                // message.
                if (loading_pb != null && loading_pb.isShown()) {
                    loading_pb.setVisibility(View.GONE);
                }
            }
        });
    }
}
