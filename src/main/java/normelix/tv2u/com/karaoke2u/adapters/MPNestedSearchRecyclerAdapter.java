/*
 * Lists the items of one search-result section in a RecyclerView, with the section's property
 * string choosing one layout for every row. Movie results use SearchMoviesHolder, which adds a
 * view count and shortens the description. All other results use SearchVideosHolder, showing a
 * title, description and logo. In both holders, occurrences of the search text in the title are
 * coloured red. Row taps go through Utility.doubleClickHandler and then to the
 * OnSectionClickListener with the row's adapter position.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.search_market_place.Items;
import normelix.tv2u.com.karaoke2u.models.search_market_place.Sections;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MPNestedSearchRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the video
     * code is the fallback for any property not listed.
     */
    private static final int ITEM_PROPERTY_CHANNEL_SEARCH = 0;
    private static final int ITEM_PROPERTY_MOVIE_SEARCH = 1;
    private static final int ITEM_PROPERTY_SERIE_SEARCH = 2;
    private static final int ITEM_PROPERTY_EPISODE_SEARCH = 3;
    private static final int ITEM_PROPERTY_RADIO_SEARCH = 4;
    private static final int ITEM_PROPERTY_VIDEO_SEARCH = 5;
    private static final int ITEM_PROPERTY_VENDORS_SEARCH = 6;
    private static final int ITEM_VIEW_TYPE_SONG = 7;
    private static final int ITEM_VIEW_TYPE_ALBUM = 8;
    private Sections section;
    private Translations translations;
    private Context mContext;
    private OnSectionClickListener mSectionClickListener;

    /**
     * Matched case-insensitively and as literal text when titles are highlighted.
     */
    private String Searchtext;

    public PlaybackControlsFragment mControlsFragment;

    public void setSectionClickListener(OnSectionClickListener mSectionClickListener) {
        this.mSectionClickListener = mSectionClickListener;
    }

    public void setmControlsFragment(PlaybackControlsFragment mControlsFragment) {
        this.mControlsFragment = mControlsFragment;
    }

    public MPNestedSearchRecyclerAdapter(Context mContext, Sections section, String searchtext){
        this.section = section;
        this.mContext = mContext;
        this.Searchtext = searchtext;
        translations = Utility.getAllTranslations(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Channel and radio results share the channel layout, and the video type reaches the
        // default branch, which uses the videos layout. Only the movie type gets
        // SearchMoviesHolder; every other type gets SearchVideosHolder.
        switch (viewType){
            case ITEM_PROPERTY_CHANNEL_SEARCH: {
                View v1 = inflater.inflate(R.layout.search_channel_item, parent, false);
                viewHolder = new SearchVideosHolder(v1);
                break;
            }
            case ITEM_PROPERTY_MOVIE_SEARCH: {
                View v1 = inflater.inflate(R.layout.search_movies_item, parent, false);
                viewHolder = new SearchMoviesHolder(v1);
                break;
            }
            case ITEM_PROPERTY_SERIE_SEARCH: {
                View v1 = inflater.inflate(R.layout.search_tv_program_item, parent, false);
                viewHolder = new SearchVideosHolder(v1);
                break;
            }
            case ITEM_PROPERTY_EPISODE_SEARCH: {
                View v1 = inflater.inflate(R.layout.search_episodes_item, parent, false);
                viewHolder = new SearchVideosHolder(v1);
                break;
            }
            case ITEM_PROPERTY_VENDORS_SEARCH:{
                View v1 = inflater.inflate(R.layout.search_vendors_item, parent, false);
                viewHolder = new SearchVideosHolder(v1);
                break;
            }
            case ITEM_PROPERTY_RADIO_SEARCH:{
                View v1 = inflater.inflate(R.layout.search_channel_item, parent, false);
                viewHolder = new SearchVideosHolder(v1);
                break;
            }
            default: {
                View v1 = inflater.inflate(R.layout.search_videos_item, parent, false);
                viewHolder = new SearchVideosHolder(v1);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are read straight from the section's item list, so a row position is the index in
        // that list.
        Items items_search = section.getItems().get(position);
        if (holder instanceof SearchVideosHolder) {
            SearchVideosHolder viewHolder = (SearchVideosHolder) holder;
            // The containment check runs on the raw title, while highlighting runs on the text
            // Utility.getStringFromJson returns for it. Pattern.quote makes characters such as '.'
            // or '*' in the search text match only themselves. Each find resumes after the
            // previous match, so matches never overlap: searching "ab" in "Abcab" colours the
            // ranges [0,2) and [3,5).
            if (items_search.getTitle().toLowerCase().contains(Searchtext.toLowerCase())) {
                Pattern word = Pattern.compile(Pattern.quote(Searchtext.toLowerCase()));
                String title = Utility.getStringFromJson(mContext, items_search.getTitle());
                Matcher match = word.matcher(title.toLowerCase());
                Spannable spannable = new SpannableString(title);
                while (match.find()) {
                    ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
                    spannable.setSpan(fcs, match.start(), match.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                viewHolder.titleTv.setText(spannable);

            } else {
                viewHolder.titleTv.setText(Utility.getStringFromJson(mContext,items_search.getTitle()));
            }
            viewHolder.subTitleTv.setText(Utility.getStringFromJson(mContext,items_search.getDescription()));
            // The logo source falls back from the image URL to the profile picture and then to the
            // flag; when all three are null, no load is started.
            if (items_search.getImageURL() != null)
                Picasso.with(mContext).load(items_search.getImageURL()).into(viewHolder.logo);
            else if (items_search.getProfilePicture() != null)
                Picasso.with(mContext).load(items_search.getProfilePicture()).into(viewHolder.logo);
            else if (items_search.getFlag() != null)
                Picasso.with(mContext).load(items_search.getFlag()).into(viewHolder.logo);
        } else if (holder instanceof SearchMoviesHolder) {
            SearchMoviesHolder viewHolder = (SearchMoviesHolder) holder;
            if (items_search.getTitle().toLowerCase().contains(Searchtext.toLowerCase())) {
                Pattern word = Pattern.compile(Pattern.quote(Searchtext.toLowerCase()));
                String title = Utility.getStringFromJson(mContext, items_search.getTitle());

                Matcher match = word.matcher(title.toLowerCase());
                Spannable spannable = new SpannableString(title);
                while (match.find()) {
                    ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
                    spannable.setSpan(fcs, match.start(), match.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                viewHolder.titleTv.setText(spannable);
            } else {
                viewHolder.titleTv.setText(Utility.getStringFromJson(mContext,items_search.getTitle()));
            }
            String subTitle = Utility.getStringFromJson(mContext,items_search.getDescription());
            // Descriptions over 35 characters are cut to their first 35 and given " ...", so a
            // 40-character description becomes 39 characters.
            if (subTitle.length() > 35) {
                subTitle = subTitle.substring(0, 35) + " ...";
            }
            viewHolder.subTitleTv.setText(subTitle);
            viewHolder.viewsCountTv.setText(items_search.getViews());
            Picasso.with(mContext).load(items_search.getImageURL()).into(viewHolder.logo);
        }
    }

    @Override
    public int getItemCount() {
        // Zero when either the section or its item list is null.
        return section != null && section.getItems() != null ? section.getItems().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, taken from the section property compared ignoring case;
        // any unmatched property maps to the video type.
        if (section.getProperty().equalsIgnoreCase("channels_search_results")) {
            return ITEM_PROPERTY_CHANNEL_SEARCH;
        } else if (section.getProperty().equalsIgnoreCase("movie_search_results")) {
            return ITEM_PROPERTY_MOVIE_SEARCH;
        } else if (section.getProperty().equalsIgnoreCase("series_search_results")) {
            return ITEM_PROPERTY_SERIE_SEARCH;
        } else if (section.getProperty().equalsIgnoreCase("episodes_search_results")) {
            return ITEM_PROPERTY_EPISODE_SEARCH;
        } else if (section.getProperty().equalsIgnoreCase("radio_search_results")) {
            return ITEM_PROPERTY_RADIO_SEARCH;
        } else if (section.getProperty().equalsIgnoreCase("vendors_search_results")) {
            return ITEM_PROPERTY_VENDORS_SEARCH;
        } else {
            return ITEM_PROPERTY_VIDEO_SEARCH;
        }
    }

    /**
     * Receives the row's adapter position, which is the index of the tapped item in the section's
     * item list.
     */
    public interface OnSectionClickListener {
        void onSectionClick(int homeSectionAdapterPosition);
    }


    /**
     * Holder for every type except movies, so each layout it is built from must provide logo_iv,
     * title_tv and sub_title_tv.
     */
    public class SearchVideosHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView logo;
        TextView titleTv;
        TextView subTitleTv;

        public SearchVideosHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo_iv);
            titleTv = itemView.findViewById(R.id.title_tv);
            subTitleTv = itemView.findViewById(R.id.sub_title_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            // The listener is read at tap time; while none is set, a tap only goes through the
            // double-click handler.
            if (mSectionClickListener != null) mSectionClickListener.onSectionClick(getAdapterPosition());
        }
    }


    /**
     * Movie-row holder, which adds views_count_tv for the item's view count.
     */
    public class SearchMoviesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView logo;
        TextView titleTv;
        TextView subTitleTv;
        TextView viewsCountTv;

        public SearchMoviesHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo_iv);
            titleTv = itemView.findViewById(R.id.title_tv);
            subTitleTv = itemView.findViewById(R.id.sub_title_tv);
            viewsCountTv = itemView.findViewById(R.id.views_count_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            if (mSectionClickListener != null) mSectionClickListener.onSectionClick(getAdapterPosition());
        }
    }
}
