/*
 * Shows the subscription packages fetched from the server as pages in a pager, and opens an order
 * summary screen for the package on the visible page. onCreateView reads whichever sign-in,
 * sign-up or social sign-up data the host activity holds, hides the header, close icon and
 * purchase button, then calls getPackagesList. That request's callback fills listPackages, sets
 * the adapter and indicator, and reveals the controls. The page listener keeps currentPage in step
 * with the pager so the purchase tap picks the visible package. The host must be an
 * AvailableSubscriptionActivity, because getActivity() is cast to it throughout.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.AvailableSubscriptionActivity;
import normelix.tv2u.com.karaoke2u.adapters.AvailableSubscriptionAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.OrderSummaryMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.OrderSummaryTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CircleIndicator;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.AvailablePakages;
import normelix.tv2u.com.karaoke2u.models.available_packages.Package;
import normelix.tv2u.com.karaoke2u.models.sign_in.Data;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class AvailableSubscriptionFragment extends Fragment {

    private Context context;
    private ViewPager packagePager;
    private CircleIndicator indicator;
    private Button btn_purchase;
    /**
     * onCreateView sets at most one of these three fields, and the other two stay null. All three
     * are still passed on to the adapter and the order intent.
     */
    Data dataSignIn;
    normelix.tv2u.com.karaoke2u.models.signup_social.Data dataSignInSocial;
    normelix.tv2u.com.karaoke2u.models.sign_up.Data dataSignUp;
    /**
     * Index into listPackages of the page the user is looking at. onPageSelected updates it, so it
     * always matches the pager position.
     */
    private int currentPage;
    private SharedPreferences shared;
    private Call<AvailablePakages> availablePakagesCall;
    private CustomLoadingDialog loadingDialog;
    /**
     * Stays null until a response arrives whose status is not "FAILURE". The purchase handler
     * relies on that null to ignore early taps.
     */
    public List<Package> listPackages;
    private Translations translations;
    private ImageView image_x;
    private TextView titleHeading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscription_layout, null);

        context = getActivity();
        shared = PreferenceManager.getDefaultSharedPreferences(context);
        translations = Utility.getAllTranslations(getContext());

        packagePager = view.findViewById(R.id.banner_pager);
        indicator = view.findViewById(R.id.circular_pager_indicator);
        btn_purchase = view.findViewById(R.id.btn_purchase);
        titleHeading = view.findViewById(R.id.header_title_tv);
        image_x = view.findViewById(R.id.image_x);

        btn_purchase.setText(Utility.getStringFromJson(getContext(), translations.getPurchase_text()));
        titleHeading.setText(Utility.getStringFromJson(getContext(), translations.getPackage_heading()));

        // The flags are checked in this order, so if several are true only the sign-in data is
        // kept.
        if (((AvailableSubscriptionActivity) getActivity()).fromSignIn()) {
            dataSignIn = ((AvailableSubscriptionActivity) getActivity()).getDataSignIn();
        } else if (((AvailableSubscriptionActivity) getActivity()).fromSignUp()) {
            dataSignUp = ((AvailableSubscriptionActivity) getActivity()).getDataSignUp();
        } else if (((AvailableSubscriptionActivity) getActivity()).fromSocialSignUp()) {
            dataSignInSocial = ((AvailableSubscriptionActivity) getActivity()).getDataSocialSignUp();
        }
        // These stay hidden until packages load, so the user cannot purchase from an empty pager.
        // goDefault shows them again.
        titleHeading.setVisibility(View.GONE);
        image_x.setVisibility(View.GONE);
        btn_purchase.setVisibility(View.GONE);

        loadingDialog = new CustomLoadingDialog(context);
        currentPage = 0; // Setting the Default element the first one
        getPackagesList();

        packagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        btn_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // A tap before the list loads, or with an empty list, does nothing.
                if (listPackages != null && listPackages.size() > 0) {
                    Package packages = listPackages.get(currentPage);
                    // Only a package whose subscribed flag is "0" (case-insensitive) goes on to
                    // ordering. Any other value makes the tap a no-op.
                    if (packages != null && packages.getIsSubscribed().equalsIgnoreCase("0")) {
                        //Go to the billing activity
                        Intent orderIntent;
                        // checking orientation
                        if (Utility.isPortrait(getActivity())) {
                            // In portrait the mobile summary screen is used; otherwise the tablet
                            // one is used.
                            orderIntent = new Intent(getActivity(), OrderSummaryMobActivity.class);
                        } else {
                            orderIntent = new Intent(getActivity(), OrderSummaryTabActivity.class);
                        }
                        // Both branches write the price list under the same key. The boolean under
                        // the banner key tells the receiver which kind it got: for example,
                        // isBillingCycle "1" sends the billing-cycle prices with true, and
                        // anything else sends the contract prices with false.
                        if (packages.getIsBillingCycle().equalsIgnoreCase("1")) {
                            // it is a billing cycle
                            orderIntent.putExtra("com.ivanx.come.from.where.extra", packages.getBillingCyclePrices());
                            orderIntent.putExtra("com.ivanx.banner.extra", true);
                        } else {
                            orderIntent.putExtra("com.ivanx.come.from.where.extra", packages.getContractPrices());
                            orderIntent.putExtra("com.ivanx.banner.extra", false);
                        }
                        // The receiving summary activity must read the title, currency symbol,
                        // trial duration, package ID and gateway URL by exactly these key strings.
                        orderIntent.putExtra("com.ivanx.show.extra", packages.getTitle());
                        orderIntent.putExtra("com.ivanx.play.type.extra", packages.getPriceCurrencySymbolLeft());
                        orderIntent.putExtra("com.ivanx.current.series.episode.extra", packages.getTrialDuration());
                        orderIntent.putExtra("com.ivanx.current.live.extra", packages.getPackageID());
                        // The three user-data extras are always put, even when null, so the
                        // receiver has to check which one is present.
                        orderIntent.putExtra("com.ivanx.current.series.extra", dataSignIn);
                        orderIntent.putExtra("com.ivanx.episode.detail.id.extra", dataSignUp);
                        orderIntent.putExtra("com.ivanx.last.play.extra", dataSignInSocial);
                        orderIntent.putExtra("com.ivanx.file.backup.player.path.extra", packages.getGatewayPackageURL());
                        startActivity(orderIntent);
                    }
                }
            }
        });

        image_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the fragment finishes the whole host activity. goDefault shows this icon
                // only when the user came from neither sign-in nor sign-up.
                getActivity().finish();
            }
        });
        return view;
    }

    /**
     * Shows the loading dialog only if it is not already showing, which avoids stacking dialogs
     * when the request is reissued from the retry handler. It then sends the client ID, API key,
     * session ID, and the host's channel and radio IDs, with an empty final argument.
     */
    public void getPackagesList() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        availablePakagesCall = RestClient.getInstance(context)
                .getApiService()
                .getPackages(Utility.getClientId(context), Utility.getApiKey(context), Utility.getLoginSessionId(context),
                        ((AvailableSubscriptionActivity) getActivity()).getChannelID(), ((AvailableSubscriptionActivity) getActivity()).getRadioID(), "");

        availablePakagesCall.enqueue(new Callback<AvailablePakages>() {
            @Override
            public void onResponse(Call<AvailablePakages> call, final Response<AvailablePakages> response) {
                // The status code goes to Utility.isFailure with two handlers. onFailure reissues
                // the whole request through getPackagesList, and goDefault processes the body.
                Utility.isFailure(context, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getPackagesList();
                    }

                    @Override
                    public void goDefault() {
                        // The dialog is dismissed here and in the transport-failure callback.
                        if (response.isSuccessful()) {
                            loadingDialog.dismiss();
                            AvailablePakages venueResponse = response.body();
                            // A body status of "FAILURE" leaves the controls hidden and
                            // listPackages unchanged.
                            if (!venueResponse.getStatus().equals("FAILURE")) {
                                titleHeading.setVisibility(View.VISIBLE);
                                btn_purchase.setVisibility(View.VISIBLE);
                                // The sign-in and sign-up flows get no close icon. Social sign-up
                                // and any other entry get one.
                                if (!((AvailableSubscriptionActivity) getActivity()).fromSignIn() && !((AvailableSubscriptionActivity) getActivity()).fromSignUp()) {
                                    image_x.setVisibility(View.VISIBLE);
                                }
                                listPackages = venueResponse.getData().getPackages();

                                adapter = new AvailableSubscriptionAdapter(getChildFragmentManager(), listPackages, dataSignIn, dataSignUp, dataSignInSocial);

                                packagePager.setAdapter(adapter);
                                // Setting the offscreen limit to the package count keeps every
                                // page alive; for example, with 4 packages all 4 page fragments
                                // are retained instead of just the neighbours.
                                packagePager.setOffscreenPageLimit(listPackages.size());
                                indicator.setViewPager(packagePager);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<AvailablePakages> call, Throwable t) {
                // A network failure only removes the dialog. The controls stay hidden and no retry
                // is made.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Replaced with a new adapter on each successful load.
     */
    AvailableSubscriptionAdapter adapter;
}
