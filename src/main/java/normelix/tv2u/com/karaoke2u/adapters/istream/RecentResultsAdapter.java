/*
 * Binds a list of finished match items into result rows showing both teams' flags, names and
 * scores, a matchday heading, the stadium and the scheduled date. Each bind picks one of three
 * looks from the item's availability, purchase type and the user's access. These are a price strip
 * for paid content the user cannot open, a video icon for accessible or free content, or neither.
 * Taps on the row or on the purchase strip go through one click handler. Depending on view id,
 * availability, access and login, it opens the detail screen, a purchase dialog or a language
 * screen. showDetailScreen packs the item into a VodMatchDetail plus extra bundle keys and starts
 * a portrait or landscape detail activity.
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
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Sections;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class RecentResultsAdapter extends RecyclerView.Adapter<RecentResultsAdapter.RecentResultViewHolder> {
    Context mContext;
    Sections mRecentResult = null;
    /**
     * Final, so rows change only through edits to this same list; a null list reports zero rows in
     * getItemCount.
     */
    private final List<Items> recentResults;
    /**
     * Loaded once in the constructor and reused for every label on every bind.
     */
    private Translations translations;

    public RecentResultsAdapter(Context context, List<Items> recentResults) {
        this.mContext = context;
        this.recentResults = recentResults;
        translations = Utility.getAllTranslations(mContext);
    }

    @Override
    public RecentResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentResultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recent_results_item_subchild, parent, false));
    }

    @Override
    public void onBindViewHolder(RecentResultViewHolder holder, int position) {
        Items itemMatch = recentResults.get(position);
        // Paid branch: the asset is available and its purchase type is neither empty nor "Free",
        // compared without case. getPurchaseType must be non-null once the asset is available,
        // since equalsIgnoreCase is called on it.
        if (Utility.isAssetAvailable(itemMatch) && !itemMatch.getPurchaseType().equalsIgnoreCase("") && !itemMatch.getPurchaseType().equalsIgnoreCase("Free")) {
            if (Utility.isAssetAccessAble(mContext, itemMatch)) {
                // Accessible paid item: the purchase strip and divider are hidden and the video
                // icon is shown, as for a free item.
                holder.lineView.setVisibility(View.GONE);
                holder.layoutPurchase.setVisibility(View.GONE);
                holder.imgVideo.setVisibility(View.VISIBLE);
                holder.imgVideo.setImageResource(R.drawable.ic_catchup_video);
            } else {
                // Locked paid item: the row is tinted, and the strip shows the translated access
                // text, the price and the translated currency, separated by spaces.
                holder.layoutItemDetail.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimarylight));
                try {
                    // The price string is parsed as a double and truncated, so "49.99" shows 49. A
                    // null or non-numeric price throws, and the catch shows 200 in its place.
                    int price = (int) Double.parseDouble(itemMatch.getPrice());
                    holder.tvPurchase.setText(Utility.getStringFromJson(mContext, translations.getAccessfor_text()) + " " + price + " " + Utility.getStringFromJson(mContext, translations.getCurrency_text()));

                } catch (Exception e) {
                    holder.tvPurchase.setText(Utility.getStringFromJson(mContext, translations.getAccessfor_text()) + " " + 200 + " " + Utility.getStringFromJson(mContext, translations.getCurrency_text()));

                }
                holder.lineView.setVisibility(View.VISIBLE);
                holder.layoutPurchase.setVisibility(View.VISIBLE);
                holder.imgVideo.setVisibility(View.GONE);
            }
        } else {
            // Non-paid branch: covers free items, items with an empty purchase type and
            // unavailable assets. Only an available free item gets the video icon, and the
            // purchase strip and divider are always hidden here.
            if (Utility.isAssetAvailable(itemMatch) && itemMatch.getPurchaseType().equalsIgnoreCase("Free")) {
                holder.imgVideo.setVisibility(View.VISIBLE);
                holder.imgVideo.setImageResource(R.drawable.ic_catchup_video);
            } else {
                holder.imgVideo.setVisibility(View.GONE);
            }
            holder.layoutPurchase.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
        }

        // The label comes from the translations loaded in the constructor, and the white
        // background is reapplied on every bind.
        holder.tvDetails.setText(Utility.getStringFromJson(mContext, translations.getDetails_text()));
        holder.tvDetails.setBackgroundColor(mContext.getResources().getColor(R.color.white));


        // Flags load asynchronously through Picasso. Team names pass through getStringFromJson,
        // while the stadium name below is set as is.
        Picasso.with(mContext).load(itemMatch.getTeamAFlag()).into(holder.ivFlagTeamFirst);
        holder.tvTeamFirstName.setText(Utility.getStringFromJson(mContext, itemMatch.getTeamA()));
        Picasso.with(mContext).load(itemMatch.getTeamBFlag()).into(holder.ivFlagTeamSecond);
        holder.tvTeamSecondName.setText(Utility.getStringFromJson(mContext, itemMatch.getTeamB()));
        holder.tvVs.setVisibility(View.VISIBLE);

        // The heading is the translated matchday label, a space, then the match day, so match day
        // 5 ends in " 5".
        holder.tvHeading.setText(Utility.getStringFromJson(mContext, translations.getMatchday_text()) + " " + itemMatch.getMatchDay());

        holder.tvStadium.setText(itemMatch.getStadiumName());
        // The scheduled time in milliseconds is formatted with the pattern "EEE dd MMM, yyyy"
        // (weekday, day, month, year) and shown in the group name view.
        String str_date= Utility.getDate(itemMatch.getScheduledTimeInMiliSeconds(), "EEE dd MMM, yyyy");
        holder.tvGroupName.setText(str_date);
        // String.valueOf makes sure text is passed to setText, which would read a bare int as a
        // resource id.
        holder.tvTeamGoals.setText(String.valueOf(itemMatch.getTeamAScore()));
        holder.ivDot.setVisibility(View.VISIBLE);
        holder.tvTeamBGoals.setVisibility(View.VISIBLE);
        holder.tvTeamBGoals.setText(String.valueOf(itemMatch.getTeamBScore()));

    }

    @Override

    public int getItemCount() {
        return (recentResults != null) ? recentResults.size() : 0;
    }

    private String getDateString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d , yyyy");
        return sdf.format(date);
    }

    private String getTimeString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    /**
     * Builds the detail payload for a match and opens the detail activity. Any exception while
     * building it or starting the activity is caught and printed, so the tap then shows nothing.
     */
    public void showDetailScreen(Items itemsT) {

        try {
            Bundle bundle = new Bundle();
            // The heading joins the raw team fields with " vs ", without the getStringFromJson
            // conversion used for the row labels.
            String heading = itemsT.getTeamA() + " vs " + itemsT.getTeamB();
            // The status is fixed to "completed", and the asset ID is reused as the type id set
            // just below.
            VodMatchDetail matchDetailT = new VodMatchDetail(itemsT.getItemID(),
                    itemsT.getScheduledTimeInMiliSeconds(),
                    itemsT.getTeamAID(),
                    itemsT.getTeamBID(),
                    itemsT.getAssetID(),
                    itemsT.getStream(),
                    itemsT.getBackUpStream(),
                    "completed",
                    itemsT.getScheduleID(),
                    itemsT.getTeamAScore(),
                    itemsT.getTeamBScore(),
                    heading,
                    null,
                    itemsT.getPurchaseType(),
                    itemsT.getImageURL());
            matchDetailT.settTypeId(itemsT.getAssetID());
            matchDetailT.setVodPurchaseValues(itemsT.getAssociationType());
            // The asset ID and association type are sent both inside the VodMatchDetail and as
            // separate extras. The purchase-type extra is always Utility.CATCHUP_MATCH.
            bundle.putString("tTypeId", itemsT.getAssetID());
            bundle.putString("associationType", itemsT.getAssociationType());
            bundle.putString("setItemPurchaseTypes", Utility.CATCHUP_MATCH);
            bundle.putString(Utility.VALIDITY_DURATION, itemsT.getValidityDuration());
            bundle.putSerializable("IndosatMatchDetail", matchDetailT);
            // The current orientation picks the detail activity: portrait opens the Mob one,
            // anything else the Tab one.
            if (Utility.isPortrait(mContext)) {
                Utility.startActivity(mContext, VodsDetailMobActivity.class, false, bundle);

            } else {

                Utility.startActivity(mContext, VodsDetailTabActivity.class, false, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Date dateFromString(String datetoConvert) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1;
        {
            date1 = null;
            try {
                date1 = simpleDateFormat.parse(datetoConvert);
                System.out.println(date1);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }

        }
        return date1;
    }


    /**
     * The row and the purchase strip share this holder as their click listener, and onClick tells
     * them apart by view id.
     */
    public class RecentResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvHeading, tvGroupName, tvTeamGoals, tvTeamBGoals, tvTeamFirstName, tvTeamSecondName, tvVs, tvDetails, tvPurchase, tvStadium;
        ImageView ivDot, ivFlagTeamSecond, ivFlagTeamFirst;
        LinearLayout layoutPurchase, layoutItemDetail;
        View lineView, viewDivided;
        private final AppCompatImageView imgVideo;

        public RecentResultViewHolder(View view) {
            super(view);
            tvHeading = view.findViewById(R.id.tv_match_heading);
            tvGroupName = view.findViewById(R.id.tv_group_name);
            tvTeamGoals = view.findViewById(R.id.tv_team_goal);
            tvTeamBGoals = view.findViewById(R.id.tv_teamb_goal);
            tvTeamFirstName = view.findViewById(R.id.tv_team_first_name);
            tvTeamSecondName = view.findViewById(R.id.tv_team_second_name);
            ivFlagTeamFirst = view.findViewById(R.id.iv_flag_team_first);
            ivFlagTeamSecond = view.findViewById(R.id.iv_flag_team_second);
            tvVs = view.findViewById(R.id.tv_vs);
            tvPurchase = view.findViewById(R.id.tvPurchase);
            tvDetails = view.findViewById(R.id.tvDetails);
            layoutPurchase = view.findViewById(R.id.layoutPurchase);
            layoutItemDetail = view.findViewById(R.id.layoutItemDetail);
            tvStadium = view.findViewById(R.id.tv_stadium_name);
            ivDot = view.findViewById(R.id.dot);
            lineView = view.findViewById(R.id.lineView);
            viewDivided = view.findViewById(R.id.viewDivided);
            imgVideo = view.findViewById(R.id.imgVideo);

            view.setOnClickListener(this);
            // Because the strip has its own listener, a tap on it reports the strip's id rather
            // than the row's.
            layoutPurchase.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);
            // Reads the position at tap time, so a row tapped while the list is changing can
            // resolve to a different item or to NO_POSITION, which is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Items itemsT = recentResults.get(getAdapterPosition());

            switch (view.getId()) {
                case R.id.layoutPurchase:
                    // A strip tap on an available, accessible item goes straight to the detail
                    // screen.
                    if (Utility.isAssetAvailable(itemsT) && Utility.isAssetAccessAble(mContext, itemsT)) {
                        showDetailScreen(itemsT);
                    } else if (Utility.isAssetAvailable(itemsT)) {
                        if (Utility.isUserLogin(mContext)) {
                            // These setters change the Items object held in recentResults, so the
                            // values stay on that item after the dialog closes.
                            itemsT.settTypeId(itemsT.getAssetID());
                            itemsT.setVodPurchaseValues(itemsT.getAssociationType());
                            itemsT.setItemPurchaseTypes(Utility.CATCHUP_MATCH);
                            Utility.purchaseDialog(mContext, itemsT, "VodsDetailMobActivity");
                        } else {
                            // Unlike in showDetailScreen, the activity here is chosen by the
                            // portrait_only resource flag, not by the current orientation.
                            boolean portraitOnly = mContext.getResources().getBoolean(R.bool.portrait_only);
                            if (portraitOnly) {
                                Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
                            } else {
                                Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, null);
                            }
                        }
                    } else {
                        // An unavailable asset still opens the detail screen from the strip.
                        showDetailScreen(itemsT);
                    }
                    break;

                // Taps anywhere else on the row always open the detail screen, whatever the access
                // state.
                default:
                    showDetailScreen(itemsT);
                    break;

            }
        }
    }

}
