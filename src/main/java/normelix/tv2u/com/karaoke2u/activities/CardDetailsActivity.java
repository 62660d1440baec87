/*
 * Shows the signed-in user's saved payment cards and bank accounts from the server, and lets the
 * user remove one or make one the default after a confirmation dialog. On creation it fetches the
 * list from the payStackCards endpoint; if that comes back empty it switches for good to the
 * flutterWave endpoints, and the Flutterwave flag then routes every later remove, set-default and
 * refresh call. A row button click records the chosen Customer in card and the intended action in
 * delete, and the dialog's Yes button later reads both. Each successful change triggers a fresh
 * fetch from the same endpoint family, and setCardAdapter pushes the new list into one long-lived
 * adapter. On every resume the mini music player controls are updated after a one-second delay.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.CardsAdapter;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.paystackcards.Customer;
import normelix.tv2u.com.karaoke2u.models.paystackcards.PayStackCards;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Acts as the single click listener for the back button and, because it is handed to CardsAdapter,
 * for the buttons inside each card row.
 */
public class CardDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private ProgressBar progressBar;
    private RecyclerView _mRecyclerView;
    private CardsAdapter cardAdapter;
    /**
     * Holds the list from the most recent fetch and is replaced on every refresh; its size decides
     * whether the default entry may be removed.
     */
    private List<Customer> _mList;
    /**
     * Reused by both list fetches, so it always refers to the latest list request, whichever
     * endpoint family served it.
     */
    private Call<PayStackCards> cardsListModelCall;
    private Call<PayStackCards> removeCardListModelCall;
    private Call<PayStackCards> makeDefaultCardListModelCall;
    AppConfiguration appConfiguration;
    SharedPreferences shared;
    /**
     * The entry picked by the last Remove or Make Default tap; the dialog's Yes button reads it
     * only when tapped, so the action applies to whatever card holds at that moment.
     */
    Customer card;
    PlaybackPlayerControlsFragment mControlsFragmentMusic;
    boolean isMusicPlaying;
    private PlayerScreen playerScreen;
    private Translations translations;
    private TextView toolbarTitle, Nocards;
    /**
     * Chooses both the header icon of the confirmation dialog and which request its Yes button
     * sends: true removes, false sets the default. It must be set before confirmationDialog is
     * called.
     */
    boolean delete;
    /**
     * Starts false and is only ever set to true, in Flutterwavecards; once set, all later list,
     * remove and default calls for this activity use the flutterWave endpoints.
     */
    private boolean Flutterwave=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or Android throws when
        // content is already attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_card_details);
        // Translations are loaded before initViews because initViews and every dialog read their
        // texts from this object.
        translations = Utility.getAllTranslations(CardDetailsActivity.this);
        progressBar = findViewById(R.id.progressBar1);
        _mRecyclerView = findViewById(R.id.recyclerView);
        toolbarTitle = findViewById(R.id.toolbar_title_text);
        Nocards = findViewById(R.id.nocards);
        initViews();
    }

    /**
     * Reads the stored configuration JSON under the key "MyObject"; when nothing is stored,
     * getString returns null and Gson's fromJson yields null. It then sets the titles, starts the
     * first fetch and wires the back button.
     */
    protected void initViews() {
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        String json = shared.getString("MyObject", null);
        Gson gson = new Gson();
        appConfiguration = gson.fromJson(json, AppConfiguration.class);
        toolbarTitle.setText(Utility.getStringFromJson(CardDetailsActivity.this, translations.getCarddetails_text()));
        Nocards.setText(Utility.getStringFromJson(CardDetailsActivity.this, translations.getNocardsaved_text()));
        saveCards();
        setActions();
    }

    protected void setActions() {
        View searchButton = findViewById(R.id.back_btn);
        searchButton.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.txtMakeDefault:
                // Expects the tapped button's grandparent view to carry the row's Savecardsrow
                // holder as its tag; the holder's adapter position selects the Customer from the
                // adapter.
                CardsAdapter.Savecardsrow viewParent=(CardsAdapter.Savecardsrow)((View) view.getParent().getParent()).getTag();
                card=cardAdapter.getItem(viewParent.getAdapterPosition());
                if (card!=null) {
                    delete = false;
                    confirmationDialog(Utility.getStringFromJson(CardDetailsActivity.this, translations.getDefaultcardtitle_text()),
                            Utility.getStringFromJson(CardDetailsActivity.this, translations.getCardchagedefault_text()));
                }
            break ;
            case R.id.txt_Remove:
                CardsAdapter.Savecardsrow viewParentDelete=(CardsAdapter.Savecardsrow)((View) view.getParent().getParent()).getTag();
                card=cardAdapter.getItem(viewParentDelete.getAdapterPosition());
                if (card!=null) {
                    // A default entry is not removed while others exist; only a notice with an OK
                    // button appears. For example, with three saved entries and the default
                    // selected, defaultDialog shows; with a single entry, the usual removal
                    // confirmation appears instead.
                    if (card.getIsDefault().equalsIgnoreCase("1")) {
                        if (_mList!=null && _mList.size()>1){
                            defaultDialog();
                        }else {
                            delete = true;
                            // Only the channel value "card" (ignoring case) gets the card wording;
                            // any other channel is worded as a bank account.
                            if (card.getChannel().equalsIgnoreCase("card")){
                                confirmationDialog(Utility.getStringFromJson(CardDetailsActivity.this, translations.getRemovecard_text()),
                                        Utility.getStringFromJson(CardDetailsActivity.this, translations.getRemaovecardtxt_text()));
                            }else {
                                confirmationDialog(Utility.getStringFromJson(CardDetailsActivity.this, translations.getRemovecard_text()),
                                        Utility.getStringFromJson(CardDetailsActivity.this, translations.getRemovebankaccount_text()));
                            }
                        }

                    } else {
                        delete = true;
                        if (card.getChannel().equalsIgnoreCase("card")){
                            confirmationDialog(Utility.getStringFromJson(CardDetailsActivity.this, translations.getRemovecard_text()),
                                    Utility.getStringFromJson(CardDetailsActivity.this, translations.getRemaovecardtxt_text()));
                        }else {
                            confirmationDialog(Utility.getStringFromJson(CardDetailsActivity.this, translations.getRemovecard_text()),
                                    Utility.getStringFromJson(CardDetailsActivity.this, translations.getRemovebankaccount_text()));
                        }
                    }
                }
                break ;
        }
    }


    /**
     * Fetches the saved entries from the payStackCards endpoint, sending client id, API key and
     * the login session id as a string, and shows the progress bar until a response arrives.
     */
    private void saveCards() {
        if (progressBar != null)
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        cardsListModelCall = RestClient.getInstance(CardDetailsActivity.this).getApiService().payStackCards(Utility.getClientId(CardDetailsActivity.this), Utility.getApiKey(CardDetailsActivity.this), String.valueOf(Utility.getLoginSessionId(CardDetailsActivity.this)));
        cardsListModelCall.enqueue(new Callback<PayStackCards>() {
            @Override
            public void onResponse(Call<PayStackCards> call, retrofit2.Response<PayStackCards> response) {
                if (response.body() != null) {
                    progressBar.setVisibility(View.GONE);
                    if (response.body().getData()!=null) {
                        _mList = response.body().getData().getCustomers();
                        // A null or empty list here does not reach the adapter; control falls
                        // through to the flutterWave fetch instead, so the no-cards message only
                        // appears after both sources have been tried.
                        if (_mList != null && _mList.size() > 0){
                            setCardAdapter();
                        }else {
                            Flutterwavecards();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayStackCards> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Sets the Flutterwave flag before requesting, so any remove or default action taken on the
     * rows that follow goes to the matching flutterWave endpoints.
     */
    private void Flutterwavecards(){
        Flutterwave=true;
        if (progressBar != null)
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        cardsListModelCall = RestClient.getInstance(CardDetailsActivity.this).getApiService().flutterWaveCards(Utility.getClientId(CardDetailsActivity.this), Utility.getApiKey(CardDetailsActivity.this), String.valueOf(Utility.getLoginSessionId(CardDetailsActivity.this)));
        cardsListModelCall.enqueue(new Callback<PayStackCards>() {
            @Override
            public void onResponse(Call<PayStackCards> call, retrofit2.Response<PayStackCards> response) {
                if (response.body() != null) {
                    progressBar.setVisibility(View.GONE);
                    if (response.body().getData()!=null) {
                        _mList = response.body().getData().getCustomers();
                        // Unlike the first fetch, this passes even an empty or null list to
                        // setCardAdapter, which then shows the no-cards message.
                        setCardAdapter();
                    }
                }
            }

            @Override
            public void onFailure(Call<PayStackCards> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Deletes the entry with the given id through the endpoint family chosen by the Flutterwave
     * flag. Only a status of "SUCCESS", in any letter case, triggers a refetch from that same
     * family; any other status leaves the shown list as it was.
     */
    private void removeCard(String ID) {
        if (progressBar != null)
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        if (Flutterwave){
            removeCardListModelCall = RestClient.getInstance(CardDetailsActivity.this).getApiService().flutterWavedeleteCard(Utility.getClientId(CardDetailsActivity.this), Utility.getApiKey(CardDetailsActivity.this), String.valueOf(Utility.getLoginSessionId(CardDetailsActivity.this)), ID);
        }else {
            removeCardListModelCall = RestClient.getInstance(CardDetailsActivity.this).getApiService().deleteCard(Utility.getClientId(CardDetailsActivity.this), Utility.getApiKey(CardDetailsActivity.this), String.valueOf(Utility.getLoginSessionId(CardDetailsActivity.this)), ID);
        }
        removeCardListModelCall.enqueue(new Callback<PayStackCards>() {
            @Override
            public void onResponse(Call<PayStackCards> call, retrofit2.Response<PayStackCards> response) {
                if (response.body() != null) {
                    progressBar.setVisibility(View.GONE);
                    // The refetch goes to the same family as the delete, so a list that came from
                    // the flutterWave endpoints never falls back to saveCards here.
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        if (Flutterwave){
                            Flutterwavecards();
                        }else {
                            saveCards();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayStackCards> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Mirrors removeCard, but calls the set-default endpoint of the active family and refetches on
     * "SUCCESS" so the new default flag is shown from server data.
     */
    private void makeDefaultCard(String ID) {
        if (progressBar != null)
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        if (Flutterwave){
            makeDefaultCardListModelCall = RestClient.getInstance(CardDetailsActivity.this).getApiService().flutterWavesetDefaultCardCard(Utility.getClientId(CardDetailsActivity.this), Utility.getApiKey(CardDetailsActivity.this), String.valueOf(Utility.getLoginSessionId(CardDetailsActivity.this)), ID);
        }else {
            makeDefaultCardListModelCall = RestClient.getInstance(CardDetailsActivity.this).getApiService().setDefaultCardCard(Utility.getClientId(CardDetailsActivity.this), Utility.getApiKey(CardDetailsActivity.this), String.valueOf(Utility.getLoginSessionId(CardDetailsActivity.this)), ID);
        }
        makeDefaultCardListModelCall.enqueue(new Callback<PayStackCards>() {
            @Override
            public void onResponse(Call<PayStackCards> call, retrofit2.Response<PayStackCards> response) {
                if (response.body() != null) {
                    progressBar.setVisibility(View.GONE);
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        if (Flutterwave){
                            Flutterwavecards();
                        }else {
                            saveCards();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayStackCards> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A null list is swapped for an empty one so the size check and the adapter both get a real
     * list. The first call creates the adapter and layout manager; later calls hand the new list
     * to the same adapter through setItemsData instead of rebuilding it.
     */
    private void setCardAdapter() {
        if (_mList == null) {
            _mList = new ArrayList<>();
        }
        if (_mList != null && _mList.size() > 0){
            Nocards.setVisibility(View.GONE);
        }else {
            Nocards.setVisibility(View.VISIBLE);
        }
        if (cardAdapter == null) {
            // Passing this activity as the listener is what routes the rows' Make Default and
            // Remove taps into onClick.
            cardAdapter = new CardsAdapter(this, _mList, this);
            _mRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            _mRecyclerView.setLayoutManager(linearLayoutManager);
            _mRecyclerView.setAdapter(cardAdapter);
        } else {
            cardAdapter.setItemsData(_mList);
        }

    }

    /* Asks the user to confirm removing the selected card
     * or making it the default one
     * */
    @SuppressLint("StringFormatInvalid")
    public void confirmationDialog(String Title, String description) {
        // Shares the popup layout with defaultDialog; touches outside do not close it, so only its
        // two buttons or the back key dismiss it.
        final Dialog dialog = new Dialog(CardDetailsActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        RelativeLayout layoutDialogBox = (RelativeLayout) inflater.inflate(
                R.layout.forgotpass_fail_popup, null);
        dialog.setContentView(layoutDialogBox);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        final Button contactButton = (Button) layoutDialogBox
                .findViewById(R.id.contact_button);

        final Button cancelButton = (Button) layoutDialogBox
                .findViewById(R.id.cancel_button);

        TextView headingDialogue = layoutDialogBox
                .findViewById(R.id.heading_tv);

        TextView subHeading = layoutDialogBox
                .findViewById(R.id.sub_heading_tv);

        ImageView imageButton = layoutDialogBox
                .findViewById(R.id.crossimg);

        // An alert icon marks the make-default prompt and a cross icon marks the removal prompt.
        if (!delete){
            imageButton.setImageResource(R.drawable.ic_icon_header_alert);
        }else {
            imageButton.setImageResource(R.drawable.icon_header_cross);
        }

        imageButton.setVisibility(View.VISIBLE);

        headingDialogue.setText(Title);

        subHeading.setText(description);

        cancelButton.setText(Utility.getStringFromJson(CardDetailsActivity.this, translations.getCancel_text()));

        contactButton.setText(Utility.getStringFromJson(CardDetailsActivity.this, translations.getYes_text()));

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses first, then reads delete and card as they stand now to send either the
                // remove or the set-default request for that entry's id.
                if (delete){
                    removeCard(card.getID());
                }else {
                    makeDefaultCard(card.getID());
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    @SuppressLint("StringFormatInvalid")
    public void defaultDialog() {

        // Shows a notice with one OK button and no cancel; OK only dismisses it, and no request is
        // sent.
        final Dialog dialog = new Dialog(CardDetailsActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        RelativeLayout layoutDialogBox = (RelativeLayout) inflater.inflate(
                R.layout.forgotpass_fail_popup, null);
        dialog.setContentView(layoutDialogBox);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        final Button contactButton = (Button) layoutDialogBox
                .findViewById(R.id.contact_button);

        final Button cancelButton = (Button) layoutDialogBox
                .findViewById(R.id.cancel_button);

        TextView headingDialogue = layoutDialogBox
                .findViewById(R.id.heading_tv);

        TextView subHeading = layoutDialogBox
                .findViewById(R.id.sub_heading_tv);

        ImageView imageButton = layoutDialogBox
                .findViewById(R.id.crossimg);

        imageButton.setImageResource(R.drawable.ic_icon_header_alert);
        imageButton.setVisibility(View.VISIBLE);

        headingDialogue.setText(Utility.getStringFromJson(CardDetailsActivity.this, translations.getDefault_text()));

        subHeading.setText(Utility.getStringFromJson(CardDetailsActivity.this, translations.getSetdefaultcard_text()));

        cancelButton.setVisibility(View.GONE);
        contactButton.setText(Utility.getStringFromJson(CardDetailsActivity.this, translations.getOk_text()));
        // With the cancel button gone, the OK button is stretched to match its parent so it fills
        // the space the two buttons shared.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contactButton.setLayoutParams(param);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });

        dialog.show();
    }

    /**
     * Runs on every return to this screen so the player controls match the current playback state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkMusicPlayer();
    }


    /**
     * Reads the play state right away from the player screen instance and finds the controls
     * fragment, then applies the result one second later on this thread's looper.
     */
    public void checkMusicPlayer() {
        try {
            playerScreen = PlayerScreen.getInstance(this);
            isMusicPlaying = playerScreen.getPlayWhenReady();

            // get the fragment by ID
            mControlsFragmentMusic = (PlaybackPlayerControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls_fragment);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // When playback is stopped the pulse effect is hidden; when playing, the album
                    // art is refreshed and the pulse is shown.
                    if (!isMusicPlaying) {
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.GONE);

                    } else {
                        mControlsFragmentMusic.setAlbumArtImage();
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.VISIBLE);
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
