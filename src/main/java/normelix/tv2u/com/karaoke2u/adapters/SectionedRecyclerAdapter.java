/*
 * Shows a vertical list of content sections, one row per section, with a row layout chosen from
 * each section's property string. getItemViewType maps that string to a view-type constant,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills the row.
 * Most rows hold a horizontal or grid child list with its own adapter, and banner rows hold an
 * auto-advancing ViewPager. Taps from child adapters are passed on as a section position and a
 * child position to the listeners given through the setters. All banner rows share the currentPage
 * and timer fields, and adddata swaps the backing list and redraws every row.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.activities.MarketHomeVendorsActivity;
import normelix.tv2u.com.karaoke2u.activities.MusicGenreActivity;
import normelix.tv2u.com.karaoke2u.custom.CircleIndicator;
import normelix.tv2u.com.karaoke2u.custom.HorizontalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.custom.RecycleViewItemDecoration;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.fragments.HomeFragment;
import normelix.tv2u.com.karaoke2u.fragments.MusicFragment;
import normelix.tv2u.com.karaoke2u.models.home.Sections;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.marketplace_banners.Section;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Rows come from dataList when it is non-null and from sectionList otherwise, in getItemCount,
 * getItemViewType and the banner branches alike.
 */
public class SectionedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them. Some pairs
     * share a holder: 0 and 9 both get BannerRowHolder, and 4, 5 and 6 all get MusicRowHolder.
     */
    public static final int ITEM_VIEW_TYPE_BANNERS = 0;
    public static final int ITEM_VIEW_TYPE_FEATURED_CHANNELS = 1;
    public static final int ITEM_VIEW_TYPE_ITEM = 2;
    public static final int ITEM_VIEW_TYPE_FEATURED_RADIO = 3;
    public static final int ITEM_VIEW_TYPE_MUSIC = 4;
    public static final int ITEM_VIEW_TYPE_MUSIC_GENRE = 5;
    public static final int ITEM_VIEW_TYPE_MUSIC_Home = 6;
    public static final int ITEM_VIEW_TYPE_RECOMMANDED_BANNERS = 7;
    public static final int ITEM_VIEW_TYPE_GALLERY_BANNERS = 8;
    public static final int ITEM_VIEW_TYPE_FEATURED_BANNERS = 9;

    private Context mContext;

    /**
     * Replaced on every radio, recommended and gallery bind, so it holds only the manager created
     * last. The gallery branch stores a GridLayoutManager here, which fits because
     * GridLayoutManager extends LinearLayoutManager.
     */
    private LinearLayoutManager radioLayoutManager;
    private boolean isSubscribed;
    private boolean radioSubscibed;
    private String subType;

    /**
     * Shared by every banner row. onPageScrolled writes the scrolled position here, and the
     * auto-advance runnable reads it and then increments it.
     */
    private int currentPage;
    /**
     * At most one timer is kept. The banner bind cancels the previous one before it creates a new
     * one, and onDetachedFromRecyclerView cancels it as well.
     */
    Timer timer;

    private OnSectionClickListener mSectionClickListener;

    private OnSectionedChildItemClickListener mItemClickListener;
    private OnSectionedChildMenuItemClickListener mItemChildMenuClickListener;

    private FragmentManager fm;
    /**
     * Read first by getItemCount, getItemViewType and the banner branches. Every constructor that
     * takes a list stores it here.
     */
    private List<Sections> dataList;
    private List<Section> sectionList;
    /**
     * Only BannerRowHolder reads this, to size the banner container. It is set only by the
     * constructor that takes a HomeFragment.
     */
    private HomeFragment fragment;
    /**
     * Handed to each RecentlyPlayedMusicAdapter. It is null unless the two-argument MusicFragment
     * constructor was used.
     */
    private MusicFragment musicFragment;

    public void setItemClickListener(OnSectionedChildItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }

    public void setSectionClickListener(OnSectionClickListener mSectionClickListener){
        this.mSectionClickListener = mSectionClickListener;
    }

    public void setItemMenuChildClickListener(OnSectionedChildMenuItemClickListener mItemChildMenuClickListener) {
        this.mItemChildMenuClickListener = mItemChildMenuClickListener;
    }

    /**
     * Leaves both lists null, so getItemCount returns 0 until adddata supplies a list.
     */
    public SectionedRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public SectionedRecyclerAdapter(Context mContext, MusicFragment fragment) {
        this.mContext = mContext;
        musicFragment = fragment;
    }

    public SectionedRecyclerAdapter(Context mContext, List<Sections> dataList, boolean isSub, String userSubType) {
        this.dataList = dataList;
        this.mContext = mContext;
        this.isSubscribed = isSub;
        this.subType=userSubType;
    }

    public SectionedRecyclerAdapter(Context mContext, List<Sections> dataList, boolean isSub, boolean radioSubscribe) {
        this.dataList = dataList;
        this.mContext = mContext;
        this.isSubscribed = isSub;
        this.radioSubscibed=radioSubscribe;
    }

    /**
     * A non-null fm here lets banner rows bind in any context. Without it, banners are filled only
     * inside MarketHomeVendorsActivity.
     */
    public SectionedRecyclerAdapter(FragmentManager fm,HomeFragment fragment, Context mContext, List<Sections> dataList, boolean isSub, boolean radioSubscribe, String userSubType) {
        this.fm=fm;
        this.dataList = dataList;
        this.mContext = mContext;
        this.isSubscribed = isSub;
        this.subType=userSubType;
        this.fragment=fragment;
        this.radioSubscibed=radioSubscribe;
    }

    /**
     * The list passed as sectionList is stored in dataList, so binding reads it through the
     * dataList paths.
     */
    public SectionedRecyclerAdapter(FragmentManager fm, Context mContext, List<Sections> sectionList) {
        this.fm=fm;
        this.dataList = sectionList;
        this.mContext = mContext;
    }

    /**
     * Replaces the list and the subscription values, then redraws every row. radioSubscibed keeps
     * the value it was given at construction.
     */
    public void adddata(List<Sections> dataList, boolean isSub, String userSubType) {
        this.dataList = dataList;
        this.isSubscribed = isSub;
        this.subType=userSubType;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Chooses a layout and holder for each type. The music types (4, 5 and 6) and the default
        // case all inflate section_item_vod_child, but only the default case wraps it in
        // VodRowHolder. ITEM_VIEW_TYPE_ITEM (2) has no case of its own, so it falls to the
        // default.
        switch (viewType) {
            case ITEM_VIEW_TYPE_BANNERS:
            case ITEM_VIEW_TYPE_FEATURED_BANNERS:
            {
                View v = inflater.inflate(R.layout.section_banner_child, viewGroup, false);
                vh = new BannerRowHolder(v);
            }
            break;

            case ITEM_VIEW_TYPE_FEATURED_CHANNELS: {
                View v = inflater.inflate(R.layout.section_item_child, viewGroup, false);
                vh = new ItemRowHolder(v);
            }
            break;

            case ITEM_VIEW_TYPE_MUSIC_Home:
            case ITEM_VIEW_TYPE_MUSIC: {
                View v = inflater.inflate(R.layout.section_item_vod_child, viewGroup, false);
                vh = new MusicRowHolder(v);
            }
            break;
            case ITEM_VIEW_TYPE_MUSIC_GENRE: {
                View v = inflater.inflate(R.layout.section_item_vod_child, viewGroup, false);
                vh = new MusicRowHolder(v);
            }
            break;

            case ITEM_VIEW_TYPE_FEATURED_RADIO: {
                View v = inflater.inflate(R.layout.section_item_child_radio, viewGroup, false);
                vh = new ItemRowHolder(v);
            }
            break;
            case ITEM_VIEW_TYPE_RECOMMANDED_BANNERS:
            case ITEM_VIEW_TYPE_GALLERY_BANNERS:{
                View v = inflater.inflate(R.layout.section_item_child_banner, viewGroup, false);
                 vh = new ItemRowHolder(v);
            }
            break;

            default: {
                View v = inflater.inflate(R.layout.section_item_vod_child, viewGroup, false);
                vh = new VodRowHolder(v);
            }
            break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if(viewHolder.getItemViewType() ==  ITEM_VIEW_TYPE_BANNERS){
            final BannerRowHolder bannerRowHolder = (BannerRowHolder) viewHolder;
            // If neither condition holds, the banner holder is left unfilled and no timer starts.
            if (fm != null || mContext instanceof MarketHomeVendorsActivity) {

                // Channel banners without a URL are dropped
                List<AllItem> slideAll;
                if (dataList != null) {
                    // Items are removed from the section's own list, so the filtering permanently
                    // changes dataList, and slideAll (the same list) sees the removals. An item is
                    // dropped only when its type equals "channel" ignoring case and its URL is
                    // null or empty. For example, type "CHANNEL" with URL "" is removed, while
                    // type "Movie" with a null URL is kept.
                    Iterator<AllItem> iterator = dataList.get(position).getItems().iterator();
                    slideAll = dataList.get(position).getItems();
                    while (iterator.hasNext()) {
                        AllItem all = iterator.next();
                        if (!((all.getURL() != null) && (!all.getURL().equalsIgnoreCase(""))) && all.getType().equalsIgnoreCase("Channel"))
                            iterator.remove();
                    }
                } else {
                    Iterator<AllItem> iterator = sectionList.get(position).getItems().iterator();
                    slideAll = Collections.singletonList((AllItem) sectionList.get(position).getItems());
                    while (iterator.hasNext()) {
                        AllItem all = iterator.next();
                        if (!((all.getURL() != null) && (!all.getURL().equalsIgnoreCase(""))) && all.getType().equalsIgnoreCase("Channel"))
                            iterator.remove();
                    }
                }
                // The first slide's title is shown at bind time, and onPageSelected keeps it in
                // step afterwards.
                if (slideAll != null && slideAll.size() > 0) {
                    bannerRowHolder.txtBannerName.setText(Utility.getStringFromJson(mContext,slideAll.get(0).getTitle()));
                }

                BannerPagerAdapter bannerPagerAdapter;
                // If fm was supplied it is used. Otherwise mContext is cast to AppCompatActivity
                // for its support FragmentManager, which this branch reaches only inside
                // MarketHomeVendorsActivity.
                if (fm != null)
                    bannerPagerAdapter =  new BannerPagerAdapter(fm, slideAll, isSubscribed,false);
                else
                    bannerPagerAdapter =  new BannerPagerAdapter(((AppCompatActivity) mContext).getSupportFragmentManager(), slideAll, isSubscribed,false);

                bannerRowHolder.viewPager.setAdapter(bannerPagerAdapter);
                // Keeps every slide's page alive around the current one. For example, 5 banners
                // give a limit of 5.
                bannerRowHolder.viewPager.setOffscreenPageLimit(slideAll.size());

                final List<AllItem> pageItems = slideAll;

                // Listeners from earlier binds are cleared first, so a recycled holder keeps only
                // the current one, which updates the title and counter.
                bannerRowHolder.viewPager.clearOnPageChangeListeners();
                bannerRowHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Records the scrolled position so the next auto-advance continues from
                        // where the user swiped rather than from the old count.
                        currentPage = position;
                    }

                    @Override
                    public void onPageSelected(int position) {
                        bannerRowHolder.txtBannerName.setText(Utility.getStringFromJson(mContext,pageItems.get(position).getTitle()));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                bannerRowHolder.indicator.setViewPager(bannerRowHolder.viewPager);
                // Asks the parent views not to intercept touch events from the pager, so
                // horizontal swipes reach it rather than the outer list.
                bannerRowHolder.viewPager.requestDisallowInterceptTouchEvent(true);
                // The no-argument Handler attaches to the looper of the calling thread, and bind
                // runs on the main thread, so Update changes pages there.
                final Handler handler = new Handler();
                final Runnable Update = new Runnable() {
                    public void run() {
                        // Wraps back to the first slide once the counter passes the end. With 3
                        // slides, successive ticks show 0, 1 and 2; the counter then reaches 3,
                        // resets to 0, and page 0 is shown again.
                        if (currentPage >= pageItems.size()) {
                            currentPage = 0;
                        }
                        bannerRowHolder.viewPager.setCurrentItem(currentPage++, true);
                    }
                };


                // The timer is restarted on each banner bind, so it drives the row bound last. It
                // fires immediately and then every 4000 ms, and each tick posts Update to the
                // handler so the page change runs on the thread that built the handler.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer(); // This will create a new Thread
                timer.schedule(new TimerTask() { // task to be scheduled
                    @Override
                    public void run() {
                        // The timer ends when its screen is destroyed.
                        if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
                            // Cancelling from inside the task stops later ticks, and the return
                            // skips posting this one.
                            timer.cancel();
                            return;
                        }
                        handler.post(Update);
                    }
                }, 0, 4000);
            }
        }else if(viewHolder.getItemViewType() ==  ITEM_VIEW_TYPE_FEATURED_BANNERS){
            // Filters items the same way as the plain banner branch, but sets no title at bind
            // time, and shows or hides the title and indicator according to Utility.is25100.
            final BannerRowHolder bannerRowHolder = (BannerRowHolder) viewHolder;
            if (fm != null || mContext instanceof MarketHomeVendorsActivity) {

                // Channel banners without a URL are dropped
                List<AllItem> slideAll;
                if (dataList != null) {
                    Iterator<AllItem> iterator = dataList.get(position).getItems().iterator();
                    slideAll = dataList.get(position).getItems();
                    while (iterator.hasNext()) {
                        AllItem all = iterator.next();
                        if (!((all.getURL() != null) && (!all.getURL().equalsIgnoreCase(""))) && all.getType().equalsIgnoreCase("Channel"))
                            iterator.remove();
                    }
                } else {
                    Iterator<AllItem> iterator = sectionList.get(position).getItems().iterator();
                    slideAll = Collections.singletonList((AllItem) sectionList.get(position).getItems());
                    while (iterator.hasNext()) {
                        AllItem all = iterator.next();
                        if (!((all.getURL() != null) && (!all.getURL().equalsIgnoreCase(""))) && all.getType().equalsIgnoreCase("Channel"))
                            iterator.remove();
                    }
                }

                BannerPagerAdapter bannerPagerAdapter;
                if (fm != null)
                    bannerPagerAdapter =  new BannerPagerAdapter(fm, slideAll, isSubscribed,false);
                else
                    bannerPagerAdapter =  new BannerPagerAdapter(((AppCompatActivity) mContext).getSupportFragmentManager(), slideAll, isSubscribed,false);

                bannerRowHolder.viewPager.setAdapter(bannerPagerAdapter);
                bannerRowHolder.viewPager.setOffscreenPageLimit(slideAll.size());

                final List<AllItem> pageItems = slideAll;

                bannerRowHolder.viewPager.clearOnPageChangeListeners();
                bannerRowHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        currentPage = position;
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // When Utility.is25100 is true, each page change hides the title again
                        // instead of updating it.
                        if(!Utility.is25100) {
                            bannerRowHolder.txtBannerName.setText(Utility.getStringFromJson(mContext,pageItems.get(position).getTitle()));
                        }else {
                            bannerRowHolder.txtBannerName.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
               // The indicator becomes INVISIBLE, so it keeps its space, while the title becomes
               // GONE and gives its space up.
               if(!Utility.is25100) {
                   bannerRowHolder.indicator.setViewPager(bannerRowHolder.viewPager);
               }else {
                   bannerRowHolder.indicator.setVisibility(View.INVISIBLE);
                   bannerRowHolder.txtBannerName.setVisibility(View.GONE);
               }
                bannerRowHolder.viewPager.requestDisallowInterceptTouchEvent(true);
                final Handler handler = new Handler();
                final Runnable Update = new Runnable() {
                    public void run() {
                        if (currentPage == dataList.get(position).getItems().size()) {
                            currentPage = 0;
                        }
                        bannerRowHolder.viewPager.setCurrentItem(currentPage++, true);
                    }
                };
            }
        }
        else if(viewHolder.getItemViewType() == ITEM_VIEW_TYPE_FEATURED_CHANNELS){

            final ItemRowHolder itemHolder = (ItemRowHolder) viewHolder;

            if(dataList.get(position).getItems().size() > 0){

                // The count comes from getItemsCount, not from the number of loaded items. For
                // example, title "Sports" with an itemsCount of 12 gives "Sports (12)".
                itemHolder.itemTitle.setText(Utility.getStringFromJson(mContext,dataList.get(position).getTitle())+ " (" + String.valueOf( dataList.get(position).getItemsCount()) + ")");
                itemHolder.itemTitle.setVisibility(View.VISIBLE);
                itemHolder.recyclerView.setVisibility(View.VISIBLE);

                // Stops the inner horizontal list from joining nested scrolling with the outer
                // list.
                itemHolder.recyclerView.setNestedScrollingEnabled(false);
                itemHolder.recyclerView.setHasFixedSize(false);

                // A new layout manager and child adapter are created on every bind, which replaces
                // whatever a recycled holder showed before.
                itemHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL , false));
                SectionChannelListAdapter itemListDataAdapter = new SectionChannelListAdapter(mContext, dataList.get(position).getItems(),isSubscribed);
                itemHolder.recyclerView.setAdapter(itemListDataAdapter);
                // A decoration is added only when none is present, so a recycled holder keeps one.
                if (itemHolder.recyclerView.getItemDecorationCount() == 0)
                    itemHolder.recyclerView.addItemDecoration(new SpacesItemDecoration(3));
                itemListDataAdapter.setSectionedChildClickListener(new SectionChannelListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int childPosition) {
                        Utility.doubleClickHandler(view);
                        if (mItemClickListener != null) {
                            mItemClickListener.onSectionedChildItemClick(position, childPosition);
                        }
                    }
                });
            }else {
                // Empty sections are hidden by collapsing their views. A recycled holder is
                // made visible again when it is later bound to a non-empty section.
                itemHolder.itemTitle.setVisibility(View.GONE);
                itemHolder.recyclerView.setVisibility(View.GONE);
            }

        }else if(viewHolder.getItemViewType() == ITEM_VIEW_TYPE_FEATURED_RADIO){

            final ItemRowHolder itemHolder = (ItemRowHolder) viewHolder;

            String childTitle = "";

            // A child title is added only when present and non-empty. Title "Radio", child "Pop"
            // and a count of 8 give "Radio / Pop (8)". Without a child title the result is
            // "Radio(8)", with no space before the parenthesis.
            if(dataList != null &&  dataList.size()>0 && dataList.get(position).getChildTitle()!=null && dataList.get(position).getChildTitle().length()>0)
                childTitle = " / "+ Utility.getStringFromJson(mContext,dataList.get(position).getChildTitle())+" ";

            // Radio rows have no empty-section check, so they always stay visible.
            itemHolder.itemTitle.setText(Utility.getStringFromJson(mContext,dataList.get(position).getTitle()) + childTitle + "(" + String.valueOf( dataList.get(position).getItemsCount()) + ")");

            itemHolder.recyclerView.setNestedScrollingEnabled(false);
            itemHolder.recyclerView.setHasFixedSize(true);

            radioLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            itemHolder.recyclerView.setLayoutManager(radioLayoutManager);

            SectionRadioListAdapter sectionRadioListAdapter = new SectionRadioListAdapter(mContext, dataList.get(position).getItems(),isSubscribed,radioSubscibed);
            itemHolder.recyclerView.setAdapter(sectionRadioListAdapter);
            sectionRadioListAdapter.setSectionClickListener(new  SectionRadioListAdapter.OnSectionClickListener() {
                @Override
                public void onSectionClick(int childPosition) {
                    if(mItemClickListener != null){
                        mItemClickListener.onSectionedChildItemClick(position, childPosition);
                    }
                }
            });
        }else if((viewHolder.getItemViewType() == ITEM_VIEW_TYPE_MUSIC) ||
                (viewHolder.getItemViewType() == ITEM_VIEW_TYPE_MUSIC_Home)){

            final MusicRowHolder itemHolder = (MusicRowHolder) viewHolder;

            if (dataList.get(position).getItems().size() > 0) {
                // Sections with an itemsCount of at most 19 show the number of loaded items;
                // larger ones show itemsCount. For example, itemsCount 15 with 15 loaded gives
                // "(15)", and itemsCount 40 with 20 loaded gives "(40)".
                if (dataList.get(position).getItemsCount() <= 19)
                     itemHolder.itemTitle.setText(Utility.getStringFromJson(mContext, dataList.get(position).getTitle()) + " (" + String.valueOf(dataList.get(position).getItems().size()) + ")");
                else
                     itemHolder.itemTitle.setText(Utility.getStringFromJson(mContext, dataList.get(position).getTitle()) + " (" + String.valueOf(dataList.get(position).getItemsCount()) + ")");
                itemHolder.itemTitle.setVisibility(View.VISIBLE);
                itemHolder.recyclerView.setVisibility(View.VISIBLE);

                itemHolder.recyclerView.setNestedScrollingEnabled(false);
                itemHolder.recyclerView.setHasFixedSize(false);

                itemHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // The row's view type is passed along so the child adapter can tell a MUSIC row
                // from a MUSIC_Home row.
                RecentlyPlayedMusicAdapter itemListDataAdapter = new RecentlyPlayedMusicAdapter(mContext, dataList.get(position).getItems(),musicFragment,viewHolder.getItemViewType());
                itemHolder.recyclerView.setAdapter(itemListDataAdapter);

                itemListDataAdapter.setSectionedChildMenuClickListener(new RecentlyPlayedMusicAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int childPosition) {
                        // This listener is called without a null check, so
                        // setItemMenuChildClickListener has to be called before any menu tap in a
                        // music row.
                        mItemChildMenuClickListener.onSectionedChildMenuItemClick(position, childPosition);
                    Log.e("RecentlyPlayedMusicAdapter","RecentlyPlayedMusicAdapter Main= "+ position);
                    Log.e("RecentlyPlayedMusicAdapter","RecentlyPlayedMusicAdapter Child= "+ childPosition);
                    }
                });


                itemListDataAdapter.setSectionedChildClickListener(new RecentlyPlayedMusicAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int childPosition) {
                        Log.e("RecentlyPlayedMusicAdapter","RecentlyPlayedMusicAdapter");
                        if (mItemClickListener != null) {
                            mItemClickListener.onSectionedChildItemClick(position, childPosition);
                        }
                    }
                });
            } else {
                itemHolder.itemTitle.setVisibility(View.GONE);
                itemHolder.recyclerView.setVisibility(View.GONE);
            }
        }else if(viewHolder.getItemViewType() == ITEM_VIEW_TYPE_MUSIC_GENRE){
            final MusicRowHolder itemHolder = (MusicRowHolder) viewHolder;

            if(dataList.get(position).getItems().size() > 0){

                // Unlike the other rows, the genre title is used as stored, without going through
                // Utility.getStringFromJson.
                itemHolder.itemTitle.setText(dataList.get(position).getTitle()+ " (" + String.valueOf(dataList.get(position).getItemsCount()) + ")");
                itemHolder.itemTitle.setVisibility(View.VISIBLE);
                itemHolder.recyclerView.setVisibility(View.VISIBLE);

                itemHolder.recyclerView.setNestedScrollingEnabled(false);
                itemHolder.recyclerView.setHasFixedSize(false);

                itemHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                MusicGenreAdapter itemListDataAdapter = new MusicGenreAdapter(mContext, dataList.get(position).getItems());
                itemHolder.recyclerView.setAdapter(itemListDataAdapter);

                itemListDataAdapter.setSectionedChildClickListener(new MusicGenreAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int childPosition) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onSectionedChildItemClick(position, childPosition);
                        }
                    }
                });
            }else {
                itemHolder.itemTitle.setVisibility(View.GONE);
                itemHolder.recyclerView.setVisibility(View.GONE);
            }

        }else if(viewHolder.getItemViewType() == ITEM_VIEW_TYPE_RECOMMANDED_BANNERS){
            final ItemRowHolder itemHolder = (ItemRowHolder) viewHolder;

            // Recommended rows never show a title and have no empty-section check.
            itemHolder.itemTitle.setVisibility(View.GONE);

            itemHolder.recyclerView.setNestedScrollingEnabled(false);
            itemHolder.recyclerView.setHasFixedSize(true);

            radioLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            itemHolder.recyclerView.setLayoutManager(radioLayoutManager);

            RecommandedBannersAdapter sectionRecommandedBannersAdapter = new RecommandedBannersAdapter(mContext, dataList.get(position).getItems());
            itemHolder.recyclerView.setAdapter(sectionRecommandedBannersAdapter);
            sectionRecommandedBannersAdapter.setSectionClickListener(new  RecommandedBannersAdapter.OnSectionClickListener() {
                @Override
                public void onSectionClick(int childPosition) {
                    if(mItemClickListener != null){
                        mItemClickListener.onSectionedChildItemClick(position, childPosition);
                    }
                }
            });
        }else if(viewHolder.getItemViewType() == ITEM_VIEW_TYPE_GALLERY_BANNERS){
            final ItemRowHolder itemHolder = (ItemRowHolder) viewHolder;

            itemHolder.itemTitle.setVisibility(View.GONE);

            itemHolder.recyclerView.setNestedScrollingEnabled(false);
            itemHolder.recyclerView.setHasFixedSize(true);

            // Lays the gallery out as a grid of 3 columns. Its decoration is added only when none
            // is present, so a recycled holder does not collect several.
            radioLayoutManager = new GridLayoutManager(mContext, 3);
            if (itemHolder.recyclerView.getItemDecorationCount() == 0)
                itemHolder.recyclerView.addItemDecoration(new RecycleViewItemDecoration(3,0, true));
            itemHolder.recyclerView.setLayoutManager(radioLayoutManager);
            GalleryBannersAdapter sectionRecommandedBannersAdapter = new GalleryBannersAdapter(mContext, dataList.get(position).getItems());
            itemHolder.recyclerView.setAdapter(sectionRecommandedBannersAdapter);
            sectionRecommandedBannersAdapter.setSectionedChildClickListener(new  GalleryBannersAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition) {
                    if(mItemClickListener != null){
                        mItemClickListener.onSectionedChildItemClick(position, childPosition);
                    }
                }
            });
        }else{
            final VodRowHolder itemHolder = (VodRowHolder) viewHolder;

            if(dataList.get(position).getItems().size() > 0){

                String child = "";
                // Builds the title in the same form as a radio row: title, optional " / child ",
                // then the itemsCount in parentheses.
                if(dataList.get(position).getChildTitle()!=null && dataList.get(position).getChildTitle().length()>0)
                    child=" / "+ Utility.getStringFromJson(mContext,dataList.get(position).getChildTitle())+" ";

                itemHolder.itemTitle.setText(Utility.getStringFromJson(mContext,dataList.get(position).getTitle()) +child + "(" + String.valueOf( dataList.get(position).getItemsCount()) + ")");
                itemHolder.itemTitle.setVisibility(View.VISIBLE);
                itemHolder.recyclerView.setVisibility(View.VISIBLE);

                itemHolder.recyclerView.setNestedScrollingEnabled(false);
                itemHolder.recyclerView.setHasFixedSize(true);

                itemHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                SectionListDataAdapter itemListDataAdapter = new SectionListDataAdapter(mContext, dataList.get(position).getItems());
                // As in the channel rows, the spacing decoration is added only once for each
                // recycled holder.
                if (itemHolder.recyclerView.getItemDecorationCount() == 0)
                    itemHolder.recyclerView.addItemDecoration(new HorizontalSpaceItemDecorator(15));
                itemHolder.recyclerView.setAdapter(itemListDataAdapter);
                itemListDataAdapter.setSectionedChildClickListener(new SectionListDataAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int childPosition) {
                        Utility.doubleClickHandler(view);
                        if (mItemClickListener != null) {
                            mItemClickListener.onSectionedChildItemClick(position, childPosition);
                        }
                    }

                });
            }else {
                itemHolder.itemTitle.setVisibility(View.GONE);
                itemHolder.recyclerView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * A new adapter set on the list (as each refresh of the screen does) stops this one's banner
     * timer; a bind after this adapter is set again starts a new one.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public int getItemCount() {
        // dataList wins when non-null, then sectionList is used, and the count is 0 when both are
        // null.
        int count = 0;
        if(dataList == null) {
            if(sectionList != null) {
                count = sectionList.size();
            }
        } else if(dataList != null) {
            count = dataList.size();
        }
        return count;
    }


    /**
     * Used by both banner view types. When fragment is set, the container's height is forced to
     * fragment.screenWidth cast to int.
     */
    public class BannerRowHolder extends RecyclerView.ViewHolder {

        protected CircleIndicator indicator;
        protected ViewPager viewPager;
        protected RelativeLayout bannerContainer;
        private TextView channelType;
        private TextView txtBannerName;

        public BannerRowHolder(View view) {
            super(view);
            this.viewPager = (ViewPager) view.findViewById(R.id.banner_pager);
            this.indicator = (CircleIndicator) view.findViewById(R.id.circular_pager_indicator);
            bannerContainer = (RelativeLayout) view.findViewById(R.id.banner_container);
            channelType = (TextView) view.findViewById(R.id.channelType);
            txtBannerName = (TextView) view.findViewById(R.id.txtBannerName);

            if(fragment != null) {
                bannerContainer.getLayoutParams().height = (int) fragment.screenWidth;
                bannerContainer.invalidate();
            }
        }
    }

    /**
     * Shared by the featured channel, radio, recommended and gallery rows. A title tap reports
     * getAdapterPosition, which is RecyclerView.NO_POSITION (-1) while the row is not bound to a
     * position.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView itemTitle;
        protected RecyclerView recyclerView;

        public ItemRowHolder(View view) {
            super(view);
            this.itemTitle = (TextView) view.findViewById(R.id.section_tv);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.child_ev);

            itemTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    if(mSectionClickListener != null){
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Used by the music, music home and genre rows. Its title tap behaves like the one in
     * ItemRowHolder.
     */
    public class MusicRowHolder extends RecyclerView.ViewHolder {

        protected TextView itemTitle,seeall;
        protected RecyclerView recyclerView;

        public MusicRowHolder(View view) {
            super(view);

            this.itemTitle = (TextView) view.findViewById(R.id.section_tv);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.child_ev);

            itemTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    if(mSectionClickListener != null){
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                }
            });
        }
    }


    /**
     * Used for the default item type. A title tap reports the row's adapter position to the
     * section listener.
     */
    public class VodRowHolder extends RecyclerView.ViewHolder {

        protected TextView itemTitle;
        protected RecyclerView recyclerView;

        public VodRowHolder(View view) {
            super(view);

            this.itemTitle = (TextView) view.findViewById(R.id.section_tv);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.child_ev);

            itemTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Utility.doubleClickHandler(view);
                    if(mSectionClickListener != null){
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        String type;

        if(dataList != null) {
            type = dataList.get(position).getProperty();
        }else {
            type = sectionList.get(position).getProperty();
        }

        if(type.equalsIgnoreCase("banner")){
            return ITEM_VIEW_TYPE_BANNERS;
        } else if(type.equalsIgnoreCase("featured_channels") || type.equalsIgnoreCase("channels") ||
                type.equalsIgnoreCase("recently_watched")){
            return ITEM_VIEW_TYPE_FEATURED_CHANNELS;
        }else if(type.equalsIgnoreCase("radio" )) {
            return ITEM_VIEW_TYPE_FEATURED_RADIO;
        }else if(type.equalsIgnoreCase("recently_played") || type.equalsIgnoreCase("browse_by_albums") ||
                       type.equalsIgnoreCase("trending_songs") ||type.equalsIgnoreCase("top_charts")|| type.equalsIgnoreCase("latest_albums")||type.equalsIgnoreCase("most_popular_albums") || type.equalsIgnoreCase("trending_albums")|| type.equalsIgnoreCase("music_artist")  ) {
            return ITEM_VIEW_TYPE_MUSIC;
        }
        else if(type.equalsIgnoreCase("browse_by_genre")) {
            if(mContext instanceof MusicGenreActivity)
                return ITEM_VIEW_TYPE_MUSIC;
            else
                return ITEM_VIEW_TYPE_MUSIC_GENRE;
        }else if(type.equalsIgnoreCase("music_latest_albums")) {
            return ITEM_VIEW_TYPE_MUSIC_Home;
        }else if(type.equalsIgnoreCase("marketplace_recommended")) {
            return ITEM_VIEW_TYPE_RECOMMANDED_BANNERS;
        } else if(type.equalsIgnoreCase("marketplace_gallery")) {
            return ITEM_VIEW_TYPE_GALLERY_BANNERS;
        }
        else if(type.equalsIgnoreCase("marketplace_featured")) {
            return ITEM_VIEW_TYPE_FEATURED_BANNERS;
        }else if(mContext instanceof HomeActivity) {
            // The label of the tab selected at the moment is read on each call, so for the same
            // section the result changes as the user switches tabs.
            int pos = ((HomeActivity) mContext).tabFragment.getCurrentTabIndex();
            String title = ((HomeActivity) mContext).tabFragment.tabLabels.get(pos);
            if(title.equalsIgnoreCase("music")){
                return ITEM_VIEW_TYPE_MUSIC;
            }
        }

        return ITEM_VIEW_TYPE_ITEM;
    }




    /**
     * Receives the row's adapter position when a section title is tapped.
     */
    public interface OnSectionClickListener {
        void onSectionClick(int sectionPosition);

    }

    /**
     * Receives the section position from the last bind and the tapped child's index within that
     * section.
     */
    public interface OnSectionedChildItemClickListener {
        void onSectionedChildItemClick(int sectionPosition, int childPosition);
    }

    /**
     * Receives the section and child positions when a child's menu control in a music row is
     * tapped.
     */
    public interface OnSectionedChildMenuItemClickListener {
        void onSectionedChildMenuItemClick(int sectionPosition, int childPosition);
    }


}
