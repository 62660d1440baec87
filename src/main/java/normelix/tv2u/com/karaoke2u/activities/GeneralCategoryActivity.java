/*
 * Shows a category screen whose title comes from the launching intent, and sends a tapped content
 * item to the screen that matches its type. The setup hooks find the views, then load
 * translations, tune the list and read the intent extras, and finally wire the back button.
 * getBundle writes into txtTitle, so the views must be found before values are set. Taps arrive
 * through onSectionClick, which stores the item's vendor ID and then takes a movie, radio, channel
 * or series path; each path picks a phone or tablet screen by orientation. onResume clears a
 * stored vendor preference every time the screen returns to the foreground.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import retrofit2.Call;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SubCategoryVideoAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.RadioDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.category_content.Content;
import normelix.tv2u.com.karaoke2u.models.category_content.SubCategorContent;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Receives item taps from SubCategoryVideoAdapter through OnSectionVideoClickListener; all routing
 * lives in onSectionClick.
 */
public class GeneralCategoryActivity extends BaseActivity implements SubCategoryVideoAdapter.OnSectionVideoClickListener {

    protected RecyclerView rvSubCategory;
    protected TextView txtTitle, txtCountVideos, empty_tv;
    private SubscriptionMaster subscriptionMaster;
    protected ProgressBar progressBar;
    protected Call<SubCategorContent> subCategoryCall;
    protected SwipeRefreshLayout swipe_to_refresh;
    /**
     * Starts empty, but getBundle replaces it with the "id" extra, which is null when the
     * launching intent lacks that extra.
     */
    protected String id = "";
    protected String name = "";
    protected int totalCount = 0;
    /**
     * Loaded in setValues, which uses its no-content text for empty_tv.
     */
    Translations translations;

    @Override
    protected boolean applyDialogTheme() {
        return false;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_subcategory;
    }

    @Override
    protected void setViews() {
        rvSubCategory = (RecyclerView) findViewById(R.id.rv_subcategory);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtCountVideos = (TextView) findViewById(R.id.txtCountVideos);
        empty_tv = (TextView) findViewById(R.id.empty_tv);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        swipe_to_refresh = (SwipeRefreshLayout) findViewById(R.id.swipe_to_refresh);
    }

    @Override
    protected void setValues() {
        translations = Utility.getAllTranslations(mContext);
        rvSubCategory.setHasFixedSize(true);
        // Keeps up to 200 off-screen item views cached, so scrolling back rebinds fewer rows at
        // the cost of memory.
        rvSubCategory.setItemViewCacheSize(200);
        rvSubCategory.setDrawingCacheEnabled(true);
        rvSubCategory.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        subscriptionMaster = new SubscriptionMaster(mContext);

        // The empty-state label starts hidden and gets its translated text now, so it is ready
        // whenever it is shown.
        empty_tv.setVisibility(View.GONE);
        empty_tv.setText(Utility.getStringFromJson(mContext, translations.getNo_content_available_text(), "no_content_available_text"));

        // Runs last because it writes to txtTitle from setViews and needs mContext to resolve the
        // title.
        getBundle();
    }

