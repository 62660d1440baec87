/*
 * A full-screen search screen. It waits for typing to pause, then queries the search API. It
 * flattens the returned sections into one list of section headers and items for a RecyclerView,
 * and sends a tap on a result to the matching player, detail or package-selection screen. Text
 * flows from afterTextChanged through a timer to sendApiCallSearch, then onResponse, then
 * bindData. bindData stores model and searchItemList, and onSectionClick later reads both by list
 * position. A bus subscription re-runs the current query on a refresh event. A "pulse-animator"
 * local broadcast and onResume keep the playback controls' pulse animation in step with radio
 * playback. Both registrations are undone in onDestroy.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import permission.auron.com.marshmallowpermissionhelper.ActivityManagePermission;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SearchRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.search.SearchModel;
import normelix.tv2u.com.karaoke2u.models.search.Sections;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.services.RadioPlayerService;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SearchActivity extends ActivityManagePermission implements View.OnClickListener, SearchRecyclerAdapter.OnSectionClickListener {
    private Context mContext;
    AutoCompleteTextView etSearch;
    ImageView cancelIcon, backIcon;
    TextView emptyTv;
    /**
     * The request currently in flight. It is kept so that a newer query can cancel it before a new
     * call is enqueued.
     */
    Call<SearchModel> SearchModelCall;
    SearchRecyclerAdapter adapter;
    RecyclerView my_recycler_view;
    ProgressBar loading_pb;
    SharedPreferences shared;
    /**
     * Flattened results, with each section header followed by its items. Indexes here match
     * adapter positions, which onSectionClick uses to look up the tapped entry.
     */
    List<AllItem> searchItemList;
    /**
     * The last successful response. onSectionClick reads the subscribe and radio-subscribed flags
     * from it after binding.
     */
    SearchModel model;
    Translations translations;
    public PlaybackControlsFragment mControlsFragment;

    /**
     * Receives "pulse-animator" broadcasts and reads the isPlayingRadio preference to decide
     * whether the controls' ripple runs or stops.
     */
    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The fragment's views are changed, so the work is posted to the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("isPlayingRadio",""+shared.getBoolean("isPlayingRadio", false));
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

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // If the portrait_only resource is false, the screen is locked to landscape. If it is
        // true, it is locked to portrait.
        boolean tablet = getResources().getBoolean(R.bool.portrait_only);
        if (!tablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mContext = this;
        setContentView(R.layout.search);
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Registers for bus events that reach onTabRefreshEvent. This is paired with the
        // unregister call in onDestroy.
        BusProvider.getInstance().register(this);
        translations = Utility.getAllTranslations(mContext);
        backIcon = (ImageView) findViewById(R.id.back_icon);
        emptyTv = (TextView) findViewById(R.id.empty_tv);
        cancelIcon = (ImageView) findViewById(R.id.cancel_icon);
        etSearch = (AutoCompleteTextView) findViewById(R.id.search_view);
        my_recycler_view = (RecyclerView) findViewById(R.id.recycle_view);
        loading_pb = (ProgressBar) findViewById(R.id.loading_pb);
        my_recycler_view.setHasFixedSize(true);
        my_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        my_recycler_view.addItemDecoration(new VerticalSpaceItemDecorator((int) getResources().getDimension(R.dimen.margin_5)));

        backIcon.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);

        emptyTv.setVisibility(View.VISIBLE);
        // Chooses the hint text from which of VOD, radio and channels are enabled. All three is
        // checked first, then the pairs, then the single features. The final else covers channels
        // alone and also none enabled. Example: with VOD and radio on and channels off, the first
        // three tests fail and the fourth picks the vod-radio text.
        if (Utility.isVodEnable(getApplicationContext()) && Utility.isRadioEnable(getApplicationContext()) && Utility.isChannelEnable(getApplicationContext())) {
            emptyTv.setText(translations.getSearch_guide());
        } else if (Utility.isChannelEnable(getApplicationContext()) && Utility.isRadioEnable(getApplicationContext())) {
            emptyTv.setText(translations.getSearch_guide_live_radio_only());
        } else if (Utility.isVodEnable(getApplicationContext()) && Utility.isChannelEnable(getApplicationContext())) {
            emptyTv.setText(translations.getSearch_guide_vod_live_only());
        } else if (Utility.isVodEnable(getApplicationContext()) && Utility.isRadioEnable(getApplicationContext())) {
            emptyTv.setText(translations.getSearch_guide_vod_radio_only());
        } else if (Utility.isRadioEnable(getApplicationContext())) {
            emptyTv.setText(translations.getSearch_guide_radio_only());
        } else if (Utility.isVodEnable(getApplicationContext())) {
            emptyTv.setText(translations.getSearch_guide_vod_only());
        } else {
            emptyTv.setText(translations.getSearch_guide_live_only());
        }

        etSearch.setHint(translations.getSearch_keywords());
        etSearch.addTextChangedListener(new TextWatcher() {

            // A cancelled Timer cannot be scheduled again, so each edit cancels the old timer and
            // makes a new one. Only the last edit within 500 ms starts a search. Example: keys
            // typed at 0, 100 and 200 ms give one search, at about 700 ms.
            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the timer's background thread. It reads the field's text as
                        // it is when the timer fires, not the Editable from the edit. Blank or
                        // whitespace-only text starts no query, so earlier results stay on screen.
                        if (etSearch.getText().toString().trim().length() > 0) {
                            // Changing view visibility has to happen on the UI thread, so the
                            // spinner swap is posted.
                            SearchActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    if (emptyTv != null && emptyTv.getVisibility() == View.VISIBLE) {
                                        emptyTv.setVisibility(View.GONE);
                                    }
                                    if (loading_pb != null && !loading_pb.isShown()) {
                                        loading_pb.setVisibility(View.VISIBLE);
                                    }
                                }
                            });

                            // Called on the timer thread with the trimmed text. The request is
                            // enqueued asynchronously, so this thread does not wait for the
                            // network.
                            sendApiCallSearch(etSearch.getText().toString().trim());
                        }
                    }
                }, DELAY);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Touching the results list hides the soft keyboard. Returning false lets scrolling and
        // item clicks still reach the RecyclerView.
        my_recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                return false;
            }
        });
        // The controls fragment is declared in the layout, so it can only be found after
        // setContentView.
        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_playback_controls);
        // Restores the pulse animation when the screen is created while the stored flag says radio
        // is playing.
        if (shared.getBoolean("isPlayingRadio", false)) {
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();
        }

        // Register to receive messages.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("pulse-animator"));
    }

    /**
     * Cancels any earlier call first. A cancelled Retrofit call reports to onFailure, not
     * onResponse, so a slow older reply cannot overwrite newer results.
     */
    private void sendApiCallSearch(final String text) {

        if (SearchModelCall != null) {
            SearchModelCall.cancel();
        }
        // The validity check looks at the raw field text, while the request sends the trimmed text
        // argument. If the check fails, the spinner and the list are hidden on the UI thread.
        if (Utility.validInputFields(etSearch.getText().toString())) {
            // The search request carries the client id, the API key, the login session id as a
            // string, and the query.
            SearchModelCall = RestClient.getInstance(getApplicationContext()).getApiService().getSearch(Utility.getClientId(getApplication()), Utility.getApiKey(getApplication()), String.valueOf(Utility.getLoginSessionId(getApplication())), text);

            SearchModelCall.enqueue(new Callback<SearchModel>() {
                @Override
                public void onResponse(Call<SearchModel> call, final Response<SearchModel> response) {
                    // Retrofit delivers this callback on the Android main thread, so bindData can
                    // change views directly. Only successful HTTP responses are processed, and the
                    // spinner is hidden before the status is checked.
                    if (response.isSuccessful()) {
                        model = response.body();
                        if (loading_pb != null && loading_pb.isShown()) {
                            loading_pb.setVisibility(View.GONE);
                        }


                        // A "FAILURE" status of type user_not_login logs the device out and goes
                        // to SplashScreen. Other failure types change nothing more on screen.
                        if (model.getStatus().equals("FAILURE")) {
                            if (model.getType().equalsIgnoreCase("user_not_login")) {
                                Utility.LogoutDeviceManager(SearchActivity.this, SplashScreen.class);
                            }
                        } else {
                            // If Utility.isSubscribed returns true for the browsing-allowed
                            // setting and the response's subscribe flag, the device is logged out.
                            // Otherwise the results are bound.
                            if (Utility.isSubscribed(Utility.getIsBrowsingAllow(SearchActivity.this), model.getData().getSubscribe())) {
                                Utility.LogoutDeviceManager(SearchActivity.this, SplashScreen.class);
                            } else {
                                if (model != null)
                                    bindData();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SearchModel> call, final Throwable t) {
                    if (loading_pb != null && loading_pb.isShown()) {
                        loading_pb.setVisibility(View.GONE);
                    }

                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loading_pb != null && loading_pb.isShown()) {
                        loading_pb.setVisibility(View.GONE);
                        my_recycler_view.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Works in two passes. The first checks whether any section reports a positive item count. The
     * second flattens each section with a non-empty item list into one header entry followed by
     * its items. Example: Movies with 2 items, Radio with 0 and Series with 1 give [Movies header,
     * m1, m2, Series header, s1], five entries, and a tap at position 2 opens m2.
     */
    private void bindData() {
        if (model.getData().getSections() != null && model.getData().getSections().size() > 0) {
            boolean contain = false;
            for (Sections section : model.getData().getSections()) {
                if (section.getItemsCount() > 0) {
                    contain = true;
                    break;
                }
            }
            if (contain) {
                if (emptyTv.getVisibility() == View.VISIBLE) {
                    emptyTv.setVisibility(View.GONE);
                }
                if (my_recycler_view.getVisibility() == View.GONE) {
                    my_recycler_view.setVisibility(View.VISIBLE);
                }
                searchItemList = new ArrayList<>();
                for (Sections sections : model.getData().getSections()) {
                    if (sections.getItems() != null && sections.getItems().size() > 0) {
                        AllItem allItem = new AllItem();

                        // The header entry is a new AllItem with only the section title and
                        // property set, and isHeader true.
                        allItem.setTitle(sections.getSectionTitle());
                        allItem.setProperty(sections.getProperty());
                        allItem.setHeader(true);
                        searchItemList.add(allItem);


                        for (AllItem item : sections.getItems()) {

                            // Each item is tagged with its section's property, so onSectionClick
                            // can route a tap using the item alone.
                            item.setProperty(sections.getProperty());
                            item.setProperty(sections.getProperty());
                            item.setHeader(false);
                            searchItemList.add(item);

                        }


                    }
                }
                // A new adapter is built for every result set. It gets the subscription flags and
                // the current query text along with the list.
                adapter = new SearchRecyclerAdapter(this, searchItemList, model.getData().getSubscribe(), model.getData().getRadioSubscribed(), etSearch.getText().toString());
                adapter.setmControlsFragment(mControlsFragment);
                my_recycler_view.setAdapter(adapter);
                adapter.setSectionClickListener(this);
            } else {
                // No section has items. The message shows the empty-search text, a space and the
                // query, for example "<search_empty> love" for the query "love".
                if (emptyTv.getVisibility() == View.GONE) {
                    emptyTv.setVisibility(View.VISIBLE);
                }
                emptyTv.setText(translations.getSearch_empty() + " " + etSearch.getText().toString());
                my_recycler_view.setVisibility(View.GONE);
            }
        } else {
            // The response had no sections at all, so the same empty message replaces the list.
            if (emptyTv.getVisibility() == View.GONE) {
                emptyTv.setVisibility(View.VISIBLE);
            }
            emptyTv.setText(translations.getSearch_empty() + " " + etSearch.getText().toString());
            my_recycler_view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This checks the radio service's static player directly rather than the stored flag. It
        // only starts the animation and never stops it.
        if (RadioPlayerService.mediaPlayer != null && RadioPlayerService.mediaPlayer.isPlaying()) {
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Utility.doubleClickHandler is called with the tapped view before the click is handled.
        Utility.doubleClickHandler(v);
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.cancel_icon:
                if (etSearch != null && etSearch.getText().toString().length() > 0) {
                    // Clearing the text fires afterTextChanged. The empty text starts no query, so
                    // the previous results stay visible.
                    etSearch.setText("");
                }
                break;


        }
    }

    /**
     * position indexes searchItemList, headers included. The item's property, copied from its
     * section in bindData, decides which screen opens. Any property not matched below is handled
     * as an episode.
     */
    @Override
    public void onSectionClick(int position) {
        if (searchItemList != null && searchItemList.size() > 0) {
            AllItem allItem = searchItemList.get(position);
            if (allItem != null) {
                if (allItem.getProperty().equalsIgnoreCase("channels_search_results")) {

                    // A channel is locked only when isLock is "1". A locked "Transactional"
                    // channel goes to Utility.getChannelDetail, which needs a numeric item id
                    // because the id is parsed with Integer.parseInt.
                    if (allItem.getIsLock() != null && allItem.getIsLock().equalsIgnoreCase("1")) {
                        if (allItem.getPurchaseType().equalsIgnoreCase("Transactional")) {
                            Utility.getChannelDetail((Activity) mContext, allItem.getItemID(), null, true, Integer.parseInt(allItem.getItemID()), true, false);
                        } else {

                            Bundle mBundle2 = new Bundle();
                            mBundle2.putString("com.ivanx.current.live.extra", allItem.getItemID());
                            mBundle2.putString("com.ivanx.file.backup.player.path.extra", allItem

                                    .getBackUpStream());
                            MyConfiguration myConfiguration = new MyConfiguration(SearchActivity.this);
                            // For other locked channels, a payment-restricted configuration shows
                            // its dialog. Otherwise package selection opens, using the phone
                            // layout in portrait and the tablet layout otherwise.
                            if (myConfiguration.isPaymentRestrict()) {
                                myConfiguration.dialogPaymentRestrict();
                            } else {
                                Bundle mBundle = new Bundle();
                                mBundle.putString("com.ivanx.current.live.extra", allItem.getItemID());
                                mBundle.putBoolean("com.ivanx.file.name.extra", model.getData().getSubscribe());
                                mBundle.putString("purchase_item_name", allItem.getTitle());
                                if (Utility.isPortrait(this)) {
                                    Utility.startActivity(SearchActivity.this, PackageSelectionMobActivity.class, false, mBundle);
                                } else {
                                    Utility.startActivity(SearchActivity.this, PackageSelectionTabActivity.class, false, mBundle);
                                }
                            }
                        }
                    } else {


                        // An unlocked channel plays directly. The stream, title, ids and catch-up
                        // flag are passed to the landscape player.
                        Bundle mBundle = new Bundle();
                        mBundle.putString("com.ivanx.file.player.path.extra", allItem.getStream());
                        // The extra holds the position in the flattened list, which counts header
                        // rows.
                        mBundle.putInt("com.ivanx.current.live.extra", position);
                        // Catch-up mode "1" sets the show extra to true. Any other value sets it
                        // to false.
                        if (allItem.getCatchUpMode().equalsIgnoreCase("1")) {
                            mBundle.putBoolean("com.ivanx.show.extra", true);
                        } else {
                            mBundle.putBoolean("com.ivanx.show.extra", false);
                        }
                        mBundle.putString("com.ivanx.file.name.extra", allItem.getTitle());
                        mBundle.putString("com.ivanx.play.item.id.extra", allItem.getItemID());
                        mBundle.putString("com.ivanx.play.channel_id.extra", allItem.getChannelNo());
                        mBundle.putString("com.ivanx.play.type.extra", "live");
                        mBundle.putString("com.ivanx.play.akamai.enable.extra", allItem.getIsAkamai());
                        mBundle.putString("com.ivanx.play.property.extra", "Live");
                        Utility.startActivity(SearchActivity.this, PlayerLandscapeActivity.class, false, mBundle);
                    }
                } else if (allItem.getProperty().equalsIgnoreCase("movie_search_results")) {
                    // Movie results open the movie detail screen using the item id.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("com.ivanx.movies.detail.id.extra", allItem.getItemID());


                    if (Utility.isPortrait(this)) {
                        Utility.startActivity(this, MoviesDetailMobActivity.class, false, mBundle);
                    } else {
                        Utility.startActivity(this, MoviesDetailTabActivity.class, false, mBundle);
                    }
                } else if (allItem.getProperty().equalsIgnoreCase("series_search_results")) {
                    // Series results open series detail using the episode id, not the item id.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("com.ivanx.episode.detail.id.extra", allItem.getEpisodeID());
                    mBundle.putString(Utility.TYPE, "Episode");


                    if (Utility.isPortrait(this)) {
                        Utility.startActivity(this, SeriesDetailMobActivity.class, false, mBundle);
                    } else {
                        Utility.startActivity(this, SeriesDetailTabActivity.class, false, mBundle);
                    }
                } else if (allItem.getProperty().equalsIgnoreCase("radio_search_results")) {
                    // Radio detail opens only when both the general and the radio subscription
                    // flags from the last response are true. Otherwise the payment-restriction
                    // check or package selection follows, as for locked channels.
                    if (model.getData().getSubscribe() && model.getData().getRadioSubscribed()) {

                        Intent i = null;
                        if (Utility.isPortrait(this)) {
                            i = new Intent(this, RadioDetailMobActivity.class);
                        } else {
                            i = new Intent(this, RadioDetailTabActivity.class);
                        }
                        Bundle Bundle = new Bundle();
                        Bundle.putString("ItemId", allItem.getItemID());
                        i.putExtras(Bundle);
                        startActivity(i);
                    } else {
                        MyConfiguration myConfiguration = new MyConfiguration(SearchActivity.this);
                        if (myConfiguration.isPaymentRestrict()) {
                            myConfiguration.dialogPaymentRestrict();
                        } else {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("com.ivanx.play.item.id.extra", allItem.getItemID());
                            mBundle.putBoolean("com.ivanx.file.name.extra", model.getData().getSubscribe());
                            mBundle.putString("purchase_item_name", allItem.getTitle());
                            if (Utility.isPortrait(this)) {
                                Utility.startActivity(SearchActivity.this, PackageSelectionMobActivity.class, false, mBundle);
                            } else {
                                Utility.startActivity(SearchActivity.this, PackageSelectionTabActivity.class, false, mBundle);
                            }
                        }
                    }
                } else {
                    // The fallback treats the item as an episode. It passes the item id, the
                    // season number and a "search_episode" origin marker.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("com.ivanx.episode.detail.id.extra", allItem.getItemID());
                    mBundle.putString(Utility.TYPE, "Episode");
                    mBundle.putString("com.ivanx.come.from.where.extra", "search_episode");
                    mBundle.putString("com.ivanx.current.series.extra", allItem.getSeasonNo());

                    if (Utility.isPortrait(this)) {
                        Utility.startActivity(this, SeriesDetailMobActivity.class, false, mBundle);
                    } else {
                        Utility.startActivity(this, SeriesDetailTabActivity.class, false, mBundle);
                    }

                }
            }
        }
    }

    /*
 *
 * Event Bus Subscription
 * */
    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {

        // Events with state 0 are ignored. Any other state clears the stored response and re-runs
        // the current trimmed query.
        if (event.getState() == 0) {
            return;
        }
        model = null;
        sendApiCallSearch(etSearch.getText().toString().trim());

    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus and from the local broadcasts registered in onCreate, so
        // neither reaches this screen after it is destroyed.
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }
}
