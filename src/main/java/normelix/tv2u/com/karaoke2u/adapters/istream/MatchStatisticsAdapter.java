/*
 * Binds a list of match statistic rows into a RecyclerView, one inflated row per entry, each
 * showing a title with the two teams' values on either side. The list is typed as Object, but each
 * bound entry is cast to MatchDetailInfo, so callers must fill it with that type only. The
 * constructor loads the translation bundle, and binding uses it to recognise the possession row
 * and mark it as a percentage. updateData swaps the list and redraws every row.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.MatchDetailInfo;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MatchStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored by reference; getItemCount reads its size, so it must be non-null before the
     * RecyclerView asks for a count.
     */
    private List<Object> dataList;
    private Translations translations;
    boolean isTablet;

    public MatchStatisticsAdapter(Context context, List<Object> dataList) {
        this.context = context;
        this.dataList = dataList;
        isTablet = context.getResources().getBoolean(R.bool.is_tablet);
        // Translations are read once here, so a language change after construction is only seen by
        // a newly built adapter.
        translations = Utility.getAllTranslations(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MatchDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.match_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MatchDetailViewHolder) {
            MatchDetailViewHolder matchDetailViewHolder = (MatchDetailViewHolder) holder;
            // The cast throws ClassCastException if the entry at this position is any other type.
            MatchDetailInfo detailInfo = (MatchDetailInfo) dataList.get(position);

            String title = detailInfo.getMatchTitle();
            // Compares the raw title, ignoring case, with the localized possession label; on a
            // match the row reads, for example, "Possession (%)". getMatchTitle must not return
            // null here, or the call throws.
            if (detailInfo.getMatchTitle().equalsIgnoreCase(Utility.getStringFromJson(context, translations.getPOSSESSION())))
                title = title + " (%)";
            matchDetailViewHolder.detailTitleTxt.setText(title);
            matchDetailViewHolder.leftTeamValueTxt.setText(detailInfo.getLeftValue());
            matchDetailViewHolder.rightTeamValueTxt.setText(detailInfo.getRightValue());

            int leftColor = R.color.white_ten_more;
            int rightColor = R.color.white_ten_more;;

            if (detailInfo.getLeftProgress() >= detailInfo.getRightProgress()) {
                leftColor = R.color.colorAccent;
            } else if (detailInfo.getLeftProgress() < detailInfo.getRightProgress()) {
                rightColor = R.color.colorAccent;
            }

        }

    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * at once, with no per-item change animation.
     */
    public void updateData(List<Object> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Looks up the three text views once per inflated row so that binding does not repeat
     * findViewById.
     */
    public class MatchDetailViewHolder extends RecyclerView.ViewHolder {

        TextView leftTeamValueTxt, rightTeamValueTxt;
        TextView detailTitleTxt;

        MatchDetailViewHolder(View view) {
            super(view);
            leftTeamValueTxt = view.findViewById(R.id.left_team_value_txt);
            rightTeamValueTxt = view.findViewById(R.id.right_team_value_txt);
            detailTitleTxt = view.findViewById(R.id.detail_title_txt);
        }
    }
}
