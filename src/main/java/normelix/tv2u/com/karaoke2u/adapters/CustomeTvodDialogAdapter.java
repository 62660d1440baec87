/*
 * Lists billing contract price options as single-choice rows in a dialog. Each row shows the
 * option's title and a radio image chosen from its isSelected flag. A tap clears the flag on every
 * option and sets it on the tapped one. It then reports the position to the listener registered
 * through setSectionClickListener and rebinds all rows. The selection state therefore lives in the
 * BillingContractPrices objects, not in the views.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.BillingContractPrices;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class CustomeTvodDialogAdapter extends RecyclerView.Adapter<CustomeTvodDialogAdapter.CustomisePackgePackViewHolder> {

    List<BillingContractPrices> contractPricesList;
    Context context;
    /**
     * Optional; when no listener is set, taps still change the selection but nothing is notified.
     */
    private OnSectionClickListener mSectionClickListener;

    public CustomeTvodDialogAdapter(List<BillingContractPrices> contractPricesList) {
        this.contractPricesList = contractPricesList;
    }

    public void setSectionClickListener(OnSectionClickListener l) {
        mSectionClickListener = l;
    }

    public interface OnSectionClickListener {
        void onSectionClick(int position);
    }

    @NonNull
    @Override
    public CustomisePackgePackViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.customise_package_tvod_dialog_item, viewGroup, false);
        return new CustomisePackgePackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomeTvodDialogAdapter.CustomisePackgePackViewHolder holder, int position) {

        holder.nameTextView.setText(contractPricesList.get(position).getTitle());

        // Both branches set the background, so a recycled holder never keeps the radio image of
        // the row it showed before.
        if (contractPricesList.get(position).isSelected()) {
            holder.radioImage.setBackgroundResource(R.drawable.filter_selected);
        } else {
            holder.radioImage.setBackgroundResource(R.drawable.filter_unselect);
        }

    }

    @Override
    public int getItemCount() {
        return contractPricesList.size();
    }

    public class CustomisePackgePackViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        ImageView radioImage;
        /**
         * Holds the same view the inherited itemView field already refers to.
         */
        View itemView;

        CustomisePackgePackViewHolder(@NonNull View tempItemView) {
            super(tempItemView);
            itemView = tempItemView;

            nameTextView = itemView.findViewById(R.id.optionName);
            radioImage = itemView.findViewById(R.id.selectedOpt);

            // Single selection: clear all, select the clicked option
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    // getAdapterPosition is NO_POSITION (-1) while the list is being changed; the
                    // tap is ignored then.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Clearing every flag before setting one leaves exactly one option selected.
                    // With options 0 to 2 and option 1 selected, a tap on 2 leaves only 2 set.
                    for (int i = 0; i < contractPricesList.size(); i++) {
                        contractPricesList.get(i).setSelected(false);
                    }
                    contractPricesList.get(getAdapterPosition()).setSelected(true);
                   if(mSectionClickListener != null) {
                       mSectionClickListener.onSectionClick(getAdapterPosition());
                   }
                    // Rebinds every row, so the previously selected row switches back to the
                    // unselected image.
                    notifyDataSetChanged();
                }
            });
        }
    }


}
