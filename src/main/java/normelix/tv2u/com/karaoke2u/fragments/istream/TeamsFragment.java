/*
 * Shows the season's teams in a grid, four columns on tablets and two otherwise, loaded from the
 * group-teams REST endpoint for SEASONID. Tapping a team opens a club profile activity.
 * onCreateView builds the view once, caches it in rootView and starts the first load. Swipe
 * refresh and a non-zero TabsDataRefreshEvent pass this fragment to Utility.getGroupTeamTable as
 * its CallbackGroupteamsApi. callBackResponse then runs the local getGroupTeamTable. Each response
 * is kept in groupTableModel, which feeds the adapter, the filter bottom sheet and filterclub.
 */
package normelix.tv2u.com.karaoke2u.fragments.istream;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.adapters.istream.NestedTeamsAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.ClubProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ClubProfileTabActivity;
import normelix.tv2u.com.karaoke2u.custom.FilterBottomSheetDialog;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.fragments.TeamsPagerFragment;
import normelix.tv2u.com.karaoke2u.interfaces.CallbackGroupteamsApi;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.FiltersOnItemClick;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTable;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTeam;
import normelix.tv2u.com.karaoke2u.models.istream.TeamsItem;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.GroupTeams;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Schedule;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

import static normelix.tv2u.com.karaoke2u.utils.Utility.SEASONID;
import static normelix.tv2u.com.karaoke2u.utils.Utility.SEASONName;
import static normelix.tv2u.com.karaoke2u.utils.Utility.getAllTranslations;
import static normelix.tv2u.com.karaoke2u.utils.Utility.getStringFromJson;
import static normelix.tv2u.com.karaoke2u.utils.Utility.isPortrait;

public class TeamsFragment extends Fragment implements SectionedRecyclerAdapter.OnSectionClickListener, SwipeRefreshLayout.OnRefreshListener, FiltersOnItemClick, NestedTeamsAdapter.onTeamClickListener , CallbackGroupteamsApi {
    /**
     * Cached view; when it is non-null, onCreateView returns it as is and skips all setup.
     */
    View rootView;
    private ConnectionDetector cd;
    /**
     * Consumed by the first visible call to setUserVisibleHint so the automatic load happens once.
     */
    private boolean isFirstTime = true;
    private RecyclerView teamsRv;
    private AppCompatImageView Ivfilter;
    private NestedTeamsAdapter teamsAdapter;
    private Translations translations;
    private List<Teams> teams;
    private List<Groups> groups;
    private List<TeamsItem> teamsItems;
    private List<GroupTeams> groupTeams;
    private List<Schedule> schedules;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar mainProgressBar;
    private TextView tv_results;
    private TextView season_text,lblClubs ;
    /**
     * sections and images are cleared and rebuilt with each load, holding team names and flags in
     * response order.
     */
    List<String> sections = new ArrayList<>();
    List<String> images = new ArrayList<>();
    /**
     * Null until the first response; the filter icon checks it before opening the dialog.
     */
    GroupTable groupTableModel;
    Call<GroupTable> groupTableCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call inflates and wires views, so adapter, listeners and loads are set up
        // once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_teams, container, false);
            cd = new ConnectionDetector(getActivity());
            translations = getAllTranslations(getActivity());
            teams = new ArrayList<>();
            teamsItems = new ArrayList<>();
            groups = new ArrayList<>();
            groupTeams = new ArrayList<>();
            schedules = new ArrayList<>();
            teamsRv = rootView.findViewById(R.id.rv_results);
            mainProgressBar = rootView.findViewById(R.id.progress_bar);
            swipeRefreshLayout = rootView.findViewById(R.id.teams_str);
            season_text = rootView.findViewById(R.id.season_text);
            lblClubs = rootView.findViewById(R.id.lblClubs);
            // toUpperCase uses the device's default locale.
            lblClubs.setText(getStringFromJson(getActivity(),translations.getClubs_text()).toUpperCase());
            season_text.setText(getStringFromJson(getActivity(),SEASONName));
            teamsAdapter = new NestedTeamsAdapter(getContext(), new ArrayList<GroupTeam>());
            teamsAdapter.setFragmentInstace(TeamsFragment.this);
            teamsAdapter.setOnTeamClickListener(this);
            teamsRv.addItemDecoration(new SpacesItemDecoration(10));
            // The span count comes from the is_tablet boolean resource: 4 when true, 2 otherwise.
            if (getResources().getBoolean(R.bool.is_tablet)) {
                teamsRv.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
            } else {
                teamsRv.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
            }
            teamsRv.setAdapter(teamsAdapter);
           Ivfilter =  rootView.findViewById(R.id.iv_points_table);
            Ivfilter.setOnClickListener(view -> {
                // A tap before data has loaded, or with a null team list, does nothing.
                if (groupTableModel != null && groupTableModel.getData().getGroupTeams()!=null) {
                    FilterBottomSheetDialog.filter(groupTableModel.getData().getGroupTeams(),TeamsFragment.this)
                            .show(getFragmentManager(), "Filter");
                }
            });

            swipeRefreshLayout.setOnRefreshListener(this);
            mainProgressBar.setVisibility(View.VISIBLE);

            // Forcing the hint here uses up isFirstTime during view creation, so later visibility
            // changes start no further automatic load.
            setUserVisibleHint(true);

