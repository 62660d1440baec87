/*
 * Binds a list of AllItem records into poster tiles for a RecyclerView. Each tile shows a cover
 * image, an optional purchase tag and a pop-in scale animation. The adapter reads the caller's
 * list by reference and checks MyConfiguration at bind time to choose between a locked and a
 * premium tag for transactional items. Picasso loads each image asynchronously into the holder.
 * Taps pass from the ViewHolder through Utility.doubleClickHandler to the OnItemClickListener set
 * by setSectionedChildClickListener, which receives the clicked view and the adapter position.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SectionListDataAdapter extends RecyclerView.Adapter<SectionListDataAdapter.ViewHolder> {

    /**
     * The initial empty list is replaced by the constructor's argument, so the adapter works on
     * the caller's list object. After changing that list, the caller must use RecyclerView's
     * notify methods for the tiles to update.
     */
    private List<AllItem> allItemList = new ArrayList<>();
    private Context context;
    private OnItemClickListener mItemClickListener;
    private MyConfiguration myConfiguration;

    /**
     * The context must be an Activity because it is cast for MyConfiguration; any other Context
     * type throws ClassCastException here.
     */
    public SectionListDataAdapter(Context context, List<AllItem> allItemList) {
        this.context = context;
        this.allItemList = allItemList;
        myConfiguration= new MyConfiguration((Activity) context);
    }

    /**
     * Until a listener is set, taps still go through the double-click handling but reach no
     * callback.
     */
    public void setSectionedChildClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public SectionListDataAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SectionListDataAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_series_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SectionListDataAdapter.ViewHolder holder, int position) {
        // The purchase type is compared case-insensitively, so "free" or "FREE" shows the free
        // tag. "Purchased" shows the purchased tag and "Transactional" shows a locked or premium
        // tag. Any other value, or null, hides the tag, so a recycled holder never keeps a stale
        // tag.
        if (allItemList.get(position).getPurchaseType() != null) {
            if (allItemList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                holder.typeIv.setVisibility(View.VISIBLE);
                holder.typeIv.setBackgroundResource(R.drawable.tag_free);
            } else{
                if (allItemList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")){
                    holder.typeIv.setVisibility(View.VISIBLE);
                    holder.typeIv.setBackgroundResource(R.drawable.tag_purchased);

                }else if (allItemList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")){
                    holder.typeIv.setVisibility(View.VISIBLE);
                    if(myConfiguration.isPaymentRestrict()){
                        holder.typeIv.setBackgroundResource(R.drawable.locked_tag);

                    }else {
                        holder.typeIv.setBackgroundResource(R.drawable.tag_premium);

                    }

                }else{
                    holder.typeIv.setVisibility(View.GONE);
                }
            }
        } else
            holder.typeIv.setVisibility(View.GONE);


        // Series items use the poster URL instead of the default image URL; an item of any other
        // type, such as "movie", keeps getImageURL().
        String imageUrl = allItemList.get(position).getImageURL();

        if (allItemList.get(position).getType().equalsIgnoreCase("series")) {
            imageUrl = allItemList.get(position).getPosterImageURL();
        }
        if (imageUrl != null) {
            // This poster marks the "view all" tile
            if (imageUrl.equals("https://cdn.example/assets/posters/view-all.png")) {
                // Other URLs restore the cover and hide the label, so a recycled "view all" holder
                // shows the next tile normally.
                holder.vodIv.setVisibility(View.GONE);
                holder.View_all.setVisibility(View.VISIBLE);
            } else {
                holder.vodIv.setVisibility(View.VISIBLE);
                holder.View_all.setVisibility(View.GONE);
            }
            // The load is asynchronous: the placeholder shows until Picasso finishes, and either
            // callback hides the progress bar. On error the waiting cover is set again so the tile
            // is not left blank.
            Picasso.with(context).load(imageUrl).placeholder(R.drawable.icon_cover_waiting).into(holder.vodIv, new Callback() {
                @Override
                public void onSuccess() {
                    if (holder.loadingPb != null) {
                        holder.loadingPb.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError() {
                    if (holder.loadingPb != null) {
                        holder.loadingPb.setVisibility(View.GONE);
                    }
                    holder.vodIv.setImageResource(R.drawable.icon_cover_waiting);
                }
            });
        }
        // Runs on every bind, so a tile pops in again each time it scrolls back into view.
        setScaleAnimation(holder.parentContainer);

    }

    @Override
    public int getItemCount() {
        return allItemList.size();
    }

    /**
     * Scales from zero to full size on both axes about the view's centre (pivot 0.5 of its own
     * width and height) over 200 ms.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(200);
        view.startAnimation(anim);
    }

    /**
     * Clearing the animation here stops a detached view from keeping a running scale animation
     * when its holder is reused.
     */
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        holder.parentContainer.clearAnimation();
    }

    /**
     * Views are looked up once per holder and reused on every bind; the whole item view is the
     * click target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView vodIv;
        ProgressBar loadingPb;
        RelativeLayout parentContainer;
        TextView View_all;
        ImageView typeIv;


        public ViewHolder(View itemView) {
            super(itemView);
            typeIv = (ImageView) itemView.findViewById(R.id.type_iv);

            vodIv = itemView.findViewById(R.id.vod_iv);
            loadingPb = itemView.findViewById(R.id.loading_movie_series_item);
            parentContainer = itemView.findViewById(R.id.card_view);
            View_all = itemView.findViewById(R.id.view_all);


            itemView.setOnClickListener(this);

        }

        /**
         * getAdapterPosition() can return RecyclerView.NO_POSITION (-1) if the item changed before
         * the next layout, so the listener must be ready for -1.
         */
        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

}
