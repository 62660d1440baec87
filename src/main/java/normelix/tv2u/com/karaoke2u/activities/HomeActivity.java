/*
 * Runs the main home screen: it mounts a TabFragment, builds a translated left navigation drawer
 * and a right filter drawer, and routes menu taps, intent extras and banner callbacks to tabs
 * through callTab and the TabSelectedInterface a tab registers. onCreate defers setUpHomeScreen
 * and onResume defers setLeftMenuSelection by 100 ms, so views and the playback controls fragment
 * are looked up once they exist. Tabs pass filter data in through the set…UpdateFilterData
 * methods, and Apply hands the edited list back through the matching FilterInterface. Background
 * requests load the profile, genres, group teams and, every five minutes, the active subscription,
 * keeping results in shared preferences.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.otto.Produce;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.MyApp;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.HomeHeadingFiltersAdapter;
import normelix.tv2u.com.karaoke2u.adapters.HomeSubHeadingFiltersAdapter;
import normelix.tv2u.com.karaoke2u.adapters.MenuNavigationAdapter;
import normelix.tv2u.com.karaoke2u.adapters.PreferredGenreDialogAdapter;
import normelix.tv2u.com.karaoke2u.adapters.RecyclerViewAdapter;
import normelix.tv2u.com.karaoke2u.cache.InternetConnectivityManager;
import normelix.tv2u.com.karaoke2u.child_activities.DeviceMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.DeviceTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FeedBackMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FeedBackTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HelpStaticMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HelpStaticTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HistoryMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HistoryTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.IndosatSettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.IndosatSettingTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MyRecordingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MyRecordingTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationsSettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationsSettingTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseHistoryWebMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseHistoryWebTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.WebViewsMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.WebViewsTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.fragments.EPGChannelFragment;
import normelix.tv2u.com.karaoke2u.fragments.OnAirFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;
import normelix.tv2u.com.karaoke2u.fragments.TabFragment;
import normelix.tv2u.com.karaoke2u.interfaces.BannerValueSend;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.FilterInterface;
import normelix.tv2u.com.karaoke2u.interfaces.LabelUpdate;
import normelix.tv2u.com.karaoke2u.interfaces.TabSelectedInterface;
import normelix.tv2u.com.karaoke2u.models.NavigationItem;
import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveSubscriptionModel;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.get_profile.ProfileModel;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTable;
import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;
import normelix.tv2u.com.karaoke2u.models.seasonmodel.SportsSeasonModel;
import normelix.tv2u.com.karaoke2u.models.user_preference.Genre;
import normelix.tv2u.com.karaoke2u.models.user_preference.PreferenceModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.services.FcmIntentService;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.HomeBackButtonClickEvent;
import normelix.tv2u.com.karaoke2u.utils.PreferencesUtils;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, BannerValueSend {
    public static int selectedTabIndex;
    /**
     * Shared static index with more than one meaning: setTabs resets it to 1 and
     * updateNavigationAdapterSelection stores a navigation position in it. drawerRightMethod and
     * its section listeners reuse it as the highlighted filter section. Whichever of these ran
     * last decides what it holds.
     */
    public static int selectedPosition;
    public static boolean isChanged;
    /**
     * Assigned in setTabs and cleared in onDestroy. getInstance and getHomeactivity both return
     * it, so both return null before setTabs has run and again after the activity is destroyed.
     */
    static HomeActivity homeactivity;
    public CustomLoadingDialog customLoadingDialog;
    public DrawerLayout drawerLayout;
    public Bundle savedInstanceState;
    public TabFragment tabFragment;
    public boolean subscription;
    public PlaybackControlsFragment mControlsFragment;
    public ProgressBar progressBarHome;
    public boolean SignInFromFb;
    public int itemSize;
    /**
     * One listener per tab that owns a filter list. The Apply button chooses which one to call
     * from selectedTab, and each listener receives the matching list with the user's edits already
     * applied.
     */
    FilterInterface filterInterface, seriesFilterInterface, moviesFilterInterface, radioFilterInterface;
    ActionBarDrawerToggle drawerToggle;
    FragmentTransaction mFragmentTransaction;
    RecyclerViewAdapter recyclerViewAdapter;
    HomeHeadingFiltersAdapter homeHeadingFiltersAdapter;
    HomeSubHeadingFiltersAdapter homeSubHeadingFiltersAdapter;
    RecyclerView recyclerViewHeading, recyclerViewSubtitles;
    FragmentManager mFragmentManager;
    SharedPreferences preferences, shared;
    /**
     * Filter sections for each tab, as handed over by the set…UpdateFilterData methods. Each list
     * ends with the synthetic "Selected" section those methods append, and drawerRightMethod edits
     * the items in place.
     */
    List<FiltersList> channelFiltersList, seriesFilterList, moviesFilterList, radioFiltersList;
    /**
     * Maps whose keys are the IDs of the filters currently applied in each tab. drawerRightMethod
     * only tests key membership against item IDs, so the values are never read in this class.
     */
    HashMap channelSelectedFiltersList, seriesSelectedFiltersList, movieSelectedFiltersList, radioSelectedFiltersList;
    Toolbar toolbar;
    boolean isMusicPlaying;
    PlaybackPlayerControlsFragment mControlsFragmentMusic;
    HashMap hashMap;
    RelativeLayout rl, rl_headers;
    /**
     * Genres shown in the preference dialog. Each successful updateGenreView replaces it, and
     * sendPreferredGenres reads it, so sending before the list loads walks the initial empty list.
     */
    List<Genre> genresList = new ArrayList<>();
    /**
     * Keeps a second register call from this instance from reaching the Otto bus.
     */
    private boolean isOttoBusRegistered = false;
    /**
     * Name of the current tab, compared case-insensitively against "channels", "programs",
     * "movies", "series" and "radio". Any other value, including the initial empty string, makes
     * drawerRightMethod and Apply skip all filter work.
     */
    String selectedTab = "";
    private InternetConnectivityManager internetConnectivityManager;
    private ExpandableListView listMenu;
    private View customDrawer;
    private MenuNavigationAdapter menuNavigationAdapter;
    private ArrayList<NavigationItem> navigationItems = new ArrayList<>();
    private Context mContext;
    private TextView tvUserName, tvUserAddress;
    private ImageView iv_user_profile;
    private TextView applyTitleTv, filterTitleTv;
    private boolean shouldSendEventManually = false;
    private boolean isFilterLayoutOpen = false;
    boolean isMusicPulseVisible = true;
    private PlayerScreen playerScreen;
    public boolean isFootball = false;
    private PreferenceModel model;
    private RecyclerView genresRecyclerView;
    private View preferredRecyclerContainer;
    private PreferredGenreDialogAdapter genreDialogAdapter;
    private ProgressBar preferredProgressBar;
    private View preferredGenresView;
    private ConnectionDetector cd;
    /**
     * Index of the navigation group drawn as active. setLeftMenuSelection marks it after every
     * rebuild, and getMenuIndexByKey moves it when a key matches a group name.
     */
    private int selectedActiveIndex = 1;
    private ProfileModel profileModel;
    private Translations translations;
    /**
     * Receives the "pulse-animator" local broadcasts registered in setTabs and mirrors the
     * "isPlayingRadio" preference on the playback controls fragment. It shows a ripple while radio
     * plays; otherwise it hides the ripple and asks the media session to pause. It dereferences
     * mControlsFragment, so it relies on setUpHomeScreen having assigned it.
     */
    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The preference, not the intent, decides the state. A broadcast therefore
                    // only tells the receiver to re-read "isPlayingRadio"; the intent's extras are
                    // ignored.
                    if (shared.getBoolean("isPlayingRadio", false)) {
                        mControlsFragment.setAlbumArtImage();
                        mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
                        mControlsFragment.pulseEffect.startRippleAnimation();
                    } else {
                        mControlsFragment.pulseEffect.setVisibility(View.INVISIBLE);
                        mControlsFragment.pulseEffect.stopRippleAnimation();
                        // Both the controller and its transport controls are null-checked, so no
                        // pause is sent when either is missing; the ripple is still stopped in
                        // that case.
                        MediaControllerCompat controller = MyApp.getMediaControllerCompat();
                        if (controller != null) {
                            MediaControllerCompat.TransportControls controls = controller.getTransportControls();
                            if (controls != null)
                                controls.pause();
                        }
                    }
                }
            });
        }
    };
    private Call<ProfileModel> profileModelCall;
    private Handler handler;
    /**
     * Static access point for other screens. It returns the instance published by setTabs, which
     * is null until then and after onDestroy.
     */
    public static HomeActivity getInstance() {
        return homeactivity;
    }
    TabSelectedInterface tabSelectedInterface;
    LabelUpdate homeRefreshClickListener;

    public static HomeActivity getHomeactivity() {
        return homeactivity;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Startup runs in a fixed order: vendor check, window setup, layout, preferences, ads, bus
     * registration, connectivity manager, then the group-team request and setTabs. The rest of the
     * setup is deferred to setUpHomeScreen. Screens opened right after sign-up also get the
     * preferred-genre dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no current vendor the activity finishes at once. Nothing below runs, including the
        // static instance, the receiver and the bus registration.
        if (Utility.getCurrentVendor(this) == null) {
            finish();
            return;
        }
        Utility.isUserOnMarketPlace = false;
        FacebookSdk.sdkInitialize(this);
        // requestWindowFeature must come before setContentView, or Android throws. The fullscreen
        // flags then hide the status bar for this window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Default shared preferences hold the cross-screen state this activity reads and writes,
        // such as "isPlayingRadio", "userSignInFromFb", "IS_FROM_BACKPRESSED" and the profile
        // values stored by profileApiCall.
        shared = PreferenceManager.getDefaultSharedPreferences(getApplication());
        shared.edit().putBoolean("IS_FROM_BACKPRESSED", false).apply();
        handler = new Handler();
        AdView adView = findViewById(R.id.adViewBottom);
        // A banner ad is requested only when Utility.isSubscriptionPurchase reports no purchase.
        // Otherwise the view is set to GONE, so it also takes no layout space.
        if (!Utility.isSubscriptionPurchase(this)) {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else
            adView.setVisibility(View.GONE);
        // Each override only defers to AdListener, so ad events have no effect on this screen.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        SignInFromFb = shared.getBoolean("userSignInFromFb", false);
        translations = Utility.getAllTranslations(getApplicationContext());
        isFootball = Utility.isFootBall(this);
        try {
            // The flag stops a second registration of this instance. An exception from the bus is
            // printed and startup continues unregistered, which means the @Produce methods below
            // would then not serve subscribers on their registration.
            if (!isOttoBusRegistered) {
                BusProvider.getInstance().register(this);
                isOttoBusRegistered = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cd = new ConnectionDetector(this);
        drawerLayout = findViewById(R.id.drawerLayout);
        internetConnectivityManager = new InternetConnectivityManager(this, drawerLayout);
        // Both connectivity callbacks are empty, so losing or regaining the connection triggers
        // nothing in this class. The manager still gets drawerLayout as the view it works with.
        internetConnectivityManager.setOnInternetLost(new Runnable() {
            @Override
            public void run() {

            }
        });
        internetConnectivityManager.setOnInternetAvailable(new Runnable() {
            @Override
            public void run() {

            }
        });
        // Only the channel list starts non-null. Movies, series and radio stay null until their
        // set…UpdateFilterData call, which is why drawerRightMethod null-checks those three before
        // use.
        channelFiltersList = new ArrayList<>();
        this.savedInstanceState = savedInstanceState;
        // Uses Utility.SEASONID as it stands at startup. getseasons repeats this call and setTabs
        // after it settles a season.
        getGroupTeamTable();
        setTabs();
        // setUpHomeScreen runs 100 ms later on the main thread. Until then mControlsFragment and
        // preferences are null, so anything that touches them must run later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setUpHomeScreen();
            }
        },100);
        // Coming straight from sign up: ask for the preferred genres
        mContext = this;
        // The extra must be present and true; a false or missing value skips the dialog. When
        // offline, dilaogPreferredGenres shows only the no-internet dialog.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("user_from_sign_up") && getIntent().getExtras().getBoolean("user_from_sign_up")) {
            dilaogPreferredGenres(this);
        }
    }

    /**
     * Deferred part of startup. It fixes the playback controls fragment reference and resets
     * list-paging preferences. It then starts the profile request and the FCM service, restores
     * the radio pulse, and starts the five-minute subscription poll for logged-in users.
     */
    public void setUpHomeScreen(){
        mContext=this;
        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls);
        // Default values for UI
        shared.edit().putBoolean(Utility.LOAD_MORE, false).apply();
        shared.edit().putBoolean(Utility.UPDATE_EPG_DATA, false).apply();
        shared.edit().putInt(Utility.LOAD_MORE_INDEX, 1).apply();
        // preferences is the same object as shared. activeSubscriptionApi saves results only once
        // preferences is non-null, which first happens here.
        preferences = shared;
        // Without a connection the profile is never requested, so profileModel stays null and
        // isSubscribed answers false until a later call loads it.
        if (cd.isConnectingToInternet()) {
            profileApiCall();
        }
        startService(new Intent(this, FcmIntentService.class));
        if (shared.getBoolean("isPlayingRadio", false)) {
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();
        }
        // Only a logged-in user starts the poll. Once started, the runnable keeps reposting itself
        // even if the user later logs out; it just skips the request.
        if (Utility.isUserLogin(mContext)) {
            recursiveTimeBasedSubscriptionCheck();
        }
    }

    /**
     * Fetches the user's profile with client ID, API key and session ID. Utility.isFailure
     * receives the HTTP code and a handler: onFailure reissues the request, and goDefault reads
     * the body. On a "SUCCESS" status the parental rating, date of birth and country go into
     * shared preferences. A transport failure only shows a long toast.
     */
    private void profileApiCall() {
        profileModelCall = RestClient.getInstance(getApplicationContext()).getApiService().getUserProfile(Utility.getClientId(getApplication()), Utility.getApiKey(getApplication()), Utility.getLoginSessionId(getApplication()));
        profileModelCall.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, final Response<ProfileModel> response) {

                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Each retry builds a new Call through this same method and replaces
                        // profileModelCall.
                        profileApiCall();
                    }
                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            profileModel = response.body();
                            // The status is compared exactly, case included, with "SUCCESS". Any
                            // other status still leaves the body in profileModel, so isSubscribed
                            // reads it, but no preference is written.
                            if (profileModel.getStatus().equals("SUCCESS")) {
                                shared.edit().putString(Utility.PARENTAL_STATUS, profileModel.getData().getUserProfile().getParentalRating()).apply();
                                shared.edit().putString("DOB", profileModel.getData().getUserProfile().getDOB()).apply();
                                shared.edit().putString("country", profileModel.getData().getCountry()).apply();
                                // When radio is already playing, the Radio tab is selected again
                                // through tabFragment so the tab view matches the playing stream.
                                if (shared.getBoolean("isPlayingRadio", false)) {
                                    tabFragment.tabSelectedInterface("Radio");
                                }
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                Toast.makeText(getApplication(), Utility.getTranslationValueByKey(hashMap, "popup_noconnectivity", HomeActivity.this), Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * Each resume clears the video flag on MPSearchActivity. It sends a one-off tab refresh when
     * another screen asked for it, and rebuilds the drawer after a short delay.
     */
    @Override
    public void onResume() {
        super.onResume();
        MPSearchActivity.videoflag = false;
        // A TabsDataRefreshEvent with value 1 is posted once, and Utility.needToUpdateVendorHome
        // is cleared so the next resume does not repeat it. The flag is set before calling the
        // producer because the producer reads it and clears it itself.
        if (Utility.needToUpdateVendorHome) {
            shouldSendEventManually = true;
            BusProvider.getInstance().post(sendTabDataRefreshEvent());
            shouldSendEventManually = false;
            Utility.needToUpdateVendorHome = false;
        }
        Utility.isUserOnMarketPlace = false;

        // Rebuilds the drawer and repositions the controls 100 ms later. The isDestroyed check
        // stops work if the activity was torn down during the delay. On a fresh start this post is
        // queued after onCreate's post with the same delay, so setUpHomeScreen has already
        // assigned mControlsFragment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) {
                    return;
                }
                setLeftMenuSelection();
                mControlsFragment.setupPosition();
            }
        },100);
    }

    /**
     * Marks the user as back on the marketplace and drops the static instance, so
     * HomeActivity.getInstance returns null from here on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utility.isUserOnMarketPlace = true;
        homeactivity = null;
    }
    /**
     * Polls the active-subscription API. The first run comes 100 ms after
     * recursiveTimeBasedSubscriptionCheck, and then it reposts itself every 300000 ms, five
     * minutes (300 s × 1000). Login is checked again on every run, so a logged-out user triggers
     * no request while the timer keeps going on handler.
     */
    Runnable recusiveSubscriptionCheckRunable = new Runnable() {
        public void run() {
            if(Utility.isUserLogin(mContext)){
                activeSubscriptionApi();
            }
            Log.d("TimerExample", "Going for... "+300000L);
            handler.postDelayed(this, 300000L);
        }
    };

    /**
     * Each call posts the runnable again, and every posting starts its own five-minute chain, so
     * calling this twice doubles the request rate.
     */
    private void recursiveTimeBasedSubscriptionCheck() {
        handler.postDelayed(recusiveSubscriptionCheckRunable,100);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Re-resolves every drawer view, locks both drawers against swipes and applies the translated
     * filter labels. It then rebuilds the navigation list and its adapter from scratch. Because
     * this runs on every resume, login, feature-flag and translation changes made on other screens
     * show up when the user returns.
     */
    public void setLeftMenuSelection() {
        customDrawer = findViewById(R.id.custom_drawer);
        recyclerViewHeading = findViewById(R.id.recycler_view_heading);
        recyclerViewSubtitles = findViewById(R.id.recycler_view_subtitles);
        rl = findViewById(R.id.rl);
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserAddress = findViewById(R.id.tv_user_address);
        iv_user_profile = findViewById(R.id.iv_user_profile);
        rl_headers = findViewById(R.id.rl_headers);
        drawerLayout = findViewById(R.id.drawerLayout);
        // LOCK_MODE_LOCKED_CLOSED blocks the swipe gestures but still allows openDrawer from code.
        // The drawers therefore open only through DrawerMethod and drawerRightMethod.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                Gravity.RIGHT);
        applyTitleTv = findViewById(R.id.apply_title_tv);
        filterTitleTv = findViewById(R.id.filter_title_tv);
        progressBarHome = findViewById(R.id.progress_bar_home);
        ImageView imageMain = findViewById(R.id.imageMain);
        filterTitleTv.setText(Utility.getStringFromJson(mContext, translations.getFilter_text()).toUpperCase());
        applyTitleTv.setText(Utility.getStringFromJson(mContext, translations.getApply_text()).toUpperCase());
        // Clearing first is required because populateNavigation only appends; without it each
        // resume would duplicate every entry.
        navigationItems.clear();
        populateNavigation();
        // Settings and the trailing text entry are always appended, so the list has at least two
        // groups and the default index 1 exists. An index saved earlier by getMenuIndexByKey must
        // still fit the rebuilt list, which can shrink when features or login change.
        navigationItems.get(selectedActiveIndex).setActive(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        listMenu = findViewById(R.id.menu_list);
        // The expand indicator sits between 50 and 10 dips from the screen's right edge, converted
        // by Utility.GetPixelFromDips. For example, on a 1080-pixel-wide screen where 50 dips are
        // 150 pixels and 10 dips are 30, the bounds are 930 to 1050.
        listMenu.setIndicatorBounds(width - Utility.GetPixelFromDips(50f, this), width - Utility.GetPixelFromDips(10f, this));
        // The football theme and the default dark theme pass different colour resources and a
        // different final flag to MenuNavigationAdapter. They also colour the header image and the
        // drawer background differently.
        if (isFootball) {
            imageMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_toolbar_color_football));
            customDrawer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            menuNavigationAdapter = new MenuNavigationAdapter(this, navigationItems, R.color.white, R.color.green_svg, R.color.light_gray, R.color.black, true);
        } else {
            imageMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
            customDrawer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_silver));
            menuNavigationAdapter = new MenuNavigationAdapter(this, navigationItems, R.color.green_svg, R.color.green_svg, R.color.dark_black_silver, R.color.white, false);
        }
        listMenu.setAdapter(menuNavigationAdapter);
        // Group 0 is expanded on every rebuild, so any child entries under the first group are
        // visible when the drawer opens.
        listMenu.expandGroup(0);
        listMenu.setOnChildClickListener(this);
        listMenu.setOnGroupClickListener(this);

        // Both the user info row and the header image close the drawer and open the profile
        // screen, or the language screen when nobody is logged in.
        findViewById(R.id.rl_user_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                drawerLayout.closeDrawers();
                navigateToEditProfile();
            }
        });
        findViewById(R.id.imageMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                drawerLayout.closeDrawers();
                navigateToEditProfile();
            }
        });
        // Shows the home progress bar and hands the tab's edited filter list back to that tab's
        // listener. The bar is hidden later by hideFilterLoading or a set…UpdateFilterData method
        // once the tab answers. Only filterInterface is null-checked, so the movies, series and
        // radio listeners must be registered before Apply is tapped on those tabs.
        applyTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (filterInterface != null) {
                    if (progressBarHome != null)
                        if (progressBarHome.getVisibility() == View.GONE) {
                            progressBarHome.setVisibility(View.VISIBLE);
                            progressBarHome.bringToFront();
                        }
                    // Channels and programs share one list and one listener.
                    if (selectedTab.equalsIgnoreCase("channels") || selectedTab.equalsIgnoreCase("programs")) {
                        filterInterface.Applyfilter(channelFiltersList);
                    } else if (selectedTab.equalsIgnoreCase("movies")) {
                        moviesFilterInterface.Applyfilter(moviesFilterList);
                    } else if (selectedTab.equalsIgnoreCase("series"))
                        seriesFilterInterface.Applyfilter(seriesFilterList);
                    else if (selectedTab.equalsIgnoreCase("radio"))
                        radioFilterInterface.Applyfilter(radioFiltersList);
                }

            }
        });
        //do nothing on right click
        rl_headers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Appends navigation groups in display order, based on feature flags, theme and login state,
     * each labelled with its translation. The order fixes the indices used by selectedActiveIndex
     * and getMenuIndexByKey. For example, a logged-in user on a non-music, non-football build with
     * channels enabled gets Home at 0 and Channels at 1.
     */
    private void populateNavigation() {
        // Each Icon pairs a normal and an active drawable. Entries pick icons by fixed index, so
        // inserting into this array shifts every later index used below, such as 26 for music or
        // 30 for privacy.
        NavigationItem.Icon[] icons = {new NavigationItem.Icon(R.drawable.market_place, R.drawable.market_place_active), new NavigationItem.Icon(R.drawable.market_place_home_icon, R.drawable.market_place_home_icon), new NavigationItem.Icon(R.drawable.channel_icon, R.drawable.channel_icon_red), new NavigationItem.Icon(R.drawable.radio_white, R.drawable.tab_radio_red), new NavigationItem.Icon(R.drawable.movies_icon, R.drawable.movies_icon_active), new NavigationItem.Icon(R.drawable.series_icon, R.drawable.series_icon_red), new NavigationItem.Icon(R.drawable.profile_icon_active, R.drawable.profile_icon_active), new NavigationItem.Icon(R.drawable.notification_icon, R.drawable.notification_icon_active_red), new NavigationItem.Icon(R.drawable.watchhistory_icon, R.drawable.watchhistory_icon_active), new NavigationItem.Icon(R.drawable.favourite_icon, R.drawable.favourite_icon_active), new NavigationItem.Icon(R.drawable.recordings_icon, R.drawable.recordings_icon_active), new NavigationItem.Icon(R.drawable.devicemanager_icon, R.drawable.devices_active), new NavigationItem.Icon(R.drawable.subscription_white, R.drawable.subscription_active), new NavigationItem.Icon(R.drawable.subscription_icon, R.drawable.subscription_left_icon_active), new NavigationItem.Icon(R.drawable.preferences_icon_active, R.drawable.preferences_icon_active), new NavigationItem.Icon(R.drawable.about_icon, R.drawable.about_active), new NavigationItem.Icon(R.drawable.terms_icon_active, R.drawable.terms_icon_active), new NavigationItem.Icon(R.drawable.help_active, R.drawable.help_active), new NavigationItem.Icon(R.drawable.signout_icon, R.drawable.signout_icon_active), new NavigationItem.Icon(R.drawable.schedule_icon, R.drawable.schedule_icon_active), new NavigationItem.Icon(R.drawable.results_icon, R.drawable.results_icon_active), new NavigationItem.Icon(R.drawable.ic_results, R.drawable.ic_results_active), new NavigationItem.Icon(R.drawable.clubs_active, R.drawable.clubs_active), new NavigationItem.Icon(R.drawable.ic_player, R.drawable.ic_player_active), new NavigationItem.Icon(R.drawable.library_icon_active, R.drawable.library_icon_active), new NavigationItem.Icon(R.drawable.ic_signout_active, R.drawable.ic_signout_active), new NavigationItem.Icon(R.drawable.music, R.drawable.music_activate), new NavigationItem.Icon(R.drawable.ic_photo_gallery, R.drawable.ic_photo_gallery_active), new NavigationItem.Icon(R.drawable.live_active, R.drawable.live_active), new NavigationItem.Icon(R.drawable.ic_matches, R.drawable.ic_matches),new NavigationItem.Icon(R.drawable.privacy_policy, R.drawable.privacy_policy), new NavigationItem.Icon(R.drawable.ic_news, R.drawable.ic_news)};
        // Music builds have no Home entry; every other build starts the list with Home.
        if (!Utility.isMusic(mContext))
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getHome_text(), "home_text"), icons[1]));
        // The football theme adds five groups, each with an empty child list. The checks below
        // then leave out the music, channel, radio and VOD entries because isFootball is set.
        if(isFootball){
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getLive_text()), icons[28],false, new ArrayList<NavigationItem>()));
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getCatchuptab_text()), icons[24],false,new ArrayList<NavigationItem>()));
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getMatchestab_text()), icons[29],false,new ArrayList<NavigationItem>()));
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getTeams_text()), icons[23],false,new ArrayList<NavigationItem>()));
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getNews_text()), icons[31],false,new ArrayList<NavigationItem>()));
        }
        if (Utility.isMusic(mContext) && !isFootball)
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getMusic_text(), "Music_text"), icons[26]));
        if (Utility.isChannelEnable(mContext) && !isFootball) {
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getChannels_text(), "Channels_text"), icons[2]));
        }
        if (Utility.isRadioEnable(mContext) && !isFootball) {
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getRadio_text(), "Radio_text"), icons[3]));
        }
        if (Utility.isVodEnable(mContext) && !isFootball) {
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getMovies_text(), "movies_text"), icons[4]));
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getSeries_text(), "Series_text"), icons[5]));
        }
        // Logged-in users get a profile group. Its children are profile, my list and watch history
        // (both skipped for music builds), devices and subscription. For football the child list
        // stays empty, so onGroupClick opens the profile directly. The drawer header shows the
        // user's details, and logged-out users see the not-logged-in texts instead.
        if (Utility.isUserLogin(mContext)) {
            ArrayList<NavigationItem> subMenuList = new ArrayList<>();
            if (!isFootball) {
                subMenuList.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getProfile_text(), "Profile_text"), icons[6]));
                if (!Utility.isMusic(this)) {
                    subMenuList.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getMy_list_text(), "My_list_text"), icons[9]));
                    subMenuList.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getWatchhistory_text(), "Watchhistory_text"), icons[8]));
                }
                subMenuList.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getMy_devices(), "My_devices"), icons[11]));
                subMenuList.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getSubscription_text(), "Subscription_text"), icons[12]));
            }
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getMy_profile_text(), "my_profile_text"), icons[6],
                    subMenuList));
            setUserInfo();
        } else {
            userNotLogin();
        }

        navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getSettings_text(), "Settings_text"), icons[14]));
        if (Utility.isAboutEnable(mContext)) {
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getAbout_text(), "About_text"), icons[15]));
        }
        if (Utility.isTermsEnable(mContext)) {
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getTerms_text(), "Terms_text"), icons[16]));
        }
        if (Utility.isHelpEnable(mContext)) {
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getHelp_text(), "help_text"), icons[17]));
        }
        if (Utility.isPrivacyEnable(mContext)) {
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getPrivacy_policy(), "Privacy Policy"), icons[30]));
        }
        if (Utility.isUserLogin(mContext)) {
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getSign_out_text(), "Sign_out_text"), icons[25]));
        }
        // A fixed text entry with no icon ends the list. Its name matches no branch in
        // onGroupClick, so tapping it only closes the drawer.
        navigationItems.add(new NavigationItem("1.00-00-3.NPFLTVP210218", null));
    }

    /**
     * After 100 ms, marks the group whose name equals key (ignoring case) as active and refreshes
     * the adapter. The index returned by getMenuIndexByKey is discarded here.
     */
    public void updateMenuSelection(final String key) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getMenuIndexByKey(key);
                if (menuNavigationAdapter != null)
                    menuNavigationAdapter.notifyDataSetChanged();
            }
        }, 100);
    }

    public void home() {
        finish();
    }

    /**
     * Opens the left navigation drawer, then builds and syncs a fresh toggle. It depends on
     * setLeftMenuSelection having assigned customDrawer.
     */
    public void DrawerMethod() {
        drawerLayout.openDrawer(customDrawer);
        setupDrawerToggle();
    }

    /**
     * Prepares the right filter drawer for the current tab and opens it. Every section loses its
     * highlight and "Selected" is emptied. Each item is marked "1" or "0" by whether its ID is a
     * key in the tab's selected map, and "Selected" is refilled with the marked items. Section 0
     * is then highlighted and shown. Drawer edits change the FiltersList objects the tab passed
     * in, which Apply hands back.
     */
    public void drawerRightMethod() {
        if (selectedTab.equalsIgnoreCase("channels") || selectedTab.equalsIgnoreCase("programs")) {
            if (channelFiltersList != null && channelFiltersList.size() > 0) {
                // Items marked as selected in any section are collected into the "Selected" section
                List<normelix.tv2u.com.karaoke2u.models.live_tab.List> selectedItems = new ArrayList<>();
                // Marked items are collected in section order. set…UpdateFilterData appends
                // "Selected" last, so it receives every item marked in earlier sections. For
                // sections Genre [A, B], Language [C] and Selected, with keys for B and C in the
                // map, B and C become "1", A becomes "0", and Selected ends as [B, C].
                for (int i = 0; i < channelFiltersList.size(); i++) {
                    channelFiltersList.get(i).setSelected(false);
                    List<normelix.tv2u.com.karaoke2u.models.live_tab.List> list = channelFiltersList.get(i).getList();
                    if (channelFiltersList.get(i).getProperty().equalsIgnoreCase("Selected"))
                        if (channelFiltersList.get(i).getList() != null)
                            channelFiltersList.get(i).getList().clear();
                    for (int j = 0; j < list.size(); j++) {
                        if (channelSelectedFiltersList.containsKey(list.get(j).getID())) {
                            list.get(j).setIsSelected("1");
                            selectedItems.add(list.get(j));
                        } else
                            list.get(j).setIsSelected("0");
                    }
                    if (channelFiltersList.get(i).getProperty().equalsIgnoreCase("Selected"))
                        channelFiltersList.get(i).setList(selectedItems);
                }
                // The first section is the one highlighted and listed on every open, whatever the
                // user viewed last time.
                selectedPosition = 0;
                if (channelFiltersList != null && channelFiltersList.size() > 0)
                    channelFiltersList.get(selectedPosition).setSelected(true);
                homeHeadingFiltersAdapter = new HomeHeadingFiltersAdapter(HomeActivity.this, channelFiltersList);
                homeSubHeadingFiltersAdapter = new HomeSubHeadingFiltersAdapter(HomeActivity.this, channelFiltersList.get(selectedPosition).getList(), channelFiltersList.get(selectedPosition).getProperty());
                // Exactly one section stays highlighted. The sub-list adapter is pointed at the
                // tapped section's items through updateList instead of being recreated.
                homeHeadingFiltersAdapter.setSectionClickListener(new HomeHeadingFiltersAdapter.OnSectionClickListener() {
                    @Override
                    public void onSectionClick(int position) {
                        for (int i = 0; i < channelFiltersList.size(); i++) {
                            if (i == position)
                                channelFiltersList.get(i).setSelected(true);
                            else
                                channelFiltersList.get(i).setSelected(false);
                        }
                        selectedPosition = position;
                        homeHeadingFiltersAdapter.notifyDataSetChanged();
                        homeSubHeadingFiltersAdapter.updateList(channelFiltersList.get(selectedPosition).getList(), channelFiltersList.get(selectedPosition).getProperty());
                    }
                });
                recyclerViewHeading.setHasFixedSize(true);
                recyclerViewHeading.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.VERTICAL, false));
                recyclerViewHeading.setAdapter(homeHeadingFiltersAdapter);
                // A tap on an item follows one of two rules. Sections whose property is "sorts"
                // allow a single choice; all other sections toggle. Either way the "Selected"
                // section is kept in step by adding the same object or removing it by ID.
                homeSubHeadingFiltersAdapter.setSectionClickListener(new HomeSubHeadingFiltersAdapter.OnSectionClickListener() {
                    @Override
                    public void onSectionSubClick(final int position) {
                        int fullRefresh = 0;
                        int notifyIndex = 0;
                        boolean notifyThis = false;
                        // Sort items act like radio buttons. With sorts [A=1, B=0, C=0], a tap on
                        // B clears A, removes it from Selected and queues row 0 for a refresh. B
                        // is then set and added, and C stays cleared while its removal search
                        // finds nothing. Tapping a sort that is already selected marks it "ignore"
                        // and leaves it selected.
                        if (channelFiltersList.get(selectedPosition).getProperty().equalsIgnoreCase("sorts")) {
                            // Only one sort option can be active at a time
                            String selected = "";
                            // mainIndex stays 0 when no section has the "Selected" property.
                            int mainIndex = 0;
                            for (int j = 0; j < channelFiltersList.size(); j++) {
                                if (channelFiltersList.get(j).getProperty().equalsIgnoreCase("Selected")) {
                                    mainIndex = j;
                                    break;
                                }
                            }
                            for (int j = 0; j < channelFiltersList.get(selectedPosition).getList().size(); j++) {
                                normelix.tv2u.com.karaoke2u.models.live_tab.List obj;
                                if (j == position) {
                                    if (channelFiltersList.get(selectedPosition).getList().get(j).getIsSelected().equalsIgnoreCase("1"))
                                        selected = "ignore";
                                    else {
                                        channelFiltersList.get(selectedPosition).getList().get(j).setIsSelected("1");
                                        selected = "yes";
                                    }
                                } else {
                                    if (channelFiltersList.get(selectedPosition).getList().get(j).getIsSelected().equalsIgnoreCase("1")) {
                                        notifyIndex = j;
                                        notifyThis = true;
                                    }
                                    channelFiltersList.get(selectedPosition).getList().get(j).setIsSelected("0");
                                    selected = "no";
                                }
                                obj = channelFiltersList.get(selectedPosition).getList().get(j);
                                if (selected.equalsIgnoreCase("yes")) {
                                    channelFiltersList.get(mainIndex).getList().add(obj);
                                } else if (selected.equalsIgnoreCase("no")) {
                                    for (int i = 0; i < channelFiltersList.get(mainIndex).getList().size(); i++) {
                                        if (channelFiltersList.get(mainIndex).getList().get(i).getID().equalsIgnoreCase(obj.getID())) {
                                            channelFiltersList.get(mainIndex).getList().remove(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Any other section toggles the tapped item between "1" and "0". A
                            // newly selected item is appended to "Selected", and a deselected one
                            // is removed from it by matching ID.
                            normelix.tv2u.com.karaoke2u.models.live_tab.List obj = channelFiltersList.get(selectedPosition).getList().get(position);
                            final boolean selected;
                            if (obj.getIsSelected().equalsIgnoreCase("1")) {
                                obj.setIsSelected("0");
                                selected = false;
                            } else {
                                obj.setIsSelected("1");
                                selected = true;
                            }
                            for (int j = 0; j < channelFiltersList.size(); j++) {
                                FiltersList data = channelFiltersList.get(j);
                                if (data.getProperty().equalsIgnoreCase("Selected")) {
                                    if (!selected) {
                                        for (int i = 0; i < data.getList().size(); i++) {
                                            if (data.getList().get(i).getID().equalsIgnoreCase(obj.getID())) {
                                                channelFiltersList.get(j).getList().remove(i);
                                                // A removal can shift rows when the drawer is
                                                // showing the "Selected" section itself, so the
                                                // whole sub list is refreshed rather than one row.
                                                fullRefresh = 1;
                                                break;
                                            }
                                        }
                                    } else
                                        channelFiltersList.get(j).getList().add(obj);
                                }
                            }
                        }
                        // The heading list is refreshed on every tap because the "Selected"
                        // section changed. The sub list then refreshes the tapped row, or
                        // everything after a removal, plus the previously selected sort row when
                        // one was cleared.
                        homeHeadingFiltersAdapter.notifyDataSetChanged();
                        if (fullRefresh != 0) {
                            homeSubHeadingFiltersAdapter.notifyDataSetChanged();
                        } else {
                            homeSubHeadingFiltersAdapter.notifyItemChanged(position);
                        }

                        if (notifyThis)
                            homeSubHeadingFiltersAdapter.notifyItemChanged(notifyIndex);
                    }
                });
                recyclerViewSubtitles.setHasFixedSize(true);
                recyclerViewSubtitles.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.VERTICAL, false));
                recyclerViewSubtitles.setAdapter(homeSubHeadingFiltersAdapter);
            }
        } else if (selectedTab.equalsIgnoreCase("movies")) {
            if (moviesFilterList != null) {
                List<normelix.tv2u.com.karaoke2u.models.live_tab.List> selectedItems = new ArrayList<>();
                for (int i = 0; i < moviesFilterList.size(); i++) {
                    moviesFilterList.get(i).setSelected(false);
                    List<normelix.tv2u.com.karaoke2u.models.live_tab.List> list = moviesFilterList.get(i).getList();
                    if (moviesFilterList.get(i).getProperty().equalsIgnoreCase("Selected"))
                        if (moviesFilterList.get(i).getList() != null)
                            moviesFilterList.get(i).getList().clear();
                    for (int j = 0; j < list.size(); j++) {
                        if (movieSelectedFiltersList.containsKey(list.get(j).getID())) {
                            list.get(j).setIsSelected("1");
                            selectedItems.add(list.get(j));
                        } else
                            list.get(j).setIsSelected("0");
                    }
                    if (moviesFilterList.get(i).getProperty().equalsIgnoreCase("Selected"))
                        moviesFilterList.get(i).setList(selectedItems);
                }
                selectedPosition = 0;
                if (moviesFilterList != null && moviesFilterList.size() > 0)
                    moviesFilterList.get(selectedPosition).setSelected(true);
                homeHeadingFiltersAdapter = new HomeHeadingFiltersAdapter(HomeActivity.this, moviesFilterList);
                homeHeadingFiltersAdapter.setSectionClickListener(new HomeHeadingFiltersAdapter.OnSectionClickListener() {
                    @Override
                    public void onSectionClick(int position) {
                        for (int i = 0; i < moviesFilterList.size(); i++) {
                            if (i == position)
                                moviesFilterList.get(i).setSelected(true);
                            else
                                moviesFilterList.get(i).setSelected(false);
                        }
                        selectedPosition = position;
                        homeHeadingFiltersAdapter.notifyDataSetChanged();
                        homeSubHeadingFiltersAdapter.updateList(moviesFilterList.get(selectedPosition).getList(), moviesFilterList.get(selectedPosition).getProperty());
                    }
                });
                recyclerViewHeading.setHasFixedSize(true);
                recyclerViewHeading.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.VERTICAL, false));
                recyclerViewHeading.setAdapter(homeHeadingFiltersAdapter);

                homeSubHeadingFiltersAdapter =
                        new HomeSubHeadingFiltersAdapter(HomeActivity.this, moviesFilterList.get(selectedPosition).getList(), moviesFilterList.get(selectedPosition).getProperty());
                homeSubHeadingFiltersAdapter.setSectionClickListener(new HomeSubHeadingFiltersAdapter.OnSectionClickListener() {
                    @Override
                    public void onSectionSubClick(int position) {
                        int fullRefresh = 0;
                        int notifyIndex = 0;
                        boolean notifyThis = false;
                        if (moviesFilterList.get(selectedPosition).getProperty().equalsIgnoreCase("sorts")) {
                            String selected = "";
                            int mainIndex = 0;
                            for (int j = 0; j < moviesFilterList.size(); j++) {
                                if (moviesFilterList.get(j).getProperty().equalsIgnoreCase("Selected")) {
                                    mainIndex = j;
                                    break;
                                }
                            }
                            for (int j = 0; j < moviesFilterList.get(selectedPosition).getList().size(); j++) {
                                normelix.tv2u.com.karaoke2u.models.live_tab.List obj;
                                if (j == position) {
                                    if (moviesFilterList.get(selectedPosition).getList().get(j).getIsSelected().equalsIgnoreCase("1"))
                                        selected = "ignore";
                                    else {
                                        moviesFilterList.get(selectedPosition).getList().get(j).setIsSelected("1");
                                        selected = "yes";
                                    }
                                } else {
                                    if (moviesFilterList.get(selectedPosition).getList().get(j).getIsSelected().equalsIgnoreCase("1")) {
                                        notifyThis = true;
                                        notifyIndex = j;
                                    }
                                    moviesFilterList.get(selectedPosition).getList().get(j).setIsSelected("0");
                                    selected = "no";
                                }
                                obj = moviesFilterList.get(selectedPosition).getList().get(j);
                                if (selected.equalsIgnoreCase("yes")) {
                                    moviesFilterList.get(mainIndex).getList().add(obj);
                                } else if (selected.equalsIgnoreCase("no")) {
                                    for (int i = 0; i < moviesFilterList.get(mainIndex).getList().size(); i++) {
                                        if (moviesFilterList.get(mainIndex).getList().get(i).getID().equalsIgnoreCase(obj.getID())) {
                                            moviesFilterList.get(mainIndex).getList().remove(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            normelix.tv2u.com.karaoke2u.models.live_tab.List obj = moviesFilterList.get(selectedPosition).getList().get(position);
                            final boolean selected;
                            if (obj.getIsSelected().equalsIgnoreCase("1")) {
                                obj.setIsSelected("0");
                                selected = false;
                            } else {
                                obj.setIsSelected("1");
                                selected = true;
                            }
                            for (int j = 0; j < moviesFilterList.size(); j++) {
                                FiltersList data = moviesFilterList.get(j);
                                if (data.getProperty().equalsIgnoreCase("Selected")) {
                                    if (!selected) {
                                        for (int i = 0; i < data.getList().size(); i++) {
                                            if (data.getList().get(i).getID().equalsIgnoreCase(obj.getID())) {
                                                moviesFilterList.get(j).getList().remove(i);
                                                fullRefresh = 1;
                                                break;
                                            }
                                        }
                                    } else
                                        moviesFilterList.get(j).getList().add(obj);
                                }
                            }
                        }
                        homeHeadingFiltersAdapter.notifyDataSetChanged();
                        if (fullRefresh != 0) {
                            homeSubHeadingFiltersAdapter.notifyDataSetChanged();
                        } else {
                            homeSubHeadingFiltersAdapter.notifyItemChanged(position);
                        }
                        if (notifyThis)
                            homeSubHeadingFiltersAdapter.notifyItemChanged(notifyIndex);


                    }
                });
                recyclerViewSubtitles.setHasFixedSize(true);
                recyclerViewSubtitles.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.VERTICAL, false));
                recyclerViewSubtitles.setAdapter(homeSubHeadingFiltersAdapter);
            }
        } else if (selectedTab.equalsIgnoreCase("series")) {
            if (seriesFilterList != null) {
                List<normelix.tv2u.com.karaoke2u.models.live_tab.List> selectedItems = new ArrayList<>();
                for (int i = 0; i < seriesFilterList.size(); i++) {
                    seriesFilterList.get(i).setSelected(false);
                    List<normelix.tv2u.com.karaoke2u.models.live_tab.List> list = seriesFilterList.get(i).getList();
                    if (seriesFilterList.get(i).getProperty().equalsIgnoreCase("Selected"))
                        if (seriesFilterList.get(i).getList() != null)
                            seriesFilterList.get(i).getList().clear();
                    for (int j = 0; j < list.size(); j++) {
                        if (seriesSelectedFiltersList.containsKey(list.get(j).getID())) {
                            list.get(j).setIsSelected("1");
                            selectedItems.add(list.get(j));
                        } else
                            list.get(j).setIsSelected("0");
                    }
                    if (seriesFilterList.get(i).getProperty().equalsIgnoreCase("Selected"))
                        seriesFilterList.get(i).setList(selectedItems);
                }
                selectedPosition = 0;
                if (seriesFilterList != null && seriesFilterList.size() > 0)
                    seriesFilterList.get(selectedPosition).setSelected(true);
                homeHeadingFiltersAdapter = new HomeHeadingFiltersAdapter(HomeActivity.this, seriesFilterList);
                homeHeadingFiltersAdapter.setSectionClickListener(new HomeHeadingFiltersAdapter.OnSectionClickListener() {
                    @Override
                    public void onSectionClick(int position) {
                        for (int i = 0; i < seriesFilterList.size(); i++) {
                            if (i == position)
                                seriesFilterList.get(i).setSelected(true);
                            else
                                seriesFilterList.get(i).setSelected(false);
                        }
                        selectedPosition = position;
                        homeHeadingFiltersAdapter.notifyDataSetChanged();
                        homeSubHeadingFiltersAdapter.updateList(seriesFilterList.get(selectedPosition).getList(), seriesFilterList.get(selectedPosition).getProperty());
                    }
                });
                recyclerViewHeading.setHasFixedSize(true);
                recyclerViewHeading.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.VERTICAL, false));
                recyclerViewHeading.setAdapter(homeHeadingFiltersAdapter);

                homeSubHeadingFiltersAdapter =
                        new HomeSubHeadingFiltersAdapter(HomeActivity.this, seriesFilterList.get(selectedPosition).getList(), seriesFilterList.get(selectedPosition).getProperty());
                homeSubHeadingFiltersAdapter.setSectionClickListener(new HomeSubHeadingFiltersAdapter.OnSectionClickListener() {
                    @Override
                    public void onSectionSubClick(int position) {
                        int fullRefresh = 0;
                        int notifyIndex = 0;
                        boolean notifyThis = false;
                        if (seriesFilterList.get(selectedPosition).getProperty().equalsIgnoreCase("sorts")) {
                            String selected = "";
                            int mainIndex = 0;
                            for (int j = 0; j < seriesFilterList.size(); j++) {
                                if (seriesFilterList.get(j).getProperty().equalsIgnoreCase("Selected")) {
                                    mainIndex = j;
                                    break;
                                }
                            }
                            for (int j = 0; j < seriesFilterList.get(selectedPosition).getList().size(); j++) {
                                normelix.tv2u.com.karaoke2u.models.live_tab.List obj;
                                if (j == position) {
                                    if (seriesFilterList.get(selectedPosition).getList().get(j).getIsSelected().equalsIgnoreCase("1"))
                                        selected = "ignore";
                                    else {
                                        seriesFilterList.get(selectedPosition).getList().get(j).setIsSelected("1");
                                        selected = "yes";
                                    }
                                } else {
                                    if (seriesFilterList.get(selectedPosition).getList().get(j).getIsSelected().equalsIgnoreCase("1")) {
                                        notifyThis = true;
                                        notifyIndex = j;
                                    }
                                    seriesFilterList.get(selectedPosition).getList().get(j).setIsSelected("0");
                                    selected = "no";
                                }
                                obj = seriesFilterList.get(selectedPosition).getList().get(j);
                                if (selected.equalsIgnoreCase("yes")) {
                                    seriesFilterList.get(mainIndex).getList().add(obj);
                                } else if (selected.equalsIgnoreCase("no")) {
                                    for (int i = 0; i < seriesFilterList.get(mainIndex).getList().size(); i++) {
                                        if (seriesFilterList.get(mainIndex).getList().get(i).getID().equalsIgnoreCase(obj.getID())) {
                                            seriesFilterList.get(mainIndex).getList().remove(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            normelix.tv2u.com.karaoke2u.models.live_tab.List obj = seriesFilterList.get(selectedPosition).getList().get(position);
                            final boolean selected;
                            if (obj.getIsSelected().equalsIgnoreCase("1")) {
                                obj.setIsSelected("0");
                                selected = false;
                            } else {
                                obj.setIsSelected("1");
                                selected = true;
                            }
                            for (int j = 0; j < seriesFilterList.size(); j++) {
                                FiltersList data = seriesFilterList.get(j);
                                if (data.getProperty().equalsIgnoreCase("Selected")) {
                                    if (!selected) {
                                        for (int i = 0; i < data.getList().size(); i++) {
                                            if (data.getList().get(i).getID().equalsIgnoreCase(obj.getID())) {
                                                seriesFilterList.get(j).getList().remove(i);
                                                fullRefresh = 1;
                                                break;
                                            }
                                        }
                                    } else
                                        seriesFilterList.get(j).getList().add(obj);
                                }
                            }
                        }
                        homeHeadingFiltersAdapter.notifyDataSetChanged();
                        if (fullRefresh != 0) {
                            homeSubHeadingFiltersAdapter.notifyDataSetChanged();
                        } else {
                            homeSubHeadingFiltersAdapter.notifyItemChanged(position);
                        }
                        if (notifyThis)
                            homeSubHeadingFiltersAdapter.notifyItemChanged(notifyIndex);
                    }
                });
                recyclerViewSubtitles.setHasFixedSize(true);
                recyclerViewSubtitles.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.VERTICAL, false));
                recyclerViewSubtitles.setAdapter(homeSubHeadingFiltersAdapter);
            }
        } else if (selectedTab.equalsIgnoreCase("radio")) {
            if (radioFiltersList != null) {
                List<normelix.tv2u.com.karaoke2u.models.live_tab.List> selectedItems = new ArrayList<>();
                for (int i = 0; i < radioFiltersList.size(); i++) {
                    radioFiltersList.get(i).setSelected(false);
                    List<normelix.tv2u.com.karaoke2u.models.live_tab.List> list = radioFiltersList.get(i).getList();
                    if (radioFiltersList.get(i).getProperty().equalsIgnoreCase("Selected"))
                        if (radioFiltersList.get(i).getList() != null)
                            radioFiltersList.get(i).getList().clear();
                    for (int j = 0; j < list.size(); j++) {
                        if (radioSelectedFiltersList.containsKey(list.get(j).getID())) {
                            list.get(j).setIsSelected("1");
                            selectedItems.add(list.get(j));
                        } else
                            list.get(j).setIsSelected("0");
                    }
                    if (radioFiltersList.get(i).getProperty().equalsIgnoreCase("Selected"))
                        radioFiltersList.get(i).setList(selectedItems);
                }
                selectedPosition = 0;
                if (radioFiltersList != null && radioFiltersList.size() > 0)
                    radioFiltersList.get(selectedPosition).setSelected(true);
                homeHeadingFiltersAdapter = new HomeHeadingFiltersAdapter(HomeActivity.this, radioFiltersList);
                homeHeadingFiltersAdapter.setSectionClickListener(new HomeHeadingFiltersAdapter.OnSectionClickListener() {
                    @Override
                    public void onSectionClick(int position) {
                        for (int i = 0; i < radioFiltersList.size(); i++) {
                            if (i == position)
                                radioFiltersList.get(i).setSelected(true);
                            else
                                radioFiltersList.get(i).setSelected(false);
                        }
                        selectedPosition = position;
                        homeHeadingFiltersAdapter.notifyDataSetChanged();
                        homeSubHeadingFiltersAdapter.updateList(radioFiltersList.get(selectedPosition).getList(), radioFiltersList.get(selectedPosition).getProperty());
                    }
                });
                recyclerViewHeading.setHasFixedSize(true);
                recyclerViewHeading.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.VERTICAL, false));
                recyclerViewHeading.setAdapter(homeHeadingFiltersAdapter);

                homeSubHeadingFiltersAdapter = new HomeSubHeadingFiltersAdapter(HomeActivity.this, radioFiltersList.get(selectedPosition).getList(), radioFiltersList.get(selectedPosition).getProperty());
                homeSubHeadingFiltersAdapter.setSectionClickListener(new HomeSubHeadingFiltersAdapter.OnSectionClickListener() {
                    @Override
                    public void onSectionSubClick(int position) {
                        int fullRefresh = 0;
                        int notifyIndex = 0;
                        boolean notifyThis = false;
                        if (radioFiltersList.get(selectedPosition).getProperty().equalsIgnoreCase("sorts")) {
                            String selected = "";
                            int mainIndex = 0;
                            for (int j = 0; j < radioFiltersList.size(); j++) {
                                if (radioFiltersList.get(j).getProperty().equalsIgnoreCase("Selected")) {
                                    mainIndex = j;
                                    break;
                                }
                            }
                            for (int j = 0; j < radioFiltersList.get(selectedPosition).getList().size(); j++) {
                                normelix.tv2u.com.karaoke2u.models.live_tab.List obj;
                                if (j == position) {
                                    if (radioFiltersList.get(selectedPosition).getList().get(j).getIsSelected().equalsIgnoreCase("1"))
                                        selected = "ignore";
                                    else {
                                        radioFiltersList.get(selectedPosition).getList().get(j).setIsSelected("1");
                                        selected = "yes";
                                    }
                                } else {
                                    if (radioFiltersList.get(selectedPosition).getList().get(j).getIsSelected().equalsIgnoreCase("1")) {
                                        notifyIndex = j;
                                        notifyThis = true;
                                    }
                                    radioFiltersList.get(selectedPosition).getList().get(j).setIsSelected("0");
                                    selected = "no";
                                }
                                obj = radioFiltersList.get(selectedPosition).getList().get(j);
                                if (selected.equalsIgnoreCase("yes")) {
                                    radioFiltersList.get(mainIndex).getList().add(obj);
                                } else if (selected.equalsIgnoreCase("no")) {
                                    for (int i = 0; i < radioFiltersList.get(mainIndex).getList().size(); i++) {
                                        if (radioFiltersList.get(mainIndex).getList().get(i).getID().equalsIgnoreCase(obj.getID())) {
                                            radioFiltersList.get(mainIndex).getList().remove(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            normelix.tv2u.com.karaoke2u.models.live_tab.List obj = radioFiltersList.get(selectedPosition).getList().get(position);
                            final boolean selected;
                            if (obj.getIsSelected().equalsIgnoreCase("1")) {
                                obj.setIsSelected("0");
                                selected = false;
                            } else {
                                obj.setIsSelected("1");
                                selected = true;
                            }
                            for (int j = 0; j < radioFiltersList.size(); j++) {
                                FiltersList data = radioFiltersList.get(j);
                                if (data.getProperty().equalsIgnoreCase("Selected")) {
                                    if (!selected) {
                                        for (int i = 0; i < data.getList().size(); i++) {
                                            if (data.getList().get(i).getID().equalsIgnoreCase(obj.getID())) {
                                                radioFiltersList.get(j).getList().remove(i);
                                                fullRefresh = 1;
                                                break;
                                            }
                                        }
                                    } else
                                        radioFiltersList.get(j).getList().add(obj);
                                }
                            }
                        }
                        homeHeadingFiltersAdapter.notifyDataSetChanged();
                        if (fullRefresh != 0) {
                            homeSubHeadingFiltersAdapter.notifyDataSetChanged();
                        } else {
                            homeSubHeadingFiltersAdapter.notifyItemChanged(position);
                        }
                        if (notifyThis)
                            homeSubHeadingFiltersAdapter.notifyItemChanged(notifyIndex);
                    }
                });
                recyclerViewSubtitles.setHasFixedSize(true);
                recyclerViewSubtitles.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.VERTICAL, false));
                recyclerViewSubtitles.setAdapter(homeSubHeadingFiltersAdapter);
            }
        }
        // Swipes are locked, so this call from code is how the filter drawer rl opens. When
        // selectedTab matched no branch, the drawer still opens with whatever adapters it held
        // before.
        drawerLayout.openDrawer(rl);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.app_name, R.string.app_name);
        actionBarDrawerToggle.syncState();
    }

    /**
     * Creates a new toggle on every call and syncs its indicator with whether the drawer is
     * currently open.
     */
    public void setupDrawerToggle() {
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        // Sync the toggle indicator with the drawer state
        drawerToggle.syncState();
    }

    /**
     * Registered by the tab side. callTab, and with it every menu, intent and banner tab switch,
     * goes through this listener and does nothing while it is null.
     */
    public void setTabClickListener(TabSelectedInterface tabSelectedInterface) {
        this.tabSelectedInterface = tabSelectedInterface;
    }

    /**
     * Tab fragments register their filter listeners through these setters. A later call replaces
     * the earlier listener for the same tab.
     */
    public void setFilterClickListener(FilterInterface filterInterface) {
        this.filterInterface = filterInterface;
    }


    public void setMoviesFilterClickListener(FilterInterface moviesFilterInterface) {
        this.moviesFilterInterface = moviesFilterInterface;
    }

    public void setSeriesFilterClickListener(FilterInterface seriesFilterInterface) {
        this.seriesFilterInterface = seriesFilterInterface;
    }

    public void setRadioFilterClickListener(FilterInterface radioFilterInterface) {
        this.radioFilterInterface = radioFilterInterface;
    }

    /**
     * Appends a synthetic section with ID "-1", property "Selected" and the translated selection
     * title to the caller's list. It then keeps references to both the list and the map, and
     * drawerRightMethod later rewrites the items' flags in place. Unlike the movie, series and
     * radio versions, it neither hides the progress bar nor closes the drawer.
     */
    public void setChannelUpdateFilterData(List<FiltersList> filters, HashMap filterSelected) {
        FiltersList data = new FiltersList();
        data.setID("-1");
        data.setProperty("Selected");
        data.setTitle(translations.getMy_list_option_selection());
        data.setSelected(false);
        filters.add(data);
        this.channelFiltersList = filters;
        this.channelSelectedFiltersList = filterSelected;
    }

    /**
     * Ends a channel filter round: hides the Apply spinner, then closes the right drawer only if
     * it is open.
     */
    public void hideRightDrawerLayout() {
        hideFilterLoading();
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
            drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Only a visible bar is touched, so calling this when no filter request is pending changes
     * nothing.
     */
    public void hideFilterLoading() {
        if (progressBarHome != null && progressBarHome.getVisibility() == View.VISIBLE) {
            progressBarHome.setVisibility(View.GONE);
        }
    }

    /**
     * Same as the channel version, but for radio. It also ends the Apply cycle by hiding the
     * spinner Apply showed and closing the open right drawer.
     */
    public void setRadioUpdateFilterData(List<FiltersList> filters, HashMap filterSelected) {
        FiltersList data = new FiltersList();
        data.setID("-1");
        data.setProperty("Selected");
        data.setTitle(translations.getMy_list_option_selection());
        data.setSelected(false);
        filters.add(data);
        this.radioFiltersList = filters;
        this.radioSelectedFiltersList = filterSelected;
        if (progressBarHome != null && progressBarHome.getVisibility() == View.VISIBLE) {
            progressBarHome.setVisibility(View.GONE);
        }
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
            drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Movie counterpart of setRadioUpdateFilterData, storing moviesFilterList and
     * movieSelectedFiltersList.
     */
    public void setMoviesUpdateFilterData(List<FiltersList> filters, HashMap filterSelected) {
        FiltersList data = new FiltersList();
        data.setID("-1");
        data.setProperty("Selected");
        data.setTitle(translations.getMy_list_option_selection());
        data.setSelected(false);
        filters.add(data);
        this.moviesFilterList = filters;
        this.movieSelectedFiltersList = filterSelected;
        if (progressBarHome != null && progressBarHome.getVisibility() == View.VISIBLE) {
            progressBarHome.setVisibility(View.GONE);
        }
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
            drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Series counterpart of setRadioUpdateFilterData, storing seriesFilterList and
     * seriesSelectedFiltersList.
     */
    public void setSeriesUpdateFilterData(List<FiltersList> filters, HashMap filterSelected) {
        FiltersList data = new FiltersList();
        data.setID("-1");
        data.setProperty("Selected");
        data.setTitle(translations.getMy_list_option_selection());
        data.setSelected(false);
        filters.add(data);
        this.seriesFilterList = filters;
        this.seriesSelectedFiltersList = filterSelected;
        if (progressBarHome != null && progressBarHome.getVisibility() == View.VISIBLE) {
            progressBarHome.setVisibility(View.GONE);
        }
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
            drawerLayout.closeDrawer(Gravity.RIGHT);
    }


    /**
     * Decides which filter list drawerRightMethod and Apply use; those comparisons ignore case.
     */
    public void setSelectedTabName(String selectedTabName) {
        selectedTab = selectedTabName;
    }

    /**
     * Back closes the left drawer first, then the right one. With both closed and a full-screen
     * player active on the on-air or EPG screen, a HomeBackButtonClickEvent with value 1 is posted
     * instead of finishing. Otherwise the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT))
            drawerLayout.closeDrawer(Gravity.LEFT);
        else if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
            drawerLayout.closeDrawer(Gravity.RIGHT);
        else {
            if (OnAirFragment.isPlayingFullScreen || EPGChannelFragment.isPlayingFullScreen) {
                // The flag must be true when the producer is called so the event carries 1; it is
                // cleared again after posting.
                shouldSendEventManually = true;
                BusProvider.getInstance().post(sendHomeBackButtonClickEvent());
                shouldSendEventManually = false;
            } else
                finish();
        }
    }

    @Produce
    public HomeBackButtonClickEvent sendHomeBackButtonClickEvent() {
        if (!shouldSendEventManually)
            return new HomeBackButtonClickEvent(0);
        else {
            shouldSendEventManually = false;
            return new HomeBackButtonClickEvent(1);
        }
    }

    /**
     * Shows the preferred-genres dialog; offline, only the no-internet dialog appears. The
     * three-column genre grid stays hidden behind a spinner until updateGenreView fills it. Cancel
     * just dismisses. Continue checks connectivity again, sends the choice and dismisses without
     * waiting for the server. The views go into fields because updateGenreView's callback fills
     * them later.
     */
    public void dilaogPreferredGenres(Activity activity) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        final Dialog dialogPreferredGenres = new Dialog(activity);
        preferredGenresView = this.getLayoutInflater().inflate(R.layout.tvod_dialog_prefered_channel, null);
        preferredRecyclerContainer = preferredGenresView.findViewById(R.id.pref_genre_main_view);
        preferredRecyclerContainer.setVisibility(View.GONE);
        genresRecyclerView = preferredGenresView.findViewById(R.id.genres_recycler);
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 3);
        genresRecyclerView.setLayoutManager(mLayoutManager);
        preferredProgressBar = (ProgressBar) preferredGenresView.findViewById(R.id.loading_pb);
        preferredProgressBar.setVisibility(View.VISIBLE);
        TextView headingTv = preferredGenresView.findViewById(R.id.tvod_heading_tv);
        TextView messageTv = preferredGenresView.findViewById(R.id.genre_message);
        Button ignoreBtn = preferredGenresView.findViewById(R.id.cancel_button);
        Button contact_button = preferredGenresView.findViewById(R.id.contact_button);
        headingTv.setText(Utility.getStringFromJson(mContext, translations.getGenre_preferrences_popup_title_text(), "Genre_preferrences_popup_title_text"));
        messageTv.setText(Utility.getStringFromJson(mContext, translations.getGenre_preferrences_popup_tagline_text(), "Genre_preferrences_popup_tagline_text"));
        ignoreBtn.setText(Utility.getStringFromJson(mContext, translations.getCancel_text(), "Cancel_text"));
        contact_button.setText(Utility.getStringFromJson(mContext, translations.getContinue_text(), "Continue_text"));
        // Must follow the lookups above, since the response callback writes into
        // preferredProgressBar, genresRecyclerView and preferredRecyclerContainer.
        updateGenreView();
        dialogPreferredGenres.setContentView(preferredGenresView);
        // Outside taps do not close the dialog. The window is dimmed to 0.8 with a transparent
        // background, so only the layout's own shape is drawn over the screen.
        dialogPreferredGenres.setCanceledOnTouchOutside(false);
        dialogPreferredGenres.getWindow().setDimAmount(0.8f);
        dialogPreferredGenres.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        ignoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                dialogPreferredGenres.dismiss();
            }
        });
        contact_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();
                    return;
                }
                sendPreferredGenres(dialogPreferredGenres);
                dialogPreferredGenres.dismiss();
            }
        });
        dialogPreferredGenres.show();
    }

    /**
     * Requests the "channel" genre preferences for the session. A "FAILURE" status shows the
     * server message only for the user_not_login type. Any other status replaces genresList, binds
     * a new adapter and reveals the grid. The spinner hides on any successful HTTP response,
     * whatever the status.
     */
    private void updateGenreView() {
        RestClient.getInstance(this).getApiService().getPreferredGenres(Utility.getClientId(this), Utility.getApiKey(this),
                String.valueOf(Utility.getLoginSessionId(this)), "channel").
                enqueue(new Callback<PreferenceModel>() {
                    @Override
                    public void onResponse(Call<PreferenceModel> call, final Response<PreferenceModel> response) {
                        Utility.isFailure(HomeActivity.this, response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                updateGenreView();
                            }
                            @Override
                            public void goDefault() {
                                if (response.isSuccessful()) {
                                    model = response.body();
                                    if (preferredProgressBar != null && preferredProgressBar.isShown())
                                        preferredProgressBar.setVisibility(View.GONE);
                                    if (model.getStatus().equals("FAILURE")) {
                                        if (model.getType().equalsIgnoreCase("user_not_login")) {
                                            Toast.makeText(HomeActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        genresList = model.getData().getGenres();
                                        Log.e("GenresCount", String.valueOf(genresList.size()));
                                        genreDialogAdapter = new PreferredGenreDialogAdapter(genresList, preferredGenresView, false);
                                        genresRecyclerView.setAdapter(genreDialogAdapter);
                                        genreDialogAdapter.notifyDataSetChanged();
                                        preferredRecyclerContainer.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure(Call<PreferenceModel> call, Throwable t) {

                    }
                });

    }

    public void showNoInternetDialog() {
        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(HomeActivity.this);
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }

    /**
     * Builds a comma-separated list of selected genre IDs and posts it as the "channel"
     * preference. ids starts as a single space and is replaced once the built text is longer than
     * one character. For selections 12 and 7 the builder reads "12", then "12,7", so "12,7" is
     * sent; with nothing selected the space is sent. On success, tabs refresh and the dialog is
     * dismissed.
     */
    public void sendPreferredGenres(final Dialog dialog) {
        StringBuilder selectedIds = new StringBuilder();
        String ids = " ";
        for (Genre genre : genresList) {
            if (genre.isSelected()) {
                if (selectedIds.toString().length() != 0)
                    selectedIds.append(",");
                selectedIds.append(genre.getID());
            }
            if (selectedIds.toString().length() > 1)
                ids = selectedIds.toString();
        }
        Log.e("SelectedIDs", ids);

        RestClient.getInstance(this).getApiService().setPreferredGenres(Utility.getClientId(this), Utility.getApiKey(this),
                String.valueOf(Utility.getLoginSessionId(this)), "channel", ids).
                enqueue(new Callback<PreferenceModel>() {
                    @Override
                    public void onResponse(Call<PreferenceModel> call, final Response<PreferenceModel> response) {
                        Utility.isFailure(HomeActivity.this, response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                // The retry branch reloads the genre list for the dialog rather
                                // than resending the selection.
                                updateGenreView();
                            }
                            @Override
                            public void goDefault() {
                                if (response.isSuccessful()) {
                                    PreferenceModel model = response.body();
                                    if (model.getStatus().equals("FAILURE")) {
                                        model.getType().equalsIgnoreCase("user_not_login");
                                    } else {
                                        refreshTabData();
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure(Call<PreferenceModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Tabs refresh only if one has registered a LabelUpdate listener through
     * setHomeRefreshClickListener.
     */
    private void refreshTabData() {
        if (homeRefreshClickListener != null) {
            homeRefreshClickListener.labelUpdate();
        }
    }

    public void setHomeRefreshClickListener(LabelUpdate homeRefreshClickListener) {
        this.homeRefreshClickListener = homeRefreshClickListener;
    }

    /**
     * Reads the subscribe flag of the last profile stored by profileApiCall. Before any profile
     * has loaded it answers false.
     */
    public boolean isSubscribed() {
        if (profileModel != null)
            return profileModel.getData().getSubscribe();
        else
            return false;
    }

    /**
     * Fetches the user's active subscriptions. Offline, it shows the translated no-network toast
     * and sends nothing, while the polling runnable still reposts. A "FAILURE" of type
     * user_not_login logs the device out to SplashScreen. Any other status, once preferences is
     * set, passes the subscriptions, subscribe flag and active matches to SubscriptionMaster for
     * storage.
     */
    public void activeSubscriptionApi() {
        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found())), Toast.LENGTH_LONG).show();
            return;
        }
        RestClient.getInstance(mContext, true).getApiService().activeSubscription(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext))).
                enqueue(new Callback<ActiveSubscriptionModel>() {
                    @Override
                    public void onResponse(Call<ActiveSubscriptionModel> call, final Response<ActiveSubscriptionModel> response) {

                        Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                activeSubscriptionApi();
                            }

                            @Override
                            public void goDefault() {
                                if (response.isSuccessful()) {
                                    ActiveSubscriptionModel activeSubscription = response.body();
                                    if (activeSubscription.getStatus().equals("FAILURE")) {
                                        if (activeSubscription.getType().equalsIgnoreCase("user_not_login")) {
                                            Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getUser_not_login()), Toast.LENGTH_SHORT).show();
                                            Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                        }
                                    } else if (preferences != null) {
                                        new SubscriptionMaster(mContext).isUserSubscribe(Utility.getCurrentVendor(mContext));
                                        SubscriptionMaster master = new SubscriptionMaster(mContext);
                                        master.saveSubscription(master.getSubscriptionsfromActiveModel(activeSubscription.getData().getActiveSubscription()));
                                        SubscriptionMaster.saveSubscription(activeSubscription.getData().getSubscribe(), mContext);
                                        SubscriptionMaster.saveActiveMatches(mContext, activeSubscription.getData().getActiveMatch());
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
     * Same producer pattern as sendHomeBackButtonClickEvent. It returns 0 when Otto calls it as a
     * subscriber registers, and 1 for the manual post from onResume.
     */
    @Produce
    public TabsDataRefreshEvent sendTabDataRefreshEvent() {
        if (!shouldSendEventManually)
            return new TabsDataRefreshEvent(0);
        else {
            shouldSendEventManually = false;
            return new TabsDataRefreshEvent(1);
        }
    }

    /**
     * Each call creates a new loading dialog and overwrites the field, so hideDialog dismisses
     * only the most recent one.
     */
    private void showDialog() {
        customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
    }

    public void hideDialog() {
        if (customLoadingDialog != null) {
            customLoadingDialog.dismiss();
        }
    }

    public void logout() {
        Utility.Logout(this, shared);
    }

    /**
     * Logged-in users open the profile screen. Others go to the preferred-language screen with the
     * come-from extra set to the in-app value. Utility.isPortrait picks the Mob or Tab variant of
     * each screen, the same split used by every menu action in this class.
     */
    private void navigateToEditProfile() {
        if (Utility.isUserLogin(mContext)) {
            if (Utility.isPortrait(mContext))
                Utility.startActivity(mContext, ProfileMobActivity.class, false, null);
            else
                Utility.startActivity(mContext, normelix.tv2u.com.karaoke2u.child_activities.ProfileTabActivity.class, false, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
            if (Utility.isPortrait(mContext))
                Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, bundle);
            else
                Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, bundle);
        }
    }

    /**
     * Handles taps on top-level menu entries by comparing the entry's display name, ignoring case,
     * against each translated label in turn. The first equal label wins, so two features sharing a
     * translation take the earlier branch. Entries without children consume the click and close
     * the drawers; entries with children return false so the list expands or collapses them.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long l) {
        Utility.doubleClickHandler(v);
        // A position of -1 or past the end of the list is consumed without any action.
        if (groupPosition == -1 || navigationItems.size() <= groupPosition) {
            return true;
        }
        NavigationItem item = null;
        if (navigationItems.size() > groupPosition) {
            item = navigationItems.get(groupPosition);
            Log.e("item.getName() ", "item.getName() " + item.getName());
            // Sign out acts only for a logged-in user; otherwise the tap just closes the drawer.
            if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getSign_out_text()))) {
                if (Utility.isUserLogin(mContext)) {
                    logout();
                }
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getSettings_text()))) {
                if (Utility.isPortrait(mContext))
                    Utility.startActivity(mContext, IndosatSettingMobActivity.class, false, null);
                else
                    Utility.startActivity(mContext, IndosatSettingTabActivity.class, false, null);

            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMarketplace_text()))) {
                // The marketplace entry leaves this screen by finishing it.
                finish();
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getPackages_text()))) {
                if (Utility.isPortrait(mContext))
                    Utility.startActivity(mContext, PackageSelectionMobActivity.class, false, null);
                else
                    Utility.startActivity(mContext, PackageSelectionTabActivity.class, false, null);
            }else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getFeedback_text()))) {
                if (Utility.isPortrait(mContext))
                    Utility.startActivity(mContext, FeedBackMobActivity.class, false, null);
                else
                    Utility.startActivity(mContext, FeedBackTabActivity.class, false, null);
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMy_profile_text()))) {
                // The profile group opens the profile screen directly only when it has no
                // children, as in the football theme. Otherwise the tap just expands or collapses
                // the group.
                if (item.getChild().size() <= 0) {
                    if (Utility.isPortrait(mContext)) {
                        Utility.startActivity(mContext, ProfileMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(mContext, normelix.tv2u.com.karaoke2u.child_activities.ProfileTabActivity.class, false, null);
                    }
                }
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getAbout_text()))) {
                Bundle bundle = new Bundle();
                bundle.putString("web_url", RestClient.getAboutUsPageUrl(mContext));
                bundle.putString("web_view_title", Utility.getStringFromJson(this, translations.getAbout_text()));
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, WebViewsMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(mContext, WebViewsTabActivity.class, false, bundle);
                }
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getTerms_text()))) {
                Bundle bundle = new Bundle();
                bundle.putString("web_url", RestClient.getTermsPageUrl(mContext));
                bundle.putString("web_view_title", Utility.getStringFromJson(mContext, translations.getTerms_and_conditions_text()));
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, WebViewsMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(mContext, WebViewsTabActivity.class, false, bundle);
                }
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getPrivacy_policy()))) {
                Bundle bundle = new Bundle();
                bundle.putString("web_url", RestClient.getPrivacyPolicyPageUrl(mContext));
                bundle.putString("web_view_title", Utility.getStringFromJson(mContext, translations.getPrivacy_policy()));
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, WebViewsMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(mContext, WebViewsTabActivity.class, false, bundle);
                }
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getHelp_text()))) {
                Bundle bundle = new Bundle();
                bundle.putString("web_url", RestClient.getHelpPageUrl(mContext));
                bundle.putString("web_view_title", Utility.getStringFromJson(this, translations.getHelp_text()));
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, HelpStaticMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(mContext, HelpStaticTabActivity.class, false, bundle);
                }
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getChannels_text()))) {
                // Tab entries map to fixed keys for callTab. For example, the catch-up label
                // becomes "library", the live label "livetab" and the teams label "teams".
                callTab("Channels");
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getHome_text()))) {
                callTab("Home");
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getRadio_text()))) {
                callTab("Radio");
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMovies_text()))) {
                callTab("Movies");
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getSeries_text()))) {
                callTab("Series");
            }else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getTeams_text()))) {
                callTab("teams");
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getSchedule_heading_text()))) {
                callTab("schedule");
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getCatchuptab_text()))) {
                callTab("library");
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getResults_heading_text()))) {
                callTab("result");
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMatch_result_text()))) {
                callTab("match_result");
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getPlayers_text()))) {
                callTab("player");
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMusic_text()))) {
                callTab("music");
            }else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getPhoto_gallery_text()))) {
                callTab("photo_gallery");
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getLive_text()))) {
                callTab("livetab");
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMatchestab_text()))) {
                callTab("matches");
            }  else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getNews_text()))) {
                callTab("news");
            }
        }

        // Childless entries, including the tab switches above, close every drawer and consume the
        // click.
        if ((item == null || item.getChild() == null || item.getChild().size() <= 0)) {
            drawerLayout.closeDrawers();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles submenu entries under the profile group by group index i and child index i1, again
     * by matching translated names. An unmatched name does nothing more than close the left
     * drawer. The click is reported as not consumed.
     */
    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
        Utility.doubleClickHandler(view);
        // Both indices are range-checked before the lookup, so an out-of-range tap only closes the
        // left drawer.
        if (navigationItems.size() > i && navigationItems.get(i).getChild().size() > i1) {
            NavigationItem item = navigationItems.get(i).getChild().get(i1);
            if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMy_list_text()))) {
                Bundle bundle = new Bundle();
                bundle.putString("com.ivanx.come.from.where.extra", "my_list");
                if (Utility.isPortrait(mContext))
                    Utility.startActivity(mContext, FavouriteMobActivity.class, false, bundle);
                else
                    Utility.startActivity(mContext, FavouriteTabActivity.class, false, bundle);
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getWatchhistory_text()))) {
                Bundle bundle = new Bundle();
                bundle.putString("com.ivanx.come.from.where.extra", "watch_history");
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, HistoryMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(mContext, HistoryTabActivity.class, false, bundle);
                }
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getProfile_text()))) {
                if (item.getChild().size() <= 0) {
                    if (Utility.isPortrait(mContext))
                        Utility.startActivity(mContext, ProfileMobActivity.class, false, null);
                    else
                        Utility.startActivity(mContext, normelix.tv2u.com.karaoke2u.child_activities.ProfileTabActivity.class, false, null);
                }
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getSubscription_text()))) {
                if (Utility.isPortrait(mContext))
                    Utility.startActivity(mContext, PurchaseHistoryWebMobActivity.class, false, null);
                else
                    Utility.startActivity(mContext, PurchaseHistoryWebTabActivity.class, false, null);
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getNotifications_text()))) {
                if (Utility.isPortrait(mContext)) {
                    Intent intent = new Intent(mContext, NotificationsSettingMobActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, NotificationsSettingTabActivity.class);
                    startActivity(intent);
                }
            } else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMy_recordings_text()))) {
                if (Utility.isPortrait(mContext)) {
                    Intent intent = new Intent(mContext, MyRecordingMobActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MyRecordingTabActivity.class);
                    startActivity(intent);
                }
            }else if (item.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMy_devices()))) {
                if (Utility.isPortrait(mContext)) {
                    Intent intent = new Intent(this, DeviceMobActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, DeviceTabActivity.class);
                    startActivity(intent);
                }
            }
        }
        drawerLayout.closeDrawer(Gravity.LEFT);
        return false;
    }

    /**
     * Set user's information on left side
     */
    private void setUserInfo() {
        // The address reads "city , country", with a space on each side of the comma. The profile
        // picture falls back to profile_default when loading fails.
        tvUserAddress.setText(Utility.getUserCity(mContext) + " " + "," + " " + Utility.getUserCountry(mContext));
        tvUserName.setText(Utility.userName(mContext));
        Picasso.with(mContext).load(Utility.userProfileImage(mContext)).error(R.drawable.profile_default).into(iv_user_profile);
    }

    private void userNotLogin() {
        tvUserName.setText(Utility.getStringFromJson(mContext, translations.getNot_login_text()));
        tvUserAddress.setText(Utility.getStringFromJson(mContext, translations.getTap_to_login_text()));
    }

    /**
     * Marks the groups whose name equals key, ignoring case, as active and returns the last such
     * index. For [Home, Channels, Radio] and "radio" it returns 2 and deactivates Home and
     * Channels. A null or empty key, or an empty list, changes nothing and returns 0. An unmatched
     * key returns 0, leaves every group inactive and keeps the old selectedActiveIndex.
     */
    public int getMenuIndexByKey(String key) {
        int index = 0;
        if (key != null && key.length() > 0 && navigationItems != null && navigationItems.size() > 0)
            for (int i = 0; i < navigationItems.size(); i++) {
                if (key.equalsIgnoreCase(navigationItems.get(i).getName())) {
                    index = i;
                    selectedActiveIndex = i;
                    navigationItems.get(i).setActive(true);
                } else {
                    navigationItems.get(i).setActive(false);
                }
            }
        return index;
    }
    /**
     * Resets selectedPosition to 1, publishes this instance and registers the pulse receiver, then
     * mounts a new TabFragment in containerView. The work goes from a new thread straight back to
     * the UI thread, so the commit happens on the main thread after setTabs returns.
     * commitAllowingStateLoss commits even after state was saved, but such a transaction is not
     * restored.
     */
    public void setTabs(){
        selectedPosition = 1;
        homeactivity = this;
        // Registered on every setTabs call, including the rerun from getseasons.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("pulse-animator"));
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFragmentManager = getSupportFragmentManager();
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        tabFragment = new TabFragment();

                        // replace drops whatever fragment containerView held, and addToBackStack
                        // records the swap in the back stack.
                        mFragmentTransaction.replace(R.id.containerView, tabFragment);
                        mFragmentTransaction.addToBackStack(null);
                        mFragmentTransaction.commitAllowingStateLoss();
                        // A non-empty "value" extra names the tab to open. Otherwise a
                        // live-match-started extra schedules "livetab" and a catch-up extra
                        // schedules "library". When both are present, both are scheduled with the
                        // same 3000 ms delay in that order, so "library" is applied last.
                        if (getIntent().getExtras() != null) {
                            if (getIntent().getStringExtra("value") != null && !getIntent().getStringExtra("value").equals("")) {
                                String selectedTab = getIntent().getStringExtra("value");
                                setSelectedTabFragment(selectedTab);
                            } else {
                                if (getIntent().getExtras().getString("com.ivanx.current.live.match.started") != null && getIntent().getExtras().getString("com.ivanx.current.live.match.started").equalsIgnoreCase("match_started")) {
                                    setSelectedTabFragment("livetab");
                                }
                                if (getIntent().getExtras().getString("com.ivanx.current.catchup_tab") != null && getIntent().getExtras().getString("com.ivanx.current.catchup_tab").equalsIgnoreCase("com.ivanx.current.showCatchUp")) {
                                    setSelectedTabFragment("library");
                                }
                            }


                        }

                    }
                });
            }
        }).start();
    }
    /**
     * Waits 3000 ms before calling callTab, giving the newly committed TabFragment time to
     * register its TabSelectedInterface. If none is registered by then, the request is dropped.
     */
    public void setSelectedTabFragment(final String selectedTab) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callTab(selectedTab);
            }

        }, 3000);
    }


    /**
     * Stores whether the music pulse may show, then re-evaluates the music controls at once.
     */
    public void displayPulseOrNot(boolean isVisibility) {
        this.isMusicPulseVisible = isVisibility;

        Log.e("isVisibility", "isVisibility = " +isVisibility);
        checkMusicPlayer();
    }
    /**
     * Reads whether the music player is set to play. 100 ms later it shows the music controls'
     * pulse only if the player is playing and displayPulseOrNot allowed it. The try block covers
     * only the lookups; the delayed runnable runs later, outside it, so an exception there is not
     * caught here.
     */
    public void checkMusicPlayer() {
        try {

            playerScreen = PlayerScreen.getInstance(this);
            isMusicPlaying = playerScreen.getPlayWhenReady();
            mControlsFragmentMusic = (PlaybackPlayerControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls_fragment);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isMusicPlaying && isMusicPulseVisible){
                        mControlsFragmentMusic.setAlbumArtImage();
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.VISIBLE);
                    }else{
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.GONE);
                    }
                }
            }, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A "Vendor" come-from extra restarts the screen: finish, then startActivity with getIntent().
     * getIntent still returns the intent that first created this activity, since setIntent is
     * never called. Any other intent with extras passes its play-type extra, which may be null, to
     * callTab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Bundle b = intent.getExtras();
        if (b != null && b.containsKey("com.ivanx.come.from.where.extra") && b.getString("com.ivanx.come.from.where.extra").equals("Vendor")) {
            finish();
            startActivity(getIntent());

        } else if (intent != null) {
            Bundle getBundle = intent.getExtras();
            if (getBundle != null) {
                String getTabName = (String) getBundle.get("com.ivanx.play.type.extra");
                callTab(getTabName);
            }
        }
        super.onNewIntent(intent);
    }
    /**
     * Central tab switch used by the menu, intents, banners and delayed selections. Names are
     * passed on unchanged, so the tab side decides what each key means and how unknown or null
     * keys are handled.
     */
    public void callTab(String name) {
        if (tabSelectedInterface != null) {
            tabSelectedInterface.tabSelectedInterface(name);
        }
    }
    /**
     * After 100 ms, stores position in the shared selectedPosition and forwards it to
     * recyclerViewAdapter. While that adapter is null nothing changes, not even selectedPosition.
     */
    public void updateNavigationAdapterSelection(final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerViewAdapter != null) {
                    selectedPosition = position;
                    recyclerViewAdapter.updateItemSelection(position);
                }
            }

        }, 100);
    }

    /**
     * Loads the seasons for Utility.SEASONID. On a successful, non-"FAILURE" response it settles
     * Utility.SEASONID, SEASONName and SEASONIMAGE, then refetches the group-team table and reruns
     * setTabs so both use that season. A null body returns without either call, and an empty
     * season list goes straight to the refetch.
     */
    public void getseasons(final Context context){


        RestClient.getInstance(context).getApiService().getSeason(Utility.getClientId(context), Utility.getApiKey(context),Utility.SEASONID).enqueue(new Callback<SportsSeasonModel>() {
            @Override
            public void onResponse(Call<SportsSeasonModel> call, final Response<SportsSeasonModel> response) {

                Utility.isFailure(context, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {

                        // Retries by calling getseasons again with the same context.
                        getseasons(context);
                    }

                    @Override
                    public void goDefault() {

                        if (response.isSuccessful()) {

                            SportsSeasonModel seasonModel = response.body();

                            if(seasonModel == null)
                                return;

                            if (seasonModel.getStatus().equals("FAILURE")) {
                                return;

                            } else {

                                for(int i = 0; i < seasonModel.getData().getSeasons().size(); i++){
                                    // Season fields change only while Utility.SEASONID still
                                    // equals the literal "seasonid"; once a season ID has been
                                    // written, later iterations skip this block.
                                    if(Utility.SEASONID.equalsIgnoreCase("seasonid")) {
                                        if (seasonModel.getData().getSeasons().get(i).getIsDefault().equalsIgnoreCase("1")) {
                                            Utility.SEASONID = seasonModel.getData().getSeasons().get(i).getID();
                                            Utility.SEASONName = seasonModel.getData().getSeasons().get(i).getName();
                                            Utility.SEASONIMAGE = seasonModel.getData().getSeasons().get(i).getImage();
                                        }

                                        else {
                                            if (Utility.SEASONID.equalsIgnoreCase(seasonModel.getData().getSeasons().get(i).getID())) {
                                                Utility.SEASONName = seasonModel.getData().getSeasons().get(i).getName();

                                            } else {
                                                Utility.SEASONID = seasonModel.getData().getSeasons().get(0).getID();
                                                Utility.SEASONName = seasonModel.getData().getSeasons().get(0).getName();
                                            }
                                        }

                                    }
                                }
                                // Repeated with the settled season. setTabs mounts a fresh
                                // TabFragment and registers the receiver again.
                                getGroupTeamTable();
                                setTabs();

                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(Call<SportsSeasonModel> call, Throwable t) {

            }
        });
    }


    /**
     * Fetches the group teams for the current Utility.SEASONID and stores the list with
     * PreferencesUtils under LIST_GROUP_TEAM. A non-"SUCCESS" status or a transport failure is
     * only logged, so any list stored earlier stays in place.
     */
    public void getGroupTeamTable(){
        RestClient.getInstance( getApplicationContext()).getApiService().getGroupTeams(
                Utility.getClientId(getApplicationContext()),
                Utility.getApiKey(getApplicationContext()), Utility.SEASONID).
                enqueue(new Callback<GroupTable>() {
                    @Override
                    public void onResponse(Call<GroupTable> call, final Response<GroupTable> response) {

                        Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {

                                // Reissues the request, reading Utility.SEASONID again at that
                                // moment.
                                getGroupTeamTable();
                            }

                            @Override
                            public void goDefault() {

                                if (response.isSuccessful()) {

                                    GroupTable table = response.body();

                                    if (table.getStatus().equals("SUCCESS")) {
                                        new PreferencesUtils(getApplicationContext()).
                                                putListObject(PreferencesUtils.PrefKeys.LIST_GROUP_TEAM.name(), table.getData().getGroupTeams());
                                    } else {
                                        Log.e(getClass().getSimpleName(), "Group Team status failure");
                                    }

                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure(Call<GroupTable> call, Throwable t) {

                        Log.e(getClass().getSimpleName() , "Group Team Api failure:", t);
                    }
                });

    }

    /**
     * BannerValueSend callback: a banner names a tab, and the activity switches to it through
     * callTab.
     */
    @Override
    public void callBackResponse(String tab) {
        callTab(tab);
    }

    @Override
    public void onClick(View view) {
    }
}
