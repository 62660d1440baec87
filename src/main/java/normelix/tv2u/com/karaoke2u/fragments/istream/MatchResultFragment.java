/*
 * Lists completed matches in per-day sections and lets the user narrow them to one team.
 * DataManager.loadScheduleData fetches "completed" schedules and returns them through setData.
 * setData groups them into ScheduleStage2 day entries in the shared scheduleStages list, and
 * updateData pushes that list to NestedMatchResultAdapter. A separate Retrofit request loads the
 * group team table; its teams fill the filter bottom sheet, and a choice comes back through
 * filterclub, which regroups the last delivered schedules. Swipe-to-refresh reloads schedules
 * only, while an Otto TabsDataRefreshEvent with a non-zero state reloads both schedules and the
 * team table.
 */
package normelix.tv2u.com.karaoke2u.fragments.istream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.istream.NestedMatchResultAdapter;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.FilterBottomSheetDialog;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.FiltersOnItemClick;
import normelix.tv2u.com.karaoke2u.interfaces.OnVideoItemClickListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTable;
import normelix.tv2u.com.karaoke2u.models.istream.ScheduleStage2;
import normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.repository.DataManager;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;
import normelix.tv2u.com.karaoke2u.view.ScheduleTabView;

public class MatchResultFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ScheduleTabView ,FiltersOnItemClick {

