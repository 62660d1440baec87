/*
 * Lists the question-and-answer items of one FAQ category, whose key and title arrive as intent
 * extras. setValues queues the FAQ request and builds the adapter over the still-empty item list.
 * When the response succeeds, the list field is replaced and handed to the adapter. The back
 * button closes the screen, and the create-tickets row opens the ticket form in its phone or
 * tablet variant by orientation.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Log;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.GeneralRecyclerViewAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.CreateTicketsMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.CreateTicketsTabActivity;
import normelix.tv2u.com.karaoke2u.models.faq_category.Category;
import normelix.tv2u.com.karaoke2u.models.faq_category.Item;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class HelpCategories extends BaseActivity {

    RecyclerView recyclerView;
    TextView toolbar_title_text;
    GeneralRecyclerViewAdapter adapter;
    /**
     * Starts empty so the adapter can be built before the data arrives; onResponse replaces it,
     * and rows are bound from this field.
     */
    List<Item> itemArrayList = new ArrayList<>();
    String categoryKey;
    Category categoryModel;
    RelativeLayout rl_CreateTickets;

    @Override
    protected void setViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        toolbar_title_text = (TextView) findViewById(R.id.toolbar_title_text);
        rl_CreateTickets = (RelativeLayout) findViewById(R.id.rl_CreateTickets);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void setValues() {
        // The "key" extra picks which FAQ category the request fetches.
        categoryKey = getIntent().getStringExtra("key");
        toolbar_title_text.setText(getIntent().getStringExtra("title"));
        // The request is only queued here. Retrofit delivers its Android callback later on the
        // main thread, and by then setAdaptersValues below has created the adapter that the
        // callback uses.
        getValues();
        setAdaptersValues();


    }

    @Override
    protected void setActions() {
        // Both views send their clicks to this activity's onClick.
        findViewById(R.id.back_btn).setOnClickListener(this);
        rl_CreateTickets.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Utility.doubleClickHandler(v);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_CreateTickets:
                // Portrait opens the phone ticket form; any other orientation opens the tablet
                // one.
                if (Utility.isPortrait(this)) {
                    startActivity(new Intent(this, CreateTicketsMobActivity.class));
                } else {
                    startActivity(new Intent(this, CreateTicketsTabActivity.class));
                }
                break;
        }
    }

    /**
     * Rows are bound from HelpCategories.this.itemArrayList, not from data held by the adapter.
     * The field and the adapter data must therefore be replaced together, as onResponse does.
     */
    public void setAdaptersValues() {
        adapter = new GeneralRecyclerViewAdapter(this, this, itemArrayList) {
            @Override
            public int getSwipeLayoutResourceId(int position) {
                return 0;
            }

            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(getView(parent, R.layout.item_categories_answer));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
                ViewHolder viewHolder = (ViewHolder) holder;

                viewHolder.txtQuestion.setText(HelpCategories.this.itemArrayList.get(pos).getTitle());
                // The body is rendered as HTML, so markup in an answer shows as formatted text.
                viewHolder.txtAnswer.setText(Html.fromHtml(HelpCategories.this.itemArrayList.get(pos).getBody()));
            }

        };
        recyclerView.setAdapter(adapter);


    }

    public void getValues() {
        Log.e("itemArrayList = ", "itemArrayList = " + itemArrayList.size());
        // Sends the client ID, the API key, the stored language filter (null when unset), the
        // category key and an empty final argument.
        RestClient.getInstance(this).getApiService().getFaqCategories(Utility.getClientId(this), Utility.getApiKey(this),
                PreferenceManager.getDefaultSharedPreferences(this).getString("com.ivanx.filter.languages.extra", null),
                categoryKey,"")
                .enqueue(new Callback<Category>() {
                    @Override
                    public void onResponse(Call<Category> call, Response<Category> response) {
                        Log.e("response  ", "response = " + response.isSuccessful());
                        if (response.isSuccessful()) {
                            categoryModel = response.body();
                            // A null body or data throws here and is swallowed, leaving the list
                            // empty; unsuccessful responses and network failures also leave it
                            // unchanged.
                            try {
                                itemArrayList = categoryModel.getData().getItems();
                                Log.e("itemArrayList = ", "itemArrayList = " + itemArrayList.size());
                                adapter.setItemsData(itemArrayList);
                            } catch (Exception e) {

                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<Category> call, Throwable t) {

                    }
                });

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.help_static_activity;
    }

    @Override
    protected boolean applyDialogTheme() {
        return false;
    }

    @Override
    protected void initAPICall() {

    }

    /**
     * Holds the question and answer text views of one item_categories_answer row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtQuestion;
        TextView txtAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            txtQuestion = (TextView) itemView.findViewById(R.id.txtQuestion);
            txtAnswer = (TextView) itemView.findViewById(R.id.txtAnswer);
        }
    }
}
