/*
 * Shows news categories in a bottom sheet and returns the user's pick through FiltersOnItemClick.
 * The filter factory stores the category list in the arguments bundle as a Serializable, and
 * onCreateView reads it back to build the list. The callback is kept in a field set by the
 * constructor. The All row and every category row both call filterclub and then dismiss the sheet.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.GeneralRecyclerViewAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.FiltersOnItemClick;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.news_filter.Category;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Bottom sheet listing news categories to filter by; a tap reports the category's name and id to
 * the callback and closes the sheet. It uses the team filter sheet's layouts, without the flag.
 */
public class NewsFilterBottomSheetDialog extends BottomSheetDialogFragment {

    RecyclerView mRecyclerView;
    GeneralRecyclerViewAdapter generalRecyclerViewAdapter;
    Translations translations;

    private FiltersOnItemClick filtersOnItemClick;

    public NewsFilterBottomSheetDialog(FiltersOnItemClick filtersOnItemClick) {
        this.filtersOnItemClick = filtersOnItemClick;
    }

    public static NewsFilterBottomSheetDialog filter(List<Category> categories, FiltersOnItemClick filtersOnItemClick) {
        NewsFilterBottomSheetDialog dialog = new NewsFilterBottomSheetDialog(filtersOnItemClick);
        Bundle bundle = new Bundle();
        // The list's runtime class must be Serializable, or this cast throws ClassCastException.
        bundle.putSerializable("categories", (Serializable) categories);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // After super runs, the sheet's parent view gets colour 0, which is fully transparent, so
        // only this layout's own background shows.
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_bottom_sheet, container, false);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.live_match_rv);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Translations are loaded once per view creation and used only for the All row's label.
        translations = Utility.getAllTranslations(getContext());

        TextView all = view.findViewById(R.id.all);
        all.setText(Utility.getStringFromJson(getContext(), translations.getAllnews_text()));
        // The All row reports the literal "all" as both the name and the id.
        all.setOnClickListener(v -> {
            filtersOnItemClick.filterclub("all", "all");
            dismiss();
        });

        // This reads back the list that filter put in the arguments, so the dialog has to be
        // created through filter.
        final List<Category> categories = (List<Category>) getArguments().getSerializable("categories");

        generalRecyclerViewAdapter = new GeneralRecyclerViewAdapter(getContext(), categories) {

            @Override
            public int getSwipeLayoutResourceId(int i) {
                return 0;
            }

            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
                return new FilterBottomSheetDialog.ViewHolder(getView(parent, R.layout.filter_team_item));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                FilterBottomSheetDialog.ViewHolder viewHolder = (FilterBottomSheetDialog.ViewHolder) holder;
                // The name is resolved once per bind. The click listener captures it together with
                // position, so a tap reports the text that row shows.
                final String name = Utility.getStringFromJson(getContext(), categories.get(position).getName());
                viewHolder.teamName.setText(name);
                viewHolder.teamIv.setVisibility(View.GONE);
                viewHolder.teamName.setOnClickListener(v -> {
                    // Sends the category's display name with its getID value as the id.
                    filtersOnItemClick.filterclub(name, categories.get(position).getID());
                    dismiss();
                });
            }
        };
        mRecyclerView.setAdapter(generalRecyclerViewAdapter);

        return view;
    }
}
