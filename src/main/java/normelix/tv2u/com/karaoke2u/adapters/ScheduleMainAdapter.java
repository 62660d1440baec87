/*
 * Shows a list of scheduled matches. Each row has both teams' flags, names and standing figures,
 * the venue, date, local kick-off time and a purchase or video marker. The list arrives through
 * setDataList, and all labels come from a Translations object loaded once in the constructor.
 * Tapping a row opens a match detail screen through showDetailScreen. Tapping the purchase text
 * first checks login and access, then opens the details, starts a purchase, or sends a logged-out
 * user to the language selection screen. Orientation decides between the Mob and Tab versions of
 * each screen.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTeam;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ScheduleMainAdapter extends RecyclerView.Adapter<ScheduleMainAdapter.UpcomingViewHolder> {

    private List<Schedule> dataList;
    private Translations translations;
    private Context mContext;

    public ScheduleMainAdapter(Context mContext) {
        this.mContext = mContext;
        // Translations are fetched once per adapter and reused for every row's labels.
        this.translations = Utility.getAllTranslations(mContext);
    }

    public void setDataList(List<Schedule> dataList) {
        // The list is kept by reference and every row is redrawn. A null list shows no rows.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public UpcomingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UpcomingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.match_schedule_item, parent, false));
    }

    @Override
    public void onBindViewHolder(UpcomingViewHolder holder, int position) {
        Schedule schedule = dataList.get(position);
        // Any exception from reading or setting the stadium name is swallowed so the rest of the
        // row still binds.
        try {
            holder.tvStadium.setText(schedule.getStadiumName());
        } catch (Exception e) {
        }
        // The heading joins the translated matchday label and the match day with a single space.
        holder.tvHeading.setText(Utility.getStringFromJson(mContext, translations.getMatchday_text()) + " " + dataList.get(position).getMatchDay());
        holder.tvlocalTime.setText(Utility.getStringFromJson(mContext, translations.getLocaltime_text()));
        holder.tvlocalTime.setVisibility(View.VISIBLE);
        // A row counts as paid only when a channel schedule exists and its purchase type is
        // neither empty nor Free, compared case-insensitively. When a channel schedule exists, the
        // purchase type must be non-null for this test.
        if (Utility.isChannelScheduleAvailable(schedule) && !schedule.getPurchaseType().equalsIgnoreCase("") && !schedule.getPurchaseType().equalsIgnoreCase("Free")) {
            if (Utility.isChannelSchedultAccessAble(mContext, schedule)) {
                // For a paid row that is already accessible, the purchase bar is hidden and the
                // video icon is shown instead.
                holder.layoutPurchase.setVisibility(View.GONE);
                holder.imgVideo.setVisibility(View.VISIBLE);
                holder.imgVideo.setImageResource(R.drawable.ic_video_solid);
            } else {
                holder.tvPurchase.setBackgroundColor(mContext.getResources().getColor(R.color.green_svg));
                try {
                    // The price is truncated to a whole number, so 149.99 becomes 149. If the
                    // price cannot be parsed, the label shows 200 instead.
                    int cost = (int) Double.parseDouble(schedule.getPrice());
                    holder.tvPurchase.setText(Utility.getStringFromJson(mContext, translations.getAccessfor_text()) + " " + cost + " " + Utility.getStringFromJson(mContext, translations.getCurrency_text()));
                } catch (Exception e) {
                    holder.tvPurchase.setText(Utility.getStringFromJson(mContext, translations.getAccessfor_text()) + " " + "200" + " " + Utility.getStringFromJson(mContext, translations.getCurrency_text()));
                }
            }
        } else {
            // Free or unscheduled rows hide both the purchase text and its layout. The video icon
            // appears only when a channel schedule exists.
            holder.tvPurchase.setVisibility(View.GONE);
            holder.layoutPurchase.setVisibility(View.GONE);
            if (Utility.isChannelScheduleAvailable(schedule)) {
                holder.imgVideo.setVisibility(View.VISIBLE);
                holder.imgVideo.setImageResource(R.drawable.ic_video_solid);
            }
        }
        holder.tvDetails.setText(Utility.getStringFromJson(mContext, translations.getDetails_text()));

        Picasso.with(mContext).load(schedule.getTeamAFlag()).error(R.mipmap.flag_unknown).into(holder.ivFlagTeamFirst);
        holder.tvTeamFirstName.setText(Utility.getStringFromJson(mContext, schedule.getTeamA()));

        Picasso.with(mContext).load(schedule.getTeamBFlag()).error(R.mipmap.flag_unknown).into(holder.ivFlagTeamSecond);
        holder.tvTeamSecondName.setText(Utility.getStringFromJson(mContext, schedule.getTeamB()));

        holder.tvGroupName.setText(Utility.getStringFromJson(mContext, translations.getTeams_group_text()) + " " + Utility.getStringFromJson(mContext, schedule.getGroupName()));
        // The scheduled time is epoch milliseconds held as text. Long.parseLong throws on a null
        // or non-numeric value, so the field must be set. The same value feeds the date line
        // below.
        holder.tvTime.setText(getTimeString(new Date(Long.parseLong(dataList.get(position).getScheduledTimeInMiliSeconds()))));
        String stadiumName = schedule.getStadiumName();
        String stadiumCityName = schedule.getStadiumCityName();
        // Each part is trimmed only when it is non-empty. Null or empty parts pass through
        // unchanged into the joined location text.
        String tempStadiumName = (null != stadiumName && stadiumName.length() > 0) ? stadiumName.trim() : stadiumName;
        String tempStadiumCityName = (null != stadiumCityName && stadiumCityName.length() > 0) ? stadiumCityName.trim() : stadiumCityName;
        holder.tvLocation.setText(tempStadiumName + ", " + tempStadiumCityName);
        holder.tvDate.setText(Utility.getDate(Long.parseLong(dataList.get(position).getScheduledTimeInMiliSeconds()), "EEEE dd MMMM, yyyy"));
        // The match number label is the translated prefix followed by the schedule's item ID.
        holder.tvMatchNumber.setText(Utility.getStringFromJson(mContext, translations.getHome_result_match()) + " " + dataList.get(position).getItemID());
        // Team standings are looked up in shared preferences by team ID. The match-played figure
        // is always written, while points are written only when a group team is found.
        GroupTeam groupTeamFirst = Utility.getGroupTeamFromSharedPrefrence(mContext, schedule.getTeamAID());
        int mpFirst = Utility.getTeamPositionFromSharedPrefrence(mContext, schedule.getTeamAID());
        holder.tvmatchVal.setText(String.valueOf(mpFirst));
        if (groupTeamFirst != null) {
            holder.tvpointVal.setText(groupTeamFirst.getPts());
        }
        GroupTeam groupTeamSecond = Utility.getGroupTeamFromSharedPrefrence(mContext, schedule.getTeamBID());
        int mpSecond = Utility.getTeamPositionFromSharedPrefrence(mContext, schedule.getTeamBID());
        holder.tvmatchVals.setText(String.valueOf(mpSecond));
        if (groupTeamSecond != null) {
            holder.tvpointVals.setText(groupTeamSecond.getPts());
        }
    }

    /**
     * Builds the detail payload for a schedule and opens the detail screen only when both team IDs
     * are non-zero. Any exception, such as a non-numeric score or team ID reaching
     * Integer.valueOf, is caught and printed, so the screen simply does not open.
     */
    public void showDetailScreen(Schedule schedule) {
        try {
            Bundle parameters = new Bundle();
            long timeInMilies = 0l;
            try {
                // An unparsable time is logged and left as 0 rather than stopping navigation.
                timeInMilies = Long.parseLong(schedule.getScheduledTimeInMiliSeconds());
            } catch (Exception e) {
                e.printStackTrace();
            }
            VodMatchDetail mIndosatMatchDetail = new VodMatchDetail(schedule.getItemID(), timeInMilies, schedule.getTeamAID(), schedule.getTeamBID(), null, "", "", schedule.getStatus(), schedule.getItemID(), Integer.valueOf(schedule.getTeamAScore()), Integer.valueOf(schedule.getTeamBScore()), "", null, schedule.getPurchaseType(), "");
            // tTypeId carries the item ID only when the schedule has a non-empty channel ID;
            // otherwise it is an empty string.
            if (schedule.getChannelID() != null && schedule.getChannelID().length() > 0) {
                parameters.putString("tTypeId", schedule.getItemID());
            }else{
                parameters.putString("tTypeId", "");
            }
            parameters.putString("setItemPurchaseTypes", Utility.FIXTURE_MATCH);
            // With team IDs 12 and 0, nothing is opened, since both must be non-zero.
            if (Integer.valueOf(schedule.getTeamAID()) != 0 && Integer.valueOf(schedule.getTeamBID()) != 0) {
                parameters.putSerializable("IndosatMatchDetail", mIndosatMatchDetail);
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, VodsDetailMobActivity.class, false, parameters);
                } else {
                    Utility.startActivity(mContext, VodsDetailTabActivity.class, false, parameters);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return (dataList != null ? dataList.size() : 0);
    }

    public class UpcomingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvHeading, tvTime, tvMatchNumber, tvGroupName, tvLocation, tvMatchResult, tvDate, tvTeamFirstName, tvTeamSecondName, tvStadium, tvlocalTime, tvmatchVal, tvpointVal, tvmatchVals, tvpointVals, tvPurchase, tvDetails;
        ImageView ivFlagTeamFirst, ivFlagTeamSecond;
        LinearLayout layoutPurchase, layoutItemDetail;
        private final AppCompatImageView imgVideo;

        public UpcomingViewHolder(View itemView) {
            super(itemView);

            tvHeading = itemView.findViewById(R.id.tv_match_heading);
            tvTime = itemView.findViewById(R.id.tv_match_time);
            tvMatchNumber = itemView.findViewById(R.id.tv_match_number);
            tvGroupName = itemView.findViewById(R.id.tv_group);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvMatchResult = itemView.findViewById(R.id.tv_match_result);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTeamFirstName = itemView.findViewById(R.id.tv_team_first_name);
            tvTeamSecondName = itemView.findViewById(R.id.tv_team_second_name);
            ivFlagTeamFirst = itemView.findViewById(R.id.iv_flag_team_first);
            ivFlagTeamSecond = itemView.findViewById(R.id.iv_flag_team_second);
            tvStadium = itemView.findViewById(R.id.tv_stadium_name);
            tvmatchVal = itemView.findViewById(R.id.tv_mp_val);
            tvmatchVals = itemView.findViewById(R.id.tv_mp_val_second);
            tvpointVal = itemView.findViewById(R.id.tv_point_val);
            tvpointVals = itemView.findViewById(R.id.tv_point_val_second);
            tvlocalTime = itemView.findViewById(R.id.tv_local_time);
            tvPurchase = itemView.findViewById(R.id.tvPurchase);
            tvDetails = itemView.findViewById(R.id.tvDetails);
            layoutPurchase = itemView.findViewById(R.id.layoutPurchase);
            layoutItemDetail = itemView.findViewById(R.id.layoutItemDetail);
            imgVideo = itemView.findViewById(R.id.imgVideo);
            itemView.setOnClickListener(this);
            tvPurchase.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // doubleClickHandler runs before the position check, so it sees every tap, including
            // ones that are then ignored.
            Utility.doubleClickHandler(v);
            // The position is read at click time; the detail or purchase flow uses the schedule
            // currently in that row. A tap while it is NO_POSITION (-1) is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Schedule schedule = dataList.get(getAdapterPosition());
            // Any tap that is not on the purchase text, meaning a tap on the row itself, opens the
            // details.
            if (v.getId() != R.id.tvPurchase) {
                showDetailScreen(schedule);
            } else if (Utility.isUserLogin(mContext)) {
                if (Utility.isChannelSchedultAccessAble(mContext, schedule)) {
                    showDetailScreen(schedule);
                } else if (Utility.isChannelScheduleAvailable(schedule)) {
                    // Before purchase, the schedule is tagged with its item ID as tTypeId and with
                    // the fixture purchase type. This changes the object held in dataList itself.
                    schedule.settTypeId(schedule.getItemID());
                    schedule.setItemPurchaseTypes(Utility.FIXTURE_MATCH);
                    Utility.purchaseItemConvert(mContext, schedule, "VodsDetailMobActivity");
                } else {
                    showDetailScreen(schedule);
                }
            } else if (Utility.isPortrait(mContext)) {
                Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
            } else {
                Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, null);
            }
        }
    }



    private String getDateString(Date date) {
        // The pattern gives a short month name, the day without padding, a spaced comma and a
        // four-digit year, using the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d , yyyy");
        String dateString = simpleDateFormat.format(date);
        return dateString;
    }

    private String getTimeString(Date date) {
        // The pattern gives 24-hour hours and minutes in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String dateString = simpleDateFormat.format(date);
        return dateString;
    }

    /**
     * Parses text in the form yyyy-MM-dd HH:mm:ss. On a ParseException the trace is printed and
     * null is returned, so callers must handle null.
     */
    private Date dateFromString(String date) {
        SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date sDate = null;
        try {
            sDate = sSimpleDateFormat.parse(date);
            System.out.println(sDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sDate;

    }


}
