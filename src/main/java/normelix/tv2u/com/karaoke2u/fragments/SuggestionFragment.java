/*
 * Shows the items of the first supplied suggestion section in a swipeable pager whose circle
 * indicator is bound to it but always hidden; the owner must call setSectionList before the view
 * is created.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SeriesSuggestionDetailAdapter;
import normelix.tv2u.com.karaoke2u.custom.CircleIndicator;
import normelix.tv2u.com.karaoke2u.models.series_detail.Sections;

/**
 * In a series, suggestion tab.
 */
public class SuggestionFragment extends Fragment {

    protected ViewPager viewPager;
    protected CircleIndicator indicator;

    Context mContext;
    private List<Sections> sectionList;

    /**
     * @param sectionList list of section data
     */
    public void setSectionList(List<Sections> sectionList) {
        // The reference is stored as is, so later changes to the same list are seen by the next
        // onCreateView; a list set after the view exists is not shown until the view is rebuilt.
        this.sectionList = sectionList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here and handed to the adapter built in onCreateView.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        View rootView = inflater
                .inflate(R.layout.fragment_suggestion_series, container, false);

        viewPager = (ViewPager) rootView.findViewById(R.id.suggestion_view_pager);
        indicator = (CircleIndicator) rootView.findViewById(R.id.circular_pager_indicator);

        // Only the first section's items are used; a null or empty list leaves the pager without
        // an adapter and the indicator unbound.
        if (sectionList != null && sectionList.size() > 0) {
            SeriesSuggestionDetailAdapter myAdapter = new SeriesSuggestionDetailAdapter(mContext,
                    sectionList.get(0).getItems(), false);
            viewPager.setAdapter(myAdapter);
            indicator.setViewPager(viewPager);
        }

        // Runs on both branches, so the indicator is hidden even when it was bound to the pager.
        indicator.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
