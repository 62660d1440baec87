/*
 * Lists players as ranked rows, one per item. Each row shows a rounded club flag, a profile
 * picture, the name, the role, a two-digit rank and the goal total. Both images load
 * asynchronously through Picasso into the row's own views. A row tap goes through
 * Utility.doubleClickHandler and is then reported, with the row's current position, to the
 * listener set by setSectionedChildClickListener.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.interfaces.ClubProfileListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Sections;
import normelix.tv2u.com.karaoke2u.utils.RoundedTransformation;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class TopPlayersAdapter extends RecyclerView.Adapter<TopPlayersAdapter.TopPlayersViewHolder> {
    private Context mContext;
    private List<Items> mTeams;
    private OnItemClickListener mItemClickListener;
    private Sections dataList;
    private ClubProfileListener clubProfileListener;
    private Translations translations;

    public TopPlayersAdapter(Context context, List<Items> teams) {
        this.mContext = context;
        this.mTeams = teams;
        translations = Utility.getAllTranslations(mContext);
    }

    /**
     * Until this is called, row taps are handled by doubleClickHandler only and reach no listener.
     */
    public void setSectionedChildClickListener(OnItemClickListener onRefreshClickListner) {
        this.mItemClickListener = onRefreshClickListner;
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped row view and the adapter position read at the moment of the tap.
         */
        void onItemClick(View itemView, int position);
    }

    @Override
    public TopPlayersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_team_player_of_week, parent, false);
        return new TopPlayersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TopPlayersViewHolder holder, int position) {
        Items items = mTeams.get(position);
        // The flag goes through RoundedTransformation before it is shown. Both callbacks are
        // empty, so success and failure alike are left to Picasso's defaults.
        Picasso.with(mContext).
                load(items.getFlag()).
                transform(new RoundedTransformation())
                .into(holder.club_flag, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        // The profile picture loads without the rounding transform, into its own view,
        // independently of the flag request.
        Picasso.with(mContext).
                load(items.getProfilePicture())
                .into(holder.player_iv, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        // The name is passed through Utility.getStringFromJson with the context, while the role is
        // set exactly as stored in the item.
        holder.playerName.setText(Utility.getStringFromJson(mContext,items.getName()));
        holder.player_role_.setText(items.getRole());
        // The rank comes from the zero-based position. Position 0 gives " 01", 8 gives " 09" and
        // 99 gives " 100", because %02d only pads up to two digits and the leading space is
        // literal.
        holder.player_Number.setText(String.format(" %02d", (position + 1)));
        holder.playerGoal.setText(items.getTotalGoals());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mTeams != null ? mTeams.size() : 0;
    }

    public class TopPlayersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView player_Number, playerName, player_role_, playerGoal;
        ImageView club_flag,player_iv;

        public TopPlayersViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once, when the holder is built, so each bind only sets their
            // content.
            player_Number = itemView.findViewById(R.id.player_Number);
            playerName = itemView.findViewById(R.id.playerName);
            player_role_ = itemView.findViewById(R.id.player_role_);
            playerGoal = itemView.findViewById(R.id.playerGoal);
            club_flag = itemView.findViewById(R.id.club_flag);
            player_iv = itemView.findViewById(R.id.player_iv);
            // listen for item Click
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            // getAdapterPosition can be NO_POSITION (-1) while the layout is updating; such a
            // tap is not passed on, as the home screen reads its list at that index.
            if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The position is read again here, at call time, and the listener receives that
                // value along with the tapped view.
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    private String getDateString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("E,MMMM dd, yyyy");
        return sdf.format(date);
    }

    private Date dateFromString(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date result = null;
        try {
            result = format.parse(date);
            System.out.println(result);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
