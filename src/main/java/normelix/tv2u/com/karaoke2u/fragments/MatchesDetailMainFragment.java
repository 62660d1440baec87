/*
 * Loads one club's match schedule for the current season from the REST API and shows it in a
 * RecyclerView, as upcoming fixtures or as completed results depending on the "section" argument.
 * onCreateView inflates the layout once, then setData reads the arguments and picks
 * refreshMetaRequest for "Fixture" (case-insensitive) or refreshRequest for anything else.
 * Swipe-to-refresh and a TabsDataRefreshEvent from the Otto bus rerun that same choice. Each
 * request replaces the shared list fields, sorts by scheduled time, wraps the list in one
 * ScheduleStage2 titled "Fixture" or "Results" and hands it to setAdapter. A network failure hides
 * the progress bar, stops the swipe spinner and opens a no-internet dialog.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.istream.ScheduleStage2;
import normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule;
import normelix.tv2u.com.karaoke2u.models.schedulemeta.ScheduleMeta;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Every request path reads the fields below and writes them again from its async callback, so a
 * refresh started while another is in flight can overwrite lists the first callback is still
 * filling.
 */
public class MatchesDetailMainFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private Context mContext;
    private View rootView;
    private RecyclerView matchesRecycleView;
    private NestedStageScheduleAdapter2 matchesAdapter;
    /**
     * Body of the most recent response handled by goDefault, whichever request produced it.
     */
    private ScheduleMeta model;
    /**
     * Upcoming fixtures collected by refreshMetaRequest; refreshRequest only clears it and never
     * fills it.
     */
    private List<Schedule> schedules = new ArrayList<Schedule>();
    /**
     * Per-day groups of upcoming fixtures, rebuilt on each refreshMetaRequest and searched by
     * title in existDateSchedule.
     */
    private List<ScheduleStage2> scheduleStages = new ArrayList<ScheduleStage2>();
    private String type;
    private ConnectionDetector cd;
    protected ProgressBar mProgressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView section,season_text;
    /**
     * sections is null until setData runs, and onRefresh, onTabRefreshEvent and setAdapter call
     * equalsIgnoreCase on it, so they rely on setData having run first.
     */
    String sections,clubId;
    private ImageView iv_points_table;
    /**
     * Completed matches, shown newest first under the "Results" title.
     */
    private List<Schedule> results = new ArrayList<Schedule>();
    /**
     * The list actually given to the adapter; each successful load puts at most one stage in it.
     */
    List<ScheduleStage2> scheduleStageList;
    ScheduleStage2 scheduleStageObjResults;

    public void updateData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the fragment subscribed to refresh
        // events for its whole lifetime, including while its view is destroyed.
        BusProvider.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so views, arguments, listeners and the first
        // network load are set up only once, and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_matches, container, false);
            mContext = getActivity();

            initView();
            // setData must follow initView because it writes to the section TextView and both
            // requests show mProgressBar immediately.
            setData();
            setListeners();
        }

        return rootView;
    }

    private void setData() {

        // A missing "section" argument becomes "", which takes the completed-results path;
        // getArguments() itself must not be null.
        sections = getArguments().getString("section", "");
        section.setText(" "+sections);

        // teamID can be null here and is passed to the API unchanged.
        clubId = getArguments().getString("teamID");

        if (sections.equalsIgnoreCase("Fixture")){
            refreshMetaRequest();
        }else {
            refreshRequest();
        }
    }

    private void setListeners() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    private void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_to_refresh);
        matchesRecycleView = (RecyclerView) rootView.findViewById(R.id.matches_recycle_view);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        section = (TextView) rootView.findViewById(R.id.section);
        iv_points_table = (ImageView) rootView.findViewById(R.id.iv_points_table);
        iv_points_table.setVisibility(View.GONE);
        season_text = (TextView) rootView.findViewById(R.id.season_text);
        // The season label comes from a value stored through Utility, not from the response.
        season_text.setText(Utility.getStringFromJson(getActivity(), Utility.SEASONName));

        matchesRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        matchesRecycleView.addItemDecoration(new SpacesItemDecoration(15));
        matchesRecycleView.setDrawingCacheEnabled(true);

    }


    public void showNoInternetDialog() {
        CustomNoInternetDialog cnid = new CustomNoInternetDialog(getActivity());
        cnid.setCallBack(null);
        cnid.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Requests this club's season schedule with the extra "completed" argument, puts every
     * returned entry into results, sorts it newest first and shows it as a single "Results" stage.
     * The list fields are replaced with new empty lists before the call starts.
     */
    private void refreshRequest() {
        results = new ArrayList<>();

        scheduleStages = new ArrayList<>();
        scheduleStageList = new ArrayList<>();
        mProgressBar.setVisibility(View.VISIBLE);

        final Call<ScheduleMeta> scheduleMetaCall = RestClient.getInstance(getActivity()).getApiService().getMetaSchedule(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()), Utility.getLoginSessionId(getActivity()), clubId, 0, "", Utility.SEASONID, "completed");
        scheduleMetaCall.enqueue(new Callback<ScheduleMeta>() {
            @Override
            public void onResponse(Call<ScheduleMeta> call, final Response<ScheduleMeta> response) {
                // isAdded() drops responses that arrive after the fragment has left its activity,
                // where getActivity() would return null.
                if (isAdded()) {
                    // Utility.isFailure decides from the HTTP code which handler method runs:
                    // onFailure sends this same request again, and goDefault processes the body.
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

                                    // Only the "user_not_login" failure type has an effect,
                                    // logging the device out to SplashScreen; any other FAILURE
                                    // response leaves the list and progress bar as they were.
                                    if (model.getStatus().equals("FAILURE")) {

                                        if (model.getType().equalsIgnoreCase("user_not_login")) {
                                            if (isAdded()) {
                                                Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                            }
                                        }
                                    } else {
                                        if (isAdded()) {

                                            schedules.clear();
                                            // getData() must be non-null on a non-FAILURE
                                            // response, or this line throws.
                                            List<Schedule> schedule = model.getData().getSchedule();

                                            if (schedule != null && schedule.size() > 0) {
                                                for (Schedule scheduleObj : schedule) {
                                                    // No status filtering on this path; the entries are
                                                    // taken as the server returned them for the
                                                    // "completed" request.
                                                    results.add(scheduleObj);
                                                }
                                            }


                                            Log.e("******", "scheduleStages_Current: " + schedules.size());

                                            scheduleStageList = new ArrayList<>();

                                            // Newest results first
                                            if (results != null && results.size() > 0) {
                                                Collections.sort(results, new Comparator<Schedule>() {
                                                    @Override
                                                    public int compare(Schedule o1, Schedule o2) {
                                                        // The times are compared as strings, so this order
                                                        // matches numeric time only while every value has
                                                        // the same number of digits, such as 13-digit
                                                        // millisecond stamps; "999" would sort after "1000".
                                                        return o2.getScheduledTimeInMiliSeconds().compareTo(o1.getScheduledTimeInMiliSeconds());
                                                    }
                                                });}

                                            mProgressBar.setVisibility(View.GONE);
                                            // The stage wraps the results list itself rather than
                                            // a copy.
                                            scheduleStageObjResults = new ScheduleStage2("Results", results);
                                            scheduleStageList.add(scheduleStageObjResults);
                                            setAdapter(scheduleStageList);

                                            // The swipe spinner is stopped on a successful,
                                            // non-failure response. A network failure stops it
                                            // and hides the progress bar in onFailure.
                                            if (swipeRefreshLayout.isRefreshing())
                                                swipeRefreshLayout.setRefreshing(false);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ScheduleMeta> call, Throwable t) {
                if (isAdded()) {
                    // On a transport failure the lists keep whatever the last successful load left
                    // in them.
                    mProgressBar.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    showNoInternetDialog();
                }
            }
        });


    }

    /**
     * Requests the season schedule without a status argument and splits it locally: "upcoming"
     * entries go to schedules and "completed" entries go to results.
     */
    private void refreshMetaRequest() {
        schedules = new ArrayList<>();
        results = new ArrayList<>();
        scheduleStages = new ArrayList<>();
        scheduleStageList = new ArrayList<>();
        mProgressBar.setVisibility(View.VISIBLE);

        final Call<ScheduleMeta> scheduleMetaCall = RestClient.getInstance(getActivity()).getApiService().getMetaSchedule(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()), Utility.getLoginSessionId(getActivity()), clubId, 0, "", Utility.SEASONID);
        scheduleMetaCall.enqueue(new Callback<ScheduleMeta>() {
            @Override
            public void onResponse(Call<ScheduleMeta> call, final Response<ScheduleMeta> response) {
                if (isAdded()) {
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                           refreshMetaRequest();
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {

                                model = response.body();

                                if (model != null) {

                                    if (model.getStatus().equals("FAILURE")) {

                                        if (model.getType().equalsIgnoreCase("user_not_login")) {
                                            if (isAdded()) {
                                                Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                            }
                                        }
                                    } else {
                                        if (isAdded()) {

                                            schedules.clear();
                                            List<Schedule> schedule = model.getData().getSchedule();

                                            if (schedule != null && schedule.size() > 0) {
                                                for (Schedule scheduleObj : schedule) {

                                                    // Entries with a null status or any other status
                                                    // value are dropped from both lists.
                                                    if (scheduleObj.getStatus() != null && scheduleObj.getStatus().equalsIgnoreCase("upcoming")) {
                                                        schedules.add(scheduleObj);
                                                    } else if (scheduleObj.getStatus() != null && scheduleObj.getStatus().equalsIgnoreCase("completed")) {
                                                        results.add(scheduleObj);
                                                    }
                                                }
                                            }


                                            Log.e("******", "scheduleStages_Current: " + schedules.size());

                                            scheduleStageList = new ArrayList<>();

                                            // The results sort and the day grouping run only
                                            // when at least one upcoming fixture exists.
                                            // Otherwise an empty list is set on the adapter.
                                            if (schedules != null && schedules.size() > 0) {
                                                // Upcoming fixtures oldest first, results newest first
                                                Collections.sort(schedules, new Comparator<Schedule>() {
                                                    @Override
                                                    public int compare(Schedule o1, Schedule o2) {
                                                        return o1.getScheduledTimeInMiliSeconds().compareTo(o2.getScheduledTimeInMiliSeconds());
                                                    }
                                                });if (results != null && results.size() > 0) {
                                                    Collections.sort(results, new Comparator<Schedule>() {
                                                        @Override
                                                        public int compare(Schedule o1, Schedule o2) {
                                                            return o2.getScheduledTimeInMiliSeconds().compareTo(o1.getScheduledTimeInMiliSeconds());
                                                        }
                                                    });
                                                }

                                                // Group upcoming fixtures by their formatted day
                                                for (int i = schedules.size() - 1; i >= 0; i--) {
                                                    // Walking from the last index down visits the latest
                                                    // fixture first, so day groups are created latest
                                                    // day first and each group's list is also latest
                                                    // first. For example, with sorted times Mon 10:00,
                                                    // Mon 18:00 and Tue 12:00, the loop creates Tue,
                                                    // then Mon with 18:00, then appends 10:00 to Mon.
                                                    Schedule scheduleStage = schedules.get(i);
                                                    String dateSchedule;
                                                    // The time string must parse as a long, or
                                                    // NumberFormatException is thrown inside the
                                                    // callback.
                                                    long currentTime = Long.parseLong(scheduleStage.getScheduledTimeInMiliSeconds());
                                                    Date gmtTime = new Date(currentTime);
                                                    // SimpleDateFormat uses the device's default time
                                                    // zone and locale, so fixtures near midnight can
                                                    // land on different days on different devices; the
                                                    // title has the full weekday, a two-digit day, the
                                                    // full month name and the year.
                                                    dateSchedule = new SimpleDateFormat("EEEE dd MMMM yyyy").format(gmtTime);

                                                    // Fixtures sharing a formatted day string end up in
                                                    // one group, since the lookup matches titles
                                                    // exactly.
                                                    int isScheduleExist = existDateSchedule(dateSchedule);
                                                    if (isScheduleExist == -1) {
                                                        List<Schedule> scheduleList = new ArrayList<>();
                                                        scheduleList.add(scheduleStage);
                                                        ScheduleStage2 scheduleStageNew = new ScheduleStage2(dateSchedule, scheduleList);
                                                        scheduleStages.add(scheduleStageNew);
                                                    } else {
                                                        ScheduleStage2 scheduleStageExisting = scheduleStages.get(isScheduleExist);
                                                        scheduleStageExisting.getScheduleList().add(scheduleStage);

                                                    }
                                                }
                                                mProgressBar.setVisibility(View.GONE);
                                                // The "Fixture" stage holds all upcoming entries in
                                                // ascending time order, not the per-day groups built
                                                // above.
                                                ScheduleStage2 scheduleStageObj = new ScheduleStage2("Fixture", schedules);
                                                scheduleStageObjResults = new ScheduleStage2("Results", results);
                                                // Only one of the two stages is shown, chosen by the
                                                // same section test that picked this request.
                                                if (sections.equalsIgnoreCase("Fixture")) {
                                                    scheduleStageList.add(scheduleStageObj);
                                                }else {
                                                    scheduleStageList.add(scheduleStageObjResults);
                                                }
                                                setAdapter(scheduleStageList);
                                            } else {
                                                // With no upcoming fixtures an empty stage list is
                                                // shown, even when results were received.
                                                mProgressBar.setVisibility(View.GONE);
                                                setAdapter(scheduleStageList);
                                            }
                                            // The spinner is stopped on both branches once a
                                            // non-failure response has been handled.
                                            if (swipeRefreshLayout.isRefreshing())
                                                swipeRefreshLayout.setRefreshing(false);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ScheduleMeta> call, Throwable t) {
                if (isAdded()) {
                    mProgressBar.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    showNoInternetDialog();
                }
            }
        });


    }

    /**
     * Linear search returning the index of the first group whose title equals the given day
     * string, or -1 when none does; each call scans every group built so far.
     */
    private int existDateSchedule(String date) {
        for (int i = 0; i < scheduleStages.size(); i++) {
            ScheduleStage2 st = scheduleStages.get(i);
            if (st.getScheduleTitle().equals(date))
                return i;

        }
        return -1;
    }

    @Override
    public void onRefresh() {
        // Each refresh method has already put new empty lists in these fields before returning, so
        // the clear calls below empty those new lists, not the ones the adapter currently shows.
        if (sections.equalsIgnoreCase("Fixture")){
            refreshMetaRequest();
        }else {
            refreshRequest();
        }
        scheduleStageList.clear();
        results.clear();
    }

    /**
     * A new adapter is built on every load instead of updating the existing one, and the two
     * sections differ only in the first boolean flag; updateData then receives the same stages
     * list that the constructor got.
     */
    private void setAdapter(List<ScheduleStage2>stages) {
        if (sections.equalsIgnoreCase("Fixture")){
            matchesAdapter = new NestedStageScheduleAdapter2(stages,false,true);
        }else {
            matchesAdapter = new NestedStageScheduleAdapter2(stages,true,true);
        }
        // Replacing the adapter resets the RecyclerView, so the scroll position is not kept across
        // refreshes.
        matchesRecycleView.setAdapter(matchesAdapter);
        matchesAdapter.updateData(stages);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Bus events reach this fragment for as long as it is registered, even when its tab is not
     * visible.
     */
    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        // State 0 is ignored; any other state reloads the current section.
        if (event.getState() == 0) {
            return;
        }else {
            if (sections.equalsIgnoreCase("Fixture")){
                refreshMetaRequest();
            }else {
                refreshRequest();
            }
        }
    }


}
