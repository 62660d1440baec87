/*
 * Loads the signed-in user's playlists from the server and carries out the per-row actions on
 * them. onResume calls sendapicall, which gives the list to a new UserPlayListAdapter, and the
 * adapter calls back into the public methods here. Delete and rename each send one request, then
 * pass through afterChange, which reports the server's message and reloads the whole list, so the
 * rows always show the server's state and are never edited in place. Queueing a playlist fetches
 * its songs and hands them to Utility.addArrayToQueue without touching the list. Every request
 * reuses the credentials that onCreate reads, so onCreate must run before any of these calls.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.UserPlayListAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.music.UserPlayList;
import normelix.tv2u.com.karaoke2u.models.music.deleteplaylist.DeleteplaylistModel;
import normelix.tv2u.com.karaoke2u.models.music.updateplaylist.UpdateplaylistModel;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Item;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.PlaylistDetailsModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * The user's own playlists. Each row opens its playlist and can be renamed, deleted or added to
 * the play queue (UserPlayListAdapter calls back defaultDialog, editplaylist and getSongs).
 */
public class MyMusicActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private Translations translations;
    /**
     * Read once in onCreate and sent with every request below; the session id is kept as text
     * because String.valueOf converts it when it is read.
     */
    private String clientId, apiKey, sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_music);
        translations = Utility.getAllTranslations(this);
        clientId = Utility.getClientId(this);
        apiKey = Utility.getApiKey(this);
        sessionId = String.valueOf(Utility.getLoginSessionId(this));

        ((TextView) findViewById(R.id.toolbar_title_text)).setText(Utility.getStringFromJson(this, translations.getMy_music_text()));
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recyclerView);
        // A RecyclerView lays out nothing without a layout manager; the adapter itself arrives
        // later, from sendapicall.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, since an opened playlist may have been changed.
        sendapicall();
    }

    private void sendapicall() {
        // Shows the spinner until goDefault or the transport failure below hides it; a retry
        // through the handler's onFailure leaves it showing.
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getInstance(this).getApiService().getuserplaylist(clientId, apiKey, sessionId, Utility.getCurrentVendor(this))
                .enqueue(new Callback<UserPlayList>() {
                    @Override
                    public void onResponse(@NonNull Call<UserPlayList> call, @NonNull final Response<UserPlayList> response) {
                        Utility.isFailure(MyMusicActivity.this, response.code(), new DynamicAPIHandler() {
                            @Override
                            public void onFailure() {
                                // The handler re-sends the same request, so the spinner stays up
                                // until a later response reaches goDefault.
                                sendapicall();
                            }

                            @Override
                            public void goDefault() {
                                progressBar.setVisibility(View.GONE);
                                UserPlayList model = response.body();
                                // A non-2xx code or an empty body only hides the spinner; the rows
                                // from the previous load stay on screen.
                                if (response.isSuccessful() && model != null) {
                                    // Status is compared exactly, type case-insensitively: FAILURE
                                    // with "user_not_login" logs the device out to the splash
                                    // screen, and any other FAILURE is dropped without a message.
                                    if (model.getStatus().equals("FAILURE")) {
                                        if (model.getType().equalsIgnoreCase("user_not_login")) {
                                            Utility.LogoutDeviceManager(MyMusicActivity.this, SplashScreen.class);
                                        }
                                    } else {
                                        // A fresh adapter replaces the old rows on every load,
                                        // including the reload that afterChange starts.
                                        recyclerView.setAdapter(new UserPlayListAdapter(MyMusicActivity.this, model.getData().getPlaylists(), true));
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<UserPlayList> call, @NonNull Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        // Reached on transport errors such as no connection or a timeout; the
                        // exception's own message is shown as-is.
                        Toast.makeText(MyMusicActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Asks for confirmation, then deletes the playlist.
     */
    public void defaultDialog(final String playlistID) {
        final Dialog dialog = new Dialog(this);
        // A popup layout is reused for the confirmation: its heading is hidden and its sub-heading
        // and buttons are given the delete texts below.
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.forgotpass_fail_popup, null);
        dialog.setContentView(layout);
        // Only the Yes and No buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        Button no = layout.findViewById(R.id.cancel_button);
        // contact_button acts as Yes and cancel_button as No.
        Button yes = layout.findViewById(R.id.contact_button);
        layout.findViewById(R.id.heading_tv).setVisibility(View.INVISIBLE);
        ((TextView) layout.findViewById(R.id.sub_heading_tv)).setText(Utility.getStringFromJson(this, translations.getDelete_playlist_confirmation_text()));
        ((ImageView) layout.findViewById(R.id.crossimg)).setImageResource(R.drawable.icon_header_cross);
        yes.setText(Utility.getStringFromJson(this, translations.getYes_text()));
        no.setText(Utility.getStringFromJson(this, translations.getNo_text()));

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before the request is sent, so Yes cannot start a second delete.
                dialog.dismiss();
                progressBar.setVisibility(View.VISIBLE);
                RestClient.getInstance(MyMusicActivity.this).getApiService()
                        .deleteplaylist(clientId, apiKey, sessionId, playlistID, Utility.getCurrentVendor(MyMusicActivity.this))
                        .enqueue(new Callback<DeleteplaylistModel>() {
                            @Override
                            public void onResponse(@NonNull Call<DeleteplaylistModel> call, @NonNull Response<DeleteplaylistModel> response) {
                                // The server's message is passed only for a 2xx response with a
                                // body; otherwise null is passed, so afterChange shows no toast
                                // but still reloads the list.
                                afterChange(response.isSuccessful() && response.body() != null ? response.body().getMessage() : null);
                            }

                            @Override
                            public void onFailure(@NonNull Call<DeleteplaylistModel> call, @NonNull Throwable t) {
                                afterChange(t.getMessage());
                            }
                        });
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks for a new name, then renames the playlist.
     */
    public void editplaylist(final String playlistID, String playlistTitle) {
        final Dialog dialog = new Dialog(this);
        // A window feature must be requested before setContentView, or the call throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.createplaylist_dialog);
        // Applied after the content is set; it stretches the dialog to full width and leaves its
        // height to the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText edName = dialog.findViewById(R.id.name);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView save = dialog.findViewById(R.id.save);
        ((TextView) dialog.findViewById(R.id.title)).setText(Utility.getStringFromJson(this, translations.getEdit_playlist_text()));
        save.setText(Utility.getStringFromJson(this, translations.getSave_text()));
        cancel.setText(Utility.getStringFromJson(this, translations.getCancel_text()));
        // The field starts with the current title, so saving it unchanged still sends a rename
        // with the same name.
        edName.setText(playlistTitle);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edName.getText().toString().trim();
                // An empty or whitespace-only name leaves the dialog open and sends nothing; a
                // name like "  Rock  " is sent as "Rock".
                if (name.isEmpty()) {
                    return;
                }
                dialog.dismiss();
                progressBar.setVisibility(View.VISIBLE);
                RestClient.getInstance(MyMusicActivity.this).getApiService()
                        .updateuserplaylist(clientId, apiKey, sessionId, name, playlistID, Utility.getCurrentVendor(MyMusicActivity.this))
                        .enqueue(new Callback<UpdateplaylistModel>() {
                            @Override
                            public void onResponse(@NonNull Call<UpdateplaylistModel> call, @NonNull Response<UpdateplaylistModel> response) {
                                afterChange(response.isSuccessful() && response.body() != null ? response.body().getMessage() : null);
                            }

                            @Override
                            public void onFailure(@NonNull Call<UpdateplaylistModel> call, @NonNull Throwable t) {
                                afterChange(t.getMessage());
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * Adds every song of the playlist to the play queue.
     */
    public void getSongs(String playlistID) {
        // Requests the playlist's details with "all" and queues only the items of the first
        // section.
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getInstance(this).getApiService()
                .getplaylistdetails(clientId, apiKey, sessionId, playlistID, "all", Utility.getCurrentVendor(this))
                .enqueue(new Callback<PlaylistDetailsModel>() {
                    @Override
                    public void onResponse(@NonNull Call<PlaylistDetailsModel> call, @NonNull Response<PlaylistDetailsModel> response) {
                        progressBar.setVisibility(View.GONE);
                        PlaylistDetailsModel model = response.body();
                        // Anything other than a 2xx response whose status is SUCCESS in any case
                        // and that has at least one section queues nothing and shows no message.
                        if (response.isSuccessful() && model != null && "SUCCESS".equalsIgnoreCase(model.getStatus())
                                && model.getData().getSections().size() > 0) {
                            List<Item> songList = model.getData().getSections().get(0).getItems();
                            // An empty first section queues nothing and shows no toast.
                            if (songList.size() > 0) {
                                Utility.addArrayToQueue(MyMusicActivity.this, songList);
                                Toast.makeText(MyMusicActivity.this, Utility.getStringFromJson(MyMusicActivity.this, translations.getSuccessfully_add_queue()), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PlaylistDetailsModel> call, @NonNull Throwable t) {
                        // A transport failure only hides the spinner, without a message.
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Shared ending for delete and rename: it hides the spinner, shows a toast only for a non-null
     * message, and always reloads, which shows the spinner again until the new list arrives.
     */
    private void afterChange(String message) {
        progressBar.setVisibility(View.GONE);
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        sendapicall();
    }
}
