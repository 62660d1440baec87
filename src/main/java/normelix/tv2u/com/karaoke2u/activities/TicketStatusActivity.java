/*
 * Shows one support ticket: its header fields, its conversation as a list of comments, and actions
 * to add a comment, mark the ticket solved or open the create-ticket screen. The ticket id arrives
 * in the "key" intent extra and is sent with every request, together with the client id, API key,
 * login session id and a language preference. trackTickets fetches the detail and fills every view
 * and the adapter. Sending a comment or marking the ticket solved runs trackTickets again after a
 * successful reply, so the screen always comes back from a fresh fetch. A shared progress bar is
 * shown before each request and hidden when the callbacks finish.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.tickereply.TicketReply;
import normelix.tv2u.com.karaoke2u.models.tickets_status_detail.Conversation;
import normelix.tv2u.com.karaoke2u.models.tickets_status_detail.TicketsDetailStatus;
import normelix.tv2u.com.karaoke2u.models.ticketsolved.TicketSolved;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.RoundedTransformation;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * This Class is to show the detail of all opened or resolved tickets
 */
public class TicketStatusActivity extends BaseActivity{
    private TextView userTitle;
    private TextView userStatus;
    private TextView txtStatus;
    private TextView statusText;
    private TextView txtPriority;
    private TextView txtPriorityLevel;
    private TextView txtAssign;
    private TextView txtAssignedValue;
    private TextView txtCollaborators;
    private TextView txtCollaboratorsValue;
    private TextView txtCreated;
    private TextView txtCreatedTime;
    private TextView txtDescription;
    private TextView txtRequest;
    private TextView txtSubject;
    private TextView ticketActivity;
    private ImageView backbtn;
    private ProgressBar progressbar;
    RecyclerView recyclerView;
    RelativeLayout rl_CreateTickets,rl_AddComments;
    GeneralRecyclerViewAdapter adapter;
    private Translations translations;
    /**
     * Starts empty so the adapter can be built before any data arrives; trackTickets later
     * replaces it with the list from the response.
     */
    List<Conversation> itemArrayList = new ArrayList<>();
    String ticketId,strHeading;

    /**
     * Returns false, so this screen is not shown with the dialog theme.
     */
    @Override
    protected boolean applyDialogTheme() {
        return false;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ticket_status_detail;
    }

    /**
     * Left empty; the first request starts from setValues once the ticket id has been read.
     */
    @Override
    protected void initAPICall() {

    }

    @Override
    protected void setViews() {
        rl_CreateTickets = (RelativeLayout)findViewById(R.id.rl_CreateTickets);
        rl_AddComments = (RelativeLayout)findViewById(R.id.rl_AddComments);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        userTitle = (TextView)findViewById(R.id.userTitle);
        userStatus = (TextView)findViewById(R.id.userStatus);
        txtStatus = (TextView)findViewById(R.id.txtStatus);
        statusText = (TextView)findViewById(R.id.statusText);
        txtPriority = (TextView)findViewById(R.id.txtPriority);
        txtPriorityLevel = (TextView)findViewById(R.id.txtPriorityLevel);
        txtAssign = (TextView)findViewById(R.id.txtAssign);
        txtAssignedValue = (TextView)findViewById(R.id.txtAssignedValue);
        txtCollaborators =  (TextView)findViewById(R.id.txtCollaborators);
        txtCollaboratorsValue =  (TextView)findViewById(R.id.txtCollaboratorsValue);
        txtCreated =  (TextView)findViewById(R.id.txtCreated);
        txtCreatedTime =  (TextView)findViewById(R.id.txtCreatedTime);
        txtRequest =  (TextView)findViewById(R.id.txtRequest);
        txtDescription =  (TextView)findViewById(R.id.txtDescription);
        txtSubject =  (TextView)findViewById(R.id.txtSubject);
        ticketActivity =  (TextView)findViewById(R.id.ticketActivity);
        backbtn =  (ImageView)findViewById(R.id.back_btn);
        progressbar = (ProgressBar)findViewById(R.id.progressbar);
        // The translations loaded here supply every label text and are used again inside the
        // network callbacks.
        translations = Utility.getAllTranslations(this);
    }

    /**
     * Dereferences the views found in setViews, so setViews must have run first.
     */
    @Override
    protected void setValues() {
        backbtn.setOnClickListener(this);
        userStatus.setText(Utility.getStringFromJson(this,translations.getStatus_text()));
        txtPriority.setText(Utility.getStringFromJson(this,translations.getPriority_text()));
        txtAssign.setText(Utility.getStringFromJson(this,translations.getAssigned_text()));
        txtCollaborators.setText(Utility.getStringFromJson(this,translations.getCollaborators()));
        txtCreated.setText(Utility.getStringFromJson(this,translations.getCreated()));
        txtRequest.setText(Utility.getStringFromJson(this,translations.getRequest_text()));
        // The third argument "Ticket" is the text used for the heading; trackTickets later appends
        // the subject to it.
        strHeading = Utility.getStringFromJson(this,translations.getTicket_text(),"Ticket");
        ticketActivity.setText(strHeading);

        // Every request on this screen sends this id; a missing extra leaves it null.
        ticketId = getIntent().getStringExtra("key");
        // The adapter is built just after the request is queued; Retrofit delivers callbacks later
        // on the main thread, so the adapter already exists by the time onResponse uses it.
        trackTickets();
        progressbar.setVisibility(View.VISIBLE);
        setAdaptersValues();
    }

