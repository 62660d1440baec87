/*
 * Shows news items in a grid managed by a GridLayoutManager and loads more items as the user
 * scrolls. A scroll listener added in the constructor compares the item count with the last
 * visible position. When the end is near, it calls the OnLoadMoreListener and sets isLoading so
 * the call is not repeated. The caller must call setLoaded after new data arrives, usually through
 * updateData, before another load can start. Every fifth position, starting at 0, uses the full
 * listitem_news layout, and the other positions use listitem_newshalf. Tapping any item opens
 * NewsWebActivity with that item attached.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.NewsWebActivity;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.models.news_list.Item;
import normelix.tv2u.com.karaoke2u.utils.DateUtility;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Item> newsList;
    Context context;
    public final int VIEW_TYPE_Header = 2;
    public final int VIEW_TYPE_ITEM = 1;
    // Listener
    public OnLoadMoreListener mOnLoadMoreListener;
    // True while more items are being loaded
    public boolean isLoading;
    /**
     * visibleThreshold is how many positions before the end a load is triggered. With 1, a load
     * starts once the last visible position reaches the final item.
     */
    public int visibleThreshold = 1, lastVisibleItem, totalItemCount;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    public NewsListAdapter(Context context, List<Item> newsList, RecyclerView recyclerview) {
        this.context = context;
        this.newsList = newsList;
        // The cast requires the RecyclerView to already have a GridLayoutManager. Any other
        // manager, or none, fails here.
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerview.getLayoutManager();
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = gridLayoutManager.getItemCount();
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                // Example: with 20 items and last visible position 19, 20 <= 19 + 1 is true, so a
                // load starts. At position 18, 20 <= 19 is false, so it does not.
                if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // isLoading is set even when no listener is registered. Further scrolling then
                    // triggers nothing until setLoaded is called.
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both branches build a UserViewHolder, so the two layouts must contain the same view ids
        // that onBindViewHolder uses.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.listitem_newshalf, parent, false);
            return new UserViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.listitem_news, parent, false);

            return new UserViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = newsList.get(position);
        UserViewHolder headerHolder = (UserViewHolder) holder;
        headerHolder.title.setText(Utility.getStringFromJson(context, item.getTitle()));
        // The tag text is "# " followed by the category string that Utility.getStringFromJson
        // returns.
        headerHolder.lblTag.setText("# " + Utility.getStringFromJson(context, item.getCategory()));
        headerHolder.lblTag.setBackgroundResource(R.color.green_svg);
        headerHolder.date.setText(DateUtility.getDate(item.getCreatedOn()));
        Picasso.with(context).load(item.getImage()).into(headerHolder.imgNews);
        // The item is captured by the lambda, so each rebind replaces the click handler with one
        // for the item now in this row.
        headerHolder.mainLayout.setOnClickListener(view -> {
            Utility.doubleClickHandler(view);
            // The whole Item is put into the Intent extra, so Item must be Parcelable or
            // Serializable.
            context.startActivity(new Intent(context, NewsWebActivity.class).putExtra("item_news", item));
        });
    }


    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 5, 10 and so on get VIEW_TYPE_Header, and positions 1 to 4, 6 to 9 and so
        // on get VIEW_TYPE_ITEM.
        if (position % 5 == 0)
            return VIEW_TYPE_Header;
        else
            return VIEW_TYPE_ITEM;
    }

    /**
     * The list reference is swapped rather than copied. isLoading is not reset here, so the caller
     * still has to call setLoaded.
     */
    public void updateData(List<Item> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    public void setLoaded() {
        isLoading = false;
    }
}
