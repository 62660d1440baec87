package normelix.tv2u.com.karaoke2u.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.utils.AllLanguages;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Single-choice language list; holders record themselves in a shared list so that a tap can turn
 * off the radio buttons on the other rows.
 */
public class AllLanguagesAdapter extends RecyclerView.Adapter<AllLanguagesAdapter.AllLanguagesViewHolder> {
    List<AllLanguages> allLanguages;
    List<AllLanguagesAdapter.AllLanguagesViewHolder> allLanguagesViewHolders;
    TextView applyBtn;
    public AllLanguagesAdapter(List<AllLanguages> allLanguages,List<AllLanguagesViewHolder> allLanguagesViewHolders, TextView applyBtn) {
        this.allLanguages = allLanguages;
        this.allLanguagesViewHolders = allLanguagesViewHolders;
        this.applyBtn = applyBtn;
    }

    @Override
    public AllLanguagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_profile_layout, parent, false);
        AllLanguagesViewHolder vh = new AllLanguagesViewHolder(v);
        return vh;
    }

    /**
     * Both the selected and the unselected state are set here, so a recycled holder shows the
     * radio image of the row it is bound to.
     */
    @Override
    public void onBindViewHolder(AllLanguagesViewHolder holder, int position) {
        holder.lang_name.setText(allLanguages.get(position).languageName);
        if (allLanguages.get(position).isSelected) {
            holder.selectLanguage.setImageResource(R.drawable.radio_on);
        } else {
            holder.selectLanguage.setImageResource(R.drawable.radio_off);
        }
    }

    @Override
    public int getItemCount() {
        return allLanguages.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Each holder's own position is compared with the tapped one, so recycled holders are
     * handled by position rather than by their index in allLanguagesViewHolders.
     */
    public class AllLanguagesViewHolder extends RecyclerView.ViewHolder{
        public TextView lang_name;
        public ImageView selectLanguage;
        public AllLanguagesViewHolder(final View v) {
            super(v);
            v.setTag(this);
            lang_name = v.findViewById(R.id.lang_name);
            selectLanguage = v.findViewById(R.id.selectLanguage);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Utility.doubleClickHandler(view);

                    selectLanguage.setImageResource(R.drawable.radio_on);
                    applyBtn.setVisibility(View.VISIBLE);
                    // The tapped row's position marks the selected item in the data, and every
                    // other item and every holder at another position is then turned off.
                    int selectedPosition = getPosition();
                    allLanguages.get(selectedPosition).isSelected = true;
                    for (int i = 0; i< allLanguages.size();i++){
                        if (i!=selectedPosition){
                            allLanguages.get(i).isSelected = false;
                        }
                    }
                    for (AllLanguagesViewHolder other : allLanguagesViewHolders){
                        if (other.getPosition()!=selectedPosition){
                            other.selectLanguage.setImageResource(R.drawable.radio_off);
                        }
                    }
                }
            });
             allLanguagesViewHolders.add(this);
        }
    }
}
