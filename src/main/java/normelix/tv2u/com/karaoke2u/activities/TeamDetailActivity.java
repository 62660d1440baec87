/*
 * Shows one football team's details: win, loss and points lines and the team name in the toolbar,
 * above a list that stays hidden while data loads. onCreate sets up the views and the back button,
 * then starts CalculateDataAndRender. Its doInBackground fills the activity's groups, players,
 * stadiums, team, group and teamPlayers fields. Its onPostExecute then reads those fields to set
 * the labels, so the labels change only after the background step returns.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.istream.TeamDetailsAdapter;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTeam;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.GroupTeams;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Players;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Schedule;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TeamDetailActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Set from the football_team extra in the background task; it stays null when the extra is
     * absent.
     */
    private GroupTeam team;
    private RecyclerView profileRecyclerView;
    private GroupTeams groupTeam;
    private TextView winTV;
    private TextView pointTv;
    private TextView lostTv;
    private ImageView backBtn;
    private List<Players> players;
    private List<Groups> groups;
    private Groups group;
    private List<GroupTeam> teams;
    private List<Schedule> teamScheduleList;
    protected ProgressBar mProgressBar;
    private List<Stadiums> stadiums;
    private List<Players> teamPlayers;
    private TeamDetailsAdapter teamDetailsAdapter;
    private TextView toolbarTitleText;
    public Translations translations;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_team_detail);
        // initView must run before setEvents, because setEvents uses the backBtn found there.
        initView();

        setEvents();


        // The task holds the activity as its Context and writes the activity's fields from its
        // background step.
        new CalculateDataAndRender(this).execute();
    }


    /**
     *it used to set all events
     */
    private void setEvents() {
        backBtn.setOnClickListener(this);
    }

    /**
     * initialize all views
     */
    private void initView() {
        mContext = this;
        translations = Utility.getAllTranslations(mContext);
        // The lists start empty so the fields are non-null before the background task replaces
        // them.
        teamScheduleList = new ArrayList<>();
        teams = new ArrayList<>();
        groups = new ArrayList<>();
        players = new ArrayList<>();
        stadiums = new ArrayList<>();
        winTV = (TextView) findViewById(R.id.win_tv);
        pointTv = (TextView) findViewById(R.id.points_tv);
        lostTv = (TextView) findViewById(R.id.lost_tv);
        toolbarTitleText = (TextView) findViewById(R.id.toolbar_title_text);
        backBtn = (ImageView) findViewById(R.id.back_btn);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        profileRecyclerView = (RecyclerView) findViewById(R.id.detailRecyclerView);
        // Hidden until onPostExecute shows it; the progress bar stands in for it meanwhile.
        profileRecyclerView.setVisibility(View.GONE);
        profileRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        profileRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        profileRecyclerView.setAdapter(teamDetailsAdapter);


    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so a click from any other view
        // does nothing.
        if (v == backBtn) {
            finish();
        }
    }




    /**
     * Loads the metadata lists and, when the intent has a football_team extra, takes team from it
     * and finds the team's group and players. Returns false if any step throws.
     */
    private class CalculateDataAndRender extends AsyncTask<Void, Void, Boolean> {
        /**
         * The same object as the activity's mContext, passed in when the task is created.
         */
        Context mContext;
        public CalculateDataAndRender(Context context) {
            this.mContext = context;
        }
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                groups = Utility.getAllGroups(mContext);
                players = Utility.getAllPlayers(mContext);
                stadiums = Utility.getAllStadiums(mContext);

                Bundle b = getIntent().getExtras();
                // team is taken from the football_team extra; its group and players are looked up.
                if (b != null && b.containsKey("football_team")) {
                    team = (GroupTeam) b.getSerializable("football_team");
                    group = Utility.getGroupByID(groups, team.getGroupID());
                    teamPlayers = Utility.getAllPlayersByTeamID(players, team.getTeamID());
                }
                return true;
            } catch (Exception e) {
                // Any exception in the loads or lookups, such as the extra not holding a
                // GroupTeam, gives false instead of ending the task with an error.
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean calculationStatus) {
            super.onPostExecute(calculationStatus);
            // When false, the labels keep their layout text.
            if (calculationStatus) {
                // groupTeam and team are read only when both are set.
                if (groupTeam != null && team != null) {
                // Each label joins a translated caption and a value with a space, so a caption
                // such as Win and a getW of 3 give "Win 3".
                winTV.setText(Utility.getStringFromJson(mContext,translations.getTeams_win_text()) + " " + groupTeam.getW());
                lostTv.setText(Utility.getStringFromJson(mContext,translations.getTeams_lost_text()) + " " + groupTeam.getL());
                pointTv.setText(Utility.getStringFromJson(mContext,translations.getTeams_points_text()) + " " + groupTeam.getPts());
                toolbarTitleText.setText(Utility.getStringFromJson(mContext,team.getTeamName()));
                }

            }
            // These two lines run whatever the result, so the list appears even after a failed
            // load.
            mProgressBar.setVisibility(View.GONE);
            profileRecyclerView.setVisibility(View.VISIBLE);
        }
    }




}
