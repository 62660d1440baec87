/*
 * Binds a horizontal-style list of match highlight cards: a poster loaded by Picasso, a localized
 * result line, the match day, a formatted date and a play or price icon. Translations are loaded
 * once in the constructor and reused for every row. Tapping a card's banner hands the bound item
 * to the OnHighLightsClickListener given at construction. Two private helpers turn the server time
 * string into a Date and then into a display string.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class HighlightsAdapter extends RecyclerView.Adapter<HighlightsAdapter.HighlightsViewHolder> {


    private Context mContext;
    private List<Items> mTeams;
    private Translations translations;
    private OnHighLightsClickListener onHighLightsClickListener;

    public HighlightsAdapter(Context Context, List<Items> teams, OnHighLightsClickListener onHighLightsClickListener) {
        mContext = Context;
        mTeams = teams;
        this.onHighLightsClickListener = onHighLightsClickListener;
        // Read once here, so a language change after the adapter is created is not reflected until
        // a new adapter is built.
        translations = Utility.getAllTranslations(mContext);

    }


    @Override
    public HighlightsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.highights_item_subchild, parent, false);
        return new HighlightsViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final HighlightsViewHolder viewHolder, int position) {
        final Items item = mTeams.get(position);

        viewHolder.tvMatchStatHeading.setText(Utility.getStringFromJson(mContext, translations.getHome_highlight_matchstat()));
        viewHolder.ivPlayIcon.setVisibility(View.GONE);
        // The icon ends up visible here; the Picasso callback below then decides its final state
        // once the poster load succeeds or fails.
        viewHolder.ivPlayIcon.setVisibility(View.VISIBLE);

        Picasso.with(mContext).load(item.getImageURL()).into(viewHolder.ivPosterImage, new Callback() {
            @Override
            public void onSuccess() {
                // On success the poster covers the card, so the placeholder is hidden and the play
                // icon shown.
                viewHolder.ivPlaceholder.setVisibility(View.GONE);
                viewHolder.ivPlayIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                // On error the placeholder stays in view and the play icon is hidden, so a card
                // with no poster cannot look playable.
                viewHolder.ivPlaceholder.setVisibility(View.VISIBLE);
                viewHolder.ivPlayIcon.setVisibility(View.GONE);
            }
        });
        // The comparison ignores case, so "purchased" or "PURCHASED" also show the label;
        // "Purchased" is passed to getStringFromJson together with the translation.
        if (item.getPurchaseType().equalsIgnoreCase("Purchased")) {
            viewHolder.matchNoTv.setText(Utility.getStringFromJson(mContext, translations.getPurchased_text(), "Purchased"));
            viewHolder.matchNoTv.setVisibility(View.VISIBLE);
            viewHolder.matchNoTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimarylight));
        }

        viewHolder.tvTeamFirstName.setText(Utility.getStringFromJson(mContext, item.getTitle()));

        String result = "";
        // The winner's name comes first and its score is written first: A 2, B 1 gives "<team A>
        // <won by> 2-1", and A 1, B 3 gives "<team B> <won by> 3-1"; equal scores such as 1-1 give
        // "<result> <draw> 1-1".
        if (item.getTeamAScore() > item.getTeamBScore()) {
            result = Utility.getStringFromJson(mContext, item.getTeamA()) + " " + Utility.getStringFromJson(mContext, translations.getWonby_text()) + " " + item.getTeamAScore() + "-" + item.getTeamBScore();
        } else if (item.getTeamBScore() > item.getTeamAScore()) {
            result = Utility.getStringFromJson(mContext, item.getTeamB()) + " " + Utility.getStringFromJson(mContext, translations.getWonby_text()) + " " + item.getTeamBScore() + "-" + item.getTeamAScore();
        } else {
            result = Utility.getStringFromJson(mContext, translations.getHome_result_match()) + " " + Utility.getStringFromJson(mContext, translations.getDraw_text()) + " " + item.getTeamAScore() + "-" + item.getTeamBScore();
        }
        viewHolder.match_title_tv.setText(result);
        // The translated "match day" label is followed by a space and the raw match day value.
        viewHolder.match_day.setText(Utility.getStringFromJson(mContext,translations.getMatchday_text())+" "+item.getMatchDay());

        // A null or unparseable time makes both helpers return null, so the date view gets null
        // text instead of a date.
        viewHolder.tvDate.setText(getDateString(dateFromString(item.getScheduledTime())));
        viewHolder.banner_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is captured as final at bind time, so the listener reports the item
                // this row was last bound to.
                if (onHighLightsClickListener != null)
                    onHighLightsClickListener.OnHighlightClick(item);
            }
        });

        // Only paid assets can show the dollar icon: if the asset is available and not "Free", the
        // icon is play when access is allowed and dollar when it is not; anything else gets play.
        if (Utility.isAssetAvailable(item, true) && !item.getPurchaseType().equalsIgnoreCase("Free")) {
            if (Utility.isAssetAccessAble(mContext, item)) {
                viewHolder.ivPlayIcon.setImageResource(R.drawable.play_1);

            } else {
                viewHolder.ivPlayIcon.setImageResource(R.drawable.icon_dollar);
            }
        } else {
            viewHolder.ivPlayIcon.setImageResource(R.drawable.play_1);
        }
    }

    /**
     * Returns null for a null date; otherwise gives the full weekday, two-digit day, full month
     * name and four-digit year in the device's default locale.
     */
    private String getDateString(Date date) {
        String dateString = null;
        if (date != null) {
            SimpleDateFormat sdfr = new SimpleDateFormat("EEEE dd MMMM, yyyy");
            dateString = sdfr.format(date);
        }
        return dateString;
    }


    /**
     * Expects "yyyy-MM-dd HH:mm:ss" in the device's default time zone; a null input or a parse
     * error (which is printed) returns null.
     */
    private Date dateFromString(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        if (dateStr != null) {
            try {
                date = sdf.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }


    @Override
    public int getItemCount() {
        return mTeams != null ? mTeams.size() : 0;
    }


    /**
     * Implemented by the screen that owns the list; it receives the tapped highlight item.
     */
    public interface OnHighLightsClickListener {
        void OnHighlightClick(Items item);
    }

    public class HighlightsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvMatchStatHeading, tvDate, tvResults, tvTeamFirstName, tvTeamSecondName,match_title_tv,matchNoTv,match_day;
        ImageView ivPosterImage, ivPlayIcon, ivPlaceholder;
        private RelativeLayout banner_container;

        public HighlightsViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvResults = itemView.findViewById(R.id.tv_results);
            match_title_tv = itemView.findViewById(R.id.match_title_tv);
            tvMatchStatHeading = itemView.findViewById(R.id.tv_match_stat_heading);
            tvTeamFirstName = itemView.findViewById(R.id.tv_team_first_name);
            ivPosterImage = itemView.findViewById(R.id.iv_match);
            ivPlayIcon = itemView.findViewById(R.id.iv_play_icon);
            ivPlaceholder = itemView.findViewById(R.id.iv_placeholder);
            banner_container = itemView.findViewById(R.id.banner_container);

            matchNoTv = itemView.findViewById(R.id.match_no_tv);
            match_day = itemView.findViewById(R.id.match_day);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            if (onHighLightsClickListener != null) {

            }
        }
    }
}
