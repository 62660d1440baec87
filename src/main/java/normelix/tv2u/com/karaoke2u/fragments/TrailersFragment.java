/*
 * Shows one list of trailers in a two-column grid, or a placeholder when there is nothing to show.
 * The host passes the data through setTrailers, which must happen before onCreateView, because the
 * list is read only once, while the view is built. Only the items of the first Trailer in the list
 * are displayed. Clicks go from the adapter to this fragment, which passes them on to whatever
 * listener was set with setTrailerClickListener.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.TrailorMobAdapter;
import normelix.tv2u.com.karaoke2u.custom.SquareRelativeLayout;
import normelix.tv2u.com.karaoke2u.interfaces.OnTrailerClickListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.movie_detail.Trailer;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TrailersFragment extends Fragment implements OnTrailerClickListener {

    private RecyclerView my_recycler_view;
    private TextView empty_tv;
    private RelativeLayout seasonTitleRl;
    private Context mContext;
    /**
     * Only element 0 of this list is used; its items feed the adapter.
     */
    private List<Trailer> sectionsList;
    SharedPreferences shared;

    private boolean isTablet;
    private Translations translations;

    private SquareRelativeLayout place_holder_rl;
    /**
     * Receives the clicks that come from the adapter.
     */
    private OnTrailerClickListener mTrailerClickListener;


    public TrailersFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured in onCreate so it is ready before onCreateView uses it.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_trailer, container,
                false);
        isTablet = getResources().getBoolean(R.bool.is_tablet);

        translations = Utility.getAllTranslations(mContext);
        empty_tv = v.findViewById(R.id.empty_tv);
        my_recycler_view = v.findViewById(R.id.recycler_view);
        my_recycler_view.setHasFixedSize(true);
        my_recycler_view.setLayoutManager(new GridLayoutManager(getActivity(),2));
        my_recycler_view.setNestedScrollingEnabled(false);
        my_recycler_view.setFocusable(false);
        place_holder_rl = v.findViewById(R.id.place_holder_rl);
        // The list must be non-null and non-empty, and its first element must have a non-empty
        // item list; for example, an empty list or a first Trailer with no items shows the
        // placeholder and sets no adapter.
        if (sectionsList!=null && sectionsList.size()>0 && sectionsList.get(0).getItems()!=null && sectionsList.get(0).getItems().size()>0) {
            TrailorMobAdapter adapter = new TrailorMobAdapter(mContext, sectionsList.get(0).getItems(),
                    false);
            my_recycler_view.setAdapter(adapter);
            adapter.setTrailerClickListener(this);
            place_holder_rl.setVisibility(View.GONE);
        }else{
            place_holder_rl.setVisibility(View.VISIBLE);
        }

        // The empty-content text is set in both cases, with the key name passed as the fallback.
        empty_tv.setText(Utility.getStringFromJson(mContext, translations.getNo_content_available_text(), "no_content_available_text"));

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setTrailers(List<Trailer> sectionsList) {
        this.sectionsList = sectionsList;
    }

    @Override
    public void onTrailerClick(int position) {
        // Clicks are dropped when no listener has been set.
        if(mTrailerClickListener!=null) {
            mTrailerClickListener.onTrailerClick(position);
        }
    }

    public void setTrailerClickListener(OnTrailerClickListener orl) {
        mTrailerClickListener = orl;
    }
}
