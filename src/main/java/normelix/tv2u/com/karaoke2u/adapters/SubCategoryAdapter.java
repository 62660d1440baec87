/*
 * Shows sub-categories as vertical rows. Each row has a section title and its own horizontal list
 * of content, built by a new SubCategoryVideoAdapter on every bind. One video-click listener is
 * shared by all nested adapters, and one plain click listener is set on every row's layoutAllCat.
 * updateData swaps in a new list and redraws all rows.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.category_content.Content;
import normelix.tv2u.com.karaoke2u.models.category_content.SubCategory;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategorysHolder> {

    /**
     * Public, and replaced by reference in updateData; getItemCount turns null into an empty list.
     */
    public List<SubCategory> list;
    private Context mContext;
    private SubCategoryVideoAdapter.OnSectionVideoClickListener onSectionVideoClickListener;
    private View.OnClickListener onClickListener;

    public SubCategoryAdapter(Context context, List<SubCategory> tempList, View.OnClickListener onClickListener,
                              SubCategoryVideoAdapter.OnSectionVideoClickListener onSectionVideoClickListener) {
        list = tempList;
        mContext = context;
        this.onClickListener = onClickListener;
        this.onSectionVideoClickListener = onSectionVideoClickListener;
    }

    @Override
    public SubCategorysHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_categories_item_child, parent, false);
        SubCategorysHolder rowHolder = new SubCategorysHolder(v);
        return rowHolder;
    }

    @Override
    public void onBindViewHolder(SubCategorysHolder holder, int position) {
        SubCategory categorySelectedList = list.get(position);
        if (categorySelectedList != null) {
            holder.tv_section.setText(Utility.getStringFromJson(mContext, categorySelectedList.getTitle()));
        }
        // A new layout manager and adapter are set on every bind. A recycled holder would
        // otherwise keep the nested list of whichever row used it before.
        holder.rv_child.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        List<Content> contentList = categorySelectedList.getContent();
        SubCategoryVideoAdapter subCategoryVideoAdapter = new SubCategoryVideoAdapter(mContext, contentList, onSectionVideoClickListener, null, false);
        holder.rv_child.setAdapter(subCategoryVideoAdapter);
        // The same listener goes on every row, and this adapter passes it no row index, only the
        // clicked view.
        holder.layoutAllCat.setOnClickListener(this.onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list becomes an empty ArrayList, so the adapter reports zero rows.
        if (list == null)
            list = new ArrayList<>();
        return list.size();
    }

    public class SubCategorysHolder extends RecyclerView.ViewHolder {

        protected TextView tv_section;
        protected RecyclerView rv_child;
        protected RelativeLayout layoutAllCat;


        public SubCategorysHolder(View view) {
            super(view);
            tv_section = (TextView) view.findViewById(R.id.tv_section);
            rv_child = (RecyclerView) view.findViewById(R.id.rv_child);
            layoutAllCat = (RelativeLayout) view.findViewById(R.id.layoutAllCat);
            // Stores the holder as the item view's tag.
            view.setTag(this);
        }

    }

    /**
     * Replaces the list reference without copying and redraws all rows. A null argument shows no
     * rows, because getItemCount swaps it for an empty list.
     */
    public void updateData(List<SubCategory> tempList) {
        list = tempList;
        notifyDataSetChanged();
    }

}
