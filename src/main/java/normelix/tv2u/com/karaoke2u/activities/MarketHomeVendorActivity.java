/*
 * Runs the marketplace home screen. It shows a fixed top banner, an auto-advancing live banner
 * pager filled from the broadcast endpoint, the vendor list in overlapping rows where every second
 * row is mirrored, a grid of a few catch-up videos, and trial and package promotions; ads appear
 * only for users without a purchased subscription. onCreate binds views, sets translated labels
 * and click handlers, then starts the vendor, catch-up (or season lookup first), package and
 * broadcast requests. The Retrofit callbacks for these requests write into shared state such as
 * vendorsArray, highlightList, isTrail and the static Utility.SEASONID. A successful vendor
 * response chains into the profile request. onResume starts a repeating subscription check for
 * logged-in users. Most navigation picks a Mob or Tab screen by orientation.
 */
package normelix.tv2u.com.karaoke2u.activities;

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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.BannerLivePagerAdapter;
import normelix.tv2u.com.karaoke2u.adapters.BannerPagerAdapter;
import normelix.tv2u.com.karaoke2u.adapters.GeneralRecyclerViewAdapter;
import normelix.tv2u.com.karaoke2u.adapters.MenuNavigationAdapter;
import normelix.tv2u.com.karaoke2u.adapters.istream.VodsDetailMainAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CircleIndicator;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomTextFont;
import normelix.tv2u.com.karaoke2u.custom.OverlapDecoration;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;
import normelix.tv2u.com.karaoke2u.interfaces.BannerValueSend;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.OnVideoItemClickListener;
import normelix.tv2u.com.karaoke2u.models.NavigationItem;
import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveSubscription;
import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveSubscriptionModel;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.AvailablePakages;
import normelix.tv2u.com.karaoke2u.models.checkout.CheckoutModel;
import normelix.tv2u.com.karaoke2u.models.get_profile.ProfileModel;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.home_highlights.HomeHighlightsModel;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.market_place.MarketPlaceBanners;
import normelix.tv2u.com.karaoke2u.models.market_place.Sections;
import normelix.tv2u.com.karaoke2u.models.market_vendors.Vendors;
import normelix.tv2u.com.karaoke2u.models.matchbroadcast.Banner;
import normelix.tv2u.com.karaoke2u.models.matchbroadcast.HomeBroadCast;
import normelix.tv2u.com.karaoke2u.models.nine_mobile_identifier.NineMobileIdentifier;
import normelix.tv2u.com.karaoke2u.models.seasonmodel.SportsSeasonModel;
import normelix.tv2u.com.karaoke2u.models.sign_in.Subscription;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.ProfileRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Acts as the item-click target for the catch-up grid (onVideoItemClick) and as the banner
 * callback receiver (callBackResponse). Both routes open the home screen, or a detail screen for
 * catch-up items.
 */
public class MarketHomeVendorActivity extends AppCompatActivity implements OnVideoItemClickListener, BannerValueSend {

    /**
     * Landing-page labels. onCreate fills each one once from the Translations object, so they do
     * not change on refresh.
     */
    private TextView lblSevenDays,lblTrail, txtuntill, txtPrice, lblMonthlyFee,lblHeader , lblDetail , lblTeams , lblFixtures ,lblResults , lblNews , lblLiveMatche
            , lblCatchUp , lblPhotoGallery, lblNotification , lblEnjoyTheGame ,lblWatchOnPhone , lblNoWorries , lblMissedAlive , lblEnjoyM , lblCatchUpVideo , lblWatch;
    /**
     * btnRegisterNowBanner and btnRegisterNow both open the language screen with isSkipWelcome
     * set. onResume hides btnRegisterNow once the user is logged in. btnExploreNow and
     * btnExploreCatchUp both open the home screen for the first vendor.
     */
    private Button btnRegisterNowBanner , btnRegisterNow , btnExploreNow , btnExploreCatchUp;
    /**
     * Last body from the active-subscription poll. It is overwritten on every successful response.
     */
    private ActiveSubscriptionModel activeSubscriptionModel;
    private CustomLoadingDialog loadingDialog;
    private HomeHighlightsModel model;
    private SubscriptionMaster subscriptionMaster;
    private SharedPreferences shared;
    private RecyclerView marketPlaceBodyRv;
    private MenuNavigationAdapter adapter;
    GeneralRecyclerViewAdapter generalRecyclerViewAdapter;
    /**
     * Raw body of the last vendor response. Its data list becomes vendorsArray, and its type field
     * is checked when the status is not success.
     */
    private Vendors vendorsMarketPlaceModel;
    /**
     * Main-thread handler created in onCreate. It carries the repeating subscription-check
     * runnable; setLivePager and checkMusicPlayer use their own local handlers instead.
     */
    private Handler handler;
    private SwipeRefreshLayout swipeToRefresh;
    private Context mContext;
    private Translations translations;
    private Call<AvailablePakages> availablePakagesCall;
    private VodsDetailMainAdapter vodsDetailAdapter;
    private TextView npfl, heading, any;
    private LinearLayout packlayout;
    private LinearLayout layoutCatchupMain,trailLayout;
    /**
     * Player singleton fetched in checkMusicPlayer to read whether playback should run, which
     * decides the pulse visibility.
     */
    private PlayerScreen playerScreen;

    /**
     * Radio playback controls fragment from the layout. Its pulse effect is started or stopped in
     * onCreate and by mMessageReceiver according to the isPlayingRadio preference.
     */
    public PlaybackControlsFragment mControlsFragment;
    PlaybackPlayerControlsFragment mControlsFragmentMusic;
    boolean isMusicPlaying;

    private ArrayList<NavigationItem> navigationItems = new ArrayList<>();
    /**
     * Passed to Utility.getTranslationValueByKey when the profile request fails at network level,
     * to look up the no-connectivity text.
     */
    private HashMap<DatabaseReference, ValueEventListener> hashMap = new HashMap<>();
    private List<Sections> finalSections = new ArrayList<>();
    /**
     * Set to true by getItemViewType when a music vendor has comingSoon "0". It is written only as
     * a side effect of the adapter asking for view types.
     */
    private boolean ismusic = false;
    /**
     * Vendor rows for the body list. Each successful vendor response replaces this reference with
     * a new list, which is why setAdapter then builds a fresh adapter. Index 0 is the default
     * vendor for the explore buttons and banner callbacks, so those handlers need at least one
     * vendor to have arrived.
     */
    List<normelix.tv2u.com.karaoke2u.models.market_place.Vendors> vendorsArray = new ArrayList<>();
    private RecyclerView recyclerViewCatchup;
    /**
     * Always true in this class. It is the second condition, together with isMusicPlaying, for
     * showing the music pulse in checkMusicPlayer.
     */
    boolean isMusicPulseVisible=true;
    /**
     * Catch-up items shown in the grid. It is the same list object handed to the adapter in
     * setCatchUpAdapter; bindData appends to it and then pushes it back through updateData.
     */
    private List<Items> highlightList=new ArrayList<>();

    /**
     * Handles for in-flight Retrofit calls. Each is reassigned by the method that issues the
     * request.
     */
    private Call<HomeHighlightsModel> homeHighlightsModelCall;
    private Call<ActiveSubscriptionModel> activeSubscriptionCall;
    private Call<ProfileModel> profileModelCall;


