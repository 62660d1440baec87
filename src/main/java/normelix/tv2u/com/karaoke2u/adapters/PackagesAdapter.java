/*
 * Shows one image per item from either a channel list or a radio list of subscription detail
 * models, loading each through Picasso. When channlList is non-null it drives both the count and
 * the images, so radioList is read only when channlList is null and must then be non-null.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.Channels;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.Radios;

public class PackagesAdapter extends RecyclerView.Adapter<PackagesAdapter.PackageViewHolder> {

    int position;
    List<Channels> channlList;
    List<Radios> radioList;


    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.package_item, parent, false);
        PackageViewHolder viewHolder = new PackageViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        // The channel icon serves as both the placeholder and the error image for channel and
        // radio items alike.
        if (channlList != null)
            Picasso.with(holder.channelImageView.getContext()).load(channlList.get(position).getImageURL()).placeholder(R.drawable.channel_icon)
                    .error(R.drawable.channel_icon).into(holder.channelImageView);
        else
            Picasso.with(holder.channelImageView.getContext()).load(radioList.get(position).getImageURL()).placeholder(R.drawable.channel_icon)
                    .error(R.drawable.channel_icon).into(holder.channelImageView);
    }

    @Override
    public int getItemCount() {
        // A non-null but empty channel list gives zero items even when radios are present.
        if (channlList != null)
            return channlList.size();
        else
            return radioList.size();

    }

    /**
     * Lists are stored as given, with no copy or null check.
     */
    public PackagesAdapter(int position, List<Channels> channlList, List<Radios> radioList) {
        this.position = position;
        this.channlList = channlList;
        this.radioList = radioList;
    }


    /**
     * Holds the single ImageView looked up by id when the row is created.
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder {
        ImageView channelImageView;


        PackageViewHolder(View itemView) {
            super(itemView);

            channelImageView = (ImageView) itemView.findViewById(R.id.channelImageView);

        }

    }

}
