/*
 * Shows a bottom sheet listing teams from a serializable list and reports the user's choice
 * through a FiltersOnItemClick callback. The static filter method stores the callback in the
 * instance and the list in the fragment arguments under "section"; onCreateView reads that list
 * back, binds each team's name and flag image in a RecyclerView, and wires the taps. Tapping a
 * team sends its displayed name and team ID, while the separate "all" view sends "all" for both
 * values; either path then dismisses the sheet through mContext.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.GeneralRecyclerViewAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.FiltersOnItemClick;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTeam;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public  class FilterBottomSheetDialog extends BottomSheetDialogFragment {

    RecyclerView mRecyclerView;
    GeneralRecyclerViewAdapter generalRecyclerViewAdapter;
    /**
     * Refers to this fragment so the click listeners can dismiss it; assigned in onCreateView
     * before any tap can reach them.
     */
    FilterBottomSheetDialog mContext;
    Translations translations;
    private TextView all;
    /**
     * Static, so every instance shares one value; filter resets it to false on each call.
     */
    private static boolean playerflag = false;

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    private FiltersOnItemClick filtersOnItemClick;

    public FilterBottomSheetDialog() {
    }

    public FilterBottomSheetDialog(FiltersOnItemClick filtersOnItemClick) {
        this.filtersOnItemClick = filtersOnItemClick;
    }

    /**
     * The list's runtime class must implement Serializable, or the cast throws ClassCastException
     * before the bundle is filled.
     */
    public static  FilterBottomSheetDialog filter(List<GroupTeam> section, FiltersOnItemClick filtersOnItemClick){
        playerflag = false;
        FilterBottomSheetDialog playerBottomSheetDialogFragment = new FilterBottomSheetDialog(filtersOnItemClick);
        Bundle bundle = new Bundle();
        bundle.putSerializable("section", (Serializable) section);
        playerBottomSheetDialogFragment.setArguments(bundle);
        return playerBottomSheetDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the sheet's parent container to color 0, fully transparent, so only the inflated
     * layout's own background shows; getView() is non-null here because onCreateView has already
     * returned.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_bottom_sheet, container, false);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.live_match_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);

        mRecyclerView.addItemDecoration( new DividerItemDecoration(getActivity(),DividerItemDecoration.HORIZONTAL));

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        translations = Utility.getAllTranslations(getContext());

        //bottom all
        all = view.findViewById(R.id.all);
        all.setText(Utility.getStringFromJson(getContext(),translations.getAllclubs_text()));

        // The lambda reads mContext at click time, after the assignment below has run, so the
        // reference is set when the listener fires.
        all.setOnClickListener(v -> {
            filtersOnItemClick.filterclub("all","all");
            mContext.dismiss();

        });

        mContext = this;
        // Reads back the list that filter stored; getArguments() is null if the fragment was
        // created without going through filter.
        List<GroupTeam> mHomeSection = (List<GroupTeam>)getArguments()
                .getSerializable("section");

        generalRecyclerViewAdapter = new GeneralRecyclerViewAdapter(getContext(),mHomeSection) {

            @Override
            public int getSwipeLayoutResourceId(int i) {
                return 0;
            }

            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder( getView(parent,R.layout.filter_team_item) );
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

                ViewHolder viewHolder = (ViewHolder) holder;
                // Uses the position passed to this bind, and the click listener below keeps that
                // same captured value.
                String teamname  = mHomeSection.get(position).getTeamName();
                String flag  = mHomeSection.get(position).getFlag();

                viewHolder.teamName.setText(Utility.getStringFromJson(getContext(),teamname));
                Picasso.with(getContext()).load(flag)
                        .into(viewHolder.teamIv);


                // Only the name text is clickable, not the whole row; the callback receives the
                // same translated name that is displayed, plus the team ID.
                viewHolder.teamName.setOnClickListener(view -> {

                    filtersOnItemClick.filterclub(Utility.getStringFromJson(getContext(),teamname),
                            mHomeSection.get(position).getTeamID());
                    mContext.dismiss();
                });

            }


        };
        mRecyclerView.setAdapter(generalRecyclerViewAdapter);

        return view;
    }

    /**
     * Expects filter_team_item to hold a CustomTextFont with id teamname and an ImageView with id
     * team_iv; other view types would make the casts fail.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextFont teamName;
        ImageView teamIv;



        public ViewHolder(View view) {
            super(view);

            teamName =(CustomTextFont) view.findViewById(R.id.teamname);
            teamIv =(ImageView) view.findViewById(R.id.team_iv);


        }
    }

}
