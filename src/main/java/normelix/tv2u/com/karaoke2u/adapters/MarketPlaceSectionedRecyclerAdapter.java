/*
 * Shows a vertical list of marketplace sections, each row being a heading over a horizontal child
 * RecyclerView. getItemViewType maps each section's property string to one of the type constants.
 * onBindViewHolder then clears the row's old decorations, sets the heading, and either builds a
 * new child adapter for that type or hides the row. Child taps reach
 * OnSectionedChildItemClickListener as (section position, child position), heading taps reach
 * OnSectionClickListener, and featured-vendor taps go straight to the vendor listener. updateData
 * swaps the sections and the shared vendor list, then redraws every row.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.ScreenCalculator;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.models.market_place.Items;
import normelix.tv2u.com.karaoke2u.models.market_place.Sections;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MarketPlaceSectionedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These constants are the values getItemViewType returns. Types 1, 3, 4, 8 and 10 are bound as
     * hidden rows, and 10 is also the result for any property that matches nothing.
     */
    public static final int ITEM_VIEW_TYPE_TRENDING_WEEK = 0;
    public static final int ITEM_VIEW_TYPE_STAGGERED_POPULAR_VIDEOS = 1;
    public static final int ITEM_VIEW_TYPE_POPULAR_VIDEOS = 2;
    public static final int ITEM_VIEW_TYPE_TRENDING_MUSIC = 3;
    public static final int ITEM_VIEW_TYPE_TRENDING_MUSIC_ALBUM = 4;
    public static final int ITEM_VIEW_TYPE_RADIO_STATION = 5;
    public static final int ITEM_VIEW_TYPE_TRENDING_SPORTS_CHANNEL = 6;
    public static final int ITEM_VIEW_TYPE_VIDEO_GALLERY = 7;
    public static final int ITEM_VIEW_TYPE_PREMIUM_CHANNEL_PROVIDER = 8;
    public static final int ITEM_VIEW_TYPE_TRENDING_TV_CHANNEL = 9;
    public static final int ITEM_VIEW_TYPE_TRENDING_TV_PROGRAM = 10;
    public static final int ITEM_VIEW_TYPE_MARKETPLACE_FEATURED_VENDORS = 11;
    public static final int ITEM_VIEW_TYPE_MARKETPLACE_SERIES = 12;

    /**
     * Click listeners are optional; child and heading taps check for null before forwarding.
     */
    private OnSectionedChildItemClickListener mItemClickListener;
    private OnSectionClickListener mSectionClickListener;
    private MarketPlaceHomeHeaderChannelAdapter.OnSectionedVendorItemClickListener onSectionedVendorItemClickListener;
    private List<Sections> dataList;
    /**
     * Vendor list handed to most child adapters; it starts empty and is replaced only by
     * updateData.
     */
    private List<Vendors> vendors;
    private Context mContext;
    private ScreenCalculator calculator;

    /**
     * Read when a tap happens, not at bind time, so setting it after rows are bound still takes
     * effect.
     */
    public void setItemClickListener(OnSectionedChildItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setSectionClickListener(OnSectionClickListener listener) {
        mSectionClickListener = listener;
    }
    /**
     * Captured by each featured-vendor child adapter when its row is bound, so a listener set
     * later reaches only rows bound afterwards.
     */
    public void setSectionVendorClickListener(MarketPlaceHomeHeaderChannelAdapter.OnSectionedVendorItemClickListener listener) {
        onSectionedVendorItemClickListener = listener;
    }

    /**
     * Keeps the given list reference rather than a copy; a null list gives a count of zero until
     * updateData supplies one.
     */
    public MarketPlaceSectionedRecyclerAdapter(Context context,
                                               List<Sections> sectionList) {
        dataList = sectionList;
        mContext = context;
        calculator = new ScreenCalculator(context);
        vendors = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout into the same holder class, so all differences
        // between section types come from onBindViewHolder.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upcoming_matches_item_child, parent, false);
        return new SectionViewHolder(view);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        // Stops the inner horizontal list from taking part in nested scrolling, so vertical drags
        // are handled by the outer list.
        sectionViewHolder.rv_child.setNestedScrollingEnabled(false);
        sectionViewHolder.rv_child.setHasFixedSize(true);
        // Each visible branch adds a new SpacesItemDecoration. Without this loop, a recycled
        // holder would gain one more decoration per bind, and the spacing would keep growing.
        while (sectionViewHolder.rv_child.getItemDecorationCount() > 0)
            sectionViewHolder.rv_child.removeItemDecorationAt(0);
        // Raw pixel padding is reset on every bind because the video gallery branch changes it to
        // zero top padding on holders that may be reused.
        sectionViewHolder.itemView.setPadding(10,50,10,10);
        sectionViewHolder.tv_section_heading.setText(Utility.getStringFromJson(mContext,dataList.get(position).getSectionTitle()));
        sectionViewHolder.tv_section_heading.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        // Each visible branch gives the child list a new horizontal LinearLayoutManager and a new
        // child adapter for this section's items, so nothing from the holder's previous section is
        // kept.
        if (holder.getItemViewType() == ITEM_VIEW_TYPE_TRENDING_WEEK) {
            Utility.setMargin(sectionViewHolder.itemView,0,0,0,0);
            sectionViewHolder.rv_child.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            MPBannersAdapter adapter = new MPBannersAdapter(mContext, dataList.get(position).getItems());

            sectionViewHolder.rv_child.addItemDecoration(new SpacesItemDecoration(10));
            sectionViewHolder.rv_child.setAdapter(adapter);
            adapter.setSectionedChildClickListener(new MPBannersAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition) {
                    Utility.doubleClickHandler(view);
                    // The section index is the position captured when this row was bound; the
                    // child index comes from the inner adapter.
                    if (mItemClickListener != null)
                        mItemClickListener.onSectionedChildItemClick(position, childPosition);
                }
            });
            holder.itemView.setVisibility(View.VISIBLE);

        }
        else if (holder.getItemViewType() == ITEM_VIEW_TYPE_STAGGERED_POPULAR_VIDEOS) {
            // Hidden types still count as items, so section positions passed to the listeners stay
            // equal to indexes into dataList.
            holder.itemView.setVisibility(View.GONE);
        }
        else if (holder.getItemViewType() == ITEM_VIEW_TYPE_POPULAR_VIDEOS) {
            holder.itemView.setVisibility(View.VISIBLE);
            sectionViewHolder.rv_child.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Both this type and the series type use the popular-videos adapter together with the
            // shared vendor list.
            MPPopularVideosAdapter adapter = new MPPopularVideosAdapter(mContext, dataList.get(position).getItems(),vendors);
            sectionViewHolder.rv_child.addItemDecoration(new SpacesItemDecoration(10));
            sectionViewHolder.rv_child.setClipToPadding(false);
            sectionViewHolder.rv_child.setAdapter(adapter);
            adapter.setSectionedChildClickListener(new MPPopularVideosAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition) {
                    Utility.doubleClickHandler(view);
                    if (mItemClickListener != null)
                        mItemClickListener.onSectionedChildItemClick(position, childPosition);
                }
            });
        }
        else if (holder.getItemViewType() == ITEM_VIEW_TYPE_TRENDING_MUSIC) {
            holder.itemView.setVisibility(View.GONE);
        }
        else if (holder.getItemViewType() == ITEM_VIEW_TYPE_TRENDING_MUSIC_ALBUM) {
            holder.itemView.setVisibility(View.GONE);
        }
        else if(holder.getItemViewType() == ITEM_VIEW_TYPE_RADIO_STATION){
            holder.itemView.setVisibility(View.VISIBLE);
            Utility.setMargin(sectionViewHolder.itemView,0,0,0,0);
            sectionViewHolder.rv_child.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Radio stations and TV channels share one adapter class; the view type constant
            // passed in tells the two apart.
            MPTrendingTvChannelAdapter adapter = new MPTrendingTvChannelAdapter(mContext, dataList.get(position).getItems(),vendors,ITEM_VIEW_TYPE_RADIO_STATION);
            sectionViewHolder.rv_child.addItemDecoration(new SpacesItemDecoration(10));
            sectionViewHolder.rv_child.setClipToPadding(false);
            sectionViewHolder.rv_child.setAdapter(adapter);
            adapter.setSectionedChildClickListener(new MPTrendingTvChannelAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition) {
                    Utility.doubleClickHandler(view);
                    if (mItemClickListener != null)
                        mItemClickListener.onSectionedChildItemClick(position, childPosition);
                }
            });
        }
        else if(holder.getItemViewType() == ITEM_VIEW_TYPE_TRENDING_SPORTS_CHANNEL){
            holder.itemView.setVisibility(View.VISIBLE);
            Utility.setMargin(sectionViewHolder.itemView,0,0,0,0);
            // Converts 10 dp to pixels, rounding to nearest. For example, density 2.0 gives 20.5,
            // which truncates to 20, and density 1.5 gives 15.5, which becomes 15.
            int dp10 = (int) (10 * mContext.getResources().getDisplayMetrics().density + 0.5f);
            sectionViewHolder.tv_section_heading.setBackgroundColor(ContextCompat.getColor(mContext,R.color.light_black));
            // The heading's top padding is twice dp10 (40 px at density 2.0); its other sides use
            // raw pixels.
            sectionViewHolder.tv_section_heading.setPadding(20,(dp10*2),10,20);
            sectionViewHolder.rv_child.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            MPTrendingSportsChannelAdapter adapter = new MPTrendingSportsChannelAdapter(mContext, dataList.get(position).getItems(),vendors);
            sectionViewHolder.rv_child.addItemDecoration(new SpacesItemDecoration(10));
            sectionViewHolder.rv_child.setClipToPadding(false);
            sectionViewHolder.rv_child.setAdapter(adapter);
            // Adds vertical padding of dp10 around the child list. Because clipToPadding is off,
            // items still draw while scrolling through that padded area.
            sectionViewHolder.rv_child.setPadding(10,dp10,10,dp10);
            sectionViewHolder.rv_child.setBackgroundColor(ContextCompat.getColor(mContext,R.color.light_black));
            adapter.setSectionedChildClickListener(new MPTrendingSportsChannelAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition) {
                    Utility.doubleClickHandler(view);
                    if (mItemClickListener != null)
                        mItemClickListener.onSectionedChildItemClick(position, childPosition);
                }
            });
        }
        else if(holder.getItemViewType() == ITEM_VIEW_TYPE_VIDEO_GALLERY){
            holder.itemView.setVisibility(View.VISIBLE);
            // Overrides the 50 px top padding set for every row, so this section sits tight
            // against the row above.
            sectionViewHolder.itemView.setPadding(10,0,10,0);
            sectionViewHolder.tv_section_heading.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_black));
            sectionViewHolder.rv_child.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            MPVideoGalleryAdapter adapter = new MPVideoGalleryAdapter(mContext, dataList.get(position).getItems());
            sectionViewHolder.rv_child.addItemDecoration(new SpacesItemDecoration(10));
            sectionViewHolder.rv_child.setClipToPadding(false);
            sectionViewHolder.rv_child.setAdapter(adapter);
            sectionViewHolder.rv_child.setBackgroundColor(ContextCompat.getColor(mContext,R.color.light_black));
            adapter.setSectionedChildClickListener(new MPVideoGalleryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition) {
                    Utility.doubleClickHandler(view);
                    if (mItemClickListener != null)
                        mItemClickListener.onSectionedChildItemClick(position, childPosition);
                }
            });
        }
        else if (holder.getItemViewType() == ITEM_VIEW_TYPE_PREMIUM_CHANNEL_PROVIDER) {
            holder.itemView.setVisibility(View.GONE);
        }
        else if(holder.getItemViewType() == ITEM_VIEW_TYPE_TRENDING_TV_CHANNEL){
            holder.itemView.setVisibility(View.VISIBLE);
            Utility.setMargin(sectionViewHolder.itemView,0,0,0,0);
            sectionViewHolder.rv_child.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            MPTrendingTvChannelAdapter adapter = new MPTrendingTvChannelAdapter(mContext, dataList.get(position).getItems(),vendors,ITEM_VIEW_TYPE_TRENDING_TV_CHANNEL);
            sectionViewHolder.rv_child.addItemDecoration(new SpacesItemDecoration(10));
            sectionViewHolder.rv_child.setClipToPadding(false);
            sectionViewHolder.rv_child.setAdapter(adapter);
            adapter.setSectionedChildClickListener(new MPTrendingTvChannelAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition) {
                    Utility.doubleClickHandler(view);
                    if (mItemClickListener != null)
                        mItemClickListener.onSectionedChildItemClick(position, childPosition);
                }
            });
        }
        else if (holder.getItemViewType() == ITEM_VIEW_TYPE_TRENDING_TV_PROGRAM) {
            holder.itemView.setVisibility(View.GONE);
        }
        else if (holder.getItemViewType() == ITEM_VIEW_TYPE_MARKETPLACE_FEATURED_VENDORS) {
            holder.itemView.setVisibility(View.VISIBLE);
            // Featured vendors arrive as Items and are copied field by field into new Vendors
            // objects. A null or empty items list leaves the child adapter with an empty list.
            List<Items> itemsList = dataList.get(position).getItems();
            List<Vendors> dataVendorList = new ArrayList<>();
            if(itemsList != null){
                if(itemsList.size() > 0){
                    for (int i=0;i<itemsList.size();i++){
                        Items model = itemsList.get(i);
                        // This local named vendors shadows the field, so the shared vendor list is
                        // not touched here.
                        Vendors vendors = new Vendors();
                        vendors.setID(model.getID());
                        vendors.setTitle(model.getTitle());
                        vendors.setDescription(model.getDescription());
                        vendors.setLogo(model.getLogo());
                        vendors.setPageUrl(model.getPageUrl());
                        vendors.setBusiness(model.getBusiness());
                        vendors.setContentAvailability(model.getContentAvailability());
                        dataVendorList.add(vendors);
                    }
                }
            }


            sectionViewHolder.rv_child.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            sectionViewHolder.rv_child.addItemDecoration(new SpacesItemDecoration(10));
            sectionViewHolder.rv_child.setClipToPadding(false);
            MarketPlaceHomeHeaderChannelAdapter adapter = new MarketPlaceHomeHeaderChannelAdapter(mContext, dataVendorList);
            sectionViewHolder.rv_child.setAdapter(adapter);
            // Vendor taps go straight to the vendor listener, without the section position or the
            // double-click handling used by the other branches.
            adapter.setSectionVendorClickListener(onSectionedVendorItemClickListener);
        }
        else if (holder.getItemViewType() == ITEM_VIEW_TYPE_MARKETPLACE_SERIES) {
            holder.itemView.setVisibility(View.VISIBLE);
            sectionViewHolder.rv_child.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            MPPopularVideosAdapter adapter = new MPPopularVideosAdapter(mContext, dataList.get(position).getItems(),vendors);
            sectionViewHolder.rv_child.addItemDecoration(new SpacesItemDecoration(10));
            sectionViewHolder.rv_child.setClipToPadding(false);
            sectionViewHolder.rv_child.setAdapter(adapter);
            adapter.setSectionedChildClickListener(new MPPopularVideosAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition) {
                    Utility.doubleClickHandler(view);
                    if (mItemClickListener != null)
                        mItemClickListener.onSectionedChildItemClick(position, childPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list; getItemViewType and onBindViewHolder index dataList without
        // such a check.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Stores both references as given, then rebinds every row. New vendors reach child adapters
     * only because each rebind builds fresh ones.
     */
    public void updateData(List<Sections> newData, List<Vendors> vendors) {
        this.vendors = vendors;
        dataList = newData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Comparison ignores case, so "Marketplace_Series" still maps to the series type. Every
        // section needs a non-null property, since equalsIgnoreCase is called on it. Two different
        // properties both map to ITEM_VIEW_TYPE_POPULAR_VIDEOS.
        if (dataList.get(position).getProperty().equalsIgnoreCase("trending_week")) {
            return ITEM_VIEW_TYPE_TRENDING_WEEK;
        } else if (dataList.get(position).getProperty().equalsIgnoreCase("staggered_videos")) {
            return ITEM_VIEW_TYPE_STAGGERED_POPULAR_VIDEOS;
        } else if (dataList.get(position).getProperty().equalsIgnoreCase("marketplace_trending_movies_this_week")) {
            return ITEM_VIEW_TYPE_POPULAR_VIDEOS;
        } else if (dataList.get(position).getProperty().equalsIgnoreCase("trending_music")) {
            return ITEM_VIEW_TYPE_TRENDING_MUSIC;
        } else if (dataList.get(position).getProperty().equalsIgnoreCase("trending_music_album")) {
            return ITEM_VIEW_TYPE_TRENDING_MUSIC_ALBUM;
        } else if(dataList.get(position).getProperty().equalsIgnoreCase("marketplace_trending_radio_stations")){
            return ITEM_VIEW_TYPE_RADIO_STATION;
        }else if(dataList.get(position).getProperty().equalsIgnoreCase("marketplace_trending_sports_channels")){
            return ITEM_VIEW_TYPE_TRENDING_SPORTS_CHANNEL;
        }else if(dataList.get(position).getProperty().equalsIgnoreCase("marketplace_trending_fifa_worldcup_2018_videos")){
            return ITEM_VIEW_TYPE_VIDEO_GALLERY;
        }else if(dataList.get(position).getProperty().equalsIgnoreCase("premium_channel_provider")){
            return ITEM_VIEW_TYPE_PREMIUM_CHANNEL_PROVIDER;

        }else if(dataList.get(position).getProperty().equalsIgnoreCase("marketplace_trending_tv_channels")){
            return ITEM_VIEW_TYPE_TRENDING_TV_CHANNEL;

        }else if(dataList.get(position).getProperty().equalsIgnoreCase("marketplace_new_movies")){
            return ITEM_VIEW_TYPE_POPULAR_VIDEOS;
        }else if(dataList.get(position).getProperty().equalsIgnoreCase("marketplace_featured_vendors")){
            return ITEM_VIEW_TYPE_MARKETPLACE_FEATURED_VENDORS;
        }else if(dataList.get(position).getProperty().equalsIgnoreCase("marketplace_series")){
            return ITEM_VIEW_TYPE_MARKETPLACE_SERIES;
        }
        // Any unrecognised property falls through to this type, which onBindViewHolder hides.
        return ITEM_VIEW_TYPE_TRENDING_TV_PROGRAM;
    }

    /**
     * Holds the section heading and the nested horizontal list; both are looked up once per
     * inflated row.
     */
    protected class SectionViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_section_heading;
        private RecyclerView rv_child;

        public SectionViewHolder(View itemView) {
            super(itemView);
            tv_section_heading = (TextView) itemView.findViewById(R.id.tv_section);
            rv_child = (RecyclerView) itemView.findViewById(R.id.rv_child);

            // Set once per holder. getAdapterPosition is read at tap time, so the reported index
            // follows the row's current position rather than the one it had when created.
            tv_section_heading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    if (mSectionClickListener != null)
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                }
            });
        }


    }

    /**
     * sectionPosition indexes dataList; itemPosition is the index reported by that section's child
     * adapter.
     */
    public interface OnSectionedChildItemClickListener {
        void onSectionedChildItemClick(int sectionPosition, int itemPosition);
    }

    /**
     * Receives the adapter position of the row whose heading was tapped.
     */
    public interface OnSectionClickListener {
        void onSectionClick(int position);
    }
}
