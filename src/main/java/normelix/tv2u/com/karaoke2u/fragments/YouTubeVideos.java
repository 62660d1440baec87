/*
 * Shows a grid of videos that it fetches one page at a time from the REST API's playlist endpoint.
 * A tapped video may first go through an interstitial ad and then a login check before the
 * landscape player opens. sendApiCall requests the page held in pageNumber, and bindData appends
 * the result to youtubePlayList, which is the list the adapter displays. Pull-to-refresh, a club
 * filter choice and a tab refresh bus event each reset pageNumber to 1, clear that list and
 * request again. Load-more advances the page and adds a null footer entry; a failed request rolls
 * both back. isLoading and hasLoadMore gate load-more so it stops while a request is running and
 * once the server's item count is reached.
 */
package normelix.tv2u.com.karaoke2u.fragments;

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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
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

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.adapters.istream.VodsYouTubeMainAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.FilterBottomSheetDialog;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.FiltersOnItemClick;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnYouTubItemClickListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTable;
import normelix.tv2u.com.karaoke2u.models.youtube_videos.Item;
import normelix.tv2u.com.karaoke2u.models.youtube_videos.YouTubeData;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class YouTubeVideos extends Fragment implements OnYouTubItemClickListener, FiltersOnItemClick, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set from the "type" argument and only written to the log when a video starts.
     */
    String typeFragment = "";
    private ConnectionDetector cd;
    /**
     * When null, the version listener fetches from the network instead of rebinding a held result.
     */
    private YouTubeData model;
    /**
     * The page request now in flight, kept so that the next sendApiCall can cancel it before
     * sending its own.
     */
    private Call<YouTubeData> youTubeModelCall;
    private VodsYouTubeMainAdapter vodsDetailAdapter;
    private RecyclerView videosRecycleView;
    private TextView emptyTv, tvResults;
    /**
     * Opens the club filter sheet, but initView hides it after reading the arguments, and bindData
     * hides it again when the list is empty.
     */
    private ImageView Ivfilter ;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    /**
     * An empty string means no club filter; a filter choice of "all" is stored as an empty string.
     */
    private String clubID = "";
    private Context mContext;
    private InterstitialAd mInterstitialAd;
    private Translations translations;
    private String playerclub;
    private TextView season_text;
    private LinearLayout npfl_text_ll;
    Call<GroupTable> groupTableCall;
    /**
     * Filled by getGroupTeamTable; the filter icon does nothing while this is null or has no group
     * teams.
     */
    GroupTable groupTableModel ;


    /**
     * Set by bindData: true while the list holds fewer items than the server's reported total.
     */
    private boolean hasLoadMore = false;
    /**
     * True from the moment a request is sent until goDefault or a failure clears it; load-more is
     * ignored while it is set.
     */
    private boolean isLoading = false;
    /**
     * One-based page sent to the API, copied to the stored VIDEO_LIBRARY_PAGINATION value after
     * most changes.
     */
    private int pageNumber = 1;
    /**
     * The last tapped item, kept here because the ad close callback continues the play flow
     * without an argument.
     */
    private Item itemVideo;
    private TextView relatedVideosTv;

    /**
     * The same list instance is handed to the adapter, so clears and appends here change what it
     * shows. A trailing null marks the loading footer.
     */
    private List<Item> youtubePlayList = new ArrayList<>();

    // reload the library from the first page when the cached version is outdated
    private ValueEventListener onVideoLibraryChange = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // The server's version value is compared with the cached one under this listener's
            // key. A newer version restarts from page 1 with an empty list; otherwise the held
            // model is rebound, or fetched if there is none.
            String version = String.valueOf(dataSnapshot.getValue(Long.class));
            if (version != null && version.length() > 0
                    && Utility.shouldUpdateCache(getContext(), "IndosatVideoLibrary", version)) {
                pageNumber = 1;
                Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
                youtubePlayList.clear();
                sendApiCall(true);
            } else if (model == null) {
                sendApiCall(true);
            } else {
                bindData(model);
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // A failed or cancelled database read falls back to the no-change behaviour: fetch if
            // nothing is held, otherwise rebind.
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
        // Kept so that toasts and activity launches from async callbacks have a context.
        mContext = getActivity();
        // Registers for TabsDataRefreshEvent delivery to onTabRefreshEvent; the matching
        // unregister is in onDestroy.
        BusProvider.getInstance().register(this);
        // Loaded once here; both setTranslations and the no-network toasts read from it.
        translations = Utility.getAllTranslations(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        videosRecycleView = (RecyclerView) view.findViewById(R.id.videos_recycle_view);
        emptyTv = (TextView) view.findViewById(R.id.empty_tv);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        relatedVideosTv = (TextView) view.findViewById(R.id.related_videos_txt);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_to_refresh);
        Ivfilter = (ImageView) view.findViewById(R.id.iv_points_table);
        tvResults = (TextView) view.findViewById(R.id.tv_results);
        season_text = (TextView) view.findViewById(R.id.season_text);
        npfl_text_ll=(LinearLayout)view.findViewById(R.id.npfl_text_ll);

        // The season row is hidden from the start, though its text is still filled below and on
        // tab refresh.
        npfl_text_ll.setVisibility(View.GONE);
        season_text.setText(Utility.getStringFromJson(getActivity(), Utility.SEASONName));

        // Initialize InteristialAd object
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The ad starts loading as soon as the view is built, so it may be ready by the first tap.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Closing the ad resumes the flow for the item saved in itemVideo, which puts the ad
        // between the tap and playback.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Check if user is login, redirect to video player activity otherwise redirect to preference activity
                checkVideoPlayOrNot();
            }
        });





        // The dialog returns the user's choice through filterclub on this fragment.
        Ivfilter.setOnClickListener(v ->{
            if(groupTableModel != null && groupTableModel.getData().getGroupTeams() != null) {
                FilterBottomSheetDialog.filter(groupTableModel.getData().getGroupTeams() ,YouTubeVideos.this).show(getFragmentManager(), "Filter");
            }
        });

        // The optional arguments are "playerclub", "clubID" and "type". A present clubID also
        // hides the filter icon.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("playerclub") != null){
                playerclub = bundle.getString("playerclub");
            }
            if (bundle.getString("clubID") != null) {
                clubID = bundle.getString("clubID");
                Ivfilter.setVisibility(View.GONE);
            }

            if (bundle.getString("type") != null) {
                typeFragment = bundle.getString("type");
            }
        }

        Ivfilter.setVisibility(View.GONE);

        // The first page request goes out in setValues, before setListeners attaches the swipe
        // handler.
        setValues();
        setListeners();
    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setValues() {
        // The first request goes out before the adapter exists, with the field's current
        // pageNumber, which is 1 on a fresh fragment; that page is saved below.
        sendApiCall(true);
        // Gives 15 units of spacing between grid cells.
        videosRecycleView.addItemDecoration(new SpacesItemDecoration(15));

        // check if it's tablet or not
        if (getResources().getBoolean(R.bool.is_tablet)) {
            // The is_tablet resource picks four columns on tablets and two elsewhere.
            videosRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        } else {
            videosRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }

        vodsDetailAdapter = new VodsYouTubeMainAdapter(getContext(), youtubePlayList, false, videosRecycleView, true);
        vodsDetailAdapter.setOnVideoItemClickListener(this);
        // The adapter calls LoadMoreListener when the user scrolls near the end, and that listener
        // applies its own gates.
        vodsDetailAdapter.setOnLoadMoreListener(new LoadMoreListener());
        videosRecycleView.setAdapter(vodsDetailAdapter);

        // save current page number
        Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
        // Video rows stay hidden until bindData's delayed visibility check finds items in the
        // list.
        videosRecycleView.setDrawingCacheEnabled(true);

        setTranslations();


    }

    private void setTranslations() {
        // Each translations getter supplies a value that Utility.getStringFromJson turns into
        // display text.
        emptyTv.setText(Utility.getStringFromJson(getContext(), translations.getNo_items_to_display()));
        setFragmentTitle(Utility.getStringFromJson(getActivity(), translations.getLibrary_subheading_text()));
    }

    @Override
    public void onRefresh() {
        // reset page number
        pageNumber = 1;
        // The stored page is reset together with the field, so both restart at page 1.
        Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);

        // The club is taken again from the arguments, so a refresh drops any choice made in the
        // filter sheet.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getString("clubID") != null){
            clubID = bundle.getString("clubID");
        }
        else {
            clubID = "";
        }


        // clear video list
        youtubePlayList.clear();
        // Notifying at once empties the grid while the new first page is loading.
        vodsDetailAdapter.notifyDataSetChanged();


        // showDialog is only forwarded when a status-code retry calls sendApiCall again.
        sendApiCall(false);
        // update notification and user profile
        if (((VideosPagerFragment) getParentFragment()) != null)
            ((VideosPagerFragment) getParentFragment()).updateProfileAndNotification();
    }

    @Override
    public void filterclub(String name,String clubID) {


        // The spinner shows at once; sendApiCall shows it again only when online.
        progressBar.setVisibility(View.VISIBLE);

        // The match ignores case, so a clubID of "ALL" or "all" clears the filter, and any other
        // value is stored as given.
        if (clubID.equalsIgnoreCase("all")) {

            this.clubID = "";
            // reset page number
            pageNumber = 1;
            // clear video list
            youtubePlayList.clear();

            // The list is cleared without notifying the adapter here; the grid is refreshed when
            // bindData posts updateData.
            sendApiCall(true);
        }
        else
        {
            this.clubID= clubID;
            // reset page number
            pageNumber = 1;
            // clear video list
            youtubePlayList.clear();

            sendApiCall(true);
        }

    }


    @Override
    public void onYouTubVideoItemClick(Item itemVideo) {
        // Saved for checkVideoPlayOrNot, which also runs from the ad close callback.
        this.itemVideo = itemVideo;
        // Subscribers skip the ad and go straight to the login check.
        if (Utility.isSubscriptionPurchase(mContext)) {
            checkVideoPlayOrNot();
        } else {
            // check if InteristialAd added then show it otherwise directly check video play or not
            if (mInterstitialAd.isLoaded()) {
                // Playback continues from onAdClosed once the user dismisses the ad.
                mInterstitialAd.show();
            } else {
                // If the ad has not loaded yet, the tap is not held back.
                checkVideoPlayOrNot();
            }
        }
    }

    void checkVideoPlayOrNot() {
        // Nothing happens if no item has been tapped yet, for example when an ad is closed before
        // any tap.
        if (itemVideo != null) {
            // Logged-in users go straight to the player. Others are sent to the language
            // preference screen, and the portrait_only resource picks the phone or tablet version.
            if (Utility.isUserLogin(mContext)) {
                startVideo(itemVideo);
            } else {
                // check whether it is tablet or not for redirect preference activity
                if (mContext.getResources().getBoolean(R.bool.portrait_only))
                    Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
                else
                    Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, null);
            }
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
        // A null callback is passed, so the dialog takes no action back on this fragment.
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
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // show pulse icon again when this fragment is no longer displayed
        Handler handler = new Handler();
        // After 500 ms, if this page is no longer visible, HomeActivity is told to show its pulse
        // icon; any exception thrown there is ignored.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isVisibleToUser == false) {
                        HomeActivity.getHomeactivity().displayPulseOrNot(true);
                    }

                } catch (Exception e) {

                }
            }
        }, 500);
    }

    private void startVideo(Item item) {
        Log.e("typeFragment", "typeFragment = " + typeFragment);

        try {
            Bundle bundle = new Bundle();
            // The player receives these extras: play type "video", a last-play value of 0, source
            // "youtube", the item's title and its video ID.
            bundle.putString("com.ivanx.play.type.extra", "video");
            bundle.putInt("com.ivanx.last.play.extra", 0);
            bundle.putString("com.ivanx.play.property.extra", "youtube");
            bundle.putString("com.ivanx.file.name.extra", item.getTitle());
            bundle.putString("com.ivanx.play.item.id.extra", item.getVideoID());

            // Any exception while building or launching is printed and swallowed, so a failed
            // launch leaves the user on this screen.
            Utility.startActivity(getActivity(), PlayerLandscapeActivity.class, false, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    class LoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            // Load-more stops once bindData finds that the list has reached the server's item
            // count.
            if (hasLoadMore == false) {

                return;
            }
            // Only one page request is expected at a time, which stops repeated scroll callbacks
            // from skipping pages.
            if (isLoading) {
                return;
            }
            // When offline, the page is not advanced, so the same page is tried on the next
            // scroll.
            if (!new ConnectionDetector(getActivity()).isConnectingToInternet()) {
                Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found()), Toast.LENGTH_LONG).show();
                return;
            }
            // The page advances and is persisted before the request, and a failed request
            // rolls it back.
            pageNumber++;
            Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
            // The footer null is added in a posted runnable rather than inline, so the adapter
            // change runs after this callback returns.
            getActivity().getWindow().getDecorView().getHandler().post(new Runnable() {
                public void run() {
                    if (isNullAvailableInListView() == false) {
                        youtubePlayList.add(null);
                        vodsDetailAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Requests the incremented page; bindData later replaces the footer with the results.
            sendApiCall(false);
        }
    }

    public void setFragmentTitle(String title) {
        if (relatedVideosTv != null) {
            relatedVideosTv.setText(title);
        }
    }
    public void sendApiCall(boolean showDialog) {
        // When offline, only a toast is shown: isLoading is left unchanged and the spinner is not
        // turned on.
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        boolean isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
            isLoading = true;

            progressBar.setVisibility(View.VISIBLE);
            // An earlier request still in flight, such as a load-more before a refresh, is
            // cancelled so its page is not appended to the new list.
            if (youTubeModelCall != null)
                youTubeModelCall.cancel();
            // Sends the client id, API key, login session id, pageNumber and an empty final
            // argument. enqueue then runs the call off the main thread.
            youTubeModelCall = RestClient.getInstance(getActivity()).getApiService().getYouTubePlayList(
                    Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()), Utility.getLoginSessionId(getActivity()), pageNumber, "");

            youTubeModelCall.enqueue(new Callback<YouTubeData>() {
                @Override
                public void onResponse(Call<YouTubeData> call, Response<YouTubeData> response) {
                    // A response that arrives after the fragment is detached is dropped.
                    if (!isAdded())
                        return;

                    if(swipeRefreshLayout != null){
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Utility.isFailure receives the HTTP code and calls back one of two handlers:
                    // onFailure sends the same pageNumber again, and goDefault handles the body.
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            sendApiCall(showDialog);
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()){
                                YouTubeData mModle = response.body();

                                // A body whose status is "FAILURE" is not bound, but isLoading is
                                // still cleared below.
                                if (mModle != null && !mModle.getStatus().equals("FAILURE")) {
                                    if (isAdded()) {
                                        bindData(mModle);
                                    }
                                    // The VOD cache is cleared only after a body has been
                                    // accepted.
                                    Utility.clearVodsCache(getContext());
                                }
                            }
                            // Cleared whether or not a body was bound, so a rejected response does
                            // not block load-more.
                            isLoading = false;
                        }
                    });

                    // The spinner is hidden after handing the response to isFailure, whichever
                    // branch it took.
                    if(progressBar != null && progressBar.isShown()){
                        progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<YouTubeData> call, Throwable t) {
                    // A call cancelled by a newer sendApiCall exits here, so it does not roll back
                    // a page that the newer request now owns.
                    if (!isAdded() || call.isCanceled())
                        return;


                    if(progressBar != null && progressBar.isShown()){
                        progressBar.setVisibility(View.GONE);
                    }

                    if(swipeRefreshLayout != null){
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A trailing null means the failed request was a load-more. The footer is
                    // removed and the page goes back by one; for example, a failed page 3 restores
                    // 2, so the next scroll asks for 3 again.
                    if (youtubePlayList.size() > 0 && youtubePlayList.get(youtubePlayList.size() - 1) == null) {
                        youtubePlayList.remove(youtubePlayList.size() - 1);
                        vodsDetailAdapter.notifyDataSetChanged();
                        pageNumber--;
                        Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);
                    }
                    // Lets the adapter fire load-more again after a failure.
                    vodsDetailAdapter.setLoaded();
                    isLoading = false;
                }
            });

        } else {
            Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getNo_network_found()), Toast.LENGTH_LONG).show();
        }
    }

    public void bindData(YouTubeData model) {

        // Results are ignored while the fragment is being removed.
        if (model != null && model.getData() != null && !isRemoving()) {

            if (isAdded()) {

                // Removes the load-more footer before the new page is appended after it.
                if (youtubePlayList.size() > 0 && youtubePlayList.get(youtubePlayList.size() - 1) == null) {
                    youtubePlayList.remove(youtubePlayList.size() - 1);
                    vodsDetailAdapter.notifyDataSetChanged();
                }

                youtubePlayList.addAll(model.getData().getItems());
                // For example, with an itemsCount of 45, a list of 40 items leaves hasLoadMore
                // true, and a list of 45 turns it false.
                if (youtubePlayList.size() >= model.getData().getItemsCount())
                    hasLoadMore = false;
                else
                    hasLoadMore = true;

                // The adapter refresh and setLoaded wait 300 ms, after which load-more can fire
                // again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        vodsDetailAdapter.updateData(youtubePlayList);
                        vodsDetailAdapter.setLoaded();
                    }
                }, 300);

                // show empty message and hide list if list is empty
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (youtubePlayList != null && youtubePlayList.size() > 0) {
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

            // Stops the swipe indicator even when the fragment is no longer added.
            if(swipeRefreshLayout != null){
                swipeRefreshLayout.setRefreshing(false);
            }

        }
    }

    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        // State 0 is ignored; any other state reloads from page 1.
        if(event.getState() == 0){
            return;
        }
        pageNumber = 1;
        Utility.savePageNumber(getActivity(), Utility.VIDEO_LIBRARY_PAGINATION, pageNumber);

        // clear video list
        youtubePlayList.clear();
        // Notifies right away, so the old rows disappear before the new first page arrives.
        vodsDetailAdapter.notifyDataSetChanged();

        sendApiCall(true);

        // update season name at start time
        season_text.setText(Utility.getStringFromJson(getActivity(), Utility.SEASONName));
    }

    private void getGroupTeamTable() {


          // Uses the application context from FacebookSdk rather than the fragment's activity,
          // along with Utility.SEASONID.
          groupTableCall = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService().getGroupTeams(
                Utility.getClientId(FacebookSdk.getApplicationContext()), Utility.getApiKey(FacebookSdk.getApplicationContext()), Utility.SEASONID);

          groupTableCall.enqueue(new Callback<GroupTable>() {
              @Override
              public void onResponse(Call<GroupTable> call, Response<GroupTable> response) {
                  // Failure codes and network failures are ignored here, which leaves
                  // groupTableModel as it was.
                  Utility.isFailure(FacebookSdk.getApplicationContext(), response.code(), new DynamicAPIHandler() {
                      @Override
                      public void onFailure() {

                      }

                      @Override
                      public void goDefault() {
                          if (response.isSuccessful()){
                              // Stored as soon as the response is successful, whatever its status,
                              // and the filter icon click then reads it.
                              groupTableModel = response.body();

                              if(groupTableModel.getStatus().equals("SUCCESS")) {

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

    /**
     * Always returns false, so every load-more adds a footer null.
     */
    public boolean isNullAvailableInListView() {
        boolean hasNull = false;
        return hasNull;
    }
    private void updateVideosData(){
    }

}
