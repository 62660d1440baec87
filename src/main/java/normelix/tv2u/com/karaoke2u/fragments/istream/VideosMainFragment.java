/*
 * Shows a paged grid of videos fetched with Retrofit. The items are either highlights or catch-up
 * items, chosen by the "type" argument and the "playerclub" flag, and the screen supports
 * pull-to-refresh, a club filter sheet and tap-to-open detail screens. initView reads the
 * arguments first, then setValues sends the page 1 request and wires the adapter. The adapter's
 * load-more callback advances pageNumber and appends a null footer before sendApiCall asks for the
 * next page. bindData appends each page to highlightList and recomputes hasLoadMore, and the
 * accumulated list is cached. Refresh, filter and bus refresh events each reset to page 1 and
 * clear the list before refetching.
 */
package normelix.tv2u.com.karaoke2u.fragments.istream;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.ads.InterstitialAd;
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
import normelix.tv2u.com.karaoke2u.adapters.istream.VodsDetailMainAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.FilterBottomSheetDialog;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.fragments.VideosPagerFragment;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.FiltersOnItemClick;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnVideoItemClickListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTable;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.home_highlights.HomeHighlightsModel;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class VideosMainFragment extends Fragment implements
        OnVideoItemClickListener, FiltersOnItemClick, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView videosRecycleView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView Ivfilter;
    private VodsDetailMainAdapter vodsDetailAdapter;
    private ConnectionDetector cd;
    private TextView tvResults, season_text;
    /**
     * Empty string means no club filter. It is sent as the club parameter of both the highlight
     * and the catch-up request.
     */
    private String clubID = "";
    /**
     * Written only by bindData. It stays false until the first page is bound, so load-more does
     * nothing before then.
     */
    private boolean hasLoadMore = false;
    /**
     * Set true just before a request is enqueued and back to false once its response or failure is
     * handled. This keeps a second load-more from overlapping one in flight.
     */
    private boolean isLoading = false;
    /**
     * 1-based page sent with each request. Every change is mirrored into saved preferences under
     * VIDEO_LIBRARY_PAGINATION.
     */
    private int pageNumber = 1;
    private Context mContext;
    private TextView emptyTv;
    private TextView relatedVideosTv;
    /**
     * Accumulated items of all loaded pages. It is handed to the adapter at construction and
     * through updateData, and may end in one null entry that serves as the loading footer.
     */
    private List<Items> highlightList = new ArrayList<>();
    /**
     * When this argument equals "true", ignoring case, the catch-up endpoint is used even if type
     * is not "mix".
     */
    private String playerclub;
    /**
     * Holds the latest request only; sendApiCall cancels it before issuing a new one.
     */
    private Call<HomeHighlightsModel> homeHighlightsModelCall;
    /**
     * "mix" selects the catch-up endpoint, reads getCatchUp in bindData and marks opened items as
     * catch-up purchases.
     */
    String typeFragment = "";
    private LinearLayout npfl_text_ll;
    private InterstitialAd mInterstitialAd;
    private Translations translations;
    /**
     * Filled by getGroupTeamTable. Until it arrives, tapping the filter icon does nothing.
     */
    GroupTable groupTableModel;
    Call<GroupTable> groupTableCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as the context for toasts, string lookup and starting detail
        // screens.
        mContext = getActivity();
        // Registration lasts from onCreate to onDestroy, which is longer than the view's lifetime,
        // so bus events can arrive while no view exists.
        BusProvider.getInstance().register(this);
        // Translations are loaded once here and later supply the empty-list text, the title and
        // the no-network toast.
        translations = Utility.getAllTranslations(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        initView(view);
        return view;
    }

    private void initView(View v) {
        videosRecycleView = (RecyclerView) v.findViewById(R.id.videos_recycle_view);
        emptyTv = (TextView) v.findViewById(R.id.empty_tv);
        progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        relatedVideosTv = (TextView) v.findViewById(R.id.related_videos_txt);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_to_refresh);
        Ivfilter = (ImageView) v.findViewById(R.id.iv_points_table);
        tvResults = (TextView) v.findViewById(R.id.tv_results);
        season_text = (TextView) v.findViewById(R.id.season_text);
        npfl_text_ll = (LinearLayout) v.findViewById(R.id.npfl_text_ll);
        // The season row is hidden, though its text is still set on the next line and on bus
        // refresh.
        npfl_text_ll.setVisibility(View.GONE);
        season_text.setText(Utility.getStringFromJson(getActivity(), Utility.SEASONName));
        // Opens the filter sheet only once group teams are loaded. The chosen club comes back
        // through filterclub.
        Ivfilter.setOnClickListener(view -> {
            if (groupTableModel != null && groupTableModel.getData().getGroupTeams() != null) {
                FilterBottomSheetDialog.filter(groupTableModel.getData().getGroupTeams(), VideosMainFragment.this).show(getFragmentManager(), "Filter");
            }
        });
        Bundle bundle = getArguments();
        // Arguments must be read before setValues, because its first request already uses clubID,
        // typeFragment and playerclub.
        if (bundle != null) {
            if (bundle.getString("playerclub") != null) {
                playerclub = bundle.getString("playerclub");
            }
            if (bundle.getString("clubID") != null) {
                clubID = bundle.getString("clubID");
                // A club given by the caller fixes the list to that club, so the filter icon is
                // hidden.
                Ivfilter.setVisibility(View.GONE);
            }
            if (bundle.getString("type") != null) {
                typeFragment = bundle.getString("type");
                Log.e("typeFragment", "typeFragment = " + typeFragment);
            }
        }
        setValues();
        setListeners();
        // The group table is fetched after the first video request is sent. The two requests are
        // independent.
        getGroupTeamTable();

    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setValues() {
        // The request is enqueued before the adapter exists. Retrofit delivers the callback later
        // on the main thread, by which time the adapter is set below.
        sendApiCall(true);
        videosRecycleView.addItemDecoration(new SpacesItemDecoration(15));
        // Tablets show four columns and phones show two.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            videosRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        } else {
            videosRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        vodsDetailAdapter = new VodsDetailMainAdapter(getContext(), highlightList, false, videosRecycleView, true);
        vodsDetailAdapter.setOnVideoItemClickListener(this);
        // The adapter calls this listener when the list nears its end. The listener decides
        // whether another page is fetched.
        vodsDetailAdapter.setOnLoadMoreListener(new LoadMoreListener());
        videosRecycleView.setAdapter(vodsDetailAdapter);
        // The stored page number is reset to the page of the first request, so later load-more
        // requests continue from the page that is shown.
        Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
        videosRecycleView.setDrawingCacheEnabled(true);
        setTranslations();
    }

    private void setTranslations() {
        // Empty-list text and title both come from the translation keys loaded in onCreate.
        emptyTv.setText(Utility.getStringFromJson(getContext(), translations.getNo_items_to_display()));
        setFragmentTitle(Utility.getStringFromJson(getActivity(), translations.getLibrary_subheading_text()));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from page 1 and saves that page.
        pageNumber = 1;
        Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
        Bundle bundle = getArguments();
        // The club is restored from the arguments, or cleared, so any club picked in the filter
        // sheet is dropped on refresh.
        if (bundle != null && bundle.getString("clubID") != null) {
            clubID = bundle.getString("clubID");
        } else {
            clubID = "";
        }
        // The list is emptied and the adapter notified before the request, so stale items aren't
        // shown while it runs.
        highlightList.clear();
        vodsDetailAdapter.notifyDataSetChanged();
        sendApiCall(false);
        // The parent pager, when present, is also asked to update its profile and notifications.
        if ((VideosPagerFragment) getParentFragment() != null) {
            ((VideosPagerFragment) getParentFragment()).updateProfileAndNotification();
        }
    }

    @Override
    public void filterclub(String filtername, String clubIds) {
        // The spinner is shown here and hidden when the response or failure is handled.
        progressBar.setVisibility(View.VISIBLE);
        // "all", in any letter case, clears the club filter. Any other value becomes the club id.
        // Both paths reset to page 1, clear the list and refetch. For example, filterclub("x",
        // "ALL") leaves clubID as "".
        if (clubIds.equalsIgnoreCase("all")) {
            clubID = "";
            pageNumber = 1;
            highlightList.clear();
            vodsDetailAdapter.notifyDataSetChanged();
            sendApiCall(true);
        } else {
            clubID = clubIds;
            pageNumber = 1;
            highlightList.clear();
            vodsDetailAdapter.notifyDataSetChanged();
            sendApiCall(true);
        }
    }

    /**
     * Scans the whole list and returns true if any entry is null. onLoadMore uses it so at most
     * one footer row is ever added.
     */
    public boolean isNullAvailableInListView() {
        boolean isNuliPresent = false;
        if (highlightList != null && highlightList.size() > 0) {
            for (Items i : highlightList) {
                if (i == null) {
                    isNuliPresent = true;
                }
            }
        }
        return isNuliPresent;
    }

    /**
     * Removes a trailing loading footer left by a failed load-more and steps the page number back.
     */
    private void undoLoadMore() {
        // Acts only when the last entry is still the footer, meaning no new page was bound. For
        // example, if a page 3 request fails, the footer is removed and pageNumber goes back to 2.
        if (highlightList.size() > 0 && highlightList.get(highlightList.size() - 1) == null) {
            highlightList.remove(highlightList.size() - 1);
            pageNumber = pageNumber - 1;
            Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
            vodsDetailAdapter.notifyDataSetChanged();
            // setLoaded lets the adapter fire load-more again, so the same page can be retried by
            // scrolling.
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
        CustomNoInternetDialog dialog = new CustomNoInternetDialog(getActivity());
        // The dialog gets no callback, so dismissing it triggers nothing here.
        dialog.setCallBack(null);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Last tapped item. It stays set after navigation, and checkVideoPlayOrNot only proceeds while
     * it is non-null.
     */
    private Items item = null;

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After 500 ms, if the fragment was hidden, HomeActivity is asked to display its pulse.
        // The value tested is the one captured at call time, and any exception from the call is
        // ignored.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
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

    private void checkVideoPlayOrNot() {
        if (item != null) {
            startVideo(item);
        }
    }

    @Override
    public void onVideoItemClick(Items vodsModel) {
        // The tapped item is stored first, and then playback is attempted from it.
        item = vodsModel;
        checkVideoPlayOrNot();
    }

    private void startVideo(final Items tVodsModel) {
        Log.e("typeFragment", "typeFragment = " + typeFragment);
        try {
            // Items that are both available and accessible take the first branch. Items that are
            // only available take the second. Items that are not available open nothing.
            if (Utility.isAssetAvailable(tVodsModel, true) && Utility.isAssetAccessAble(mContext, tVodsModel)) {
                Bundle bundle = new Bundle();
                VodMatchDetail vodMatchDetail = new VodMatchDetail(tVodsModel.getMatchID(), tVodsModel.getScheduledTimeInMiliSeconds(), tVodsModel.getTeamAID(), tVodsModel.getTeamBID(), tVodsModel.getItemID(), tVodsModel.getStream(), tVodsModel.getBackUpStream(),
                        tVodsModel.getStatus(), tVodsModel.getScheduleID(), tVodsModel.getTeamAScore(), tVodsModel.getTeamBScore(), Utility.getStringFromJson(mContext, tVodsModel.getTitle()), tVodsModel.getType(), tVodsModel.getPurchaseType(), tVodsModel.getImageURL());
                // In this branch the asset id is used as the type id even when it is null, unlike
                // the second branch.
                vodMatchDetail.settTypeId(tVodsModel.getAssetID());
                vodMatchDetail.setVodPurchaseValues(tVodsModel.getAssociationType());
                bundle.putString("associationType", tVodsModel.getAssociationType());
                // "mix" marks the purchase type as a catch-up match. Every other type uses the
                // video match type.
                if (typeFragment.equalsIgnoreCase("mix")) {
                    bundle.putString("setItemPurchaseTypes", Utility.CATCHUP_MATCH);
                } else {
                    bundle.putString("setItemPurchaseTypes", Utility.VIDEO_MATCH);
                }
                bundle.putString(Utility.VALIDITY_DURATION, tVodsModel.getValidityDuration());
                bundle.putString("tTypeId", tVodsModel.getAssetID());
                bundle.putSerializable("IndosatMatchDetail", vodMatchDetail);
                // Portrait opens the phone detail activity and landscape opens the tablet one.
                // Both receive the same bundle.
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, VodsDetailMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(mContext, VodsDetailTabActivity.class, false, bundle);
                }
            } else if (Utility.isAssetAvailable(tVodsModel, true)) {
                Bundle bundle = new Bundle();
                VodMatchDetail vodMatchDetail = new VodMatchDetail(tVodsModel.getMatchID(), tVodsModel.getScheduledTimeInMiliSeconds(), tVodsModel.getTeamAID(), tVodsModel.getTeamBID(), tVodsModel.getItemID(), tVodsModel.getStream(), tVodsModel.getBackUpStream(),
                        tVodsModel.getStatus(), tVodsModel.getScheduleID(), tVodsModel.getTeamAScore(), tVodsModel.getTeamBScore(), Utility.getStringFromJson(mContext, tVodsModel.getTitle()), tVodsModel.getType(), tVodsModel.getPurchaseType(), tVodsModel.getImageURL());
                if (typeFragment.equalsIgnoreCase("mix")) {
                    bundle.putString("setItemPurchaseTypes", Utility.CATCHUP_MATCH);
                } else {
                    bundle.putString("setItemPurchaseTypes", Utility.VIDEO_MATCH);
                }
                bundle.putString("associationType", tVodsModel.getAssociationType());
                // When the item has no asset id, its item id is used as the type id for both the
                // bundle and the match detail.
                if (tVodsModel.getAssetID() == null) {
                    bundle.putString("tTypeId", tVodsModel.getItemID());
                    vodMatchDetail.settTypeId(tVodsModel.getItemID());
                } else {
                    bundle.putString("tTypeId", tVodsModel.getAssetID());
                    vodMatchDetail.settTypeId(tVodsModel.getAssetID());
                }
                vodMatchDetail.setVodPurchaseValues(tVodsModel.getAssociationType());
                bundle.putString(Utility.VALIDITY_DURATION, tVodsModel.getValidityDuration());
                bundle.putSerializable("IndosatMatchDetail", vodMatchDetail);
                if (Utility.isPortrait(getContext())) {
                    Utility.startActivity(getContext(), VodsDetailMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(getContext(), VodsDetailTabActivity.class, false, bundle);
                }
            }
        } catch (Exception e) {
            // Any exception while building the bundle or starting the activity is only printed,
            // and no screen opens.
            e.printStackTrace();
        }
    }

    /**
     * Opens the detail screen with only the serialized match detail. No purchase type, association
     * type, validity or type id is added, unlike startVideo.
     */
    public void showDetailscreen(Items tVodsModel1) {
        Bundle bundle = new Bundle();
        VodMatchDetail IndosatMatchDetail = new VodMatchDetail(tVodsModel1.getMatchID(), tVodsModel1.getScheduledTimeInMiliSeconds(), tVodsModel1.getTeamAID(), tVodsModel1.getTeamBID(), tVodsModel1.getItemID(), tVodsModel1.getStream(), tVodsModel1.getBackUpStream(), tVodsModel1.getStatus(), tVodsModel1.getScheduleID(), tVodsModel1.getTeamAScore(), tVodsModel1.getTeamBScore(), Utility.getStringFromJson(mContext, tVodsModel1.getTitle()), tVodsModel1.getType(), tVodsModel1.getPurchaseType(), tVodsModel1.getImageURL());
        bundle.putSerializable("IndosatMatchDetail", IndosatMatchDetail);
        if (Utility.isPortrait(mContext)) {
            Utility.startActivity(mContext, VodsDetailMobActivity.class, false, bundle);
        } else {
            Utility.startActivity(mContext, VodsDetailTabActivity.class, false, bundle);
        }

    }

    public void enableNestedScrolling(boolean isEnabled) {
        // Does nothing before the view has been created.
        if (videosRecycleView != null) {
            videosRecycleView.setNestedScrollingEnabled(isEnabled);
        }
    }

    public void setFragmentTitle(String title) {
        // Does nothing before the view has been created, so a title set that early is lost.
        if (relatedVideosTv != null) {
            relatedVideosTv.setText(title);
        }
    }

    class LoadMoreListener implements OnLoadMoreListener {

        @Override
        public void onLoadMore() {
            // Load-more is skipped when bindData found no further items or when a request is
            // already running.
            if (!hasLoadMore) return;
            if (isLoading) return;
            // The connection is checked before pageNumber is increased, so an offline scroll
            // doesn't skip a page.
            if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
                Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found()), Toast.LENGTH_LONG).show();
                return;
            }

            pageNumber = pageNumber + 1;
            // The next page is saved before the request is sent. undoLoadMore steps it back if the
            // request fails.
            Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
            // The footer is added through a posted runnable, so it runs on the main thread after
            // the adapter's callback returns rather than inside it.
            getActivity().getWindow().getDecorView().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // a null entry acts as the loading footer row
                    if (!isNullAvailableInListView()) {
                        highlightList.add(null);
                        vodsDetailAdapter.notifyDataSetChanged();
                    }
                }
            });
            // showDialog is false, so a page fetch differs from a first load only in the flag it
            // passes on to a retry.
            sendApiCall(false);
        }
    }

    public void sendApiCall(final boolean showDialog) {
        // Only the newest request matters. Its cancelled predecessor's onFailure sees isCanceled
        // and skips the cleanup.
        if (homeHighlightsModelCall != null) {
            homeHighlightsModelCall.cancel();
        }
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        boolean isConnected = cd.isConnectingToInternet();
        // With no connection, a toast is shown and isLoading is left as it was. A load-more checks
        // the connection itself before it advances the page number.
        if (!isConnected) {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found()), Toast.LENGTH_LONG).show();
            return;
        }
        isLoading = true;
        // The catch-up endpoint is used for type "mix" or for playerclub "true". For example, type
        // "" with playerclub "true" sets typeFragment to "mix", so bindData later reads
        // getCatchUp.
        if (typeFragment.equalsIgnoreCase("mix") || (playerclub != null && playerclub.equalsIgnoreCase("true"))) {
            if (typeFragment == null || typeFragment.equalsIgnoreCase("")) {
                typeFragment = "mix";
            }
            // A logged-in user's session id is sent. Otherwise an empty session string is sent.
            // Both use descending order and the current season id.
            if (Utility.isUserLogin(getContext()))
                homeHighlightsModelCall = RestClient.getInstance(getActivity()).getApiService().
                        getHomeCatchup(Utility.getClientId(getActivity()),
                                Utility.getApiKey(getActivity()),
                                Utility.getLoginSessionId(getActivity()), clubID, pageNumber, "DESC", Utility.SEASONID);
            else {
                homeHighlightsModelCall = RestClient.getInstance(getActivity()).getApiService().
                        getHomeCatchup(Utility.getClientId(getActivity()),
                                Utility.getApiKey(getActivity()),
                                "", clubID, pageNumber, "DESC", Utility.SEASONID);
            }
        } else {
            if (Utility.isUserLogin(getContext()))
                homeHighlightsModelCall = RestClient.getInstance(getActivity()).getApiService().
                        getHomeHighlights(Utility.getClientId(getActivity()),
                                Utility.getApiKey(getActivity()),
                                Utility.getLoginSessionId(getActivity()), clubID, pageNumber, "DESC", Utility.SEASONID);
            else {
                homeHighlightsModelCall = RestClient.getInstance(getActivity()).getApiService().
                        getHomeHighlights(Utility.getClientId(getActivity()),
                                Utility.getApiKey(getActivity()),
                                "", clubID, pageNumber, "DESC", Utility.SEASONID);
            }
        }
        homeHighlightsModelCall.enqueue(new Callback<HomeHighlightsModel>() {
            @Override
            public void onResponse(Call<HomeHighlightsModel> call, final Response<HomeHighlightsModel> response) {
                // Responses that arrive after the fragment is detached are dropped entirely, which
                // leaves isLoading true.
                if (isAdded()) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // The handler's onFailure resends the same request for the same page and
                    // filter. goDefault handles the body.
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            sendApiCall(showDialog);
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                HomeHighlightsModel model = response.body();
                                // A body whose status is "FAILURE" is not bound or cached.
                                if (model != null && !model.getStatus().equals("FAILURE")) {
                                    if (isAdded()) {
                                        bindData(model);
                                    }
                                    // The cache is replaced by the model with its highlights set
                                    // to the whole accumulated list. After page 3, the cache
                                    // therefore holds all three pages, including catch-up items
                                    // when type is "mix".
                                    Utility.clearVodsCache(getContext());
                                    model.getData().setHighlights(highlightList);
                                    Utility.saveCache(model, HomeHighlightsModel.class.getName(), getContext());
                                }
                            }

                            // Runs after every handled response. It only undoes the page step when
                            // bindData didn't remove the footer, for example on an error status.
                            undoLoadMore();
                            isLoading = false;
                        }
                    });
                    if (progressBar != null && progressBar.isShown())
                        progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HomeHighlightsModel> call, Throwable t) {
                // Cancelled calls are ignored because a newer request now owns the list, the page
                // number and isLoading.
                if (isAdded() && !call.isCanceled()) {
                    if (progressBar != null && progressBar.isShown())
                        progressBar.setVisibility(View.GONE);
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A network failure during load-more removes the footer and steps the page
                    // back.
                    undoLoadMore();
                    isLoading = false;
                }
            }
        });
    }

    public void bindData(HomeHighlightsModel model) {
        // Does nothing while the fragment is being removed or when the model has no data.
        if (model != null && model.getData() != null && !isRemoving()) {
            if (isAdded()) {
                // The footer is removed before new items are appended, so it never ends up in the
                // middle of the list.
                if (highlightList.size() > 0 && highlightList.get(highlightList.size() - 1) == null) {
                    highlightList.remove(highlightList.size() - 1);
                    vodsDetailAdapter.notifyDataSetChanged();
                }

                if (typeFragment.equalsIgnoreCase("mix")) highlightList.addAll(model.getData().getCatchUp());
                else {
                    highlightList.addAll(model.getData().getHighlights());
                }

                // Compares the list size with the server's total. For example, with a total of 45,
                // 40 items keep hasLoadMore true and 45 items make it false.
                hasLoadMore = highlightList.size() >= model.getData().getItemCount() ? false : true;
                final Handler handler = new Handler();
                // After 300 ms, the adapter receives the list and setLoaded re-arms its load-more
                // trigger.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vodsDetailAdapter.updateData(highlightList);

                        vodsDetailAdapter.setLoaded();
                    }
                }, 300);
                // After 100 ms, which is before the adapter update, the grid is shown when items
                // exist. Otherwise the empty text is shown and the grid and filter icon are
                // hidden.
                final Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (highlightList != null && highlightList.size() > 0) {
                            emptyTv.setVisibility(View.GONE);
                            videosRecycleView.setVisibility(View.VISIBLE);
                        } else {
                            emptyTv.setVisibility(View.VISIBLE);
                            videosRecycleView.setVisibility(View.GONE);
                            Ivfilter.setVisibility(View.GONE);
                        }
                    }
                }, 100);

            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        // Events with state 0 are ignored.
        if (event.getState() == 0) return;
        pageNumber = 1;
        Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
        highlightList.clear();
        // The adapter may not exist yet, because bus registration starts in onCreate, before the
        // view is built.
        if (vodsDetailAdapter != null) vodsDetailAdapter.notifyDataSetChanged();
        sendApiCall(true);
        // A bus refresh also reloads the season name and the group table, which pull-to-refresh
        // does not.
        season_text.setText(Utility.getStringFromJson(getActivity(), Utility.SEASONName));
        getGroupTeamTable();
    }

    private ValueEventListener onVideoLibraryChange = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            String itemCount = String.valueOf(dataSnapshot.getValue(Long.class));
            if (itemCount != null && itemCount.length() > 0 && Utility.shouldUpdateCache(getContext(), "IndosatVideoLibrary", itemCount)) {
                pageNumber = 1;
                Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
                highlightList.clear();
                sendApiCall(true);

            } else {
                if (model == null) {
                    sendApiCall(true);
                } else {
                    bindData(model);
                }
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            if (model == null) {
                sendApiCall(true);
            } else {
                bindData(model);
            }
        }
    };
    private HomeHighlightsModel model;

    private void updateVideosData() {
    }

    private void getGroupTeamTable() {
        // Uses the application context from FacebookSdk rather than the fragment's, so the request
        // and its callback don't depend on the fragment being attached.
        groupTableCall = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService().getGroupTeams(Utility.getClientId(FacebookSdk.getApplicationContext()), Utility.getApiKey(FacebookSdk.getApplicationContext()), Utility.SEASONID);
        groupTableCall.enqueue(new Callback<GroupTable>() {
            @Override
            public void onResponse(Call<GroupTable> call, Response<GroupTable> response) {
                Utility.isFailure(FacebookSdk.getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // The status-code handler's failure path refetches the whole table.
                        getGroupTeamTable();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            // The body is stored for the filter sheet, which is built from its
                            // group teams.
                            groupTableModel = response.body();
                            groupTableModel.getStatus().equals("SUCCESS");
                        }
                    }
                });

            }


            @Override
            public void onFailure(Call<GroupTable> call, Throwable t) {

            }
        });
    }
}
