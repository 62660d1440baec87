/*
 * Shows the signed-in user's support tickets in a list that can be narrowed by subject text or by
 * status, and opens ticket creation or a ticket's status screen. setViews binds the widgets, and
 * setValues builds the adapter, requests tickets and fills the status choices. trackTickets is
 * also run again on every onResume. The server response replaces itemArrayList, which is the
 * shared source list. The search watcher and the wheel dialog each filter that full list, so a
 * search result is replaced when a status is picked, and a status result is replaced when the
 * search text changes.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import normelix.tv2u.com.karaoke2u.models.track_tickets.Ticket;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;
import normelix.tv2u.com.karaoke2u.view.WheelView;

public class TrackTickets extends BaseActivity {
    RecyclerView recyclerView;
    GeneralRecyclerViewAdapter adapter;
    ProgressBar loading_pb;
    EditText etSearch;
    ImageView back_btn;
    /**
     * Full ticket list from the last successful non-empty response. Both filters read it, and
     * trackTickets reassigns it rather than filling it in place.
     */
    List<Ticket> itemArrayList = new ArrayList<Ticket>();
    TextView txtStatus,ticketActivity;
    List<String> array = new ArrayList<String>();
    /**
     * Status labels shown in the wheel, in the order All, Open, Pending, Solved, Closed. They are
     * compared case-insensitively with Ticket.getStatus(), so a filter only matches when the
     * translated label equals the server's status text.
     */
    List<String> arrayStatus = new ArrayList<String>();
    RelativeLayout rl_CreateTickets;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.track_my_tickets_layout;
    }

    @Override
    protected boolean applyDialogTheme() {
        return false;
    }


    @Override
    protected void setViews() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        back_btn = (ImageView) findViewById(R.id.back_btn);
        loading_pb = (ProgressBar) findViewById(R.id.loading_pb);
        etSearch = (EditText) findViewById(R.id.etSearch);
        txtStatus = (TextView) findViewById(R.id.txtStatus);
        ticketActivity = (TextView) findViewById(R.id.ticketActivity);
        rl_CreateTickets = (RelativeLayout) findViewById(R.id.rl_CreateTickets);

        // The spinner starts visible and is hidden only by the trackTickets callbacks.
        loading_pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setValues() {
        // The adapter must exist before trackTickets, because its callback and the text watcher
        // both call adapter.setItemsData.
        setAdaptersValues();
        trackTickets();
        textChangeListener();
        setArrayStatus();
        txtStatus.setText(Utility.getStringFromJson(this, translations.getHelp_filter_all()));
        ticketActivity.setText(Utility.getStringFromJson(this, translations.getMy_activities_text(),"Ticket Activity"));
    }


    /**
     * Appends and does not clear the list, so each call adds five more labels to the wheel.
     */
    public void setArrayStatus() {
        arrayStatus.add(Utility.getStringFromJson(this, translations.getHelp_filter_all()));
        arrayStatus.add(Utility.getStringFromJson(this, translations.getHelp_filter_open()));
        arrayStatus.add(Utility.getStringFromJson(this, translations.getHelp_filter_pending()));
        arrayStatus.add(Utility.getStringFromJson(this, translations.getHelp_filter_solved()));
        arrayStatus.add(Utility.getStringFromJson(this, translations.getHelp_filter_closed()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackTickets();
    }

    @Override
    protected void initAPICall() {

    }


    @Override
    protected void setActions() {
        back_btn.setOnClickListener(this);
        txtStatus.setOnClickListener(this);
        rl_CreateTickets.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.txtStatus:
                wheelDialog();
                break;

            case R.id.rl_CreateTickets:
                // Portrait opens the mobile create screen and landscape opens the tablet one.
                if (Utility.isPortrait(this)){
                    startActivity(new Intent(this, CreateTicketsMobActivity.class));
                }else {
                    startActivity(new Intent(this, CreateTicketsTabActivity.class));
                }

                break;


        }

    }

    public void textChangeListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter the loaded tickets by subject.
                List temp = new ArrayList();
                // The whole field text is read instead of the CharSequence argument. An empty
                // string matches every subject, which brings back the full list.
                String text = etSearch.getText().toString();

                if (itemArrayList != null && itemArrayList.size() > 0) {
                    for (int i = 0; i < itemArrayList.size(); i++) {
                        // Matching ignores case because both sides are lowercased, so "Login"
                        // matches a subject "cannot LOGIN now".
                        if (itemArrayList.get(i).getSubject().toLowerCase().contains(text.toLowerCase())) {
                            temp.add(itemArrayList.get(i));
                        }
                    }
                }
                  // An empty or null source list still replaces the adapter contents with an empty
                  // list.
                  adapter.setItemsData(temp);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Abstract Method of TextWatcher Interface.
            }
        });
    }


    public void setAdaptersValues() {
        // The adapter starts with the current itemArrayList instance. Later data comes only
        // through setItemsData.
        adapter = new GeneralRecyclerViewAdapter(this, TrackTickets.this, itemArrayList) {
            @Override
            public ViewHolder getViewHolder(ViewGroup viewGroup, int Position) {
                return new ViewHolder(getView(viewGroup, R.layout.item_track_tickets));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                ViewHolder holder = (ViewHolder) viewHolder;

                // Reads from the adapter's current, possibly filtered, items rather than
                // itemArrayList, so the position matches what is on screen.
                final  Ticket item = (Ticket) getallItems().get(position);

                holder.status.setText(item.getStatus());
                holder.txtSubject.setText(item.getSubject());
                holder.txtId.setText(item.getID());
                holder.status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         // Opens the status screen for this ticket and passes its ID under the
                         // extra key "key".
                         startActivity(new Intent(TrackTickets.this,TicketStatusActivity.class).putExtra("key",item.getID()));

                    }
                });

            }

            @Override
            public int getSwipeLayoutResourceId(int position) {
                // Returns 0 for every row.
                return 0;
            }


        };
        recyclerView.setAdapter(adapter);
    }


    public void trackTickets() {

        // Sends the current search text with the credentials, so a refresh in onResume asks the
        // server for tickets matching whatever is typed.
        RestClient.getInstance(this).getApiService()
                .getTickets(Utility.getClientId(this), Utility.getApiKey(this), Utility.getLoginSessionId(this),etSearch.getText().toString()).enqueue(new Callback<normelix.tv2u.com.karaoke2u.models.track_tickets.TrackTickets>() {
            @Override
            public void onResponse(Call<normelix.tv2u.com.karaoke2u.models.track_tickets.TrackTickets> call, Response<normelix.tv2u.com.karaoke2u.models.track_tickets.TrackTickets> response) {
                Log.e("response  ", "response = " + response.isSuccessful());
                if (response.isSuccessful()) {
                    normelix.tv2u.com.karaoke2u.models.track_tickets.TrackTickets trackTickets = response.body();

                    // Replaces the shared source list with the server's list, which may be null or
                    // empty.
                    itemArrayList = trackTickets.getData().getTickets();
                    // The adapter changes only when tickets came back, so an empty result leaves
                    // the previous rows on screen.
                    if (itemArrayList != null && itemArrayList.size() > 0) {
                        adapter.setItemsData(itemArrayList);
                    }


                }
                // Runs for both successful and unsuccessful HTTP responses, so the spinner never
                // stays up after a reply.
                loading_pb.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<normelix.tv2u.com.karaoke2u.models.track_tickets.TrackTickets> call, Throwable t) {
                loading_pb.setVisibility(View.GONE);
                Toast.makeText(TrackTickets.this, Utility.getStringFromJson(TrackTickets.this, translations.getSomething_went_wrong()), Toast.LENGTH_SHORT).show();
            }
        });// on response end
    }


 /**
  * Holds the three text views of one item_track_tickets row, looked up once when the row is
  * created.
  */
 public static class ViewHolder extends RecyclerView.ViewHolder {
     TextView status,txtSubject, txtId;
        public ViewHolder(View itemView) {
            super(itemView);
            this.status = (TextView) itemView.findViewById(R.id.status);
                        this.txtSubject = (TextView) itemView.findViewById(R.id.txtSubject);

            this.txtId = (TextView) itemView.findViewById(R.id.txtId);
        }
    }

    public void wheelDialog() {
        View outerView = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
        WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        // Passes the fixed offset 2 to the wheel before the items are set.
        wv.setOffset(2);
        wv.setItems(arrayStatus);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.e("selectedIndex", ("[Dialog]selectedIndex: " + selectedIndex + ", item: " +  item));
                txtStatus.setText( item);

                // Picking the All label restores the complete list. Any other label keeps only the
                // tickets whose status equals it, ignoring case.
                if (item.equalsIgnoreCase(Utility.getStringFromJson(TrackTickets.this, translations.getHelp_filter_all())))
                    adapter.setItemsData(itemArrayList);
                else {
                    List temp = new ArrayList();
                    if (itemArrayList != null && itemArrayList.size() > 0) {
                        for (int i = 0; i < itemArrayList.size(); i++) {
                            if (item.equalsIgnoreCase(itemArrayList.get(i).getStatus())) {
                                temp.add(itemArrayList.get(i));
                            }
                        }
                    }
                    adapter.setItemsData(temp);
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The null OK listener only closes the dialog. Because it cannot be cancelled, OK is the
        // only way to close it, and the filter has already been applied from onSelected.
        builder.setTitle("").setView(outerView)
                .setPositiveButton("OK", null)
                .setCancelable(false)
                .show();
    }

}
