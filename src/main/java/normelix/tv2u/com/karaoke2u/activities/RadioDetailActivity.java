/*
 * Shows one radio station's details, plays it through a media browser connected to
 * RadioPlayerService, and lets the user move through the station's suggested stations while
 * reporting each listening session to the server. onCreate resolves the station id, then loads its
 * RadioDetailModel from the SQLite cache, from JSON kept in default SharedPreferences, or from the
 * network; bindData then fills the views, connects the MediaBrowserCompat and starts playback
 * after a delay. The prev, next and section-click paths share one sequence: end the old session,
 * pause, show the new station, update preferences, start a new session and post a delayed play.
 * SharedPreferences keys such as "ItemID", "isPlayingRadio", "StartRadioTimer" and
 * "redio_session_id" carry playback state between these methods and across launches of this
 * screen. Transport calls go through the controller that the connection callback attaches to the
 * activity, so they do nothing, or need that connection, until onConnected has run.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.skyfishjy.library.RippleBackground;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.MyApp;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.RadioRelatedStationsRVAdapter;
import normelix.tv2u.com.karaoke2u.cache.ItemDetailDAO;
import normelix.tv2u.com.karaoke2u.cache.SQLiteDB;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.favourites.FavouriteModel;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.player.PlayerResponseModel;
import normelix.tv2u.com.karaoke2u.models.radio_detail_model.RadioDetailModel;
import normelix.tv2u.com.karaoke2u.models.radio_feature_model.RadioDataSingleton;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.services.RadioPlayerService;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Gps;
import normelix.tv2u.com.karaoke2u.utils.GridSpacingItemDecoration;
import normelix.tv2u.com.karaoke2u.utils.RoundedTransformation;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Handles clicks on its own buttons and receives section clicks from the related-stations adapter,
 * so both kinds of input end up switching or controlling the same station state.
 */
public class RadioDetailActivity extends AppCompatActivity implements View.OnClickListener, RadioRelatedStationsRVAdapter.OnSectionClickListener {

    public static final String EXTRA_CURRENT_MEDIA_DESCRIPTION =
            "com.example.android.uamp.CURRENT_MEDIA_DESCRIPTION";

    public static final String EXTRA_START_FULLSCREEN =
            "com.example.android.uamp.EXTRA_START_FULLSCREEN";

    private static final String FRAGMENT_TAG = "uamp_list_container";
    private static final String TAG = "RadioDetailActivity";

    private static final String SAVED_MEDIA_ID =
            "com.example.android.uamp.MEDIA_ID";

    /**
     * The bound detail model; its suggestions list is the list that itemPosition, prev, next and
     * section clicks index into. It is replaced by a network response or restored from the cache
     * or from preferences.
     */
    public RadioDetailModel radioModel;
    Context mContext;
    String type = "Radio";

    private String mMediaId;
    private PlaybackStateCompat mPlaybackState;
    private MediaBrowserCompat mMediaBrowser;
    private Call<PlayerResponseModel> playerEndSessionModelCall, playerStartSessionModelCall;
    private PlayerResponseModel playerStartSessionModel;
    public Call<RadioDetailModel> radioModelCall;
    /**
     * Set in onCreate to the newest instance of this activity so that other code can reach the
     * live screen.
     */
    public static RadioDetailActivity instance;

    RadioRelatedStationsRVAdapter adapter;
    public ImageView iconCross, iconFavorite, radio_pause, radio_prev, radio_next, imageURL;
    TextView radioTitle, description, radioType, frequency, modulationType, pipe, relatedStationText;

    /**
     * Comes from the intent extra, falls back to Utility.getCurrentVendor, and is overwritten by
     * the vendor in a successful detail response; it is sent with every session start and end and
     * stored as "radio_vendor_id".
     */
    public String currentVendorID;
    RecyclerView relatedStationsRecyclerView;
    /**
     * The list the adapter was built with; bindData appends the suggestions to it instead of
     * handing the adapter a new list.
     */
    List<AllItem> suggestionsList;
    LinearLayoutManager llm;
    public Call<FavouriteModel> favouriteModelCall;
    public FavouriteModel favouriteModel;

    ProgressBar progressBar;
    Handler handler;
    private SQLiteDB sqLiteDB;
    private RadioDetailModel radioDetailModel_cached;
    SharedPreferences shared;

    RelativeLayout rlChannelImage;
    private Gps gps;
    public String thumbnailURL;
    private boolean isPause;
    /**
     * isPlaying is this screen's view of whether playback runs: the pause button, the
     * "data-loaded" broadcast and onCreate set it, and onDestroy reads it. isPlayingNewRadio
     * starts from the stored "isPlayingRadio" flag, and when it is true bindData skips starting a
     * new session and playback.
     */
    public boolean isPlaying, isPlayingNewRadio;
    /**
     * ItemID is the selected station id. It is the media id passed to playFromMediaId and the id
     * sent in detail, favourite and session-start requests, so it must be updated before those
     * calls after a switch.
     */
    public String ItemID, radioName, radioId, radioFrequency;
    private Translations translations;
    /**
     * Index into the suggestions list. It starts at 0 to match the first highlighted card, and
     * prev and next wrap it around both ends.
     */
    int itemPosition = 0;

    /**
     * Gap handed to GridSpacingItemDecoration between related-station cards.
     */
    int spacing = 10;
    public boolean isSubscribed = false;
    private SubscriptionMaster subscriptionMaster;
    /**
     * Written by ThumbnailToBitmap on its worker thread. It stays null, or keeps the previous
     * station's image, until a download finishes.
     */
    public Bitmap thumbnailBitmap;
    private ProgressBar loading_pb;
    public RippleBackground rippleBackground;
    /**
     * Set by replaceProgressBarToPause and cleared in onResume and on every station change. While
     * it is true, a tap on the pause button runs replaceProgressBarToPause again instead of
     * toggling playback.
     */
    private boolean isStreamBroken;
    boolean tabletSize;


