/*
 * Shows the sections of a package customisation screen, each with a header and a nested
 * RecyclerView. The list mixes types by position. Position 0 must hold an AdditionalPacksList and
 * every later position an AlCarteChannelList, because onBindViewHolder casts by index and any
 * other type throws ClassCastException. Only the first section gets a single-column grid driven by
 * a CustomePackagePackAdapter over its packs.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.AdditionalPacksList;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.AlCarteChannelList;

public class CustomisePackageSectionAdapter extends RecyclerView.Adapter<CustomisePackageSectionAdapter.CustomisePackgeSectionViewHolder> {

    List<Object> object;
    Context mContext;
    public CustomisePackageSectionAdapter(Context mContext,List<Object> object) {
        this.mContext=mContext;
        this.object=object;
    }

    @NonNull
    @Override
    public CustomisePackgeSectionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custome_package_section,viewGroup,false);




          return new CustomisePackgeSectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomisePackgeSectionViewHolder customisePackageSectionViewHolder, int i) {
        // The first section holds the additional packs, the others are à la carte lists
        if(i==0){
            AdditionalPacksList additionalPacksListObj= (AdditionalPacksList) this.object.get(i);
            customisePackageSectionViewHolder.customePackageSectionName.setText(additionalPacksListObj.getTitle());
            // With one column, the vertical grid lays the packs out one per row, like a list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,1);

            customisePackageSectionViewHolder.items.setLayoutManager(gridLayoutManager);
            // A new child adapter is built on each bind, so rebinding section 0 shows a fresh
            // adapter over the current pack list.
            CustomePackagePackAdapter customePackagePackAdapter =new CustomePackagePackAdapter(additionalPacksListObj.getChannelsList());
            customisePackageSectionViewHolder.items.setAdapter(customePackagePackAdapter);

        }else{
            AlCarteChannelList alCarteChannelList = (AlCarteChannelList)object.get(i);
            customisePackageSectionViewHolder.customePackageSectionName.setText(alCarteChannelList.getTitle());
            // Clearing the adapter matters for recycled holders: a view that earlier showed
            // section 0 would otherwise keep showing its packs.
            customisePackageSectionViewHolder.items.setAdapter(null);
        }


    }

    @Override
    public int getItemCount() {
        return object.size();
    }

    public class  CustomisePackgeSectionViewHolder extends RecyclerView.ViewHolder{

        TextView customePackageSectionName;
        RecyclerView items;



        CustomisePackgeSectionViewHolder(@NonNull View itemView) {
            super(itemView);

            customePackageSectionName=itemView.findViewById(R.id.customisePackageSectionHeaderText);
            items=itemView.findViewById(R.id.packageRecyclerView);
        }
    }

}
