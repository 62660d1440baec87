/*
 * Shows market-place categories as rows, each with an image loaded by Picasso and a title passed
 * through Utility.getStringFromJson. The list can be swapped with updateListNotify. A tap hands
 * the tapped position plus the whole current list to the listener set through
 * setCategoryClickListener.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.market_place.Categories;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoriesViewHolder> {

    private Context mContext;
    private OnCategoryClickListener categoryClickListener;
    private List<Categories> mCategories;

    public CategoriesAdapter(Context context, List<Categories> categories) {
        this.mCategories = categories;
        mContext = context;
    }

    /**
     * Must be called before any row is tapped, because onClick calls the listener without a null
     * check.
     */
    public void setCategoryClickListener(OnCategoryClickListener categoryClickListener) {
        this.categoryClickListener = categoryClickListener;
    }

    @Override
    public CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the parent's layout parameters apply while
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_item, parent, false);
        return new CategoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoriesViewHolder holder, int position) {
        final Categories categories = mCategories.get(position);

        // A null entry binds nothing, so the reused holder keeps whatever it last showed.
        if (categories != null) {
            Picasso.with(mContext).load(
                    categories
                            .getImageUrl())
                    .into(holder
                            .categoriesIv);


            holder.categoriesTv.setText(Utility.getStringFromJson(mContext, categories.getTitle()));

        }
    }

    @Override
    public int getItemCount() {
        return mCategories != null ? mCategories.size() : 0;
    }

    /**
     * Keeps the given list reference instead of copying it, then redraws every row.
     */
    public void updateListNotify(List<Categories> categories) {
        mCategories = categories;
        notifyDataSetChanged();
    }

    public class CategoriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView categoriesTv;
        private ImageView categoriesIv;

        public CategoriesViewHolder(View itemView) {
            super(itemView);

            categoriesTv = (TextView) itemView.findViewById(R.id.categorie_name_tv);
            categoriesIv = (ImageView) itemView.findViewById(R.id.categorie_logo_iv);

            itemView.setOnClickListener(this);
        }

        /**
         * Uses getLayoutPosition() and passes mCategories as it stands at tap time, so the
         * position indexes into the list the user sees.
         */
        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            categoryClickListener.OnCategoryClick(getLayoutPosition(), mCategories);

        }
    }

    public interface OnCategoryClickListener {
        void OnCategoryClick(int position, List<Categories> categories);
    }
}


// vim:ts=4:sw=4
