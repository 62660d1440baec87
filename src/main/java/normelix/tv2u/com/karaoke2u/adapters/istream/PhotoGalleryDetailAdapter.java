/*
 * Shows each photo of a gallery as an image row loaded by Picasso from its URL. Tapping a photo
 * opens a slideshow activity with the whole list and the tapped index: PhotosSlideMobActivity in
 * portrait, PhotosSlideTabActivity otherwise.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.PhotosSlideMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PhotosSlideTabActivity;
import normelix.tv2u.com.karaoke2u.models.istream.photo_gallery.detail.Item;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PhotoGalleryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference and must be non-null, since getItemCount calls size on it directly.
     */
    List<Item> photoList;

    public PhotoGalleryDetailAdapter(Context context, List<Item> highlightList) {
        this.mContext = context;
        this.photoList = highlightList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Every row uses the same layout, so viewType is ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_detail_item, parent, false);
        vh = new PhotoGalleryDetailAdapter.PhotoItemHolder(itemView);
        return vh;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoItemHolder photoItemHolder = (PhotoItemHolder) holder;
        Picasso.with(mContext).load(photoList.get(position).getImageURL()).into(photoItemHolder.ivMain);
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    public class PhotoItemHolder extends RecyclerView.ViewHolder {
        ImageView ivMain;

        PhotoItemHolder(View itemView) {
            super(itemView);
            ivMain = itemView.findViewById(R.id.imagePhoto);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    Bundle bundle = new Bundle();
                    // The list's runtime class must implement Serializable for this cast to
                    // succeed. The whole list is sent to the slideshow, not just the tapped photo.
                    bundle.putSerializable("PhotoItemList",(Serializable) photoList);
                    // The index is sent as text, so tapping the third row sends "2".
                    bundle.putString("position",""+getAdapterPosition());
                    // The current orientation, not the device type, decides which slideshow
                    // activity opens.
                    if (Utility.isPortrait(mContext)) {
                        Utility.startActivity(mContext, PhotosSlideMobActivity.class, false,bundle);
                    } else {

                        Utility.startActivity(mContext, PhotosSlideTabActivity.class, false,bundle);
                    }
                }
            });

        }
    }

}
