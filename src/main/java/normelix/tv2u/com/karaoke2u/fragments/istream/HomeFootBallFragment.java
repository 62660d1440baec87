/*
 * Loads and shows a sectioned football home list from the home API, and opens player-profile or
 * match-detail screens when items are tapped. Loading starts from a Firebase Realtime Database
 * listener on a cache-version node. When that version calls for a refresh, or no model is held,
 * getPackagesList runs. For a logged-in user it first stores the package list, then calls
 * sendApiCall, whose response is kept in model and rendered by bindData. Bus events, swipe
 * refresh, label updates and adapter callbacks feed into the same getPackagesList-to-sendApiCall
 * chain, and onDestroy removes the bus registration and Firebase listeners made earlier.
 */
package normelix.tv2u.com.karaoke2u.fragments.istream;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.activities.PlayerScreen;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.GeneralRecyclerViewAdapter;
import normelix.tv2u.com.karaoke2u.adapters.istream.BannerPagerFootball;
import normelix.tv2u.com.karaoke2u.adapters.istream.HighlightsAdapter;
import normelix.tv2u.com.karaoke2u.adapters.istream.SectionedRecyclerFootballAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.TeamPlayerProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.TeamPlayerProfileTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CircleIndicator;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.ScreenCalculator;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.fragments.TabFragment;
import normelix.tv2u.com.karaoke2u.interfaces.CallbackGroupteamsApi;
import normelix.tv2u.com.karaoke2u.interfaces.ClubProfileListener;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.LabelUpdate;
import normelix.tv2u.com.karaoke2u.models.Banners.Banner;
import normelix.tv2u.com.karaoke2u.models.Banners.Banners;
import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveSubscriptionModel;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.AvailablePakages;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.HomeModelStream;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.HomeDataPINRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.HomeDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.TvodDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * The adapter, highlight, match-refresh, club-profile and group-team interfaces let the list
 * adapter and Utility call back into this fragment, which then opens screens or reloads data.
 */
