/*
 * Binds a list of programs into catch-up rows showing each program's title, its start as "hh:mm"
 * and its length in hours and minutes, while also writing the start date and weekday into one
 * TextView supplied from outside the list. Row taps go to an OnItemClickListener with the row's
 * adapter position.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class CatchUpAdapter extends RecyclerView.Adapter<CatchUpAdapter.ItemRowHolder> {
    private List<Programs> dataList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Shared by every row: each bind overwrites it, so it ends up holding the date of whichever
     * row was bound most recently.
     */
    private TextView dateTv;

    public CatchUpAdapter(Context mContext,
                          List<Programs> dataList,
                          TextView dateTv,
                          OnItemClickListener onItemClickListener) {
        this.dataList = dataList;
        this.mContext = mContext;
        this.dateTv = dateTv;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_catch_up_item, null);
        ItemRowHolder mh = new ItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, final int position) {

        holder.programTitle.setText(dataList.get(position).getTitle());
        holder.channelStartTime.setText(Utility.getDate(Long.parseLong(dataList.get(position).getStartTime()), "hh:mm"));

        // Start and end are parsed as long values, and the divisions below treat them as
        // milliseconds; a null or non-numeric time throws while binding.
        long startTime = Long.parseLong(dataList.get(position).getStartTime());
        long endTime = Long.parseLong(dataList.get(position).getEndTime());
        long diff = endTime - startTime;
        // Example: start 0 and end 5,400,000 give diff 5,400,000, hourDiff 1 and minDiff
        // (5,400,000 - 3,600,000) / 60,000 = 30, so the row reads "1 hour 30 min"; under an hour
        // only the minutes are shown.
        int hourDiff = (int) (diff / (60 * 60 * 1000));
        int minDiff = (int) (diff - (60 * 60 * 1000 * hourDiff)) / (60 * 1000);

        if (hourDiff > 0) {
            holder.totalProgramTimeTv.setText(hourDiff + " hour " + minDiff + " min");
        } else {
            holder.totalProgramTimeTv.setText(minDiff + " min");
        }
        dateTv.setText(Utility.getDate(Long.parseLong(dataList.get(position).getStartTime()), "MM/dd/yyyy")
                + " " + Utility.getDate(Long.parseLong(dataList.get(position).getStartTime()), "EEEE"));

    }

    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);
    }

    public interface OnItemClickListener {
        void onItemClick(final int position);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        private TextView channelStartTime;
        private TextView programTitle;
        private TextView totalProgramTimeTv;

        public ItemRowHolder(View view) {
            super(view);

            channelStartTime = (TextView) view.findViewById(R.id.channel_start_time);
            programTitle = (TextView) view.findViewById(R.id.program_title);
            totalProgramTimeTv = (TextView) view.findViewById(R.id.total_program_time_tv);

            // The click handler is attached only when a listener was given to the constructor;
            // getAdapterPosition() can return RecyclerView.NO_POSITION if the row is tapped while
            // the adapter is updating.
            if (onItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.doubleClickHandler(v);
                        onItemClickListener.onItemClick(getAdapterPosition());
                    }
                });
            }

        }
    }

}


// vim:ts=4:sw=4
