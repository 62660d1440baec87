/*
 * Pages a list of channel items through a ViewPager, two per page: page p shows the items at
 * indices 2p and 2p+1, each in its own slot of the inflated layout. A slot is hidden when its
 * index is past the end or holds null. Each filled slot loads a program image and a channel logo,
 * shows the title and number, and shows a lock overlay when the lock flag is "1". A tap plays the
 * channel in the landscape player only when the lock flag is "0" (any case); any other value opens
 * a package offer screen. getCount rounds the page count up, and getItemPosition makes every page
 * rebuild on notifyDataSetChanged.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.PackageOfferMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageOfferTabActivity;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class FeatureChannelAdapter extends PagerAdapter {

    private final Context mContext;
    /**
     * Adapter-owned copy of the items; the constructor fills it, and the pages, the page count and
     * the player's list extra all read from it.
     */
    private List<AllItem> itemsList = new ArrayList<>();
    private boolean isSubscribed;

    /**
     * items must not be null, since ArrayList.addAll throws on null; its elements are copied into
     * itemsList, so later adds or removes on the caller's list do not reach the pager.
     */
    public FeatureChannelAdapter(Context context, List<AllItem> items, boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
        itemsList.clear();
        itemsList.addAll(items);
        this.mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {

        // Inflated with attachToRoot false and then added by hand, so the same view is both in the
        // container and returned as the page key.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.fragment_feature_channels, collection, false);
        // The page must be in the container before it is returned; destroyItem removes it again
        // and isViewFromObject matches on this same object.
        collection.addView(layout);
        //Channel 1
        final RelativeLayout firstChannel = (RelativeLayout) layout.findViewById(R.id.first_channel_rl);
        // First slot takes index 2p: on page 2 that is item 4, with item 5 in the second slot. The
        // null check lets the list hold null entries without failing the bind.
        if (position * 2 < itemsList.size() && itemsList.get(position * 2) != null) {
            final ImageView programIv = (ImageView) layout.findViewById(R.id.first_program_iv);
            final ImageView channelIv = (ImageView) layout.findViewById(R.id.first_channel_iv);
            final TextView nameTv = (TextView) layout.findViewById(R.id.first_channel_name);
            final TextView numberTv = (TextView) layout.findViewById(R.id.first_channel_number_tv);
            final RelativeLayout firstLockRl = (RelativeLayout) layout.findViewById(R.id.first_lock_rl);
            final AllItem allItem = itemsList.get(position * 2);
            // Only the first program's image is used; with no programs the program view keeps
            // whatever the layout gives it.
            if (allItem.getPrograms() != null && allItem.getPrograms().size() > 0) {
                Picasso.with(mContext).load(allItem.getPrograms().get(0).getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).into(programIv);

            }
            Picasso.with(mContext).load(allItem.getImageURL()).into(channelIv);
            nameTv.setText(allItem.getTitle());
            numberTv.setText(allItem.getChannelNo());

            // The overlay is shown only for "1" in any case; null or any other value hides it.
            if (allItem.getIsLock() != null && allItem.getIsLock().equalsIgnoreCase("1")) {
                firstLockRl.setVisibility(View.VISIBLE);
            } else {
                firstLockRl.setVisibility(View.GONE);

            }


            firstChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    // Putting the constant first keeps a null flag from throwing; null and any
                    // value other than "0" go to the offer screen in the else branch.
                    if ("0".equalsIgnoreCase(allItem.getIsLock())) {


                        if (itemsList != null) {

                            Bundle bundle = new Bundle();
                            bundle.putString("com.ivanx.file.player.path.extra", allItem.getStream());
                            // The player gets the item's index within the full list, which is 2p
                            // for this slot, so it can find the channel in the list passed below.
                            bundle.putInt("com.ivanx.current.live.extra", position * 2);
                            if (allItem.getCatchUpMode().equalsIgnoreCase("1")) {
                                bundle.putBoolean("com.ivanx.show.extra", true);
                            } else {
                                bundle.putBoolean("com.ivanx.show.extra", false);
                            }
                            // The title goes through Utility.getStringFromJson here, while the
                            // slot's name view above is given the raw title.
                            bundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext, allItem.getTitle()));
                            bundle.putString("com.ivanx.play.item.id.extra", allItem.getItemID());
                            bundle.putString("com.ivanx.play.channel_id.extra", allItem.getChannelNo());
                            bundle.putString("com.ivanx.play.type.extra", "live");
                            bundle.putString("com.ivanx.play.akamai.enable.extra", allItem.getIsAkamai());
                            bundle.putString("com.ivanx.play.property.extra", "Live");
                            // The cast succeeds because itemsList is always the ArrayList built in
                            // the field initializer, and ArrayList implements Serializable.
                            bundle.putSerializable("com.ivanx.total.list.extra", (Serializable) itemsList);
                            Utility.startActivity(mContext, PlayerLandscapeActivity.class, false, bundle);

                        }
                    } else {
                        Bundle bundle = new Bundle();
                        // In the offer bundle this key carries the item ID as a String, whereas
                        // the player bundle stores an int index under the same key.
                        bundle.putString("com.ivanx.current.live.extra", allItem.getItemID());
                        // Orientation picks the offer screen: portrait opens the mobile activity,
                        // landscape the tablet one.
                        if (Utility.isPortrait(mContext))
                            Utility.startActivity(mContext, PackageOfferMobActivity.class, false, bundle);
                        else
                            Utility.startActivity(mContext, PackageOfferTabActivity.class, false, bundle);


                    }
                }
            });
        } else {
            // With an empty list getCount still returns 1, and that single page has both slots
            // hidden here and below.
            firstChannel.setVisibility(View.GONE);
        }

        //Channel 2
        final RelativeLayout secondChannelRl = (RelativeLayout) layout.findViewById(R.id.second_channel_rl);
        // Like the first slot, this slot is hidden when index 2p+1 is past the end or the entry is
        // null.
        if (position * 2 + 1 < itemsList.size() && itemsList.get(position * 2 + 1) != null) {
            final ImageView programIv = (ImageView) layout.findViewById(R.id.second_program_iv);
            final ImageView channelIv = (ImageView) layout.findViewById(R.id.second_channel_iv);
            final TextView nameTv = (TextView) layout.findViewById(R.id.second_channel_name);
            final TextView numberTv = (TextView) layout.findViewById(R.id.second_channel_number_tv);
            final RelativeLayout secondLockRl = (RelativeLayout) layout.findViewById(R.id.second_lock_rl);
            final AllItem allItem = itemsList.get(position * 2 + 1);
            if (allItem.getPrograms() != null && allItem.getPrograms().size() > 0) {
                Picasso.with(mContext).load(allItem.getPrograms().get(0).getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).into(programIv);

            }
            Picasso.with(mContext).load(allItem.getImageURL()).into(channelIv);
            nameTv.setText(allItem.getTitle());
            numberTv.setText(allItem.getChannelNo());

            if (allItem.getIsLock() != null && allItem.getIsLock().equalsIgnoreCase("1")) {
                secondLockRl.setVisibility(View.VISIBLE);
            } else {
                secondLockRl.setVisibility(View.GONE);

            }
            secondChannelRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    if ("0".equalsIgnoreCase(allItem.getIsLock())) {

                        if (itemsList != null) {

                            Bundle bundle = new Bundle();
                            bundle.putString("com.ivanx.file.player.path.extra", allItem.getStream());
                            // Second slot's index in the full list is 2p+1; unlike the first slot,
                            // this bundle carries no list extra.
                            bundle.putInt("com.ivanx.current.live.extra", position * 2 + 1);
                            if (allItem.getCatchUpMode().equalsIgnoreCase("1")) {
                                bundle.putBoolean("com.ivanx.show.extra", true);
                            } else {
                                bundle.putBoolean("com.ivanx.show.extra", false);
                            }
                            bundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext, allItem.getTitle()));
                            bundle.putString("com.ivanx.play.item.id.extra", allItem.getItemID());
                            bundle.putString("com.ivanx.play.channel_id.extra", allItem.getChannelNo());
                            bundle.putString("com.ivanx.play.type.extra", "live");
                            bundle.putString("com.ivanx.play.akamai.enable.extra", allItem.getIsAkamai());
                            bundle.putString("com.ivanx.play.property.extra", "Live");
                            Utility.startActivity(mContext, PlayerLandscapeActivity.class, false, bundle);

                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.current.live.extra", allItem.getItemID());
                        if (Utility.isPortrait(mContext))
                            Utility.startActivity(mContext, PackageOfferMobActivity.class, false, bundle);
                        else
                            Utility.startActivity(mContext, PackageOfferTabActivity.class, false, bundle);


                    }

                }
            });


        } else {
            secondChannelRl.setVisibility(View.GONE);

        }


        return layout;
    }

    @Override
    public int getCount() {
        // Rounds up to whole pages: 5 items give 5 / 2 + 1 = 3 pages, 4 items give 2. Zero or one
        // item always yields 1 page, so the pager is never empty.
        if (itemsList.size() > 1) {
            if (itemsList.size() % NUMBER_OF_ITEMS_PER_PAGE > 0) {
                return itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE;
            } else {
                return itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE;

            }
        } else {
            return 1;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager every page is stale, so notifyDataSetChanged destroys
        // and re-instantiates all pages instead of keeping the old ones.
        return POSITION_NONE;
    }

    /**
     * Items per page; it sets the 2p / 2p+1 indexing in instantiateItem and the divisor in
     * getCount.
     */
    private static final int NUMBER_OF_ITEMS_PER_PAGE = 2;
    /**
     * Extra page added in getCount when the item count leaves a remainder.
     */
    private static final int DIFFERENCE_OF_ITEMS_PER_PAGE = 1;

}
