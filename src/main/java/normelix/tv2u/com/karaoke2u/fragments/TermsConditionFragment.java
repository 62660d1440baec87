/*
 * Shows the terms-and-conditions web page in a WebView under a translated toolbar title, with a
 * spinner over it until loading ends. onCreateView inflates the layout, sets up the WebView and
 * spinner, then calls loadWebView, which loads a language-specific address and hides the spinner
 * in onPageFinished. getwebToken is a second path: it fetches a web token through Retrofit and, on
 * a SUCCESS status, swaps in a WebViewClient that handles navigation itself and loads the
 * token-based address. Both paths share the webview, the loading_pb spinner and mContext, which
 * are all set in onCreateView.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.web_token.WebTokenModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TermsConditionFragment extends Fragment {

    /**
     * Set only by getwebToken, as TERMS_PAGE with the token appended directly, without
     * WEB_BASE_URL.
     */
    public String URL;
    Context mContext;

    private WebView webview;
    private ProgressBar loading_pb;
    TextView toolbar_title_text;
    private ImageView back_btn;

    /**
     * Reassigned on every request, including each re-issue from the failure handler.
     */
    private Call<WebTokenModel> WebTokenModelCall;

    private Translations translations;
    private WebTokenModel web_token_model;

    public TermsConditionFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.terms_cond_fragment, container,
                false);

        // Kept for the Utility lookups and the Toast in the token callback.
        mContext = getActivity();
        webview = v.findViewById(R.id.webView1);
        back_btn = v.findViewById(R.id.back_btn);
        loading_pb = v.findViewById(R.id.loading_pb);
        toolbar_title_text = v.findViewById(R.id.toolbar_title_text);
        translations = Utility.getAllTranslations(mContext);
        toolbar_title_text.setText(Utility.getStringFromJson(mContext, translations.getTerms_and_conditions_text()));

        // JavaScript is turned on for every page this WebView loads, including pages reached from
        // links.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The spinner is shown only if not already visible, and brought in front of the WebView
        // until a page finishes.
        if (loading_pb != null && !loading_pb.isShown()) {
            loading_pb.setVisibility(View.VISIBLE);
            loading_pb.bringToFront();
        }

        loadWebView();

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });
        return v;
    }

    private void loadWebView() {
        // The address is base plus page path, a slash, and the stored language code; for a code of
        // "en" it ends in TERMS_PAGE + "/en".
        String url = RestClient.WEB_BASE_URL + RestClient.TERMS_PAGE + "/" + Utility.getLanguageCode(mContext);
        webview.loadUrl(url);

        // Attached right after loadUrl; the only job of this client is hiding the spinner when a
        // page finishes.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loading_pb.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the client id, API key and login session id (converted to a string) to request a
     * token.
     */
    public void getwebToken() {
        WebTokenModelCall = RestClient.getInstance(getActivity())
                .getApiService().getwebToken(Utility.getClientId(mContext),
                        Utility.getApiKey(mContext),
                        String.valueOf(Utility.getLoginSessionId(mContext)));
        WebTokenModelCall.enqueue(new Callback<WebTokenModel>() {
            @Override
            public void onResponse(Call<WebTokenModel> call,
                                   final Response<WebTokenModel> response) {

                // The status code goes to Utility.isFailure; its onFailure callback starts a fresh
                // request by calling this method again, and this code keeps no count of those
                // repeats.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getwebToken();
                    }

                    @Override
                    public void goDefault() {
                        // Only a successful HTTP response whose status equals "SUCCESS" loads a
                        // page; any other status shows the server message in a Toast.
                        if (response.isSuccessful()) {
                            web_token_model = response.body();
                            if (web_token_model.getStatus().equals("SUCCESS")) {

                                URL = RestClient.TERMS_PAGE + web_token_model.getData().getToken();
                                // Replaces the client installed by loadWebView, so later
                                // navigation goes through the overrides below.
                                webview.setWebViewClient(new WebViewClient() {

                                    // A URL containing "chalbai" closes the screen; anything else loads in place
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        if (loading_pb != null && !loading_pb.isShown()) {
                                            loading_pb.setVisibility(View.VISIBLE);
                                            loading_pb.bringToFront();
                                        }

                                        if (url.contains("chalbai")) {
                                            if (loading_pb != null && loading_pb.isShown()) {
                                                loading_pb.setVisibility(View.GONE);
                                            }

                                            getActivity().finish();
                                        } else {
                                            // Returning true below means the WebView does not load
                                            // the link on its own, so this call is what opens it
                                            // in the same view.
                                            view.loadUrl(url);
                                        }
                                        return true;
                                    }

                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                        if (loading_pb != null && loading_pb.isShown()) {
                                            loading_pb.setVisibility(View.GONE);
                                        }
                                    }

                                    // Load errors are ignored here, so hiding the spinner depends
                                    // on onPageFinished.
                                    @Override
                                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                    }
                                });

                                webview.loadUrl(URL);
                            } else {
                                Toast.makeText(mContext, web_token_model.getMessage(),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<WebTokenModel> call, Throwable t) {
                // A network failure only hides the spinner; nothing is retried on this path.
                if (loading_pb != null && loading_pb.isShown()) {
                    loading_pb.setVisibility(View.GONE);
                }
            }
        });

    }

}
