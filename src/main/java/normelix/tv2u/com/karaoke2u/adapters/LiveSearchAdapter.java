/*
 * Pages a list of channel items two at a time for a ViewPager. Page p shows item 2p in its first
 * slot and item 2p+1 in its second. Each slot is filled from the item's title, channel number,
 * channel image, first program's image and lock flag. The constructor copies the given items into
 * the adapter's own list, getCount turns the list size into a page count, and instantiateItem
 * inflates and binds one page. Taps on a slot go through Utility.doubleClickHandler and then to
 * the listener set with setSectionedChildClickListener, carrying the item's index in the whole
 * list rather than the page number.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class LiveSearchAdapter extends PagerAdapter {
    /**
     * Added to the page count when the list size is odd, and also returned as the whole count for
     * lists of zero or one item.
     */
    private static final int DIFFERENCE_OF_ITEMS_PER_PAGE = 1;
    private static final int NUMBER_OF_ITEMS_PER_PAGE = 2;
    private final Context mContext;
    private boolean isSubscribed;
    private OnItemClickListener mItemClickListener;
    /**
     * Owned by the adapter: the constructor fills it with the caller's elements, so later adds or
     * removals on the caller's list are not seen here.
     */
    private List<AllItem> itemsList = new ArrayList<>();

    public LiveSearchAdapter(Context context, List<AllItem> itemsList, boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
        this.itemsList.clear();
        this.itemsList.addAll(itemsList);
        mContext = context;
    }

    /**
     * May be set after the pages exist, because the click handlers read the field at tap time;
     * while none is set, taps only reach the double-click handler.
     */
    public void setSectionedChildClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.fragment_feature_channels, container, false);
        // The pager expects instantiateItem to add the page to the container itself; the same
        // layout is returned as the key that isViewFromObject and destroyItem work with.
        container.addView(layout);
        ImageView first_program_iv = layout.findViewById(R.id.first_program_iv);
        ImageView first_channel_iv = layout.findViewById(R.id.first_channel_iv);
        TextView first_channel_name = layout.findViewById(R.id.first_channel_name);
        TextView first_channel_number_tv = layout.findViewById(R.id.first_channel_number_tv);
        RelativeLayout first_channel_rl = layout.findViewById(R.id.first_channel_rl);
        RelativeLayout first_lock_rl = layout.findViewById(R.id.first_lock_rl);
        ImageView second_program_iv = layout.findViewById(R.id.second_program_iv);
        ImageView second_channel_iv = layout.findViewById(R.id.second_channel_iv);
        TextView second_channel_name = layout.findViewById(R.id.second_channel_name);
        TextView second_channel_number_tv = layout.findViewById(R.id.second_channel_number_tv);
        RelativeLayout second_channel_rl = layout.findViewById(R.id.second_channel_rl);
        RelativeLayout second_lock_rl = layout.findViewById(R.id.second_lock_rl);
        // First slot shows item 2p and is hidden when that index is past the end or the entry is
        // null; e.g. page 1 of a 3-item list shows item 2 here.
        if (position * NUMBER_OF_ITEMS_PER_PAGE < itemsList.size()
                && itemsList.get(position * NUMBER_OF_ITEMS_PER_PAGE) != null) {
            first_channel_rl.setVisibility(View.VISIBLE);
            AllItem item = itemsList.get(position * NUMBER_OF_ITEMS_PER_PAGE);
            // The program image, with waiting and error drawables, is loaded only when the item
            // has at least one program; otherwise the freshly inflated view keeps its layout
            // content.
            if (item.getPrograms() != null && item.getPrograms().size() > 0)
                Picasso.with(mContext).load(item.getPrograms().get(0).getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).into(first_program_iv);
            Picasso.with(mContext).load(item.getImageURL()).into(first_channel_iv);
            first_channel_name.setText(item.getTitle());
            first_channel_number_tv.setText(item.getChannelNo());
            // The lock overlay appears only when the flag equals "1" ignoring case; a null flag
            // counts as unlocked.
            if (item.getIsLock() != null && item.getIsLock().equalsIgnoreCase("1")) {
                first_lock_rl.setVisibility(View.VISIBLE);
            } else first_lock_rl.setVisibility(View.GONE);
            first_channel_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    if (mItemClickListener != null) {
                        // Reports the index in the full item list, not the page position.
                        mItemClickListener.onItemClick(v, (position * NUMBER_OF_ITEMS_PER_PAGE));
                    }
                }
            });
        } else {
            first_channel_rl.setVisibility(View.GONE);
        }
        // Second slot shows item 2p+1; like the first slot, it is hidden when that index is past
        // the end or the entry is null.
        if ((position * NUMBER_OF_ITEMS_PER_PAGE) + 1 < itemsList.size()
                && itemsList.get((position * NUMBER_OF_ITEMS_PER_PAGE) + 1) != null) {
            second_channel_rl.setVisibility(View.VISIBLE);
            AllItem item = itemsList.get((position * NUMBER_OF_ITEMS_PER_PAGE) + 1);
            if (item.getPrograms() != null && item.getPrograms().size() > 0)
                Picasso.with(mContext).load(item.getPrograms().get(0).getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).into(second_program_iv);
            Picasso.with(mContext).load(item.getImageURL()).into(second_channel_iv);
            second_channel_name.setText(item.getTitle());
            second_channel_number_tv.setText(item.getChannelNo());
            if (item.getIsLock() != null && item.getIsLock().equalsIgnoreCase("1")) {
                second_lock_rl.setVisibility(View.VISIBLE);
            } else second_lock_rl.setVisibility(View.GONE);
            second_channel_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, (position * NUMBER_OF_ITEMS_PER_PAGE) + 1);
                    }
                }
            });
        } else {
            second_channel_rl.setVisibility(View.GONE);
        }
        return layout;
    }

    // Pages are always rebuilt when the data set changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // For two or more items this is size / 2 rounded up: 5 items give 5 / 2 + 1 = 3 pages, and
        // 4 items give 2. A list of zero or one item still yields one page; with zero items, both
        // slots on that page are hidden.
        if (itemsList.size() > 1) {
            if (itemsList.size() % 2 > 0) {
                return itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE;
            } else
                return itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE;
        } else
            return DIFFERENCE_OF_ITEMS_PER_PAGE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
