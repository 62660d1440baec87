/*
 * Shows suggested movies as poster tiles, each with a Picasso-loaded image and an optional
 * purchase tag. The tag is chosen from the item's purchase type and the payment restriction flag
 * in MyConfiguration. The adapter keeps its own copy of the items given to the constructor, and
 * every tile uses one layout and one view type. A tile click goes to an optional
 * OnMovieSuggestionClickListener as the adapter position, after Utility.doubleClickHandler runs.
 * showNoInternetDialog is a separate helper that shows a CustomNoInternetDialog with no callback.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.interfaces.OnMovieSuggestionClickListener;
import normelix.tv2u.com.karaoke2u.models.movie_detail.Items;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MoviesSuggestionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private List<Items> itemsList = new ArrayList<>();
    boolean tabletSize;
    private OnMovieSuggestionClickListener movieSuggestionClickListener;
    private MyConfiguration myConfiguration;
    private boolean isSubscribed;

    public MoviesSuggestionDetailAdapter(Context context, List<Items> itemsList,boolean isSubscribed) {
        this.isSubscribed=isSubscribed;
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen by this adapter.
        this.itemsList.clear();
        this.itemsList.addAll(itemsList);
        mContext = context;

        tabletSize = mContext.getResources().getBoolean(R.bool.is_tablet);

        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        myConfiguration = new MyConfiguration((Activity) context);
    
    }

    public void setMovieSuggestionClickListener(OnMovieSuggestionClickListener listener) {
        this.movieSuggestionClickListener = listener;
    }

    public void showNoInternetDialog() {
        CustomNoInternetDialog internetDialog = new CustomNoInternetDialog(mContext);
        internetDialog.setCallBack(null);
        internetDialog.show();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.movie_series_item, parent, false);

        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RowHolder itemHolder = (RowHolder) holder;
        Picasso.with(mContext)
                .load(itemsList.get(position).getImageURL())
                .placeholder(R.drawable.icon_banner_waiting)
                .error(R.drawable.icon_banner_error)
                .into(itemHolder.itemImageView);


        // The purchase type is matched ignoring case, so "FREE" and "free" both give the free tag.
        // Every path sets the tag's visibility, so a reused tile never keeps the previous tile's
        // tag.
        if (itemsList.get(position).getPurchaseType() != null) {
            if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                itemHolder.typeIv.setVisibility(View.VISIBLE);
                itemHolder.typeIv.setBackgroundResource(R.drawable.tag_free);
            }
            else if(itemsList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                itemHolder.typeIv.setVisibility(View.VISIBLE);
                itemHolder.typeIv.setBackgroundResource(R.drawable.tag_purchased);
            }
            else if(itemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")){
                itemHolder.typeIv.setVisibility(View.VISIBLE);
                // Transactional items show a locked tag when payments are restricted and a premium
                // tag otherwise.
                if(myConfiguration.isPaymentRestrict()) {
                    itemHolder.typeIv.setBackgroundResource(R.drawable.locked_tag);
                }else {
                    itemHolder.typeIv.setBackgroundResource(R.drawable.tag_premium);
                }
            }
            else{
                // Any purchase type other than the three matched ones hides the tag.
                itemHolder.typeIv.setVisibility(View.GONE);
            }
        }
        else {
            itemHolder.typeIv.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so RecyclerView can reuse any holder for any position.
        return 0;
    }

    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected ImageView itemImageView;
        /**
         * This initializer runs after the super(itemView) call in the constructor, so itemView is
         * already set when the lookup runs.
         */
        protected ImageView typeIv = itemView.findViewById(R.id.type_iv);

        public RowHolder(View itemView) {
            super(itemView);
            itemImageView = itemView.findViewById(R.id.vod_iv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);
            if (movieSuggestionClickListener != null)
                movieSuggestionClickListener.onSuggestionClick(getAdapterPosition());
        }


    }
}
