/*
 * Shows one sports match: its teams, flags, schedule, stadium, score or a countdown to kickoff,
 * player line-ups and highlight videos. It also offers buttons that open the live player, a
 * package picker or a language/login screen. About 100 ms after onCreate, the activity reads the
 * serialized VodMatchDetail from the intent and starts two independent loads. One is a network
 * request for the server's match detail (line-ups and highlights); the other is a background task
 * that resolves teams, players, schedule and stadium through Utility lookups. Both loads write
 * shared fields such as players and playerSections, and access to playback depends on login state,
 * SubscriptionMaster and the match purchase type.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.istream.TeamLineUpAdapter;
import normelix.tv2u.com.karaoke2u.adapters.istream.VodsDetailAdapterNew;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.interfaces.OnVideoItemClickListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.PlayerSection;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.istream.match_detail.MatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.match_detail.MatchDetailModel;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Players;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Schedule;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Handles its own clicks for back, watch and play, and receives highlight taps from the video
 * adapter through OnVideoItemClickListener.
 */
public class BannerMatchDetailActivity extends AppCompatActivity implements View.OnClickListener, OnVideoItemClickListener {
    private RecyclerView videosRecycleView;
    private VodsDetailAdapterNew vodsDetailAdapter;
    /**
     * Backing list handed to the highlights adapter in initView; the network response replaces the
     * adapter's data with the server list.
     */
    private List<Items> highlights;


    /**
     * Kept in a field so the pending match-detail request stays reachable while it runs.
     */
    private Call<MatchDetailModel> matchDetailModelCall;


