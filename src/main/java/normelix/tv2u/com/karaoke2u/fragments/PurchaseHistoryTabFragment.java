/*
 * Shows one page of purchase history for a single category type taken from its arguments. On view
 * creation it shows a spinner, requests history for that type, and binds the reply. Only purchases
 * whose status is not "0" appear, in a vertical RecyclerView. If none remain, a translated "no
 * purchase history" message appears instead.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.PurchaseAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.purchase_history.PurchaseHistoryModel;
import normelix.tv2u.com.karaoke2u.models.purchase_history.UserPurchases;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PurchaseHistoryTabFragment extends Fragment {


    /**
     * Last successful response; while it is null, onCreateView shows the spinner before fetching.
     */
    private PurchaseHistoryModel model;

    private Call<PurchaseHistoryModel> purchaseHistoryModelCall;

    /**
     * Filtered purchases, rebuilt from scratch on every bind.
     */
    private List<UserPurchases> UserPurchases;

    private RecyclerView recycle_view;

    Context mContext;

    ProgressBar progressBar;

    PurchaseAdapter mAdapter;

    private Translations translations;

    /**
     * Category type from the parent's MyAdapter, sent as the last request parameter in place of
     * the parent's "all".
     */
    String type;

    RelativeLayout headerRl;

    private TextView purchase_history_empty_tv;

    public PurchaseHistoryTabFragment(){

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext=getActivity();
        // Requires arguments; the type may be null if the parent had no model when it built this
        // page.
        type=getArguments().getString("com.ivanx.position.selected.extra");
        translations = Utility.getAllTranslations(mContext);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_purchase_history_tab, container, false);

        //init views
        headerRl=rootView.findViewById(R.id.hedlay);
        // The layout's own header is hidden because the parent screen supplies it.
        headerRl.setVisibility(View.GONE);
        progressBar = rootView.findViewById(R.id.progress_bar);
        recycle_view = rootView.findViewById(R.id.recycle_view);
        purchase_history_empty_tv = rootView.findViewById(R.id.no_notification_tv);

        recycle_view.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recycle_view.setLayoutManager(layoutManager);

        // The spinner is raised here instead of in sendApiCall, which is then called with false so
        // it does not try again.
        if (progressBar != null && !progressBar.isShown()&&model==null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        sendApiCall(false);

        return rootView;
    }
    private void sendApiCall(final boolean isShowProgress) {
        // Create Object of Connection Detector class
        ConnectionDetector cd = new ConnectionDetector(mContext);

        if (!cd.isConnectingToInternet()) {
            // Unlike the parent screen, a missing connection is reported with a long toast of the
            // translated no-connectivity text.
            Toast.makeText(getActivity(), Utility.getStringFromJson(mContext, translations.getPopup_noconnectivity(), "Popup_noconnectivity"), Toast.LENGTH_LONG).show();
            return;
        }

        // Show Progress Bar
        if (isShowProgress && progressBar != null && !progressBar.isShown()) {
            progressBar.setVisibility(View.VISIBLE);
        }

        purchaseHistoryModelCall = RestClient.getInstance(getActivity())
                .getApiService().usersPurchaseHistory(
                        Utility.getClientId(mContext),
                        Utility.getApiKey(mContext), String.valueOf(
                                Utility.getLoginSessionId(mContext)), type);

        purchaseHistoryModelCall.enqueue(new Callback<PurchaseHistoryModel>() {
            @Override
            public void onResponse(Call<PurchaseHistoryModel> call,
                                   final Response<PurchaseHistoryModel> response) {
                // Remove Progress bar if shown
                if (progressBar != null && progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }

                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Repeats the request with the same flag each time the handler reports
                        // failure.
                        sendApiCall(isShowProgress);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            // Assign data object
                            model = response.body();
                            if (model == null)
                                return;
                            if (model.getStatus().equals("FAILURE")) {
                                // Logout also requires the fragment to be attached.
                                if (model.getType().equalsIgnoreCase("user_not_login") && isAdded()) {
                                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                }
                            } else {
                                bindData();
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(Call<PurchaseHistoryModel> call, Throwable t) {
                // Remove Progress bar if shown
                if (progressBar != null && progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void bindData() {
        if (model == null)
            return;
        UserPurchases=new ArrayList<>();
        // Keeps entries whose status is not "0", compared ignoring case. For example, statuses
        // "1", "0", "2" leave two rows.
        for (int i=0;i<model.getData().getUserPurchases().size();i++){
            if (!model.getData().getUserPurchases().get(i).getStatus().equalsIgnoreCase("0")){
                UserPurchases.add(model.getData().getUserPurchases().get(i));
            }
        }
        if (UserPurchases.size()>0){
            purchase_history_empty_tv.setVisibility(View.GONE);
            recycle_view.setVisibility(View.VISIBLE);
            // A new adapter is made for each bind; taps on rows are accepted but do nothing.
            mAdapter = new PurchaseAdapter(mContext, UserPurchases, new PurchaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
            recycle_view.setAdapter(mAdapter);
        }else {
            // An empty filtered list swaps the list for the translated "no purchase history"
            // message, even when the server returned entries that all had status "0".
            purchase_history_empty_tv.setVisibility(View.VISIBLE);
            recycle_view.setVisibility(View.GONE);
            purchase_history_empty_tv.setText(Utility.getStringFromJson(mContext, translations.getNo_purchase_history_text(), "No_purchase_history_text"));
        }
    }
}
