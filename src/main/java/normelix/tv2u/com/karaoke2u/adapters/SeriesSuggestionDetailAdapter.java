/*
 * Pages a list of suggested series items through a ViewPager, with up to six poster slots per page
 * on phones and four on tablets. getCount splits the list into pages by ceiling division.
 * instantiateItem inflates one page, maps slot k of page p to list index p * perPage + k, loads
 * each poster with Picasso, sets a purchase badge and hides slots that have no item. Tapping a
 * poster checks connectivity, then either shows a no-internet dialog or opens a series detail
 * screen with the item's IDs in a Bundle. The slot view fields are instance state that each
 * instantiateItem call overwrites, so the click listeners keep their item in a final local or
 * recompute its index from the captured position.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.models.series_detail.Items;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * This adapter is use for binding the suggestion related to particular series on series detail screen.
 */
public class SeriesSuggestionDetailAdapter extends PagerAdapter {

    /**
     * Slots per page on phones. getCount divides by it, and instantiateItem fills exactly six
     * slots for phones, so changing it also means changing the slot code and layout.
     */
    private static final int NUMBER_OF_ITEMS_PER_PAGE = 6;
    /**
     * Slots per page on tablets. instantiateItem fills only the first four slots when tabletSize
     * is true, using this value for both the page count and the slot index math.
     */
    private static final int NUMBER_OF_ITEMS_PER_PAGE_TABLET = 4;
    /**
     * Private list that is filled only in the constructor. Every page and slot index in
     * instantiateItem and in the click listeners reads from it.
     */
    private List<Items> itemsList = new ArrayList<Items>();
    private final Context mContext;
    private boolean isSubscribed;
    /**
     * Set to true by getCount once the list holds more than six items, and never reset to false in
     * this class. instantiateItem reads it when deciding whether to set the first slot's badge.
     */
    boolean flag = false;
    /**
     * Slot views of the page most recently passed to instantiateItem. Each call reassigns them, so
     * after another page is built they no longer point at the earlier page. On tablets the fifth
     * and sixth image fields are never assigned in this class.
     */
    private ImageView firstVodIv, firstTypeIv, secondVodIv, secondTypeIv, thirdVodIv, thirdTypeIv, fourthVodIv, fourthTypeIv,
            fiveVodIv, fiveTypeIv, sixVodIv, sixTypeIv;
    /**
     * Containers of the six slots. Each is hidden together with its poster when its slot has no
     * item, and each is given a third of the screen width.
     */
    private RelativeLayout first_channel_rl, second_channel_rl, third_channel_rl, fourth_channel_rl, fifth_channel_rl, sixth_channel_rl;

    /**
     * Read once in the constructor from R.bool.is_tablet. It picks the page size and which slot
     * views are looked up and filled.
     */
    boolean tabletSize;
    /**
     * Step between adjacent slot indices, added k times to reach slot k of a page. For example,
     * phone page 1 slot 3 is 1 * 6 + 1 + 1 + 1 = 9.
     */
    private static final int DIFFERENCE_OF_ITEMS_PER_PAGE = 1;
    /**
     * Used only to ask isPaymentRestrict when a slot's purchase type is Transactional, which
     * decides between the locked and premium badge.
     */
    private MyConfiguration myConfiguration;
    /**
     * Checked on every poster tap, before any navigation happens.
     */
    private ConnectionDetector cd;

    /**
     * Creates the adapter with a copy of the given items.
     *
     * @param context      Activity context, used for layouts, configuration and starting the detail screen.
     * @param itemsList    contains list of series.
     * @param isSubscribed subscription state passed by the caller.
     */
    public SeriesSuggestionDetailAdapter(Context context, List<Items> itemsList, boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
        this.itemsList.clear();
        // Copies the element references into this adapter's own list, so later additions to or
        // removals from the caller's list do not change the page count. The Items objects
        // themselves are shared with the caller.
        this.itemsList.addAll(itemsList);
        this.mContext = context;
        // Resolved once here, so a configuration change does not switch page size for an existing
        // adapter.
        tabletSize = mContext.getResources().getBoolean(R.bool.is_tablet);
        // The cast requires the context to be an Activity; any other Context fails here with a
        // ClassCastException.
        myConfiguration = new MyConfiguration((Activity) mContext);
        cd = new ConnectionDetector(context);
    }