    /**
     * Order matters here: the theme and window feature come before setContentView, the receiver is
     * registered before any data is bound, and the station comparison runs before bindData reads
     * isPlayingNewRadio.
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // The resource boolean picks a dialog-style theme for tablets and a no-action-bar theme
        // otherwise.
        tabletSize = getResources().getBoolean(R.bool.is_tablet);
        subscriptionMaster = new SubscriptionMaster(this);

        instance = this;

        // requestWindowFeature must be called before setContentView, or Android throws, so both
        // branches do it here.
        if (tabletSize) {
            setTheme(R.style.DialogTheme);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            setTheme(R.style.AppTheme_NoActionBar);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        setContentView(R.layout.radio_detail_activity);

        // Stretches the window to the full screen, so even the dialog theme on tablets covers the
        // whole display.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mContext = this;
        gps = Gps.getInstance(this);
        // Starts a location lookup now so that sendPlayerSessionStart can later send coordinates
        // and address parts from the same Gps instance.
        gps.getLocation();

        isPause = false;
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        sqLiteDB = new SQLiteDB(this);
        // Marks the radio page as shown. onStop clears the same flag.
        Utility.setOnRadioPage(mContext, true);

        isPlayingNewRadio = shared.getBoolean("isPlayingRadio", false);
        radioTitle = findViewById(R.id.radioTitle);

        radioType = findViewById(R.id.radioType);
        frequency = findViewById(R.id.frequency);
        modulationType = findViewById(R.id.modulationType);

        description = findViewById(R.id.description);
        relatedStationText = findViewById(R.id.related_station_text);
        pipe = findViewById(R.id.pipe);
        imageURL = findViewById(R.id.imageURL);

        iconCross = findViewById(R.id.icon_cross_x);
        iconFavorite = findViewById(R.id.icon_plus);
        radio_pause = findViewById(R.id.radio_pause);
        radio_prev = findViewById(R.id.radio_prev);
        radio_next = findViewById(R.id.radio_next);


        rlChannelImage = (RelativeLayout) findViewById(R.id.rl_channel_image);

        rippleBackground = findViewById(R.id.pulseEffect);
        loading_pb = findViewById(R.id.loading_pb);
        // Listens for the "data-loaded" local broadcast, which enables the pause button and starts
        // the ripple. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("data-loaded"));

        relatedStationsRecyclerView = findViewById(R.id.relatedStationsRecyclerView);
        relatedStationsRecyclerView.setHasFixedSize(true);
        // Horizontal list, so the related stations scroll sideways and llm.scrollToPosition brings
        // the chosen card into view.
        llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        relatedStationsRecyclerView.setLayoutManager(llm);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        handler = new Handler();
        translations = Utility.getAllTranslations(mContext);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing vendor extra falls back to the app's current vendor, so currentVendorID is
            // non-null here whenever extras exist.
            currentVendorID = extras.getString("com.ivanx.current.vendor", null);
            if (currentVendorID == null) {
                currentVendorID = Utility.getCurrentVendor(mContext);
            }

            isSubscribed = subscriptionMaster.isUserSubscribe(currentVendorID);

            ItemID = extras.getString("ItemId", null);
        }
        // Compares the requested station with the one stored from a previous visit. Example:
        // stored "12" and requested "34" take the first branch; so does a stored "" left by a
        // pause, because "" never equals a real id. A null stored id or the same id, in any case,
        // takes the else branch and counts as already playing.
        if (ItemID != null) {
            String prev_ItemID = shared.getString("ItemID", null);

            // A new station: store it, clear both playing flags so bindData starts fresh playback,
            // and, if a stream was running, pause it and close its session as "cancel".
            if (prev_ItemID != null && !prev_ItemID.equalsIgnoreCase(ItemID)) {
                shared.edit().putString("ItemID", ItemID).apply();
                shared.edit().putString("radio_vendor_id", currentVendorID).apply();
                isPlayingNewRadio = false;
                isPlaying = false;
                if (shared.getBoolean("isPlayingRadio", false)) {
                    // Uses the controller saved in MyApp by an earlier bindData, because this
                    // activity's own browser is not created until bindData runs further down.
                    MediaControllerCompat mediaController = MyApp.getMediaControllerCompat();

                    if (mediaController != null) {
                        final MediaControllerCompat.TransportControls transportControls =
                                mediaController.getTransportControls();
                        if (transportControls != null) {

                            transportControls.pause();
                        }
                    }
                    // send player session end via api
                    sendPlayerSessionEnd("cancel",
                            String.valueOf((System.currentTimeMillis() - shared.getLong("StartRadioTimer", 0)) / 1000), "0");
                }
                // Cleared whether or not anything was playing, so the rest of onCreate and
                // bindData treat the station as not yet started.
                shared.edit().putBoolean("isPlayingRadio", false).apply();
            } else {
                // Same station, or nothing stored: the screen assumes the stream is already
                // running.
                isPlaying = true;
            }
        }

        // The pause button stays inert until the "data-loaded" broadcast or the already-playing
        // branch of bindData enables it.
        radio_pause.setClickable(false);
        iconCross.setOnClickListener(this);

        iconFavorite.setOnClickListener(this);
        radio_pause.setOnClickListener(this);
        radio_prev.setOnClickListener(this);
        radio_next.setOnClickListener(this);

        suggestionsList = new ArrayList<>();
        // Gets the initial subscription state so that it can mark stations the user may not play.
        adapter = new RadioRelatedStationsRVAdapter(mContext, suggestionsList, this, isSubscribed);
        relatedStationsRecyclerView.setAdapter(adapter);
        adapter.setSectionClickListener(this);

        // cache for radio model
        radioDetailModel_cached = (RadioDetailModel) sqLiteDB.getItemDetail(ItemID, "Radio", RadioDetailModel.class);
        // Lookup order: SQLite cache by ItemID, then the JSON under "radioModel" if it belongs to
        // this station, and otherwise a network request with the loader.
        if (radioDetailModel_cached == null)
        {
            // An empty default means no model was ever stored under "radioModel".
            if(!shared.getString("radioModel", "").equals(""))
            {
                radioModel  = new Gson().fromJson(shared.getString("radioModel", ""), RadioDetailModel.class);
                // The stored JSON may belong to another station, since saveToLocalStorage
                // overwrites it on every switch, so its item id is checked case-insensitively
                // before it is reused.
                if(radioModel.getData().getItemDetail().getItemID().equalsIgnoreCase(ItemID))
                {
                    // bind the stored model of the same station
                    bindData();

                }else {
                    sendApiCall(true);
                }
            }else
            {
                sendApiCall(true);
            }

        } else {
            // Keeping radioDetailModel_cached non-null tells bindData not to write the same model
            // back to SQLite.
            radioModel = radioDetailModel_cached;
            bindData();
        }

        Utility.closePIPVideos();

        Utility.stopMusicModule(mContext);
    }

    /**
     * Swaps the pause button for the stream spinner while a new stream starts. hideProgressBar, or
     * playRipple by way of the "data-loaded" broadcast, swaps them back.
     */
    public void showProgressBar()
    {
        loading_pb.setVisibility(View.VISIBLE);
        radio_pause.setVisibility(View.GONE);

    }

    /**
     * Reverses showProgressBar and starts the ripple animation that marks live playback.
     */
    public void hideProgressBar()
    {
        loading_pb.setVisibility(View.GONE);
        radio_pause.setVisibility(View.VISIBLE);
        rippleBackground.startRippleAnimation();
    }

