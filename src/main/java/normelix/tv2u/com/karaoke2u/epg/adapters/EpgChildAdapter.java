/*
 * Draws one channel's programs as a horizontal strip of cells. Each cell's width comes from its
 * start-to-end duration and its left margin from the program's minute offset. Binding also
 * advances each Programs model's recording state: scheduled becomes recording once the program is
 * current, and recording becomes recorded once it no longer is. The icons then show the updated
 * flags. updateEpgChildAdapter resets one program's flags from the clock and rebinds it. Clicks on
 * real programs go to the listener with parent position 0, which EPGAdapter's row holder replaces
 * with its own row.
 */
package normelix.tv2u.com.karaoke2u.epg.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.interfaces.EPG.EpgProgramClickListener;
import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class EpgChildAdapter extends RecyclerView.Adapter<EpgChildAdapter.MyViewHolder> {

    boolean isFromBody = false;
    boolean isClearViewPool = false;
    /**
     * 24-hour hours and minutes, with a trailing space, in the device's default time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm ");
    private List<Programs> list;
    private int parentPosition;
    private EpgProgramClickListener epgChildClickListener;

    public EpgChildAdapter(List<Programs> items, int parentPosition, EpgProgramClickListener epgChildClickListener) {
        this.list = items;
        this.parentPosition = parentPosition;
        this.epgChildClickListener = epgChildClickListener;
    }

    @Override
    public EpgChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.epg_child_item, parent, false);
        return new EpgChildAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Context context = holder.item.getContext();
        int sdk = android.os.Build.VERSION.SDK_INT;
        // A current program gets the highlighted border, yellow time text and white title.
        // Otherwise both texts are gray.
        if (list.get(position).isCurrent()) {
            if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                holder.item.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.current_program_layout_border));
            } else {
                holder.item.setBackground(ContextCompat.getDrawable(context, R.drawable.current_program_layout_border));
            }
            holder.programTimeTv.setTextColor(ContextCompat.getColor(context, R.color.yellowFont));
            holder.programNameTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            // Binding changes the model, not only the view. A scheduled program that is now
            // current becomes recording, and any alert on it is cleared.
            if (list.get(position).getIsScheduled()) {
                list.get(position).setIsRecording(true);
                list.get(position).setIsScheduled(false);
            }
            if (list.get(position).getIsAlert()) {
                list.get(position).setIsAlert(false);
            }
        } else {
            if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                holder.item.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.program_layout_border));
            } else {
                holder.item.setBackground(ContextCompat.getDrawable(context, R.drawable.program_layout_border));
            }
            holder.programTimeTv.setTextColor(ContextCompat.getColor(context, R.color.program_txt_gray));
            holder.programNameTv.setTextColor(ContextCompat.getColor(context, R.color.program_txt_gray));
            // A program that is not current but still marked recording is moved to recorded.
            if (list.get(position).getIsRecording()) {
                list.get(position).setIsRecorded(true);
                list.get(position).setIsRecording(false);
            }
        }

        // The icon visibilities are read after the transitions above, so the same bind already
        // shows the new state.
        if (list.get(position).getIsAlert()) {
            holder.isAlertIcon.setVisibility(View.VISIBLE);
        } else {
            holder.isAlertIcon.setVisibility(View.GONE);
        }

        if (list.get(position).getIsRecorded()) {
            holder.isRecordedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.isRecordedIcon.setVisibility(View.GONE);
        }

        if (list.get(position).getIsScheduled()) {
            holder.isScheduledIcon.setVisibility(View.VISIBLE);
        } else {
            holder.isScheduledIcon.setVisibility(View.GONE);
        }

        if (list.get(position).getIsRecording()) {
            holder.isRecordingText.setVisibility(View.VISIBLE);
        } else {
            holder.isRecordingText.setVisibility(View.GONE);
        }

        holder.programNameTv.setText(list.get(position).getTitle());

        // Start time is epoch milliseconds held as a string; a non-numeric value leaves the
        // time text empty.
        try {
            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTime(new Date(Long.valueOf(list.get(position).getStartTime())));
            holder.programTimeTv.setText(sdf.format(calendar.getTime()));
        } catch (NumberFormatException e) {
            holder.programTimeTv.setText("");
        }
        try{
            // The duration in milliseconds sets the cell width. For example, start 3600000 and end
            // 5400000 give 1800000 ms (30 minutes), which is passed to convertMiliToPixel. Any
            // failure, such as a non-numeric time, leaves the width unchanged.
            long timeDuration = (Long.parseLong(list.get(position).getEndTime())) - (Long.parseLong(list.get(position).getStartTime()));
            holder.item.getLayoutParams().width = Utility.convertMiliToPixel(holder.item.getContext(), timeDuration);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The left margin is the program's minute offset converted to pixels, which shifts the
        // cell along the timeline.
        Utility.setMargins(holder.item, Utility.convertMinsToPixel(holder.item.getContext(), list.get(position).getMarginOffSet()), 0, 0, 0);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the given list reference and rebinds all cells.
     */
    public void update(List<Programs> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Clears the recording flags of a program and, if it was added, sets them again from its start and end times.
     */

    public void updateEpgChildAdapter(int childPosition) {
        // A position outside the list throws from list.get. Only a null list is skipped.
        if (list != null) {
            list.get(childPosition).setIsScheduled(false);
            list.get(childPosition).setIsRecorded(false);
            list.get(childPosition).setIsRecording(false);

            // Programs that are not added keep all three flags cleared.
            if (list.get(childPosition).getIsAdded()) {
                setEpgCatchupFlags(list.get(childPosition).getStartTime(), list.get(childPosition).getEndTime(), childPosition);
            }
            // The list is passed as the payload, but only the two-argument onBindViewHolder is
            // overridden, so the row is fully rebound and the bind-time transitions run again.
            notifyItemChanged(childPosition, list);
        }

    }

    /**
     * Places now against the program window. Before the start means scheduled, after the end means
     * recorded, and anything from start to end inclusive means recording. For example, with start
     * 100, end 200 and now 150, the program is recording.
     */
    private void setEpgCatchupFlags(String startTime, String endTime, int childPosition) {
        long currentTime = (System.currentTimeMillis());
        // Long.parseLong throws NumberFormatException on non-numeric times, which propagates out
        // of updateEpgChildAdapter.
        long startTimeInLong = Long.parseLong(startTime);
        long endTimeInLong = Long.parseLong(endTime);

        if (currentTime < startTimeInLong) {
            list.get(childPosition).setIsScheduled(true);
        } else if (currentTime > endTimeInLong) {
            list.get(childPosition).setIsRecorded(true);
        } else if (startTimeInLong <= currentTime && currentTime <= endTimeInLong) {
            list.get(childPosition).setIsRecording(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never reused across different
        // program positions.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView programNameTv, programTimeTv;
        public TextView isRecordingText;
        public ImageView isAlertIcon, isScheduledIcon, isRecordedIcon;
        public RelativeLayout item;

        public MyViewHolder(View view) {
            super(view);
            item = (RelativeLayout) view;
            programNameTv = (TextView) view.findViewById(R.id.heading_txt);
            programTimeTv = (TextView) view.findViewById(R.id.time_txt);

            isAlertIcon = (ImageView) view.findViewById(R.id.is_alert_icon);
            isScheduledIcon = (ImageView) view.findViewById(R.id.is_scheduled_icon);
            isRecordingText = (TextView) view.findViewById(R.id.is_recording_txt);
            isRecordedIcon = (ImageView) view.findViewById(R.id.is_recorded_icon);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (epgChildClickListener != null) {
                // Ignore clicks without a position and on placeholder programs
                if (getAdapterPosition() == RecyclerView.NO_POSITION || (getAdapterPosition() < list.size() && (list.get(getAdapterPosition()).getProgramID().trim().equals("0") || list.get(getAdapterPosition()).getProgramID().trim().equals("-1")))) {
                    return;
                }
                // The listener receives the Programs instance at the clicked position with parent
                // position 0.
                epgChildClickListener.onEpgProgramClick(list.get(getAdapterPosition()), view, getAdapterPosition(), 0);
            }


        }
    }
}
