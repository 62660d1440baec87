/*
 * Shows a mixed list of section objects, using three index lists to tell which positions hold
 * channel, radio or VOD sections. Each section row gets a title with its full item count and a
 * nested grid fed by PackagesViewAdapter with at most ten items. The grid has five columns, or ten
 * on tablets. A banner path loads an image with Picasso, but getItemViewType returns the pack type
 * for every position. At construction the adapter also reads the tablet flag from resources and
 * parses an AppConfiguration from JSON stored in default SharedPreferences.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_packages.VODLists;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.ChannelList;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.RadiosList;

public class PackageSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView viewallTv;
        TextView sectionName;
        RecyclerView itemsRecyclerView;

        SectionViewHolder(View v){
            super(v);
            sectionName = (TextView) v.findViewById(R.id.sectionName);
            viewallTv = (TextView) v.findViewById(R.id.tvviewall);
            itemsRecyclerView = (RecyclerView) v.findViewById(R.id.itemsRecyclerView);
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView sectionName;
        BannerViewHolder(View v){
            super(v);
            imageView = (ImageView) v.findViewById(R.id.banner_iv);
            sectionName = (TextView) v.findViewById(R.id.sectionName);
        }
    }

    public static final int ITEM_VIEW_TYPE_BANNERS = 0;
    public static final int ITEM_VIEW_TYPE_PACKS = 1;

    Context context;
    /**
     * Each element's class must match the index list that holds its position, or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    List<Object> object;
    /**
     * The positions in object that hold RadiosList sections. The channel and VOD lists below work
     * the same way for their types.
     */
    private List<Integer> radioIndex;
    private List<Integer> vodindex;
    private List<Integer> channelIndex;
    boolean isTablet;
    AppConfiguration appConfiguration;
    public PackageSectionAdapter(Context context, List<Object> object,
                                 List<Integer> radioIndex,
                                 List<Integer> channelIndex,
                                 List<Integer> vodindex){
        this.context = context;
        this.object = object;
        this.radioIndex = radioIndex;
        this.vodindex = vodindex;
        this.channelIndex = channelIndex;
        // This resource flag decides whether the nested grids use five or ten columns.
        isTablet = context.getResources().getBoolean(R.bool.is_tablet);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // If nothing is stored under "MyObject", temp is null and Gson.fromJson returns null,
        // leaving appConfiguration null.
        String temp = prefs.getString("MyObject", null);
        Gson gson = new Gson();
        appConfiguration = gson.fromJson(temp, AppConfiguration.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflate the RecyclerView item layout xml.
        View view;

        switch (viewType) {
            case ITEM_VIEW_TYPE_BANNERS:
                view = layoutInflater.inflate(R.layout.banner_section_package, parent, false);
                holder = new BannerViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_PACKS:
                view = layoutInflater.inflate(R.layout.section_name, parent, false);
                holder = new SectionViewHolder(view);
                break;
            default:
                view = layoutInflater.inflate(R.layout.section_name, parent, false);
                holder = new SectionViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are built from the same view type, so a pack type always arrives as a
        // SectionViewHolder.
        if(holder.getItemViewType() == ITEM_VIEW_TYPE_PACKS){
            SectionViewHolder sectionHolder = (SectionViewHolder) holder;
            if(sectionHolder!=null){
                // A section binds when its position is found in one of the index lists, so rows
                // may bind out of order or again.
                if(channelIndex!=null && channelIndex.contains(position)){
                    // Channels are checked first, then radios, then VODs, so a position listed in
                    // more than one list binds as a channel. A position in none of the lists is
                    // not rebound, and a recycled holder keeps its earlier contents.
                    ChannelList channelList = (ChannelList) object.get(position);
                    // The count is the full list size. A section of 12 channels is titled with
                    // "(12)" even though its grid shows ten.
                    sectionHolder.sectionName.setText(channelList.getTitle() + " (" + channelList.getChannelsList().size()+")");
                    PackagesViewAdapter adapter;
                    // More than ten items shows the view-all label and passes subList(0,10), a
                    // view over the first ten items. With 12 items the grid gets items 0 to 9, and
                    // with exactly 10 it gets the whole list.
                    if(channelList.getChannelsList().size()>10){
                        sectionHolder.viewallTv.setVisibility(View.VISIBLE);
                        // The argument slot that is filled tells PackagesViewAdapter which kind of
                        // list it receives. The other two slots are null.
                        adapter = new PackagesViewAdapter(position, channelList.getChannelsList().subList(0,10), null, null);
                    }else {
                        adapter = new PackagesViewAdapter(position, channelList.getChannelsList(), null, null);
                    }
                    // Ten preview items fill two rows of five on a phone and one row of ten on a
                    // tablet.
                    int numberOfColumns = 5;
                    if(isTablet) {
                        numberOfColumns = 10;
                    }

                    // A new layout manager is made on each bind because a layout manager can
                    // belong to only one RecyclerView.
                    GridLayoutManager layoutManager = new GridLayoutManager(context, numberOfColumns);
                    sectionHolder.itemsRecyclerView.setLayoutManager(layoutManager);
                    sectionHolder.itemsRecyclerView.setAdapter(adapter);
                    // An empty section hides its title and grid, but its row still takes a
                    // position in the outer list.
                    if(channelList.getChannelsList().size()>0) {
                        sectionHolder.itemsRecyclerView.setVisibility(View.VISIBLE);
                        sectionHolder.sectionName.setVisibility(View.VISIBLE);
                    }else{
                        sectionHolder.itemsRecyclerView.setVisibility(View.GONE);
                        sectionHolder.sectionName.setVisibility(View.GONE);
                    }
                    sectionHolder.viewallTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }else if(radioIndex!=null && radioIndex.contains(position)){
                    // Same steps as the channel branch, but the radios go into the second adapter
                    // slot.
                    RadiosList radioList = (RadiosList) object.get(position);
                    sectionHolder.sectionName.setText(radioList.getTitle() + " (" + radioList.getRadiosList().size()+")");
                    PackagesViewAdapter adapter;
                    if(radioList.getRadiosList().size()>10){
                        sectionHolder.viewallTv.setVisibility(View.VISIBLE);
                        adapter = new PackagesViewAdapter(position, null, radioList.getRadiosList().subList(0,10), null);
                    }else {
                        adapter = new PackagesViewAdapter(position, null, radioList.getRadiosList(), null);
                    }

                    int numberOfColumns = 5;
                    if(isTablet) {
                        numberOfColumns = 10;
                    }


                    GridLayoutManager layoutManager = new GridLayoutManager(context, numberOfColumns);

                    sectionHolder.itemsRecyclerView.setLayoutManager(layoutManager);
                    sectionHolder.itemsRecyclerView.setAdapter(adapter);
                    if(radioList.getRadiosList().size()>0) {
                        sectionHolder.itemsRecyclerView.setVisibility(View.VISIBLE);
                        sectionHolder.sectionName.setVisibility(View.VISIBLE);
                    }else{
                        sectionHolder.itemsRecyclerView.setVisibility(View.GONE);
                        sectionHolder.sectionName.setVisibility(View.GONE);
                    }
                    sectionHolder.viewallTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }else if(vodindex!=null && vodindex.contains(position)){
                    // Same steps again, with the VOD list in the third adapter slot.
                    VODLists vodLists = (VODLists) object.get(position);
                    sectionHolder.sectionName.setText(vodLists.getTitle() + " (" + vodLists.getVodsList().size()+")");
                    PackagesViewAdapter adapter;
                    if(vodLists.getVodsList().size()>10){
                        sectionHolder.viewallTv.setVisibility(View.VISIBLE);
                        adapter = new PackagesViewAdapter(position, null, null, vodLists.getVodsList().subList(0,10));
                    }else {
                        adapter = new PackagesViewAdapter(position, null, null, vodLists.getVodsList());
                    }

                    int numberOfColumns = 5;
                    if(isTablet) {
                        numberOfColumns = 10;
                    }

                    GridLayoutManager layoutManager = new GridLayoutManager(context, numberOfColumns);

                    sectionHolder.itemsRecyclerView.setLayoutManager(layoutManager);
                    sectionHolder.itemsRecyclerView.setAdapter(adapter);
                    if(vodLists.getVodsList().size()>0) {
                        sectionHolder.itemsRecyclerView.setVisibility(View.VISIBLE);
                        sectionHolder.sectionName.setVisibility(View.VISIBLE);
                    }else{
                        sectionHolder.itemsRecyclerView.setVisibility(View.GONE);
                        sectionHolder.sectionName.setVisibility(View.GONE);
                    }
                    sectionHolder.viewallTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        }else {
            // A ChannelList banner takes its image URL from getTitle and its caption from
            // getDescription. Any other element is cast to RadiosList and gets an empty caption.
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            if(bannerHolder!=null){
                String imageUrl;
                if(object.get(position) instanceof ChannelList){
                    ChannelList channelList = (ChannelList) object.get(position);
                    imageUrl = channelList.getTitle();
                    bannerHolder.sectionName.setText(channelList.getDescription());
                }else {
                    RadiosList channelList = (RadiosList) object.get(position);
                    imageUrl = channelList.getTitle();
                    bannerHolder.sectionName.setText("");
                }
                // Shows the waiting drawable both while the image loads and if loading fails.
                Picasso.with(context).load(imageUrl)
                        .placeholder(R.drawable.icon_banner_waiting) //placeholder image
                        .error(R.drawable.icon_banner_waiting) //error loading image
                        .into(bannerHolder.imageView);
            }
        }
    }


    @Override
    public int getItemCount() {
        // The row count is the size of object alone. The index lists decide only how each row
        // binds.
        return object.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the pack type, so every row is created from the section layout
        // and bound as a SectionViewHolder.
        return ITEM_VIEW_TYPE_PACKS;
    }
}
