/*
 * Loads marketplace sections from the server into a vertical sectioned list and sends taps on list
 * items to detail, player, purchase, language-choice or vendor home screens. onCreateView wires
 * the views, the pull-to-refresh handler and the user button, then starts the first load through
 * getBanners; refreshContent runs the same load again from the swipe gesture. The asynchronous
 * callback in getBanners stores the response in marketPlaceBannersModel together with a new
 * adapter, and onSectionedChildItemClick later reads that model by section and child index to find
 * the tapped item. Most screens come in a Mob and a Tab variant, chosen by Utility.isPortrait at
 * each launch.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SectionedRecyclerAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.home.HomeModel;
import normelix.tv2u.com.karaoke2u.models.home.Sections;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * The fragment is its own listener for both section-header taps and child-item taps, so the
 * adapter reports positions back here.
 */
public class MarketHomeVendorsFragment extends Fragment implements SectionedRecyclerAdapter.OnSectionClickListener, SectionedRecyclerAdapter.OnSectionedChildItemClickListener {

    /**
     * The clickable user area at the top; its target depends on login state.
     */
    protected RelativeLayout layoutUser;
    private ProgressBar progress_bar;
    /**
     * Holds the response whose sections are currently shown, so positions reported by the adapter
     * can be mapped back to items.
     */
    private HomeModel marketPlaceBannersModel;
    /**
     * Set to this in onCreateView and handed to every adapter that getBanners creates.
     */
    private SectionedRecyclerAdapter.OnSectionedChildItemClickListener mItemClickListener;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView my_recycler_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_market_home_vendors, container, false);

        layoutUser = (RelativeLayout) view.findViewById(R.id.layoutUser);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshContent();
                    }
                }
        );

        my_recycler_view = (RecyclerView) view.findViewById(R.id.recycle_view);

        my_recycler_view.setHasFixedSize(true);
        // Up to 200 off-screen item views stay bound instead of being recycled, so scrolling back
        // over them does not rebind their content.
        my_recycler_view.setItemViewCacheSize(200);
        my_recycler_view.setDrawingCacheEnabled(true);
        my_recycler_view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        my_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        my_recycler_view.addItemDecoration(new VerticalSpaceItemDecorator(0));

        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // Stays visible until the first load ends: success, an unsuccessful status, or a network
        // failure all hide it.
        progress_bar.setVisibility(View.VISIBLE);

        // Kept in a field because inside the anonymous callbacks in getBanners, "this" refers to
        // the callback object and not to the fragment.
        mItemClickListener = this;

        layoutUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utility.doubleClickHandler(v);

                // A user who is not logged in goes to the language-preference screen and a
                // logged-in user goes to the profile screen, each in the Mob variant in portrait
                // and the Tab variant otherwise.
                if (!Utility.isUserLogin(getActivity())) {

                    if (Utility.isPortrait(getActivity())) {
                        Utility.startActivity(getActivity(), PreferedLanguageMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(getActivity(), PreferedLanguageTabActivity.class, false, null);
                    }

                } else {

                    if (Utility.isPortrait(getActivity())) {
                        Utility.startActivity(getActivity(), ProfileMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(getActivity(), ProfileTabActivity.class, false, null);
                    }
                }

            }
        });

        // The first load starts as soon as the view exists; the list stays empty until the
        // callback sets an adapter.
        getBanners();

        return view;
    }

    /**
     * Called by the swipe listener. Posting to the layout's queue runs the spinner update and the
     * new request on a later turn of the UI message loop.
     */
    public void refreshContent() {

        mSwipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {

                        mSwipeRefreshLayout.setRefreshing(true);

                        getBanners();

                    }
                }
        );

    }

    private void getBanners() {

        // Sends the client id and API key and queues the request; on Android, Retrofit delivers
        // both callbacks on the main thread, so the views can be touched directly inside them.
        RestClient.getInstance(getActivity(), true).getApiService().getMarketplaceBanners(Utility.getClientId(getActivity()), Utility.getApiKey(getActivity())).enqueue(new Callback<HomeModel>() {
            @Override
            public void onResponse(Call<HomeModel> call, final Response<HomeModel> response) {
                // An answer that arrives after the fragment has left is dropped.
                if (!isAdded())
                    return;

                // Utility.isFailure receives the status code and a handler. The handler's
                // onFailure sends the same request again, and each such call starts a fresh one.
                // Its goDefault handles the response below.
                Utility.isFailure(getActivity(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getBanners();
                    }

                    @Override
                    public void goDefault() {

                        // Only a 2xx status counts as success; any other status hides the progress
                        // bar and leaves the current list as it was.
                        if (response.isSuccessful()) {

                            progress_bar.setVisibility(View.GONE);
                            HomeModel model = response.body();

                            // Any null level in the response leaves the previous adapter and model
                            // in place. The model is replaced only together with the list, so
                            // later clicks index into the sections that are shown.
                            if (model != null && model.getData() != null && model.getData().getSections() != null) {

                                marketPlaceBannersModel = model;
                                // A new adapter is built on every successful load rather than the
                                // old one being updated, and it gets the child fragment manager of
                                // this fragment.
                                SectionedRecyclerAdapter adapter = new SectionedRecyclerAdapter(getChildFragmentManager(), getActivity(), marketPlaceBannersModel.getData().getSections());
                                adapter.setItemClickListener(mItemClickListener);

                                my_recycler_view.setAdapter(adapter);
                            }

                        } else {
                            progress_bar.setVisibility(View.GONE);
                        }

                        // The refresh spinner is stopped after both the successful and the
                        // unsuccessful status paths.
                        if (mSwipeRefreshLayout != null) {

                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });


            }

            @Override
            public void onFailure(Call<HomeModel> call, Throwable t) {
                // The same guard as in onResponse: a failure reported after the fragment has left
                // is ignored.
                if (!isAdded())
                    return;
                progress_bar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                // The toast shows the throwable's own message text.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onSectionClick(int sectionPosition) {
        // A section-header tap only shows the section position in a toast.
        Toast.makeText(getActivity(), "" + sectionPosition, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSectionedChildItemClick(int sectionPosition, int childPosition) {

        Log.e("groupPosition", "groupPosition = " + sectionPosition);
        Log.e("groupPosition", "childPosition = " + childPosition);

        // Both indices come from the current adapter, which was built from this model's sections,
        // so they point into the list the user sees.
        AllItem item = marketPlaceBannersModel.getData().getSections().get(sectionPosition).getItems().get(childPosition);

        Log.e("groupPosition", "childPosition item = " + item.getType());

        // Type checks ignore case and run in a fixed order: movie, Series, Link, then any type
        // other than Radio. For example, "RADIO" matches Radio, fails the negated test and does
        // nothing. "channel" passes that test, misses none and market_place_banner, and reaches
        // the Channel branch. Types that match no branch do nothing.
        if (item.getType().equalsIgnoreCase("movie")) {

            Bundle bundle = new Bundle();

            // A movie detail screen gets the item's parent ID and its vendor ID.
            bundle.putString("com.ivanx.movies.detail.id.extra", item.getParentID());
            bundle.putString("com.ivanx.vendor.id", item.getVendorID());

            if (Utility.isPortrait(getActivity())) {
                Utility.startActivity(getActivity(), MoviesDetailMobActivity.class, false, bundle);
            } else {
                Utility.startActivity(getActivity(), MoviesDetailTabActivity.class, false, bundle);
            }


        } else if (item.getType().equalsIgnoreCase("Series")) {

            Bundle bundle = new Bundle();
            bundle.putString("com.ivanx.series.detail.id.extra", item.getParentID());
            bundle.putString(Utility.TYPE, item.getType());
            // The same parent ID is stored under both the series key and the episode key, next to
            // the item type.
            bundle.putString("com.ivanx.episode.detail.id.extra", item.getParentID());
            bundle.putString("com.ivanx.vendor.id", item.getVendorID());

            if (Utility.isPortrait(getActivity())) {
                Utility.startActivity(getActivity(), SeriesDetailMobActivity.class, false, bundle);
            } else {
                Utility.startActivity(getActivity(), SeriesDetailTabActivity.class, false, bundle);
            }

        } else if (item.getType().equalsIgnoreCase("Link")) {

            // A link opens the item's URL through a system chooser titled from the chooser_title
            // string resource.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(item.getURL()));
            startActivity(Intent.createChooser(intent, (String) getResources().getText(R.string.chooser_title)));

        } else if (!item.getType().equalsIgnoreCase("Radio")) {

            if (item.getType().equalsIgnoreCase("none") || item.getType().equalsIgnoreCase("market_place_banner")) {

                Log.e("groupPosition", "childPosition ITEM_PROPERTY_MARKET_PLACE = ");

                Log.e("groupPosition", "childPosition getVendorID = " + item.getVendorID());

                // The vendor is looked up by the item's vendor ID and saved to the default shared
                // preferences before the home screen is started.
                Vendors getVendor = Utility.getVendorByID(item.getVendorID(), getActivity());

                Utility.saveCurrentVendor(getVendor, PreferenceManager.getDefaultSharedPreferences(getActivity()));

                Log.e("groupPosition", "childPosition getVendor = " + getVendor);

                Log.e("groupPosition", "childPosition saveCurrentVendor = ");

                Log.e("groupPosition", "childPosition intent = ");

                Intent intent;

                if (Utility.isPortrait(getActivity())) {
                    Log.e("groupPosition", "childPosition HomeMobActivity = ");
                    intent = new Intent(getContext(), HomeMobActivity.class);
                } else {
                    Log.e("groupPosition", "childPosition HomeTabActivity = ");
                    intent = new Intent(getContext(), HomeTabActivity.class);
                }

                Log.e("groupPosition", "childPosition startActivity = " + intent);

                // The home screen is started with a plain Intent that carries no extras, and the
                // launch goes through the host activity.
                getActivity().startActivity(intent);

            } else if (item.getType().equalsIgnoreCase("Channel")) {

                // For a channel, a locked item (isLock equal to "1") leads to package selection
                // whether or not the user is logged in. An unlocked item plays for a logged-in
                // user and sends a logged-out user to the language screen.
                if (Utility.isUserLogin(getActivity())) {

                    if (item.getIsLock() != null && item.getIsLock().equalsIgnoreCase("1")) {

                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.current.live.extra", item.getParentID());
                        bundle.putString("com.ivanx.vendor.id", item.getVendorID());
                        bundle.putString("purchase_item_name", item.getTitle());

                        if (Utility.isPortrait(getActivity())) {
                            Utility.startActivity(getActivity(), PackageSelectionMobActivity.class, false, bundle);
                        } else {
                            Utility.startActivity(getActivity(), PackageSelectionTabActivity.class, false, bundle);
                        }

                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.file.player.path.extra", item.getURL());
                        // Here the live key holds the int 1. In the locked branch the same key
                        // holds the parent ID as a string.
                        bundle.putInt("com.ivanx.current.live.extra", 1);

                        // The catch-up flag is true only when catchUpMode is exactly "1", ignoring
                        // case; a null or any other value gives false.
                        if (item != null && item.getCatchUpMode() != null && item.getCatchUpMode().equalsIgnoreCase("1")) {
                            bundle.putBoolean("com.ivanx.show.extra", true);
                        } else {
                            bundle.putBoolean("com.ivanx.show.extra", false);
                        }

                        bundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(getActivity(), item.getChannelTitle()));
                        bundle.putString("com.ivanx.play.item.id.extra", item.getParentID());
                        bundle.putString("com.ivanx.play.channel_id.extra", item.getChannelNo());
                        bundle.putString("com.ivanx.play.type.extra", "live");
                        bundle.putString("com.ivanx.play.akamai.enable.extra", item.getIsAkamai());
                        bundle.putString("com.ivanx.play.property.extra", "Live");
                        // The player screen has a single landscape variant, so no orientation
                        // check is made before it starts.
                        Utility.startActivity(getActivity(), PlayerLandscapeActivity.class, false, bundle);
                    }

                } else {

                    if (item.getIsLock() != null && item.getIsLock().equalsIgnoreCase("1")) {

                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.current.live.extra", item.getParentID());
                        bundle.putString("com.ivanx.vendor.id", item.getVendorID());
                        bundle.putString("purchase_item_name", item.getTitle());

                        if (Utility.isPortrait(getActivity())) {
                            Utility.startActivity(getActivity(), PackageSelectionMobActivity.class, false, bundle);
                        } else {
                            Utility.startActivity(getActivity(), PackageSelectionTabActivity.class, false, bundle);
                        }
                    } else {

                        Bundle bundle = new Bundle();
                        // Marks the language screen as opened from inside the app rather than from
                        // a fresh start.
                        bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");

                        if (Utility.isPortrait(getActivity())) {
                            Utility.startActivity(getActivity(), PreferedLanguageMobActivity.class, false, bundle);
                        } else {
                            Utility.startActivity(getActivity(), PreferedLanguageTabActivity.class, false, bundle);
                        }
                    }

                }

            }
        }
    }

}
