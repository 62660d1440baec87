/*
 * Shows a paginated grid of video highlights loaded from a REST endpoint, backed by a local cache
 * and a version number in the realtime database that decides when to refetch. onCreateView builds
 * the grid around highlightList, reads the cached response and attaches onVideoLibraryChange,
 * whose first callback either resets to page 1 and calls sendApiCall or binds the cached model.
 * bindData appends each page to highlightList, which the adapter shares, and sets hasLoadMore.
 * Reaching the end of the grid runs LoadMoreListener, which bumps and persists pageNumber, adds a
 * null footer and requests the next page. Swipe refresh, a newer database version and a tab
 * refresh event all reset to page 1, clear the list and reload.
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.istream.VodsDetailAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.fragments.TabFragment;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnVideoItemClickListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.home_highlights.HomeHighlightsModel;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class VideosFragment extends Fragment implements OnVideoItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private ImageView Ivfilter;

    /**
     * Gates LoadMoreListener; it stays false until bindData finds the list holds fewer items than
     * the server's item count.
     */
    private boolean hasLoadMore = false;
    /**
     * The 1-based page asked for next, persisted under Utility.VIDEO_LIBRARY_PAGINATION on every
     * change so that setValues can restore it when the view is rebuilt.
     */
    private int pageNumber = 1;
    private VodsDetailAdapter vodsDetailAdapter;
    /**
     * This same instance is handed to the adapter, so adding or clearing items here changes what
     * the grid shows once it is notified; while a page loads it may end in a null footer.
     */
    private List<Items> highlightList;
    private RecyclerView videosRecycleView;
    private TextView emptyTv;
    private ProgressBar progressBar;
    /**
     * Only the cache read fills this field; the network callback binds its own local response, so
     * this stays whatever the cache returned.
     */
    private HomeHighlightsModel model;
    /**
     * Reassigned on every sendApiCall, so it refers only to the most recent request.
     */
    private Call<HomeHighlightsModel> homeHighlightsModelCall;
    private TextView relatedVideosTv;
    private ConnectionDetector cd;
    private Context mContext;

    private SwipeRefreshLayout swipeRefreshLayout;
    private List<Teams> teamsList;

    private Translations translations;

    public VideosFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

        // Registered here and unregistered in onDestroy, so onTabRefreshEvent can fire for as long
        // as the fragment exists, not only while its view does.
        BusProvider.getInstance().register(this);
        translations = Utility.getAllTranslations(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the same listener instance that onCreateView attached; each rebuilt view
        // attaches it again, so exactly one stays registered per live view.
        FirebaseDatabase.getInstance().getReference("Cache").child("IndosatVideoLibrary").removeEventListener(onVideoLibraryChange);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        initView(view);

        DatabaseReference db= FirebaseDatabase.getInstance().getReference("Cache");

        // A failed cache read is swallowed and leaves model null, which sends the database
        // listener down the network-fetch branch instead.
        try {
            model = Utility.getCache(HomeHighlightsModel.class, HomeHighlightsModel.class.getName(), getContext());
        } catch (Exception e) {
        }
        Toast.makeText(getContext(),"yeah",Toast.LENGTH_SHORT).show();
        Ivfilter=(ImageView) view.findViewById(R.id.iv_points_table);
        Ivfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
            }
        });

        // A Firebase value listener reports the current value as soon as it is attached, so this
        // line also starts the first load.
        db.child("IndosatVideoLibrary").addValueEventListener(onVideoLibraryChange);
        return view;
    }

    private void initView(View view) {

        videosRecycleView = (RecyclerView) view.findViewById(R.id.videos_recycle_view);
        emptyTv = (TextView) view.findViewById(R.id.empty_tv);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        relatedVideosTv = (TextView) view.findViewById(R.id.related_videos_txt);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_to_refresh);

        // The teams must be loaded before setValues, because the adapter constructor takes this
        // list.
        teamsList = Utility.getAllTeams(getContext());
        setValues();
        setListeners();
    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setValues() {


        highlightList = new ArrayList<>();

        videosRecycleView.addItemDecoration(new SpacesItemDecoration(15));
        // Tablets get four columns and phones two.
        if (getResources().getBoolean(R.bool.is_tablet))
            videosRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        else
            videosRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter gets the live highlightList and the fragment as both the click listener and
        // the load-more listener.
        vodsDetailAdapter = new VodsDetailAdapter(getContext(), highlightList, teamsList, false, videosRecycleView, true);
        vodsDetailAdapter.setOnVideoItemClickListener(this);
        vodsDetailAdapter.setOnLoadMoreListener(new LoadMoreListener());
        videosRecycleView.setAdapter(vodsDetailAdapter);
        // Resumes from the last persisted page; the version listener, swipe refresh and tab
        // refresh all set it back to 1.
        pageNumber = Utility.getPageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION);

        // The empty message stays visible until bindData's delayed check finds items.
        emptyTv.setVisibility(View.VISIBLE);
        videosRecycleView.setDrawingCacheEnabled(true);
        setTranslations();
    }

    private void setTranslations() {
        emptyTv.setText(Utility.getStringFromJson(getContext(), translations.getNo_items_to_display()));
        setFragmentTitle(Utility.getStringFromJson(getActivity(), translations.getLibrary_subheading_text()));
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and empties the list before the request, so bindData's addAll begins
        // from nothing.
        pageNumber = 1;
        Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
        highlightList.clear();
        sendApiCall(true);
    }

    class LoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            // Without more items on the server, no page is requested and no footer is added.
            if (!hasLoadMore) {
                return;
            }
            pageNumber++;
            Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
            // The footer is posted to the main thread rather than added inline, so the adapter is
            // not changed from inside the callback that asked for more items.
            getActivity().getWindow().getDecorView().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // a null item acts as the loading footer
                    if (!isNullAvailableInListView()) {
                        // isNullAvailableInListView keeps a repeated load-more from adding a
                        // second footer; bindData removes the footer only when it is the last
                        // element.
                        highlightList.add(null);
                        vodsDetailAdapter.notifyDataSetChanged();
                    }

                }
            });

            // The request starts at once. For example, with 20 items the list grows to 21 with the
            // footer; a reply of 20 more removes the footer and leaves 40.
            sendApiCall(false);
        }
    }



    private void updateVideosData() {
    }

    /**
     * Scans every element, so a null anywhere, not only at the end, makes this return true.
     */
    public boolean isNullAvailableInListView() {
        boolean isNullAvailable = false;
        if (highlightList != null && highlightList.size() > 0) {
            for (Items item : highlightList) {
                if (item == null) {
                    isNullAvailable = true;
                }
            }
        }
        return isNullAvailable;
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
        CustomNoInternetDialog dialog = new CustomNoInternetDialog(getActivity());
        dialog.setCallBack(null);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        // Each visibility change hides the parent's filter; only becoming visible also sets the
        // parent's left menu to the library. The cast requires the parent to be a TabFragment.
        if (getParentFragment() != null) {
            ((TabFragment) getParentFragment()).setFilterVisibility(false, "library");
            if (isFragmentVisible_) {
                ((TabFragment) getParentFragment()).setLeftMenu("library");
            }
        }
    }

    @Override
    public void onVideoItemClick(Items items) {
        VodMatchDetail matchDetail;
        try {
            Bundle bundle = new Bundle();
            // Copies the item's fields into a serializable detail object, with the title resolved
            // through getStringFromJson.
            matchDetail = new VodMatchDetail(items.getMatchID(), items.getScheduledTimeInMiliSeconds(), items.getTeamAID(), items.getTeamBID(), items.getItemID(), items.getStream(), items.getBackUpStream(), items.getStatus(), items.getScheduleID(), items.getTeamAScore(), items.getTeamBScore(), Utility.getStringFromJson(mContext, items.getTitle()), items.getType(), items.getPurchaseType(), items.getImageURL());
            bundle.putSerializable("IndosatMatchDetail", matchDetail);
            // Portrait opens the mobile detail screen and landscape the tablet one, both with the
            // same bundle.
            if (Utility.isPortrait(mContext)) {
                Utility.startActivity(mContext, VodsDetailMobActivity.class, false, bundle);
            } else {
                Utility.startActivity(mContext, VodsDetailTabActivity.class, false, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enableNestedScrolling(boolean enable) {
        if (videosRecycleView != null)
            videosRecycleView.setNestedScrollingEnabled(enable);
    }

    public void setFragmentTitle(String title) {
        if (relatedVideosTv != null)
            relatedVideosTv.setText(title);
    }

    public void sendApiCall(final boolean showDialog) {
        // When offline this only shows a toast and returns; no request is made.
        if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found()), Toast.LENGTH_LONG).show();
            return;
        }
        // The progress bar appears only on a full reload while the parent is on tab index 4;
        // load-more passes false and relies on the footer.
        int currentIndex = ((TabFragment) getParentFragment()).getCurrentTabIndex();
        if (currentIndex == 4 && showDialog) {
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
        }
        // A logged-in user sends the session id and a guest sends an empty one; both request
        // pageNumber in "DESC" order for Utility.SEASONID.
        if (Utility.isUserLogin(getContext())) {
            homeHighlightsModelCall = RestClient.getInstance(getActivity()).getApiService().getHomeHighlights(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()), Utility.getLoginSessionId(getActivity()), "", pageNumber, "DESC",
                    Utility.SEASONID);
        } else {
            homeHighlightsModelCall = RestClient.getInstance(getActivity()).getApiService().getHomeHighlights(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()), "", "", pageNumber, "DESC",
                    Utility.SEASONID);
        }
        homeHighlightsModelCall.enqueue(new Callback<HomeHighlightsModel>() {
            @Override
            public void onResponse(Call<HomeHighlightsModel> call, final Response<HomeHighlightsModel> response) {
                // Once the fragment is detached the response is ignored, so no views or context
                // are touched.
                if (isAdded()) {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);

                    // Utility.isFailure receives the HTTP code; the handler's onFailure re-sends
                    // the same request with the same flag, and goDefault processes the body.
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {

                        @Override
                        public void onFailure() {
                            sendApiCall(showDialog);
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                HomeHighlightsModel model = response.body();
                                // A body whose status is "FAILURE" is neither bound nor cached.
                                if (model != null && !model.getStatus().equals("FAILURE")) {
                                    if (isAdded())
                                        bindData(model);

                                    // bindData has already added this page's items to
                                    // highlightList at this point, so the saved cache holds every
                                    // page loaded so far. For example, after pages 1 to 3 the
                                    // cache has all three pages' items and the saved page is 3, so
                                    // the next load-more asks for page 4.
                                    Utility.clearVodsCache(getContext());
                                    model.getData().setHighlights(highlightList);
                                    Utility.saveCache(model, HomeHighlightsModel.class.getName(), getContext());
                                }
                            }
                        }
                    });
                    // The progress bar is hidden after every handled response, whatever its
                    // outcome.
                    if (progressBar != null) {
                        if (progressBar.isShown()) progressBar.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<HomeHighlightsModel> call, Throwable t) {
                // A transport failure only hides the indicators; this path makes no retry.
                if (isAdded()) {
                    if (progressBar != null) {
                        if (progressBar.isShown()) progressBar.setVisibility(View.GONE);
                    }

                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);

                }
            }
        });
    }

    public void bindData(HomeHighlightsModel model) {
        if (model != null && model.getData() != null && !isRemoving()) {
            if(isAdded()){
                // Drops the trailing load-more footer before the new page is appended.
                if (highlightList.size() > 0 && highlightList.get(highlightList.size() - 1) == null) {
                    highlightList.remove(highlightList.size() - 1);
                    vodsDetailAdapter.notifyDataSetChanged();
                }
                // Cached and fetched pages alike are appended, never replace the list; callers
                // that reload clear it first.
                highlightList.addAll(model.getData().getHighlights());
                // For example, if the server reports 45 items and the list now holds 40, more
                // pages remain; at 45 loading stops.
                hasLoadMore = highlightList.size() < model.getData().getItemCount();
                // Callbacks run on the main thread, so this handler posts to the main looper.
                Handler handler = new Handler();
                // The adapter receives the updated list after 300 ms and then setLoaded.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vodsDetailAdapter.updateData(highlightList, teamsList);
                        vodsDetailAdapter.setLoaded();
                    }
                }, 300);

                // The choice between the empty message and the grid runs after 100 ms, before the
                // adapter update.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
            // Stops the swipe spinner even when the fragment is no longer added.
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
        }

    }

    private ValueEventListener onVideoLibraryChange = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // The node holds a Long version number; shouldUpdateCache compares its text with the
            // version stored under the same key.
            String version = String.valueOf(dataSnapshot.getValue(Long.class));
            if (version != null && version.length() > 0
                    && Utility.shouldUpdateCache(getContext(), "IndosatVideoLibrary", version)) {
                // A newer version triggers the same full reset as swipe refresh.
                pageNumber = 1;
                Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
                highlightList.clear();
                sendApiCall(true);
                //update from api here
            } else if (model == null) {
                sendApiCall(true);
            } else {
                bindData(model);
            }

        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // When the read is cancelled the version check is skipped, and the same cache-or-fetch
            // fallback applies.
            if (model == null) {
                sendApiCall(true);
            } else {
                bindData(model);
            }        }
    };


    @Subscribe
    public void onTabRefreshEvent(final TabsDataRefreshEvent event) {
        // State 0 is ignored; any other state resets to page 1, empties the grid at once and
        // reloads.
        if((event.getState()==0)){
            return;
        }
        pageNumber = 1;
        Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
        highlightList.clear();
        if (vodsDetailAdapter != null) vodsDetailAdapter.notifyDataSetChanged();
        sendApiCall(true);
    }
}