public class HomeFootBallFragment extends Fragment implements SectionedRecyclerFootballAdapter.OnSectionedChildItemClickListener,
        SectionedRecyclerFootballAdapter.OnSectionClickListener, LabelUpdate, HighlightsAdapter.OnHighLightsClickListener, BannerMatchFragment.OnMatchRefreshListener, ClubProfileListener, CallbackGroupteamsApi {

    private RecyclerView mainRecyclerView;
    private ImageView bannerView;
    private ConnectionDetector cd;
    /**
     * Holds the last home response body. When it is null, onHomeChange fetches even if the cache
     * version has not moved, which is why every refresh event clears it before reloading.
     */
    private HomeModelStream model;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar progressBar;
    private SectionedRecyclerFootballAdapter adapter;
    private Context mContext;
    private ScreenCalculator widthCalculator;
    private DatabaseReference database;
    /**
     * Pairs each database reference with the listener added to it, so onDestroy can hand the whole
     * map to Utility.removeValueEventListener.
     */
    private HashMap<DatabaseReference, ValueEventListener> hashMap = new HashMap<>();
    private boolean tabletSize;
    private SharedPreferences shared;
    private Translations translations;
    private ActiveSubscriptionModel activeSubscriptionModel;
    ViewPager viewPager;
    private Banners bannersModel;
    private RecyclerView recyclerViewBottom;
    List<Banner> bannersList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private boolean isLoading;
    int pageNumber = 1;
    /**
     * Each call field keeps only the most recent request of its kind, and a new request overwrites
     * the previous one.
     */
    private Call<AvailablePakages> availablePakagesCall;
    private Call<HomeModelStream> homeModelStreamCall;
    private Call<ActiveSubscriptionModel> activeSubscriptionCall;
    private Call<Banners> bannersModelCall;
    int Toatlpage, toatlsection, totalItemCount, pastVisiblesItems, visibleItemCount;
    /**
     * Firebase calls this once with the current value as soon as it is added, and again on every
     * change to the cache node.
     */
    private ValueEventListener onHomeChange = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // The version is never null here. String.valueOf on a missing Long gives the
            // four-letter text "null", which goes to shouldUpdateCache like any other version.
            String version = String.valueOf(dataSnapshot.getValue(Long.class));
            // The first branch refetches whenever Utility.shouldUpdateCache returns true for this
            // key and version, whether or not a model is already held.
            if (version != null && version.length() > 0 && Utility.shouldUpdateCache(getContext(), "IndosatHomeCache", version)) {
                getPackagesList(true);
            } else {
                // With no version change, a fetch runs only if nothing has been loaded yet.
                // Otherwise the list is rebuilt from the model already held.
                if (model == null) {
                    getPackagesList(true);
                }else {
                    bindData();
                }
            }
        }

        // Left empty, so a cancelled read leaves the screen as it is and starts no load.
        @Override
        public void onCancelled(DatabaseError databaseError) {

        }
    };
    GeneralRecyclerViewAdapter generalRecyclerViewAdapter;
    ClubProfileListener clubProfileListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabletSize = getResources().getBoolean(R.bool.is_tablet);
        cd = new ConnectionDetector(getActivity());
        // Registration here, matched by the unregister in onDestroy, keeps the @Subscribe methods
        // receiving events until the fragment is destroyed, even while its view is gone.
        BusProvider.getInstance().register(this);
        widthCalculator = new ScreenCalculator(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_football, container, false);
        // Views are bound before setListener runs, because setListener needs mSwipeRefreshLayout
        // to be set.
        initializeViews(view);
        setListener();

        try {
            // The first load is deferred by 500 ms rather than run during view creation. The
            // Handler is bound to the main looper, so the load starts on the UI thread: the cache
            // listener is called once when added, and loads while no model is held.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initFireBase();
                }
            }, 500);
        } catch (Exception e) {
        }
        return view;
    }


    @Override
    public void onStop() {
        super.onStop();

    }


    // bind View
    private void initializeViews(View view) {

        // mContext is taken from the host activity here, and the later network calls and toasts
        // use it.
        mContext = getActivity();
        translations = Utility.getAllTranslations(mContext);
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);

        mSwipeRefreshLayout = view.findViewById(R.id.activity_main_swipe_refresh_layout);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerViewBottom = view.findViewById(R.id.bottomRecycleView);
        bannerView = view.findViewById(R.id.banner_view);
        viewPager = view.findViewById(R.id.banner_pager);

        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_background_clr));
        recyclerViewBottom.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_background_clr));
        recyclerViewBottom.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewBottom.setLayoutManager(mLayoutManager);
        recyclerViewBottom.addItemDecoration(new VerticalSpaceItemDecorator(0));
        // Keeps up to 20 off-screen rows built, so scrolling back over recent sections does not
        // rebind them.
        recyclerViewBottom.setItemViewCacheSize(20);
        recyclerViewBottom.setDrawingCacheEnabled(true);
        recyclerViewBottom.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);



        // The spinner stays up until bindData runs, or until a home response, home failure or
        // offline check hides it.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }


    //setlistener
    private void setListener() {
        // The fragment records itself as its own ClubProfileListener.
        clubProfileListener=this;
        //SwipeRefresh
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshContent();
            }
        });

    }


    /**
     * Refresh content
     */
    private void refreshContent() {

        // Posting defers setRefreshing until the layout handles its queue. The parent fragment
        // must be a TabFragment for the cast, and the spinner is cleared later by sendApiCall's
        // success path.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Fetching data from server
                ((TabFragment) getParentFragment()).userProfile();
            }
        });


        // Runs at once and not inside the posted runnable. This fragment is passed as the
        // CallbackGroupteamsApi, whose callBackResponse reloads through getPackagesList.
        Utility.getGroupTeamTable(this);


    }


    @Override
    public void onResume() {
        super.onResume();
        // The pulse shown on the home activity follows the player's playWhenReady state each time
        // this fragment resumes.
        PlayerScreen playerScreen = PlayerScreen.getInstance(getActivity());
        if (HomeActivity.getHomeactivity() != null) {
            if (playerScreen.getPlayWhenReady())
                HomeActivity.getHomeactivity().displayPulseOrNot(true);
            else
                HomeActivity.getHomeactivity().displayPulseOrNot(false);
        }
    }


    /**
     * Every branch except the offline one ends in sendApiCall. A guest skips the package request,
     * a network failure goes straight on, and a success saves the packages first. showDialog is
     * passed unchanged through retries.
     */
    public void getPackagesList(final boolean showDialog) {
        // When offline, the retry button on the dialog restarts this method with showDialog true,
        // and the spinner is hidden so it does not spin behind the dialog.
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            if (progressBar != null && progressBar.isShown())
                progressBar.setVisibility(View.GONE);
            return;
        }
        if (!Utility.isUserLogin(mContext)) {
            sendApiCall(showDialog);
            return;
        }
        availablePakagesCall = RestClient.getInstance(mContext, true).getApiService().getPackages(Utility.getClientId(mContext), Utility.getApiKey(mContext), Utility.getLoginSessionId(mContext));
        availablePakagesCall.enqueue(new Callback<AvailablePakages>() {
            @Override
            public void onResponse(Call<AvailablePakages> call, final Response<AvailablePakages> response) {
                // As in sendApiCall, an answer that arrives after the fragment has left is dropped.
                if (!isAdded())
                    return;
                // Utility.isFailure picks one of the two callbacks from the HTTP status. onFailure
                // repeats the whole package step with the same flag, and goDefault carries on.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getPackagesList(showDialog);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            AvailablePakages availableValues = response.body();
                            // A missing body or a "FAILURE" status skips saving the package list,
                            // and the home call below still runs.
                            if (availableValues != null && !"FAILURE".equals(availableValues.getStatus())) {
                                // Stays an empty list when the body has no data, so the empty list
                                // is what gets saved. For example, a non-FAILURE body with null
                                // data saves zero packages.
                                List packageList = new ArrayList<>();
                                if (availableValues != null) {
                                    if (availableValues.getData() != null)
                                        packageList = availableValues.getData().getPackages();
                                    SubscriptionMaster.savePackageList(mContext, packageList);
                                }
                            }
                        }
                        HomeFootBallFragment.this.sendApiCall(showDialog);
                    }
                });
            }

            @Override
            public void onFailure(Call<AvailablePakages> call, Throwable t) {
                // A failed package request does not block the home load.
                sendApiCall(showDialog);
            }
        });
    }



    @Override
    public void onPause() {
        super.onPause();
    }


    public void showNoInternetDialog() {
        // Each call builds a fresh dialog. Its retry always restarts the full chain through
        // getPackagesList(true), whichever method opened it.
        CustomNoInternetDialog customDialog = new CustomNoInternetDialog(getActivity());
        customDialog.setCallBack(new CustomNoInternetDialog.CallBack() {
            @Override
            public void callBack() {
                getPackagesList(true);
            }
        });
        customDialog.show();
    }

    @Override
    public void onSectionedChildItemClick(int sectionPosition, int itemPosition) {
        // Indices come from the adapter that bindData built from this model's sections, so a null
        // model or null data ends the click early.
        if (model == null || model.getData() == null)
            return;
        Items items = model.getData().getSections().get(sectionPosition).getItems().get(itemPosition);

        if (items != null) {
            // Only items in a section whose property is "football_top_players_seasons", in any
            // letter case, open anything. Taps in other sections do nothing.
            if (model.getData().getSections().get(sectionPosition).getProperty().equalsIgnoreCase("football_top_players_seasons")) {
                Intent i;
                // Portrait opens the mobile profile screen and any other orientation opens the
                // tablet one. The same Utility.isPortrait test decides this in OnHighlightClick.
                if (Utility.isPortrait(getContext())) {
                    i = new Intent(getContext(), TeamPlayerProfileMobActivity.class);
                }else {
                    i = new Intent(getContext(), TeamPlayerProfileTabActivity.class);
                }
                i.putExtra("playerID", items.getID());
                i.putExtra("teamID", items.getTeamID());
                i.putExtra("name", items.getName());
                i.putExtra("status", items.getStatus());
                i.putExtra("picture", items.getProfilePicture());
                i.putExtra("juersy_number", items.getJerseyNumber());
                // playerclub is passed as the text "true", not as a boolean extra.
                i.putExtra("playerclub", "true");
                startActivity(i);
            }
        }
    }


    /**
     * Sends one home request, authenticated when the user is logged in, and on success replaces
     * model and rebuilds the list through bindData.
     */
    public void sendApiCall(final boolean showDialog) {

        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found()), Toast.LENGTH_LONG).show();
            return;
        }
        if (Utility.isUserLogin(getActivity())) {
            // The logged-in request adds the session id and two fixed strings, while the guest
            // request sends only client id, key, platform and season.
            homeModelStreamCall = RestClient.getInstance(getActivity()).getApiService().getHomeIfLogin(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()), String.valueOf(Utility.getLoginSessionId(getActivity())),"1.00-00-3.NPFLTVP210218","Android",Utility.SEASONID);
        } else {
            homeModelStreamCall = RestClient.getInstance(getActivity()).getApiService().getHome(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()),"Android",Utility.SEASONID);
        }
        homeModelStreamCall.enqueue(new Callback<HomeModelStream>() {
            @Override
            public void onResponse(Call<HomeModelStream> call, Response<HomeModelStream> response) {
                // Responses that arrive after the fragment is detached are ignored, including the
                // spinner handling below.
                if (isAdded()) {
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            sendApiCall(showDialog);
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                // model is replaced before the status check, so a FAILURE body is
                                // still kept. bindData later skips it only if its data is null.
                                model = response.body();
                                if (model != null) {
                                    if (model.getStatus().equals("FAILURE")) {
                                        // Only the "user_not_login" type, in any letter case, logs
                                        // the device out to SplashScreen. Other FAILURE types
                                        // leave the screen unchanged.
                                        if (model.getType().equalsIgnoreCase("user_not_login")) {
                                            if (isAdded()) {
                                                Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                            }
                                        }
                                    } else {
                                        if (isAdded()) {
                                            bindData();
                                            if (mSwipeRefreshLayout.isRefreshing()) {
                                                mSwipeRefreshLayout.setRefreshing(false);
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    });
                    // Runs after isFailure returns, on success and on failure alike, so the
                    // spinner never outlives a response while the fragment is attached.
                    if (progressBar != null && progressBar.isShown())
                        progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HomeModelStream> call, Throwable t) {
                // A transport failure only hides the spinner. It does not retry and does not
                // change model.
                if (progressBar != null && progressBar.isShown())
                    progressBar.setVisibility(View.GONE);


            }
        });
    }



    /**
     * Rebuilds the list from the current model. The host activity must be a HomeActivity for the
     * hideDialog cast.
     */
    public void bindData() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

        // isRemoving stops a rebuild while the fragment is being taken out, and the isAdded check
        // inside also skips it once the fragment is detached.
        if (model != null && model.getData() != null && !isRemoving()) {
            if (isAdded()) {
                isLoading = false;
                // A new adapter is built on every call and replaces the old one, so any scroll
                // state held by the old adapter is lost.
                adapter = new SectionedRecyclerFootballAdapter(getFragmentManager(), getContext(), model.getData().getSections());
                adapter.setOnMatchRefreshListener(HomeFootBallFragment.this);
                recyclerViewBottom.setAdapter(adapter);
                adapter.setHighLightsClickListener(this);
                adapter.setItemClickListener(this);
                adapter.setSectionClickListener(this);
            }

            ((HomeActivity)  getActivity()).hideDialog();
        }
    }



    /**
     * Fetches the user's active subscriptions and saves them through SubscriptionMaster, along
     * with the active matches and the subscribe flag in default preferences.
     */
    private void activeSubscriptionApi() {
        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found())), Toast.LENGTH_LONG).show();
            return;
        }
        activeSubscriptionCall = RestClient.getInstance(mContext, true).getApiService().activeSubscription(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)));
        activeSubscriptionCall.enqueue(new Callback<ActiveSubscriptionModel>() {
            @Override
            public void onResponse(Call<ActiveSubscriptionModel> call, final Response<ActiveSubscriptionModel> response) {
                // Unlike the home and package callbacks, this one does not check isAdded, so it
                // acts on mContext even after the fragment leaves.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        activeSubscriptionApi();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            activeSubscriptionModel = response.body();
                            // A FAILURE of type "user_not_login" shows the translated message and
                            // then logs out. Other FAILURE types save nothing.
                            if (activeSubscriptionModel.getStatus().equals("FAILURE")) {

                                if (activeSubscriptionModel.getType().equalsIgnoreCase("user_not_login")) {
                                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getUser_not_login()), Toast.LENGTH_SHORT).show();
                                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                }

                            } else {
                                // shared is set in initializeViews, so nothing is saved if this
                                // runs before the view has been created.
                                if (shared != null) {
                                    SubscriptionMaster subscriptionMaster = new SubscriptionMaster(mContext);
                                    subscriptionMaster.saveSubscription(subscriptionMaster.getSubscriptionsfromActiveModel(activeSubscriptionModel.getData().getActiveSubscription()));
                                    SubscriptionMaster.saveActiveMatches(mContext, activeSubscriptionModel.getData().getActiveMatch());
                                    SharedPreferences.Editor editor = shared.edit();
                                    // The subscribe flag is stored under this fixed preference
                                    // key.
                                    editor.putBoolean("com.ivanx.is.subscribe", activeSubscriptionModel.getData().getSubscribe());
                                    editor.apply();
                                    editor.commit();
                                }

                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<ActiveSubscriptionModel> call, Throwable t) {

            }
        });
    }


    /**
     * Only the connectivity check runs. When online, a section tap has no effect here.
     */
    @Override
    public void onSectionClick(int position) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the register call in onCreate, after which no bus event reaches this fragment.
        BusProvider.getInstance().unregister(this);

        // Removes every Firebase listener recorded in hashMap, so cache changes stop triggering
        // loads.
        Utility.removeValueEventListener(hashMap);
    }

    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent tabsDataRefreshEvent) {
        // A state of 0 is ignored by all four event handlers. Any other value clears model and
        // reloads with showDialog false.
        if (tabsDataRefreshEvent.getState() == 0) {
            return;
        }
        model = null;

        // Only the tabs event also refreshes the group-team table, whose callback reloads through
        // callBackResponse.
        Utility.getGroupTeamTable(this);
        getPackagesList(false);
    }

    @Subscribe
    public void onTvodDataRefreshEvent(TvodDataRefreshEvent tvodDataRefreshEvent) {
        if (tvodDataRefreshEvent.getState() == 0) {
            return;
        }
        model = null;

        getPackagesList(false);
    }

    @Subscribe
    public void onHomeDataRefreshEvent(HomeDataRefreshEvent homeDataRefreshEvent) {
        if (homeDataRefreshEvent.getState() == 0) {
            return;
        }
        model = null;

        getPackagesList(false);
    }


    @Subscribe
    public void onHomeDataPinRefreshEvent(HomeDataPINRefreshEvent homeDataPINRefreshEvent) {
        if (homeDataPINRefreshEvent.getState() == 0) {
            return;
        }
        model = null;
        getPackagesList(false);
    }


    /**
     * When this page becomes visible inside a parent, which must be a TabFragment, it switches the
     * parent's left menu to home and hides its filter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getParentFragment() != null) {
            if (isVisibleToUser) {
                ((TabFragment) getParentFragment()).setLeftMenu("home");
                ((TabFragment) getParentFragment()).setFilterVisibility(false, "home");
            }
        }
    }

    /**
     * Reloads without clearing model, so if the cache check keeps the old model, the screen
     * rebuilds from it.
     */
    @Override
    public void labelUpdate() {
        getPackagesList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Opens the match detail screen for a highlight. Items that Utility.isAssetAvailable rejects
     * do nothing, and any exception is printed instead of crashing the click.
     */
    @Override
    public void OnHighlightClick(Items items) {
        try {


            // An accessible asset passes its asset id as tTypeId, even if that id is null, and
            // sets no purchase values.
            if (Utility.isAssetAvailable(items, true) && Utility.isAssetAccessAble(mContext, items)) {
                Bundle bundle = new Bundle();

                VodMatchDetail vodMatchDetail = new VodMatchDetail(items.getMatchID(), items.getScheduledTimeInMiliSeconds(),
                        items.getTeamAID(), items.getTeamBID(), items.getItemID(), items.getStream(), items.getBackUpStream(), items.getStatus(), items.getScheduleID(), items.getTeamAScore(), items.getTeamBScore(), Utility.getStringFromJson(mContext, items.getTitle()),
                        items.getType(), items.getPurchaseType(), items.getImageURL());
                bundle.putString("setItemPurchaseTypes", Utility.VIDEO_MATCH);
                bundle.putString("tTypeId", items.getAssetID());
                bundle.putSerializable("IndosatMatchDetail", vodMatchDetail);
                if (Utility.isPortrait(getContext())) {
                    Utility.startActivity(getContext(), VodsDetailMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(getContext(), VodsDetailTabActivity.class, false, bundle);

                }
            } else if (Utility.isAssetAvailable(items, true)) {
                // An item that is available but not accessible carries purchase data. tTypeId
                // falls back to the item id when there is no asset id, and the validity duration
                // is added.
                Bundle bundle = new Bundle();
                VodMatchDetail vodMatchDetail = new VodMatchDetail(items.getMatchID(), items.getScheduledTimeInMiliSeconds(),
                        items.getTeamAID(), items.getTeamBID(), items.getItemID(), items.getStream(), items.getBackUpStream(), items.getStatus(), items.getScheduleID(), items.getTeamAScore(), items.getTeamBScore(), Utility.getStringFromJson(mContext, items.getTitle()),
                        items.getType(), items.getPurchaseType(), items.getImageURL());
                bundle.putString("setItemPurchaseTypes", Utility.VIDEO_MATCH);
                bundle.putSerializable("IndosatMatchDetail", vodMatchDetail);
                if (items.getAssetID() == null) {
                    bundle.putString("tTypeId", items.getItemID());
                    vodMatchDetail.settTypeId(items.getItemID());
                } else {
                    bundle.putString("tTypeId", items.getAssetID());
                    vodMatchDetail.settTypeId(items.getAssetID());
                }
                // The association type decides the purchase values stored on the detail object
                // that the detail screen receives.
                vodMatchDetail.setVodPurchaseValues(items.getAssociationType());
                bundle.putString(Utility.VALIDITY_DURATION, items.getValidityDuration());
                bundle.putSerializable("IndosatMatchDetail", vodMatchDetail);
                if (Utility.isPortrait(getContext())) {
                    Utility.startActivity(getContext(), VodsDetailMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(getContext(), VodsDetailTabActivity.class, false, bundle);
                }



            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initFireBase() {

        // Listens on the home key under the "Cache" node. Each add fires onHomeChange once at
        // once, which makes this the first load.
        database = FirebaseDatabase.getInstance().getReference("Cache");
        DatabaseReference databaseReference = database.child("IndosatHomeCache");
        databaseReference.addValueEventListener(onHomeChange);
        // The pair is recorded so onDestroy can detach exactly this listener from this reference.
        hashMap.put(databaseReference, onHomeChange);
    }

    /**
     * When executed, saves the current model through Utility.saveCache under the HomeModelStream
     * class name, off the main thread.
     */
    class SaveCacheTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            Utility.saveCache(model, HomeModelStream.class.getName(), getContext());
            return null;
        }
    }


    /**
     * Called by the adapter, through the listener set in bindData. It clears model, so the next
     * load cannot fall back to the old data.
     */
    @Override
    public void OnMatchRefresh() {
        model=null;
        getPackagesList(false);
    }

    /**
     * Called back after the group-team table loads. It reloads without clearing model.
     */
    @Override
    public void callBackResponse() {
        getPackagesList(false);
    }

    /**
     * Holds a banner row. Because it is an inner class, it reads the fragment's widthCalculator,
     * which is set in onCreate.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected ViewPager viewPager;
        protected CircleIndicator indicator;
        protected RelativeLayout bannerContainer;
        private TextView channelType;

        public ViewHolder(View itemView) {
            super(itemView);

            viewPager = itemView.findViewById(R.id.banner_pager);
            indicator = itemView.findViewById(R.id.circular_pager_indicator);
            bannerContainer = itemView.findViewById(R.id.banner_container);
            channelType = itemView.findViewById(R.id.channelType);
            if (widthCalculator != null) {
                // The container's height is set to the screen width, so on a screen 1080 px wide
                // the banner area is 1080 px tall.
                bannerContainer.getLayoutParams().height = widthCalculator.getScreenWidth();
                bannerContainer.invalidate();
            }
        }
    }



    /**
     * Fetches banners for the season and fills the pager, following the same connectivity checks
     * and isFailure retry as sendApiCall.
     */
    public void getBanners(){

        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext,translations.getNo_network_found()), Toast.LENGTH_LONG).show();
            return;
        }
        bannersModelCall = RestClient.getInstance(getActivity()).getApiService().getBanners(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()),Utility.SEASONID);
        bannersModelCall.enqueue(new Callback<Banners>() {
            @Override
            public void onResponse(Call<Banners> call, Response<Banners> response) {
                if (isAdded()) {
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            getBanners();
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                // A FAILURE body is stored in bannersModel but leaves bannersList
                                // and the pager untouched.
                                bannersModel = response.body();
                                if (bannersModel != null) {
                                    if (bannersModel.getStatus().equals("FAILURE")) {
                                        if (bannersModel.getType().equalsIgnoreCase("user_not_login")) {
                                            if (isAdded()) {
                                                Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                            }
                                        }
                                    } else {
                                        bannersList = bannersModel.getData().getBanners();
                                        // An empty or null list does not call setBannersAdapter,
                                        // so any earlier pager adapter stays in place.
                                        if (bannersList != null && bannersList.size() > 0) {
                                            setBannersAdapter(bannersList);
                                        }

                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Banners> call, Throwable t) {

            }
        });
    }

    /**
     * The parameter shadows the bannersModel field, and the list passed in is what the pager
     * shows.
     */
    public void setBannersAdapter(List<Banner> bannersModel) {
        BannerPagerFootball bannerPagerAdapter = new BannerPagerFootball(getFragmentManager(), bannersModel,false);
        viewPager.setAdapter(bannerPagerAdapter);
        // Each call adds another page-change listener to the same pager. All three of its
        // callbacks are empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Under the Parcelable contract, 0 means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Empty, so club-profile overlay requests sent to this fragment do nothing.
     */
    @Override
    public void setOverlayClubProfileFragment(Fragment fragment, String tag) {

    }

    /**
     * Writes nothing, so a parcel of this fragment carries none of its state.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
