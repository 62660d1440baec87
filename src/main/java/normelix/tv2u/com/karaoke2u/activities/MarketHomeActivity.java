/*
 * Runs the marketplace home screen. It fetches the marketplace model with Retrofit, keeps only the
 * sections that have items, and binds the vendors, the sections and an optional auto-rotating
 * banner pager into two RecyclerViews inside a pull-to-refresh scroll view. A left drawer menu is
 * rebuilt from translated labels in onCreate and in every onResume. Its entries, the toolbar icons
 * and item taps open portrait (Mob) or landscape (Tab) child activities, passing extras in
 * Bundles. After each HTTP-successful marketplace reply, the profile is fetched and cached in
 * default SharedPreferences, and the menu headers are refreshed from that cache. While a user is
 * logged in and the screen is resumed, a Handler loop refreshes active subscriptions every five
 * minutes; a local broadcast and the shared isPlayingRadio flag drive the pulse animation on the
 * playback controls fragment.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.annotation.SuppressLint;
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.BannerPagerAdapter;
import normelix.tv2u.com.karaoke2u.adapters.MarketPlaceHomeHeaderChannelAdapter;
import normelix.tv2u.com.karaoke2u.adapters.MarketPlaceSectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.adapters.MenuNavigationAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.CategoriesMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.CategoriesTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FeedBackMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FeedBackTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HistoryMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HistoryTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.IndosatSettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.IndosatSettingTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MPSearchMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MPSearchTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseHistoryWebMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseHistoryWebTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.WebViewsMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.WebViewsTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CircleIndicator;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.HorizontalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.NavigationItem;
import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveSubscription;
import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveSubscriptionModel;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.get_profile.ProfileModel;
import normelix.tv2u.com.karaoke2u.models.market_place.Items;
import normelix.tv2u.com.karaoke2u.models.market_place.MarketPlaceBanners;
import normelix.tv2u.com.karaoke2u.models.market_place.MarketPlaceModel;
import normelix.tv2u.com.karaoke2u.models.market_place.Sections;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.models.sign_in.Subscription;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.ProfileRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Acts as the listener for four sources: vendor taps from both adapters, child item taps from the
 * body adapter, the categories and search toolbar icons, and the swipe refresh gesture.
 */
