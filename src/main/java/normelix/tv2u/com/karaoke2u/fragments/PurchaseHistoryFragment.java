/*
 * Shows the signed-in user's subscriptions and purchase history by requesting history of type
 * "all" when the view is created and binding the reply into two pagers. The upper pager has one
 * ActiveSubscriptionFragment per active package, with a circle indicator. The lower pager sits
 * under a tab strip and hosts PurchaseHistoryTabFragment pages. The fetched model is shared by
 * bindData and both inner adapters, which read it each time a page or count is asked for. A
 * TabsDataRefreshEvent arriving on the bus clears the model and refetches; the bus registration
 * made in onCreate is released in onDestroy.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.custom.CircleIndicator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.purchase_history.ActivePackage;
import normelix.tv2u.com.karaoke2u.models.purchase_history.Categories;
import normelix.tv2u.com.karaoke2u.models.purchase_history.PurchaseHistoryModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PurchaseHistoryFragment extends Fragment {

    private Context mContext;
    private ViewPager activeSubscriptionVp, viewPager;
    /**
     * Holds the most recently enqueued request; each sendApiCall replaces it.
     */
    private Call<PurchaseHistoryModel> PurchaseHistoryModelCall;
    /**
     * Last successful response body; null until the first reply and again after a refresh event,
     * which makes both adapters report zero pages.
     */
    private PurchaseHistoryModel model;
    private Translations translations;
    private ProgressBar progressBar;
    private ImageView tv_back;
    /**
     * Read from a resource boolean; only on tablets does onCreateView choose between the toolbar
     * and the main header.
     */
    private boolean isTablet;
    private TextView current_subscriptions_tv;
    private TextView purchase_history_empty_tv;
    private TabLayout tabLayout;
    private Button line_btn;
    private RelativeLayout purchase_rl, reltab;
    private MyConfiguration myConfiguration;
    private TextView headerTitleTv;
    private RelativeLayout mainRl, toolbar;
    private TextView toolbar_title_text;
    private RelativeLayout parentRl;
    private CircleIndicator indicator;

    public PurchaseHistoryFragment() {
        // Empty Constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity, used for translations, connectivity checks and the request
        // parameters.
        mContext = getActivity();

        isTablet=getResources().getBoolean(R.bool.is_tablet);

        // Registering here lets onTabRefreshEvent receive bus events for the whole fragment
        // lifetime, not just while the view exists.
        BusProvider.getInstance().register(this);

        // Loaded once; every label on this screen comes from this translations object.
        translations = Utility.getAllTranslations(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.purchase_history_fragment_smartfren,
                container, false);

        myConfiguration = new MyConfiguration(getActivity());

        // Progress Bar
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);

        tv_back = rootView.findViewById(R.id.back_btn);

        headerTitleTv = rootView.findViewById(R.id.header_title_tv);

        // Layout Lists
        current_subscriptions_tv = (TextView) rootView
                .findViewById(R.id.current_subscriptions_tv);

        tabLayout = rootView.findViewById(R.id.tabs);
        viewPager = rootView.findViewById(R.id.viewpager);
        activeSubscriptionVp = (ViewPager) rootView.findViewById(
                R.id.active_subscription_vp);

        line_btn = (Button) rootView.findViewById(R.id.line_btn);
        purchase_rl = (RelativeLayout) rootView.findViewById(R.id.purchase_rl);
        reltab = rootView.findViewById(R.id.reltab);

        mainRl = rootView.findViewById(R.id.main_rl);

        indicator = (CircleIndicator) rootView.findViewById(R.id.circular_pager_indicator);
        parentRl = rootView.findViewById(R.id.parent_rl);
        toolbar_title_text = (TextView) rootView.findViewById(R.id.toolbar_title_text);
        purchase_history_empty_tv = (TextView) rootView.findViewById(R.id.purchase_history_empty_tv);

        toolbar = rootView.findViewById(R.id.hedlay);
        // The tab row stays hidden until bindData has data and finds payments are not restricted.
        reltab.setVisibility(View.GONE);
        headerTitleTv.setText(Utility.getStringFromJson(mContext, translations.getSubscription_text(), "Subscription_text"));

        // On tablets the arguments must carry this extra. "leftMenu" shows the toolbar and hides
        // mainRl; any other value does the reverse and titles the toolbar. Phones keep the layout
        // defaults.
        if (isTablet){
            if (getArguments().getString("com.ivanx.come.from.where.extra")
                    .equalsIgnoreCase("leftMenu")){
                toolbar.setVisibility(View.VISIBLE);
                mainRl.setVisibility(View.GONE);
            }else {
                toolbar.setVisibility(View.GONE);
                mainRl.setVisibility(View.VISIBLE);
                toolbar_title_text.setText(Utility.getStringFromJson(mContext, translations.getSubscription_text(), "Subscription_text"));

            }
        }

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });

        // Check for Internet Connection and send api call
        sendApiCall(true);
        return rootView;
    }

    // Send API call if Internet Connection is available
    protected void sendApiCall(final boolean isShowProgress) {
        // Create Object of Connection Detector class
        final ConnectionDetector cd = new ConnectionDetector(mContext);

        // With no connection it returns silently: no progress bar, no message, and the model keeps
        // its previous value.
        if (!cd.isConnectingToInternet()) {
            return;
        }

        // Show Progress Bar
        if (isShowProgress && progressBar != null && !progressBar.isShown()) {
            // Shown only when the caller asks for it, so refreshes triggered by the bus stay
            // silent.
            progressBar.setVisibility(View.VISIBLE);
        }

        // Sends client id, API key and the session id as a string, with the category "all".
        PurchaseHistoryModelCall = RestClient.getInstance(getActivity())
                .getApiService().usersPurchaseHistory(
                        Utility.getClientId(mContext),
                        Utility.getApiKey(mContext), String.valueOf(
                                Utility.getLoginSessionId(mContext)), "all");

        PurchaseHistoryModelCall.enqueue(new Callback<PurchaseHistoryModel>() {
            @Override
            public void onResponse(Call<PurchaseHistoryModel> call,
                                   final Response<PurchaseHistoryModel> response) {
                // Remove Progress bar if shown
                if (progressBar != null && progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }

                // Utility.isFailure inspects the HTTP code and calls back either onFailure or
                // goDefault on the handler below.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Re-sends the same request with the same progress flag; each such
                        // callback starts one more request.
                        sendApiCall(isShowProgress);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            // Assign data object
                            model = response.body();
                            if (model == null)
                                return;
                            // A "FAILURE" status logs the device out and opens SplashScreen only
                            // when the type is "user_not_login" (any case); other failure types
                            // change nothing on screen.
                            if (model.getStatus().equals("FAILURE")) {
                                if (model.getType().equalsIgnoreCase("user_not_login")) {
                                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                }
                            } else {
                                // Binds only while the fragment is attached, since bindData
                                // touches views and the child fragment manager.
                                if (isAdded()) {
                                    bindData();
                                }
                            }
                        }
                    }
                });
            }

            // A transport error only hides the spinner; the last bound data stays on screen.
            @Override
            public void onFailure(Call<PurchaseHistoryModel> call, Throwable t) {
                // Remove Progress bar if shown
                if (progressBar != null && progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    protected void bindData() {
        // Called after a successful reply; expects model.getData() to be present.
        if (model == null)
            return;

        // Layout Visibility
        purchase_rl.setVisibility(View.VISIBLE);
        List<ActivePackage> activePackageList = model.getData()
                .getActivePackage();

        // An absent or empty active list hides the pager and dots and shows the "no current
        // subscription" text instead.
        if (activePackageList == null || activePackageList.size() == 0) {
            indicator.setVisibility(View.GONE);
            activeSubscriptionVp.setVisibility(View.GONE);
            purchase_history_empty_tv.setVisibility(View.VISIBLE);
            purchase_history_empty_tv.setText(Utility.getStringFromJson(mContext, translations.getNo_current_subscription_text(), "No_current_subscription_text"));
        } else {
            // Built on the child fragment manager so its pages are owned by this fragment.
            PurchaseHistoryAdapter adapter = new PurchaseHistoryAdapter(
                    getChildFragmentManager());
            purchase_history_empty_tv.setVisibility(View.GONE);
            activeSubscriptionVp.setVisibility(View.VISIBLE);
            // Setup Adapters
            if (activeSubscriptionVp != null) {
                activeSubscriptionVp.setAdapter(adapter);
                indicator.setViewPager(activeSubscriptionVp);
            }
            // Dots appear only when there is something to swipe: with 2 packages they show, with 1
            // they are hidden.
            if (activePackageList.size() > 1){
                indicator.setVisibility(View.VISIBLE);
            }else {
                indicator.setVisibility(View.GONE);
            }
            // set title
            if (activePackageList.size() > 1) {
                // The plural title is used for more than one package, and the singular for exactly
                // one.
                current_subscriptions_tv.setText(Utility.getStringFromJson(mContext, translations.getCurrent_subscriptions_text(), "Current_subscriptions_text"));
            } else {
                current_subscriptions_tv.setText(Utility.getStringFromJson(mContext, translations.getCurrent_subscription_text(), "Current_subscription_text"));
            }
        }

        // The history tabs are revealed only when MyConfiguration does not restrict payments.
        if (!myConfiguration.isPaymentRestrict()){
            reltab.setVisibility(View.VISIBLE);
        }
        //tab initialize

        if (tabLayout.getTabCount()>0){
            // Clears tabs from an earlier bind, so a refresh does not stack duplicates.
            tabLayout.removeAllTabs();
        }

        if (model.getData().getCategories()!=null && model.getData().getCategories().size()>0){
            // The bound of 1 adds at most the first category's title, matching MyAdapter's single
            // page.
            for (int i=0;i<1;i++){
                tabLayout.addTab(tabLayout.newTab().setText(model.getData().getCategories().get(i).getTitle()));
            }
        }

        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        // Keeps the selected tab in step with the pager when the user swipes.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Going the other way, a tab tap moves the pager to the same index.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Purchase History Adapter
     */
    class PurchaseHistoryAdapter extends FragmentPagerAdapter {

        /**
         * Pages the active packages, one ActiveSubscriptionFragment per entry of
         * model.getData().getActivePackage().
         */
        public PurchaseHistoryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ActiveSubscriptionFragment fragment = new ActiveSubscriptionFragment();
            // Hands the package at this index to the page, so page order follows the server's list
            // order.
            fragment.setActivePackage(model.getData().getActivePackage()
                    .get(position));
            return fragment;
        }

        @Override
        public int getCount() {
            // Reports 0 while model is null, so the pager shows nothing after a refresh clears it.
            return model != null ? model.getData().getActivePackage().size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page whenever the data set
            // changes.
            return POSITION_NONE;
        }
    }

    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        // State 0 is ignored; any other state triggers a reload.
        if (event.getState() == 0)
            return;

        // Clearing first means a late adapter query sees no pages rather than stale ones.
        model = null;
        sendApiCall(false);
    }

    /**
     * Backs the lower pager, whose single page shows purchase history for one category.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private int mCurrentPosition = -1;

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            if (model!=null){
                // One page whenever data exists, matching the single tab added in bindData.
                return 1;
            }else {
                return 0;
            }
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            PurchaseHistoryTabFragment tabFragment = new PurchaseHistoryTabFragment();
            Bundle bundle = new Bundle();
            if (model!=null) {
                // The category type travels under this extra key; PurchaseHistoryTabFragment reads
                // it in onCreate as its request type.
                bundle.putString("com.ivanx.position.selected.extra", model.getData().getCategories().get(position).getType());
            }
            // Arguments are set even when empty, so the child's getArguments() is never null.
            tabFragment.setArguments(bundle);
            return tabFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }
}
