/*
 * Shows the items of the first section in a three-column grid and relays item clicks to a listener
 * set from outside. The section list must be supplied through setSectionList before the view is
 * created, because onCreateView reads it once to build the adapter. Only index 0 of the list is
 * used.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.MoviesSuggestionDetailAdapter;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.OnMovieSuggestionClickListener;
import normelix.tv2u.com.karaoke2u.models.movie_detail.Sections;

public class MoviesSuggestionFragment extends Fragment implements OnMovieSuggestionClickListener {

    private RecyclerView my_recycler_view;
    Context mContext;
    private List<Sections> sectionList;
    private OnMovieSuggestionClickListener movieSuggestionClickListener;

    public void setMovieSuggestionClickListener(OnMovieSuggestionClickListener object)
    {
        this.movieSuggestionClickListener=object;
    }

    /**
     * Only read in onCreateView, so a call made after the view exists does not change the grid.
     */
    public void setSectionList(List<Sections> sectionList) {
        this.sectionList = sectionList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity captured here serves as the context for both the grid layout manager and
        // the adapter.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggestion, container, false);
        my_recycler_view = view.findViewById(R.id.recycler_view);

        my_recycler_view.setHasFixedSize(true);

        // Three columns; VerticalSpaceItemDecorator adds a margin_5 gap between items.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        my_recycler_view.setLayoutManager(layoutManager);
        VerticalSpaceItemDecorator decorator = new VerticalSpaceItemDecorator((int) getResources().getDimension(R.dimen.margin_5));
        my_recycler_view.addItemDecoration(decorator);
        my_recycler_view.setNestedScrollingEnabled(false);
        my_recycler_view.setFocusable(false);


        // With a null or empty list no adapter is set, so the grid stays empty. Sections after the
        // first are ignored.
        if (sectionList != null && sectionList.size() > 0) {

            MoviesSuggestionDetailAdapter adapter = new MoviesSuggestionDetailAdapter(mContext, sectionList.get(0).getItems() , false);

            my_recycler_view.setAdapter(adapter);

            // The adapter's clicks come back to onSuggestionClick on this fragment.
            adapter.setMovieSuggestionClickListener(this);
        }


        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The position refers to the items of the first section. It is dropped when no listener is
     * set.
     */
    @Override
    public void onSuggestionClick(int position) {

        if(movieSuggestionClickListener!=null)
            movieSuggestionClickListener.onSuggestionClick(position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
    }


}
