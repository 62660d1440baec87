/*
 * Shows a bottom sheet listing sports seasons and lets the user switch the current season. The
 * getseason factory packs the list into the fragment arguments, and onCreateView reads it back and
 * binds each row through an anonymous GeneralRecyclerViewAdapter. Tapping the current season only
 * closes the sheet. Tapping any other season stores its ID, name and image in static Utility
 * fields, closes the sheet and posts a TabsDataRefreshEvent on the Otto bus. The current season is
 * the one whose ID matches Utility.SEASONID, app-wide state that the rows both read and write.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Log;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.otto.Produce;

import java.io.Serializable;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.GeneralRecyclerViewAdapter;
import normelix.tv2u.com.karaoke2u.models.seasonmodel.Season;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SportsSeasonsBottomSheetDialog extends BottomSheetDialogFragment {
    RecyclerView mRecyclerView;
    GeneralRecyclerViewAdapter generalRecyclerViewAdapter;
    /**
     * Holds this fragment itself, so the adapter's anonymous listeners can dismiss it.
     */
    SportsSeasonsBottomSheetDialog mContext;
    private SeasonOnItemClick seasonOnItemClick;
    /**
     * Raised only around a click-driven post, so that the producer returns an event with value 1
     * instead of 0.
     */
    private boolean shouldSendEventManually=false;
    /**
     * The framework uses this no-argument constructor to recreate the fragment; an instance built
     * this way has no click listener.
     */
    public SportsSeasonsBottomSheetDialog(){
    }
    public SportsSeasonsBottomSheetDialog(SeasonOnItemClick seasonOnItemClick){
        this.seasonOnItemClick=seasonOnItemClick;
    }

    /**
     * The list is stored as Serializable, so the list passed in must implement that interface (an
     * ArrayList does); otherwise the cast throws ClassCastException. The listener is kept only in
     * the instance, not in the arguments.
     */
    public static SportsSeasonsBottomSheetDialog getseason(List<Season> seasonList, SeasonOnItemClick seasonOnItemClick) {
        SportsSeasonsBottomSheetDialog sportsSeasonsBottomSheetDialog=new SportsSeasonsBottomSheetDialog(seasonOnItemClick);
        Bundle bundle=new Bundle();
        bundle.putSerializable("seasons", (Serializable) seasonList);
        sportsSeasonsBottomSheetDialog.setArguments(bundle);
        return sportsSeasonsBottomSheetDialog;



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears the background of the sheet's container around this layout, so only the layout's
        // own background shows. It needs getView to be non-null, which holds once onCreateView has
        // returned.
        View view = (View) getView().getParent();
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.season_bottom_sheet,container,false);
        mRecyclerView=(RecyclerView) view.findViewById(R.id.live_match_rv);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mContext = this;
        // Reads back the list stored by getseason, so the fragment must have been built through
        // that factory.
        List<Season> seasonList=(List<Season>)getArguments().getSerializable("seasons");
        generalRecyclerViewAdapter = new GeneralRecyclerViewAdapter(getContext(),seasonList) {
            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int layoutId) {
                return new ViewHolder(getView(parent,R.layout.season_item));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                ViewHolder viewHolder=(ViewHolder) holder;
                String Name = seasonList.get(position).getName();
                viewHolder.seasomName.setText(Utility.getStringFromJson(SportsSeasonsBottomSheetDialog.this.getContext(), Name));
                viewHolder.seasomName.setOnClickListener(view -> {

                });
                // Seasons other than the selected one get the unselected look
                if(!(seasonList.get(position).getID().equalsIgnoreCase(Utility.SEASONID))){

                    viewHolder.seasomName.setBackgroundResource(R.color.white);
                    viewHolder.seasomName.setTextColor(SportsSeasonsBottomSheetDialog.this.getResources().getColor(R.color.black));
                }
                // Replaces the listener set just above. Example: with SEASONID "A", tapping season
                // "B" sets SEASONID to "B", saves its name and image, closes the sheet and posts
                // an event with value 1, while tapping "A" only closes the sheet.
                viewHolder.seasomName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!Utility.SEASONID.equalsIgnoreCase(seasonList.get(position).getID())) {
                            Utility.SEASONID = seasonList.get(position).getID();
                            Utility.SEASONName = seasonList.get(position).getName();
                            Utility.SEASONIMAGE = seasonList.get(position).getImage();
                            Log.d("imageurl=", Utility.SEASONIMAGE+"   &&&**"+Utility.SEASONName);
                            mContext.dismiss();
                            // The raised flag makes the direct call on the next line return value
                            // 1; the producer clears it, and it is cleared again after posting.
                            shouldSendEventManually = true;
                            BusProvider.getInstance().post(sendTabDataRefreshEvent());
                            shouldSendEventManually = false;
                        }
                        else {
                            mContext.dismiss();
                        }
                    }
                });

            }

            @Override
            public int getSwipeLayoutResourceId(int position) {
                return 0;
            }
        };
        mRecyclerView.setAdapter(generalRecyclerViewAdapter);
        return view;
    }
    /**
     * Otto producer: when a subscriber registers while this object is registered on the bus, Otto
     * calls it, and the subscriber receives value 0 because the flag is down. The click handler
     * calls it directly with the flag raised to get value 1, and the flag is reset so that later
     * calls give 0 again.
     */
    @Produce
    public TabsDataRefreshEvent sendTabDataRefreshEvent() {
        if (!shouldSendEventManually)
            return new TabsDataRefreshEvent(0);
        else {
            shouldSendEventManually = false;
            return new TabsDataRefreshEvent(1);
        }
    }

    /**
     * Holds the single season label of each row, found by its R.id.season id in the season_item
     * layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextFont seasomName;

        public ViewHolder(View view) {
            super(view);
            seasomName=(CustomTextFont) view.findViewById(R.id.season);
        }
    }
}
