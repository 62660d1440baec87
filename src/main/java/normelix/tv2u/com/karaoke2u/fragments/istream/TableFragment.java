/*
 * Shows the group teams for the current SEASONID in a RecyclerView, fetched from the REST API and
 * drawn by GroupTableAdapter. onCreateView wires the views. The first time the fragment becomes
 * visible, setUserVisibleHint starts getGroupTeamTable. Later, swipe-to-refresh and a non-zero
 * TabsDataRefreshEvent from the Otto bus start it again. A response with status "SUCCESS" is kept
 * in groupTableModel and shown. From then on the filter icon opens a bottom sheet, and the user's
 * choice comes back through filterclub, which narrows the team list by name. Bus registration
 * spans onCreate to onDestroy.
 */
package normelix.tv2u.com.karaoke2u.fragments.istream;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.util.Log;
import com.squareup.otto.Subscribe;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.istream.GroupTableAdapter;
import normelix.tv2u.com.karaoke2u.custom.FilterBottomSheetDialog;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.FiltersOnItemClick;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTable;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTeam;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.PreferencesUtils;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

import static normelix.tv2u.com.karaoke2u.utils.Utility.SEASONID;
import static normelix.tv2u.com.karaoke2u.utils.Utility.SEASONName;
import static normelix.tv2u.com.karaoke2u.utils.Utility.getAllGroups;
import static normelix.tv2u.com.karaoke2u.utils.Utility.getAllTranslations;
import static normelix.tv2u.com.karaoke2u.utils.Utility.getStringFromJson;

public class TableFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, FiltersOnItemClick {
    private RecyclerView rvResults;
    private TextView tvResults, season_text,lblClub;

    private Translations translations;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar mainProgressBar;
    /**
     * Last response body from getGroupTeamTable; null until a response arrives, and filterclub
     * reads its team list.
     */
    GroupTable groupTableModel;
    private List<Groups> groups;



