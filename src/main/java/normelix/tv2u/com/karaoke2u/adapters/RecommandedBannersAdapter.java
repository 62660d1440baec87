/*
 * Shows a list of recommended banner items, each as an image loaded from its URL with a title
 * below it. RecyclerView calls onCreateViewHolder to inflate a row and onBindViewHolder to fill it
 * from items. Taps on the image go to an optional listener as the row's adapter position, so the
 * caller maps that index back to its own list.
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
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class RecommandedBannersAdapter extends RecyclerView.Adapter<RecommandedBannersAdapter.ViewHolder> {



    private Context context;
    private OnSectionClickListener mSectionClickListener;
    /**
     * The list is held by reference, not copied. A null list shows as empty because getItemCount
     * returns 0.
     */
    List<AllItem> items;
    public void setSectionClickListener(OnSectionClickListener mSectionClickListener) {
        this.mSectionClickListener = mSectionClickListener;
    }


    public RecommandedBannersAdapter(Context context, List<AllItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View _view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommanded_banner, parent, false);
        return new RecommandedBannersAdapter.ViewHolder(_view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

       // Picasso shows the waiting drawable while the image loads and swaps in the error drawable
       // if loading fails.
       Picasso.with(context).load(items.get(i).getImageURL()).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).into(holder.bannerIv);
       holder.title.setText(Utility.getStringFromJson(context,items.get(i).getTitle()));
    }

    @Override
    public int getItemCount() {
        return (items != null ? items.size() : 0);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView bannerIv;
        private TextView title;

        public ViewHolder(View view) {
            super(view);
            bannerIv = (ImageView) view.findViewById(R.id.image);
            title = view.findViewById(R.id.text);

            // Only the image gets this holder as its click listener, so taps elsewhere in the row
            // are not handled here.
            bannerIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(v==bannerIv)
            {
                Utility.doubleClickHandler(v);

                if (RecommandedBannersAdapter.this.mSectionClickListener != null) {
                    // The position is read at tap time and can be RecyclerView.NO_POSITION (-1)
                    // while a layout is pending. With no listener set, the tap only goes through
                    // doubleClickHandler.
                    RecommandedBannersAdapter.this.mSectionClickListener.onSectionClick(getAdapterPosition());
                }
            }
        }
    }

    public interface OnSectionClickListener {
        public void onSectionClick(int po);
    }


}
