/*
 * Always shows exactly two section rows for one team: row 0 is the team's match schedule in a
 * vertical list, and row 1 is its players in a two-column grid. Each bind creates a new nested
 * adapter for the row and registers this adapter as that nested adapter's section click listener.
 * Clicks from either nested list then pass through to the listener set with
 * setSectionClickListener. updateData replaces every data reference at once and redraws both rows.
 * The constructor loads translations before calling it.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTeam;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.GroupTeams;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Players;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Schedule;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Team details: a matches section followed by a players section
 */
public class TeamDetailsAdapter extends RecyclerView.Adapter<TeamDetailsAdapter.UpcomingMatchesHolder>
        implements SectionedRecyclerAdapter.OnSectionClickListener {
    /**
     * Outer listener that nested clicks are passed on to; it may stay null, and clicks are then
     * dropped.
     */
    private SectionedRecyclerAdapter.OnSectionClickListener mSectionClickListener;
    private GroupTeam team;
    private Groups group;
    private GroupTeams groupTeam;
    private List<Players> players;
    private List<Teams> teams;
    private List<Groups> groups;
    private List<Stadiums> stadiums;
    private List<Schedule> teamScheduleList;
    private Context context;
    private Translations translations;

    public TeamDetailsAdapter(Context context,
                              GroupTeam team,
                              Groups group,
                              GroupTeams groupTeam,
                              List<Players> players,
                              List<Teams> teams,
                              List<Groups> groups,
                              List<Stadiums> stadiums,
                              List<Schedule> teamScheduleList) {
        // Translations are loaded from the constructor argument because the context field is set
        // only inside updateData.
        translations = Utility.getAllTranslations(context);
        this.updateData(context,
                team,
                group,
                groupTeam,
                players,
                teams,
                groups,
                stadiums, teamScheduleList);

    }

    @Override
    public UpcomingMatchesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UpcomingMatchesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_matches_item_child, parent, false));
    }

    @Override
    public void onBindViewHolder(UpcomingMatchesHolder holder, int position) {

        // These settings are applied on every bind; setting them again on a reused row changes
        // nothing.
        holder.rv_child.setNestedScrollingEnabled(false);
        holder.rv_child.setHasFixedSize(true);
        RecyclerView.Adapter adapter;
        // Position decides the section: 0 gets the matches list, and any other position gets the
        // player grid. getItemCount always returns 2, so only 0 and 1 occur.
        if (position == 0) {
            holder.tv_section.setText(Utility.getStringFromJson(context, translations.getTeamsdetail_matches_heading_text()));
            holder.rv_child.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            adapter = new NestedTeamsDetailMatchAdapter(context, teamScheduleList, teams, team, groups, stadiums);
            ((NestedTeamsDetailMatchAdapter) adapter).setmSectionClickListener(this);
        } else {
            holder.tv_section.setText(Utility.getStringFromJson(context, translations.getTeamsdetail_player_text()));
            // Two columns for player cards; the layout manager is replaced on each bind because a
            // row may be reused for either section.
            holder.rv_child.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 2));
            adapter = new NestedTeamsDetailPlayerAdapter(context, players);
            ((NestedTeamsDetailPlayerAdapter) adapter).setmSectionClickListener(this);
        }
        // A decoration is added only when none is present, so a rebound holder keeps one.
        if (holder.rv_child.getItemDecorationCount() == 0) {
            holder.rv_child.addItemDecoration(new SpacesItemDecoration(5));
        }
        holder.rv_child.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // Fixed at two sections, whatever the data holds; empty player or schedule lists still
        // show their section heading.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Both sections share one layout, so every row uses the same view type and any holder can
        // serve either position.
        return 0;
    }

    public void setSectionClickListener(SectionedRecyclerAdapter.OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }

    /**
     * Replaces all references together and redraws both sections; the lists are stored as given
     * and read again on the next bind.
     */
    public void updateData(Context context,
                           GroupTeam team,
                           Groups group,
                           GroupTeams groupTeam,
                           List<Players> players,
                           List<Teams> teams,
                           List<Groups> groups,
                           List<Stadiums> stadiums,
                           List<Schedule> teamScheduleList) {
        this.context = context;
        this.team = team;
        this.group = group;
        this.groupTeam = groupTeam;
        this.players = players;
        this.teams = teams;
        this.groups = groups;
        this.stadiums = stadiums;
        this.teamScheduleList = teamScheduleList;

        notifyDataSetChanged();
    }

    @Override
    public void onSectionClick(int position) {
        if (mSectionClickListener != null) {
            mSectionClickListener.onSectionClick(position);
        }
    }

    public class UpcomingMatchesHolder extends RecyclerView.ViewHolder {
        protected TextView tv_section;
        protected RecyclerView rv_child;
        public UpcomingMatchesHolder(View view) {
            super(view);
            tv_section = (TextView) view.findViewById(R.id.tv_section);
            rv_child = (RecyclerView)view.findViewById(R.id.rv_child);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
