/*
 * Shows a season's episodes in a horizontal list and reports which one was tapped. onCreate reads
 * the selected series position from the arguments, and onCreateView reads the episode list from
 * "arraySeason" and builds the adapter. Taps come back through onSectionClick and are passed,
 * together with that series position, to the listener set by setEpisodeClickListener.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.StarterActivity;
import normelix.tv2u.com.karaoke2u.adapters.PlayerSeriesEpisodeAdapter;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.GridSpacingItemDecoration;

public class PlayerSeriesEpisodeFragment extends Fragment implements PlayerSeriesEpisodeAdapter.OnSectionClickListener {

    private RecyclerView my_recycler_view;
    List<AllItem> itemsList;
    private int position;
    int spacing = 50;

    OnSectionEpisodeClickListener mainListener;
    private boolean isTablet;
    private int episodePosition;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be supplied by the creator; a missing int key yields 0.
        position = getArguments().getInt("com.ivanx.position.selected.extra");
        episodePosition = getArguments().getInt("com.ivanx.current.series.episode.extra");
        isTablet = getResources().getBoolean(R.bool.is_tablet);
    }
    public void setEpisodeClickListener(OnSectionEpisodeClickListener mainListener){
        this.mainListener = mainListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_player_series_episode, container, false);

        my_recycler_view = view.findViewById(R.id.recycle_view);
        my_recycler_view.setHasFixedSize(true);

        itemsList = (List<AllItem>) getArguments().getSerializable("arraySeason");

        // Tablets lay episodes out in a two-row horizontal grid, phones in a single horizontal
        // row. Both get the same decoration built from the item count and a spacing of 50.
        if (isTablet) {
            GridLayoutManager lm = new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false);
            my_recycler_view.setLayoutManager(lm);
            my_recycler_view.addItemDecoration(new GridSpacingItemDecoration(itemsList.size(), spacing, false));
        } else {
            LinearLayoutManager ll = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            my_recycler_view.setLayoutManager(ll);
            my_recycler_view.addItemDecoration(new GridSpacingItemDecoration(itemsList.size(), spacing, false));
        }



        PlayerSeriesEpisodeAdapter adapter  = new PlayerSeriesEpisodeAdapter(getActivity(), itemsList);

        my_recycler_view.setAdapter(adapter);
        adapter.setSectionClickListener(this);
        // The initial scroll uses the episode reported by StarterActivity.playerFragment, not
        // episodePosition from the arguments.
        my_recycler_view.scrollToPosition(StarterActivity.playerFragment.getCurrentSeriesEpisode());



        return view;
    }

    @Override
    public void onSectionClick(int sectionPosition) {
        // mainListener must be set before the first tap. The first value comes from the arguments,
        // the second from the adapter.
        mainListener.onSectionEpisodeClick(position, sectionPosition);
    }

    public interface OnSectionEpisodeClickListener {
        void onSectionEpisodeClick(int seriesPosition, int sectionPosition);
    }

}