    private RecyclerView teamsLineUpRecyclerView;
    private MatchDetailModel matchDetailModel;
    private Translations translations;
    private ImageView headerPosterIv;
    private TextView scheduleTitleTv;
    private TextView scheduleTimeTv;
    private TextView relatedVideosTxt;
    /**
     * Three line-up sections (starters, substitutes, coaches) shared with TeamLineUpAdapter;
     * cleared by CalculateAndRender and filled by populateMatchDetail.
     */
    private List<PlayerSection> playerSections;
    private TeamLineUpAdapter teamLineUpAdapter;
    private TextView willBeLiveTv;
    private TextView liveTimeTv;
    private TextView stadiumTv;
    private TextView team_a_name;
    private TextView team_b_name;
    private TextView scoreTv;
    private ImageView ivFlagTeamFirst;
    private ImageView ivFlagTeamSecond;
    private ImageView iv_play;
    /**
     * The match passed in through the intent extras; most screen text, the countdown target and
     * the player extras come from it, and it stays null when the extra is absent.
     */
    private VodMatchDetail matchDetail;
    private TextView toolbarTitleTv;
    private Teams teamA;
    private Teams teamB;
    private Schedule schedule;
    private Stadiums stadium;
    private List<Teams> teamsList;
    /**
     * Full player catalogue loaded by CalculateAndRender; getTeamPlayers resolves line-up IDs
     * against it, so it is null until that task has run.
     */
    private List<Players> players;
    private List<Schedule> allSchedules;
    private List<Stadiums> allStadiums;
    private View backBtn;
    private TextView tvWatch;
    private TextView subscribeToWatchTv;
    private TextView player_lineup_tv;
    private View subscribeToWatchBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_banner_match_detail);

        // All view lookups, adapter setup and loading run 100 ms after onCreate, so every view
        // field is null until then and code that runs earlier must not touch them.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // initView must run before setUpAdapter, because setUpAdapter needs both the
                // recycler view and the playerSections list that initView creates.
                initView();
                setUpAdapter();
                try {
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        if (bundle.containsKey("IndosatMatchDetail")) {
                            matchDetail = (VodMatchDetail) bundle.getSerializable("IndosatMatchDetail");
                            String matchId = matchDetail.getMatchId();
                            // The request runs asynchronously, so its result may arrive before or
                            // after the CalculateAndRender task started below finishes.
                            getMatchDetails(matchId);
                            willBeLiveTv.setText(Utility.getStringFromJson(getApplicationContext(), translations.getHome_goinglive_text()));
                            willBeLiveTv.setVisibility(View.VISIBLE);


                            // The countdown length is the match's scheduled epoch time minus the
                            // current time, both in milliseconds.
                            long now = System.currentTimeMillis();
                            long futureTime = matchDetail.getScheduleMiliSeconds();
                            if (!isMatchComplete()) {
                                // When kickoff has already passed, the duration is zero or
                                // negative; CountDownTimer then calls onFinish right away, so the
                                // live state shows after the one-second delay.
                                timer = new CountDownTimer(futureTime - now, 500) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        long millis = millisUntilFinished;
                                        // Splits the remaining time into whole days plus the
                                        // hours, minutes and seconds left over. For 90,061,000 ms
                                        // that gives day 01, hour 01, min 01, sec 01; for
                                        // 3,725,000 ms it gives day 00, hour 01, min 02, sec 05.
                                        String day = String.format("%02d", TimeUnit.MILLISECONDS.toDays(millis)),
                                                hour = String.format("%02d", TimeUnit.MILLISECONDS.toHours(millis) -
                                                        TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis))),
                                                min = String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millis) -
                                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))),
                                                sec = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millis) -
                                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
                                        String time = "";

                                        // The %02d strings are parsed back to ints so that
                                        // Utility.appendZeroIfSingleDigit formats every part the
                                        // same way.
                                        int nDay = Integer.parseInt(day);
                                        int nHour = Integer.parseInt(hour);
                                        int nMin = Integer.parseInt(min);
                                        int nSec = Integer.parseInt(sec);

                                        String onlyTime = Utility.appendZeroIfSingleDigit(nHour) + ":" +
                                                Utility.appendZeroIfSingleDigit(nMin) +
                                                ":" + Utility.appendZeroIfSingleDigit(nSec);
                                        // days are only shown while at least one full day remains
                                        if (Integer.parseInt(day) > 0) {
                                            time = Utility.appendZeroIfSingleDigit(nDay) + ":" + onlyTime;
                                        } else {
                                            time = onlyTime;
                                        }
                                        liveTimeTv.setText(time);
                                    }

                                    @Override
                                    public void onFinish() {
                                        // Waits one second after the countdown reaches zero before
                                        // switching the UI to the live state.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                sayMatchIsLive();
                                            }
                                        }, 1000);
                                    }
                                }.start();
                            } else {
                                // A completed match shows only the score and skips the countdown.
                                matchComplete();
                            }

                            // Loads teams, players, schedule and stadium off the main thread, then
                            // fills the header views.
                            new CalculateAndRender(BannerMatchDetailActivity.this).execute();
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading the extras or starting the loads is only printed,
                    // so the screen stays with its layout defaults.
                    e.printStackTrace();
                }
                // Sits outside the try, so it runs even when reading the extras failed. The play
                // icon shows when the user is logged in and subscribed, or when the match's
                // purchase type is "Free" in any letter case.
                if ((Utility.isUserLogin(BannerMatchDetailActivity.this) && new SubscriptionMaster(BannerMatchDetailActivity.this.getApplicationContext()).isUserSubscribe())
                        || (BannerMatchDetailActivity.this.matchDetail != null
                        && BannerMatchDetailActivity.this.matchDetail.getPurchaseType().equalsIgnoreCase("Free"))) {
                    iv_play.setVisibility(View.VISIBLE);
                } else {
                    iv_play.setVisibility(View.GONE);
                }
            }
        }, 100);
    }

    private void setUpAdapter() {
        // The adapter holds the same playerSections list that populateMatchDetail fills and then
        // passes back through updateData.
        teamLineUpAdapter = new TeamLineUpAdapter(this, playerSections);
        teamsLineUpRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        teamsLineUpRecyclerView.setAdapter(teamLineUpAdapter);
    }

    private void initView() {
        // Fresh lists are created here so that the adapters built below never receive null.
        teamsList = new ArrayList<>();
        highlights = new ArrayList<>();
        playerSections = new ArrayList<>();
        translations = Utility.getAllTranslations(this);
        teamsLineUpRecyclerView = findViewById(R.id.match_details_rv);
        ivFlagTeamFirst = findViewById(R.id.iv_flag_team_first);
        ivFlagTeamSecond = findViewById(R.id.iv_flag_team_second);
        headerPosterIv = findViewById(R.id.header_poster_iv);
        iv_play = findViewById(R.id.iv_play);
        scheduleTitleTv = findViewById(R.id.schedule_title_tv);
        scheduleTimeTv = findViewById(R.id.schedule_time_tv);
        videosRecycleView = findViewById(R.id.videos_recycle_view);
        relatedVideosTxt = findViewById(R.id.related_videos_txt);
        willBeLiveTv = findViewById(R.id.will_be_live_tv);
        liveTimeTv = findViewById(R.id.live_time_tv);
        stadiumTv = findViewById(R.id.stadium_tv);
        team_a_name = findViewById(R.id.team_a_name);
        team_b_name = findViewById(R.id.team_b_name);
        scoreTv = findViewById(R.id.score_tv);
        toolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        tvWatch = findViewById(R.id.tv_watch);
        subscribeToWatchTv = findViewById(R.id.subscribe_to_watch_tv);
        player_lineup_tv = findViewById(R.id.player_lineup_tv);
        subscribeToWatchBtn = findViewById(R.id.subscribe_to_watch_btn);
        backBtn = findViewById(R.id.back_btn);

        // The highlights row scrolls horizontally with 15-unit spacing, and taps on its items come
        // back to onVideoItemClick.
        vodsDetailAdapter = new VodsDetailAdapterNew(this, highlights, true, videosRecycleView, false);
        videosRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        videosRecycleView.setAdapter(vodsDetailAdapter);
        vodsDetailAdapter.setOnVideoItemClickListener(this);
        videosRecycleView.addItemDecoration(new SpacesItemDecoration(15));
        // Every visible label is looked up through Utility.getStringFromJson with a key from the
        // stored translations, so the text follows the chosen language.
        tvWatch.setText(Utility.getStringFromJson(this, translations.getHome_btn_watch()));
        subscribeToWatchTv.setText(Utility.getStringFromJson(this, translations.getSubscribetowatch_text()));
        player_lineup_tv.setText(Utility.getStringFromJson(this, translations.getTeam_line_ups()));
        // The subscribe-to-watch label is visible only while SubscriptionMaster reports an active
        // subscription.
        if (new SubscriptionMaster(this).isUserSubscribe()) {
            subscribeToWatchTv.setVisibility(View.VISIBLE);
        } else {
            subscribeToWatchTv.setVisibility(View.GONE);
        }
        setListeners();
    }

    private void setListeners() {
        // The null checks let the listeners be attached even when a layout variant lacks one of
        // these views.
        if (backBtn != null) {
            backBtn.setOnClickListener(this);
        }
        if (tvWatch != null) {
            tvWatch.setOnClickListener(this);
        }
        if (iv_play != null) {
            iv_play.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        Utility.doubleClickHandler(view);
        // Views are matched by reference against the fields set in initView.
        if (view == backBtn) {
            finish();
        } else if (view == tvWatch) {
            if (Utility.isUserLogin(getApplicationContext())) {
                if (new SubscriptionMaster(getApplicationContext()).isUserSubscribe()) {
                    Bundle data = new Bundle();
                    data.putString("com.ivanx.file.name.extra", matchDetail.getTitle());
                    data.putString("com.ivanx.play.item.id.extra", matchDetail.getChannelID());
                    data.putString("com.ivanx.play.channel_id.extra", matchDetail.getChannelID());
                    data.putString("com.ivanx.play.type.extra", "live");
                    data.putString("com.ivanx.file.player.path.extra", matchDetail.getStream());
                    data.putString("com.ivanx.file.backup.player.path.extra", matchDetail.getBackupStream());
                    data.putString("com.ivanx.play.property.extra", "Live");
                    data.putString("VOD_POSTER_IMAGE", matchDetail.getImageUrl());
                    Utility.startActivity(BannerMatchDetailActivity.this, PlayerLandscapeActivity.class, false, data);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("purchase_item_name", matchDetail.getTitle());
                    // Portrait orientation opens the mobile variant of the screen and landscape
                    // the tablet variant; the same split is used for language selection.
                    if (Utility.isPortrait(this)) {
                        Utility.startActivity(this, PackageSelectionMobActivity.class, false, bundle);
                    } else {
                        Utility.startActivity(this, PackageSelectionTabActivity.class, false, bundle);
                    }
                }
            } else {
                Bundle data = new Bundle();
                data.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                // Tells the language screen to continue on to login once a language is chosen.
                data.putBoolean("com.ivanx.come.from.in_app.to.login.extra", true);
                if (Utility.isPortrait(this)) {
                    Utility.startActivity(BannerMatchDetailActivity.this, PreferedLanguageMobActivity.class, false, data);
                } else {
                    Utility.startActivity(BannerMatchDetailActivity.this, PreferedLanguageTabActivity.class, false, data);
                }
            }
        } else if (view == iv_play) {
            Bundle data = new Bundle();
            data.putString("com.ivanx.file.name.extra", matchDetail.getTitle());
            data.putString("com.ivanx.play.item.id.extra", matchDetail.getChannelID());
            data.putString("com.ivanx.play.channel_id.extra", matchDetail.getChannelID());
            data.putString("com.ivanx.play.type.extra", "live");
            data.putString("com.ivanx.file.player.path.extra", matchDetail.getStream());
            data.putString("com.ivanx.file.backup.player.path.extra", matchDetail.getBackupStream());
            data.putString("com.ivanx.play.property.extra", "Live");
            data.putString("VOD_POSTER_IMAGE", matchDetail.getImageUrl());
            Utility.startActivity(BannerMatchDetailActivity.this, PlayerLandscapeActivity.class, false, data);
        }
    }

    @Override
    public void onVideoItemClick(Items item) {

        VodMatchDetail match = new VodMatchDetail(item.getMatchID(), item.getScheduledTimeInMiliSeconds(), item.getTeamAID(), item.getTeamBID(),
                item.getItemID(), item.getStream(), item.getBackUpStream(), item.getStatus(), item.getScheduleID(), item.getTeamAScore(), item.getTeamBScore(),
                Utility.getStringFromJson(getApplicationContext(), item.getTitle()), item.getType(), item.getPurchaseType(), item.getImageURL());
        if (Utility.isUserLogin(this)) {
            if (new SubscriptionMaster(getApplicationContext()).isUserSubscribe()) {
                Bundle data = new Bundle();
                data.putString("com.ivanx.file.name.extra", match.getTitle());
                data.putString("com.ivanx.play.item.id.extra", match.getItemID());
                data.putString("com.ivanx.play.type.extra", "video");
                data.putInt("com.ivanx.last.play.extra", 0);
                data.putString("com.ivanx.play.property.extra", "movie");
                data.putString("VOD_POSTER_IMAGE", item.getImageURL());
                Utility.startActivity(this, PlayerLandscapeActivity.class, false, data);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("purchase_item_name", match.getTitle());
                if (Utility.isPortrait(this)) {
                    Utility.startActivity(this, PackageSelectionMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(this, PackageSelectionTabActivity.class, false, bundle);
                }
            }
        } else {
            Bundle data = new Bundle();
            data.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
            if (Utility.isPortrait(this)) {
                Utility.startActivity(this, PreferedLanguageMobActivity.class, false, data);
            } else {
                Utility.startActivity(this, PreferedLanguageTabActivity.class, false, data);
            }
        }
    }

    /**
     * Live state: the watch button is shown, and the countdown, its caption and the score are
     * hidden.
     */
    private void sayMatchIsLive() {
        tvWatch.setVisibility(View.VISIBLE);
        willBeLiveTv.setVisibility(View.GONE);
        liveTimeTv.setVisibility(View.GONE);
        scoreTv.setVisibility(View.GONE);
    }

    /**
     * Completed state: only the score is shown.
     */
    private void matchComplete() {
        tvWatch.setVisibility(View.GONE);
        willBeLiveTv.setVisibility(View.GONE);
        liveTimeTv.setVisibility(View.GONE);
        scoreTv.setVisibility(View.VISIBLE);
    }

    /**
     * Compares the match status with "completed" in any letter case; it needs matchDetail and its
     * status to be non-null.
     */
    boolean isMatchComplete() {
        return matchDetail.getStatus().equalsIgnoreCase("completed");
    }

    private void getMatchDetails(String matchId) {
        // Does nothing when there is no intent match, so no request is made.
        if (matchDetail != null) {
            if (Utility.isUserLogin(getApplicationContext())) {
                // Logged-in users call the variant that also sends the login session ID; both
                // variants query the "sport" type for Utility.SEASONID.
                matchDetailModelCall = RestClient.getInstance(this).getApiService().getMatchDetailIfLogin(Utility.getClientId(getApplicationContext()),
                        Utility.getApiKey(getApplicationContext()), String.valueOf(Utility.getLoginSessionId(getApplicationContext())), matchId, "sport", Utility.SEASONID);
            } else {
                matchDetailModelCall = RestClient.getInstance(this).getApiService().getMatchDetail(Utility.getClientId(getApplicationContext()),
                        Utility.getApiKey(getApplicationContext()), matchId, "sport", Utility.SEASONID);
            }
            matchDetailModelCall.enqueue(new Callback<MatchDetailModel>() {
                @Override
                public void onResponse(Call<MatchDetailModel> call, Response<MatchDetailModel> response) {
                    matchDetailModel = response.body();
                    // Only a body whose status equals "success" in any letter case is used; any
                    // other body, an empty body or a network failure leaves the line-ups and
                    // highlights as they were.
                    if (matchDetailModel != null && matchDetailModel.getStatus().toLowerCase().equals("success")) {
                        populateMatchDetail(matchDetailModel.getData().getMatchDetail());
                        populateVideos(matchDetailModel.getData().getMatchHighlightVideos());
                    }
                }

                @Override
                public void onFailure(Call<MatchDetailModel> call, Throwable t) {
                    Log.e("LOG", "error", t);
                }
            });
        }
    }

    /**
     * Passes the server's highlight list to the adapter and shows the related-videos heading only
     * when that list has at least one item.
     */
    private void populateVideos(ArrayList<Items> highlightVideos) {

        if (vodsDetailAdapter != null && highlightVideos != null) {
            vodsDetailAdapter.updateData(highlightVideos);
            if (highlightVideos.size() > 0) {
                relatedVideosTxt.setVisibility(View.VISIBLE);
            } else {
                relatedVideosTxt.setVisibility(View.GONE);
            }
        } else if (vodsDetailAdapter != null) {
            vodsDetailAdapter.updateData(new ArrayList<Items>());
        }
    }

    /**
     * The parameter is the server's match detail, while this.matchDetail is the intent's match;
     * the score always comes from the intent's match.
     */
    private void populateMatchDetail(MatchDetail matchDetail) {
        SimpleDateFormat simpleA = new SimpleDateFormat("EEE dd MMMM, yyyy");
        Date date = new Date(this.matchDetail.getScheduleMiliSeconds());
        // Joins both team scores with a spaced dash, so scores of 2 and 1 become "2 - 1".
        String score = this.matchDetail.getTeamAScore() + " - " + this.matchDetail.getTeamBScore();
        if (matchDetail != null) {
            if (matchDetail.getTeamsPlayers() != null) {
                // Line-up IDs are resolved against the players list loaded by CalculateAndRender;
                // if that list is still null, both teams get empty lists and every section comes
                // out empty.
                List<Players> teamAPlayers = getTeamPlayers(players, matchDetail.getTeamsPlayers().getTeamAPlayers());
                List<Players> teamBPlayers = getTeamPlayers(players, matchDetail.getTeamsPlayers().getTeamBPlayers());

                // The first section has an empty header and holds the players whose status is
                // "Active", which is the starting line-up.
                playerSections.add(new PlayerSection("",
                        Utility.getPlayersByStatus(teamAPlayers, "Active"), Utility.getPlayersByStatus(teamBPlayers, "Active")));
                // Substitutes are every player whose status is anything other than "Active", so
                // coaches with another status may appear here as well as in the coach section.
                playerSections.add(new PlayerSection(Utility.getStringFromJson(getApplicationContext(), translations.getSubstitute_players()),
                        Utility.getPlayersWithoutThisStatus(teamAPlayers, "Active"), Utility.getPlayersWithoutThisStatus(teamBPlayers, "Active")));
                playerSections.add(new PlayerSection(Utility.getStringFromJson(getApplicationContext(), translations.getCoach_text()),
                        Utility.getPlayersByRole(teamAPlayers, "COACH"), Utility.getPlayersByRole(teamBPlayers, "COACH")));
                teamLineUpAdapter.updateData(playerSections);
            }
        }
        scoreTv.setText(score);

    }

    /**
     * Maps each line-up entry to the full player record with the same ID and keeps line-up order.
     * Entries with no match are dropped, and a null input list gives an empty result.
     */
    private List<Players> getTeamPlayers(List<Players> players, List<Players> teamPlayers) {
        List<Players> returnList = new ArrayList<>();
        if (players != null && teamPlayers != null) {
            for (int i = 0; i < teamPlayers.size(); i++) {
                Players player = Utility.getPlayerByID(players, teamPlayers.get(i).getID());
                if (player != null) {
                    returnList.add(player);
                }
            }
        }
        return returnList;
    }

    /**
     * The countdown started in onCreate; it stays null for completed matches and when the extras
     * failed to load.
     */
    private CountDownTimer timer;

    /**
     * Resolves all lookup data in doInBackground and renders it in onPostExecute; it writes the
     * activity's shared fields directly.
     */
    private class CalculateAndRender extends AsyncTask<Void, Void, Boolean> {
        Context mContext;

        public CalculateAndRender(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Boolean isOK = false;
            try {
                // Clears the line-up sections before reloading; if the network response has
                // already filled them, those sections are removed here.
                playerSections.clear();
                teamsList = Utility.getAllTeams(mContext);
                players = Utility.getAllPlayers(mContext);
                // A team stays null when no team in the list has the match's team ID; the
                // rendering step then shows "TBD" in its place.
                teamA = Utility.getTeamByID(teamsList, matchDetail.getTeamAID());
                teamB = Utility.getTeamByID(teamsList, matchDetail.getTeamBID());

                allSchedules = Utility.getAllSchedules(mContext);
                allStadiums = Utility.getAllStadiums(mContext);
                schedule = Utility.getSchedulesByMatchID(allSchedules, matchDetail.getMatchId());
                if (teamA != null) {
                    teamA.setPlayers(Utility.getAllPlayersByTeamID(players, teamA.getID()));
                }
                if (teamB != null) {
                    teamB.setPlayers(Utility.getAllPlayersByTeamID(players, teamB.getID()));
                }
                // The stadium can only be found through the match's schedule entry, so without a
                // schedule the stadium stays null.
                if (schedule != null) {
                    stadium = Utility.getStadiumByID(allStadiums, schedule.getStadiumID());
                }
                // Any exception before this point leaves isOK false, and then nothing is rendered
                // at all.
                isOK = true;
            } catch (Exception e) {

            }
            return isOK;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {
                if (teamA != null) {
                    // The flag image loads asynchronously, and the unknown-flag drawable is shown
                    // if loading fails.
                    Picasso.with(mContext).load(teamA.getFlag())
                            .error(R.mipmap.flag_unknown)
                            .into(ivFlagTeamFirst);
                }

                if (teamB != null) {
                    Picasso.with(mContext).load(teamB.getFlag())
                            .error(R.mipmap.flag_unknown)
                            .into(ivFlagTeamSecond);
                }
                String schedule;
                // Uses full weekday name, unpadded day, full month name, year and 24-hour time,
                // followed by three spaces and the translated local-time label.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE d MMMM, yyyy HH:mm");
                Date date = new Date(matchDetail.getScheduleMiliSeconds());
                schedule = simpleDateFormat.format(date);
                scheduleTimeTv.setText(schedule + "   " + Utility.getStringFromJson(getApplicationContext(), translations.getLocaltime_text()));
                relatedVideosTxt.setText(Utility.getStringFromJson(mContext, translations.getPlayer_relatedvideo_text()));
                // Builds the heading as "A VS B", using "TBD" for any team that was not found, for
                // example "TBD VS TBD" when neither team resolves.
                String originalTitle = "";
                if (teamA != null) {
                    originalTitle = Utility.getStringFromJson(mContext, teamA.getTeamName());
                    team_a_name.setText(Utility.getStringFromJson(mContext, teamA.getTeamName()));
                } else {
                    originalTitle = "TBD";
                    team_a_name.setText("TBD");
                }

                if (teamB != null) {
                    originalTitle += " VS " + Utility.getStringFromJson(mContext, teamB.getTeamName());
                    team_b_name.setText(Utility.getStringFromJson(mContext, teamB.getTeamName()));
                } else {
                    originalTitle += " VS " + "TBD";
                    team_b_name.setText("TBD");
                }


                scheduleTitleTv.setText(originalTitle);
                toolbarTitleTv.setText(Utility.getStringFromJson(mContext, translations.getMatchdetail_text()));
                // The stadium text is only set when one was found, so otherwise the layout's
                // default text remains.
                if (stadium != null) {
                    stadiumTv.setText(stadium.getCityAndName());
                }
                // Rebinds the adapter to the highlights field list, which is still the list
                // created in initView.
                vodsDetailAdapter.updateData(highlights);
            }
        }


    }
}
