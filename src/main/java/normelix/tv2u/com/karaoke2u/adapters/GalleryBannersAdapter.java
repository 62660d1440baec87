/*
 * Shows a list of banner items, each as an image with a title inside a frame whose height is a
 * third of the screen width. Images load through Picasso with waiting and error drawables, and
 * titles pass through Utility.getStringFromJson. Only a tap on the image itself is reported, with
 * its adapter position, to the listener set through setSectionedChildClickListener.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class GalleryBannersAdapter extends RecyclerView.Adapter<GalleryBannersAdapter.ViewHolder> {
    List<AllItem> items;
    private Context context;


    // Define listener member variable
    private GalleryBannersAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    // Define the method that allows the parent activity or fragment to define the listener
    public void setSectionedChildClickListener(GalleryBannersAdapter.OnItemClickListener listener) {
        // May stay unset; taps are then ignored.
        this.listener = listener;
    }


    public GalleryBannersAdapter(Context context, List<AllItem> homeApisPrograms) {
        this.context = context;
        this.items = homeApisPrograms;

    }

    @Override
    public GalleryBannersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_banner, parent, false);

        // Return a new holder instance
        GalleryBannersAdapter.ViewHolder viewHolder = new GalleryBannersAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final GalleryBannersAdapter.ViewHolder holder, int position) {

        // Height follows the screen width, not the parent's: a 1080 px wide screen gives 1080 / 3
        // = 360 px. The frame's existing layout params are reused, so only the height changes.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = holder.frameLayout.getLayoutParams();
        params.height = width / 3;
        holder.frameLayout.setLayoutParams(params);
        Picasso.with(context)
                .load(items.get(position).getImageURL())
                .placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error) // optional
                .into(holder.bannerIv);
        holder.title.setText(Utility.getStringFromJson(context, items.get(position).getTitle()));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    // Concrete ViewHolder subclass
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView bannerIv;
        private TextView title;

        private FrameLayout frameLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            bannerIv = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.text);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frame);
            // The listener goes on the image only, so taps on the title or elsewhere in the frame
            // are not reported.
            bannerIv.setOnClickListener(this);
        }


        @Override
        public void onClick(final View v) {
            // Checks that the click came from the image view, the only view wired to this
            // listener.
            if (v == bannerIv) {
                Utility.doubleClickHandler(v);
                // getAdapterPosition is read at tap time, so the reported index matches the
                // current row.
                if (listener != null)
                    listener.onItemClick(v, getAdapterPosition());
            }

        }


    }

}
