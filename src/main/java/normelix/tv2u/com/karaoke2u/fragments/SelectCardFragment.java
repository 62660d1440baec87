/*
 * Lists the payment gateways returned by the server in a horizontal list and tracks which one is
 * selected. onCreateView inflates the layout once and reuses it, then setValues binds the views,
 * installs an empty adapter and requests the gateway list. The response handler drops hidden
 * gateways and starts a balance check for each visible entry of one particular gateway. It also
 * preselects the gateway flagged as default and labels the action button from it. selectedItem,
 * gatewayID and gatewayName are written both by that handler and by taps forwarded from the
 * adapter.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.PaymentGatewayAdapter;
import normelix.tv2u.com.karaoke2u.custom.HorizontalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.gateway_list.GatewayListModel;
import normelix.tv2u.com.karaoke2u.models.gateway_list.Gateways;
import normelix.tv2u.com.karaoke2u.models.gv_check_balance.GVCheckBalanceModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SelectCardFragment extends Fragment implements View.OnClickListener, PaymentGatewayAdapter.OnGatewaySectionClickListener {

    /**
     * Inflated only once and reused when the view is recreated. setValues still runs on every
     * onCreateView, so the list is requested again each time.
     */
    private View rootView;
    protected Context context;
    private Translations translations;
    private List<Gateways> gateways;
    private ProgressBar paymentGatewayPg;
    private Call<GatewayListModel> gatewayListModelCall;
    private PaymentGatewayAdapter paymentGatewayAdapter;
    private LinearLayoutManager linearLayoutManager;
    TextView title2;
    private GatewayListModel gatewayListModel;
    private RecyclerView paymentGwRv;
    private String gatewayName;
    private String gatewayID;
    /**
     * Index into the filtered gateways list; stays 0 until a default gateway or a tap changes it.
     */
    private int selectedItem =0;
    private String orderId;
    TextView amount_tv;
    private ProgressBar progressBar;
    private Button sendSmsBtnTv;
    /**
     * True when the last balance response status was not "FAILURE", false when it was; stays false
     * if no check has completed.
     */
    boolean gvCheckBalance;
    GVCheckBalanceModel gvCheckBalanceModel;
    private Call<GVCheckBalanceModel> gvCheckBalanceCall;

    public static SelectCardFragment newInstance() {
        return new SelectCardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_select_card, container, false);
            // Context is captured only on first inflation and is then used by every later request.
            context = getContext();
        }
        setValues(rootView);
        return rootView;
    }

    private void setValues(View view) {
        translations = Utility.getAllTranslations(context);
        amount_tv = view.findViewById(R.id.amount_tv);
        title2 = view.findViewById(R.id.title2);
        paymentGwRv = view.findViewById(R.id.payment_gw_rv);
        paymentGatewayPg = view.findViewById(R.id.payment_gateway_pg);
        progressBar = view.findViewById(R.id.progressBar);
        sendSmsBtnTv = view.findViewById(R.id.btn_yes);

        title2.setText(translations.getAutorenew_gatewaynotavailable_text());
        amount_tv.setText(translations.getAmount_text());
        // Starts with an empty list, so the list shows nothing until the response replaces it.
        gateways = new ArrayList<>();
        paymentGatewayAdapter = new PaymentGatewayAdapter(context, gateways);
        paymentGatewayAdapter.setSectionClickListener(this);
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        paymentGwRv.setLayoutManager(linearLayoutManager);
        // A 10 dp gap between gateways, converted to pixels.
        paymentGwRv.addItemDecoration(new HorizontalSpaceItemDecorator(Utility.convertDpToPixel(context, 10)));
        paymentGwRv.setAdapter(paymentGatewayAdapter);
        getPaymentGetways();
    }

    private void getPaymentGetways() {

        // The spinner is shown before the request and hidden after a successful response is
        // handled, or on a network failure.
        if (paymentGatewayPg != null && paymentGatewayPg.getVisibility() != View.VISIBLE)
            paymentGatewayPg.setVisibility(View.VISIBLE);
        gatewayListModelCall = RestClient.getInstance(context).getApiService().getGatewayList(Utility.getClientId(context),
                Utility.getApiKey(context),
                String.valueOf(Utility.getLoginSessionId(context)));
        gatewayListModelCall.enqueue(new Callback<GatewayListModel>() {
            @Override
            public void onResponse(Call<GatewayListModel> call, final Response<GatewayListModel> response) {
                // Handler passed to isFailure with the status code: its onFailure requests the
                // list again, and its goDefault processes the body.
                Utility.isFailure(context, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getPaymentGetways();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            gatewayListModel = response.body();

                            // Only a SUCCESS status with data replaces the gateways; in every
                            // other case the list is left as it was and only the spinner is
                            // hidden.
                            if (gatewayListModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                                if (gatewayListModel != null && gatewayListModel.getData() != null) {
                                    gateways = gatewayListModel.getData().getGateways();
                                    selectedItem = 0;
                                   // Filters in place: an entry is kept only if it is non-null and
                                   // its hide flag equals "0", otherwise it is removed. Example:
                                   // for [A with hide "1", B with hide "0" and default "1"], A is
                                   // removed at i=0 and i drops back to 0. B is then checked at
                                   // index 0 and becomes selectedItem 0.
                                   for(int i=0;i<gateways.size();i++){
                                       if (gateways != null && gateways.get(i) != null && gateways.get(i).getIsHide() != null && gateways.get(i).getIsHide().equalsIgnoreCase("0")) {
                                           // Every visible entry with this gateway name starts its
                                           // own balance request.
                                           if(gateways.get(i).getGateway().equalsIgnoreCase("gudangvoucher")){
                                               gvCheckBalance();
                                           }
                                            // When several visible gateways are flagged default,
                                            // the last one wins, because each overwrites the
                                            // selection, the adapter default, the id and the name.
                                            if(gateways.get(i).getIsDefault().equalsIgnoreCase("1")) {
                                                selectedItem = i;
                                                paymentGatewayAdapter.setDefaultselection(i);
                                                gatewayID = gateways.get(i).getID();
                                                gatewayName = gateways.get(i).getGateway();

                                                // This gateway name gets the continue-to-payment
                                                // text; any other default gateway gets the
                                                // continue-to-purchase text.
                                                if (gateways.get(i).getGateway().equalsIgnoreCase("tv2u")) {
                                                    sendSmsBtnTv.setText(Utility.getStringFromJson(context, translations.getContinue_topayment_text()));
                                                }
                                                else {
                                                    sendSmsBtnTv.setText(Utility.getStringFromJson(context, translations.getContinue_to_purchase_text()));
                                                }
                                            }

                                      }else {
                                           gateways.remove(i);
                                           // the next gateway shifted into this index, check it again
                                           i--;
                                       }
                                   }

                                    // The adapter receives the filtered list, and the selected
                                    // index is scrolled to the start of the row.
                                    paymentGatewayAdapter.updateData(gateways);
                                    linearLayoutManager.scrollToPositionWithOffset(selectedItem, 0);
                                    // Nothing is selected when no gateway is left after filtering.
                                    if (!gateways.isEmpty())
                                        selectionOfGateways(selectedItem);
                                }
                            }
                            if (paymentGatewayPg != null && paymentGatewayPg.getVisibility() == View.VISIBLE)
                                paymentGatewayPg.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<GatewayListModel> call, Throwable t) {
                // A network failure only hides the spinner, leaving the current list and selection
                // unchanged.
                paymentGatewayPg.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Requests the balance with the same client id, API key and session id. The result is stored
     * as the gvCheckBalance flag, and the handler's onFailure retries the request.
     */
    public void gvCheckBalance() {
        progressBar.setVisibility(View.GONE);
        gvCheckBalanceCall = RestClient.getInstance(context).getApiService().gvCheckBalance(Utility.getClientId(context),
                Utility.getApiKey(context),
                String.valueOf(Utility.getLoginSessionId(context)));
        gvCheckBalanceCall.enqueue(new Callback<GVCheckBalanceModel>() {
            @Override
            public void onResponse(Call<GVCheckBalanceModel> call, final Response<GVCheckBalanceModel> response) {
                Utility.isFailure(context, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        gvCheckBalance();
                    }
                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);

                            gvCheckBalanceModel = response.body();

                            // The comparison is case-sensitive, so any status other than exactly
                            // "FAILURE" sets the flag to true.
                            if (gvCheckBalanceModel.getStatus().equals("FAILURE")) {
                                gvCheckBalance = false;
                            } else {
                                gvCheckBalance = true;
                            }

                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<GVCheckBalanceModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onGateWaySectionClick(int position) {
        selectionOfGateways(position);
    }

    /**
     * The position must be a valid index into the filtered gateways list. Tap positions come from
     * the adapter, which was given that same list in updateData.
     */
    private void selectionOfGateways(int position) {
        selectedItem = position;
        gatewayID = gateways.get(position).getID();
        gatewayName = gateways.get(position).getGateway();
    }
}