            getGroupTeamTable();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible with isFirstTime still true takes effect, and it loads only if
        // no response is held yet.
        if (isVisibleToUser && isFirstTime) {
            try {
                if (groupTableModel == null) {
                    getGroupTeamTable();
                }
                isFirstTime = false;
            } catch (Exception ex) {
                ex.printStackTrace();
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
        // The bus unregister happens only when a view was created, although registration in
        // onCreate is unconditional.
        if (rootView != null) {
            BusProvider.getInstance().unregister(this);
        }
    }

    /**
     * tv_results is never assigned in the code shown, so this only writes when another path sets
     * it.
     */
    public void setFragmentTitle(String title) {
        if (tv_results != null) {
            tv_results.setText(title);
        }
    }


    @Override
    public void onRefresh() {
        // Delegates the reload to Utility.getGroupTeamTable with this fragment as the callback.
        // The cast requires the parent to be a TeamsPagerFragment, otherwise it throws
        // ClassCastException.
        Utility.getGroupTeamTable(this);

        ((TeamsPagerFragment) this.getParentFragment()).updateProfileAndNotification();
    }

    /**
     * Picks the mobile profile activity in portrait and the tablet one otherwise, and passes the
     * team under "football_team". Any exception is printed and swallowed.
     */
    @Override
    public void onTeamClick(Teams team) {
        try {
            Intent intent;
            if (isPortrait(getContext())) {
                intent = new Intent(getContext(), ClubProfileMobActivity.class);
            } else {
                intent = new Intent(getContext(), ClubProfileTabActivity.class);
            }
            intent.putExtra("football_team", team);
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same navigation as onTeamClick, but passes a GroupTeam under the same "football_team" key,
     * so the receiving activity must expect that type.
     */
    public void goDetailFragment(GroupTeam team) {
        try {
            Intent intent;
            if (isPortrait(getContext())) {
                intent = new Intent(getContext(), ClubProfileMobActivity.class);
            } else {
                intent = new Intent(getContext(), ClubProfileTabActivity.class);
            }
            intent.putExtra("football_team", team);
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps teams whose localized name matches text, ignoring case, or all teams when text is
     * "all". Example: text "b" keeps B only. There is no null check here; the dialog that calls it
     * opens only after groupTableModel and its team list are set.
     */
    @Override
    public void filterclub(String text,String filter) {
        List<GroupTeam> filtered_group = new ArrayList<>();


            for (int i = 0; i < groupTableModel.getData().getGroupTeams().size(); i++) {
                if (getStringFromJson(getActivity(), groupTableModel.getData().getGroupTeams().get(i).getTeamName()).equalsIgnoreCase(text)) {
                    filtered_group.add(groupTableModel.getData().getGroupTeams().get(i));
                }else if (text.equalsIgnoreCase("all")) {

                    filtered_group.add(groupTableModel.getData().getGroupTeams().get(i));

                }
            }


        teamsAdapter.updateData(filtered_group);
    }

    /**
     * Runs the local load when Utility.getGroupTeamTable calls back through CallbackGroupteamsApi.
     */
    @Override
    public void callBackResponse() {
        getGroupTeamTable();
    }

    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent envent) {
        // State 0 is ignored. Other states reload the data and refresh the season label and the
        // upper-cased club label.
        if (envent.getState() == 0) {
            return;
        }
        Utility.getGroupTeamTable(this);
        season_text.setText(getStringFromJson(getActivity(),SEASONName));
        lblClubs.setText(getStringFromJson(getActivity(),translations.getClubs_text()).toUpperCase());

    }

    @Override
    public void onSectionClick(int position) {

    }

    /**
     * doInBackground performs no work and returns true, so onPostExecute hides the spinner and
     * stops the refresh indicator.
     */
    private class CalculateAndRender extends AsyncTask<Void, Void, Boolean> {

        Context mContext;
        public CalculateAndRender(Context mContext){
            this.mContext = mContext;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean exception_flag = false;
            try {

                exception_flag = true;
            } catch (Exception ex) {
                ex.printStackTrace();

            }
            return exception_flag;
        }

        @Override
        protected void onPostExecute(Boolean exception_flag) {
            super.onPostExecute(exception_flag);
            if (exception_flag) {
                mainProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Clearing first keeps sections and images matching only the newest response, even if an
     * earlier load filled them.
     */
    private void getGroupTeamTable() {
        sections.clear();
        images.clear();
        groupTableCall = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService().getGroupTeams(Utility.getClientId(FacebookSdk.getApplicationContext()),
                Utility.getApiKey(FacebookSdk.getApplicationContext()),
                SEASONID);
        groupTableCall.enqueue(new Callback<GroupTable>() {
            @Override
            public void onResponse(Call<GroupTable> call, final Response<GroupTable> response) {
                // Utility.isFailure picks the branch from the HTTP code. onFailure repeats the
                // whole request, including the list clearing.
                Utility.isFailure(FacebookSdk.getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getGroupTeamTable();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            // The body replaces any earlier model, so the filter and filterclub
                            // see the newest data.
                            groupTableModel = response.body();
                            if (groupTableModel.getStatus().equals("SUCCESS")) {
                                mainProgressBar.setVisibility(View.GONE);
                                // The adapter gets the full list, which undoes any filter the user
                                // had applied.
                                teamsAdapter.updateData(groupTableModel.getData().getGroupTeams());
                                for (int v = 0; v < groupTableModel.getData().getGroupTeams().size(); v++) {
                                    sections.add(groupTableModel.getData().getGroupTeams().get(v).getTeamName());
                                    images.add(groupTableModel.getData().getGroupTeams().get(v).getFlag());
                                }

                            }
                        }
                        // The refresh indicator stops after every goDefault run, whether or not
                        // the status was "SUCCESS".
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onFailure(Call<GroupTable> call, Throwable t) {
                // On a transport failure both indicators are stopped and the current grid is left
                // unchanged.
                mainProgressBar.setVisibility(View.GONE);
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


}
