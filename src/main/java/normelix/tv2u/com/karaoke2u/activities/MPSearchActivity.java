/*
 * A full-screen search screen. Each edit to the search box restarts a 500 ms timer. When the timer
 * fires, the trimmed query goes out as a Retrofit request, and any earlier request still in flight
 * is cancelled first. Sections in the response that hold at least one item are shown in a
 * RecyclerView through MPSearchRecyclerAdapter; otherwise an empty-result message is shown. A tap
 * on an item comes back through onSectionClick, which branches on the section's property string to
 * open a player, detail, purchase or language screen, picking the Mob or Tab variant. The vendor
 * ID captured in onCreate is shared state: clicks may store an item's vendor instead, and onResume
 * writes the captured one back.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import normelix.tv2u.com.karaoke2u.adapters.MPSearchRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.ClubProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ClubProfileTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMusicMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMusicTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PlaylistMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PlaylistTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SectionsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SectionsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.TeamPlayerProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.TeamPlayerProfileTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.models.search_market_place.Items;
import normelix.tv2u.com.karaoke2u.models.search_market_place.SearchModelMarketPlace;
import normelix.tv2u.com.karaoke2u.models.search_market_place.Sections;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MPSearchActivity extends ActivityManagePermission implements View.OnClickListener, MPSearchRecyclerAdapter.OnSectionClickListener {
    /**
     * Set to true on every onResume; this class only writes it and never reads it.
     */
    public static boolean videoflag;
    /**
     * Holds only the sections with a non-empty item list from the last bound response.
     * onSectionClick indexes into it with the adapter's positions, so it must stay the same list
     * the current adapter was built from.
     */
    private ArrayList<Sections> dataSections = new ArrayList<>();
    private ImageView backIcon;
    private View cancelIcon;
    private TextView emptyTv;
    private AutoCompleteTextView etSearch;
    private ProgressBar loading_pb;
    /**
     * The request currently in flight, kept so that a newer query can cancel it before sending its
     * own.
     */
    private Call<SearchModelMarketPlace> SearchModelCall;
    private MPSearchRecyclerAdapter adapter;
    private RecyclerView searchRv;
    private View parentView;
    private List<Items> searchItemList;
    /**
     * Read from the launch extras. When the user is not logged in, it is passed on to the language
     * screens as a "come from" marker.
     */
    private boolean isFromInApp = false;
    /**
     * Body of the last successful response; bindData reads its sections.
     */
    private SearchModelMarketPlace model;
    private int i = 0;
    private Translations translations;
    private SharedPreferences shared;
    /**
     * Vendor ID that was current when this screen was created. Clicks compare item vendors against
     * it, and onResume writes it back to preferences.
     */
    private String perviousVendorID;
    private List<Teams> teams;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the no-title window feature to be requested before setContentView is
        // called below, so this order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The launch intent may carry no extras at all, in which case isFromInApp keeps its
        // default of false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isFromInApp = getIntent().getExtras().getBoolean("com.ivanx.come.from.in_app.extra");
        }
        setContentView(R.layout.activity_search);
        shared = PreferenceManager.getDefaultSharedPreferences(this);

        // Captured once. Later vendor saves made by item clicks go to preferences and do not
        // change this field.
        perviousVendorID=Utility.getCurrentVendor(this);
        setViews();


    }

    /**
     * Finds the views, wires the click and touch listeners, shows the guide text, and installs the
     * debounced text watcher that drives every search.
     */
    private void setViews() {
        parentView = this.findViewById(R.id.parent_view);
        translations = Utility.getAllTranslations(this);
        backIcon = findViewById(R.id.back_icon);
        emptyTv = findViewById(R.id.empty_tv);
        cancelIcon = findViewById(R.id.cancel_icon);
        etSearch = findViewById(R.id.search_view);
        searchRv = findViewById(R.id.recycle_view);
        searchRv.setDrawingCacheEnabled(true);
        // The list stays hidden until bindData finds at least one section that has items.
        searchRv.setVisibility(View.GONE);
        loading_pb = findViewById(R.id.loading_pb);
        searchRv.setHasFixedSize(true);
        searchRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // getDimension returns pixels as a float; the cast truncates it to whole pixels for the
        // spacing between rows.
        searchRv.addItemDecoration(new VerticalSpaceItemDecorator((int) getResources().getDimension(R.dimen.margin_5)));
        parentView.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
        // The guide text stays visible until the first query that returns results hides it.
        emptyTv.setText(Utility.getStringFromJson(this, translations.getSearch_guide()));
        emptyTv.setVisibility(View.VISIBLE);
        etSearch.setHint(Utility.getStringFromJson(this, translations.getSearch_keywords()));

        // The no-argument Handler posts to the main thread's looper because onCreate runs there.
        // Focus and the soft keyboard are requested 200 ms after setup rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);


        // Debounce: every edit cancels the pending task and schedules a fresh one 500 ms ahead.
        // Typing "a", "ab", "abc" in quick succession therefore sends a single request for "abc",
        // 500 ms after the last keystroke.
        etSearch.addTextChangedListener(new TextWatcher() {
            // Replaced on each edit, because a java.util.Timer cannot schedule new tasks once it
            // has been cancelled.
            private Timer timer = new Timer();
            private final long DELAY = 500;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Cancelling discards the task still waiting from the previous keystroke, so only
                // the latest text leads to a request.
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on the Timer's own background thread. Reading the
                                // EditText and changing views must therefore be moved to the UI
                                // thread.
                                MPSearchActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The text is read again when the timer fires instead of
                                        // using the captured Editable. Text made only of spaces
                                        // trims to length 0, so it hides the cancel icon and sends
                                        // no request.
                                        if (etSearch.getText().toString().trim().length() > 0) {
                                            // This code is already on the UI thread, so
                                            // runOnUiThread runs the block at once. The cancel
                                            // icon and spinner are therefore updated before the
                                            // request is sent.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    cancelIcon.setVisibility(View.VISIBLE);
                                                    if (emptyTv != null && emptyTv.getVisibility() == View.VISIBLE)
                                                        emptyTv.setVisibility(View.GONE);
                                                    if (loading_pb != null && !loading_pb.isShown()) {
                                                        loading_pb.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            });
                                            sendApiCallSearch(etSearch.getText().toString().trim());
                                        } else {
                                            cancelIcon.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        },
                        DELAY
                );
            }
        });

        // Touching the list hides the keyboard. Returning false leaves the event unconsumed, so
        // the RecyclerView still scrolls and handles item taps.
        searchRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                return false;
            }
        });

    }

    private void sendApiCallSearch(String search_value) {
        // Cancelling the earlier call keeps a slower, older response from arriving after a newer
        // query and binding stale results.
        if (SearchModelCall != null) {
            SearchModelCall.cancel();
        }
        if (etSearch.getText().toString() != null) {
            // The request carries the client ID, API key, query text and login session ID, each
            // read from Utility using the application context.
            SearchModelCall = RestClient.getInstance(getApplicationContext(), true).getApiService()
                    .getSearchIMarketPlace(Utility.getClientId(getApplication()), Utility.getApiKey(
                            getApplication()), search_value, Utility.getLoginSessionId(getApplication()));

            // enqueue runs the request asynchronously; on Android, Retrofit delivers these
            // callbacks on the main thread, so they can touch views directly.
            SearchModelCall.enqueue(new Callback<SearchModelMarketPlace>() {
                @Override
                public void onResponse(@NonNull Call<SearchModelMarketPlace> call, @NonNull Response<SearchModelMarketPlace> response) {
                    // A non-2xx response is ignored entirely: the spinner and the current results
                    // stay as they are.
                    if (response.isSuccessful()) {
                        model = response.body();
                        if (loading_pb != null && loading_pb.isShown()) {
                            loading_pb.setVisibility(View.GONE);
                        }
                        // A body whose status is "FAILURE" hides the spinner but leaves the
                        // previous results or message on screen.
                        if (model != null && !model.getStatus().equals("FAILURE")) {
                            bindData();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SearchModelMarketPlace> call, @NonNull Throwable t) {
                    // A network error or a cancelled call only hides the spinner; what was shown
                    // before stays visible.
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
                        searchRv.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Keeps only the sections with items and shows them, or shows the empty message if none
     * qualify. Example: sections channels (3 items), movies (0) and radio (2) become a two-entry
     * list, with channels at position 0 and radio at position 1, and those are the positions later
     * passed to onSectionClick.
     */
    private void bindData() {
        dataSections.clear();
        List<Sections> sectionList = model.getData().getSections();
        dataSections = new ArrayList<>();
        if (sectionList != null && sectionList.size() > 0) {
            boolean isSections = false;
            for (Sections section : sectionList) {
                if (section.getItems().size() > 0) {
                    isSections = true;
                    dataSections.add(section);
                }
            }
            // isSections is true as soon as any section passes the filter, so one non-empty
            // section is enough to show the list.
            if (isSections) {
                if (emptyTv.getVisibility() == View.VISIBLE) {
                    emptyTv.setVisibility(View.GONE);
                }
                if (searchRv.getVisibility() == View.GONE
                )
                    searchRv.setVisibility(View.VISIBLE);
                // A new adapter is built for each response from the filtered sections and the
                // current query text, replacing the previous one.
                adapter = new MPSearchRecyclerAdapter(this, dataSections, etSearch.getText().toString());
                adapter.setSectionClickListener(this);
                searchRv.setAdapter(adapter);
            } else {
                if (emptyTv.getVisibility() == View.GONE) {
                    emptyTv.setVisibility(View.VISIBLE);
                }
                // The message is the translated search_empty string, a space, then the raw query;
                // for a query "abc" it reads "<search_empty text> abc".
                emptyTv.setText(Utility.getStringFromJson(this, translations.getSearch_empty()) +
                        " " + etSearch.getText().toString());
                searchRv.setVisibility(View.GONE);
            }
        } else {
            // A null or empty section list from the server gets the same empty message as a list
            // whose sections all have zero items.
            if (emptyTv.getVisibility() == View.GONE) {
                emptyTv.setVisibility(View.VISIBLE);
            }
            emptyTv.setText(Utility.getStringFromJson(this, translations.getSearch_empty()) +
                    " " + etSearch.getText().toString());
            searchRv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Writes the captured vendor ID back to preferences. A vendor saved by an item click
        // before a child screen opened is replaced when the user returns here.
        Utility.saveVendorIDOnly(perviousVendorID, shared);
        videoflag = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        Utility.doubleClickHandler(view);
        switch (view.getId()) {
            case R.id.cancel_icon:
                // Setting empty text fires the text watcher. After the 500 ms delay it sees zero
                // length and hides the cancel icon without sending a request.
                if (etSearch != null && etSearch.getText().toString().length() > 0)
                    etSearch.setText("");
                break;
            case R.id.back_icon:
                finish();
                break;
            // A tap on the background closes the keyboard; the extra handler call receives a
            // custom 2000 value for this view only.
            case R.id.parent_view:
                Utility.doubleClickHandlercustomtime(parentView, 2000);
                hideKeyBoard();
                break;
        }
    }
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // When nothing has focus, a new, unattached View stands in so that the call below has a
        // non-null view to read a window token from.
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSectionClick(int section_position, int item_position) {
        //make sure the clicked section and item still exist
        if (dataSections.size() > section_position && dataSections.get(section_position) != null && dataSections.get(section_position).getItems() != null
                && dataSections.get(section_position).getItems().size() > item_position) {
            Sections section = dataSections.get(section_position);
            Items item = dataSections.get(section_position).getItems().get(item_position);
            if (section.getProperty().equalsIgnoreCase("channels_search_results")) {
                 // The item's vendor is stored only when it differs from the vendor captured at
                 // creation. onResume restores the captured vendor on return.
                 if(!perviousVendorID.equalsIgnoreCase(item.getVendorID())) {
                     Utility.saveVendorIDOnly(item.getVendorID(), shared);
                 }
                // Channels require a logged-in user. Otherwise the user is sent to the language
                // screen, with the in-app marker passed on when set.
                if (Utility.isUserLogin(this)) {
                    // IsLock "1" marks a locked channel. Any other value, including null, goes
                    // straight to playback in the else branch below.
                    if (item.getIsLock() != null && item.getIsLock().equalsIgnoreCase("1"))
                        // channel is locked, check if it is transactional or not
                        if (item.getPurchaseType().equalsIgnoreCase("Transactional")) {
                            // Transactional channels are handed to Utility.getChannelDetail with
                            // the item ID and position instead of opening a screen from here.
                            Utility.getChannelDetail(this, item.getItemID(), null, true,item_position, true, false);
                        } else {
                            //channel has to be bought through a package
                            Bundle bundle = new Bundle();
                            bundle.putString("com.ivanx.current.live.extra", item.getItemID());
                            bundle.putString("com.ivanx.file.backup.player.path.extra", item.getBackUpStream());
                            MyConfiguration configuration = new MyConfiguration(this);
                            // When payments are restricted, a dialog is shown instead of the
                            // package selection screen.
                            if (configuration.isPaymentRestrict()) {
                                configuration.dialogPaymentRestrict();
                            } else {
                                // The package screen receives the channel's item ID, its vendor
                                // and the raw, untranslated title.
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("com.ivanx.current.live.extra", item.getItemID());
                                bundle1.putString("com.ivanx.vendor.id", item.getVendorID());
                                bundle1.putString("purchase_item_name", item.getTitle());
                                if (Utility.isPortrait(this)) {
                                    Utility.startActivity(this, PackageSelectionMobActivity.class, false, bundle1);
                                } else {
                                    Utility.startActivity(this, PackageSelectionTabActivity.class, false, bundle1);
                                }
                            }


                        }
                    else {
                        //channel is not locked and play the stream

                        Bundle bundle = new Bundle();
                        // Playback extras for a live channel. Here the "current.live" key carries
                        // the item's int position within its section, not an item ID.
                        bundle.putString("com.ivanx.file.player.path.extra", item.getStream());
                        bundle.putInt("com.ivanx.current.live.extra", item_position);
                        // Catch-up is enabled only when CatchupMode equals "1", ignoring case;
                        // every other value passes false.
                        if (item.getCatchupMode().equalsIgnoreCase("1")) {
                            bundle.putBoolean("com.ivanx.show.extra", true);
                        } else {
                            bundle.putBoolean("com.ivanx.show.extra", false);
                        }
                        // The title is translated through getStringFromJson before it is passed to
                        // the player.
                        bundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(this, item.getTitle()));
                        bundle.putString("com.ivanx.play.item.id.extra", item.getItemID());
                        bundle.putString("com.ivanx.play.channel_id.extra", item.getChannelNo());
                        bundle.putString("com.ivanx.play.type.extra", "live");
                        bundle.putString("com.ivanx.play.akamai.enable.extra", item.getIsAkamai());
                        bundle.putString("com.ivanx.play.property.extra", "Live");
                        bundle.putString("com.ivanx.current.vendor", item.getVendorID());
                        bundle.putString("VOD_POSTER_IMAGE", item.getImageURL());
                        Utility.startActivity(this, PlayerLandscapeActivity.class, false, bundle);

                    }
                } else {
                    //user is not logged in
                    Bundle bundle = new Bundle();
                    // Not logged in: the in-app marker is added only when this screen was opened
                    // with the in-app flag.
                    if (isFromInApp) {
                        bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                    }
                    if (Utility.isPortrait(this)) {
                        Utility.startActivity(this, PreferedLanguageMobActivity.class, false, bundle);
                    } else {
                        Utility.startActivity(this, PreferedLanguageTabActivity.class, false, bundle);
                    }
                }

            } else if (section.getProperty().equalsIgnoreCase("movie_search_results")) {

                if(!perviousVendorID.equalsIgnoreCase(item.getVendorID())) {
                    Utility.saveVendorIDOnly(item.getVendorID(), shared);

                }
                Bundle bundle = new Bundle();
                // Re-reads the launch flag with a default of false. This local variable shadows
                // the field of the same name.
                boolean isFromInApp = getIntent().getExtras() != null
                        && getIntent().getExtras().getBoolean("com.ivanx.come.from.in_app.extra", false);
                bundle.putString("com.ivanx.movies.detail.id.extra", item.getItemID());
                bundle.putBoolean("com.ivanx.come.from.in_app.extra", isFromInApp);
                bundle.putString("com.ivanx.vendor.id", item.getVendorID());

                if (Utility.isPortrait(this)) {

                    Utility.startActivity(this, MoviesDetailMobActivity.class, false, bundle);

                } else {

                    Utility.startActivity(this, MoviesDetailTabActivity.class, false, bundle);

                }

            } else if (section.getProperty().equalsIgnoreCase("movies_search_results")) {

                if(!perviousVendorID.equalsIgnoreCase(item.getVendorID())) {
                    Utility.saveVendorIDOnly(item.getVendorID(), shared);
                }
                Bundle bundle = new Bundle();
                boolean isFromInApp = getIntent().getExtras() != null
                        && getIntent().getExtras().getBoolean("com.ivanx.come.from.in_app.extra", false);
                bundle.putString("com.ivanx.movies.detail.id.extra", item.getItemID());
                bundle.putBoolean("com.ivanx.come.from.in_app.extra", isFromInApp);
                bundle.putString("com.ivanx.vendor.id", item.getVendorID());

                if (Utility.isPortrait(this)) {

                    Utility.startActivity(this, MoviesDetailMobActivity.class, false, bundle);

                } else {

                    Utility.startActivity(this, MoviesDetailTabActivity.class, false, bundle);

                }
            } else if (section.getProperty().equalsIgnoreCase("series_search_results")) {

                if(!perviousVendorID.equalsIgnoreCase(item.getVendorID())) {
                    Utility.saveVendorIDOnly(item.getVendorID(), shared);
                }
                Bundle bundle = new Bundle();
                bundle.putString("com.ivanx.series.detail.id.extra", item.getItemID());
                bundle.putString(Utility.TYPE, "Series");
                bundle.putString("com.ivanx.vendor.id", item.getVendorID());
                if (Utility.isPortrait(this)) {
                    Utility.startActivity(this, SeriesDetailMobActivity.class, false, bundle);

                } else {
                    Utility.startActivity(this, SeriesDetailTabActivity.class, false, bundle);

                }

            } else if (section.getProperty().equalsIgnoreCase("radio_search_results")) {
                if(!perviousVendorID.equalsIgnoreCase(item.getVendorID())) {
                    Utility.saveVendorIDOnly(item.getVendorID(), shared);
                }

                if (Utility.isUserLogin(this)) {

                    if (!item.getPurchaseType().equalsIgnoreCase("Free")
                            && !new SubscriptionMaster(this).isUserSubscribe(item.getVendorID())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.play.item.id.extra", item.getItemID());
                        bundle.putString("com.ivanx.vendor.id", item.getVendorID());
                        bundle.putString("purchase_item_name", item.getTitle());
                        if (Utility.isPortrait(this)) {
                            Utility.startActivity(this, PackageSelectionMobActivity.class, false, bundle);
                        } else {
                            Utility.startActivity(this, PackageSelectionTabActivity.class, false, bundle);
                        }

                    } // free radio or user subscribed to the vendor
                    else {

                        // Free radio, or radio from a subscribed vendor, opens the radio detail
                        // screen with the item ID under "ItemId".
                        Intent intent=null;
                        if (Utility.isPortrait(this)){
                            intent = new Intent(this, RadioDetailMobActivity.class);
                        }
                        else{
                            intent = new Intent(this, RadioDetailTabActivity.class);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("ItemId", item.getItemID());
                        bundle.putString("com.ivanx.current.vendor", item.getVendorID());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                } else {
                    //user is not logged in
                    Bundle bundle = new Bundle();
                    if (isFromInApp) {
                        bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                    }
                    if (Utility.isPortrait(this)) {
                        Utility.startActivity(this, PreferedLanguageMobActivity.class, false, bundle);
                    } else {
                        Utility.startActivity(this, PreferedLanguageTabActivity.class, false, bundle);
                    }

                }
            } else if (section.getProperty().equalsIgnoreCase("episodes_search_results")) {
                if(!perviousVendorID.equalsIgnoreCase(item.getVendorID())) {
                    Utility.saveVendorIDOnly(item.getVendorID(), shared);
                }
                Bundle bundle = new Bundle();
                bundle.putString("com.ivanx.series.detail.id.extra", item.getSeriesID());
                bundle.putString("com.ivanx.episode.detail.id.extra", item.getItemID());
                bundle.putString(Utility.TYPE, "Episode");
                bundle.putString("com.ivanx.come.from.where.extra", "search_episode");
                bundle.putString("com.ivanx.current.series.extra", item.getSeasonNo());
                bundle.putString("com.ivanx.vendor.id", item.getVendorID());
                if (Utility.isPortrait(getApplicationContext())) {
                    Utility.startActivity(this, SeriesDetailMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(this, SeriesDetailTabActivity.class, false, bundle);
                }

            } else if (section.getProperty().equalsIgnoreCase("vendors_search_results")) {


                // A vendor flagged ComingSoon "1" only shows a toast and stays on this screen.
                if(item.getComingSoon() !=null && item.getComingSoon().equalsIgnoreCase("1")){

                    Toast.makeText(this, Utility.getStringFromJson(this,translations.getVendorncomingsoon_text()),Toast.LENGTH_SHORT).show();
                }
                else{
                    // Builds a vendor from the result's fields and saves it as the current vendor
                    // before leaving.
                    Vendors vendors1 = new Vendors();
                    vendors1.setID(item.getID());
                    vendors1.setLogo(item.getLogo());
                    vendors1.setDescription(item.getDescription());
                    vendors1.setPageUrl(item.getPageUrl());
                    vendors1.setBusiness(item.getBusiness());
                    vendors1.setContentAvailability(item.getContentAvailability());

                    Utility.saveCurrentVendor(vendors1, PreferenceManager.getDefaultSharedPreferences(this));

                    // Picking the vendor that was already current just closes search. Any other
                    // vendor opens the home screen with a "Vendor" marker and also closes search.
                    // Either way this screen finishes, so onResume never restores the captured
                    // vendor, and the new one stays current.
                    if(perviousVendorID.equalsIgnoreCase(item.getID())) {

                        finish();

                    } else {
                        Intent intent = null;
                        if (Utility.isPortrait(getApplicationContext())) {
                            intent = new Intent(getApplicationContext(), HomeMobActivity.class);
                        } else {
                            intent = new Intent(getApplicationContext(), HomeTabActivity.class);
                        }
                        intent.putExtra("com.ivanx.come.from.where.extra", "Vendor");
                        startActivity(intent);
                        finish();
                    }

                }

            }else if (section.getProperty().equalsIgnoreCase("videos_search_results")) {
                Bundle bundle = new Bundle();
                Utility.getTeamByID(teams,item.getTeamAID());
                Utility.getTeamByID(teams,item.getTeamBID());

                // The match ID is passed both as the first and as the ninth constructor argument,
                // and the title is translated before it is stored.
                VodMatchDetail indosatMatchDetail = new VodMatchDetail(item.getMatchID(), item.getScheduledTimeInMiliSeconds(),
                        item.getTeamAID(), item.getTeamBID(), item.getItemID(),
                        item.getStream(), item.getBackUpStream(), "completed", item.getMatchID(), item.getTeamAScore(), item.getTeamBScore()
                        , Utility.getStringFromJson(this,item.getTitle()), item.getType(), item.getPurchaseType(), item.getImageURL());
                bundle.putSerializable("IndosatMatchDetail", indosatMatchDetail);
                if (Utility.isPortrait(this)) {
                    Utility.startActivity(this, VodsDetailMobActivity.class, false, bundle);

                } else {
                    Utility.startActivity(this, VodsDetailTabActivity.class, false, bundle);

                }
            } else if (section.getProperty().equalsIgnoreCase("players_search_results")) {
                Intent intent = null;
                if (Utility.isPortrait(this)) {
                    intent = new Intent(this, TeamPlayerProfileMobActivity.class);
                } else {
                    intent = new Intent(this, TeamPlayerProfileTabActivity.class);
                }
                intent.putExtra("teamID", item.getTeamID());
                intent.putExtra("name", item.getTitle());
                intent.putExtra("playerID", item.getID());
                intent.putExtra("picture", item.getProfilePicture());
                intent.putExtra("juersy_number", item.getJerseyNumber());
                intent.putExtra("playerclub", "true");
                startActivity(intent);
            }else if (section.getProperty().equalsIgnoreCase("clubs_search_results")) {
                Intent intent = null;
                if (Utility.isPortrait(this)) {
                    intent = new Intent(this, ClubProfileMobActivity.class);
                } else {
                    intent = new Intent(this, ClubProfileTabActivity.class);
                }
                intent.putExtra("teamID", item.getID());
                startActivity(intent);
            }else if (section.getProperty().equalsIgnoreCase("songs_search_results")) {
                // Songs open the album that contains them, using the song's AlbumID. The tablet or
                // phone screen is chosen from the is_tablet resource, not from orientation.
                if(!perviousVendorID.equalsIgnoreCase(item.getVendorID())) {
                    Utility.saveVendorIDOnly(item.getVendorID(), shared);
                }
                if (getResources().getBoolean(R.bool.is_tablet)) {
                    startActivity(new Intent(this, FavouriteMusicTabActivity.class).putExtra("type", "album").putExtra("albumId", item.getAlbumID()).putExtra("com.ivanx.vendor.id", item.getVendorID()));
                } else {
                    startActivity(new Intent(this, FavouriteMusicMobActivity.class).putExtra("type", "album").putExtra("albumId", item.getAlbumID()).putExtra("com.ivanx.vendor.id", item.getVendorID()));
                }
            }  else if (section.getProperty().equalsIgnoreCase("albums_search_results")) {
                // Album results use the item's own ID as the album ID for the same album screen
                // that songs open.
                if(!perviousVendorID.equalsIgnoreCase(item.getVendorID())) {
                    Utility.saveVendorIDOnly(item.getVendorID(), shared);
                }
                if (getResources().getBoolean(R.bool.is_tablet)) {
                    startActivity(new Intent(this, FavouriteMusicTabActivity.class).putExtra("type", "album").putExtra("albumId", item.getItemID()).putExtra("com.ivanx.vendor.id", item.getVendorID()));
                } else {
                    startActivity(new Intent(this, FavouriteMusicMobActivity.class).putExtra("type", "album").putExtra("albumId", item.getItemID()).putExtra("com.ivanx.vendor.id", item.getVendorID()));
                }
            } else if (section.getProperty().equalsIgnoreCase("genres_search_results")) {
                // Genres open the sections detail screen with the section property, the item ID
                // and title, the translated home title as the tab title, an empty count and the
                // tab name "Genre". The screen variant is chosen by the portrait_only resource
                // flag.
                if(!perviousVendorID.equalsIgnoreCase(item.getVendorID())) {
                    Utility.saveVendorIDOnly(item.getVendorID(), shared);
                }

                Bundle bundle = new Bundle();
                bundle.putString("itemProperty", section.getProperty());
                bundle.putString("itemSectionID", item.getItemID());
                bundle.putString("itemTitle", item.getTitle());
                bundle.putString("tabTitleName", Utility.getStringFromJson(this, translations.getHome_text()));
                bundle.putString("itemCount", "");
                bundle.putString("com.ivanx.vendor.id", item.getVendorID());
                bundle.putString("tabName", "Genre");

                if (getResources().getBoolean(R.bool.portrait_only)) {
                    Utility.startActivity(this, SectionsDetailMobActivity.class, false, bundle);

                } else {
                    Utility.startActivity(this, SectionsDetailTabActivity.class, false, bundle);

                }
            }

            else if (section.getProperty().equalsIgnoreCase("artists_search_results")) {
                if(!perviousVendorID.equalsIgnoreCase(item.getVendorID())) {
                    Utility.saveVendorIDOnly(item.getVendorID(), shared);
                }

                Bundle bundle = new Bundle();
                bundle.putString("itemProperty", section.getProperty());
                bundle.putString("itemSectionID", item.getItemID());
                bundle.putString("itemTitle", item.getTitle());
                bundle.putString("tabTitleName", Utility.getStringFromJson(this, translations.getHome_text()));
                bundle.putString("itemCount", "");
                bundle.putString("com.ivanx.vendor.id", item.getVendorID());
                bundle.putString("tabName", "Artist");

                if (getResources().getBoolean(R.bool.portrait_only)) {
                    Utility.startActivity(this, SectionsDetailMobActivity.class, false, bundle);

                } else {
                    Utility.startActivity(this, SectionsDetailTabActivity.class, false, bundle);

                }
            }

            else if (section.getProperty().equalsIgnoreCase("playlists_search_results")) {
                if(!perviousVendorID.equalsIgnoreCase(item.getVendorID())) {
                    Utility.saveVendorIDOnly(item.getVendorID(), shared);
                }

                Bundle bundle = new Bundle();
                bundle.putString("playlistID", item.getItemID());
                bundle.putString("playlistName", item.getTitle());
                if (getResources().getBoolean(R.bool.portrait_only)) {
                    Utility.startActivity(this, PlaylistMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(this, PlaylistTabActivity.class, false, bundle);
                }
            }
        }
        }
    }
