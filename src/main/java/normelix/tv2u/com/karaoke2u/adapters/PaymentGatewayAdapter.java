/*
 * Shows payment gateway logos as selectable rows and keeps a single highlighted index in selected.
 * A tap reports the position to the OnGatewaySectionClickListener, stores it in selected and
 * rebinds all rows, so the highlight moves to the tapped row. setDefaultselection sets the index
 * without rebinding. Logos load through Picasso from each gateway's image URL, and updateData
 * swaps the list and redraws.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.ScreenCalculator;
import normelix.tv2u.com.karaoke2u.models.gateway_list.Gateways;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PaymentGatewayAdapter extends RecyclerView.Adapter<PaymentGatewayAdapter.GatewayViewHolder> {

    private List<Gateways> gatewayList;
    private Context context;
    private ScreenCalculator calculator;
    /**
     * As an int field this starts at 0, so the first gateway is highlighted until
     * setDefaultselection or a tap changes it.
     */
    private int selected;

    public PaymentGatewayAdapter(Context context, List<Gateways> gatewayList) {
        this.context = context;
        this.gatewayList = gatewayList;
        calculator = new ScreenCalculator(context);
    }

    @NonNull
    @Override
    public GatewayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GatewayViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_gateway_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GatewayViewHolder holder, int position) {
        calculator.getCell2ndOfScreenWidth();
        Utility.convertDpToPixel(context, 20);

        // The selected row gets a white fill with a 2-pixel stroke in colorPrimary. All other rows
        // get a plain white background, which also clears the border on a recycled view.
        if (selected == position) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.WHITE);
            gradientDrawable.setStroke(2, ContextCompat.getColor(context, R.color.colorPrimary));
            // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                holder.itemView.setBackgroundDrawable(gradientDrawable);
            } else {
                holder.itemView.setBackground(gradientDrawable);
            }
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        Picasso.with(context).load(gatewayList.get(position).getImageURL()).into(holder.logo);
    }

    @Override
    public int getItemCount() {
        return gatewayList.size();
    }

    public class GatewayViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        /**
         * Holds the same view as the inherited itemView.
         */
        View itemView;

        GatewayViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            logo = itemView.findViewById(R.id.package_logo);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    if (mSectionClickListener != null) {
                        // The listener is called before selected changes, so during the callback
                        // the adapter still holds the previous selection.
                        mSectionClickListener.onGateWaySectionClick(getAdapterPosition());
                    }
                    // If the holder is no longer bound, getAdapterPosition returns NO_POSITION
                    // (-1), and then no row is highlighted.
                    selected = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void updateData(List<Gateways> gatewayList) {
        this.gatewayList = gatewayList;
        notifyDataSetChanged();
    }

    private OnGatewaySectionClickListener mSectionClickListener;

    public interface OnGatewaySectionClickListener {
        void onGateWaySectionClick(int adapterPosition);
    }

    public void setSectionClickListener(OnGatewaySectionClickListener mSectionClickListener) {
        this.mSectionClickListener = mSectionClickListener;
    }

    /**
     * Changes only the stored index. The highlight appears when rows are next bound, such as after
     * updateData.
     */
    public void setDefaultselection(int selectedPosition) {
        selected = selectedPosition;
    }
}
