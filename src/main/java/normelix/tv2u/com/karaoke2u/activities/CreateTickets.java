/*
 * Lets the user submit a support ticket, either as a guest or as a logged-in user. setViews binds
 * the views and loads shared preferences, which setValues then needs to decide whether to hide the
 * email row and to start fetching ticket types. getValues fills a list of type titles and defaults
 * the selected type ID to the first type. Tapping the type field opens a wheel that maps the
 * chosen title back to its ID. Submitting takes one of three paths. Guests go straight to
 * ticketsCreate. Logged-in users with a stored email also go straight there. Logged-in users
 * without one have the typed email saved to their profile first, and ticketsCreate runs only after
 * that update succeeds.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.util.Log;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.Tickets.TicketType;
import normelix.tv2u.com.karaoke2u.models.Tickets.TicketsType;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.tickets_created.TicketCreated;
import normelix.tv2u.com.karaoke2u.models.update_user.UpdateUserProfile;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;
import normelix.tv2u.com.karaoke2u.view.WheelView;

public class CreateTickets extends BaseActivity {
    /**
     * Row holding the email field; it is hidden for logged-in users who already have an email
     * stored.
     */
    LinearLayout layoutEmail;

    private SharedPreferences shared;
    TextView ticketsType;
    EditText ticketsSubject, ticketDescription,ticketEmail;
    RelativeLayout rl_Submit;
    AppConfiguration appConfiguration;
    List<TicketType> arrayType;
    /**
     * Ticket type titles in the same order as arrayType; getValues fills it and the wheel dialog
     * displays it.
     */
    List<String> array = new ArrayList<>();

    WheelView wva;

    /**
     * loading_pb covers ticket submission and the email update, while progressbar covers loading
     * the ticket types.
     */
    ProgressBar loading_pb;
    /**
     * Holds the ID of the chosen ticket type (from getID), not a list position; it is sent with
     * the ticket.
     */
    String selectedTypeIndex;
    private ImageView backbtn;
    private ProgressBar progressbar;
    private Call<UpdateUserProfile> UpdateUserModelCall;
    private UpdateUserProfile profile_update_model;




    @Override
    protected void setViews() {
        layoutEmail = (LinearLayout) findViewById(R.id.layoutEmail);
        ticketsType = (TextView) findViewById(R.id.ticketsType);
        ticketsSubject = (EditText) findViewById(R.id.ticketsSubject);
        ticketDescription = (EditText) findViewById(R.id.ticketDescription);
        ticketEmail = (EditText) findViewById(R.id.ticketEmail);
        rl_Submit = (RelativeLayout) findViewById(R.id.rl_Submit);
        loading_pb = (ProgressBar) findViewById(R.id.loading_pb);
        backbtn = (ImageView) findViewById(R.id.back_btn);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
    String jasonValue = shared.getString("MyObject", null);
        appConfiguration = new Gson().fromJson(jasonValue, AppConfiguration.class);
    }

    @Override
    protected void setValues() {

        if (Utility.isUserLogin(this)) {
            if (shared.getString("email", "")!=null){
                if (shared.getString(Utility.EMAIL, "").length() >5){

                    layoutEmail.setVisibility(View.GONE);
                }
            }
        }

        getValues();
        // The request is only enqueued above, and Retrofit delivers its callbacks later on the
        // main thread, so the spinner shown here is still hidden by those callbacks.
        progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setActions() {
        rl_Submit.setOnClickListener(this);
        ticketsType.setOnClickListener(this);
        backbtn.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.create_new_ticket;
    }

    @Override
    protected boolean applyDialogTheme() {
        return false;
    }

    @Override
    protected void initAPICall() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn: {
                finish();
            }
            break;
            case R.id.rl_Submit: {
                // The spinner is shown before branching, so each branch that stops early must hide
                // it again.
                loading_pb.setVisibility(View.VISIBLE);

                if (!Utility.isUserLogin(this)) {
                    ticketsCreate();
                } else {
                    // A logged-in user with no stored email must first save the typed address to
                    // the profile; updateEmail then creates the ticket itself on success.
                    if (Utility.isUserLogin(this) && shared.getString("email","").equalsIgnoreCase(""))

                    {
                        String email = ticketEmail.getText().toString().trim();
                        if (!Utility.isValidEmail(email)) {
                            loading_pb.setVisibility(View.GONE);
                            Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getEnter_valid_email()), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        loading_pb.setVisibility(View.VISIBLE);
                        updateEmail(email);
                    }
                    else  {
                        ticketsCreate();

                    }

                }

            }
            break;
            case R.id.ticketsType:
                // The wheel opens only after ticket types have loaded; before that the tap does
                // nothing.
                if (array != null && array.size() > 0) {
                    wheelDialog();
                }
                break;

        }
    }

    public void getValues() {
        // Sends the client ID, the API key and a string preference read under a fixed key, which
        // is null if it was never set.
        Call<TicketsType> categories = RestClient.getInstance(this).getApiService().getTickets(Utility.getClientId(this), Utility.getApiKey(this), PreferenceManager.getDefaultSharedPreferences(this).getString("com.ivanx.filter.languages.extra", null));
        categories.enqueue(new Callback<TicketsType>() {
            @Override
            public void onResponse(Call<TicketsType> call, Response<TicketsType> response) {
                Log.e("response  ", "response = " + response.isSuccessful());

                if (response.isSuccessful()) {
                    TicketsType appTicketsType = response.body();

                    arrayType = appTicketsType.getData().getTicketTypes();

                    // The first type becomes the default. For example, types [General with ID "3",
                    // Billing with ID "7"] show "General" and set selectedTypeIndex to "3". The
                    // loading spinner is hidden only on this path.
                    if (arrayType != null && arrayType.size() > 0) {
                        for (int i = 0; i < arrayType.size(); i++) {
                            array.add(arrayType.get(i).getTitle());
                        }
                        progressbar.setVisibility(View.GONE);
                        ticketsType.setText(arrayType.get(0).getTitle());
                        selectedTypeIndex = arrayType.get(0).getID();
                    }
                }
            }

            @Override
            public void onFailure(Call<TicketsType> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Builds one of two calls. Logged-in users send their session ID and no email. Guests send the
     * typed email plus the "os" preference passed through Utility.replaceAllASCIILetters. Both
     * send the selected type ID, the platform name, the subject and the description.
     */
    public void ticketsCreate() {
        Call<TicketCreated> categories = null;
        if (Utility.isUserLogin(this)) {

            categories = RestClient.getInstance(this).getApiService().createTickets(Utility.getClientId(this), Utility.getApiKey(this), Utility.getLoginSessionId(this), PreferenceManager.getDefaultSharedPreferences(this).getString("com.ivanx.filter.languages.extra", null), selectedTypeIndex,
                    "Android", ticketsSubject.getText().toString(), ticketDescription.getText().toString());
        } else {

            // Guest email is checked here because onClick sends guests straight to this method
            // without validating it.
            if (!Utility.isValidEmail(ticketEmail.getText().toString())) {
                Toast.makeText(mContext, Utility.getStringFromJson(mContext, translations.getEnter_valid_email()), Toast.LENGTH_SHORT).show();
                loading_pb.setVisibility(View.GONE);
                return;
            }


            categories = RestClient.getInstance(this).getApiService().createTicketsAnonymous(Utility.getClientId(this), Utility.getApiKey(this),
                    PreferenceManager.getDefaultSharedPreferences(this).getString("com.ivanx.filter.languages.extra", null), selectedTypeIndex, "Android",
                    Utility.replaceAllASCIILetters(shared.getString("os", "")), ticketEmail.getText().toString(), ticketsSubject.getText().toString(), ticketDescription.getText().toString());

        }
        categories.enqueue(new Callback<TicketCreated>() {
            @Override
            public void onResponse(Call<TicketCreated> call, Response<TicketCreated> response) {
                Log.e("response  ", "response = " + response.isSuccessful());

                if (response.isSuccessful()) {

                    TicketCreated appTicketsType = response.body();
                    // Both statuses show the server message, and any successful HTTP response
                    // closes the screen, whatever the status field says.
                    if (appTicketsType.getStatus().equals("SUCCESS")) {
                        Toast.makeText(mContext, appTicketsType.getMessage(), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(mContext, appTicketsType.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    finish();
                }
                // Runs for both successful and unsuccessful HTTP responses; only a network-level
                // failure goes to onFailure below.
                loading_pb.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<TicketCreated> call, Throwable t) {
                loading_pb.setVisibility(View.GONE);
                Toast.makeText(mContext, Utility.getStringFromJson(CreateTickets.this, translations.getSomething_went_wrong()), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Builds the ticket-type picker from array. The offset of 2 is passed to WheelView as is.
     */
    public void wheelDialog() {
        View outerView = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
        WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        wv.setOffset(2);

        wv.setItems(array);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.e("selectedIndex", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                ticketsType.setText(item);
                // Maps the title back to its ID by case-insensitive match; if two types share a
                // title, the last match wins.
                if (arrayType != null)
                    for (int i = 0; i < arrayType.size(); i++) {
                        if (item.equalsIgnoreCase(arrayType.get(i).getTitle()))
                            selectedTypeIndex = arrayType.get(i).getID();
                    }


            }
        });

        // The OK button has no listener and only dismisses the dialog; the choice is recorded by
        // the wheel listener, not by the button.
        new AlertDialog.Builder(this).setTitle("").setView(outerView).setPositiveButton("OK", null).setCancelable(false).show();
    }

    /**
     * Sends a profile update in which only the email is filled; the other five fields are empty
     * strings.
     */
    private void updateEmail(String email){
        UpdateUserModelCall = RestClient.getInstance(this).getApiService().UpdateUserProfile(Utility.getClientId(mContext), Utility.getApiKey(mContext), Utility.getLoginSessionId(mContext),"","","","","",email);
        UpdateUserModelCall.enqueue(new Callback<UpdateUserProfile>() {
            @Override
            public void onResponse(Call<UpdateUserProfile> call, final Response<UpdateUserProfile> response) {
                // Response handling is routed through Utility.isFailure with the HTTP code, and
                // the body is processed inside goDefault.
                Utility.isFailure(CreateTickets.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {

                            loading_pb.setVisibility(View.GONE);


                            profile_update_model = response.body();

                            // A FAILURE of type "user_not_login" logs the device out and goes to
                            // SplashScreen; other failures just show the message.
                            if (profile_update_model.getStatus().equals("FAILURE")) {
                                if (profile_update_model.getType().equalsIgnoreCase("user_not_login")) {
                                    Utility.LogoutDeviceManager(mContext, SplashScreen.class);
                                } else {
                                    Toast.makeText(mContext, profile_update_model.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {

                                // The email is stored only when the server returns it in the
                                // profile. Later submissions then skip the update, because the
                                // stored email is no longer empty.
                                if (profile_update_model.getData().getUserProfile().getEmail() != null) {
                                    shared.edit().putString(Utility.EMAIL, profile_update_model.getData().getUserProfile().getEmail()).apply();
                                    loading_pb.setVisibility(View.VISIBLE);
                                    ticketsCreate();

                                }
                                else {
                                    Toast.makeText(mContext, profile_update_model.getMessage(), Toast.LENGTH_LONG).show();
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }

            @Override
            public void onFailure(Call<UpdateUserProfile> call, final Throwable t) {
                // The spinner is hidden and the throwable's message is shown; no ticket is
                // created.
                loading_pb.setVisibility(View.GONE);
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
