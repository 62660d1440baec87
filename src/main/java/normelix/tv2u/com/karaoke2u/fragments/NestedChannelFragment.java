/*
 * Keeps the channel list, the selected index and the toggle flag in fields, so callers can set
 * them before the view exists. onCreateView builds the adapter from these fields, and later calls
 * update the adapter directly. The adapter reports taps through onSectionClick, which passes the
 * position on to the selection listener. The load-more listener goes to the adapter, and the
 * toggle image calls the toggle listener. The owner supplies all data and listeners; the fragment
 * fetches nothing itself.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.EPGChannelAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.LoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnEPGChannelSelectionListener;
import normelix.tv2u.com.karaoke2u.interfaces.ToggleEpgScreenListener;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;

/**
 * Channel list beside the live player: the channels of the live guide with the playing one
 * marked. A tap selects a channel, scrolling to the end asks for the next page and the toggle
 * image switches to the program guide.
 */
public class NestedChannelFragment extends Fragment implements EPGChannelAdapter.OnSectionClickListener {

    private RecyclerView channelRecyclerView;
    private EPGChannelAdapter channelAdapter;
    /**
     * Public, so the owner can reach the toggle view directly; it is null before onCreateView.
     */
    public ImageView mToggleImg;

    private List<AllItem> itemsList = new ArrayList<>();
    private int selectedIndex = -1;
    private boolean showToggle = false;

    private OnEPGChannelSelectionListener selectionListener;
    private LoadMoreListener loadMoreListener;
    private ToggleEpgScreenListener toggleEpgScreenListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nested_channel, container, false);
        channelRecyclerView = rootView.findViewById(R.id.recycle_view);
        channelRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        channelAdapter = new EPGChannelAdapter(getActivity(), itemsList, getResources().getBoolean(R.bool.is_tablet), channelRecyclerView);
        channelAdapter.setSectionClickListener(this);
        channelAdapter.setOnLoadMoreListener(loadMoreListener);
        // Applies an index that updateChannelIndex set before the view existed.
        channelAdapter.setSelectedPos(selectedIndex);
        channelRecyclerView.setAdapter(channelAdapter);

        mToggleImg = rootView.findViewById(R.id.toggle_img);
        mToggleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toggleEpgScreenListener != null) {
                    toggleEpgScreenListener.onToggleEpgScreen();
                }
            }
        });
        // Applies a showToggleImage call that was made before the view existed.
        mToggleImg.setVisibility(showToggle ? View.VISIBLE : View.GONE);
        return rootView;
    }

    @Override
    public void onSectionClick(int pos) {
        if (selectionListener != null) {
            // Only the adapter position is passed on, not the item.
            selectionListener.onChannelSelection(pos);
        }
    }

    public void setChannelSelectionListener(OnEPGChannelSelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        // An existing adapter is updated at once; otherwise onCreateView hands the stored listener
        // to the new adapter.
        if (channelAdapter != null) {
            channelAdapter.setOnLoadMoreListener(loadMoreListener);
        }
    }

    public void setToggleEpgScreenListener(ToggleEpgScreenListener listener) {
        this.toggleEpgScreenListener = listener;
    }

    /**
     * The list may arrive before the view exists; it is shown when the view is built.
     */
    public void updateData(List<AllItem> items) {
        // A copy is kept, so later changes to the caller's list do not show until updateData is
        // called again.
        itemsList = new ArrayList<>(items);
        if (channelAdapter != null) {
            channelAdapter.updateListNotify(itemsList);
        }
    }

    /**
     * Marks the playing channel; -1 marks none.
     */
    public void updateChannelIndex(int index) {
        selectedIndex = index;
        if (channelAdapter != null) {
            // Example: with 30 channels, index 12 marks row 12 and scrolls to it. Index -1 or 40
            // still goes to updateItemAt but skips the scroll.
            channelAdapter.updateItemAt(index);
            if (index >= 0 && index < itemsList.size()) {
                channelRecyclerView.scrollToPosition(index);
            }
        }
    }

    public void showToggleImage(boolean show) {
        showToggle = show;
        if (mToggleImg != null) {
            mToggleImg.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
