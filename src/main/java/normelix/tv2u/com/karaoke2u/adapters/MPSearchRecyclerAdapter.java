/*
 * Shows marketplace search results grouped by section, each row holding a heading and a nested
 * vertical list of that section's items. Each bind gives the row's nested RecyclerView a new
 * MPNestedSearchRecyclerAdapter, built from that section and the search text. An item tap in a
 * nested list comes back as its item position, is paired with the section's position, and is
 * passed to OnSectionClickListener as (sectionPosition, itemPosition).
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.models.search_market_place.Sections;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MPSearchRecyclerAdapter extends RecyclerView.Adapter<MPSearchRecyclerAdapter.SearchRvHolder> {
    public PlaybackControlsFragment mControlsFragment;
    private List<Sections> sections;
    /**
     * The search text given to the constructor, handed unchanged to each nested adapter.
     */
    private String Searchtext;
    private OnSectionClickListener mSectionClickListener;
    private Context mContext;

    public MPSearchRecyclerAdapter(Context mContext, List<Sections> allSectionsData, String searchText) {
        this.sections = allSectionsData;
        this.mContext = mContext;
        this.Searchtext = searchText;
    }

    public void setSectionClickListener(OnSectionClickListener itemSectionClickListener) {
        this.mSectionClickListener = itemSectionClickListener;
    }


    @NonNull
    @Override
    public SearchRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row reuses the upcoming_matches_item_child layout, which supplies rv_child and
        // tv_section.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_matches_item_child, parent, false);

        // The layout manager and scroll settings are applied once per created holder and not on
        // each bind. With nested scrolling turned off, the inner list does not scroll on its own
        // inside the outer list.
        RecyclerView childRv = view.findViewById(R.id.rv_child);
        childRv.setLayoutManager(new LinearLayoutManager(mContext));
        childRv.setDrawingCacheEnabled(true);
        childRv.setNestedScrollingEnabled(false);
        return new SearchRvHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchRvHolder holder, final int sectionPosition) {
        //initialize the item adapter
        MPNestedSearchRecyclerAdapter nestedRecyclerAdapter = new MPNestedSearchRecyclerAdapter(mContext, sections.get(sectionPosition), Searchtext);
        // Only the first character is upper-cased, so "songs" becomes "Songs", and an empty title
        // is left as it is.
        String sectionText = Utility.getStringFromJson(mContext, sections.get(sectionPosition).getSectionTitle());
        String capitalizedText = sectionText.length() > 0
                ? sectionText.substring(0, 1).toUpperCase() + sectionText.substring(1)
                : sectionText;
        // The heading colour comes from the headingTextColor resource on every bind.
        holder.headingTv.setTextColor(ContextCompat.getColor(mContext, R.color.headingTextColor));
        holder.headingTv.setText(capitalizedText);
        //attach the item adapter to the nested RecyclerView
        holder.childRv.setAdapter(nestedRecyclerAdapter);
        // The listener keeps the sectionPosition value from this bind. It forwards only when an
        // outer listener is set, and drops the tap otherwise.
        nestedRecyclerAdapter.setSectionClickListener(new MPNestedSearchRecyclerAdapter.OnSectionClickListener() {
            @Override
            public void onSectionClick(int itemPosition) {
                if (mSectionClickListener != null) {
                    mSectionClickListener.onSectionClick(sectionPosition, itemPosition);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return sections != null ? sections.size() : 0;
    }

    public class SearchRvHolder extends RecyclerView.ViewHolder {
        //Holder views of the parent RecyclerView
        RecyclerView childRv;
        TextView headingTv;

        public SearchRvHolder(@NonNull View itemView) {
            super(itemView);
            //look up the nested RecyclerView and the section heading
            childRv = itemView.findViewById(R.id.rv_child);
            headingTv = itemView.findViewById(R.id.tv_section);
        }
    }

    /**
     * sectionPosition indexes the sections list, and itemPosition is the position reported by the
     * nested adapter inside that section.
     */
    public interface OnSectionClickListener {
        void onSectionClick(int sectionPosition, int itemPosition);
    }
}