    @Override
    protected void setActions() {
        rl_CreateTickets.setOnClickListener(this);
        rl_AddComments.setOnClickListener(this);
        statusText.setOnClickListener(this);
    }

    /**
     * Handles the back button, the create-ticket row, the add-comment row and the "if solved"
     * link, all of which register this activity as their listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.back_btn:
                finish();
                break;
            case  R.id.rl_CreateTickets:
                // Portrait opens the mobile create-ticket screen; otherwise the tablet one opens.
                if(Utility.isPortrait(this)){
                    startActivity(new Intent(this, CreateTicketsMobActivity.class));
                }
                else{
                    startActivity(new Intent(this, CreateTicketsTabActivity.class));
                }
                break;
            case  R.id.rl_AddComments:
                dialogSendComments();
                break;
            case R.id.statusText:
                // The bar is shown before the request; a successful reply hides it through the
                // trackTickets reload that follows.
                progressbar.setVisibility(View.VISIBLE);
                ifsolved();
                break;

        }
    }
    /**
     * Fetches the ticket detail and fills the header, status link, subject and conversation from
     * one response. A successful reply hides the progress bar before filling views; an error
     * status hides it and shows the "something went wrong" message; a network failure only hides
     * it.
     */
    public void trackTickets(){
        RestClient.getInstance(this).getApiService().getTicketsDetail(Utility.getClientId(this),Utility.getApiKey(this),Utility
                .getLoginSessionId(this), ticketId,
                PreferenceManager.getDefaultSharedPreferences(this).getString("com.ivanx.filter.languages.extra", null)).enqueue(new Callback<TicketsDetailStatus>() {
            @Override
            public void onResponse(Call<TicketsDetailStatus> call, final Response<TicketsDetailStatus> response) {
                Log.e("response  ", "response = " + response.isSuccessful());
                // On an unsuccessful response the progress bar is hidden, a message is shown and no
                // fields change.
                if(response.isSuccessful()) {
                    progressbar.setVisibility(View.GONE);
                    final TicketsDetailStatus ticketsDetailStatus = response.body();
                    // Builds the title from the requester's first name, a space and the translated
                    // "submitted request" text.
                    userTitle.setText(response.body().getData().getTicket().getUserDetail().getFirstName()+" "+Utility.getStringFromJson(TicketStatusActivity.this,translations.getSubmitted_request_text()));
                    txtStatus.setText(ticketsDetailStatus.getData().getTicket().getTicket().getStatus());
                    // The check ignores case, so "open", "Open" and "OPEN" all show the "if
                    // solved" link; any other status hides it, which stops a solved ticket from
                    // being marked again.
                    if(ticketsDetailStatus.getData().getTicket().getTicket().getStatus().equalsIgnoreCase("open")) {
                        String anotherText = Utility.getStringFromJson(TicketStatusActivity.this,translations.getTicket_ifsolved_text());
                        SpannableString content = new SpannableString(anotherText);
                        content.setSpan(null, 0, content.length(), 0);
                        statusText.setText(content);
                        statusText.setVisibility(View.VISIBLE);
                    }
                    else
                        statusText.setVisibility(View.GONE);
                    txtPriorityLevel.setText(ticketsDetailStatus.getData().getTicket().getTicket().getPriority());
                    txtCreatedTime.setText(ticketsDetailStatus.getData().getTicket().getTicket().getCreatedOn());
                    txtDescription.setText(ticketsDetailStatus.getData().getTicket().getTicket().getDescription());
                    String string = ticketsDetailStatus.getData().getTicket().getTicket().getSubject();
                    txtSubject.setText(string);
                    // Example: heading "Ticket" and subject "Login" give "Ticket - Login".
                    ticketActivity.setText(strHeading+" - "+string);
                    // The field is replaced, but the adapter only gets the new list when it is not
                    // empty; an empty conversation leaves the rows the adapter showed before.
                    itemArrayList = ticketsDetailStatus.getData().getTicket().getConversation();
                    Log.e("response  ", "tickets = " + itemArrayList.size());
                    if (itemArrayList.size()>0) {
                        adapter.setItemsData(itemArrayList);
                    }
                }
                else {
                    progressbar.setVisibility(View.GONE);
                    Toast.makeText(mContext, Utility.getStringFromJson(TicketStatusActivity.this,translations.getSomething_went_wrong()), Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailure(Call<TicketsDetailStatus> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Opens a modal dialog for typing a reply; it stays open when touched outside and closes only
     * through its cancel or send button.
     */
    public  void dialogSendComments() {
        final Dialog dialog = new Dialog(this);
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_send_comments, null);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.8f);
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        final EditText tvod_sub_heading_tv = (EditText) layout.findViewById(R.id.tvod_sub_heading_tv);
        final Button cancelButton = (Button) layout.findViewById(R.id.cancel_button);
        final Button contactButton = (Button) layout.findViewById(R.id.contact_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressbar.setVisibility(View.VISIBLE);
                // Sends the text exactly as typed, including an empty string.
                RestClient.getInstance(TicketStatusActivity.this).getApiService().TicketsReply(Utility.getClientId(TicketStatusActivity.this),Utility.getApiKey(TicketStatusActivity.this),Utility
                        .getLoginSessionId(TicketStatusActivity.this), ticketId,tvod_sub_heading_tv.getText().toString(),
                        PreferenceManager.getDefaultSharedPreferences(TicketStatusActivity.this).getString("com.ivanx.filter.languages.extra", null)).enqueue(new Callback<TicketReply>() {
                    @Override
                    public void onResponse(Call<TicketReply> call, Response<TicketReply> response) {
                        // Success triggers a full reload; trackTickets hides the progress bar when
                        // it completes. An error status hides it here and shows a message.
                        if(response.isSuccessful()) {
                            // Success triggers a full reload; trackTickets hides the progress bar
                            // when it completes.
                            trackTickets();

                        }
                        else {
                            progressbar.setVisibility(View.GONE);
                            Toast.makeText(mContext, Utility.getStringFromJson(TicketStatusActivity.this,translations.getSomething_went_wrong()), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<TicketReply> call, Throwable t) {
                        progressbar.setVisibility(View.GONE);
                        Toast.makeText(mContext, Utility.getStringFromJson(TicketStatusActivity.this,translations.getSomething_went_wrong()), Toast.LENGTH_SHORT).show();
                    }
                });
                // Closes right after the request is queued, without waiting for the reply; the
                // result shows later through the reload or the error message.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Holds the name, comment, time and avatar views of one row in the item_ticket_comment layout.
     */
    public static  class ViewHolder extends RecyclerView.ViewHolder  {
        private ImageView userimage;
        TextView name,txtcomment,time;
        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            txtcomment = (TextView) itemView.findViewById(R.id.comment);
            time = (TextView) itemView.findViewById(R.id.time);
            userimage = (ImageView)itemView.findViewById(R.id.img);
        }
    }
    /**
     * Creates the adapter around the current itemArrayList and attaches it to the list;
     * trackTickets later updates it through setItemsData rather than creating a new one.
     */
    public void setAdaptersValues() {
        adapter = new GeneralRecyclerViewAdapter(TicketStatusActivity.this, TicketStatusActivity.this, itemArrayList) {
            @Override
            public int getSwipeLayoutResourceId(int position) {
                // Returns 0 for every position.
                return 0;
            }
            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int itemViewType) {
                return new TicketStatusActivity.ViewHolder(getView(parent, R.layout.item_ticket_comment));
            }
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TicketStatusActivity.ViewHolder mHolder = (TicketStatusActivity.ViewHolder) holder;
                // Reads the row from the adapter's own items, which setItemsData has replaced, not
                // from the activity field.
                Conversation item = (Conversation) getallItems().get(position);
                mHolder.name.setText(item.getUserDetail().getFirstName());
                mHolder.txtcomment.setText(item.getBody());
                mHolder.time.setText(item.getCreatedOn());
                // Loads the commenter's profile picture through Picasso and crops it with
                // RoundedTransformation before it goes into the row's image view.
                Picasso.with(TicketStatusActivity.this.mContext).load(item.getUserDetail().getProfilePictureUrl()).transform(new RoundedTransformation()).into(mHolder.userimage);
            }
        };
        recyclerView.setAdapter(adapter);
    }
    /**
     * Asks the server to mark this ticket solved. A successful reply reloads the detail, which
     * hides the "if solved" link once the status is no longer "open"; a network failure only hides
     * the progress bar.
     */
    private void ifsolved(){
        RestClient.getInstance(this).getApiService().ticketsolved(Utility.getClientId(this),Utility.getApiKey(this),Utility
                .getLoginSessionId(this), ticketId,
                PreferenceManager.getDefaultSharedPreferences(this).getString("com.ivanx.filter.languages.extra", null)).enqueue(new Callback<TicketSolved>() {
            @Override
            public void onResponse(Call<TicketSolved> call, final Response<TicketSolved> response) {
                if(response.isSuccessful()) {
                    trackTickets();
                }
            }
            @Override
            public void onFailure(Call<TicketSolved> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
            }
        });
    }

}
