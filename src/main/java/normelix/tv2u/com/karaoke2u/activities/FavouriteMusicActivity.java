/*
 * Shows one list of songs in one of three modes, picked by the "type" extra: an album's tracks,
 * the user's favourite songs, or recently played songs. setValues starts the first load. The
 * scroll listener requests further pages, and onPostResume reloads when the shared refresh flag is
 * set, or on every resume in recent mode. Each Retrofit callback merges its results into
 * allItemsList, which the adapter renders, and updates the header counts. Row actions, the
 * bottom-sheet menu and the play buttons either hand songs to the queue and player through Utility
 * or open the purchase dialog or the login flow. Favourite removals go to the server, and the list
 * is fetched again.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.GeneralRecyclerViewAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.UserplaylistMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.UserplaylistTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.fragments.MusicFragment;
import normelix.tv2u.com.karaoke2u.fragments.MusicMiniPlayerFragment;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackControlsFragment;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.favourite_album.FavouriteAlbumModel;
import normelix.tv2u.com.karaoke2u.models.favourites.FavouriteModel;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Item;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.PlaylistDetailsModel;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.Section;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class FavouriteMusicActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Backing list shared with the adapter. Pages are appended to it, and removals and clear-all
     * change it in place, so its order is the row order.
     */
    private List<Item> allItemsList = new ArrayList<>();
    private PlaylistDetailsModel songsModel;

    private Call<PlaylistDetailsModel> songsCall, favouriteSongsModel;
    RecyclerView recyclerView;
    private GeneralRecyclerViewAdapter adapter;
    boolean isMusicPlaying = false;
    PlayerScreen playerScreen;
    private TextView txtNoItemToDisplay;
    private String Type = "song";
    /**
     * Total track count reported by the server for the section. The scroll listener divides it by
     * 18 to get the last page worth requesting.
     */
    private int items;
    private int laoditem;
    /**
     * 1-based page index sent with paged requests. It is reset to 1 whenever the list is cleared
     * and reloaded.
     */
    private int Pagenumber = 1;
    private List<String> check = new ArrayList<>();
    private int Totalpage;
    private String albumname;
    /**
     * Lock flag of the album section, taken from album responses. "0" sends a gated user to the
     * login flow; anything else opens the purchase dialog.
     */
    private String isLock;
    TextView txtName, txtHeadingTitle;
    private ImageView playlistimg;

    private ConnectionDetector cd;
    SharedPreferences shared;

    private Call<FavouriteModel> favouriteModelCall;
    private FavouriteModel favouriteModel;
    private Call<FavouriteAlbumModel> favouriteModelAlbumCall;

    private FavouriteAlbumModel favouriteAlbumModel;

    private PlaylistDetailsModel favouriteSongs;

    RelativeLayout layoutAddPlayList, layoutShare, layoutAddQue, layoutClearAll;
    String musicType, albumId;
    RelativeLayout layoutPlayer;
    TextView txtTrack, txtTrackValue;
    /**
     * Items from the most recent favourites or recent response. The menu button uses it to decide
     * whether there is anything to act on.
     */
    List<Item> favoritesArray;
    ImageView imgBacks, imgMenue, imgFAvouite;

    ImageView imgPlayAll, imgShufflePlayAll;
    LinearLayout bottom_sheet_menu;

    /**
     * Scratch values the scroll listener overwrites on each downward scroll.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    LinearLayoutManager mLayoutManager;

    BottomSheetDialog dialog;
    View dialogView;
    BottomSheetBehavior sheetBehavior;
    ItemTouchHelper ith;

    private TextView txtAddPlay, txtSongQue, txtShare, txtClear;
    public AppConfiguration appConfiguration;
    /**
     * Created in setAdapter right after the adapter is attached. onBindViewHolder relies on it, so
     * it must exist before the first row is bound.
     */
    SwipeItemRecyclerMangerImpl swipeItemRecyclerManger = null;
    public PlaybackControlsFragment mControlsFragment;
    public MusicMiniPlayerFragment mControlsPlayerFragment;
    public Translations translations;
    public CustomLoadingDialog customLoadingDialog;

    private ImageView iv_purchase;
    private TextView txttag;

    /**
     * Clears the shared refresh flag when the layout is requested, so a refresh asked for earlier
     * does not make onPostResume reload a list that setValues is about to load anyway.
     */
    @Override
    protected int getLayoutResourceId() {
        Utility.isFavouriteMusicNeedToRefresh = false;
        return R.layout.activity_music_favourites;
    }

    /**
     * Binds the views. The bottom-sheet content is inflated here with no parent so its rows can be
     * looked up now; setValues attaches it to the BottomSheetDialog later.
     */
    @Override
    protected void setViews() {
        recyclerView = findViewById(R.id.recyclerView);
        txtName = findViewById(R.id.txtName);
        dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_menu, null);
        txtHeadingTitle = findViewById(R.id.txtHeadingTitle);
        bottom_sheet_menu = findViewById(R.id.bottom_sheet_menu);
        layoutAddQue = dialogView.findViewById(R.id.layoutAddQue);
        layoutAddPlayList = dialogView.findViewById(R.id.layoutAddPlayList);
        layoutShare = dialogView.findViewById(R.id.layoutShare);
        layoutClearAll = dialogView.findViewById(R.id.layoutClearAll);
        imgMenue = findViewById(R.id.imgMenue);
        imgBacks = findViewById(R.id.imgBacks);
        imgFAvouite = findViewById(R.id.imgFAvouite);
        imgPlayAll = findViewById(R.id.imgPlayAll);
        layoutPlayer = findViewById(R.id.layoutPlayer);
        txtTrackValue = findViewById(R.id.txtTrackValue);
        imgShufflePlayAll = findViewById(R.id.imgShufflePlayAll);
        txtNoItemToDisplay = findViewById(R.id.txtNoItemToDisplay);
        txtTrack = findViewById(R.id.txtTrack);
        txtAddPlay = dialogView.findViewById(R.id.txtAddPlay);
        txtSongQue = dialogView.findViewById(R.id.txtSongQue);
        txtShare = dialogView.findViewById(R.id.txtShare);
        txtClear = dialogView.findViewById(R.id.txtClear);
        shared = PreferenceManager.getDefaultSharedPreferences(this);

        // The app configuration is kept as JSON under the "MyObject" preference and parsed with
        // Gson. If the key is absent the string is null and appConfiguration ends up null.
        String response = shared.getString("MyObject", null);
        Gson gson = new Gson();
        appConfiguration = gson.fromJson(response, AppConfiguration.class);
        playlistimg = findViewById(R.id.imgProfile);
        iv_purchase = findViewById(R.id.purchase_iv);
        txttag = findViewById(R.id.txttag);

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        translations = Utility.getAllTranslations(mContext);

        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls);
        shared = PreferenceManager.getDefaultSharedPreferences(FavouriteMusicActivity.this);
        // If a radio stream is already playing, the playback-controls fragment shows its pulse
        // animation at once instead of waiting for the next broadcast.
        if (shared.getBoolean("isPlayingRadio", false)) {
            mControlsFragment.setAlbumArtImage();
            mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
            mControlsFragment.pulseEffect.startRippleAnimation();
        }

        // Later "pulse-animator" local broadcasts toggle the same animation through
        // mMessageReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("pulse-animator"));
    }

    /**
     * Reads the mode and album from the intent. It then shows the loading dialog before the first
     * request; every response and failure callback of that request dismisses it.
     */
    @Override
    protected void setValues() {
        txtHeadingTitle.setTextColor(Color.WHITE);
        musicType = getIntent().getStringExtra("type");
        albumId = getIntent().getStringExtra("albumId");
        // An explicit vendor extra wins; otherwise the vendor currently stored by Utility is used
        // for every request this screen makes.
        if (getIntent().getStringExtra("com.ivanx.vendor.id") != null) {
            vendorID = getIntent().getStringExtra("com.ivanx.vendor.id");
        } else {
            vendorID = Utility.getCurrentVendor(FavouriteMusicActivity.this);
        }

        com.google.android.exoplayer2.util.Log.e("musicType", "musicType = " + musicType);
        customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        cd = new ConnectionDetector(this);
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(dialogView);


        txtShare.setText(Utility.getStringFromJson(mContext, translations.getShare_text()));
        txtSongQue.setText(Utility.getStringFromJson(mContext, translations.getAdd_to_queue_text()));
        txtAddPlay.setText(Utility.getStringFromJson(mContext, translations.getAdd_to_playlist_text()));
        txtNoItemToDisplay.setText(Utility.getStringFromJson(mContext, translations.getNo_items_to_display()));
        txtClear.setText(Utility.getStringFromJson(mContext, translations.getUnfavouriteall_text()));
        txtNoItemToDisplay.setVisibility(View.GONE);
        // Album mode loads one page of the album and shows the share row and the album heart.
        // Every other mode goes through getAllFaourites, which itself tells favourites from
        // recent.
        if (musicType.equalsIgnoreCase("album")) {
            layoutShare.setVisibility(View.VISIBLE);
            getSongs();
            imgFAvouite.setVisibility(View.VISIBLE);
        } else {
            layoutShare.setVisibility(View.GONE);
            getAllFaourites();
        }
    }

    /**
     * Syncs the mini player with the queue. It is shown exactly when Utility's stored queue has at
     * least one item, so call it after anything that changes the queue or starts playback.
     */
    public void checkMusicPlaying() {
        playerScreen = PlayerScreen.getInstance(FavouriteMusicActivity.this);
        isMusicPlaying = playerScreen.getPlayWhenReady();
        mControlsPlayerFragment = (MusicMiniPlayerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_player_playback_controls);

        List<Item> queueArray = Utility.getQueue(FavouriteMusicActivity.this);
        if (queueArray != null && queueArray.size() > 0) {
            layoutPlayer.setVisibility(View.VISIBLE);
            mControlsPlayerFragment.setPlayerVisibility(true);
        } else {
            layoutPlayer.setVisibility(View.GONE);
            mControlsPlayerFragment.setPlayerVisibility(false);
        }
    }



    /**
     * Builds the adapter first, because setListeners and the scroll listener both work on the list
     * the adapter renders.
     */
    @Override
    protected void setActions() {
        setAdapter();
        setListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls count. The load fires when the last child is at or past
                // the end, that is when visible count plus first visible position reaches the
                // total item count.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        // Pages hold 18 items each
                        if (Pagenumber <= (Totalpage = items / 18)) {
                            // Example: items = 40 gives Totalpage = 2. With Pagenumber 1 it
                            // becomes 2 and loads; on the next end of list 2 <= 2, so page 3
                            // loads; after that 3 <= 2 fails and no more requests go out. In
                            // recent mode the request carries no page number.
                            customLoadingDialog.show();
                            Pagenumber++;
                            customLoadingDialog.show();
                            if (musicType.equalsIgnoreCase("album")) {
                                getSongs();
                            } else {
                                getAllFaourites();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The activity is the single click handler for the header buttons and the bottom-sheet rows;
     * onClick switches on the view id.
     */
    public void setListeners() {
        imgMenue.setOnClickListener(this);
        imgBacks.setOnClickListener(this);
        layoutShare.setOnClickListener(this);
        layoutAddPlayList.setOnClickListener(this);
        layoutAddQue.setOnClickListener(this);
        imgPlayAll.setOnClickListener(this);
        layoutClearAll.setOnClickListener(this);
        imgFAvouite.setOnClickListener(this);
        imgShufflePlayAll.setOnClickListener(this);
    }

    /**
     * Anonymous subclass of GeneralRecyclerViewAdapter over allItemsList. Each row is a swipe
     * layout whose hidden part holds the queue, playlist, share and remove actions.
     */
    private void setAdapter() {

        adapter = new GeneralRecyclerViewAdapter(FavouriteMusicActivity.this, FavouriteMusicActivity.this, allItemsList) {
            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(getView(parent, R.layout.music_item_favourites));
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
                // The click handlers below read allItemsList at the position this row was bound
                // with.
                final ViewHolder viewHolder = (ViewHolder) holder;

                final Item item = allItemsList.get(position);
                viewHolder.txtHeading.setText(item.getTitle());
                viewHolder.txtSubtitle.setText(item.getSingers());
                viewHolder.playcount.setText(item.getPlayCounts());
                viewHolder.txtDuration.setText(Utility.duratonformat(item.getTotalDuration(), false));
                Picasso.with(FavouriteMusicActivity.this).load(item.getImageURL()).placeholder(R.drawable.music_placeholder).error(R.drawable.music_placeholder).into(viewHolder.imgMusicDisplay);
                // The remove button is made visible only in favourites mode.
                if (musicType.equalsIgnoreCase("favourite")) {
                    viewHolder.imgRemove.setVisibility(View.VISIBLE);
                }

                viewHolder.imgRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes this song from favourites on the server and closes the row. On
                        // success the callback deletes the entry at this position and reloads.
                        sendFavouriteUnfavouriteApiCall(allItemsList.get(position).getItemID(), position);
                        viewHolder.swipeLayout.close();
                    }
                });
                viewHolder.layoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On a row tap, a user Utility sends to login with isLock "0" goes to the
                        // login flow and any other gated user gets the purchase dialog. Otherwise
                        // the song is played through startActivity with "item".
                        Utility.doubleClickHandler(v);
                        com.google.android.exoplayer2.util.Log.e("position", " position = " + position);
                        if (Utility.navigateToLogin(getApplicationContext())) {
                            if (isLock.equalsIgnoreCase("0")) {
                                navigateToLogin();
                            } else {
                                dilaogPurhaseSvod(allItemsList.get(position));
                            }
                        } else {
                            startActivity(position, "item");
                        }

                    }
                });
                viewHolder.addToQue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Queueing one song adds a one-item list to the stored queue and refreshes
                        // the mini player so it appears if the queue was empty.
                        if (Utility.navigateToLogin(getApplicationContext())) {
                            dilaogPurhaseSvod(allItemsList.get(position));
                        } else {
                            Item allItem = allItemsList.get(position);
                            List<Item> songs = new ArrayList<>();
                            viewHolder.swipeLayout.close();
                            songs.add(allItem);
                            Utility.addArrayToQueue(FavouriteMusicActivity.this, songs);
                            Toast.makeText(FavouriteMusicActivity.this, allItem.getTitle() + " " + Utility.getStringFromJson(mContext, translations.getSuccessfully_add_queue()), Toast.LENGTH_SHORT).show();
                            checkMusicPlaying();
                        }
                    }
                });
                viewHolder.addplaylist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utility.navigateToLogin(getApplicationContext())) {
                            dilaogPurhaseSvod(allItemsList.get(position));
                        } else {
                            viewHolder.swipeLayout.close();
                            Bundle bundle = new Bundle();
                            bundle.putString("songID", allItemsList.get(position).getItemID());
                            bundle.putString("type", "song");
                            // The portrait_only resource picks the phone or tablet variant of the
                            // playlist picker. The bundle marks this as a single song by its item
                            // id.
                            if (getResources().getBoolean(R.bool.portrait_only)) {
                                Utility.startActivity(FavouriteMusicActivity.this, UserplaylistMobActivity.class, false, bundle);
                            } else {
                                Utility.startActivity(FavouriteMusicActivity.this, UserplaylistTabActivity.class, false, bundle);
                            }
                        }
                    }
                });
                viewHolder.imgShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utility.shareApp(FavouriteMusicActivity.this, allItemsList.get(position).getAlbumIDs(), vendorID, "Album");
                    }
                });
                // In left-to-right layouts the hidden actions are dragged in from the left edge
                // and right swipes are disabled. Otherwise the layout's own drag setup is left as
                // is.
                if (getResources().getBoolean(R.bool.is_ltr)) {
                    viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, viewHolder.swipeLayout.findViewById(R.id.bottom_wrapper));
                    viewHolder.swipeLayout.setRightSwipeEnabled(false);

                }
                viewHolder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                    @Override
                    public void onStartOpen(SwipeLayout swipeLayout) {
                        // Opening one row closes every other open row, so at most one row shows
                        // its actions.
                        swipeItemRecyclerManger.closeAllExcept(swipeLayout);

                    }

                    @Override
                    public void onClose(SwipeLayout swipeLayout) {

                    }

                    @Override
                    public void onHandRelease(SwipeLayout swipeLayout, float xVelocity, float yVelocity) {

                    }

                    @Override
                    public void onOpen(SwipeLayout swipeLayout) {

                    }

                    @Override
                    public void onStartClose(SwipeLayout swipeLayout) {

                    }

                    @Override
                    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                    }
                });
                // Lets the swipe manager track this row's open state by position.
                swipeItemRecyclerManger.bindView(holder.itemView, position);


            }

            @Override
            public int getSwipeLayoutResourceId(int position) {
                return R.id.swipe;
            }
        };
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        swipeItemRecyclerManger = new SwipeItemRecyclerMangerImpl(adapter);


    }

    /**
     * Plays from the list. "item" plays the tapped song and remembers its id in selectedSongId;
     * any other value clears the stored "queue_songs" preference first. In both cases the full
     * list is fetched again before playback. A locked item opens the purchase dialog instead, and
     * an empty list does nothing.
     */
    public void startActivity(int position, String from) {
        if (allItemsList.size() > 0) {
            if (allItemsList.get(position).getIsLock().equalsIgnoreCase("1")) {
                dilaogPurhaseSvod(allItemsList.get(position));
            } else {
                if (from.equalsIgnoreCase("item")) {
                    selectedSongId = allItemsList.get(position).getItemID();
                } else {
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("queue_songs", null).apply();
                }
                // The full favourites or album list is used rather than the loaded pages, so
                // playback can cover songs not yet scrolled into view. In recent mode neither
                // branch matches and nothing plays.
                if (musicType.equalsIgnoreCase("favourite")) {
                    getAllFaouritesSongs("play", from);
                } else if (musicType.equalsIgnoreCase("album")) {
                    getAllSongsFromAlbum("play", from);

                }
            }
        }
    }

    /**
     * Starts background playback with a one-song list, then shows the mini player.
     */
    public void playSingleSong(Item song) {
        List<Item> songs = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        songs.add(song);
        Utility.setBackgroundMusic(FavouriteMusicActivity.this, songs);
        checkMusicPlaying();
    }

    @Override
    protected void onResume() {

        super.onResume();
        checkMusicPlaying();
    }

    /**
     * Runs after every resume. A set refresh flag clears the list and reloads page 1 in album or
     * favourites mode. Recent mode always reloads, because the recently played list changes
     * whenever something is played elsewhere.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (Utility.isFavouriteMusicNeedToRefresh) {
            allItemsList.clear();
            Pagenumber = 1;
            customLoadingDialog.show();
            Utility.isFavouriteMusicNeedToRefresh = false;

            if (musicType.equalsIgnoreCase("album")) {
                getSongs();

            }else if (musicType.equalsIgnoreCase("favourite")){
                getAllFaourites();
            }
        }

        if (musicType.equalsIgnoreCase("recent")) {
            allItemsList.clear();
            Pagenumber = 1;
            customLoadingDialog.show();
            getAllFaourites();
        }
    }

    /**
     * Loads favourites (paged by Pagenumber) or recently played songs (no paging) and merges them
     * into allItemsList. Dismisses the loading dialog whatever the outcome.
     */
    private void getAllFaourites() {
        if (musicType.equalsIgnoreCase("favourite")) {

            albumname = Utility.getStringFromJson(mContext, translations.getMy_favourite_text());
            txtName.setText(albumname);
            // Clear-all is offered only for favourites, since only they can be removed from here.
            layoutClearAll.setVisibility(View.VISIBLE);
            favouriteSongsModel = RestClient.getInstance(getApplicationContext()).getApiService().getAllFavouriteSongs(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), "" + Pagenumber, vendorID);

        } else {

            txtName.setText(Utility.getStringFromJson(mContext, translations.getRecently_played_text()));
            favouriteSongsModel = RestClient.getInstance(getApplicationContext()).getApiService().getrecentsongs(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), vendorID);
        }

        favouriteSongsModel.enqueue(new Callback<PlaylistDetailsModel>() {
            @Override
            public void onResponse(Call<PlaylistDetailsModel> call, final Response<PlaylistDetailsModel> response) {
                customLoadingDialog.dismiss();
                if (response.isSuccessful()) {

                    favouriteSongs = response.body();
                    if (favouriteSongs.getStatus().equals("FAILURE")) {
                        // The "user_not_login" failure type means the server session is gone, so
                        // Utility logs the device out and returns to the splash screen.
                        if (favouriteSongs.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(FavouriteMusicActivity.this, SplashScreen.class);
                        }
                    } else if (favouriteSongs.getStatus().equalsIgnoreCase("SUCCESS")) {

                        try {
                            // The response is expected to hold its songs in the first section. A
                            // missing section or list throws into the catch below, which shows the
                            // empty-state text.
                            Section section = favouriteSongs.getData().getSections().get(0);
                            favoritesArray = favouriteSongs.getData().getSections().get(0).getItems();

                            if (favoritesArray != null && favoritesArray.size() > 0) {
                                for (int i = 0; i < favoritesArray.size(); i++) {
                                    Item item = favoritesArray.get(i);
                                    String id = favoritesArray.get(i).getItemID();
                                    // Deduplicates by item id, so reloading a page after a removal
                                    // or resume adds only songs not already shown. Example: if the
                                    // list holds ids A and B and the page returns B and C, only C
                                    // is appended.
                                    if (!isAlreadyAdded(id)){
                                        allItemsList.add(item);
                                    }
                                }
                            }
                            if (musicType.equalsIgnoreCase("favourite")) {
                                // Utility is told the current favourite set so it can update its
                                // stored favourite markers.
                                Utility.checkAndChangeFavouriteType(FavouriteMusicActivity.this, allItemsList);
                            }

                            if (allItemsList.size() > 0) {

                                txtNoItemToDisplay.setVisibility(View.GONE);
                            } else {
                                txtNoItemToDisplay.setVisibility(View.VISIBLE);
                            }


                            // The track count and duration header, and the items total used by
                            // paging, change only when the section reports a non-empty total
                            // duration.
                            if (section.getTotalDuration() != null && !section.getTotalDuration().equalsIgnoreCase("")) {
                                items = section.getItemsCount();
                                laoditem = section.getItems().size();
                                txtTrack.setText(section.getItemsCount() + " " + Utility.getStringFromJson(mContext, translations.getTracks_text()));
                                txtTrackValue.setText(" , " + Utility.duratonMinutformat(section.getTotalDuration()) + " " + Utility.getStringFromJson(mContext, translations.getMintues_text()));
                            }
                            adapter.setItemsData(allItemsList);

                        } catch (Exception e) {
                            e.printStackTrace();
                            txtNoItemToDisplay.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PlaylistDetailsModel> call, Throwable t) {
                com.google.android.exoplayer2.util.Log.e("Throwable", t.getMessage());
                customLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Case-insensitive linear scan of allItemsList by item id. It returns false for an empty list
     * and true at the first match, so merging a page costs list size times page size comparisons.
     */
    private boolean isAlreadyAdded (String id){
        boolean added = false;
        if (allItemsList != null && allItemsList.size() > 0) {

            for (int j = 0; j < allItemsList.size(); j++) {
                if (id.equalsIgnoreCase(allItemsList.get(j).getItemID())) {
                    return true;
                }
            }
        }
        return added;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBacks:
                finish();
                break;

            // The bottom sheet is closed before the confirmation dialog opens.
            case R.id.layoutClearAll: {
                dialog.cancel();
                defaultDialog();
                break;
            }
            // The header heart toggles the whole album's favourite state through the
            // single-argument overload.
            case R.id.imgFAvouite: {
                sendFavouriteUnfavouriteApiCall(albumId);
                break;
            }

            // The menu opens only for a logged-in user, and only when favourites were loaded or
            // the screen is in album mode; otherwise a toast asks the user to add songs.
            case R.id.imgMenue: {
                if (Utility.isUserLogin(this)) {
                    if (favoritesArray != null && favoritesArray.size() > 0) {
                        dialog.show();
                        Type = "album";
                    } else {
                        if (musicType.equalsIgnoreCase("album")) {
                            dialog.show();
                            Type = "album";
                        } else {
                            Toast.makeText(this, Utility.getStringFromJson(mContext, translations.getAdd_songs_to_favourite()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            // Shares the album given by albumId, then closes the sheet.
            case R.id.layoutShare: {
                Utility.shareApp(this, albumId, "VendorID", "Album");
                dialog.cancel();
                break;
            }
            case R.id.imgPlayAll: {

                // The button is disabled for one second to absorb repeated taps before any
                // playback or navigation starts.
                widgetDoubleClickDisable(R.id.imgPlayAll);
                if (Utility.navigateToLogin(getApplicationContext())) {
                    if (isLock.equalsIgnoreCase("0")) {
                        navigateToLogin();
                    } else {
                        if (allItemsList.size() > 0) {
                            dilaogPurhaseSvod(allItemsList.get(0));
                        }
                    }
                } else {
                    if (allItemsList.size() > 0) {
                        Utility.doubleClickHandler(v);
                        // Position 0 with "all" plays the whole list, not the first song alone.
                        startActivity(0, "all");
                    } else {
                        Toast.makeText(this, Utility.getStringFromJson(mContext, translations.getAdd_songs_to_favourite()), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            case R.id.imgShufflePlayAll:
                // The shuffle flag is written before the gate checks, so it stays set even if the
                // user is sent to login or the purchase dialog. After that the flow matches play
                // all.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isSuhffle", true).apply();
                widgetDoubleClickDisable(R.id.imgShufflePlayAll);
                if (Utility.navigateToLogin(getApplicationContext())) {
                    if (isLock.equalsIgnoreCase("0")) {
                        navigateToLogin();
                    } else {
                        if (allItemsList.size() > 0) {
                            dilaogPurhaseSvod(allItemsList.get(0));
                        }
                    }
                } else {
                    if (allItemsList.size() > 0) {
                        Utility.doubleClickHandler(v);
                        startActivity(0, "all");
                    } else {
                        Toast.makeText(this, Utility.getStringFromJson(mContext, translations.getAdd_songs_to_favourite()), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.layoutAddPlayList: {
                Bundle bundle = new Bundle();
                // Without an album the picker gets "0" as the id, always with type "album".
                if (albumId != null) {
                    bundle.putString("songID", albumId);
                } else {
                    bundle.putString("songID", "0");
                }
                bundle.putString("type", "album");
                if (getResources().getBoolean(R.bool.portrait_only)) {
                    Utility.startActivity(FavouriteMusicActivity.this, UserplaylistMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(FavouriteMusicActivity.this, UserplaylistTabActivity.class, false, bundle);
                }
                dialog.cancel();
                break;
            }
            case R.id.layoutAddQue: {
                if (allItemsList != null && allItemsList.size() > 0) {
                    // Favourites and albums are fetched again in full before queueing; recent mode
                    // queues the songs already loaded.
                    if (musicType.equalsIgnoreCase("favourite")) {
                        getAllFaouritesSongs("que", "all");
                    } else if (musicType.equalsIgnoreCase("album")) {
                        getAllSongsFromAlbum("que", "all");
                    } else {
                        Utility.addArrayToQueue(FavouriteMusicActivity.this, allItemsList);
                        Toast.makeText(FavouriteMusicActivity.this, Utility.getStringFromJson(mContext, translations.getSuccessfully_add_queue()), Toast.LENGTH_SHORT).show();
                        checkMusicPlaying();
                    }

                } else {
                    Toast.makeText(FavouriteMusicActivity.this, "List should not be Empty", Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
                break;
            }
        }

    }

    /**
     * Disables the view and re-enables it after 1000 ms. The Handler is created on the calling
     * thread, here the main thread, so the runnable touches views on that same thread.
     */
    public void widgetDoubleClickDisable(int id) {
        findViewById(id).setClickable(false);
        findViewById(id).setEnabled(false);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(id).setClickable(true);
                findViewById(id).setEnabled(true);

            }
        }, 1000);  //the time is in miliseconds
    }


    /**
     * Fetches one page of the album and appends its items without deduplication. It also sets
     * isLock, the heart icon, the title, the track and duration header, the cover image and the
     * free tag from the first section.
     */
    private void getSongs() {

        songsCall = RestClient.getInstance(getApplicationContext()).getApiService().getsongs(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), albumId, "" + Pagenumber, vendorID);
        songsCall.enqueue(new Callback<PlaylistDetailsModel>() {
            @Override
            public void onResponse(Call<PlaylistDetailsModel> call, final Response<PlaylistDetailsModel> response) {
                customLoadingDialog.dismiss();
                if (response.isSuccessful()) {
                    songsModel = response.body();
                    if (songsModel.getStatus().equals("FAILURE")) {
                        if (songsModel.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(FavouriteMusicActivity.this, SplashScreen.class);
                        }
                    } else if (songsModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                        try {
                            if (songsModel.getData().getSections().size() > 0) {
                                isLock = songsModel.getData().getSections().get(0).getIsLock();
                                // The heart icon reflects the album's favourite state as the
                                // server reports it on every page load.
                                if (songsModel.getData().getSections().get(0).isFavourite()) {
                                    imgFAvouite.setImageResource(R.drawable.heart);
                                } else {
                                    imgFAvouite.setImageResource(R.drawable.heart_line);
                                }
                                Section section = songsModel.getData().getSections().get(0);
                                allItemsList.addAll(songsModel.getData().getSections().get(0).getItems());
                                if (section != null) {
                                    albumname = section.getTitle();
                                    txtName.setText(albumname);
                                    if (section.getTotalDuration() != null && !section.getTotalDuration().equalsIgnoreCase("")) {
                                        items = section.getItemsCount();
                                        laoditem = section.getItems().size();
                                        txtTrack.setText(section.getItemsCount() + " " + Utility.getStringFromJson(mContext, translations.getTracks_text()));
                                        txtTrackValue.setText(" , " + Utility.duratonMinutformat(section.getTotalDuration()) + " " + Utility.getStringFromJson(mContext, translations.getMintues_text()));
                                        Picasso.with(playlistimg.getContext()).load(response.body().getData().getSections().get(0).getImageURL()).placeholder(R.drawable.music_placeholder).error(R.drawable.music_placeholder).into(playlistimg);

                                        // The free tag is shown only when the purchase type equals
                                        // "Free" ignoring case; a null purchase type hides it.
                                        if (response.body().getData().getSections().get(0).getPurchaseType() != null && response.body().getData().getSections().get(0).getPurchaseType().equalsIgnoreCase("Free") && !response.body().getData().getSections().get(0).getPurchaseType().equalsIgnoreCase("subscription")) {
                                            iv_purchase.setBackgroundResource(R.drawable.tag_free);
                                            txttag.setText(Utility.getStringFromJson(mContext, translations.getFree_text()));

                                            iv_purchase.setVisibility(View.VISIBLE);
                                            txttag.setVisibility(View.VISIBLE);
                                        } else {
                                            iv_purchase.setVisibility(View.GONE);
                                            txttag.setVisibility(View.GONE);
                                        }


                                    }

                                }

                                // Rows are refreshed only when there is something to show. An
                                // empty album gives a toast and leaves the previous rows
                                // untouched.
                                if (allItemsList.size() > 0) {
                                    txtNoItemToDisplay.setVisibility(View.GONE);
                                    adapter.setItemsData(allItemsList);
                                } else {
                                    Toast.makeText(FavouriteMusicActivity.this, "No Songs in this album", Toast.LENGTH_SHORT).show();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PlaylistDetailsModel> call, Throwable t) {
                customLoadingDialog.dismiss();
                com.google.android.exoplayer2.util.Log.e("Throwable", t.getMessage());
            }
        });
    }



    /**
     * Opens the language preference screen, phone or tablet variant, as the step shown to users
     * who must log in.
     */
    public void navigateToLogin() {
        Bundle bundle = new Bundle();
        if (getResources().getBoolean(R.bool.portrait_only)) {
            Utility.startActivity(FavouriteMusicActivity.this, PreferedLanguageMobActivity.class, false, bundle);
        } else {
            Utility.startActivity(FavouriteMusicActivity.this, PreferedLanguageTabActivity.class, false, bundle);
        }
    }

    /**
     * Returns the id of the item at the player's current index while playback is set to run, or an
     * empty string when it is not.
     */
    public String getId() {
        PlayerScreen playerScreen = PlayerScreen.getInstance(this);
        boolean isMusicPlaying = playerScreen.getPlayWhenReady();
        if (isMusicPlaying) {
            Item item = playerScreen.getAllItemList().get(playerScreen.currentPlayingIndex);
            return item.getItemID();
        }
        return "";
    }

    /**
     * Offers to buy access to a locked item. Without a connection it shows the no-internet dialog
     * instead and returns. Continue opens package selection with the item's album ids, and cancel
     * just closes.
     */
    public void dilaogPurhaseSvod(final Item allItem) {
        if (!cd.isConnectingToInternet()) {
            showNoInternetDialog();
            return;
        }
        // Purchase Dialog TVOD
        final Dialog dialog1;
        RelativeLayout linearLayout;

        //VIEW
        dialog1 = new Dialog(this);
        linearLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tvod_dialog, null);
        dialog1.setContentView(linearLayout);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.getWindow().setDimAmount(0.8f);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        Button cancelBtn = (Button) linearLayout.findViewById(R.id.cancel_button);
        Button submitBtn = (Button) linearLayout.findViewById(R.id.contact_button);
        TextView txtheading = (TextView) linearLayout.findViewById(R.id.tvod_heading_tv);
        TextView txtsubheading = (TextView) linearLayout.findViewById(R.id.tvod_sub_heading_tv);
        txtheading.setVisibility(View.INVISIBLE);

        if (Utility.getStringFromJson(mContext, translations.getSubscription_content_lock_text()) != null) {
            txtsubheading.setText(Utility.getStringFromJson(mContext, translations.getSubscription_content_lock_text()));
        }

        submitBtn.setText(Utility.getStringFromJson(mContext, translations.getContinue_text()));
        cancelBtn.setText(Utility.getStringFromJson(mContext, translations.getCancel_text()));
        //OnClick

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utility.doubleClickHandler(v);
                Bundle bundle = new Bundle();
                bundle.putString("com.ivanx.show.extra", allItem.getAlbumIDs());

                // albumname is set in album mode (section title) and favourites mode (translated
                // heading), so those report "Album" as origin. Recent mode leaves it null, so the
                // song title and "music_module" are sent.
                if (albumname != null) {
                    bundle.putString("itemname", albumname);
                    bundle.putString("com.ivanx.come.from.where.extra", "Album");
                } else {
                    bundle.putString("itemname", allItem.getTitle());
                    bundle.putString("com.ivanx.come.from.where.extra", "music_module");

                }

                if (getResources().getBoolean(R.bool.portrait_only)) {
                    Utility.startActivity(FavouriteMusicActivity.this, PackageSelectionMobActivity.class, false, bundle);
                } else {
                    Utility.startActivity(FavouriteMusicActivity.this, PackageSelectionTabActivity.class, false, bundle);
                }
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    /**
     * Toggles a single song's favourite state on the server, or every favourite when Itemid is
     * "all" (position is then -1). HomeActivity.isChanged is set first so the home screen can
     * notice the change.
     */
    private void sendFavouriteUnfavouriteApiCall(final String Itemid, final int position) {


        HomeActivity.isChanged=true;
        customLoadingDialog.show();
        favouriteModelCall = RestClient.getInstance(getApplicationContext()).getApiService().addOrRemoveFavourite(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), Itemid, "song", vendorID);
        favouriteModelCall.enqueue(new Callback<FavouriteModel>() {
            @Override
            public void onResponse(Call<FavouriteModel> call, final Response<FavouriteModel> response) {
                if (response.isSuccessful()) {
                    favouriteModel = response.body();
                    if (favouriteModel.getStatus().equals("FAILURE")) {
                        if (favouriteModel.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(FavouriteMusicActivity.this, SplashScreen.class);
                        }
                    } else if (favouriteModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                        Toast.makeText(FavouriteMusicActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        // A single removal deletes by position and updates Utility's stored flag
                        // for that id. Clear-all empties the list, resets paging to page 1 and
                        // clears every stored flag. Both paths then reload through
                        // getAllFaourites, which dismisses the loading dialog.
                        if (!Itemid.equalsIgnoreCase("all")) {
                            allItemsList.remove(position);
                            Utility.changeFavouriteType(FavouriteMusicActivity.this, Itemid);
                        } else {
                            Pagenumber = 1;
                            allItemsList.clear();
                            Utility.changeStatusOfAllFavouriteType(FavouriteMusicActivity.this);
                        }
                        Toast.makeText(FavouriteMusicActivity.this, favouriteModel.getMessage(), Toast.LENGTH_SHORT).show();
                        getAllFaourites();
                    }
                }
            }

            @Override
            public void onFailure(Call<FavouriteModel> call, Throwable t) {
                com.google.android.exoplayer2.util.Log.e("Throwable", "Throwable");
                customLoadingDialog.dismiss();
            }
        });

    }

    /**
     * Id of the tapped song, set by startActivity and matched after the full list arrives.
     */
    String selectedSongId = "";

    /**
     * Fetches every favourite in one request (page "all"). Then it plays the remembered song,
     * plays the whole list, or queues it all, depending on type and item. The local list shadows
     * the field, so the rows on screen are not changed.
     */
    private void getAllFaouritesSongs(final String type, final String item) {
        customLoadingDialog.show();
        favouriteSongsModel = RestClient.getInstance(getApplicationContext()).getApiService().getAllFavouriteSongs(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), "all", vendorID);
        favouriteSongsModel.enqueue(new Callback<PlaylistDetailsModel>() {
            @Override
            public void onResponse(Call<PlaylistDetailsModel> call, final Response<PlaylistDetailsModel> response) {
                customLoadingDialog.dismiss();
                if (response.isSuccessful()) {

                    favouriteSongs = response.body();
                    if (favouriteSongs.getStatus().equals("FAILURE")) {
                        if (favouriteSongs.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(FavouriteMusicActivity.this, SplashScreen.class);
                        }
                    } else if (favouriteSongs.getStatus().equalsIgnoreCase("SUCCESS")) {
                        try {
                            Section section = favouriteSongs.getData().getSections().get(0);
                            List<Item> allItemsList = favouriteSongs.getData().getSections().get(0).getItems();
                            if (allItemsList.size() > 0) {
                                if (type.equalsIgnoreCase("play")) {

                                    // The tapped song plays alone, while the full list is stored
                                    // as the selected album so playback can move on to the other
                                    // favourites.
                                    if (item.equalsIgnoreCase("item")) {
                                        for (int i = 0; i < allItemsList.size(); i++) {
                                            Item item1 = allItemsList.get(i);
                                            if (item1.getItemID().equalsIgnoreCase(selectedSongId)) {
                                                playSingleSong(item1);
                                                Utility.setSelectedAlbumArray(FavouriteMusicActivity.this, allItemsList);
                                                checkMusicPlaying();
                                                break;
                                            }
                                        }
                                    } else {
                                        Utility.setBackgroundMusic(FavouriteMusicActivity.this, allItemsList);
                                        checkMusicPlaying();
                                    }


                                } else {
                                    Utility.addArrayToQueue(FavouriteMusicActivity.this, allItemsList);
                                    Toast.makeText(FavouriteMusicActivity.this, albumname + " " + Utility.getStringFromJson(mContext, translations.getSuccessfully_add_queue()), Toast.LENGTH_SHORT).show();
                                    checkMusicPlaying();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            txtNoItemToDisplay.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PlaylistDetailsModel> call, Throwable t) {
                com.google.android.exoplayer2.util.Log.e("Throwable", t.getMessage());
                customLoadingDialog.dismiss();

            }
        });
    }

    /**
     * Album counterpart of getAllFaouritesSongs: requests every album track with page "all" and
     * plays or queues them. It also refreshes isLock from the response.
     */
    private void getAllSongsFromAlbum(final String type, final String item) {
        customLoadingDialog.show();
        songsCall = RestClient.getInstance(getApplicationContext()).getApiService().getsongs(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), albumId, "all", vendorID);
        songsCall.enqueue(new Callback<PlaylistDetailsModel>() {
            @Override
            public void onResponse(Call<PlaylistDetailsModel> call, final Response<PlaylistDetailsModel> response) {
                customLoadingDialog.dismiss();
                if (response.isSuccessful()) {
                    songsModel = response.body();

                    if (songsModel.getStatus().equals("FAILURE")) {
                        if (songsModel.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(FavouriteMusicActivity.this, SplashScreen.class);
                        }
                    } else if (songsModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                        try {
                            if (songsModel.getData().getSections().size() > 0) {
                                isLock = songsModel.getData().getSections().get(0).getIsLock();
                                Section section = songsModel.getData().getSections().get(0);
                                List<Item> allItemsList1 = songsModel.getData().getSections().get(0).getItems();

                                if (allItemsList1.size() > 0) {
                                    if (type.equalsIgnoreCase("play")) {
                                        if (item.equalsIgnoreCase("item")) {
                                            for (int i = 0; i < allItemsList1.size(); i++) {
                                                Item item1 = allItemsList1.get(i);
                                                // Ids are compared ignoring case. If no track
                                                // matches selectedSongId, nothing plays.
                                                if (item1.getItemID().equalsIgnoreCase(selectedSongId)) {
                                                    playSingleSong(item1);
                                                    Utility.setSelectedAlbumArray(FavouriteMusicActivity.this, allItemsList1);
                                                    break;
                                                }
                                            }
                                        } else {
                                            Utility.setBackgroundMusic(FavouriteMusicActivity.this, allItemsList1);
                                            checkMusicPlaying();
                                        }

                                    } else {
                                        Utility.addArrayToQueue(FavouriteMusicActivity.this, allItemsList1);
                                        Toast.makeText(FavouriteMusicActivity.this, albumname + " " + Utility.getStringFromJson(mContext, translations.getSuccessfully_add_queue()), Toast.LENGTH_SHORT).show();
                                        checkMusicPlaying();
                                    }
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PlaylistDetailsModel> call, Throwable t) {
                customLoadingDialog.dismiss();
                com.google.android.exoplayer2.util.Log.e("Throwable", t.getMessage());
            }
        });
    }

    @Override
    protected boolean applyDialogTheme() {
        // This screen uses the regular theme, not the dialog theme.
        return false;
    }

    /**
     * Loading starts in setValues, the scroll listener and onPostResume, so this hook has nothing
     * to do.
     */
    @Override
    protected void initAPICall() {

    }

    /**
     * Caches the row's views, including the SwipeLayout whose hidden part holds the action
     * buttons.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgMusicDisplay;
        ImageView addToQue, addplaylist, imgRemove, imgShare;
        TextView txtHeading, txtSubtitle, txtDuration, txtIndex, playcount;
        LinearLayout layoutMain;
        private SwipeLayout swipeLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            imgMusicDisplay = itemView.findViewById(R.id.imgMusicDisplay);
            addToQue = itemView.findViewById(R.id.addToQue);
            imgRemove = itemView.findViewById(R.id.imgRemove);
            txtHeading = itemView.findViewById(R.id.txtHeading);
            txtSubtitle = itemView.findViewById(R.id.txtSubtitle);
            playcount = itemView.findViewById(R.id.playcount);
            txtDuration = itemView.findViewById(R.id.txtDuration);
            layoutMain = itemView.findViewById(R.id.layoutMain);
            addplaylist = itemView.findViewById(R.id.addplay);
            imgShare = itemView.findViewById(R.id.imgShare);
            swipeLayout = itemView.findViewById(R.id.swipe);

        }
    }


    /**
     * Asks for confirmation before removing every favourite. Yes dismisses the dialog and sends
     * the "all" request; no only dismisses.
     */
    public void defaultDialog() {

        final Dialog dialog1;
        RelativeLayout linearLayout;

        //VIEW
        dialog1 = new Dialog(this);
        linearLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.forgotpass_fail_popup, null);
        dialog1.setContentView(linearLayout);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.getWindow().setDimAmount(0.8f);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(FavouriteMusicActivity.this.getResources().getColor(R.color.transparent)));

        Button cancelBtn = (Button) linearLayout.findViewById(R.id.cancel_button);
        Button submitBtn = (Button) linearLayout.findViewById(R.id.contact_button);
        TextView txtheading = linearLayout.findViewById(R.id.heading_tv);
        TextView txtsubheading = linearLayout.findViewById(R.id.sub_heading_tv);
        ImageView crossImg = linearLayout.findViewById(R.id.crossimg);

        txtheading.setVisibility(View.INVISIBLE);
        txtsubheading.setText(Utility.getStringFromJson(mContext, translations.getDelete_favourite_confirmation_text()));
        submitBtn.setText(Utility.getStringFromJson(mContext, translations.getYes_text()));
        cancelBtn.setText(Utility.getStringFromJson(mContext, translations.getNo_text()));
         crossImg.setImageResource(R.drawable.icon_header_cross);


        //OnClick
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                sendFavouriteUnfavouriteApiCall("all", -1);

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    /**
     * Toggles the album's favourite state using the stored current vendor. On success it sets
     * MusicFragment.isChanged so the music screen can refresh.
     */
    private void sendFavouriteUnfavouriteApiCall(String Itemid) {
        favouriteModelAlbumCall = RestClient.getInstance(getApplicationContext()).getApiService().addOrRemoveAlbumFavourite(Utility.getClientId(this), Utility.getApiKey(this), String.valueOf(Utility.getLoginSessionId(this)), Itemid, "Album", Utility.getCurrentVendor(this));
        favouriteModelAlbumCall.enqueue(new Callback<FavouriteAlbumModel>() {
            @Override
            public void onResponse(Call<FavouriteAlbumModel> call, final Response<FavouriteAlbumModel> response) {
                if (response.isSuccessful()) {

                    favouriteAlbumModel = response.body();
                    if (favouriteAlbumModel.getStatus().equals("FAILURE")) {
                        if (favouriteAlbumModel.getType().equalsIgnoreCase("user_not_login")) {
                            Utility.LogoutDeviceManager(FavouriteMusicActivity.this, SplashScreen.class);
                        }
                    } else if (favouriteAlbumModel.getStatus().equalsIgnoreCase("SUCCESS")) {

                        Toast.makeText(FavouriteMusicActivity.this, favouriteAlbumModel.getMessage(), Toast.LENGTH_SHORT).show();
                        MusicFragment.isChanged = true;

                        // The response type decides the icon: the filled heart when the album was
                        // just added, the outline heart in every other success case.
                        if (favouriteAlbumModel.getType().equalsIgnoreCase("album_added_to_favourite_text")) {
                            imgFAvouite.setImageResource(R.drawable.heart);
                        } else {
                            imgFAvouite.setImageResource(R.drawable.heart_line);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<FavouriteAlbumModel> call, Throwable t) {
                com.google.android.exoplayer2.util.Log.e("Throwable", "Throwable");
            }
        });
    }




    public void showNoInternetDialog() {
        CustomNoInternetDialog noInternetDialog = new CustomNoInternetDialog(this);
        // No callback is set, so the dialog only informs the user.
        noInternetDialog.setCallBack(null);
        noInternetDialog.show();
    }



    /**
     * Handles "pulse-animator" broadcasts registered in setViews. It reads the "isPlayingRadio"
     * preference on the UI thread to start or stop the ripple in the playback-controls fragment.
     */
    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("isPlayingRadio",""+shared.getBoolean("isPlayingRadio",false));
                    if (shared.getBoolean("isPlayingRadio",false)){
                        mControlsFragment.setAlbumArtImage();
                        mControlsFragment.pulseEffect.setVisibility(View.VISIBLE);
                        mControlsFragment.pulseEffect.startRippleAnimation();
                    }else {
                        mControlsFragment.pulseEffect.setVisibility(View.INVISIBLE);
                        mControlsFragment.pulseEffect.stopRippleAnimation();
                    }


                }
            });
        }
    };
}
