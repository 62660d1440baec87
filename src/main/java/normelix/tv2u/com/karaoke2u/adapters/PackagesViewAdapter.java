/*
 * Shows one image per item of whichever package list it was given, loaded through Picasso into a
 * single ImageView per row. The constructor takes three lists, and the first non-null one in the
 * order channels, VODs, radios decides both the row count and the image source. getItemCount and
 * onBindViewHolder check the lists in that same order, so the two stay in step. Channel and radio
 * rows fall back to channel_icon while loading or on error; VOD rows fall back to
 * icon_cover_waiting.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_packages.VODs;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.Channels;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.Radios;

public class PackagesViewAdapter extends RecyclerView.Adapter<PackagesViewAdapter.PackageViewHolder> {

    int position;
    List<Channels> channlList;
    List<Radios> radioList;
    List<VODs> vodsList;

    @NonNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.package_item, parent, false);
        return new PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PackageViewHolder holder, int position) {

        // The branch order must match getItemCount. With channlList [a,b] and vodsList [c,d,e],
        // two rows are shown, both with channel images, and vodsList is ignored.
        if (channlList != null) {
            Picasso.with(holder.channelImageView.getContext())
                    .load(channlList.get(position).getImageURL())
                    .placeholder(R.drawable.channel_icon)
                    .error(R.drawable.channel_icon)
                    .into(holder.channelImageView);
        } else if (vodsList != null) {
            Picasso.with(holder.channelImageView.getContext())
                    .load(vodsList.get(position).getImageURL())
                    .placeholder(R.drawable.icon_cover_waiting)
                    .error(R.drawable.icon_cover_waiting)
                    .into(holder.channelImageView);

        } else {
            // Reached only when channlList and vodsList are both null.
            Picasso.with(holder.channelImageView.getContext())
                    .load(radioList.get(position).getImageURL())
                    .placeholder(R.drawable.channel_icon)
                    .error(R.drawable.channel_icon)
                    .into(holder.channelImageView);
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the same priority as onBindViewHolder, so an empty but non-null
        // channel list gives zero rows even if the other lists hold items.
        if (channlList != null) {
            return channlList.size();
        } else if (vodsList != null) {
            return vodsList.size();
        } else {
            return radioList.size();
        }
    }

    public PackagesViewAdapter(int position, List<Channels> channlList, List<Radios> radioList, List<VODs> vodsList) {
        this.position = position;
        this.channlList = channlList;
        this.radioList = radioList;
        this.vodsList = vodsList;
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder {

        ImageView channelImageView;

        PackageViewHolder(View view) {
            super(view);
            channelImageView = view.findViewById(R.id.channelImageView);
        }
    }

}
