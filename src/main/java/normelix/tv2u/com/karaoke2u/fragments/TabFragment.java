/*
 * Hosts the main tabbed screen. onCreateView builds tabLabels, an ordered list of page keys: a
 * fixed six for football builds, or a subset that depends on enabled features otherwise. MyAdapter
 * turns each key into a child page through getTabFragment, so list index, pager page and tab
 * position always match. HomeActivity receives this fragment as its tab, filter and refresh
 * listener, and routes navigation names into tabSelectedInterface, which either switches pages or
 * shows an overlay fragment in the homeFragment container. Cast session callbacks are passed to
 * the live EPG page. onResume registers with the event bus and the cast session manager, and
 * onPause unregisters both, so bus handlers run only while the fragment is resumed.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permission.auron.com.marshmallowpermissionhelper.FragmentManagePermission;

import retrofit2.Call;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.adapters.istream.SectionedRecyclerFootballAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.MPSearchMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MPSearchTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationsSettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationsSettingTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileTabActivity;
import normelix.tv2u.com.karaoke2u.chrome_cast.ChromeCastManager;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomViewPager;
import normelix.tv2u.com.karaoke2u.custom.LiveMatchBottomSheetDialog;
import normelix.tv2u.com.karaoke2u.custom.SeasonOnItemClick;
import normelix.tv2u.com.karaoke2u.custom.SportsSeasonsBottomSheetDialog;
import normelix.tv2u.com.karaoke2u.fragments.istream.HomeFootBallFragment;
import normelix.tv2u.com.karaoke2u.fragments.istream.LiveTabFragment;
import normelix.tv2u.com.karaoke2u.fragments.istream.MatchFragment;
import normelix.tv2u.com.karaoke2u.fragments.istream.MatchResultFragment;
import normelix.tv2u.com.karaoke2u.fragments.istream.PhotoGalleryFragment;
import normelix.tv2u.com.karaoke2u.fragments.istream.TableFragment;
import normelix.tv2u.com.karaoke2u.interfaces.ChromeCastSessionListener;
import normelix.tv2u.com.karaoke2u.interfaces.ClubProfileListener;
import normelix.tv2u.com.karaoke2u.interfaces.FilterInterface;
import normelix.tv2u.com.karaoke2u.interfaces.LabelUpdate;
import normelix.tv2u.com.karaoke2u.interfaces.LiveMatchCallBack;
import normelix.tv2u.com.karaoke2u.interfaces.SportsSeasonsCallBack;
import normelix.tv2u.com.karaoke2u.interfaces.TabSelectedInterface;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTable;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Sections;
import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;
import normelix.tv2u.com.karaoke2u.models.seasonmodel.Season;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.HomeDataRefreshNotificationEvent;
import normelix.tv2u.com.karaoke2u.utils.ProfileRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

/**
 * Implements several callback interfaces so the host activity and child pages can all call back
 * into one object. For FilterInterface, Applyfilter does not filter anything itself; it forwards
 * the list to the child listener chosen by tabName.
 */
public class TabFragment extends FragmentManagePermission implements TabSelectedInterface, FilterInterface, LabelUpdate, ChromeCastSessionListener, ClubProfileListener, LiveMatchCallBack, SportsSeasonsCallBack, SeasonOnItemClick {
    private ConnectionDetector cd;
    private ChromeCastManager chromeCastManager;
    public Runnable setupChromeCast;

    /**
     * Its pages are indexed the same way as tabLabels. Swiping is switched on and off through
     * setViewPagerStartScrolling and setViewPagerStopScrolling.
     */
    public CustomViewPager viewPager;
    public TabLayout tabLayout;
    SharedPreferences preferences;
    public Toolbar toolbar;
    public MediaRouteButton mediaRouteButton;
    public View view;
    public int int_items;
    public MyAdapter myAdapter;
    /**
     * Optional downstream listener. After tabSelectedInterface has switched pages, it forwards
     * every non-null tab name to this listener.
     */
    TabSelectedInterface tabSelectedInterface;
    TabSelectedInterface tabLiveSelectedInterface;
    ImageView imDrawer;
    ImageView toolbarFilters;
    ImageView toolbarSearch;
    ImageView toolbarUser;
    ImageView toolbarHomeIcon;
    ImageView toolbarLiveIcon;
    /**
     * Name of the section whose filters are currently shown, set by setFilterVisibility.
     * Applyfilter uses it to choose a receiver, and an empty or null value means the filter list
     * is forwarded nowhere.
     */
    String tabName = "";
    /**
     * One-shot flag. It is set when Profile is opened from the left menu, and profileRefreshEvent
     * reads it to emit state 1 once before clearing it back to false.
     */
    boolean shouldSendEventManually = false;
    /**
     * One listener per filterable section. Each stays null until its setter runs, and Applyfilter
     * skips any listener that is null.
     */
    FilterInterface filterInterface;
    FilterInterface filterProgramInterface;
    FilterInterface filterInterfaceMovies;
    FilterInterface filterInterfaceSeries;
    FilterInterface filterInterfaceRadio;
    LabelUpdate homeRefreshClickListener;
    /**
     * Alternates between 0 and 1. setChannelUpdateFilterData and hideRightDrawerLayout close the
     * right drawer only on the call that finds it at 1. Applyfilter on channels or programs resets
     * it to 0.
     */
    private int filterSelected;
    private SharedPreferences shared;
    private ImageView subscriptionPaymentStatus_Icon;
    /**
     * Compared case-insensitively against "cancel", "pending" and "expired". Starts empty, so none
     * of those checks match until setSubscriptionPaymentStatus runs.
     */
    private String subscriptionPaymentStatus = "";
    public TextView tabBarTitle;
    ImageView logoTitle;
    public LiveFragment liveFragment;
    HomeFootBallFragment homeFootBallFragment;
    public View homeFragment;
    private MatchFragment matchFragment;
    /**
     * Filled only when the adapter creates the "live" page. Every cast callback below does nothing
     * while this is null.
     */
    private EPGChannelFragment epgChannelFragment;
    public TextView noticationCount;
    ImageView toolbar_notification;
    public ImageView indicator_notification;
    RelativeLayout notifcation_layout;
    private Translations translations;
    boolean isTablet;
    private Context mContext;
    public CustomLoadingDialog customLoadingDialog;
    /**
     * Ordered page keys. Entry i belongs to pager page i, tab i and adapter position i.
     * getTabFragment maps each key to a new fragment, and setLeftMenu maps it to a title.
     */
    public ArrayList<String> tabLabels = new ArrayList<>();
    /**
     * Kept from onCreateView so that onResume can pass it to the cast manager.
     */
    private Bundle savedInstanceState;
    private LinearLayout seasonlayout;
    Call<GroupTable> groupTableCall;
    GroupTable groupTableModel;
    public TextView seasonname;
    public AppBarLayout appBarLayout;

