/*
 * Shows one card per scheduled match. Each card looks up its group, both teams and its stadium by
 * ID in the lists passed to the constructor. A team, group or stadium that cannot be found falls
 * back to an unknown flag or "TBD" text, or leaves that field as it was. Flags load through
 * Picasso, and the kickoff time in milliseconds is shown as a separate time and date. A card shows
 * its score only when the match status is "completed". Tapping a card builds a VodMatchDetail from
 * the schedule entry. It then opens the portrait or landscape detail screen, but only when both
 * team IDs are non-zero.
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
import java.util.Date;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.GroupTeams;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Groups;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Schedule;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Stadiums;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Lists scheduled matches; a tap opens the match detail screen
 */
public class ScheduleMatchesAdapter extends RecyclerView.Adapter<ScheduleMatchesAdapter.UpcomingViewHolder> {
    private final List<Groups> groups;
    private List<Teams> teams;
    private final List<Stadiums> stadiums;
    private Context mContext;
    /**
     * The rows in display order; a null list shows as zero rows.
     */
    private List<Schedule> dataList;
    private Translations translations;

    public ScheduleMatchesAdapter(Context context, List<Schedule> itemList, List<Stadiums> stadiums, List<Groups> groups, List<Teams> teams) {
        this.mContext = context;
        this.dataList = itemList;
        this.stadiums = stadiums;
        this.groups = groups;
        this.teams = teams;
        translations = Utility.getAllTranslations(mContext);
    }

