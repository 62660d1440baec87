/*
 * Lists the user's recordings for one tab, so every row in one adapter has the same view type. Tab
 * 0 binds the items of the first Section as scheduled rows, and any other tab binds the second
 * Section as recorded rows. Times arrive as strings of epoch milliseconds and are parsed to show a
 * start or expiry date and a length in minutes. Each scheduled row runs its own java.util.Timer
 * that posts an update to a Handler once a second. The update shows a progress bar while the
 * current time lies inside the recording's window, or the play button otherwise. Timers stop when
 * a row is rebound or recycled, or when its Activity is destroyed. Play taps reach an optional
 * OnSectionClickListener with the tab and row positions.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.my_recordings.Section;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MyRecordingRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Section> dataList;
    private Context mContext;
    /**
     * Chooses both the Section read (0 or 1) and the view type of every row; it is set only at
     * construction.
     */
    int tabPosition = 0;
    private static final int ITEM_VIEW_TYPE_SCHEDULED = 0;
    private static final int ITEM_VIEW_TYPE_RECORDED = 1;
    private OnSectionClickListener mSectionClickListener;
    /**
     * These timing fields are shared by the whole adapter and hold the last row bound. Each
     * scheduled row's timer uses its own row's times.
     */
    private long start = 0;
    private long current = 0;
    private long end = 0;
    private long duration = 0;
    private long progress = 0;
    /**
     * Holds the most recently bound scheduled row. Each timer updates its own row.
     */
    private ScheduledRowHolder bannerRowHolder;

    /**
     * The list must hold the Section the tab reads: index 0 for tab 0, and index 1 for any other
     * tab.
     */
    public MyRecordingRecycleAdapter(Context context, List<Section> dataList, int tabPosition
    ) {

        this.dataList = dataList;
        this.mContext = context;
        this.tabPosition = tabPosition;
    }

    public void setSectionClickListener(OnSectionClickListener listener) {
        this.mSectionClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM_VIEW_TYPE_SCHEDULED:
                View v = inflater.inflate(R.layout.fragment_schedule_layout, parent, false);
                viewHolder = new ScheduledRowHolder(v);
                break;

            default:
                View view = inflater.inflate(R.layout.recorded_schedule_layout, parent, false);
                viewHolder = new RecordedRowHolder(view);
                break;


        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branch is picked by the view type, which follows tabPosition, so only one branch
        // ever runs in a given adapter.
        if (holder.getItemViewType() == ITEM_VIEW_TYPE_SCHEDULED) {
            bannerRowHolder = (ScheduledRowHolder) holder;
            // Rows are read only when the Section reports items; otherwise the holder keeps
            // whatever it last showed.
            if (dataList.get(0).getItemsCount() > 0) {
                String programImageUrl = dataList.get(0).getItems().get(position).getProgramImageURL();
                Picasso.with(mContext)
                        .load(programImageUrl)
                        .placeholder(R.drawable.icon_banner_waiting)
                        .error(R.drawable.icon_banner_error)
                        .into((bannerRowHolder).bannerIv);
                // Long.parseLong throws NumberFormatException if a time string is null or not a
                // whole number.
                final long startMillis = Long.parseLong(dataList.get(0).getItems().get(position).getStartTime());
                final long endMillis = Long.parseLong(dataList.get(0).getItems().get(position).getEndTime());
                // This length sets both the bar's maximum and the minutes shown; an end before the
                // start gives a negative length.
                final long durationMillis = endMillis - startMillis;
                long currentmillis = Long.parseLong(dataList.get(0).getItems().get(position).getCurrentTime());
                start = startMillis;
                end = endMillis;
                duration = durationMillis;


                // Refreshes the live progress of the scheduled recording every second
                final ScheduledRowHolder rowHolder = bannerRowHolder;
                // A Handler made here uses the looper of the binding thread, which is the main
                // thread. Views must be touched there, so the Timer thread posts its updates
                // through this Handler.
                rowHolder.handler = new Handler();
                // The row's previous Timer, if any, is cancelled before a new one is started.
                if (rowHolder.timer2 != null) {
                    rowHolder.timer2.cancel();
                }
                rowHolder.timer2 = new Timer();
                rowHolder.testing = new TimerTask() {
                    @Override
                    public void run() {
                        // The Timer ends when its screen is destroyed.
                        if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
                            rowHolder.timer2.cancel();
                            return;
                        }
                        rowHolder.handler.post(new Runnable() {
                            public void run() {
                                current = System.currentTimeMillis();
                                // The window includes its start and excludes its end. Example:
                                // start 10:00, end 11:30 and now 10:30 give a bar with a max of 90
                                // and a progress of 30, both in minutes.
                                if (startMillis <= current && current < endMillis) {
                                    // Integer division cuts values to whole minutes, so each step
                                    // of the bar is one minute and a recording under one minute
                                    // gets a max of 0.
                                    long durationInSeconds = durationMillis / 1000;
                                    long durationInMinutes = durationInSeconds / 60;

                                    progress = current - startMillis;
                                    long progressInSeconds = progress / 1000;
                                    long progressInMinutes = progressInSeconds / 60;

                                    rowHolder.progressText.setVisibility(View.VISIBLE);
                                    rowHolder.scheduledProgressBar.setVisibility(View.VISIBLE);
                                    rowHolder.scheduledProgressBar.setMax((int) durationInMinutes);
                                    rowHolder.scheduledProgressBar.setProgress((int) progressInMinutes);
                                    rowHolder.upperLinearLayout.setVisibility(View.INVISIBLE);
                                    rowHolder.playIv.setVisibility(View.INVISIBLE);
                                } else {
                                    rowHolder.progressText.setVisibility(View.INVISIBLE);
                                    rowHolder.scheduledProgressBar.setVisibility(View.INVISIBLE);
                                    rowHolder.upperLinearLayout.setVisibility(View.VISIBLE);
                                    rowHolder.playIv.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                };
                // The first run is immediate (delay 0) and later runs follow every 1000 ms, so the
                // row shows its correct state as soon as it is bound.
                rowHolder.timer2.scheduleAtFixedRate(rowHolder.testing, 0, 1000);

                // Example: a recording of 5,400,000 ms shows "90 mins". The division truncates, so
                // 119,999 ms shows "1 mins".
                String durationMinute = String.valueOf(durationMillis / 60000);
                // SimpleDateFormat uses the device's default locale and time zone, so the same
                // start time can show a different date on another device.
                String startTime = new SimpleDateFormat("MM/dd/yyyy").format(new Date(startMillis));
                ((bannerRowHolder).scheduledTv).setText(startTime);
                ((bannerRowHolder).durationTv).setText(durationMinute + " mins");
                bannerRowHolder.titleTv.setText(dataList.get(0).getItems().get(position).getTitle());
                bannerRowHolder.subTitleTv.setText(dataList.get(0).getItems().get(position).getChannelTitle());


            }
        } else if (holder.getItemViewType() == ITEM_VIEW_TYPE_RECORDED) {
            final RecordedRowHolder recordedRowHolder = (RecordedRowHolder) holder;
            // As with scheduled rows, nothing is set when the second Section reports no items.
            if (dataList.get(1).getItemsCount() > 0) {
                String programImageUrl = dataList.get(1).getItems().get(position).getProgramImageURL();
                Picasso.with(mContext)
                        .load(programImageUrl)
                        .placeholder(R.drawable.icon_banner_waiting)
                        .error(R.drawable.icon_banner_error)
                        .into((recordedRowHolder).bannerIv);
                long startMillis = Long.parseLong(dataList.get(1).getItems().get(position).getStartTime());
                long endMillis = Long.parseLong(dataList.get(1).getItems().get(position).getEndTime());
                long expiryMillis = Long.parseLong(dataList.get(1).getItems().get(position).getExpiryTime());
                long durationMillis = endMillis - startMillis;
                String durationMinute = String.valueOf(durationMillis / 60000);
                String startTime = new SimpleDateFormat("MM/dd/yyyy").format(new Date(startMillis));
                // Recorded rows put the expiry date, not the start date, in the date field.
                String expiryTime = new SimpleDateFormat("MM/dd/yyyy").format(new Date(expiryMillis));
                ((recordedRowHolder).scheduledTv).setText("Expire On: " + expiryTime);
                ((recordedRowHolder).durationTv).setText(durationMinute + " mins");
                recordedRowHolder.titleTv.setText(dataList.get(1).getItems().get(position).getTitle());
                recordedRowHolder.subTitleTv.setText(dataList.get(1).getItems().get(position).getChannelTitle());
                // This listener replaces the one set in RecordedRowHolder's constructor. It runs a
                // double-click guard and then passes the position captured at bind time.
                recordedRowHolder.playIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.doubleClickHandler(v);
                        if (mSectionClickListener != null)
                            mSectionClickListener.onSectionClick(tabPosition, position);
                    }
                });

            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancelling here stops a Timer whose row left the screen, so it cannot keep updating a
        // holder that may now be bound to another item.
        if (holder instanceof ScheduledRowHolder && ((ScheduledRowHolder) holder).timer2 != null) {
            ((ScheduledRowHolder) holder).timer2.cancel();
        }
    }

    @Override
    public int getItemCount() {
        if (tabPosition == 0) {
            // A null list gives 0, but a list lacking the tab's Section throws
            // IndexOutOfBoundsException.
            return dataList != null ? dataList.get(0).getItems().size() : 0;
        } else {
            return dataList != null ? dataList.get(1).getItems().size() : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (tabPosition == 0) {
            return ITEM_VIEW_TYPE_SCHEDULED;
        } else {
            return ITEM_VIEW_TYPE_RECORDED;
        }
    }

    /**
     * Carries its own Timer, TimerTask and Handler so each scheduled row refreshes on its own; all
     * three are replaced on every bind.
     */
    public class ScheduledRowHolder extends RecyclerView.ViewHolder {
        private Handler handler = null;
        private Timer timer2;
        private TimerTask testing;
        protected ImageView bannerIv, playIv;
        protected TextView titleTv, subTitleTv, durationTv, scheduledTv;
        private TextView progressText;
        private LinearLayout upperLinearLayout;
        private ProgressBar scheduledProgressBar;

        public ScheduledRowHolder(View itemView) {
            super(itemView);
            bannerIv = itemView.findViewById(R.id.banner_iv);
            playIv = itemView.findViewById(R.id.play_ib);
            titleTv = itemView.findViewById(R.id.title_tv);
            subTitleTv = itemView.findViewById(R.id.sub_title_tv);
            durationTv = itemView.findViewById(R.id.duration_tv);
            scheduledTv = itemView.findViewById(R.id.date_tv);
            progressText = itemView.findViewById(R.id.progress_text);
            upperLinearLayout = itemView.findViewById(R.id.upper_linear);
            scheduledProgressBar = itemView.findViewById(R.id.scheduled_progress_bar);

            // Taps here report the holder's current adapter position, with no double-click guard.
            // Scheduled binds do not replace this listener, so it stays in place.
            playIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSectionClickListener != null)
                        mSectionClickListener.onSectionClick(tabPosition, getAdapterPosition());
                }
            });
        }
    }

    public class RecordedRowHolder extends RecyclerView.ViewHolder {

        protected ImageView bannerIv, playIv;
        protected TextView titleTv, subTitleTv, durationTv, scheduledTv;

        public RecordedRowHolder(View itemView) {
            super(itemView);
            bannerIv = itemView.findViewById(R.id.banner_iv);
            playIv = itemView.findViewById(R.id.play_ib);
            titleTv = itemView.findViewById(R.id.title_tv);
            subTitleTv = itemView.findViewById(R.id.sub_title_tv);
            durationTv = itemView.findViewById(R.id.duration_tv);
            scheduledTv = itemView.findViewById(R.id.date_tv);
            // This listener is used only until the first bind, which sets a new listener on
            // playIv.
            playIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSectionClickListener != null)
                        mSectionClickListener.onSectionClick(tabPosition, getAdapterPosition());
                }
            });


        }
    }

    public interface OnSectionClickListener {
        /**
         * parentPosition is the row's index within the tab's Section.
         */
        void onSectionClick(int tabPosition, int parentPosition);
    }

}
