/*
 * Shows one user playlist as a paged list whose rows can be dragged into a new order, and lets the
 * user rename it, delete it, remove songs, save the new order, add it to the queue or play it.
 * setViews builds the views and the two dialogs once. setValues reads the playlist id and name
 * from the intent and requests page 1, and setActions wires the clicks and a scroll listener that
 * requests later pages. Each page response is merged into playList, skipping item ids already
 * present, and passed to PlaylistAdapter. Play, shuffle and queue first fetch the whole playlist
 * with the page value "all", then hand its items to Utility's music helpers, and checkMusicPlaying
 * shows or hides the mini player.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.PlaylistAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.fragments.MusicMiniPlayerFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.favourite_album.FavouriteAlbumModel;
import normelix.tv2u.com.karaoke2u.models.music.deleteplaylist.DeleteplaylistModel;
import normelix.tv2u.com.karaoke2u.models.music.updateplaylist.UpdateplaylistModel;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Item;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.PlaylistDetailsModel;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Section;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Acts as the click listener for every tappable view it wires itself; onClick tells the views
 * apart by comparing references.
 */
public class PlaylistActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Receives the accumulated playList through adddata after each page response, and its
     * getDatalist is the order that setSortedListRequest sends to the server.
     */
    private PlaylistAdapter playlistAdapter;
    private RecyclerView recyclerView;
    /**
     * Mini player container, visible only while the queue stored by Utility.getQueue has at least
     * one item (see checkMusicPlaying).
     */
    RelativeLayout layoutPlayer;
    /**
     * Options sheet opened by the menu icon; it holds the rename, add-to-queue, share and delete
     * rows, and share is hidden in setValues.
     */
    BottomSheetDialog bottomSheetDialog;

    private TextView txtNoItemToDisplay;

    View dialogView;
    /**
     * Default preferences; read for the "MyObject" configuration JSON and for the "isPlayingRadio"
     * flag that drives the pulse effect.
     */
    SharedPreferences shared;
    private UpdateplaylistModel model;
    private DeleteplaylistModel deleteplaylistModel;
    private FavouriteAlbumModel favouriteModel;
    /**
     * The Call fields keep the most recent request of each kind and are reassigned every time a
     * new request of that kind is sent.
     */
    private Call<UpdateplaylistModel> updateplaylistModelCall;
    private Call<DeleteplaylistModel> deleteplaylistModelCall;
    private Call<PlaylistDetailsModel> detailsModelCall;
    Call<PlaylistDetailsModel> detailsModelCallComplete;
    private ImageView favourite;
    private ImageView back, playlistimg;
    private EditText edName;
    private ProgressBar progressBar;
    LinearLayoutManager mLayoutManager;
    private ImageView play, imgShufflePlayAll;
    private ImageView menu;
    /**
     * txtSave stays hidden until a drag moves a row, and is hidden again once the new order has
     * been saved.
     */
    private TextView editplaylist, deleteplaylist, share, addQueue,txtSave;
    private TextView save;
    /**
     * Name from the intent extras; the add-to-queue success toast puts it in front of the
     * translated message.
     */
    String playListName;
    private TextView cancel;
    private TextView title;
    /**
     * Rename dialog, built once in setViews and reused on every rename tap; it is not cancelable,
     * so only its cancel and save views close it.
     */
    private Dialog dialog;
    /**
     * Shows the track count and total minutes from the latest page response, or zeros when the
     * playlist is empty.
     */
    private TextView songsnmints;
    /**
     * Despite its name this view shows the playlist name, which comes from the extras and is
     * replaced after a successful rename.
     */
    private TextView playlistcount;
    /**
     * Playlist id from the "playlistID" extra; every playlist request, including rename, delete,
     * song removal and sort, sends it.
     */
    private String listID;
    /**
     * Body of the latest paged response; playlistDetailsModelComplete holds the latest "all"
     * response used for play and queue.
     */
    private PlaylistDetailsModel playlistDetailsModel;
    public PlaylistDetailsModel playlistDetailsModelComplete;
    /**
     * The session id is turned into a String with String.valueOf because the API methods take it
     * as text.
     */
    private String clientId, sessionId;
    private String apiKey;
    private Bundle bundle;
    /**
     * Item count reported by the latest page response; the scroll listener divides it by 18 to
     * decide whether more pages exist.
     */
    private Integer toatlitems;
    public PlaybackControlsFragment mControlsFragment;
    public PlaybackPlayerControlsFragment mControlsFragmentPlayer;
    private int Totalpage;
    private MusicMiniPlayerFragment mControlsPlayerFragment;
    private LinearLayoutManager linearLayoutManager;
    private Call<FavouriteAlbumModel> favouriteModelCall;
    /**
     * Id of the row tapped for playback, set in startActivity and matched against the full list in
     * getCompletePlayList.
     */
    private String selectedSongId;
    private PlayerScreen playerScreen;
    private boolean isMusicPlaying;
    public AppConfiguration appConfiguration;
    public Translations translations;
    private ConnectionDetector cd;
    /**
     * Choice passed to getCompletePlayList: false adds the playlist to the queue, true starts
     * playback.
     */
    private boolean flag;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_playlist;
    }

    /**
     * Finds the views, restores the configuration and credentials, and builds the bottom sheet and
     * rename dialog once, so later taps only show and hide them.
     */
    @Override
    protected void setViews() {
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // If no "MyObject" entry exists, json is null and Gson returns null, which leaves
        // appConfiguration null; the no-connection toasts are shown only when it is non-null.
        String json = shared.getString("MyObject", null);
        Gson gson = new Gson();
        clientId = Utility.getClientId(this);
        apiKey = Utility.getApiKey(this);
        sessionId = String.valueOf(Utility.getLoginSessionId(this));
        appConfiguration = gson.fromJson(json, AppConfiguration.class);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 200 off-screen row views cached, so scrolling back through a long playlist
        // rebinds fewer rows.
        recyclerView.setItemViewCacheSize(200);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecorator(1));
        menu = (ImageView) findViewById(R.id.menu);
        txtSave = findViewById(R.id.txtSave);
        txtNoItemToDisplay = findViewById(R.id.txtNoItemToDisplay);
        // Inflated with no parent because the view becomes the content of the bottom sheet rather
        // than part of the activity layout.
        dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(dialogView);
        editplaylist = (TextView) dialogView.findViewById(R.id.editplaylist);
        addQueue = (TextView) dialogView.findViewById(R.id.addqueue);
        share = (TextView) dialogView.findViewById(R.id.share);
        deleteplaylist = (TextView) dialogView.findViewById(R.id.deleteplaylist);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.createplaylist_dialog);
        dialog.setCancelable(false);
        // The rename dialog spans the full screen width and wraps its content in height.
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        edName = (EditText) dialog.findViewById(R.id.name);
        cancel = (TextView) dialog.findViewById(R.id.cancel);
        title = (TextView) dialog.findViewById(R.id.title);
        save = (TextView) dialog.findViewById(R.id.save);
        back = (ImageView) findViewById(R.id.imgBack);
        play = (ImageView) findViewById(R.id.play);
        imgShufflePlayAll = (ImageView) findViewById(R.id.imgShufflePlayAll);
        songsnmints = (TextView) findViewById(R.id.songsnmints);
        playlistcount = (TextView) findViewById(R.id.playlistcount);
        layoutPlayer = (RelativeLayout) findViewById(R.id.layoutPlayer);
        playlistimg = (ImageView) findViewById(R.id.list_image);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        playlistAdapter = new PlaylistAdapter(this);
        recyclerView.setAdapter(playlistAdapter);
        // Hidden at start; onMove in the drag callback is the only place shown that makes it
        // visible.
        txtSave.setVisibility(View.GONE);
        // setValues and every dialog call getters on translations, so it has to be available
        // before those run.
        translations = Utility.getAllTranslations(mContext);
        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // If radio playback was already running when the screen opens, the pulse effect is started
        // at once instead of waiting for a broadcast.
        if (shared.getBoolean("isPlayingRadio", false)) {
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();
        }
        // Registers for local "pulse-animator" broadcasts; onDestroy unregisters the same
        // receiver, so the two calls must stay paired.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("pulse-animator"));
    }

    /**
     * One-based page number sent with each paged request; the scroll listener raises it and
     * onResume resets it to 1 before reloading.
     */
    private int PagerNumber = 1;
    private boolean loading = true;
    ItemTouchHelper ith;
    /**
     * All items loaded so far across pages, in display order; play and queue size checks,
     * startActivity index lookups and drag swaps all use this list.
     */
    private List<Item> playList = new ArrayList<>();

    /**
     * Reads the extras, blocks touch, sends the page 1 request, attaches the drag helper and fills
     * every label from the translations.
     */
    @Override
    protected void setValues() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            listID = bundle.getString("playlistID");
            // The rename field is pre-filled with the current name, so editing starts from it.
            edName.setText(bundle.getString("playlistName"));
            playListName = bundle.getString("playlistName");
            playlistcount.setText(playListName);
        }
        progressBar.setVisibility(View.VISIBLE);
        // Touch is blocked for the whole window until the first page responds or fails.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        cd = new ConnectionDetector(this);

        // Sent after the extras are read because the request needs listID; the touch block set
        // above is lifted when this request responds or fails.
        sendapicall();

        // Attaches the drag callback below, so rows can be reordered by long-press dragging.
        ith = new ItemTouchHelper(_ithCallback);
        ith.attachToRecyclerView(recyclerView);

        addQueue.setText(Utility.getStringFromJson(this, translations.getAdd_to_queue_text()));
        editplaylist.setText(Utility.getStringFromJson(this, translations.getEdit_playlist_text()));
        deleteplaylist.setText(Utility.getStringFromJson(this, translations.getDelete_playlist_text()));
        share.setText(Utility.getStringFromJson(this, translations.getShare_text()));
        txtSave.setText(Utility.getStringFromJson(this, translations.getSave_text()));

        share.setVisibility(View.GONE);
        txtNoItemToDisplay.setText(Utility.getStringFromJson(this, translations.getNo_items_to_display()));
        txtNoItemToDisplay.setVisibility(View.GONE);
        // The end-side icons on the sheet rows are set only when the is_ltr resource is true;
        // otherwise the rows keep no compound drawables.
        if (getResources().getBoolean(R.bool.is_ltr)) {
            addQueue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_add, 0);
            editplaylist.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pencil_edit, 0);
            deleteplaylist.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_delete, 0);
            share.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_share, 0);
        }

        save.setText(Utility.getStringFromJson(this, translations.getSave_text()));
        cancel.setText(Utility.getStringFromJson(this, translations.getCancel_text()));
        edName.setHint(Utility.getStringFromJson(this, translations.getEnter_playlist_name()));
    }

    @Override
    protected void initAPICall() {

    }

    @Override
    protected boolean applyDialogTheme() {
        return false;
    }

    @Override
    protected void setActions() {
        menu.setOnClickListener(this);
        editplaylist.setOnClickListener(this);
        addQueue.setOnClickListener(this);
        deleteplaylist.setOnClickListener(this);
        cancel.setOnClickListener(this);
        save.setOnClickListener(this);
        back.setOnClickListener(this);
        play.setOnClickListener(this);
        imgShufflePlayAll.setOnClickListener(this);
        txtSave.setOnClickListener(this);
        // Sets the mini player visibility from the current queue before the user interacts with
        // the screen.
        checkMusicPlaying();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger a page load, so scrolling back up never sends
                // requests.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    // True when the last loaded row is on screen: for example, 10 visible rows
                    // starting at position 8 with 18 items loaded gives 18 >= 18.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        // Integer division by 18: with 40 items Totalpage is 2, so page 2 is
                        // requested while PagerNumber is 1, page 3 while it is 2, and none once it
                        // is 3.
                        Totalpage = toatlitems / 18;
                        if (PagerNumber <= Totalpage) {
                            PagerNumber = PagerNumber + 1;
                            progressBar.setVisibility(View.VISIBLE);
                            sendapicall();
                        }
                    }
                }
            }
        });
    }

    /**
     * Set true when a drag moves a row and false after the sorted order is saved.
     */
    private boolean isItemSwaped;
    /**
     * Scratch values the scroll listener fills on each downward scroll.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Drag-only reordering: getMovementFlags returns only drag directions, so no swipe is possible
     * and onSwiped can stay empty.
     */
    ItemTouchHelper.Callback _ithCallback = new ItemTouchHelper.Callback() {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Swaps the two items in playList and then tells the adapter which row moved; a long
            // drag arrives as a series of such adjacent moves.
            Collections.swap(playList, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            playlistAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            isItemSwaped = true;
            // Reveals the save action so the user can send the new order with
            // setSortedListRequest.
            txtSave.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Allows dragging in all four directions, so a row can move up or down and sideways.
            int drag_flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
            return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, drag_flags);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }
    };

    /**
     * On each "pulse-animator" broadcast, re-reads "isPlayingRadio" and starts or stops the pulse
     * ripple on the controls fragment to match it.
     */
    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The view changes are posted to the UI thread through runOnUiThread before they touch
            // the fragment.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("isPlayingRadio", shared.getBoolean("isPlayingRadio", false) + "");
                    if (shared.getBoolean("isPlayingRadio", false)) {
                        mControlsFragment.setAlbumArtImage();
                        mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
                        mControlsFragment.pulseEffect.startRippleAnimation();
                    } else {
                        mControlsFragment.pulseEffect.setVisibility(View.INVISIBLE);
                        mControlsFragment.pulseEffect.stopRippleAnimation();
                    }
                }
            });

        }
    };

    /**
     * Requests page PagerNumber of the playlist and merges its items into playList. Without a
     * connection it only lifts the touch block and may show a toast; otherwise the response
     * updates the header, the empty-state text and the list.
     */
    private void sendapicall() {
        if (!new ConnectionDetector(PlaylistActivity.this).isConnectingToInternet()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (appConfiguration != null) {
                Toast.makeText(this,
                        Utility.getStringFromJson(PlaylistActivity.this, translations.getPopup_noconnectivity()),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            detailsModelCall = RestClient.getInstance(this).getApiService()
                    .getplaylistdetails(clientId, apiKey, sessionId, listID, "" + PagerNumber, Utility.getCurrentVendor(PlaylistActivity.this));
            detailsModelCall.enqueue(new Callback<PlaylistDetailsModel>() {
                @Override
                public void onResponse(Call<PlaylistDetailsModel> call, Response<PlaylistDetailsModel> response) {
                    // The HTTP code goes to Utility.isFailure with two callbacks: onFailure sends
                    // this same request again for the current PagerNumber, and goDefault handles
                    // the body.
                    Utility.isFailure(PlaylistActivity.this, response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            sendapicall();
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                playlistDetailsModel = response.body();
                                progressBar.setVisibility(View.GONE);
                                // Touch is unblocked on any successful HTTP response, even before
                                // the body is checked.
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                if (playlistDetailsModel != null) {
                                    // Only the first section is used. A "FAILURE" status with type
                                    // "user_not_login" logs the device out to SplashScreen; other
                                    // failure types leave the screen unchanged.
                                    if (playlistDetailsModel.getStatus().equalsIgnoreCase("FAILURE")) {
                                        if (playlistDetailsModel.getType().equalsIgnoreCase("user_not_login")) {
                                            Utility.LogoutDeviceManager(PlaylistActivity.this, SplashScreen.class);
                                        }
                                    } else {
                                        if (playlistDetailsModel.getData().getSections().size() > 0) {
                                            // An empty first section shows the no-items text and
                                            // zero counts, but the list stays visible so items
                                            // loaded earlier remain on screen.
                                            if (playlistDetailsModel.getData().getSections().get(0).getItems().size() > 0) {
                                                txtNoItemToDisplay.setVisibility(View.GONE);

                                            } else {
                                                txtNoItemToDisplay.setVisibility(View.VISIBLE);
                                                songsnmints.setText(" 0 " + Utility.getStringFromJson(getBaseContext(), translations.getTracks_text()) + " 0 " + Utility.getStringFromJson(getBaseContext(), translations.getMintues_text()));
                                            }
                                            recyclerView.setVisibility(View.VISIBLE);

                                            // Appends only ids that are not already present: if
                                            // page 1 gave A,B and page 2 returns B,C, playList
                                            // becomes A,B,C, so a repeated request adds no
                                            // duplicates.
                                            List<Item> items = playlistDetailsModel.getData().getSections().get(0).getItems();
                                            if (items != null && items.size() > 0) {
                                                for (int i = 0; i < items.size(); i++) {
                                                    Item item = items.get(i);
                                                    String itemID = items.get(i).getItemID();
                                                    if (!isAlreadyAdded(itemID)) {
                                                        playList.add(item);
                                                    }
                                                }
                                            }
                                            // The adapter always receives the whole accumulated
                                            // list, not only the new page.
                                            playlistAdapter.adddata(playList);

                                            // The cover image is loaded only for the first page;
                                            // the music placeholder is shown while it loads and if
                                            // loading fails.
                                            if (PagerNumber == 1)
                                                Picasso.with(playlistimg.getContext()).load(response.body().getData().getSections().get(0).getImageURL()).placeholder(R.drawable.music_placeholder).error(R.drawable.music_placeholder).into(playlistimg);
                                            toatlitems = response.body().getData().getSections().get(0).getItemsCount();
                                            // The header shows the item count and TotalDuration
                                            // parsed as an int and divided by 60 with integer
                                            // truncation, so "754" gives 12 minutes.
                                            songsnmints.setText(response.body().getData().getSections().get(0).getItemsCount() + " " + Utility.getStringFromJson(getBaseContext(), translations.getTracks_text()) + " , " + Integer.parseInt(response.body().getData().getSections().get(0).getTotalDuration()) / 60 + " " + Utility.getStringFromJson(getBaseContext(), translations.getMintues_text()));
                                        } else {
                                            // A response with no sections hides the list entirely
                                            // and shows the empty-state text with zero counts.
                                            recyclerView.setVisibility(View.GONE);
                                            txtNoItemToDisplay.setVisibility(View.VISIBLE);
                                            songsnmints.setText(" 0 " + Utility.getStringFromJson(getBaseContext(), translations.getTracks_text()) + " 0 " + Utility.getStringFromJson(getBaseContext(), translations.getMintues_text()));
                                        }
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<PlaylistDetailsModel> call, Throwable t) {
                    // Transport failure: hides the spinner, lifts the touch block and shows the
                    // exception message.
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Toast.makeText(PlaylistActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (view == menu) {
            bottomSheetDialog.show();
        } else if (view == favourite) {
            sendFavouriteUnfavouriteApiCall(listID);
        } else if (view == editplaylist) {
            // Rename flow: sets the dialog title, shows the rename dialog and closes the sheet;
            // the request is sent only from save.
            title.setText(Utility.getStringFromJson(this, translations.getRename_playlist_text()));
            dialog.show();
            dialog.setCancelable(false);
            bottomSheetDialog.cancel();
        } else if (view == deleteplaylist) {
            // Delete flow: shows the spinner and the confirmation dialog; the No button hides the
            // spinner again, and Yes keeps it up until the delete request responds.
            progressBar.setVisibility(View.VISIBLE);
            bottomSheetDialog.show();
            defaultDialog();
        } else if (view == addQueue) {
            // This check uses playList, so it follows everything that has been loaded.
            if (playList.size() > 0) {
                // A false flag makes getCompletePlayList add the full playlist to the queue
                // instead of starting playback.
                flag = false;
                getCompletePlayList(flag, "que");
            } else {

                Toast.makeText(PlaylistActivity.this,
                        Utility.getStringFromJson(PlaylistActivity.this, translations.getAdd_songs_to_playlist()),
                        Toast.LENGTH_SHORT).show();
            }

            // The sheet closes whether or not anything was queued.
            bottomSheetDialog.cancel();
        } else if (view == save) {
            Utility.doubleClickHandlercustomtime(view, 1000);
            // Only the trimmed text is checked for emptiness; updateplaylist sends the untrimmed
            // text, so "  Rock " is sent with its spaces.
            if (!edName.getText().toString().trim().isEmpty()) {
                progressBar.setVisibility(View.VISIBLE);
                updateplaylist();
            } else {
                Toast.makeText(this,
                        Utility.getStringFromJson(PlaylistActivity.this, translations.getPlaylistnamecannotbeempty_text()),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (view == cancel) {
            // Closes the rename dialog without sending a request, and the typed text stays in the
            // field for the next time it opens.
            dialog.cancel();
        } else if (view == back) {
            onBackPressed();
        } else if (view == play) {
            // Play fetches the full playlist with page "all" and replaces the background music
            // with it, so items not yet paged in are included.
            if (playList.size() > 0) {
                flag = true;
                Utility.doubleClickHandlercustomtime(view, 5000);
                progressBar.setVisibility(View.VISIBLE);
                getCompletePlayList(flag, "all");
            } else {
                Toast.makeText(PlaylistActivity.this,
                        Utility.getStringFromJson(PlaylistActivity.this, translations.getAdd_songs_to_playlist()),
                        Toast.LENGTH_SHORT).show();
            }

        } else if (view == imgShufflePlayAll) {
            // Shuffle is requested through a preference that is set before the check below, so it
            // is stored even when the list turns out to be empty.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isSuhffle", true).apply();
            if (playList.size() > 0) {
                flag = true;
                Utility.doubleClickHandlercustomtime(view, 5000);
                progressBar.setVisibility(View.VISIBLE);
                getCompletePlayList(flag, "all");
            } else {
                Toast.makeText(PlaylistActivity.this,
                        Utility.getStringFromJson(PlaylistActivity.this, translations.getAdd_songs_to_playlist()),
                        Toast.LENGTH_SHORT).show();
            }

        } else if (view == txtSave) {
            // Sends the current adapter order to the server as the new sort order.
            setSortedListRequest();
        }
    }

    /**
     * Sends the typed name as the new playlist name. On success it shows the message, sets
     * HomeActivity.isChanged and puts the new name in the header; the rename dialog closes on any
     * HTTP response and on transport failure.
     */
    private void updateplaylist() {
        updateplaylistModelCall = RestClient.getInstance(this).getApiService().updateuserplaylist(clientId, apiKey, sessionId
                , edName.getText().toString(), listID, Utility.getCurrentVendor(PlaylistActivity.this));
        updateplaylistModelCall.enqueue(new Callback<UpdateplaylistModel>() {
            @Override
            public void onResponse(Call<UpdateplaylistModel> call, Response<UpdateplaylistModel> response) {
                Utility.isFailure(PlaylistActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        updateplaylist();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            dialog.cancel();
                            progressBar.setVisibility(View.GONE);
                            model = response.body();
                            if (model != null) {
                                if (model.getStatus().equalsIgnoreCase("FAILURE")) {
                                    if (model.getType().equalsIgnoreCase("user_not_login")) {
                                        Utility.LogoutDeviceManager(PlaylistActivity.this, SplashScreen.class);
                                    } else {
                                        Toast.makeText(PlaylistActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(PlaylistActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                                    // Marks shared data as changed; this screen's onResume reads
                                    // the same flag to decide whether to reload its list.
                                    HomeActivity.isChanged = true;
                                    playlistcount.setText(edName.getText().toString());

                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<UpdateplaylistModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PlaylistActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.cancel();
            }
        });
    }

    /**
     * Marks shared data as changed and closes this screen, because the deleted playlist can no
     * longer be shown.
     */
    private void navigateToMyMusicScreen() {
        HomeActivity.isChanged = true;
        finish();
    }

    /**
     * Deletes the whole playlist. It is called only after confirmation in defaultDialog, which
     * blocks touch, and every response path shown here lifts that block.
     */
    private void deleteplaylist() {

        deleteplaylistModelCall = RestClient.getInstance(this).getApiService().deleteplaylist(clientId, apiKey, sessionId
                , listID, Utility.getCurrentVendor(PlaylistActivity.this));
        deleteplaylistModelCall.enqueue(new Callback<DeleteplaylistModel>() {
            @Override
            public void onResponse(Call<DeleteplaylistModel> call, Response<DeleteplaylistModel> response) {

                Utility.isFailure(PlaylistActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        deleteplaylist();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            deleteplaylistModel = response.body();
                            if (deleteplaylistModel != null) {
                                if (deleteplaylistModel.getStatus().equalsIgnoreCase("FAILURE")) {
                                    if (deleteplaylistModel.getType().equalsIgnoreCase("user_not_login")) {
                                        Utility.LogoutDeviceManager(PlaylistActivity.this, SplashScreen.class);
                                    } else {
                                        Toast.makeText(PlaylistActivity.this, deleteplaylistModel.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {

                                    Toast.makeText(PlaylistActivity.this, deleteplaylistModel.getMessage(), Toast.LENGTH_SHORT).show();
                                    // On success the screen finishes after the toast, through
                                    // navigateToMyMusicScreen.
                                    navigateToMyMusicScreen();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<DeleteplaylistModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Toast.makeText(PlaylistActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Removes one song from this playlist on the server. Touch is blocked until the response; on
     * success it re-requests the current page, whose response lifts the block, and sets
     * HomeActivity.isChanged so the next onResume reloads from page 1.
     */
    public void removeSong(String songID) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        deleteplaylistModelCall = RestClient.getInstance(this).getApiService().deletesong(clientId, apiKey, sessionId
                , listID, songID, Utility.getCurrentVendor(PlaylistActivity.this));
        deleteplaylistModelCall.enqueue(new Callback<DeleteplaylistModel>() {
            @Override
            public void onResponse(Call<DeleteplaylistModel> call, Response<DeleteplaylistModel> response) {

                Utility.isFailure(PlaylistActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // onFailure repeats the removal with the same song id.
                        removeSong(songID);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {

                            deleteplaylistModel = response.body();

                            if (deleteplaylistModel != null) {
                                if (deleteplaylistModel.getStatus().equalsIgnoreCase("FAILURE")) {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    if (deleteplaylistModel.getType().equalsIgnoreCase("user_not_login")) {
                                        Utility.LogoutDeviceManager(PlaylistActivity.this, SplashScreen.class);
                                    } else {
                                        Toast.makeText(PlaylistActivity.this, deleteplaylistModel.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    progressBar.setVisibility(View.VISIBLE);
                                    sendapicall();
                                    HomeActivity.isChanged = true;
                                    Toast.makeText(PlaylistActivity.this, deleteplaylistModel.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<DeleteplaylistModel> call, Throwable t) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Toast.makeText(PlaylistActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles a row tap. If Utility.navigateToLogin returns true, or the item's isLock is "1", it
     * shows the purchase dialog; otherwise, for type "item", it fetches the full playlist and
     * plays the tapped song. Other types do nothing, and position must be a valid index into
     * playList.
     */
    public void startActivity(int position, String type) {
        if (Utility.navigateToLogin(getApplicationContext())) {
            dilaogPurhaseSvod(playList.get(position));
        } else {
            if (playList.get(position).getIsLock().equalsIgnoreCase("1")) {
                dilaogPurhaseSvod(playList.get(position));
            } else {
                Bundle bundle = new Bundle();
                ArrayList<String> arrayList = new ArrayList<>();
                if (type.equalsIgnoreCase("item")) {
                    selectedSongId = playList.get(position).getItemID();
                    flag = true;
                    getCompletePlayList(flag, type);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the mini player each time the screen returns, because another screen may have
        // changed the queue.
        checkMusicPlaying();
        // When another screen has marked data as changed, the list is cleared and reloaded from
        // the first page so removed or renamed items disappear.
        if (HomeActivity.isChanged) {
            playList.clear();
            PagerNumber = 1;
            sendapicall();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in setViews; unregistering here stops broadcasts from reaching
        // a destroyed activity's fragment.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Adds or removes the given id as an "Album" favourite. Unlike the other requests this one is
     * not routed through Utility.isFailure, so there is no retry, and a transport failure is only
     * logged.
     */
    private void sendFavouriteUnfavouriteApiCall(String albumID) {
        favouriteModelCall = RestClient.getInstance(getApplicationContext()).getApiService().addOrRemoveAlbumFavourite(clientId, apiKey, sessionId
                , albumID, "Album", Utility.getCurrentVendor(PlaylistActivity.this));
        favouriteModelCall.enqueue(new Callback<FavouriteAlbumModel>() {
            @Override
            public void onResponse(Call<FavouriteAlbumModel> call, Response<FavouriteAlbumModel> response) {
                if (response.isSuccessful()) {
                    favouriteModel = response.body();
                    // "FAILURE" is matched case-sensitively here, while "SUCCESS" is matched
                    // ignoring case.
                    if (favouriteModel.getStatus().equals("FAILURE")) {
                        if (favouriteModel.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(PlaylistActivity.this, SplashScreen.class);
                        }

                    } else if (favouriteModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                        Toast.makeText(PlaylistActivity.this, favouriteModel.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<FavouriteAlbumModel> call, Throwable t) {
                com.google.android.exoplayer2.util.Log.e("Throwable", "Throwable");
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the order string from the adapter's list as id:index pairs joined by commas, with no
     * trailing comma: ids A,B,C give "A:0,B:1,C:2", and an empty list gives "".
     */
    public void setSortedListRequest() {
        List<Item> data = playlistAdapter.getDatalist();
        String topAlbumSongsID = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == data.size() - 1) {
                topAlbumSongsID = topAlbumSongsID + data.get(i).getItemID() + ":" + i;
            } else {
                topAlbumSongsID = topAlbumSongsID + data.get(i).getItemID() + ":" + (i) + ",";
            }
        }
        com.google.android.exoplayer2.util.Log.e("sortedValues", "sortedValues = " + topAlbumSongsID);
        updateSortedplaylist(topAlbumSongsID);
    }

    /**
     * Sends the sort order with an empty name. On success it hides the save action and clears
     * isItemSwaped; onFailure in isFailure resends the same order string.
     */
    private void updateSortedplaylist(final String sortedValue) {
        updateplaylistModelCall = RestClient.getInstance(this).getApiService().updateuserSortedplaylist(clientId, apiKey, sessionId
                , "", listID, sortedValue, Utility.getCurrentVendor(PlaylistActivity.this));
        updateplaylistModelCall.enqueue(new Callback<UpdateplaylistModel>() {
            @Override
            public void onResponse(Call<UpdateplaylistModel> call, Response<UpdateplaylistModel> response) {
                Utility.isFailure(PlaylistActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        updateSortedplaylist(sortedValue);
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);
                            model = response.body();
                            if (model != null) {
                                // Cancels the rename dialog as well, though this request never
                                // opened it.
                                dialog.cancel();
                                if (model.getStatus().equalsIgnoreCase("FAILURE")) {
                                    if (model.getType().equalsIgnoreCase("user_not_login")) {
                                        Utility.LogoutDeviceManager(PlaylistActivity.this, SplashScreen.class);
                                    } else {
                                        Toast.makeText(PlaylistActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    isItemSwaped = false;
                                    txtSave.setVisibility(View.GONE);
                                    Toast.makeText(PlaylistActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();

                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<UpdateplaylistModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PlaylistActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.cancel();
            }
        });
    }

    /**
     * Looks up the shared PlayerScreen instance and reads its play-when-ready state, then shows
     * the mini player only when the stored queue is non-empty, whether or not anything is playing.
     */
    public void checkMusicPlaying() {
        playerScreen = PlayerScreen.getInstance(this);
        isMusicPlaying = playerScreen.getPlayWhenReady();
        mControlsPlayerFragment = (MusicMiniPlayerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_player_playback_controls);
        List<Item> queue = Utility.getQueue(this);
        if (queue != null && queue.size() > 0) {
            layoutPlayer.setVisibility(View.VISIBLE);
            mControlsPlayerFragment.setPlayerVisibility(true);
        } else {
            layoutPlayer.setVisibility(View.GONE);
            mControlsPlayerFragment.setPlayerVisibility(false);
        }
    }

    /**
     * Builds a new lock dialog on each call. Without a connection it shows the no-internet dialog
     * instead; continue opens package selection for the item's album ids, and cancel only
     * dismisses.
     */
    public void dilaogPurhaseSvod(final Item allItem) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
        } else {

            final Dialog dialog = new Dialog(PlaylistActivity.this);

            RelativeLayout forgotPassLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.tvod_dialog, null);
            dialog.setContentView(forgotPassLayout);
            dialog.setCanceledOnTouchOutside(false);

            dialog.getWindow().setDimAmount(0.8f);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

            Button cancel = forgotPassLayout.findViewById(R.id.cancel_button);
            Button contactUs = forgotPassLayout.findViewById(R.id.contact_button);
            TextView tvodHeadingTv = forgotPassLayout.findViewById(R.id.tvod_heading_tv);
            TextView tvodSubHeadingTxtView = forgotPassLayout.findViewById(R.id.tvod_sub_heading_tv);

            tvodHeadingTv.setVisibility(View.INVISIBLE);
            // The subheading is replaced only when the translated lock text is non-null; otherwise
            // the layout's own text stays.
            if (Utility.getStringFromJson(PlaylistActivity.this,
                    translations.getSubscription_content_lock_text()) != null)
                tvodSubHeadingTxtView.setText(Utility.getStringFromJson(PlaylistActivity.this, translations.getSubscription_content_lock_text()));

            contactUs.setText(Utility.getStringFromJson(PlaylistActivity.this, translations.getContinue_text()));
            cancel.setText(Utility.getStringFromJson(PlaylistActivity.this, translations.getCancel_text()));


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            contactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    Utility.doubleClickHandler(view);

                    // The extras carry the album ids, the origin "music_module" and the item title
                    // to the package selection screen.
                    bundle.putString("com.ivanx.show.extra", allItem.getAlbumIDs());
                    bundle.putString("com.ivanx.come.from.where.extra", "music_module");
                    bundle.putString("itemname", allItem.getTitle());
                    // The portrait_only resource picks the phone screen when true and the tablet
                    // screen when false.
                    if (PlaylistActivity.this.getResources().getBoolean(R.bool.portrait_only)) {
                        Utility.startActivity(PlaylistActivity.this, PackageSelectionMobActivity.class, false, bundle);
                    } else {
                        Utility.startActivity(PlaylistActivity.this, PackageSelectionTabActivity.class, false, bundle);
                    }
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    public void showNoInternetDialog() {
        CustomNoInternetDialog showNoInternetDialog = new CustomNoInternetDialog(PlaylistActivity.this);
        // The no-internet dialog is shown with a null callback.
        showNoInternetDialog.setCallBack(null);
        showNoInternetDialog.show();
    }

    /**
     * Linear, case-insensitive search of playList for the id: with A and B loaded, "a" returns
     * true and "C" returns false, and an empty list always returns false.
     */
    private boolean isAlreadyAdded(String item) {
        boolean status = false;
        if (playList != null && playList.size() > 0) {
            for (int i = 0; i < playList.size(); i++) {
                if (item.equalsIgnoreCase(playList.get(i).getItemID())) {
                    status = true;
                    break;
                }
            }
        }

        return status;
    }

    /**
     * Fetches every item at once with page "all". With flag false it adds them to the queue; with
     * flag true and type "item" it plays only selectedSongId and keeps the whole list as the
     * album; with flag true and any other type it replaces the queue with the full list. An empty
     * item list changes nothing.
     */
    private void getCompletePlayList(boolean flag, String item) {
        if (!new ConnectionDetector(PlaylistActivity.this).isConnectingToInternet()) {
            if (appConfiguration != null) {
                Toast.makeText(this,
                        Utility.getStringFromJson(PlaylistActivity.this, translations.getPopup_noconnectivity()),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            detailsModelCallComplete = RestClient.getInstance(this).getApiService()
                    .getplaylistdetails(clientId, apiKey, sessionId, listID, "" + "all", Utility.getCurrentVendor(PlaylistActivity.this));
            detailsModelCallComplete.enqueue(new Callback<PlaylistDetailsModel>() {
                @Override
                public void onResponse(Call<PlaylistDetailsModel> call, Response<PlaylistDetailsModel> response1) {
                    Utility.isFailure(PlaylistActivity.this, response1.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            // onFailure repeats the request with the same flag and type.
                            getCompletePlayList(flag, item);
                        }

                        @Override
                        public void goDefault() {
                            if (response1.isSuccessful()) {
                                playlistDetailsModelComplete = response1.body();
                                progressBar.setVisibility(View.GONE);
                                if (playlistDetailsModelComplete != null) {
                                    if (playlistDetailsModelComplete.getStatus().equalsIgnoreCase("FAILURE")) {
                                        if (playlistDetailsModelComplete.getType().equalsIgnoreCase("user_not_login")) {
                                            Utility.LogoutDeviceManager(PlaylistActivity.this, SplashScreen.class);
                                        }
                                    } else {
                                        if (playlistDetailsModelComplete.getData().getSections().size() > 0) {
                                            List<Item> items = playlistDetailsModelComplete.getData().getSections().get(0).getItems();
                                            if (playlistDetailsModelComplete.getData().getSections().get(0).getItems().size() > 0) {
                                                if (flag == false) {
                                                    Toast.makeText(PlaylistActivity.this,
                                                            playListName + " " + Utility.getStringFromJson(getBaseContext(),
                                                                    translations.getSuccessfully_add_queue()),
                                                            Toast.LENGTH_SHORT).show();


                                                    // Adds the full list to the queue, not only the
                                                    // pages loaded on screen, then refreshes the mini
                                                    // player.
                                                    Utility.addArrayToQueue(PlaylistActivity.this, playlistDetailsModelComplete.getData().getSections().get(0).getItems());
                                                    checkMusicPlaying();
                                                } else {


                                                    if (item.equalsIgnoreCase("item")) {
                                                        // Play only the selected song, keeping the whole list as the album
                                                        for (int i = 0; i < items.size(); i++) {
                                                            Item item1 = items.get(i);
                                                            // If no item matches selectedSongId, nothing is
                                                            // played and only the checkMusicPlaying call below
                                                            // runs.
                                                            if (item1.getItemID().equalsIgnoreCase(selectedSongId)) {
                                                                List<Item> list = new ArrayList<>();
                                                                list.add(item1);
                                                                Utility.setBackgroundMusic(PlaylistActivity.this, list);
                                                                Utility.setSelectedAlbumArray(PlaylistActivity.this, items);
                                                                checkMusicPlaying();
                                                                break;
                                                            }
                                                        }
                                                    } else {
                                                        // putString with null removes "queue_songs", so
                                                        // playing all starts from an empty saved queue
                                                        // before the full list is set.
                                                        PreferenceManager.getDefaultSharedPreferences(PlaylistActivity.this).edit().putString("queue_songs", null).apply();
                                                        Utility.setBackgroundMusic(PlaylistActivity.this, playlistDetailsModelComplete.getData().getSections().get(0).getItems());
                                                    }
                                                    // Runs after both playback paths, so a matched song
                                                    // refreshes the mini player twice.
                                                    checkMusicPlaying();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<PlaylistDetailsModel> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(PlaylistActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds a new delete confirmation dialog on each call. Yes blocks touch and starts
     * deleteplaylist; No closes the sheet and hides the spinner shown by the delete tap.
     */
    public void defaultDialog() {
        final Dialog dialog = new Dialog(PlaylistActivity.this);

        RelativeLayout forgotPassLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.forgotpass_fail_popup, null);
        dialog.setContentView(forgotPassLayout);
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        Button cancel = forgotPassLayout.findViewById(R.id.cancel_button);
        Button contactUs = forgotPassLayout.findViewById(R.id.contact_button);
        TextView headingTxtView = forgotPassLayout.findViewById(R.id.heading_tv);
        TextView subHeadingTxtView = forgotPassLayout.findViewById(R.id.sub_heading_tv);
        ImageView crossimg = forgotPassLayout.findViewById(R.id.crossimg);

        headingTxtView.setVisibility(View.INVISIBLE);
        subHeadingTxtView.setText(Utility.getStringFromJson(PlaylistActivity.this, translations.getDelete_playlist_confirmation_text()));

        contactUs.setText(Utility.getStringFromJson(PlaylistActivity.this, translations.getYes_text()));
        cancel.setText(Utility.getStringFromJson(PlaylistActivity.this, translations.getNo_text()));
        crossimg.setImageResource(R.drawable.icon_header_cross);

        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                bottomSheetDialog.cancel();
                // Hiding and then showing the spinner leaves it visible while the delete request
                // runs.
                progressBar.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // Touch stays blocked until the delete request responds.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                deleteplaylist();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.cancel();
                dialog.dismiss();
                progressBar.setVisibility(View.GONE);
            }
        });

        dialog.show();
    }
}
