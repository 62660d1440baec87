/*
 * Shows the episodes of one season of a series in a vertical list, taking the seasons, title and
 * selected season from the hosting SeriesDetailActivity when the view is built. The field
 * selectedSeason is the shared state: every path that changes it then calls loadSeasonList and
 * updateNumEpisodes. Tapping the season title opens a dialog of season numbers, and picking one
 * dismisses it and reloads the list. An activity result with SELECT_SEASON_NUMBER sets the season
 * in the same way. Tapping an episode hands the season index and episode position to the
 * activity's checkSeriesProperties.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SeriesDetailActivity;
import normelix.tv2u.com.karaoke2u.adapters.SeriesEpisodeAdapter;
import normelix.tv2u.com.karaoke2u.adapters.SeriesListPopupAdapter;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.series_detail.Seasons;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SeriesEpisodeFragment extends Fragment implements View.OnClickListener,
        SeriesEpisodeAdapter.OnSectionClickListener, SeriesListPopupAdapter.OnSectionClickListener {
    /**
     * Request code checked in onActivityResult; only results carrying this code change the shown
     * season.
     */
    public final int SELECT_SEASON_NUMBER= 1001;
    private RecyclerView my_recycler_view;
    private RelativeLayout seasonTitleRl;
    private TextView labelEpisodes, textEpisodes;
    private TextView seasonNumberTitle;
    private List<Seasons> seasonsList;
    private String seasonTitle;
    /**
     * Zero-based index into seasonsList for the season on screen; each method that reads
     * seasonsList indexes it with this value.
     */
    private int selectedSeason;
    private Context mContext;
    private Dialog dialog;
    SharedPreferences shared;
    private Translations translations;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is kept as the context so later view setup, preferences and translations
        // can use it.
        mContext = getActivity();

    }

    public SeriesEpisodeFragment() {
    }

    /**
     * Values stored here are replaced in onCreateView whenever the activity calls inside the try
     * succeed.
     */
    public void setSeasonsList(List<Seasons> seasonsList){
        this.seasonsList=seasonsList;
    }

    public void setSeasonTitle(String seasonTitle){
        this.seasonTitle=seasonTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_episode_series, container, false);
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        translations= Utility.getAllTranslations(mContext);
        my_recycler_view = view.findViewById(R.id.recycle_view);
        seasonNumberTitle = view.findViewById(R.id.season_number_title);
        seasonTitleRl = view.findViewById(R.id.season_title_rl);
        textEpisodes = view.findViewById(R.id.text_episodes);
        labelEpisodes = view.findViewById(R.id.label_episodes);
        my_recycler_view.setHasFixedSize(true);
        my_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        my_recycler_view.addItemDecoration(new VerticalSpaceItemDecorator((int) getResources().getDimension(R.dimen.margin_5)));
        my_recycler_view.setNestedScrollingEnabled(false);
        my_recycler_view.setFocusable(false);
        // Any exception from the cast or the activity calls is ignored, so the lists passed
        // through the setters stay in place.
        try {
            seasonsList = ((SeriesDetailActivity) getActivity()).getSeasons();
            seasonTitle=((SeriesDetailActivity) getActivity()).getSeasonTitle();
        }catch (Exception e){

        }
        // Season numbers from the activity are 1-based; the list index is 0-based
        String seasonNumber=((SeriesDetailActivity) getActivity()).getSelectedSeason();
        if(seasonNumber!=null && seasonNumber.length()>0) {
            // For example, "3" becomes index 2 after the decrement; a non-numeric string makes
            // parseInt throw here.
            selectedSeason=Integer.parseInt(seasonNumber);
            selectedSeason--;
        }
        else
            selectedSeason=0;


        // Both calls read selectedSeason, so it has to be set before they run.
        updateNumEpisodes();
        loadSeasonList(selectedSeason);
        seasonTitleRl.setOnClickListener(this);

        return view;
    }


    public void updateNumEpisodes(){
        // Null and empty lists are skipped here; otherwise the caller must keep selectedSeason
        // inside the list's bounds.
        if(seasonsList!=null && seasonsList.size()>0){
            labelEpisodes.setText(Utility.getStringFromJson(mContext,translations.getEpisodes_text()));
            // For a season with 8 items this shows "8 " followed by the translated episodes text.
            textEpisodes.setText(seasonsList.get(selectedSeason).getItemsCount()+" "+ Utility.getStringFromJson(mContext,translations.getEpisodes_text()));
        }
    }

    /**
     * Sets the season title and swaps in a new adapter for that season's items; with a null or
     * empty list nothing changes and the previous adapter stays.
     */
    public void loadSeasonList(int selctedSeason){
        if(seasonsList!=null && seasonsList.size()>0) {
            seasonNumberTitle.setText(seasonsList.get(selctedSeason).getTitle());
            SeriesEpisodeAdapter adapter = new SeriesEpisodeAdapter(getActivity(),
                    seasonsList.get(selctedSeason).getItems(), true, "");
            my_recycler_view.setAdapter(adapter);
            adapter.setSectionClickListener(this);
        }


    }

    @Override
    public void onSectionClick(int position) {
        ((SeriesDetailActivity) getActivity()).checkSeriesProperties(selectedSeason,position);
    }

    @Override
    public void onClick(View view) {
        Utility.doubleClickHandler(view);
        int id=view.getId();

        if(id==R.id.season_title_rl)
            showSeriesListPopupDialog();
    }

    public void showSeriesListPopupDialog() {
        dialog = new Dialog(getActivity());
        RelativeLayout relativeLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.activity_series_list_popup_dialog, null);
        dialog.setContentView(relativeLayout);

        dialog.setCanceledOnTouchOutside(true);
        // A 0.8 dim darkens the screen behind the dialog, and the transparent background shows
        // only the inflated layout.
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        RecyclerView recyclerView = relativeLayout.findViewById(R.id.recycle_view);
        List<String> labels=new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new VerticalSpaceItemDecorator((int) getResources().getDimension(R.dimen.margin_5)));
        if(seasonsList!=null && seasonsList.size()>0) {
            // Labels are one-based, so three seasons give "1", "2" and "3".
            for (int i = 0; i< seasonsList.size(); i++) {
                labels.add(String.valueOf(i+1));
            }
        }

        SeriesListPopupAdapter mAdapter = new SeriesListPopupAdapter(getActivity(),labels,
                selectedSeason+1);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setSectionClickListener(this);
        recyclerView.getLayoutManager().scrollToPosition(selectedSeason-1);
        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // See which child activity is calling us back.
        switch (requestCode) {
            case SELECT_SEASON_NUMBER:
                if (data != null) {
                    Bundle extra = data.getExtras();
                    if (extra != null) {
                        // this is a result we want
                        selectedSeason=extra.getInt("com.ivanx.season.detail.selected.season.extra");
                        loadSeasonList(selectedSeason);
                        updateNumEpisodes();
                    }
                }
                break;
        }
    }

    @Override
    public void onSeriesListSectionClick(int position) {
        // The dialog field is set in showSeriesListPopupDialog, so this callback depends on that
        // dialog having been shown.
        dialog.dismiss();
        // The popup row position is zero-based and maps straight to the index, so the row labelled
        // "2" selects index 1.
        selectedSeason=position;
        loadSeasonList(selectedSeason);
        // Runs after loadSeasonList so the count label reads the same newly chosen season.
        updateNumEpisodes();
    }
}
