/*
 * Shows photo items from one API request in a grid, with pull-to-refresh, scroll-triggered
 * load-more and a filter sheet built from a separately fetched group-teams table. sendApiCall
 * enqueues the request, and its response goes through Utility.isFailure, which either retries or
 * lets bindData append the items to highlightList. highlightList is the same list instance the
 * adapter shows. A trailing null in it is the loading row: LoadMoreListener adds it, and bindData
 * or undoLoadMore removes it. isLoading and hasLoadMore gate load-more, while swipe refresh, bus
 * refresh events and the database listener reset the page to 1 and clear the list before fetching
 * again.
 */
package normelix.tv2u.com.karaoke2u.fragments.istream;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.adapters.istream.PhotoGalleryAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.PhotosDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PhotosDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.FilterBottomSheetDialog;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.FiltersOnItemClick;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnPhotoItemClickListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTable;
import normelix.tv2u.com.karaoke2u.models.istream.photo_gallery.Item;
import normelix.tv2u.com.karaoke2u.models.istream.photo_gallery.PhotoGallery;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Serves as its own callback for three sources: photo taps from the adapter, filter picks from
 * FilterBottomSheetDialog and swipe-to-refresh.
 */
public class PhotoGalleryFragment extends Fragment implements OnPhotoItemClickListener, FiltersOnItemClick, SwipeRefreshLayout.OnRefreshListener {


