/*
 * Feeds a set of channel logo cells, inflating one item layout per cell. The holder only looks up
 * the cell's image view. The cell count is fixed at 10 whatever list is passed to the constructor,
 * and binding leaves each cell as inflated.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;

public class CustomePackagePackChannelsAdapter extends RecyclerView.Adapter<CustomePackagePackChannelsAdapter.CustomePackagePackChannelsViewHolder>  {

   List channelImages;
    Context context;

    public CustomePackagePackChannelsAdapter(List channelImagess) {
        this.channelImages=channelImagess;
    }

    @NonNull
    @Override
    public CustomePackagePackChannelsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custome_package_seaction_item_channels,viewGroup,false);
        return new CustomePackagePackChannelsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomePackagePackChannelsViewHolder customePackageSectionViewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return 10;
    }

    /**
     * A static nested holder keeps no reference to the adapter; it only caches the cell's image
     * view.
     */
    public static class  CustomePackagePackChannelsViewHolder extends RecyclerView.ViewHolder{

        ImageView channelImageView;
         List channelImages;


        CustomePackagePackChannelsViewHolder(@NonNull View itemView) {
            super(itemView);

            channelImageView=itemView.findViewById(R.id.channelImageView);


        }
    }
}
