/*
 * Shows billing lines, each with a title and an amount prefixed by the concurrency string. When a
 * previous amount exists, it is shown struck through, together with an arrow and a change badge.
 * Otherwise those three views are cleared or hidden. The arrow image and badge text are set on
 * every bind, whether or not they are visible.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.BillingAmount;

public class OrderSummaryAdapter extends RecyclerView.Adapter<OrderSummaryAdapter.OrderSummaryViewHolder> {
    List<BillingAmount> billingAmountList;
    Context context;
    /**
     * Put in front of each money value with a space between. With concurrency "X" and an amount of
     * 10 the row shows "X 10".
     */
    String concurrency;

    @NonNull
    @Override
    public OrderSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View orderSummaryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_summary_item, parent, false);
        return new OrderSummaryViewHolder(orderSummaryView);
    }


    @Override
    public void onBindViewHolder(@NonNull OrderSummaryAdapter.OrderSummaryViewHolder holder, int position) {
        holder.orderListText.setText(billingAmountList.get(position).getTitle());
        holder.orderPriceAmmount.setText(concurrency +" "+billingAmountList.get(position).getAmount());
       // Whether a previous amount exists decides if the comparison views appear at all.
       if (billingAmountList.get(position).getPreviousAmount() != null){
           holder.orderPriceText.setText(concurrency +" "+billingAmountList.get(position).getPreviousAmount());
           // The strike-through flag is ORed into the existing paint flags, so the other text
           // flags are kept.
           holder.orderPriceText.setPaintFlags(holder.orderPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
           holder.arrow.setVisibility(View.VISIBLE);
           holder.orderPriceTextSnip.setVisibility(View.VISIBLE);
       }
       else{
           // Clearing the text stops a recycled row from showing the previous row's old price. The
           // arrow and badge are hidden as well.
           holder.orderPriceText.setText("");
           holder.arrow.setVisibility(View.GONE);
           holder.orderPriceTextSnip.setVisibility(View.GONE);
       }

            // The arrow image depends only on isValueHigh, and it is set even when the arrow is
            // hidden.
            if (billingAmountList.get(position).isValueHigh()){
                holder.arrow.setImageResource(R.drawable.ic_up_arrow);
            }else {
                holder.arrow.setImageResource(R.drawable.ic_down_arrow);
            }

            // A percentage change of 5 shows as "5%". Otherwise it shows with the prefix, as in "X
            // 5".
            if (billingAmountList.get(position).isPercentage()){
                holder.orderPriceTextSnip.setText(billingAmountList.get(position).getRateChange()+"%");
            }else {
                holder.orderPriceTextSnip.setText(concurrency +" "+billingAmountList.get(position).getRateChange());
            }

    }

    @Override
    public int getItemCount() {
        return billingAmountList.size();
    }

    /**
     * Stores the list reference and the prefix string that onBindViewHolder reads for every row.
     */
    public OrderSummaryAdapter(List<BillingAmount> billingAmountList, Context context,String concurrency) {
        this.billingAmountList = billingAmountList;
        this.context = context;
        this.concurrency = concurrency;
    }

    public class OrderSummaryViewHolder extends RecyclerView.ViewHolder {
        ImageView arrow;
        TextView orderPriceTextSnip;
        TextView orderPriceText;
        TextView orderListText;
        TextView orderPriceAmmount;
        RelativeLayout main_layout;
        OrderSummaryViewHolder(@NonNull View itemView) {
            super(itemView);
            orderListText = (TextView) itemView.findViewById(R.id.orderSummaryText);
            orderPriceText = (TextView)itemView.findViewById(R.id.orderPriceText);
            orderPriceTextSnip = (TextView)itemView.findViewById(R.id.orderPriceTextSnip);
            orderPriceAmmount = (TextView) itemView.findViewById(R.id.orderPriceAmmount);
            arrow = (ImageView)itemView.findViewById(R.id.up_arrow);
            main_layout = (RelativeLayout)itemView.findViewById(R.id.main_layout);
        }
    }
}
