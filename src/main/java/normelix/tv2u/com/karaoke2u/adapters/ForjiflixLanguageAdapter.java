/*
 * Lists available languages as an uppercased code plus a flag image, and paints the row at
 * languagePosition crimson and every other row black. Taps report the adapter position to the
 * listener set through setSectionClickListener. The adapter does not move the highlight itself;
 * the caller calls updatePosition for that, which rebinds every row.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.AvailableLanguages;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ForjiflixLanguageAdapter extends RecyclerView.Adapter<ForjiflixLanguageAdapter.LanguageViewHolder> {
    Context mContext;
    List<AvailableLanguages> availableLanguages;
    /**
     * Index of the highlighted row in availableLanguages; a value outside the list's range
     * highlights no row.
     */
    int languagePosition;


    public interface OnSectionClickListener {
        void onSectionClick(int position);
    }

    private ForjiflixLanguageAdapter.OnSectionClickListener mSectionClickListener;

    public void setSectionClickListener(ForjiflixLanguageAdapter.OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }

    public ForjiflixLanguageAdapter(Context context, List<AvailableLanguages> homeList, int languagePosition) {
        this.mContext = context;
        this.availableLanguages = homeList;
        this.languagePosition = languagePosition;

    }

    @Override
    public ForjiflixLanguageAdapter.LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View adapterRow = LayoutInflater.from(mContext).inflate(R.layout.smartfren_language_single,
                parent, false);

        return new ForjiflixLanguageAdapter.LanguageViewHolder(adapterRow);
    }

    @Override
    public void onBindViewHolder(ForjiflixLanguageAdapter.LanguageViewHolder holder, int position) {


        // There is no null check, so every language needs a code, since toUpperCase is called on
        // it directly.
        holder.lang_code.setText(availableLanguages.get(position).getLangCode().toUpperCase());
        // The about icon shows while the flag loads; no error image is set.
        Picasso.with(mContext)
                .load(availableLanguages.get(position).getFlagImageUrl())
                .placeholder(R.drawable.about_icon) // optional
                .into(holder.flag);

        // Both branches set a color because holders are recycled; without the else, a reused row
        // would keep the crimson of an earlier highlighted row.
        if (languagePosition == position) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red_crimson));
        } else {
            holder.layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
        }

    }


    @Override
    public int getItemCount() {
        return availableLanguages.size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {


        TextView lang_code;
        ImageView flag;
        RelativeLayout layout;

        LanguageViewHolder(View itemView) {
            super(itemView);

            lang_code = (TextView) itemView.findViewById(R.id.lang_code);
            flag = (ImageView) itemView.findViewById(R.id.flag);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            Utility.doubleClickHandler(view);
            // Only reported; the highlight moves only when the caller passes the new index to
            // updatePosition.
            if (mSectionClickListener != null) {
                mSectionClickListener.onSectionClick(getAdapterPosition());
            }

        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old highlighted row turns black and the new
     * one crimson; moving from 0 to 2, for example, recolors both rows.
     */
    public void updatePosition(int languagePosition) {
        this.languagePosition = languagePosition;
        notifyDataSetChanged();
    }

}
