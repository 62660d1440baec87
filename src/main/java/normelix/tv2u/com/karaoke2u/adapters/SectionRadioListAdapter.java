/*
 * Binds radio station items into tiles that show a logo, name, frequency and access tag, and
 * treats the "view all" tile as a special item. Whether the tag shows as locked depends on the
 * radioSubscribed flag fixed at construction and on the payment restriction read from
 * MyConfiguration at bind time. Picasso loads each logo asynchronously. Taps pass through
 * Utility.doubleClickHandler and reach the OnSectionClickListener with only the adapter position,
 * so the caller looks the item up in its own list.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SectionRadioListAdapter extends RecyclerView.Adapter<SectionRadioListAdapter.ViewHolder> {

    private List<AllItem> allItemList = new ArrayList<>();
    private Context context;
    private OnSectionClickListener mSectionClickListener;
    private boolean isSubscribed;
    private boolean radioSubscribed;
    /**
     * Package-private and not set in this class, so it stays false unless other code sets it; when
     * true, the name and frequency text grow to 16.
     */
    boolean tabletSize;
    private MyConfiguration myConfiguration;

    /**
     * The context must be an Activity because MyConfiguration receives it cast; the list is kept
     * by reference, not copied.
     */
    public SectionRadioListAdapter(Context context, List<AllItem> allItemList, boolean isSubscribed, boolean radioSubscribed) {
        this.context = context;
        this.allItemList = allItemList;
        this.isSubscribed = isSubscribed;
        this.radioSubscribed = radioSubscribed;
        myConfiguration= new MyConfiguration((Activity) context);

    }

    public void setSectionClickListener(OnSectionClickListener mSectionClickListener) {
        this.mSectionClickListener = mSectionClickListener;
    }

    @Override
    public SectionRadioListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = vi.inflate(R.layout.radio_item_subchild, null, false);
        return new SectionRadioListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SectionRadioListAdapter.ViewHolder holder, int position) {


        AllItem singleItem = allItemList.get(position);
        // Unless the item is free or the user has a radio subscription, every non-null purchase
        // type shows the locked tag. For example, "Purchased" shows the locked tag when
        // radioSubscribed is false and the purchased tag when it is true. An unknown type with
        // radioSubscribed true hides the tag, and null always hides it.
        if (singleItem.getPurchaseType() != null) {
            if (singleItem.getPurchaseType().equalsIgnoreCase("Free") || radioSubscribed) {
                if (singleItem.getPurchaseType().equalsIgnoreCase("Free")) {
                    holder.typeIv.setVisibility(View.VISIBLE);
                    holder.typeIv.setBackgroundResource(R.drawable.tag_free);
                } else if (singleItem.getPurchaseType().equalsIgnoreCase("Purchased")) {
                    holder.typeIv.setVisibility(View.VISIBLE);
                    holder.typeIv.setBackgroundResource(R.drawable.tag_purchased);

                } else if (singleItem.getPurchaseType().equalsIgnoreCase("Transactional")) {
                    holder.typeIv.setVisibility(View.VISIBLE);
                    if (myConfiguration.isPaymentRestrict()) {
                        holder.typeIv.setBackgroundResource(R.drawable.locked_tag);

                    } else {
                        holder.typeIv.setBackgroundResource(R.drawable.tag_premium);

                    }

                } else {
                    holder.typeIv.setVisibility(View.GONE);
                }
            }else {
                holder.typeIv.setVisibility(View.VISIBLE);
                holder.typeIv.setBackgroundResource(R.drawable.locked_tag);

            }
        }else {
            holder.typeIv.setVisibility(View.GONE);

        }
        // The logo is loaded into programIv for every item, including the "view all" tile, where
        // programIv is then hidden.
        Picasso.with(context).load(singleItem.getImageURL()).placeholder(R.drawable.radio_placeholder).into(holder.programIv);

        // An item ID of "-1" marks the "view all" tile
        if (singleItem.getItemID().equalsIgnoreCase("-1")) {
            // The "view all" tile loads the same image URL into its own view. Both views get a
            // visibility in each branch, so a recycled holder switches correctly between the two
            // tile kinds.
            Picasso.with(context).load(singleItem.getImageURL()).placeholder(R.drawable.radio_placeholder).into(holder.load_more_view_all);
            holder.load_more_view_all.setVisibility(View.VISIBLE);
            holder.programIv.setVisibility(View.GONE);
        } else {
            holder.load_more_view_all.setVisibility(View.GONE);
            holder.programIv.setVisibility(View.VISIBLE);

        }

        // The lock overlay is hidden on every bind, so locking shows only through the tag.
        holder.lockRl.setVisibility(View.GONE);

        holder.radioName.setText(Utility.getStringFromJson(context, singleItem.getTitle()));
        holder.radio_freq.setText(singleItem.getFrequency());
        // setTextSize takes scaled pixels here, so 16 means 16sp.
        if (tabletSize) {
            holder.radio_freq.setTextSize(16);
            holder.radioName.setTextSize(16);
        }

    }

    @Override
    public int getItemCount() {
        return allItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView programIv;
        ImageView load_more_view_all;
        RelativeLayout parentContainer;
        RelativeLayout programChannelRl;
        TextView radioName;
        TextView radio_freq;
        RelativeLayout lockRl;
        RelativeLayout layout_program_img;
        ImageView typeIv;


        public ViewHolder(View itemView) {
            super(itemView);
            programIv = itemView.findViewById(R.id.program_img);
            parentContainer = itemView.findViewById(R.id.channel_rl);
            programChannelRl = itemView.findViewById(R.id.program_channel_rl);
            radioName = itemView.findViewById(R.id.radio_name);
            radio_freq = itemView.findViewById(R.id.radio_freq);
            lockRl = itemView.findViewById(R.id.lock_rl);
            layout_program_img = itemView.findViewById(R.id.layout_program_img);
            load_more_view_all = itemView.findViewById(R.id.load_more_view_all);
            typeIv = itemView.findViewById(R.id.type_iv);

            itemView.setOnClickListener(this);
        }

        /**
         * The listener gets only the position, which may be RecyclerView.NO_POSITION (-1) when the
         * item changed before the next layout.
         */
        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);

            if (mSectionClickListener != null) {
                mSectionClickListener.onSectionClick(getAdapterPosition());
            }
        }
    }

    public interface OnSectionClickListener {
        void onSectionClick(int pos);
    }

}
