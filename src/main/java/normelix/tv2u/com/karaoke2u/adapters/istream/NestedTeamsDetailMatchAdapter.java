/*
 * Lists a team's scheduled matches as cards, newest first, and opens a match screen when one is
 * tapped. The constructor sorts the schedule list and keeps lookup lists of teams, groups and
 * stadiums. Each bind resolves a schedule's team, group and stadium IDs against those lists and
 * falls back to empty text or "TBD" when a lookup fails. For finished or live matches the result
 * line is phrased from the viewpoint of the GroupTeam passed in, by comparing its ID with each
 * side. A tap builds a VodMatchDetail and picks the banner match detail screen or the Vods detail
 * screen by status, in a mobile or tablet variant chosen by orientation.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.BannerMatchDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.BannerMatchDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTeam;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Schedule;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NestedTeamsDetailMatchAdapter extends RecyclerView.Adapter<NestedTeamsDetailMatchAdapter.ViewHolder> {

    private Context mContext;
    private List<Schedule> mSchedules;
    private SectionedRecyclerAdapter.OnSectionClickListener mSectionClickListener;
    private List<Stadiums> mStadiums;
    private List<Teams> allTeams;
    /**
     * The team whose wins and losses the result text describes; its ID is compared with both sides
     * of each match.
     */
    private GroupTeam mCurrentTeam;
    private List<Groups> allGroups;
    private Translations translations;

    public NestedTeamsDetailMatchAdapter(Context context, List<Schedule> schedules,
                                         List<Teams> teams, GroupTeam team, List<Groups> groups, List<Stadiums> stadiums) {
        mContext = context;
        // Kept by reference, so the sort below also reorders the caller's own list.
        mSchedules = schedules;
        // Latest scheduled match first
        Collections.sort(mSchedules, new Comparator<Schedule>() {
            // Descending by scheduled time: with left at 1000 ms and right at 2000 ms, 2000
            // compared with 1000 is positive, so right comes first.
            public int compare(Schedule left, Schedule right) {
                return right.getScheduledTimeInMiliSeconds().compareTo(left.getScheduledTimeInMiliSeconds());
            }
        });
        allTeams = teams;
        mCurrentTeam = team;
        allGroups = groups;
        mStadiums = stadiums;
        translations = Utility.getAllTranslations(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.match_schedule_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // Either lookup can return null; the branches below handle each side separately.
        Teams team1 = Utility.getTeamByID(allTeams, mSchedules.get(i).getTeamAID());
        Teams team2 = Utility.getTeamByID(allTeams, mSchedules.get(i).getTeamBID());

        // A missing team clears its flag and name in the recycled holder. It also
        // hides the result, although the status check further down may show it again.
        if(team1!=null){
            Picasso.with(mContext).load(team1.getFlag()).into(viewHolder.ivFlagTeamFirst);
            viewHolder.tvTeamFirstName.setText(Utility.getStringFromJson(mContext,team1.getTeamName()));
        }else{
            // Cancelling stops a pending flag download from an earlier binding from landing in
            // this recycled view after it has been cleared.
            Picasso.with(mContext).cancelRequest(viewHolder.ivFlagTeamFirst);
            viewHolder.ivFlagTeamFirst.setImageDrawable(null);
            viewHolder.tvTeamFirstName.setText("");
            viewHolder.tvMatchResult.setVisibility(View.GONE);
        }

        if(team2!=null){
            Picasso.with(mContext).load(team2.getFlag()).into(viewHolder.ivFlagTeamSecond);
            viewHolder.tvTeamSecondName.setText(Utility.getStringFromJson(mContext,team2.getTeamName()));
        }else{
            Picasso.with(mContext).cancelRequest(viewHolder.ivFlagTeamSecond);
            viewHolder.ivFlagTeamSecond.setImageDrawable(null);
            viewHolder.tvTeamSecondName.setText("");
            viewHolder.tvMatchResult.setVisibility(View.GONE);
        }

        Groups group = Utility.getGroupByID(allGroups, mSchedules.get(i).getGroupID());
        // Shows "TBD" when the group ID is not found; otherwise it shows the translated group
        // label, a space and the group name, which is looked up a second time.
        String groupStr = group==null?"TBD":Utility.getStringFromJson(mContext,translations.getTeams_group_text())+" "+Utility.getGroupByID(allGroups, mSchedules.get(i).getGroupID()).getGroupName();
        viewHolder.tvGroupName.setText(groupStr);

        Date currentTime = new Date(mSchedules.get(i).getScheduledTimeInMiliSeconds());
        String local_time = Utility.getStringFromJson(mContext,translations.getLocaltime_text());
        // Time and date use the device's default time zone and locale; a match at 15:05 device
        // time shows "15:05" followed by the translated local-time label.
        viewHolder.tvTime.setText(getTimeString(currentTime)+" "+local_time);
        viewHolder.tvDate.setText(getDateString(new Date(mSchedules.get(i).getScheduledTimeInMiliSeconds())));

        Stadiums stadiums = Utility.getStadiumByID(mStadiums,mSchedules.get(i).getStadiumID());
        String stadiumName = "";
        // An unknown stadium sets the location to blank rather than leaving a recycled value.
        if(stadiums!=null){
            stadiumName = stadiums.getCityAndName();
        }
        viewHolder.tvLocation.setText(stadiumName);
        viewHolder.tvMatchNumber.setText(Utility.getStringFromJson(mContext,translations.getMatch_text())+" "+mSchedules.get(i).getItemID());

        // Only the status "upcoming", in any case, hides the result; every other status shows it.
        if(mSchedules.get(i).getStatus().equalsIgnoreCase("upcoming")){
            viewHolder.tvMatchResult.setVisibility(View.GONE);
        }else{
            viewHolder.tvMatchResult.setVisibility(View.VISIBLE);
            String operand ="";
            // A win or loss can only be worked out when both teams are known; otherwise operand
            // stays empty and the draw text is shown.
            if(team1 != null && team2!=null){

                // Result key that means the current team won
                if(team1.getID().equals(mCurrentTeam.getID())){
                    operand = "teamAWin";
                }else if(team2.getID().equals(mCurrentTeam.getID())){
                    operand = "teamBWin";
                }

                // The match ignores case and looks for a substring, so any result containing the
                // chosen key counts as a win for the current team.
                if(mSchedules.get(i).getResult().toLowerCase().contains(operand.toLowerCase())){

                    operand = Utility.getStringFromJson(mContext,translations.getWonby_text());
                }
                else if(mSchedules.get(i).getResult().equalsIgnoreCase("draw")){
                    operand = "";
                }else if(mSchedules.get(i).getResult().equalsIgnoreCase("playing")){
                    operand = "playing";
                }
                else{
                    operand = Utility.getStringFromJson(mContext,translations.getLostby_text());
                }
            }else{
                operand = "";
            }
            String text = "";
            // An empty operand, from a draw or from a missing team, shows the translated draw
            // text; "playing" shows no label and leaves just the score; the won-by and lost-by
            // texts pass through unchanged.
            if(operand.trim().length()==0){
                text = Utility.getStringFromJson(mContext,translations.getDraw_text());
            }else if(operand.trim().equalsIgnoreCase("playing")){
                text = "";
            }else{
                text = operand;
            }
            // Scores are always appended: with scores 2 and 1 and a win for the current team, the
            // text is the won-by label followed by " 2 - 1".
            viewHolder.tvMatchResult.setText(text+" "+mSchedules.get(i).getTeamAScore() + " - " + mSchedules.get(i).getTeamBScore());
        }
    }

    @Override
    public int getItemCount() {

        // Zero when no list was given.
        return (mSchedules != null) ? mSchedules.size() : 0;
    }

    public void setmSectionClickListener(SectionedRecyclerAdapter.OnSectionClickListener listener) {
        this.mSectionClickListener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvMatchNumber, tvGroupName, tvLocation;
        TextView tvDate, tvTime;
        ImageView ivFlagTeamFirst, ivFlagTeamSecond;
        TextView tvTeamFirstName, tvTeamSecondName;
        TextView tvMatchResult;

        public ViewHolder(View view) {
            super(view);
            tvMatchNumber = view.findViewById(R.id.tv_match_number);
            tvGroupName = view.findViewById(R.id.tv_group);
            tvLocation = view.findViewById(R.id.tv_location);
            tvMatchResult = view.findViewById(R.id.tv_match_result);
            tvDate = view.findViewById(R.id.tv_date);
            tvTime = view.findViewById(R.id.tv_time);
            tvTeamFirstName = view.findViewById(R.id.tv_team_first_name);
            tvTeamSecondName = view.findViewById(R.id.tv_team_second_name);
            ivFlagTeamFirst = view.findViewById(R.id.iv_flag_team_first);
            ivFlagTeamSecond = view.findViewById(R.id.iv_flag_team_second);
            // The whole card handles taps.
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Runs on every tap, before the try block.
            Utility.doubleClickHandler(v);
            try {
                Bundle bundle = new Bundle();
                Schedule schedule = mSchedules.get(getAdapterPosition());

                Teams team1 = Utility.getTeamByID(allTeams,schedule.getTeamAID());
                Teams team2 = Utility.getTeamByID(allTeams,schedule.getTeamBID());
                // Any exception while building this detail or starting a screen is caught below
                // and only logged, so nothing opens.
                final VodMatchDetail vodMatchDetail = new VodMatchDetail(schedule.getItemID(), schedule.getScheduledTimeInMiliSeconds(), schedule.getTeamAID(), schedule.getTeamBID(),
                        null, "", "", schedule.getStatus(), schedule.getItemID(), Integer.valueOf(schedule.getTeamAScore()), Integer.valueOf(schedule.getTeamBScore()), Utility.getMatchTitle(team1,team2,mContext), null, "", "");

                // A schedule where either team ID is 0 opens nothing.
                if(Integer.valueOf(schedule.getTeamAID())!=0 && Integer.valueOf(schedule.getTeamBID())!=0){
                    // Upcoming matches go to the banner match detail screen and any other status
                    // goes to the Vods detail screen; both get the same VodMatchDetail under the
                    // same key, and portrait picks the Mob variant while landscape picks the Tab
                    // one.
                    if(schedule.getStatus().equalsIgnoreCase("upcoming")) {
                        bundle.putSerializable("IndosatMatchDetail", vodMatchDetail);
                        if (Utility.isPortrait(mContext))
                            Utility.startActivity(mContext, BannerMatchDetailMobActivity.class, false, bundle);
                        else
                            Utility.startActivity(mContext, BannerMatchDetailTabActivity.class, false, bundle);
                    }else {
                        bundle.putSerializable("IndosatMatchDetail", vodMatchDetail);
                        if (Utility.isPortrait(mContext))
                            Utility.startActivity(mContext, VodsDetailMobActivity.class, false, bundle);
                        else
                            Utility.startActivity(mContext, VodsDetailTabActivity.class, false, bundle);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }

    /**
     * Full month name, two-digit day and four-digit year, in the device's default locale and time
     * zone.
     */
    private String getDateString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy");
        return sdf.format(date);
    }

    /**
     * 24-hour hours and minutes.
     */
    private String getTimeString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    /**
     * Expects the year, month and day, then a space, then a 24-hour time; on a parse failure it
     * logs the error and returns null.
     */
    private Date dateFromString(String timeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            date = sdf.parse(timeStr);
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