    private View rlHeading;
    Call<GroupTable> groupTableCall;
    GroupTableAdapter nestedAdapter;
    private ImageView Ivfilter;
    /**
     * Limits the automatic load in setUserVisibleHint to the first time the fragment becomes
     * visible.
     */
    boolean isFirstTimeHere = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onTabRefreshEvent receives TabsDataRefreshEvent posts; paired with the
        // unregister in onDestroy.
        BusProvider.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results, container, false);
        initViews(view);
        setViews();
        return view;
    }

    private void setViews() {
        // The heading stays hidden until a "SUCCESS" response makes it visible in goDefault.
        rlHeading.setVisibility(View.GONE);
        setTranslations();
        setListeners();
    }

    /**
     * setFragmentTitle has an empty body, so this only resolves the localized subheading text.
     */
    private void setTranslations() {
        setFragmentTitle(getStringFromJson(getContext(), translations.getResults_subheading_text()));
    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initViews(View view) {
        rvResults = view.findViewById(R.id.rv_results);
        tvResults = view.findViewById(R.id.tv_results);
        lblClub = view.findViewById(R.id.lblClub);
        mainProgressBar = view.findViewById(R.id.progress_bar);
        rlHeading = view.findViewById(R.id.rl_heading);
        // Translations must be loaded before the next line and setTranslations read them;
        // onCreateView calls initViews before setViews to keep that order.
        translations = getAllTranslations(getContext());
        lblClub.setText(getStringFromJson(getActivity(),translations.getClubs_text()));

        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);
        // The spinner shows from creation until a response with "SUCCESS" or a network failure
        // hides it.
        mainProgressBar.setVisibility(View.VISIBLE);
        Ivfilter = view.findViewById(R.id.iv_points_table);
        season_text = view.findViewById(R.id.season_text);
        season_text.setText(getStringFromJson(getActivity(),SEASONName));
        rvResults.addItemDecoration(new SpacesItemDecoration(5));
        rvResults.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; getGroupTeamTable and filterclub fill it later through
        // updateData.
        nestedAdapter = new GroupTableAdapter(getActivity());
        rvResults.setAdapter(nestedAdapter);
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible with isFirstTimeHere still true starts a load. Later loads come
        // from onRefresh or onTabRefreshEvent.
        if (isVisibleToUser) {
            if (isFirstTimeHere) {
                getGroupTeamTable();
                isFirstTimeHere = false;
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
        // Balances the register in onCreate so the bus stops delivering events to a destroyed
        // fragment.
        BusProvider.getInstance().unregister(this);
    }

    public void setFragmentTitle(String title) {
    }

    /**
     * Reloads the table and tells the parent to update. The cast requires the parent fragment to
     * be a MatchFragment, otherwise it throws ClassCastException.
     */
    @Override
    public void onRefresh() {
        getGroupTeamTable();
        // update profile and notifications in the parent fragment
        ((MatchFragment) this.getParentFragment()).updateProfileAndNotification();
    }

    /**
     * Loads groups from getAllGroups on a background thread and returns true only if that call did
     * not throw. onPostExecute hides the spinner and stops the refresh indicator whatever the
     * result.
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
                groups = getAllGroups(mContext);
                exception_flag = true;
            } catch (Exception ex) {
                // do nothing
            }
            return exception_flag;
        }

        @Override
        protected void onPostExecute(Boolean exception_flag) {
            super.onPostExecute(exception_flag);
            mainProgressBar.setVisibility(View.GONE);

            rlHeading.setVisibility(View.VISIBLE);

            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
        }
    }
    /**
     * Keeps each team whose localized name equals text, ignoring case, or every team when text is
     * "all" in any case. Example: with teams A, B and C, text "b" keeps only B, and "ALL" keeps
     * all three. The filter argument is not read. It needs groupTableModel set; a null or empty
     * team list gives the adapter an empty list.
     */
    @Override
    public void filterclub(String text,String filter) {
        List<GroupTeam> filtered_group = new ArrayList<>();
        if (groupTableModel.getData().getGroupTeams()!=null&&groupTableModel.getData().getGroupTeams().size()>0) {
            for (int i = 0; i < groupTableModel.getData().getGroupTeams().size(); i++) {
                if (getStringFromJson(getActivity(), groupTableModel.getData().getGroupTeams().get(i).getTeamName()).equalsIgnoreCase(text)) {
                    filtered_group.add(groupTableModel.getData().getGroupTeams().get(i));
                }else if (text.equalsIgnoreCase("all")) {

                    filtered_group.add(groupTableModel.getData().getGroupTeams().get(i));

                }
            }
        }
        if (nestedAdapter!=null){
            nestedAdapter.updateData(filtered_group);
        }else {
            Log.e("sam","NULL");
        }
    }
    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent envent) {
        // State 0 means nothing to refresh; any other state reloads the table and re-reads the
        // season name.
        if (envent.getState() == 0) {
            return;
        }
        getGroupTeamTable();
        if (season_text != null)
            season_text.setText(getStringFromJson(getActivity(),SEASONName));

    }

    /**
     * Requests the group teams for SEASONID with the client id and API key. The callback updates
     * the UI on the main thread.
     */
    private void getGroupTeamTable() {
        groupTableCall = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService().getGroupTeams(Utility.getClientId(FacebookSdk.getApplicationContext()),
                Utility.getApiKey(FacebookSdk.getApplicationContext()),
                SEASONID);
        groupTableCall.enqueue(new Callback<GroupTable>() {
            @Override
            public void onResponse(Call<GroupTable> call, final Response<GroupTable> response) {
                // Utility.isFailure inspects the HTTP code and chooses a branch. The onFailure
                // branch re-issues the same request, and goDefault handles the response.
                Utility.isFailure(FacebookSdk.getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getGroupTeamTable();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            groupTableModel = new GroupTable();
                            groupTableModel = response.body();
                            // The team list is saved under LIST_GROUP_TEAM before the status
                            // check, so preferences are updated even when the status is not
                            // "SUCCESS".
                            new PreferencesUtils(FacebookSdk.getApplicationContext()).putListObject(PreferencesUtils.PrefKeys.LIST_GROUP_TEAM.name(), groupTableModel.getData().getGroupTeams());
                            // Only a "SUCCESS" status updates the screen. Any other status leaves
                            // the spinner and the refresh indicator as they were.
                            if (groupTableModel.getStatus().equals("SUCCESS")) {
                                mainProgressBar.setVisibility(View.GONE);
                                rlHeading.setVisibility(View.VISIBLE);
                                if (swipeRefreshLayout != null)
                                    swipeRefreshLayout.setRefreshing(false);
                                List<String> sections = new ArrayList<>();
                                List<String> images = new ArrayList<>();
                                for (int v = 0; v < groupTableModel.getData().getGroupTeams().size(); v++) {
                                    sections.add(groupTableModel.getData().getGroupTeams().get(v).getTeamName());
                                    images.add(groupTableModel.getData().getGroupTeams().get(v).getFlag());
                                }
                                    // The listener is attached after a successful load, so the
                                    // filter icon does nothing until data exists.
                                    Ivfilter.setOnClickListener(view -> {

                                        FilterBottomSheetDialog.filter(groupTableModel.getData().getGroupTeams(),TableFragment.this)
                                                .show(getFragmentManager(), "Filter");

                                    });

                                rvResults.invalidate();
                                // Replaces the adapter's rows with the full unfiltered list. The
                                // range notification covers every row, from 0 to the list size.
                                nestedAdapter.updateData(groupTableModel.getData().getGroupTeams());
                                nestedAdapter.notifyItemRangeChanged(0, groupTableModel.getData().getGroupTeams().size());

                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<GroupTable> call, Throwable t) {
                // On a transport failure only the spinner is hidden; the table keeps whatever it
                // last showed.
                mainProgressBar.setVisibility(View.GONE);
            }
        });
    }
}
