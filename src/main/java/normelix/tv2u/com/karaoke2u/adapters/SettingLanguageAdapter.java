/*
 * Lists available languages with a selection marker on each row. Until updatePosition is called,
 * the marker follows the app's current language code; after that, it follows the stored index. A
 * tap only reports the row's position to the listener. The marker therefore moves only when the
 * caller passes a position back through updatePosition.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.AvailableLanguages;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SettingLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<AvailableLanguages> availableLanguages;
    Context mContext;
    /**
     * -1 means no explicit pick yet; onBindViewHolder then matches rows by language code instead
     * of by index.
     */
    int languagePosition = -1;

    public SettingLanguageAdapter(Context context, List<AvailableLanguages> availableLanguages) {
        this.mContext = context;
        this.availableLanguages = availableLanguages;
    }

    private OnSectionClickListener mSectionClickListener;

    public interface OnSectionClickListener {
        void onSectionClick(int position);
    }

    public void setSectionClickListener(OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_language_item, parent, false);

        return new RowHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RowHolder holder = (RowHolder) viewHolder;
        // Names are upper-cased for display only; the marker logic uses getLangCode.
        holder.lang_name_tv.setText(availableLanguages.get(position).getLangName().toUpperCase());
        if (languagePosition == -1) {
            // The comparison ignores case, so "EN" and "en" match. If two entries share a code,
            // both rows are marked.
            if (availableLanguages.get(position).getLangCode().equalsIgnoreCase(Utility.getLanguageCode(mContext))) {
                holder.select_iv.setBackgroundResource(R.drawable.filter_selected);
            } else {
                holder.select_iv.setBackgroundResource(R.drawable.filter_unselect);
            }

        } else {
            if (position == languagePosition) {
                holder.select_iv.setBackgroundResource(R.drawable.filter_selected);
            } else {
                holder.select_iv.setBackgroundResource(R.drawable.filter_unselect);
            }
        }

    }

    @Override
    public int getItemCount() {
        return availableLanguages.size();
    }

    /**
     * Switches the adapter to index-based marking for good and redraws all rows. A position
     * outside 0 to size - 1 leaves every row unmarked.
     */
    public void updatePosition(int position) {
        this.languagePosition = position;
        notifyDataSetChanged();

    }

    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView lang_name_tv;
        ImageView select_iv;

        public RowHolder(View v) {
            super(v);
            lang_name_tv = (TextView) v.findViewById(R.id.lang_name_tv);
            select_iv = (ImageView) v.findViewById(R.id.select_iv);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            if (mSectionClickListener != null) {
                // Reports getAdapterPosition without changing languagePosition.
                mSectionClickListener.onSectionClick(getAdapterPosition());
            }

        }
    }
}
