/*
 * Lists live channels for a category id taken from the fragment arguments, in a vertical
 * RecyclerView with fixed spacing between rows. A progress bar is shown while no model is held,
 * and bindData attaches the adapter only when the model has at least one item. Tapping a row
 * checks its lock flag: for a locked row it shows the payment-restriction dialog when payments are
 * restricted. For an unlocked row it packs stream, title, ids, catch-up and Akamai flags into a
 * bundle and opens PlayerLandscapeActivity in live mode.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;

import retrofit2.Call;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.adapters.ChannelAdapter;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.live_tab.LiveModel;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ChannelListFragment extends Fragment implements ChannelAdapter.OnSectionClickListener {

    /**
     * Set in onCreate from the "com.ivanx.position.selected.extra" argument.
     */
    String categoryId;
    private RecyclerView my_recycler_view;
    private ProgressBar progressBar;         // Shown until the data is loaded
    private LiveModel model;
    private ChannelAdapter adapter;          // Adapter class
    Context mContext;
    private Call<LiveModel> channelModelCall;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Translation map loaded from Utility when the view is created.
     */
    HashMap hashMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // getArguments is dereferenced directly, so the fragment must be created with an arguments
        // bundle.
        categoryId = b.getString("com.ivanx.position.selected.extra");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_channel_list, container, false);
        mContext = getActivity();
        my_recycler_view = rootView.findViewById(R.id.recycle_view);
        progressBar = rootView.findViewById(R.id.progress_bar);
        hashMap = Utility.getTranslations(mContext);
        mSwipeRefreshLayout = rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshContent();
            }
        });
        my_recycler_view.setHasFixedSize(true);
        my_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Row spacing comes from the margin_5 dimension, truncated to whole pixels.
        my_recycler_view.addItemDecoration(new VerticalSpaceItemDecorator((int) getResources().getDimension(R.dimen.margin_5)));
        // The bar is made visible only while no model is held and it is not already showing.
        if (progressBar != null && !progressBar.isShown() && model == null) {
            progressBar.setVisibility(View.VISIBLE); // here we are making the progress bar visible
        }

        return rootView;
    }

    private void refreshContent() {
        // Posts setRefreshing(true) to the layout's message queue instead of setting it directly;
        // this method only starts the animation.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true); // Start showing the loading animation.

            }
        });

    }

    /**
     * Returns early when no model is held; the adapter is attached and this fragment registered as
     * its click listener only when the item list has at least one entry.
     */
    private void bindData() {
        if (model == null) {
            return;
        }
        if (model != null && model.getData().getItems().size() > 0) {
            my_recycler_view.setAdapter(adapter);
            adapter.setSectionClickListener(this);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * position indexes model.getData().getItems(), so it must lie within that list.
     */
    @Override
    public void onSectionClick(int position) {
        // Only "1", compared case-insensitively, marks a row as locked; any other value takes the
        // playback path.
        if (model.getData().getItems().get(position).getIsLock().equalsIgnoreCase("1")) {
            MyConfiguration myConfiguration = new MyConfiguration(HomeActivity.getInstance());
            // MyConfiguration is built from HomeActivity's static instance and decides whether the
            // restriction dialog is shown.
            if (myConfiguration.isPaymentRestrict()) {
                myConfiguration.dialogPaymentRestrict();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("com.ivanx.current.live.extra", model.getData().getItems().get(position).getItemID());
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("com.ivanx.file.player.path.extra", model.getData().getItems().get(position).getStream());
            bundle.putInt("com.ivanx.current.live.extra", position);
            // A catch-up mode of "1" sets the show extra to true; any other value sets it to
            // false.
            if (model.getData().getItems().get(position).getCatchUpMode().equalsIgnoreCase("1")) {
                bundle.putBoolean("com.ivanx.show.extra", true);
            } else {
                bundle.putBoolean("com.ivanx.show.extra", false);
            }
            bundle.putString("com.ivanx.file.name.extra", model.getData().getItems().get(position).getTitle());
            bundle.putString("com.ivanx.play.item.id.extra", model.getData().getItems().get(position).getItemID());
            bundle.putString("com.ivanx.play.channel_id.extra", model.getData().getItems().get(position).getChannelNo());
            // Type "live" and property "Live" tell the player how this row was opened.
            bundle.putString("com.ivanx.play.type.extra", "live");
            bundle.putString("com.ivanx.play.akamai.enable.extra", model.getData().getItems().get(position).getIsAkamai());
            bundle.putString("com.ivanx.play.property.extra", "Live");
            Utility.startActivity(getActivity(), PlayerLandscapeActivity.class, false, bundle);
        }
    }

}
