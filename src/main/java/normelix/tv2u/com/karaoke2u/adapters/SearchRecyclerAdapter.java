/*
 * Adapts one list of search results into rows for a RecyclerView: section headings, movie and
 * series rows, TV channels, episodes and radio stations. For each position, getItemViewType picks
 * a row kind from the item's property string and header flag. onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills it from the same list entry, colouring
 * each occurrence of the search text in the title red. Channel, series and "now" labels take
 * translated text from an app configuration that the constructor reads from shared preferences.
 * Clicks on any non-heading row go to one section listener with the row's adapter position.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.live_tab.Programs;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SearchRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view-type numbers are not in declaration order; they only need to be distinct and to
     * agree between getItemViewType and onCreateViewHolder.
     */
    private static final int ITEM_VIEW_TYPE_ITEM_HEADING = 0;
    private static final int ITEM_VIEW_TYPE_ITEM_VOD = 1;
    private static final int ITEM_VIEW_TYPE_EPISODE = 3;
    private static final int ITEM_VIEW_TYPE_CHANNELS = 2;
    private static final int ITEM_VIEW_TYPE_RADIO = 4;

    /**
     * The same list backs the count, the view-type choice and the binding, so each position
     * indexes the same item in all three.
     */
    private List<AllItem> dataList;
    private Context mContext;
    public PlaybackControlsFragment mControlsFragment;


    public void setmControlsFragment(PlaybackControlsFragment mControlsFragment) {
        this.mControlsFragment = mControlsFragment;
    }

    /**
     * Set by the host screen; when it is null, row clicks do nothing beyond the double-click
     * handler call.
     */
    private SearchRecyclerAdapter.OnSectionClickListener mSectionClickListener;
    private boolean isSubscribed;
    private boolean radioSubscibed;
    /**
     * The query typed by the user, compared against each title to find the parts to highlight.
     */
    private String Searchtext;
    private SharedPreferences sp;
    AppConfiguration appConfiguration;


    public void setSectionClickListener(SearchRecyclerAdapter.OnSectionClickListener listener) {
        this.mSectionClickListener = listener;
    }

    /**
     * Receives the adapter position of the clicked row; the caller maps it back into its own copy
     * of the list.
     */
    public interface OnSectionClickListener {
        void onSectionClick(int position);
    }

    /**
     * The two subscription flags only affect radio rows, where a locked tag is shown unless both
     * are true.
     */
    public SearchRecyclerAdapter(Context context, List<AllItem> dataList, boolean isSubscribed, boolean radioSubscribed, String searchtext) {
        this.dataList = dataList;
        this.mContext = context;
        this.isSubscribed = isSubscribed;
        this.radioSubscibed = radioSubscribed;
        this.Searchtext = searchtext;
        sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The configuration is stored as JSON under the key "MyObject" and parsed once here with
        // Gson. Binding channel and series rows reads translations from it, so those rows depend
        // on a configuration saved under that key beforehand.
        String json = sp.getString("MyObject", null);
        appConfiguration = new Gson().fromJson(json, AppConfiguration.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // Each case pairs a layout with the holder class that looks up that layout's view IDs; a
        // mismatch would leave holder fields null.
        switch (viewType) {
            case ITEM_VIEW_TYPE_ITEM_HEADING:
                view = inflater.inflate(R.layout.section_search_heading_item_channels, parent, false);
                holder = new HeadingRowHolder(view);
                break;
            case ITEM_VIEW_TYPE_ITEM_VOD:
                view = inflater.inflate(R.layout.section_search_item_vod, parent, false);
                holder = new VodRowHolder(view);
                break;
            case ITEM_VIEW_TYPE_CHANNELS:
                view = inflater.inflate(R.layout.section_search_item_channels, parent, false);
                holder = new ChannelRowHolder(view);
                break;
            case ITEM_VIEW_TYPE_EPISODE:
                view = inflater.inflate(R.layout.section_search_item_episode, parent, false);
                holder = new EpisodeRowHolder(view);
                break;
            case ITEM_VIEW_TYPE_RADIO:
                view = inflater.inflate(R.layout.section_search_item_radio, parent, false);
                holder = new RadioRowHolder(view);
                break;
            // getItemViewType returns only the five constants above, so this fallback to the VOD
            // row is not reached through this adapter's own type choice.
            default:
                view = inflater.inflate(R.layout.section_search_item_vod, parent, false);
                holder = new VodRowHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Suppresses the lint warning about building display text by concatenation, as done for the
     * season label and the "S…, E…" label below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The branch is chosen from the holder's view type, which equals
        // getItemViewType(position), so each cast below matches the holder built in
        // onCreateViewHolder.
        if (holder.getItemViewType() == ITEM_VIEW_TYPE_ITEM_HEADING) {
            HeadingRowHolder headingRowHolder = (HeadingRowHolder) holder;
            headingRowHolder.itemTitle.setText(dataList.get(position).getTitle());
        } else if (holder.getItemViewType() == ITEM_VIEW_TYPE_ITEM_VOD) {
            VodRowHolder vodRowHolder = (VodRowHolder) holder;

            // The check lowercases the title before testing it, but the pattern below runs against
            // the title as stored and is case-sensitive. With title "my love song" and search
            // "love", the match covers characters 3 to 7, and those four letters turn red.
            if (dataList.get(position).getTitle().toLowerCase().contains(Searchtext)) {
                // Pattern.quote makes the search text literal, so characters such as "." or "(" in
                // a query are not treated as regex syntax.
                Pattern pattern = Pattern.compile(Pattern.quote(Searchtext.toLowerCase()));
                Matcher matcher = pattern.matcher(dataList.get(position).getTitle().toString());
                Spannable spanText = new SpannableString(dataList.get(position).getTitle().toString());
                // Every non-overlapping occurrence gets its own red span; SPAN_EXCLUSIVE_EXCLUSIVE
                // keeps text inserted at either edge from taking the colour.
                while (matcher.find()) {
                    spanText.setSpan(new ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                vodRowHolder.itemTitle.setText(spanText);
            } else {
                vodRowHolder.itemTitle.setText(dataList.get(position).getTitle());
            }
            vodRowHolder.typeTv.setText(dataList.get(position).getGenres());
            // Picasso loads the image asynchronously into the row's image view.
            Picasso.with(mContext).load(dataList.get(position).getImageURL()).into(vodRowHolder.vodIv);
            vodRowHolder.pgAgeTv.setText(dataList.get(position).getTVRating());
            vodRowHolder.yearTv.setText(dataList.get(position).getReleaseYear());
            // Movies show their running time. Series show the season value followed by the
            // translated season word; a season value of 3 gives "3 " plus that word.
            if (dataList.get(position).getProperty().equalsIgnoreCase("movie_search_results")) {
                vodRowHolder.timeTotalTv.setText(dataList.get(position).getMediaDuration());
            } else {
                vodRowHolder.timeTotalTv.setText(dataList.get(position).getSeasonNo() + " " + appConfiguration.getData().getTranslations().getSeason_text());
            }
            // The purchase type is compared case-insensitively: "Free", "Purchased" and
            // "Transactional" each pick a tag image, and any other value hides the tag view.
            if (dataList.get(position).getPurchaseType().equalsIgnoreCase("Free")) {
                vodRowHolder.typeIv.setBackgroundResource(R.drawable.tag_free);
            } else if (dataList.get(position).getPurchaseType().equalsIgnoreCase("Purchased")) {
                vodRowHolder.typeIv.setBackgroundResource(R.drawable.tag_purchased);

            } else if (dataList.get(position).getPurchaseType().equalsIgnoreCase("Transactional")) {
                vodRowHolder.typeIv.setBackgroundResource(R.drawable.tag_premium);

            } else {
                vodRowHolder.typeIv.setVisibility(View.GONE);
            }
        } else if (holder.getItemViewType() == ITEM_VIEW_TYPE_CHANNELS) {

            final ChannelRowHolder channelRowHolder = (ChannelRowHolder) holder;

            if (dataList.get(position).getTitle().toLowerCase().contains(Searchtext)) {

                Pattern pattern = Pattern.compile(Pattern.quote(Searchtext.toLowerCase()));
                Matcher matcher = pattern.matcher(dataList.get(position).getTitle().toString());
                Spannable spanText = new SpannableString(dataList.get(position).getTitle().toString());
                while (matcher.find()) {
                    spanText.setSpan(new ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                channelRowHolder.channelNameTv.setText(spanText);
            } else {
                channelRowHolder.channelNameTv.setText(dataList.get(position).getTitle());
            }

            // Channel rows label the current programme with the translated "now" text from the
            // stored configuration.
            channelRowHolder.channelNumberTv.setText(dataList.get(position).getChannelNo());
            channelRowHolder.nowTv.setText(appConfiguration.getData().getTranslations().getNow_text());
            // Only the first programme in the list is shown, and only when the list exists and
            // that programme has a title.
            if (dataList.get(position).getPrograms()!=null && dataList.get(position).getPrograms().get(0).getTitle() != null)
                channelRowHolder.channelProgramTv.setText(dataList.get(position).getPrograms().get(0).getTitle());
            Picasso.with(mContext).load(dataList.get(position).getImageURL()).into(channelRowHolder.channelIv);

            // The lock overlay is always hidden on channel rows; lock state is shown only through
            // the small type tag below.
            channelRowHolder.lockRl.setVisibility(View.GONE);
            // Only the exact value "1", in any case, counts as locked; every other value hides the
            // tag.
            if(dataList.get(position).getIsLock().equalsIgnoreCase("1")) {
                channelRowHolder.iv_type.setVisibility(View.VISIBLE);
                channelRowHolder.iv_type.setBackgroundResource(R.drawable.locked_tag);
            }else {
                channelRowHolder.iv_type.setVisibility(View.GONE);
            }

            // The premium badge shows only for channel type "premium", compared
            // case-insensitively.
            if(dataList.get(position).getChannelType().equalsIgnoreCase("premium")){
                channelRowHolder.channelType.setVisibility(View.VISIBLE);
            }else {
                channelRowHolder.channelType.setVisibility(View.GONE);
            }

            // If getIsHD() returns null, the NullPointerException from equalsIgnoreCase is caught
            // and printed, and the rest of the row stays bound.
            try {


            // Only "0" hides the HD label; any other value, including an empty string, shows it.
            if(dataList.get(position).getIsHD().equalsIgnoreCase("0")){
                channelRowHolder.isHdTv.setVisibility(View.GONE);
            }else {
                channelRowHolder.isHdTv.setVisibility(View.VISIBLE);
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder.getItemViewType() == ITEM_VIEW_TYPE_EPISODE) {
            EpisodeRowHolder episodeRowHolder = (EpisodeRowHolder) holder;

            if (dataList.get(position).getTitle().toLowerCase().contains(Searchtext)) {
                Pattern pattern = Pattern.compile(Pattern.quote(Searchtext.toLowerCase()));
                Matcher matcher = pattern.matcher(dataList.get(position).getTitle().toString());
                Spannable spanText = new SpannableString(dataList.get(position).getTitle().toString());
                while (matcher.find()) {
                    spanText.setSpan(new ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                episodeRowHolder.itemTitle.setText(spanText);
            } else {
                episodeRowHolder.itemTitle.setText(dataList.get(position).getTitle());
            }
            // Episode rows show the parent series title alongside the episode's own title.
            episodeRowHolder.seasonTitleTv.setText(dataList.get(position).getSeriesTitle());
            Picasso.with(mContext).load(dataList.get(position).getImageURL()).into(episodeRowHolder.vodIv);
            episodeRowHolder.pgAgeTv.setText(dataList.get(position).getTVRating());
            episodeRowHolder.yearTv.setText(dataList.get(position).getReleaseYear());
            episodeRowHolder.timeTotalTv.setText(dataList.get(position).getMediaDuration());
            // Season 2, episode 5 becomes "S2, E5".
            episodeRowHolder.titleTypeTv.setText("S" + dataList.get(position).getSeasonNo() + ", " + "E" + dataList.get(position).getEpisodeNo());
        } else if (holder.getItemViewType() == ITEM_VIEW_TYPE_RADIO) {
            RadioRowHolder radioRowHolder = (RadioRowHolder) holder;
            if (dataList.get(position).getTitle().toLowerCase().contains(Searchtext)) {
                Pattern pattern = Pattern.compile(Pattern.quote(Searchtext.toLowerCase()));
                Matcher matcher = pattern.matcher(dataList.get(position).getTitle().toString());
                Spannable spanText = new SpannableString(dataList.get(position).getTitle().toString());
                while (matcher.find()) {
                    spanText.setSpan(new ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                radioRowHolder.title.setText(spanText);
            } else {
                radioRowHolder.title.setText(dataList.get(position).getTitle());
            }
            // The locked tag disappears only when both the general and the radio subscription
            // flags are true; if either is false, the tag shows.
            if (isSubscribed && radioSubscibed) {
                radioRowHolder.iv_type.setVisibility(View.GONE);
            } else {
                radioRowHolder.iv_type.setVisibility(View.VISIBLE);
                radioRowHolder.iv_type.setBackgroundResource(R.drawable.locked_tag);
            }
            radioRowHolder.lockRl.setVisibility(View.GONE);
            Picasso.with(mContext).load(dataList.get(position).getImageURL()).into(radioRowHolder.image);
            radioRowHolder.modulationType.setText(dataList.get(position).getModulationType());
            radioRowHolder.frequency.setText(dataList.get(position).getFrequency());
            radioRowHolder.unit.setText(dataList.get(position).getFrequencyUnit());
            // The item ID, stream and image URL are written into text views of the row along with
            // the visible details.
            radioRowHolder.itemID.setText(dataList.get(position).getItemID());
            radioRowHolder.stream.setText(dataList.get(position).getStream());
            radioRowHolder.imageURL.setText(dataList.get(position).getImageURL());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Movie and series results share one row kind; within either group, a header item becomes
        // a heading row.
        if (dataList.get(position).getProperty().equalsIgnoreCase("movie_search_results") ||
                dataList.get(position).getProperty().equalsIgnoreCase("series_search_results")) {
            if (dataList.get(position).isHeader()) {
                return ITEM_VIEW_TYPE_ITEM_HEADING;
            } else {
                return ITEM_VIEW_TYPE_ITEM_VOD;
            }
        } else {
            // For every other property the header flag is checked first, so headings use a single
            // type whatever group they belong to.
            if (dataList.get(position).isHeader()) {
                return ITEM_VIEW_TYPE_ITEM_HEADING;
            } else {
                // Logs the property of each non-header, non-VOD item every time its view type is
                // requested.
                Log.i("getProperty", dataList.get(position).getProperty());
                if (dataList.get(position).getProperty().equalsIgnoreCase("channels_search_results")) {
                    return ITEM_VIEW_TYPE_CHANNELS;
                }else if(dataList.get(position).getProperty().equalsIgnoreCase("radio_search_results")){
                    return ITEM_VIEW_TYPE_RADIO;
                } else {
                    // Any property other than channels or radio, including an unknown one, falls
                    // through to the episode row.
                    return ITEM_VIEW_TYPE_EPISODE;
                }

            }
        }
    }

    /**
     * Heading rows get no click listener, so only result rows reach the section listener.
     */
    private class HeadingRowHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle;

        private HeadingRowHolder(View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.section_tv);
        }
    }

    private class ChannelRowHolder extends RecyclerView.ViewHolder {
        private TextView channelNumberTv, channelNameTv, channelProgramTv, nowTv, isHdTv;
        private ImageView channelIv, iv_type, channelType;
        private RelativeLayout lockRl;

        private ChannelRowHolder(View itemView) {
            super(itemView);
            channelNumberTv = itemView.findViewById(R.id.channel_number_tv);
            channelNameTv = itemView.findViewById(R.id.channel_name_tv);
            channelProgramTv = itemView.findViewById(R.id.channel_program_tv);
            channelIv = itemView.findViewById(R.id.channel_iv);
            lockRl = itemView.findViewById(R.id.lock_rl);
            nowTv = itemView.findViewById(R.id.now);
            isHdTv = itemView.findViewById(R.id.is_hd_tv);
            iv_type = itemView.findViewById(R.id.type_iv);
            channelType = itemView.findViewById(R.id.channelType);

            // Each click first passes the view to Utility.doubleClickHandler, then reports the
            // holder's current adapter position. getAdapterPosition can be
            // RecyclerView.NO_POSITION while the item is being removed, and that value is passed
            // on unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    if (mSectionClickListener != null) {
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Uses several view IDs that also appear in the VOD layout (title_tv, pg_age_tv, year_tv,
     * time_total_tv, vod_iv), plus season and episode label views.
     */
    private class EpisodeRowHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle, seasonTitleTv, pgAgeTv, yearTv, timeTotalTv, titleTypeTv;
        private ImageView vodIv;

        private EpisodeRowHolder(View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.title_tv);
            seasonTitleTv = itemView.findViewById(R.id.season_title_tv);
            pgAgeTv = itemView.findViewById(R.id.pg_age_tv);
            yearTv = itemView.findViewById(R.id.year_tv);
            timeTotalTv = itemView.findViewById(R.id.time_total_tv);
            titleTypeTv = itemView.findViewById(R.id.title_type_tv);
            vodIv = itemView.findViewById(R.id.vod_iv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    if (mSectionClickListener != null) {
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Holds the radio row's visible fields together with the text views that receive the item ID,
     * stream and image URL at bind time.
     */
    private class RadioRowHolder extends RecyclerView.ViewHolder {
        private TextView title,modulationType,frequency,unit,itemID,stream,imageURL;
        private ImageView image, iv_type;
        private RelativeLayout lockRl;

        private RadioRowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
            modulationType = itemView.findViewById(R.id.modulationType);
            frequency = itemView.findViewById(R.id.frequency);
            unit = itemView.findViewById(R.id.unit);
            itemID = itemView.findViewById(R.id.itemID);
            stream = itemView.findViewById(R.id.stream);
            imageURL = itemView.findViewById(R.id.imageURL);
            lockRl = itemView.findViewById(R.id.lock_rl);
            // The same type_iv ID serves as the locked-tag image, as it does in the channel row.
            iv_type = itemView.findViewById(R.id.type_iv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    if (mSectionClickListener != null) {
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * typeIv shows the purchase-type tag chosen at bind time; timeTotalTv shows either the
     * duration or the season label, depending on the property.
     */
    private class VodRowHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle, typeTv, pgAgeTv, yearTv, timeTotalTv;
        private ImageView vodIv, typeIv;

        private VodRowHolder(View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.title_tv);
            typeTv = itemView.findViewById(R.id.type_tv);
            pgAgeTv = itemView.findViewById(R.id.pg_age_tv);
            yearTv = itemView.findViewById(R.id.year_tv);
            timeTotalTv = itemView.findViewById(R.id.time_total_tv);
            vodIv = itemView.findViewById(R.id.vod_iv);
            typeIv = itemView.findViewById(R.id.type_iv);

            // Same click flow as the other result rows: double-click handler first, then the
            // listener only if one is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    if (mSectionClickListener != null) {
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
