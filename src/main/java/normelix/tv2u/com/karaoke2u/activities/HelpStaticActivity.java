/*
 * Shows a two-column grid of help categories fetched from the server, with an entry for creating
 * tickets and, for logged-in users, one for tracking them. setViews binds the views and the grid,
 * setValues queues the category request and builds the adapter, and setActions wires the click
 * handlers. The adapter and the response callback share the itemArrayList field: the callback
 * replaces it with the server's list and passes it to the adapter, and each row reads its item
 * from that field when bound or clicked. Portrait opens the Mob variant of each screen reached
 * from here; landscape opens the Tab variant.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Log;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.GeneralRecyclerViewAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.CreateTicketsMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.CreateTicketsTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HelpMobCategories;
import normelix.tv2u.com.karaoke2u.child_activities.HelpTabCategories;
import normelix.tv2u.com.karaoke2u.child_activities.TrackTicketsMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.TrackTicketsTabActivity;
import normelix.tv2u.com.karaoke2u.models.static_help.HelpStatic;
import normelix.tv2u.com.karaoke2u.models.static_help.Item;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class HelpStaticActivity extends BaseActivity implements View.OnClickListener{
    RecyclerView recyclerView;
    GeneralRecyclerViewAdapter adapter;
    HelpStatic helpStaticModel;
    /**
     * Starts empty so the adapter can be built before any data arrives; the response callback
     * replaces it with the server's list.
     */
    List<Item> itemArrayList = new ArrayList<>();
    ProgressBar loading_pb;
    RelativeLayout rl_CreateTickets,rl_TrackTickets;
    TextView categoriesText;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.help_static_activity;
    }

    @Override
    protected void initAPICall() {

    }

    @Override
    protected void setViews() {

        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        loading_pb = (ProgressBar)findViewById(R.id.loading_pb);
        rl_CreateTickets = findViewById(R.id.rl_CreateTickets);
        rl_TrackTickets = findViewById(R.id.rl_TrackTickets);
        categoriesText = findViewById(R.id.categoriesText);

        // Two columns, so items fill the grid row by row: items 0 and 1 form the first row, items
        // 2 and 3 the second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(),2);
        recyclerView.setLayoutManager(gridLayoutManager);

        categoriesText.setVisibility(View.VISIBLE);
        categoriesText.setText(Utility.getStringFromJson(this, translations.getHelp_customer_service_string()));

        // Guests never see the track-tickets entry; it still gets a click listener in setActions,
        // but a GONE view receives no taps.
        if (Utility.isUserLogin(this)) {
            rl_TrackTickets.setVisibility(View.VISIBLE);
        } else {
            rl_TrackTickets.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setValues() {
        // The request is queued before the adapter exists; this works because Retrofit delivers
        // the callback later on the main thread, after this method has returned and adapter has
        // been set.
        getValues();
        setAdaptersValues();
        // The bar is shown after the call is queued and hidden by a successful response or a
        // failure; on an error status it keeps showing.
        loading_pb.setVisibility(View.VISIBLE);
    }


    @Override
    protected void setActions() {

        findViewById(R.id.back_btn).setOnClickListener(this);
        rl_CreateTickets.setOnClickListener(this);
        rl_TrackTickets.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        Utility.doubleClickHandler(view);
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_CreateTickets:
                // Portrait picks the phone screen and anything else the tablet screen; tracking
                // tickets and opening a category follow the same rule.
                if (Utility.isPortrait(this)) {
                    startActivity(new Intent(this, CreateTicketsMobActivity.class));
                } else {
                    startActivity(new Intent(this, CreateTicketsTabActivity.class));
                }
            break;
            case R.id.rl_TrackTickets:
                if (Utility.isPortrait(this)) {
                    startActivity(new Intent(this, TrackTicketsMobActivity.class));
                } else {
                    startActivity(new Intent(this, TrackTicketsTabActivity.class));
                }
        }
    }

    public void setAdaptersValues() {

        // Anonymous subclass that supplies the help_categories_item row layout, binds each item,
        // and returns 0 for the swipe layout.
        adapter = new GeneralRecyclerViewAdapter(HelpStaticActivity.this,HelpStaticActivity.this,itemArrayList) {

            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(getView(parent, R.layout.help_categories_item));
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

                final ViewHolder myViewHolder =(ViewHolder) viewHolder;

                // Image and title come from the activity's itemArrayList field, which the response
                // callback keeps equal to the list it hands to the adapter.
                Picasso.with(HelpStaticActivity.this).load(itemArrayList.get(position).getImageURL()).into(myViewHolder.imgCategorie);

                myViewHolder.categoryName.setText(itemArrayList.get(position).getTitle());
                myViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Utility.isPortrait(mContext)) {

                            // The category screen receives this item's key and title as the "key"
                            // and "title" extras, using the position this row was bound with.
                            startActivity(new Intent(HelpStaticActivity.this,HelpMobCategories.class).
                                    putExtra("key",itemArrayList.get(position).getKey()).
                                    putExtra("title",itemArrayList.get(position).getTitle()));

                        }

                        else {

                            startActivity(new Intent(HelpStaticActivity.this,HelpTabCategories.class).
                                    putExtra("key",itemArrayList.get(position).getKey()).
                                    putExtra("title",itemArrayList.get(position).getTitle()));

                        }

                    }
                });




            }

            @Override
            public int getSwipeLayoutResourceId(int i) {
                return 0;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public void getValues(){
        Log.e("itemArrayList = ", "itemArrayList = " + itemArrayList.size());
        // Sends the client id, the API key and the string stored under that preference key to the
        // help-categories endpoint; the string is null when it was never saved.
        RestClient.getInstance(HelpStaticActivity.this).getApiService().getHelpCategories(Utility.getClientId
                        (HelpStaticActivity.this),
                Utility.getApiKey(HelpStaticActivity.this),
                PreferenceManager.getDefaultSharedPreferences(HelpStaticActivity.this).getString("com.ivanx.filter.languages.extra",
                        null)).enqueue(new Callback<HelpStatic>() {
            @Override
            public void onResponse(Call<HelpStatic> call, Response<HelpStatic> response) {

                Log.e("response  ","response = " + response.isSuccessful());
                // Only a successful status updates the list. The bar is hidden before parsing, so
                // a body that fails to parse leaves an empty grid with no loader.
                if (response.isSuccessful()){
                    helpStaticModel = response.body();
                    loading_pb.setVisibility(View.GONE);
                    try {
                        // If the body or its data is null, the exception is swallowed and
                        // setItemsData is never called.
                        itemArrayList = helpStaticModel.getData().getItems();
                        Log.e("itemArrayList = ", "itemArrayList = " + itemArrayList.size());
                        adapter.setItemsData(itemArrayList);
                    }
                    catch (Exception ex){
                    }
                }
            }

            @Override
            public void onFailure(Call<HelpStatic> call, Throwable t) {
                // On a network or conversion failure the loader hides and a translated error toast
                // appears; the grid stays as it was.
                loading_pb.setVisibility(View.GONE);
                Toast.makeText(HelpStaticActivity.this, Utility.getStringFromJson(HelpStaticActivity.this, translations.getSomething_went_wrong()), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Holds the image, the name and the clickable root of one help_categories_item row, so binding
     * needs no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView categoryName;
        ImageView imgCategorie;
        RelativeLayout mainLayout;


        public ViewHolder(View itemView) {
            super(itemView);

            imgCategorie = (ImageView) itemView.findViewById(R.id.imgCategorie);
            categoryName = (TextView) itemView.findViewById(R.id.categoryName);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.mainLayout);

        }


    }

    @Override
    protected boolean applyDialogTheme() {
        return false;
    }
}
