/*
 * Shows the signed-in user's profile screen: a header with name, location and picture, a menu of
 * translated entries, and two panels filled from network calls. onCreate binds the views, builds
 * profileItems once and hands that same list to two adapters. On phones the menu is a three-column
 * grid plus a second vertical list, and on tablets it is a single list. Taps come back through
 * onSectionClick, which matches the tapped entry's text against the same translated strings to
 * pick a destination. activeSubscriptionApi stores active subscriptions and gvCheckBalance fills
 * the balance panel; each re-issues itself when Utility.isFailure calls its handler's onFailure.
 * The activity is registered on the event bus from onCreate to onDestroy, and it refreshes the
 * header on profile events and on every resume.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.NewProfileAdapter;
import normelix.tv2u.com.karaoke2u.adapters.NewProfileAdapter2;
import normelix.tv2u.com.karaoke2u.child_activities.CardDetailsMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.CardDetailsTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.DeviceMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.DeviceTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HelpStaticMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HelpStaticTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HistoryMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HistoryTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.IndosatSettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.IndosatSettingTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationsSettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationsSettingTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileTabMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileTabTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseHistoryWebMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseHistoryWebTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.ProfileItem;
import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveSubscriptionModel;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.gv_check_balance.GVCheckBalanceModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.ProfileRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Implements both adapters' click interfaces so that taps from either menu reach the single
 * onSectionClick, which receives a position into profileItems.
 */
