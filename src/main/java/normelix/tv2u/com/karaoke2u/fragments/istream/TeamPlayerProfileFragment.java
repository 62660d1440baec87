/*
 * Builds a player profile screen. The header comes from the fragment arguments: name, jersey
 * number and picture. Role, team name and stats come from a player-details request. The club's
 * completed results, upcoming fixtures and catch-up highlights come from a chain of three
 * requests, refreshRequest then refreshMetaRequest then getHighLights, which runs next to the
 * separate getplayerstat request. Every response passes through Utility.isFailure: its onFailure
 * callback re-sends a request, and its goDefault callback handles the body, where a FAILURE status
 * of type user_not_login logs the device out to SplashScreen. The fragment is registered on the
 * bus from onCreate to onDestroy, so a TabsDataRefreshEvent with a non-zero state runs both
 * request paths again.
 */
package normelix.tv2u.com.karaoke2u.fragments.istream;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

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
import normelix.tv2u.com.karaoke2u.adapters.TeamPlayersAdapter;
import normelix.tv2u.com.karaoke2u.adapters.TeamPlayerstatAdapter;
import normelix.tv2u.com.karaoke2u.adapters.istream.MainClubMatchResultAdapter;
import normelix.tv2u.com.karaoke2u.adapters.istream.TeamDetailsAdapter;
import normelix.tv2u.com.karaoke2u.adapters.istream.VodsDetailMainAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.VideosMainMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VideosMainTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomTextFont;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.fragments.MatchesDetailMainFragment;
import normelix.tv2u.com.karaoke2u.interfaces.ClubProfileListener;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnVideoItemClickListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.ScheduleStage2;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.home_highlights.HomeHighlightsModel;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Schedule;
import normelix.tv2u.com.karaoke2u.models.schedulemeta.ScheduleMeta;
import normelix.tv2u.com.karaoke2u.models.team_player_profile.TeamPlayerDetails;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TeamPlayerProfileFragment extends Fragment  implements OnVideoItemClickListener {
    private TextView tv_Title, tv_team_flg_name, win_tv,points_tv, lost_tv, pid_tv,gf_tv,d_tv,l_tv,w_tv,ga_tv,gd_tv,txtPoints;
    private CircleImageView flgIV;
    private RecyclerView highLightsRecycleView;
    /**
     * Latest schedule response body; refreshRequest and refreshMetaRequest both overwrite it, so
     * it holds whichever answered last.
     */
    private ScheduleMeta model;
    private CustomTextFont TitleText, stadiumName, teamDesciption,playersTeamName,jersyNumber;
    private VodsDetailMainAdapter vodsDetailAdapter;
    private HomeHighlightsModel homeHighLightsmodel;
    /**
     * Player and club ids are copied from the arguments in initView and reused by every request
     * and by the video-list click.
     */
    String playerId;
    String clubId,playerclub;
    public Translations translations;
    private Context mContext;
    /**
     * Catch-up items for the highlights strip, replaced by each highlights response and never left
     * null by getHighLights.
     */
    List<Items> highlightsModelList = new ArrayList<>();
    private LinearLayout highlightslayout;
    private LinearLayout playerStatslayout;

    /**
     * Read from the arguments in onCreateView after initView has run, so nothing inside initView
     * can rely on it.
     */
    private ClubProfileListener clubProfileListener;
    protected ProgressBar mProgressBar;
    private TeamDetailsAdapter teamDetailsAdapter;
    private TeamPlayerstatAdapter teamPlayerstatAdapter;
    private TeamPlayersAdapter teamPlayersAdapter;
    private List<Schedule> teamScheduleList;
    private RecyclerView profileRecyclerView, teamPlayerRecyclerView,highLightsRecyclerView,playerstate;

    /**
     * Upcoming matches from the second schedule request, sorted oldest first; the same list object
     * becomes the "Fixture" section.
     */
    private List<normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule> schedules = new ArrayList<>();
    /**
     * Completed matches from the first schedule request, sorted newest first; the same list object
     * becomes the "Results" section.
     */
    private List<normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule> results = new ArrayList<>();
    /**
     * Date-labelled groups of matches; existDateSchedule finds an existing group by its label so
     * same-day matches share one entry.
     */
    private List<ScheduleStage2> scheduleStages = new ArrayList<>();
    /**
     * Sections handed to the match adapter, recreated at the start of refreshRequest so a refresh
     * does not stack old sections.
     */
    List<ScheduleStage2> scheduleStageList = new ArrayList<>();
    private LinearLayout viewDetail;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy; between them the bus can deliver
        // onTabRefreshEvent even while the view is gone.
        BusProvider.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound and requests started before the listener is read, and the arguments
        // bundle must be present because it is read without a null check.
        View view = inflater.inflate(R.layout.fragment_team_profile, container, false);
        initView(view);
        clubProfileListener = getArguments().getParcelable("listener");
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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
        // Unregistering here stops further refresh events from reaching this fragment once it is
        // destroyed.
        BusProvider.getInstance().unregister(this);
    }

    private void initView(View view) {
        mContext = getContext();
        // Translations are loaded once here and used later by setAdapterdata for the highlights
        // title.
        translations = Utility.getAllTranslations(mContext);

        AdView mAdView = (AdView) view.findViewById(R.id.adViewBottom);
        // Users with a purchased subscription get no banner; everyone else gets the banner made
        // visible and an ad request loaded into it.
        if (!Utility.isSubscriptionPurchase(mContext)) {
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        } else {
            mAdView.setVisibility(View.GONE);
        }
        teamScheduleList = new ArrayList<>();
        win_tv = (TextView) view.findViewById(R.id.win_tv);
        points_tv = (TextView) view.findViewById(R.id.points_tv);
        txtPoints = (TextView) view.findViewById(R.id.txtPoints);
        lost_tv = (TextView) view.findViewById(R.id.lost_tv);
        pid_tv = (TextView) view.findViewById(R.id.pid_tv);
        gf_tv = (TextView) view.findViewById(R.id.gf_tv);
        d_tv = (TextView) view.findViewById(R.id.d_tv);
        l_tv = (TextView) view.findViewById(R.id.l_tv);
        w_tv = (TextView) view.findViewById(R.id.w_tv);
        ga_tv = (TextView) view.findViewById(R.id.ga_tv);
        gd_tv = (TextView) view.findViewById(R.id.gd_tv);
        tv_Title = (TextView) view.findViewById(R.id.tv_Title);
        highlightslayout = (LinearLayout) view.findViewById(R.id.highlightslayout);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        flgIV = (CircleImageView) view.findViewById(R.id.flg_iv);
        tv_team_flg_name = (CustomTextFont) view.findViewById(R.id.tv_team_flg_name);
        TitleText = view.findViewById(R.id.team_title_tv);
        stadiumName = (CustomTextFont) view.findViewById(R.id.stadium_name_tv);
        teamDesciption = (CustomTextFont) view.findViewById(R.id.team_desciption_tv);
        playersTeamName = (CustomTextFont) view.findViewById(R.id.team_player_name_tv);
        // highLightsRecycleView and highLightsRecyclerView look up the same id, so they are one
        // view; the layout set through one name and the adapter set through the other meet on it.
        highLightsRecycleView = (RecyclerView) view.findViewById(R.id.highLightsRecyclerView);
        teamPlayerRecyclerView = (RecyclerView) view.findViewById(R.id.team_player_recyclerView);
        highLightsRecyclerView = (RecyclerView) view.findViewById(R.id.highLightsRecyclerView);
        jersyNumber = (CustomTextFont) view.findViewById(R.id.jersy_number_tv);
        playerstate = (RecyclerView) view.findViewById(R.id.playerstate);
        playerStatslayout = (LinearLayout) view.findViewById(R.id.playerStatslayout);


        // The team player list is hidden and stays hidden, since nothing in this fragment makes it
        // visible again.
        teamPlayerRecyclerView.setVisibility(View.GONE);

        teamPlayerRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        teamPlayerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        highLightsRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        // Highlights scroll sideways, while the match and player lists use the default vertical
        // layout.
        highLightsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
        viewDetail = (LinearLayout) view.findViewById(R.id.viewDetail);

        // The stats adapter starts empty so the list exists before data arrives; getplayerstat
        // fills it later through updateData.
        teamPlayerstatAdapter = new TeamPlayerstatAdapter(getContext(), new ArrayList<>());
        playerstate.setAdapter(teamPlayerstatAdapter);

        profileRecyclerView = (RecyclerView) view.findViewById(R.id.detailRecyclerView);
        profileRecyclerView.setVisibility(View.VISIBLE);
        profileRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        profileRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Bundle bundle = getArguments();


        // Ids are only copied when arguments exist, and playerclub keeps its previous value when
        // the key is absent.
        if (bundle != null) {
            clubId=bundle.getString("teamID");
            playerId=bundle.getString("playerID");
            if(bundle.getString("playerclub")!=null) {
                playerclub = bundle.getString("playerclub");
            }
        }

        // The name goes through Utility.getStringFromJson, while the jersey number is shown as
        // stored under the key "juersy_number".
        TitleText.setText(Utility.getStringFromJson(mContext, bundle.getString("name")));
        jersyNumber.setText(bundle.getString("juersy_number"));

        // The player drawable shows while the picture loads and also replaces it if loading fails.
        Picasso.with(mContext).load(bundle.getString("picture")).placeholder(R.drawable.player)
                .error(R.drawable.player).into(flgIV);

        // Two independent request paths start here: the schedule and highlights chain, and the
        // player stats request; their responses may arrive in either order.
        refreshRequest();
        getplayerstat();
        viewDetail.setOnClickListener(new View.OnClickListener() {
  @Override
            public void onClick(View v) {
                Intent intent = null;

                // Portrait devices open the mobile video list and landscape devices the tablet
                // one; both get the club id and the playerclub flag as the string "true".
                if (Utility.isPortrait(getActivity())) {
                    intent = new Intent(getActivity(), VideosMainMobActivity.class);
                } else {
                    intent = new Intent(getActivity(), VideosMainTabActivity.class);
                }
                intent.putExtra("playerclub", "true");
                intent.putExtra("clubID", clubId);
                startActivity(intent);
            }
        });

    }

    /**
     * Fetches the club's completed matches for the current season and turns them into the
     * "Results" section. After a successful non-FAILURE response it always calls
     * refreshMetaRequest, even when the list is empty, so the fixtures and highlights follow from
     * this call.
     */
    private void refreshRequest() {

        // A new list here drops the sections from the previous refresh before Results and Fixture
        // are added again.
        scheduleStageList = new ArrayList<>();

        Call<ScheduleMeta> res = RestClient.getInstance(getActivity()).getApiService().getMetaSchedule(Utility.getClientId(getActivity()),
                Utility.getApiKey(getActivity()), Utility.getLoginSessionId(getActivity()), clubId,0,"", Utility.SEASONID,
                "completed");
        res.enqueue(new Callback<ScheduleMeta>() {
            @Override
            public void onResponse(Call<ScheduleMeta> call, final Response<ScheduleMeta> response) {
                // Responses arriving after the fragment is detached are ignored, because
                // getActivity would no longer give a usable context.
                if (isAdded()) {
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            // Re-sends only this request; the handler decides from the response
                            // code whether this path is taken instead of goDefault.
                            refreshRequest();
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                model = response.body();

                                if (model != null) {

                                    // A FAILURE status that is not user_not_login is dropped
                                    // silently and stops the chain: refreshMetaRequest is not
                                    // called.
                                    if (model.getStatus().equals("FAILURE")) {
                                        if (model.getType().equalsIgnoreCase("user_not_login")) {
                                            if (isAdded()) {
                                                Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                            }
                                        }

                                    } else {
                                        if (isAdded()) {
                                            // Clearing before copying means the results reflect
                                            // only this response, and a null or empty schedule
                                            // leaves them empty.
                                            results.clear();
                                            List<normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule> schedule = model.getData().getSchedule();
                                            if (schedule != null) {
                                                if (schedule.size() > 0) {
                                                    for (normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule object : schedule) {
                                                        results.add(object);
                                                    }
                                                }
                                            }

                                            if (results != null) {
                                                if (results.size() > 0) {
                                                    // newest first
                                                    Collections.sort(results, new Comparator<normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule>() {
                                                        @Override
                                                        public int compare(final normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule object1, final normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule object2) {
                                                            // Arguments are swapped, so the latest time sorts
                                                            // first; this is string comparison, which matches
                                                            // numeric order only while every time string has the
                                                            // same number of digits.
                                                            return object2.getScheduledTimeInMiliSeconds().compareTo(object1.getScheduledTimeInMiliSeconds());
                                                        }
                                                    });

                                                    // Walking backwards over the newest-first list
                                                    // visits the oldest match first, so groups are
                                                    // created in ascending date order.
                                                    for (int i = results.size() - 1; i >= 0; i--) {

                                                        normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule obj = results.get(i);

                                                        // The scheduled time must be a decimal millisecond
                                                        // string, since Long.parseLong throws on anything
                                                        // else.
                                                        Date date = new Date(Long.parseLong(obj.getScheduledTimeInMiliSeconds()));

                                                        // The label is the full weekday, two-digit day, full
                                                        // month name and four-digit year in the device's
                                                        // default locale and time zone, so two matches at
                                                        // different hours of one day get the same label.
                                                        SimpleDateFormat df = new SimpleDateFormat("EEEE dd MMMM yyyy");
                                                        String newDateString = df.format(date);

                                                        // Example: for three matches where two fall on the
                                                        // same day, the first of that day creates a group at
                                                        // index -1, and the second finds that index and is
                                                        // appended, leaving two groups.
                                                        int status = existDateSchedule(newDateString);
                                                        if (status == -1) {
                                                            List<normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule> scheduleList = new ArrayList<>();
                                                            scheduleList.add(obj);
                                                            ScheduleStage2 schedule1 = new ScheduleStage2(newDateString, scheduleList);
                                                            scheduleStages.add(schedule1);
                                                        } else {
                                                            scheduleStages.get(status).getScheduleList().add(obj);
                                                        }
                                                    }

                                                    // The spinner is hidden only here and in
                                                    // refreshMetaRequest, so a club with no completed or
                                                    // upcoming matches keeps showing it.
                                                    mProgressBar.setVisibility(View.GONE);

                                                    // The whole sorted results list becomes one section
                                                    // titled "Results", independent of the date groups
                                                    // built above.
                                                    ScheduleStage2 dstagePast1 = new ScheduleStage2("Results", results);
                                                    scheduleStageList.add(dstagePast1);

                                                    // The adapter is rebuilt from the current sections;
                                                    // refreshMetaRequest calls this again after
                                                    // appending Fixture.
                                                    setAdapter(scheduleStageList);
                                                }

                                            }
                                            refreshMetaRequest();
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
                Toast.makeText(mContext, t.getMessage() + "", Toast.LENGTH_SHORT).show();
                Log.d("sam", t.getMessage());
            }
        });
    }

    /**
     * Runs the same schedule query without the "completed" argument, keeps only upcoming matches,
     * and appends them as the "Fixture" section after "Results". After a successful non-FAILURE
     * response it always goes on to getHighLights.
     */
    private void refreshMetaRequest() {

        Call<ScheduleMeta> res = RestClient.getInstance(getActivity()).getApiService().getMetaSchedule(Utility.getClientId(getActivity()),
                Utility.getApiKey(getActivity()), Utility.getLoginSessionId(getActivity()), clubId,0,"", Utility.SEASONID);
        res.enqueue(new Callback<ScheduleMeta>() {
            @Override
            public void onResponse(Call<ScheduleMeta> call, final Response<ScheduleMeta> response) {
                if (isAdded()) {
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            // Re-sends only the fixtures request, so sections already added by
                            // refreshRequest stay in place.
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
                                            List<normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule> schedule = model.getData().getSchedule();
                                            if (schedule != null) {
                                                if (schedule.size() > 0) {
                                                    for (normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule object : schedule) {
                                                        // Entries with a null status are skipped, and the
                                                        // status test ignores case, so "Upcoming" and
                                                        // "UPCOMING" both count.
                                                        if (object.getStatus() != null) {
                                                            if (object.getStatus().equalsIgnoreCase("upcoming")) {
                                                                schedules.add(object);
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            if (schedules != null) {
                                                if (schedules.size() > 0) {
                                                    // oldest first
                                                    Collections.sort(schedules, new Comparator<normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule>() {
                                                        @Override
                                                        public int compare(final normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule object1, final normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule object2) {
                                                            // Unlike the results sort, this keeps natural order,
                                                            // so the nearest fixture comes first; the same
                                                            // digit-count rule for string comparison applies.
                                                            return object1.getScheduledTimeInMiliSeconds().compareTo(object2.getScheduledTimeInMiliSeconds());
                                                        }
                                                    });

                                                    // Backward traversal here visits the latest fixture
                                                    // first, so new date groups are appended from the
                                                    // latest day down.
                                                    for (int i = schedules.size() - 1; i >= 0; i--) {

                                                        normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule obj = schedules.get(i);
                                                        Date date = new Date(Long.parseLong(obj.getScheduledTimeInMiliSeconds()));

                                                        SimpleDateFormat df = new SimpleDateFormat("EEEE dd MMMM yyyy");
                                                        String newDateString = df.format(date);
                                                        int status = existDateSchedule(newDateString);
                                                        if (status == -1) {
                                                            List<normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule> scheduleList = new ArrayList<>();
                                                            scheduleList.add(obj);
                                                            ScheduleStage2 schedule1 = new ScheduleStage2(newDateString, scheduleList);
                                                            scheduleStages.add(schedule1);
                                                        } else {
                                                            scheduleStages.get(status).getScheduleList().add(obj);
                                                        }
                                                    }

                                                    mProgressBar.setVisibility(View.GONE);

                                                    // Appended after Results, so when both requests
                                                    // return matches the adapter shows Results first and
                                                    // Fixture second.
                                                    ScheduleStage2 dstage1 = new ScheduleStage2("Fixture", schedules);
                                                    scheduleStageList.add(dstage1);

                                                    setAdapter(scheduleStageList);
                                                }
                                            }

                                            // Highlights are requested only after the fixtures
                                            // response is handled, which keeps the three requests
                                            // in a fixed order.
                                            getHighLights();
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
                Toast.makeText(mContext, t.getMessage() + "", Toast.LENGTH_SHORT).show();
                Log.d("sam", t.getMessage());
            }
        });
    }

    /**
     * Requests the first page of the club's catch-up videos in descending order for the current
     * season. Logged-in users send their session id and guests send an empty session, and a usable
     * list is handed to setAdapterdata.
     */
    public void getHighLights() {

        Call<HomeHighlightsModel> call;
        if (Utility.isUserLogin(getContext()))
            call = RestClient.getInstance(getActivity()).getApiService().getHomeCatchup(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()),
                    Utility.getLoginSessionId(getActivity()), clubId, 1, "DESC",Utility.SEASONID);
        else
            call = RestClient.getInstance(getActivity()).getApiService().getHomeCatchup(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()),"", clubId, 1, "DESC",Utility.SEASONID);

        call.enqueue(new Callback<HomeHighlightsModel>() {
            @Override
            public void onResponse(Call<HomeHighlightsModel> call, final Response<HomeHighlightsModel> response) {
                if (isAdded()) {
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            // This path restarts the whole chain from refreshRequest, so results,
                            // fixtures and highlights are all fetched again rather than only the
                            // highlights.
                            refreshRequest();
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                homeHighLightsmodel = response.body();

                                if (homeHighLightsmodel != null) {

                                    if (homeHighLightsmodel.getStatus().equals("FAILURE")) {
                                        if (homeHighLightsmodel.getType().equalsIgnoreCase("user_not_login")) {
                                            if (isAdded()) {
                                                Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                            }
                                        }

                                    } else {
                                        // getCatchUp may return null. A null list is replaced with
                                        // an empty one before size() is called on it.
                                        highlightsModelList = homeHighLightsmodel.getData().getCatchUp();
                                        // No call is made on the list before this replacement, so
                                        // setAdapterdata always receives a non-null list.
                                        if (highlightsModelList == null) {
                                            highlightsModelList = new ArrayList<>();
                                        }
                                        Log.e("highlightsModelList", "highlightsModelList = " + highlightsModelList.size());
                                        setAdapterdata();
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<HomeHighlightsModel> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a new match adapter on every call instead of updating an existing one, and hands it
     * this fragment through setFragmentInstance.
     */
    private void setAdapter(List<ScheduleStage2> scheduleStageList) {

            MainClubMatchResultAdapter mainClubMatchResultAdapter = new MainClubMatchResultAdapter(scheduleStageList, getActivity());
            mainClubMatchResultAdapter.setFragmentInstance(this);
            profileRecyclerView.setAdapter(mainClubMatchResultAdapter);
    }

    /**
     * Linear search comparing labels with equals; returns the index of the first matching group or
     * -1 when none has that exact label.
     */
    private int existDateSchedule(String date){
        for(int i = 0; i < scheduleStages.size(); i++){
            if(scheduleStages.get(i).getScheduleTitle().equals(date)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces the content of the homeFragment container with the match detail screen, passing the
     * section type and club id, and adds the change to the back stack so Back returns here. Any
     * exception, for example from a missing fragment manager, is printed and the screen stays as
     * it is.
     */
    public void goDetailFragment(String type) {
        try {
            MatchesDetailMainFragment matchesDetailMainFragment = new MatchesDetailMainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("section", type);
            bundle.putString("teamID", clubId);
            matchesDetailMainFragment.setArguments(bundle);
            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.homeFragment, matchesDetailMainFragment)
                    .addToBackStack(null).commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setAdapterdata() {
        // The highlights block is only ever made visible here; an empty list leaves it in whatever
        // state the layout or an earlier response gave it.
        if (highlightsModelList.size() > 0) {
            highlightslayout.setVisibility(View.VISIBLE);
        }
        tv_Title.setText(Utility.getStringFromJson(getActivity(), translations.getCatchup_text()));
        // A new adapter is built for each response, bound to the shared highlights view, with this
        // fragment as its click listener.
        vodsDetailAdapter = new VodsDetailMainAdapter(getContext(), highlightsModelList, true, highLightsRecycleView, false);
        vodsDetailAdapter.setOnVideoItemClickListener(this);
        // Load-more events reach a listener whose method does nothing, so only the first page of
        // highlights is shown.
        vodsDetailAdapter.setOnLoadMoreListener(new LoadMoreListener());
        highLightsRecycleView.setAdapter(vodsDetailAdapter);
    }


    @Override
    public void onVideoItemClick(Items item) {
        try {
            // Nothing opens unless the first availability check passes; an item that then fails
            // the access check still opens if the repeated availability check passes.
            if (Utility.isAssetAvailable(item, true)) {
                if (Utility.isAssetAccessAble(mContext, item)) {
                    showDetailsScreen(item);
                } else if (Utility.isAssetAvailable(item, true)) {
                    showDetailsScreen(item);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the item's match fields into a serializable VodMatchDetail and starts the video
     * detail screen, the mobile one in portrait and the tablet one otherwise.
     */
    public void showDetailsScreen(Items item) {
        Bundle args = new Bundle();
        VodMatchDetail matchDetail = new VodMatchDetail(item.getMatchID(), item.getScheduledTimeInMiliSeconds(), item.getTeamAID(),
                item.getTeamBID(), item.getItemID(), item.getStream(), item.getBackUpStream(), item.getStatus(),
                item.getScheduleID(), item.getTeamAScore(), item.getTeamBScore(), Utility.getStringFromJson(mContext, item.getTitle()),
                item.getType(), item.getPurchaseType(), item.getImageURL());
        args.putString("setItemPurchaseTypes", Utility.VIDEO_MATCH);
        args.putString("associationType", item.getAssociationType());
        // The asset id wins when present; with no asset id the item id is used, and the chosen
        // value goes both into the bundle and into the detail object.
        if(item.getAssetID() == null){
            args.putString("tTypeId", item.getItemID());
            matchDetail.settTypeId(item.getItemID());
        }else{
            args.putString("tTypeId", item.getAssetID());
            matchDetail.settTypeId(item.getAssetID());
        }

        args.putString(Utility.VALIDITY_DURATION, item.getValidityDuration());
        args.putSerializable("IndosatMatchDetail", matchDetail);

        if (Utility.isPortrait(mContext)) {
            Utility.startActivity(mContext, VodsDetailMobActivity.class, false, args);
        } else {
            Utility.startActivity(mContext, VodsDetailTabActivity.class, false, args);
        }
    }

    /**
     * Satisfies the adapter's load-more hook without fetching anything.
     */
    class LoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
        }
    }


    /**
     * Fetches the player's profile for the current season by player id. It fills the role and team
     * name and gives the stats list to the stats adapter, hiding the stats block when there is
     * nothing to show.
     */
    private void getplayerstat() {

            RestClient.getInstance(getActivity()).getApiService().getTeamPlayerDetails(Utility.getClientId(getActivity()),
                    Utility.getApiKey(getActivity()), Utility.getLoginSessionId(getActivity()), playerId,Utility.SEASONID).enqueue(new Callback<TeamPlayerDetails>() {
                @Override
                public void onResponse(Call<TeamPlayerDetails> call, final Response<TeamPlayerDetails> response) {
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            // Re-sends the request when the response code leads isFailure to this
                            // path.
                            getplayerstat();
                        }

                        @Override
                        public void goDefault() {
                            // The block is shown first and hidden again below if the profile or
                            // its stats are missing, so it ends visible only when stats exist.
                            playerStatslayout.setVisibility(View.VISIBLE);
                            TeamPlayerDetails teamPlayerDetails = response.body();

                            if (teamPlayerDetails != null && teamPlayerDetails.getData() != null
                                    && teamPlayerDetails.getData().getPlayerProfile() != null) {

                                // The role text is shown in the view named stadiumName.
                                stadiumName.setText(Utility.getStringFromJson(mContext, teamPlayerDetails.getData().getPlayerProfile().getRole()));
                                tv_team_flg_name.setText(Utility.getStringFromJson(mContext, teamPlayerDetails.getData().getPlayerProfile().getTeamName()));

                                // A null or empty stats list hides the stats section.
                                if (teamPlayerDetails.getData() != null && teamPlayerDetails.getData().getPlayerProfile() != null
                                        && teamPlayerDetails.getData().getPlayerProfile().getPlayerStats() != null
                                        && teamPlayerDetails.getData().getPlayerProfile().getPlayerStats().size() > 0) {
                                    // A non-empty stats list replaces the adapter's empty starting
                                    // list.
                                    teamPlayerstatAdapter.updateData(teamPlayerDetails.getData().getPlayerProfile().getPlayerStats());
                                } else {
                                    playerStatslayout.setVisibility(View.GONE);
                                }
                            } else {
                                // With no profile, both text views are cleared so no text from a
                                // previous load stays on screen.
                                stadiumName.setText("");
                                tv_team_flg_name.setText("");
                                playerStatslayout.setVisibility(View.GONE);
                            }

                        }

                    });
                }

                @Override
                public void onFailure(Call<TeamPlayerDetails> call, Throwable t) {
                    // Network errors hide the stats block without any message.
                    playerStatslayout.setVisibility(View.GONE);
                }
            });
    }

    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        // State 0 means there is nothing to do; any other state reruns both request paths, which
        // rebuilds the match sections and the stats.
        if (event.getState() == 0) {
            return;
        }
        refreshRequest();
        getplayerstat();
    }
}
