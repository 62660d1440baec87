/*
 * Lists saved payment methods in a RecyclerView, binding each Customer record to one Savecardsrow.
 * Entries whose channel is "card" show a masked number and a brand icon, and any other channel
 * shows the bank name and a bank icon. The Remove, Make default and Default labels come from
 * translated strings, and the caller's click listener is attached to Remove and Make default on
 * every row, so the listener must tell them apart by the view it receives. setItemsData swaps in a
 * new list and rebinds every row.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.paystackcards.Customer;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Customer> datalist;
    private View.OnClickListener onClickListener;
    private Translations translations;
    private SharedPreferences sharedPreferences;
    /**
     * Parsed from the "MyObject" preference JSON in the constructor.
     */
    AppConfiguration appConfiguration;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_detail_layout, parent, false);
        RecyclerView.ViewHolder vh = new Savecardsrow(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Savecardsrow savecardsrow = (Savecardsrow) holder;
        savecardsrow.txt_Remove.setVisibility(View.INVISIBLE);
        savecardsrow.txtMakeDefault.setVisibility(View.INVISIBLE);
        savecardsrow.txtDefault.setVisibility(View.INVISIBLE);

        Customer user = datalist.get(position);

        // translations is loaded once in the constructor, so each bind reuses the same strings
        // rather than reading them again.
        savecardsrow.txt_Remove.setText(Utility.getStringFromJson(context, translations.getRemovecard_text()));
        savecardsrow.txtMakeDefault.setText(Utility.getStringFromJson(context, translations.getMakedefault_text()));
        savecardsrow.txtDefault.setText(Utility.getStringFromJson(context, translations.getDefault_text()));

        // The channel comparison ignores case, so "Card" and "CARD" also take the card branch.
        if (datalist.get(position).getChannel().equalsIgnoreCase("card")) {
            // The stored card value is appended after a fixed mask; for example, a card value of
            // "4081" is shown as "XXXX XXXX XXXX 4081".
            savecardsrow.txtCardName.setText("XXXX XXXX XXXX " + user.getCard());
            // Brand names are matched ignoring case, so "VISA" gets the visa icon, and any brand
            // not listed falls through to the generic card icon.
            if (datalist.get(position).getBrand().equalsIgnoreCase("visa")) {
                savecardsrow.imageView.setBackgroundResource(R.drawable.visa);
            } else if (datalist.get(position).getBrand().equalsIgnoreCase("MasterCard")) {
                savecardsrow.imageView.setBackgroundResource(R.drawable.ic_master);
            } else if (datalist.get(position).getBrand().equalsIgnoreCase("American Express")) {
                savecardsrow.imageView.setBackgroundResource(R.drawable.ic_amex);
            } else {
                savecardsrow.imageView.setBackgroundResource(R.drawable.ic_card_icon);
            }

        } else {
            savecardsrow.txtCardName.setText(user.getBank());
            savecardsrow.imageView.setBackgroundResource(R.drawable.bank);
        }

        // An isDefault value of "1" marks the default entry, which shows Default and Remove; any
        // other value shows Make default and Remove instead.
        if (user.getIsDefault().equalsIgnoreCase("1")) {
            savecardsrow.txt_Remove.setVisibility(View.VISIBLE);
            savecardsrow.txtMakeDefault.setVisibility(View.INVISIBLE);
            savecardsrow.txtDefault.setVisibility(View.VISIBLE);
        } else {

            savecardsrow.txt_Remove.setVisibility(View.VISIBLE);
            savecardsrow.txtMakeDefault.setVisibility(View.VISIBLE);
            savecardsrow.txtDefault.setVisibility(View.INVISIBLE);
        }

        // A single saved entry is always shown as the default with no Make default option, even
        // when its isDefault value is not "1".
        if (datalist.size() == 1) {

            savecardsrow.txt_Remove.setVisibility(View.VISIBLE);
            savecardsrow.txtDefault.setVisibility(View.VISIBLE);
            savecardsrow.txtMakeDefault.setVisibility(View.INVISIBLE);

        }

        // The same listener object serves both labels on every row, and these label views carry no
        // tag of their own.
        savecardsrow.txt_Remove.setOnClickListener(onClickListener);
        savecardsrow.txtMakeDefault.setOnClickListener(onClickListener);


    }

    /**
     * Reads the translations and the stored configuration here, so a context with those
     * preferences must be passed before any row is bound.
     */
    public CardsAdapter(Context context, List<Customer> dataList, View.OnClickListener onClickListener) {
        this.context = context;
        this.datalist = dataList;
        this.onClickListener = onClickListener;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("MyObject", null);
        translations = Utility.getAllTranslations(context);
        appConfiguration = gson.fromJson(json, AppConfiguration.class);
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public Customer getItem(int position) {
        return datalist.get(position);
    }

    public class Savecardsrow extends RecyclerView.ViewHolder {
        private TextView txtCardName, txtCardNumber, txtExpire, txtExpiryDate, txt_Remove, txtMakeDefault, txtDefault;
        private ImageView imageView;


        public Savecardsrow(View v) {
            super(v);
            txtCardName = v.findViewById(R.id.txtCardName);
            txtCardNumber = v.findViewById(R.id.txtCardNumber);
            txtExpire = v.findViewById(R.id.txtExpire);
            txtExpiryDate = v.findViewById(R.id.txtExpiryDate);
            txt_Remove = v.findViewById(R.id.txt_Remove);
            txtMakeDefault = v.findViewById(R.id.txtMakeDefault);
            txtDefault = v.findViewById(R.id.txtDefault);
            imageView = v.findViewById(R.id.imgCard);
            // Tagging the row view with its holder lets code that only has the row view get back
            // to this holder.
            v.setTag(this);
        }


    }


    public void setItemsData(List<Customer> data_List) {
        this.datalist = data_List;
        // A full refresh is needed because each row's labels depend on the list size, so adding or
        // removing one entry can change how the other rows look.
        notifyDataSetChanged();
    }


}
