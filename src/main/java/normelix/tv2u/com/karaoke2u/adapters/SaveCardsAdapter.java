/*
 * Lists a customer's saved payment methods, one row with a radio button each, and lets the user
 * pick the default one. Card rows show a brand icon and a masked number, while other channels show
 * the brand name with a bank icon. When a row marked default is bound, or when a radio button is
 * tapped, that item's ID is passed to paymentID on the hosting context, so the context must be a
 * SaveCardslistingActivity. The isDefault flags inside datalist are the shared selection state
 * that every rebind reads.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.BrainTreeCheckOutActivity;
import normelix.tv2u.com.karaoke2u.activities.SaveCardslistingActivity;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.paystackcards.Customer;

public class SaveCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Customer> datalist;
    private Context context;
    private BrainTreeCheckOutActivity brainTreeCheckOutActivity;
    private SharedPreferences sharedPreferences;
    AppConfiguration appConfiguration;

    public SaveCardsAdapter(Context context, List<Customer> datalist) {
        this.context = context;
        this.datalist = datalist;
        brainTreeCheckOutActivity=brainTreeCheckOutActivity;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The app configuration is parsed from the JSON stored under the MyObject key in default
        // preferences. With nothing stored, Gson returns null.
        String json = sharedPreferences.getString("MyObject", null);
        Gson gson = new Gson();
        appConfiguration = gson.fromJson(json, AppConfiguration.class);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View savedcardsrow;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        savedcardsrow = inflater.inflate(R.layout.listitem_savecard, parent, false);
        viewHolder = new Savecardsrow(savedcardsrow);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Savecardsrow savecardsrow = (Savecardsrow) holder;
        final Customer data = datalist.get(position);
        // Brand matching is case-insensitive. Any brand other than the three listed falls back to
        // the generic card icon.
        if(datalist.get(position).getChannel().equalsIgnoreCase("card")){
        if(datalist.get(position).getBrand().equalsIgnoreCase("visa")){
            savecardsrow.cardimg.setBackgroundResource(R.drawable.visa);
        }else if(datalist.get(position).getBrand().equalsIgnoreCase("MasterCard")){
            savecardsrow.cardimg.setBackgroundResource(R.drawable.ic_master);
        }else if(datalist.get(position).getBrand().equalsIgnoreCase("American Express")){
            savecardsrow.cardimg.setBackgroundResource(R.drawable.ic_amex);
        }else {
            savecardsrow.cardimg.setBackgroundResource(R.drawable.ic_card_icon);
        }
        // An ID of -1 marks a row whose card text is shown as is, without the masked prefix and
        // without making the expiry view visible.
        if(data.getID().equalsIgnoreCase("-1")){
            savecardsrow.carddetails.setText(data.getCard());
        }
        else {
        savecardsrow.carddetails.setText("XXXX XXXX XXXX " + data.getCard());
        savecardsrow.expirytext.setVisibility(View.VISIBLE);

        }}
        else
    {
        savecardsrow.carddetails.setText(data.getBrand());
        savecardsrow.cardimg.setBackgroundResource(R.drawable.bank);
    }
        // Binding a default row also reports its ID, so the activity learns the current choice as
        // soon as the list is drawn. A null flag counts as not default.
        if(data.getIsDefault()!=null&&data.getIsDefault().equalsIgnoreCase("1")) {

            ((SaveCardslistingActivity) context).paymentID(datalist.get(position).getID());
            savecardsrow.radioButton.setChecked(true);
        }
        else {
            savecardsrow.radioButton.setChecked(false);

        }
        savecardsrow.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Exactly one item ends up with isDefault set to 1. With three cards and a tap
                    // on index 1, the flags become 0, 1, 0. Here position is the value captured
                    // when this row was bound.
                    for (int i = 0; i < datalist.size(); i++) {
                        if (i == position) {
                            datalist.get(i).setIsDefault("1");

                        } else {
                            datalist.get(i).setIsDefault("0");
                        }
                    }


                // A full refresh is needed so every other row rebinds with its radio button
                // unchecked. The rebind of the chosen row reports its ID to the activity again.
                notifyDataSetChanged();
                ((SaveCardslistingActivity) context).paymentID(datalist.get(position).getID());
            }
        });

    }

    @Override
    public int getItemCount() {
        // datalist must not be null, since its size is read directly.
        return datalist.size();
    }


    private class Savecardsrow extends RecyclerView.ViewHolder {

        private TextView carddetails;
        private ImageView cardimg;
        private RadioButton radioButton;
        private TextView expirytext;

        public Savecardsrow(View savecardsrow) {
            super(savecardsrow);
            carddetails = savecardsrow.findViewById(R.id.textviewcard);
            cardimg = savecardsrow.findViewById(R.id.cardimg);
            radioButton = savecardsrow.findViewById(R.id.cardradio);
            expirytext = savecardsrow.findViewById(R.id.expiry);
        }
    }
}
