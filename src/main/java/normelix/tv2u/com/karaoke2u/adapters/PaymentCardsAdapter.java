/*
 * Shows a row of card images, one for each entry in a list of drawable resource IDs, each set as
 * the background of the row's ImageView.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import normelix.tv2u.com.karaoke2u.R;

public class PaymentCardsAdapter extends RecyclerView.Adapter<PaymentCardsAdapter.ManageDeviceHolder> {

    private ArrayList<Integer> stringList;
    private Context mContext;

    public PaymentCardsAdapter(Context context, ArrayList<Integer> stringList) {
        this.mContext = context;
        this.stringList = stringList;
    }

    @NonNull
    @Override
    public ManageDeviceHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ManageDeviceHolder(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.items_card_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ManageDeviceHolder viewHolder, final int pos) {

        // Each entry is used directly as a drawable resource ID, so the list must hold resource
        // IDs rather than arbitrary numbers.
        viewHolder.iv_card.setBackgroundResource(stringList.get(pos));

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and yields zero rows.
        return stringList != null ? stringList.size() : 0;
    }

    public class ManageDeviceHolder extends RecyclerView.ViewHolder {

        private ImageView iv_card;

        /**
         * Looks up iv_card once per holder, so binding only has to set its background.
         */
        public ManageDeviceHolder(@NonNull View itemView) {
            super(itemView);

            iv_card = itemView.findViewById(R.id.iv_card);
        }
    }
}
