/*
 * Shows a list of trailer thumbnails in a RecyclerView, one row per Items entry. Each row gets an
 * image loaded by Picasso and a numbered trailer label. The translations are read once in the
 * constructor and reused by every bind. A row tap reports its adapter position to the listener set
 * through setTrailerClickListener, and nothing is dispatched if no listener was set.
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

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.interfaces.OnTrailerClickListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.movie_detail.Items;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TrailorMobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is replaced by the list passed to the constructor, so the adapter works on the caller's
     * own list object and sees the caller's changes after a notify call.
     */
    private List<Items> itemsList = new ArrayList<>();
    private OnTrailerClickListener mTrailerClickListener;
    private boolean isSubscribed;
    Context mContext;
    private Translations translations;

    public TrailorMobAdapter(Context context, List<Items> itemsList, boolean isSubscribed) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.isSubscribed = isSubscribed;
        translations = Utility.getAllTranslations(mContext);

    }

    public void setTrailerClickListener(OnTrailerClickListener trailerClickListener) {
        mTrailerClickListener = trailerClickListener;
    }

    /**
     * Shows the no-internet dialog against the adapter's context, with no callback attached.
     */
    public void showNoInternetDialog() {
        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(mContext);
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }

    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected ImageView itemImageView;
        protected TextView episodeNumberTv;

        public RowHolder(View v) {
            super(v);
            itemImageView = (ImageView) v.findViewById(R.id.first_vod_iv);
            episodeNumberTv = (TextView) v.findViewById(R.id.episode_number_tv);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);
            if (mTrailerClickListener != null) {
                // getAdapterPosition gives the row's current position in the adapter, which the
                // listener can use to index the same trailer list.
                mTrailerClickListener.onTrailerClick(getAdapterPosition());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so a single view type is returned.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.trailor_adapter_item, parent, false);
        return new RowHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowHolder myHolder = (RowHolder) holder;
        Picasso.with(mContext).load(itemsList.get(position).getImageURL()).placeholder(R.drawable.icon_banner_waiting)
                .error(R.drawable.icon_banner_error).into(myHolder.itemImageView);

        // The number is 1-based: position 0 shows the translated trailer label followed by " 1",
        // and position 4 shows the label followed by " 5".
        myHolder.episodeNumberTv.setText(Utility.getStringFromJson(mContext, translations.getTrailer_text()) + " " + String.valueOf(position + 1));

    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }
}
