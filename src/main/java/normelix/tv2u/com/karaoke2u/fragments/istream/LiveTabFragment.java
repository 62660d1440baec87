/*
 * Shows a vertical list of live matches fetched from the server, one card per Banner with teams,
 * scores, flags, date, time, stadium and match day, plus a watch button and a details button.
 * onCreateView sets up the list and calls apiLiveChannels, which sends an asynchronous Retrofit
 * request. When the body reports SUCCESS, the request replaces currentBannerList and calls
 * setAdapter, which builds a new adapter over that list. Reloads also come from pull-to-refresh
 * and from bus TabsDataRefreshEvent posts with a nonzero state; onCreate registers with the bus
 * and onDestroy unregisters. Tapping a card opens a detail screen through moveDetailScreen, and
 * the watch button opens the player, shows a purchase dialog or opens a language screen.
 */
package normelix.tv2u.com.karaoke2u.fragments.istream;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.util.Log;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.adapters.GeneralRecyclerViewAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomTextFont;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.fragments.TabFragment;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.LiveMatchCallBack;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Sections;
import normelix.tv2u.com.karaoke2u.models.live.Banner;
import normelix.tv2u.com.karaoke2u.models.live.LiveMatches;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.TabsDataRefreshEvent;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * updateLiveData from LiveMatchCallBack has an empty body, so rows come only from the responses
 * handled in apiLiveChannels.
 */
public class LiveTabFragment extends Fragment implements LiveMatchCallBack {

    RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Starts empty, so the first setAdapter call shows the no-items text. Each successful response
     * replaces this list rather than adding to it, and the adapter reads rows from it by position.
     */
    List<Banner> currentBannerList = new ArrayList<>();
    TextView txtNoItemToDisplay;
    /**
     * Filled once in onCreateView and read during binding for the button labels, the price text
     * and the toast text.
     */
    Translations translations;

    GeneralRecyclerViewAdapter generalRecyclerViewAdapter;

    /**
     * Holds the most recent response body; its status and type decide between logout and
     * rebuilding the list.
     */
    LiveMatches liveChannelModel;
    /**
     * Overwritten by every apiLiveChannels call, so it only ever refers to the latest request.
     */
    private Call<LiveMatches> liveChannelModelCall;

    public LiveTabFragment() {
        // Required empty public constructor
    }

    public static LiveTabFragment newInstance(List<Sections> homeModel) {

        LiveTabFragment fragment = new LiveTabFragment();

        return fragment;
    }
    List<Sections> mHomeSection;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onTabRefreshEvent receive posts; the matching unregister is in
        // onDestroy, so both calls follow the fragment's own lifecycle rather than its view's.
        BusProvider.getInstance().register(this);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        mRecyclerView = view.findViewById(R.id.live_match_rv);