    /**
     * Puts the screen in a stopped state after a stream error. It pauses through this activity's
     * controller, which onConnected must already have attached, and clears the stored station so
     * the next visit starts fresh. It then closes the session as "pause", removes the service
     * notification if the service exists, sets isStreamBroken, and shows the translated stream
     * error text.
     */
    public void replaceProgressBarToPause()
    {
        loading_pb.setVisibility(View.GONE);
        radio_pause.setVisibility(View.VISIBLE);

        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(RadioDetailActivity.this);
        final MediaControllerCompat.TransportControls transportControls =
                mediaController.getTransportControls();
        isPlaying = false;
        transportControls.pause();

        // Storing "" instead of removing the key makes the next onCreate see a different station
        // for any id and take the restart branch.
        shared.edit().putString("ItemID", "").apply();
        shared.edit().putString("radio_vendor_id", "").apply();
        shared.edit().putBoolean("isPlayingRadio", false).apply();
        rippleBackground.stopRippleAnimation();
        radio_pause.setImageResource(R.drawable.radio_play);
        // Sends a local broadcast with the "pulse-animator" action to any receivers registered for
        // it elsewhere in the app.
        final Intent intent = new Intent("pulse-animator");
        LocalBroadcastManager.getInstance(RadioDetailActivity.this).sendBroadcast(intent);
        sendPlayerSessionEnd("pause",
                String.valueOf((System.currentTimeMillis() - shared.getLong("StartRadioTimer", 0)) / 1000), "0");

        if(RadioPlayerService.radioPlayerService != null){
            RadioPlayerService.radioPlayerService.removeNotificationWidget();
        }

        // While this flag is set, the next pause-button tap repeats this method instead of
        // toggling playback.
        isStreamBroken = true;

        Toast.makeText(getApplicationContext(), Utility.getStringFromJson(mContext, translations.getStream_error_text(), "Stream_error_text"), Toast.LENGTH_LONG).show();
    }