public class ProfileActivity extends AppCompatActivity implements NewProfileAdapter.OnSectionClickListener,
        NewProfileAdapter2.OnSectionClickListener {

    private Context mContext;
    private ImageView iv_profile;
    private ImageView backBtn;
    private TextView name,user_name_tv, location_tv;
    private RecyclerView profileRecyclerView,recyclerView;
    private NewProfileAdapter profileAdapter;
    private NewProfileAdapter2 profileAdapter2;
    /**
     * Holds the grid or list manager built for profileRecyclerView first, then a fresh
     * LinearLayoutManager for recyclerView, so after onCreate it refers to the second one.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Shared by both adapters and indexed by onSectionClick. Entries are matched by their text,
     * not by their index, so reordering them does not change where a tap leads.
     */
    private ArrayList<ProfileItem> profileItems;
    private CustomLoadingDialog loadingDialog;
    private ActiveSubscriptionModel activeSubscriptionModel;
    /**
     * Each call to activeSubscriptionApi, including one started by its own retry, overwrites this
     * with the newest request.
     */
    private Call<ActiveSubscriptionModel> activeSubscriptionCall;
    private Translations translations;
    private boolean isTablet;
    private SharedPreferences preferences;
    private TextView toolbarTitleText;
    private TextView package_name_tv,package_price_tv,purchase_tv,balance_title_tv,balance_value_tv;
    private TextView BCA_tv,BNI_tv,check_details_tv,Permata_tv,package_time_tv,package_expiry_tv,expiry_time_tv,payment_method_tv,sponsor_tv,account_tv;
    CircleImageView profile_image;
    private TextView tv_user_address;
    PlaybackPlayerControlsFragment mControlsFragmentMusic;
    boolean isMusicPlaying;
    /**
     * Starts true and is only read in checkMusicPlayer, so the pulse shows whenever music is
     * playing.
     */
    boolean isMusicPulseVisible=true;
    private PlayerScreen playerScreen;
    private ImageView logo_img;
    GVCheckBalanceModel gvCheckBalanceModel;
    private Call<GVCheckBalanceModel> gvCheckBalanceCall;
    private View gv_information_view, toggle_title_rl,gv_information_view_nested,rotate_arrow;
    private List<ProfileItem> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from a resource flag that depends on the device configuration. It decides the menu
        // layout, which header image gets the picture, and whether the second list is attached.
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        // Window features must be requested before setContentView, otherwise Android throws when
        // the feature is requested after content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_profile);
        // Registers before any request starts so onProfileRefreshEvent can receive events. It is
        // balanced by the unregister in onDestroy.
        BusProvider.getInstance().register(this);
        mContext = this;
        loadingDialog = new CustomLoadingDialog(mContext);
        iv_profile = (ImageView) findViewById(R.id.imageCover);
        backBtn = (ImageView) findViewById(R.id.back_btn);
        name = (TextView) findViewById(R.id.name);
        tv_user_address = (TextView) findViewById(R.id.tv_user_address);
        user_name_tv = (TextView) findViewById(R.id.user_name_tv);
        location_tv = (TextView) findViewById(R.id.location_tv);
        profile_image = (CircleImageView)findViewById(R.id.profile_image);
        toolbarTitleText = (TextView) findViewById(R.id.toolbar_title_text);
        package_name_tv = (TextView)findViewById(R.id.package_name_tv);
        package_price_tv = (TextView)findViewById(R.id.package_price_tv);
        purchase_tv = (TextView)findViewById(R.id.purchase_tv);
        balance_title_tv = (TextView)findViewById(R.id.balance_title_tv);
        balance_value_tv = (TextView)findViewById(R.id.balance_value_tv);
        BCA_tv= (TextView)findViewById(R.id.BCA_tv);
        BNI_tv= (TextView)findViewById(R.id.BNI_tv);
        check_details_tv= (TextView)findViewById(R.id.check_details_tv);
        Permata_tv= (TextView)findViewById(R.id.Permata_tv);
        package_time_tv= (TextView)findViewById(R.id.package_time_tv);
        package_expiry_tv= (TextView)findViewById(R.id.package_expiry_tv);
        expiry_time_tv= (TextView)findViewById(R.id.expiry_time_tv);
        payment_method_tv= (TextView)findViewById(R.id.payment_method_tv);
        sponsor_tv= (TextView)findViewById(R.id.sponsor_tv);
        account_tv= (TextView)findViewById(R.id.account_tv);
        logo_img= (ImageView) findViewById(R.id.logo_img);
        gv_information_view= findViewById(R.id.gv_information_view);
        toggle_title_rl= findViewById(R.id.toggle_title_rl);
        gv_information_view_nested = findViewById(R.id.gv_information_view_nested);
        rotate_arrow = findViewById(R.id.rotate_arrow);
        recyclerView=(RecyclerView) findViewById(R.id.recyclerView);

        // Loaded before any label is set, because every label goes through
        // Utility.getStringFromJson with these translations plus a fallback key name.
        translations = Utility.getAllTranslations(mContext);
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        toolbarTitleText.setText(Utility.getStringFromJson(mContext, translations.getProfile_text(), "Profile_text"));
        balance_title_tv.setText(Utility.getStringFromJson(ProfileActivity.this,translations.getCurrent_balance_text(),"current_balance_text"));
        check_details_tv.setText(Utility.getStringFromJson(ProfileActivity.this,translations.getCheck_gudang_voucher_detail(),"Check_gudang_voucher_detail"));
        // Runs after isTablet and every header view are assigned, since it branches on the flag
        // and writes into those views.
        setUserInfo();

        // Insertion order is display order. Without Help there are seven entries and Sign out sits
        // at index 6; with Help it moves to index 7.
        profileItems = new ArrayList<>();
        profileItems.add(new ProfileItem(Utility.getStringFromJson(mContext, translations.getNotifications_text(), "Notifications_text")
                , R.drawable.ic_notification_new, false,R.drawable.ic_notification_new));
        profileItems.add(new ProfileItem(Utility.getStringFromJson(mContext, translations.getMydevices_text(), "Mydevices_text")
                , R.drawable.ic_devices_new, false,R.drawable.ic_devices_new));
        profileItems.add(new ProfileItem(Utility.getStringFromJson(mContext, translations.getSubscription_text(), "Subscription_text")
                , R.drawable.ic_subscription_new, false,R.drawable.ic_subscription_new));
        profileItems.add(new ProfileItem(Utility.getStringFromJson(mContext, translations.getSettings_text(), "Settings_text")
                , R.drawable.ic_settings_new, false,R.drawable.ic_settings_new));
        profileItems.add(new ProfileItem(Utility.getStringFromJson(mContext, translations.getCarddetails_text(), "Card_detail_text")
                , R.drawable.ic_credit_card_new, false,R.drawable.ic_credit_card_new));
        profileItems.add(new ProfileItem(Utility.getStringFromJson(mContext, translations.getEdit_profile_text(), "Edit_profile_text")
                , R.drawable.ic_edit_profile_new, false,R.drawable.ic_edit_profile_new));
        // Help is added only when the feature is enabled, so the menu has seven or eight entries.
        if (Utility.isHelpEnable(mContext)) {
            profileItems.add(new ProfileItem(Utility.getStringFromJson(mContext, translations.getHelp_text(), "help_text")
                    , R.drawable.help_active, false,R.drawable.help_active));
        }
        profileItems.add(new ProfileItem(Utility.getStringFromJson(mContext, translations.getSign_out_text(), "Sign_out_text")
                , R.drawable.ic_signout_new, false,R.drawable.ic_signout_new));

        purchase_tv.setText(Utility.getStringFromJson(mContext, translations.getPurchased_text(), "Purchased_text"));
        package_expiry_tv.setText(Utility.getStringFromJson(mContext, translations.getExpiry_text(), "Expiry_text"));
        payment_method_tv.setText(Utility.getStringFromJson(mContext, translations.getPayment_method_text(), "Payment_method_text"));


        profileRecyclerView = (RecyclerView) findViewById(R.id.profileRecyclerView);


        // A phone grid of 3 columns lays out eight entries as rows of 3, 3 and 2, and seven
        // entries as 3, 3 and 1.
        if (isTablet) {
            layoutManager = new LinearLayoutManager(this);
        } else {
            layoutManager = new GridLayoutManager(this, 3);
        }
        profileAdapter = new NewProfileAdapter(this, profileItems, -1);
        profileAdapter.setSectionClickListener(this);
        profileRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        profileRecyclerView.setLayoutManager(layoutManager);
        profileRecyclerView.setAdapter(profileAdapter);

        // A LayoutManager cannot be attached to two RecyclerViews at once, so the second list
        // needs this new instance instead of reusing the grid's manager.
        layoutManager = new LinearLayoutManager(this);

        // Built on tablets too, but only attached to a view on phones below.
        profileAdapter2 = new NewProfileAdapter2(this, profileItems, -1);
        profileAdapter2.setSectionClickListener(this);

        if (!isTablet) {
            recyclerView.addItemDecoration(new SpacesItemDecoration(20));
            recyclerView.setLayoutManager(layoutManager);
            // With focus and nested scrolling off, the list does not take focus or scroll by
            // itself, so it moves with the surrounding scrolling layout as one block.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(profileAdapter2);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts the subscription request, which shows the loading dialog. The toggle and balance
        // request below are set up without waiting for it.
        activeSubscriptionApi();
        // The expanded state is not stored anywhere: it is read back from the nested view's
        // visibility. Collapsed pairs with arrow rotation 0 and expanded with 90.
        toggle_title_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                if (gv_information_view_nested.getVisibility() == View.VISIBLE) {
                    gv_information_view_nested.setVisibility(View.GONE);
                    rotate_arrow.setRotation(0);
                } else {
                    gv_information_view_nested.setVisibility(View.VISIBLE);
                    rotate_arrow.setRotation(90);
                }
            }
        });
        // Runs alongside the subscription request with no connectivity check and no loading
        // dialog. The balance panel shows or hides on its own result.
        gvCheckBalance();

    }

    @Override
    public void onSectionClick(int position) {
        // Each branch rebuilds a translated label and compares it case-insensitively with the
        // tapped entry's text. The first matching branch wins, so two entries with the same
        // translated text would both open the earlier destination.
        if (profileItems.get(position).getItemText().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getEdit_profile_text(), "Edit_profile_text"))) {
            // Utility.isPortrait picks the phone or tablet variant of each destination from the
            // current orientation.
            if (Utility.isPortrait(mContext)) {
                Utility.startActivity(mContext, ProfileTabMobActivity.class, false, null);
            } else {
                Utility.startActivity(mContext, ProfileTabTabActivity.class, false, null);
            }
        } else if (profileItems.get(position).getItemText().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getSign_out_text(), "Sign_out_text"))) {
            // Signs out through logout(), which passes the default preferences loaded in onCreate.
            logout();
        } else if (profileItems.get(position).getItemText().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getMydevices_text(), "Mydevices_text"))) {
            if (Utility.isPortrait(this)) {
                startActivity(new Intent(this, DeviceMobActivity.class));
            } else {
                startActivity(new Intent(this, DeviceTabActivity.class));
            }
        } else if (profileItems.get(position).getItemText().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getSubscription_text(), "Subscription_text"))) {
            // The Subscription entry opens the purchase history screens, not a subscription
            // picker.
            moveToSubscription();
        } else if (profileItems.get(position).getItemText().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getSettings_text(), "Settings_text"))) {
            if (Utility.isPortrait(mContext)) {
                Utility.startActivity(mContext, IndosatSettingMobActivity.class, false, null);
            } else {
                Utility.startActivity(mContext, IndosatSettingTabActivity.class, false, null);
            }
        } else if (profileItems.get(position).getItemText().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getNotifications_text(), "Notifications_text"))) {
            if (Utility.isPortrait(mContext)) {
                startActivity(new Intent(mContext, NotificationsSettingMobActivity.class));
            } else {
                startActivity(new Intent(mContext, NotificationsSettingTabActivity.class));
            }
        } else if (profileItems.get(position).getItemText().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getCarddetails_text()))) {
            // Unlike the other entries, card details chooses its screen from the portrait_only
            // resource flag rather than from the current orientation.
            if (getResources().getBoolean(R.bool.portrait_only)) {
                Utility.startActivity(mContext, CardDetailsMobActivity.class, false, null);
            } else {
                Utility.startActivity(mContext, CardDetailsTabActivity.class, false, null);
            }
        } else if (profileItems.get(position).getItemText().equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getHelp_text(), "help_text"))) {
            // The help screen is given the help page address and the translated Help title under
            // these two keys.
            Bundle bundle = new Bundle();
            bundle.putString("web_url", RestClient.getHelpPageUrl(mContext));
            bundle.putString("web_view_title", Utility.getStringFromJson(mContext, translations.getHelp_text()));
            if (Utility.isPortrait(mContext)) {
                Utility.startActivity(mContext, HelpStaticMobActivity.class, false, bundle);
            } else {
                Utility.startActivity(mContext, HelpStaticTabActivity.class, false, bundle);
            }
        }
    }

    /**
     * Opens the history screen, choosing the phone or tablet variant from the current orientation.
     */
    private void moveToWatchHistory() {
        if (Utility.isPortrait(mContext)) {
            Utility.startActivity(mContext, HistoryMobActivity.class, false, null);
        } else {
            Utility.startActivity(mContext, HistoryTabActivity.class, false, null);
        }
    }

    private void moveToSubscription() {
        if (Utility.isPortrait(mContext)) {
            Utility.startActivity(mContext, PurchaseHistoryWebMobActivity.class, false, null);
        } else {
            Utility.startActivity(mContext, PurchaseHistoryWebTabActivity.class, false, null);
        }
    }

    /**
     * Called from onCreate, onResume and profile refresh events, so it rewrites every header field
     * each time and can run any number of times. With city "X" and country "Y", the location reads
     * "X , Y".
     */
    private void setUserInfo() {
        name.setText(Utility.userName(mContext));
        // Phones show the name and location in their own text views and load the picture into the
        // circular view. Tablets load it into the cover image instead. In both cases Picasso falls
        // back to profile_default when loading fails.
        if (!isTablet) {
            user_name_tv.setText(Utility.userName(mContext));
            location_tv.setText(Utility.getUserCity(mContext) + " , " + Utility.getUserCountry(mContext));
            Picasso.with(mContext).load(Utility.userProfileImage(mContext)).error(R.drawable.profile_default).into(profile_image);
        } else {
            Picasso.with(mContext).load(Utility.userProfileImage(mContext)).error(R.drawable.profile_default).into(iv_profile);
        }
        tv_user_address.setText(Utility.getUserCity(mContext)+" , "+Utility.getUserCountry(mContext));
    }

    public void logout() {
        Utility.Logout(this, preferences);
    }

    /**
     * The dialog is dismissed before the activity is torn down so its window is not left attached
     * to a destroyed activity. The bus unregister pairs with the register in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Otto calls this for every posted ProfileRefreshEvent. A state of 0 is ignored and any other
     * state refreshes the header.
     */
    @Subscribe
    public void onProfileRefreshEvent(ProfileRefreshEvent event) {
        if (event.getState() == 0) {
            return;
        }
        // The work hops back to the UI thread through runOnUiThread, so setUserInfo always touches
        // views on the main thread whichever thread posted the event.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setUserInfo();
                    }
                });
            }
        }).start();
    }

    /**
     * When offline it only shows a toast and returns, so no dialog is shown and no request is
     * made.
     */
    private void activeSubscriptionApi() {
        ConnectionDetector cd = new ConnectionDetector(mContext);
        if (cd.isConnectingToInternet()) {

        } else {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found(), "No_network_found"), Toast.LENGTH_LONG).show();
            return;
        }

        // The dialog is shown only if it is not already showing, so a retry that re-enters this
        // method does not open a second one.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        activeSubscriptionCall = RestClient.getInstance(mContext, true).getApiService().activeSubscription(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)));
        activeSubscriptionCall.enqueue(new Callback<ActiveSubscriptionModel>() {
            @Override
            public void onResponse(Call<ActiveSubscriptionModel> call, final Response<ActiveSubscriptionModel> response) {
                // Utility.isFailure inspects the HTTP code and then calls one of the two handler
                // methods. onFailure re-runs this whole method, including the connectivity check
                // and a new call; goDefault handles the normal path.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        activeSubscriptionApi();
                    }

                    @Override
                    public void goDefault() {
                        // The dialog is dismissed only here on a successful HTTP response; a
                        // non-successful response changes nothing here.
                        if (response.isSuccessful()) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            activeSubscriptionModel = response.body();
                            // A body with status FAILURE and type user_not_login shows a toast and
                            // logs the device out to SplashScreen. Any other FAILURE type is
                            // ignored.
                            if (activeSubscriptionModel != null && activeSubscriptionModel.getStatus().equals("FAILURE")) {
                                if (activeSubscriptionModel.getType().equalsIgnoreCase("user_not_login")) {
                                    Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getUser_not_login(), "User_not_login"), Toast.LENGTH_SHORT).show();
                                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                }
                            } else {
                                // A null body ends the handling here, and nothing is saved.
                                if (activeSubscriptionModel == null) return;
                                SubscriptionMaster master = new SubscriptionMaster(mContext);
                                // Converts the active subscriptions from the response and saves
                                // them through SubscriptionMaster, replacing what the screen's
                                // later checks will read.
                                master.saveSubscription(master.getSubscriptionsfromActiveModel(activeSubscriptionModel.getData().getActiveSubscription()));
                            }
                        }
                    }
                });
            }

            // On a transport error the dialog is closed and no retry is made.
            @Override
            public void onFailure(Call<ActiveSubscriptionModel> call, Throwable t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });


    }

    /**
     * Runs on first show and on every return to this screen, so profile edits made in a child
     * screen appear in the header once it comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkMusicPlayer();
        setUserInfo();
    }
    /**
     * Loads the balance panel. Unlike activeSubscriptionApi it shows no loading dialog and does
     * not check connectivity first.
     */
    public void gvCheckBalance() {
        gvCheckBalanceCall = RestClient.getInstance(this).getApiService().gvCheckBalance( Utility.getClientId(this), Utility.getApiKey(this),
                String.valueOf(Utility.getLoginSessionId(this)));
        gvCheckBalanceCall.enqueue(new Callback<GVCheckBalanceModel>() {

            @Override
            public void onResponse(Call<GVCheckBalanceModel> call, final Response<GVCheckBalanceModel> response) {
                Utility.isFailure(ProfileActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Re-issues the same request, replacing gvCheckBalanceCall with the new
                        // call.
                        gvCheckBalance();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            gvCheckBalanceModel = response.body();
                            // A FAILURE status hides the whole balance panel; any other status
                            // shows it and fills the values below.
                            if (gvCheckBalanceModel.getStatus().equals("FAILURE")) {
                                gv_information_view.setVisibility(View.GONE);
                            } else {
                                gv_information_view.setVisibility(View.VISIBLE);
                                try {
                                    // The balance is parsed as a long and printed back, so "15000"
                                    // shows as "15000 IDR" and "00150" as "150 IDR". Text such as
                                    // "12.5" throws before any field is set, leaving the previous
                                    // values on screen.
                                    long total = Long.parseLong(gvCheckBalanceModel.getData().getBalance());
                                    balance_value_tv.setText(String.valueOf(total) + " IDR");
                                    BCA_tv.setText(gvCheckBalanceModel.getData().getBCA());
                                    BNI_tv.setText(gvCheckBalanceModel.getData().getBNI());
                                    Permata_tv.setText(gvCheckBalanceModel.getData().getPermata());

                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                });
            }

            // If the request fails before a response arrives, the panel is hidden.
            @Override
            public void onFailure(Call<GVCheckBalanceModel> call, Throwable t) {
                gv_information_view.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Called from onResume on the main thread, so the Handler posts to the main looper. The
     * delayed runnable uses the play state captured at call time, not the state 100 ms later.
     */
    public void checkMusicPlayer() {
        try {
            playerScreen = PlayerScreen.getInstance(this);
            // Read once here from the PlayerScreen instance; the delayed runnable checks this
            // stored value.
            isMusicPlaying = playerScreen.getPlayWhenReady();
            mControlsFragmentMusic = (PlaybackPlayerControlsFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_playback_controls_fragment);
            // After 100 ms the pulse is shown, with album art set, when music is playing;
            // otherwise the pulse is hidden.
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
}
