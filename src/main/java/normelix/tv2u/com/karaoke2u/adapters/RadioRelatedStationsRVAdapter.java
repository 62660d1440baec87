/*
 * Lists related radio stations, each showing a frequency, a localized name and artwork. The row at
 * selectedChannelIndex gets a highlight background, and the others get plain white. A lock tag
 * appears on every station that is not "Free" unless the user is subscribed. updateSubScription
 * and updateSelectRadioIndex change that state and rebind all rows, and row taps reach an
 * OnSectionClickListener set through setSectionClickListener.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.RadioDetailActivity;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class RadioRelatedStationsRVAdapter extends RecyclerView.Adapter<RadioRelatedStationsRVAdapter.RelatedStationsViewHolder>
{
    Context mContext;
    List<AllItem> suggestions;
    /**
     * When true, lock tags are hidden on every row, whatever the station's purchase type.
     */
    private boolean radioSubscibed;
    /**
     * An int field starts at 0, so the first row is highlighted until updateSelectRadioIndex is
     * called.
     */
    private int selectedChannelIndex;
    private SharedPreferences sp;
    /**
     * Can stay null, in which case taps are ignored after the double-click handler runs.
     */
    public OnSectionClickListener mSectionClickListener;
    RadioDetailActivity radioDetailActivity;
    public void setSectionClickListener(OnSectionClickListener mSectionClickListener)
    {
        this.mSectionClickListener = mSectionClickListener;

    }

    /**
     * The subscription flag from the caller sets the starting lock state of every row.
     */
    public RadioRelatedStationsRVAdapter(Context mContext, List<AllItem> suggestions, RadioDetailActivity radioDetailActivity,boolean subscibedList)
    {
        this.mContext = mContext;
        this.suggestions = suggestions;
        this.radioDetailActivity = radioDetailActivity;
        sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        this.radioSubscibed = subscibedList;
    }

    public void updateSubScription(boolean radioSubscibed) {
        this.radioSubscibed = radioSubscibed;
        // Rebinds every row, because each row's lock tag depends on this flag.
        notifyDataSetChanged();

    }

    public void updateSelectRadioIndex(int index,boolean radioSubscibed)
    {
        // The selection and the subscription flag are both updated before one full redraw, so the
        // highlight and the lock tags change together.
        this.selectedChannelIndex=index;
        this.radioSubscibed=radioSubscibed;
        notifyDataSetChanged();

    }

    @Override
    public RelatedStationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.radio_related_stations, parent, false);
        return new RelatedStationsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RelatedStationsViewHolder holder, int position)
    {

        // Both branches set a background, so a recycled row never keeps the highlight from another
        // position.
        if(selectedChannelIndex == position)
        {
            holder.parentContainer.setBackgroundResource(R.drawable.selected_live_channel_bg) ;
        }
        else
        {
            holder.parentContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        holder.radio_freq.setText(suggestions.get(position).getFrequency());
        holder.radio_name.setText(Utility.getStringFromJson(mContext,suggestions.get(position).getTitle()));

        // lockRl is always hidden. The lock is shown through iv_type instead.
        holder.lockRl.setVisibility(View.GONE);
        // The "Free" comparison ignores case. For example, a "free" station, or any station while
        // subscribed, shows no tag.
        if(suggestions.get(position).getPurchaseType().equalsIgnoreCase("Free") || radioSubscibed) {
            holder.iv_type.setVisibility(View.GONE);

        }else {
            holder.iv_type.setVisibility(View.VISIBLE);
            holder.iv_type.setBackgroundResource(R.drawable.locked_tag);

        }

        // Loads the artwork with the image view's own context, showing radio_placeholder until it
        // arrives.
        Picasso.with(holder.program_img.getContext())
                .load(suggestions.get(position).getImageURL())
                .placeholder(R.drawable.radio_placeholder)
                .into(holder.program_img);
    }


    @Override
    public int getItemCount()
    {
        return suggestions.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class RelatedStationsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView radio_freq,radio_name;
        ImageView program_img,iv_type;
        RelativeLayout parentContainer,lockRl;
        RelatedStationsViewHolder(View view)
        {
            super(view);
            radio_freq=(TextView)view.findViewById(R.id.radio_freq);
            radio_name=(TextView)view.findViewById(R.id.radio_name);
            program_img=(ImageView) view.findViewById(R.id.program_img);
            parentContainer=(RelativeLayout)view.findViewById(R.id.layout_program_img);
            lockRl=(RelativeLayout)view.findViewById(R.id.lock_rl);
            iv_type=(ImageView)view.findViewById(R.id.type_iv);
            // The whole row is the tap target, and it is handled by this holder's onClick.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            if (mSectionClickListener != null)
            {
                // Passes the current adapter position, which the listener uses to pick the
                // station.
                mSectionClickListener.onSectionClick(getAdapterPosition());
            }
            }
    }

    public interface OnSectionClickListener
    {
        void onSectionClick(int position);
    }


}
