/*
 * Renders upcoming match Items as rows with both teams' flags and names, the scheduled date and
 * local time, the match day, the stadium and an optional purchase strip. In onBindViewHolder,
 * Utility checks pick the row's look. A paid item on an available channel shows a video icon if
 * the user has access, or a price label if not. Any other item gets a dark grey background and no
 * strip. Taps go through the view holder: a tap on the purchase strip runs purchasdialog, and any
 * other tap opens showDetailScreen. Translations are loaded once in the constructor and shared by
 * every row.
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
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Each row comes from recent_results_item_subchild, and the holder reads items by adapter position
 * when a row is tapped.
 */
public class UpcomingMatchesAdapter extends RecyclerView.Adapter<UpcomingMatchesAdapter.UpcomingViewHolder> {
    @Override
    public UpcomingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, and
        // RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recent_results_item_subchild, parent, false);
        return new UpcomingViewHolder(v);
    }



    @Override
    public void onBindViewHolder(UpcomingViewHolder holder, int position) {

        // The shared field is overwritten on every bind, so after binding it holds the last row
        // drawn and not necessarily the row at position.
        data = items.get(position);
        // getPurchaseType must not be null here because equalsIgnoreCase is called on it directly.
        // An empty or "Free" purchase type takes the else branch.
        if (Utility.isChannelAvailable(data) && !data.getPurchaseType().equalsIgnoreCase("") && !data.getPurchaseType().equalsIgnoreCase("Free")) {
            // If the user already has access, the purchase strip and divider are hidden and the
            // solid video icon is shown instead.
            if (Utility.isChannelAccessAble(mContext, data)) {
                holder.lineView.setVisibility(View.GONE);
                holder.layoutPurchase.setVisibility(View.GONE);
                holder.imgVideo.setVisibility(View.VISIBLE);
                holder.imgVideo.setImageResource(R.drawable.ic_video_solid);
            } else {
                try {
                    // The price string is parsed as a double and truncated toward zero, so
                    // "149.99" shows as 149. A null or non-numeric price throws, and the catch
                    // below shows a fixed 200 instead.
                    int price=( int ) Double.parseDouble(data.getPrice());
                    holder.tvPurchase.setText(Utility.getStringFromJson(mContext, translations.getAccessfor_text())+" "+price+" " + Utility.getStringFromJson(mContext, translations.getCurrency_text()));
                } catch (Exception e) {
                    holder.tvPurchase.setText(Utility.getStringFromJson(mContext, translations.getAccessfor_text()) + " " + "200" + " " + Utility.getStringFromJson(mContext, translations.getCurrency_text()));
                }
                holder.tvPurchase.setBackgroundColor(mContext.getResources().getColor(R.color.green_svg));
                holder.lineView.setVisibility(View.VISIBLE);
                holder.layoutPurchase.setVisibility(View.VISIBLE);
            }
        } else {
            // Free items and items on unavailable channels get the dark grey background and never
            // show the purchase strip.
            holder.layoutItemDetail.setBackgroundColor(mContext.getResources().getColor(R.color.dark_grey));

            holder.lineView.setVisibility(View.GONE);
            holder.layoutPurchase.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
            // The video icon is only set for available channels; this branch leaves imgVideo alone
            // for all other items.
            if (Utility.isChannelAvailable(data)) {
                holder.imgVideo.setVisibility(View.VISIBLE);
                holder.imgVideo.setImageResource(R.drawable.ic_video_solid);
            }
        }

        holder.tvDetails.setText(Utility.getStringFromJson(mContext, translations.getDetails_text()));
        holder.tvDetails.setBackgroundColor(mContext.getResources().getColor(R.color.white));


        // Picasso loads the flag URL asynchronously into the ImageView. A new request for the same
        // view replaces any earlier one still pending on a recycled holder.
        Picasso.with(mContext).load(data.getTeamAFlag()).into(holder.ivFlagTeamFirst);
        holder.tvTeamFirstName.setText(Utility.getStringFromJson(mContext, data.getTeamA()));

        Picasso.with(mContext).load(data.getTeamBFlag()).into(holder.ivFlagTeamSecond);
        holder.tvTeamSecondName.setText(Utility.getStringFromJson(mContext,data.getTeamB()));

        // The date pattern gives the abbreviated weekday, the day, the abbreviated month and the
        // year, all formatted by Utility.getDate from the scheduled epoch milliseconds.
        holder.tvDate.setText(Utility.getDate(data.getScheduledTimeInMiliSeconds(), "EEE dd MMM, yyyy"));
        holder.tvlocal.setText(Utility.getStringFromJson(mContext, translations.getLocaltime_text()));
        holder.tvlocal.setVisibility(View.VISIBLE);

        // The time is shown as 24-hour HH:mm in the device's default time zone, which is why the
        // "local time" label is shown next to it.
        holder.tv_time.setText(getTimeString(new Date(data.getScheduledTimeInMiliSeconds())));

        holder.tvMatchNumber.setText(Utility.getStringFromJson(mContext, translations.getMatchday_text())+" "+data.getMatchDay());
        // Any exception while setting the stadium name is swallowed, and the view keeps its
        // previous text.
        try {
            holder.tvStadium.setText(data.getStadiumName());
        } catch (Exception e) {

        }
    }

    /**
     * A logged-out user is sent to the preferred-language screen. A logged-in user goes to the
     * detail screen if the channel is unavailable or already accessible. Otherwise the item is
     * tagged and handed to the purchase dialog.
     */
    private void purchasdialog(Items data) {
        if (Utility.isUserLogin(mContext)) {
            if (!Utility.isChannelAvailable(data)) {
                showDetailScreen(data);
                return;
            }
            if (Utility.isChannelAccessAble(mContext, data)) {
                showDetailScreen(data);

            } else {
                if (!Utility.isChannelAvailable(data)) {
                    showDetailScreen(data);
                    return;
                }
                if (Utility.isUserLogin(mContext)) {
                    // These setters change the Items object held in the shared list, marking it as
                    // a fixture match identified by its own item ID before Utility.purchaseDialog
                    // reads it.
                    data.settTypeId(data.getItemID());
                    data.setItemPurchaseTypes(Utility.FIXTURE_MATCH);
                    Utility.purchaseDialog(mContext, data, "VodsDetailMobActivity");
                } else {
                    // The portrait_only boolean resource decides between the phone and the tablet
                    // version of the language screen.
                    if (mContext.getResources().getBoolean(R.bool.portrait_only)) {
                        Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(mContext,PreferedLanguageTabActivity.class, false, null);
                    }
                }
            }
        } else {
            if (mContext.getResources().getBoolean(R.bool.portrait_only)) {
                Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
            } else {
                Utility.startActivity(mContext,PreferedLanguageTabActivity.class, false, null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // items must be non-null, because size is called on it without a check.
        return items.size();
    }

    /**
     * One listener instance serves both the whole row and the purchase strip, and onClick tells
     * them apart by view id.
     */
    public class UpcomingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvMatchNumber, tvMatchResult, tvGroupName, tvStadium, tvDate, tvTeamFirstName, tvTeamSecondName, tv_time, tvLocation, tvlocal;
        ImageView ivFlagTeamFirst,ivFlagTeamSecond;

        LinearLayout layoutPurchase, main_ll,layoutItemDetail;
        View viewDivided,lineView;
        TextView  tvPurchase,tvDetails;
        private final AppCompatImageView imgVideo;


        public UpcomingViewHolder(View itemView) {
            super(itemView);
            tvMatchNumber = itemView.findViewById(R.id.tv_match_heading);
            tvMatchResult = itemView.findViewById(R.id.tv_match_result);
            tvGroupName = itemView.findViewById(R.id.tv_group);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvDate = itemView.findViewById(R.id.tv_group_name);
            tvTeamFirstName = itemView.findViewById(R.id.tv_team_first_name);
            tvTeamSecondName = itemView.findViewById(R.id.tv_team_second_name);
            tv_time = itemView.findViewById(R.id.tv_team_goal);
            ivFlagTeamFirst = itemView.findViewById(R.id.iv_flag_team_first);
            ivFlagTeamSecond = itemView.findViewById(R.id.iv_flag_team_second);
            tvlocal = itemView.findViewById(R.id.tv_local);
            tvStadium = itemView.findViewById(R.id.tv_stadium_name);
            main_ll = itemView.findViewById(R.id.main_ll);
            tvPurchase = itemView.findViewById(R.id.tvPurchase);
            tvDetails = itemView.findViewById(R.id.tvDetails);
            layoutPurchase = itemView.findViewById(R.id.layoutPurchase);
            layoutItemDetail = itemView.findViewById(R.id.layoutItemDetail);
            lineView = itemView.findViewById(R.id.lineView);
            viewDivided = itemView.findViewById(R.id.viewDivided);
            imgVideo = itemView.findViewById(R.id.imgVideo);
            itemView.setOnClickListener(this);
            // The strip gets its own listener, so a tap on it reaches onClick with the
            // layoutPurchase id instead of the row's id.
            layoutPurchase.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The double-click handler runs before the position check, so it sees every tap,
            // including those later ignored.
            Utility.doubleClickHandler(view);
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or
            // relaid; such a tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The item is read from the list at the holder's current position, not from the shared
            // data field, which may belong to another row.
            Items data = items.get(getAdapterPosition());
            switch (view.getId()) {
                // Only the purchase strip starts the purchase flow; a tap on itemView or any other
                // id falls to the default branch and opens the detail screen.
                case R.id.layoutPurchase:
                    purchasdialog(data);
                    break;
                default:
                    showDetailScreen(data);
                    break;

            }
        }
    }


    /**
     * The context is used for resources, Utility calls, Picasso and starting activities, so it
     * must be able to start activities.
     */
    Context mContext;
    private List<Items> items;
    private Translations translations;

    /**
     * The list is kept by reference, not copied. Changes the caller makes show up once the adapter
     * is notified.
     */
    public UpcomingMatchesAdapter(Context mContext, List<Items> items) {
        this.mContext = mContext;
        translations = Utility.getAllTranslations(mContext);
        this.items = items;
    }

    /**
     * Formats with the full month name, for example "March 05, 2024" style output, in the default
     * locale.
     */
    private String getDateString(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");
        return dateFormat.format(date);
    }

    /**
     * A new SimpleDateFormat is built on each call, so the method does not share a formatter
     * between threads.
     */
    private String getTimeString(Date date) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        return timeFormat.format(date);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text in the default time zone. On a ParseException it prints
     * the stack trace and returns null.
     */
    private Date dateFromString(String d_date) {
        Date date = null;
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = originalFormat.parse(d_date);
            System.out.println(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;

    }

    Items data;



    /**
     * The method packs the match into a VodMatchDetail plus bundle extras, and picks the phone or
     * tablet detail activity. It never opens anything when a team ID is zero or an exception
     * occurs.
     */
    public void showDetailScreen(Items data) {
        try {
            Bundle bundle = new Bundle();
            long epgmillisecond = data.getScheduledTimeInMiliSeconds();

            VodMatchDetail mIndosatMatchDetail = new VodMatchDetail(data.getItemID(), epgmillisecond, data.getTeamAID(), data.getTeamBID(), null, "", "", data.getResult(), data.getItemID(), data.getTeamAScore(), data.getTeamBScore(), "", null, data.getPurchaseType(), data.getImageURL());
            mIndosatMatchDetail.settTypeId(data.getItemID());

            // tTypeId carries the item ID only when the item has a non-empty channel ID; otherwise
            // an empty string is stored under the same key.
            if (data.getChannelID() != null && data.getChannelID().length() > 0) {
                bundle.putString("tTypeId", data.getItemID());
            } else {
                bundle.putString("tTypeId", "");
            }
            bundle.putString("setItemPurchaseTypes", Utility.FIXTURE_MATCH);
            // Only matches with both teams set open the detail screen
            if (Integer.valueOf(data.getTeamAID()) != 0 && Integer.valueOf(data.getTeamBID()) != 0) {
                // VodMatchDetail must be Serializable for putSerializable. The poster URL is also
                // passed separately under its own key.
                bundle.putSerializable("IndosatMatchDetail", mIndosatMatchDetail);
                bundle.putString("VOD_POSTER_IMAGE", mIndosatMatchDetail.getImageUrl());

                // Utility.isPortrait chooses the phone or tablet activity class; both receive the
                // same bundle.
                if (Utility.isPortrait(mContext)) {
                    Utility.startActivity(mContext, VodsDetailMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(mContext, VodsDetailTabActivity.class, false, bundle);
                }
            }
        } catch (Exception e) {
            // Any failure lands here and no screen opens. For example, a non-numeric team ID makes
            // Integer.valueOf throw a NumberFormatException.
            e.printStackTrace();
        }
    }




}