public class MarketHomeActivity extends AppCompatActivity implements MarketPlaceHomeHeaderChannelAdapter.OnSectionedVendorItemClickListener, MarketPlaceSectionedRecyclerAdapter.OnSectionedChildItemClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private NestedScrollView nestedScrollView;
    private View headerView, header_vendors;
    private RecyclerView headerRv, marketPlaceBodyRv;
    private LinearLayout ll_user_info;
    private TextView tvUserName, header_txt, vendor_txt, sign_in_sign_up_tv, tvUserAddress;
    private ImageView iv_user, toogle_drawer_img, iv_user_profile, banner_view_iv;
    private ImageView categoriesIv;
    private ImageView searchIconIv;
    private Translations translations;
    private Context mContext;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Model for the drawer menu. setLeftMenuSelection clears and refills it, MenuNavigationAdapter
     * shows it, and both drawer click listeners index into it by group and child position.
     */
    private ArrayList<NavigationItem> navigationItems = new ArrayList<>();
    private View customDrawer;
    private MenuNavigationAdapter adapter;
    private CustomLoadingDialog loadingDialog;
    /**
     * Cached login state. The toolbar user-info click handler reads it. It is set in onCreate and
     * again in each setLeftMenuSelection call, which onResume runs.
     */
    boolean isUserLogin;
    private SharedPreferences shared;
    private SwipeRefreshLayout swipeToRefresh;
    protected ViewPager viewPager;
    protected CircleIndicator indicator;
    /**
     * Auto-play timer for the banner. showBanner creates it at most once per activity instance,
     * and onDestroy cancels it.
     */
    private Timer timer;
    /**
     * Main-thread Handler that carries the repeating subscription check. onPause removes that
     * runnable from it.
     */
    private Handler handler;
    /**
     * Banner page index shared by two writers. The pager listener stores the scrolled position,
     * and the auto-play runnable advances it and wraps it to 0.
     */
    private int currentPage;
    protected RelativeLayout bannerContainer;
    protected TextView txtBannerName;
    private Call<ProfileModel> profileModelCall;
    private Call<ActiveSubscriptionModel> activeSubscriptionCall;
    private SubscriptionMaster subscriptionMaster;
    private ActiveSubscriptionModel activeSubscriptionModel;
    /**
     * Latest marketplace reply, or null while a request is in flight. Both categories entry points
     * test it for null and for missing data before moving on.
     */
    private MarketPlaceModel marketPlaceModel = null;
    /**
     * A single body adapter, created once in onCreate and reused. bindData and onResume push new
     * content into it through updateData instead of building a new one.
     */
    private MarketPlaceSectionedRecyclerAdapter marketPlaceSectionedRecyclerAdapter;
    /**
     * Passed as the lookup map to Utility.getTranslationValueByKey when the profile request fails.
     */
    private HashMap<DatabaseReference, ValueEventListener> hashMap = new HashMap<>();
    /**
     * Holds only the sections that have at least one item. bindData refills it in place.
     * onSectionedChildItemClick indexes it with the positions the body adapter reports, so it must
     * match what that adapter was last given.
     */
    private List<Sections> finalSections = new ArrayList<>();
    /**
     * Found in the activity layout. The pulse code in the receiver and in onCreate uses this
     * fragment and its pulseEffect directly, so the layout must contain it.
     */
    public PlaybackControlsFragment mControlsFragment;

    /**
     * Registered for local "pulse-animator" broadcasts in onCreate and unregistered in onDestroy.
     * It ignores the intent's contents and rereads isPlayingRadio from preferences, so a broadcast
     * only signals that the flag may have changed.
     */
    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs the view changes on the UI thread, because they touch views owned by the
            // playback fragment.
            MarketHomeActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    Log.i("isPlayingRadio", "" + shared.getBoolean("isPlayingRadio", false));
                    if (shared.getBoolean("isPlayingRadio", false)) {
                        // When the radio is playing, the album art is refreshed and the ripple is
                        // shown and started. Otherwise the ripple is hidden and stopped.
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
     * Sets up the views, preferences, bus and receiver, builds the drawer, and starts the first
     * marketplace load with the loader. It also attaches the layout managers, restores the pulse
     * state, and schedules the purchase-dialog check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the window is laid out without the
        // status bar from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_market_home);

        // Registers on the Otto bus so that onProfileRefreshEvent is delivered. onDestroy
        // unregisters it, and the pair must stay balanced.
        BusProvider.getInstance().register(this);

        mContext = this;
        // Sets a shared static flag, here and again in every onResume.
        Utility.isUserOnMarketPlace = true;
        subscriptionMaster = new SubscriptionMaster(mContext);
        // Translations are loaded once per create. The drawer labels and the label matching in the
        // drawer click listeners both read this object, so they agree until the activity is
        // recreated.
        translations = Utility.getAllTranslations(mContext);
        nestedScrollView = findViewById(R.id.nested_scroll);
        headerView = findViewById(R.id.navigation_toolbar_container);
        header_vendors = findViewById(R.id.header_vendors);
        headerRv = findViewById(R.id.horizontal_header_rv);
        marketPlaceBodyRv = findViewById(R.id.market_place_body_rv);
        ll_user_info = findViewById(R.id.ll_user_info);
        sign_in_sign_up_tv = findViewById(R.id.sign_in_sign_up_tv);
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserAddress = findViewById(R.id.tv_user_address);
        header_txt = findViewById(R.id.header_txt);
        vendor_txt = findViewById(R.id.vendor_txt);
        iv_user = findViewById(R.id.iv_user);
        toogle_drawer_img = findViewById(R.id.toogle_drawer_img);
        iv_user_profile = findViewById(R.id.iv_user_profile);
        banner_view_iv = findViewById(R.id.banner_view_iv);
        categoriesIv = findViewById(R.id.categories_iv);
        searchIconIv = findViewById(R.id.search_icon_iv);
        drawerLayout = findViewById(R.id.drawerLayout);
        customDrawer = findViewById(R.id.custom_drawer);
        loadingDialog = new CustomLoadingDialog(mContext);
        isUserLogin = Utility.isUserLogin(mContext);
        // Default preferences hold the radio flag, the vendor key, the login state and the profile
        // cache this screen reads and writes.
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        swipeToRefresh = findViewById(R.id.swipe_to_refresh);
        viewPager = findViewById(R.id.banner_pager);
        indicator = findViewById(R.id.circular_pager_indicator);
        bannerContainer = findViewById(R.id.banner_container);
        txtBannerName = findViewById(R.id.txtBannerName);

        // Removes any value stored under this vendor key when the screen is created. onResume
        // removes it again each time the screen returns.
        if (shared.contains("com.ivanx.current.vendor")) {
            shared.edit().remove("com.ivanx.current.vendor").apply();
            Toast.makeText(this, "3", Toast.LENGTH_SHORT).show();
        }

        // Built before any data arrives, so onResume can always call updateData on it, even if the
        // first request failed or has not returned yet.
        marketPlaceSectionedRecyclerAdapter = new MarketPlaceSectionedRecyclerAdapter(mContext, finalSections);

        categoriesIv.setOnClickListener(this);
        searchIconIv.setOnClickListener(this);

        // Swipe gestures cannot open the left drawer. Only the toggle image opens it, through
        // DrawerMethod.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);

        // The two header captions come from the translation set loaded above.
        // Utility.getStringFromJson is given the translated value and a key name.
        String premiumContent = Utility.getStringFromJson(mContext, translations.getPremium_contents_text(), "Premium_contents_text");

        String premiumVendors = Utility.getStringFromJson(mContext, translations.getPremium_vendors_text(), "Premium_vendors_text");

        header_txt.setText(premiumContent);
        vendor_txt.setText(premiumVendors);

        // Created on the main thread, so posted runnables, such as the subscription loop, run
        // there.
        handler = new Handler();

        // The drawer and user info are filled first, then the request is queued. Retrofit delivers
        // the response on the main thread only after onCreate returns, so the layout managers set
        // below are in place before bindData runs.
        setLeftMenuSelection();
        marketPlaceAPI(true);
        setClickListener();



        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // Passes 10 to HorizontalSpaceItemDecorator as the gap between the horizontal vendor
        // cards.
        headerRv.addItemDecoration(new HorizontalSpaceItemDecorator(10));
        headerRv.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // The body list is vertical and sits inside the NestedScrollView together with the header.
        marketPlaceBodyRv.setLayoutManager(linearLayoutManager1);

        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.show();
            } catch (Exception e) {

            }
        }
        initFirebase();

        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
            }
        });

        //Pull to refresh
        swipeToRefresh.setOnRefreshListener(this);

        //Media Player Manager...
        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls);

        // Restores the pulse state at start-up, because a broadcast sent before the receiver is
        // registered below would be missed.
        if (shared.getBoolean("isPlayingRadio", false)) {
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();
        }
        // The action string must match what the playback side broadcasts, or the pulse never
        // updates while this screen is open.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("pulse-animator"));



        // After a delay of 2000 ms, showDialog checks whether the launch intent asks for a
        // purchase confirmation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog();
            }
        }, 2000);

    }

    /**
     * Shows the payment dialog only when the launch extras hold "isDialog" equal to
     * "purchaseDialog", ignoring case. If there are no extras or no such key, type stays null and
     * nothing is shown.
     */
    public void showDialog() {

        String type = null;

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            type = bundle.getString("isDialog");
        }

        if (type != null && type.equalsIgnoreCase("purchaseDialog")) {
            dialog();
        }

    }

    /**
     * Builds the payment success dialog from tvod_dialog_extended. It reads amount, currency and
     * transactionID from the launch intent extras. When called from showDialog, those extras are
     * known to exist.
     */
    public void dialog() {


        final Dialog dialog = new Dialog(this);
        RelativeLayout contentView = (RelativeLayout) getLayoutInflater().inflate(R.layout.tvod_dialog_extended, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        // Dims the activity behind by 0.8 of full dimming. The transparent window background lets
        // the layout's own shape show.
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        ImageView dialogIcon = contentView.findViewById(R.id.dialog_icon);
        Button cancelButton = contentView.findViewById(R.id.cancel_button);
        Button contactButton = contentView.findViewById(R.id.contact_button);
        TextView cancelTextTv = contentView.findViewById(R.id.tvod_heading_tv);
        TextView contentTextTv = contentView.findViewById(R.id.tvod_sub_heading_tv);
        TextView priceTextTv = contentView.findViewById(R.id.tvod_third_sub_heading_red_tv);
        TextView simCardTextTv = contentView.findViewById(R.id.tvod_third_sub_heading_tv);
        View line = contentView.findViewById(R.id.line);
        cancelButton.setText(Utility.getStringFromJson(this, translations.getCancel_text(), "Cancel_text"));
        contactButton.setText(Utility.getStringFromJson(this, translations.getContinue_text(), "Continue_text"));
        cancelTextTv.setText(Utility.getStringFromJson(this, translations.getThank_you_text(), "Thank_you_text"));

        String getPaymentMadeText = Utility.getStringFromJson(this, translations.getPaymentmade_text(), "paymentmade_text");
        String getAmount = getIntent().getExtras().getString("amount");
        String getCurrency = getIntent().getExtras().getString("currency");
        String getPaymentTransaction = Utility.getStringFromJson(this, translations.getPayment_transaction_id_text(), "payment_transaction_id_text");
        // Joins five parts with single spaces. For example, the labels "Paid" and "Ref", amount
        // "10", currency "USD" and id "A1" give "Paid 10 USD Ref A1".
        String transactionCurrency = getPaymentMadeText + " " + getAmount + " " + getCurrency + " " + getPaymentTransaction + " " + getIntent().getExtras().getString("transactionID");
        contentTextTv.setText(transactionCurrency);

        cancelTextTv.setTextColor(ContextCompat.getColor(this, R.color.light_green));
        dialogIcon.setImageResource(R.drawable.icon_success);
        priceTextTv.setVisibility(View.INVISIBLE);
        simCardTextTv.setText(Utility.getStringFromJson(this, translations.getPaymentconfirmation_email_text(), "Confirmation_sms_text"));
        // The dialog ends up with one button: cancel and the divider line are hidden, and continue
        // dismisses the dialog.
        cancelButton.setVisibility(View.GONE);
        contactButton.setOnClickListener(new View.OnClickListener() {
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

    private void initFirebase() {
    }

    /**
     * Runs on every return to this screen. It clears the vendor key, resets the language flag,
     * rebuilds the drawer, reloads the marketplace if a global update flag is set, and restarts
     * the subscription loop for logged-in users.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (shared.contains("com.ivanx.current.vendor")) {
            shared.edit().remove("com.ivanx.current.vendor").apply();
        }

        Log.e("ONRESUME", "OnResume");

        if (Utility.getIsLanguageChange(mContext, Utility.IS_LANGUAGE_CHANGE)) {//Reset the language change flag
            Utility.saveNewLanguage(mContext, Utility.IS_LANGUAGE_CHANGE, false);
        }

        setLeftMenuSelection();

        if (Utility.needToCheckUpdate) {
            // Empty lists are pushed first, so stale sections and vendors disappear while the new
            // request runs. The flag is cleared right after, so each set flag causes exactly one
            // reload.
            marketPlaceSectionedRecyclerAdapter.updateData(new ArrayList<Sections>(), new ArrayList<Vendors>());
            marketPlaceAPI(true);
            Utility.needToCheckUpdate = false;
        }

        // Logged-in users start the subscription loop, with the first run 100 ms later. onPause
        // removes it again, so the loop only runs while the screen is resumed.
        if (Utility.isUserLogin(mContext)) {
            recursiveTimeBasedSubscriptionCheck();
        } else {
            sign_in_sign_up_tv.setText(Utility.getStringFromJson(mContext, translations.getSigninjoin_text()));
        }
        Utility.isUserOnMarketPlace = true;

    }

    /**
     * Stops the subscription loop.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("ONPause", "OnPause");
        // Removes the pending run. Without this, the Handler would keep calling the subscription
        // API every five minutes after the screen is left.
        handler.removeCallbacks(recusiveSubscriptionCheckRunable);
    }

    /**
     * Fills the toolbar and drawer headers from the user values Utility returns. The name goes to
     * both the sign-in label and the drawer name. The profile image is loaded into both avatars
     * with Picasso, which shows profile_default if loading fails.
     */
    private void setUserInfo() {
        sign_in_sign_up_tv.setText(Utility.userName(mContext));
        // City and country are joined with " , ". For example, "Paris" and "France" show as "Paris
        // , France".
        tvUserAddress.setText(Utility.getUserCity(mContext) + " , " + Utility.getUserCountry(mContext));
        tvUserName.setText(Utility.userName(mContext));
        Picasso.with(mContext)
                .load(Utility.userProfileImage(mContext))
                .error(R.drawable.profile_default)
                .into(iv_user);

        Picasso.with(mContext)
                .load(Utility.userProfileImage(mContext))
                .error(R.drawable.profile_default)
                .into(iv_user_profile);
    }

    /**
     * Sets placeholder name and address texts for logged-out users. The avatar images are not
     * changed here.
     */
    private void userNotLogin() {
        //Default value case: When user is not logged in
        tvUserName.setText(Utility.getStringFromJson(mContext, translations.getNot_login_text()));
        tvUserAddress.setText(Utility.getStringFromJson(mContext, translations.getTap_to_login_text()));
    }


    /**
     * Loads the marketplace. On a "success" status it binds the data and saves the vendors, and
     * after any HTTP-successful reply it also calls profileApiCall. isShowLoader chooses the
     * feedback: the blocking dialog for the first load and forced updates, or only the swipe
     * spinner when called from onRefresh.
     */
    private void marketPlaceAPI(final boolean isShowLoader) {
        // The old model is dropped before the request. Until the new response arrives, the
        // categories icon in onClick and the drawer entry do nothing, because they check for null.
        if (marketPlaceModel != null) {
            marketPlaceModel = null;
        }
        if (isShowLoader) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        // Client id, API key and session id are read through Utility each time a request is built.
        RestClient.getInstance(this.getApplicationContext())
                .getApiService()
                .getMarketPlace(Utility.getClientId(this.getApplication()), Utility.getApiKey(this.getApplication()), Utility.getLoginSessionId(this.getApplication()))
                .enqueue(new Callback<MarketPlaceModel>() {
                    @Override
                    public void onResponse(Call<MarketPlaceModel> call, Response<MarketPlaceModel> response) {
                        // Utility.isFailure receives the HTTP code and a handler. Its onFailure
                        // path sends this same request again with the same loader setting, and its
                        // goDefault path handles the reply below.
                        Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                marketPlaceAPI(isShowLoader);
                            }

                            @Override
                            public void goDefault() {
                                try {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Non-2xx replies skip binding and the profile call, but still
                                // stop the swipe spinner further down.
                                if (response.isSuccessful()) {
                                    marketPlaceModel = response.body();

                                    // Status is compared ignoring case. A reply that is
                                    // HTTP-successful but has another status is still stored in
                                    // marketPlaceModel, which is why the categories paths also
                                    // check getData.
                                    if (marketPlaceModel.getStatus().equalsIgnoreCase("success")) {
                                        MarketHomeActivity.this.bindData(marketPlaceModel);
                                        // Vendors are saved through Utility only when both the
                                        // data and its vendor list are present.
                                        if (marketPlaceModel != null && marketPlaceModel.getData() != null && marketPlaceModel.getData().getVendors() != null) {
                                            Utility.saveVendors(marketPlaceModel.getData().getVendors(), mContext);
                                        }
                                    } else {
                                        //If user is not logged in then clear the login state
                                        if (marketPlaceModel.getType().equalsIgnoreCase("user_not_login")) {
                                            // Three separate edits: the subscription flag off, the
                                            // login state off, and the session id set to empty.
                                            // Each apply writes asynchronously.
                                            shared.edit().putBoolean(Utility.SUBSCRIPTION, false).apply();
                                            shared.edit().putBoolean(Utility.APP_LOGIN_STATE, false).apply();
                                            shared.edit().putString(Utility.LOGIN_SESSION_ID_KEY, "").apply();
                                        }
                                    }
                                    // The profile request follows every HTTP-successful
                                    // marketplace reply, whatever its status. Its result refreshes
                                    // the user info.
                                    profileApiCall();
                                }
                                if (swipeToRefresh != null) {
                                    swipeToRefresh.setRefreshing(false);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<MarketPlaceModel> call, Throwable t) {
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
     * Keeps only sections whose getItemsCount() is above zero; for example, counts [3, 0, 5] keep
     * the first and third sections. It then sets up the banner or the vendor header, gives the
     * vendor list to both adapters, and hides the body list when no section is left.
     */
    private void bindData(MarketPlaceModel marketPlaceModel) {
        boolean isShowBodyRV = false;
        finalSections.clear();
        // getData().getSections() is read on each pass, so the data and its sections must be
        // non-null whenever bindData runs.
        for (int i = 0; i < marketPlaceModel.getData().getSections().size(); i++) {
            if (marketPlaceModel.getData().getSections().get(i).getItemsCount() > 0) {
                finalSections.add(marketPlaceModel.getData().getSections().get(i));
                isShowBodyRV = true;
            }
        }

        // showBanner reads the field, not this parameter. The only caller passes the field itself,
        // so both refer to the same model.
        showBanner();
        //Set header Rv Adapter


        MarketPlaceHomeHeaderChannelAdapter headerChannelAdapter = new MarketPlaceHomeHeaderChannelAdapter(mContext, marketPlaceModel.getData().getVendors());
        // A new header adapter is built on each bind, while the body adapter is reused.
        headerRv.setAdapter(headerChannelAdapter);
        headerChannelAdapter.setSectionVendorClickListener(this);

        //Set Body section rv adapter
        marketPlaceSectionedRecyclerAdapter.updateData(finalSections, marketPlaceModel.getData().getVendors());
        // The same adapter instance is set again after updateData, together with its two click
        // listeners.
        marketPlaceBodyRv.setAdapter(marketPlaceSectionedRecyclerAdapter);
        marketPlaceSectionedRecyclerAdapter.setItemClickListener(this);
        marketPlaceSectionedRecyclerAdapter.setSectionVendorClickListener(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (isShowBodyRV) {
            marketPlaceBodyRv.setVisibility(View.VISIBLE);
        } else {
            marketPlaceBodyRv.setVisibility(View.GONE);
        }
    }

    /**
     * If the model has at least one banner item, the pager and indicator replace the vendor strip
     * and the static header image, and the body list gets a top margin of 50 through
     * Utility.setMargin. Otherwise the strip and the image return and the margin goes back to 0.
     * If the model or its data is null, nothing changes.
     */
    private void showBanner() {

        if (marketPlaceModel != null && marketPlaceModel.getData() != null) {
            final MarketPlaceBanners banner = marketPlaceModel.getData().getMarketPlaceBanners();
            if (banner != null && banner.getItems() != null && banner.getItems().size() > 0) {
                header_vendors.setVisibility(View.GONE);
                banner_view_iv.setVisibility(View.GONE);

                bannerContainer.setVisibility(View.VISIBLE);
                headerRv.setVisibility(View.GONE);
                Utility.setMargin(marketPlaceBodyRv, 0, 50, 0, 0);

                // Shows the first banner's title, because no page-change callback has fired yet.
                txtBannerName.setText(Utility.getStringFromJson(mContext, banner.getItems().get(0).getTitle()));

                BannerPagerAdapter mFragmentAdapter = new BannerPagerAdapter(getSupportFragmentManager(), banner.getItems(), false, true);

                viewPager.setAdapter(mFragmentAdapter);
                // Keeps every banner page alive off screen, using the item count the banner
                // reports.
                viewPager.setOffscreenPageLimit(banner.getItemsCount());
                // onPageScrolled stores the left-most visible position in currentPage while pages
                // move. onPageSelected updates the caption only when the position is inside the
                // item list.
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        currentPage = position;
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (banner.getItems().size() > position) {
                            txtBannerName.setText(Utility.getStringFromJson(mContext, banner.getItems().get(position).getTitle()));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                indicator.setViewPager(viewPager);
                viewPager.requestDisallowInterceptTouchEvent(true);

                //Auto play viewpager
                @SuppressLint("HandlerLeak") final Handler handler = new Handler();
                // When currentPage equals the banner count, it wraps to 0 before use; with 3
                // banners, a value of 3 becomes 0. setCurrentItem gets the value before the
                // increment. The pager listener also writes currentPage while scrolling, so the
                // two share it.
                final Runnable Update = new Runnable() {
                    public void run() {
                        if (currentPage == banner.getItems().size()) {
                            currentPage = 0;
                        }
                        viewPager.setCurrentItem(currentPage++, true);
                    }
                };
                // Only the first showBanner call starts the timer. Each tick, the first one at
                // once and then every 4000 ms, posts Update to the main-thread handler.
                if (timer == null) {
                    timer = new Timer(); // This will create a new Thread
                    timer.schedule(new TimerTask() { // task to be scheduled
                        @Override
                        public void run() {
                            handler.post(Update);
                        }
                    }, 0, 4000);
                }
            } else {
                header_vendors.setVisibility(View.VISIBLE);
                banner_view_iv.setVisibility(View.VISIBLE);
                banner_view_iv.setImageResource(R.mipmap.mp_haeder_bg);
                bannerContainer.setVisibility(View.GONE);
                headerRv.setVisibility(View.VISIBLE);
                Utility.setMargin(marketPlaceBodyRv, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Vendor taps from either adapter open that vendor's home screen.
     */
    @Override
    public void onSectionedVendorItemClick(Vendors vendors) {
        LaunchHomeActivity(vendors);
    }

    /**
     * Routes by the tapped section's property string, ignoring case. Movie sections open movie
     * detail, series opens episode detail, and the radio and TV sections require login and then
     * check purchase or lock state. Other properties do nothing. Saving the vendor id has its own
     * try, so a failure there does not block navigation. Any exception while routing is swallowed,
     * and the user stays on this screen.
     */
    @Override
    public void onSectionedChildItemClick(int parentPosition, int childPosition) {
        //Move to specific activity according to section property
        Items mItems = finalSections.get(parentPosition).getItems().get(childPosition);
        try {
            Utility.saveVendorIDOnly(mItems.getVendorID(), shared);
        } catch (Exception e) {

        }
        try {


            // The two movie properties share one route. They pass the item id and the vendor id.
            if (finalSections.get(parentPosition).getProperty().equalsIgnoreCase("marketplace_trending_movies_this_week")
                    || finalSections.get(parentPosition).getProperty().equalsIgnoreCase("marketplace_new_movies")) {
                Bundle moviesBundle = new Bundle();
                moviesBundle.putString("com.ivanx.movies.detail.id.extra", mItems.getItemID());
                moviesBundle.putString("com.ivanx.vendor.id", mItems.getVendorID());
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, MoviesDetailMobActivity.class, false, moviesBundle);
                } else {
                    Utility.startActivity(mContext, MoviesDetailTabActivity.class, false, moviesBundle);
                }
            } else if (finalSections.get(parentPosition).getProperty().equalsIgnoreCase("marketplace_series")) {
                Bundle seriesBundle = new Bundle();
                // Series items pass the episode id, not the item id, with the type set to
                // "Episode".
                seriesBundle.putString("com.ivanx.episode.detail.id.extra", mItems.getEpisodeID());
                seriesBundle.putString(Utility.TYPE, "Episode");
                seriesBundle.putString("com.ivanx.vendor.id", mItems.getVendorID());
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, SeriesDetailMobActivity.class, false, seriesBundle);
                } else {
                    Utility.startActivity(mContext, SeriesDetailTabActivity.class, false, seriesBundle);
                }
            } else if (finalSections.get(parentPosition).getProperty().equalsIgnoreCase("marketplace_trending_radio_stations")) {
                if (Utility.isUserLogin(mContext)/*Check if is user is logged in*/) {
                    // An item whose purchase type is anything other than "Free" opens package
                    // selection, unless subscriptionMaster reports its vendor as subscribed. Free
                    // items and subscribed vendors open radio detail.
                    if (!mItems.getPurchaseType().equalsIgnoreCase("Free") && !subscriptionMaster.isUserSubscribe(mItems.getVendorID())) {
                        Bundle channelSubscription = new Bundle();
                        channelSubscription.putString("com.ivanx.come.from.where.extra", "market_place");
                        channelSubscription.putString("com.ivanx.vendor.id", mItems.getVendorID());
                        channelSubscription.putString("com.ivanx.play.item.id.extra", mItems.getItemID());
                        channelSubscription.putString("purchase_item_name", mItems.getTitle());

                        if (Utility.isPortrait(mContext)) {
                            Utility.startActivity(mContext, PackageSelectionMobActivity.class, false, channelSubscription);
                        } else {
                            Utility.startActivity(mContext, PackageSelectionTabActivity.class, false, channelSubscription);
                        }
                    } else {
                        Intent intent;
                        if (Utility.isPortrait(mContext)) {
                            intent = new Intent(MarketHomeActivity.this, RadioDetailMobActivity.class);
                        } else {
                            intent = new Intent(MarketHomeActivity.this, RadioDetailTabActivity.class);
                        }
                        Bundle bundle = new Bundle();
                        // Radio detail receives the vendor under "com.ivanx.current.vendor" and
                        // the item under "ItemId", which are different keys from the other routes.
                        bundle.putString("com.ivanx.current.vendor", mItems.getVendorID());
                        bundle.putString("ItemId", mItems.getItemID());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {/*if user is NOT logged in: Move to Prefered language Activity*/
                    if (Utility.isPortrait(mContext)) {
                        Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, null);
                    }
                }
            } else if (finalSections.get(parentPosition).getProperty().equalsIgnoreCase("marketplace_trending_tv_channels")) {
                if (Utility.isUserLogin(mContext)) {//Lock & unLock condition & move to player activity
                    // Only the exact string "0", ignoring case, counts as unlocked, and that
                    // channel plays at once in the landscape player. Any other value takes the
                    // purchase branches below.
                    String lock = mItems.getIsLock();
                    if (lock.equalsIgnoreCase("0")) {
                        Bundle playerBundle = new Bundle();
                        playerBundle.putString("com.ivanx.file.player.path.extra", mItems.getStream());
                        playerBundle.putString("com.ivanx.file.backup.player.path.extra", mItems.getBackUpStream());
                        // The child position within the section is passed as the current live
                        // index.
                        playerBundle.putInt("com.ivanx.current.live.extra", childPosition);
                        playerBundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext, mItems.getTitle()));
                        playerBundle.putString("com.ivanx.play.item.id.extra", mItems.getItemID());
                        playerBundle.putString("com.ivanx.play.channel_id.extra", mItems.getChannelNo());
                        playerBundle.putString("com.ivanx.play.type.extra", "live");
                        playerBundle.putString("com.ivanx.play.akamai.enable.extra", mItems.getIsAkamai());
                        playerBundle.putString("com.ivanx.play.property.extra", "Live");
                        playerBundle.putString("KEY_IMAGE", mItems.getImageURL());
                        playerBundle.putString("KEY_CHANNEL_TYPE", mItems.getChannelType());
                        playerBundle.putString("com.ivanx.current.vendor", mItems.getVendorID());
                        Utility.startActivity(mContext, PlayerLandscapeActivity.class, false, playerBundle);
                    }
                    else {
                        // Locked channels of the "Transactional" type are fetched with their
                        // stream through Utility.getChannelDetail, which uses this screen's
                        // loading dialog. Any other locked channel opens package selection.
                        if (mItems.getPurchaseType().equalsIgnoreCase("Transactional")) {
                            //Get the channel details with stream url
                            Utility.getChannelDetail(this, mItems.getItemID(), loadingDialog, true,
                                    childPosition, true, false);
                        } else{
                            Bundle channelSubscription = new Bundle();
                            channelSubscription.putString("com.ivanx.come.from.where.extra", "market_place");
                            channelSubscription.putString("com.ivanx.vendor.id", mItems.getVendorID());
                            channelSubscription.putString("com.ivanx.current.live.extra", mItems.getItemID());
                            channelSubscription.putString("purchase_item_name", mItems.getTitle());

                            if (Utility.isPortrait(mContext)) {
                                Utility.startActivity(mContext, PackageSelectionMobActivity.class, false, channelSubscription);
                            } else {
                                Utility.startActivity(mContext, PackageSelectionTabActivity.class, false, channelSubscription);
                            }
                        }
                    }
                } else {/*if user is NOT logged in: Move to Prefered language Activity*/
                    if (Utility.isPortrait(mContext)) {
                        Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, null);
                    }
                }
            }
        } catch (Exception ae) {

        }
    }

    /**
     * Wires the drawer toggle image and the toolbar user-info block. The user-info block uses the
     * cached isUserLogin to choose between profile and language setup.
     */
    private void setClickListener() {

        toogle_drawer_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                DrawerMethod();
            }
        });

        ll_user_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.doubleClickHandler(view);
                if (isUserLogin) {
                    if (Utility.isPortrait(mContext)) {
                        Utility.startActivity(mContext, ProfileMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(mContext, ProfileTabActivity.class, false, null);
                    }
                } else {
                    //Start prefered Language Activity
                    if (Utility.isPortrait(mContext)) {
                        Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, null);
                    }
                }
            }
        });
    }

    /**
     * Saves the vendor with Utility.saveCurrentVendor, then opens the vendor home for the current
     * orientation. This activity is not finished, so Back returns here.
     */
    public void LaunchHomeActivity(Vendors vendor) {
        Intent intent;
        Utility.saveCurrentVendor(vendor, shared);
        if (Utility.isPortrait(this)) {
            intent = new Intent(this, HomeMobActivity.class);
        } else {
            intent = new Intent(this, HomeTabActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Opens the drawer in code, because swipe opening is locked, then builds and syncs a fresh
     * toggle.
     */
    public void DrawerMethod() {
        drawerLayout.openDrawer(customDrawer);
        setupDrawerToggle();
    }

    public void setupDrawerToggle() {
        // app_name is passed as both the open and the close description.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, null, R.string.app_name, R.string.app_name);
        drawerToggle.syncState();
    }

    /**
     * Rebuilds the whole drawer. It refreshes the login flag and header texts, repopulates the
     * item list, marks item 0 active, attaches a new adapter with group 0 expanded, and registers
     * the click listeners again. onCreate and every onResume call it, so the menu follows login
     * and language changes.
     */
    public void setLeftMenuSelection() {
        isUserLogin = Utility.isUserLogin(mContext);
        if (isUserLogin) {
            setUserInfo();
        }
        else {
            //if user not login then default value set
            sign_in_sign_up_tv.setText(Utility.getStringFromJson(mContext, translations.getSigninjoin_text()));
            userNotLogin();
        }

        navigationItems.clear();
        populateNavigation();
        // populateNavigation always adds Home first, so index 0 exists in both the logged-in and
        // the logged-out menu.
        navigationItems.get(0).setActive(true);
        ExpandableListView lvLeft = findViewById(R.id.menu_list);
        adapter = new MenuNavigationAdapter(this, navigationItems, R.color.colorPrimary, R.color.colorPrimary, R.color.dark_black_silver, R.color.white, false);
        lvLeft.setAdapter(adapter);
        lvLeft.expandGroup(0);
        lvLeft.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Utility.doubleClickHandler(v);

                // Child rows are matched by translated label, not by position, so the labels must
                // stay distinct. The bounds check skips positions that are outside the current
                // list.
                if (navigationItems.size() > groupPosition && navigationItems.get(groupPosition).getChild().size() > childPosition) {
                    NavigationItem current = navigationItems.get(groupPosition).getChild().get(childPosition);
                    if (current.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMy_list_text())))/*My List*/ {
                        Bundle favoriteBundle = new Bundle();
                        favoriteBundle.putString("com.ivanx.come.from.where.extra", "my_list");
                        if (Utility.isPortrait(mContext)) {
                            Utility.startActivity(mContext, FavouriteMobActivity.class, false, favoriteBundle);
                        } else {
                            Utility.startActivity(mContext, FavouriteTabActivity.class, false, favoriteBundle);
                        }
                    } else if (current.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getWatchhistory_text()))) /*Watch history*/ {
                        Bundle histroyBundle = new Bundle();
                        histroyBundle.putString("com.ivanx.come.from.where.extra", "watch_history");
                        if (Utility.isPortrait(mContext)) {
                            Utility.startActivity(mContext, HistoryMobActivity.class, false, histroyBundle);
                        } else {
                            Utility.startActivity(mContext, HistoryTabActivity.class, false, histroyBundle);
                        }
                    } else if (current.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getSubscription_text()))) {

                        if (Utility.isPortrait(mContext)) {
                            Utility.startActivity(mContext, PurchaseHistoryWebMobActivity.class, false, null);
                        } else {
                            Utility.startActivity(mContext, PurchaseHistoryWebTabActivity.class, false, null);
                        }

                    } else if (current.getName().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getProfile_text()))) /*Profile*/ {
                        if (Utility.isPortrait(mContext)) {
                            Utility.startActivity(mContext, ProfileMobActivity.class, false, null);
                        } else {
                            Utility.startActivity(mContext, ProfileTabActivity.class, false, null);
                        }
                    }
                    // The adapter is handed the same list again after a child route.
                    adapter.updateItems(navigationItems);
                }

                // The drawer closes after every child tap. Returning false leaves the click to the
                // list's default handling.
                drawerLayout.closeDrawer(Gravity.LEFT);/*Close Left drawer navigation menu*/

                return false;
            }
        });
        lvLeft.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Utility.doubleClickHandler(v);

                // Groups are also matched by translated label. Sign out acts only while still
                // logged in, and Categories acts only once a model with data is loaded.
                if (groupPosition != -1 && navigationItems.size() > groupPosition) {
                    NavigationItem current = navigationItems.get(groupPosition);
                    if (navigationItems.size() > groupPosition) {
                        String navigationChildName = current.getName();
                        if (navigationChildName.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getSign_out_text()))) {
                            if (Utility.isUserLogin(mContext))
                                logout();
                        } else if (navigationChildName.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getCategories_text()))) {
                            if (marketPlaceModel != null && marketPlaceModel.getData() != null) {
                                moveToCategories();
                            }
                        } else if (navigationChildName.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getSettings_text()))) {
                            if (Utility.isPortrait(mContext)) {
                                Utility.startActivity(mContext, IndosatSettingMobActivity.class, false, null);
                            } else {
                                Utility.startActivity(mContext, IndosatSettingTabActivity.class, false, null);
                            }
                        } else if (navigationChildName.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getFeedback_text()))) {
                            if (Utility.isPortrait(mContext)) {
                                Utility.startActivity(mContext, FeedBackMobActivity.class, false, null);
                            } else {
                                Utility.startActivity(mContext, FeedBackTabActivity.class, false, null);
                            }
                        }
                        else if (navigationChildName.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getAbout_text()))) {
                            Bundle webViewBundle = new Bundle();
                            webViewBundle.putString("web_url", RestClient.getAboutUsPageUrl(mContext));
                            webViewBundle.putString("web_view_title", Utility.getStringFromJson(MarketHomeActivity.this, translations.getAbout_text()));
                            if (Utility.isPortrait(mContext)) {
                                Utility.startActivity(mContext, WebViewsMobActivity.class, false, webViewBundle);
                            } else {
                                Utility.startActivity(mContext, WebViewsTabActivity.class, false, webViewBundle);
                            }
                        }
                        else if (navigationChildName.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getTerms_text()))) {
                            Bundle webViewBundle = new Bundle();
                            webViewBundle.putString("web_url", RestClient.getTermsPageUrl(mContext));
                            webViewBundle.putString("web_view_title", Utility.getStringFromJson(mContext, translations.getTerms_and_conditions_text()));
                            if (Utility.isPortrait(mContext)) {
                                Utility.startActivity(mContext, WebViewsMobActivity.class, false, webViewBundle);
                            } else {
                                Utility.startActivity(mContext, WebViewsTabActivity.class, false, webViewBundle);
                            }
                        }
                        else if (navigationChildName.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getHelp_text()))) {
                            Bundle webViewBundle = new Bundle();
                            webViewBundle.putString("web_url", RestClient.getHelpPageUrl(mContext));
                            webViewBundle.putString("web_view_title", Utility.getStringFromJson(MarketHomeActivity.this, translations.getHelp_text()));
                            // Help opens HelpStaticActivity in both orientations, instead of the
                            // Mob/Tab web view pair used for About and Terms.
                            Utility.startActivity(mContext, HelpStaticActivity.class, false, webViewBundle);
                        }
                    }
                    // Groups that have children return false, so the list expands or collapses
                    // them and the drawer stays open. Leaf groups close the drawer and return true
                    // to consume the click.
                    if (current != null && current.getChild() != null && current.getChild().size() > 0) {
                        return false;
                    }
                    drawerLayout.closeDrawers();
                }
                return true;
            }
        });
        // The drawer header block and the main image act the same way: close the drawer, then open
        // profile or language setup.
        findViewById(R.id.rl_user_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                drawerLayout.closeDrawers();/*Close Left drawer navigation menu*/
                navigateToEditProfile();
            }
        });

        findViewById(R.id.imageMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                drawerLayout.closeDrawers();/*Close Left drawer navigation menu*/
                navigateToEditProfile();
            }
        });
    }

    /**
     * Checks login through Utility at tap time, rather than the cached isUserLogin flag.
     */
    private void navigateToEditProfile() {
        if (Utility.isUserLogin(mContext)) {
            //Start Profile Activity
            if (Utility.isPortrait(mContext)) {
                Utility.startActivity(mContext, ProfileMobActivity.class, false, null);
            } else {
                Utility.startActivity(mContext, ProfileTabActivity.class, false, null);
            }
        } else {
            //Start prefered Language Activity
            if (Utility.isPortrait(mContext)) {
                Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
            } else {
                Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, null);
            }
        }
    }





    /**
     * Adds Home and Categories. When logged in, it adds Feedback and a My profile group holding
     * Profile, Watch history, My list and Subscription. Then come Settings, About, Terms and Help,
     * Sign out when logged in, and a last entry with a fixed label and no icon. That gives 7
     * top-level entries when logged out and 10 when logged in.
     */
    private void populateNavigation() {
        boolean isLogin = Utility.isUserLogin(mContext);
        // Each Icon holds two drawables. Entries below pick them by index from this array, so
        // inserting a pair shifts the later indices used below.
        NavigationItem.Icon[] icons = {
                new NavigationItem.Icon(R.drawable.home_icon, R.drawable.market_place_home_icon), //home
                new NavigationItem.Icon(R.drawable.market_place_categories_icon_white, R.drawable.market_place_categories_icon_white), //categories
                new NavigationItem.Icon(R.drawable.market_place_vendors_icon_white, R.drawable.market_place_vendors_icon_white), //vendors
                new NavigationItem.Icon(R.drawable.market_place_feedback_icon_white, R.drawable.market_place_feedback_icon_white), //feedback
                new NavigationItem.Icon(R.drawable.profile_icon, R.drawable.profile_icon_active), //profile
                new NavigationItem.Icon(R.drawable.favourite_icon, R.drawable.favourite_icon_active), //my list
                new NavigationItem.Icon(R.drawable.watchhistory_icon, R.drawable.watchhistory_icon_active), //history
                new NavigationItem.Icon(R.drawable.subscription_icon, R.drawable.subscription_left_icon_active), //subscription
                new NavigationItem.Icon(R.drawable.preferences_btn, R.drawable.preferences_btn), //settings
                new NavigationItem.Icon(R.drawable.market_place_white, R.drawable.market_place_white), //about
                new NavigationItem.Icon(R.drawable.terms_icon, R.drawable.terms_icon_active), //terms
                new NavigationItem.Icon(R.drawable.help_leftmenu, R.drawable.help_leftmenu_active), //help
                new NavigationItem.Icon(R.drawable.signout_icon, R.drawable.signout_icon_active)}; //sign out
        navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getHome_text()), icons[0])); //add item to navigation menu -> Home
        navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getCategories_text()), icons[2])); //add item to navigation menu -> Categories
        if (isLogin) {

            List<NavigationItem> profile_section = new ArrayList<>();
            profile_section.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getProfile_text()), icons[4]));
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getFeedback_text()), icons[3]));

            profile_section.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getWatchhistory_text()), icons[6]));
            profile_section.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getMy_list_text()), icons[5]));
            profile_section.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getSubscription_text()), icons[7]));

            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getMy_profile_text()), icons[4], (ArrayList<NavigationItem>) profile_section));
        }
        navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getSettings_text()), icons[8]));/*Settings*/
        navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getAbout_text()), icons[9]));/*About*/
        navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getTerms_text()), icons[10]));/*Terms*/
        navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getHelp_text()), icons[11]));/*Help*/
        if (isLogin) {
            navigationItems.add(new NavigationItem(Utility.getStringFromJson(mContext, translations.getSign_out_text()), icons[12])); //add item to navigation menu -> Sign Out
        }
        navigationItems.add(new NavigationItem("1.00-00-3.NPFLTVP210218", null)); //to add version number on navigation menu
    }

    /**
     * Delegates to Utility.Logout with this activity and the shared preferences.
     */
    public void logout() {
        Utility.Logout(MarketHomeActivity.this, shared);
    }


    /**
     * Handles only the categories and search icons. Categories does nothing until a model with
     * data is loaded.
     */
    @Override
    public void onClick(View view) {
        Utility.doubleClickHandler(view);
        if (view == categoriesIv) {
            if (marketPlaceModel != null && marketPlaceModel.getData() != null) {
                moveToCategories();
            }
        } else if (view == searchIconIv) {
            moveToSearchActivity();
        }
    }

    /**
     * Opens search with the in-app flag set to false.
     */
    private void moveToSearchActivity() {
        Bundle searchBundle = new Bundle();
        searchBundle.putBoolean("com.ivanx.come.from.in_app.extra", false);
        if (Utility.isPortrait(this)) {
            Utility.startActivity(this, MPSearchMobActivity.class, false, searchBundle);
        } else {
            Utility.startActivity(this, MPSearchTabActivity.class, false, searchBundle);
        }
    }

    /**
     * The categories and vendors lists are cast to Serializable for the Bundle, so their runtime
     * list types must implement it, or the cast throws ClassCastException.
     */
    private void moveToCategories() {
        Bundle bundle = new Bundle();
        // Expects marketPlaceModel to be loaded with its data (a refused answer has none): the toolbar
        // icon and the drawer entry check for both first.
        bundle.putSerializable("categories_list", (Serializable) marketPlaceModel.getData().getCategories());
        bundle.putSerializable("vendors_list", (Serializable) marketPlaceModel.getData().getVendors());
        if (Utility.isPortrait(this)) {
            Utility.startActivity(this, CategoriesMobActivity.class, false, bundle);
        } else {
            Utility.startActivity(this, CategoriesTabActivity.class, false, bundle);
        }
    }

    /**
     * Undoes the registrations made in onCreate: the bus and the local pulse receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        // Stops the banner auto-play timer that showBanner started.
        if (timer != null) {
            timer.cancel();
        }
        Log.e("OnDestroy", "OnDestroy");
    }

    /**
     * State 0 is ignored. Any other state reloads the stored user info into the headers.
     */
    @Subscribe
    public void onProfileRefreshEvent(ProfileRefreshEvent profileRefreshEvent) {
        if (profileRefreshEvent.getState() == 0) {
            return;
        }
        //Update user info on left menu
        setUserInfo();
    }

    /**
     * Returns at once when there is no connectivity. A FAILURE status of type "user_not_login"
     * logs the device out to SplashScreen. Otherwise the active matches are saved, and the active
     * subscriptions are converted and saved. Network failures are ignored, and the loop tries
     * again five minutes later.
     */
    private void activeSubscriptionApi() {

        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {
            return;
        }
        activeSubscriptionCall = RestClient.getInstance(mContext, true).getApiService().
                activeSubscription(Utility.getClientId(mContext),
                        Utility.getApiKey(mContext),
                        String.valueOf(Utility.getLoginSessionId(mContext)));

        activeSubscriptionCall.enqueue(new Callback<ActiveSubscriptionModel>() {
            @Override
            public void onResponse(@NonNull Call<ActiveSubscriptionModel> call, @NonNull Response<ActiveSubscriptionModel> response) {
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // This repeated call checks connectivity again first, so it stops when the
                        // device is offline.
                        activeSubscriptionApi();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            activeSubscriptionModel = response.body();
                            if (activeSubscriptionModel.getStatus().equals("FAILURE")) {
                                if (activeSubscriptionModel.getType().equalsIgnoreCase("user_not_login")) {
                                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                }
                            } else if (shared != null) {
                                //Save active matches
                                SubscriptionMaster.saveActiveMatches(mContext, activeSubscriptionModel.getData().getActiveMatch());

                                // Active subscriptions are converted to Subscription objects and
                                // saved through the same subscriptionMaster whose isUserSubscribe
                                // decides whether paid radio items can be played.
                                List<ActiveSubscription> activeSubscriptions = activeSubscriptionModel.getData().getActiveSubscription();
                                List<Subscription> subscriptions = subscriptionMaster.getSubscriptionsfromActiveModel(activeSubscriptions);
                                subscriptionMaster.saveSubscription(subscriptions);

                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<ActiveSubscriptionModel> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Schedules the first run 100 ms later. The runnable then reschedules itself.
     */
    private void recursiveTimeBasedSubscriptionCheck() {
        handler.postDelayed(recusiveSubscriptionCheckRunable, 100);
    }

    /**
     * Each run calls the API only while logged in, but always reposts itself 300000 ms (five
     * minutes) later. The loop therefore continues until onPause removes it.
     */
    Runnable recusiveSubscriptionCheckRunable = new Runnable() {
        @Override
        public void run() {
            final int DELAY_IN_MILLS = 300000; //5 Minutes after fetching.
            if (Utility.isUserLogin(mContext)) {
                activeSubscriptionApi();
            }
            Log.d("TimerExample", "Going for... " + DELAY_IN_MILLS);
            handler.postDelayed(this, DELAY_IN_MILLS);
        }
    };

    /**
     * Reloads without the loading dialog. marketPlaceAPI's callbacks stop the spinner.
     */
    @Override
    public void onRefresh() {
        marketPlaceAPI(false);
    }

    /**
     * On a SUCCESS status, caches the parental rating, date of birth, country, profile picture URL
     * and full name in default preferences, then refreshes the user info from them. A network
     * failure shows a toast whose text is looked up by key.
     */
    private void profileApiCall() {
        profileModelCall = RestClient.getInstance(this.getApplicationContext()).getApiService().getUserProfile(Utility.getClientId(this.getApplication()),
                Utility.getApiKey(this.getApplication()),
                Utility.getLoginSessionId(this.getApplication()));
        profileModelCall.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(@NonNull Call<ProfileModel> call, @NonNull Response<ProfileModel> response) {

                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        profileApiCall();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            ProfileModel profileModel = response.body();
                            // Compared with equals, so only the exact upper-case "SUCCESS" updates
                            // the cache.
                            if (profileModel.getStatus().equals("SUCCESS")) {
                                if (shared != null) {
                                    shared.edit().putString(Utility.PARENTAL_STATUS, profileModel.getData().getUserProfile().getParentalRating()).apply();
                                    shared.edit().putString("DOB", profileModel.getData().getUserProfile().getDOB()).apply();
                                    shared.edit().putString("country", profileModel.getData().getCountry()).apply();
                                    String imageURL = profileModel.getData().getUserProfile().getProfilePicture();
                                    shared.edit().putString("ProfileImg", imageURL).apply();
                                    // The flag is turned off if it was on, after the server's
                                    // picture URL has been stored under ProfileImg.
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
            public void onFailure(@NonNull Call<ProfileModel> call, @NonNull Throwable t) {
                Toast.makeText(getApplication(), Utility.getTranslationValueByKey(hashMap, "popup_noconnectivity", MarketHomeActivity.this), Toast.LENGTH_LONG).show();
            }
        });
    }


}
