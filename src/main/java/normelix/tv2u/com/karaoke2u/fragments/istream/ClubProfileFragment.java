/*
 * Shows one football club's profile: league-table figures, a collapsible HTML description, club
 * facts with translated labels, a flag image, a horizontal strip of players, catch-up highlights,
 * and a list of past results followed by upcoming fixtures. The club comes either from a GroupTeam
 * in the fragment arguments or from the host activity's "teamID" extra, and the ID kept in clubId
 * is sent with every network request, so it is set before any request goes out. Completed matches
 * load first, and that response starts the upcoming-match request, whose response in turn starts
 * the highlights request, so those sections fill shared lists in that order. The team table and
 * the player list load alongside that chain, and an Otto bus refresh event repeats the whole load.
 */
package normelix.tv2u.com.karaoke2u.fragments.istream;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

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
import normelix.tv2u.com.karaoke2u.adapters.istream.ClubTeamsPlayerAdapter;
import normelix.tv2u.com.karaoke2u.adapters.istream.MainClubMatchResultAdapter;
import normelix.tv2u.com.karaoke2u.adapters.istream.VodsDetailMainAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.TeamPlayerProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.TeamPlayerProfileTabActivity;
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
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTable;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTeam;
import normelix.tv2u.com.karaoke2u.models.istream.ScheduleStage2;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.home_highlights.HomeHighlightsModel;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule;
import normelix.tv2u.com.karaoke2u.models.schedulemeta.ScheduleMeta;
import normelix.tv2u.com.karaoke2u.models.teamplayermeta.Player;
import normelix.tv2u.com.karaoke2u.models.teamplayermeta.TeamPlayerMeta;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Taps on highlight videos arrive through onVideoItemClick and taps on players through
 * onItemClick, because this fragment registers itself as the listener on both horizontal adapters.
 */
public class ClubProfileFragment extends Fragment implements OnVideoItemClickListener, ClubTeamsPlayerAdapter.ItemClickListener {

    /**
     * ID of the club being shown; set from the arguments' team, the activity intent or the
     * team-table response, and passed to every request and to the screens this fragment opens.
     */
    String clubId;

    TextView team_player_name_tv;

