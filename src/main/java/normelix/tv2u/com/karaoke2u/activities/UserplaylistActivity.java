/*
 * Shows the signed-in user's playlists in a bottom sheet and adds one item, passed in through the
 * launching intent, to a playlist the user picks or creates. onCreate reads the credentials and
 * translations, expands the sheet and fetches the playlists; sendapicall fills the RecyclerView
 * from the response. Saving a name in the dialog runs sendApiCall, which creates the playlist,
 * refreshes the list and hands the new playlist id to addsong. addsong sends the item to the
 * queue, favourites or song endpoint depending on the intent extras. Every response goes through
 * Utility.isFailure, whose onFailure branch re-issues the same request and whose goDefault branch
 * handles the body, and any change sets the static HomeActivity.isChanged flag that onResume
 * checks.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.UserPlayListAdapter;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.addque_playlist.AddPlayList;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.music.CreateUserPlayList;
import normelix.tv2u.com.karaoke2u.models.music.UserPlayList;
import normelix.tv2u.com.karaoke2u.models.music.deleteplaylist.DeleteplaylistModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Also acts as the click listener for the create button, the close icon and the dialog's cancel
 * and save buttons, all routed through onClick.
 */
public class UserplaylistActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private UserPlayListAdapter userPlayListAdapter;
    private UserPlayList userplaylistmodel;
    private Call<UserPlayList> userPlayListCall;
    private Call<CreateUserPlayList> createUserPlayListCall;
    /**
     * Holds either the favourites call or the single-song call; both endpoints return a
     * DeleteplaylistModel, so one field and one callback serve both.
     */
    private Call<DeleteplaylistModel> addsongcall;
    private CreateUserPlayList model;
    private Button create_playlsit;
    /**
     * Read once in onCreate and sent unchanged with every request in this screen.
     */
    private String clientId, apiKey, sessionId;
    private ProgressBar progressBar;
    private Dialog dialog;
    private EditText edName;
    private TextView cancel, save;
    /**
     * Parsed from the "MyObject" preference; in this screen only its null check matters, deciding
     * whether the offline toast is shown.
     */
    public AppConfiguration appConfiguration;
    private DeleteplaylistModel addsongmodel;
    /**
     * Taken from the "songID" extra; the value "0" makes addsong use the favourites endpoint
     * instead of adding one song.
     */
    private String itemID;
    /**
     * Taken from the "type" extra; "addQue" sends the item to the queue endpoint, and any other
     * value is passed as-is to the song endpoint.
     */
    private String type;
    private Bundle bundle;
    SharedPreferences shared;
    BottomSheetBehavior sheetBehavior;
    FrameLayout bottom_sheet;
    private TextView addplaylsit, playlist;
    private Call<AddPlayList> addPlayListCall;
    private AddPlayList addPlayListModel;
    private TextView title;
    private ImageView Ivclose;
    private Translations translations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_userplaylist);
        bottom_sheet = findViewById(R.id.bottom_sheet_userlist);
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        progressBar = findViewById(R.id.progress_bar);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // Is null when the key was never stored; Gson then returns null for appConfiguration,
        // which silences the offline toasts.
        String obj = shared.getString("MyObject", null);
        Gson gson = new Gson();
      translations = Utility.getAllTranslations(this);
        clientId = Utility.getClientId(this);
        apiKey = Utility.getApiKey(this);
        sessionId = String.valueOf(Utility.getLoginSessionId(this));
        appConfiguration=gson.fromJson(obj,AppConfiguration.class);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 200 off-screen rows bound so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(200);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalSpaceItemDecorator(1));
        create_playlsit = findViewById(R.id.creatlist);
        addplaylsit = findViewById(R.id.addplaylist);
        playlist = findViewById(R.id.playlists);

        playlist.setText(Utility.getStringFromJson(this, translations.getPlaylists_text()));
        addplaylsit.setText(Utility.getStringFromJson(this, translations.getAdd_to_playlist_text()));
        create_playlsit.setText(Utility.getStringFromJson(this, translations.getCreate_new_playlist_text()));
        create_playlsit.setOnClickListener(this);

        Ivclose = findViewById(R.id.close);
        Ivclose.setOnClickListener(this);
        // Stays visible until the first playlist response or network failure hides it.
        progressBar.setVisibility(View.VISIBLE);
        // The launching intent must carry extras; songID and type are read here and used only
        // later, when addsong picks an endpoint.
        bundle = getIntent().getExtras();
        itemID = bundle.getString("songID");
        type = bundle.getString("type");
        userplaylists();
        // Started after the sheet is expanded so the progress bar shows inside the open sheet
        // while the list loads.
        sendapicall();
        // Built once and reused for every create attempt; its views are looked up on the dialog,
        // not the activity, because they live in its own layout.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.createplaylist_dialog);
        // The back key cannot dismiss the dialog, so only the cancel and save buttons close it.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title = dialog.findViewById(R.id.title);
        edName = dialog.findViewById(R.id.name);
        cancel = dialog.findViewById(R.id.cancel);
        save = dialog.findViewById(R.id.save);
        save.setText(Utility.getStringFromJson(this, translations.getSave_text()));
        cancel.setText(Utility.getStringFromJson(this, translations.getCancel_text()));
        edName.setHint(Utility.getStringFromJson(this, translations.getEnter_playlist_name()));
        title.setText(Utility.getStringFromJson(this, translations.getCreate_new_playlist_text()));

        cancel.setOnClickListener(this);
        save.setOnClickListener(this);

    }

    /**
     * Called once from onCreate, where it normally expands the sheet; the callback then keeps it
     * from being dragged shut.
     */
    private void userplaylists() {
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Keep the sheet expanded when the user tries to drag it
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // Any drag is snapped back to expanded, so the sheet can only be left through
                    // the close icon or by finishing the activity.
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is not reset here; onResume also runs right after onCreate, so a flag already
        // true makes the list load twice at start.
        if (HomeActivity.isChanged) {
            sendapicall();
        }
    }

    private void sendapicall() {
        boolean isInternet = new ConnectionDetector(this).isConnectingToInternet();
        if (isInternet) {
            // The vendor is read on each call rather than stored, so a vendor change is picked up
            // on the next refresh.
            userPlayListCall = RestClient.getInstance(this).getApiService().getuserplaylist(clientId, apiKey, sessionId,Utility.getCurrentVendor(this));
            userPlayListCall.enqueue(new Callback<UserPlayList>() {
                @Override
                public void onResponse(@NonNull Call<UserPlayList> call, @NonNull final Response<UserPlayList> response) {
                    // The response code decides the branch: onFailure calls this method again with
                    // the same arguments, and goDefault processes the body.
                    Utility.isFailure(UserplaylistActivity.this, response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            sendapicall();
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                progressBar.setVisibility(View.GONE);
                                userplaylistmodel = response.body();
                                if (userplaylistmodel != null) {
                                    // Status is compared exactly here; a user_not_login type logs
                                    // the device out and returns to the splash screen, and other
                                    // failures are ignored.
                                    if (userplaylistmodel.getStatus().equals("FAILURE")) {
                                        if (userplaylistmodel.getType().equalsIgnoreCase("user_not_login")) {
                                            Utility.LogoutDeviceManager(UserplaylistActivity.this, SplashScreen.class);
                                        }

                                    } else {

                                        // Prefixes the translated label with usage against the
                                        // limit, for example 3 playlists with a limit of 10 gives
                                        // "3/10 Playlists".
                                        playlist.setText(userplaylistmodel.getData().getItemsCount() + "/" + userplaylistmodel.getData().getPlaylistsLimit() + " " + (Utility.getStringFromJson(getBaseContext(),translations.getPlaylists_text())));
                                        // A new adapter is built on every refresh, so the list
                                        // always mirrors the latest response.
                                        userPlayListAdapter = new UserPlayListAdapter(UserplaylistActivity.this, userplaylistmodel.getData().getPlaylists(), false, UserplaylistActivity.this);
                                        recyclerView.setAdapter(userPlayListAdapter);
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull Call<UserPlayList> call, @NonNull Throwable t) {
                    // Transport errors hide the spinner and show the exception message; there is
                    // no retry on this path.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(UserplaylistActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });

        } else {
            // Offline, no request is sent and the spinner set by the caller stays visible.
            if (appConfiguration != null) {
                String message = Utility.getStringFromJson(this,translations.getPopup_noconnectivity());
                Toast.makeText(UserplaylistActivity.this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // These checks are separate ifs, not else-ifs, but each view matches at most one of them.
        if (view == create_playlsit) {
            dialog.show();
        }


        if (view == Ivclose) {
            finish();
        }

        if (view == cancel) {
            edName.setText("");
            dialog.cancel();
        }

        if (view == save) {
            // Guards the save button against a rapid second tap.
            Utility.doubleClickHandler(view);
            // The dialog closes before validation, so an empty name closes it and only a toast
            // reports the problem.
            dialog.cancel();
            if (!edName.getText().toString().isEmpty()) {
                // Runs of whitespace collapse to one space, so "My   Rock  Mix" is sent as "My
                // Rock Mix"; ends are not trimmed, so "   " passes the empty check and is sent as
                // " ".
                sendApiCall(true, edName.getText().toString().replaceAll("\\s{2,}" , " "));
            } else {
                Toast.makeText(this, Utility.getStringFromJson(this, translations.getPlaylistnamecannotbeempty_text()), Toast.LENGTH_SHORT).show();


            }
        }
    }

    /**
     * showDialog is only carried along so the retry path can call this method with the same
     * arguments.
     */
    private void sendApiCall(final boolean showDialog, final String listname) {
        boolean isInternet = new ConnectionDetector(this).isConnectingToInternet();
        if (isInternet) {
            createUserPlayListCall = RestClient.getInstance(this).getApiService().getcreateuserplaylist(clientId, apiKey, sessionId, listname,Utility.getCurrentVendor(this));
            createUserPlayListCall.enqueue(new Callback<CreateUserPlayList>() {
                @Override
                public void onResponse(@NonNull Call<CreateUserPlayList> call, @NonNull final Response<CreateUserPlayList> response) {
                    Utility.isFailure(UserplaylistActivity.this, response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            // Re-sends the same create request with the same name.
                            sendApiCall(showDialog, listname);
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                model = response.body();
                                if (model != null) {
                                    // Failures other than user_not_login show the server's message
                                    // and leave the dialog closed, so the user must reopen it to
                                    // try again.
                                    if (model.getStatus().equals("FAILURE")) {
                                        if (model.getType().equalsIgnoreCase("user_not_login")) {
                                            Utility.LogoutDeviceManager(UserplaylistActivity.this, SplashScreen.class);
                                        } else {

                                            Toast.makeText(UserplaylistActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        CreateUserPlayList obj = response.body();

                                        // Clears the name so the reused dialog opens empty next
                                        // time.
                                        edName.setText("");
                                        dialog.cancel();
                                        // Marks the playlists as changed so screens checking the
                                        // flag on resume refetch them.
                                        HomeActivity.isChanged = true;
                                        progressBar.setVisibility(View.VISIBLE);
                                        // The refresh and the add request below run at the same
                                        // time, and either may finish first.
                                        sendapicall();
                                        String id = model.getData().getPlaylist().getPlaylistID();
                                        // The item from the intent goes straight into the playlist
                                        // that was just created.
                                        addsong(id);

                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull Call<CreateUserPlayList> call, @NonNull Throwable t) {
                    // The dialog is already closed by the time this runs, so the toast is the only
                    // visible result of the failure.
                    dialog.cancel();
                    Toast.makeText(UserplaylistActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            // Offline, the typed name is lost because the dialog was closed before the call.
            if (appConfiguration != null) {
                String message = Utility.getStringFromJson(this,translations.getPopup_noconnectivity());
                Toast.makeText(UserplaylistActivity.this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Public entry point that takes a playlist id and adds this screen's item to it, choosing the
     * endpoint from type and itemID.
     */
    public void addsong(final String listID) {
        // Shown here because the queue branch and the create flow both arrive without the spinner
        // on.
        progressBar.setVisibility(View.VISIBLE);
        // type is checked first, so with "addQue" the itemID value is ignored here and only
        // forwarded to the queue endpoint.
        if (type.equalsIgnoreCase("addQue")) {
            addQueToPlayList(listID);
        } else if (!(itemID == null)) {
            // "0" adds the whole favourites list and sends no item id; any other value adds that
            // single item with its type.
            if (itemID.equalsIgnoreCase("0")) {
                addsongcall = RestClient.getInstance(this).getApiService().addfavtoplay(clientId, apiKey, sessionId, listID,Utility.getCurrentVendor(this));
            } else {
                addsongcall = RestClient.getInstance(this).getApiService().addsong(clientId, apiKey, sessionId, listID, itemID, type,Utility.getCurrentVendor(this));
            }
            addsongcall.enqueue(new Callback<DeleteplaylistModel>() {
                @Override
                public void onResponse(@NonNull Call<DeleteplaylistModel> call, @NonNull final Response<DeleteplaylistModel> response) {
                    Utility.isFailure(UserplaylistActivity.this, response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            // Re-enters addsong with the same playlist id, so the endpoint choice
                            // is made again.
                            addsong(listID);
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                addsongmodel = response.body();
                                progressBar.setVisibility(View.GONE);
                                if (addsongmodel != null) {
                                    // Status is compared ignoring case; user_not_login logs out,
                                    // and other failures show the server's message and keep the
                                    // screen open.
                                    if (addsongmodel.getStatus().equalsIgnoreCase("FAILURE")) {
                                        if (addsongmodel.getType().equalsIgnoreCase("user_not_login")) {
                                            Utility.LogoutDeviceManager(UserplaylistActivity.this, SplashScreen.class);
                                        } else {
                                            Toast.makeText(UserplaylistActivity.this, addsongmodel.getMessage(), Toast.LENGTH_SHORT).show();

                                        }
                                    } else {
                                        // On success the list refresh is started, the message is
                                        // shown and the activity finishes, so the refresh may
                                        // complete after the screen is gone.
                                        progressBar.setVisibility(View.VISIBLE);
                                        sendapicall();
                                        Toast.makeText(UserplaylistActivity.this, addsongmodel.getMessage(), Toast.LENGTH_SHORT).show();
                                        finish();
                                        // Set after finish, which is safe because finish only
                                        // schedules the close and this callback runs to its end
                                        // first.
                                        HomeActivity.isChanged = true;

                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull Call<DeleteplaylistModel> call, @NonNull Throwable t) {
                    // A transport error hides the spinner and leaves the screen open so another
                    // playlist can be picked.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(UserplaylistActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Sends itemID to the given playlist through the queue endpoint; reached only through addsong
     * when type is "addQue".
     */
    public void addQueToPlayList(final String playlitId) {
        addPlayListCall = RestClient.getInstance(this).getApiService().addQueToPlaylist(clientId, apiKey, sessionId, playlitId, itemID,Utility.getCurrentVendor(this));
        addPlayListCall.enqueue(new Callback<AddPlayList>() {
            @Override
            public void onResponse(@NonNull Call<AddPlayList> call, @NonNull final Response<AddPlayList> response) {
                Utility.isFailure(UserplaylistActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Re-sends the same queue request with the same playlist id.
                        addQueToPlayList(playlitId);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            addPlayListModel = response.body();
                            if (addPlayListModel != null) {
                                // Apart from user_not_login, failure and success are handled the
                                // same way: the server message is shown, the flag is set and the
                                // screen closes.
                                if (addPlayListModel.getStatus().equalsIgnoreCase("FAILURE")) {
                                    if (addPlayListModel.getType().equalsIgnoreCase("user_not_login")) {
                                        Utility.LogoutDeviceManager(UserplaylistActivity.this, SplashScreen.class);
                                    } else {
                                        Toast.makeText(UserplaylistActivity.this, addPlayListModel.getMessage(), Toast.LENGTH_SHORT).show();
                                        HomeActivity.isChanged = true;
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(UserplaylistActivity.this, addPlayListModel.getMessage(), Toast.LENGTH_SHORT).show();
                                    HomeActivity.isChanged = true;
                                    finish();
                                }
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(@NonNull Call<AddPlayList> call, @NonNull Throwable t) {
                // Only a toast is shown; the spinner turned on by addsong stays visible and the
                // screen stays open.
                Toast.makeText(UserplaylistActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
