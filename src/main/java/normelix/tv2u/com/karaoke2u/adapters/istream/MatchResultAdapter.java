/*
 * Shows a list of finished matches as cards, binding each Schedule to its heading, date, team
 * names and flags, scores, stadium and an access control. The access control is a play icon, a
 * price label or nothing, decided by the asset's availability, its purchase type and whether the
 * user can access it. The same listener handles taps on both the card and the price label. A card
 * tap opens the match detail screen through showDetailScreen. A price tap opens that screen when
 * the user has access, starts the purchase flow when they do not, and opens a language screen when
 * nobody is logged in. showDetailScreen packs the schedule into a VodMatchDetail and a Bundle and
 * picks the phone or tablet activity by orientation.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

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
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MatchResultAdapter extends RecyclerView.Adapter<MatchResultAdapter.UpcomingViewHolder> {

    private List<Schedule> dataList;
    private Context mContext;
    private Translations translations;

    public MatchResultAdapter(Context mContext, List<Schedule> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        // Translations are loaded once and supply the price, details, match-day and currency
        // texts.
        translations = Utility.getAllTranslations(this.mContext);
    }

    @Override
    public UpcomingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.match_result_item, viewGroup, false);
        return new UpcomingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UpcomingViewHolder holder, int position) {
        // The click handler reads the same list again through getAdapterPosition, so a tap and a
        // bind both work on the current contents of dataList.
        final Schedule scheduleMetaData = dataList.get(position);

        // Any exception while setting the stadium text is swallowed, and binding continues.
        try {
            holder.tvStadium.setText(scheduleMetaData.getStadiumName());
        } catch (Exception e) {

        }
        // Paid case: the asset is available and the purchase type is neither empty nor "Free".
        // getPurchaseType is only called after the availability check passes, because &&
        // short-circuits.
        if (Utility.isSchedulteAssetAvailable(scheduleMetaData) && !scheduleMetaData.getPurchaseType().equalsIgnoreCase("") && !scheduleMetaData.getPurchaseType().equalsIgnoreCase("Free")) {
            // show play if user access able..
            if (Utility.isAssetScheduleAccessAble(mContext, scheduleMetaData)) {
                holder.layoutPurchase.setVisibility(View.GONE);
                holder.imgVideo.setVisibility(View.VISIBLE);
                holder.imgVideo.setImageResource(R.drawable.ic_catchup_video);
            } else {
                // show Purchase if user access not able..
                try {
                    holder.imgVideo.setVisibility(View.GONE);
                    holder.layoutPurchase.setVisibility(View.VISIBLE);
                    // The price is parsed as a double and then truncated, so "199.99" is shown as
                    // 199.
                    int price = (int) Double.parseDouble(scheduleMetaData.getPrice());
                    holder.tvPurchase.setText(
                            (Utility.getStringFromJson(mContext, translations.getAccessfor_text())) + " " + price + " " + (Utility.getStringFromJson(mContext, translations.getCurrency_text())));
                    holder.tvPurchase.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimarylight));
                } catch (Exception e) {
                    holder.tvPurchase.setText(
                            (Utility.getStringFromJson(mContext, translations.getAccessfor_text())) + " " + 200 + " " + (Utility.getStringFromJson(mContext, translations.getCurrency_text())));
                    holder.tvPurchase.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimarylight));
                }
            }
        } else {
            // if assets not provided or purchaseType not available then
            // for catchup match
            if (Utility.isSchedulteAssetAvailable(scheduleMetaData) && scheduleMetaData.getPurchaseType().equalsIgnoreCase("Free")) {
                holder.layoutPurchase.setVisibility(View.GONE);
                holder.tvPurchase.setVisibility(View.GONE);
                holder.imgVideo.setVisibility(View.VISIBLE);
                holder.imgVideo.setImageResource(R.drawable.ic_catchup_video);
            } else {
                holder.imgVideo.setVisibility(View.GONE);
                holder.layoutPurchase.setVisibility(View.GONE);
            }
        }

        holder.tvDetails.setText(Utility.getStringFromJson(mContext, translations.getDetails_text()));
        String strHeading = (Utility.getStringFromJson(mContext, translations.getMatchday_text())) + " " + dataList.get(position).getMatchDay();
        holder.tvHeading.setText(strHeading);
        // The scheduled time must be a numeric string of milliseconds. Long.parseLong is not
        // guarded here, so a bad value throws out of the bind. The pattern gives the full weekday,
        // a two-digit day, the full month name and the year.
        holder.tvDate.setText(Utility.getDate(Long.parseLong(dataList.get(position).getScheduledTimeInMiliSeconds()), "EEEE dd MMMM, yyyy"));
        // Picasso loads the flag URL asynchronously and shows flag_unknown if the load fails.
        Picasso.with(mContext).load(scheduleMetaData.getTeamAFlag()).error(R.mipmap.flag_unknown).into(holder.ivFlagTeamFirst);
        holder.tvTeamFirstName.setText(Utility.getStringFromJson(mContext, scheduleMetaData.getTeamA()));
        Picasso.with(mContext).load(scheduleMetaData.getTeamBFlag()).error(R.mipmap.flag_unknown).into(holder.ivFlagTeamSecond);
        holder.tvTeamSecondName.setText(Utility.getStringFromJson(mContext, scheduleMetaData.getTeamB()));

        holder.txtTeamAScore.setText(scheduleMetaData.getTeamAScore());
        holder.txtTeamBScore.setText(scheduleMetaData.getTeamBScore());

        String stadiumName = scheduleMetaData.getStadiumName();
        String stadiumCityName = scheduleMetaData.getStadiumCityName();

        if (stadiumName != null && stadiumName.length() > 0) {
            stadiumName.trim();
        }
        if (stadiumCityName != null && stadiumCityName.length() > 0) {
            stadiumCityName.trim();
        }

    }

    /**
     * Holds one result card. The holder is its own click listener for both the whole card and the
     * price label.
     */
    public class UpcomingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvHeading;
        TextView tvDate;
        TextView tvTeamFirstName, tvTeamSecondName;
        ImageView ivFlagTeamFirst, ivFlagTeamSecond;
        TextView tvStadium;
        private final AppCompatImageView imgVideo;

        TextView txtTeamAScore;
        TextView txtTeamBScore;

        TextView tvPurchase, tvDetails;
        LinearLayout layoutPurchase;

        public UpcomingViewHolder(View view) {
            super(view);

            tvHeading = (TextView) view.findViewById(R.id.tv_match_heading);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvTeamFirstName = (TextView) view.findViewById(R.id.tv_team_first_name);
            tvTeamSecondName = (TextView) view.findViewById(R.id.tv_team_second_name);
            ivFlagTeamFirst = (ImageView) view.findViewById(R.id.iv_flag_team_first);
            ivFlagTeamSecond = (ImageView) view.findViewById(R.id.iv_flag_team_second);
            tvStadium = (TextView) view.findViewById(R.id.tv_stadium_name);

            txtTeamAScore = (TextView) view.findViewById(R.id.txtTeamAScore);
            txtTeamBScore = (TextView) view.findViewById(R.id.txtTeamBScore);

            tvPurchase = (TextView) view.findViewById(R.id.tvPurchase);
            tvDetails = (TextView) view.findViewById(R.id.tvDetails);
            layoutPurchase = (LinearLayout) view.findViewById(R.id.layoutPurchase);
            imgVideo = view.findViewById(R.id.imgVideo);

            // Both listeners point to onClick, which tells the two apart by view id.
            view.setOnClickListener(this);
            tvPurchase.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            // getAdapterPosition() can be NO_POSITION (-1) while the layout is changing; such a
            // tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The item is looked up at tap time, so a tap uses the current contents of dataList.
            Schedule scheduleMetaData = dataList.get(getAdapterPosition());
            // A tap on the price label goes through the login and access checks. A tap anywhere
            // else opens the detail screen directly.
            switch (v.getId()) {
                case R.id.tvPurchase:
                    // for user is login
                    if (Utility.isUserLogin(mContext)) {

                        if (Utility.isAssetScheduleAccessAble(mContext, scheduleMetaData)) {
                            showDetailScreen(scheduleMetaData);
                        } else {
                            // These setters change the Schedule held in dataList itself, so the
                            // asset ID, association type and catch-up purchase type stay on that
                            // item after the purchase flow starts.
                            scheduleMetaData.settTypeId(scheduleMetaData.getAssetID());
                            scheduleMetaData.setVodPurchaseValues(scheduleMetaData.getAssociationType());
                            scheduleMetaData.setItemPurchaseTypes(Utility.CATCHUP_MATCH);
                            Utility.purchaseItemConvert(mContext, scheduleMetaData, "VodsDetailMobActivity");
                        }

                    } else {
                        // Without a login, a language screen opens: the phone version in portrait
                        // and the tablet version otherwise.
                        if (Utility.isPortrait(mContext)) {
                            Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
                        } else {
                            Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, null);
                        }
                    }
                    break;
                default:
                    showDetailScreen(scheduleMetaData);
                    break;
            }
        }
    }

    /**
     * Nothing is launched when any step throws, because the outer catch only prints the stack
     * trace.
     */
    public void showDetailScreen(Schedule scheduleMetaData) {
        try {
            Bundle bundle = new Bundle();


            // A missing or non-numeric scheduled time leaves the time at 0 instead of stopping the
            // launch.
            long scheduleTime = 0;
            try {
                scheduleTime = Long.parseLong(scheduleMetaData.getScheduledTimeInMiliSeconds());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Integer.valueOf throws on a null or non-numeric score, for example "-". The outer
            // catch then ends the method and no screen opens.
            VodMatchDetail vodMatchDetail = new VodMatchDetail(scheduleMetaData.getItemID(), scheduleTime,
                    scheduleMetaData.getTeamAID(), scheduleMetaData.getTeamBID(), scheduleMetaData.getAssetID(), "", "",
                    scheduleMetaData.getStatus(), scheduleMetaData.getItemID(), Integer.valueOf(scheduleMetaData.getTeamAScore()),
                    Integer.valueOf(scheduleMetaData.getTeamBScore()), "", null,
                    scheduleMetaData.getPurchaseType(),"");

            vodMatchDetail.settTypeId(scheduleMetaData.getAssetID());
            vodMatchDetail.setVodPurchaseValues(scheduleMetaData.getAssociationType());

            // These extras pass the asset ID, association type, catch-up purchase type and
            // validity duration along with the serialized match detail.
            bundle.putString("tTypeId", scheduleMetaData.getAssetID());
            bundle.putString("associationType", scheduleMetaData.getAssociationType());

            bundle.putString("setItemPurchaseTypes", Utility.CATCHUP_MATCH);
            bundle.putString(Utility.VALIDITY_DURATION, scheduleMetaData.getValidityDuration());

            // The screen opens only when both team IDs parse to non-zero values. An ID of "0"
            // returns without navigating, and a non-numeric ID throws into the outer catch.
            if (Integer.valueOf(scheduleMetaData.getTeamAID()) != 0 && Integer.valueOf(scheduleMetaData.getTeamBID()) != 0) {
                bundle.putSerializable("IndosatMatchDetail", vodMatchDetail);
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, VodsDetailMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(mContext, VodsDetailTabActivity.class, false, bundle);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Formats a date with the pattern "MMM d , yyyy": short month name, day without padding, a
     * space before the comma, then the year.
     */
    private String getDateString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d , yyyy");
        return sdf.format(date);
    }

    /**
     * Formats a time as 24-hour hours and minutes.
     */
    private String getTimeString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns null if parsing fails.
     */
    private Date dateFromString(String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;

        try {
            date = formatter.parse(dateString);
            // Prints the parsed date to standard output.
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }
}
