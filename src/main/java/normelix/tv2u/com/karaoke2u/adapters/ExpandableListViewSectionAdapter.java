/*
 * Adapts a list of SongExpandableSection objects to an ExpandableListView: each group is one
 * section, and its children are the entries of that section's songsSections. Group views show the
 * section name and icon text, and switch between an expanded style (white on blue, minus sign) and
 * a collapsed style (blue on white, plus sign). Child views inflate a row with a horizontal
 * RecyclerView and a title label. The title may be plain text or a JSON map that is resolved
 * against the selected or default language code. The subscription flag, subscription type and
 * child-click listener are kept as fields.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.songdetail.SongExpandableSection;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ExpandableListViewSectionAdapter implements ExpandableListAdapter {

    /**
     * The empty list is replaced by the constructor argument, which is held by reference, so later
     * edits to that list change what is shown.
     */
    private List<SongExpandableSection> expandableSections = new ArrayList<>();
    private Context context;
    private boolean isSubscribed;
    private String subType;

    public ExpandableListViewSectionAdapter(Context context, List<SongExpandableSection> expandableSections, boolean isSubscribed, String subType) {
        this.context = context;
        this.expandableSections = expandableSections;
        this.isSubscribed = isSubscribed;
        this.subType = subType;
    }

    private OnExpandableChildItemClickListener onExpandableChildItemClickListener;

    public void setOnExpandableChildItemClickListener(OnExpandableChildItemClickListener onExpandableChildItemClickListener) {
        this.onExpandableChildItemClickListener = onExpandableChildItemClickListener;
    }

    /**
     * Observers are not recorded, so no change notifications reach the list view through this
     * adapter.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        // Counts are read live from the list, so it must be non-null.
        return this.expandableSections.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are the sub-sections of a group; a null songsSections throws here.
        return this.expandableSections.get(groupPosition).songsSections.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return expandableSections.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.expandableSections.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, reported as stable by hasStableIds.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final SongExpandableSection group = (SongExpandableSection) getGroup(groupPosition);
        final ParentHolder holder;
        // A new view is inflated once and its looked-up children are cached in the tag; recycled
        // views reuse that holder.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.expandable_item_parent, null);
            convertView.setHorizontalScrollBarEnabled(true);
            holder = new ParentHolder();
            holder.indicator = (TextView) convertView
                    .findViewById(R.id.group_indicator_tv);
            holder.expandableItemTv = (TextView) convertView
                    .findViewById(R.id.text_brand);
            holder.groupIconIv = (TextView) convertView
                    .findViewById(R.id.group_iv);
            holder.expandableLy = (LinearLayout) convertView
                    .findViewById(R.id.expand_container);
            holder.dividerBt = convertView.findViewById(R.id.divider_btn);
            convertView.setTag(holder);
        } else {
            holder = (ParentHolder) convertView.getTag();
        }
        holder.expandableItemTv.setText(group.sectionName);
        holder.groupIconIv.setText(group.sectionIconString);
        // Both branches set every color, the indicator and the divider, so a recycled view never
        // keeps the other state's look.
        if (isExpanded) {
            holder.indicator.setText(R.string.icon_minus);
            holder.indicator.setTextColor(Color.parseColor("#ffffff"));
            holder.expandableItemTv.setTextColor(Color.parseColor("#ffffff"));
            holder.groupIconIv.setTextColor(Color.parseColor("#ffffff"));
            convertView.setBackgroundColor(Color.parseColor("#006ab2"));
            holder.expandableLy.setBackgroundColor(Color.TRANSPARENT);
            holder.dividerBt.setVisibility(View.GONE);
        } else {
            holder.indicator.setText(R.string.icon_plus);
            holder.indicator.setTextColor(Color.parseColor("#006ab2"));
            holder.expandableItemTv.setTextColor(Color.parseColor("#006ab2"));
            holder.groupIconIv.setTextColor(Color.parseColor("#006ab2"));
            holder.expandableLy.setBackgroundColor(Color.parseColor("#f7f7f7"));
            holder.dividerBt.setVisibility(View.VISIBLE);
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        final ChildHolder holder;

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.expendable_item_child, parent, false);
            holder = new ChildHolder();
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Views are looked up again on every call, even for recycled rows.
        holder.sectionName = (TextView) convertView.findViewById(R.id.section_tv);
        holder.horizontalListView = (RecyclerView) convertView.findViewById(R.id.child_ev);
        // A fresh horizontal layout manager is set on each bind; no adapter is assigned to the
        // RecyclerView here.
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false);
        holder.horizontalListView.setLayoutManager(llm);
        // An empty or null title hides the label entirely.
        if(TextUtils.isEmpty(expandableSections.get(groupPosition).songsSections.get(childPosition).getTitle())){
            holder.sectionName.setVisibility(View.GONE);
        }else if(expandableSections.get(groupPosition).songsSections.get(childPosition).getTitle().contains("{")){
            // Title holds a JSON map of language codes to localized titles
            try {
                // With a title like {"en":"Top","ms":"Teratas"} and "ms" selected, the label reads
                // "Teratas". If "fr" is selected, the default code's entry is used instead. If
                // that key is also missing, getString throws, and the label keeps whatever a
                // recycled view last held.
                JSONObject jsonObject=new JSONObject(expandableSections.get(groupPosition).songsSections.get(childPosition).getTitle());
                if(jsonObject.has(Utility.getSelectedLanguageCode(context))){
                    holder.sectionName.setText(jsonObject.getString(Utility.getSelectedLanguageCode(context)));
                    holder.sectionName.setVisibility(View.VISIBLE);
                }else{
                    holder.sectionName.setText(jsonObject.getString(Utility.getdefaultLanguageCode(context)));
                    holder.sectionName.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            // A title without a brace is shown as is.
            holder.sectionName.setText(expandableSections.get(groupPosition).songsSections.get(childPosition).getTitle());
            holder.sectionName.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as selectable, so the list view will deliver child clicks.
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even when there are no sections.
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    /**
     * Caches the group row's views so they are looked up only once per inflated view.
     */
    private static class ParentHolder {
        TextView indicator;
        TextView expandableItemTv;
        TextView groupIconIv;
        LinearLayout expandableLy;
        View dividerBt;
    }

    private static class ChildHolder {
        private static TextView sectionName;
        private static RecyclerView horizontalListView;

    }

    /**
     * Carries the group position, the child position and the position selected inside that child's
     * horizontal list.
     */
    public interface OnExpandableChildItemClickListener {
        void onExpandableChildItemClick(int parentItemPosition, int childItemPosition,
                                        int selectedItemPosition);

    }


}