    private View rootView;
    private RecyclerView matchesRecycleView;
    private ProgressBar progressBar;
    private NestedMatchResultAdapter matchesAdapter;
    private OnVideoItemClickListener onVideoItemClickListener;
    private DataManager dataManager;
    private ArrayList<StageScheduleFragment> fragments = new ArrayList<>();
    private View tabsContainer;
    /**
     * The day sections on screen. setData, filterclub and onTabRefreshEvent clear and rebuild this
     * same list in place, then hand it to the adapter.
     */
    private List<ScheduleStage2> scheduleStages = new ArrayList<>();
    private ConnectionDetector cd;
    private Translations translations;
    private TextView no_result,season_text;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean refreshFromChild = false;
    private ImageView Ivfilter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment registers in onCreate and unregisters in onDestroy. Refresh events are
        // therefore received for the whole fragment lifetime, even while its view is off screen.
        BusProvider.getInstance().register(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and returned again on later calls. Setup, the
        // first schedule load and the team table request run only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_match_result, container, false);
            initView();
            // initView must run first, because setDataValues and setAdapter use matchesRecycleView
            // and no_result. translations is loaded afterwards; setAdapter fetches its own copy
            // when it needs it.
            setDataValues();
            setListeners();
            translations = Utility.getAllTranslations(getActivity());
            progressBar=rootView.findViewById(R.id.progress_bar);
        }
        return rootView;

    }

    private void setDataValues() {
        dataManager = new DataManager(getActivity());
        // The results arrive later through setData, since this fragment is passed in as the
        // ScheduleTabView.
        dataManager.loadScheduleData(MatchResultFragment.this, getActivity(), "completed");

        // Builds the adapter right away on the still-empty list, so no_result shows until data
        // arrives.
        setAdapter();

    }

    private void setListeners() {

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }

    }

    private void initView() {
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_to_refresh);
        matchesRecycleView = rootView.findViewById(R.id.matches_recycle_view);
        Ivfilter=rootView.findViewById(R.id.iv_points_table);
        season_text=rootView.findViewById(R.id.season_text);
        no_result = rootView.findViewById(R.id.no_result);
        LinearLayout headertext=rootView.findViewById(R.id.header_text);
        headertext.setVisibility(View.GONE);
        season_text.setText(Utility.getStringFromJson(getActivity(),Utility.SEASONName));
        // Opens the filter only after the team table has loaded and includes group teams; a tap
        // before then does nothing.
        Ivfilter.setOnClickListener(v -> {
            if (groupTableModel!=null) {
                if (groupTableModel.getData() != null && groupTableModel.getData().getGroupTeams() != null) {
                    FilterBottomSheetDialog.filter(groupTableModel.getData().getGroupTeams(), this)
                            .show(getFragmentManager(), "Filter");
                }
            }
        });
        // Started from initView, so the table is fetched once per view; after that, only
        // onTabRefreshEvent or the retry path fetch it again.
        getGroupTeamTable();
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
        CustomNoInternetDialog noInternetDialog = new CustomNoInternetDialog(getActivity());
        noInternetDialog.setCallBack(null);
        noInternetDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }



    public void setOnVideoItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
        this.onVideoItemClickListener = onVideoItemClickListener;
    }


    @Override
    public void onRefresh() {
        // Reloads completed schedules (setData stops the spinner) and asks the parent
        // MatchFragment to refresh profile data; the cast needs that parent.
        dataManager.loadScheduleData(MatchResultFragment.this, getActivity(), "completed");
        ((MatchFragment) getParentFragment()).updateProfileAndNotification();
    }

    /**
     * The last list passed to setData, kept as the source for filterclub. It is replaced on every
     * setData, and filterclub sorts it in place.
     */
    List<Schedule> schedulesfilter=new ArrayList<>();
    private boolean isThereFirstTime=true;
    @Override
    public void setData(List<Schedule> schedulesfilter) {
        // Stopping the spinner first means an empty or null result also ends the refresh.
        swipeRefreshLayout.setRefreshing(false);
        this.schedulesfilter=schedulesfilter;
        scheduleStages.clear();
          // An empty or null result leaves scheduleStages cleared and passes the empty list to
          // updateData.
          if (schedulesfilter != null && schedulesfilter.size() > 0) {

              // Group the schedules by day, newest first
              for (int i=schedulesfilter.size()-1;i>=0;i--){
                  // Worked example: for ascending times t1 (day X), t2 and t3 (both day Y), the
                  // backward loop visits t3, t2 and t1. The result is the stages [Y: t3, t2] and
                  // then [X: t1].
                  Schedule schedule =schedulesfilter.get(i);
                  // The time string must be decimal digits, or Long.parseLong throws
                  // NumberFormatException. Formatting uses the device's default time zone and
                  // locale, so day boundaries and titles follow the device settings.
                  Date d = new Date(Long.parseLong(schedule.getScheduledTimeInMiliSeconds()));
                  SimpleDateFormat format = new SimpleDateFormat( "EE MMM dd,yyyy");

                  String formated = format.format(d);
                  // A result of -1 means no section has this day title yet, so a new section is
                  // started; otherwise the schedule joins the existing one.
                  int position = existDateSchedule(formated);
                  if (position == -1) {
                      List<Schedule> scheduleList = new ArrayList<>();
                      scheduleList.add(schedule);
                      scheduleStages.add(new ScheduleStage2(formated, scheduleList));
                  } else {
                      scheduleStages.get(position).getScheduleList().add(schedule);
                  }
              }

              updateData();

            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }



        } else {
            updateData();
        }


    }

    /**
     * Linear search by exact title. Equal titles are always merged into one section, so at most
     * one index can match.
     */
    private int existDateSchedule(String date) {
        for (int i = 0; i < scheduleStages.size(); i++) {
            if (scheduleStages.get(i).getScheduleTitle().equals(date)) {
                return i;
            }

        }
        return -1;
    }





    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {

        // A state of 0 is ignored; any other state empties the list and reloads both the schedules
        // and the team table.
        if (event.getState() == 0)
            return;
        scheduleStages.clear();
        // Notifying now clears the old rows while the new load is still in flight.
        if (matchesAdapter != null) matchesAdapter.notifyDataSetChanged();
        dataManager.loadScheduleData(MatchResultFragment.this, getActivity(), "completed");
        // Season name and team table are read again from Utility.SEASONName and Utility.SEASONID,
        // so a season change shows up after the event.
        season_text.setText(Utility.getStringFromJson(getActivity(),Utility.SEASONName));
        getGroupTeamTable();
    }


    private void setAdapter() {

        matchesAdapter = new NestedMatchResultAdapter(scheduleStages);
        matchesRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 15 as the spacing value for SpacesItemDecoration. setAdapter runs only while no
        // adapter exists yet, so this is added once per view.
        matchesRecycleView.addItemDecoration(new SpacesItemDecoration(15));
        matchesRecycleView.setDrawingCacheEnabled(true);
        matchesRecycleView.setAdapter(matchesAdapter);
        matchesAdapter.updateData(scheduleStages);
        // no_result is visible only when there are no day sections.
        if (scheduleStages.size() > 0) {
            no_result.setVisibility(View.GONE);
            translations = Utility.getAllTranslations(getContext());
            no_result.setText(Utility.getStringFromJson(getActivity(), translations.getNo_items_to_display()));
        } else {
            no_result.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Once an adapter exists, its data is replaced and no_result visibility follows the list
     * size.
     */
    public void updateData() {
        // Normal path once the adapter exists: it swaps in the current sections and shows
        // no_result only for an empty list.
        if (matchesAdapter != null) {
            matchesAdapter.updateData(scheduleStages);
            no_result.setVisibility(scheduleStages.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            // Path taken when no adapter exists yet: set visibility, then build the adapter, which
            // applies the same visibility rule again.
            if (scheduleStages.size() > 0) {
                no_result.setVisibility(View.GONE);
                translations = Utility.getAllTranslations(getContext());
                no_result.setText(Utility.getStringFromJson(getActivity(), translations.getNo_items_to_display()));
            } else {
                no_result.setVisibility(View.VISIBLE);
            }
            setAdapter();

        }
    }

    @Override
    public void filterclub(String team, String eventType) {
        scheduleStages.clear();
        if (schedulesfilter != null && schedulesfilter.size() > 0) {
            // Sorts ascending by comparing the time strings as text. For timestamps with the same
            // number of digits, this is chronological order. For example, "999" sorts after
            // "1000".
            Collections.sort(schedulesfilter, new Comparator<Schedule>() {
                @Override
                public int compare(Schedule schedule, Schedule t1) {
                    return schedule.getScheduledTimeInMiliSeconds().compareTo(t1.getScheduledTimeInMiliSeconds());
                }
            });
            // Walking the sorted list backwards builds day sections newest first, using the same
            // grouping as setData.
            for (int i=schedulesfilter.size()-1;i>=0;i--) {
                // Each team key is translated through getStringFromJson before a case-insensitive
                // comparison with the chosen team, so team must be display text.
                if (Utility.getStringFromJson(getActivity(),schedulesfilter.get(i).getTeamA()).equalsIgnoreCase(team) ||
                        Utility.getStringFromJson(getActivity(),schedulesfilter.get(i).getTeamB()).equalsIgnoreCase(team)) {
                    Schedule schedule = schedulesfilter.get(i);
                    Date d = new Date(Long.parseLong(schedule.getScheduledTimeInMiliSeconds()));
                    SimpleDateFormat format = new SimpleDateFormat("EE MMM dd,yyyy");

                    String formated = format.format(d);
                    int position = existDateSchedule(formated);
                    if (position == -1) {
                        List<Schedule> scheduleList = new ArrayList<>();
                        scheduleList.add(schedule);
                        scheduleStages.add(new ScheduleStage2(formated, scheduleList));
                    } else {
                        scheduleStages.get(position).getScheduleList().add(schedule);
                    }
                }else if(team.equalsIgnoreCase("all")){
                    dataManager.loadScheduleData(MatchResultFragment.this, getActivity(), "completed");
                }
            }
        }
        // Runs even when nothing matched or no schedules were loaded, so no_result shows for an
        // empty outcome.
        updateData();
    }

    Call<GroupTable> groupTableCall;
    /**
     * Stays null until the first successful response; the filter button reads it.
     */
    GroupTable groupTableModel;
    private void getGroupTeamTable() {
        // The request uses the application context from FacebookSdk and the current
        // Utility.SEASONID value.
        groupTableCall = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService().getGroupTeams(Utility.getClientId(FacebookSdk.getApplicationContext()),
                Utility.getApiKey(FacebookSdk.getApplicationContext()), Utility.SEASONID);
        groupTableCall.enqueue(new Callback<GroupTable>() {
            @Override
            public void onResponse(@NonNull Call<GroupTable> call, @NonNull Response<GroupTable> response) {

                // Utility.isFailure decides from the status code. Its onFailure branch retries by
                // sending the whole request again, and the shown code sets no limit on retries.
                Utility.isFailure(FacebookSdk.getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getGroupTeamTable();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {


                            // Only a successful response replaces the stored table; the status
                            // check that follows does nothing in either case.
                            groupTableModel = response.body();
                            if (groupTableModel.getStatus().equals("SUCCESS")) {

                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(@NonNull Call<GroupTable> call, @NonNull Throwable t) {
            }
        });
    }


}
