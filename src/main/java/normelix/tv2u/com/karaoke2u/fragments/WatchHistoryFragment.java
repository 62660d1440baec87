/*
 * Shows the signed-in user's watch history as a grid that is loaded one page at a time, lets the
 * user multi-select items and delete them on the server, and opens a detail, package or player
 * screen for a tapped item. Creating the view sets up the grid and the adapter and then requests
 * the current page. The response is matched to a section by this tab's title, and bindData appends
 * that section's items to rList, the list the adapter also reads. Paging state (pageNumber,
 * hasLoadMore and a trailing null placeholder row) is shared by the load-more listener, the
 * request callbacks and the refresh paths. A confirmed delete resets paging and replaces the list
 * with the items returned by the delete response.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.FavouriteGridViewAdapter;
import normelix.tv2u.com.karaoke2u.cache.CacheFiles;
import normelix.tv2u.com.karaoke2u.cache.CacheManager;
import normelix.tv2u.com.karaoke2u.cache.InternetConnectivityManager;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.DragSelectRecyclerView;
import normelix.tv2u.com.karaoke2u.custom.DragSelectRecyclerViewAdapter;
import normelix.tv2u.com.karaoke2u.custom.RecycleViewItemDecoration;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.SelectedItemView;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.watch_history.Section;
import normelix.tv2u.com.karaoke2u.models.watch_history.WatchHistoryModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Implements the adapter's click callbacks and its drag-selection callback, so taps, long presses
 * and selection counts from the grid all arrive here.
 */
public class WatchHistoryFragment extends Fragment implements FavouriteGridViewAdapter.ClickListener, DragSelectRecyclerViewAdapter.SelectionListener {

    /**
     * Matched case-insensitively against each section's property in a page response to choose
     * which section this tab shows.
     */
    private String title;
    private String tabName;
    /**
     * Starts as the "index" argument and is replaced by the index of the section that matches
     * title once a successful page arrives.
     */
    private int tabPosition;
    /**
     * Set to "0" before every page request.
     */
    private String sectionId;


    private DragSelectRecyclerView mRecycleView;
    private FavouriteGridViewAdapter rAdapter;
    private TextView emptyTv;
    /**
     * Passed to the adapter's constructor, so every change here must be followed by a notify call.
     * While a page is loading, the last entry may be a null placeholder row.
     */
    private List<AllItem> rList = new ArrayList<>();
    private ConnectionDetector connectionDetector;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressBar progressBar;
    /**
     * Holds the last successful page response. onClick reads its subscribe flag for locked
     * channels. The delete response is kept in a local variable of the same name, so it does not
     * replace this field.
     */
    WatchHistoryModel favouritesModel;
    SelectedItemView selectedItemView;
    /**
     * Holds the most recently enqueued call, whether a page load or a delete.
     */
    private Call<WatchHistoryModel> watchHistoryModelCall;
    /**
     * True from a confirmed delete until that delete gets a response, fails, or is skipped because
     * the device is offline. While it is true, taps outside edit mode open nothing.
     */
    boolean isDeleting = false;
    private CacheManager cacheManager;
    /**
     * Recomputed by bindData as rList size < the section's itemsCount. While it is false,
     * load-more requests are ignored.
     */
    private boolean hasLoadMore = false;
    /**
     * Page numbers start at 1. The load-more listener increments it, and a failed page request or
     * a reset sets it back.
     */
    private int pageNumber = 1;
    private Context mContext;
    private SharedPreferences shared;
    private Translations translations;
    private InternetConnectivityManager internetConnectivityManager;
    boolean isTablet;

