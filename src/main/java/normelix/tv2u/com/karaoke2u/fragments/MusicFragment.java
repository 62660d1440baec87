/*
 * Shows the music tab as a vertical list of server-supplied sections, fetched page by page from
 * getMusic and handed to SectionedRecyclerAdapter. sendApiCall requests the page held in
 * Pagenumber, and bindData appends that page to sectionList and gives the whole accumulated list
 * back to the adapter. Scrolling to the end requests the next page, while swipe-to-refresh and the
 * static isChanged flag restart from page 1. The adapter reports taps on sections, items and item
 * menus back here. Taps open detail or genre screens, and menu taps remember the item in fields
 * and open a bottom sheet whose actions favourite, queue, add to a playlist or share it. Several
 * fields (mSwipeRefreshLayout, cd, lang_code, customLoadingDialog and the two header layouts) are
 * only set by Handler runnables posted 100 to 300 ms after creation, so they are null until those
 * run.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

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
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.cache.CacheManager;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMusicMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMusicTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MusicGenreMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MusicGenreTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MyMusicMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MyMusicTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SectionsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SectionsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.UserplaylistMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.UserplaylistTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.favourite_album.FavouriteAlbumModel;
import normelix.tv2u.com.karaoke2u.models.home.HomeModel;
import normelix.tv2u.com.karaoke2u.models.home.Sections;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Item;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.PlaylistDetailsModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Acts as the click listener for its own header and bottom-sheet views, and as the section,
 * child-item and child-menu listener that SectionedRecyclerAdapter calls with positions into
 * sectionList.
 */