    @Override
    public UpcomingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UpcomingViewHolder holder = new UpcomingViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.match_schedule_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(UpcomingViewHolder holder, int position) {
        // Each lookup uses the ID stored on this row's schedule entry, so a missing ID gives null
        // here rather than an exception.
        Groups group = Utility.getGroupByID(groups, dataList.get(position).getGroupID());
        Teams teamA = Utility.getTeamByID(teams, dataList.get(position).getTeamAID());
        Teams teamB = Utility.getTeamByID(teams, dataList.get(position).getTeamBID());
        // Group standing of the first team of this match; null when that team is unknown.
        GroupTeams groupTeams = teamA != null ? teamA.getGroupTeams() : null;
        Stadiums stadium = Utility.getStadiumByID(stadiums, dataList.get(position).getStadiumID());
        // If the stadium is not found, the null dereference is caught and the stadium text keeps
        // whatever it already had.
        try {
            holder.tvStadium.setText(stadium.getName());
        } catch (Exception ex) {
        }

        holder.tvHeading.setText(Utility.getStringFromJson(mContext, translations.getMatch_text()) + " " + this.dataList.get(position).getItemID());

        // Points and matches played come only from team A's standing; with no standing, both
        // fields keep their earlier text.
        if (groupTeams != null) {
            holder.tvpointVal.setText(groupTeams.getPts());
            holder.tvmatchVal.setText(groupTeams.getPLD());
        }

        // A known team gets its flag from a URL and its name from a localized JSON string; an
        // unknown team gets the bundled placeholder flag and the literal "TBD".
        if (teamA != null) {
            Picasso.with(mContext)
                    .load(teamA.getFlag())
                    .into(holder.ivFlagTeamFirst);
            holder.tvTeamFirstName.setText(Utility.getStringFromJson(mContext, teamA.getTeamName()));
        } else {
            holder.ivFlagTeamFirst.setImageResource(R.mipmap.flag_unknown);
            holder.tvTeamFirstName.setText("TBD");
        }


        if (teamB != null) {
            Picasso.with(mContext)
                    .load(teamB.getFlag())
                    .into(holder.ivFlagTeamSecond);
            holder.tvTeamSecondName.setText(Utility.getStringFromJson(mContext, teamB.getTeamName()));
        } else {
            holder.ivFlagTeamSecond.setImageResource(R.mipmap.flag_unknown);
            holder.tvTeamSecondName.setText("TBD");
        }

        // The localized group label is always shown, followed by the group name, or by "TBD" when
        // the group ID matches nothing.
        if (group != null) {

            holder.tvGroupName.setText(Utility.getStringFromJson(mContext, translations.getTeams_group_text()) + " " + group.getGroupName());
        } else {
            holder.tvGroupName.setText(Utility.getStringFromJson(mContext, translations.getTeams_group_text()) + " " + "TBD");
        }

        // The scheduled value is epoch milliseconds, turned into a Date and shown in the device's
        // default time zone.
        holder.tvTime.setText(getTimeString(new Date(dataList.get(position).getScheduledTimeInMiliSeconds())));
        Stadiums foundStadium = Utility.getStadiumByID(stadiums, dataList.get(position).getStadiumID());
        if (foundStadium != null) {
            // Both parts are trimmed before joining, so " Arena " and "City " show as "Arena,
            // City".
            holder.tvLocation.setText(foundStadium.getName().trim() + ", " + foundStadium.getCityName().trim());
        }
        holder.tvDate.setText(getDateString(new Date(dataList.get(position).getScheduledTimeInMiliSeconds())));
        holder.tvMatchNumber.setText(Utility.getStringFromJson(mContext, translations.getHome_result_match()) + " " + this.dataList.get(position).getItemID());
        // The status check ignores case, so "Completed" and "COMPLETED" also show the score line,
        // for example the score label followed by "2 - 1". Any other status hides the line and
        // frees its space.
        if (this.dataList.get(position).getStatus().equalsIgnoreCase("completed")) {
            holder.tvMatchResult.setVisibility(View.VISIBLE);
            holder.tvMatchResult.setText(Utility.getStringFromJson(mContext, translations.getScore_text()) + " " + this.dataList.get(position).getTeamAScore() + " - " + this.dataList.get(position).getTeamBScore());
        } else {
            holder.tvMatchResult.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        return null != this.dataList ? this.dataList.size() : 0;
    }

    /**
     * Holds the card's views; the holder itself is the card's click listener.
     */
    public class UpcomingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvHeading;
        TextView tvTime;
        TextView tvMatchNumber;
        TextView tvGroupName;
        TextView tvLocation;
        TextView tvMatchResult;
        TextView tvDate;
        TextView tvTeamFirstName;
        TextView tvTeamSecondName;
        ImageView ivFlagTeamFirst;
        ImageView ivFlagTeamSecond;
        TextView tvStadium;
        TextView tvmatchVal;
        TextView tvmatchVals;
        TextView tvpointVal;
        TextView tvpointVals;

        public UpcomingViewHolder(View itemView) {
            super(itemView);
            tvHeading = (TextView) itemView.findViewById(R.id.tv_match_heading);
            tvTime = (TextView) itemView.findViewById(R.id.tv_match_time);
            tvMatchNumber = (TextView) itemView.findViewById(R.id.tv_match_number);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            tvMatchResult = (TextView) itemView.findViewById(R.id.tv_match_result);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvTeamFirstName = (TextView) itemView.findViewById(R.id.tv_team_first_name);
            tvTeamSecondName = (TextView) itemView.findViewById(R.id.tv_team_second_name);
            ivFlagTeamFirst = (ImageView) itemView.findViewById(R.id.iv_flag_team_first);
            ivFlagTeamSecond = (ImageView) itemView.findViewById(R.id.iv_flag_team_second);
            tvStadium = (TextView) itemView.findViewById(R.id.tv_stadium_name);
            tvmatchVal = (TextView) itemView.findViewById(R.id.tv_mp_val);
            tvmatchVals = (TextView) itemView.findViewById(R.id.tv_mp_val_second);
            tvpointVal = (TextView) itemView.findViewById(R.id.tv_point_val);
            tvpointVals = (TextView) itemView.findViewById(R.id.tv_point_val_second);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            try {

                Bundle bundle = new Bundle();

                // The row is read again at tap time from the current adapter position, not from
                // the position it was bound at.
                Schedule schedule = dataList.get(getAdapterPosition());
                Teams teamA = Utility.getTeamByID(teams, schedule.getTeamAID());
                Teams teamB = Utility.getTeamByID(teams, schedule.getTeamBID());
                // Both scores are parsed with Integer.valueOf; a score that is not numeric throws,
                // the catch below prints it, and no screen opens.
                VodMatchDetail matchItem = new VodMatchDetail(schedule.getItemID(),
                        schedule.getScheduledTimeInMiliSeconds(),
                        schedule.getTeamAID(),
                        schedule.getTeamBID(),
                        null,
                        "",
                        "",
                        "completed",
                        schedule.getItemID(),
                        Integer.valueOf(schedule.getTeamAScore()),
                        Integer.valueOf(schedule.getTeamBScore()),
                        Utility.getMatchTitle(teamA, teamB, mContext),
                        null,
                        "",
                        ""
                );

                // Only open details when both teams are known
                if (Integer.valueOf(schedule.getTeamAID()) != 0
                        && Integer.valueOf(schedule.getTeamBID()) != 0) {

                    bundle.putSerializable("IndosatMatchDetail", matchItem);
                    // The portrait detail activity is used when Utility reports portrait
                    // orientation; otherwise the tablet detail activity is started.
                    if (Utility.isPortrait(mContext)) {
                        Utility.startActivity(mContext, VodsDetailMobActivity.class, false, bundle);
                    } else {
                        Utility.startActivity(mContext, VodsDetailTabActivity.class, false, bundle);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Pattern "MMM d , yyyy" gives the short month name, the day without a leading zero, a space
     * before the comma, and the four-digit year, in the default locale.
     */
    private String getDateString(java.util.Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d , yyyy");
        String readableTime = sdf.format(d);
        return readableTime;
    }

    private String getTimeString(java.util.Date d) {
        // 24-hour clock with leading zeros, so 7:05 in the evening shows as "19:05".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String readableTime = sdf.format(d);
        return readableTime;
    }

    /**
     * Parses text in the form "yyyy-MM-dd HH:mm:ss"; if parsing fails, it prints the error and
     * returns null.
     */
    private Date dateFromString(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(dateStr);

            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