    /**
     * The lbl fields receive translated captions and the matching txt fields receive the club's
     * own values in setData; the short-named fields hold the league-table figures.
     */
    private TextView w_tv, d_tv, l_tv, gf_tv, ga_tv, gd_tv, pid_tv, pointTv, winTV, lostTv, team_player_tv, tv_Title, tv_View, txtPosition, txtPoints
            , lblNickName, lblFounded, lblCity, lblHomeGround, lblHonours, lblOwners, lblCoach, lblChairMan, lblClubHistory
            , txtNickName, txtFounded, txtCity, txtHomeGround, txtHonours, txtOwners, txtCoach, txtChairMan;
    private VodsDetailMainAdapter vodsDetailAdapter;
    private LinearLayout team_player_ll, highlightslayout, viewDetail;
    private RecyclerView recycle_view_detail, teamPlayerRecyclerView, highLightsRecyclerView, highLightsRecycleView, profileRecyclerView;
    private CustomTextFont TitleText, playersTeamName, stadiumName, teamDesciption, readmore;
    private AppCompatImageView flgIV;
    private Context mContext;
    /**
     * Kept across view re-creation so that onCreateView inflates and loads only the first time.
     */
    View rootView;
    protected ProgressBar mProgressBar;
    Call<GroupTable> groupTableCall;
    GroupTable groupTableModel;
    /**
     * Last schedule response, written by both refreshRequest and refreshMetaRequest, so it holds
     * whichever arrived last.
     */
    private ScheduleMeta model;
    /**
     * Catch-up items from the latest highlights response; replaced as a whole, not appended to.
     */
    List<Items> highlightsModelList = new ArrayList<>();
    /**
     * Sections handed to MainClubMatchResultAdapter: refreshRequest replaces it with an empty
     * list, then appends "Results", and refreshMetaRequest appends "Fixture" after it.
     */
    List<ScheduleStage2> scheduleStageList = new ArrayList<>();
    int lineCount;
    private HomeHighlightsModel homeHighLightsmodel;
    /**
     * Upcoming matches only; cleared at the start of each refreshMetaRequest response.
     */
    private List<Schedule> schedules = new ArrayList<>();
    /**
     * Completed matches; cleared at the start of each refreshRequest response.
     */
    private List<Schedule> results = new ArrayList<>();
    /**
     * Schedule entries whose status is "football_top_players_seasons", collected in
     * refreshMetaRequest.
     */
    private List<Schedule> players = new ArrayList<>();
    /**
     * Matches grouped by formatted calendar day, one ScheduleStage2 per distinct title; filled by
     * both schedule requests and searched by existDateSchedule.
     */
    private List<ScheduleStage2> scheduleStages = new ArrayList<>();
    private TeamPlayerMeta modelPlayers = new TeamPlayerMeta();
    ClubTeamsPlayerAdapter teamsAdapter;
    public Translations translations;
    /**
     * Team passed in the "football_team" argument, or null when the screen is opened with only a
     * team ID.
     */
    GroupTeam team;
    private ClubProfileListener clubProfileListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps onTabRefreshEvent active for the
        // whole fragment lifetime, including while its view is detached.
        BusProvider.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a second onCreateView the cached view is returned as is, so no views are looked up
        // again and no requests are re-sent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_club_profile, container, false);
            initView(rootView);
            // The arguments must be non-null here; setValues, run inside initView, reads them too.
            clubProfileListener = getArguments().getParcelable("listener");

        }

        return rootView;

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
        BusProvider.getInstance().unregister(this);
    }

    private void initView(View view) {
        // Cached so network callbacks, such as the failure toasts, can use a context.
        mContext = getContext();
        translations = Utility.getAllTranslations(mContext);

        AdView mAdView = view.findViewById(R.id.adViewBottom);
        // Banner ads load only for users without a subscription; subscribers get the ad view
        // removed from layout.
        if (!Utility.isSubscriptionPurchase(mContext)) {
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
        winTV = view.findViewById(R.id.win_tv);
        pointTv = view.findViewById(R.id.points_tv);
        txtPoints = view.findViewById(R.id.txtPoints);
        lostTv = view.findViewById(R.id.lost_tv);
        pid_tv = view.findViewById(R.id.pid_tv);
        gf_tv = view.findViewById(R.id.gf_tv);
        d_tv = view.findViewById(R.id.d_tv);
        l_tv = view.findViewById(R.id.l_tv);
        w_tv = view.findViewById(R.id.w_tv);
        ga_tv = view.findViewById(R.id.ga_tv);
        gd_tv = view.findViewById(R.id.gd_tv);
        lblNickName = view.findViewById(R.id.lblNickName);
        txtNickName = view.findViewById(R.id.txtNickName);
        lblFounded = view.findViewById(R.id.lblFounded);
        txtFounded = view.findViewById(R.id.txtFounded);
        lblCity = view.findViewById(R.id.lblCity);
        txtCity = view.findViewById(R.id.txtCity);
        lblHomeGround = view.findViewById(R.id.lblHomeGround);
        txtHomeGround = view.findViewById(R.id.txtHomeGround);
        lblHonours = view.findViewById(R.id.lblHonours);
        txtHonours = view.findViewById(R.id.txtHonours);
        lblOwners = view.findViewById(R.id.lblOwners);
        txtOwners = view.findViewById(R.id.txtOwners);
        lblCoach = view.findViewById(R.id.lblCoach);
        txtCoach = view.findViewById(R.id.txtCoach);
        lblChairMan = view.findViewById(R.id.lblChairMan);
        txtChairMan = view.findViewById(R.id.txtChairMan);
        lblClubHistory = view.findViewById(R.id.lblClubHistory);
        tv_Title = view.findViewById(R.id.tv_Title);
        tv_View = view.findViewById(R.id.tv_View);
        team_player_tv = view.findViewById(R.id.team_player_tv);
        txtPosition = view.findViewById(R.id.txtPosition);
        highlightslayout = view.findViewById(R.id.highlightslayout);
        mProgressBar = view.findViewById(R.id.progress_bar);
        flgIV = view.findViewById(R.id.flg_iv);
        TitleText = view.findViewById(R.id.team_title_tv);
        stadiumName = view.findViewById(R.id.stadium_name_tv);
        teamDesciption = view.findViewById(R.id.team_desciption_tv);
        readmore = view.findViewById(R.id.readmore_tv);
        playersTeamName = view.findViewById(R.id.team_player_name_tv);




        // Same view ID as highLightsRecyclerView below, so both fields refer to one RecyclerView:
        // the layout manager is set through one and the adapter through the other.
        highLightsRecycleView = view.findViewById(R.id.highLightsRecyclerView);

        teamPlayerRecyclerView = view.findViewById(R.id.team_player_recyclerView);
        highLightsRecyclerView = view.findViewById(R.id.highLightsRecyclerView);
        team_player_ll = view.findViewById(R.id.team_player_ll);
        viewDetail = view.findViewById(R.id.viewDetail);
        // Both horizontal strips and the profile list use SpacesItemDecoration with a spacing
        // argument of 20.
        teamPlayerRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        teamPlayerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        highLightsRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        highLightsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        profileRecyclerView = view.findViewById(R.id.detailRecyclerView);
        // Vertical list that shows the "Results" and "Fixture" sections.
        profileRecyclerView.setVisibility(View.VISIBLE);
        profileRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        profileRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recycle_view_detail = view.findViewById(R.id.recycle_view_detail);
        recycle_view_detail.setLayoutManager(new LinearLayoutManager(getContext()));

        // setValues runs first because it fixes clubId, which playerRequest and refreshRequest
        // send with their calls.
        setValues();
        playerRequest();
        refreshRequest();

        // Opens the full video list for this club, choosing the phone or tablet activity by
        // orientation and flagging it as a club view with "playerclub".
        viewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (Utility.isPortrait(getActivity())) {
                    intent = new Intent(getActivity(), VideosMainMobActivity.class);
                } else {
                    intent = new Intent(getActivity(), VideosMainTabActivity.class);
                }
                intent.putExtra("playerclub","true");
                intent.putExtra("clubID",clubId );
                startActivity(intent);
            }
        });

            // Toggles by the link's current text: "Show more..." (any case) expands the
            // description to unlimited lines and switches the text to "Show less"; any other text
            // collapses it to five lines and switches back.
            readmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(readmore.getText().toString().equalsIgnoreCase("Show more...")) {
                        teamDesciption.setMaxLines(Integer.MAX_VALUE);
                        readmore.setText("Show less");
                    }
                    else{
                        teamDesciption.setMaxLines(5);
                        readmore.setText("Show more...");
                    }

                }
            });
    }

    /**
     * Chooses the club source, then asks the server for the team's table row; with a team in the
     * arguments the screen is filled at once and refilled when the server answers.
     */
    public void setValues() {
        team = ((GroupTeam) getArguments().getSerializable("football_team"));
        if (team != null) {
            setData(team);
        }
        else
        {
            // Without a passed team, only the ID is known, and the screen stays empty until
            // getGroupTeamTable returns a team.
            clubId =  getActivity().getIntent().getStringExtra("teamID");
        }

        // Called on both paths, so the table row is fetched even when a team was passed in.
        getGroupTeamTable();

    }



    /**
     * Fills every profile view from one GroupTeam; called from setValues with the argument team
     * and again from the team-table response.
     */
    public void setData(GroupTeam groupTeam) {
        pid_tv.setText(groupTeam.getPLD());
        w_tv.setText(groupTeam.getW());
        d_tv.setText(groupTeam.getD());
        l_tv.setText(groupTeam.getL());
        gf_tv.setText(groupTeam.getGF());
        ga_tv.setText(groupTeam.getGA());
        gd_tv.setText(groupTeam.getGD());
        txtPoints.setText(groupTeam.getPts());
        // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            teamDesciption.setText(Html.fromHtml(Utility.getStringFromJson(mContext, groupTeam.getDescription()), Html.FROM_HTML_MODE_COMPACT));
        else
            teamDesciption.setText(Html.fromHtml(Utility.getStringFromJson(mContext, groupTeam.getDescription())));
        // Only offer "read more" once this description is laid out and longer than five lines
        teamDesciption.post(new Runnable() {
            @Override
            public void run() {
                if(teamDesciption.getLineCount()>5)
                readmore.setVisibility(View.VISIBLE);
                else
                    readmore.setVisibility(View.GONE);
            }
        });
        TitleText.setText(Utility.getStringFromJson(mContext, groupTeam.getTeamName()));
        playersTeamName.setText(Utility.getStringFromJson(mContext, groupTeam.getTeamName()));
        stadiumName.setText(Utility.getStringFromJson(mContext, groupTeam.getHomeGround()));

        team_player_tv.setText(Utility.getStringFromJson(mContext, translations.getPlayers_text()));
        // Position is read from shared preferences by team ID, not from the GroupTeam itself.
        txtPosition.setText(String.valueOf(Utility.getTeamPositionFromSharedPrefrence(mContext, groupTeam.getTeamID())));
        // Overwrites clubId, so requests sent after this use the ID carried by this team.
        clubId = groupTeam.getTeamID();
        lblNickName.setText(Utility.getStringFromJson(mContext, translations.getClub_nickname_text()));
        txtNickName.setText(groupTeam.getNickName());
        lblFounded.setText(Utility.getStringFromJson(mContext, translations.getClub_founded_text()));
        txtFounded.setText(groupTeam.getFounded());
        lblCity.setText(Utility.getStringFromJson(mContext, translations.getClub_city_text()));
        txtCity.setText(groupTeam.getTeamCity());
        lblHomeGround.setText(Utility.getStringFromJson(mContext, translations.getClub_homeground_text()));
        txtHomeGround.setText(groupTeam.getHomeGround());
        lblHonours.setText(Utility.getStringFromJson(mContext, translations.getClub_honours_text()));
        txtHonours.setText(groupTeam.getHonours());
        lblOwners.setText(Utility.getStringFromJson(mContext, translations.getClub_owner_text()));
        txtOwners.setText(groupTeam.getOwner());
        lblCoach.setText(Utility.getStringFromJson(mContext, translations.getClub_coach_text()));
        txtCoach.setText(groupTeam.getCoach());
        lblChairMan.setText(Utility.getStringFromJson(mContext, translations.getClub_chairman_text()));
        txtChairMan.setText(groupTeam.getChairman());
        lblClubHistory.setText(Utility.getStringFromJson(mContext, translations.getClub_clubhistory_text()));


        // Picasso shows a loading wheel while the flag downloads and an error banner if it fails.
        Picasso.with(mContext)
                .load(groupTeam.getFlag())
                .placeholder(R.drawable.loading_wheel_bg_circle)
                .error(R.drawable.icon_banner_error)
                .into(flgIV);

    }


    /**
     * First link of the schedule chain: loads this club's completed matches for the current
     * season, builds the "Results" section, then starts refreshMetaRequest.
     */
    private void refreshRequest() {
        // A fresh list on each call, so a refresh rebuilds the sections instead of adding another
        // "Results" and "Fixture" pair.
        scheduleStageList = new ArrayList<>();
        RestClient.getInstance(getActivity()).getApiService()
                .getMetaSchedule(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()),
                         Utility.getLoginSessionId(getActivity()), clubId, 0, "", Utility.SEASONID, "completed"
                ).enqueue(new Callback<ScheduleMeta>() {
            @Override
            public void onResponse(Call<ScheduleMeta> call, final Response<ScheduleMeta> response) {
                // Responses that arrive after the fragment is detached are dropped, because the
                // handlers need getActivity().
                if(isAdded()){
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            // When Utility.isFailure routes to onFailure, the same request is sent
                            // again; the other request methods retry in the same way.
                            refreshRequest();
                        }

                        @Override
                        public void goDefault() {
                            if(response.isSuccessful()) {
                                model = response.body();
                                if (model != null) {
                                    // A "FAILURE" body with type "user_not_login" logs the device
                                    // out and returns to SplashScreen; other failure types leave
                                    // the screen as it is.
                                    if (model.getStatus().equals("FAILURE")) {
                                        if (model.getType().equalsIgnoreCase("user_not_login") && isAdded()) {
                                            Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                        }
                                    } else {
                                        if (isAdded()) {
                                            // Clearing before copying stops a repeated response
                                            // from listing each match twice.
                                            results.clear();
                                            List<Schedule> schedules = model.getData().getSchedule();
                                            if (schedules != null && schedules.size() > 0) {
                                                for (Schedule schedule : schedules) {
                                                    results.add(schedule);
                                                }
                                            }
                                            if (results != null && results.size() > 0) {
                                                // Newest results first
                                                Collections.sort(results, new Comparator<Schedule>() {
                                                    @Override
                                                    public int compare(Schedule schedule1, Schedule schedule2) {
                                                        // Times are compared as strings, which for digit
                                                        // strings of equal length matches numeric order:
                                                        // with "200" and "100", "100".compareTo("200") is
                                                        // negative, so the "200" match sorts first.
                                                        return schedule2.getScheduledTimeInMiliSeconds().compareTo(schedule1.getScheduledTimeInMiliSeconds());
                                                    }
                                                });

                                                // Walks the sorted list from its end, so completed
                                                // matches enter scheduleStages oldest first.
                                                for (int i = results.size() - 1; i >= 0; i--) {
                                                    Schedule schedule = results.get(i);
                                                    // Long.parseLong throws NumberFormatException when
                                                    // the time string is not a plain number.
                                                    Date date = new Date(Long.parseLong(schedule.getScheduledTimeInMiliSeconds()));
                                                    // The pattern gives weekday, day, month and year in
                                                    // the device's default locale and time zone, so
                                                    // matches on the same local day share one title.
                                                    SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE dd MMMM yyyy");
                                                    String title = sdf2.format(date);

                                                    // An existing day title gets the match appended to
                                                    // its stage; a new title starts a one-match stage at
                                                    // the end of scheduleStages.
                                                    int index = existDateSchedule(title);
                                                    if (index == -1) {
                                                        List<Schedule> schedulesList = new ArrayList<>();
                                                        schedulesList.add(schedule);
                                                        scheduleStages.add(new ScheduleStage2(title, schedulesList));
                                                    } else scheduleStages.get(index).getScheduleList().add(schedule);
                                                }

                                                mProgressBar.setVisibility(View.GONE);
                                                // The section holds the whole results list, not the
                                                // per-day groups; setAdapter is only reached when at
                                                // least one result exists.
                                                ScheduleStage2 sc = new ScheduleStage2("Results", results);
                                                scheduleStageList.add(sc);
                                                setAdapter(scheduleStageList);
                                            }
                                            // Runs whether or not results were found, so fixtures
                                            // and highlights load even for a club with no
                                            // completed matches.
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

                // Prefixing an empty string turns a null message into the text "null" instead of
                // passing null to the toast.
                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Second link of the chain: loads this club's season schedule with no status filter and keeps
     * only the upcoming entries as the "Fixture" section, then starts getHighLights.
     */
    private void refreshMetaRequest() {
        RestClient.getInstance(getActivity()).getApiService()
                .getMetaSchedule(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity())
                        ,  Utility.getLoginSessionId(getActivity()), clubId, 0, "", Utility.SEASONID
                ).enqueue(new Callback<ScheduleMeta>() {
            @Override
            public void onResponse(Call<ScheduleMeta> call, final Response<ScheduleMeta> response) {
                if(isAdded()){
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            refreshMetaRequest();
                        }

                        @Override
                        public void goDefault() {
                            if(response.isSuccessful()) {
                                model = response.body();
                                if (model != null) {
                                    if (model.getStatus().equals("FAILURE")) {
                                        if (model.getType().equalsIgnoreCase("user_not_login") && isAdded()) {
                                            Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                        }
                                    } else {
                                        if (isAdded()) {
                                            // Clears the field; the local variable declared on the
                                            // next line shadows it, which is why the field is
                                            // reached through ClubProfileFragment.this below.
                                            schedules.clear();
                                            List<Schedule> schedules = model.getData().getSchedule();

                                            if (schedules != null && schedules.size() > 0) {
                                                for (Schedule schedule : schedules) {
                                                    // Status is matched case-insensitively and null
                                                    // statuses are skipped; entries with any other
                                                    // status are ignored.
                                                    if (schedule.getStatus() != null && schedule.getStatus().equalsIgnoreCase("upcoming")) {
                                                        ClubProfileFragment.this.schedules.add(schedule);
                                                    } else if (schedule.getStatus() != null && schedule.getStatus().equalsIgnoreCase("football_top_players_seasons")) {
                                                        ClubProfileFragment.this.players.add(schedule);
                                                    }
                                                }
                                            }
                                            if (ClubProfileFragment.this.schedules != null && ClubProfileFragment.this.schedules.size() > 0) {
                                                // Soonest fixtures first
                                                Collections.sort(ClubProfileFragment.this.schedules, new Comparator<Schedule>() {
                                                    @Override
                                                    public int compare(Schedule schedule1, Schedule schedule2) {
                                                        // Same string comparison as the results sort, but
                                                        // ascending, so the soonest fixture comes first.
                                                        return schedule1.getScheduledTimeInMiliSeconds().compareTo(schedule2.getScheduledTimeInMiliSeconds());
                                                    }
                                                });

                                                // Iterating from the end adds the latest fixture's
                                                // day to scheduleStages first.
                                                for (int i = ClubProfileFragment.this.schedules.size() - 1; i >= 0; i--) {
                                                    Schedule schedule = ClubProfileFragment.this.schedules.get(i);
                                                    Date date = new Date(Long.parseLong(schedule.getScheduledTimeInMiliSeconds()));
                                                    SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE dd MMMM yyyy");
                                                    String title = sdf2.format(date);

                                                    int index = existDateSchedule(title);
                                                    if (index == -1) {
                                                        List<Schedule> schedulesList = new ArrayList<>();
                                                        schedulesList.add(schedule);
                                                        scheduleStages.add(new ScheduleStage2(title, schedulesList));
                                                    } else
                                                        scheduleStages.get(index).getScheduleList().add(schedule);
                                                }

                                                mProgressBar.setVisibility(View.GONE);
                                                // Appended after "Results" when refreshRequest's
                                                // section was added, so past matches appear above
                                                // fixtures.
                                                ScheduleStage2 sc = new ScheduleStage2("Fixture", ClubProfileFragment.this.schedules);
                                                scheduleStageList.add(sc);
                                                // Replaces the adapter with a new one over the same
                                                // list, which now holds both sections.
                                                setAdapter(scheduleStageList);
                                            }
                                            // Like refreshMetaRequest above, runs even when no
                                            // fixtures were found.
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

                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Last link of the chain: loads the first page of catch-up highlights for this club, newest
     * first, and hands them to setAdapterdata.
     */
    public void getHighLights() {
        Call<HomeHighlightsModel> call;
        // Logged-in users send their session ID; guests send an empty session so the call still
        // works without login.
        if (Utility.isUserLogin(getContext())) {
            call = RestClient.getInstance(getActivity()).getApiService().getHomeCatchup(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()), Utility.getLoginSessionId(getActivity()),
                    clubId, 1, "DESC",Utility.SEASONID);
        } else
        {
            call = RestClient.getInstance(getActivity()).getApiService().getHomeCatchup(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()), "",
                    clubId, 1, "DESC",Utility.SEASONID);
        }
        call.enqueue(new Callback<HomeHighlightsModel>() {
            @Override
            public void onResponse(Call<HomeHighlightsModel> call, final Response<HomeHighlightsModel> response) {
                if(isAdded()){
                    Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            getHighLights();
                        }

                        @Override
                        public void goDefault() {
                            if(response.isSuccessful()) {
                                homeHighLightsmodel = response.body();
                                if (homeHighLightsmodel != null) {
                                    if (homeHighLightsmodel.getStatus().equals("FAILURE")) {
                                        if (homeHighLightsmodel.getType().equalsIgnoreCase("user_not_login") && isAdded()) {
                                            Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                        }
                                    } else {
                                        // Replaces the list reference rather than adding to it, so
                                        // a refresh shows only the newest page.
                                        highlightsModelList = homeHighLightsmodel.getData().getCatchUp();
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
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the club's players for the current season.
     */
    private void playerRequest () {
        // Requests the club's players for the current season with a null filter and the numeric
        // arguments 0 and 1 as given.
        RestClient.getInstance(getActivity()).getApiService()
                .getMetaTeamPlayerAll(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity()),
                        Utility.getLoginSessionId(getActivity()), clubId, Utility.SEASONID, null, 0, 1
                )
                .enqueue(new Callback<TeamPlayerMeta>() {
                    @Override
                    public void onResponse(Call<TeamPlayerMeta> call, final Response<TeamPlayerMeta> response) {
                        if (isAdded()) {
                            Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                                @Override
                                public void onFailure() {
                                    playerRequest();
                                }

                                @Override
                                public void goDefault() {
                                    if (response.isSuccessful()) {
                                        modelPlayers = response.body();
                                        if (modelPlayers != null) {
                                            if (modelPlayers.getStatus().equals("FAILURE")) {
                                                if (modelPlayers.getType().equalsIgnoreCase("user_not_login") && isAdded()) {
                                                    Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                                }
                                            } else {
                                                if (isAdded()) {
                                                    List<Player> players = modelPlayers.getData().getPlayers();
                                                    // The player section stays in whatever visibility
                                                    // the layout gives it when the list is null or
                                                    // empty; it is only ever made visible here.
                                                    if (players != null && players.size() > 0) {
                                                        team_player_ll.setVisibility(View.VISIBLE);
                                                        setPlayersAdapter(players);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }

                    // Network failures are ignored here, unlike the schedule requests, which show
                    // a toast.
                    @Override
                    public void onFailure(Call<TeamPlayerMeta> call, Throwable t) {

                    }
                });
    }
    /**
     * A new adapter is built on each call and told about this fragment through
     * setFragmentInstance, so the list shows the current contents of the given stages.
     */
    private void setAdapter(List<ScheduleStage2> list) {

        MainClubMatchResultAdapter matchResultAdapter = new MainClubMatchResultAdapter(list, getActivity());
        matchResultAdapter.setFragmentInstance(ClubProfileFragment.this);
        profileRecyclerView.setAdapter(matchResultAdapter);
    }

    /**
     * This fragment is both the fragment instance and the item listener, so a player tap reaches
     * onItemClick.
     */
    private void setPlayersAdapter(List<Player> players) {

        teamsAdapter = new ClubTeamsPlayerAdapter(getContext(), players);
        teamsAdapter.setFragmentInstance(ClubProfileFragment.this);
        teamsAdapter.setListener(this);
        teamPlayerRecyclerView.setAdapter(teamsAdapter);
        teamPlayerRecyclerView.setDrawingCacheEnabled(true);
        teamsAdapter.setOnLoadMoreListener(new LoadMoreListener());
    }

    /**
     * Linear search by exact title: with stages titled A then B, searching B returns 1 and
     * searching C returns -1, which the callers take as a cue to add a new stage.
     */
    private int existDateSchedule(String title) {

        for (int index = 0; index < scheduleStages.size(); index++) {

            if (scheduleStages.get(index).getScheduleTitle().equals(title)) {
                return index;
            }
        }
        return -1;
    }

    // Opens the match detail screen for the given section of this club
    public void goDetailFragment(String sectionType) {
        try {

            // The section name and club ID travel to the detail fragment as "section" and "teamID"
            // arguments.
            MatchesDetailMainFragment matchesDetailMainFragment = new MatchesDetailMainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("section", sectionType);
            bundle.putString("teamID", clubId);
            matchesDetailMainFragment.setArguments(bundle);
            // Replaces whatever is in the homeFragment container and adds the change to the back
            // stack, so Back returns to this profile; any exception, such as a missing fragment
            // manager, is printed and the tap has no effect.
            getFragmentManager().beginTransaction().replace(R.id.homeFragment, matchesDetailMainFragment).addToBackStack(null).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the highlights block only when at least one item came back, but still sets the title
     * and attaches an adapter when the list is empty.
     */
    private void setAdapterdata() {
        if(highlightsModelList.size() > 0)
        highlightslayout.setVisibility(View.VISIBLE);
        tv_Title.setText(Utility.getStringFromJson(getActivity(), translations.getCatchup_text()));
        vodsDetailAdapter = new VodsDetailMainAdapter(getContext(), highlightsModelList, true, highLightsRecycleView, false);
        vodsDetailAdapter.setOnVideoItemClickListener(ClubProfileFragment.this);
        vodsDetailAdapter.setOnLoadMoreListener(new LoadMoreListener());
        highLightsRecycleView.setAdapter(vodsDetailAdapter);

    }

    /**
     * onLoadMore has no body, so when either adapter asks for more items, the list stays as it is.
     */
    class LoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
    

        }


    }


    /**
     * A null player does nothing; otherwise the player's ID, team, name, role, picture and jersey
     * number go to the phone or tablet profile activity, chosen by orientation.
     */
    @Override
    public void onItemClick(Player model) {
        if (model != null) {
            Intent intent;
            if (Utility.isPortrait(getContext())) {
                intent = new Intent(getContext(), TeamPlayerProfileMobActivity.class);
            } else {
                intent = new Intent(getContext(), TeamPlayerProfileTabActivity.class);
            }
            intent.putExtra("playerID", model.getID());
            intent.putExtra("teamID", model.getTeamID());
            intent.putExtra("name", model.getName());
            intent.putExtra("status", model.getRole());
            intent.putExtra("picture", model.getProfilePicture());
            intent.putExtra("juersy_number", model.getJerseyNumber());
            intent.putExtra("playerclub","true");
            startActivity(intent);


        }
    }

    /**
     * Both inner branches open the details screen, so any asset for which Utility.isAssetAvailable
     * returns true is opened; exceptions are printed and the tap is dropped.
     */
    @Override
    public void onVideoItemClick(Items mModel) {
        try {
            if (Utility.isAssetAvailable(mModel, true)) {
                if (Utility.isAssetAccessAble(mContext, mModel)) {
                    showDetailsScreen(mModel);
                } else {
                    if (Utility.isAssetAvailable(mModel, true)) {
                        showDetailsScreen(mModel);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Packs the highlight into a VodMatchDetail plus a bundle and starts the phone or tablet VOD
     * detail activity, chosen by orientation.
     */
    public void showDetailsScreen(Items mModel) {
        Bundle bundle = new Bundle();
        VodMatchDetail vodMatchDetail = new VodMatchDetail(mModel.getMatchID(), mModel.getScheduledTimeInMiliSeconds(),
                mModel.getTeamAID(), mModel.getTeamBID(), mModel.getItemID(), mModel.getStream(), mModel.getBackUpStream(),
                mModel.getStatus(), mModel.getScheduleID(), mModel.getTeamAScore(), mModel.getTeamBScore(), Utility.getStringFromJson(mContext, mModel.getTitle()), mModel.getType(), mModel.getPurchaseType(), mModel.getImageURL());

        bundle.putString("setItemPurchaseTypes", Utility.VIDEO_MATCH);
        bundle.putString("associationType", mModel.getAssociationType());
        // The asset ID is preferred as "tTypeId"; when it is null the item ID is used instead,
        // both in the bundle and on the detail object.
        if(mModel.getAssetID()==null)
        {
            bundle.putString("tTypeId", mModel.getItemID());
            vodMatchDetail.settTypeId(mModel.getItemID());
        }
        else {
            bundle.putString("tTypeId", mModel.getAssetID());
            vodMatchDetail.settTypeId(mModel.getAssetID());
        }
        // The validity duration is passed under the Utility.VALIDITY_DURATION key so the detail
        // screen can read it.
        bundle.putString(Utility.VALIDITY_DURATION, mModel.getValidityDuration());
        bundle.putSerializable("IndosatMatchDetail", vodMatchDetail);
        if (Utility.isPortrait(mContext)) {
            Utility.startActivity(mContext, VodsDetailMobActivity.class, false, bundle);
        } else {
            Utility.startActivity(mContext, VodsDetailTabActivity.class, false, bundle);
        }
    }

    private void getGroupTeamTable() {
        // Uses the application context from the Facebook SDK rather than the fragment's, so
        // building the call does not need the fragment to be attached.
        groupTableCall = RestClient.getInstance(FacebookSdk.getApplicationContext()).getApiService()
                .getsingleTeam(Utility.getClientId(FacebookSdk.getApplicationContext()), Utility.getApiKey(FacebookSdk.getApplicationContext()),
                        clubId, Utility.SEASONID);

        groupTableCall.enqueue(new Callback<GroupTable>() {
            @Override
            public void onResponse(Call<GroupTable> call, final Response<GroupTable> response) {

                // Unlike the other responses, this one is handled without an isAdded check.
                Utility.isFailure(FacebookSdk.getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getGroupTeamTable();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            groupTableModel = response.body();
                            // Only a "SUCCESS" status with at least one group team is used, and
                            // only the first group team is applied. setData also sets clubId again
                            // from that team.
                            if (groupTableModel.getStatus().equals("SUCCESS") && groupTableModel.getData().getGroupTeams() != null
                                    && groupTableModel.getData().getGroupTeams().size() > 0) {
                                // setData also sets clubId again from this team.
                                setData(groupTableModel.getData().getGroupTeams().get(0));
                            }
                        }

                    }
                });
            }

            // Network failures are ignored, so the screen keeps whatever the argument team filled
            // in.
            @Override
            public void onFailure(Call<GroupTable> call, Throwable t) {
            }

        });

    }

    /**
     * Otto calls this on the thread that posts the event; a state of 0 is ignored, and any other
     * state repeats the initial load of team, players and schedule chain.
     */
    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {
        if (event.getState() == 0) return;
        setValues();
        playerRequest();
        refreshRequest();
    }
}