    /**
     * Method use for show no internet dialog.
     */
    public void showNoInternetDialog() {
        // A new dialog is built on every call with no callback set, and it is shown over mContext.
        CustomNoInternetDialog CustomNoInternetDialog = new CustomNoInternetDialog(mContext);
        CustomNoInternetDialog.setCallBack(null);
        CustomNoInternetDialog.show();
    }

    @Override
    public int getCount() {
        // Ceiling division of the list size by the page size. For example, 13 items on a phone
        // give 13 / 6 = 2 remainder 1, so 3 pages; 8 items on a tablet divide evenly into 2 pages.
        // An empty list gives 0 pages, so instantiateItem is never asked for a page.
        if (itemsList.size() > 0) {
            // Side effect of counting: ViewPager calls getCount often, and once the list exceeds
            // six items flag stays true for the adapter's life.
            if (itemsList.size() > NUMBER_OF_ITEMS_PER_PAGE) {
                flag = true;
            }
            // A single item always makes one page, which is the same result the division below
            // would give.
            if (itemsList.size() > 1) {
                if (tabletSize) {
                    if (itemsList.size() % NUMBER_OF_ITEMS_PER_PAGE_TABLET > 0) {
                        return (itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE_TABLET) + 1;
                    } else {
                        return (itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE_TABLET);
                    }
                } else {
                    if (itemsList.size() % NUMBER_OF_ITEMS_PER_PAGE > 0) {
                        return (itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE) + 1;
                    } else {
                        return (itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE);
                    }
                }

            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the inflated ViewGroup that instantiateItem returns, so an identity
        // comparison matches each page to its view.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE marks every existing page as stale, so notifyDataSetChanged
        // makes the ViewPager destroy and re-instantiate all visible pages.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflate a new layout from xml file.
        Items items;
        final ViewGroup viewGroup;
        // Inflated with attachToRoot false and then added explicitly, because a PagerAdapter must
        // add the page to the container itself. destroyItem removes it again.
        viewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.suggestion_detail_adpter, container, false);
        container.addView(viewGroup);

        // Tablets look up four poster and badge pairs and phones look up six, matching the page
        // sizes used below.
        if (tabletSize) {
            firstVodIv = (ImageView) viewGroup.findViewById(R.id.first_vod_iv);
            firstTypeIv = (ImageView) viewGroup.findViewById(R.id.first_type_iv);

            secondVodIv = (ImageView) viewGroup.findViewById(R.id.second_vod_iv);
            secondTypeIv = (ImageView) viewGroup.findViewById(R.id.second_type_iv);

            thirdVodIv = (ImageView) viewGroup.findViewById(R.id.third_vod_iv);
            thirdTypeIv = (ImageView) viewGroup.findViewById(R.id.third_type_iv);

            fourthVodIv = (ImageView) viewGroup.findViewById(R.id.fourth_vod_iv);
            fourthTypeIv = (ImageView) viewGroup.findViewById(R.id.fourth_type_iv);

            first_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.first_channel_rl);
            second_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.second_channel_rl);
            third_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.third_channel_rl);
            fourth_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.fourth_channel_rl);

        } else {
            firstVodIv = (ImageView) viewGroup.findViewById(R.id.first_vod_iv);
            firstTypeIv = (ImageView) viewGroup.findViewById(R.id.first_type_iv);

            secondVodIv = (ImageView) viewGroup.findViewById(R.id.second_vod_iv);
            secondTypeIv = (ImageView) viewGroup.findViewById(R.id.second_type_iv);

            thirdVodIv = (ImageView) viewGroup.findViewById(R.id.third_vod_iv);
            thirdTypeIv = (ImageView) viewGroup.findViewById(R.id.third_type_iv);

            fourthVodIv = (ImageView) viewGroup.findViewById(R.id.fourth_vod_iv);
            fourthTypeIv = (ImageView) viewGroup.findViewById(R.id.fourth_type_iv);

            fiveVodIv = (ImageView) viewGroup.findViewById(R.id.five_vod_iv);
            fiveTypeIv = (ImageView) viewGroup.findViewById(R.id.five_type_iv);

            sixVodIv = (ImageView) viewGroup.findViewById(R.id.six_vod_iv);
            sixTypeIv = (ImageView) viewGroup.findViewById(R.id.six_type_iv);

            first_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.first_channel_rl);
            second_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.second_channel_rl);
            third_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.third_channel_rl);
            fourth_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.fourth_channel_rl);
            fifth_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.fifth_channel_rl);
            sixth_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.sixth_channel_rl);
        }

        // The slot containers are looked up again for all six slots on both device types, so the
        // width code below always has six containers to size.
        first_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.first_channel_rl);
        second_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.second_channel_rl);
        third_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.third_channel_rl);
        fourth_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.fourth_channel_rl);
        fifth_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.fifth_channel_rl);
        sixth_channel_rl = (RelativeLayout) viewGroup.findViewById(R.id.sixth_channel_rl);

        // Each slot container gets a third of the screen width in pixels, whatever the page size.
        // For example, a 1080 px wide screen gives 360 px per slot.
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams pafirst_channel_rl = first_channel_rl.getLayoutParams();
        pafirst_channel_rl.width = width / 3;
        ViewGroup.LayoutParams pasecond_channel_rl = second_channel_rl.getLayoutParams();
        pasecond_channel_rl.width = width / 3;
        ViewGroup.LayoutParams pathild_channel_rl = third_channel_rl.getLayoutParams();
        pathild_channel_rl.width = width / 3;
        ViewGroup.LayoutParams pafourth_channel_rl = fourth_channel_rl.getLayoutParams();
        pafourth_channel_rl.width = width / 3;
        ViewGroup.LayoutParams pafifth_channel_rl = fifth_channel_rl.getLayoutParams();
        pafifth_channel_rl.width = width / 3;
        ViewGroup.LayoutParams pasixth_channel_rl = sixth_channel_rl.getLayoutParams();
        pasixth_channel_rl.width = width / 3;


        // The first slot's index is position * perPage and is fetched without a bounds check.
        // Because getCount returns the ceiling of size / perPage, this index is always below the
        // size. For example, with 13 items the last phone page is 2 and starts at index 12.
        if (tabletSize) {
            items = itemsList.get((position * NUMBER_OF_ITEMS_PER_PAGE_TABLET));
        } else {
            items = itemsList.get((position * NUMBER_OF_ITEMS_PER_PAGE));
        }

        // A null element in the list hides the first slot and its container instead of loading a
        // poster.
        if (items != null) {
            // Picasso shows the waiting drawable while the poster loads and the error drawable if
            // loading fails.
            Picasso.with(mContext).load(items.getPosterImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error)
                    .into(firstVodIv);

            // Badge rule shared by all slots: the purchase type is compared ignoring case. Free
            // shows tag_free and Purchased shows tag_purchased. Transactional shows locked_tag
            // when payment is restricted and tag_premium otherwise. Any other type, or a null
            // type, hides the badge.
            if (itemsList.get(position).getPurchaseType() != null) {
                // For a non-null type, the first slot's badge is set in only two cases: when flag
                // is true and position is at least 6 with position % 6 equal to 1, or when
                // position is exactly 1. Otherwise the badge keeps the state it was inflated with.
                if (flag && position >= 6 && (position % 6) == DIFFERENCE_OF_ITEMS_PER_PAGE) {
                    if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                        firstTypeIv.setVisibility(View.VISIBLE);
                        firstTypeIv.setBackgroundResource(R.drawable.tag_free);
                    } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                        firstTypeIv.setVisibility(View.VISIBLE);
                        firstTypeIv.setBackgroundResource(R.drawable.tag_purchased);
                    } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                        firstTypeIv.setVisibility(View.VISIBLE);
                        if (myConfiguration.isPaymentRestrict()) {
                            firstTypeIv.setBackgroundResource(R.drawable.locked_tag);
                        } else {
                            firstTypeIv.setBackgroundResource(R.drawable.tag_premium);
                        }
                    } else {
                        firstTypeIv.setVisibility(View.GONE);
                    }
                } else if (position == 1) {
                    if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                        firstTypeIv.setVisibility(View.VISIBLE);
                        firstTypeIv.setBackgroundResource(R.drawable.tag_free);
                    } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                        firstTypeIv.setVisibility(View.VISIBLE);
                        firstTypeIv.setBackgroundResource(R.drawable.tag_purchased);
                    } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                        firstTypeIv.setVisibility(View.VISIBLE);
                        if (myConfiguration.isPaymentRestrict()) {
                            firstTypeIv.setBackgroundResource(R.drawable.locked_tag);
                        } else {
                            firstTypeIv.setBackgroundResource(R.drawable.tag_premium);
                        }
                    } else {
                        firstTypeIv.setVisibility(View.GONE);
                    }
                }
            } else {
                firstTypeIv.setVisibility(View.GONE);
            }

            // A final local is needed for the anonymous listener. It also pins this slot's item,
            // because items is reassigned for the next slot.
            final Items firstItems = items;
            firstVodIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked view goes to Utility.doubleClickHandler before the connectivity
                    // check.
                    Utility.doubleClickHandler(v);
                    // When there is no connection the dialog is shown and nothing is started.
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                    } else {
                        // The bundle carries the item ID under the series detail key, the episode
                        // ID, the vendor ID and the type "Episode" for the detail screen.
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.series.detail.id.extra", firstItems.getItemID());
                        bundle.putString("com.ivanx.episode.detail.id.extra", firstItems.getEpisodeID());
                        bundle.putString(Utility.TYPE, "Episode");
                        bundle.putString("com.ivanx.vendor.id", firstItems.getVendorID());

                        // Orientation is checked at click time, so the same slot opens the mobile
                        // detail activity in portrait and the tablet one otherwise.
                        if (Utility.isPortrait(mContext)) {
                            Utility.startActivity(mContext, SeriesDetailMobActivity.class, true, bundle);
                        } else {
                            Utility.startActivity(mContext, SeriesDetailTabActivity.class, true, bundle);
                        }
                    }
                }
            });
        } else {
            // Hiding both the poster and its container keeps an empty slot from showing a blank
            // frame.
            firstVodIv.setVisibility(View.GONE);
            first_channel_rl.setVisibility(View.GONE);
        }
        // From the second slot on, each index is checked against the size first, because the last
        // page can be partly filled. For example, with 13 items phone page 2 gives 12 + 1 = 13,
        // which is not below 13, so the slot is hidden.
        if (tabletSize) {
            if (((position * NUMBER_OF_ITEMS_PER_PAGE_TABLET) + DIFFERENCE_OF_ITEMS_PER_PAGE) < itemsList.size()) {
                items = itemsList.get((position * NUMBER_OF_ITEMS_PER_PAGE_TABLET) + DIFFERENCE_OF_ITEMS_PER_PAGE);
            } else {
                items = null;
            }

        } else {
            if (((position * NUMBER_OF_ITEMS_PER_PAGE) + DIFFERENCE_OF_ITEMS_PER_PAGE) < itemsList.size()) {
                items = itemsList.get((position * NUMBER_OF_ITEMS_PER_PAGE) + DIFFERENCE_OF_ITEMS_PER_PAGE);
            } else {
                items = null;
            }
        }

        if (items != null) {
            Picasso.with(mContext).load(items.getPosterImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error)
                    .into(secondVodIv);

            // Same badge mapping as the first slot, with no extra position condition; a null type
            // hides the badge.
            if (itemsList.get(position).getPurchaseType() == null) {
                secondTypeIv.setVisibility(View.GONE);
            } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                secondTypeIv.setVisibility(View.VISIBLE);
                secondTypeIv.setBackgroundResource(R.drawable.tag_free);
            } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                secondTypeIv.setVisibility(View.VISIBLE);
                secondTypeIv.setBackgroundResource(R.drawable.tag_purchased);
            } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                secondTypeIv.setVisibility(View.VISIBLE);
                if (myConfiguration.isPaymentRestrict()) {
                    secondTypeIv.setBackgroundResource(R.drawable.locked_tag);
                } else {
                    secondTypeIv.setBackgroundResource(R.drawable.tag_premium);
                }
            } else {
                secondTypeIv.setVisibility(View.GONE);
            }

            // Pins the second slot's item for its listener before items is reassigned.
            final Items secondItems = items;
            secondVodIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.series.detail.id.extra", secondItems.getItemID());
                        bundle.putString("com.ivanx.episode.detail.id.extra", secondItems.getEpisodeID());
                        bundle.putString("com.ivanx.vendor.id", secondItems.getVendorID());
                        bundle.putString(Utility.TYPE, "Episode");

                        if (Utility.isPortrait(mContext)) {
                            Utility.startActivity(mContext, SeriesDetailMobActivity.class, true, bundle);
                        } else {
                            Utility.startActivity(mContext, SeriesDetailTabActivity.class, true, bundle);
                        }
                    }
                }
            });
        } else {
            secondVodIv.setVisibility(View.GONE);
            second_channel_rl.setVisibility(View.GONE);
        }

        // Third slot is two steps past the page start. For example, phone page 1 with 9 items
        // checks 6 + 2 = 8 < 9, so index 8 is shown.
        if (tabletSize) {
            if (((position * NUMBER_OF_ITEMS_PER_PAGE_TABLET) + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE) < itemsList.size()) {
                items = itemsList.get((position * NUMBER_OF_ITEMS_PER_PAGE_TABLET) + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE);
            } else {
                items = null;
            }
        } else {
            if (((position * NUMBER_OF_ITEMS_PER_PAGE) + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE) < itemsList.size()) {
                items = itemsList.get((position * NUMBER_OF_ITEMS_PER_PAGE) + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE);
            } else {
                items = null;
            }
        }

        // Filled and wired the same way as the second slot, but into the third slot's views.
        if (items != null) {
            Picasso.with(mContext).load(items.getPosterImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error)
                    .into(thirdVodIv);

            if (itemsList.get(position).getPurchaseType() != null) {
                if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                    thirdTypeIv.setVisibility(View.VISIBLE);
                    thirdTypeIv.setBackgroundResource(R.drawable.tag_free);
                } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                    thirdTypeIv.setVisibility(View.VISIBLE);
                    thirdTypeIv.setBackgroundResource(R.drawable.tag_purchased);
                } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                    thirdTypeIv.setVisibility(View.VISIBLE);
                    if (myConfiguration.isPaymentRestrict()) {
                        thirdTypeIv.setBackgroundResource(R.drawable.locked_tag);
                    } else {
                        thirdTypeIv.setBackgroundResource(R.drawable.tag_premium);
                    }
                } else {
                    thirdTypeIv.setVisibility(View.GONE);
                }
            } else {
                thirdTypeIv.setVisibility(View.GONE);
            }


            // Pins the third slot's item for its listener.
            final Items thirdItems = items;
            thirdVodIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.series.detail.id.extra", thirdItems.getItemID());
                        bundle.putString("com.ivanx.episode.detail.id.extra", thirdItems.getEpisodeID());
                        bundle.putString("com.ivanx.vendor.id", thirdItems.getVendorID());
                        bundle.putString(Utility.TYPE, "Episode");

                        if (Utility.isPortrait(mContext)) {
                            Utility.startActivity(mContext, SeriesDetailMobActivity.class, true, bundle);
                        } else {
                            Utility.startActivity(mContext, SeriesDetailTabActivity.class, true, bundle);
                        }
                    }
                }
            });
        } else {
            thirdVodIv.setVisibility(View.GONE);
            third_channel_rl.setVisibility(View.GONE);
        }

        // Fourth slot is three steps past the page start and is the last slot on tablets. For
        // example, with 6 items tablet page 1 starts at 4, so slots 4 and 5 are shown and indices
        // 6 and 7 are hidden.
        if (tabletSize) {
            if (((position * NUMBER_OF_ITEMS_PER_PAGE_TABLET) + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE) < itemsList.size()) {
                items = itemsList.get((position * NUMBER_OF_ITEMS_PER_PAGE_TABLET) + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE);
            } else {
                items = null;
            }
        } else {
            if (((position * NUMBER_OF_ITEMS_PER_PAGE) + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE) < itemsList.size()) {
                items = itemsList.get((position * NUMBER_OF_ITEMS_PER_PAGE) + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE);
            } else {
                items = null;
            }
        }

        if (items != null) {
            Picasso.with(mContext).load(items.getPosterImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error)
                    .into(fourthVodIv);

            if (itemsList.get(position).getPurchaseType() != null) {
                if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                    fourthTypeIv.setVisibility(View.VISIBLE);
                    fourthTypeIv.setBackgroundResource(R.drawable.tag_free);
                } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                    fourthTypeIv.setVisibility(View.VISIBLE);
                    fourthTypeIv.setBackgroundResource(R.drawable.tag_purchased);
                } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                    fourthTypeIv.setVisibility(View.VISIBLE);
                    if (myConfiguration.isPaymentRestrict()) {
                        fourthTypeIv.setBackgroundResource(R.drawable.locked_tag);
                    } else {
                        fourthTypeIv.setBackgroundResource(R.drawable.tag_premium);
                    }
                } else {
                    fourthTypeIv.setVisibility(View.GONE);
                }
            } else {
                fourthTypeIv.setVisibility(View.GONE);
            }


            // Pins the fourth slot's item for its listener.
            final Items fourthItems = items;
            fourthVodIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.series.detail.id.extra", fourthItems.getItemID());
                        bundle.putString("com.ivanx.episode.detail.id.extra", fourthItems.getEpisodeID());
                        bundle.putString("com.ivanx.vendor.id", fourthItems.getVendorID());
                        bundle.putString(Utility.TYPE, "Episode");

                        if (Utility.isPortrait(mContext)) {
                            Utility.startActivity(mContext, SeriesDetailMobActivity.class, true, bundle);
                        } else {
                            Utility.startActivity(mContext, SeriesDetailTabActivity.class, true, bundle);
                        }
                    }
                }
            });
        } else {
            fourthVodIv.setVisibility(View.GONE);
            fourth_channel_rl.setVisibility(View.GONE);
        }

        // The fifth and sixth slots are filled only on phones, where a page holds six items.
        if (!tabletSize) {
            // Fifth slot is four steps past the page start. The element is fetched by index inside
            // the load call rather than through items, and the page is hidden only when the index
            // reaches the size.
            if ((((position * NUMBER_OF_ITEMS_PER_PAGE) + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE) < itemsList.size())) {
                Picasso.with(mContext).load(itemsList.get((position * NUMBER_OF_ITEMS_PER_PAGE) + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE).getPosterImageURL())
                        .placeholder(R.drawable.icon_banner_waiting)
                        .error(R.drawable.icon_banner_error)
                        .into(fiveVodIv);


                if (itemsList.get(position).getPurchaseType() != null) {
                    if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                        fiveTypeIv.setVisibility(View.VISIBLE);
                        fiveTypeIv.setBackgroundResource(R.drawable.tag_free);
                    } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                        fiveTypeIv.setVisibility(View.VISIBLE);
                        fiveTypeIv.setBackgroundResource(R.drawable.tag_purchased);
                    } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                        fiveTypeIv.setVisibility(View.VISIBLE);
                        if (myConfiguration.isPaymentRestrict()) {
                            fiveTypeIv.setBackgroundResource(R.drawable.locked_tag);
                        } else {
                            fiveTypeIv.setBackgroundResource(R.drawable.tag_premium);
                        }
                    } else {
                        fiveTypeIv.setVisibility(View.GONE);
                    }
                } else {
                    fiveTypeIv.setVisibility(View.GONE);
                }

                // Instead of capturing an item, this listener recomputes index position * 6 + 4
                // from the captured position when tapped. Since itemsList only changes in the
                // constructor, this is the same item whose poster was loaded.
                fiveVodIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.doubleClickHandler(v);
                        if (!cd.isConnectingToInternet()) {
                            showNoInternetDialog();
                        } else {
                            Items items = itemsList.get((position * NUMBER_OF_ITEMS_PER_PAGE) + 1 + 1 + 1 + 1);
                            Bundle bundle = new Bundle();
                            bundle.putString("com.ivanx.series.detail.id.extra", items.getItemID());
                            bundle.putString("com.ivanx.episode.detail.id.extra", items.getEpisodeID());
                            bundle.putString("com.ivanx.vendor.id", items.getVendorID());
                            bundle.putString(Utility.TYPE, "Episode");


                            if (Utility.isPortrait(mContext)) {
                                Utility.startActivity(mContext, SeriesDetailMobActivity.class, true, bundle);
                            } else {
                                Utility.startActivity(mContext, SeriesDetailTabActivity.class, true, bundle);
                            }
                        }
                    }
                });
            } else {
                fiveVodIv.setVisibility(View.GONE);
                fifth_channel_rl.setVisibility(View.GONE);
            }

            // Sixth slot is five steps past the page start. For example, with 17 items phone page
            // 2 checks 12 + 5 = 17, which is not below 17, so this slot is hidden while index 16
            // in the fifth slot is shown.
            if ((((position * NUMBER_OF_ITEMS_PER_PAGE) + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE) < itemsList.size())) {

                Picasso.with(mContext).load(itemsList.get((position * NUMBER_OF_ITEMS_PER_PAGE) + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE).getPosterImageURL())
                        .placeholder(R.drawable.icon_banner_waiting)
                        .error(R.drawable.icon_banner_error)
                        .into(sixVodIv);

                if (itemsList.get(position).getPurchaseType() != null) {
                    if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                        sixTypeIv.setVisibility(View.VISIBLE);
                        sixTypeIv.setBackgroundResource(R.drawable.tag_free);
                    } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                        sixTypeIv.setVisibility(View.VISIBLE);
                        sixTypeIv.setBackgroundResource(R.drawable.tag_purchased);
                    } else if (itemsList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                        sixTypeIv.setVisibility(View.VISIBLE);
                        if (myConfiguration.isPaymentRestrict()) {
                            sixTypeIv.setBackgroundResource(R.drawable.locked_tag);
                        } else {
                            sixTypeIv.setBackgroundResource(R.drawable.tag_premium);
                        }
                    } else {
                        sixTypeIv.setVisibility(View.GONE);
                    }
                } else {
                    sixTypeIv.setVisibility(View.GONE);
                }

                // Like the fifth slot, the listener rebuilds the index position * 6 + 5 at click
                // time from the captured position.
                sixVodIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.doubleClickHandler(v);
                        if (!cd.isConnectingToInternet()) {
                            showNoInternetDialog();
                        } else {
                            Items items = itemsList.get((position * NUMBER_OF_ITEMS_PER_PAGE) + 1 + 1 + 1 + 1 + 1);
                            Bundle bundle = new Bundle();
                            bundle.putString("com.ivanx.series.detail.id.extra", items.getItemID());
                            bundle.putString("com.ivanx.episode.detail.id.extra", items.getEpisodeID());
                            bundle.putString(Utility.TYPE, "Episode");
                            bundle.putString("com.ivanx.vendor.id", items.getVendorID());

                            if (Utility.isPortrait(mContext)) {
                                Utility.startActivity(mContext, SeriesDetailMobActivity.class, true, bundle);
                            } else {
                                Utility.startActivity(mContext, SeriesDetailTabActivity.class, true, bundle);
                            }
                        }
                    }
                });
            } else {
                sixVodIv.setVisibility(View.GONE);
                sixth_channel_rl.setVisibility(View.GONE);
            }
        }

        // Each poster is passed to Utility.resizeImage. Any exception from these calls is caught
        // and ignored, so the page is still returned if resizing fails.
        try {
            Utility.resizeImage(firstVodIv, mContext);
            Utility.resizeImage(secondVodIv, mContext);
            Utility.resizeImage(thirdVodIv, mContext);
            Utility.resizeImage(fourthVodIv, mContext);
            Utility.resizeImage(fiveVodIv, mContext);
            Utility.resizeImage(sixVodIv, mContext);

        } catch (Exception ex) {
        }
        // The returned view is the key object that isViewFromObject compares against and that
        // destroyItem later removes.
        return viewGroup;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page's view from the pager. The slot fields may still point at it if it was
        // the last page instantiated.
        container.removeView((View) object);
    }


}
