/*
 * Shows a list of upcoming matches for the current season, grouped into one section per calendar
 * day, and lets the user narrow the list to one team. On first view creation it requests the
 * schedule and the group-team table, then builds an empty adapter that the schedule response fills
 * later. The response keeps only upcoming entries and buckets them by formatted day into
 * scheduleStages, and updateData copies those buckets into the list the adapter displays.
 * Swipe-to-refresh and bus refresh events re-run the request while touch input is blocked. A team
 * picked in the filter sheet comes back through filterclub, which rebuilds the day buckets from
 * the cached schedule.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.util.Log;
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
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.istream.NestedStageScheduleAdapter2;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.FilterBottomSheetDialog;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.fragments.istream.MatchFragment;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.FiltersOnItemClick;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTable;
import normelix.tv2u.com.karaoke2u.models.istream.ScheduleStage2;
import normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule;
import normelix.tv2u.com.karaoke2u.models.schedulemeta.ScheduleMeta;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ScheduleMainFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, FiltersOnItemClick {

    private View rootView;
    private RecyclerView matchesRecycleView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ConnectionDetector cd;
    private ImageView Ivfilter;
    /**
     * Upcoming entries from the last successful response, in the order the server sent them.
     */
    private List<Schedule> schedules = new ArrayList<>();
    /**
     * Day buckets built from schedules or from a filter pass; each stage title is a formatted day
     * string.
     */
    private List<ScheduleStage2> scheduleStages = new ArrayList<>();
    /**
     * The list handed to the adapter; updateData replaces it with a new copy of scheduleStages
     * each time.
     */
    private List<ScheduleStage2> scheduleStagesMain = new ArrayList<>();


    private NestedStageScheduleAdapter2 matchesAdapter;
    private ScheduleMeta model;
    ProgressBar progressBar;
    TextView no_fixture;
    private boolean isLoading;

    int pastVisiblesItems, visibleItemCount, totalItemCount, Toatlpage, toatlsection;
    private LinearLayoutManager mLayoutManager;

    List<String> sections = new ArrayList<>();
    List<String> images = new ArrayList<>();

    /**
     * Assigned the schedules list object itself, so clearing schedules on the next response also
     * empties this filter source.
     */
    List<Schedule> schedulesfilter = new ArrayList<>();
    int pageNumber = 1;

    Translations translations;
    /**
     * Stays null until the first successful group-team response, so the filter button does nothing
     * before then.
     */
    GroupTable groupTableModel;

    private Context mContext;

    Call<GroupTable> groupTableCall;
    private TextView season_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so bus events reach this
        // fragment for its whole lifetime, not just while its view exists.
        BusProvider.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so when the view is recreated the layout, listeners and
        // network requests are not set up a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_matches, container, false);
            mContext = getActivity();
            initView();
            setData();
            setListeners();
        }
        return rootView;
    }

    private void setData() {
        translations = Utility.getAllTranslations(getContext());
        no_fixture.setText(Utility.getStringFromJson(mContext,translations.getNofixtureavailable_text()));
        // The request is asynchronous, so setAdapter below runs first and attaches an empty list;
        // the response later refills it through updateData.
        refreshRequest();
        setAdapter();
        getGroupTeamTable();
    }

    private void setListeners() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        setScrollListeners();
    }

    private void initView() {

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_to_refresh);
        matchesRecycleView = rootView.findViewById(R.id.matches_recycle_view);
        progressBar = rootView.findViewById(R.id.progress_bar);
        no_fixture = rootView.findViewById(R.id.no_fixture);

        LinearLayout headerText = rootView.findViewById(R.id.header_text);
        headerText.setVisibility(View.GONE);
        Ivfilter = rootView.findViewById(R.id.iv_points_table);
        // The sheet opens only after the group-team table has loaded; this fragment is passed as
        // the FiltersOnItemClick so the chosen team arrives in filterclub.
        Ivfilter.setOnClickListener(view -> {
            if (groupTableModel != null && groupTableModel.getData().getGroupTeams()!=null) {
                FilterBottomSheetDialog bottomSheetDialog = FilterBottomSheetDialog.filter(groupTableModel.getData().getGroupTeams(),ScheduleMainFragment.this);
                bottomSheetDialog.show(getFragmentManager(), "Filter");
            }
        });
        season_text = rootView.findViewById(R.id.season_text);
        season_text.setText(Utility.getStringFromJson(getActivity(),Utility.SEASONName));

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        matchesRecycleView.setLayoutManager(mLayoutManager);

        matchesRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        matchesRecycleView.addItemDecoration(new SpacesItemDecoration(15));
        matchesRecycleView.setDrawingCacheEnabled(true);
    }

    public void showNoInternetDialog() {
        CustomNoInternetDialog customDialogClass = new CustomNoInternetDialog(getActivity());
        customDialogClass.setCallBack(null);
        customDialogClass.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setScrollListeners() {
        matchesRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                recyclerView.canScrollVertically(1);
            }
        });
    }

    private void refreshRequest() {
        // Asks for page pageNumber, which nothing in this class changes from 1, with the status
        // argument "UPCOMING" and the current season id.
        final Call<ScheduleMeta> call = RestClient.getInstance(getActivity()).getApiService().getMetaSchedule(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()), Utility.getLoginSessionId(getActivity()), "", pageNumber,"upcoming".toUpperCase(),  Utility.SEASONID);
        call.enqueue(new Callback<ScheduleMeta>() {
            @Override
            public void onResponse(Call<ScheduleMeta> call, Response<ScheduleMeta> response) {
                if (isAdded()) {
                    // The handler's onFailure re-issues the whole request, while goDefault handles
                    // a normal response body.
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
                                    // A FAILURE status stops the spinner and lifts the touch
                                    // block; a user_not_login type also logs the device out and
                                    // returns to the splash screen.
                                    if (model.getStatus().equals("FAILURE")) {
                                        if (swipeRefreshLayout.isRefreshing())
                                            swipeRefreshLayout.setRefreshing(false);
                                        getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        if (model.getType().equalsIgnoreCase("user_not_login")) {
                                            if (isAdded())
                                                Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                        }
                                    } else if (isAdded()) {
                                        // Both lists are cleared before refilling, so a repeated
                                        // response does not duplicate entries.
                                        schedules.clear();
                                        scheduleStages.clear();
                                        List<Schedule> schedule = model.getData().getSchedule();
                                        if (schedule != null && schedule.size() > 0) {
                                            for (Schedule schedule1 : schedule) {
                                                // Status is compared case-insensitively, and entries
                                                // with a null status are skipped.
                                                if (schedule1.getStatus() != null &&
                                                        schedule1.getStatus().equalsIgnoreCase("upcoming")) {
                                                    schedules.add(schedule1);
                                                }
                                            }

                                        }
                                        progressBar.setVisibility(View.GONE);
                                        schedulesfilter = schedules;
                                        Log.e("******", "scheduleStages_Current: " + schedules.size());
                                        if (schedules != null && schedules.size() > 0) {
                                            Log.e("******", "scheduleStages_Sort: " + schedules.size());
                                            // Group the upcoming schedules by their formatted day
                                            for (int i = 0; i < schedules.size(); i++) {
                                                Schedule scheduleItem = schedules.get(i);
                                                // The scheduled time arrives as a millisecond
                                                // string, so a non-numeric value throws
                                                // NumberFormatException here.
                                                Date date = new Date(Long.parseLong(scheduleItem.getScheduledTimeInMiliSeconds()));
                                                // The pattern joins short weekday, short month, day
                                                // and year, in the default locale and time zone, so
                                                // two matches on the same local day share one title.
                                                SimpleDateFormat sdf = new SimpleDateFormat("EE MMM dd,yyyy");
                                                String currentDate = sdf.format(date);
                                                // An existing bucket with this title receives the
                                                // entry; otherwise a new one-entry bucket is
                                                // appended, keeping the buckets in first-seen order.
                                                int n = existDateSchedule(currentDate);
                                                if (n == -1) {
                                                    List<Schedule> scheduleList = new ArrayList<>();
                                                    scheduleList.add(scheduleItem);
                                                    ScheduleStage2 scheduleStage = new ScheduleStage2(currentDate, scheduleList);
                                                    scheduleStages.add(scheduleStage);

                                                } else {
                                                    scheduleStages.get(n).getScheduleList().add(scheduleItem);
                                                }
                                            }
                                            for (int i = 0; i < schedules.size(); i++) {
                                                // Both team names are added only when neither is
                                                // already present; these lists are not cleared on
                                                // refresh, so they build up across responses.
                                                if (!sections.contains(schedules.get(i).getTeamA()) && !sections.contains(schedules.get(i).getTeamB())) {
                                                    sections.add(schedules.get(i).getTeamA());
                                                    sections.add(schedules.get(i).getTeamB());
                                                }

                                                if (!images.contains(schedules.get(i).getTeamAFlag()) && !images.contains(schedules.get(i).getTeamBFlag())) {
                                                    images.add(schedules.get(i).getTeamAFlag());
                                                    images.add(schedules.get(i).getTeamBFlag());
                                                }
                                            }

                                        }
                                        Log.e("******", "scheduleStages: " + scheduleStages);
                                        // Runs even when nothing was upcoming, so the empty state
                                        // is shown in that case.
                                        updateData();
                                        if (swipeRefreshLayout.isRefreshing())
                                            swipeRefreshLayout.setRefreshing(false);
                                        // This clears the touch block that onRefresh sets on the
                                        // success path; a null body leaves the window untouchable.
                                        getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ScheduleMeta> call, Throwable t) {
                // A transport failure is logged, and the progress bar, the refresh spinner and
                // the touch block are reset.
                Log.e("call", "call = " + call);
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        });

    }



    /**
     * Linear search for the first bucket whose title equals the given day string; returns its
     * index, or -1 when there is none.
     */
    private int existDateSchedule(String currentDate) {
        int position = -1;
        for (int i = 0; i < scheduleStages.size(); i++) {
            if (scheduleStages.get(i).getScheduleTitle().equals(currentDate)) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public void onRefresh() {
        // Touch input is blocked for the whole window until the schedule response or a failure
        // clears it.
        getActivity().getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Emptying the shown list and notifying the adapter removes the old rows at once, before
        // the new response arrives.
        scheduleStagesMain.clear();
        matchesAdapter.notifyDataSetChanged();
        refreshRequest();
        ((MatchFragment)getParentFragment()).updateProfileAndNotification();
    }

    public void updateData() {
        no_fixture.setVisibility(View.GONE);

        // Cleared first so the copy below always starts empty and stale buckets are never carried
        // over.
        scheduleStagesMain.clear();

        if (scheduleStages.size() > 0) {
            if (scheduleStagesMain.size() == 0) {
                // A new list object is created, so the adapter must receive it through updateData
                // below rather than keep the list it was built with.
                scheduleStagesMain = new ArrayList<>(scheduleStages);
            } else {
                for (int i = 0; i < scheduleStages.size(); i++) {
                    ScheduleStage2 type = scheduleStages.get(i);
                    scheduleStagesMain.add(type);
                }
            }
        } else {
            // The no-fixture message appears only when no day buckets exist, for example when a
            // team filter matches nothing.
            no_fixture.setVisibility(View.VISIBLE);
        }

        if (matchesAdapter != null) {
            matchesAdapter.updateData(scheduleStagesMain);
        } else {
            setAdapter();
        }
    }

    private void setAdapter() {
        // The adapter is built on the current display list and refreshed at once, so it is valid
        // even before any response arrives.
        matchesAdapter = new NestedStageScheduleAdapter2(scheduleStagesMain);
        matchesRecycleView.setAdapter(matchesAdapter);
        matchesAdapter.updateData(scheduleStagesMain);
    }

    @Override
    public void filterclub(String daa, String type) {
        scheduleStages.clear();
        if (schedulesfilter!=null && schedulesfilter.size()>0) {
            // Millisecond strings compare character by character, which gives time order when they
            // have equal length: "1700000000000" sorts before "1700000003600". Sorting first makes
            // the rebuilt day buckets come out in time order.
            Collections.sort(schedulesfilter, new Comparator<Schedule>() {
                @Override
                public int compare(Schedule s1, Schedule s2) {
                    return s1.getScheduledTimeInMiliSeconds().compareTo(s2.getScheduledTimeInMiliSeconds());
                }
            });
                // For example, three matches for the chosen team, two on one day and one on the
                // next, produce two buckets holding two entries and one entry.
                for (int i = 0; i < schedulesfilter.size(); i++) {
                    if (Utility.getStringFromJson(getActivity(),schedulesfilter.get(i).getTeamA()).equalsIgnoreCase(daa)
                        || Utility.getStringFromJson(getActivity(),schedulesfilter.get(i).getTeamB()).equalsIgnoreCase(daa)) {
                    Schedule schedule = schedulesfilter.get(i);
                    Date date = new Date(Long.parseLong(schedule.getScheduledTimeInMiliSeconds()));
                    SimpleDateFormat sdf = new SimpleDateFormat("EE MMM dd,yyyy");
                    String currentDate = sdf.format(date);
                    int n = existDateSchedule(currentDate);
                    if (n == -1) {
                        List<Schedule> scheduleList = new ArrayList<>();
                        scheduleList.add(schedule);
                        ScheduleStage2 scheduleStage = new ScheduleStage2(currentDate, scheduleList);
                        scheduleStages.add(scheduleStage);
                    } else {
                        scheduleStages.get(n).getScheduleList().add(schedule);
                    }
                } else {
                    // For a non-matching entry, a filter value of "all" (any case) starts a fresh
                    // schedule request, which rebuilds the full upcoming list.
                    if (daa.equalsIgnoreCase("all")) {
                        refreshRequest();
                    }
                }
            }
        }

        // Pushes the filtered buckets to the adapter, or shows the no-fixture message when no
        // entry matched.
        updateData();
    }


    /*
     * API GroupTable List Data
     * Find Group Team List
     * */
    private void getGroupTeamTable() {

        // The application context is used throughout, so this call does not depend on the fragment
        // still being attached when it runs or retries.
        groupTableCall = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService().getGroupTeams(Utility.getClientId(FacebookSdk.getApplicationContext()), Utility.getApiKey(FacebookSdk.getApplicationContext()), Utility.SEASONID);
        groupTableCall.enqueue(new Callback<GroupTable>() {
            @Override
            public void onResponse(Call<GroupTable> call, Response<GroupTable> response) {
                Utility.isFailure(FacebookSdk.getApplicationContext(),response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                    // Retries the same request, replacing the stored call.
                    getGroupTeamTable();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            // The body is stored even when its status is not SUCCESS, and it
                            // replaces any earlier table the filter sheet used.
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

    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        // A state of 0 is ignored; any other state reloads the schedule and group table and
        // refreshes the season label.
        if (event.getState() == 0) {
            return;
        }
        onRefresh();
        getGroupTeamTable();
        season_text.setText(Utility.getStringFromJson(getActivity(),Utility.SEASONName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this unregister, the bus would keep delivering refresh events to a destroyed
        // fragment.
        BusProvider.getInstance().unregister(this);
    }
}
