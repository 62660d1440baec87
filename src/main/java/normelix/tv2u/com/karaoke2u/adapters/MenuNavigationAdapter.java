/*
 * Fills an expandable navigation menu from a list of NavigationItem groups, each holding child
 * items. Group and child rows are inflated once and reused through convertView. Every call sets
 * all state-dependent properties again (text colour, typeface, indicator bar, icon), so a reused
 * row always reflects its current item. Colour resource IDs come from the constructor. The
 * isFootball flag switches the arrow icons, hides the borders and forces the selected icon
 * variant. updateItems swaps the group list and redraws the menu.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.NavigationItem;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MenuNavigationAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * These colour fields are resource IDs, resolved with ContextCompat.getColor each time a row
     * is drawn. colorId colours the indicator bar, texColorId the active text, selectedItemColor
     * the active group background, and textNormal the inactive text.
     */
    private int colorId;
    private int texColorId;
    private int selectedItemColor;
    private int textNormal;
    private boolean isFootball;
    private ArrayList<NavigationItem> mGroups;
    private Translations translations;

    /**
     * The four int arguments are colour resource IDs, in the order bar, active text, active group
     * background, inactive text; they are easy to swap by mistake.
     */
    public MenuNavigationAdapter(Context context,ArrayList<NavigationItem> mGroups,int colorId,int texColorId, int selectedItemColor, int textNormal,boolean isFootball){
        mContext = context;
        this.colorId = colorId;
        this.texColorId = texColorId;
        this.textNormal = textNormal;
        this.mLayoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isFootball = isFootball;
        this.selectedItemColor = selectedItemColor;
        this.mGroups = mGroups;
        translations = Utility.getAllTranslations(mContext);
    }

    @Override
    public int getGroupCount() {
        // Assumes mGroups is non-null, and getChildrenCount assumes each group's child list is
        // non-null.
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mGroups.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroups.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as IDs, which is why hasStableIds returns false: an item's ID changes
        // whenever the list is reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.row_menunavigation_header, parent, false);
        }
        AppCompatImageView ivIcon = (AppCompatImageView) convertView.findViewById(R.id.menu_item_image);
        final TextView tvTitle = (TextView) convertView.findViewById(R.id.menu_item_title);
        ImageView ivIndicator = (ImageView) convertView.findViewById(R.id.group_indicator_iv);

        // An expand indicator shows only for groups that have children. Despite the variable
        // names, an expanded group shows a down arrow and a collapsed one a right arrow.
        if (mGroups.get(groupPosition).getChild().size() > 0) {
            ivIndicator.setVisibility(View.VISIBLE);
            int imgUp = isFootball?R.mipmap.down_arrow:R.mipmap.icon_arrow_down;
            int imgDown = isFootball? R.mipmap.right_arrow:R.mipmap.icon_arrow_right;
            ivIndicator.setImageResource(isExpanded ? imgUp : imgDown);
        }else{
            ivIndicator.setVisibility(View.GONE);
        }

        View viewIndicator = convertView.findViewById(R.id.current_item);
        convertView.findViewById(R.id.border).setVisibility(isFootball?View.GONE:View.VISIBLE);

        // The bar colour is applied on every call; the active check below decides only whether the
        // bar is visible.
        viewIndicator.setBackgroundColor(ContextCompat.getColor(parent.getContext(),colorId));

                //Determine active item

                    if (mGroups.get(groupPosition).isActive() ) {
                        // An active group gets accent text, bold type, a visible bar and a
                        // highlighted background. The else branch resets each of these, because
                        // convertView may have last shown an active group.
                        tvTitle.setTextColor(ContextCompat.getColor(parent.getContext(),texColorId));
                        viewIndicator.setVisibility(View.VISIBLE);
                        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                        convertView.setBackgroundColor(ContextCompat.getColor(mContext,selectedItemColor));


                    }else {
                        convertView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.transparent));
                        // INVISIBLE rather than GONE keeps the bar's layout space, so titles line
                        // up whether or not their row is active.
                        viewIndicator.setVisibility(View.INVISIBLE);
                        tvTitle.setTextColor(ContextCompat.getColor(parent.getContext(), textNormal));
                        tvTitle.setTypeface(Typeface.DEFAULT);
                    }

        tvTitle.setText(mGroups.get(groupPosition).getName());
        // Group icons are optional and hidden when absent. The selected variant is used when the
        // group is active, or always when isFootball is set.
        if(mGroups.get(groupPosition).getIcon() != null ){
            if(mGroups.get(groupPosition).isActive() || isFootball){
                ivIcon.setImageResource(mGroups.get(groupPosition).getIcon().getSelected_icon());
            }else{
                ivIcon.setImageResource(mGroups.get(groupPosition).getIcon().getNormal_icon());
            }
            ivIcon.setVisibility(View.VISIBLE);
        }else {
            ivIcon.setVisibility(View.GONE);
        }


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.row_menunavigation_item, parent, false);
        }

        View viewIndicator = convertView.findViewById(R.id.current_item);
        final TextView tvTitle = (TextView) convertView.findViewById(R.id.menu_item_title);
        AppCompatImageView ivIcon = (AppCompatImageView)convertView.findViewById(R.id.menu_item_image);
        View border = convertView.findViewById(R.id.border);

        // Child text styling follows the child's own active flag.
        if (mGroups.get(groupPosition).getChild().get(childPosition).isActive()) {
            viewIndicator.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(ContextCompat.getColor(parent.getContext(),texColorId));
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        }else {
            viewIndicator.setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(ContextCompat.getColor(parent.getContext(), textNormal));
            tvTitle.setTypeface(Typeface.DEFAULT);
        }
        // Child icons follow the parent group's active flag, not the child's own. Unlike groups,
        // children are not checked for a null icon, so every child needs one.
        if(mGroups.get(groupPosition).isActive() || isFootball){
            ivIcon.setImageResource(mGroups.get(groupPosition).getChild().get(childPosition).getIcon().getSelected_icon());
        }else{
            ivIcon.setImageResource(mGroups.get(groupPosition).getChild().get(childPosition).getIcon().getNormal_icon());
        }

        border.setVisibility(isFootball?View.GONE:View.VISIBLE);

        TextView textView = ((TextView)convertView.findViewById(R.id.menu_item_title));
        textView.setText(mGroups.get(groupPosition).getChild().get(childPosition).getName());


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so the list view delivers taps on any child row.
        return true;
    }

    /**
     * Replaces the list reference without copying. notifyDataSetChanged makes the list view
     * re-read its counts and redraw its visible rows.
     */
    public void updateItems(ArrayList<NavigationItem> mGroups){
        this.mGroups = mGroups;
        notifyDataSetChanged();
    }
}