    /**
     * Builds the whole screen and starts every initial request. The view lookups must run before
     * the translations and listeners below that dereference them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_market_vendor_home);
        // Registers with the Otto bus so onProfileRefreshEvent receives profile refresh events.
        BusProvider.getInstance().register(this);
        mContext = this;
        handler = new Handler();
        // Reads the full display height in pixels. It is used to make the first section exactly
        // one screen tall.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        AdView mAdView = findViewById(R.id.adViewBottom);
        // Utility.isSubscriptionPurchase decides whether the banner ad is requested. With a
        // purchase, the ad view is hidden and no request is made.
        if(!Utility.isSubscriptionPurchase(this)) {
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }else {
            mAdView.setVisibility(View.GONE);
        }
        // The ad listener overrides every callback with an empty body, so ad events cause no
        // change on this screen.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });

        LinearLayout linearLayout = findViewById(R.id.layoutTwoDivide);
        layoutCatchupMain=findViewById(R.id.layoutCatchupMain);
        // Sets layoutTwoDivide to the display height. For example, on a 1920 px tall display the
        // block is 1920 px, so the content below starts after one full screen of scrolling.
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        params.height = height;
        linearLayout.setLayoutParams(params);
        // Static flag for other screens to tell that the user is on the marketplace.
        Utility.isUserOnMarketPlace = true;
        viewPagerLive = findViewById(R.id.viewPager);
        indicatorLive = findViewById(R.id.circular_page_indicator);
        subscriptionMaster = new SubscriptionMaster(mContext);
        translations = Utility.getAllTranslations(mContext);
        loadingDialog = new CustomLoadingDialog(mContext);
        // Login state cached once at creation. The click handlers and onResume query
        // Utility.isUserLogin again instead of using this field.
        isUserLogin = Utility.isUserLogin(mContext);
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        swipeToRefresh = findViewById(R.id.swipe_to_refresh);
        viewPager = findViewById(R.id.banner_pager);
        indicator = findViewById(R.id.circular_pager_indicator);

        marketPlaceBodyRv = findViewById(R.id.market_place_body_rv);
        layoutUser = findViewById(R.id.imgProfile);
        npfl = findViewById(R.id.npfl);
        heading = findViewById(R.id.heading2);
        any = findViewById(R.id.any);
        packlayout = findViewById(R.id.packageslayout);

        packbutton = findViewById(R.id.pack_button);
        packheading = findViewById(R.id.pack_text);
        packtext = findViewById(R.id.pack_text1);

        entertainmentlayout = findViewById(R.id.merchant_ll);
        sportlayout = findViewById(R.id.npfl_ll);
        muisclayout = findViewById(R.id.music_ll);
        trailLayout = findViewById(R.id.trail_layout);

        lblSevenDays = findViewById(R.id.lblSevenDays);
        lblTrail = findViewById(R.id.lblTrail);
        txtuntill = findViewById(R.id.txtuntill);
        txtPrice = findViewById(R.id.txtPrice);
        lblMonthlyFee = findViewById(R.id.lblMonthlyFee);
        lblHeader = findViewById(R.id.lblHeader);
        lblDetail = findViewById(R.id.lblDetail);
        lblTeams = findViewById(R.id.lblTeams);
        lblFixtures = findViewById(R.id.lblFixtures);
        lblResults = findViewById(R.id.lblResults);
        lblNews = findViewById(R.id.lblNews);
        lblLiveMatche = findViewById(R.id.lblLiveMatche);
        lblCatchUp = findViewById(R.id.lblCatchUp);
        lblPhotoGallery = findViewById(R.id.lblPhotoGallery);
        lblNotification = findViewById(R.id.lblNotification);
        lblEnjoyTheGame = findViewById(R.id.lblEnjoyTheGame);
        lblWatchOnPhone = findViewById(R.id.lblWatchOnPhone);
        lblMissedAlive = findViewById(R.id.lblMissedAlive);
        lblNoWorries = findViewById(R.id.lblNoWorries);
        btnRegisterNowBanner = findViewById(R.id.btnRegisterNowBanner);
        btnExploreNow = findViewById(R.id.btnExploreNow);
        btnRegisterNow = findViewById(R.id.btnRegisterNow);
        lblCatchUpVideo = findViewById(R.id.lblCatchUpVideo);
        lblWatch = findViewById(R.id.lblWatch);
        lblEnjoyM = findViewById(R.id.lblEnjoyM);
        btnExploreCatchUp = findViewById(R.id.btnExploreCatchUp);
        recyclerViewCatchup = findViewById(R.id.recyclerViewCatchup);


        // Builds the "stay connected" paragraph from three translated parts joined by single
        // spaces.
        final String str1 = Utility.getStringFromJson(mContext, translations.getStayconnectedpara1_text());
        final String str2 = Utility.getStringFromJson(mContext, translations.getStayconnectedpara2_text());
        final String str3 = Utility.getStringFromJson(mContext, translations.getStayconnectedpara3_text());
        String strDetails = str1 + " " + str2 + " " + str3;

        // Each label text comes from Utility.getStringFromJson applied to the matching translation
        // entry.
        lblSevenDays.setText(Utility.getStringFromJson(mContext, translations.getHome_btn_watch()));
        lblTrail.setText(Utility.getStringFromJson(mContext, translations.getJan_20th_2021_text()));
        txtuntill.setText(Utility.getStringFromJson(mContext, translations.getUntil_text()) + " ");
        lblMonthlyFee.setText(Utility.getStringFromJson(mContext, translations.getMonthlyfeestart_text()));
        txtPrice.setText(Utility.getStringFromJson(mContext, translations.getNgn1500_text()));
        lblHeader.setText(Utility.getStringFromJson(mContext, translations.getStayconnected_text()));
        lblDetail.setText(strDetails);
        lblTeams.setText(Utility.getStringFromJson(mContext, translations.getTeams_text()));
        lblFixtures.setText(Utility.getStringFromJson(mContext, translations.getSchedule_heading_text()));
        lblResults.setText(Utility.getStringFromJson(mContext, translations.getMatch_result_text()));
        lblNews.setText(Utility.getStringFromJson(mContext, translations.getNews_text()));
        lblLiveMatche.setText(Utility.getStringFromJson(mContext, translations.getLivematches_text()));
        lblCatchUp.setText(Utility.getStringFromJson(mContext, translations.getCatchup_text()));
        lblPhotoGallery.setText(Utility.getStringFromJson(mContext, translations.getPhoto_gallery_text()));
        lblNotification.setText(Utility.getStringFromJson(mContext, translations.getNotifications_text()));
        lblEnjoyTheGame.setText(Utility.getStringFromJson(mContext, translations.getEnjoythegameanywhere_text()));
        lblWatchOnPhone.setText(Utility.getStringFromJson(mContext, translations.getWatchondevice_text()));
        btnRegisterNowBanner.setText(Utility.getStringFromJson(mContext, translations.getRegisternow_text()));
        btnExploreNow.setText(Utility.getStringFromJson(mContext, translations.getExplorenow_text()));
        btnRegisterNow.setText(Utility.getStringFromJson(mContext, translations.getRegisternow_text()));
        lblWatch.setText(Utility.getStringFromJson(mContext, translations.getWatch_landing_text()));
        lblCatchUpVideo.setText(Utility.getStringFromJson(mContext, translations.getCatchupvideos_landing_text()));
        lblEnjoyM.setText(Utility.getStringFromJson(mContext, translations.getMissedmoments_text()));
        btnExploreCatchUp.setText(Utility.getStringFromJson(mContext, translations.getExplorecatchup_text()));
        lblMissedAlive.setText(Utility.getStringFromJson(mContext, translations.getWatchfreeuntil_text()));
        lblNoWorries.setText(Utility.getStringFromJson(mContext, translations.getJan31_text()));


        // Sets the static isSkipWelcome flag to true before opening the language screen. The Mob
        // or Tab variant is chosen by Utility.isPortrait.
        btnRegisterNowBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSkipWelcome = true;
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
                } else {
                    Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, null);
                }
            }
        });

        // Saves the first vendor as the current one, then opens the home screen with the catch-up
        // extra. Unlike LaunchHomeActivity, it never finishes this activity.
        btnExploreCatchUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utility.saveCurrentVendor(vendorsArray.get(0),shared);
                Intent intent = null;
                if (Utility.isPortrait(MarketHomeVendorActivity.this)) {
                    intent=new Intent(MarketHomeVendorActivity.this, HomeMobActivity.class);
                } else {
                    intent=new Intent(MarketHomeVendorActivity.this, HomeTabActivity.class);
                }
                // Passes a fixed key/value pair as the catch-up tab extra to the home screen.
                intent.putExtra("com.ivanx.current.catchup_tab", "com.ivanx.current.showCatchUp");
                startActivity(intent);
            }
        });

        // Behaves the same as the banner register button: it sets isSkipWelcome and opens the
        // language screen for the current orientation.
        btnRegisterNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSkipWelcome = true;
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
                } else {
                    Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, null);
                }
            }
        });

        // Goes through LaunchHomeActivity with an empty value, so the single-vendor finish rule
        // applies.
        btnExploreNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaunchHomeActivity(vendorsArray.get(0), "");
            }
        });

        // The package heading uses two translated lines joined by a newline. The secondary package
        // text is hidden.
        packheading.setText(Utility.getStringFromJson(this, translations.getAccesspremiumcontent_text()) + "\n" + Utility.getStringFromJson(this, translations.getAccessallcontent_text()));
        packtext.setVisibility(View.GONE);
        packbutton.setText(Utility.getStringFromJson(this, translations.getExploresubscriptions_text()));

        // Joins three translated words with single spaces into one line.
        any.setText(Utility.getStringFromJson(this, translations.getAnywhere_text()) + " " + Utility.getStringFromJson(this, translations.getAnytime_text()) + " " + Utility.getStringFromJson(this, translations.getAnydevice_text()));
        heading.setText(Utility.getStringFromJson(this, translations.getOfficialbroadcaster_Text()));

        npfl.setText(Utility.getStringFromJson(this, translations.getNpflfan_text()));

        // Single static banner for the top slider
        MarketPlaceBanners marketPlaceBanners = new MarketPlaceBanners();
        List<AllItem> banners = new ArrayList<>();
        AllItem bannerItem = new AllItem();
        bannerItem.setURL("R.drawable.banner_top");
        banners.add(bannerItem);
        marketPlaceBanners.setItems(banners);
        marketPlaceBanners.setItemsCount(1);


        // The layout must contain this fragment, because the next block dereferences it whenever
        // the radio flag is set.
        mControlsFragment = (PlaybackControlsFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls);

        // Reassigns shared to the same default preferences already loaded above, using the
        // activity as context.
        shared = PreferenceManager.getDefaultSharedPreferences(this);

        // Restores the ripple animation when the radio was already playing before this screen
        // opened. The receiver registered next keeps it in step afterwards.
        if (shared.getBoolean("isPlayingRadio", false)) {
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();

        }

        // Listens for local "pulse-animator" broadcasts. Each one makes mMessageReceiver re-read
        // the isPlayingRadio preference.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("pulse-animator"));


        // Package button opens the package selection screen
        packbutton.setOnClickListener(view -> {
            Intent intent;
            if (getResources().getBoolean(R.bool.portrait_only)) {
                intent = new Intent(mContext, PackageSelectionMobActivity.class);
            } else {
                intent = new Intent(mContext, PackageSelectionTabActivity.class);
            }
            startActivity(intent);
        });


        // Swipe to refresh
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshContent();
            }
        });


        // Marketplace banner data
        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(getSupportFragmentManager(), marketPlaceBanners.getItems(), false, true);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(marketPlaceBanners.getItemsCount());
        // currentPage tracks the position reported while scrolling. The top slider has no
        // autoscroll, so nothing else reads it here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                currentPage = i;
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        indicator.setViewPager(viewPager);
        // Asks the parent not to intercept touch events, so horizontal swipes on the banner are
        // not taken by the vertical scroll or refresh container.
        viewPager.requestDisallowInterceptTouchEvent(true);

        // All vendors on the body
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        // Integer division of pixel height by dots per inch gives the display height in whole
        // inches. For example, 1920 / 480 gives 4, and a fraction such as 2.9 truncates to 2;
        // OverlapDecoration receives that offset together with the orientation.
        int topOffset = metrics.heightPixels / metrics.densityDpi;
        marketPlaceBodyRv.addItemDecoration(new OverlapDecoration(topOffset, Utility.isPortrait(this)));
        marketPlaceBodyRv.setLayoutManager(linearLayoutManager);
        // First vendor load, with the loading dialog shown. The adapter is created in the
        // response, so the list stays empty until then.
        marketPlaceVendorAPI(true);

        setActions();

        //SetCatchUp
        setCatchUpAdapter();
        if(!Utility.SEASONID.equalsIgnoreCase("seasonid")){
            catchUpApi();
        }


        // User data
        layoutUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (Utility.isUserLogin(mContext)) {
                    if (Utility.isPortrait(mContext)) {
                        Utility.startActivity(mContext, ProfileMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(mContext, ProfileTabActivity.class, false, null);
                    }
                }else{
                    isSkipWelcome = false;
                    if (Utility.isPortrait(mContext)) {
                        Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, null);
                    }
                }
            }
        });


        // Logged-in users get the trial banner from Utility.istrail. Logged-out users get it only
        // after getPackagesList finds a trial package.
        if(Utility.isUserLogin(mContext)) {
            if (Utility.istrail(this)) {
                trailLayout.setVisibility(View.VISIBLE);
            } else {
                trailLayout.setVisibility(View.INVISIBLE);
            }
        }else{
            getPackagesList(false);
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);

        // Loads the live banners. This call shows the loading dialog again, independently of the
        // vendor request.
        callHomeMatchBoardcast();
    }

    /**
     * Shows the live banners and starts their autoscroll. A java.util.Timer fires every PERIOD_MS
     * (4000 ms) after DELAY_MS (500 ms) on its own thread and posts Update to a main-thread
     * handler, because the pager may only be changed on the UI thread. Each call creates a new
     * Timer and overwrites timerLive.
     */
    private void setLivePager(List<Banner> banners) {
        BannerLivePagerAdapter bannerLivePagerAdapter = new BannerLivePagerAdapter(getSupportFragmentManager(), banners);
        viewPagerLive.setAdapter(bannerLivePagerAdapter);
        // Keeps every live page in memory by using the banner count as the limit. For example,
        // with 3 banners all 3 stay created.
        viewPagerLive.setOffscreenPageLimit(banners.size());
        viewPagerLive.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Records the position during manual scrolls. The autoscroll counter
                // currentPageLive is a separate field and is not changed by swipes, so the next
                // tick continues from its own index.
                currentLivePage = i;
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        indicatorLive.setViewPager(viewPagerLive);
        viewPagerLive.requestDisallowInterceptTouchEvent(true);

        final Handler handler = new Handler();

        final Runnable Update = new Runnable() {
            public void run() {

                // Wraps the counter before it can point past the last page. With 3 banners it
                // shows pages 0, 1, 2, then resets to 0 on the fourth tick.
                if(currentPageLive == banners.size()) {
                    currentPageLive = 0;
                }

                // Post-increment shows the current index first and then advances it, so the first
                // tick shows page 0.
                viewPagerLive.setCurrentItem(currentPageLive++, true);
            }
        };
        timerLive = new Timer(); // This will create a new Thread
        timerLive.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                // Runs on the timer thread, so it only posts the Update runnable to the
                // main-thread handler.
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
    }

