/*
 * Shows players in a paged grid loaded from the team-player API, with swipe refresh, a club filter
 * sheet and load-more on scroll. onCreateView builds the adapter, then requests page 1 and the
 * group-team table; refreshRequest fetches pageNumber for TeamID in the current season, and
 * updateData appends each page to tempPlayer, the one list the adapter is given. Refresh, a filter
 * choice and a bus refresh event each reset pageNumber to 1 and empty tempPlayer before calling
 * refreshRequest, while load-more raises pageNumber only while hasLoadMore is set. Each request
 * sets isLoading and blocks window touches, and its response and failure handlers release both.
 * The group-team table feeds the filter sheet and is saved to preferences.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.squareup.otto.Subscribe;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.adapters.istream.NestedTeamsPlayerAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.TeamPlayerProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.TeamPlayerProfileTabActivity;
import normelix.tv2u.com.karaoke2u.custom.FilterBottomSheetDialog;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.FiltersOnItemClick;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTable;
import normelix.tv2u.com.karaoke2u.models.istream.TeamsItem;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.GroupTeams;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Schedule;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.models.teamplayermeta.Player;
import normelix.tv2u.com.karaoke2u.models.teamplayermeta.TeamPlayerMeta;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.PreferencesUtils;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TeamPlayerFragment extends Fragment implements SectionedRecyclerAdapter.OnSectionClickListener, SwipeRefreshLayout.OnRefreshListener, FiltersOnItemClick {
    Call<GroupTable> groupTableCall;
    /**
     * Set from any successful group-team response; the filter icon does nothing while it is null.
     */
    GroupTable groupTableModel;
    private Call<TeamPlayerMeta> playersCall;
    private RecyclerView teamsRv;
    private NestedTeamsPlayerAdapter teamsAdapter;
    private List<Teams> teams;
    private List<TeamsItem> teamsItems;
    private ProgressBar mainProgressBar;
    private TextView tv_results;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ConnectionDetector cd;
    /**
     * Makes the work in setUserVisibleHint happen at most once after it completes without an
     * exception.
     */
    private boolean isFirstTime = true;
    private List<GroupTeams> groupTeams;
    private List<Groups> groups;
    private List<Schedule> schedules;
    private ImageView Ivfilter;
    /**
     * Starts empty and is replaced by each successful page body; updateData reads the players of
     * whichever page arrived last.
     */
    private TeamPlayerMeta model = new TeamPlayerMeta();
    private TextView season_text;

    /**
     * One-based page to request: raised by load-more, reset to 1 by refresh and filter, and
     * stepped back after a network failure.
     */
    public int pageNumber = 1;
    /**
     * Computed from the player count of a response; stays 0 until a response reports at least 18
     * players.
     */
    public int totalPages = 0;
    private boolean hasLoadMore = false;
    /**
     * True while a page request is in flight, so load-more does not start a second request.
     */
    private boolean isLoading = false;
    /**
     * Holds every player loaded since the last reset; the adapter is updated with this whole list,
     * not with single pages.
     */
    private List<Player> tempPlayer = new ArrayList<>();
    /**
     * Sent as the team parameter: null on the first load, an empty string after a refresh or the
     * "all" filter, otherwise the chosen club id.
     */
    private String TeamID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onTabRefreshEvent receives events for
        // the fragment's whole life.
        BusProvider.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_team_player, container, false);
        // The lists are recreated on each view creation, so they are never null once onCreateView
        // has run.
        cd = new ConnectionDetector(getActivity());
        teams = new ArrayList<>();
        teamsItems = new ArrayList<>();
        groups = new ArrayList<>();
        groupTeams = new ArrayList<>();
        schedules = new ArrayList<>();
        teamsRv = (RecyclerView) rootView.findViewById(R.id.rv_results);
        mainProgressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.teams_str);
        Ivfilter = rootView.findViewById(R.id.iv_points_table);
        swipeRefreshLayout.setOnRefreshListener(this);
        mainProgressBar.setVisibility(View.VISIBLE);


        season_text = rootView.findViewById(R.id.season_text);
        season_text.setText(Utility.getStringFromJson(getActivity(), Utility.SEASONName));

        // The sheet opens only after the group-team table has loaded with group teams; the chosen
        // club comes back through filterclub.
        Ivfilter.setOnClickListener(view -> {
            if (groupTableModel != null) {
                if (groupTableModel.getData().getGroupTeams() != null) {
                    FilterBottomSheetDialog.filter(groupTableModel.getData().getGroupTeams(), this)
                            .show(getFragmentManager(), "Filter");
                }
            }
        });

        // The adapter is created before the first request, so updateData appends to it instead of
        // building a fresh one.
        setAdapter();
        tempPlayer.clear();
        pageNumber = 1;
        refreshRequest();
        getGroupTeamTable();
        return rootView;
    }

    /**
     * Requests page pageNumber for TeamID in season Utility.SEASONID and hands a successful page
     * to updateData; the window ignores touches until a handler clears the flag.
     */
    private void refreshRequest() {
        isLoading = true;
        mainProgressBar.setVisibility(View.VISIBLE);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Kept in a local so the not-attached branch can still clear the touch block after
        // getActivity stops returning the activity.
        final FragmentActivity activity = getActivity();
        // A page request still in flight, such as a load-more before a refresh or filter change,
        // is cancelled so its players are not appended to the new list.
        if (playersCall != null)
            playersCall.cancel();
        playersCall = RestClient.getInstance(getActivity()).getApiService().getMetaTeamPlayer(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()), Utility.getLoginSessionId(getActivity()),
                TeamID, Utility.SEASONID, null, pageNumber
        );
        playersCall.enqueue(new Callback<TeamPlayerMeta>() {
            @Override
            public void onResponse(Call<TeamPlayerMeta> call, final Response<TeamPlayerMeta> response) {
                if (isAdded()) {
                    // Utility.isFailure decides by the response code; its onFailure branch
                    // requests the same page again, and goDefault handles the body.
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            refreshRequest();
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                model = response.body();
                                if (model != null) {
                                    // A FAILURE status of type user_not_login logs the device out
                                    // to SplashScreen; any other FAILURE leaves the list as it
                                    // was.
                                    if (model.getStatus().equals("FAILURE")) {
                                        if (model.getType().equalsIgnoreCase("user_not_login")) {
                                            if (isAdded()) {
                                                Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                            }
                                        }
                                    } else if (isAdded()) {
                                        // 18 players per page; a partial last page adds one more
                                        double dpages = model.getData().getPlayersCount();
                                        // Example: 40 players gives 40 / 18 = 2 with remainder 4,
                                        // so 3 pages. A count under 18 leaves totalPages at its
                                        // previous value, which is 0 on the first load, so no
                                        // load-more follows.
                                        if(dpages >= 18) {
                                            totalPages = (int) dpages / 18;
                                            if (dpages % 18 != 0) {
                                                totalPages = totalPages + 1;
                                            }
                                        }
                                        // With 40 players, pages 1 and 2 keep load-more on and
                                        // page 3 turns it off.
                                        hasLoadMore = pageNumber < totalPages ? true : false;
                                        updateData();

                                        if (swipeRefreshLayout.isRefreshing()) {
                                            swipeRefreshLayout.setRefreshing(false);
                                        }
                                    }
                                }
                            }
                            // These run whether or not the body was usable, ending the loading
                            // state for this request.
                            isLoading = false;
                            mainProgressBar.setVisibility(View.GONE);
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                        }
                    });
                } else {
                    isLoading = false;
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
            @Override
            public void onFailure(Call<TeamPlayerMeta> call, Throwable t) {
                // A cancelled call was replaced by a newer request, which now owns the loading
                // state, so nothing is reset here.
                if (call.isCanceled())
                    return;
                // A network failure steps pageNumber back and lets the adapter fire again, so the
                // next scroll requests the same page again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                teamsAdapter.setLoaded();
                isLoading = false;
                mainProgressBar.setVisibility(View.GONE);
                // The fragment may already be detached when the failure arrives, so the activity
                // is checked first.
                if (getActivity() != null) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        });
    }

    /**
     * Appends the players of the latest model to tempPlayer and passes the whole list to the
     * adapter, then re-arms its load-more trigger; with no adapter it only builds one.
     */
    public void updateData() {
        if (teamsAdapter != null) {
            tempPlayer.addAll(model.getData().getPlayers());
            teamsAdapter.updateData(tempPlayer);
            teamsAdapter.setLoaded();
        } else {
            setAdapter();
        }
    }


    /**
     * Uses a 6-column grid when the is_tablet resource is true and 3 columns otherwise, starts
     * from an empty player list, and attaches LoadMoreListener so scrolling to the end can request
     * the next page.
     */
    private void setAdapter() {

        teamsRv.addItemDecoration(new SpacesItemDecoration(10));
        if (getResources().getBoolean(R.bool.is_tablet)) {
            teamsRv.setLayoutManager(new GridLayoutManager(getActivity(), 6, LinearLayoutManager.VERTICAL, false));
        } else {
            teamsRv.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
        }
        teamsAdapter = new NestedTeamsPlayerAdapter(getActivity(), new ArrayList<Player>(), teamsRv, true);
        teamsAdapter.setFragmentInstance(this);
        teamsRv.setAdapter(teamsAdapter);
        teamsAdapter.notifyDataSetChanged();
        teamsAdapter.setOnLoadMoreListener(new LoadMoreListener());

    }

    /**
     * If this runs before onCreateView, the lists are still null, so the size check throws. The
     * exception is caught before isFirstTime is cleared, so a later visible call tries again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFirstTime) {
            try {
                if (groupTeams.size() == 0 || teams.size() == 0 || groups.size() == 0) {
                    new CalculateAndRender(getContext()).execute();
                }
                isFirstTime = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BusProvider.getInstance().unregister(this);
    }


    /**
     * to set page title
     *
     * @param title
     */
    public void setFragmentTitle(String title) {
        if (tv_results != null) {
            tv_results.setText(title);
        }
    }

    @Override
    public void onSectionClick(int position) {

    }

    /**
     * Drops any club filter and reloads from page 1. The swipe spinner is stopped at once because
     * mainProgressBar shows progress instead, and the cast requires the parent fragment to be a
     * TeamsPagerFragment.
     */
    @Override
    public void onRefresh() {
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        tempPlayer.clear();
        teamsAdapter.notifyDataSetChanged();
        pageNumber = 1;
        TeamID = "";
        refreshRequest();
        swipeRefreshLayout.setRefreshing(false);
        ((TeamsPagerFragment) getParentFragment()).updateProfileAndNotification();

    }

    /**
     * "all", in any letter case, maps to an empty TeamID and any other id is sent as is; both
     * branches restart from page 1 with an empty list.
     */
    @Override
    public void filterclub(String clubName, String ClubID) {


        if (ClubID.equalsIgnoreCase("all"))
        {
            TeamID = "";
            pageNumber = 1;
            tempPlayer.clear();
            refreshRequest();

        } else {
            TeamID = ClubID;
            pageNumber = 1;
            tempPlayer.clear();
            refreshRequest();
        }
    }

    /**
     * Events with state 0 are ignored. For other states, paging is reset before onRefresh so an
     * old totalPages cannot turn load-more back on, and the group table and season label are
     * reloaded.
     */
    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        if(event.getState() == 0)
            return;

        hasLoadMore = false;
        isLoading = false;
        totalPages = 0;
        onRefresh();
        getGroupTeamTable();
        season_text.setText(Utility.getStringFromJson(getActivity(), Utility.SEASONName));
    }

    /**
     * Opens the mobile profile activity in portrait and the tablet one otherwise, passing the
     * player fields as string extras; any exception is printed and no activity starts.
     */
    public void goDetailFragment(String teamId, String name, String status, String playerId, String picture, String juersy_number) {
        try {

            Intent i = null;
            if (Utility.isPortrait(getContext())) {
                i = new Intent(getContext(), TeamPlayerProfileMobActivity.class);
            }else{
                i = new Intent(getContext(), TeamPlayerProfileTabActivity.class);
            }


            i.putExtra("teamID", teamId);
            i.putExtra("playerID", playerId);
            i.putExtra("name", name);
            i.putExtra("status", status);
            i.putExtra("picture", picture);
            i.putExtra("juersy_number", juersy_number);
            i.putExtra("playerclub",  "true");

            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the adapter when the list nears its end. It does nothing once the last page is
     * reached, and it starts a request only when none is in flight.
     */
    class LoadMoreListener implements OnLoadMoreListener {

        @Override
        public void onLoadMore() {
            if (!hasLoadMore)
                return;
            pageNumber++;

            if (!isLoading) {
                refreshRequest();

            }
        }
    }

    /**
     * The background step only returns true; onPostExecute then runs on the main thread to hide
     * the progress bar and stop the swipe spinner.
     */
    private class CalculateAndRender extends AsyncTask<Void, Void, Boolean> {
        Context mContext;

        public CalculateAndRender(Context context) {
            mContext = context;
        }

        @Override
        protected Boolean doInBackground(Void... objects) {
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                mainProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

            }
        }
    }
    private void getGroupTeamTable() {
        // Uses the application context from FacebookSdk rather than the activity, so the request
        // and its handlers do not depend on the fragment being attached.
        groupTableCall = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService().getGroupTeams(Utility.getClientId(FacebookSdk.getApplicationContext()), Utility.getApiKey(FacebookSdk.getApplicationContext()), Utility.SEASONID);
        groupTableCall.enqueue(new Callback<GroupTable>() {
            @Override
            public void onResponse(Call<GroupTable> call, final Response<GroupTable> response) {

                Utility.isFailure(FacebookSdk.getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getGroupTeamTable();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            // The model is stored before the status check, so the filter sheet can
                            // open even when the status is not SUCCESS, but only a SUCCESS list is
                            // saved under LIST_GROUP_TEAM.
                            groupTableModel = response.body();
                            if (groupTableModel.getStatus().equals("SUCCESS")) {
                                new PreferencesUtils(FacebookSdk.getApplicationContext()).putListObject(PreferencesUtils.PrefKeys.LIST_GROUP_TEAM.name(), groupTableModel.getData().getGroupTeams());
                            }
                        }
                    }
                });
            }

            // A network failure is not retried, so the filter stays unavailable until the next
            // refresh event calls this again.
            @Override
            public void onFailure(Call<GroupTable> call, Throwable t) {

            }
        });
    }
}
