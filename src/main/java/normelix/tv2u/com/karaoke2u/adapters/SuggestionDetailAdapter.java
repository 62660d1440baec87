/*
 * Pages a list of catalogue Items through a ViewPager as grids of image tiles: four per page when
 * the is_tablet resource is true, six otherwise. The constructor copies the caller's entries and
 * reads the tablet flag once. getCount turns the list size into a page count, and instantiateItem
 * maps each page position and tile slot to a list index, hiding tiles past the end of the list.
 * Each filled tile loads its image with Picasso, shows a tag for the item's purchase type and, on
 * click, checks connectivity before opening a detail activity with the item and vendor IDs. The
 * pages are the inflated layouts themselves, added by instantiateItem and removed by destroyItem.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.models.movie_detail.Items;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SuggestionDetailAdapter extends PagerAdapter{
    /**
     * Tiles per page: the phone count must agree with the six slots instantiateItem fills, and the
     * tablet count with the four it fills when tabletSize is true.
     */
    private static final int NUMBER_OF_ITEMS_PER_PAGE = 6;
    private static final int NUMBER_OF_ITEMS_PER_PAGE_TABLET = 4;
    /**
     * Step between neighbouring tiles: slot k reads index position * perPage + k * this step, so a
     * different value would skip or repeat entries.
     */
    private static final int DIFFERENCE_OF_ITEMS_PER_PAGE = 1;
    private   final Context mContext;
    /**
     * The adapter's own copy of the entries, read by getCount and instantiateItem; no method here
     * changes it after construction.
     */
    private List<Items> itemsList = new ArrayList<>();
    private boolean isSubscribed;
    /**
     * Read once from the is_tablet boolean resource; it picks both the page size and which tile
     * views are looked up.
     */
    boolean tabletSize;
    private ConnectionDetector connectionDetector;

    /**
     * addAll copies the references into the adapter's own ArrayList, so adding or removing entries
     * in featuredItemsList later does not change the pages.
     */
    public SuggestionDetailAdapter(Context context, List<Items> featuredItemsList, boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
        itemsList.clear();
        itemsList.addAll(featuredItemsList);
        mContext = context;
        // Must run after mContext is assigned, since the resource lookup goes through it.
        tabletSize = mContext.getResources().getBoolean(R.bool.is_tablet);
        connectionDetector = new ConnectionDetector(context);
    }

    /**
     * Creates a new dialog on every call and clears its callback before showing it; every tile's
     * click listener calls this when no connection is detected.
     */
    public void showNoInternetDialog() {
        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(mContext);
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }

    /**
     * Builds one page, whose block of the list starts at position * perPage: phone page 2 covers
     * indices 12 to 17, and tablet page 2 covers indices 8 to 11. The returned layout is also the
     * key that isViewFromObject and destroyItem receive later.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With attachToRoot false, the layout gets the container's layout params without being
        // attached. The explicit addView is what puts the page into the pager.
        ViewGroup   layout      = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.suggestion_detail_adpter, container, false);
        container.addView(layout);

        ImageView firstImage,firstTypeImage,secondImage,secondTypeImage,thirdImage,thirdTypeImage,fourthImage,fourthTypeImage,fiveImage,fiveTypeImage,sixImage,sixTypeImage;

        Items items_first   = null;
        Items items_second  = null;
        Items items_third   = null;
        Items items_fourth  = null;
        // On tablets only four tiles are looked up. The fifth and sixth references stay null, and
        // every later use of them is guarded by !tabletSize.
        if (tabletSize){
            firstImage = layout.findViewById(R.id.first_vod_iv);
            firstTypeImage = layout.findViewById(R.id.first_type_iv);
            secondImage = layout.findViewById(R.id.second_vod_iv);
            secondTypeImage = layout.findViewById(R.id.second_type_iv);
            thirdImage = layout.findViewById(R.id.third_vod_iv);
            thirdTypeImage = layout.findViewById(R.id.third_type_iv);
            fourthImage = layout.findViewById(R.id.fourth_vod_iv);
            fourthTypeImage = layout.findViewById(R.id.fourth_type_iv);
            fiveImage = null;
            fiveTypeImage = null;
            sixImage = null;
            sixTypeImage = null;
        }else{
            firstImage = layout.findViewById(R.id.first_vod_iv);
            firstTypeImage = layout.findViewById(R.id.first_type_iv);
            secondImage = layout.findViewById(R.id.second_vod_iv);
            secondTypeImage = layout.findViewById(R.id.second_type_iv);
            thirdImage = layout.findViewById(R.id.third_vod_iv);
            thirdTypeImage = layout.findViewById(R.id.third_type_iv);
            fourthImage = layout.findViewById(R.id.fourth_vod_iv);
            fourthTypeImage = layout.findViewById(R.id.fourth_type_iv);
            fiveImage  = layout.findViewById(R.id.five_vod_iv);
            fiveTypeImage = layout.findViewById(R.id.five_type_iv);
            sixImage = layout.findViewById(R.id.six_vod_iv);
            sixTypeImage = layout.findViewById(R.id.six_type_iv);
        }
        // The first tile is bounds-checked too, since with an empty list getCount still returns 1
        // and page 0 then has no first item.
        if (tabletSize){
            items_first = position * NUMBER_OF_ITEMS_PER_PAGE_TABLET < itemsList.size()? itemsList.get(position * NUMBER_OF_ITEMS_PER_PAGE_TABLET):null;
        }else{
            // Phone example: page 1 starts at index 6, the seventh entry, and is shown only when
            // the list holds at least seven items.
            items_first = position * NUMBER_OF_ITEMS_PER_PAGE < itemsList.size()? itemsList.get(position * NUMBER_OF_ITEMS_PER_PAGE):null;
        }


        // This null branch is taken when the page has no first item or the list holds a null
        // entry.
        if(items_first  != null) {
            // fit() scales the download to the ImageView's measured size. The waiting drawable
            // shows until the image arrives, and the error drawable replaces it if loading fails.
            Picasso.with(mContext).load(items_first.getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).fit().into(firstImage);
            // Matching ignores case, so "FREE" and "free" both pick the free tag. Any type other
            // than the three listed hides the tag view.
            if (items_first.getPurchaseType().equalsIgnoreCase("Free")) {
                firstTypeImage.setVisibility(View.VISIBLE);
                firstTypeImage.setBackgroundResource(R.drawable.tag_free);
            } else if (items_first.getPurchaseType().equalsIgnoreCase("Purchased")) {
                firstTypeImage.setVisibility(View.VISIBLE);
                firstTypeImage.setBackgroundResource(R.drawable.tag_purchased);
            } else if (items_first.getPurchaseType().equalsIgnoreCase("Transactional")) {
                firstTypeImage.setVisibility(View.VISIBLE);
                firstTypeImage.setBackgroundResource(R.drawable.tag_premium);
            } else {
                firstTypeImage.setVisibility(View.GONE);
            }

            // items_first is assigned more than once, so it is not effectively final and the
            // anonymous listener cannot capture it. This final copy is what the click reads.
            final Items firstItems = items_first;
            firstImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    // Connectivity is checked at click time, not when the page is built, so a page
                    // built while online still shows the dialog if the connection drops later.
                    if(!connectionDetector.isConnectingToInternet()){
                        showNoInternetDialog();
                    }else{
                        // Only the item ID and the vendor ID travel in the bundle, under these two
                        // keys.
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.movies.detail.id.extra", firstItems.getItemID());
                        bundle.putString("com.ivanx.vendor.id", firstItems.getVendorID());
                        // The target depends on orientation at click time, not on tabletSize:
                        // MoviesDetailMobActivity when Utility.isPortrait is true,
                        // MoviesDetailTabActivity otherwise.
                        if (Utility.isPortrait(mContext))
                            Utility.startActivity(mContext, MoviesDetailMobActivity.class, true, bundle);
                        else
                            Utility.startActivity(mContext, MoviesDetailTabActivity.class, true, bundle);
                    }
                }
            });

        }else {
            // GONE rather than INVISIBLE removes the empty tile from layout, so it takes no space
            // on a partly filled last page.
            firstImage.setVisibility(View.GONE);
        }

        if (tabletSize){
            // The second slot is one step past the page start; for example, tablet page 1 reads
            // index 4 + 1 = 5.
            items_second = position * NUMBER_OF_ITEMS_PER_PAGE_TABLET + DIFFERENCE_OF_ITEMS_PER_PAGE < itemsList.size()? itemsList.get(position * NUMBER_OF_ITEMS_PER_PAGE_TABLET + DIFFERENCE_OF_ITEMS_PER_PAGE):null;
        }else{
            items_second = position * NUMBER_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE < itemsList.size()? itemsList.get(position * NUMBER_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE):null;
        }


        if(items_second!= null){
            Picasso.with(mContext).load(items_second.getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).fit().into(secondImage);
            if (items_second.getPurchaseType().equalsIgnoreCase("Free")) {
                secondTypeImage.setVisibility(View.VISIBLE);
                secondTypeImage.setBackgroundResource(R.drawable.tag_free);
            } else if (items_second.getPurchaseType().equalsIgnoreCase("Purchased")) {
                secondTypeImage.setVisibility(View.VISIBLE);
                secondTypeImage.setBackgroundResource(R.drawable.tag_purchased);
            } else if (items_second.getPurchaseType().equalsIgnoreCase("Transactional")) {
                secondTypeImage.setVisibility(View.VISIBLE);
                secondTypeImage.setBackgroundResource(R.drawable.tag_premium);
            } else {
                secondTypeImage.setVisibility(View.GONE);
            }
            // Same reason as the first tile: items_second is reassigned, so the listener needs
            // this final copy.
            final Items secondItems = items_second;
            secondImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    if(!connectionDetector.isConnectingToInternet()){
                        showNoInternetDialog();
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.movies.detail.id.extra", secondItems.getItemID());
                        bundle.putString("com.ivanx.vendor.id", secondItems.getVendorID());
                        if (Utility.isPortrait(mContext))
                            Utility.startActivity(mContext, MoviesDetailMobActivity.class, true, bundle);
                        else
                            Utility.startActivity(mContext, MoviesDetailTabActivity.class, true, bundle);
                    }
                }
            });

        }else {
            secondImage.setVisibility(View.GONE);
        }


        if (tabletSize){
            // The third slot is two steps past the page start; for example, phone page 1 reads
            // index 6 + 2 = 8.
            items_third = position * NUMBER_OF_ITEMS_PER_PAGE_TABLET + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE < itemsList.size()?    itemsList.get(position * NUMBER_OF_ITEMS_PER_PAGE_TABLET + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE):null;
        }else{
            items_third = position * NUMBER_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE < itemsList.size()?    itemsList.get(position * NUMBER_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE):null;
        }
        if(items_third != null){
            Picasso.with(mContext).load(items_third.getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).fit().into(thirdImage);
            if (items_third.getPurchaseType().equalsIgnoreCase("Free")) {
                thirdTypeImage.setVisibility(View.VISIBLE);
                thirdTypeImage.setBackgroundResource(R.drawable.tag_free);
            } else if (items_third.getPurchaseType().equalsIgnoreCase("Purchased")) {
                thirdTypeImage.setVisibility(View.VISIBLE);
                thirdTypeImage.setBackgroundResource(R.drawable.tag_purchased);
            } else if (items_third.getPurchaseType().equalsIgnoreCase("Transactional")) {
                thirdTypeImage.setVisibility(View.VISIBLE);
                thirdTypeImage.setBackgroundResource(R.drawable.tag_premium);
            } else {
                thirdTypeImage.setVisibility(View.GONE);
            }
            final Items thirdItems1 = items_third;
            thirdImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    if(!connectionDetector.isConnectingToInternet()){
                        showNoInternetDialog();
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.movies.detail.id.extra", thirdItems1.getItemID());
                        bundle.putString("com.ivanx.vendor.id", thirdItems1.getVendorID());
                        if (Utility.isPortrait(mContext))
                            Utility.startActivity(mContext, MoviesDetailMobActivity.class, true, bundle);
                        else
                            Utility.startActivity(mContext, MoviesDetailTabActivity.class, true, bundle);
                    }
                }
            });

        }else {
            thirdImage.setVisibility(View.GONE);
        }

        if (tabletSize){
            // The fourth slot is three steps past the page start and is the last tile on a tablet:
            // page 1 reads index 4 + 3 = 7, and page 2 then starts at 8.
            items_fourth = position * NUMBER_OF_ITEMS_PER_PAGE_TABLET + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE< itemsList.size()?    itemsList.get(position * NUMBER_OF_ITEMS_PER_PAGE_TABLET + DIFFERENCE_OF_ITEMS_PER_PAGE  + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE):null;
        }else{
            items_fourth = position * NUMBER_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE< itemsList.size()?    itemsList.get(position * NUMBER_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE  + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE):null;
        }

        if(items_fourth != null) {
            Picasso.with(mContext).load(items_fourth.getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).fit().into(fourthImage);
            if (items_fourth.getPurchaseType().equalsIgnoreCase("Free")) {
                fourthTypeImage.setVisibility(View.VISIBLE);
                fourthTypeImage.setBackgroundResource(R.drawable.tag_free);
            } else if (items_fourth.getPurchaseType().equalsIgnoreCase("Purchased")) {
                fourthTypeImage.setVisibility(View.VISIBLE);
                fourthTypeImage.setBackgroundResource(R.drawable.tag_purchased);
            } else if (items_fourth.getPurchaseType().equalsIgnoreCase("Transactional")) {
                fourthTypeImage.setVisibility(View.VISIBLE);
                fourthTypeImage.setBackgroundResource(R.drawable.tag_premium);
            } else {
                fourthTypeImage.setVisibility(View.GONE);
            }

            final Items fourthItems1 = items_fourth;
            fourthImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    if(!connectionDetector.isConnectingToInternet()){
                        showNoInternetDialog();
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.movies.detail.id.extra", fourthItems1.getItemID());
                        bundle.putString("com.ivanx.vendor.id", fourthItems1.getVendorID());
                        if (Utility.isPortrait(mContext))
                            Utility.startActivity(mContext, MoviesDetailMobActivity.class, true, bundle);
                        else
                            Utility.startActivity(mContext, MoviesDetailTabActivity.class, true, bundle);
                    }
                }
            });

        }else {
            fourthImage.setVisibility(View.GONE);
        }

        // The fifth and sixth tiles exist only in the phone layout, so this whole block is skipped
        // on tablets, where their view references are null.
        if (!tabletSize){
            // The fifth slot is four steps past the page start (phone page 1 reads index 10).
            // fiveItems is assigned only once, so it is effectively final and the listener
            // captures it without a copy.
            Items fiveItems = position * NUMBER_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE +
                    DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE < itemsList.size()?
                    itemsList.get(position * NUMBER_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE
                            + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE):null;

            if(fiveItems != null) {
                Picasso.with(mContext).load(fiveItems.getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).fit().into(fiveImage);
                if (fiveItems.getPurchaseType().equalsIgnoreCase("Free")) {
                    fiveTypeImage.setVisibility(View.VISIBLE);
                    fiveTypeImage.setBackgroundResource(R.drawable.tag_free);
                } else if (fiveItems.getPurchaseType().equalsIgnoreCase("Purchased")) {
                    fiveTypeImage.setVisibility(View.VISIBLE);
                    fiveTypeImage.setBackgroundResource(R.drawable.tag_purchased);
                } else if (fiveItems.getPurchaseType().equalsIgnoreCase("Transactional")) {
                    fiveTypeImage.setVisibility(View.VISIBLE);
                    fiveTypeImage.setBackgroundResource(R.drawable.tag_premium);
                } else {
                    fiveTypeImage.setVisibility(View.GONE);
                }

                fiveImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utility.doubleClickHandler(view);
                        if(!connectionDetector.isConnectingToInternet()){
                            showNoInternetDialog();
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putString("com.ivanx.movies.detail.id.extra", fiveItems.getItemID());
                            bundle.putString("com.ivanx.vendor.id", fiveItems.getVendorID());
                            if (Utility.isPortrait(mContext))
                                Utility.startActivity(mContext, MoviesDetailMobActivity.class, true, bundle);
                            else
                                Utility.startActivity(mContext, MoviesDetailTabActivity.class, true, bundle);
                        }
                    }
                });

            }else {
                fiveImage.setVisibility(View.GONE);
            }
            // The sixth and last phone slot is five steps past the page start; phone page 1 reads
            // index 6 + 5 = 11.
            Items sixItems = position * NUMBER_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE +
                    DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE +
                    DIFFERENCE_OF_ITEMS_PER_PAGE  < itemsList.size()?
                    itemsList.get(position * NUMBER_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE +
                            DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE
                            + DIFFERENCE_OF_ITEMS_PER_PAGE + DIFFERENCE_OF_ITEMS_PER_PAGE ):null;

            if(sixItems != null) {
                Picasso.with(mContext).load(sixItems.getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).fit().into(sixImage);
                if (sixItems.getPurchaseType().equalsIgnoreCase("Free")) {
                    sixTypeImage.setVisibility(View.VISIBLE);
                    sixTypeImage.setBackgroundResource(R.drawable.tag_free);
                } else if (sixItems.getPurchaseType().equalsIgnoreCase("Purchased")) {
                    sixTypeImage.setVisibility(View.VISIBLE);
                    sixTypeImage.setBackgroundResource(R.drawable.tag_purchased);
                } else if (sixItems.getPurchaseType().equalsIgnoreCase("Transactional")) {
                    sixTypeImage.setVisibility(View.VISIBLE);
                    sixTypeImage.setBackgroundResource(R.drawable.tag_premium);
                } else {
                    sixTypeImage.setVisibility(View.GONE);
                }

                sixImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utility.doubleClickHandler(view);
                        if(!connectionDetector.isConnectingToInternet()){
                            showNoInternetDialog();
                        }else{

                            Bundle bundle = new Bundle();
                            bundle.putString("com.ivanx.movies.detail.id.extra", sixItems.getItemID());
                            bundle.putString("com.ivanx.vendor.id", sixItems.getVendorID());
                            if (Utility.isPortrait(mContext))
                                Utility.startActivity(mContext, MoviesDetailMobActivity.class, true, bundle);
                            else
                                Utility.startActivity(mContext, MoviesDetailTabActivity.class, true, bundle);
                        }
                    }
                });

            }else {
                sixImage.setVisibility(View.GONE);
            }

        }

        // Resizing runs on every tile, including hidden ones; the fifth and sixth are skipped on
        // tablets because those references are null there.
        Utility.resizeImage(firstImage, mContext);
        Utility.resizeImage(secondImage, mContext);
        Utility.resizeImage(thirdImage, mContext);
        Utility.resizeImage(fourthImage, mContext);
        if (!tabletSize){
            Utility.resizeImage(fiveImage, mContext);
            Utility.resizeImage(sixImage, mContext);
        }

        return layout;
    }



    /**
     * Zero or one entry still gives one page. Otherwise the count is the list size divided by the
     * page size, rounded up by adding 1 when integer division leaves a remainder. Phone examples:
     * 13 gives 3 pages and 12 gives 2. Tablet examples: 10 gives 3 pages and 12 gives 3.
     */
    @Override
    public int getCount() {

        if (itemsList.size() > 1) {
            // This test uses the phone page size, but the tablet result is the same on both
            // branches, since each computes the same rounded-up quotient by 4.
            if (itemsList.size() % NUMBER_OF_ITEMS_PER_PAGE > 0) {
                if (tabletSize){
                    if (itemsList.size() % NUMBER_OF_ITEMS_PER_PAGE_TABLET==0){
                        return itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE_TABLET;
                    }else{
                        return (itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE_TABLET) + 1;
                    }
                }else{
                    return (itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE) + 1;
                }

            } else {
                if (tabletSize)
                    return itemsList.size() % NUMBER_OF_ITEMS_PER_PAGE_TABLET == 0
                            ? itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE_TABLET
                            : (itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE_TABLET) + 1;
                else
                    return itemsList.size() / NUMBER_OF_ITEMS_PER_PAGE;
            }
        } else {
            // The pager is never left with zero pages. With an empty list, instantiateItem finds
            // no entry for any slot and hides every tile.
            return 1;
        }



    }

    /**
     * Each page is keyed by its own root view, so an identity comparison is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * object is the layout returned by instantiateItem, so removing it undoes the addView done
     * there.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes the pager treat every existing page as removed on notifyDataSetChanged,
     * so pages are destroyed and rebuilt rather than kept.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
