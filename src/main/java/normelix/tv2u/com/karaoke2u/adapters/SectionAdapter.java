/*
 * Builds a vertical list of content sections from a mixed list of model objects, where each entry
 * becomes either a banner row or a titled grid of items. getItemViewType picks the row kind from
 * the object itself, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it. For a grid row, the position lists given to the second constructor decide whether it holds
 * channels, radios or VODs. Each grid row shows at most ten items through a nested
 * PackagesViewAdapter, and its view-all link opens a full-list screen with the whole section
 * serialized to JSON. The position lists are read by position, so they must stay in step with the
 * object list.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.ShowAllitemsMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ShowAllitemsTabActivity;
import normelix.tv2u.com.karaoke2u.models.available_packages.VODLists;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.Banners;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.ChannelList;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.RadiosList;

/**
 * Holds the object list and index lists by reference; changes to them reach the screen only after
 * the caller notifies the adapter.
 */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view-type values returned by getItemViewType and switched on in
     * onCreateViewHolder and onBindViewHolder.
     */
    public static final int ITEM_VIEW_TYPE_BANNERS = 0;
    public static final int ITEM_VIEW_TYPE_PACKS = 1;

    /**
     * Each entry must match the kind its position is given: a banner or channel row needs a
     * ChannelList, a radio row a RadiosList and a VOD row a VODLists, or the casts in
     * onBindViewHolder throw ClassCastException.
     */
    List<Object> object;
    Context context;
    /**
     * Read once from the is_tablet resource; it doubles the grid columns of every pack row from 5
     * to 10.
     */
    boolean isTablet;
    /**
     * Positions in the object list holding channel, radio, VOD and banner sections, each in
     * ascending order; a section binds when its position is in the matching list.
     */
    private List<Integer> radioInde, channelIndex, vodindex, banindex;
    private int radioIndex;
    private int bannersIndex;
    private List<Banners> banners = new ArrayList<>();
    /**
     * Reassigned on every banner bind, so it only ever reflects the most recently bound banner
     * row.
     */
    private ChannelList bannelist;
    int bannerpos = 0;

    /**
     * With this constructor the four index lists stay null, so every pack row fails all the checks
     * in onBindViewHolder and binds nothing; only banner rows get filled.
     */
    public SectionAdapter(Context context, List<Object> objects, int radioIndex, int bannersIndex) {
        this.context = context;
        this.object = objects;
        this.radioIndex = radioIndex;
        this.bannersIndex = bannersIndex;
        isTablet = context.getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * The index lists are kept by reference, and onBindViewHolder runs contains on them for every
     * pack row, a linear scan on each bind.
     */
    public SectionAdapter(Context context, List<Object> object, List<Integer> radioIndex, List<Integer> channel, List<Integer> vod, List<Integer> ban) {
        this.context = context;
        this.object = object;
        this.radioInde = radioIndex;
        this.vodindex = vod;
        this.channelIndex = channel;
        this.banindex = ban;
        isTablet = context.getResources().getBoolean(R.bool.is_tablet);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case ITEM_VIEW_TYPE_BANNERS:
                view = layoutInflater.inflate(R.layout.banner_section_package, parent, false);
                viewHolder = new BannerViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_PACKS:
                view = layoutInflater.inflate(R.layout.section_name, parent, false);
                viewHolder = new SectionViewHolder(view);
                break;
            // Unknown view types still get a SectionViewHolder; onBindViewHolder leaves such rows
            // unbound because its default case does nothing.
            default:
                view = layoutInflater.inflate(R.layout.section_name, parent, false);
                viewHolder = new SectionViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Switching on the holder's own view type keeps each cast below in step with the layout
        // inflated for it in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case ITEM_VIEW_TYPE_BANNERS:

                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;

                if (bannerViewHolder != null) {
                    // Banner rows are exactly the ChannelList entries with an empty channel list,
                    // as getItemViewType decides, so this cast matches.
                    bannelist = (ChannelList) object.get(position);
                    bannerViewHolder.sectionName.setText(bannelist.getDescription());
                    bannerViewHolder.title.setText(bannelist.getTitle());
                    // Picasso loads the image asynchronously; the waiting icon shows while loading
                    // and also stays when the load fails.
                    Picasso.with(context).load(bannelist.getImageURL())
                            .placeholder(R.drawable.icon_banner_waiting)
                            .error(R.drawable.icon_banner_waiting).into(bannerViewHolder.imageView);
                }
                break;
            case ITEM_VIEW_TYPE_PACKS:
                final SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
                if (sectionViewHolder != null) {

                    // Channel sections are checked first, then radio, then VOD. If one position
                    // appears in two index lists, only the first match binds.
                    if (channelIndex != null && channelIndex.contains(position)) {
                        final ChannelList channelList = (ChannelList) object.get(position);
                        // A channel row only reaches here with a non-empty list, since
                        // getItemViewType sends an empty ChannelList to the banner type. The
                        // heading counts the full list, so a section of 23 channels reads "Title
                        // (23)" although the grid shows ten.
                        sectionViewHolder.sectionName.setText(channelList.getTitle() + " (" + channelList.getChannelsList().size() + ")");

                        PackagesViewAdapter packagesViewAdapter = null;

                        // Only the first ten items go to the nested grid, and subList gives a view
                        // of the same list. With 23 channels the grid gets indices 0 to 9, which
                        // fill two rows of 5 on a phone or one row of 10 on a tablet.
                        if (channelList.getChannelsList().size() > 10) {
                            packagesViewAdapter = new PackagesViewAdapter(position, channelList.getChannelsList().subList(0, 10), null, null);

                        } else {
                            packagesViewAdapter = new PackagesViewAdapter(position, channelList.getChannelsList(), null, null);
                        }
                        int spa = 5;
                        if (isTablet) {
                            spa = 10;
                        }

                        GridLayoutManager gridLayoutManager =
                                new GridLayoutManager(context, spa);

                        // A fresh layout manager and adapter are set on every bind, replacing
                        // whatever section this recycled holder showed before.
                        sectionViewHolder.itemsRecyclerView.setLayoutManager(gridLayoutManager);
                        sectionViewHolder.itemsRecyclerView.setAdapter(packagesViewAdapter);

                        if (channelList.getChannelsList().size() > 0) {
                            sectionViewHolder.itemsRecyclerView.setVisibility(View.VISIBLE);
                            sectionViewHolder.sectionName.setVisibility(View.VISIBLE);
                        } else {
                            sectionViewHolder.itemsRecyclerView.setVisibility(View.GONE);
                            sectionViewHolder.sectionName.setVisibility(View.GONE);
                        }
                        // The listener keeps the channel section bound to this holder.
                        sectionViewHolder.viewallTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent;
                                // The portrait_only resource picks the phone or tablet full-list
                                // screen.
                                if (context.getResources().getBoolean(R.bool.portrait_only)) {
                                    intent = new Intent(context,
                                            ShowAllitemsMobActivity.class);
                                } else {
                                    intent = new Intent(context,
                                            ShowAllitemsTabActivity.class);
                                }
                                intent.putExtra("title", channelList.getTitle());
                                // The full list, not the ten-item preview, is serialized with Gson
                                // and passed as the list extra alongside the section title.
                                intent.putExtra("list", new Gson().toJson(channelList.getChannelsList()));
                                context.startActivity(intent);

                            }
                        });
                    } else if (radioInde != null && radioInde.contains(position)) {
                        // This is a final local, so each radio view-all click keeps its own
                        // section.
                        final RadiosList radiosList = (RadiosList) object.get(position);
                        // Radio sections always reach the pack type, even when empty, because
                        // getItemViewType only checks ChannelList; an empty one hides the grid and
                        // heading below.
                        sectionViewHolder.sectionName.setText(radiosList.getTitle() + " (" + radiosList.getRadiosList().size() + ")");

                        PackagesViewAdapter packagesViewAdapter = null;

                        if (radiosList.getRadiosList().size() > 10) {
                            // The radio list fills the second list argument of
                            // PackagesViewAdapter, with the channel and VOD slots null, under the
                            // same ten-item cap.
                            packagesViewAdapter = new PackagesViewAdapter(position, null, radiosList.getRadiosList().subList(0, 10), null);

                        } else {
                            packagesViewAdapter = new PackagesViewAdapter(position, null, radiosList.getRadiosList(), null);
                        }

                        int spa = 5;
                        if (isTablet) {
                            spa = 10;
                        }

                        GridLayoutManager gridLayoutManager =
                                new GridLayoutManager(context, spa);

                        sectionViewHolder.itemsRecyclerView.setLayoutManager(gridLayoutManager);
                        sectionViewHolder.itemsRecyclerView.setAdapter(packagesViewAdapter);

                        if (radiosList.getRadiosList().size() > 0) {
                            sectionViewHolder.itemsRecyclerView.setVisibility(View.VISIBLE);
                            sectionViewHolder.sectionName.setVisibility(View.VISIBLE);
                        } else {
                            sectionViewHolder.itemsRecyclerView.setVisibility(View.GONE);
                            sectionViewHolder.sectionName.setVisibility(View.GONE);
                        }
                        sectionViewHolder.viewallTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent;
                                if (context.getResources().getBoolean(R.bool.portrait_only)) {
                                    intent = new Intent(context,
                                            ShowAllitemsMobActivity.class);
                                } else {
                                    intent = new Intent(context,
                                            ShowAllitemsTabActivity.class);
                                }
                                // The title must be non-null here, because toString is called on
                                // it.
                                intent.putExtra("title", radiosList.getTitle().toString());
                                intent.putExtra("list", new Gson().toJson(radiosList.getRadiosList()));
                                context.startActivity(intent);

                            }
                        });
                    } else if (vodindex != null && vodindex.contains(position)) {
                        final VODLists vodLists = (VODLists) object.get(position);
                        sectionViewHolder.sectionName.setText(vodLists.getTitle() + " (" + vodLists.getVodsList().size() + ")");

                        PackagesViewAdapter packagesViewAdapter = null;

                        // Only this branch touches viewallTv's visibility: it turns visible when
                        // there are more than ten VODs, and for ten or fewer keeps whatever the
                        // layout or an earlier bind of this holder left.
                        if (vodLists.getVodsList().size() > 10) {
                            sectionViewHolder.viewallTv.setVisibility(View.VISIBLE);
                            packagesViewAdapter = new PackagesViewAdapter(position, null, null, vodLists.getVodsList().subList(0, 10));

                        } else {
                            packagesViewAdapter = new PackagesViewAdapter(position, null, null, vodLists.getVodsList());
                        }

                        int spa = 5;
                        if (isTablet) {
                            spa = 10;
                        }

                        GridLayoutManager gridLayoutManager =
                                new GridLayoutManager(context, spa);

                        sectionViewHolder.itemsRecyclerView.setLayoutManager(gridLayoutManager);
                        sectionViewHolder.itemsRecyclerView.setAdapter(packagesViewAdapter);

                        // VOD sections also reach the pack type when empty, in which case the grid
                        // and heading are hidden.
                        if (vodLists.getVodsList().size() > 0) {
                            sectionViewHolder.itemsRecyclerView.setVisibility(View.VISIBLE);
                            sectionViewHolder.sectionName.setVisibility(View.VISIBLE);
                        } else {
                            sectionViewHolder.itemsRecyclerView.setVisibility(View.GONE);
                            sectionViewHolder.sectionName.setVisibility(View.GONE);
                        }
                        sectionViewHolder.viewallTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent;
                                if (context.getResources().getBoolean(R.bool.portrait_only)) {
                                    intent = new Intent(context,
                                            ShowAllitemsMobActivity.class);
                                } else {
                                    intent = new Intent(context,
                                            ShowAllitemsTabActivity.class);
                                }
                                // This reads the VOD section bound to this holder.
                                intent.putExtra("title", vodLists.getTitle());
                                intent.putExtra("list", new Gson().toJson(vodLists.getVodsList()));
                                context.startActivity(intent);

                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return object.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a ChannelList with an empty channel list becomes a banner; every other object,
        // including RadiosList and VODLists, is a pack row. A ChannelList whose getChannelsList
        // returns null throws here.
        Object obj = object.get(position);

        if (obj instanceof ChannelList) {
            ChannelList banners = (ChannelList) obj;
            if (banners.getChannelsList().isEmpty()) {
                return ITEM_VIEW_TYPE_BANNERS;
            }
        }
        // Logs every pack position at error level each time its view type is queried.
        Log.e("TAG", "Position: " + position + " Value: " + "Pack");
        return ITEM_VIEW_TYPE_PACKS;
    }

    /**
     * Holds the image and the two text views of the banner_section_package layout.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView sectionName, title;
        RecyclerView bannerv;
        ImageView imageView;

        BannerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.banner_iv);
            sectionName = itemView.findViewById(R.id.sectionName);
            title = itemView.findViewById(R.id.title);
        }
    }

    /**
     * viewallTv is the link whose click listener each pack bind replaces, and itemsRecyclerView
     * hosts the nested item grid.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView sectionName, viewallTv;
        RecyclerView itemsRecyclerView;

        SectionViewHolder(View itemView) {
            super(itemView);
            sectionName = itemView.findViewById(R.id.sectionName);
            viewallTv = itemView.findViewById(R.id.tvviewall);
            itemsRecyclerView = itemView.findViewById(R.id.itemsRecyclerView);
        }
    }

}
