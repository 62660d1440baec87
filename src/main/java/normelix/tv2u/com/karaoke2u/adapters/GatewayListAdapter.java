/*
 * Binds a list of payment gateways into rows that show the gateway title, a radio-style selection
 * icon and a thumbnail loaded with Picasso. Row taps are forwarded to an optional listener as the
 * row's adapter position. The selected state lives in the Gateways objects themselves and this
 * adapter only reads it, so the listener has to update the list and ask for a refresh. Whenever a
 * row whose gateway is selected gets bound, its title is pushed to the owning OrderSummaryActivity
 * through title().
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.OrderSummaryActivity;
import normelix.tv2u.com.karaoke2u.custom.ScreenCalculator;
import normelix.tv2u.com.karaoke2u.models.gateway_list.Gateways;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Adapter to display payment gateway list
 **/
public class GatewayListAdapter extends RecyclerView.Adapter<GatewayListAdapter.GatewayViewHolder> {


    private ScreenCalculator calculator;

    Context context;
    /**
     * Held by reference, and read directly by binding and counting. Edits the caller makes to this
     * list only appear after a notify call.
     */
    List<Gateways> gatewayList;
    private OnGatewaySectionClickListener mSectionClickListener;
    /**
     * Receives the selected gateway's title every time a selected row is bound, not just once.
     */
    OrderSummaryActivity orderSummaryActivity;

    public GatewayListAdapter(Context context, List<Gateways> gatewayList1, OrderSummaryActivity orderSummaryActivity) {
        this.context = context;
        this.gatewayList = gatewayList1;
        calculator = new ScreenCalculator(context);
        this.orderSummaryActivity = orderSummaryActivity;

    }

    /**
     * The listener is optional. Taps made before it is set are silently dropped.
     */
    public void setSectionClickListener(OnGatewaySectionClickListener sectionClickListener) {
        mSectionClickListener = sectionClickListener;
    }

    @Override
    public GatewayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView can attach the row itself, while the parent's
        // layout params still apply.
        View gatewayItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gateway_list_item, viewGroup, false);
        return new GatewayViewHolder(gatewayItem);
    }

    @Override
    public void onBindViewHolder(GatewayViewHolder holder, int i) {
        holder.rl_main.setVisibility(View.VISIBLE);
        holder.nameTextView.setText(gatewayList.get(i).getTitle());
        Log.e("gatewayList", "gatewayList = " + gatewayList.get(i).isSelected());
        // Both branches set the icon, so a recycled holder never keeps the previous row's radio
        // state. Scrolling rebinds rows, so title() can fire many times. If several gateways are
        // selected, the last one bound wins.
        if (gatewayList.get(i).isSelected()) {
            holder.radioImage.setBackgroundResource(R.drawable.filter_selected);
            orderSummaryActivity.title(gatewayList.get(i).getTitle());
        } else {
            holder.radioImage.setBackgroundResource(R.drawable.filter_unselect);

        }
        // Picasso shows the waiting drawable while the image loads and the error drawable if the
        // load fails.
        String imageURL = gatewayList.get(i).getImageURL();
        /*Set the Thumbnail*/
        Picasso.with(context)
                .load(imageURL)
                .placeholder(R.drawable.icon_banner_waiting)
                .error(R.drawable.icon_banner_error)
                .into(holder.selected);

    }

    @Override
    public int getItemCount() {
        // There is no null guard here, so the list passed to the constructor must not be null.
        return gatewayList.size();
    }

    public class GatewayViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        ImageView selected;ImageView radioImage;
        RelativeLayout rl_main;
        View itemView;
        /**
         * The click listener is attached once per holder. getAdapterPosition() reads the row's
         * position at click time, so a recycled holder reports its current item and not the one it
         * was first created for.
         */
        GatewayViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            /*initialize views*/
            nameTextView = (TextView) itemView.findViewById(R.id.optionName);
            selected = (ImageView) itemView.findViewById(R.id.selected);
            radioImage = (ImageView) itemView.findViewById(R.id.selectedOpt);
            rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    if (mSectionClickListener != null) {
                        mSectionClickListener.onGateWaySectionClick(getAdapterPosition());
                    }
                }
            });

        }
    }

    /*Interface for section click listeners*/
    public interface OnGatewaySectionClickListener {

        /**
         * position is the adapter position of the tapped gateway row.
         */
        public void onGateWaySectionClick(int position);
    }
}
