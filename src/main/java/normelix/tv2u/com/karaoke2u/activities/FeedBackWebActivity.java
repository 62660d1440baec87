/*
 * Shows a feedback web page in a full-screen WebView once a web token has been obtained. onCreate
 * sets up the window and views, then getwebToken asks the API service for a token using the client
 * id, API key and login session id. On a SUCCESS status the token is appended to
 * RestClient.FEEDBACK and that address is loaded. Each link the page follows is first requested
 * with a plain HTTP GET on a background thread, and is then either loaded in the WebView or, for a
 * marked URL, ends the activity. The progress bar is shown while a link is handled and is hidden
 * when a page finishes or the token request fails.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.web_token.WebTokenModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class FeedBackWebActivity extends Activity {

    private WebView webview;
    private ImageView backBt;
    /**
     * Holds the pending token request; it is replaced with a new call on each retry from
     * getwebToken.
     */
    private Call<WebTokenModel> WebTokenModelCall;
    private WebTokenModel web_token_model;
    /**
     * Feedback address made of RestClient.FEEDBACK followed by the token; it is only assigned when
     * the status is SUCCESS.
     */
    public String URL;
    private ProgressBar loading_pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this stays ahead of the
        // layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // When portrait_only is false the screen is locked to landscape, and when it is true it is
        // locked to portrait.
        if (!getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.feedback_web_layout_activity);

        webview = (WebView) findViewById(R.id.webView1);
        backBt = (ImageView) findViewById(R.id.back_btn);
        loading_pb = (ProgressBar) findViewById(R.id.loading_pb);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);


        backBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The WebView stays empty until this request returns, because the page address depends on
        // the token.
        getwebToken();
    }

    public void getwebToken() {

        // The session id is passed through String.valueOf, so the service receives it as text
        // whatever type Utility returns.
        this.WebTokenModelCall = RestClient.getInstance(getApplicationContext()).getApiService().getwebToken(Utility.getClientId(FeedBackWebActivity.this), Utility.getApiKey(FeedBackWebActivity.this), String.valueOf(Utility.getLoginSessionId(FeedBackWebActivity.this)));
        this.WebTokenModelCall.enqueue(new Callback<WebTokenModel>() {

            public void onResponse(Call<WebTokenModel> call, final Response<WebTokenModel> response) {

                // The response code goes to Utility.isFailure together with two handlers:
                // goDefault reads the body, and onFailure starts the request again.
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {

                    public void goDefault() {

                        // A code outside 2xx that still reaches goDefault does nothing here,
                        // leaving the view blank.
                        if (response.isSuccessful()) {

                            web_token_model = response.body();

                            switch (web_token_model.getStatus()) {

                                case "SUCCESS":

                                    URL = RestClient.FEEDBACK + web_token_model.getData().getToken();

                                    // The client is installed before the first load so that links
                                    // followed from the feedback page are intercepted. The initial
                                    // loadUrl call itself does not pass through
                                    // shouldOverrideUrlLoading.
                                    webview.setWebViewClient(new WebViewClient() {

                                        @Override
                                        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                                            // The spinner is raised only if it is hidden, so
                                            // repeated link taps do not restack it.
                                            if (loading_pb != null && !loading_pb.isShown()) {

                                                loading_pb.setVisibility(View.VISIBLE);
                                                loading_pb.bringToFront();
                                            }

                                            // The link is fetched off the UI thread, and the page acts on it back on the UI thread
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    org.apache.http.client.HttpClient client = new DefaultHttpClient();
                                                    HttpGet get = new HttpGet();
                                                    org.apache.http.HttpResponse r = null;
                                                    try {
                                                        // A URL that fails to parse jumps to the
                                                        // URISyntaxException catch, so nothing is loaded and
                                                        // the spinner stays visible.
                                                        get.setURI(new URI(url));

                                                        try {
                                                            // On an IOException, r stays null, so br stays null
                                                            // and the read loop is skipped, but the UI step
                                                            // below still runs.
                                                            r = client.execute(get);
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }

                                                        BufferedReader br = null;
                                                        try {
                                                            if (r != null) {
                                                                br = new BufferedReader(new InputStreamReader((r.getEntity().getContent())));
                                                            }
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                        String line;
                                                        try {
                                                            // Drain the response, if one came, before deciding where to go
                                                            while (br != null && (line = br.readLine()) != null) {
                                                            }

                                                            // Loading a page, hiding the spinner and finish all
                                                            // touch views or the activity, so they are posted
                                                            // back to the UI thread.
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // This URL marks the end of the feedback flow
                                                                    if (url.contains("chalbai")){

                                                                        if (loading_pb != null && loading_pb.isShown()) {
                                                                            loading_pb.setVisibility(View.GONE);
                                                                        }
                                                                        finish();

                                                                    }else {
                                                                        // A load started with loadUrl is not routed through
                                                                        // shouldOverrideUrlLoading again, so the link is
                                                                        // fetched only once in the background.
                                                                        view.loadUrl(url);
                                                                    }
                                                                }
                                                            });

                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }

                                                    } catch (URISyntaxException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();

                                            // Returning true stops the WebView from loading the
                                            // link itself, leaving the background thread to decide
                                            // between loading and finishing.
                                            return true;
                                        }

                                        @Override
                                        public void onPageFinished(WebView view, String url) {

                                            // Each finished page hides the spinner that was raised
                                            // when its link was tapped.
                                            if (loading_pb != null && loading_pb.isShown()) {

                                                loading_pb.setVisibility(View.GONE);
                                            }

                                        }

                                        @Override
                                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                        }
                                    });

                                    // This is the first page shown, and it uses the address built
                                    // just above.
                                    webview.loadUrl(URL);

                                    break;

                                default:

                                    // Any status other than SUCCESS shows the server's message as
                                    // a toast, and the WebView stays empty.
                                    Toast.makeText(FeedBackWebActivity.this, web_token_model.getMessage(), Toast.LENGTH_LONG).show();
                                    break;
                            }
                        }

                    }

                    @Override
                    public void onFailure() {
                        // Each failure reported through isFailure starts a fresh token request,
                        // which replaces WebTokenModelCall.
                        getwebToken();
                    }
                });
            }

            public void onFailure(Call<WebTokenModel> call, Throwable t) {

                // A transport failure only hides the spinner; no retry or message follows.
                if (loading_pb != null && loading_pb.isShown()) {
                    loading_pb.setVisibility(View.GONE);
                }
            }
        });

    }

}
