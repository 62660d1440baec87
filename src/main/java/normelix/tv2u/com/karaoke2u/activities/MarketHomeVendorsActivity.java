/*
 * Shows the market home vendors screen and refreshes the cached vendor list from the server when
 * the screen opens. onCreate attaches the vendors fragment, prepares the loading dialog and
 * preferences, then starts the vendor request. The response's status code goes to
 * Utility.isFailure with a handler: its onFailure repeats the same request, and its goDefault
 * closes the loader and handles the body. A "success" status stores the vendor list through
 * Utility.saveVendors. A "user_not_login" type clears the stored subscription, login state and
 * session id.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.fragments.MarketHomeVendorsFragment;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.market_vendors.Vendors;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/***************************************************************************************************************
 * HOME VENDOR -----  HOME VENDOR -----  HOME VENDOR -----  HOME VENDOR -----  HOME VENDOR
 * This Screen will display the Home Vendors
 * HOME VENDOR -----  HOME VENDOR -----  HOME VENDOR -----  HOME VENDOR -----  HOME VENDOR
 ***************************************************************************************************************/

public class MarketHomeVendorsActivity extends AppCompatActivity {
    /**
     * Created in setValues; every show and dismiss is null-checked, so a request started before
     * setValues would run with no loader.
     */
    private CustomLoadingDialog loadingDialog;
    private Vendors vendorsMarketPlaceModel;
    /**
     * Holds elements of the market_place Vendors model, not the market_vendors response type. It
     * is replaced as a whole on each successful response, not appended to.
     */
    List<normelix.tv2u.com.karaoke2u.models.market_place.Vendors> vendorsArray = new ArrayList<>();
    private SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_market_home_vendors);

        // The fragment is attached before any data arrives. This activity never hands it the list;
        // fetched vendors go only to Utility.saveVendors.
        MarketHomeVendorsFragment marketHomeVendorsFragment = new MarketHomeVendorsFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.homeFragment, marketHomeVendorsFragment).commit();
        // Must run before the request, because the callback uses both loadingDialog and shared.
        // Without it, shared would be null when the not-logged-in branch writes to it.
        setValues();
        marketPlaceVendorAPI(true);
    }

    public void setValues() {
        loadingDialog = new CustomLoadingDialog(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
    }

    // VENDOR API
    private void marketPlaceVendorAPI(final boolean isShowLoader) {
        // The check on isShowing keeps a retry from opening a second dialog over one already
        // visible.
        if (isShowLoader) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        // Client id, API key and session id are read fresh on every call, so a retry sends
        // whatever session id is stored at that moment.
        Call<Vendors> getVendors = RestClient.getInstance(getApplicationContext()).getApiService().getVendors(Utility.getClientId(getApplication()), Utility.getApiKey(getApplication()), Utility.getLoginSessionId(getApplication()));
        getVendors.enqueue(new Callback<Vendors>() {
            @Override
            public void onResponse(@NonNull Call<Vendors> call, @NonNull Response<Vendors> response) {
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Repeats the request with the same loader flag. The dialog is not
                        // dismissed here, so it stays on screen across retries.
                        marketPlaceVendorAPI(isShowLoader);
                    }

                    @Override
                    public void goDefault() {
                        // Any exception from dismiss is printed and ignored, so the response is
                        // still processed.
                        try {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (response.isSuccessful()) {
                            vendorsMarketPlaceModel = response.body();
                            // The status is compared case-insensitively, so "SUCCESS" or "Success"
                            // also store the vendor list.
                            if (vendorsMarketPlaceModel.getStatus().equalsIgnoreCase("success")) {
                                vendorsArray = vendorsMarketPlaceModel.getData().getVendors();
                                Utility.saveVendors(vendorsArray, MarketHomeVendorsActivity.this);
                            } else {
                                try {
                                    // A null type makes equalsIgnoreCase throw; the catch prints
                                    // it and leaves the preferences as they were.
                                    if (vendorsMarketPlaceModel.getType().equalsIgnoreCase("user_not_login")) {
                                        // Three separate apply calls reset subscription to false,
                                        // login state to false and the session id to an empty
                                        // string.
                                        shared.edit().putBoolean(Utility.SUBSCRIPTION, false).apply();
                                        shared.edit().putBoolean(Utility.APP_LOGIN_STATE, false).apply();
                                        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, "").apply();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<Vendors> call, @NonNull Throwable t) {
                // A transport failure only closes the loader: there is no retry and no vendors are
                // saved.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
}