    private TextView relatedVideosTv, season_text;
    private RecyclerView videosRecycleView;
    private Call<PhotoGallery> photoGalleryModelCall;
    private ConnectionDetector cd;
    private Context mContext;
    private PhotoGalleryAdapter vodsDetailAdapter;
    private TextView emptyTv;
    private ProgressBar progressBar;
    private PhotoGallery model;
    private Translations translations;
    private TextView tvResults;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView Ivfilter;
    private String clubID = "";
    private String playerclub;
    /**
     * Set by bindData while the list holds fewer items than the server's total count;
     * LoadMoreListener does nothing while it is false.
     */
    private boolean hasLoadMore = false;
    /**
     * True from the moment a request is enqueued until goDefault or the transport failure handler
     * clears it; the offline path leaves it as it was.
     */
    private boolean isLoading = false;
    /**
     * Page counter starting at 1, saved through Utility.savePageNumber so it can be restored in
     * setValues.
     */
    private int pageNumber = 1;
    /**
     * Handed by reference to the adapter, so changes here show after a notify call; a trailing
     * null marks the loading row.
     */
    private List<Item> highlightList = new ArrayList<>();
    /**
     * Filled by getGroupTeamTable; the filter icon does nothing until it holds group teams.
     */
    GroupTable groupTableModel;
    Call<GroupTable> groupTableCall;
    /**
     * On a new value, Utility.shouldUpdateCache decides whether the stored value for
     * "IndosatVideoLibrary" changed; if it did, paging and list are reset before a fresh fetch,
     * otherwise a kept model is rebound or, if none, fetched.
     */
    private ValueEventListener onVideoLibraryChange = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // String.valueOf turns a missing value into the text "null", so the string checked
            // below is never null.
            String value = String.valueOf((Object) dataSnapshot.getValue(Long.class));
            if (value != null && value.length() > 0
                    && Utility.shouldUpdateCache(getContext(), "IndosatVideoLibrary", value)) {
                pageNumber = 1;
                Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
                highlightList.clear();
                sendApiCall(true);
            } else if (model == null) {
                sendApiCall(true);
            } else {
                bindData(model);
            }
        }

        // A cancelled read takes the same fallback as an unchanged value: bind the kept model or
        // fetch one.
        @Override
        public void onCancelled(DatabaseError databaseError) {
            if (model == null) {
                sendApiCall(true);
            } else {
                bindData(model);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is kept as the context for Toasts and for starting the detail screens.
        mContext = getActivity();
        // Registers for TabsDataRefreshEvent before any view exists; unregistered in onDestroy.
        BusProvider.getInstance().register(this);
        // Loaded here so setTranslations and the offline Toast in sendApiCall can read it.
        translations = Utility.getAllTranslations(getContext());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_gallery, container, false);

        initView(view);
        return view;
    }

    /**
     * Order matters: views are found first, then setValues starts the first request and builds the
     * adapter, then the refresh listener is set and the group table is requested.
     */
    private void initView(View view) {
        videosRecycleView = (RecyclerView) view.findViewById(R.id.videos_recycle_view);
        emptyTv = (TextView) view.findViewById(R.id.empty_tv);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        relatedVideosTv = (TextView) view.findViewById(R.id.related_videos_txt);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_to_refresh);
        Ivfilter = (ImageView) view.findViewById(R.id.iv_points_table);
        tvResults = (TextView) view.findViewById(R.id.tv_results);
        season_text = (TextView) view.findViewById(R.id.season_text);
        season_text.setText(Utility.getStringFromJson(getActivity(), Utility.SEASONName));
        // The sheet opens only once group teams have arrived, and reports choices back through
        // filterclub.
        Ivfilter.setOnClickListener(view1 -> {
            if (groupTableModel != null && groupTableModel.getData().getGroupTeams() != null ) {
                FilterBottomSheetDialog.filter(groupTableModel.getData().getGroupTeams(), PhotoGalleryFragment.this)
                        .show(getFragmentManager(), "Filter");
            }
        });
        // The "playerclub" argument is optional; without it the field stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("playerclub") != null) {
                playerclub = bundle.getString("playerclub");
            }
        }
        setValues();
        setListeners();
        getGroupTeamTable();
    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setValues() {
        // The request is sent before the adapter exists, which is harmless because the response
        // callback and the offline undoLoadMore post both run later, after this method has built
        // the adapter.
        sendApiCall(true);
        videosRecycleView.addItemDecoration(new SpacesItemDecoration(15));
        // Four columns when the is_tablet resource is true, two otherwise.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            videosRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        } else {
            videosRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        vodsDetailAdapter = new PhotoGalleryAdapter(getContext(), highlightList, false, videosRecycleView, true);
        vodsDetailAdapter.setOnVideoItemClickListener(this);
        vodsDetailAdapter.setOnLoadMoreListener(new PhotoGalleryFragment.LoadMoreListener());
        videosRecycleView.setAdapter(vodsDetailAdapter);
        // The saved page number is read back after the first request has already gone out.
        pageNumber = Utility.getPageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION);
        videosRecycleView.setDrawingCacheEnabled(true);
        setTranslations();
    }

    private void setTranslations() {

        emptyTv.setText(Utility.getStringFromJson(getContext(), translations.getNo_items_to_display()));
        setFragmentTitle(Utility.getStringFromJson(getActivity(), translations.getLibrary_subheading_text()));
    }


    /**
     * Passes false to sendApiCall because the swipe spinner is already showing; the list is
     * cleared and the adapter notified first so old rows disappear at once.
     */
    @Override
    public void onRefresh() {
        pageNumber = 1;
        Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
        highlightList.clear();
        vodsDetailAdapter.notifyDataSetChanged();
        sendApiCall(false);
        // Only a MatchFragment parent is told to refresh its profile and notification state.
        if (getParentFragment() instanceof MatchFragment)
            ((MatchFragment) getParentFragment()).updateProfileAndNotification();

    }


    @Override
    public void onPhotoItemClick(Item item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PhotoItem", item);
        if (Utility.isPortrait(mContext)) {
            Utility.startActivity(mContext, PhotosDetailMobActivity.class, false, bundle);
        } else
            Utility.startActivity(mContext, PhotosDetailTabActivity.class, false, bundle);
    }


    /**
     * Scans the whole list and returns true if any entry is null, meaning a loading row is already
     * present; an empty list gives false.
     */
    public boolean isNullAvailableInListView() {
        boolean isPresent = false;
        if (highlightList != null && highlightList.size() > 0) {
            for (Item aHighlightList : highlightList) {
                if (aHighlightList == null) {
                    isPresent = true;
                }
            }
        }
        return isPresent;
    }

    /**
     * Removes a trailing loading row left by a load-more that was not sent or failed, and steps the
     * page number back.
     */
    private void undoLoadMore() {
        // Acts only when the last entry is null; for example, 20 items plus a loading row on page
        // 3 become 20 items with the page set back to 2.
        if (highlightList.size() > 0 && highlightList.get(highlightList.size() - 1) == null) {
            highlightList.remove(highlightList.size() - 1);
            pageNumber = pageNumber - 1;
            Utility.savePageNumber(getActivity(), Utility.PHOTO_LIBRARY_PAGINATION, pageNumber);
            vodsDetailAdapter.notifyDataSetChanged();
            vodsDetailAdapter.setLoaded();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void showNoInternetDialog() {
        final CustomNoInternetDialog dialog = new CustomNoInternetDialog(getActivity());
        dialog.setCallBack(null);
        dialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                try {
                    if (!isVisibleToUser) {
                        HomeActivity.getHomeactivity().displayPulseOrNot(true);
                    }
                } catch (Exception e) {
                }
            }
        }, 500);


    }

    /**
     * The null check covers calls made before the view is created.
     */
    public void enableNestedScrolling(boolean enable) {
        if (videosRecycleView != null)
            videosRecycleView.setNestedScrollingEnabled(enable);
    }

    public void setFragmentTitle(String title) {
        if (relatedVideosTv != null)
            relatedVideosTv.setText(title);
    }


    /**
     * isProgress does not change what this method shows; it is only handed on to the retry in
     * onFailure.
     */
    public void sendApiCall(boolean isProgress) {
        // Offline, isLoading stays unchanged; the spinners stop, and a load-more's loading row,
        // posted before this call, is taken back after it.
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found()), Toast.LENGTH_LONG).show();
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            new Handler().post(this::undoLoadMore);
            return;
        }

        // Set before enqueueing so load-more triggers arriving while this request runs are dropped
        // by LoadMoreListener.
        isLoading = true;

        // A call runs only once, so each request builds a new one.
        photoGalleryModelCall = RestClient.getInstance(getActivity()).getApiService().getImagesCollection(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()), Utility.getLoginSessionId(getActivity())

        );


        photoGalleryModelCall.enqueue(new Callback<PhotoGallery>() {
            @Override
            public void onResponse(Call<PhotoGallery> call, final Response<PhotoGallery> response) {


                // A response that arrives after the fragment is detached is dropped, since its
                // views and activity may be gone.
                if (!isAdded()) {
                    return;
                }
                if (PhotoGalleryFragment.this.swipeRefreshLayout != null) {
                    PhotoGalleryFragment.this.swipeRefreshLayout.setRefreshing(false);
                }
                int code = response.code();
                // Utility.isFailure receives the HTTP status code and calls back either onFailure,
                // here a full retry with the same isProgress, or goDefault, which binds a good
                // body.
                Utility.isFailure(getActivity(), code, new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        sendApiCall(isProgress);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            PhotoGallery model = response.body();
                            // A null body or a status of "FAILURE" is not bound, but isLoading is
                            // still cleared below.
                            if (model != null && !model.getStatus().equals("FAILURE")) {
                                if (isAdded()) {
                                    bindData(model);
                                }
                            }
                        }
                        isLoading = false;
                    }
                });

                // The progress bar is hidden after result handling, whether or not anything was
                // bound.
                if (PhotoGalleryFragment.this.progressBar != null && PhotoGalleryFragment.this.progressBar.isShown()) {
                    PhotoGalleryFragment.this.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<PhotoGallery> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                if (PhotoGalleryFragment.this.progressBar != null && PhotoGalleryFragment.this.progressBar.isShown()) {
                    PhotoGalleryFragment.this.progressBar.setVisibility(View.GONE);
                }
                if (PhotoGalleryFragment.this.swipeRefreshLayout != null) {
                    PhotoGalleryFragment.this.swipeRefreshLayout.setRefreshing(false);
                }
                // On a transport failure the loading row is removed and the page stepped back, so
                // the next scroll to the end asks for the same page again.
                undoLoadMore();
                isLoading = false;


            }
        });


    }

    /**
     * First drops a trailing loading row, then appends the new items and recomputes hasLoadMore.
     * For example, with itemsCount 50 and 20 items after the append, hasLoadMore is true; at 50 it
     * becomes false.
     */
    public void bindData(final PhotoGallery model) {
        // Nothing is bound while the fragment is being removed.
        if (model != null && model.getData() != null && !isRemoving()) {
            if (isAdded()) {
                if (highlightList.size() > 0) {
                    if (highlightList.get(highlightList.size() - 1) == null) {
                        highlightList.remove(highlightList.size() - 1);
                        vodsDetailAdapter.notifyDataSetChanged();
                    }
                }
                highlightList.addAll(model.getData().getItems());
                hasLoadMore = highlightList.size() < model.getData().getItemsCount();


                // The adapter takes the list after 300 ms, and setLoaded lets it fire load-more
                // again; the empty-state switch below runs earlier, at 100 ms.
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
                        // An empty result shows the empty text and hides the grid.
                        if (highlightList != null && highlightList.size() > 0) {
                            emptyTv.setVisibility(View.GONE);
                            videosRecycleView.setVisibility(View.VISIBLE);
                        } else {
                            emptyTv.setVisibility(View.VISIBLE);
                            videosRecycleView.setVisibility(View.GONE);
                        }
                    }
                }, 100);
            }
            // The swipe spinner is stopped even when the fragment is no longer added.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }


    /**
     * A state of 0 is ignored. Any other state resets paging and the list like onRefresh, but with
     * isProgress true, and also refreshes the season text and the group table.
     */
    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        if (event.getState() == 0) {
            return;
        }
        pageNumber = 1;
        Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
        highlightList.clear();
        if (vodsDetailAdapter != null) vodsDetailAdapter.notifyDataSetChanged();
        sendApiCall(true);
        season_text.setText(Utility.getStringFromJson(getActivity(),Utility.SEASONName));
        getGroupTeamTable();


    }

    /**
     * Uses the application context from FacebookSdk rather than the activity; status-code failures
     * retry through onFailure, and a transport failure is ignored.
     */
    private void getGroupTeamTable()
    {
        groupTableCall = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService().getGroupTeams(Utility.getClientId(FacebookSdk.getApplicationContext()), Utility.getApiKey(FacebookSdk.getApplicationContext())
                , Utility.SEASONID);
        groupTableCall.enqueue(new Callback<GroupTable>() {
            @Override
            public void onResponse(Call<GroupTable> call, final Response<GroupTable> response) {
                int code = response.code();
                Utility.isFailure(FacebookSdk.getApplicationContext(), code, new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getGroupTeamTable();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            // The body is stored whatever its status; the filter click only checks
                            // that it holds group teams.
                            groupTableModel = response.body();
                            if (groupTableModel.getStatus().equals("SUCCESS")) {

                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<GroupTable> call, Throwable t) {

            }
        });
    }

    @Override
    public void filterclub(String s, String value) {

    }


    /**
     * Called by the adapter when the end of the grid is reached; it skips when no more items exist
     * or a request is running, otherwise advances the page, shows a loading row and fetches.
     */
    class LoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            if (!hasLoadMore) {
                return;
            }
            if (isLoading) {
                return;
            }
            pageNumber++;
            Utility.savePageNumber(getActivity(), Utility.PHOTO_LIBRARY_PAGINATION, pageNumber);
            // The loading row is added later through a post, so the adapter is not changed in the
            // middle of the scroll callback that called onLoadMore.
            getActivity().getWindow().getDecorView().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Guards against a second loading row when load-more fires again before the
                    // first is removed.
                    if (!isNullAvailableInListView()) {
                        highlightList.add(null);
                        vodsDetailAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The loading row takes the place of the progress bar, so isProgress is false here.
            sendApiCall(false);
        }
    }


}