    /**
     * Requests the live broadcast data and hands its banner list to setLivePager. The response
     * code goes to Utility.isFailure: the onFailure callback dismisses the dialog and issues the
     * same request again, while goDefault handles a normal response. A network-level failure only
     * dismisses the dialog and stops the refresh spinner, without retrying.
     */
    private void callHomeMatchBoardcast() {
        loadingDialog.show();
        RestClient.getInstance(getApplicationContext()).getApiService().getMatchBroadCast(Utility.getClientId(getApplication()), Utility.getApiKey(getApplication()), Utility.getLoginSessionId(getApplication())).enqueue(new Callback<HomeBroadCast>() {
            @Override
            public void onResponse(Call<HomeBroadCast> call, final Response<HomeBroadCast> response) {
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        loadingDialog.dismiss();
                        callHomeMatchBoardcast();
                    }
                    @Override
                    public void goDefault() {
                        loadingDialog.dismiss();
                        // Builds the live pager only for a 2xx response. In either branch the
                        // dialog is dismissed and the refresh spinner stopped.
                        if (response.isSuccessful()) {
                            HomeBroadCast mode = response.body();
                            setLivePager(mode.getData().getBanners());
                        }

                        if (swipeToRefresh != null) {
                            swipeToRefresh.setRefreshing(false);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<HomeBroadCast> call, Throwable t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (swipeToRefresh != null) {
                    swipeToRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Opens the purchase confirmation dialog only when the launching intent carries "isDialog"
     * equal to "purchaseDialog", ignoring case. With no extras, or a missing key that returns
     * null, nothing happens.
     */
    public void showDialog() {
        String dialog = "";
        if (getIntent() != null && getIntent().getExtras() != null) {
            dialog = getIntent().getExtras().getString("isDialog");
        }
        if (dialog != null && dialog.equalsIgnoreCase("purchaseDialog")) {
            dialog();
        }
    }

    /**
     * Creates a new adapter over the current vendorsArray and installs it. It must run after each
     * vendor response, because the response replaces the list object. View types 1 and 2 choose
     * the sport and music row layouts, and every other view type uses the entertainment layout.
     */
    public void setAdapter() {
        generalRecyclerViewAdapter = new GeneralRecyclerViewAdapter(this, vendorsArray) {
            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
                // Creating a sport or entertainment holder also makes the matching section header
                // visible. The headers therefore appear only once the RecyclerView creates such a
                // row, and are never hidden again by this code.
                if (viewType == 1) {
                    sportlayout.setVisibility(View.VISIBLE);
                    return new ViewHolder(getView(parent, R.layout.market_place_vendor_sport_item));
                } else if (viewType == 2) {
                    return new ViewHolder(getView(parent, R.layout.market_place_vendor_music_item));
                } else {
                    entertainmentlayout.setVisibility(View.VISIBLE);
                    return new ViewHolder(getView(parent, R.layout.market_place_vendor_entertainment_item));
                }
            }

            @Override
            public int getSwipeLayoutResourceId(int position) {
                return 0;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Title and tag text go through Utility.getStringFromJson, the same lookup used
                // for the static labels.
                viewHolder.vendorTag.setText(Utility.getStringFromJson(mContext, vendorsArray.get(position).getDescription()));
                viewHolder.vendorTitle.setText(Utility.getStringFromJson(mContext, vendorsArray.get(position).getTitle()));
                setMargins(viewHolder.layoutVendor, position);
                // Odd rows are mirrored
                if (position % 2 == 0) {
                    viewHolder.layoutVendor.setRotationY(0);
                    viewHolder.imgArrow.setRotationY(0);
                    viewHolder.vendorTag.setRotationY(0);
                    viewHolder.imgCup.setRotationY(0);
                    viewHolder.vendorTitle.setRotationY(0);
                    viewHolder.imgIcon.setRotationY(0);
                } else {
                    viewHolder.layoutVendor.setRotationY(180);
                    viewHolder.imgArrow.setRotationY(180);
                    viewHolder.vendorTag.setRotationY(180);
                    viewHolder.imgCup.setRotationY(180);
                    viewHolder.vendorTitle.setRotationY(180);
                    viewHolder.imgIcon.setRotationY(180);
                }

                // Tapping a vendor opens its home screen through LaunchHomeActivity. Rows with
                // comingSoon "1", ignoring case, do nothing; a null comingSoon counts as
                // available.
                viewHolder.colorLayoutVendor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.doubleClickHandler(v);
                        if (vendorsArray.get(position).getComingSoon() != null && vendorsArray.get(position).getComingSoon().equalsIgnoreCase("1")) {
                            return;
                        } else {
                            LaunchHomeActivity(vendorsArray.get(position), "");
                        }
                    }
                });
            }

            // Pulls every row after the first upward by a negative top margin so rows overlap. In
            // portrait the overlap is 21% of the fixed layout height; for example, a height of 400
            // px gives 84 px, so the margin is -84. Landscape always uses 60 px. The first row
            // keeps a margin of 0.
            private void setMargins(RelativeLayout logo, int position) {
                try {
                    // The cast needs layoutVendor to be the row's direct RecyclerView child.
                    // Otherwise a ClassCastException is caught and printed, and the margins stay
                    // as inflated.
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) logo.getLayoutParams();
                    double marginStartLogo = 0;
                    if (position != 0) {
                        if (Utility.isPortrait(getBaseContext())) {
                            // A MATCH_PARENT (-1) or WRAP_CONTENT (-2) height gives -0.21 or -0.42
                            // here. Negating and casting to int turns both into 0, so only rows
                            // with a fixed pixel height overlap.
                            marginStartLogo = logo.getLayoutParams().height * 0.21;
                        } else {
                            marginStartLogo = 60;
                        }
                    }
                    // Negative top margin makes the rows overlap
                    params.setMargins(0, (int) -marginStartLogo, 0, 0);
                    logo.setLayoutParams(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Maps the vendor type, ignoring case, to a view type. A null type gives 100000000,
            // "_default" gives 0, "football" gives 1 and "music" gives 2. Any other type returns
            // its own position, and getViewHolder then treats that number like any other view
            // type.
            @Override
            public int getItemViewType(int position) {
                if (vendorsArray.get(position).getType() == null) {
                    return 100000000;
                } else if (vendorsArray.get(position).getType().equalsIgnoreCase("_default")) {
                    return 0;
                } else if (vendorsArray.get(position).getType().equalsIgnoreCase("football")) {
                    return 1;
                } else if (vendorsArray.get(position).getType().equalsIgnoreCase("music")) {
                    // Marks music as available only when comingSoon is exactly "0" once case is
                    // ignored.
                    if (vendorsArray.get(position).getComingSoon().equalsIgnoreCase("0"))
                        ismusic = true;
                    return 2;
                }
                return position;
            }
        };
        marketPlaceBodyRv.setAdapter(generalRecyclerViewAdapter);
    }

    /**
     * Loads the stored profile image URL into the avatar with Picasso, cropped to a circle. The
     * ic_user drawable is shown if loading fails.
     */
    private void setUserInfo() {
        Picasso picasso = Picasso.with(mContext);
        picasso.load(Utility.userProfileImage(mContext))
                .transform(new CropCircleTransformation())
                .error(R.drawable.ic_user)
                .into((ImageView) findViewById(R.id.user_iv));
    }

    /**
     * Fetches the vendor list, rebuilds the body adapter, resolves the football season if needed,
     * saves the vendors, and then requests the profile. isShowLoader is false for pull-to-refresh,
     * where the refresh spinner already shows progress. On the onFailure path of
     * Utility.isFailure, it retries with the same flag.
     */
    private void marketPlaceVendorAPI(final boolean isShowLoader) {
        if(isShowLoader) {
            // Shows the dialog only when it is not already visible, so a second call does not
            // stack another show.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        RestClient.getInstance(getApplicationContext()).getApiService().getVendors(Utility.getClientId(getApplication()), Utility.getApiKey(getApplication()), Utility.getLoginSessionId(getApplication())).enqueue(new Callback<Vendors>() {
            @Override
            public void onResponse(Call<Vendors> call, final Response<Vendors> response) {
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        marketPlaceVendorAPI(isShowLoader);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            vendorsMarketPlaceModel = response.body();
                            if (vendorsMarketPlaceModel.getStatus().equalsIgnoreCase("success")) {
                                // The new list replaces the old one, so the previous adapter,
                                // which holds the old list, is discarded by the setAdapter call
                                // below.
                                vendorsArray = vendorsMarketPlaceModel.getData().getVendors();
                                // When the static SplashScreen.homeMvVendorsOnly flag is 1, the
                                // first vendor is saved as current immediately.
                                if (SplashScreen.homeMvVendorsOnly == 1) {
                                    Utility.saveCurrentVendor(vendorsArray.get(0),shared);
                                }
                                setAdapter();
                                // Only the first football vendor is looked at, because the loop
                                // breaks there. getseasons runs for it only while SEASONID still
                                // has the "seasonid" value, and that call later triggers
                                // catchUpApi.
                                for (int i = 0; i < vendorsArray.size(); i++) {
                                    if (vendorsArray.get(i).getType().equalsIgnoreCase("football")) {
                                        if (Utility.SEASONID
                                                .equalsIgnoreCase("seasonid")) {
                                            getseasons(MarketHomeVendorActivity.this,
                                                    vendorsArray.get(i).getID());
                                        }
                                        break;
                                    }
                                }
                                // The dialog is dismissed here whether or not this call showed it,
                                // so it also closes a dialog left open by the broadcast request.
                                try {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Utility.saveVendors(vendorsArray,mContext);
                            }else{
                                try {
                                    // A "user_not_login" response clears the subscription flag,
                                    // the login state and the session ID, so later checks treat
                                    // the user as logged out. Any exception, such as a null type,
                                    // is caught and printed.
                                    if(vendorsMarketPlaceModel.getType().equalsIgnoreCase("user_not_login")){
                                        shared.edit().putBoolean(Utility.SUBSCRIPTION, false).apply();
                                        shared.edit().putBoolean(Utility.APP_LOGIN_STATE, false).apply();
                                        shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, "").apply();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            // Requested after every 2xx response, including responses whose status
                            // is not success.
                            profileApiCall();
                        }
                        if (swipeToRefresh != null) {
                            swipeToRefresh.setRefreshing(false);
                        }
                    }
                });
            }

            // Network-level failure: the dialog and spinner are stopped, and the request is not
            // retried.
            @Override
            public void onFailure(Call<Vendors> call, Throwable t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (swipeToRefresh != null) {
                    swipeToRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Saves the chosen vendor as current and opens the home screen for the current orientation,
     * passing value as the "value" extra. Banner callbacks supply a value; the buttons and rows
     * pass an empty string. When Utility.isSingleVendor is set, this screen finishes with no
     * transition animation, so Back does not return to it.
     */
    public void LaunchHomeActivity(normelix.tv2u.com.karaoke2u.models.market_place.Vendors vendor, String value) {
        Intent intent = null;
        Utility.saveCurrentVendor(vendor, shared);
        if (Utility.isPortrait(MarketHomeVendorActivity.this)) {
            intent = new Intent(MarketHomeVendorActivity.this, HomeMobActivity.class);
        } else {
            intent = new Intent(MarketHomeVendorActivity.this, HomeTabActivity.class);
        }
        intent.putExtra("value", value);
        startActivity(intent);

        if (Utility.isSingleVendor) {
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * Routes to the profile screen when logged in and to the language screen otherwise, choosing
     * the Mob or Tab variant in both cases.
     */
    private void navigateToEditProfile() {
        if (Utility.isUserLogin(mContext)) {
            if (Utility.isPortrait(mContext)) {
                Utility.startActivity(mContext, ProfileMobActivity.class, false, null);
            } else {
                Utility.startActivity(mContext, ProfileTabActivity.class, false, null);
            }
        } else {
            if (Utility.isPortrait(mContext)) {
                Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
            } else {
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
                } else {
                    Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, null);
                }
            }
        }
    }

    /**
     * Delegates logout to Utility.Logout with the default preferences.
     */
    public void logout() {
        Utility.Logout(this,shared);
    }

    /**
     * Called by the Otto bus after the register in onCreate. A state of 0 is ignored; any other
     * state reloads the avatar through setUserInfo.
     */
    @Subscribe
    public void onProfileRefreshEvent(ProfileRefreshEvent profileRefreshEvent) {
        if (profileRefreshEvent.getState() == 0) {
            return;
        } else {
            setUserInfo();
        }
    }

    /**
     * Pulls the user's active subscriptions and matches and stores them through
     * SubscriptionMaster. Without connectivity it returns at once, and the next scheduled run
     * tries again. On the onFailure path of Utility.isFailure it calls itself; a network-level
     * failure is ignored.
     */
    private void activeSubscriptionApi() {
        ConnectionDetector cd = new ConnectionDetector(mContext);
        if (!cd.isConnectingToInternet()) {
            return;
        }
        activeSubscriptionCall = RestClient.getInstance(mContext, true).getApiService().activeSubscription(Utility.getClientId(mContext),
                Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)));
        activeSubscriptionCall.enqueue(new Callback<ActiveSubscriptionModel>() {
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
                            activeSubscriptionModel = response.body();
                            // Matches the status "FAILURE" exactly, with case. Only a
                            // "user_not_login" failure logs the device out to SplashScreen; other
                            // failures leave stored data untouched.
                            if (activeSubscriptionModel.getStatus().equals("FAILURE")) {
                                if (activeSubscriptionModel.getType().equalsIgnoreCase("user_not_login")) {
                                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                }
                            } else {
                                if (shared != null) {
                                    // Active matches are saved through a static helper. The
                                    // subscription list is converted from the response model first
                                    // and then saved through this screen's SubscriptionMaster
                                    // instance.
                                    SubscriptionMaster.saveActiveMatches(mContext, activeSubscriptionModel.getData().getActiveMatch());
                                    List<ActiveSubscription> sub = activeSubscriptionModel.getData().getActiveSubscription();
                                    List<Subscription> subscriptionList = subscriptionMaster.getSubscriptionsfromActiveModel(sub);
                                    subscriptionMaster.saveSubscription(subscriptionList);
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
     * Looks up the given number with the session ID. It starts checkout only when the first two
     * data flags are true and the subscribe flag is false. On the onFailure path of
     * Utility.isFailure it repeats with the same arguments; a network-level failure is ignored.
     */
    private void get9MobileIdentifier(String loginSID, String mdn) {
        RestClient.getInstance(getApplicationContext()).getApiService().get9MobileIdentifier(Utility.getClientId(getApplication()), Utility.getApiKey(getApplication()), mdn, loginSID).enqueue(new Callback<NineMobileIdentifier>() {
            @Override
            public void onResponse(Call<NineMobileIdentifier> call, final Response<NineMobileIdentifier> response) {
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        get9MobileIdentifier(loginSID, mdn);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            NineMobileIdentifier nineMobileIdentifier = response.body();
                            if (nineMobileIdentifier.getStatus().equalsIgnoreCase("success")) {
                                boolean proceedWith9Mobile = nineMobileIdentifier.getData().getIs9Mobile();
                                boolean isNextTv = nineMobileIdentifier.getData().getIsNextTv();
                                boolean isSubscribe = nineMobileIdentifier.getData().getSubscribe();
                                if (proceedWith9Mobile && isNextTv && !isSubscribe) {
                                    checkout(mdn);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<NineMobileIdentifier> call, Throwable t) {

            }
        });
    }

    /**
     * Submits a package checkout for the number, passing the literal string "true" as a request
     * parameter. It shows the thank-you dialog with the returned package name only when the status
     * is not "FAILURE" and the type is "checkout_successfully", ignoring case.
     */
    private void checkout(String mdn) {
        String lSID = String.valueOf(Utility.getLoginSessionId(this));
        RestClient.getInstance(this, false).getApiService().checkout9MobilePackage(
                Utility.getClientId(this),
                Utility.getApiKey(this),
                String.valueOf(Utility.getLoginSessionId(this)),
                "true",
                mdn).
                enqueue(new Callback<CheckoutModel>() {
                    @Override
                    public void onResponse(Call<CheckoutModel> call, Response<CheckoutModel> response) {
                        Utility.isFailure(MarketHomeVendorActivity.this, response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                checkout(mdn);
                            }

                            @Override
                            public void goDefault() {
                                if (response.isSuccessful()) {
                                    CheckoutModel checkoutModel = response.body();
                                    if (checkoutModel != null && !checkoutModel.getStatus().equals("FAILURE")) {
                                        if (checkoutModel.getType().equalsIgnoreCase("checkout_successfully")) {
                                            String packageName = checkoutModel.getData().getNextTvPackage();
                                            dialogThanks(packageName);
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<CheckoutModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Shows the thank-you dialog for a completed checkout, with the translated detection text
     * followed by a space and packageName. Touches outside do not close it; both the cross icon
     * and the button only dismiss it.
     */
    public void dialogThanks(String packageName) {
        final Dialog dialog = new Dialog(mContext);
        RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_nine_mobile_thank_you, null);
        dialog.setContentView(linearLayout);
        dialog.setCanceledOnTouchOutside(false);
        // A dim of 0.8 darkens the screen behind the dialog to 80%. The transparent background
        // lets the inflated layout's own shape show instead of the default dialog frame.
        if(dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.8f);
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
        ImageView imgCross = linearLayout.findViewById(R.id.imgCross);
        TextView txtTitle = linearLayout.findViewById(R.id.txtTitle);
        TextView txtUser = linearLayout.findViewById(R.id.txtUser);
        txtTitle.setText(Utility.getStringFromJson(mContext,Utility.getStringFromJson(mContext, translations.getThank_you_text())));
        txtUser.setText(Utility.getStringFromJson(this, translations.getMobilepackagedetection_text(), "mobilepackagedetection_text") + " " + packageName);
        imgCross.setVisibility(View.VISIBLE);
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                dialog.dismiss();
            }
        });
        Button btSubscribe = linearLayout.findViewById(R.id.bt_Enjoy);
        btSubscribe.setText(Utility.getStringFromJson(mContext,Utility.getStringFromJson(mContext, translations.getContinuetowatch_text())));
        btSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * On every resume, logged-in users get a fresh avatar, a scheduled subscription check and a
     * music pulse update, and the register button is hidden. isSkipWelcome is cleared for
     * everyone, undoing the value set by the register buttons once the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Utility.isUserLogin(mContext)) {
            setUserInfo();
            recursiveTimeBasedSubscriptionCheck();
            // Show animator when music is being played on activity resume
            checkMusicPlayer();
            btnRegisterNow.setVisibility(View.GONE);
        }
        isSkipWelcome = false;
    }

    /**
     * Polls the active subscription and then re-posts itself to the same handler. The poll
     * continues while the activity exists, even after logout, because the re-post does not depend
     * on login. 300000 ms is 300 seconds, so a poll every 5 minutes.
     */
    Runnable recusiveSubscriptionCheckRunable = new Runnable() {
        public void run() {
            if (Utility.isUserLogin(mContext)) {
                activeSubscriptionApi();
            }
            // re-executes the run() method again every INTERVAL_IN_MILLIS
            long INTERVAL_IN_MILLIS = 300000;
            Log.d("TimerExample", "Going for... " + INTERVAL_IN_MILLIS);
            handler.postDelayed(this, INTERVAL_IN_MILLIS);
        }
    };

    /**
     * The first check runs 100 ms after scheduling. After that the runnable keeps its own 5-minute
     * rhythm.
     */
    private void recursiveTimeBasedSubscriptionCheck() {
        long INITIAL_DELAY_IN_MILLIS = 100; // First subscription check shortly after onResume() runs
        handler.postDelayed(recusiveSubscriptionCheckRunable, INITIAL_DELAY_IN_MILLIS);
    }

    /**
     * Posts to the refresh view's queue so the spinner is set from the UI thread, then reloads
     * vendors without the dialog, because the spinner already shows progress. The vendor callbacks
     * stop the spinner.
     */
    public void refreshContent() {
        swipeToRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeToRefresh.setRefreshing(true);
                marketPlaceVendorAPI(false);
            }
        });
    }

    /**
     * Loads the user profile and stores parental rating, DOB, country, picture URL and full name
     * in the default preferences, then refreshes the avatar. It requires status "SUCCESS" with
     * exact case and a non-null shared. On the onFailure path of Utility.isFailure it calls itself
     * again.
     */
    private void profileApiCall() {
        profileModelCall = RestClient.getInstance(getApplicationContext()).getApiService().getUserProfile(Utility.getClientId(getApplication()), Utility.getApiKey(getApplication()), Utility.getLoginSessionId(getApplication()));
        profileModelCall.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, final Response<ProfileModel> response) {
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        profileApiCall();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            ProfileModel profileModel = response.body();
                            if (profileModel.getStatus().equals("SUCCESS")) {
                                if (shared != null) {

                                    shared.edit().putString(Utility.PARENTAL_STATUS, profileModel.getData().getUserProfile().getParentalRating()).apply();
                                    shared.edit().putString("DOB", profileModel.getData().getUserProfile().getDOB()).apply();
                                    shared.edit().putString("country", profileModel.getData().getCountry()).apply();
                                    String profilePicture = profileModel.getData().getUserProfile().getProfilePicture();
                                    shared.edit().putString("ProfileImg", profilePicture).apply();
                                    // Clears the boolean flag stored next to the picture, so the
                                    // avatar comes from the freshly saved ProfileImg value.
                                    if (shared.getBoolean("showProfilePicOfFacebook", false)) {
                                        shared.edit().putBoolean("showProfilePicOfFacebook", false).apply();
                                    }
                                    shared.edit().putString("full_name", profileModel.getData().getUserProfile().getFullName()).apply();
                                    setUserInfo();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                // A network-level failure only shows a long toast with the translated
                // no-connectivity text; the request is not retried.
                Toast.makeText(MarketHomeVendorActivity.this.getApplication(), Utility.getTranslationValueByKey(hashMap, "popup_noconnectivity", MarketHomeVendorActivity.this), Toast.LENGTH_LONG).show();
            }
        });
    }

    // Banner images callback
    @Override
    public void callBackResponse(String value) {
        LaunchHomeActivity(vendorsArray.get(0), value);
    }

    /**
     * Decides whether the music pulse should show, using the player's play-when-ready state. The
     * 100 ms delay lets the controls fragment settle before its pulse view is touched. The try
     * block covers only the setup; an exception inside the delayed run is not caught here.
     */
    public void checkMusicPlayer() {
        try {
            playerScreen = PlayerScreen.getInstance(this);
            isMusicPlaying = playerScreen.getPlayWhenReady();
            mControlsFragmentMusic = (PlaybackPlayerControlsFragment)
                    getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls_fragment);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isMusicPlaying && isMusicPulseVisible) {
                        mControlsFragmentMusic.setAlbumArtImage();
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.VISIBLE);
                    } else {
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.GONE);
                    }

                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation dialog shown after a purchase. It reads "amount", "currency" and
     * "transactionID" from the launching intent, so the intent must carry extras; showDialog
     * checks that before calling. The cancel button, divider and red third line are hidden,
     * leaving only the continue button, which dismisses.
     */
    public void dialog() {
        final Dialog dialog = new Dialog(this);
        RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.tvod_dialog_extended, null);
        dialog.setContentView(relativeLayout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        ImageView dialogIcon = relativeLayout.findViewById(R.id.dialog_icon);
        Button cancelButton = relativeLayout.findViewById(R.id.cancel_button);
        Button continueButton = relativeLayout.findViewById(R.id.contact_button);
        TextView headingTv = relativeLayout.findViewById(R.id.tvod_heading_tv);
        TextView subHeadingTv = relativeLayout.findViewById(R.id.tvod_sub_heading_tv);
        TextView thirdSubHeadingRedTv = relativeLayout.findViewById(R.id.tvod_third_sub_heading_red_tv);
        TextView thirdSubHeadingTv = relativeLayout.findViewById(R.id.tvod_third_sub_heading_tv);
        View line = relativeLayout.findViewById(R.id.line);
        cancelButton.setText(Utility.getStringFromJson(this, translations.getCancel_text(), "Cancel_text"));
        continueButton.setText(Utility.getStringFromJson(this, translations.getContinue_text(), "Continue_text"));
        headingTv.setText(Utility.getStringFromJson(this, translations.getThank_you_text(), "Thank_you_text"));
        // Builds one sentence from the four parts. For example, amount "10", currency "EUR" and
        // transactionID "T1" give "<paid text> 10 EUR <transaction label> T1".
        subHeadingTv.setText(Utility.getStringFromJson(this, translations.getPaymentmade_text(), "paymentmade_text") + " "
                + getIntent().getExtras().getString("amount") + " " + getIntent().getExtras().getString("currency")
                + " " + Utility.getStringFromJson(this, translations.getPayment_transaction_id_text(), "payment_transaction_id_text")
                + " " + getIntent().getExtras().getString("transactionID"));
        headingTv.setTextColor(ContextCompat.getColor(this, R.color.light_green));
        dialogIcon.setImageResource(R.drawable.icon_success);
        thirdSubHeadingRedTv.setVisibility(View.INVISIBLE);
        thirdSubHeadingTv.setText(Utility.getStringFromJson(this, translations.getPaymentconfirmation_email_text(), "Confirmation_sms_text"));
        cancelButton.setVisibility(View.GONE);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                dialog.dismiss();
            }
        });
        line.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Login state read once in onCreate. The handlers in this class do not read it later.
     */
    boolean isUserLogin;
    protected ViewPager viewPager;
    protected TextView txtBannerName;
    protected CircleIndicator indicator;

    protected TextView packheading, packtext, packbutton;
    /**
     * Position reported by the top banner's scroll listener.
     */
    private int currentPage;
    private int currentLivePage;
    private Timer timer;
    /**
     * Timer for the live banner autoscroll. setLivePager replaces it on each call.
     */
    Timer timerLive;
    /**
     * Index of the next live page to show. It wraps to 0 when it reaches the banner count.
     */
    int currentPageLive = 0;

    /**
     * The live autoscroll starts 500 ms after setLivePager and then advances every 4000 ms.
     */
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 4000;

    protected ViewPager viewPagerLive;
    protected CircleIndicator indicatorLive;

    /**
     * Static, so the values outlive this activity instance. isTrail becomes true once any trial
     * package is seen, and nothing in this class sets it back to false. isSkipWelcome is set by
     * the register buttons and cleared by the profile click and onResume.
     */
    public static boolean isTrail = false,isSkipWelcome=false;

    /**
     * Section headers. The sport and entertainment headers are made visible only when the adapter
     * creates a row of that kind.
     */
    LinearLayout entertainmentlayout, sportlayout, muisclayout;

    protected ImageView layoutUser;

    /**
     * Finds the row views by ID. findViewById returns null for IDs missing from the inflated
     * layout, and onBindViewHolder uses the tag, title, arrow, cup, icon and both vendor layouts.
     * Every row layout chosen in getViewHolder must therefore contain these views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_main;
        TextView video_title_tv;
        CustomTextFont vendorTag, vendorTitle;
        ImageView imgArrow, imgCup, imgIcon;
        RelativeLayout layoutVendor, colorLayoutVendor;


        public ViewHolder(View itemView) {
            super(itemView);
            video_title_tv = itemView.findViewById(R.id.video_title_tv);
            iv_main = itemView.findViewById(R.id.iv_main);
            imgArrow = itemView.findViewById(R.id.imgArrow);
            imgCup = itemView.findViewById(R.id.imgCup);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            layoutVendor = itemView.findViewById(R.id.layoutVendor);
            vendorTag = itemView.findViewById(R.id.vendor_tag_txt);
            vendorTitle = itemView.findViewById(R.id.vendor_title_txt);
            colorLayoutVendor=itemView.findViewById(R.id.vendor_color_layout);
        }
    }

    /**
     * Keeps the radio pulse in step with playback. On each "pulse-animator" broadcast it reads the
     * isPlayingRadio preference instead of the intent, then shows and starts the ripple, or hides
     * and stops it.
     */
    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Log.i("isPlayingRadio", shared.getBoolean("isPlayingRadio", false) + "");

                    if (shared.getBoolean("isPlayingRadio", false)) {
                        mControlsFragment.setAlbumArtImage();
                        mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
                        mControlsFragment.pulseEffect.startRippleAnimation();

                    } else {
                        mControlsFragment.pulseEffect.setVisibility(View.INVISIBLE);
                        mControlsFragment.pulseEffect.stopRippleAnimation();
                    }

                }
            });

        }
    };

    /**
     * Sets up the catch-up grid once, before any data: 15 px spacing and nested scrolling off so
     * the grid scrolls with its parent. It uses 4 columns on tablets and 2 on phones, which
     * matches the item caps in bindData.
     */
    private void setCatchUpAdapter() {
        recyclerViewCatchup.addItemDecoration(new SpacesItemDecoration(15));
        recyclerViewCatchup.setNestedScrollingEnabled(false);
        if(getResources().getBoolean(R.bool.is_tablet)){
            recyclerViewCatchup.setLayoutManager(new GridLayoutManager(this, 4));
        }else {
            recyclerViewCatchup.setLayoutManager(new GridLayoutManager(this, 2));
        }
        vodsDetailAdapter = new VodsDetailMainAdapter(this, highlightList, false,recyclerViewCatchup,false);
        vodsDetailAdapter.setOnVideoItemClickListener(this);
        recyclerViewCatchup.setAdapter(vodsDetailAdapter);

    }

    /**
     * Appends the first few catch-up items to highlightList: up to 4 on tablets and up to 2 on
     * phones, so they fill a single grid row. For example, 7 items on a phone add items 0 and 1,
     * while a list of 1 is added whole. A null model, data or catch-up list leaves the grid
     * untouched.
     */
    public void bindData(HomeHighlightsModel model) {
        if(model != null && model.getData() != null && model.getData().getCatchUp() != null) {

            if (getResources().getBoolean(R.bool.is_tablet)) {
                if(model.getData().getCatchUp().size() > 4){
                    for(int i = 0; i<4; i++){
                        highlightList.add(model.getData().getCatchUp().get(i));
                    }
                }else{
                    highlightList.addAll(model.getData().getCatchUp());
                }
            } else {
                if(model.getData().getCatchUp().size() > 2){
                    for(int i = 0; i<2; i++){
                        highlightList.add(model.getData().getCatchUp().get(i));
                    }
                }else{
                    highlightList.addAll(model.getData().getCatchUp());
                }
            }
            // The adapter gets the list 300 ms later, after the visibility below has been decided
            // at 100 ms. Both use the list filled synchronously above, so they agree on whether it
            // is empty.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    vodsDetailAdapter.updateData(highlightList);
                    vodsDetailAdapter.setLoaded();
                }
            }, 300);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // An empty list hides both the grid and its section, so no empty heading
                    // remains.
                    if(highlightList != null && highlightList.size() > 0){
                        recyclerViewCatchup.setVisibility(View.VISIBLE);
                        layoutCatchupMain.setVisibility(View.VISIBLE);
                    }else{
                        recyclerViewCatchup.setVisibility(View.GONE);
                        layoutCatchupMain.setVisibility(View.GONE);
                    }
                }
            }, 100);

        }
    }

    /**
     * Requests catch-up videos for the current Utility.SEASONID with fixed arguments, including 1
     * and "DESC". A non-"FAILURE" body goes to bindData, and then the stored VOD cache is cleared.
     * On the onFailure path of Utility.isFailure it calls itself; a network-level failure is only
     * logged.
     */
    public void catchUpApi() {
        homeHighlightsModelCall = RestClient.getInstance(this).getApiService().getHomeCatchup(
                Utility.getClientId(this),
                Utility.getApiKey(this), "",
                "",1,"DESC", Utility.SEASONID);
        Log.e("Throwable","Throwable getClientId = "+Utility.getClientId(this));
        Log.e("Throwable","ThrowableUtility.SEASONID = "+Utility.SEASONID);

        homeHighlightsModelCall.enqueue(new Callback<HomeHighlightsModel>() {
            @Override
            public void onResponse(Call<HomeHighlightsModel> call, Response<HomeHighlightsModel> response) {
                Utility.isFailure(MarketHomeVendorActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        catchUpApi();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            HomeHighlightsModel model = response.body();
                            if (model != null && !model.getStatus().equals("FAILURE")) {
                                bindData(model);
                                Utility.clearVodsCache(MarketHomeVendorActivity.this);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<HomeHighlightsModel> call, Throwable t) {
                Log.e("Throwable","Throwable = "+t);
            }
        });
    }

    //Get seasons
    public void getseasons(final Context context, final String vendorID) {
        RestClient.getInstance(context).getApiService()
                .getSeasonwith(Utility.getClientId(context), Utility.getApiKey(context), Utility.SEASONID, vendorID)
                .enqueue(new Callback<SportsSeasonModel>() {
                    @Override
                    public void onResponse(Call<SportsSeasonModel> call, final Response<SportsSeasonModel> response) {
                        Utility.isFailure(context, response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                getseasons(context, vendorID);
                            }

                            @Override
                            public void goDefault() {
                                if (response.isSuccessful()) {
                                    try {
                                        if (loadingDialog != null
                                                && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    SportsSeasonModel mSportsSeasonModel = response.body();

                                    if (mSportsSeasonModel != null && !mSportsSeasonModel.getStatus().equals("FAILURE")) {
                                        // Example: seasons [A with isDefault "0", B with isDefault
                                        // "1"]. At i=0, A is not the default and its ID does not
                                        // match "seasonid", so nothing changes. At i=1, SEASONID
                                        // becomes B. If no season is the default, SEASONID keeps
                                        // its value and catchUpApi still runs with it.
                                        for (int i = 0; i < mSportsSeasonModel
                                                .getData().getSeasons().size(); i++) {
                                            if (Utility.SEASONID
                                                    .equalsIgnoreCase("seasonid") && mSportsSeasonModel.getData().getSeasons().get(i)
                                                    .getIsDefault().equalsIgnoreCase("1")) {
                                                Utility.SEASONID = mSportsSeasonModel
                                                        .getData().getSeasons().get(i).getID();
                                                Utility.SEASONName = mSportsSeasonModel
                                                        .getData().getSeasons().get(i).getName();
                                                Utility.SEASONIMAGE = mSportsSeasonModel
                                                        .getData().getSeasons().get(i).getImage();
                                                com.google.android.exoplayer2.util.Log.d("imageurl=", Utility.SEASONIMAGE + "   &&&**" + Utility.SEASONName);
                                            } else {
                                                if (Utility.SEASONID
                                                        .equalsIgnoreCase(mSportsSeasonModel.getData()
                                                                .getSeasons().get(i)
                                                                .getID())) {
                                                    Utility.SEASONName = mSportsSeasonModel
                                                            .getData().getSeasons().get(i).getName();
                                                    Utility.SEASONIMAGE = mSportsSeasonModel
                                                            .getData().getSeasons().get(i).getImage();
                                                    com.google.android.exoplayer2.util.Log.d("imageurl=", Utility.SEASONIMAGE + "   &&&**" + Utility.SEASONName);
                                                }
                                            }
                                        }
                                        catchUpApi();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<SportsSeasonModel> call, Throwable t) {
                        try {
                            if (loadingDialog != null
                                    && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Checks the available packages for any of type "trial", ignoring case, stopping at the first
     * match, and shows or hides the trial banner to match. isDefault is only passed through when
     * the onFailure path of Utility.isFailure repeats the request. A null data field skips the
     * banner update.
     */
    public void getPackagesList(boolean isDefault) {
        availablePakagesCall = RestClient.getInstance(mContext, true).getApiService().getPackages(Utility.getClientId(mContext), Utility.getApiKey(mContext), Utility.getLoginSessionId(mContext));
        availablePakagesCall.enqueue(new Callback<AvailablePakages>() {
            @Override
            public void onResponse(Call<AvailablePakages> call, final Response<AvailablePakages> response) {
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getPackagesList(isDefault);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            AvailablePakages availablePakages = response.body();
                            if (availablePakages != null && !availablePakages.getStatus().equals("FAILURE")) {
                                List<normelix.tv2u.com.karaoke2u.models.available_packages.Package> packageList = new ArrayList<>();
                                if (availablePakages.getData() != null) {
                                    packageList = availablePakages.getData().getPackages();

                                    if (packageList != null && packageList.size() > 0 ) {
                                        for (int i = 0; i < packageList.size(); i++) {
                                            normelix.tv2u.com.karaoke2u.models.available_packages.Package packageObj = packageList.get(i);
                                            if (packageObj != null) {
                                                if (packageObj.getPackageType().equalsIgnoreCase("trial")){
                                                    isTrail = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // With no trial found the layout becomes INVISIBLE rather than
                                    // GONE, so it keeps its space. A true isTrail left by an
                                    // earlier instance still shows it.
                                    if(isTrail) {
                                        trailLayout.setVisibility(View.VISIBLE);
                                    }else {
                                        trailLayout.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<AvailablePakages> call, Throwable t) {
            }
        });
    }

    /**
     * Opens the detail screen for a tapped catch-up item. Its match, team, stream and purchase
     * fields are copied into a serializable VodMatchDetail, marked with Utility.CATCHUP_MATCH and
     * given the item's validity duration. The Mob or Tab detail screen is chosen by orientation.
     */
    @Override
    public void onVideoItemClick(Items items) {
        Bundle bundle = new Bundle();
        VodMatchDetail vodMatchDetail = new VodMatchDetail(items.getMatchID(), items.getScheduledTimeInMiliSeconds(), items.getTeamAID(), items.getTeamBID(), items.getItemID(), items.getStream(), items.getBackUpStream(), items.getStatus(), items.getScheduleID(), items.getTeamAScore(), items.getTeamBScore(), Utility.getStringFromJson(mContext, items.getTitle()), items.getType(), items.getPurchaseType(),items.getImageURL());
        bundle.putString("setItemPurchaseTypes", Utility.CATCHUP_MATCH);
        bundle.putString(Utility.VALIDITY_DURATION, items.getValidityDuration());
        bundle.putSerializable("IndosatMatchDetail", vodMatchDetail);
        if (Utility.isPortrait(this)) {
            Utility.startActivity(this, VodsDetailMobActivity.class, false, bundle);
        } else {
            Utility.startActivity(this, VodsDetailTabActivity.class, false, bundle);
        }

    }

    private void setActions() {
    }
}
