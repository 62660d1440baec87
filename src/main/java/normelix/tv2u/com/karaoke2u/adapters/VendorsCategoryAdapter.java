/*
 * Shows vendor categories as sections, each with a title and a nested RecyclerView of that
 * category's vendors. The nested list is filled by a VendorSubCategoryAdapter with load-more
 * disabled. The showAll flag chooses its layout: either a three-column grid with the
 * all-categories area and border hidden, or a single horizontal row. Tapping a section title
 * reports its position to the listener set through setOnVendorTitleClickListener.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.models.vendors_category.Categories;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class VendorsCategoryAdapter extends RecyclerView.Adapter<VendorsCategoryAdapter.SubCategorysHolder> {

    private List<Categories> list;
    private List<Categories> filteredList;
    private Context mContext;

    private OnVendorTitleClickListener onVendorTitleClickListener;
    private Translations translations;
    private boolean showAll = false;


    public void setOnVendorTitleClickListener(OnVendorTitleClickListener onVendorTitleClickListener) {
        this.onVendorTitleClickListener = onVendorTitleClickListener;
    }

    public VendorsCategoryAdapter(Context context, List<Categories> vendorsCategories) {
        list = vendorsCategories;
        mContext = context;
        translations = Utility.getAllTranslations(mContext);
    }

    public class SubCategorysHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView tv_section;
        protected RecyclerView rv_child;
        protected View bellow_border;
        protected View layoutAllCat;


        public SubCategorysHolder(View view) {
            super(view);

            this.tv_section = (TextView) view.findViewById(R.id.tv_section);
            this.rv_child = (RecyclerView) view.findViewById(R.id.rv_child);
            this.bellow_border = view.findViewById(R.id.bellow_border);
            this.layoutAllCat = view.findViewById(R.id.layoutAllCat);

            // Only the section title is wired to this holder's click handler, so taps elsewhere in
            // the row don't reach the title listener.
            tv_section.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            if (onVendorTitleClickListener != null) {
                onVendorTitleClickListener.OnVendorTitleClick(getAdapterPosition());
            }

        }
    }

    @Override
    public SubCategorysHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_categories_item_child, parent, false);
        SubCategorysHolder subCategorysHolder = new SubCategorysHolder(view);
        return subCategorysHolder;
    }

    @Override
    public void onBindViewHolder(SubCategorysHolder holder, int position) {
        Categories data = list.get(position);

        if (data != null) {
            holder.tv_section.setText(Utility.getStringFromJson(mContext, data.getTitle()));
        }

        // With 3 columns, a category of 7 vendors fills rows of 3, 3 and 1.
        if (showAll) {
            holder.layoutAllCat.setVisibility(View.GONE);
            holder.bellow_border.setVisibility(View.GONE);
            RecyclerView.LayoutManager layoutManager;
            layoutManager = new GridLayoutManager(mContext, 3);
            holder.rv_child.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager;
            layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holder.rv_child.setLayoutManager(layoutManager);
        }
        List<Vendors> list = data.getVendors();
        // Each bind creates a new child adapter and layout manager. Passing false means no scroll
        // listener is added to the nested list.
        VendorSubCategoryAdapter vendorSubCategoryAdapter = new VendorSubCategoryAdapter(mContext, list, holder.rv_child, false);
        holder.rv_child.setAdapter(vendorSubCategoryAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list is swapped for an empty one, so the adapter shows zero rows instead of
        // failing.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list.size();
    }

    public interface OnVendorTitleClickListener {
        void OnVendorTitleClick(int position);
    }

    public void updateData(List<Categories> vendors) {
        list = vendors;
        notifyDataSetChanged();
    }

    /**
     * This only stores the flag; rows already on screen keep their layout until they are bound
     * again, for example after updateData.
     */
    public void setShowAll(boolean value) {
        showAll = value;
    }

}
