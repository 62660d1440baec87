/*
 * Shows one section of a content tab as a paged grid and routes taps on its items to detail
 * screens, players, purchase screens or the music queue. onCreate reads the section and tab from
 * the intent extras, builds the grid and a reusable bottom sheet, then sendSectionsApiCall fetches
 * page 1. Scrolling near the end makes SectionsAdapter call LoadMoreListener, which bumps
 * pageNumber, appends a null loading footer and fetches the next page. The response handler
 * removes that footer, appends the items and updates hasLoadMore. sectionsItemsList, model,
 * pageNumber and hasLoadMore are shared by the adapter, the listeners and the network callbacks,
 * and the bottom-sheet actions act on the item recorded by the last menu tap.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMusicMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMusicTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.UserplaylistMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.UserplaylistTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.RecycleViewItemDecoration;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.fragments.MusicMiniPlayerFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.favourite_album.FavouriteAlbumModel;
import normelix.tv2u.com.karaoke2u.models.home.HomeModel;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Item;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.PlaylistDetailsModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Serves as the click listener for the four bottom-sheet actions. The item click listener and the
 * load-more listener are inner classes so they can read and change the shared list and paging
 * state.
 */
public class SectionsDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Backing list for SectionsAdapter. Each successful page response appends to it, and a refresh
     * clears it. While a next page is loading, its last entry may be null, which marks the loading
     * footer row.
     */
    private List<AllItem> sectionsItemsList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private Bundle bundle;
    /**
     * All of these come from the intent extras. tabName picks the endpoint and most view types, so
     * it must be present and must match a case in sendSectionsApiCall. A null tabType selects
     * movie and series cards, and any other value selects channel cards.
     */
    private String sectionId, tabName, sectionTitle, property, itemCount, tabTitleName, tabType;
    private boolean isTablet, isMusicPlaying;
    private SectionsAdapter mAdapter;
    private ImageView backBtn;
    public PlaybackControlsFragment mControlsFragment;
    private PlaybackPlayerControlsFragment mControlsFragmentMusic;
    private MusicMiniPlayerFragment mControlsPlayerFragment;
    private CustomLoadingDialog loadingDialog;
    private String lang_code;
    private EditText etSearch;
    private TextView headerTitleTv;
    /**
     * Sent as the page parameter. LoadMoreListener increments it before each next-page request,
     * and a refresh sets it back to 1.
     */
    private int pageNumber = 1;
    /**
     * Latest page response. Movie and music cards stay empty while it is null, and the Radio
     * purchase path reads its subscribe flag.
     */
    private HomeModel model;
    /**
     * Stays false until a response shows that fewer items have been loaded than the section's
     * reported itemsCount. While it is false, LoadMoreListener does nothing.
     */
    private boolean hasLoadMore = false;
    /**
     * Adapter position of the music card whose menu was last opened. The queue and favourite
     * actions use it to find the item in sectionsItemsList.
     */
    int positionOfItem = 0;
    private FavouriteAlbumModel favouriteModel;
    private SharedPreferences shared;
    private Call<FavouriteAlbumModel> favouriteModelCall;
    private Call<PlaylistDetailsModel> songsCall;
    private PlaylistDetailsModel songsModel;
    public AppConfiguration appConfiguration;
    int postionItem;
    /**
     * Built once in onCreate and reused for every music card. Its labels and heart icon are
     * updated before each show.
     */
    BottomSheetDialog dialog;
    View dialogView;
    TextView addfavourite;
    TextView addplaylist;
    TextView addtoqueue;
    RelativeLayout layoutPlayer;
    /**
     * mitemID, mtype and albumTitle are copied from the tapped music card when its bottom strip is
     * clicked. The bottom-sheet actions read them later.
     */
    private String title, albumTitle, mitemID, mtype;
    private PlayerScreen playerScreen;
    Translations translations;
    TextView share;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView. Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fragment_sections_detail);

        isTablet = getResources().getBoolean(R.bool.is_tablet);

        // If the activity was started with no extras, all the section fields stay null.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            sectionId = bundle.getString("itemSectionID");
            tabName = bundle.getString("tabName");
            tabTitleName = bundle.getString("tabTitleName");
            sectionTitle = bundle.getString("itemTitle");
            property = bundle.getString("itemProperty");
            itemCount = bundle.getString("itemCount");
            tabType = bundle.getString("tabType");
        }

        // Registers with the Otto bus so that onTabRefreshEvent receives TabsDataRefreshEvent
        // posts. onDestroy unregisters it to match.
        BusProvider.getInstance().register(this);

        shared = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The app configuration is stored as JSON under "MyObject". If that key is missing, json
        // is null and Gson returns null for appConfiguration.
        String json = mPrefs.getString("MyObject", null);
        Gson gson = new Gson();
        translations = Utility.getAllTranslations(this);

        appConfiguration = gson.fromJson(json, AppConfiguration.class);
        // The view ids and field names do not line up: the view with id addqueue is the favourite
        // action, editplaylist is add-to-queue and deleteplaylist is add-to-playlist. onClick
        // dispatches on these ids.
        dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(dialogView);
        addfavourite = (TextView) dialogView.findViewById(R.id.addqueue);
        addtoqueue = (TextView) dialogView.findViewById(R.id.editplaylist);
        addplaylist = (TextView) dialogView.findViewById(R.id.deleteplaylist);
        share = (TextView) dialogView.findViewById(R.id.share);
        addfavourite.setOnClickListener(this);
        addtoqueue.setOnClickListener(this);
        addplaylist.setOnClickListener(this);
        share.setOnClickListener(this);

        addfavourite.setText(Utility.getStringFromJson(this, translations.getAdd_to_favourite_text()));
        addtoqueue.setText(Utility.getStringFromJson(this, translations.getAdd_to_queue_text()));
        addplaylist.setText(Utility.getStringFromJson(this, translations.getAdd_to_playlist_text()));
        share.setText(Utility.getStringFromJson(this, translations.getShare_text()));


        shared = PreferenceManager.getDefaultSharedPreferences(this);
        lang_code = shared.getString("langcode", null);

        loadingDialog = new CustomLoadingDialog(SectionsDetailActivity.this);
        backBtn = (ImageView) findViewById(R.id.back_btn);
        layoutPlayer = (RelativeLayout) findViewById(R.id.layoutPlayer);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleView);
        headerTitleTv = (TextView) findViewById(R.id.toolbar_title_text);

        // Builds the header label as an HTML string with the tab title in a coloured bold font
        // tag, followed by the section title and the item count in brackets. For example,
        // "Movies", "Top" and "24" give "Movies Top (24)" with the first word styled. A missing
        // extra is written as "null".
        String title = "<font color=\"#880b0f\"><bold>" + tabTitleName + "</bold></font> " + sectionTitle + " (" + itemCount + ")";
        headerTitleTv.setText(Html.fromHtml(title));

        // Tablets use a 6-column grid and phones a 3-column grid. On tablets the item spacing
        // depends on whether tabType is set. On phones it depends on whether the tab is Radio,
        // which also changes the last decoration argument.
        if (getResources().getBoolean(R.bool.is_tablet)) {

            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            layoutManager.setReverseLayout(false);
            mRecyclerView.setLayoutManager(layoutManager);

            if (tabType == null)
                mRecyclerView.addItemDecoration(new RecycleViewItemDecoration(6, (int) getResources().getDimension(R.dimen.discover_section_recording_space_size), true));
            else
                mRecyclerView.addItemDecoration(new RecycleViewItemDecoration(6, (int) getResources().getDimension(R.dimen.discover_section_recording_space_size_channel), true));

        } else {

            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

            if (tabName.equalsIgnoreCase("Radio")) {
                mRecyclerView.addItemDecoration(new RecycleViewItemDecoration(3, (int) getResources().getDimension(R.dimen.discover_section_recording_space_size), true));
            } else {
                mRecyclerView.addItemDecoration(new RecycleViewItemDecoration(3, (int) getResources().getDimension(R.dimen.discover_section_recording_space_size_channel), false));
            }

        }

        // The adapter constructor reads mRecyclerView's layout manager and adds a scroll listener
        // to it. The adapter must therefore be created after setLayoutManager.
        mAdapter = new SectionsAdapter(SectionsDetailActivity.this);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(5));
        mRecyclerView.setAdapter(mAdapter);
        // View holders check mListener when they are constructed. Setting it here, before the
        // first layout pass, makes sure each holder gets its click handlers.
        mAdapter.setOnSectionItemClickListener(new RecycleViewItemClickListener());
        mAdapter.setOnLoadMoreListener(new LoadMoreListener());

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_playback_controls);


        shared = PreferenceManager.getDefaultSharedPreferences(SectionsDetailActivity.this);
        // The pulse broadcast only reports changes, so a radio that was already playing when this
        // screen opens is shown here from the stored flag.
        if (shared.getBoolean("isPlayingRadio", false)) {
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();
        }

        // Listens for "pulse-animator" local broadcasts to keep the radio pulse in step with
        // playback. onDestroy unregisters the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("pulse-animator"));


        // Loads the first page with the blocking loader shown.
        sendSectionsApiCall(true);

        // The drawable arguments are left, top, right, bottom. With is_ltr false the icons go on
        // the left side, and otherwise on the right. The bottom-strip click handler uses the same
        // mapping when it swaps the heart icon.
        if (!getResources().getBoolean(R.bool.is_ltr)) {
            addfavourite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart_line, 0, 0, 0);
            addtoqueue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
            addplaylist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_playlist, 0, 0, 0);
            share.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_share, 0, 0, 0);
        } else {
            addfavourite.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.heart_line, 0);
            addtoqueue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_add, 0);
            addplaylist.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.add_playlist, 0);
            share.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_share, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations from onCreate are undone here, so the receiver and the bus stop
        // calling into a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Ignores the intent's contents and re-reads isPlayingRadio from shared preferences on each
     * broadcast. The view changes are posted to the UI thread.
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
     * Each action applies to the item recorded by the last bottom-strip tap (mitemID, mtype and
     * positionOfItem), not to the clicked view itself.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.addqueue:

                // Toggles the favourite state on the server, always as an Album. The response
                // decides whether the item ends up favourited or not.
                sendFavouriteUnfavouriteApiCall(mitemID);
                dialog.cancel();

                break;
            case R.id.editplaylist:

                // mtype must be non-null here. A Song queues just that one item, converted with
                // setItemValue. Any other type fetches the album's songs through getSongs, which
                // queues them when the response arrives.
                if (mtype.equalsIgnoreCase("Song")) {

                    List<Item> songList = new ArrayList<>();

                    Item song = setItemValue(sectionsItemsList.get(positionOfItem));

                    songList.add(song);

                    Utility.addArrayToQueue(this, songList);
                    checkMusicPlaying();

                } else {

                    getSongs(mitemID);
                }
                dialog.cancel();

                break;
            // Opens the playlist picker with the item id and type. The portrait_only resource
            // chooses between the phone and tablet screens.
            case R.id.deleteplaylist:
                dialog.cancel();

                Bundle bundle = new Bundle();
                bundle.putString("songID", mitemID);
                bundle.putString("type", mtype);
                if (getResources().getBoolean(R.bool.portrait_only)) {
                    Utility.startActivity(SectionsDetailActivity.this, UserplaylistMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(SectionsDetailActivity.this, UserplaylistTabActivity.class, false, bundle);
                }
                break;
            case R.id.share:
                // Shares with the type "Album" whatever mtype holds.
                Utility.shareApp(SectionsDetailActivity.this, mitemID, Utility.getCurrentVendor(this), "Album");
                dialog.cancel();
                break;
        }
    }

    /**
     * Scans the whole list and returns true if any entry is null, meaning a loading footer is
     * already present. A null or empty list returns false. LoadMoreListener uses it to avoid
     * adding a second footer.
     */
    public boolean isNullAvailableInListView() {
        boolean isNullAvailable = false;
        if (sectionsItemsList != null && sectionsItemsList.size() > 0) {
            for (AllItem allItem : sectionsItemsList) {
                if (allItem == null) {
                    isNullAvailable = true;
                }
            }
        }

        return isNullAvailable;
    }

    public interface OnSectionItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Dispatches on the item's type string, compared case-insensitively, and the first matching
     * branch wins. position must be a valid index into sectionsItemsList, and an unmatched type
     * does nothing.
     */
    class RecycleViewItemClickListener implements OnSectionItemClickListener {

        @Override
        public void onItemClick(int position) {

            Bundle bundle = new Bundle();
            if (sectionsItemsList.get(position).getType().equalsIgnoreCase("Movie")) {
                bundle.putString("com.ivanx.movies.detail.id.extra", sectionsItemsList.get(position).getItemID());
                if (Utility.isPortrait(SectionsDetailActivity.this)) {
                    Utility.startActivity(SectionsDetailActivity.this, MoviesDetailMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(SectionsDetailActivity.this, MoviesDetailTabActivity.class, false, bundle);
                }
            } else if (sectionsItemsList.get(position).getType().equalsIgnoreCase("Episode")) {
                bundle.putString("com.ivanx.episode.detail.id.extra", sectionsItemsList.get(position).getItemID());
                bundle.putString(Utility.TYPE, "Episode");
                if (Utility.isPortrait(SectionsDetailActivity.this)) {
                    Utility.startActivity(SectionsDetailActivity.this, SeriesDetailMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(SectionsDetailActivity.this, SeriesDetailTabActivity.class, false, bundle);
                }
            } else if (sectionsItemsList.get(position).getType().equalsIgnoreCase("Series")) {
                bundle.putString("com.ivanx.episode.detail.id.extra", sectionsItemsList.get(position).getEpisodeID());
                bundle.putString(Utility.TYPE, "Episode");
                if (Utility.isPortrait(SectionsDetailActivity.this)) {
                    Utility.startActivity(SectionsDetailActivity.this, SeriesDetailMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(SectionsDetailActivity.this, SeriesDetailTabActivity.class, false, bundle);
                }
            } else if (sectionsItemsList.get(position).getType().equalsIgnoreCase("Radio")) {

                // purchaseType must be non-null. Free radios, and radios whose vendor the user is
                // subscribed to, open the radio detail screen. Anything else goes to package
                // selection.
                if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Free") || new SubscriptionMaster(SectionsDetailActivity.this).isUserSubscribe(sectionsItemsList.get(position).getVendorID())) {

                    if (Utility.isPortrait(SectionsDetailActivity.this)) {
                        Intent radioDetail = new Intent(SectionsDetailActivity.this, RadioDetailMobActivity.class);
                        bundle.putString("ItemId", sectionsItemsList.get(position).getItemID());
                        radioDetail.putExtras(bundle);
                        startActivity(radioDetail);
                    } else {
                        Intent radioDetail = new Intent(SectionsDetailActivity.this, RadioDetailTabActivity.class);
                        bundle.putString("ItemId", sectionsItemsList.get(position).getItemID());
                        radioDetail.putExtras(bundle);
                        startActivity(radioDetail);
                    }

                } else {

                    // The package bundle carries the item id, the subscribe flag from the last
                    // page response and the vendor id.
                    Bundle packageBundle = new Bundle();
                    packageBundle.putString("com.ivanx.play.item.id.extra", sectionsItemsList.get(position).getItemID());
                    packageBundle.putBoolean("com.ivanx.file.name.extra", model.getData().getSubscribe());
                    packageBundle.putString("com.ivanx.vendor.id", sectionsItemsList.get(position).getVendorID());
                    bundle.putString("purchase_item_name", sectionsItemsList.get(position).getTitle());

                    if (Utility.isPortrait(SectionsDetailActivity.this)) {
                        Utility.startActivity(SectionsDetailActivity.this, PackageSelectionMobActivity.class, false, packageBundle);
                    } else {
                        Utility.startActivity(SectionsDetailActivity.this, PackageSelectionTabActivity.class, false, packageBundle);
                    }

                    // MyConfiguration decides whether payments are restricted. When they are, its
                    // restriction dialog is shown.
                    MyConfiguration paymentRestrict = new MyConfiguration(SectionsDetailActivity.this);
                    if (paymentRestrict.isPaymentRestrict()) {
                        paymentRestrict.dialogPaymentRestrict();
                    } else {
                        packageBundle.putString("com.ivanx.play.item.id.extra", sectionsItemsList.get(position).getItemID());
                        packageBundle.putBoolean("com.ivanx.file.name.extra", model.getData().getSubscribe());
                        if (Utility.isPortrait(SectionsDetailActivity.this)) {
                            Utility.startActivity(SectionsDetailActivity.this, PackageSelectionMobActivity.class, false, packageBundle);
                        } else {
                            Utility.startActivity(SectionsDetailActivity.this, PackageSelectionTabActivity.class, false, packageBundle);
                        }
                    }
                }
            } else if (sectionsItemsList.get(position).getType().equalsIgnoreCase("Channel")) {

                // For logged-in users, an isLock value of "0" means the channel is unlocked and
                // plays straight away. Locked Transactional channels load their details through
                // Utility.getChannelDetail with the loading dialog. Any other locked channel opens
                // package selection with its vendor id.
                if (Utility.isUserLogin(getApplication())) {
                    if (sectionsItemsList.get(position).getIsLock() != null && sectionsItemsList.get(position).getIsLock().equalsIgnoreCase("0")) {
                        if (sectionsItemsList.get(position) != null) {
                            bundle.putString("com.ivanx.file.player.path.extra", sectionsItemsList.get(position).getStream());
                            bundle.putString("com.ivanx.file.backup.player.path.extra", sectionsItemsList.get(position).getBackUpStream());
                            bundle.putInt("com.ivanx.current.live.extra", position);
                            // A catch-up mode of exactly "1" sets the show flag, and any other
                            // value clears it. getCatchUpMode must be non-null here.
                            if (sectionsItemsList.get(position).getCatchUpMode().equalsIgnoreCase("1")) {
                                bundle.putBoolean("com.ivanx.show.extra", true);
                            } else {
                                bundle.putBoolean("com.ivanx.show.extra", false);
                            }
                            bundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(getApplicationContext(), sectionsItemsList.get(position).getTitle()));
                            bundle.putString("com.ivanx.play.item.id.extra", sectionsItemsList.get(position).getItemID());
                            bundle.putString("com.ivanx.play.channel_id.extra", sectionsItemsList.get(position).getChannelNo());
                            bundle.putString("com.ivanx.play.type.extra", "live");
                            bundle.putString("com.ivanx.play.akamai.enable.extra", sectionsItemsList.get(position).getIsAkamai());
                            bundle.putString("com.ivanx.play.property.extra", "Live");
                            bundle.putString("KEY_IMAGE", sectionsItemsList.get(position).getImageURL());
                            bundle.putString("KEY_CHANNEL_TYPE", sectionsItemsList.get(position).getChannelType());
                            Utility.startActivity(SectionsDetailActivity.this, PlayerLandscapeActivity.class, false, bundle);
                        }

                    } else {
                        if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                            Utility.getChannelDetail(SectionsDetailActivity.this, sectionsItemsList.get(position).getItemID(), loadingDialog, true, position, true, false);
                        } else {
                            Bundle packageBundle = new Bundle();
                            packageBundle.putString("com.ivanx.vendor.id", sectionsItemsList.get(position).getVendorID());
                            bundle.putString("purchase_item_name", sectionsItemsList.get(position).getTitle());
                            if (Utility.isPortrait(SectionsDetailActivity.this)) {
                                Utility.startActivity(SectionsDetailActivity.this, PackageSelectionMobActivity.class, false, packageBundle);
                            } else {
                                Utility.startActivity(SectionsDetailActivity.this, PackageSelectionTabActivity.class, false, packageBundle);
                            }
                        }
                    }
                } else {
                    // For logged-out users, an unlocked channel opens the preferred-language
                    // screen. A locked channel opens package selection.
                    if (sectionsItemsList.get(position).getIsLock() != null && sectionsItemsList.get(position).getIsLock().equalsIgnoreCase("0")) {
                        Bundle packageBundle = new Bundle();
                        packageBundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                        if (Utility.isPortrait(SectionsDetailActivity.this)) {
                            Utility.startActivity(SectionsDetailActivity.this, PreferedLanguageMobActivity.class, false, bundle);
                        } else {
                            Utility.startActivity(SectionsDetailActivity.this, PreferedLanguageTabActivity.class, false, bundle);
                        }
                    } else {
                        Bundle packageBundle = new Bundle();
                        packageBundle.putString("com.ivanx.vendor.id", sectionsItemsList.get(position).getVendorID());
                        bundle.putString("purchase_item_name", sectionsItemsList.get(position).getTitle());
                        if (Utility.isPortrait(SectionsDetailActivity.this)) {
                            Utility.startActivity(SectionsDetailActivity.this, PackageSelectionMobActivity.class, false, packageBundle);
                        } else {
                            Utility.startActivity(SectionsDetailActivity.this, PackageSelectionTabActivity.class, false, packageBundle);
                        }
                    }
                }

            } else if (sectionsItemsList.get(position).getType().equalsIgnoreCase("Album") || sectionsItemsList.get(position).getType().equalsIgnoreCase("Genre")
                    || sectionsItemsList.get(position).getType().equalsIgnoreCase("Artist")) {
                // Album, Genre and Artist items open the favourite-music screen with their type
                // and id. This branch chooses the layout by the is_tablet resource, while the
                // others use orientation.
                if (getResources().getBoolean(R.bool.is_tablet)) {
                    startActivity(new Intent(SectionsDetailActivity.this, FavouriteMusicTabActivity.class)
                            .putExtra("type", sectionsItemsList.get(position).getType())
                            .putExtra("albumId", sectionsItemsList.get(position).getItemID()));
                } else {
                    startActivity(new Intent(SectionsDetailActivity.this, FavouriteMusicMobActivity.class)
                            .putExtra("type", sectionsItemsList.get(position).getType())
                            .putExtra("albumId", sectionsItemsList.get(position).getItemID()));
                }

            } else if (sectionsItemsList.get(position).getType().equalsIgnoreCase("song")) {


                // A tapped song is wrapped in a one-item list and handed to
                // Utility.setBackgroundMusic. checkMusicPlaying then updates the mini player.
                AllItem songs = sectionsItemsList.get(position);

                List<Item> songList = new ArrayList<>();

                Item song = setItemValue(songs);

                songList.add(song);
                bundle.putInt("position", 0);
                bundle.putSerializable("songList", (Serializable) songList);

                Utility.setBackgroundMusic(SectionsDetailActivity.this, songList);
                checkMusicPlaying();

            }
        }
    }

    /**
     * Binds five row kinds from sectionsItemsList and drives paging. Its scroll listener fires
     * OnLoadMoreListener once and then stays quiet until setLoaded re-arms it.
     */
    class SectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        /**
         * View type codes. A null list entry maps to LOADING, and the others are chosen from the
         * tab and the item type in getItemViewType.
         */
        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;
        private final int VIEW_TYPE_ITEM_RADIO = 2;
        private final int VIEW_TYPE_ITEM_CHANNEL = 3;
        private final int VIEW_TYPE_ITEM_MUSIC = 4;
        private OnSectionItemClickListener mListener;
        private OnLoadMoreListener mOnLoadMoreListener;
        private int lastVisibleItem, totalItemCount;
        /**
         * Becomes true as soon as load-more fires, even when no listener is set. setLoaded clears
         * it when a page arrives, or when LoadMoreListener finds the device offline.
         */
        private boolean isLoading;
        /**
         * Load-more fires when totalItemCount is at most the last visible index plus 1. With 20
         * rows it fires once row 19 is visible (20 ≤ 19+1) but not at row 18 (20 > 19).
         */
        private int visibleThreshold = 1;
        private Animation animZoomIn;
        private AppConfiguration appConfiguration;


        public String titleSong;
        public String descriptionSong;

        public SectionsAdapter(Context context) {

            this.mContext = context;

            // The cast requires the grid layout manager set in onCreate. The listener below reads
            // the manager's counts on every scroll event.
            final GridLayoutManager linearLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            String json = mPrefs.getString("MyObject", null);
            Gson gson = new Gson();
            appConfiguration = gson.fromJson(json, AppConfiguration.class);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // When hasLoadMore is false, LoadMoreListener returns without calling
                    // setLoaded. isLoading then stays true, and no further load-more fires until a
                    // later response calls setLoaded.
                    if (!isLoading && (totalItemCount <= lastVisibleItem + visibleThreshold)) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            });

            animZoomIn = AnimationUtils.loadAnimation(mContext, R.anim.recycler_view_zoom_in_anim);
        }

        public void setOnSectionItemClickListener(OnSectionItemClickListener listener) {
            mListener = listener;
        }

        public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
            this.mOnLoadMoreListener = mOnLoadMoreListener;
        }

        @Override
        public int getItemViewType(int position) {

            // A null entry is the loading footer added while the next page is fetched
            if (sectionsItemsList.get(position) == null) {
                return VIEW_TYPE_LOADING;
            }
            // Checks run in this order: a Radio tab or Radio item gives a radio card; the Music,
            // Artist and Genre tabs give music cards; a Home tab with the music_latest_albums
            // property gives music cards; anything else gives a movie card when tabType is null
            // and a channel card otherwise. For example, a Home tab with an item of type "Radio"
            // gives a radio card.
            if ((tabName.equalsIgnoreCase("Radio") || sectionsItemsList.get(position).getType().equalsIgnoreCase("Radio"))) {
                return VIEW_TYPE_ITEM_RADIO;
            } else if (tabName.equalsIgnoreCase("Music") || tabName.equalsIgnoreCase("Artist") || tabName.equalsIgnoreCase("Genre")) {
                return VIEW_TYPE_ITEM_MUSIC;
            } else if (tabName.equalsIgnoreCase("Home") && property.equalsIgnoreCase("music_latest_albums")) {
                return VIEW_TYPE_ITEM_MUSIC;
            } else {
                if (tabType == null) {
                    return VIEW_TYPE_ITEM;
                } else {
                    return VIEW_TYPE_ITEM_CHANNEL;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each view type has its own layout and holder. The method returns null only for a
            // code outside the five constants.
            if (viewType == VIEW_TYPE_ITEM) {
                View view = LayoutInflater.from(SectionsDetailActivity.this).inflate(R.layout.movie_series_item, parent, false);
                return new UserViewHolder(view);
            } else if (viewType == VIEW_TYPE_ITEM_RADIO) {
                View view = LayoutInflater.from(SectionsDetailActivity.this).inflate(R.layout.radio_history_layout, parent, false);
                return new RadioViewHolder(view);
            } else if (viewType == VIEW_TYPE_LOADING) {
                View view = LayoutInflater.from(SectionsDetailActivity.this).inflate(R.layout.layout_loading_item, parent, false);
                return new LoadingViewHolder(view);
            } else if (viewType == VIEW_TYPE_ITEM_CHANNEL) {
                View view = LayoutInflater.from(SectionsDetailActivity.this).inflate(R.layout.channel_watch_history_item, parent, false);
                return new ViewHolderChannel(view);
            } else if (viewType == VIEW_TYPE_ITEM_MUSIC) {
                View view = LayoutInflater.from(SectionsDetailActivity.this).inflate(R.layout.music_item_child, parent, false);
                return new MusicViewHolder(view);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            if (holder instanceof UserViewHolder) {
                final UserViewHolder userViewHolder = (UserViewHolder) holder;
                // Movie and series cards are filled only once a page response is stored in model.
                if (model != null) {

                    userViewHolder.typeIv.setVisibility(View.GONE);
                    String thumbnailUrl = sectionsItemsList.get(position).getImageURL();
                    // Series cards use the poster image, and all other types use imageURL.
                    if (sectionsItemsList.get(position).getType().equalsIgnoreCase("Series")) {
                        thumbnailUrl = sectionsItemsList.get(position).getPosterImageURL();
                    }

                    // The purchase tag is decided only after the image has loaded. On an error,
                    // the tag stays hidden from the GONE set above.
                    Picasso.with(mContext).load(thumbnailUrl)
                            .placeholder(R.drawable.icon_cover_waiting)
                            .into(userViewHolder.thumbnail, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    if (model != null && model.getData() != null && userViewHolder.loadingPb != null) {
                                        userViewHolder.loadingPb.setVisibility(View.GONE);
                                    }

                                    // Free shows tag_free, Purchased shows tag_purchased and
                                    // Transactional shows tag_premium. Any other value hides the
                                    // tag, and the comparisons ignore case.
                                    if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                                        userViewHolder.typeIv.setVisibility(View.VISIBLE);
                                        userViewHolder.typeIv.setBackgroundResource(R.drawable.tag_free);
                                    } else if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                                        userViewHolder.typeIv.setVisibility(View.VISIBLE);
                                        userViewHolder.typeIv.setBackgroundResource(R.drawable.tag_purchased);
                                    } else if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                                        userViewHolder.typeIv.setVisibility(View.VISIBLE);
                                        userViewHolder.typeIv.setBackgroundResource(R.drawable.tag_premium);
                                    } else {
                                        userViewHolder.typeIv.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onError() {
                                    if (userViewHolder.loadingPb != null) {
                                        userViewHolder.loadingPb.setVisibility(View.GONE);
                                    }
                                }
                            });
                    // On tablets the card height is fixed at 280dp, converted to pixels, and its
                    // width wraps its content.
                    if (isTablet) {
                        userViewHolder.rlTypeContent.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        userViewHolder.rlTypeContent.getLayoutParams().height = Utility.convertDpToPixel(mContext, 280);
                    }
                }
            } else if (holder instanceof RadioViewHolder) {
                final RadioViewHolder radioHolder = (RadioViewHolder) holder;

                Picasso.with(radioHolder.program_img.getContext())
                        .load(sectionsItemsList.get(position).getImageURL())
                        .into(radioHolder.program_img, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                boolean isSubscribed = false;
                                // The subscription lookup runs only when the item has a vendor id.
                                // Without one, the item counts as not subscribed.
                                if (sectionsItemsList.get(position).getVendorID() != null) {
                                    isSubscribed = new SubscriptionMaster(mContext).isUserSubscribe(sectionsItemsList.get(position).getVendorID());
                                }

                                // Order matters here. A missing purchase type hides the tag. A
                                // paid radio the user has not subscribed to gets locked_tag. A
                                // subscribed Transactional radio gets tag_premium. So Purchased
                                // and Transactional tags appear only for subscribed vendors.
                                if (sectionsItemsList.get(position).getPurchaseType() == null) {
                                    radioHolder.typeIv.setVisibility(View.GONE);
                                } else if (!sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Free") && !isSubscribed) {
                                    radioHolder.typeIv.setVisibility(View.VISIBLE);
                                    radioHolder.typeIv.setBackgroundResource(R.drawable.locked_tag);
                                } else if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                                    radioHolder.typeIv.setVisibility(View.VISIBLE);
                                    radioHolder.typeIv.setBackgroundResource(R.drawable.tag_free);
                                } else if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                                    radioHolder.typeIv.setVisibility(View.VISIBLE);
                                    radioHolder.typeIv.setBackgroundResource(R.drawable.tag_purchased);
                                } else if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                                    radioHolder.typeIv.setVisibility(View.VISIBLE);
                                    radioHolder.typeIv.setBackgroundResource(R.drawable.tag_premium);
                                } else {
                                    radioHolder.typeIv.setVisibility(View.GONE);
                                }


                            }

                            @Override
                            public void onError() {
                                radioHolder.typeIv.setVisibility(View.GONE);
                            }
                        });


                // The lock overlay is always hidden. Lock state is shown only through the tag
                // image.
                radioHolder.lockRl.setVisibility(View.GONE);
                radioHolder.radio_name.setText(Utility.getStringFromJson(mContext, sectionsItemsList.get(position).getTitle()));
                radioHolder.radio_freq.setText(sectionsItemsList.get(position).getFrequency());

            } else if (holder instanceof ViewHolderChannel) {


                final ViewHolderChannel mHolder = (ViewHolderChannel) holder;
                final AllItem channelItemResp = sectionsItemsList.get(position);

                // An item id of "-1" marks a view-all tile. It shows view_all_image with
                // placeholder and error images and skips the name, number and HD fields. getItemID
                // must be non-null.
                if (channelItemResp.getItemID().equalsIgnoreCase("-1")) {
                    mHolder.view_all_image.setVisibility(View.VISIBLE);
                    Picasso.with(mHolder.itemView.getContext())
                            .load(channelItemResp.getImageURL())
                            .placeholder(R.drawable.icon_banner_waiting)
                            .error(R.drawable.icon_banner_error)
                            .into(mHolder.view_all_image, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {


                                    // An isLock value of "1" shows locked_tag, which takes
                                    // priority over any purchase tag.
                                    if (sectionsItemsList.get(position).getIsLock() != null && sectionsItemsList.get(position).getIsLock().equalsIgnoreCase("1")) {
                                        mHolder.typeIv.setVisibility(View.VISIBLE);
                                        mHolder.typeIv.setBackgroundResource(R.drawable.locked_tag);
                                    } else {
                                        if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                                            mHolder.typeIv.setVisibility(View.VISIBLE);
                                            mHolder.typeIv.setBackgroundResource(R.drawable.tag_free);
                                        } else if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                                            mHolder.typeIv.setVisibility(View.VISIBLE);
                                            mHolder.typeIv.setBackgroundResource(R.drawable.tag_purchased);
                                        } else if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                                            mHolder.typeIv.setVisibility(View.VISIBLE);
                                            mHolder.typeIv.setBackgroundResource(R.drawable.tag_premium);
                                        } else {
                                            mHolder.typeIv.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                @Override
                                public void onError() {
                                    mHolder.typeIv.setVisibility(View.GONE);
                                }
                            });
                } else {
                    mHolder.view_all_image.setVisibility(View.GONE);
                    Picasso.with(mHolder.itemView.getContext())
                            .load(channelItemResp.getImageURL())
                            .into(mHolder.channelIv, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {


                                    if (sectionsItemsList.get(position).getIsLock() != null && sectionsItemsList.get(position).getIsLock().equalsIgnoreCase("1")) {
                                        mHolder.typeIv.setVisibility(View.VISIBLE);
                                        mHolder.typeIv.setBackgroundResource(R.drawable.locked_tag);
                                    } else {
                                        if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                                            mHolder.typeIv.setVisibility(View.VISIBLE);
                                            mHolder.typeIv.setBackgroundResource(R.drawable.tag_free);
                                        } else if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                                            mHolder.typeIv.setVisibility(View.VISIBLE);
                                            mHolder.typeIv.setBackgroundResource(R.drawable.tag_purchased);
                                        } else if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                                            mHolder.typeIv.setVisibility(View.VISIBLE);
                                            mHolder.typeIv.setBackgroundResource(R.drawable.tag_premium);
                                        } else {
                                            mHolder.typeIv.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                @Override
                                public void onError() {
                                    mHolder.typeIv.setVisibility(View.GONE);
                                }
                            });

                    mHolder.channelName.setText(Utility.getStringFromJson(mContext, channelItemResp.getTitle()));
                    mHolder.channelNumberTv.setText(channelItemResp.getChannelNo());
                    mHolder.lockRl.setVisibility(View.GONE);

                    // getChannelType must be non-null. The premium icon shows only for "premium",
                    // compared case-insensitively.
                    if (channelItemResp.getChannelType().equalsIgnoreCase("premium")) {
                        mHolder.channelType.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.channelType.setVisibility(View.GONE);
                    }

                    // getIsHD may be null. The catch keeps binding going and leaves the HD badge's
                    // visibility unchanged. "0" hides the badge and any other value shows it.
                    try {
                        if (channelItemResp.getIsHD().equalsIgnoreCase("0")) {
                            mHolder.isHdTv.setVisibility(View.GONE);
                        } else {
                            mHolder.isHdTv.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (holder instanceof LoadingViewHolder) {

                ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
            } else if (holder instanceof MusicViewHolder) {
                final MusicViewHolder musicViewHolder = (MusicViewHolder) holder;

                if (model != null) {

                    musicViewHolder.albumName.setText(sectionsItemsList.get(position).getTitle());
                    musicViewHolder.typeIv.setVisibility(View.GONE);
                    // Song rows show the play icon, hide the menu and make the bottom strip
                    // non-clickable, so they never open the bottom sheet. Playback starts from the
                    // thumbnail tap.
                    if (sectionsItemsList.get(position).getType().equalsIgnoreCase("song")) {
                        musicViewHolder.playIv.setVisibility(View.VISIBLE);
                        musicViewHolder.bottomview.setClickable(false);
                        musicViewHolder.menu.setVisibility(View.GONE);

                    }
                    Picasso.with(mContext).load(sectionsItemsList.get(position).getImageURL())
                            .placeholder(R.drawable.icon_cover_waiting)
                            .into(musicViewHolder.thumbnail, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    if (model != null && model.getData() != null && musicViewHolder.loadingPb != null) {
                                        musicViewHolder.loadingPb.setVisibility(View.GONE);
                                    }
                                    if (sectionsItemsList.get(position).getPurchaseType() != null) {
                                        // Free items are tagged only when the configuration's
                                        // enableFreeContentTag is "1". This uses the adapter's own
                                        // configuration copy, parsed in its constructor. Purchased
                                        // items show the tag image without the txttag label.
                                        if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Free") && appConfiguration.getData().getSystemOwner().getEnableFreeContentTag().equalsIgnoreCase("1")) {
                                            musicViewHolder.typeIv.setVisibility(View.VISIBLE);
                                            musicViewHolder.txttag.setVisibility(View.VISIBLE);
                                            musicViewHolder.typeIv.setBackgroundResource(R.drawable.tag_free);
                                        } else if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                                            musicViewHolder.typeIv.setVisibility(View.VISIBLE);
                                            musicViewHolder.typeIv.setBackgroundResource(R.drawable.tag_purchased);
                                        } else if (sectionsItemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                                            musicViewHolder.typeIv.setVisibility(View.VISIBLE);
                                            musicViewHolder.txttag.setVisibility(View.VISIBLE);
                                            musicViewHolder.typeIv.setBackgroundResource(R.drawable.tag_premium);
                                        } else {
                                            musicViewHolder.typeIv.setVisibility(View.GONE);
                                            musicViewHolder.txttag.setVisibility(View.GONE);
                                        }

                                    }
                                }

                                @Override
                                public void onError() {
                                    if (musicViewHolder.loadingPb != null) {
                                        musicViewHolder.loadingPb.setVisibility(View.GONE);
                                    }
                                }
                            });

                }

            }
        }

        /**
         * Scales the view from nothing to full size around its centre over 200 ms.
         */
        private void setScaleAnimation(View view) {
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(200);
            view.startAnimation(anim);
        }

        @Override
        public int getItemCount() {
            // The count includes the null loading footer, when one is present.
            return sectionsItemsList == null ? 0 : sectionsItemsList.size();
        }

        /**
         * Re-arms the scroll listener so that the next scroll near the end can request another
         * page.
         */
        public void setLoaded() {
            isLoading = false;
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (holder instanceof UserViewHolder) {
                ((UserViewHolder) holder).thumbnail.clearAnimation();
            }
        }

        /**
         * Only the thumbnail is clickable. It forwards the holder's current adapter position after
         * Utility.doubleClickHandler.
         */
        class UserViewHolder extends RecyclerView.ViewHolder {


            public ImageView thumbnail, typeIv;
            public ProgressBar loadingPb, progressBar;
            TextView typeContent, songTitleTv, playIconTv;
            RelativeLayout rlTypeContent;

            public UserViewHolder(View view) {
                super(view);

                thumbnail = (ImageView) view.findViewById(R.id.vod_iv);
                typeIv = (ImageView) view.findViewById(R.id.type_iv);
                rlTypeContent = (RelativeLayout) view.findViewById(R.id.card_view);
                if (mListener != null) {
                    thumbnail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utility.doubleClickHandler(v);
                            mListener.onItemClick(getAdapterPosition());
                        }
                    });
                }
            }
        }

        public class ViewHolderChannel extends RecyclerView.ViewHolder {
            ImageView channelIv, view_all_image;
            TextView channelNumberTv;
            TextView channelName;
            TextView isHdTv;
            RelativeLayout parentContainer, lockRl;
            ProgressBar progress_bar;
            private ImageView channelType;
            ImageView typeIv;

            public ViewHolderChannel(View itemView) {
                super(itemView);
                progress_bar = (ProgressBar) itemView.findViewById(R.id.progress_bar_channel_home);
                channelIv = (ImageView) itemView.findViewById(R.id.program_img);
                view_all_image = (ImageView) itemView.findViewById(R.id.view_all_image);
                parentContainer = (RelativeLayout) itemView.findViewById(R.id.channel_rl);
                lockRl = (RelativeLayout) itemView.findViewById(R.id.lock_rl);
                channelName = (TextView) itemView.findViewById(R.id.channel_name);
                channelNumberTv = (TextView) itemView.findViewById(R.id.channel_number_tv);
                isHdTv = (TextView) itemView.findViewById(R.id.is_hd_tv);
                channelType = (ImageView) itemView.findViewById(R.id.channelType);
                typeIv = (ImageView) itemView.findViewById(R.id.first_type_iv);

                // Unlike the other holders, this one does not check mListener for null. The
                // listener must therefore be set before channel rows are created, as onCreate
                // does.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.doubleClickHandler(v);
                        mListener.onItemClick(getAdapterPosition());
                    }
                });
            }
        }

        class LoadingViewHolder extends RecyclerView.ViewHolder {
            public ProgressBar progressBar;

            public LoadingViewHolder(View itemView) {

                super(itemView);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
            }
        }

        public class RadioViewHolder extends RecyclerView.ViewHolder {

            ImageView program_img, iv_type;
            RelativeLayout layoutProgramImg, lockRl;
            TextView radio_freq;
            TextView radio_name;
            ImageView typeIv;

            RadioViewHolder(View itemView) {
                super(itemView);


                program_img = (ImageView) itemView.findViewById(R.id.program_img);
                radio_freq = (TextView) itemView.findViewById(R.id.radio_freq);
                radio_name = (TextView) itemView.findViewById(R.id.radio_name);
                lockRl = (RelativeLayout) itemView.findViewById(R.id.lock_rl);

                typeIv = (ImageView) itemView.findViewById(R.id.first_type_iv);

                layoutProgramImg = (RelativeLayout) itemView.findViewById(R.id.layout_program_img);
                if (mListener != null) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utility.doubleClickHandler(v);
                            mListener.onItemClick(getAdapterPosition());
                        }
                    });
                }

            }
        }

        /**
         * Has two click targets. The bottom strip records the item and opens the action sheet, and
         * the thumbnail goes through the item click listener.
         */
        class MusicViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail, typeIv, playIv, menu;
            public ProgressBar loadingPb, progressBar;
            public TextView txttag;
            public TextView albumName;

            private LinearLayout bottomview;

            public MusicViewHolder(View view) {
                super(view);

                thumbnail = (ImageView) view.findViewById(R.id.imgDisplay);
                typeIv = (ImageView) view.findViewById(R.id.imgtype);
                playIv = (ImageView) view.findViewById(R.id.imgPlay);
                menu = (ImageView) view.findViewById(R.id.menu);
                albumName = (TextView) view.findViewById(R.id.musictitle);
                bottomview = (LinearLayout) view.findViewById(R.id.bottomview);
                txttag = (TextView) view.findViewById(R.id.txttag);

                bottomview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.doubleClickHandler(v);
                        // A holder that is being removed reports NO_POSITION. Indexing the list
                        // with it would fail.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        positionOfItem = getAdapterPosition();
                        mitemID = sectionsItemsList.get(getAdapterPosition()).getItemID();
                        albumTitle = sectionsItemsList.get(getAdapterPosition()).getTitle();
                        mtype = sectionsItemsList.get(getAdapterPosition()).getType();

                        // isFavourite "True", compared case-insensitively, shows the filled heart,
                        // and anything else, including null, shows the outline. The label is the
                        // same in both cases. The icon side follows is_ltr, as in onCreate.
                        if ((sectionsItemsList.get(getAdapterPosition()).getIsFavourite() != null) && (sectionsItemsList.get(getAdapterPosition()).getIsFavourite().equalsIgnoreCase("True"))) {
                            addfavourite.setText(Utility.getStringFromJson(SectionsDetailActivity.this, translations.getAdd_to_favourite_text()));
                            if (getResources().getBoolean(R.bool.is_ltr)) {
                                addfavourite.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.heart, 0);
                            } else {
                                addfavourite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart, 0, 0, 0);
                            }
                        } else {
                            addfavourite.setText(Utility.getStringFromJson(SectionsDetailActivity.this, translations.getAdd_to_favourite_text()));
                            if (getResources().getBoolean(R.bool.is_ltr)) {
                                addfavourite.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.heart_line, 0);
                            } else {
                                addfavourite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart_line, 0, 0, 0);
                            }
                        }


                        // The sheet opens only for logged-in users, and otherwise the tap does
                        // nothing visible.
                        showbottomview();

                    }
                });
                if (mListener != null) {
                    thumbnail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utility.doubleClickHandler(v);
                            mListener.onItemClick(getAdapterPosition());
                        }
                    });
                }
            }
        }
    }

    /**
     * Runs from the adapter's scroll listener. It advances the page and starts the request, and
     * the response handler clears the footer and re-arms paging.
     */
    class LoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            if (!hasLoadMore) {
                return;
            }
            // When offline, the page is not advanced and the adapter is re-armed on a later
            // message. Scrolling again can then retry.
            if (!new ConnectionDetector(SectionsDetailActivity.this).isConnectingToInternet()) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setLoaded();
                    }
                });
                return;
            }
            // Incremented before the request because sendSectionsApiCall reads pageNumber when it
            // builds the call.
            pageNumber++;
            // The footer insert is posted to a later message so the adapter is not changed from
            // inside the onScrolled callback. The null check keeps at most one footer in the list.
            getWindow().getDecorView().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!isNullAvailableInListView()) {
                        sectionsItemsList.add(null);
                        mAdapter.notifyItemInserted(sectionsItemsList.size() - 1);
                    }
                }
            });
            sendSectionsApiCall(false);
        }
    }

    private void sendSectionsApiCall(final boolean isShowLoader) {
        ConnectionDetector cd = new ConnectionDetector(this);
        // With no connection it returns without showing the loader or touching the list.
        if (!cd.isConnectingToInternet()) {
            return;
        }
        if (isShowLoader) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }

        Call<HomeModel> homeCall = null;
        // The switch on tabName is case-sensitive and must match one of these seven cases, or
        // homeCall stays null. Every request carries the client id, API key, session id and
        // section id. Series and Movies also send the saved genre, language and sort filters,
        // which are null when unset. The Artist request carries no page number.
        switch (tabName) {
            case "Home":
                homeCall = RestClient.getInstance(getApplicationContext()).getApiService().getHome(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), "0", sectionId, String.valueOf(pageNumber),Utility.getCurrentVendor(this));

                break;
            case "Series":
                String tvSeriesGenreFilter = shared.getString("com.ivanx.filter.genre.series.extra", null);
                String tvSeriesLanguagesFilter = shared.getString("com.ivanx.filter.languages.series.extra", null);
                String tvSeriesSortsFilter = shared.getString("com.ivanx.filter.sorts.series.extra", null);
                homeCall = RestClient.getInstance(getApplicationContext()).getApiService().getSeries(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), sectionId, "", String.valueOf(pageNumber), tvSeriesGenreFilter, tvSeriesLanguagesFilter, tvSeriesSortsFilter);
                break;
            case "Movies":
                String movieGenreFilter = shared.getString("com.ivanx.filter.genre.movies.extra", null);
                String movieLanguagesFilter = shared.getString("com.ivanx.filter.languages.movies.extra", null);
                String movieSortsFilter = shared.getString("com.ivanx.filter.sorts.movies.extra", null);
                homeCall = RestClient.getInstance(getApplicationContext()).getApiService().getMovies(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), sectionId, "", String.valueOf(pageNumber), movieGenreFilter, movieLanguagesFilter, movieSortsFilter);
                break;
            case "Radio":
                homeCall = RestClient.getInstance(getApplicationContext()).getApiService().getRadioList(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), sectionId, "", String.valueOf(pageNumber), "", "", "");
                break;
            case "Music":
                homeCall = RestClient.getInstance(getApplicationContext()).getApiService().getMusic(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), sectionId, "", String.valueOf(pageNumber), "", "", "",Utility.getCurrentVendor(this));
                break;
            case "Genre":
                homeCall = RestClient.getInstance(getApplicationContext()).getApiService().getgenrealbum(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), sectionId, String.valueOf(pageNumber),Utility.getCurrentVendor(this));
                break;
            case "Artist":
                homeCall = RestClient.getInstance(getApplicationContext()).getApiService().getAlbumfromArtist(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), sectionId,Utility.getCurrentVendor(this));
                break;
        }

        // Retrofit on Android delivers these callbacks on the main thread, so the list and adapter
        // can be changed directly.
        homeCall.enqueue(new Callback<HomeModel>() {
            @Override
            public void onResponse(Call<HomeModel> call, final Response<HomeModel> response) {
                // The loader is dismissed only if this call showed it.
                if (isShowLoader) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // The retry re-sends the same request with the same loader flag and the
                        // current pageNumber.
                        sendSectionsApiCall(isShowLoader);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            model = response.body();
                            // A FAILURE status with type user_not_login logs the device out to
                            // SplashScreen. Other failures leave the screen as it is.
                            if (model.getStatus().equals("FAILURE")) {
                                if (model.getType().equalsIgnoreCase("user_not_login")) {
                                    Utility.LogoutDeviceManager(SectionsDetailActivity.this, SplashScreen.class);
                                }
                            } else {
                                // A response with no sections changes nothing: the footer stays
                                // and isLoading stays set.
                                if (model != null && model.getData().getSections().size() != 0) {
                                    if (sectionsItemsList.size() > 0) {
                                        // Removes the footer before appending. After the removal,
                                        // size() equals the footer's old index, so 21 entries with
                                        // a footer at index 20 become 20 and notify removal at 20.
                                        if (sectionsItemsList.get(sectionsItemsList.size() - 1) == null) {
                                            sectionsItemsList.remove(sectionsItemsList.size() - 1);
                                            mAdapter.notifyItemRemoved(sectionsItemsList.size());
                                        }
                                    }
                                    // Only the first section's items are appended.
                                    sectionsItemsList.addAll(model.getData().getSections().get(0).getItems());

                                    // Compares the loaded count with the section's reported
                                    // itemsCount. For example, with itemsCount 45 and 20 items per
                                    // page, 20 loaded leaves more pages, while after the third
                                    // page 45 ≥ 45 turns paging off.
                                    hasLoadMore = sectionsItemsList.size() >= model.getData().getSections().get(0).getItemsCount() ? false : true;

                                    mAdapter.notifyDataSetChanged();
                                    mAdapter.setLoaded();
                                }
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(Call<HomeModel> call, Throwable t) {
                // A network failure only dismisses the loader. Any footer, the incremented
                // pageNumber and isLoading are left as they were.
                if (isShowLoader && loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the mini-player state each time the screen returns to the foreground.
        checkMusicPlaying();
        // When the shared Utility flag is set, the list is reloaded from page 1 with the loader
        // shown. The flag is then cleared so the reload happens once.
        if (Utility.isFavouriteMusicNeedToRefresh) {
            sectionsItemsList.clear();
            mAdapter.notifyDataSetChanged();
            pageNumber = 1;
            sendSectionsApiCall(true);
            Utility.isFavouriteMusicNeedToRefresh = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is set to null and not recreated. Later show and dismiss calls skip it
        // because of their null checks.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Events with state 0 are ignored. Any other state reloads the section from page 1 without the
     * blocking loader.
     */
    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        if (event.getState() == 0) {
            return;
        }
        sectionsItemsList.clear();
        mAdapter.notifyDataSetChanged();
        pageNumber = 1;
        sendSectionsApiCall(false);
    }

    /**
     * Reads the PlayerScreen singleton's play-when-ready state. In music mode, the player bar is
     * shown only when the saved queue is non-empty. Otherwise it defers to
     * checkMusicFloatingPlayer.
     */
    public void checkMusicPlaying() {
        playerScreen = PlayerScreen.getInstance(this);
        isMusicPlaying = playerScreen.getPlayWhenReady();
        mControlsPlayerFragment = (MusicMiniPlayerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_player_playback_controls);
        if (Utility.isMusic(this)) {
            List<Item> playList = Utility.getQueue(this);
            if (playList != null && playList.size() > 0) {
                layoutPlayer.setVisibility(View.VISIBLE);
                mControlsPlayerFragment.setPlayerVisibility(true);
            } else {
                layoutPlayer.setVisibility(View.GONE);
                mControlsPlayerFragment.setPlayerVisibility(false);
            }
        } else {
            checkMusicFloatingPlayer();
        }

    }

    /**
     * Converts a grid item into the queue's Item model. isFavourite becomes true only for "true"
     * in any case, so null or other text gives false. A missing playlist id becomes "0".
     */
    public Item setItemValue(AllItem allItem) {
        Item items = new Item();
        items.setIsFavourite(Boolean.parseBoolean(allItem.getIsFavourite()));
        items.setDescription(allItem.getDescription());
        items.setImageURL(allItem.getImageURL());
        items.setItemID(allItem.getItemID());
        items.setMediaDuration(allItem.getMediaDuration());
        items.setPurchaseType(allItem.getPurchaseType());
        items.setSingerIDs(allItem.getSingerIDs());
        items.setSingers(allItem.getSingers());
        items.setStream(allItem.getStream());
        items.setTotalDuration(allItem.getTotalDuration());
        items.setTitle(allItem.getTitle());
        items.setType(allItem.getType());
        items.setAlbumIDs(allItem.getAlbumID());

        if (allItem.getPlayListID() == null) {
            items.setPlayListID("0");
        } else {
            items.setPlayListID(allItem.getPlayListID());
        }
        return items;
    }

    public void showbottomview() {

        boolean userIsLogin = Utility.isUserLogin(this);
        if (userIsLogin) {
            dialog.show();
        }

    }


    /**
     * The server toggles the album's favourite state. The response type decides the new local
     * state, which is written both to the item at positionOfItem and through
     * Utility.checkAndChangeFavouriteTypeThroughAlbumId.
     */
    private void sendFavouriteUnfavouriteApiCall(final String itemId) {
        String type = "Album";

        favouriteModelCall = RestClient.getInstance(getApplicationContext()).getApiService().addOrRemoveAlbumFavourite(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), itemId, type,Utility.getCurrentVendor(this));
        favouriteModelCall.enqueue(new Callback<FavouriteAlbumModel>() {
            @Override
            public void onResponse(Call<FavouriteAlbumModel> call, Response<FavouriteAlbumModel> response) {
                if (response.isSuccessful()) {
                    favouriteModel = response.body();
                    if (favouriteModel.getStatus().equals("FAILURE")) {
                        if (favouriteModel.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(SectionsDetailActivity.this, SplashScreen.class);
                        }
                    } else if (favouriteModel.getStatus().equalsIgnoreCase("SUCCESS")) {

                        Toast.makeText(SectionsDetailActivity.this, favouriteModel.getMessage(), Toast.LENGTH_SHORT).show();
                        // The type "album_added_to_favourite_text" means the album is now a
                        // favourite. Any other success type is treated as a removal.
                        if (favouriteModel.getType().equalsIgnoreCase("album_added_to_favourite_text")) {

                            sectionsItemsList.get(positionOfItem).setIsFavourite("true");

                            Utility.checkAndChangeFavouriteTypeThroughAlbumId(SectionsDetailActivity.this, itemId, true);
                        } else {

                            sectionsItemsList.get(positionOfItem).setIsFavourite("false");

                            Utility.checkAndChangeFavouriteTypeThroughAlbumId(SectionsDetailActivity.this, itemId, false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<FavouriteAlbumModel> call, Throwable t) {
                com.google.android.exoplayer2.util.Log.e("Throwable", "Throwable");
            }
        });
    }

    /**
     * Requests all songs of the given album, with the loader shown. The loader is dismissed on
     * both success and failure.
     */
    private void getSongs(String albumId) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        songsCall = RestClient.getInstance(getApplicationContext()).getApiService().getsongs(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)),albumId, "all",Utility.getCurrentVendor(this));
        songsCall.enqueue(new Callback<PlaylistDetailsModel>() {
            @Override
            public void onResponse(Call<PlaylistDetailsModel> call, Response<PlaylistDetailsModel> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    songsModel = response.body();
                    if (songsModel.getStatus().equals("FAILURE")) {
                        if (songsModel.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(SectionsDetailActivity.this, SplashScreen.class);
                        }
                    } else if (songsModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                        // Only the first section's songs are queued. An empty section shows a
                        // fixed message instead. Any exception from missing response data is
                        // printed and ignored.
                        try {
                            if (songsModel.getData().getSections().size() > 0) {
                                List<Item> songList = songsModel.getData().getSections().get(0).getItems();
                                if (songList.size() > 0) {
                                    // Add all songs of the album to the queue
                                    Utility.addArrayToQueue(SectionsDetailActivity.this, songList);
                                    checkMusicPlaying();
                                    Toast.makeText(SectionsDetailActivity.this, albumTitle + " " + appConfiguration.getData().getTranslations().getSuccessfully_add_queue(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(SectionsDetailActivity.this, "There are no songs in this album", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PlaylistDetailsModel> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                com.google.android.exoplayer2.util.Log.e("Throwable", t.getMessage());
            }
        });
    }

    /**
     * Reads the playing state now, then updates the floating controls' pulse effect 100 ms later
     * on a Handler bound to the calling thread. The try block covers only the setup, not the
     * delayed update.
     */
    public void checkMusicFloatingPlayer() {

        try {
            Log.e("checkMusicFloaPlayer", "checkMusicFloatingPlayer = ");
            playerScreen = PlayerScreen.getInstance(this);
            isMusicPlaying = playerScreen.getPlayWhenReady();
            mControlsFragmentMusic = (PlaybackPlayerControlsFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_playback_controls_fragment);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Uses the state read before the delay. The pulse shows with album art while
                    // playing, and is hidden otherwise.
                    if (isMusicPlaying) {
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