        txtNoItemToDisplay = view.findViewById(R.id.txtNoItemToDisplay);
        // Hidden at first; setAdapter decides whether it shows, based on the size of the list.
        txtNoItemToDisplay.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Two spacing decorations are added to the list, and they are added again each time
        // onCreateView runs.
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecorator((int) getResources().getDimension(R.dimen.margin_5)));
        DividerItemDecoration itemDecor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(5));

        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Must be loaded before setAdapter, because binding reads labels from this field.
        translations = Utility.getAllTranslations(getContext());

        txtNoItemToDisplay.setText(Utility.getStringFromJson(getActivity(), translations.getNo_items_to_display()));

        // SwipeRefreshLayout
        mSwipeRefreshLayout = view.findViewById(R.id.activity_main_swipe_refresh_layout);
        // A pull reloads the matches and asks the parent to reload the user profile. The cast
        // requires the parent fragment to be a TabFragment, otherwise a ClassCastException is
        // thrown.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                apiLiveChannels();
                ((TabFragment) getParentFragment()).userProfile();
            }
        });

        // The request is asynchronous, so setAdapter below runs on the current list, which is
        // empty on first creation. The no-items text stays visible until a SUCCESS response calls
        // setAdapter again.
        apiLiveChannels();
        setAdapter();
        return view;
    }

    /**
     * Builds a new adapter on every call instead of notifying the old one. With 0 banners the
     * no-items text becomes visible, and with 3 banners it stays hidden.
     */
    public void setAdapter() {

        txtNoItemToDisplay.setVisibility(View.GONE);

        if (currentBannerList.size() < 1) {
            txtNoItemToDisplay.setVisibility(View.VISIBLE);
        }

        // onBindViewHolder reads the currentBannerList field directly; when the adapter is
        // created, that field holds the same list passed to the constructor.
        generalRecyclerViewAdapter = new GeneralRecyclerViewAdapter(getContext(), currentBannerList) {
            @Override
            public int getSwipeLayoutResourceId(int position) {
                return 0;
            }

            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(getView(parent, R.layout.match_live_item));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ViewHolder mholder = (ViewHolder) holder;

                // position indexes the list that was current when this adapter was built, because
                // every replacement of the list is followed by a new adapter.
                Banner mMatch = currentBannerList.get(position);

                mholder.team1Name.setText(Utility.getStringFromJson(getContext(), mMatch.getTeamA()));
                mholder.team2Name.setText(Utility.getStringFromJson(getContext(), mMatch.getTeamB()));

                // The scheduled time string is parsed as epoch milliseconds. A null or non-numeric
                // value throws NumberFormatException during binding, and the same value is parsed
                // again for the time.
                String strDate = Utility.getDate(Long.parseLong(mMatch.getScheduledTimeInMiliSeconds()), "EEE dd MMM, yyyy");
                mholder.date.setText(strDate);

                // The same instant is formatted a second time as 24-hour hours and minutes.
                strDate = Utility.getDate(Long.parseLong(mMatch.getScheduledTimeInMiliSeconds()), "HH:mm");
                mholder.totalTime.setText(strDate);

                // Scores are turned into strings with String.valueOf before going through
                // getStringFromJson.
                mholder.team1Point.setText(Utility.getStringFromJson(getContext(), String.valueOf(mMatch.getTeamAScore())));
                mholder.team2Point.setText(Utility.getStringFromJson(getContext(), String.valueOf(mMatch.getTeamBScore())));
                mholder.stadium.setText(mMatch.getStadiumName());
                // The label is the translated match-day text, then a space, then the match day
                // number; this line reloads the translations instead of using the field.
                mholder.matchDay.setText(Utility.getStringFromJson(getContext(), Utility.getAllTranslations(getContext()).getMatchday_text()) + " " + mMatch.getMatchDay());


                // Picasso loads each flag asynchronously into its image view.
                Picasso.with(getContext())
                        .load(mMatch.getTeamAFlag())
                        .into(mholder.team1Image);

                Picasso.with(getContext())
                        .load(mMatch.getTeamBFlag())
                        .into(mholder.team2Image);

                /** check if channel is payable and login user and check if user has purchased the channel or not
                 *  update the button text of watch live or purchase channel
                 */

                if (Utility.isChannelAvailable(Utility.convertMainItem(mMatch)) && mMatch.getPurchaseType().equalsIgnoreCase("") == false && mMatch.getPurchaseType().equalsIgnoreCase("Free") == false) {

                    //if match is payable, check whether the user has access to it
                    if (Utility.isChannelAccessAble(getContext(), Utility.convertMainItem(mMatch))) {
                        //if match is already purchase
                        if (mMatch.getStream() != null && mMatch.getStream().length() > 0) {
                            // Payable match that the user can access and that has a stream URL:
                            // the price button is hidden and the live icon is shown.
                            mholder.watchLiveBt.setVisibility(View.GONE);
                            mholder.imgVideo.setVisibility(View.VISIBLE);
                            mholder.imgVideo.setImageResource(R.drawable.ic_live_match);
                        } else {
                            // Accessible but without a stream URL yet: both the button and the
                            // icon are hidden.
                            mholder.watchLiveBt.setVisibility(View.GONE);
                            mholder.imgVideo.setVisibility(View.GONE);
                            mholder.imgVideo.setImageResource(R.drawable.ic_live_match);
                        }
                    } else {

                        //if user is guest or match has not been purchased
                        mholder.watchLiveBt.setBackgroundColor(getResources().getColor(R.color.green_svg));
                        // The price is parsed as a double and cut down to an int, so "15.99" shows
                        // as "<access label> 15 <currency>". If parsing throws, for example on
                        // null or on text, the catch shows the raw price string instead.
                        try {
                            int price = (int) Double.parseDouble(mMatch.getPrice());
                            mholder.watchLiveBt.setText(new StringBuilder().append(
                                    Utility.getStringFromJson(getContext(), translations.getAccessfor_text())).append(" ")
                                    .append(price).append(" ")
                                    .append(Utility.getStringFromJson(getContext(), translations.getCurrency_text())).toString()


                            );
                        } catch (Exception e) {
                            // Fallback label that uses the price exactly as the server sent it.
                            mholder.watchLiveBt.setText(new StringBuilder().append(
                                    Utility.getStringFromJson(getContext(), translations.getAccessfor_text())).append(" ")
                                    .append(mMatch.getPrice()).append(" ")
                                    .append(Utility.getStringFromJson(getContext(), translations.getCurrency_text())).toString()


                            );
                        }

                    }

                } else {
                    // Free, unpriced or unavailable match: the same choice as the accessible case,
                    // where the live icon shows only when a stream URL exists.
                    if (mMatch.getStream() != null && mMatch.getStream().length() > 0) {
                        mholder.watchLiveBt.setVisibility(View.GONE);
                        mholder.imgVideo.setVisibility(View.VISIBLE);
                        mholder.imgVideo.setImageResource(R.drawable.ic_live_match);
                    } else {
                        mholder.watchLiveBt.setVisibility(View.GONE);
                        mholder.imgVideo.setVisibility(View.GONE);
                        mholder.imgVideo.setImageResource(R.drawable.ic_live_match);
                    }
                }


                // The details button is always white with the translated details label, whatever
                // the purchase state.
                mholder.matchDetailBt.setBackgroundColor(getResources().getColor(R.color.white));
                mholder.matchDetailBt.setText(Utility.getStringFromJson(getContext(), translations.getDetails_text()));

                // The whole row and the details button run the same handler, so both open the
                // detail screen for this match.
                mholder.itemView.setOnClickListener(view -> {
                    Utility.doubleClickHandler(view);
                    moveDetailScreen(mMatch);
                });
                mholder.matchDetailBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.doubleClickHandler(v);
                        moveDetailScreen(mMatch);
                    }
                });


                // Order of checks: a logged-in user with access plays the match only when
                // isStreamLive accepts its scheduled time, and otherwise sees a toast. A logged-in
                // user without access gets the purchase dialog. A guest on a free match is sent to
                // the language screen with an in-app origin extra.
                mholder.watchLiveBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.doubleClickHandler(v);
                        if (Utility.isUserLogin(getContext())) {
                            // check if user has access of this channel
                            if (Utility.isChannelAccessAble(getContext(), Utility.convertMainItem(mMatch))) {

                                // Prepending "" makes the scheduled time a String for
                                // isStreamLive.
                                if (Utility.isStreamLive("" + mMatch.getScheduledTimeInMiliSeconds())) {
                                    // These keys form the input for PlayerLandscapeActivity. Both
                                    // the item id key and the channel id key receive the channel
                                    // id, and the backup stream URL is sent along with the main
                                    // one.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(getContext(), mMatch.getTeamA()) + " vs " + Utility.getStringFromJson(getContext(), mMatch.getTeamB()));
                                    bundle.putString("com.ivanx.play.item.id.extra", mMatch.getChannelID());
                                    bundle.putString("com.ivanx.play.channel_id.extra", mMatch.getChannelID());
                                    bundle.putString("com.ivanx.play.type.extra", "live");
                                    bundle.putString("com.ivanx.play.property.extra", "Live");
                                    bundle.putString("com.ivanx.file.player.path.extra", mMatch.getStream());
                                    bundle.putString("com.ivanx.file.backup.player.path.extra", mMatch.getBackUpStream());
                                    Utility.startActivity(getContext(), PlayerLandscapeActivity.class, false, bundle);
                                } else {
                                    Toast.makeText(getContext(), Utility.getStringFromJson(getContext(), translations.getVideonotavailable_text()), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // user is login but does not have access of this channel
                                if (Utility.isUserLogin(getActivity())) {
                                    // user login but does not have purchase of this channel
                                    mMatch.settTypeId(mMatch.getItemID());
                                    // The type id and purchase type are set on the Banner itself
                                    // before it is converted, so the converted item passed to
                                    // purchaseDialog carries them; this changes the list entry in
                                    // place.
                                    mMatch.setItemPurchaseTypes(Utility.LIVE_MATCH);
                                    Utility.purchaseDialog(getContext(), Utility.convertMainItem(mMatch), "PlayerLandscapeActivity");
                                } else {

                                    // user guest
                                    if (getActivity().getResources().getBoolean(R.bool.portrait_only)) {
                                        // The portrait_only boolean resource chooses between the
                                        // mobile and the tablet language screen.
                                        Utility.startActivity(getActivity(), PreferedLanguageMobActivity.class, false, null);
                                    } else {
                                        Utility.startActivity(getActivity(), PreferedLanguageTabActivity.class, false, null);
                                    }
                                }
                            }

                        } else {
                            // user Guest
                            if (mMatch.getPurchaseType() != null && mMatch.getPurchaseType().equalsIgnoreCase("Free")) {

                                // The extra tells the language screen that it was opened from
                                // inside the app.
                                Bundle bundle = new Bundle();
                                bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                                // Here the layout is chosen with isPortrait, whereas the other
                                // guest paths use the portrait_only resource.
                                if (Utility.isPortrait(getContext())) {
                                    Utility.startActivity(getContext(), PreferedLanguageMobActivity.class, false, bundle);
                                } else {
                                    Utility.startActivity(getContext(), PreferedLanguageTabActivity.class, false, bundle);
                                }

                            } else {
                                if (Utility.isUserLogin(getActivity())) {
                                    // user logout but does not have purchase of this channel
                                    mMatch.settTypeId(mMatch.getItemID());
                                    mMatch.setItemPurchaseTypes(Utility.LIVE_MATCH);
                                    Utility.purchaseDialog(getContext(), Utility.convertMainItem(mMatch), "PlayerLandscapeActivity");
                                } else {
                                    // user logout
                                    if (getActivity().getResources().getBoolean(R.bool.portrait_only)) {
                                        Utility.startActivity(getActivity(), PreferedLanguageMobActivity.class, false, null);
                                    } else {
                                        Utility.startActivity(getActivity(), PreferedLanguageTabActivity.class, false, null);
                                    }
                                }
                            }

                        }
                    }
                });
            }



        };
        // Replaces any previous adapter, so the RecyclerView binds all rows again from the new
        // adapter.
        mRecyclerView.setAdapter(generalRecyclerViewAdapter);


    }

    /**
     * Copies the match into a serializable VodMatchDetail and opens the detail screen. The
     * scheduled time and both scores are parsed with Long.parseLong and Integer.parseInt, so a
     * null or non-numeric value throws NumberFormatException before any screen opens. The title is
     * "<team A> vs <team B>".
     */
    private void moveDetailScreen(Banner match) {
        Bundle bundle = new Bundle();

        VodMatchDetail mIndosatMatchDetail;

        mIndosatMatchDetail = new VodMatchDetail(
                match.getMatchID(),
                Long.parseLong(match.getScheduledTimeInMiliSeconds()),
                match.getTeamAID(),
                match.getTeamBID(),
                match.getVideoID(),
                match.getStream(),
                match.getBackUpStream(),
                match.getStatus(),
                match.getChannelID(),
                Integer.parseInt(match.getTeamAScore()),
                Integer.parseInt(match.getTeamBScore()),
                Utility.getStringFromJson(getContext(), match.getTeamA()) + " vs " + Utility.getStringFromJson(getContext(), match.getTeamB()),
                match.getType(),
                match.getPurchaseType(),match.getImageURL());

        // tTypeId carries the item id only when a non-empty channel id exists; otherwise the
        // detail screen receives an empty string.
        if (match.getChannelID() != null && match.getChannelID().length() > 0) {
            bundle.putString("tTypeId", match.getItemID());
        } else {
            bundle.putString("tTypeId", "");
        }

        long serverTimeStamp = Long.parseLong(match.getScheduledTimeInMiliSeconds());
        long currentTimeStamp = System.currentTimeMillis();

        // The LIVE_MATCH purchase type and the serialized detail are the two values the detail
        // screen receives for every match.
        bundle.putString("setItemPurchaseTypes", Utility.LIVE_MATCH);
        bundle.putSerializable("IndosatMatchDetail", mIndosatMatchDetail);

        // isPortrait chooses between the mobile and the tablet detail activity.
        if (Utility.isPortrait(getActivity())) {
            Utility.startActivity(getActivity(), VodsDetailMobActivity.class, false, bundle);
        } else {
            Utility.startActivity(getActivity(), VodsDetailTabActivity.class, false, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering refresh events to
        // this instance.
        BusProvider.getInstance().unregister(this);

    }


    /**
     * Otto calls this for each posted TabsDataRefreshEvent; a state of 0 is ignored and any other
     * value reloads the list.
     */
    @Subscribe
    public void onTabRefreshEvent(TabsDataRefreshEvent event) {

        if (event.getState() != 0) {
            apiLiveChannels();
        }
    }

    @Override
    public void updateLiveData(List<Sections> mHomeSections) {
    }

    /**
     * Looks up every child view once per inflated row, so onBindViewHolder can set values without
     * searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextFont date;
        CustomTextFont totalTime;
        CustomTextFont matchDay;
        CustomTextFont watchLiveBt, matchDetailBt;
        CustomTextFont team1Name;
        CustomTextFont team1Point;
        AppCompatImageView team1Image;
        CustomTextFont team2Name;
        CustomTextFont team2Point;
        AppCompatImageView team2Image;
        AppCompatImageView imgVideo;
        CustomTextFont stadium;

        public ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date_tv);
            imgVideo = itemView.findViewById(R.id.imgVideo);
            team2Image = itemView.findViewById(R.id.team2_iv);
            team2Name = itemView.findViewById(R.id.team2_name_tv);
            totalTime = itemView.findViewById(R.id.total_time_tv);
            team2Point = itemView.findViewById(R.id.team2_point_tv);
            team1Point = itemView.findViewById(R.id.team1_point_tv);
            stadium = itemView.findViewById(R.id.stadium_tv);
            team1Name = itemView.findViewById(R.id.team1_name_tv);
            team1Image = itemView.findViewById(R.id.team1_iv);
            matchDay = itemView.findViewById(R.id.match_day_tv);
            watchLiveBt = itemView.findViewById(R.id.watch_live_bt);
            matchDetailBt = itemView.findViewById(R.id.match_detail_bt);
        }
    }


    /**
     * Fetches the live matches. With no connection it stops the refresh spinner and returns
     * without scheduling a retry. Otherwise it sends the client id, API key and login session id.
     */
    private void apiLiveChannels() {
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        boolean isInternetPresent = cd.isConnectingToInternet();

        if (!isInternetPresent) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        liveChannelModelCall = RestClient.getInstance(getActivity()).getApiService()
                .getLive(
                        Utility.getClientId(getActivity()),
                        Utility.getApiKey(getActivity()),
                        Utility.getLoginSessionId(getActivity())
                );
        // The Activity is captured when the request is sent, so the callbacks receive that same
        // instance even if getActivity would return null later.
        Activity activity = getActivity();
        liveChannelModelCall.enqueue(new Callback<LiveMatches>() {
            @Override
            public void onResponse(Call<LiveMatches> call, final Response<LiveMatches> response) {

                // Any HTTP response, whether it succeeded or not, ends the pull-to-refresh
                // spinner.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // isFailure examines the HTTP code. Its onFailure branch calls apiLiveChannels
                // again, which sends a new request each time, while goDefault handles the body.
                Utility.isFailure(activity, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        apiLiveChannels();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {

                            liveChannelModel = response.body();
                            // FAILURE is compared with exact case, whereas SUCCESS ignores case. A
                            // FAILURE of type user_not_login logs the device out to SplashScreen,
                            // but only while the fragment is added.
                            if (liveChannelModel.getStatus().equals("FAILURE")) {
                                if (liveChannelModel.getType().equalsIgnoreCase("user_not_login") && isAdded()) {
                                    Utility.LogoutDeviceManager(getActivity(), SplashScreen.class);
                                }
                            } else if (liveChannelModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                                // The new banners replace the field, and setAdapter then rebuilds
                                // the list and updates the no-items text from the new size.
                                currentBannerList = liveChannelModel.getData().getBanners();
                                setAdapter();
                            }
                        }
                    }
                });
            }

            // A transport failure is only logged, and the list keeps whatever it showed before.
            @Override
            public void onFailure(Call<LiveMatches> call, Throwable t) {
                Log.e("call", "call LiveMatches= " + t);

            }
        });
    }
}
