/*
 * Shows the detail of one subscription package and sends the user on to an order summary. onCreate
 * reads the package id, title, price, billing values and sign-in data from the intent extras,
 * fills the toolbar and price, wires the buttons and then calls getPackagesDetail. That Retrofit
 * request runs asynchronously. When the response is successful and its status is not FAILURE,
 * calculateChannelRadioList turns the packs into sections in object, and plugSectionsRecyclerView
 * and feedList hand them to a SectionAdapter. The Continue button forwards the extras to the
 * mobile or tablet order summary, chosen by the current orientation.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SectionAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.OrderSummaryMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.OrderSummaryTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomTextFont;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.sign_in.Data;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.ChannelList;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.PackagePacks;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.RadiosList;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.SubscriptionDetailModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SubscriptionDetailActivity extends AppCompatActivity {

    Context mContext;
    private CustomLoadingDialog loadingDialog;
    String title;
    String price;
    String ItemID;
    /**
     * Position in object of the last section, which is the radio section when one exists; it is
     * set in calculateChannelRadioList and passed to SectionAdapter.
     */
    int radioIndex;
    Button btnContinue;
    String billingContractPrices;
    boolean isbillingContractPrices;
    String trailDuration;
    String packageUrl;
    String concurrency;

    private RecyclerView sectionsRecyclerView;
    /**
     * Mixed list of ChannelList and RadiosList sections, in pack order with the radio section
     * last; the adapter reads this same list.
     */
    List<Object> object = new ArrayList<>();
    SubscriptionDetailModel subscriptionDetailModel;
    Call<SubscriptionDetailModel> subscriptionDetailCall;
    Data dataSignIn;
    normelix.tv2u.com.karaoke2u.models.sign_up.Data dataSignUp;
    normelix.tv2u.com.karaoke2u.models.signup_social.Data dataSignInSocial;
    private CustomTextFont customTextFont;
    private TextView textPrice;
    private TextView mainTv;
    private Translations translations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the portrait_only resource is false the screen is locked to landscape, otherwise to
        // portrait.
        if (!getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Window features must be requested before setContentView adds content, so these calls
        // stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_subscription_detail);
        sectionsRecyclerView = (RecyclerView) findViewById(R.id.sectionsRecyclerView);
        customTextFont = (CustomTextFont) findViewById(R.id.toolbar_title_text);
        textPrice = (TextView) findViewById(R.id.textPrice);
        mainTv = (TextView) findViewById(R.id.main_tv);
        btnContinue = (Button) findViewById(R.id.btnContinue);

        mContext = this;
        loadingDialog = new CustomLoadingDialog(this.mContext);
        translations = Utility.getAllTranslations(mContext);


        // Without extras every field read here stays null or false, so the title and price keep
        // their layout text and ItemID goes into the request as null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ItemID = extras.getString("com.ivanx.position.selected.extra", null);
            title = extras.getString("com.ivanx.show.extra", null);
            price = extras.getString("com.ivanx.current.live.extra", null);
            billingContractPrices = extras.getString("com.ivanx.come.from.where.extra", null);
            isbillingContractPrices = extras.getBoolean("com.ivanx.banner.extra", false);
            packageUrl = extras.getString("com.ivanx.file.backup.player.path.extra", null);
            concurrency = extras.getString("com.ivanx.play.type.extra", null);
            trailDuration = extras.getString("com.ivanx.current.series.episode.extra", null);
            dataSignIn = (Data) getIntent().getSerializableExtra("com.ivanx.current.series.extra");
            dataSignUp = (normelix.tv2u.com.karaoke2u.models.sign_up.Data) getIntent().getSerializableExtra("com.ivanx.episode.detail.id.extra");
            dataSignInSocial = (normelix.tv2u.com.karaoke2u.models.signup_social.Data) getIntent().getSerializableExtra("com.ivanx.last.play.extra");
        }

        btnContinue.setText(Utility.getStringFromJson(mContext, translations.getContinue_text(),"Continue_text"));

        if (title != null) {
            customTextFont.setText(title);
        }

        if (price != null) {
            textPrice.setText(price);
        }


        findViewById(R.id.btnContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                Intent intent;
                // Go to the mobile or tablet order summary
                try {
                    if (Utility.isPortrait(SubscriptionDetailActivity.this)) {
                        intent = new Intent(SubscriptionDetailActivity.this, OrderSummaryMobActivity.class);
                    } else {
                        intent = new Intent(SubscriptionDetailActivity.this, OrderSummaryTabActivity.class);
                    }
                    // Extras go out under the keys they came in with, except that ItemID travels
                    // under the key that delivered price, and price itself is not forwarded.
                    intent.putExtra("com.ivanx.play.type.extra", concurrency);
                    intent.putExtra("com.ivanx.come.from.where.extra", billingContractPrices);
                    intent.putExtra("com.ivanx.banner.extra", isbillingContractPrices);
                    intent.putExtra("com.ivanx.current.series.episode.extra", trailDuration);
                    intent.putExtra("com.ivanx.show.extra", title);
                    intent.putExtra("com.ivanx.current.live.extra", ItemID);
                    intent.putExtra("com.ivanx.current.series.extra", dataSignIn);
                    intent.putExtra("com.ivanx.episode.detail.id.extra", dataSignUp);
                    intent.putExtra("com.ivanx.last.play.extra", dataSignInSocial);
                    intent.putExtra("com.ivanx.file.backup.player.path.extra", packageUrl);
                    startActivity(intent);

                } catch (Exception e) {
                    // Any exception while building or starting the intent is printed, and the user
                    // stays on this screen.
                    e.printStackTrace();
                }
            }
        });


        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getPackagesDetail();
    }


    /**
     * Shows the loading dialog only if it is not already up, so a repeated call leaves a single
     * dialog. It then enqueues the package-detail request built from the stored client id, API
     * key, session id and ItemID.
     */
    public void getPackagesDetail() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        subscriptionDetailCall = RestClient.getInstance(this.mContext).getApiService().getPackageDetail(Utility.getClientId(this.mContext), Utility.getApiKey(this.mContext),
                String.valueOf(Utility.getLoginSessionId(this.mContext)), ItemID);
        subscriptionDetailCall.enqueue(new Callback<SubscriptionDetailModel>() {
            @Override
            public void onResponse(Call<SubscriptionDetailModel> call, final Response<SubscriptionDetailModel> response) {
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // When Utility.isFailure routes here, the whole request is sent again and
                        // the open loading dialog is reused.
                        getPackagesDetail();
                    }

                    @Override
                    public void goDefault() {


                        // The dialog is closed only for a successful HTTP response. A body with
                        // status FAILURE closes it but leaves the section list empty.
                        if (response.isSuccessful()) {
                            loadingDialog.dismiss();
                            subscriptionDetailModel = response.body();
                            if (!subscriptionDetailModel.getStatus().equals("FAILURE"))
                                calculateChannelRadioList(subscriptionDetailModel);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<SubscriptionDetailModel> call, Throwable t) {
                // Network or conversion errors only close the dialog; no retry happens on this
                // path.
                loadingDialog.dismiss();
            }
        });
    }


    private void calculateChannelRadioList(SubscriptionDetailModel subscriptionDetailModel) {

        // Returns without touching the heading or the list when there is no model or no package
        // detail.
        if (subscriptionDetailModel == null || subscriptionDetailModel.getData().getPackageDetail() == null) {
            return;
        }

        List<PackagePacks> packagePacksList = subscriptionDetailModel.getData().getPackageDetail().getPackagePacks();

        RadiosList radioSubList = new RadiosList();
        // Example: packs titled Sports, Movies and Radio leave object as [Sports, Movies] after
        // the loop, and the radio section is appended after it.
        for (int i = 0; i < packagePacksList.size(); i++) {
            if (!packagePacksList.get(i).getTitle().equalsIgnoreCase(("Radio"))) {//Apply Channel List
                ChannelList channelSubList = new ChannelList();
                channelSubList.setTitle(packagePacksList.get(i).getTitle());
                channelSubList.setChannelsList(packagePacksList.get(i).getChannels());
                object.add(channelSubList);
            } else {
                // Every Radio pack overwrites the same RadiosList, so when several exist only the
                // last one's radios are kept.
                radioSubList.setTitle("Radio");
                radioSubList.setRadiosList(packagePacksList.get(i).getRadios());
            }
        }

        // The radio section is added after all channel sections, and only when it has at least one
        // radio.
        if (radioSubList.getRadiosList() != null && radioSubList.getRadiosList().size() > 0) {
            object.add(radioSubList);
        }

        // With the example above object has three entries and radioIndex is 2, the radio section.
        // With no radios it points at the last channel section, and with no packs it is -1.
        radioIndex = object.size() - 1;
        mainTv.setText(Utility.getStringFromJson(mContext, translations.getPkg_detail_heading_text(), "Pkg_detail_heading_text") + "  " +
                Utility.getStringFromJson(mContext, translations.getPkg_detail_heading2_text(), "Pkg_detail_heading2_text"));
        plugSectionsRecyclerView();
    }

    /**
     * it should plug the sections recyclerView
     */
    private void plugSectionsRecyclerView() {
        // A grid with one column, so the sections stack vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        if (sectionsRecyclerView != null) {
            sectionsRecyclerView.setLayoutManager(layoutManager);
            feedList();
        }
    }


    /**
     * it should feed the sectionsRecyclerView with section items
     */
    private void feedList() {
        // Runs only after calculateChannelRadioList has filled object and set radioIndex.
        SectionAdapter adapter = new SectionAdapter(mContext, object, radioIndex, -1);
        sectionsRecyclerView.setAdapter(adapter);
    }

}
