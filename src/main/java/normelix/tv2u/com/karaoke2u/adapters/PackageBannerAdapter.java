/*
 * Binds one channel list's description and image into a banner row. Picasso loads the image from
 * the list's image URL and shows the waiting drawable both while loading and when the load fails.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.ChannelList;

public class PackageBannerAdapter extends RecyclerView.Adapter<PackageBannerAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        public  ViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.banner_iv);
            sectionName =(TextView) v.findViewById(R.id.sectionName);
        }
        TextView sectionName;
        ImageView imageView;
    }

    private Context context;
    /**
     * Every bound row reads this single ChannelList. The position is not used to pick its content.
     */
    private ChannelList bannelist;

    public PackageBannerAdapter(Context context, ChannelList bannelist){
        this.context = context;
        this.bannelist = bannelist;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.sectionName.setText(bannelist.getDescription());
        // The placeholder and error images are the same drawable, so a failed load looks the same
        // as one still in progress.
        Picasso.with(context).load(bannelist.getImageURL())
                .placeholder(R.drawable.icon_banner_waiting) //placeholder image
                .error(R.drawable.icon_banner_waiting) //error loading image
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // An item count of zero means RecyclerView requests no rows from this adapter.
        return 0;
    }

    @Override
    public PackageBannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