    /**
     * Called once the stream reports data: hides the spinner, shows the ripple view and animates
     * it.
     */
    public void playRipple()
    {
        hideProgressBar();
        rippleBackground.setVisibility(View.VISIBLE);
        rippleBackground.startRippleAnimation();

    }
    /**
     * Receives "data-loaded", marks the stream as playing, enables the pause button with its pause
     * icon and starts the ripple. The work runs through runOnUiThread so the view updates happen
     * on the main thread.
     */
    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isPlaying = true;
                    radio_pause.setClickable(true);
                    radio_pause.setImageResource(R.drawable.radio_pause);
                    playRipple();
                }
            });
        }
    };

    /**
     * Drops the media browser connection when the screen is no longer visible, and clears the
     * radio-page flag that onCreate set.
     */
    @Override
    public void onStop() {
        super.onStop();


        if (mMediaBrowser != null) {
            mMediaBrowser.disconnect();
        }


        Utility.setOnRadioPage(this, false);
    }

    /**
     * Loads station details for ItemID. With no connection it returns at once and shows nothing.
     * On a non-FAILURE response with item details, it takes the vendor and subscription from the
     * response, stores the JSON, starts saveToLocalStorage and binds the views.
     */
    public void sendApiCall(final boolean showLoader) {

        //check Connectivity
        if (!new ConnectionDetector(mContext).isConnectingToInternet()) {

            return;
        }

        // The page loader and the stream spinner are never both visible, so the spinner is hidden
        // while the page loads.
        if (showLoader) {
            progressBar.setVisibility(View.VISIBLE);
            loading_pb.setVisibility(View.GONE);
        }

        radioModelCall = RestClient.getInstance(getApplicationContext()).getApiService().getRadioDetails(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)), ItemID);
        radioModelCall.enqueue(new Callback<RadioDetailModel>() {
            @Override
            public void onResponse(Call<RadioDetailModel> call, Response<RadioDetailModel> response) {
                if (response.isSuccessful()) {
                    radioModel = response.body();
                    // A FAILURE status only triggers logout when its type is "user_not_login"; any
                    // other failure binds nothing.
                    if (radioModel.getStatus().equals("FAILURE")) {
                        if (radioModel.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                        }

                    } else {

                        // bindData reads getData().getItemDetail() throughout, so a response
                        // without them stops here, with nothing bound.
                        if (radioModel == null || radioModel.getData() == null || radioModel.getData().getItemDetail() == null) {
                            return;
                        }


                        // The response's vendor replaces the one from the intent, so sessions and
                        // subscription checks use the station's own vendor.
                        currentVendorID = radioModel.getData().getItemDetail().getVendorID();
                        isSubscribed = new SubscriptionMaster(RadioDetailActivity.this).isUserSubscribe(currentVendorID);


                        Gson gson = new Gson();
                        // Kept under "prev_radioModel", a different key from the "radioModel" that
                        // onCreate reads back.
                        shared.edit().putString("prev_radioModel", gson.toJson(radioModel)).apply();

                        saveToLocalStorage();
                        bindData();


                    }

                }
                // Once the page is loaded, the page loader hands over to the stream spinner, which
                // stays until the "data-loaded" broadcast hides it.
                if (progressBar != null) {
                    if (progressBar.isShown()) {
                        progressBar.setVisibility(View.GONE);
                        showProgressBar();
                    }
                }
            }

            // A network failure only hides the loader. There is no retry, and no details are
            // bound.
            @Override
            public void onFailure(Call<RadioDetailModel> call, Throwable t) {
                if (progressBar != null) {
                    if (progressBar.isShown())
                        progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests the details of the current ItemID again and stores the JSON under "radioModel" with
     * itemPosition, the pair onCreate reads back when the cache misses. Because station switches
     * call it after updating ItemID, the stored model follows the station on screen. It also
     * refreshes the favourite icon from the server.
     */
    public void saveToLocalStorage() {

        RestClient.getInstance(getApplicationContext()).getApiService().getRadioDetails(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)), ItemID)
                .enqueue(new Callback<RadioDetailModel>() {
            @Override
            public void onResponse(Call<RadioDetailModel> call, Response<RadioDetailModel> response) {
                if (response.isSuccessful()) {
                    RadioDetailModel model = response.body();
                    if (model.getStatus().equals("FAILURE")) {
                        if (model.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                        }

                    } else {
                        Gson gson = new Gson();
                        shared.edit().putString("radioModel", gson.toJson(model)).apply();
                        shared.edit().putInt("itemPosition", itemPosition).apply();

                        // isFavourite arrives as a string; only "1" shows the active icon, and any
                        // other value shows the plain one.
                        if (model.getData().getItemDetail().getIsFavourite().equals("1")) {
                            iconFavorite.setImageResource(R.drawable.mylist_active);
                        } else {
                            iconFavorite.setImageResource(R.drawable.mylist);
                        }
                    }
                }
                if (progressBar != null) {
                    if (progressBar.isShown())
                        progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<RadioDetailModel> call, Throwable t) {
                if (progressBar != null) {
                    if (progressBar.isShown())
                        progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Needs radioModel with non-null data and item details. It fills every view, publishes the
     * suggestions, and connects the media browser. Then it either starts a new session and delayed
     * playback or, when the station was already playing, just re-enables the controls.
     */
    private void bindData() {
        // cache data
        if (radioDetailModel_cached == null) {
            // Writes to SQLite only when the model did not come from the cache, so a cached
            // station is not stored twice.
            sqLiteDB.addItemDetail(new ItemDetailDAO(radioModel.getData().getItemDetail().getItemID(), "RADIO_TYPE", (Object) radioModel));
        }
        // Stores the station image URL under "radioChannelImage"; each station switch overwrites
        // it with the new station's image.
        shared.edit().putString("radioChannelImage", radioModel.getData().getItemDetail().getImageURL()).apply();
        iconFavorite.setVisibility(View.VISIBLE);

        iconCross.setVisibility(View.VISIBLE);
        radio_prev.setVisibility(View.VISIBLE);
        radio_next.setVisibility(View.VISIBLE);
        pipe.setVisibility(View.VISIBLE);
        rlChannelImage.setVisibility(View.VISIBLE);

        radioTitle.setText(Utility.getStringFromJson(mContext, radioModel.getData().getItemDetail().getTitle()));
        radioType.setText(radioModel.getData().getItemDetail().getGenresTitle());
        // Adds a trailing space so the frequency and the modulation text do not run together.
        frequency.setText(radioModel.getData().getItemDetail().getFrequency() + " ");
        modulationType.setText(radioModel.getData().getItemDetail().getModulationType());

        description.setText(Utility.getStringFromJson(mContext, radioModel.getData().getItemDetail().getDescription()));
        if (relatedStationText != null) {
            relatedStationText.setText(Utility.getStringFromJson(mContext, translations.getRelated_stations(), "Related_stations"));
        }

        radioId = radioModel.getData().getItemDetail().getItemID();
        thumbnailURL = radioModel.getData().getItemDetail().getImageURL();
        // Downloads the thumbnail into thumbnailBitmap in the background, separately from the
        // Picasso load below, which only feeds the on-screen ImageView.
        new ThumbnailToBitmap().execute(thumbnailURL);

        radioName = Utility.getStringFromJson(mContext, radioModel.getData().getItemDetail().getTitle());
        radioFrequency = radioModel.getData().getItemDetail().getFrequency();
        // Shows a placeholder while loading and an error drawable on failure. The image is rounded
        // by RoundedTransformation and shown without a fade.
        Picasso.with(this).load(radioModel.getData().getItemDetail().getImageURL())
                .placeholder(R.drawable.radio_placeholder)
                .error(R.drawable.icon_banner_error)
                .noFade().transform(new RoundedTransformation()).into(imageURL, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        // With a null or empty suggestion list, the related row stays as laid out, and prev and
        // next return early later.
        List<AllItem> relatedStationsList = radioModel.getData().getSuggestions();
        if (relatedStationsList != null && relatedStationsList.size() > 0) {
            relatedStationText.setVisibility(View.VISIBLE);
            suggestionsList.addAll(relatedStationsList);
            // The decoration is sized by the current number of suggestions.
            relatedStationsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(suggestionsList.size(), spacing, false));
            // Highlights card 0, which matches itemPosition's starting value of 0.
            adapter.updateSelectRadioIndex(0, isSubscribed);
        }

        if (radioModel.getData().getItemDetail().getIsFavourite().equals("1")) {
            iconFavorite.setImageResource(R.drawable.mylist_active);
        } else {
            iconFavorite.setImageResource(R.drawable.mylist);
        }
        // Publishes the suggestion list, possibly null, through RadioDataSingleton.
        RadioDataSingleton.getInstance().setDataList(relatedStationsList);


        // Binds to RadioPlayerService. Only mConnectionCallback.onConnected attaches the
        // controller that later transport calls read from the activity.
        mMediaBrowser = new MediaBrowserCompat(
                mContext,
                new ComponentName(mContext, RadioPlayerService.class),
                mConnectionCallback,
                null);

        if (mMediaBrowser != null) {
            mMediaBrowser.connect();
        }
        // Starts a session and playback only for a station that is not already playing, as decided
        // in onCreate.
        if (!isPlayingNewRadio) {


            // StartRadioTimer is the baseline for every later duration: (now - StartRadioTimer) /
            // 1000 whole seconds, so 90,500 ms later gives "90".
            shared.edit().putLong("StartRadioTimer", System.currentTimeMillis()).apply();
            shared.edit().putBoolean("isPlayingRadio", true).apply();
            sendPlayerSessionStart();


            // on playing another radio
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(
                            RadioDetailActivity.this);
                    // Runs after 3000 ms so the browser has had time to connect. If onConnected
                    // has not run yet, getMediaController returns null, MyApp stores null and
                    // nothing plays. The saved controller is what a later onCreate uses to pause
                    // this stream.
                    MyApp.setMediaControllerCompat(mediaController);

                    if (mediaController != null) {
                        final MediaControllerCompat.TransportControls transportControls =
                                mediaController.getTransportControls();

                        if (transportControls != null) {

                            transportControls.playFromMediaId(ItemID, null);
                        }
                    }
                }
            }, 3000);
        } else {
            // Already playing: no new session, just enable the pause button and hide the spinner.
            radio_pause.setClickable(true);
            hideProgressBar();
        }
    }


    /**
     * Every button needs a network; without one, the no-internet dialog appears and the tap has no
     * other effect.
     */
    @Override
    public void onClick(View v) {
        Utility.doubleClickHandler(v);

        if (Utility.isNetworkAvailable(getApplicationContext())) {
            switch (v.getId()) {
                case R.id.icon_cross_x:
                    // The session is closed as "cancel" only when nothing is playing. A running
                    // stream keeps its session open after the screen closes.
                    if (!shared.getBoolean("isPlayingRadio", false)) {
                        // send player session end via api
                        sendPlayerSessionEnd("cancel",
                                String.valueOf((System.currentTimeMillis() - shared.getLong("StartRadioTimer", 0)) / 1000), "0");
                    }

                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    // Only when the stored "IS_FROM_BACKPRESSED" flag is set, the home screen
                    // (mobile layout in portrait, tablet layout otherwise) is started with the
                    // same flag as an extra before this screen finishes.
                    if (shared.getBoolean("IS_FROM_BACKPRESSED", false)) {
                        Intent in;
                        if (Utility.isPortrait(this)) {
                            in = new Intent(this, HomeMobActivity.class);
                        } else
                            in = new Intent(this, HomeTabActivity.class);
                        Bundle b = new Bundle();
                        b.putBoolean("IS_FROM_BACKPRESSED", true);
                        in.putExtras(b);
                        startActivity(in);
                    }
                    finish();
                    break;
                case R.id.icon_plus:
                    // Shows the page loader only when the stream spinner is not already visible,
                    // so the two are not shown together.
                    if (loading_pb != null && !loading_pb.isShown()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    apiRadioFavourite();
                    break;

                case R.id.radio_pause:

                    // After a stream error, the button keeps the error state instead of toggling,
                    // until a station change or onResume clears the flag.
                    if (isStreamBroken) {
                        replaceProgressBarToPause();
                    } else {
                        // Precondition: onConnected has attached this activity's controller,
                        // because it is read here without a null check.
                        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(
                                RadioDetailActivity.this);
                        final MediaControllerCompat.TransportControls transportControls =
                                mediaController.getTransportControls();


                        // Pausing clears the stored station and flags, so the next visit restarts,
                        // and closes the session as "pause" with playPause "0".
                        if (isPlaying) {
                            isPlaying = false;
                            transportControls.pause();
                            shared.edit().putString("ItemID", "").apply();
                            shared.edit().putString("radio_vendor_id", "").apply();
                            shared.edit().putBoolean("isPlayingRadio", false).apply();
                            rippleBackground.stopRippleAnimation();
                            radio_pause.setImageResource(R.drawable.radio_play);
                            final Intent intent = new Intent("pulse-animator");
                            LocalBroadcastManager.getInstance(RadioDetailActivity.this).sendBroadcast(intent);
                            // send player session end via api
                            sendPlayerSessionEnd("pause",
                                    String.valueOf((System.currentTimeMillis() - shared.getLong("StartRadioTimer", 0)) / 1000), "0");
                        } else {
                            isPlaying = true;

                            // The service asks for re-initialization through its static instance;
                            // this path reads that instance without checking it for null.
                            boolean needToReInitRadioService = RadioPlayerService.radioPlayerService.needsReInitialize;

                            // Restart path: store the station as playing, briefly play and pause
                            // the next suggestion, then play the station at itemPosition behind
                            // the spinner. With 3 suggestions and itemPosition 2, the brief
                            // station is index (2 + 1) % 3 = 0, and ItemID then becomes suggestion
                            // 2's id.
                            if (needToReInitRadioService) {
                                Log.i("my_log", "Re initialized.");
                                transportControls.pause();
                                shared.edit().putString("ItemID", ItemID).apply();
                                shared.edit().putString("radio_vendor_id", currentVendorID).apply();
                                shared.edit().putBoolean("isPlayingRadio", true).apply();

                                // switch to the next station briefly and back to restart the player
                                List<AllItem> suggestions = radioModel.getData().getSuggestions();
                                if (suggestions != null && !suggestions.isEmpty()) {
                                    ItemID = suggestions.get((itemPosition + 1) % suggestions.size()).getItemID();
                                    transportControls.playFromMediaId(ItemID, null);
                                    transportControls.pause();
                                    ItemID = suggestions.get(itemPosition).getItemID();
                                }
                                showProgressBar();

                                transportControls.playFromMediaId(ItemID, null);

                                // Clears the service flag so the next resume takes the plain path
                                // below.
                                RadioPlayerService.radioPlayerService.needsReInitialize = false;

                            } else {
                                // Plain resume: play the same ItemID, store it as playing, restore
                                // the ripple and pause icon, and report "resume" with playPause
                                // "1" through the session-end call.
                                transportControls.playFromMediaId(ItemID, null);
                                shared.edit().putString("ItemID", ItemID).apply();
                                shared.edit().putString("radio_vendor_id", currentVendorID).apply();
                                shared.edit().putBoolean("isPlayingRadio", true).apply();
                                rippleBackground.startRippleAnimation();
                                radio_pause.setImageResource(R.drawable.radio_pause);
                                // send player session end via api
                                sendPlayerSessionEnd("resume",
                                        String.valueOf((System.currentTimeMillis() - shared.getLong("StartRadioTimer", 0)) / 1000), "1");
                            }
                        }
                    }
                    break;

                case R.id.radio_prev:
                    // Leaving the station also leaves any stream error behind, so the pause button
                    // toggles normally again.
                    isStreamBroken = false;
                    playPreviousChannel();
                    break;

                case R.id.radio_next:
                    isStreamBroken = false;
                    playNextChannel();
                    break;
            }
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Moves to the next suggestion, wrapping from the last index to 0: with 4 suggestions,
     * position 3 goes to 0. A paid station the user is not subscribed to undoes the move and opens
     * package selection. Otherwise the old session ends, the new station is shown, stored and
     * cached, a new session starts, and playback is scheduled one second later.
     */
    public void playNextChannel() {

        // This guards null data and null or empty suggestions. A null getData throws in this
        // check.
        if (radioModel == null || radioModel.getData().getSuggestions() == null
                || radioModel.getData().getSuggestions().isEmpty()) {
            return;
        }


        // Wrap-around step: the last index goes back to 0, and every other index moves up by one.
        if (itemPosition == radioModel.getData().getSuggestions().size() - 1) {
            itemPosition = 0;
        } else {
            itemPosition = itemPosition + 1;
        }


        AllItem allItem = radioModel.getData().getSuggestions().get(itemPosition);
        boolean isUserSubcribe = false;

        // Only stations whose purchase type is not "Free" (any case) need a subscription to their
        // own vendor.
        if (!allItem.getPurchaseType().equalsIgnoreCase("Free")) {
            isUserSubcribe = new SubscriptionMaster(mContext).isUserSubscribe(allItem.getVendorID());

            if (!isUserSubcribe) {
                // Undoes the forward step, so the position stays on the playing station: with 4
                // suggestions, a move from 3 to 0 that is refused returns to 3.
                if (itemPosition == 0) {
                    itemPosition = radioModel.getData().getSuggestions().size() - 1;
                } else {
                    itemPosition = itemPosition - 1;
                }

                // go to package selection screen
                Bundle b = new Bundle();
                b.putBoolean("com.ivanx.file.name.extra", false);
                // The vendor id and title of the refused station go to the package selection
                // screen as extras.
                b.putString("com.ivanx.vendor.id", allItem.getVendorID());
                b.putString("purchase_item_name", allItem.getTitle());
                if (Utility.isPortrait(this)) {
                    Utility.startActivity(this, PackageSelectionMobActivity.class, false, b);
                } else {
                    Utility.startActivity(this, PackageSelectionTabActivity.class, false, b);
                }
                return;
            }
        }

        llm.scrollToPosition(itemPosition);
        adapter.updateSelectRadioIndex(itemPosition, isSubscribed);

        // send player session end via api
        sendPlayerSessionEnd("end", String.valueOf((System.currentTimeMillis() - shared.getLong("StartRadioTimer", 0)) / 1000), "0");

        shared.edit().putString("radioChannelImage", radioModel.getData().getSuggestions().get(itemPosition).getImageURL()).apply();
        // The flag is false during the switch and set back to true once the new station's details
        // are stored.
        shared.edit().putBoolean("isPlayingRadio", false).apply();

        final Intent intent = new Intent("pulse-animator");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);

        if (mediaController != null) {
            final MediaControllerCompat.TransportControls transportControls =
                    mediaController.getTransportControls();
            if (transportControls != null) {
                // Pauses the old stream before the new one is scheduled, so the two never play
                // together.
                transportControls.pause();
            }
        }

        radio_pause.setImageResource(R.drawable.radio_pause);
        rippleBackground.stopRippleAnimation();

        // Shows the spinner until the new stream's "data-loaded" broadcast or an error changes it.
        showProgressBar();

        // show the selected station
        radioTitle.setText(Utility.getStringFromJson(mContext, radioModel.getData().getSuggestions().get(itemPosition).getTitle()));
        radioType.setText(radioModel.getData().getSuggestions().get(itemPosition).getGenresTitle());
        frequency.setText(radioModel.getData().getSuggestions().get(itemPosition).getFrequency() + " ");
        modulationType.setText(radioModel.getData().getSuggestions().get(itemPosition).getModulationType());
        description.setText(Utility.getStringFromJson(mContext, radioModel.getData().getSuggestions().get(itemPosition).getDescription()));

        radioName = Utility.getStringFromJson(mContext, radioModel.getData().getSuggestions().get(itemPosition).getTitle());
        radioFrequency = radioModel.getData().getSuggestions().get(itemPosition).getFrequency();
        new ThumbnailToBitmap().execute(radioModel.getData().getSuggestions().get(itemPosition).getImageURL());

        Picasso.with(this).load(radioModel.getData().getSuggestions().get(itemPosition).getImageURL())
                .placeholder(R.drawable.radio_placeholder)
                .error(R.drawable.icon_banner_error)
                .noFade().transform(new RoundedTransformation()).into(imageURL, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        // Resets the favourite icon to the plain one until saveToLocalStorage returns the new
        // station's real favourite state.
        iconFavorite.setImageResource(R.drawable.mylist);

        // add data in db
        shared.edit().putLong("StartRadioTimer", System.currentTimeMillis()).apply();
        // ItemID must change before saveToLocalStorage, sendPlayerSessionStart and the delayed
        // runnable, because all three read it for the new station.
        ItemID = radioModel.getData().getSuggestions().get(itemPosition).getItemID();


        // Caches the suggestion item under the new id, so onCreate can find this station in SQLite
        // later.
        sqLiteDB.addItemDetail(new ItemDetailDAO(ItemID, "RADIO_TYPE", (Object) radioModel.getData().getSuggestions().get(itemPosition)));
        radioId = ItemID;
        shared.edit().putString("ItemID", ItemID).apply();
        shared.edit().putString("radio_vendor_id", currentVendorID).apply();
        saveToLocalStorage();

        shared.edit().putBoolean("isPlayingRadio", true).apply();

        // send player session start via api
        sendPlayerSessionStart();

        // Removing the pending runnable before posting restarts the one-second wait, so quick
        // repeated taps play only the last station chosen.
        handler.removeCallbacks(SingalChannelEpgIntializePlayerRunnable);
        handler.postDelayed(SingalChannelEpgIntializePlayerRunnable, 1000);

    }

    /**
     * Mirror of playNextChannel that steps backward: position 0 of 5 suggestions wraps to 4, and a
     * refused paid station steps forward again to undo the move.
     */
    public void playPreviousChannel() {

        if (radioModel == null || radioModel.getData().getSuggestions() == null
                || radioModel.getData().getSuggestions().isEmpty()) {
            return;
        }


        // Wrap-around step: index 0 goes to the last index, and every other index moves down by
        // one.
        if (itemPosition == 0) {
            itemPosition = radioModel.getData().getSuggestions().size() - 1;
        } else {
            itemPosition = itemPosition - 1;
        }

        AllItem allItem = radioModel.getData().getSuggestions().get(itemPosition);
        boolean isUserSubcribe = false;

        if (!allItem.getPurchaseType().equalsIgnoreCase("Free")) {
            isUserSubcribe = new SubscriptionMaster(mContext).isUserSubscribe(allItem.getVendorID());

            if (!isUserSubcribe) {
                // Undoes the backward step: a move from 0 to the last index that is refused
                // returns to 0.
                if (itemPosition == radioModel.getData().getSuggestions().size() - 1) {
                    itemPosition = 0;
                } else {
                    itemPosition = itemPosition + 1;
                }
                // go to package selection screen
                Bundle b = new Bundle();
                b.putBoolean("com.ivanx.file.name.extra", false);
                b.putString("com.ivanx.vendor.id", allItem.getVendorID());
                b.putString("purchase_item_name", allItem.getTitle());
                if (Utility.isPortrait(this)) {
                    Utility.startActivity(this, PackageSelectionMobActivity.class, false, b);
                } else {
                    Utility.startActivity(this, PackageSelectionTabActivity.class, false, b);
                }
                return;
            }
        }

        llm.scrollToPosition(itemPosition);
        adapter.updateSelectRadioIndex(itemPosition, isSubscribed);
        // send player session end via api
        sendPlayerSessionEnd("end",
                String.valueOf((System.currentTimeMillis() - shared.getLong("StartRadioTimer", 0)) / 1000), "0");

        shared.edit().putString("radioChannelImage", radioModel.getData().getSuggestions().get(itemPosition).getImageURL()).apply();
        shared.edit().putBoolean("isPlayingRadio", false).apply();


        final Intent intent = new Intent("pulse-animator");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);

        if (mediaController != null) {
            final MediaControllerCompat.TransportControls transportControls =
                    mediaController.getTransportControls();
            if (transportControls != null) {
                transportControls.pause();
            }
        }
        // The pause icon shows under the spinner, ready for when the new stream reports data.
        radio_pause.setImageResource(R.drawable.radio_pause);
        rippleBackground.stopRippleAnimation();

        showProgressBar();

        // show the selected station
        radioTitle.setText(Utility.getStringFromJson(mContext, radioModel.getData().getSuggestions().get(itemPosition).getTitle()));
        radioType.setText(radioModel.getData().getSuggestions().get(itemPosition).getGenresTitle());
        frequency.setText(radioModel.getData().getSuggestions().get(itemPosition).getFrequency() + " ");
        modulationType.setText(radioModel.getData().getSuggestions().get(itemPosition).getModulationType());
        description.setText(Utility.getStringFromJson(mContext, radioModel.getData().getSuggestions().get(itemPosition).getDescription()));

        radioName = Utility.getStringFromJson(mContext, radioModel.getData().getSuggestions().get(itemPosition).getTitle());
        radioFrequency = radioModel.getData().getSuggestions().get(itemPosition).getFrequency();
        new ThumbnailToBitmap().execute(radioModel.getData().getSuggestions().get(itemPosition).getImageURL());

        Picasso.with(this).load(radioModel.getData().getSuggestions().get(itemPosition).getImageURL())
                .placeholder(R.drawable.radio_placeholder)
                .error(R.drawable.icon_banner_error)
                .noFade().transform(new RoundedTransformation()).into(imageURL, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        iconFavorite.setImageResource(R.drawable.mylist);


        shared.edit().putLong("StartRadioTimer", System.currentTimeMillis()).apply();
        // Updated before the caching, storage, session start and delayed play that follow, which
        // all read ItemID.
        ItemID = radioModel.getData().getSuggestions().get(itemPosition).getItemID();


        sqLiteDB.addItemDetail(new ItemDetailDAO(ItemID, "RADIO_TYPE", (Object) radioModel.getData().getSuggestions().get(itemPosition)));
        radioId = ItemID;
        shared.edit().putString("ItemID", ItemID).apply();
        shared.edit().putString("radio_vendor_id", currentVendorID).apply();
        saveToLocalStorage();
        shared.edit().putBoolean("isPlayingRadio", true).apply();


        // send player session start via api
        sendPlayerSessionStart();

        // Same debounce as in playNextChannel: only the newest pending play survives.
        handler.removeCallbacks(SingalChannelEpgIntializePlayerRunnable);
        handler.postDelayed(SingalChannelEpgIntializePlayerRunnable, 1000);
    }

    /**
     * Shows the shared no-internet dialog with no callback, so closing it triggers nothing here.
     */
    public void showNoInternetDialog() {
        CustomNoInternetDialog noInternetDialog = new CustomNoInternetDialog(this);
        noInternetDialog.setCallBack(null);
        noInternetDialog.show();
    }

    /**
     * Unregisters the receiver registered in onCreate. The service notification is removed only
     * when this screen did not think a stream was playing, so a running stream keeps it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        if(RadioPlayerService.radioPlayerService != null && !isPlaying){
            RadioPlayerService.radioPlayerService.removeNotificationWidget();
        }
    }

    /**
     * Each time the screen returns, it clears any stream error. When Utility.needToCheckUpdate is
     * set, it also re-reads the subscription for the current vendor and passes it to the adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();

        isStreamBroken = false;

        if(Utility.needToCheckUpdate){
            if (currentVendorID != null && currentVendorID.length() > 0) {
                isSubscribed = subscriptionMaster.isUserSubscribe(currentVendorID);
                if (adapter != null) {
                    adapter.updateSubScription(isSubscribed);
                }
            }
        }
    }


    /**
     * Toggles the favourite state of ItemID on the server with type "Radio" and the app's current
     * vendor. On SUCCESS it sets the icon from the returned boolean, shows the server message and
     * stores fresh details through saveToLocalStorage. Every response and failure path hides the
     * page loader.
     */
    private void apiRadioFavourite() {

        if (Utility.isNetworkAvailable(getApplicationContext())) {
            favouriteModelCall = RestClient.getInstance(getApplicationContext()).getApiService().addOrRemoveFavourite(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)), ItemID, type, Utility.getCurrentVendor(this));
            favouriteModelCall.enqueue(new Callback<FavouriteModel>() {
                @Override
                public void onResponse(Call<FavouriteModel> call, Response<FavouriteModel> response) {
                    if (response.isSuccessful()) {
                        favouriteModel = response.body();
                        // FAILURE is matched exactly, while SUCCESS is matched ignoring case; any
                        // other status only hides the loader.
                        if (favouriteModel.getStatus().equals("FAILURE")) {
                            if (favouriteModel.getType().equalsIgnoreCase("user_not_login")) {
                                Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                            }
                        } else if (favouriteModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                            if (favouriteModel.getData().isFavourite()) {
                                iconFavorite.setImageResource(R.drawable.mylist_active);
                            } else {
                                iconFavorite.setImageResource(R.drawable.mylist);
                            }

                            Toast.makeText(mContext, favouriteModel.getMessage(), Toast.LENGTH_LONG).show();
                            saveToLocalStorage();

                        }


                    }
                    if (progressBar != null) {
                        if (progressBar.isShown())
                            progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<FavouriteModel> call, Throwable t) {
                    if (progressBar != null) {
                        if (progressBar.isShown())
                            progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            showNoInternetDialog();

        }

    }

    /**
     * Opens a listening session for ItemID with device, network and location details, a fixed
     * build string and currentVendorID. On success it stores the returned session id, which every
     * later end call reads. A failed request is ignored, so the following end call still sends the
     * previously stored id, or null if none was ever stored.
     */
    private void sendPlayerSessionStart() {

        playerStartSessionModelCall = RestClient.getInstance(getApplicationContext()).getApiService().startSession(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), ItemID
                , type, Utility.getOs(this), Utility.getOsVersion(), Utility.getDevice(this), Utility.getDeviceToken(this), Utility.getBrand(), Utility.getModel(),
                Utility.getNetworkClass(this), Utility.getCarrierName(this), String.valueOf(gps.getLatitude()), String.valueOf(gps.getLongitude()), gps.getCity(), gps.getStreet(),
                gps.getState(), gps.getCountry(), gps.getCountryCode(), "1.00-00-3.NPFLTVP210218", currentVendorID);


        playerStartSessionModelCall.enqueue(new Callback<PlayerResponseModel>() {
            @Override
            public void onResponse(Call<PlayerResponseModel> call, Response<PlayerResponseModel> response) {

                if (response.isSuccessful()) {
                    playerStartSessionModel = response.body();
                    // The key "redio_session_id" must stay identical to the one read in
                    // sendPlayerSessionEnd.
                    shared.edit().putString("redio_session_id", playerStartSessionModel.getData().getSessionID()).apply();
                    Log.e("sendPlayerSessionStart",playerStartSessionModel.getStatus() );

                }

            }

            @Override
            public void onFailure(Call<PlayerResponseModel> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a session-end request for the stored session id and hands it to MyApp to send. The
     * reason is "cancel", "pause", "end" or "resume"; duration is in whole seconds since
     * StartRadioTimer, as a string; playPause is "1" only for resume.
     */
    private void sendPlayerSessionEnd(String from, String duration, String playPause) {
        playerEndSessionModelCall = RestClient.getInstance(getApplicationContext()).getApiService().endSession(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), shared.getString("redio_session_id", null), from, duration, playPause, "1.00-00-3.NPFLTVP210218", currentVendorID);
        ((MyApp) getApplication()).sendPlayerSessionEnd(playerEndSessionModelCall);
    }

    /**
     * Like the close button, but with no home-screen navigation. The session is closed as "cancel"
     * only when nothing is playing, and the activity finishes without calling the superclass.
     */
    @Override
    public void onBackPressed() {
        if (!shared.getBoolean("isPlayingRadio", false)) {
            // send player session end via api
            sendPlayerSessionEnd("cancel",
                    String.valueOf((System.currentTimeMillis() - shared.getLong("StartRadioTimer", 0)) / 1000), "0");
        }

        finish();
    }

    /**
     * Switches to the tapped suggestion with the same sequence as playNextChannel. It sets
     * itemPosition to the tapped index, so prev and next continue from there, and it does not
     * write the item to SQLite. A tap on the station already playing returns before anything
     * changes.
     */
    @Override
    public void onSectionClick(int position) {
        if (Utility.isNetworkAvailable(getApplicationContext())) {
            isStreamBroken = false;
            AllItem allItem = radioModel.getData().getSuggestions().get(position);

            // The ids are compared ignoring case, so the playing station is never restarted from
            // its own card.
            if (allItem.getItemID().equalsIgnoreCase(ItemID)) {
                return;
            }

            boolean isUserSubcribe = false;

            // Free stations pass at once; others need a subscription to their own vendor, and
            // without one the package selection screen opens.
            if (allItem.getPurchaseType().equalsIgnoreCase("Free")) {
                isUserSubcribe = true;
            } else {
                isUserSubcribe = new SubscriptionMaster(mContext).isUserSubscribe(allItem.getVendorID());
            }

            if (!isUserSubcribe) {
                // go to package selection screen
                Bundle b = new Bundle();
                b.putBoolean("com.ivanx.file.name.extra", false);
                b.putString("com.ivanx.vendor.id", allItem.getVendorID());
                b.putString("purchase_item_name", allItem.getTitle());
                if (Utility.isPortrait(this)) {
                    Utility.startActivity(this, PackageSelectionMobActivity.class, false, b);
                } else {
                    Utility.startActivity(this, PackageSelectionTabActivity.class, false, b);
                }
                return;
            }

            // The highlight and itemPosition change only after the subscription check passes, so a
            // refused tap leaves both as they were.
            adapter.updateSelectRadioIndex(position, isSubscribed);
            itemPosition = position;


            // send player session end via api
            sendPlayerSessionEnd("end",
                    String.valueOf((System.currentTimeMillis() - shared.getLong("StartRadioTimer", 0)) / 1000), "0");

            shared.edit().putString("radioChannelImage", allItem.getImageURL()).apply();
            shared.edit().putBoolean("isPlayingRadio", false).apply();


            final Intent intent = new Intent("pulse-animator");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);

            if (mediaController != null) {
                final MediaControllerCompat.TransportControls transportControls =
                        mediaController.getTransportControls();
                if (transportControls != null) {
                    transportControls.pause();
                }
            }

            radio_pause.setImageResource(R.drawable.radio_pause);
            rippleBackground.stopRippleAnimation();
            showProgressBar();

            // show the selected station
            radioId = allItem.getItemID();
            radioName = Utility.getStringFromJson(mContext, allItem.getTitle());
            radioFrequency = allItem.getFrequency();
            new ThumbnailToBitmap().execute(allItem.getImageURL());

            radioTitle.setText(Utility.getStringFromJson(mContext, allItem.getTitle()));
            radioType.setText(allItem.getGenresTitle());
            frequency.setText(allItem.getFrequency() + " ");
            modulationType.setText(allItem.getModulationType());

            description.setText(Utility.getStringFromJson(mContext, allItem.getDescription()));

            Picasso.with(this).load(allItem.getImageURL())
                    .placeholder(R.drawable.radio_placeholder)
                    .error(R.drawable.icon_banner_error)
                    .noFade().transform(new RoundedTransformation()).into(imageURL, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
            iconFavorite.setImageResource(R.drawable.mylist);

            shared.edit().putLong("StartRadioTimer", System.currentTimeMillis()).apply();
            // Set before saveToLocalStorage, the session start and the delayed play, so all three
            // use the tapped station.
            ItemID = allItem.getItemID();
            shared.edit().putString("ItemID", ItemID).apply();
            shared.edit().putString("radio_vendor_id", currentVendorID).apply();
            saveToLocalStorage();

            shared.edit().putBoolean("isPlayingRadio", true).apply();

            // send player session start via api
            sendPlayerSessionStart();

            // Debounced like prev and next: only the last tapped station plays after one second.
            handler.removeCallbacks(SingalChannelEpgIntializePlayerRunnable);
            handler.postDelayed(SingalChannelEpgIntializePlayerRunnable, 1000);
        } else {
            showNoInternetDialog();
        }

    }

    /**
     * Connection events for the RadioPlayerService browser. mMediaId is assigned only in
     * onConnected, where it becomes the browser root; that root is subscribed with an empty
     * callback.
     */
    private MediaBrowserCompat.ConnectionCallback mConnectionCallback =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {

                    if (mMediaId == null) {
                        mMediaId = mMediaBrowser.getRoot();
                    }
                    mMediaBrowser.subscribe(mMediaId, mSubscriptionCallback);

                    // Create a MediaControllerCompat
                    MediaControllerCompat mediaController =
                            null;
                    try {
                        // Builds a controller from the service's session token. If this throws
                        // RemoteException, the controller stays null.
                        mediaController = new MediaControllerCompat(
                                mContext, // Context
                                mMediaBrowser.getSessionToken());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                    // Attaching the controller is what makes
                    // MediaControllerCompat.getMediaController(this) return it in onClick, the
                    // runnables and the station-switch methods.
                    MediaControllerCompat.setMediaController(RadioDetailActivity.this, mediaController);

                    // Register a Callback to handle all the changes to the Player
                    mediaController.registerCallback(mControllerCallback);

                }

                @Override
                public void onConnectionSuspended() {
                    // Detaches the controller on suspension, so the null-checked transport paths
                    // skip playback until a new connection attaches one.
                    MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(RadioDetailActivity.this);
                    if (mediaController != null) {
                        mediaController.unregisterCallback(mControllerCallback);
                        MediaControllerCompat.setMediaController(RadioDetailActivity.this, null);
                    }
                }

                @Override
                public void onConnectionFailed() {

                }
            };

    /**
     * Keeps the latest PlaybackStateCompat in mPlaybackState and ignores metadata changes.
     */
    private MediaControllerCompat.Callback mControllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                }

                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                    mPlaybackState = state;
                }
            };

    /**
     * The subscription only has to exist for subscribe(); the loaded children are ignored.
     */
    private MediaBrowserCompat.SubscriptionCallback mSubscriptionCallback =
            new MediaBrowserCompat.SubscriptionCallback() {
                @Override
                public void onChildrenLoaded(@NonNull String parentId,
                                             @NonNull List<MediaBrowserCompat.MediaItem> children) {
                }
            };

    /**
     * Plays ItemID through the attached controller, if there is one. It reads ItemID when it runs,
     * not when it is posted, so it always starts the most recently selected station.
     */
    Runnable SingalChannelEpgIntializePlayerRunnable = new Runnable() {
        @Override
        public void run() {
            // initialing the player again
            MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(RadioDetailActivity.this);

            if (mediaController != null) {
                final MediaControllerCompat.TransportControls transportControls =
                        mediaController.getTransportControls();

                if (transportControls != null) {

                    transportControls.playFromMediaId(ItemID, null);
                }
            }
        }
    };

    /**
     * Downloads the image at the given URL on a background thread and decodes it into
     * thumbnailBitmap. onPostExecute ignores the result.
     */
    private class ThumbnailToBitmap extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Bitmap doInBackground(String... urls) {
            String thumbnailURL = urls[0];
            Bitmap bitmap = null;
            try {
                // Any exception, such as a null or malformed URL, or a network or decode error, is
                // printed and leaves the bitmap null.
                InputStream in = new URL(thumbnailURL).openStream();
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The field is written from the worker thread, and a null result replaces the previous
            // station's bitmap.
            thumbnailBitmap = bitmap;
            return bitmap;
        }

        protected void onPostExecute(Bitmap result) {
        }

    }

}
