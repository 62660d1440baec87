/*
 * Binds a list of episode items into tappable rows, each showing an image loaded with Picasso, a
 * title decoded through Utility.getStringFromJson and a localized episode label. The translations
 * are read once, at construction, and reused for every row. Taps go through the row holder to an
 * optional listener, which gets the adapter position, so the caller maps that position back into
 * its own list.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Episodes of one season in the player's episode strip.
 */
public class PlayerSeriesEpisodeAdapter extends RecyclerView.Adapter<PlayerSeriesEpisodeAdapter.RowHolder> {

    Context mContext;
    /**
     * Kept by reference, not copied, so the caller's later changes show up only after the caller
     * notifies the adapter.
     */
    List<AllItem> dataList;
    private OnSectionClickListener mSectionClickListener;
    private Translations translations;

    public PlayerSeriesEpisodeAdapter(Context context, List<AllItem> data) {
        mContext = context;
        dataList = data;
        // Read once here, so a language change made later reaches the rows only when a new adapter
        // is built.
        translations = Utility.getAllTranslations(mContext);
    }

    public void setSectionClickListener(OnSectionClickListener mSectionClickListener) {
        this.mSectionClickListener = mSectionClickListener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_series_episode_item, parent, false);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // The placeholder shows while the image loads, and the error drawable replaces it if
        // loading fails.
        Picasso.with(mContext).load(dataList.get(position).getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).into(holder.itemImageView);
        holder.titleSeries.setText(Utility.getStringFromJson(mContext, dataList.get(position).getTitle()));
        // Numbered from the list position, as in SeriesEpisodeAdapter.
        holder.episodeNumberTv.setText(Utility.getStringFromJson(mContext, translations.getEpisode_text()) + " " + (position + 1));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected ImageView itemImageView;
        protected TextView titleSeries;
        protected TextView episodeNumberTv;

        public RowHolder(View itemView) {
            super(itemView);
            itemImageView = itemView.findViewById(R.id.first_vod_iv);
            titleSeries = itemView.findViewById(R.id.title_series);
            episodeNumberTv = itemView.findViewById(R.id.episode_number_tv);
            // The whole row is the click target, so the listener is attached once per holder
            // rather than on every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);
            if (mSectionClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                // being removed, and the listener receives that value unchanged.
                mSectionClickListener.onSectionClick(getAdapterPosition());
            }
        }
    }

    public interface OnSectionClickListener {
        void onSectionClick(int sectionPosition);
    }
}
