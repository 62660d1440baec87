package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.GatewayListAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.SubscrptionPackageWebMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SubscrptionPackageWebTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.gateway_list.GatewayListModel;
import normelix.tv2u.com.karaoke2u.models.gateway_list.Gateways;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Order summary before paying: shows what is ordered and lets the user pick a payment gateway.
 * A package order ("com.ivanx.show.extra" title) continues to the package's payment page
 * ("com.ivanx.file.backup.player.path.extra"); a movie order ("com.ivanx.file.player.path.extra"
 * title, "com.ivanx.current.movie.extra" price) continues to the VOD purchase page of the item.
 */
public class OrderSummaryActivity extends AppCompatActivity {

    private Context mContext;
    private Translations translations;
    private TextView selectedGatewayTv;
    private RecyclerView recyclerView;
    private GatewayListAdapter gatewayListAdapter;
    private List<Gateways> gateways = new ArrayList<>();
    private CustomLoadingDialog loadingDialog;
    private Call<GatewayListModel> gatewayListModelCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        mContext = this;
        translations = Utility.getAllTranslations(mContext);
        loadingDialog = new CustomLoadingDialog(mContext);

        final Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        final boolean isMovie = extras.getBoolean("com.ivanx.play.item.id.extra", false);

        TextView titleTv = (TextView) findViewById(R.id.package_title_tv);
        TextView priceTv = (TextView) findViewById(R.id.textPrice);
        selectedGatewayTv = (TextView) findViewById(R.id.selected_gateway_tv);
        ((TextView) findViewById(R.id.toolbar_title_text)).setText(Utility.getStringFromJson(mContext, translations.getPayment_method_text()));
        if (isMovie) {
            titleTv.setText(extras.getString("com.ivanx.file.player.path.extra"));
            priceTv.setText(extras.getString("com.ivanx.current.movie.extra"));
        } else {
            titleTv.setText(extras.getString("com.ivanx.show.extra"));
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        gatewayListAdapter = new GatewayListAdapter(mContext, gateways, this);
        gatewayListAdapter.setSectionClickListener(new GatewayListAdapter.OnGatewaySectionClickListener() {
            @Override
            public void onGateWaySectionClick(int position) {
                if (position < 0) {
                    return;
                }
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
                Intent intent;
                if (isMovie) {
                    intent = new Intent(mContext, TvodPurchaseActivity.class);
                    intent.putExtra("com.ivanx.current.live.extra", extras.getString(Utility.IS_USER_SUBSCRIBED_BANNERS_EXTRA));
                } else {
                    intent = new Intent(mContext, Utility.isPortrait(mContext)
                            ? SubscrptionPackageWebMobActivity.class : SubscrptionPackageWebTabActivity.class);
                    intent.putExtra("com.ivanx.current.movie.extra", extras.getString("com.ivanx.file.backup.player.path.extra"));
                }
                startActivity(intent);
            }
        });

        getPaymentGateways();
    }

    /**
     * Called by the gateway list whenever the selected gateway is bound.
     */
    public void title(String gatewayTitle) {
        selectedGatewayTv.setText(gatewayTitle);
    }

    private void getPaymentGateways() {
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
                            gateways.clear();
                            gateways.addAll(response.body().getData().getGateways());
                            if (gateways.size() > 0) {
                                gateways.get(0).setSelected(true);
                            }
                            gatewayListAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<GatewayListModel> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }
}
