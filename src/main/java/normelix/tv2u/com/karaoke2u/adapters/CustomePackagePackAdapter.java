/*
 * Binds each additional pack to a row showing its title, its channel count followed by "Channels",
 * and its currency code and price. Each row also holds a nested channel list. The holder only
 * toggles that list's visibility from the row's drop-down button. The pack data comes from the
 * list given to the constructor, and the item count follows its size.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.AdditionalPacks;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class CustomePackagePackAdapter extends RecyclerView.Adapter<CustomePackagePackAdapter.CustomisePackgePackViewHolder> {

   ArrayList<AdditionalPacks> additionalPacksList;
    Context context;
    public CustomePackagePackAdapter(ArrayList<AdditionalPacks> additionalPacksList) {
        this.additionalPacksList=additionalPacksList;
    }

    @NonNull
    @Override
    public CustomisePackgePackViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.customise_package_section_item,viewGroup,false);
        return new CustomisePackgePackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomisePackgePackViewHolder customisePackgePackViewHolder, int i) {

            customisePackgePackViewHolder.customePackagePackGenreName.setText(additionalPacksList.get(i).getTitle());
            // The count is the size of the pack's channel list with "Channels" appended and no
            // space, so a pack with 12 channels shows "12Channels".
            customisePackgePackViewHolder.textChannelCount.setText(String.valueOf(additionalPacksList.get(i).getChannels().size())+"Channels");
        customisePackgePackViewHolder.customePackagePackGenreName.setText(additionalPacksList.get(i).getTitle());
        // Price text is the currency code, a space, then the actual price; a code of USD and a
        // price of 10 give "USD 10".
        customisePackgePackViewHolder.textgenrePrice.setText(additionalPacksList.get(i).getPriceCurrencyCode()+" "+additionalPacksList.get(i).getActualPrice());

    }

    @Override
    public int getItemCount() {
        return additionalPacksList.size();
    }

    /**
     * Finds the row's views once, when the holder is created, and wires the drop-down there, so
     * the listener is attached once per holder rather than on each bind.
     */
    public class  CustomisePackgePackViewHolder extends RecyclerView.ViewHolder{

        TextView customePackagePackGenreName;
        TextView textChannelCount;
        RecyclerView recycleview;
        Button dropDowonBtn;
        TextView textgenrePrice;




        CustomisePackgePackViewHolder(@NonNull View itemView) {
            super(itemView);

            customePackagePackGenreName=itemView.findViewById(R.id.textGenre);
            textChannelCount=itemView.findViewById(R.id.textChannelCount);
            recycleview=itemView.findViewById(R.id.packageChannelsRecyclerView);
            textgenrePrice=itemView.findViewById(R.id.textgenrePrice);

            dropDowonBtn=itemView.findViewById(R.id.btnDropDown);


            // Toggles the channel list of this pack
            dropDowonBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Utility.doubleClickHandler(v);
                    // Toggles between VISIBLE and GONE; GONE drops the nested list from layout so
                    // the row collapses. A list that is INVISIBLE counts as not visible and is
                    // shown on the next tap.
                    if(recycleview.getVisibility()==View.VISIBLE){
                        recycleview.setVisibility(View.GONE);
                    }else{
                        recycleview.setVisibility(View.VISIBLE);

                    }

                }
            });

        }
    }
    public void setData(RecyclerView pakageChannelsRecyclerView,CustomisePackgePackViewHolder customisePackgePackViewHolder){
    }

}
