/*
 * Lists user notifications, each with a title, text, date and time, an image, and an unread dot,
 * and reports taps by position. onBindViewHolder converts the item's timestamp string into a date
 * and a time, shows the dot when isRead is "0", and loads the image with a fallback icon. The
 * click listener is attached when each holder is created, and only if a listener was passed to the
 * constructor. A tap hides the dot at once and disables the row for two seconds. setList swaps in
 * a new list and redraws every row.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.notification_menu.UserNotifications;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private List<UserNotifications> notificationModelList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;


    public NotificationAdapter(Context mContext, List<UserNotifications> notificationModelList, OnItemClickListener onItemClickListener) {
        this.notificationModelList = notificationModelList;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View dot;
        public TextView titleTv, dateTv, descriptionTv;
        protected ImageView songIm;

        public ViewHolder(View view) {
            super(view);
            dot = view.findViewById(R.id.dot_notification);
            titleTv = (TextView) view.findViewById(R.id.notification_title_tv);
            descriptionTv = (TextView) view.findViewById(R.id.description_tv);
            dateTv = (TextView) view.findViewById(R.id.date_tv);
            songIm = view.findViewById(R.id.song_detail_thumbnail_iv);
            // The listener is checked when each holder is created. A null listener from the
            // constructor means the rows never get click handling.
            if (onItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.doubleClickHandler(v);
                        // The row stays disabled until the delayed Runnable runs 2000 ms later, so
                        // repeated taps in that window are not delivered.
                        v.setEnabled(false);
                        onItemClickListener.onItemClick(getAdapterPosition());
                        // The dot is hidden only in the view. The item's isRead value is not
                        // changed here, so a later rebind shows the dot again unless the model is
                        // updated.
                        dot.setVisibility(View.GONE);
                        // new Handler() binds to the looper of the thread running onClick, which
                        // is the UI thread, so the re-enable runs on the UI thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.setEnabled(true);
                            }
                        }, 2000);
                    }
                });
            }
        }
    }

    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_layout, parent, false);
        return new NotificationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (notificationModelList.get(position).getTStamp() != null) {
            // The timestamp string must contain only digits. Long.parseLong throws
            // NumberFormatException for anything else.
            long timeStampInLong = Long.parseLong(notificationModelList.get(position).getTStamp());
            // The same value is formatted twice. For example, a timestamp gives "yyyy-MM-dd" for
            // the date and "HH:mm" for the time, shown together as "date - time".
            String date = Utility.getDate(timeStampInLong, "yyyy-MM-dd");
            String time = Utility.getDate(timeStampInLong, "HH:mm");
            // The description is set only when a timestamp exists. Items without one keep whatever
            // text the recycled holder last showed.
            holder.descriptionTv.setText(notificationModelList.get(position).getText());
            holder.dateTv.setText(date + " - " + time);
        }
        // When isRead is null, the dot's visibility is left as the recycled holder last had it.
        if (notificationModelList.get(position).getIsRead() != null) {
            if (notificationModelList.get(position).getIsRead().equalsIgnoreCase("0")) {
                holder.dot.setVisibility(View.VISIBLE);
            } else {
                holder.dot.setVisibility(View.GONE);
            }
        }

        holder.titleTv.setText(notificationModelList.get(position).getTitle());
        Log.e("getImage", "notificationModelList = " + notificationModelList.get(position).getImage());
        // The notification icon is shown while the image loads, and again if loading fails or the
        // URL is null.
        Picasso.with(this.mContext)
                .load(notificationModelList.get(position).getImage())
                .placeholder(R.drawable.notification_icon)
                .error(R.drawable.notification_icon)
                .into(holder.songIm);
    }

    @Override
    public int getItemCount() {
        return notificationModelList.size();
    }

    /**
     * The list reference is replaced and every row is rebound. The caller keeps ownership of the
     * list object.
     */
    public void setList(List<UserNotifications> notificationModelList) {
        this.notificationModelList = notificationModelList;
        notifyDataSetChanged();
    }
}