    public WatchHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Expects arguments holding "index", "tabname" and "title". The fragment registers on the
     * event bus here and unregisters in onDestroy, so refresh events can reach it before its view
     * exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabPosition = getArguments().getInt("index");
        tabName = getArguments().getString("tabname");
        title = getArguments().getString("title");
        mContext = getActivity();
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        translations = Utility.getAllTranslations(mContext);
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        BusProvider.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.favourite_layout, container, false);
        emptyTv = (TextView) v.findViewById(R.id.empty_tv);

        mRecycleView = (DragSelectRecyclerView) v.findViewById(R.id.favourite_recycleView);

        progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);


        // Both branches set up the same grid: 6 columns with margin_5 spacing on tablets, 3
        // columns with no spacing on phones.
        if(tabPosition==0||tabPosition==3)
        {
            if (isTablet) {
                mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
                mRecycleView.addItemDecoration(new RecycleViewItemDecoration(6, (int) (getResources().getDimension(R.dimen.margin_5)), true));
            }else {
                mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                mRecycleView.addItemDecoration(new RecycleViewItemDecoration(3, 0, true));
            }

        }else{
            if (isTablet) {
                mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
                mRecycleView.addItemDecoration(new RecycleViewItemDecoration(6, (int) (getResources().getDimension(R.dimen.margin_5)), true));
            }else {
                mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                mRecycleView.addItemDecoration(new RecycleViewItemDecoration(3, 0, true));
            }

        }

        // This field is used by onClick and onLongClick. getWatchHistoryFromServer and the delete
        // method create their own detector.
        connectionDetector = new ConnectionDetector(getActivity());

        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refreshContent();
            }
        });
        // Created before the first request because refreshContent and the delete callback both use
        // the cache.
        cacheManager = new CacheManager(getActivity());

        // The adapter shares rList itself. "watchHistory" and the tab title are passed through to
        // it.
        rAdapter = new FavouriteGridViewAdapter(getActivity(), rList, mRecycleView, this, "watchHistory", title);
        rAdapter.setOnLoadMoreListener(new LoadMoreListener());
        rAdapter.setSelectionListener(this);


        // Added on top of the grid decoration set above, so both spacings apply.
        mRecycleView.addItemDecoration(new SpacesItemDecoration(5));
        mRecycleView.setAdapter(rAdapter);

        // Requests whatever page pageNumber holds, which is 1 the first time the view is created.
        getWatchHistoryFromServer(pageNumber);
        return v;
    }

    /**
     * Removes the cached watch history file and empties the grid before reloading page 1. The
     * spinner and the request are posted to the refresh layout, so they run after the current
     * event has finished rather than inside it.
     */
    private void refreshContent() {
        cacheManager.deleteCache(CacheFiles.WATCH_HISTORY_DATA.getFileName());
        rList.clear();
        rAdapter.notifyDataSetChanged();
        mSwipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(true);
                        pageNumber = 1;
                        getWatchHistoryFromServer(pageNumber);
                    }
                }
        );
    }

    /**
     * Clears the adapter's selection only; rList is left as it is.
     */
    public void clearList() {

        rAdapter.clearSelected();
    }

    /**
     * Selects every index up to rList.size(), so a null placeholder row is also selected if one is
     * present. The delete handler skips that row.
     */
    public void selectallList() {

        rAdapter.selectAll(rList.size());
    }

    /*
     * Loads one page of the watch history from the server
     */
    private void getWatchHistoryFromServer(final int pageNumber) {
        // With no connection, no request is sent. Spinners are stopped, but pageNumber and any
        // placeholder row are left as they are.
        ConnectionDetector connectionDetector = new ConnectionDetector(getActivity());
        if (connectionDetector.isConnectingToInternet() == false) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            mSwipeRefreshLayout.setRefreshing(false);

        } else {


            // The section shown is chosen from the response by title, not by this id.
            sectionId = "0";
            String clientId = Utility.getClientId(getActivity());
            String apiKey = Utility.getApiKey(getActivity());
            String loginSessionId = String.valueOf(Utility.getLoginSessionId(getActivity()));

            watchHistoryModelCall = RestClient.getInstance(getActivity()).getApiService().getWatchHistory(
                    clientId, apiKey, loginSessionId, sectionId, pageNumber, Utility.getCurrentVendor(mContext));

            // The activity is captured when the request is made and passed to Utility.isFailure
            // when the response arrives.
            final Activity activity = getActivity();

            watchHistoryModelCall.enqueue(new Callback<WatchHistoryModel>() {
                @Override
                public void onResponse(Call<WatchHistoryModel> call, final Response<WatchHistoryModel> response) {

                    // The progress bar is hidden on every response, whatever its code.
                    if (progressBar != null) {
                        if (progressBar.isShown()) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }


                    // The response code is passed to Utility.isFailure together with a handler.
                    // The handler's onFailure repeats the request for the same page, and goDefault
                    // processes the body.
                    Utility.isFailure(activity, response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            getWatchHistoryFromServer(pageNumber);
                        }

                        @Override
                        public void goDefault() {
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }

                            if (response.isSuccessful()) {
                                favouritesModel = response.body();
                                // The status is compared case-insensitively. For any other status
                                // nothing is bound, and the spinners have already been stopped.
                                if (favouritesModel.getStatus().equalsIgnoreCase("SUCCESS") == true) {

                                    // Stops at the first section whose property matches title. For
                                    // example, with sections Movies, Series, Channel and the title
                                    // "series", tabPosition becomes 1. If no section matches,
                                    // tabPosition keeps its previous value.
                                    int count = 0;
                                    for (Section section : favouritesModel.getData().getSections()) {
                                        if (section.getProperty().equalsIgnoreCase(title)) {
                                            tabPosition = count;
                                            break;
                                        }
                                        count++;
                                    }
                                    // The adapter receives the section index and the response's
                                    // subscribe flag before the items are appended.
                                    rAdapter.setTabIndex(tabPosition, favouritesModel.getData().getSubscribe());
                                    bindData(favouritesModel, null);

                                }
                            }
                        }
                    });


                }

                @Override
                public void onFailure(Call<WatchHistoryModel> call, Throwable t) {


                    // After a transport failure the placeholder is removed, the page counter is
                    // stepped back and the adapter is marked as loaded, so a later scroll can
                    // retry the same page.
                    if (progressBar != null) {
                        if (progressBar.isShown()) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    // After the last entry is removed, rList.size() equals that entry's old index,
                    // so the notify names the removed row.
                    if (rList.size() > 0 && rList.get(rList.size() - 1) == null) {
                        rList.remove(rList.size() - 1);
                        rAdapter.notifyItemRemoved(rList.size());
                    }
                    // The parameter shadows the field, so the field is written through
                    // WatchHistoryFragment.this. For example, a failed page 3 leaves the field at
                    // 2, and the next load-more asks for page 3 again. Page 1 is never stepped
                    // back.
                    if (pageNumber > 1)
                        WatchHistoryFragment.this.pageNumber = pageNumber - 1;
                    rAdapter.setLoaded();
                }
            });

        }


    }

    /**
     * Removes, in place from each section of the model, every item whose vendor ID differs
     * case-insensitively from the current vendor. After each removal i is decremented so the item
     * that moves into slot i is checked next. For example, with vendors A, B, A and current A, the
     * B is removed and the second A is checked at index 1.
     */
    private void CurrentVendorUpdatedModel(WatchHistoryModel watchHistoryModel) {
        String vendorId = Utility.getCurrentVendor(getContext());
        for (Section section : watchHistoryModel.getData().getSections()) {
            for (int i = 0; i < section.getItems().size(); i++) {
                AllItem allItem = section.getItems().get(i);
                if (!allItem.getVendorID().equalsIgnoreCase(vendorId)) {
                    List<AllItem> allItemList = section.getItems();
                    allItemList.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Appends the current section's items to rList, updates the empty view and hasLoadMore, and
     * then runs callback (which may be null) once the adapter has been notified.
     */
    private void bindData(WatchHistoryModel watchHistoryModel, Runnable callback) {

        if (watchHistoryModel == null) return;
        // If tabPosition has no section in this response, the empty message is shown and rList is
        // left unchanged.
        if (tabPosition >= watchHistoryModel.getData().getSections().size()) {
            emptyTv.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);
            emptyTv.setText(Utility.getStringFromJson(mContext,
                    translations.getNo_items_to_display(), "No_items_to_display"));
            return;
        }


        // The grid and the empty text are switched according to the items in this response only,
        // not the total already held in rList.
        if (watchHistoryModel.getData().getSections().get(tabPosition).getItems().size() == 0) {
            emptyTv.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);
            emptyTv.setText(Utility.getStringFromJson(mContext,
                    translations.getNo_items_to_display(), "No_items_to_display"));
        } else {
            mRecycleView.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.GONE);
        }

        // This is -1 for an empty list, which the size check below rules out before it is used.
        int previousIndex = rList.size() - 1;

        // Drop the trailing load-more placeholder before appending the new page
        if (rList.size() > 0) {
            if (rList.get(previousIndex) == null) {
                rList.remove(previousIndex);
                rAdapter.notifyItemRemoved(previousIndex);
                rAdapter.notifyItemRangeChanged(previousIndex, rList.size());
            }
        }

        rList.addAll(watchHistoryModel.getData().getSections().get(tabPosition).getItems());

        // For example, with itemsCount 50 and pages of 20 items, rList holds 40 items after page
        // 2, so hasLoadMore is true. After page 3 it holds 50 and hasLoadMore is false. The count
        // is taken after the placeholder has been removed.
        hasLoadMore = (rList.size() < watchHistoryModel.getData().getSections().get(tabPosition).getItemsCount());

        rAdapter.notifyDataSetChanged();
        // Clears the adapter's loading state so it can call onLoadMore again.
        rAdapter.setLoaded();
        if (callback != null) {
            callback.run();
        }
    }


    /**
     * Sends a comma-separated list of item indices to the server to be deleted. If the device is
     * offline, it only clears isDeleting. On success the grid is rebuilt from the items in the
     * delete response, and the cache is then brought up to date.
     */
    private void deleteFavouritesFromServer(final String deleted_Id) {

        ConnectionDetector connectionDetector = new ConnectionDetector(getActivity());
        if (connectionDetector.isConnectingToInternet() == false) {
            isDeleting = false;
        } else {
            if (progressBar != null) {

                if (progressBar.isShown() == false) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
            String clientId = Utility.getClientId(getActivity());
            String apiKey = Utility.getApiKey(getActivity());
            String loginSessionId = String.valueOf(Utility.getLoginSessionId(getActivity()));

            // Reuses the shared call field, so it now refers to the delete rather than the last
            // page load.
            watchHistoryModelCall = RestClient.getInstance(getActivity()).getApiService().deleteWatchHistory
                    (clientId, apiKey, loginSessionId, deleted_Id);

            watchHistoryModelCall.enqueue(new Callback<WatchHistoryModel>() {
                @Override
                public void onResponse(Call<WatchHistoryModel> call, final Response<WatchHistoryModel> response) {
                    // Cleared as soon as any response arrives, before the code is checked, so
                    // items can be opened again at this point.
                    isDeleting = false;

                    if (progressBar != null) {

                        if (progressBar.isShown()) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    // The handler's onFailure repeats the delete with the same ids, and goDefault
                    // processes the body.
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            deleteFavouritesFromServer(deleted_Id);
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                final WatchHistoryModel favouritesModel = response.body();
                                if (favouritesModel.getStatus().equalsIgnoreCase("SUCCESS") == true) {
                                    // The type must be read before the list is cleared. This needs
                                    // at least one item in rList, and its type decides the cache
                                    // key below.
                                    final String type = rList.get(0).getType();
                                    rList.clear();
                                    // The cache is updated inside the callback so that it receives
                                    // rList after the new items have been appended.
                                    bindData(favouritesModel, new Runnable() {
                                        @Override
                                        public void run() {
                                            if (type.equalsIgnoreCase("Channel")) {
                                                // Channel items are stored under "recently_watched";
                                                // every other type is stored under "watched".
                                                cacheManager.onDeleteFavoriteOrWatchHistory(getActivity(), rList, "recently_watched", type);
                                            } else {
                                                cacheManager.onDeleteFavoriteOrWatchHistory(getActivity(), rList, "watched", type);
                                            }

                                            // The delete response is also saved as the cached
                                            // history data.
                                            cacheManager.updateHistoryData(favouritesModel);
                                        }
                                    });


                                }
                            }
                        }
                    });

                }

                @Override
                public void onFailure(Call<WatchHistoryModel> call, Throwable t) {
                    isDeleting = false;

                    if (progressBar != null) {
                        if (progressBar.isShown()) {
                            progressBar.setVisibility(View.GONE);
                        }

                    }

                }
            });
        }
    }


    /**
     * Builds a confirmation dialog from a shared popup layout. Its ids are the layout's own:
     * cancel_button gets the cancel text and contact_button gets the confirm text. All text comes
     * from translations, with the given keys as fallback.
     */
    public void showDialogForDeletion() {

        final Dialog dialog = new Dialog(getActivity());

        RelativeLayout linearLayout = (RelativeLayout) getActivity().getLayoutInflater()
                .inflate(R.layout.forgotpass_fail_popup, null);

        dialog.setContentView(linearLayout);
        // The dialog can be closed only with its buttons. The window is dimmed at 0.8 and its own
        // background is transparent, so only the inflated layout is drawn.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));


        Button btnContact = (Button) linearLayout.findViewById(R.id.cancel_button);
        Button btnContactSupport = (Button) linearLayout.findViewById(R.id.contact_button);
        TextView tvHeading = (TextView) linearLayout.findViewById(R.id.heading_tv);
        TextView tvSubHeading = (TextView) linearLayout.findViewById(R.id.sub_heading_tv);

        tvHeading.setText(Utility.getStringFromJson(mContext, translations.getDelete_items(), "Delete_items"));
        tvSubHeading.setText(Utility.getStringFromJson(mContext, translations.getDelete_confirmation(), "Delete_confirmation"));

        btnContact.setText(Utility.getStringFromJson(mContext, translations.getCancel_text(), "Cancel_text"));
        btnContactSupport.setText(Utility.getStringFromJson(mContext, translations.getYes_text(), "Yes_text"));
        btnContactSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utility.doubleClickHandler(view);

                dialog.dismiss();

                // Selected items' list indices are joined with commas. For example, selected rows
                // whose indices are 11 and 15 give "11,15".
                String ids = "";
                Integer[] indues = rAdapter.getSelectedIndices();
                for (Integer n : indues) {
                    int i = n;
                    // The load-more row (a null entry), selected with the rest, has no id.
                    if (rList.get(i) == null)
                        continue;
                    // The first id is added without a leading comma.
                    if (ids.length() == 0)

                        ids = ids + rList.get(i).getListIndex();
                    else
                        ids = ids + "," + rList.get(i).getListIndex();

                }

                // Paging is reset before the delete because the response replaces the list from
                // page 1. isDeleting stops onClick from opening items until the delete has been
                // answered or has failed.
                hasLoadMore = false;
                pageNumber = 1;
                isDeleting = true;
                deleteFavouritesFromServer(ids);
                // The selection is cleared right after the request is sent, without waiting for
                // the response.
                rAdapter.clearSelected();
            }
        });
        // Cancel only closes the dialog; the selection is kept.
        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * When the device is offline, a no-internet dialog is shown. In edit mode a tap toggles the
     * item's selection. Otherwise, unless a delete is pending, the item's type (compared
     * case-insensitively) picks the screen to open. Portrait opens the Mob variant and landscape
     * the Tab variant. A type not listed here opens nothing.
     */
    @Override
    public void onClick(int index) {

        if (connectionDetector.isConnectingToInternet()) {


            if (rAdapter.isInEditMode()) {
                rAdapter.toggleSelected(index);
            } else if (isDeleting == false) {


                if (rList.get(index).getType().equalsIgnoreCase("Movie")) {

                    Bundle bundle = new Bundle();
                    // Movies are opened by item ID, together with the vendor ID.
                    bundle.putString("com.ivanx.movies.detail.id.extra", rList.get(index).getItemID());
                    try {
                        bundle.putString("com.ivanx.vendor.id", rList.get(index).getVendorID());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (Utility.isPortrait(getActivity())) {
                        Utility.startActivity(getActivity(), MoviesDetailMobActivity.class,
                                false, bundle);
                    } else {
                        Utility.startActivity(getActivity(), MoviesDetailTabActivity.class,
                                false, bundle);
                    }

                } else if (rList.get(index).getType().equalsIgnoreCase("Series")) {

                    // Series items are sent exactly like episodes: by episode ID, with type
                    // "Episode", to the series detail screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("com.ivanx.episode.detail.id.extra", rList.get(index).getEpisodeID());

                    bundle.putString(Utility.TYPE, "Episode");
                    bundle.putString("com.ivanx.vendor.id", rList.get(index).getVendorID());

                    if (Utility.isPortrait(getActivity())) {
                        Utility.startActivity(getActivity(), SeriesDetailMobActivity.class,
                                false, bundle);
                    } else {
                        Utility.startActivity(getActivity(), SeriesDetailTabActivity.class,
                                false, bundle);
                    }


                } else if (rList.get(index).getType().equalsIgnoreCase("Episode")) {


                    Bundle bundle = new Bundle();
                    bundle.putString("com.ivanx.episode.detail.id.extra", rList.get(index).getEpisodeID());
                    bundle.putString(Utility.TYPE, "Episode");
                    bundle.putString("com.ivanx.vendor.id", rList.get(index).getVendorID());

                    if (Utility.isPortrait(getActivity())) {
                        Utility.startActivity(getActivity(), SeriesDetailMobActivity.class,
                                false, bundle);
                    } else {
                        Utility.startActivity(getActivity(), SeriesDetailTabActivity.class,
                                false, bundle);

                    }
                } else if (rList.get(index).getType().equalsIgnoreCase("Channel")) {
                    AllItem allItem = rList.get(index);
                    // A lock value of "1" means locked. A null lock is treated as unlocked and
                    // goes to the player.
                    if (allItem.getIsLock() != null && allItem.getIsLock().equalsIgnoreCase("1")) {

                        if (allItem.getPurchaseType().equalsIgnoreCase("Transactional")) {
                            // Transactional locked channels are handed to Utility.getChannelDetail
                            // with the item ID and the row index. Other locked channels go to
                            // package selection.
                            Utility.getChannelDetail(getActivity(), allItem.getItemID(), null, true, index, true, false);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("com.ivanx.current.live.extra", rList.get(index).getItemID());
                            // The subscribe flag comes from the last successful page response held
                            // in favouritesModel.
                            bundle.putBoolean("com.ivanx.file.name.extra", favouritesModel.getData().getSubscribe());
                            bundle.putString("com.ivanx.vendor.id", allItem.getVendorID());
                            bundle.putString("purchase_item_name", allItem.getTitle());
                            if (Utility.isPortrait(getActivity())) {
                                Utility.startActivity(getActivity(), PackageSelectionMobActivity.class,
                                        false, bundle);
                            } else {
                                Utility.startActivity(getActivity(), PackageSelectionTabActivity.class,
                                        false, bundle);
                            }
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        // Unlocked channels start the player directly, with the main and backup
                        // streams and the row index as the current live extra.
                        bundle.putString("com.ivanx.file.player.path.extra", allItem.getStream());
                        bundle.putString("com.ivanx.file.backup.player.path.extra", allItem.getBackUpStream());
                        bundle.putInt("com.ivanx.current.live.extra", index);
                        // A catch-up mode of "1" sets the show flag for catch-up; any other value
                        // plays live.
                        if (allItem.getCatchUpMode().equalsIgnoreCase("1")) {
                            //Catchup
                            bundle.putBoolean("com.ivanx.show.extra", true);

                        } else {
                            //Live
                            bundle.putBoolean("com.ivanx.show.extra", false);
                        }
                        bundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext, allItem.getTitle()));
                        bundle.putString("com.ivanx.play.item.id.extra", allItem.getItemID());
                        bundle.putString("com.ivanx.play.channel_id.extra", allItem.getChannelNo());
                        bundle.putString("com.ivanx.play.type.extra", "live");
                        bundle.putString("com.ivanx.play.akamai.enable.extra", allItem.getIsAkamai());
                        bundle.putString("com.ivanx.play.property.extra", "Live");
                        bundle.putString("com.ivanx.current.vendor", allItem.getVendorID());
                        // The landscape player is opened in either orientation.
                        Utility.startActivity(getActivity(), PlayerLandscapeActivity.class,
                                false, bundle);
                    }

                }
                else if (rList.get(index).getType().equalsIgnoreCase("Radio")) {

                    // A free radio item, or one whose vendor the user is subscribed to, opens
                    // radio detail through an explicit Intent. Any other radio item goes to
                    // package selection.
                    if (rList.get(index).getPurchaseType().equalsIgnoreCase("Free") || new SubscriptionMaster(mContext).isUserSubscribe(rList.get(index).getVendorID())) {

                        Bundle bundle = new Bundle();
                        Intent intent;
                        if (Utility.isPortrait(getActivity())) {
                            intent = new Intent(getActivity(), RadioDetailMobActivity.class);
                        } else {
                            intent = new Intent(getActivity(), RadioDetailTabActivity.class);
                        }

                        bundle.putString("com.ivanx.current.vendor", rList.get(index).getVendorID());
                        bundle.putString("ItemId", rList.get(index).getItemID());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        // The item ID is sent both as the play type extra and as the item ID
                        // extra.
                        bundle.putString("com.ivanx.play.type.extra", rList.get(index).getItemID());
                        bundle.putString("com.ivanx.play.item.id.extra", rList.get(index).getItemID());
                        bundle.putString("com.ivanx.vendor.id", rList.get(index).getVendorID());
                        bundle.putString("purchase_item_name", rList.get(index).getTitle());
                        if (Utility.isPortrait(getActivity())) {
                            Utility.startActivity(getActivity(), PackageSelectionMobActivity.class,
                                    false, bundle);
                        } else {
                            Utility.startActivity(getActivity(), PackageSelectionTabActivity.class,
                                    false, bundle);
                        }

                    }

                }


            }

        } else {

            showNoInternetDialog();
        }


    }

    /**
     * When online, a long press starts drag selection at the pressed row. When offline, it only
     * stops the spinners.
     */
    @Override
    public void onLongClick(int index) {


        if (connectionDetector.isConnectingToInternet()) {

            mRecycleView.setDragSelectActive(true, index);
        } else {
            if (progressBar != null) {
                if (progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * The adapter calls this when the list is scrolled to its end. It does nothing once every item
     * of the section has been loaded.
     */
    class LoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {

            if (hasLoadMore == false) return;


            // The page number is advanced before the request; a failed request steps it back, so
            // the next load-more asks for that page again.
            pageNumber += 1;

            // The placeholder is added through a post to the window's handler rather than
            // directly, so the adapter is not changed inside the callback that called onLoadMore.
            // The check keeps a second null row from being added.
            getActivity().getWindow().getDecorView().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!isNullAvailableInListView()) {
                        rList.add(null);
                        rAdapter.notifyItemInserted(rList.size() - 1);
                    }
                }
            });


            // The request is sent right away, while the placeholder row above is still waiting in
            // the queue.
            getWatchHistoryFromServer(pageNumber);
        }
    }

    /**
     * Searches the whole list, not only the last entry, for a null row. A null or empty list gives
     * false.
     */
    public boolean isNullAvailableInListView() {
        boolean isAvailable = false;

        if (rList != null && rList.size() > 0) {

            for (AllItem watchHistoryItem : rList) {
                if (watchHistoryItem == null) {
                    isAvailable = true;
                }
            }
        }
        return isAvailable;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the bus registration in onCreate.
        BusProvider.getInstance().unregister(this);
    }

    public void setCountListner(SelectedItemView selectedItemView) {


        this.selectedItemView = selectedItemView;
    }

    @Override
    public void onDragSelectionChanged(int count) {


        // Expects the parent fragment to be a MyHistoryFragment. A count above zero is shown; zero
        // hides the counter.
        if (count > 0) {
            ((MyHistoryFragment) getParentFragment()).showSelectedcount(count);

        } else {
            ((MyHistoryFragment) getParentFragment()).hideSelectedcount();
        }


    }

    /**
     * Receives bus events. An event with state 0 is ignored. Any other state clears the grid and
     * reloads page 1. Unlike refreshContent, this keeps the cache and shows no refresh spinner.
     * The adapter check covers events that arrive before the view exists.
     */
    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent tabsDataRefreshEvent) {

        if (tabsDataRefreshEvent.getState() == 0)
            return;


        rList.clear();
        if (rAdapter != null) rAdapter.notifyDataSetChanged();
        pageNumber = 1;
        getWatchHistoryFromServer(pageNumber);
    }

    public void setInternetConnectivityManager(InternetConnectivityManager internetConnectivityManager) {
        this.internetConnectivityManager = internetConnectivityManager;
    }

    public void showNoInternetDialog() {

        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(getActivity());
        // Shown with no callback, so closing the dialog triggers nothing here.
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }

}