    @Override
    protected void setActions() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Copies the "id" and "title" extras into the fields and shows the title through
     * Utility.getStringFromJson; when there is no intent, the defaults stay.
     */
    protected void getBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            name = intent.getStringExtra("title");
            txtTitle.setText(Utility.getStringFromJson(mContext, name));
        }
    }

    @Override
    protected void initAPICall() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Removes the entry under the vendor key each time the screen resumes; this is the
            // same key name passed as an extra to the radio and channel screens. The toast appears
            // only when an entry was present, and preference errors are ignored.
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(mContext);
            if (shared.contains("com.ivanx.current.vendor")) {
                shared.edit().remove("com.ivanx.current.vendor").apply();
                Toast.makeText(mContext, "1", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Routes by data.getType(), compared ignoring case. Movie and series items open detail screens
     * directly. Radio and channel items first require a logged-in user and then check access;
     * users who are not logged in go to the preferred-language screen. A type that matches none of
     * the four cases does nothing. Each destination has a Mob variant for portrait and a Tab
     * variant otherwise.
     */
    @Override
    public void onSectionClick(Content data) {
        // The vendor ID is saved before the null check below, and any exception here is swallowed,
        // so the routing still runs.
        try {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(mContext);
            Utility.saveVendorIDOnly(data.getVendorID(), shared);
        } catch (Exception e) {
        }
            if (data != null) {
                String type = data.getType();

                // Movies open with no login or purchase check and receive the item and vendor IDs.
                if (type.equalsIgnoreCase("movie")) {
                    Bundle bb = new Bundle();
                    bb.putString("com.ivanx.movies.detail.id.extra", data.getItemID());
                    bb.putString("com.ivanx.vendor.id", data.getVendorID());
                    if (Utility.isPortrait(mContext)) {
                        Utility.startActivity(mContext, MoviesDetailMobActivity.class, false, bb);
                    } else {
                        Utility.startActivity(mContext, MoviesDetailTabActivity.class, false, bb);
                    }

                } else if (type.equalsIgnoreCase("Radio")) {
                    if (Utility.isUserLogin(mContext)) {
                        // Paid radio goes to package selection: that is a purchase type other than
                        // "Free" in any case, from a vendor the user has not subscribed to. For
                        // example, purchase type "Premium" with no subscription opens
                        // PackageSelection, while "free" goes straight to the radio detail screen.
                        if (!data.getPurchaseType().equalsIgnoreCase("Free") &&
                                !new SubscriptionMaster(getApplicationContext()).
                                        isUserSubscribe(data.getVendorID())) {

                            Bundle b = new Bundle();
                            // Marks the package screen as opened from the marketplace and passes
                            // the item ID and title for the purchase.
                            b.putString("com.ivanx.come.from.where.extra", "market_place");
                            b.putString("com.ivanx.vendor.id", data.getVendorID());
                            b.putString("com.ivanx.play.item.id.extra", data.getItemID());
                            b.putString("purchase_item_name", data.getTitle());

                            if (Utility.isPortrait(mContext)) {
                                Utility.startActivity(mContext, PackageSelectionMobActivity.class, false, b);
                            } else {
                                Utility.startActivity(mContext, PackageSelectionTabActivity.class, false, b);
                            }

                        } else {
                            // Free or already-subscribed radio opens the radio detail screen with
                            // the vendor and item IDs.
                            Intent intent;
                            if (Utility.isPortrait(mContext)) {
                                intent = new Intent(mContext, RadioDetailMobActivity.class);
                            } else {
                                intent = new Intent(mContext, RadioDetailTabActivity.class);
                            }
                            Bundle b = new Bundle();
                            b.putString("com.ivanx.current.vendor", data.getVendorID());
                            b.putString("ItemId", data.getItemID());
                            intent.putExtras(b);
                            startActivity(intent);
                        }
                    } else {
                        if (Utility.isPortrait(mContext)) {
                            Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
                        } else {
                            Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, null);
                        }
                    }


                } else if (type.equalsIgnoreCase("Channel")) {
                    if (Utility.isUserLogin(mContext)) {
                        // An isLock of "0" means the channel is playable, so it opens in the
                        // landscape player with its main and backup streams. Any other value, such
                        // as "1", goes to package selection.
                        if (data.getIsLock().equalsIgnoreCase("" + 0)) {
                            Bundle b = new Bundle();
                            b.putString("com.ivanx.file.player.path.extra", data.getStream());
                            b.putString("com.ivanx.file.backup.player.path.extra", data.getBackUpStream());
                            b.putInt("com.ivanx.current.live.extra", 0);
                            b.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext, data.getTitle()));
                            b.putString("com.ivanx.play.item.id.extra", data.getItemID());
                            b.putString("com.ivanx.play.channel_id.extra", data.getChannelNo());
                            b.putString("com.ivanx.play.type.extra", "live");
                            b.putString("com.ivanx.play.akamai.enable.extra", data.getIsAkamai());
                            b.putString("com.ivanx.play.property.extra", "Live");
                            b.putString("KEY_IMAGE", data.getImageURL());
                            b.putString("KEY_CHANNEL_TYPE", data.getChannelType());
                            b.putString("com.ivanx.current.vendor", data.getVendorID());
                            Utility.startActivity(mContext, PlayerLandscapeActivity.class, false, b);
                        } else {
                            Bundle b = new Bundle();
                            b.putString("com.ivanx.come.from.where.extra", "market_place");
                            b.putString("com.ivanx.vendor.id", data.getVendorID());
                            // On this path the channel's item ID travels under the current-live
                            // extra key.
                            b.putString("com.ivanx.current.live.extra", data.getItemID());
                            b.putString("purchase_item_name", data.getTitle());

                            if (Utility.isPortrait(mContext)) {
                                Utility.startActivity(mContext, PackageSelectionMobActivity.class, false, b);
                            } else {
                                Utility.startActivity(mContext, PackageSelectionTabActivity.class, false, b);
                            }
                        }
                    } else {
                        if (Utility.isPortrait(mContext)) {
                            Utility.startActivity(mContext, PreferedLanguageMobActivity.class, false, null);
                        } else {
                            Utility.startActivity(mContext, PreferedLanguageTabActivity.class, false, null);
                        }
                    }

                } else if (type.equalsIgnoreCase("Series")) {
                    // Series items open the episode detail screen using the episode ID rather than
                    // the item ID, with the type extra set to "Episode".
                    Bundle bb = new Bundle();
                    bb.putString("com.ivanx.episode.detail.id.extra", data.getEpisodeID());
                    bb.putString("com.ivanx.vendor.id", data.getVendorID());
                    bb.putString(Utility.TYPE, "Episode");

                    if (Utility.isPortrait(mContext)) {
                        Utility.startActivity(mContext, SeriesDetailMobActivity.class, false, bb);
                    } else {
                        Utility.startActivity(mContext, SeriesDetailTabActivity.class, false, bb);
                    }
                }
            }

    }
}
