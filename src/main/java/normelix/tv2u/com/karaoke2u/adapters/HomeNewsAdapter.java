/*
 * Shows news items in a list with a repeating layout pattern. Every third position, starting at 0,
 * uses the full-width layout and the rest use the half layout, and all rows share NewsViewHolder.
 * Each row shows the localized title, the formatted creation date and the image. Tapping a row
 * opens NewsWebActivity with the item and an isHome flag. updateData swaps the list and refreshes
 * every row.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.NewsWebActivity;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.utils.DateUtility;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class HomeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int lastVisibleItem;
    public int totalItemCount;
    /**
     * Type 2 selects listitem_newsfull and type 1 selects listitem_newshalf.
     */
    public final int VIEW_TYPE_Header = 2, VIEW_TYPE_ITEM = 1;
    Context context;
    private List<Items> newsList;

    public HomeNewsAdapter(Context context, List<Items> newsList) {

        this.context = context;
        this.newsList = newsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Any view type other than 1 falls through to the full-width layout.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.listitem_newshalf, viewGroup, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.listitem_newsfull, viewGroup, false);
        }

        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        final Items newsModel = newsList.get(i);
        NewsViewHolder newsHolder = (NewsViewHolder) viewHolder;

        newsHolder.title.setText(Utility.getStringFromJson(context, newsModel.getTitle()));

        newsHolder.date.setText(DateUtility.getDate(newsModel.getCreatedOn()));
        Picasso.with(context).load(newsModel.getImage()).into(newsHolder.imgNews);

        // The listener is reset on every bind, so it always captures the item currently shown in
        // this recycled holder.
        newsHolder.mainLayout.setOnClickListener(view -> {
            Utility.doubleClickHandler(view);
            // Passing the Items object through putExtra requires Items to be Serializable or
            // Parcelable.
            context.startActivity(new Intent(context, NewsWebActivity.class).putExtra("item_news", newsModel).putExtra("isHome", true));
        });


    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 3 and 6 get the full layout, and positions 1, 2, 4 and 5 get the
        // half layout.
        if ((position % 3 == 0)) {
            return VIEW_TYPE_Header;
        } else {
            return VIEW_TYPE_ITEM;
        }


    }

    public void updateData(List<Items> listNews) {
        newsList = listNews;
        notifyDataSetChanged();

    }


}