public class MusicFragment extends Fragment implements View.OnClickListener, SectionedRecyclerAdapter.OnSectionedChildItemClickListener,
        SectionedRecyclerAdapter.OnSectionClickListener,SectionedRecyclerAdapter.OnSectionedChildMenuItemClickListener {

    private RecyclerView my_recycler_view;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ConnectionDetector cd;
    private Call<HomeModel> homeModelCall;
    private HomeModel model;
    /**
     * Holds the player's play-when-ready state as last read by checkMusicPlaying.
     */
    boolean isMusicPlaying = false;
    private SectionedRecyclerAdapter adapter;
    private Call<PlaylistDetailsModel> songsCall;
    private PlaylistDetailsModel songsModel;
    private Call<FavouriteAlbumModel> favouriteModelCall;
    private FavouriteAlbumModel favouriteModel;
    /**
     * Section and item positions of the last menu tap, saved by onSectionedChildMenuItemClick so
     * the favourite response can update that same entry in sectionList.
     */
    private int  positionParentItem, positionChildItem;
    /**
     * Title of the item whose menu is open, used in the toast after an album's songs are queued.
     */
    private String  Title;
    /**
     * One bottom sheet, built once in setViews and reused for every item menu; bottmsheetControl
     * relabels it before each show.
     */
    BottomSheetDialog dialog;
    TextView addfavourite;
    TextView addtoqueue;
    TextView addplaylist;
    TextView share;
    public PlaybackPlayerControlsFragment mControlsFragments ;
    public MusicMiniPlayerFragment  mControlsPlayerFragment ;
    View rootView;
    public boolean canAnimate = true;
    /**
     * Songs of the last album fetched by getSongs, taken from the first section of that response.
     */
    private List<Item> allItemsList = new ArrayList<>();
    private PlayerScreen playerScreen;
    /**
     * Item ID and type of the item whose menu is open, set by bottmsheetControl and read by
     * onClick; a type of "Song" queues the single item, any other type fetches its songs first.
     */
    private String mitemID, mtype;
    /**
     * True from the moment a next-page request starts until bindData has bound a response, so the
     * scroll listener does not start a second request for the same page.
     */
    private boolean isLoading;
    /**
     * Scratch values written by the scroll listener on each downward scroll to test whether the
     * last row is on screen.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Every section loaded so far across all pages; it is cleared only when loading restarts from
     * page 1.
     */
    private List<Sections> sectionList = new ArrayList<>();
    /**
     * Page sent with the next getMusic request; it starts at 1, the scroll listener raises it, and
     * a refresh or isChanged resets it.
     */
    int Pagenumber = 1;
    /**
     * Display width divided by 2.2 on tablets or by 1.77 on phones, computed in the delayed block
     * of onCreate; it stays 0 until that block runs.
     */
    public float screenWidth;
    /**
     * toatlsection is the server's items count parsed in bindData, and Toatlpage is that count
     * divided by 5, recomputed on each scroll check.
     */
    int Toatlpage, toatlsection;
    private TextView Tvfav,Tvmusic;
    SharedPreferences shared;
    /**
     * lang_code is read from the "langcode" preference 300 ms after onCreate; versionAndBuild
     * becomes "13-2.1" at the same time.
     */
    String lang_code, versionAndBuild = "";
    public CacheManager cacheManager;
    /**
     * Static, so one flag serves every instance; when it is true, the next onResume reloads from
     * page 1 and then clears it.
     */
    public static boolean isChanged;
    RelativeLayout layoutPlayer;
    /**
     * Copy of the tapped item made by setItemValue, queued directly when the menu's queue action
     * is used on a song.
     */
    Item item;
    public Translations translations;
    private LinearLayout mainlayout;
    boolean isUserLoggedIn;
    boolean isBrowseWithoutLogin;
    public CustomLoadingDialog customLoadingDialog;
    LinearLayoutManager mLayoutManager;
    private LinearLayout layoutFavourit, layoutMusic;
    public AppConfiguration appConfiguration;
    /**
     * Value of the is_tablet resource, read in the delayed block of onCreate to choose the width
     * divisor.
     */
    boolean tabletSize;
    ProgressBar progressBar;
    View dialogView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this fragment on the shared bus. It is unregistered in onDestroy.
        BusProvider.getInstance().register(this);

        // This block runs 300 ms later on the main thread, after the rest of onCreate has
        // returned, so shared (assigned a few lines below) is already set when it reads
        // "langcode".
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached within the 300 ms delay, and getActivity() and
                // getResources() would then be unusable, so the block stops early.
                if (!isAdded()) {
                    return;
                }
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                tabletSize = getResources().getBoolean(R.bool.is_tablet);
                cd = new ConnectionDetector(getActivity());
                // For example, a 1080 px wide phone gives 1080 / 1.77 ≈ 610.2, while a 1600 px
                // wide tablet gives 1600 / 2.2 ≈ 727.3.
                if(tabletSize) {
                    screenWidth = size.x;
                    double width = 2.2d;
                    screenWidth = (float) ((double) screenWidth / width);
                }
                else{
                    screenWidth = size.x;
                    double width = 1.77d;
                    screenWidth = (float) ((double) screenWidth / width);
                }
                lang_code =  shared.getString("langcode", null);
                int versionNumber = 13;
                String versionName = "2.1";
                versionAndBuild = String.valueOf(versionNumber) + "-" + versionName;
            }
        }, 300);

        // Reading the saved configuration and login flags here, before any view exists, lets
        // setValues and sendApiCall use translations and appConfiguration during the first
        // onCreateView.
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String json = shared.getString("MyObject", null);
        Gson gson = new Gson();
        // The app configuration is stored as JSON under "MyObject"; if that entry is missing, Gson
        // returns null and the no-connectivity toast in sendApiCall is skipped.
        appConfiguration = gson.fromJson(json, AppConfiguration.class);
        isBrowseWithoutLogin =  shared.getBoolean("withoutlogin_browsing", false);
        isUserLoggedIn = Utility.isUserLogin(getActivity());
        translations = Utility.getAllTranslations(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: setValues labels the bottom-sheet TextViews that setViews creates,
        // and setActions attaches listeners to those same views.
        rootView = inflater.inflate(R.layout.fragment_music, container, false);
        setViews();
        setValues();
        setActions();
        return rootView;
    }

    protected void setViews() {
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        // These lookups are deferred by 100 ms. setActions posts its own 100 ms runnable after
        // this one, and equal delays run in posting order, so mSwipeRefreshLayout and the header
        // layouts are set before their listeners are attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
                customLoadingDialog = new CustomLoadingDialog(getContext());
                layoutFavourit = (LinearLayout) rootView.findViewById(R.id.layoutFavourit);
                layoutMusic  = (LinearLayout) rootView.findViewById(R.id.layoutMusic);
            }
        }, 100);

        my_recycler_view = (RecyclerView) rootView.findViewById(R.id.recycle_view);
        layoutPlayer = (RelativeLayout) rootView.findViewById(R.id.layoutPlayer);
        my_recycler_view.setHasFixedSize(true);
        // Keeps up to 200 off-screen rows bound, so scrolling back over loaded sections does not
        // rebind them.
        my_recycler_view.setItemViewCacheSize(200);
        my_recycler_view.setDrawingCacheEnabled(true);
        my_recycler_view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        my_recycler_view.setLayoutManager(mLayoutManager);
        int space = (int) getResources().getDimension(R.dimen.margin_5);
        my_recycler_view.addItemDecoration(new VerticalSpaceItemDecorator(space));
        adapter = new SectionedRecyclerAdapter(getActivity(), this);
        my_recycler_view.setAdapter(adapter);
        // The sheet layout is inflated without a parent because BottomSheetDialog supplies its own
        // container.
        dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
        dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(dialogView);
        // The view IDs do not follow the field names: addfavourite has ID addqueue, addtoqueue has
        // ID editplaylist and addplaylist has ID deleteplaylist. onClick switches on these IDs.
        addfavourite = (TextView) dialogView.findViewById(R.id.addqueue);
        addtoqueue = (TextView) dialogView.findViewById(R.id.editplaylist);
        addplaylist = (TextView) dialogView.findViewById(R.id.deleteplaylist);
        share = (TextView) dialogView.findViewById(R.id.share);
        mainlayout = (LinearLayout) rootView.findViewById(R.id.layoutMusicHeading);
        Tvfav = (TextView) rootView.findViewById(R.id.myfavourite);
        Tvmusic = (TextView) rootView.findViewById(R.id.mymusic);
        // The My Favourite / My Music heading is shown only to logged-in users; onResume repeats
        // this check so it follows login changes.
        if(Utility.isUserLogin(getActivity())){
            mainlayout.setVisibility(View.VISIBLE);
        }else{
            mainlayout.setVisibility(View.GONE);
        }
        my_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) can trigger loading; upward scrolls and layout
                // passes with dy = 0 are ignored.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    // The last row counts as reached when the visible rows plus the first visible
                    // position cover the total, for example 4 visible rows starting at position 16
                    // with 20 rows in all (4 + 16 >= 20).
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount && !isLoading) {

                        // With toatlsection = 23, Toatlpage = 23 / 5 = 4 by integer division.
                        // Pagenumber values 1 to 4 pass the test and are raised before the call,
                        // so pages 2 to 5 are requested, and at Pagenumber 5 paging stops.
                        if (Pagenumber <= (Toatlpage = toatlsection / 5)) {
                            Pagenumber++;
                            progressBar.setVisibility(View.VISIBLE);
                            sendApiCall(false);
                            // The flag is raised after the request is queued; Retrofit delivers
                            // the response later on the main thread, so bindData can only clear
                            // the flag after this line.
                            isLoading = true;
                        }
                    }
                }
            }
        });
        // Starts the first page as soon as the list exists; the progress bar is hidden again in
        // bindData or in the request's onFailure.
        progressBar.setVisibility(View.VISIBLE);
        sendApiCall(false);
    }

    protected void setValues() {

        // Labels come from the stored translations through Utility.getStringFromJson rather than
        // from string resources.
        cacheManager = new CacheManager(getActivity());
        addfavourite.setText(Utility.getStringFromJson(getContext(), translations.getAdd_to_favourite_text()));
        addtoqueue.setText(Utility.getStringFromJson(getContext(), translations.getAdd_to_queue_text()));
        addplaylist.setText(Utility.getStringFromJson(getContext(), translations.getAdd_to_playlist_text()));
        share.setText(Utility.getStringFromJson(getContext(), translations.getShare_text()));
        Tvfav.setText(Utility.getStringFromJson(getContext(), translations.getMy_favourite_text()));
        Tvmusic.setText(Utility.getStringFromJson(getContext(), translations.getMy_music_text()));

        // When is_ltr is false, each icon goes in the left drawable slot; when it is true, the
        // icon goes in the right slot.
        if (!getActivity().getResources().getBoolean(R.bool.is_ltr)) {
            addfavourite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart_line, 0, 0, 0);
            addtoqueue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
            addplaylist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_playlist, 0, 0, 0);
            share.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_share, 0, 0, 0);
        }
        else{
            addfavourite.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.heart_line, 0);
            addtoqueue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_add, 0);
            addplaylist.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.add_playlist, 0);
            share.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_share, 0);
        }
    }

    protected void setActions() {
        // mSwipeRefreshLayout, layoutFavourit and layoutMusic are only looked up by setViews' 100
        // ms runnable, so their listeners are attached in a runnable with the same delay that is
        // posted after it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setOnRefreshListener(
                        new SwipeRefreshLayout.OnRefreshListener() {
                            @Override public void onRefresh() {
                                refreshContent();
                            }
                        }
                );

                layoutFavourit.setOnClickListener(MusicFragment.this);
                layoutMusic.setOnClickListener(MusicFragment.this);
            }
        }, 100);

        // The bottom-sheet views already exist here because setViews built them synchronously, so
        // their listeners are attached at once.
        addfavourite.setOnClickListener(MusicFragment.this);
        addtoqueue.setOnClickListener(MusicFragment.this);
        addplaylist.setOnClickListener(MusicFragment.this);
        share.setOnClickListener(MusicFragment.this);


        // After 500 ms the child player fragment and the stored queue can be checked to decide
        // whether the mini player area is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkMusicPlaying();
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {

        // The header entries open new screens, while the sheet entries act on mitemID, mtype and
        // item as last set by bottmsheetControl and then close the sheet.
        switch (v.getId()) {
            case R.id.layoutFavourit:
                Utility.doubleClickHandler(v);
                navigateToFavouriteScreen("favourite");
                break;
            case R.id.layoutMusic:
                Utility.doubleClickHandler(v);
                navigateToMyMusicScreen();
                break;
            // The sheet's favourite entry (addfavourite) toggles the favourite state through the
            // server; the response decides whether the item is now marked or unmarked.
            case R.id.addqueue:
                sendFavouriteUnfavouriteApiCall(mitemID);
                dialog.cancel();
                break;
            case R.id.editplaylist:
               // A song is queued on its own from the stored item copy; for any other type,
               // getSongs fetches its tracks and queues them once the response arrives.
               if(mtype.equalsIgnoreCase("Song")){
                 List<Item> addqueuedta = new ArrayList<>();
                 addqueuedta.add(item);
                 Utility.addArrayToQueue(getActivity(), addqueuedta);
                   Toast.makeText(getActivity(), Utility.getStringFromJson(getContext(), translations.getSuccessfully_add_queue()), Toast.LENGTH_SHORT).show();
                   // Refreshes the mini player at once so it appears when the queue was empty
                   // before.
                   checkMusicPlaying();
                } else {
                    getSongs(mitemID);
                }
                dialog.cancel();
                break;
            case R.id.deleteplaylist:
                dialog.cancel();
                // The playlist screen receives the item's ID and type as "songID" and "type".
                Bundle bundle = new Bundle();
                bundle.putString("songID", mitemID);
                bundle.putString("type", mtype);
                // portrait_only picks the Mob or Tab variant of the target screen, as in the list
                // click handlers.
                if (getResources().getBoolean(R.bool.portrait_only)){
                    Utility.startActivity(getContext(), UserplaylistMobActivity.class, false, bundle);
                }
                else{
                    Utility.startActivity(getContext(), UserplaylistTabActivity.class, false, bundle);
                }
                break;
            case R.id.share:
                // The share always passes "Album" as the content type, together with the stored ID
                // and the current vendor.
                Utility.shareApp(getActivity(), mitemID, Utility.getCurrentVendor(getActivity()), "Album");
                dialog.cancel();
                break;
            default:
                navigateToPlayerScreen();
                break;
        }
    }

    private void navigateToPlayerScreen() {
        getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Unlike most navigation here, this choice uses the is_tablet resource rather than
     * portrait_only.
     */
    private void navigateToMyMusicScreen(){
        if (getResources().getBoolean(R.bool.is_tablet)){
            getActivity().startActivity(new Intent(getActivity(), MyMusicTabActivity.class));
        }
        else{
            getActivity().startActivity(new Intent(getActivity(), MyMusicMobActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so the bus no longer holds this fragment once
        // it is destroyed.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * type is passed on as the "type" extra; the header tap passes "favourite".
     */
    private void navigateToFavouriteScreen(String type){
        if (getResources().getBoolean(R.bool.is_tablet)){
            getActivity().startActivity(new Intent(getActivity(), FavouriteMusicTabActivity.class).putExtra("type", type));
        } else {
            getActivity().startActivity(new Intent(getActivity(), FavouriteMusicMobActivity.class).putExtra("type", type));
        }
    }

    /**
     * This method refreshes the content of recycle by calling api
     */
    private void refreshContent(){
        // Posting to the SwipeRefreshLayout runs the reset on the UI thread, after the refresh
        // gesture's own handling has finished.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                // The reset goes back to page 1 with an empty sectionList; without the clear,
                // bindData would append the fresh first page after the old pages.
                Pagenumber = 1;
                sectionList.clear();
                // Setting the same adapter again makes the RecyclerView discard its current rows
                // and bind afresh.
                my_recycler_view.setAdapter(adapter);
                sendApiCall(false);
            }
        });
    }

    /**
     * This method will show no internet dialog if we not internet connection
     */
    public void showNoInternetDialog(){
        // The dialog gets a null callback, and any running refresh spinner is stopped so it does
        // not keep turning after the offline notice.
        CustomNoInternetDialog dialog = new CustomNoInternetDialog(getActivity());
        dialog.setCallBack(null);
        dialog.show();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * This method set data in adapter object
     */
    private void bindData(){
        // The progress bar is hidden even if there is no model to bind, so a successful empty
        // response does not leave it spinning.
        progressBar.setVisibility(View.GONE);
        if(model == null){
            return;
        }
        // Collects the IDs of filter entries whose IsSelected is "1", each stored as both key and
        // value, walking every filter group in the response.
        HashMap<String, String> listt = new HashMap<String, String>();
        for (int i = 0; i < model.getData().getFiltersList().size(); i++){
            for (int j = 0; j <  model.getData().getFiltersList().get(i).getList().size(); j++){
                normelix.tv2u.com.karaoke2u.models.live_tab.List list =  model.getData().getFiltersList().get(i).getList().get(j);
                if(list.getIsSelected().equalsIgnoreCase("1")){
                    listt.put(list.getID(), list.getID());
                }
            }
        }
          // Each bound page is appended, and the adapter then gets the whole accumulated list
          // together with the response's subscribe and subscription type values.
          sectionList.addAll(model.getData().getSections());
          // The total count arrives as a string; Integer.parseInt throws if it is null or not a
          // plain integer. The scroll listener derives the last page from it.
          toatlsection = Integer.parseInt(model.getData().getItemsCount());
          adapter.adddata(sectionList, model.getData().getSubscribe(), model.getData().getSubscriptionType());
          // Clearing the flag here, once a page is bound, is what allows the scroll listener to
          // request the next page.
          isLoading = false;
          // The listeners are set again on every bind, so the adapter always reports clicks to
          // this fragment.
          adapter.setItemClickListener(this);
          adapter.setSectionClickListener(this);
          adapter.setItemMenuChildClickListener(this);

        /**
         * Here we set recycle visibility GONE/VISIBLE
         */

        boolean isVisible = false;
        // The list stays visible as long as at least one loaded section, from any page, has items.
        List<Sections> sections = sectionList;
        // The list is hidden while every loaded section is empty, and also when no sections exist
        // at all.
        if (sections != null && sections.size() > 0) {

            for (int i = 0; i < sections.size(); i++) {
                if (sections.get(i).getItems() != null && sections.get(i).getItems().size() > 0) {
                    isVisible = true;
                    break;
                }
            }
        }

        if (isVisible) {
            my_recycler_view.setVisibility(View.VISIBLE);
        } else {
           my_recycler_view.setVisibility(View.GONE);
        }
    }

    /**
     * This method send data to server and call the api for getting DashBoard data
     */
    private void sendApiCall(final boolean showDialog){

        // A fresh detector is made here instead of using the field cd, which is only set 300 ms
        // after onCreate; this request can start before then.
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        if (cd.isConnectingToInternet()) {

            String client_id = Utility.getClientId(getActivity());
            String api_key = Utility.getApiKey(getActivity());
            String loginsessionkey =  String.valueOf(Utility.getLoginSessionId(getActivity()));
            // Filter, type, constraint, genre and search arguments are always sent empty; only the
            // page number changes between requests.
            String filter_list = "";
            String apitype = "";
            String pagecount = ""+ Pagenumber;
            String mconstraint = "";
            String  genre_song = "";
            String search_crieteria = "";

            homeModelCall = RestClient.getInstance(getActivity()).getApiService()
                    .getMusic(client_id, api_key, loginsessionkey, filter_list, apitype, pagecount, mconstraint, genre_song, search_crieteria, Utility.getCurrentVendor(getContext()));
            homeModelCall.enqueue(new Callback<HomeModel>() {
                @Override
                public void onResponse(Call<HomeModel> call, final Response<HomeModel> response) {

                    // The response can arrive after the fragment has left its activity, and
                    // everything below needs a live activity.
                    if (getActivity() == null) return;
                    // Utility.isFailure gets the HTTP status and calls back either onFailure,
                    // which repeats this same request with the same showDialog value, or
                    // goDefault, which handles the body.
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {

                        @Override
                        public void onFailure() {
                            sendApiCall(showDialog);
                        }

                        @Override
                        public void goDefault() {

                            if (response.isSuccessful()) {
                                model = response.body();
                                if (model != null) {
                                    // A FAILURE status binds nothing; when the type is
                                    // "user_not_login", the device is logged out and sent to
                                    // SplashScreen, provided the fragment is still added.
                                    if (model.getStatus().equals("FAILURE")) {
                                        if(model.getType().equalsIgnoreCase("user_not_login")){
                                            if(isAdded()){
                                                Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                            }
                                        }

                                    } else {
                                        // This stops the swipe spinner started by refreshContent;
                                        // the null check covers a response that arrives before
                                        // setViews' delayed lookup has run.
                                        if(mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()){
                                            mSwipeRefreshLayout.setRefreshing(false);
                                        }
                                     bindData();
                                    }
                                }
                            }
                        }
                    });
                }


                @Override
                public void onFailure(Call<HomeModel> call, Throwable t) {
                    // The progress bar is hidden before the activity check, so it also goes away
                    // when the fragment is detached.
                    progressBar.setVisibility(View.GONE);
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), "API Error", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // Offline, no request is made and Pagenumber keeps its value. The toast appears only
            // when an activity and the app configuration are both present.
            if(getActivity() != null && appConfiguration != null){
                Toast.makeText(getActivity(), Utility.getStringFromJson(getContext(), translations.getPopup_noconnectivity()), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called with the tapped item's ID, type, converted copy and title. It does nothing for
     * logged-out users; otherwise it stores these for onClick and shows the sheet.
     */
    public void bottmsheetControl(String itemID, String type, final Item item, String title) {
        if (Utility.isUserLogin(getActivity())) {

            mitemID = itemID;
            mtype = type;
            Title = title;
            this.item = item;
            // The favourite entry's label and icon follow the item's current state: a filled heart
            // offers removal, and an outlined heart offers adding.
            if (item.getIsFavourite()) {
                addfavourite.setText(Utility.getStringFromJson(getContext(), translations.getRemove_from_favourite_text()));

                if (!getActivity().getResources().getBoolean(R.bool.is_ltr)) {
                    addfavourite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart, 0, 0, 0);
                }
                else{
                    addfavourite.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.heart, 0);
                }
            } else {
                addfavourite.setText(Utility.getStringFromJson(getContext(), translations.getAdd_to_favourite_text()));

                if (!getActivity().getResources().getBoolean(R.bool.is_ltr)) {
                    addfavourite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart_line, 0, 0, 0);
                }
                else{
                    addfavourite.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.heart_line, 0);
                }
            }
            dialog.show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Login state can change while another screen is open, so the heading's visibility is
        // checked again on every resume.
        if(Utility.isUserLogin(getActivity())){

           mainlayout.setVisibility(View.VISIBLE); }
        else{
           mainlayout.setVisibility(View.GONE);
        }


        // Queue contents may have changed on another screen, so the mini player check runs again
        // 500 ms after each resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkMusicPlaying();
            }
        }, 500);

        // show progressbar on resume when data changed
        if (isChanged){
            progressBar.setVisibility(View.VISIBLE);
            Pagenumber = 1;
            sectionList.clear();
            my_recycler_view.setAdapter(adapter);
            sendApiCall(false);
            isChanged = false;
        }
    }


    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When the tab becomes visible, the parent TabFragment's left menu is set to "music" after
        // 500 ms, and the player area is hidden for logged-out users.
        if (isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    ((TabFragment)getParentFragment()).setLeftMenu("music");

                    if(!Utility.isUserLogin(getActivity())){

                    layoutPlayer.setVisibility(View.GONE); }
                }
            }, 500);
        }

        // Any change in visibility hides the parent's filter control, whether the tab is shown or
        // hidden.
        if(getParentFragment() != null) {
            if (getParentFragment() instanceof TabFragment) {
                ((TabFragment) getParentFragment()).setFilterVisibility(false, "");
            }
        }

        // After 200 ms, HomeActivity's pulse display is turned off while this tab is visible and
        // on when it is not. Any exception, for example from a missing HomeActivity instance, is
        // swallowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isVisibleToUser) {
                        HomeActivity.getHomeactivity().displayPulseOrNot(false);
                    }
                    else {
                        HomeActivity.getHomeactivity().displayPulseOrNot(true);
                    }
                } catch (Exception e) { }
            }
        }, 200);
    }

    /**
     * positionParentItem indexes sectionList, and positionChildItem indexes that section's items.
     */
    @Override
    public void onSectionedChildItemClick(int positionParentItem, int positionChildItem) {

        // cd is the detector created in onCreate's delayed block. Taps while offline only show the
        // dialog.
        if(!cd.isConnectingToInternet()){
            showNoInternetDialog();
            return;
        }

        // Nothing is opened before the first page has been received into model.
        if(model == null){ return; }

        // We  use  bundle because we want to send some data to another screen
        Bundle bundle = new Bundle();
        // These default values describe the tapped item itself, under the tab name "Genre".
        bundle.putString("itemProperty", sectionList.get(positionParentItem).getProperty());
        bundle.putString("itemSectionID", sectionList.get(positionParentItem).getItems().get(positionChildItem).getItemID());
        bundle.putString("itemTitle", sectionList.get(positionParentItem).getItems().get(positionChildItem).getTitle());
        bundle.putString("tabTitleName",  Utility.getStringFromJson(getContext(), translations.getMusic_text()));
        bundle.putString("itemCount", String.valueOf(sectionList.get(positionParentItem).getItems().get(positionChildItem).getItemsCount()));
        bundle.putString("tabName", "Genre");

        String propertyName = sectionList.get(positionParentItem).getProperty();
        // Items in channel-type sections (featured_channels, channels, recently_watched) only add
        // a tabType of "channels" and keep the item's own values.
        if (propertyName.equalsIgnoreCase("featured_channels") ||
                propertyName.equalsIgnoreCase("channels") ||
                propertyName.equalsIgnoreCase("recently_watched")) {
            bundle.putString("tabType", "channels");
        } else if (sectionList.get(positionParentItem).getItems().get(positionChildItem).getItemID().equalsIgnoreCase("-1")) {
            // For an item whose ID is "-1", the section's property, ID and title are written into
            // the item. The setters' return values replace the bundle entries, so the bundle
            // carries the section's data with the section's item count and the tab name "Music".
            bundle.putString("itemProperty", sectionList.get(positionParentItem).getItems().get(positionChildItem).setProperty(sectionList.get(positionParentItem).getProperty()));
            bundle.putString("itemSectionID", sectionList.get(positionParentItem).getItems().get(positionChildItem).setSectionID(sectionList.get(positionParentItem).getSectionID()));
            bundle.putString("itemTitle", sectionList.get(positionParentItem).getItems().get(positionChildItem).setSectionTitle(sectionList.get(positionParentItem).getTitle()));
            bundle.putString("itemCount", String.valueOf(sectionList.get(positionParentItem).getItemsCount()));
            bundle.putString("tabTitleName", Utility.getStringFromJson(getContext(), translations.getMusic_text()));
            bundle.putString("tabName", "Music");
        }

        // In a browse_by_genre section, an item with ID "-1" opens the genre list; any other item,
        // and every item in other sections, opens the section detail screen.
        if (sectionList.get(positionParentItem).getProperty().equalsIgnoreCase("browse_by_genre")){
            if (sectionList.get(positionParentItem).getItems().get(positionChildItem).getItemID().equalsIgnoreCase("-1")){
                if (getActivity().getResources().getBoolean(R.bool.portrait_only)){
                    Utility.startActivity(getActivity(), MusicGenreMobActivity.class, false, bundle);
                }
                else{
                    Utility.startActivity(getActivity(), MusicGenreTabActivity.class, false, bundle);
                }
            } else {
                if (getResources().getBoolean(R.bool.portrait_only)){
                    Utility.startActivity(getActivity(), SectionsDetailMobActivity.class, false, bundle);
                }
                else{
                    Utility.startActivity(getActivity(), SectionsDetailTabActivity.class, false, bundle);
                }
            }
        } else {
            if (getResources().getBoolean(R.bool.portrait_only)){
                Utility.startActivity(getActivity(), SectionsDetailMobActivity.class, false, bundle);
            }
            else{
                Utility.startActivity(getActivity(), SectionsDetailTabActivity.class, false, bundle);
            }
        }
    }

    @Override
    public void onSectionClick(int positionParentItem) {

        if(!cd.isConnectingToInternet()){
            showNoInternetDialog();
            return;
        }

        if(model == null){ return; }

        // We  use  bundle because we want to send some data to another screen
        Bundle bundle = new Bundle();
        // A section tap always sends the section's own property, ID, title and item count, with
        // the tab name "Music".
        bundle.putString("itemProperty", sectionList.get(positionParentItem).getProperty());
        bundle.putString("itemSectionID", sectionList.get(positionParentItem).getSectionID());
        bundle.putString("itemTitle", sectionList.get(positionParentItem).getTitle());
        bundle.putString("tabTitleName",  Utility.getStringFromJson(getContext(), translations.getMusic_text()));
        bundle.putString("itemCount", String.valueOf(sectionList.get(positionParentItem).getItemsCount()));
        bundle.putString("tabName", "Music");
        String propertyName = sectionList.get(positionParentItem).getProperty();

        // browse_by_genre sections open the genre screen and never get a tabType; every other
        // section opens the detail screen, and channel-type sections also get tabType "channels".
        if (sectionList.get(positionParentItem).getProperty().equalsIgnoreCase("browse_by_genre")){
            if (getActivity().getResources().getBoolean(R.bool.portrait_only)){
                Utility.startActivity(getActivity(), MusicGenreMobActivity.class, false, bundle);
            }
            else{
                Utility.startActivity(getActivity(), MusicGenreTabActivity.class, false, bundle);
            }
        } else {
            if (propertyName.equalsIgnoreCase("featured_channels") ||
                    propertyName.equalsIgnoreCase("channels") ||
                    propertyName.equalsIgnoreCase("recently_watched")) {
                bundle.putString("tabType", "channels");
            }

            if (getResources().getBoolean(R.bool.portrait_only)){
                Utility.startActivity(getActivity(), SectionsDetailMobActivity.class, false, bundle);
            }
            else{
                Utility.startActivity(getActivity(), SectionsDetailTabActivity.class, false, bundle);
            }
        }

    }

    /**
     * This method send data to server and call the api for adding favourite
     */
    private void sendFavouriteUnfavouriteApiCall(final String item_id){

        // The request always names the type "Album", whatever the item's type, and builds its
        // client from the FacebookSdk application context rather than the fragment's.
        favouriteModelCall = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService()
                .addOrRemoveAlbumFavourite(Utility.getClientId(getContext()), Utility.getApiKey(getContext()), String.valueOf(Utility.getLoginSessionId(getContext())),
                        item_id, "Album", Utility.getCurrentVendor(getActivity()));
        favouriteModelCall.enqueue(new Callback<FavouriteAlbumModel>() {

            @Override
            public void onResponse(Call<FavouriteAlbumModel> call, Response<FavouriteAlbumModel> response) {

                // Unsuccessful HTTP responses and bodies whose status is neither FAILURE nor
                // SUCCESS leave the list unchanged.
                if (response.isSuccessful()){

                    favouriteModel = response.body();
                    if (favouriteModel.getStatus().equals("FAILURE")) {
                        // we are goint to logout user if got user not exist msg from server
                        if (favouriteModel.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                        }

                    } else if (favouriteModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                        Toast.makeText(getActivity(), favouriteModel.getMessage(), Toast.LENGTH_SHORT).show();


                        // The server's type tells the outcome: "album_added_to_favourite_text"
                        // means the item was added, and any other type on success is treated as
                        // removed.
                        if (favouriteModel.getType().equalsIgnoreCase("album_added_to_favourite_text")) {
                            // The positions saved by onSectionedChildMenuItemClick pick the entry
                            // to update. A later menu tap before this response arrives would
                            // change them.
                            sectionList.get(positionParentItem).getItems().get(positionChildItem).setIsFavourite("true");
                            // here we update db entry and change favourite type true in album table

                                Utility.checkAndChangeFavouriteTypeThroughAlbumId(getActivity(), item_id, true);
                        } else {
                            sectionList.get(positionParentItem).getItems().get(positionChildItem).setIsFavourite("false");
                            // here we update db entry and change favourite type false in album table
                                Utility.checkAndChangeFavouriteTypeThroughAlbumId(getActivity(), item_id, false);
                        }

                        // Rebinding all rows shows the changed heart state the next time the menu
                        // is opened for this item.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFailure(Call<FavouriteAlbumModel> call, Throwable t) {
                Log.e("Throwable", "Throwable");
            }
        });
    }

    /**
     * refresh the audio fragment based on playing and queue
     */
    public void checkMusicPlaying() {
        // Shows the mini player area only while the stored queue has at least one item and the
        // user is logged in; any exception is printed and leaves visibility as it was.
        try{
            playerScreen = PlayerScreen.getInstance(getActivity());
            isMusicPlaying = playerScreen.getPlayWhenReady();
            // The mini player is a child fragment inside this fragment's layout; if it is not
            // attached yet, visibility is left unchanged.
            mControlsPlayerFragment = (MusicMiniPlayerFragment) getChildFragmentManager()
                    .findFragmentById(R.id.fragment_player_playback_controls);

            if(mControlsPlayerFragment != null) {
                List<Item> list = Utility.getQueue(getActivity());
                if (list != null && list.size() > 0 && Utility.isUserLogin(getActivity())) {
                    layoutPlayer.setVisibility(View.VISIBLE);
                    mControlsPlayerFragment.setPlayerVisibility(true);
                } else {
                    layoutPlayer.setVisibility(View.GONE);
                    mControlsPlayerFragment.setPlayerVisibility(false);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Opens the PreferedLanguage screen, choosing the Mob or Tab variant from portrait_only, with
     * an empty bundle.
     */
    public  void navigateToLogin() {
        Bundle bundle = new Bundle();

        if (getResources().getBoolean(R.bool.portrait_only)){
            Utility.startActivity(getActivity(), PreferedLanguageMobActivity.class, false, bundle);
        }
        else{
            Utility.startActivity(getActivity(), PreferedLanguageTabActivity.class, false, bundle);
        }
    }

    /**
     * This method get the list of songs from server
     */
    private void getSongs( String itemId){

        // The loading dialog covers the fetch, and it is dismissed in both onResponse and
        // onFailure.
        customLoadingDialog.show();

        // Requests every track ("all") of the item with ID itemId.
        songsCall = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService()
                .getsongs(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()),
                        String.valueOf(Utility.getLoginSessionId(getActivity())), itemId, "all", Utility.getCurrentVendor(getActivity()));

        songsCall.enqueue(new Callback<PlaylistDetailsModel>() {
            @Override
            public void onResponse(Call<PlaylistDetailsModel> call, Response<PlaylistDetailsModel> response) {

                // The dialog is dismissed first, so every outcome below, including an unsuccessful
                // HTTP response, closes it.
                customLoadingDialog.dismiss();

                if(response.isSuccessful()){

                    songsModel = response.body();

                    if(songsModel.getStatus().equals("FAILURE")){
                        // we are goint to logout user if got user not exist msg from server
                        if(songsModel.getType().equalsIgnoreCase("user_not_login")){
                            Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                        }

                    } else if(songsModel.getStatus().equalsIgnoreCase("SUCCESS")) {

                        try {
                            // Only the first section's items are queued. An empty section list
                            // queues nothing and shows no message, while an empty first section
                            // shows the "no songs" toast.
                            if (songsModel.getData().getSections().size() > 0) {
                                allItemsList = songsModel.getData().getSections().get(0).getItems();
                                if (allItemsList.size() > 0) {
                                    Utility.addArrayToQueue(getActivity(), allItemsList);
                                    Toast.makeText(getActivity(), Title + " " + Utility.getStringFromJson(getContext(), translations.getSuccessfully_add_queue()), Toast.LENGTH_SHORT).show();
                                    checkMusicPlaying();
                                } else {
                                    Toast.makeText(getActivity(), "There are no songs in this album", Toast.LENGTH_SHORT).show();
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
                customLoadingDialog.dismiss();
                // Log.e with a null message throws, so this assumes the Throwable carries a
                // message.
                Log.e("Throwable", t.getMessage());
            }
        });
    }

    @Override
    public void onSectionedChildMenuItemClick(int positionParentItem, int positionChildItem) {
        // Saved so that sendFavouriteUnfavouriteApiCall's response can update this entry of
        // sectionList.
        this.positionParentItem = positionParentItem;
        this.positionChildItem = positionChildItem;

        // Songs and other types are passed to bottmsheetControl the same way; the type is stored
        // in mtype and decides queue handling later in onClick.
        if (sectionList.get(positionParentItem).getItems().get(positionChildItem).getType().equalsIgnoreCase("Song")){
            bottmsheetControl(sectionList.get(positionParentItem).getItems().get(positionChildItem).getItemID(), sectionList.get(positionParentItem).getItems().get(positionChildItem).getType(), setItemValue(sectionList.get(positionParentItem).getItems().get(positionChildItem)), sectionList.get(positionParentItem).getItems().get(positionChildItem).getTitle());
        } else {
            bottmsheetControl(sectionList.get(positionParentItem).getItems().get(positionChildItem).getItemID(), sectionList.get(positionParentItem).getItems().get(positionChildItem).getType(), setItemValue(sectionList.get(positionParentItem).getItems().get(positionChildItem)), sectionList.get(positionParentItem).getItems().get(positionChildItem).getTitle());
        }
    }

    /**
     * Copies the fields of a list entry (AllItem) into a new Item, the type the queue and the
     * bottom sheet work with; the album ID goes to setAlbumIDs.
     */
    public Item setItemValue(AllItem allItem) {
        Item item = new Item();

        // The string flag becomes a boolean: "true" in any letter case gives true, and "false",
        // null or any other text gives false.
        item.setIsFavourite(Boolean.parseBoolean(allItem.getIsFavourite()));
        item.setDescription(allItem.getDescription());
        item.setImageURL(allItem.getImageURL());
        item.setItemID(allItem.getItemID());
        item.setAlbumIDs(allItem.getAlbumID());
        item.setMediaDuration(allItem.getMediaDuration());
        item.setPurchaseType(allItem.getPurchaseType());
        item.setSingerIDs(allItem.getSingerIDs());
        item.setSingers(allItem.getSingers());
        item.setStream(allItem.getStream());
        item.setTotalDuration(allItem.getTotalDuration());
        item.setTitle(allItem.getTitle());
        item.setType(allItem.getType());
        item.setPlayListID(allItem.getPlayListID());
        return item;
    }
}
