/*
 * Shows a home screen of content sections fetched from a REST call and routes taps on them to
 * detail, language or package screens. View setup and the first fetch are deferred through Handler
 * posts, then loadData calls sendApiCall, whose callback stores the body in model, caches it and
 * goes through onApiResponse to bindData, which builds a SectionedRecyclerAdapter. Otto bus events
 * and the parent TabFragment's label callback clear or reuse model and fetch again. The click
 * handlers, bindData and the response code all share model, shared and the lazily assigned views.
 * The parent fragment must be a TabFragment and the host activity a HomeActivity, because both are
 * cast without a type check.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.cache.CacheFiles;
import normelix.tv2u.com.karaoke2u.cache.CacheManager;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SectionsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SectionsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.LabelUpdate;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.home.HomeModel;
import normelix.tv2u.com.karaoke2u.models.home.Sections;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.HomeDataPINRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.HomeDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.TvodDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class HomeFragment extends Fragment implements SectionedRecyclerAdapter.OnSectionedChildItemClickListener, SectionedRecyclerAdapter.OnSectionClickListener, LabelUpdate {
    /**
     * Body of the last successful home response; refresh events set it to null until the next
     * response arrives, and every click handler and bindData read from it.
     */
    public HomeModel model;
    private SectionedRecyclerAdapter adapter;
    public CacheManager cacheManager;
    /**
     * Assigned only inside the delayed runnable in onCreateView, so it is null for the first 100
     * ms; showNoInternetDialog and the response callbacks check for null, refreshContent does not.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView my_recycler_view;
    ProgressBar progressBar;
    private Bus bus;
    Timer timer;
    /**
     * Holds the most recently enqueued home request; each sendApiCall replaces it with a new call.
     */
    private Call<HomeModel> homeModelCall;
    private Context mContext;
    private Translations translations;
    /*Flag for Screen Size:*/
    public float screenWidth;
    boolean tabletSize;
    private ConnectionDetector cd;
    SharedPreferences shared;
    String lang_code;
    private boolean hasDataLoaded;
    /**
     * Set true in onResume and false in onPause, so it is true only while the fragment is resumed.
     */
    public boolean canAnimate = true;
    /**
     * Becomes "13-2.1" once the delayed runnable in onCreate has run; it is empty before that.
     */
    String versionAndBuild = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        cd = new ConnectionDetector(getActivity());
        bus = BusProvider.getInstance();
        // Subscribes the @Subscribe methods below; the matching unregister runs 300 ms after
        // onDestroy.
        bus.register(this);
        // The response handler in sendApiCall writes to shared, and a response may come back
        // before the delayed values below are filled.
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);

        // These values are filled 200 ms after onCreate, not at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment can be detached within the 200 ms delay, and getActivity and
                // getResources would then fail.
                if (!isAdded()) {
                    return;
                }
                final Display dis = getActivity().getWindowManager().getDefaultDisplay();
                final Point outSize = new Point();
                dis.getSize(outSize);
                {
                    // Tablet or phone is decided by a boolean resource, so the split follows
                    // resource qualifiers rather than the measured size.
                    tabletSize = getResources().getBoolean(R.bool.is_tablet);

                    if (tabletSize) {
                        screenWidth = outSize.x;
                        screenWidth = (float) (screenWidth / 2.2);
                        //base 16:9
                    } else {
                        screenWidth = outSize.x;
                        screenWidth = (float) (screenWidth / 1.77);
                    }

                    translations = Utility.getAllTranslations(mContext);
                    // Gets the same default preferences again, now from the activity rather than
                    // the stored context.
                    shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    // Stays null when no "langcode" entry has been saved.
                    lang_code = shared.getString("langcode", null);
                    versionAndBuild = String.valueOf(13) + "-2.1";
                }
            }
        }, 200);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // All view lookups wait 100 ms; rootView is captured by the runnable, which returns early
        // if the fragment was detached in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                // The response handler saves to this cache, so a response arriving before this
                // line runs has no cache manager to save into.
                cacheManager = new CacheManager(getActivity());

                mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id
                        .activity_main_swipe_refresh_layout);
                mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshContent();
                    }
                });

                my_recycler_view = rootView.findViewById(R.id.recycle_view);
                // Rows are also cached up to 200 off-screen item views, so scrolling back to a
                // section reuses its view without rebinding.
                my_recycler_view.setHasFixedSize(true);
                my_recycler_view.setItemViewCacheSize(200);
                my_recycler_view.setDrawingCacheEnabled(true);
                my_recycler_view.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
                my_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.VERTICAL, false));
                my_recycler_view.addItemDecoration(new VerticalSpaceItemDecorator((int) getResources().getDimension(R
                        .dimen.margin_5)));

                progressBar = rootView.findViewById(R.id.progress_bar);

                // The bar starts hidden; sendApiCall shows it only when called with showDialog
                // true while the parent's tab index is 0.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                ((TabFragment) getParentFragment()).setHomeRefreshClickListener(HomeFragment.this);
                Utility.showAppConfigParameters(getActivity());

                // Starts the first fetch only after the views and cache manager above exist,
                // because the response path uses them.
                loadData();
            }
        }, 100);
        return rootView;

    }

    /**
     * Deletes the cached home file first, so a successful response rewrites it from scratch;
     * requires the delayed setup in onCreateView to have run, because both cacheManager and
     * mSwipeRefreshLayout are dereferenced.
     */
    public void refreshContent() {
        cacheManager.deleteCache(CacheFiles.HOME_DATA.getFileName());
        // Posting to the layout runs setRefreshing after any pending layout pass, so the spinner
        // shows before the request is sent.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                sendApiCall(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        canAnimate = true;

        // A static flag set elsewhere; it is cleared right after the fetch is started, so one
        // resume consumes it.
        if (Utility.isFavouriteMusicNeedToRefresh) {
            sendApiCall(false);
            Utility.isFavouriteMusicNeedToRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        canAnimate = false;
    }

    /**
     * Stops the pull-to-refresh spinner as well, because a request that is never sent would never
     * reach the callbacks that stop it.
     */
    public void showNoInternetDialog() {
        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(getActivity());
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSectionedChildItemClick(int sectionPos, int itemPos) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        Log.e("View", sectionPos + "clicked @@@@@" + itemPos);
        Sections sectionModel = null;
        AllItem items = null;
        // A null model or data throws NullPointerException and an out-of-range index throws
        // IndexOutOfBoundsException; either leaves the variables null so the guard below skips
        // everything.
        try {
            sectionModel = model.getData().getSections().get(sectionPos);
            items = sectionModel.getItems().get(itemPos);
        } catch (Exception e) {
            // missing model, section or item: nothing to open
        }

        if (model != null && sectionModel != null && items != null) {
            if (sectionModel.getProperty().equalsIgnoreCase("featured_channels")) {
                Bundle bundle = new Bundle();
                bundle.putString("itemProperty", sectionModel.getProperty());
                bundle.putString("itemSectionID", sectionModel.getSectionID());
                bundle.putString("itemTitle",
                        Utility.getStringFromJson(getContext(), sectionModel.getTitle()));
                bundle.putString("tabTitleName",
                        Utility.getStringFromJson(mContext, translations.getHome_text(), "Home_text"));
                bundle.putString("itemCount", String.valueOf(sectionModel.getItemsCount()));
                bundle.putString("tabName", "Home");
                bundle.putString("tabType", "channels");
                // Portrait opens the phone layout activity and landscape the tablet one; every
                // branch below makes the same choice.
                if (Utility.isPortrait(getActivity())) {
                    Utility.startActivity(getActivity(), SectionsDetailMobActivity.class,
                            false, bundle);
                } else {
                    Utility.startActivity(getActivity(), SectionsDetailTabActivity.class,
                            false, bundle);
                }
            } else if (sectionModel.getProperty().equalsIgnoreCase("radio")) {
                // Free radio only needs a logged-in user; a guest is sent to the language page
                // with an extra marking the in-app entry point.
                if (items.getPurchaseType().equalsIgnoreCase("Free")) {
                    // Free Radio
                    if (Utility.isUserLogin(mContext)) {
                        //Open Details Radio Page directly
                        Intent myIntent;
                        if (Utility.isPortrait(getActivity())) {
                            myIntent = new Intent(getActivity(), RadioDetailMobActivity.class);
                        } else {
                            myIntent = new Intent(getActivity(), RadioDetailTabActivity.class);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("ItemId", items.getItemID());
                        myIntent.putExtras(bundle);
                        startActivity(myIntent);
                    } else {
                        // not logged in: open the language page for the in-app flow
                        Bundle b = new Bundle();
                        b.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                        if (Utility.isPortrait(getActivity())) {
                            Utility.startActivity(getActivity(), PreferedLanguageMobActivity.class,
                                    false, b);
                        } else {
                            Utility.startActivity(getActivity(), PreferedLanguageTabActivity.class,
                                    false, b);
                        }
                    }
                } else {
                    //Not Free Radio
                    if (Utility.isUserLogin(mContext) &&
                            new SubscriptionMaster(getContext()).isUserSubscribe(Utility.getCurrentVendor(mContext))) {
                        //Subscribe User
                        //Open Details Radio Page directly
                        Intent myIntent;
                        if (Utility.isPortrait(getActivity())) {
                            myIntent = new Intent(getActivity(), RadioDetailMobActivity.class);
                        } else {
                            myIntent = new Intent(getActivity(), RadioDetailTabActivity.class);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("ItemId", items.getItemID());
                        myIntent.putExtras(bundle);
                        startActivity(myIntent);
                    } else {
                        /*Open package selection*/
                        Bundle b = new Bundle();
                        b.putString("com.ivanx.current.live.extra", items.getItemID());
                        b.putBoolean("com.ivanx.file.name.extra", false);
                        b.putString("purchase_item_name", items.getTitle());
                        if (Utility.isPortrait(getActivity())) {
                            Utility.startActivity(getActivity(), PackageSelectionMobActivity.class,
                                    false, b);
                        } else {
                            Utility.startActivity(getActivity(), PackageSelectionTabActivity.class,
                                    false, b);
                        }
                    }
                }
            }
            else if (items.getItemID().equalsIgnoreCase("-1")) {
                // send for sectiondetail
                Bundle bT = new Bundle();
                // The values put in the bundle are the return values of the item's setters, which
                // also store the section's property, ID and title on the item.
                bT.putString("itemProperty", items.setProperty(sectionModel.getProperty()));
                bT.putString("itemSectionID", items.setSectionID(sectionModel.getSectionID()));
                bT.putString("itemTitle",
                        Utility.getStringFromJson(getContext(), items.setSectionTitle(sectionModel.getTitle())));
                bT.putString("itemCount", String.valueOf(sectionModel.getItemsCount()));
                bT.putString("tabTitleName",
                        Utility.getStringFromJson(mContext, translations.getHome_text(), "Home_text"));
                bT.putString("tabName", "Home");
                if (Utility.isPortrait(getActivity())) {
                    Utility.startActivity(getActivity(), SectionsDetailMobActivity.class,
                            false, bT);
                } else {
                    Utility.startActivity(getActivity(), SectionsDetailTabActivity.class,
                            false, bT);
                }
            } else if (items.getType().equalsIgnoreCase("movie")) {
                //Movie: send the ItemId to the detail activity
                Bundle b = new Bundle();
                b.putString("com.ivanx.movies.detail.id.extra", items.getItemID());
                if (Utility.isPortrait(getActivity())) {
                    Utility.startActivity(getActivity(), MoviesDetailMobActivity.class,
                            false, b);
                } else {
                    Utility.startActivity(getActivity(), MoviesDetailTabActivity.class,
                            false, b);
                }
            } else {
                // Series detail by click
                Bundle b = new Bundle();
                // Series items pass both the series item ID and the episode ID, with the type
                // marked as "Episode".
                b.putString("com.ivanx.series.detail.id.extra", items.getItemID());
                b.putString("com.ivanx.episode.detail.id.extra", items.getEpisodeID());
                b.putString(Utility.TYPE, "Episode");
                if (Utility.isPortrait(getActivity())) {
                    Utility.startActivity(getActivity(), SeriesDetailMobActivity.class,
                            false, b);
                } else {
                    Utility.startActivity(getActivity(), SeriesDetailTabActivity.class,
                            false, b);
                }
            }
        }
    }

    /**
     * Sends the home request asynchronously. With no connection it shows the dialog and sends
     * nothing; with no activity it returns silently. The progress bar is shown only for showDialog
     * true while the parent's current tab is index 0, and all shown callers pass false.
     */
    public void sendApiCall(final boolean showDialog) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // The parent is cast unconditionally here as well, so this method also requires a
        // TabFragment parent.
        if (((TabFragment) getParentFragment()).getCurrentTabIndex() == 0) {
            if (showDialog && progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        String clientId = Utility.getClientId(getActivity());
        String apiKey = Utility.getApiKey(getActivity());
        String loginSessionId = Utility.getLoginSessionId(getActivity());
        String vendor = Utility.getCurrentVendor(getActivity());

        {
            homeModelCall = RestClient.getInstance(getActivity()).getApiService().getHome(clientId,
                    apiKey, loginSessionId, "1.00-00-3.NPFLTVP210218", "0", "0",
                    vendor);
            homeModelCall.enqueue(new Callback<HomeModel>() {
                @Override
                public void onResponse(Call<HomeModel> call, final Response<HomeModel> response) {
                    // The response can arrive after the fragment was detached, when getActivity
                    // would be null, so everything is skipped then.
                    if (isAdded()) {
                        // The handler passed here either sends the same request again with the
                        // same showDialog flag through onFailure or processes the body in
                        // goDefault; Utility.isFailure picks which from the HTTP status code.
                        Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                sendApiCall(showDialog);
                            }

                            @Override
                            public void goDefault() {
                                if (response.isSuccessful()) {
                                    model = response.body();
                                    Log.e("SUBSCRIBE",
                                            String.valueOf(model != null && model.getData() != null ? model.getData().getSubscribe() : null));
                                    if (model != null) {
                                        // Of FAILURE responses only the "user_not_login" type
                                        // acts, logging the device out to the splash screen; any
                                        // other type leaves the screen as it is.
                                        if (model.getStatus().equals("FAILURE")) {
                                            if (model.getType().equalsIgnoreCase("user_not_login")) {
                                                if (isAdded()) {
                                                    Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                                }
                                            }
                                        } else {
                                            if (isAdded()) {
                                                // The server's Android version is compared as a
                                                // float against 2.1: "2.2" is greater, so its URL
                                                // and version are stored and the user is logged out;
                                                // "2.1" or a null version falls through to caching
                                                // and binding.
                                                Float versionNumber = Float.parseFloat("2.1");
                                                if (model.getData().getAppBuildVersions() != null &&
                                                        model.getData().getAppBuildVersions().getAndroid() != null && model.getData().getAppBuildVersions().getAndroid().getVersionID() != null
                                                        && Float.parseFloat(model.getData().getAppBuildVersions().getAndroid().getVersionID()) > versionNumber) {
                                                    shared.edit().putString(Utility.WEB_SERVER_URL,
                                                            model.getData().getAppBuildVersions().getAndroid().getURL()).apply();

                                                    shared.edit().putString(Utility.WEB_SERVER_APP_VERSION,
                                                            model.getData().getAppBuildVersions().getAndroid().getVersionID()).apply();

                                                    Utility.Logout(getActivity(), shared);
                                                } else {
                                                    // Caching precedes binding so the saved file matches
                                                    // what is on screen.
                                                    cacheManager.saveInCache(CacheFiles.HOME_DATA.getFileName(), model);
                                                    onApiResponse();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });

                        // Runs after the handler callback returns, so the spinners stop whether
                        // the body was bound, retried or ignored.
                        if (isAdded() && progressBar != null && progressBar.isShown()) {
                            progressBar.setVisibility(View.GONE);
                        }

                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }

                @Override
                public void onFailure(Call<HomeModel> call, Throwable t) {
                    // A transport failure only stops the spinners; model and the shown list stay
                    // as they were and nothing is retried.
                    if (isAdded()) {
                        if (progressBar != null && progressBar.isShown()) {
                            progressBar.setVisibility(View.GONE);
                        }

                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
            });


        }

    }

    /**
     * The worker thread only posts back to the UI thread, so the JSON write and bindData both run
     * on the main thread.
     */
    public void onApiResponse() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        String json = gson.toJson(model);
                        // Stores the whole model as JSON under "homeObject", overwriting the
                        // previous copy on each successful response.
                        shared.edit().putString("homeObject", json).apply();

                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        if (isAdded() && progressBar != null && progressBar.isShown()) {
                            progressBar.setVisibility(View.GONE);
                        }
                        bindData();
                    }
                });

            }
        }).start();

    }

    /**
     * Does nothing without a model and its data or while the fragment is being removed. Each call
     * builds a new adapter from the current sections, replacing the old one, and passes the
     * subscribe flag, the vendor subscription result and the subscription type for the rows to
     * use.
     */
    public void bindData() {
        if (model != null && model.getData() != null) {
            if (!isRemoving()) {
                if (isAdded()) {
                    ((TabFragment) getParentFragment()).CastingVisibility(model.getData().getSubscribe());
                    ((TabFragment) getParentFragment()).setSubscriptionPaymentStatus(model.getSusbcriptionPaymentStatus());
                    // The adapter gets the child fragment manager, so any fragments it hosts
                    // belong to this fragment.
                    adapter = new SectionedRecyclerAdapter(getChildFragmentManager(), this,
                            getActivity(), model.getData().getSections(),
                            model.getData().getSubscribe(),
                            new SubscriptionMaster(getContext()).isUserSubscribe(Utility.getCurrentVendor(getContext())),
                            model.getData().getSubscriptionType());
                    my_recycler_view.setAdapter(adapter);
                    adapter.setItemClickListener(this);
                    adapter.setSectionClickListener(this);

                }
                // Hides the host's dialog even when the fragment is not added, as long as an
                // activity exists; the cast requires a HomeActivity host.
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).hideDialog();
                }
            }
        }
    }

    @Override
    public void onSectionClick(int sectionPos) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }

        if (model != null) {
            Bundle b = new Bundle();
            b.putString("itemProperty", model.getData().getSections().get(sectionPos).getProperty());
            b.putString("itemSectionID", model.getData().getSections().get(sectionPos).getSectionID());
            b.putString("itemTitle",
                    Utility.getStringFromJson(getContext(), model.getData().getSections().get(sectionPos).getTitle()));
            b.putString("tabTitleName",
                    Utility.getStringFromJson(mContext, translations.getHome_text(), "Home_text"));
            b.putString("itemCount",
                    String.valueOf(model.getData().getSections().get(sectionPos).getItemsCount()));
            b.putString("tabName", "Home");
            String sectionPropertyName = model.getData().getSections().get(sectionPos).getProperty();
            if (sectionPropertyName.equalsIgnoreCase("featured_channels")
                    || sectionPropertyName.equalsIgnoreCase("channels")
                    || sectionPropertyName.equalsIgnoreCase("recently_watched")) {
                b.putString("tabType", "channels");
            }
            if (Utility.isPortrait(getActivity())) {
                Utility.startActivity(getActivity(), SectionsDetailMobActivity.class,
                        false, b);
            } else {
                Utility.startActivity(getActivity(), SectionsDetailTabActivity.class,
                        false, b);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering waits 300 ms, so bus events posted in that window still reach this
        // fragment; the timer, if set, is cancelled at the same moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bus.unregister(HomeFragment.this);
                if (timer != null) {
                    timer.cancel();
                }
            }
        }, 300);
    }

    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent e) {
        // Each refresh event with state 0 is ignored; any other state clears model and fetches
        // again.
        if (e.getState() == 0) {
            return;
        }
        // need to call api
        model = null;
        if (getActivity() != null) {
            // Fetches after 150 ms, and only if an activity existed when the event arrived.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendApiCall(false);
                }
            }, 150);

        }
    }

    @Subscribe
    public void onTvodDataRefreshEvent(TvodDataRefreshEvent e) {
        if (e.getState() == 0) {
            return;
        }
        // need to call api
        model = null;
        // Fetches at once, with no delay and no activity check before sendApiCall's own.
        sendApiCall(false);
    }

    @Subscribe
    public void onHomeDataRefreshEvent(HomeDataRefreshEvent e) {
        if (e.getState() == 0) {
            return;
        }
        // need to call api
        model = null;
        // Waits 100 ms, then goes through loadData, which drops the request if the activity is
        // gone by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        }, 100);

    }

    @Subscribe
    public void onHomeDataPinRefreshEvent(HomeDataPINRefreshEvent e) {
        if (e.getState() == 0) {
            return;
        }
        // need to call api
        model = null;
        // Same as the home refresh but waits 300 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        }, 300);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("isVisibleToUser", "HomeFragment = " + isVisibleToUser);
        if (getParentFragment() != null && getParentFragment() instanceof TabFragment) {
            if (isVisibleToUser) {
                ((TabFragment) getParentFragment()).setFilterVisibility(false, "");
                ((TabFragment) getParentFragment()).setLeftMenu("home");
                if (HomeActivity.getHomeactivity() != null) {
                    HomeActivity.getHomeactivity().displayPulseOrNot(true);
                }
            }
        }
    }

    @Override
    public void labelUpdate() {
        sendApiCall(false);
        Log.e("HomeFragment", "HOME_FRAGMENT refreshed called..");
    }

    /**
     * Returns when detached, otherwise fetches without the progress bar.
     */
    public void loadData() {
        if (getActivity() == null) {
            return;
        }
        sendApiCall(false);
    }
}
