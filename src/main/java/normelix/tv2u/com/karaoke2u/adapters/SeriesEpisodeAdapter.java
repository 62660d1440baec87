/*
 * Lists the episodes of a series as rows, each with a thumbnail, title, description, a numbered
 * episode label, a separator line and a purchase tag. The translation set is fetched once in the
 * constructor and reused for every row's label. MyConfiguration decides at bind time whether
 * transactional episodes show a locked or a premium tag. Episode numbers come from list order, not
 * from item data, so the order of the list passed in decides the numbers shown. Row taps go
 * through Utility.doubleClickHandler to the OnSectionClickListener with the adapter position.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SeriesEpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context mContext;
    List<AllItem> dataList;
    private OnSectionClickListener mSectionClickListener;
    private boolean isSubscribed;
    private Translations translations;
    private String subType;
    private MyConfiguration myConfiguration;

    public void setSectionClickListener(OnSectionClickListener mSectionClickListener) {
        this.mSectionClickListener = mSectionClickListener;
    }

    /**
     * The context is cast to Activity for MyConfiguration, so it must be one. Translations are
     * read only here, so the labels keep the texts loaded at construction.
     */
    public SeriesEpisodeAdapter(Context context, List<AllItem> data, boolean isSubscribed, String subType) {
        dataList = data;
        mContext = context;
        this.isSubscribed = isSubscribed;
        this.subType = subType;
        translations = Utility.getAllTranslations(mContext);
        myConfiguration= new MyConfiguration((Activity) mContext);
    }

    /**
     * Every row uses one view type, so onCreateViewHolder always builds a RowHolder and the cast
     * in onBindViewHolder holds.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.series_episode_item, parent, false);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowHolder rowHolder = (RowHolder) holder;
        // Picasso shows the waiting banner while loading and switches to the error banner if the
        // load fails.
        Picasso.with(mContext).load(dataList.get(position).getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).into(rowHolder.itemImageView);
        // The purchase type is matched case-insensitively against "Free", "Purchased" and
        // "Transactional". The tag is hidden for null or any other value, so recycled rows don't
        // keep an old tag.
        if (dataList.get(position).getPurchaseType() != null) {
            if (dataList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                rowHolder.typeIv.setVisibility(View.VISIBLE);
                rowHolder.typeIv.setBackgroundResource(R.drawable.tag_free);
            } else{
                if (dataList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")){
                    rowHolder.typeIv.setVisibility(View.VISIBLE);
                    rowHolder.typeIv.setBackgroundResource(R.drawable.tag_purchased);

                }else if (dataList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")){
                    rowHolder.typeIv.setVisibility(View.VISIBLE);
                    if(myConfiguration.isPaymentRestrict()){
                        rowHolder.typeIv.setBackgroundResource(R.drawable.locked_tag);

                    }else {
                        rowHolder.typeIv.setBackgroundResource(R.drawable.tag_premium);

                    }

                }else{
                    rowHolder.typeIv.setVisibility(View.GONE);
                }
            }
        } else
            rowHolder.typeIv.setVisibility(View.GONE);


        rowHolder.titleSeries.setText(Utility.getStringFromJson(mContext,dataList.get(position).getTitle()));
        rowHolder.descriptionSeries.setText(Utility.getStringFromJson(mContext,dataList.get(position).getDescription()));

        // The number is the position plus one; for example, the third row (position 2) shows the
        // translated episode text followed by " 3".
        rowHolder.episodeNumberTv.setText(Utility.getStringFromJson(mContext,translations.getEpisode_text()) + " " + String.valueOf(position + 1));

        // No separator line below the last episode
        if (dataList.size() - 1 == position) {
            rowHolder.lineBtn.setVisibility(View.GONE);
        } else {
            rowHolder.lineBtn.setVisibility(View.VISIBLE);


        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected ImageView itemImageView;
        protected TextView titleSeries;
        protected TextView descriptionSeries;
        protected TextView episodeNumberTv;
        protected Button lineBtn;
        protected ImageView typeIv;


        public RowHolder(View itemView) {
            super(itemView);
            itemImageView = itemView.findViewById(R.id.first_vod_iv);
            titleSeries = itemView.findViewById(R.id.title_series);
            descriptionSeries = itemView.findViewById(R.id.description_series);
            episodeNumberTv = itemView.findViewById(R.id.episode_number_tv);
            lineBtn = itemView.findViewById(R.id.line_btn);
            typeIv = itemView.findViewById(R.id.type_iv);


            itemView.setOnClickListener(this);

        }

        /**
         * getAdapterPosition() may return -1 (RecyclerView.NO_POSITION) if the row changed before
         * the next layout, and the listener receives only that index.
         */
        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);
            if (mSectionClickListener != null) {
                mSectionClickListener.onSectionClick(getAdapterPosition());
            }
        }
    }

    public interface OnSectionClickListener {
        void onSectionClick(int pos);
    }

}
