/*
 * Shows one news item: a translated header, the item's title and its HTML description in a
 * WebView. The caller passes the item as the "item_news" extra. The "isHome" flag says whether it
 * is an Items or an Item, and the matching field supplies the title and the id. A banner ad loads
 * only when Utility reports no subscription. getNewsDetail fetches the description and writes it
 * into the WebView, and Back walks the WebView's history before leaving the screen.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.news_detail.News_Detail_Model;
import normelix.tv2u.com.karaoke2u.models.news_list.Item;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/***************************************************************************************************************
 * NEWS DETAIL -----  NEWS DETAIL -----  NEWS DETAIL -----  NEWS DETAIL -----  NEWS DETAIL
 * This Screen will display the NEWS details .
 * NEWS DETAIL -----  NEWS DETAIL -----  NEWS DETAIL -----  NEWS DETAIL -----  NEWS DETAIL
 ***************************************************************************************************************/

public class NewsWebActivity extends AppCompatActivity {
    private WebView webView;
    private ProgressBar mainProgressBar;
    private Call<News_Detail_Model> NewsDataCall;
    /**
     * Decides which of item and items holds the extra; the other one stays null for the life of
     * the screen.
     */
    boolean isHome = false;
    private Item item;
    private Items items;

    @SuppressLint({"CutPasteId", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_news_detail);

        ImageView backButton = findViewById(R.id.back_iv);
        TextView Title = findViewById(R.id.title_tv);
        TextView Description = findViewById(R.id.title_detail);
        mainProgressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.webView);


        AdView bannerView = findViewById(R.id.adViewBottom);
        // Subscribers get the banner hidden with GONE, so it takes no layout space and no ad
        // request is made.
        if (!Utility.isSubscriptionPurchase(this)) {
            bannerView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            bannerView.loadAd(adRequest);
        } else {
            bannerView.setVisibility(View.GONE);
        }


        // Translations store text as JSON, so Utility.getStringFromJson pulls out the display
        // string.
        Title.setText(Utility.getStringFromJson(this, Utility.getAllTranslations(this).getNewsdetail_text()));

        backButton.setOnClickListener(v -> finish());

        isHome = getIntent().getBooleanExtra("isHome", false);

        if (isHome) {
            // The caller must put an Items when isHome is true and an Item otherwise; a mismatch
            // makes this cast throw.
            items = (Items) getIntent().getSerializableExtra("item_news");
            Description.setText(Utility.getStringFromJson(this, items.getTitle()));
        } else {
            item = (Item) getIntent().getSerializableExtra("item_news");
            Description.setText(Utility.getStringFromJson(this, item.getTitle()));
        }

        webView.getSettings().setJavaScriptEnabled(true);
        // Every link followed in the page is loaded in this same WebView and reported as handled
        // by returning true, so navigation stays inside the screen and feeds the back history.
        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Stays visible until a successful response or a transport failure hides it.
        mainProgressBar.setVisibility(View.VISIBLE);

        getNewsDetail();
    }

    // NEWS DETAILS API

    private void getNewsDetail() {
        // The id comes from whichever object isHome selected, together with the fixed
        // Utility.SEASONID.
        NewsDataCall = RestClient.getInstance(this).getApiService().getNewsDetail(Utility.getClientId(this), Utility.getApiKey(this), Utility.SEASONID, isHome ? items.getID() : item.getID());
        NewsDataCall.enqueue(new Callback<News_Detail_Model>() {
            @Override
            public void onResponse(@NonNull Call<News_Detail_Model> call, @NonNull Response<News_Detail_Model> response) {
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Repeats the same request. The progress bar is left showing until a later
                        // attempt finishes.
                        getNewsDetail();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            mainProgressBar.setVisibility(View.GONE);
                            News_Detail_Model news_detail = response.body();
                            // This match is case-sensitive; any other status leaves the WebView
                            // blank.
                            if (news_detail.getStatus().equals("SUCCESS")) {
                                String description = Utility.getStringFromJson(NewsWebActivity.this, news_detail.getData().getNews().getItems().getDescription());
                                // The description is loaded as an HTML string with no base URL or
                                // history URL, and is read as UTF-8.
                                webView.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<News_Detail_Model> call, @NonNull Throwable t) {
                mainProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The WebView's own history is popped first, so links opened inside the article are undone
        // before the activity closes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