    /**
     * Disabling only disables the route button and leaves any earlier cast setup in place.
     * Enabling runs the four cast manager setup calls against the button, in this order.
     */
    public void CastingVisibility(boolean isVisible) {
        mediaRouteButton.setEnabled(isVisible);
        if (isVisible) {
            chromeCastManager.setupCasting(mediaRouteButton);
            chromeCastManager.setupChromeCast(mediaRouteButton);
            chromeCastManager.initChromeCast(mediaRouteButton);
            chromeCastManager.setupCallBacks();
        }
    }

    /**
     * Shows the status icon for "cancel" or "pending", in any letter case. This method never hides
     * the icon, so a later status such as "expired" leaves an icon that is already visible still
     * showing.
     */
    public void setSubscriptionPaymentStatus(String paymentStatus) {
        this.subscriptionPaymentStatus = paymentStatus;
        if (null != paymentStatus && (subscriptionPaymentStatus.equalsIgnoreCase("cancel") || isPending())) {
            subscriptionPaymentStatus_Icon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also writes the current page into the static HomeActivity.selectedTabIndex as a side effect.
     * Returns -1 if called before onCreateView has found the pager.
     */
    public int getCurrentTabIndex() {
        if (null != viewPager) {
            HomeActivity.selectedTabIndex = viewPager.getCurrentItem();
            return viewPager.getCurrentItem();
        }
        return -1;
    }

    private boolean isPending() {
        return subscriptionPaymentStatus.equalsIgnoreCase("pending");
    }

    private boolean isExpired() {
        return subscriptionPaymentStatus.equalsIgnoreCase("expired");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context, translations and tablet flag are read first because the layout choice and
        // every later label depend on them.
        mContext = getActivity();
        translations = Utility.getAllTranslations(mContext);
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        // Football tablets use tab_layout_sport, and every other case uses tab_layout. The ids
        // looked up below are dereferenced without null checks, so both layouts need them.
        if (Utility.isFootBall(mContext)) {
            if (isTablet)
                view = inflater.inflate(R.layout.tab_layout_sport, null);
            else
                view = inflater.inflate(R.layout.tab_layout, null);
        } else {
            view = inflater.inflate(R.layout.tab_layout, null);
        }
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);
        imDrawer = view.findViewById(R.id.drawer);
        TextView timer = view.findViewById(R.id.timer);
        TextView lblLive = view.findViewById(R.id.lblLive);
        // The timer and live label are shown only on tablets.
        if (isTablet == false) {
            timer.setVisibility(View.GONE);
            lblLive.setVisibility(View.GONE);
        }
        subscriptionPaymentStatus_Icon = view.findViewById(R.id.subscriptionPaymentStatus);
        toolbarSearch = view.findViewById(R.id.toolbar_search);
        toolbarFilters = view.findViewById(R.id.toolbar_filters);
        toolbarUser = view.findViewById(R.id.toolbar_user);
        toolbar_notification = view.findViewById(R.id.toolbar_notification);
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        toolbarHomeIcon = view.findViewById(R.id.toolbar_home);
        toolbarLiveIcon = view.findViewById(R.id.toolbar_live);
        // Like every other HomeActivity cast in this class, this assumes the fragment is hosted by
        // HomeActivity.
        int_items = ((HomeActivity) getActivity()).itemSize;
        tabBarTitle = view.findViewById(R.id.title_tv);
        noticationCount = view.findViewById(R.id.noticationCount);
        indicator_notification = view.findViewById(R.id.indicator_notification);
        logoTitle = view.findViewById(R.id.logo_title);
        homeFragment = view.findViewById(R.id.homeFragment);
        notifcation_layout = view.findViewById(R.id.notifcation_layout);
        seasonlayout = view.findViewById(R.id.seasonlayout);
        seasonname = view.findViewById(R.id.seasonname);
        // Shows the stored season name. A tap requests the season list and shows the loading
        // dialog; getseason later dismisses it. The dialog is only created further down in this
        // method, but a tap cannot happen until onCreateView has returned, so it exists by then.
        seasonname.setText(Utility.getStringFromJson(getContext(), Utility.SEASONName));
        seasonname.setOnClickListener(view -> {
            Utility.doubleClickHandler(view);
            Utility.getseasons(getActivity(), this::getseason);
            customLoadingDialog.show();
        });
        // The notification bell is shown only to logged-in users.
        if (Utility.isUserLogin(mContext)) {
            notifcation_layout.setVisibility(View.VISIBLE);
        } else
            notifcation_layout.setVisibility(View.GONE);

        viewPager.setPagingEnabled(true);
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        cd = new ConnectionDetector(getActivity());
        mediaRouteButton = view.findViewById(R.id.media_route_button);

        // A non-zero count shows the dot only when the IS_USER_SIGN_UP preference is false. A zero
        // count always hides it. A non-zero count with that preference true leaves the dot as the
        // layout set it.
        if (Utility.getNotificationCount(getContext()) != 0) {
            if (!shared.getBoolean(Utility.IS_USER_SIGN_UP, false))
                indicator_notification.setVisibility(View.VISIBLE);
        } else {
            indicator_notification.setVisibility(View.GONE);
        }

        tabLabels.clear();
        // Football builds use this fixed order. setupTabIcons and createTabIcon set their texts by
        // position 0 to 5 and rely on it.
        if (Utility.isFootBall(getActivity())) {
            homeFragment.setVisibility(View.VISIBLE);
            mediaRouteButton.setVisibility(View.GONE);
            homeFootBallFragment = new HomeFootBallFragment();
            toolbarSearch.setImageResource(R.drawable.ic_search);
            appBarLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            toolbarSearch.setVisibility(View.INVISIBLE);
            tabLabels.add("home");
            tabLabels.add("livetab");
            tabLabels.add("library");
            tabLabels.add("matches");
            tabLabels.add("teams");
            tabLabels.add("news");
        } else {
            toolbarHomeIcon.setVisibility(View.GONE);
            toolbarLiveIcon.setVisibility(View.GONE);
            homeFragment.setVisibility(View.GONE);
            toolbarSearch.setImageResource(R.drawable.ic_search);
            mediaRouteButton.setVisibility(View.GONE);

            if (!Utility.isMusic(mContext))
                tabLabels.add("home");

            if (Utility.isChannelEnable(getActivity()))
                tabLabels.add("live");
            if (Utility.isRadioEnable(getActivity()))
                tabLabels.add("radio");
            if (Utility.isVodEnable(getActivity())) {
                tabLabels.add("vod");
            }
            if (Utility.isMusic(getActivity())) {
                tabLabels.add("music");
            }
        }
        // Sets the toolbar avatar before the click listeners are attached.
        userProfile();
        Log.e("------------------", "tabLabels: " + tabLabels);


        subscriptionPaymentStatus_Icon = view.findViewById(R.id.subscriptionPaymentStatus);
        subscriptionPaymentStatus_Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // Shows a toast only for pending or cancel. Any other status does nothing.
                if (isPending()) {
                    Toast.makeText(getActivity(), Utility.getStringFromJson(mContext, translations.getPayment_pending_text(), "Payment_pending_text"), Toast.LENGTH_LONG).show();
                } else if (subscriptionPaymentStatus.equalsIgnoreCase("cancel")) {
                    Toast.makeText(getActivity(), Utility.getStringFromJson(mContext, translations.getPayment_cancel_text(), "Payment_cancel_text"), Toast.LENGTH_LONG).show();
                }
            }
        });
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        imDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).DrawerMethod();
            }
        });
        toolbarFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right filter drawer opens only while a connection is available; otherwise
                // the blocking no-internet dialog is shown.
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();
                    return;
                }
                ((HomeActivity) getActivity()).drawerRightMethod();
            }
        });
        toolbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (!cd.isConnectingToInternet()) {
                    showNoInternetDialog();
                    return;
                }
                // Passes the in-app extra flag to the search screen. The orientation check chooses
                // between the Mob and Tab variants of that screen.
                Bundle bundle = new Bundle();
                bundle.putBoolean("com.ivanx.come.from.in_app" + ".extra", true);
                if (Utility.isPortrait(getActivity()))
                    Utility.startActivity(getActivity(), MPSearchMobActivity.class, false, bundle);
                else
                    Utility.startActivity(getActivity(), MPSearchTabActivity.class, false, bundle);
            }
        });
        toolbarHomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the overlay container is hidden. It reuses one
                // HomeFootBallFragment instance across taps.
                if (homeFragment.getVisibility() == View.GONE) {
                    if (homeFootBallFragment == null)
                        homeFootBallFragment = new HomeFootBallFragment();
                    setOverlayFragment(homeFootBallFragment, "home");
                }
            }
        });
        // Built here for the season, live and other loading flows. Their callbacks dismiss it
        // after a null check.
        customLoadingDialog = new CustomLoadingDialog(getContext());
        toolbarLiveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // Requests the live match data. updateLiveData receives the sections, shows the
                // bottom sheet and dismisses this dialog.
                Utility.getupdateLiveData(getActivity(), TabFragment.this::updateLiveData);
                customLoadingDialog.show();
            }
        });
        toolbarUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user goes to the profile screen. Anyone else goes to language
                // selection, with an extra that records the in-app origin.
                if (Utility.isUserLogin(mContext)) {
                    if (Utility.isPortrait(mContext))
                        Utility.startActivity(mContext, ProfileMobActivity.class, false, null);
                    else
                        Utility.startActivity(mContext, ProfileTabActivity.class, false, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("com.ivanx.come.from.where" + ".extra", "com.ivanx.come.from.in_app" + ".extra");
                    if (Utility.isPortrait(mContext))
                        Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, bundle);
                    else
                        Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, bundle);
                }
            }
        });

        notifcation_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orientation again chooses between the Mob and Tab variant of the settings
                // screen.
                if (Utility.isPortrait(mContext))
                    startActivity(new Intent(mContext, NotificationsSettingMobActivity.class));
                else
                    startActivity(new Intent(mContext, NotificationsSettingTabActivity.class));
            }
        });

        // The toolbar becomes the activity's action bar with its built-in title hidden; logoTitle
        // and tabBarTitle show the heading instead.
        toolbar = view.findViewById(R.id.toolbar);
        this.savedInstanceState = savedInstanceState;
        ((HomeActivity) getActivity()).setSupportActionBar(toolbar);
        ((HomeActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Starts the drawer toggle at 0, so the first channel filter update leaves the drawer
        // open.
        filterSelected = 0;
        // The child fragment manager makes the pages belong to this fragment, not to the activity.
        myAdapter = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(myAdapter);

        // setupWithViewPager creates one tab per adapter page. setupTabIcons must run after it,
        // because getTabAt returns null for tabs that do not exist yet.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        if (Utility.isMusic(mContext))
            logoTitle.setVisibility(View.GONE);
        else
            logoTitle.setVisibility(View.VISIBLE);

        // Whenever tabBarTitle exists, these two statements override the music check above: the
        // logo is shown and the text title hidden.
        if (tabBarTitle != null)
            logoTitle.setVisibility(View.VISIBLE);
        if (tabBarTitle != null)
            tabBarTitle.setVisibility(View.GONE);

        // Football builds show their own logo and the season selector. Other builds hide the
        // selector.
        if (Utility.isFootBall(mContext)) {
            logoTitle.setImageResource(R.mipmap.logo_home);
            seasonlayout.setVisibility(View.VISIBLE);
        } else {
            seasonlayout.setVisibility(View.GONE);
            logoTitle.setImageResource(R.drawable.istream_splash_log_entertainment);
        }
        // ViewPager keeps up to this many pages on each side of the current page. With at most six
        // keys in tabLabels, a page once created is kept, so the stored epgChannelFragment and
        // matchFragment stay attached.
        viewPager.setOffscreenPageLimit(10);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For football, or any page other than 0, the logo is swapped for the text title
                // and the index is recorded. Toolbar scrolling is locked on the music page and
                // unlocked on every other page. Page 0 in non-football builds takes the
                // setVisibleHomeLogo path instead.
                if (Utility.isFootBall(getContext()) || position != 0) {
                    logoTitle.setVisibility(View.GONE);
                    if (tabBarTitle != null)
                        tabBarTitle.setVisibility(View.VISIBLE);
                    HomeActivity.selectedTabIndex = position;
                    if (tabLabels.get(HomeActivity.selectedTabIndex).equalsIgnoreCase("music"))
                        stopScroll();
                    else
                        startScroll();
                } else {
                    setVisibleHomeLogo();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ((HomeActivity) getActivity()).setTabClickListener(this);
        ((HomeActivity) getActivity()).setFilterClickListener(this);
        ((HomeActivity) getActivity()).setMoviesFilterClickListener(this);
        ((HomeActivity) getActivity()).setSeriesFilterClickListener(this);
        ((HomeActivity) getActivity()).setRadioFilterClickListener(this);
        ((HomeActivity) getActivity()).setHomeRefreshClickListener(this);
        // The retained instance keeps tabLabels across configuration changes. onCreateView clears
        // and rebuilds that list, so a re-created view gets the same labels once.
        setRetainInstance(true);

        // Football only: selecting any tab hides the overlay container, shows the pager and sets
        // the title from the key at the selected position. The delayed runnable hides the logo 200
        // ms later, after the other visibility changes have run.
        if (Utility.isFootBall(getActivity())) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    homeFragment.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                    homeFragment.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                    setLeftMenu(tabLabels.get(tabLayout.getSelectedTabPosition()));
                    tabBarTitle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            logoTitle.setVisibility(View.GONE);
                            if (tabBarTitle != null)
                                tabBarTitle.setVisibility(View.VISIBLE);
                        }
                    }, 200);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Posted so that it runs after onCreateView returns, giving the football screen the
            // home title when it first appears.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    setLeftMenu("home");
                }
            });
        }
        // Music builds hide the tab strip and pin the toolbar.
        if (Utility.isMusic(mContext)) {
            tabLayout.setVisibility(View.GONE);
            stopScroll();
        }
        return view;
    }

    /**
     * Loads the profile image with Picasso and falls back to the default user icon if the load
     * fails. Logged-out users get that icon directly.
     */
    public void userProfile() {
        if (Utility.isUserLogin(mContext)) {
            Picasso.with(mContext).load(Utility.userProfileImage(mContext)).error(R.drawable.ic_user).into(toolbarUser);
        } else
            toolbarUser.setImageResource(R.drawable.ic_user);
    }

    /**
     * Replaces the homeFragment container through the parent fragment manager and adds the change
     * to the back stack, so Back removes the overlay. After 200 ms the pager is hidden, the
     * container shown and the title set from title. A football home overlay also gets the logo
     * handling after the same delay.
     */
    public void setOverlayFragment(Fragment fragment, String title) {
        getFragmentManager().beginTransaction().replace(R.id.homeFragment, fragment).addToBackStack(null).commit();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setVisibility(View.GONE);
                homeFragment.setVisibility(View.VISIBLE);
                setLeftMenu(title);
            }
        }, 200);
        if (fragment instanceof HomeFootBallFragment) {
            tabBarTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibleHomeLogo();
                }
            }, 200);
        }
    }

    /**
     * Leaves the text title showing in place of the logo.
     */
    private void setVisibleHomeLogo() {
        if (Utility.isMusic(mContext))
            logoTitle.setVisibility(View.GONE);
        else
            logoTitle.setVisibility(View.GONE);
        if (tabBarTitle != null)
            tabBarTitle.setVisibility(View.VISIBLE);

    }

    public void showNoInternetDialog() {
        // No callback is set and the dialog cannot be cancelled, so the dialog's own controls are
        // the only way to close it.
        CustomNoInternetDialog cd = new CustomNoInternetDialog(getActivity());
        cd.setCallBack(null);
        cd.setCancelable(false);
        cd.show();
    }

    /**
     * FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
     * position. Any field assignment inside getTabFragment therefore happens only on that first
     * creation.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getTabFragment(tabLabels.get(position));
        }

        @Override
        public int getCount() {
            // The page count follows tabLabels, so getItem is only ever asked for positions that
            // exist in the list.
            return tabLabels.size();
        }
    }

    /**
     * Football tabs get their text by position 0 to 5, matching the fixed key order. Otherwise i
     * tracks the next icon position: it starts at 2, drops to 1 when live is off, and grows after
     * radio and vod. With only music enabled, i stays 1 and the music icon goes to position 0, the
     * only tab. A position with no tab makes createTabIcon's catch swallow the failure.
     */
    private void setupTabIcons() {

        if (Utility.isFootBall(getActivity())) {
            tabLayout.getTabAt(0).setText(getTranslatedText(translations.getHome_text()));
            tabLayout.getTabAt(1).setText(getTranslatedText(translations.getLive_text()));
            tabLayout.getTabAt(2).setText(getTranslatedText(translations.getCatchuptab_text()));
            tabLayout.getTabAt(3).setText(getTranslatedText(translations.getMatch_text()));
            tabLayout.getTabAt(4).setText(getTranslatedText(translations.getTeams_text()));
            tabLayout.getTabAt(5).setText(getTranslatedText(translations.getNews_text()));
        } else {

            int i = 2;
            if (!Utility.isMusic(mContext)) {
                createTabIcon(R.drawable.home_tab_selector, 0);
            }

            if (Utility.isChannelEnable(getActivity())) {
                createTabIcon(R.drawable.live_tab_selector, 1);
            } else {
                i = 1;
            }
            if (Utility.isRadioEnable(getActivity())) {
                createTabIcon(R.drawable.radio_red_tab_selector, i);
                i++;
            }
            if (Utility.isVodEnable(getActivity())) {
                createTabIcon(R.drawable.movies_series_tab_selector, i);
                i++;
            }
            createTabIcon(R.drawable.music_tab_selector, i == 1 ? 0 : i);
        }
        if (isTablet) {
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp2.setMarginEnd(20);
        }
    }

    /**
     * Builds a vertical container holding the icon. Tablets in non-football builds get a fixed 47
     * by 35 dp icon. Phones wrap content with a 5 pixel start margin. Football builds also add a
     * one-line text label for position i.
     */
    private void createTabIcon(int resourceId, int i) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView imgTabIcon = new ImageView(getActivity());
        // A resourceId of 0 leaves the image empty.
        if (resourceId != 0) {
            imgTabIcon.setImageResource(resourceId);
        }
        FrameLayout.LayoutParams lp = null;
        if (isTablet) {
            if (Utility.isFootBall(getContext())) {
                lp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                lp = new FrameLayout.LayoutParams(Utility.convertDpToPixel(getActivity(), 47), Utility.convertDpToPixel(getActivity(), 35));
            }
        } else {
            lp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMarginStart(5);
        }
        imgTabIcon.setAdjustViewBounds(true);
        imgTabIcon.setLayoutParams(lp);
        linearLayout.addView(imgTabIcon);
        if (Utility.isFootBall(getActivity())) {
            TextView textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER);
            if (isTablet)
                textView.setLayoutParams(lp);
            textView.setMaxLines(1);
            if (isTablet) {
                textView.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_tabs));
            } else {
                textView.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_tabs));
            }

            // The label is yellow when i matches the static selected index and white otherwise.
            // This colour is set only when the tab view is built.
            if (i == HomeActivity.selectedTabIndex) {
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.sharp_yellow));
            } else {
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
            // Same order as the football keys: home, live, library, matches, teams, news. Any
            // other position gets no text.
            switch (i) {
                case 0:
                    textView.setText(getTranslatedText(translations.getHome_text()));
                    break;
                case 1:
                    textView.setText(getTranslatedText(translations.getLive_text()));
                    break;
                case 2:
                    textView.setText(getTranslatedText(translations.getCatchuptab_text()));
                    break;
                case 3:
                    textView.setText(getTranslatedText(translations.getMatch_text()));
                    break;
                case 4:
                    textView.setText(getTranslatedText(translations.getTeams_text()));
                    break;
                case 5:
                    textView.setText(getTranslatedText(translations.getNews_text()));
                    break;
            }
            linearLayout.addView(textView);
        }
        // getTabAt returns null when no tab has that position, and the resulting exception is
        // swallowed, so such a tab keeps its default view.
        try {
            tabLayout.getTabAt(i).setCustomView(linearLayout);

        } catch (Exception e) {

        }
    }

    /**
     * Used for tab texts and for the title comparisons in setLeftMenu. The same string is passed
     * as both lookup key and fallback.
     */
    private String getTranslatedText(String key) {
        return Utility.getStringFromJson(mContext, key, key);
    }

    @Override
    public void tabSelectedInterface(String tab) {
        // Runs 100 ms later on the pager's queue, so the caller has returned before the page
        // changes. A null name does nothing, including no forwarding.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tab != null) {
                    // Several names share one page: Movies and Series both open "vod", and
                    // Channels and Programs both open "live". If a key is missing, indexOf returns
                    // -1, which ViewPager clamps to page 0.
                    if (tab.equalsIgnoreCase("Movies") || tab.equalsIgnoreCase("Series")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("vod"));
                        setHideHomeLogo();
                    } else if (tab.equalsIgnoreCase("Channels") || tab.equalsIgnoreCase("Programs")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("live"));
                        setHideHomeLogo();
                    } else if (tab.equalsIgnoreCase("Radio")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("radio"));
                        setHideHomeLogo();
                    } else if (tab.equalsIgnoreCase("home")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("home"));
                        setViewpagerandTab(tab);
                    } else if (tab.equalsIgnoreCase("teams")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("teams"));
                        setViewpagerandTab(tab);
                    } else if (tab.equalsIgnoreCase("schedule")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("schedule"));
                        setViewpagerandTab(tab);
                    } else if (tab.equalsIgnoreCase("library")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("library"));
                        setViewpagerandTab(tab);
                    } else if (tab.equalsIgnoreCase("result")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("result"));
                        setViewpagerandTab(tab);
                    } else if (tab.equalsIgnoreCase("match_result")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("match_result"));
                        setViewpagerandTab(tab);
                    } else if (tab.equalsIgnoreCase("news")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("news"));
                        setViewpagerandTab(tab);
                    } else if (tab.equalsIgnoreCase("music")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("music"));
                        setViewpagerandTab(tab);
                    } else if (tab.equalsIgnoreCase("photo_gallery")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("photo_gallery"));
                        setViewpagerandTab(tab);
                    } else if (tab.equalsIgnoreCase("matches")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("matches"));
                        setViewpagerandTab(tab);
                        if (matchFragment != null) {
                            // Opens the match page on the sub-page stored in the static
                            // matchtabindex, then resets it to 0 so the next visit starts on the
                            // first sub-page. Skipped if the match page has not been created yet.
                            matchFragment.navigateToPager(SectionedRecyclerFootballAdapter.matchtabindex);
                            SectionedRecyclerFootballAdapter.matchtabindex = 0;
                        }
                    } else if (tab.equalsIgnoreCase("livetab")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("livetab"));
                        setViewpagerandTab(tab);
                    } else if (tab.equalsIgnoreCase("Profile")) {
                        viewPager.setCurrentItem(tabLabels.indexOf("profile"));
                        // Only when the isFromLeftMenu preference is set: the flag is raised, and
                        // profileRefreshEvent then builds a state-1 event that is posted to the
                        // bus.
                        if (shared.getBoolean("isFromLeftMenu", false)) {
                            shouldSendEventManually = true;
                            BusProvider.getInstance().post(profileRefreshEvent());
                        }
                    } else {
                        // Unknown names in football builds become an overlay of the shared home
                        // fragment, with the name passed as its title key. Other builds fall back
                        // to the home page.
                        if (Utility.isFootBall(getActivity())) {
                            if (homeFootBallFragment == null)
                                homeFootBallFragment = new HomeFootBallFragment();
                            setOverlayFragment(homeFootBallFragment, tab);
                        } else {
                            setVisibleHomeLogo();
                            viewPager.setCurrentItem(tabLabels.indexOf("home"));
                        }
                    }
                    // Forwarded after the page switch, even when the name matched no page.
                    if (tabSelectedInterface != null) {
                        tabSelectedInterface.tabSelectedInterface(tab);
                    }
                }
            }
        }, 100);
    }

    /**
     * Acts only while an overlay is showing, that is, while the pager is GONE. It restores the
     * pager, hides the container, swaps in the text title and retitles. When the pager is already
     * visible, the title is left unchanged.
     */
    private void setViewpagerandTab(String tab) {
        if (viewPager.getVisibility() == View.GONE) {
            viewPager.setVisibility(View.VISIBLE);
            homeFragment.setVisibility(View.GONE);
            setHideHomeLogo();
            setLeftMenu(tab);
        }
    }

    private void setHideHomeLogo() {
        logoTitle.setVisibility(View.GONE);
        if (tabBarTitle != null)
            tabBarTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void Applyfilter(List<FiltersList> channelsList) {

        // Routes by tabName. Channels and programs both go to filterInterface and reset the drawer
        // toggle. An empty or unmatched tabName drops the list.
        if (this.tabName != null && this.tabName.length() > 0) {
            if (this.tabName.equalsIgnoreCase("channels") || this.tabName.equalsIgnoreCase("programs")) {
                filterSelected = 0;
                if (filterInterface != null) {
                    filterInterface.Applyfilter(channelsList);
                }
            } else if (this.tabName.equalsIgnoreCase("movies")) {
                if (filterInterfaceMovies != null) {
                    filterInterfaceMovies.Applyfilter(channelsList);
                }
            } else if (this.tabName.equalsIgnoreCase("series")) {
                if (filterInterfaceSeries != null) {
                    filterInterfaceSeries.Applyfilter(channelsList);
                }
            } else if (this.tabName.equalsIgnoreCase("radio")) {
                if (filterInterfaceRadio != null) {
                    filterInterfaceRadio.Applyfilter(channelsList);
                }
            }
        }
    }

    /**
     * Child pages register themselves through these setters. A later call replaces the earlier
     * listener, and passing null turns forwarding off.
     */
    public void setFilterClickListener(FilterInterface customTabs) {
        this.filterInterface = customTabs;
    }

    public void setProgramFilterClickListener(FilterInterface customTabs) {
        this.filterProgramInterface = customTabs;
    }

    public void setFilterMoviesClickListener(FilterInterface customTabs) {
        this.filterInterfaceMovies = customTabs;
    }

    public void setFilterSeriesClickListener(FilterInterface customTabs) {
        this.filterInterfaceSeries = customTabs;
    }

    public void setRadioClickListener(FilterInterface customTabs) {
        this.filterInterfaceRadio = customTabs;
    }

    public void setHomeRefreshClickListener(LabelUpdate homeRefreshClickListener) {
        this.homeRefreshClickListener = homeRefreshClickListener;
    }

    /**
     * Passes the label refresh on to the registered home listener through refreshHome.
     */
    @Override
    public void labelUpdate() {
        refreshHome();
    }

    @Override
    public void onSessionStarted(CastSession mCastSession, String arg1) {
        // Stores the session on the shared cast manager singleton, where the other cast code reads
        // it.
        chromeCastManager.mCastSession = mCastSession;
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        // When a session cannot start, playback returns to the EPG page's local player.
        if (epgChannelFragment != null)
            epgChannelFragment.enableLocalPlayer();
    }

    @Override
    public void onSessionEnding(CastSession session) {
        // Stops remote playback before the session ends, but only if something is playing.
        if (chromeCastManager.remoteMediaClient != null)
            if (chromeCastManager.remoteMediaClient.isPlaying())
                chromeCastManager.remoteMediaClient.stop();
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        // The local player is restored only when the EPG page is the one the user sees.
        if (epgChannelFragment != null)
            if (epgChannelFragment.getUserVisibleHint())
                epgChannelFragment.enableLocalPlayer();
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        // A failed resume also falls back to local playback.
        if (epgChannelFragment != null)
            epgChannelFragment.enableLocalPlayer();
    }

    @Override
    public void onSessionSuspended(CastSession session, int arg1) {
        // A suspended session also falls back to local playback.
        if (epgChannelFragment != null)
            epgChannelFragment.enableLocalPlayer();
    }

    @Override
    public void onRouteSelectedSetup() {
        // Attaches casting to the EPG page's own route button, only while that page is visible.
        if (epgChannelFragment != null)
            if (epgChannelFragment.getUserVisibleHint()) {
                chromeCastManager.setupCasting(epgChannelFragment.mediaRouteButton);
                chromeCastManager.setupCallBacks();
            }
    }

    @Override
    public void onRouteUnselected() {
        // The local player is re-enabled before the session reference is cleared.
        enablePlayerOnRouteUnselected();
        chromeCastManager.mCastSession = null;
    }

    @Override
    public void checkCastingStatus() {
        // Continues casting the current channel if the EPG page is already casting; otherwise it
        // falls back to local play.
        if (epgChannelFragment != null) {
            if (epgChannelFragment.isCasting()) {
                epgChannelFragment.castCurrentChannel();
            } else {
                epgChannelFragment.enableLocalPlayer();
            }
        }
    }

    @Override
    public void initializeCast() {
        // Passes the device's friendly name to the EPG page before calling onCastInitialize. The
        // current channel is cast when the page is visible, even if castDevice is null.
        if (epgChannelFragment != null) {
            if (chromeCastManager.castDevice != null) {
                epgChannelFragment.castDeviceName = chromeCastManager.castDevice.getFriendlyName();
                epgChannelFragment.onCastInitialize();
            }
            if (epgChannelFragment.getUserVisibleHint())
                epgChannelFragment.castCurrentChannel();

        }
    }

    @Override
    public void enablePlayerOnRouteUnselected() {
        // Uses the page's own isFragmentVisible flag, not getUserVisibleHint as the other
        // callbacks do.
        if (epgChannelFragment != null)
            if (epgChannelFragment.isFragmentVisible)
                epgChannelFragment.enableLocalPlayer();
    }

    @Override
    public void setOverlayClubProfileFragment(Fragment fragment, String favId) {
        // favId also becomes the key for setLeftMenu. A key it does not know yields an empty
        // title.
        setOverlayFragment(fragment, favId);
    }

    @Override
    public void updateLiveData(List<Sections> sections) {
        // The sheet uses the parent fragment manager. The loading dialog was shown by the live
        // icon click.
        LiveMatchBottomSheetDialog sheetDialog = LiveMatchBottomSheetDialog.newInstance(sections);
        sheetDialog.show(getFragmentManager(), sheetDialog.getTag());
        if (customLoadingDialog != null)
            customLoadingDialog.dismiss();
    }

    @Override
    public void getseason(List<Season> seasonList) {
        // This fragment is passed as the sheet's callback, and the loading dialog opened by the
        // season tap is dismissed here.
        SportsSeasonsBottomSheetDialog sheetDialog = SportsSeasonsBottomSheetDialog.getseason(seasonList, this);
        sheetDialog.show(getFragmentManager(), sheetDialog.getTag());
        if (customLoadingDialog != null)
            customLoadingDialog.dismiss();
    }

    @Override
    public void updateseason() {
        ((HomeActivity) getActivity()).getseasons(getActivity());
    }

    /**
     * Creates a new fragment on every call. Only "live" and "matches" also keep the instance in a
     * field for later calls. "home" depends on the build type. A key not listed here returns null.
     */
    private Fragment getTabFragment(String label) {
        switch (label) {
            case "live":
                epgChannelFragment = new EPGChannelFragment();
                return epgChannelFragment;

            case "radio":
                return new RadioFragment();

            case "vod":
                return new MoviesSeriesFragment();
            case "home":
                return Utility.isFootBall(getActivity()) ? new HomeFootBallFragment() : new HomeFragment();
            case "teams":
                return new TeamsPagerFragment();
            case "schedule":
                return new ScheduleMainFragment();
            case "library":
                return new VideosPagerFragment();
            case "result":
                return new TableFragment();
            case "match_result":
                return new MatchResultFragment();
            case "news":
                return new NewsFragment();
            case "music":
                return new MusicFragment();
            case "photo_gallery":
                return new PhotoGalleryFragment();
            case "livetab":
                return new LiveTabFragment();
            case "matches":
                matchFragment = new MatchFragment();
                return matchFragment;
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast manager is a singleton. This fragment binds itself as its listener and passes
        // the saved state before the session manager and route button are set up.
        chromeCastManager = ChromeCastManager.getInstance();
        chromeCastManager.setContext(getActivity(), this, savedInstanceState);
        chromeCastManager.mSessionManager = CastContext.getSharedInstance(getActivity()).getSessionManager();
        chromeCastManager.setupCasting(mediaRouteButton);
        if (null != chromeCastManager) chromeCastManager.addSessionManager();
        // Casting resumes only when the EPG page is visible and already casting.
        if (epgChannelFragment != null)
            if (epgChannelFragment.getUserVisibleHint())
                if (epgChannelFragment.isCasting()) {
                    epgChannelFragment.castChannelOnVisibilityChange();
                }

        // The pulse indicator is turned off on the music page and on for home. Any other page
        // leaves it as it is.
        if (viewPager != null && tabLabels != null && tabLabels.size() > 0) {
            if (tabLabels.get(viewPager.getCurrentItem()).equalsIgnoreCase("music")) {
                if (HomeActivity.getHomeactivity() != null)
                    HomeActivity.getHomeactivity().displayPulseOrNot(false);
            }
            if (tabLabels.get(viewPager.getCurrentItem()).equalsIgnoreCase("home")) {
                if (HomeActivity.getHomeactivity() != null)
                    HomeActivity.getHomeactivity().displayPulseOrNot(true);
            }
        }

        // Registered last. Otto calls the @Produce method on registration for any existing
        // ProfileRefreshEvent subscriber, so they receive the current state.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so neither session callbacks nor bus events reach a paused fragment.
        if (null != chromeCastManager) chromeCastManager.removeSessionManager();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onStop() {
        // Detaches the media router callback before the fragment stops.
        if(chromeCastManager != null && chromeCastManager.mMediaRouter != null) {
            chromeCastManager.mMediaRouter.removeCallback(chromeCastManager.mediaRouterCallback);
        }
        super.onStop();
    }

    public void hideNavigation() {
        // Tablets let the toolbar scroll away and collapse the app bar with animation. Phones
        // simply hide the toolbar and tab strip.
        if (isTablet) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            appBarLayout.setExpanded(false, true);

        } else if (tabLayout != null && toolbar != null) {
            toolbar.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses hideNavigation. Scroll flags of 0 pin the toolbar, and the app bar expands with
     * animation.
     */
    public void unHideNavigation() {
        if (isTablet) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            params.setScrollFlags(0);
            appBarLayout.setExpanded(true, true);
        } else if (tabLayout != null && toolbar != null) {
            tabLayout.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the system app-details screen for this package, where the user can change permissions.
     */
    private void openPermissionsInSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    /**
     * Collapses the app bar with animation without changing its scroll flags. showToolbar expands
     * it again.
     */
    public void hideToolbar() {
        appBarLayout.setExpanded(false, true);
    }

    public void showToolbar () {
        appBarLayout.setExpanded(true, true);
    }

    public void setTabClickListener(TabSelectedInterface tabSelectedInterface) {
        this.tabSelectedInterface = tabSelectedInterface;
    }

    public void setLiveTabClickListener(TabSelectedInterface tabSelectedInterface) {
        this.tabLiveSelectedInterface = tabSelectedInterface;
    }

    /**
     * Records the section name for Applyfilter, reports it to the host activity and shows or hides
     * the filter button to match.
     */
    public void setFilterVisibility(boolean isVisible, String tabName) {
        this.tabName = tabName;
        ((HomeActivity) getActivity()).setSelectedTabName(tabName);
        if (isVisible) {
            toolbarFilters.setVisibility(View.VISIBLE);
        } else {
            toolbarFilters.setVisibility(View.GONE);
        }
    }

    /**
     * The isAdded check avoids calling getActivity once the fragment is detached.
     */
    public void setRadioUpdateFilterData(List<FiltersList> radiosfiltersList, HashMap channlSelected) {
        if (isAdded())
            ((HomeActivity) getActivity()).setRadioUpdateFilterData(radiosfiltersList, channlSelected);
    }

    public void setChannelUpdateFilterData(List<FiltersList> filtersList, HashMap channlSelected) {
        if (isAdded()) {
            // Example: the first call moves the toggle from 0 to 1 and keeps the drawer open. The
            // second call closes the drawer and resets the toggle to 0. The filter data is
            // forwarded on every call.
            if (filterSelected == 0) {
                filterSelected += 1;
            } else {
                ((HomeActivity) getActivity()).hideRightDrawerLayout();
                filterSelected = 0;
            }
            ((HomeActivity) getActivity()).setChannelUpdateFilterData(filtersList, channlSelected);
        }
    }

    public void hideRightDrawerLayout() {
        if (isAdded()) {
            // Same toggle as setChannelUpdateFilterData, without forwarding any data.
            if (filterSelected == 0) {
                filterSelected += 1;
            } else {
                ((HomeActivity) getActivity()).hideRightDrawerLayout();
                filterSelected = 0;
            }
        }
    }

    public void setViewPagerStartScrolling() {
        if (viewPager != null) {
            // CustomViewPager ignores swipes while paging is disabled; tab taps still change the
            // page.
            viewPager.setPagingEnabled(true);
        }
    }

    public void setViewPagerStopScrolling() {
        if (viewPager != null) {
            viewPager.setPagingEnabled(false);
        }
    }

    public void setMoviesUpdateFilterData(List<FiltersList> moviesfiltersList, HashMap channlSelected) {
        if (isAdded())
            ((HomeActivity) getActivity()).setMoviesUpdateFilterData(moviesfiltersList, channlSelected);
    }

    public void setSeriesUpdateFilterData(List<FiltersList> seriesfiltersList, HashMap channlSelected) {
        if (isAdded())
            ((HomeActivity) getActivity()).setSeriesUpdateFilterData(seriesfiltersList, channlSelected);
    }

    /**
     * Parcel methods declared by a supertype. Nothing is written, so a parcelled instance carries
     * no state.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Maps a page or overlay key to a translated title, passing a fallback key to each lookup. A
     * key it does not know gives an empty title. "matches" prefers the static Utility.SelectedTab
     * when that is set.
     */
    public void setLeftMenu(String tab) {
        String title = "";
        if (tab.equalsIgnoreCase("home")) {
            title = Utility.getStringFromJson(mContext, translations.getLandingscreen_heading2_text(), "home_text");
        } else if (tab.equalsIgnoreCase("channels")) {
            title = Utility.getStringFromJson(mContext, translations.getChannels_text(), "Channels_text");
        } else if (tab.equalsIgnoreCase("radio")) {
            title = Utility.getStringFromJson(mContext, translations.getRadio_text(), "Radio_text");
        } else if (tab.equalsIgnoreCase("movies")) {
            title = Utility.getStringFromJson(mContext, translations.getMovies_text(), "Movies_text");
        } else if (tab.equalsIgnoreCase("series")) {
            title = Utility.getStringFromJson(mContext, translations.getSeries_text(), "Series_text");
        } else if (tab.equalsIgnoreCase("home")) {
            title = Utility.getStringFromJson(mContext, translations.getTeams_heading_text(), "home");
        } else if (tab.equalsIgnoreCase("teams")) {
            title = Utility.getStringFromJson(mContext, translations.getTeams_text(), "teams_heading_text");
        } else if (tab.equalsIgnoreCase("library")) {
            title = Utility.getStringFromJson(mContext, translations.getCatchuptab_text(), "catchup_text");
        } else if (tab.equalsIgnoreCase("schedule")) {
            title = Utility.getStringFromJson(mContext, translations.getSchedule_heading_text(), "schedule_heading_text");
        } else if (tab.equalsIgnoreCase("result")) {
            title = Utility.getStringFromJson(mContext, translations.getResults_heading_text(), "results_heading_text");
        } else if (tab.equalsIgnoreCase("club_profile")) {
            title = Utility.getStringFromJson(mContext, translations.getClub_profile_text(), "club_profile_text");
        } else if (tab.equalsIgnoreCase("match_result")) {
            title = Utility.getStringFromJson(mContext, translations.getMatch_result_text(), "match_result_text");
        } else if (tab.equalsIgnoreCase("news")) {
            title = Utility.getStringFromJson(mContext, translations.getNews_text(), "news_text");
        } else if (tab.equalsIgnoreCase("photo_gallery")) {
            title = Utility.getStringFromJson(mContext, translations.getPhoto_gallery_text(), "photo_gallery");
        } else if (tab.equalsIgnoreCase("livetab")) {
            title = Utility.getStringFromJson(mContext, translations.getLive_text(), "live");
        } else if (tab.equalsIgnoreCase("matches")) {
            // Holds the name of the match sub-tab last chosen elsewhere. Null falls back to the
            // schedule heading.
            if (Utility.SelectedTab != null) {
                title = Utility.SelectedTab;
            } else
                title = Utility.getStringFromJson(mContext, translations.getSchedule_heading_text(), "Fixture");
        } else if (tab.equalsIgnoreCase("music")) {
            ((HomeActivity) getActivity()).updateNavigationAdapterSelection(tabLabels.indexOf("music") + 1);
            title = Utility.getStringFromJson(mContext, translations.getMusic_text(), "music_text");
        }
        // The left menu selection is updated after the title. Titles that equal the schedule,
        // match result, results or photo gallery headings all select "Matches". Home selects the
        // translated home text, and anything else selects the title itself.
        setTabBarTitle(title);

        if (title.equalsIgnoreCase(getTranslatedText(translations.getSchedule_heading_text())) || title.equalsIgnoreCase(getTranslatedText(translations.getMatch_result_text())) || title.equalsIgnoreCase(getTranslatedText(translations.getResults_heading_text())) || title.equalsIgnoreCase(getTranslatedText(translations.getPhoto_gallery_text()))) {
            ((HomeActivity) getActivity()).updateMenuSelection("Matches");
        } else if (tab.equalsIgnoreCase("home") || tab.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getLandingscreen_heading2_text()))) {
            String home = Utility.getStringFromJson(mContext, translations.getHome_text());
            ((HomeActivity) getActivity()).updateMenuSelection(home);
        } else {
            ((HomeActivity) getActivity()).updateMenuSelection(title);
        }
    }

    /**
     * Otto calls this when a subscriber registers, and tabSelectedInterface calls it directly
     * before posting. State 1 is returned once per raised flag, and state 0 every other time.
     */
    @Produce
    public ProfileRefreshEvent profileRefreshEvent() {
        if (!shouldSendEventManually) {
            return new ProfileRefreshEvent(0);
        } else {
            shouldSendEventManually = false;
            return new ProfileRefreshEvent(1);
        }
    }

    public void refreshHome() {
        // Does nothing until a home listener has been registered through
        // setHomeRefreshClickListener.
        if (homeRefreshClickListener != null) {
            homeRefreshClickListener.labelUpdate();
        }
    }

    public void stopScroll() {
        // Scroll flags of 0 pin the toolbar. The params are set again so the new flags take
        // effect.
        if (toolbar != null) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            params.setScrollFlags(0);
            toolbar.setLayoutParams(params);
        }
    }

    public void startScroll() {
        // Lets the toolbar scroll off and come back on any downward scroll.
        if (toolbar != null) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            toolbar.setLayoutParams(params);
        }
    }


    /**
     * Swaps the logo for the text title and sets its text.
     */
    public void setTabBarTitle(String name) {
        if (tabBarTitle != null && !name.equalsIgnoreCase("HOME") || !name.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMusic_text()))) {
            tabBarTitle.setVisibility(View.VISIBLE);
            logoTitle.setVisibility(View.GONE);
            tabBarTitle.setText(name);
        }
    }

    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent tabsDataRefreshEvent) {
        // A non-zero state reloads the stored season name into the selector. State 0 is ignored.
        if (tabsDataRefreshEvent.getState() != 0) {
            seasonname.setText(Utility.getStringFromJson(getActivity(), Utility.SEASONName));

        }
    }

    /**
     * A push message arrived (see MyGcmListenerService): the bell shows its indicator.
     */
    @Subscribe
    public void onNotificationEvent(HomeDataRefreshNotificationEvent e) {
        // State 0 is ignored, and the isAdded check keeps getActivity from being used once the
        // fragment is detached.
        if (e.getState() != 0 && isAdded()) {
            upDateNotification(Utility.getNotificationCount(getActivity()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void upDateNotification(int count) {
        // runOnUiThread lets any thread call this. Only a positive count changes anything: it
        // shows the dot, and zero leaves it as it is.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (count > 0) {
                    indicator_notification.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
