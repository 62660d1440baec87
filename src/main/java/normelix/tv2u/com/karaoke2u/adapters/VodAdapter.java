/*
 * Pages a list of catalogue items through a ViewPager three at a time. Each page inflates a layout
 * with three image slots and three purchase-type tag images. The constructor copies the items into
 * the adapter's own list, and getCount turns that list's size into a page count. instantiateItem
 * maps a page number to item indexes, loads each image with Picasso, and wires a click that
 * reports the item's index in the whole list to the listener set through
 * setSectionedChildClickListener. Slots past the end of the list are hidden, so the last page may
 * show one or two items. Because getItemPosition returns POSITION_NONE, a data-set change rebuilds
 * every page.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class VodAdapter extends PagerAdapter {

    /**
     * Slots per page. getCount and the index arithmetic in instantiateItem both depend on it, and
     * instantiateItem looks up exactly three image slots to match.
     */
    private static final int NUMBER_OF_ITEMS_PER_PAGE = 3;
    private final Context mContext;
    /**
     * Works out to 1, so each slot's index is one past the previous slot's.
     */
    private static final int DIFFERENCE_OF_ITEMS_PER_PAGE = NUMBER_OF_ITEMS_PER_PAGE - 2;
    private List<AllItem> itemsList = new ArrayList<>();

    /**
     * Null until setSectionedChildClickListener is called; clicks reach no listener while it is
     * null.
     */
    private OnItemClickListener mItemClickListener;
    private boolean isSubscribed;

    public void setSectionedChildClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    /**
     * The items are copied into itemsList, so adding to or removing from the caller's list
     * afterwards does not change the pages, although the item objects themselves are shared.
     */
    public VodAdapter(Context context, List<AllItem> item, boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
        itemsList.clear();
        itemsList.addAll(item);
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup pager, final int position) {
        // Inflated with attachToRoot false and then added by hand, because the pager expects
        // instantiateItem to add the page view itself. The same view is returned as the page's key
        // object.
        ViewGroup viewRoot = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.fragment_vod, pager, false);
        pager.addView(viewRoot);

        ImageView firstVodimageview = viewRoot.findViewById(R.id.first_vod_iv);
        ImageView firstVodTag = viewRoot.findViewById(R.id.first_type_iv);
        ImageView secondVodimageview = viewRoot.findViewById(R.id.second_vod_iv);
        ImageView secondVodtag = viewRoot.findViewById(R.id.second_type_iv);
        ImageView thirdVodimageview = viewRoot.findViewById(R.id.third_vod_iv);
        ImageView thirdVodtag = viewRoot.findViewById(R.id.third_type_iv);

        final int first;
        final int second;
        final int third;

        // each page shows three consecutive items
        first = position *NUMBER_OF_ITEMS_PER_PAGE;
        // Example: page 2 gives first 6, second 7 and third 8. With 7 items only index 6 exists,
        // so the second and third slots are hidden.
        second = first+DIFFERENCE_OF_ITEMS_PER_PAGE;
        third = second+DIFFERENCE_OF_ITEMS_PER_PAGE;
        // The first slot is also hidden when its entry is null; the other two slots check only the
        // list size.
        if(first < itemsList.size() && itemsList.get(first)!=null){
        Picasso.with(mContext)
                .load(itemsList.get(first).getImageURL())
                .placeholder(R.drawable.icon_banner_waiting)
                .error(R.drawable.icon_banner_error)
                .into(firstVodimageview);

        // Purchase type is matched case-insensitively against three values, each mapped to a tag
        // drawable. Any other value hides the tag view instead.
        if (itemsList.get(first).getPurchaseType().equalsIgnoreCase("Free")) {
            firstVodTag.setBackgroundResource(R.drawable.tag_free);
        }
        else if (itemsList.get(first).getPurchaseType().equalsIgnoreCase("Purchased")) {
            firstVodTag.setBackgroundResource(R.drawable.tag_purchased);
        }
        else if (itemsList.get(first).getPurchaseType().equalsIgnoreCase("Transactional")) {
            firstVodTag.setBackgroundResource(R.drawable.tag_premium);
        }
        else
            firstVodTag.setVisibility(View.GONE);

        // position is captured from the method parameter, so the click reports the item's index in
        // the whole list rather than within the page, the same value as first.
        firstVodimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called with the tapped view before the listener is notified, and runs even when
                // no listener is set.
                Utility.doubleClickHandler(v);
                if(mItemClickListener !=null)
                    mItemClickListener.onItemClick(v, position * NUMBER_OF_ITEMS_PER_PAGE);
            }
        });
        }
        else {
            firstVodimageview.setVisibility(View.GONE);
            firstVodTag.setVisibility(View.GONE);
        }



        // Same steps as the first slot for index first + 1, which is also the index reported on
        // click.
        if (second < itemsList.size()) {
            Picasso.with(mContext)
                    .load(itemsList.get(second).getImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error)
                    .into(secondVodimageview);
            if (itemsList.get(second).getPurchaseType().equalsIgnoreCase("Free")) {
                secondVodtag.setBackgroundResource(R.drawable.tag_free);
            }
            else if (itemsList.get(second).getPurchaseType().equalsIgnoreCase("Purchased")) {
                secondVodtag.setBackgroundResource(R.drawable.tag_purchased);
            }
            else if (itemsList.get(second).getPurchaseType().equalsIgnoreCase("Transactional")) {
                secondVodtag.setBackgroundResource(R.drawable.tag_premium);
            }
            else
                secondVodtag.setVisibility(View.GONE);

            secondVodimageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    if(mItemClickListener !=null)
                        mItemClickListener.onItemClick(v, position * NUMBER_OF_ITEMS_PER_PAGE+1);
                }
            });
        }
        else {
            secondVodimageview.setVisibility(View.GONE);
            secondVodtag.setVisibility(View.GONE);
        }



        if (third < itemsList.size()) {
            Picasso.with(mContext)
                    .load(itemsList.get(third).getImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error)
                    .into(thirdVodimageview);
            if (itemsList.get(third).getPurchaseType().equalsIgnoreCase("Free")) {
                thirdVodtag.setBackgroundResource(R.drawable.tag_free);
            }
            else if (itemsList.get(third).getPurchaseType().equalsIgnoreCase("Purchased")) {
                thirdVodtag.setBackgroundResource(R.drawable.tag_purchased);
            }
            else if (itemsList.get(third).getPurchaseType().equalsIgnoreCase("Transactional")) {
                thirdVodtag.setBackgroundResource(R.drawable.tag_premium);
            }
            else
                thirdVodtag.setVisibility(View.GONE);

            // Reports position * 3 + 2, equal to third.
            thirdVodimageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    if(mItemClickListener !=null)
                        mItemClickListener.onItemClick(v, position * NUMBER_OF_ITEMS_PER_PAGE+1+1);
                }
            });
        }
        else {
            thirdVodimageview.setVisibility(View.GONE);
            thirdVodtag.setVisibility(View.GONE);
        }
        return viewRoot;
    }

    @Override
    public int getCount() {
        // Rounds the item count up to whole pages: 7 items give 7 / 3 = 2 plus one partial page,
        // so 3 pages, while 6 items give exactly 2. Lists of zero or one item still yield one
        // page; with zero items, all three slots on that page are hidden.
        int count;
        if (itemsList.size() > 1) {
            if (itemsList.size() % NUMBER_OF_ITEMS_PER_PAGE > 0) {
                count = itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE + 1;
            } else {
                count = itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE;
            }
        } else {
            return 1;
        }
        return count;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page's root view returned from instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so after
        // notifyDataSetChanged all pages are destroyed and instantiated again.
        return POSITION_NONE;
    }
}
