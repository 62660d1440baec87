/*
 * Builds the EPG time header: one fixed-width cell per HeaderTime, showing its time text. The cell
 * marked as current also shows an indicator placed at the current minute. setData and updateData
 * both replace the list and redraw everything. TimeDiffUtilCallback compares two header lists and
 * describes which fields changed as a Bundle payload.
 */
package normelix.tv2u.com.karaoke2u.epg.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.HeaderTime;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class EPGTimeAdapter extends RecyclerView.Adapter<EPGTimeAdapter.MyViewHolder> {
    /**
     * Width of each header cell in dp. The field is static, so every instance shares it, and it is
     * converted to pixels on each bind.
     */
    public static int minsWidth = 120;
    private List<HeaderTime> timeList = new ArrayList<>();

    public EPGTimeAdapter(List<HeaderTime> times) {
        timeList = times;
    }

    @Override
    public EPGTimeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.epg_item_time, parent, false);
        return new EPGTimeAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final HeaderTime item = timeList.get(position);
        holder.title.setText(item.getTime());
        // Sets the width in place on the existing LayoutParams before the view is laid out, so
        // every cell gets the same pixel width.
        holder.itemView.getLayoutParams().width = Utility.convertDpToPixel(holder.itemView.getContext(), minsWidth);

        if (timeList.get(position).isCurrent()) {
            holder.timeIndicatorView.setVisibility(View.VISIBLE);
            // The indicator is offset by the current minute within the hour. For example, at 14:25
            // the minute is 25 and the start margin is convertMinsToPixel(25).
            Calendar now = Calendar.getInstance();
            int minute = now.get(Calendar.MINUTE);
            int marginStart = Utility.convertMinsToPixel(holder.itemView.getContext(), minute);
            Utility.setMargins(holder.timeIndicatorView, marginStart, 0, 0, 0);

        } else {
            holder.timeIndicatorView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return timeList.size();
    }


    /**
     * Keeps the given list reference and redraws all cells. updateData is only a synonym for this
     * method.
     */
    public void setData(List<HeaderTime> list) {
        timeList = list;
        notifyDataSetChanged();
    }

    public void updateData(List<HeaderTime> timeList) {
        setData(timeList);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View timeIndicatorView;
        public View itemView;

        public MyViewHolder(View v) {
            super(v);
            itemView = v;
            title = (TextView) v.findViewById(R.id.time_tv);
            timeIndicatorView = v.findViewById(R.id.time_indicator_view);
        }
    }


    /**
     * Null lists count as size 0, so comparing against a missing list yields only inserts or only
     * removals.
     */
    public class TimeDiffUtilCallback extends DiffUtil.Callback {
        private List<HeaderTime> oldList, newList;

        public TimeDiffUtilCallback(List<HeaderTime> oldList, List<HeaderTime> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList != null ? oldList.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newList != null ? newList.size(): 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

            HeaderTime newTime = newList.get(newItemPosition);
            HeaderTime oldTime = oldList.get(oldItemPosition);

            // Contents are equal only as far as HeaderTime.equals decides.
            return newTime.equals(oldTime);
        }


        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {

            HeaderTime newTime = newList.get(newItemPosition);
            HeaderTime oldTime = oldList.get(oldItemPosition);

            Bundle diff = new Bundle();

            // The payload uses the keys "time" and "isCurrent" and contains only the fields that
            // differ.
            if (!newTime.getTime().equals(oldTime.getTime()))
                diff.putString("time", newTime.getTime());

            // This parses as (!new) == old, which is true exactly when the flags differ. For
            // example, new true and old false gives false == false, which is true, so the flag is
            // added.
            if (!newTime.isCurrent() == oldTime.isCurrent())
                diff.putBoolean("isCurrent", newTime.isCurrent());

            // A null payload tells DiffUtil there is no partial change to describe.
            if (diff.size() == 0) {
                return null;
            }
            return diff;
        }
    }
}
