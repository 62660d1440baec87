/*
 * Renders one banner item passed in through the fragment arguments, and turns taps on it into
 * navigation: movie or series details, an external link, a vendor home screen, a package purchase
 * screen, a language picker or the live player. onCreate reads the serialized item and two flags
 * from the arguments. onCreateView then binds the views and picks one of two looks: a marketplace
 * look with a bundled, dimmed image and the landing headings, or a content look with the remote
 * image, title, start date and type-specific icons. It then registers click listeners, each of
 * which first asks the shared ConnectionDetector for connectivity and shows a no-connection dialog
 * instead of navigating when offline. Routing uses a case-insensitive match on the item's type
 * string, and Utility.isPortrait chooses between a pair of activity classes for each destination.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MoviesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SeriesDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Fields are filled in two steps: onCreate sets the argument-derived fields and the
 * ConnectionDetector, and onCreateView sets the view references and mContext. The click listeners
 * read both sets, so they rely on onCreateView having run.
 */
public class BannerImageFragment extends Fragment {

    // Store instance variables
    private AllItem banner;

    /**
     * Localized UI strings, loaded in onCreateView. Each one goes through
     * Utility.getStringFromJson before it is shown.
     */
    private Translations translations;
    ImageView bannerIv, playIv, onAirIv;
    TextView titleTv, subTitleTv, dateSubTitleTv;
    private TextView moredetails;
    TextView header_txt;
    TextView small_txt;
    private TextView vendor_txt;
    RelativeLayout bottomRl, bannerCOntainerRl;
    ProgressBar progressBar;
    RelativeLayout lock_rl;
    /**
     * Read from the arguments and passed unchanged to the package selection screen as a boolean
     * under the file-name extra key.
     */
    boolean isSubscribed;
    boolean isTablet;

    /**
     * Assigned to the host activity in onCreateView. Listeners use it for login checks, vendor
     * lookup and building intents, so it stays null until the view has been created.
     */
    private Context mContext;
    private TextView channelType;
    private TextView title;
    private TextView description;
    private LinearLayout layout;
    /**
     * True when the arguments mark the banner as opened from the marketplace. It selects the
     * bundled, dimmed image and lets the none and market_place_banner types switch vendor from the
     * play button.
     */
    boolean isFromMP;
    /**
     * Created once in onCreate and shared by every click listener for the offline check that runs
     * before any navigation.
     */
    private ConnectionDetector cd;
    RelativeLayout layoutTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null and must hold an AllItem under this key. Without
        // arguments this line throws before any field is set, and an object of another type fails
        // the cast.
        banner = (AllItem) getArguments().getSerializable("com.ivanx.banner.extra");
        // Missing booleans default to false, so a fragment created without these flags acts as
        // unsubscribed and not opened from the marketplace.
        isSubscribed = getArguments().getBoolean(Utility.IS_USER_SUBSCRIBED_BANNERS_EXTRA, false);
        isFromMP = getArguments().getBoolean("com.ivanx.come.from.where.extra" , false);
        // Built from getActivity(), so the fragment must already be attached when onCreate runs.
        cd = new ConnectionDetector(getActivity());
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here too would add it twice.
        View view = inflater.inflate(R.layout.fragment_banner_image, container, false);
        mContext = getActivity();
        // Loaded on every view creation, so text reflects the translations current at that time
        // rather than when the fragment was created.
        translations = Utility.getAllTranslations(mContext);
        bannerIv = (ImageView) view.findViewById(R.id.banner_iv);
        playIv = (ImageView) view.findViewById(R.id.play_ib);
        onAirIv = (ImageView) view.findViewById(R.id.on_air_iv);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        subTitleTv = (TextView) view.findViewById(R.id.sub_title_tv);
        dateSubTitleTv = (TextView) view.findViewById(R.id.date_sub_title_tv);
        bottomRl = (RelativeLayout) view.findViewById(R.id.bottom_rl);
        bannerCOntainerRl = (RelativeLayout) view.findViewById(R.id.holder_image_container);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        lock_rl = (RelativeLayout) view.findViewById(R.id.lock_rl);
        layout = view.findViewById(R.id.bannerlayout);
        vendor_txt=view.findViewById(R.id.vendor_txt);
        isTablet = getResources().getBoolean(R.bool.is_tablet);

        header_txt =view.findViewById(R.id.header_txt);
        small_txt =view.findViewById(R.id.small_txt);

        // The three landing headings are filled in both looks, but they stay visible only in the
        // marketplace look; the content branch below hides them.
        header_txt.setText(Utility.getStringFromJson(getActivity(),translations.getLandingscreen_heading1_text()));
        vendor_txt.setText(Utility.getStringFromJson(getActivity(),translations.getLandingscreen_heading3_text()));
        small_txt.setText(Utility.getStringFromJson(getActivity(),translations.getLandingscreen_heading2_text()));

        channelType=view.findViewById(R.id.channelType);
        // The tag's text is set before the visibility step below, so it is already in place if
        // other code later shows the tag.
        channelType.setText(Utility.getStringFromJson(mContext, translations.getPremium_channel_tag(),"Premium_channel_tag"));


        if(channelType!=null){
            // INVISIBLE rather than GONE keeps the tag's space in the layout, so the surrounding
            // views do not shift.
            channelType.setVisibility(View.INVISIBLE);
        }

        // The extra details block only runs when this global flag is set, the banner has a
        // description and the details, title and description views are bound.
        if(Utility.is25100){
           if(banner.getDescription()!=null && moredetails != null && title != null && description != null){
               moredetails.setVisibility(View.VISIBLE);
               moredetails.setText(Utility.getStringFromJson(mContext,translations.getView_details_text()));
            title.setVisibility(View.VISIBLE);
            description.setVisibility(View.VISIBLE);

            title.setText(Utility.getStringFromJson(mContext,banner.getTitle()));
            description.setText(Utility.getStringFromJson(mContext,banner.getDescription()));
           }
        }

        layoutTitle = view.findViewById(R.id.layout_title);

        // Read before branching, but only the content branch uses it; the marketplace branch loads
        // the bundled banner_top drawable instead.
        String imageURL = banner.getImageURL();
        if(isFromMP){
            // Picasso shows icon_banner_waiting while loading and icon_banner_error if loading
            // fails, the same pair used for remote images below.
            Picasso.with(getActivity()).load(R.drawable.banner_top).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).into(bannerIv);
            // An alpha of 0.4 draws the image at 40 percent opacity in the marketplace look.
            bannerIv.setAlpha(0.4f);
        }else {
            // An exception thrown while setting up the request is caught and ignored, which leaves
            // the image view without a banner. A download that fails later is handled by Picasso,
            // which shows the error drawable.
            try {
                Picasso.with(getActivity()).load(imageURL).placeholder(R.drawable.icon_banner_waiting).error(R.drawable.icon_banner_error).into(bannerIv);
            }catch (Exception e){

            }

            // The marketplace heading container and its three texts are hidden so only the item's
            // own title, subtitle and date show in the content look.
            layout.setVisibility(View.GONE);
            vendor_txt.setVisibility(View.GONE);
            header_txt.setVisibility(View.GONE);
            small_txt.setVisibility(View.GONE);

            titleTv.setText(banner.getTitle());
            subTitleTv.setText(banner.getSubTitle());
            // getStartTime must be an integral numeric string. Long.parseLong throws
            // NumberFormatException on null, empty or decimal text, and that aborts onCreateView.
            // The same value is then formatted twice and joined with a space, producing text
            // shaped like dd/MM/yyyy HH:mm.
            long l = (Long.parseLong(banner.getStartTime()));
            String date = Utility.getDate(l, "dd/MM/yyyy");
            String time = Utility.getDate(l, "HH:mm");
            dateSubTitleTv.setText(date + " " + time);

            // movie and Series show only the play icon, and Link hides every overlay. Types not
            // listed here, such as Radio or none, keep the visibility set by the layout.
            if (banner.getType().equalsIgnoreCase("movie") || banner.getType().equalsIgnoreCase("Series")) {
                onAirIv.setVisibility(View.GONE);
                bottomRl.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                playIv.setVisibility(View.VISIBLE);
            } else if (banner.getType().equalsIgnoreCase("Link")) {
                onAirIv.setVisibility(View.GONE);
                bottomRl.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                playIv.setVisibility(View.GONE);
            } else if (banner.getType().equalsIgnoreCase("Channel")) {
                // Utility.getProgressValue scales the start and end times to the bar's maximum,
                // and Math.abs keeps the stored progress non-negative. Both times are parsed as
                // doubles, so getEndTime must also be numeric for channel items, or parseDouble
                // throws.
                int diff = Math.abs(Utility.getProgressValue(Double.parseDouble(banner.getStartTime()), Double.parseDouble(banner.getEndTime()), progressBar.getMax()));
                progressBar.setProgress(diff);
                onAirIv.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Only an isLock of "1" counts as locked. A null or any other value shows the play
                // button with the player_play_btn image.
                if(banner.getIsLock() != null && banner.getIsLock().equalsIgnoreCase("1")) {
                    lock_rl.setVisibility(View.VISIBLE);
                    playIv.setVisibility(View.GONE);
                } else {
                    lock_rl.setVisibility(View.GONE);
                    playIv.setImageResource(R.drawable.player_play_btn);
                    playIv.setVisibility(View.VISIBLE);
                }
            }else if (banner.getType().equalsIgnoreCase("market_place_banner")) {
                // Marketplace banners hide the play icon, so they have no play button to tap.
                playIv.setVisibility(View.GONE);
            }

            // Play-button routing for the content look. In this version, Link URLs are parsed
            // exactly as given, with no scheme added.
            playIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // The offline check runs first, so no activity starts and no vendor is saved
                    // while disconnected.
                    if(!cd.isConnectingToInternet()){
                        showNoInternetDialog();
                        return;
                    }

                    if (banner.getType().equalsIgnoreCase("movie")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.movies.detail.id.extra", banner.getParentID());
                        bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                        // isPortrait chooses the Mob activity in portrait and the Tab activity
                        // otherwise. The same pattern applies to each destination below.
                        if (Utility.isPortrait(getActivity()))
                            Utility.startActivity(getActivity(), MoviesDetailMobActivity.class, false, bundle);
                        else
                            Utility.startActivity(getActivity(), MoviesDetailTabActivity.class, false, bundle);
                    } else if (banner.getType().equalsIgnoreCase("Series")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.series.detail.id.extra", banner.getParentID());
                        // Series details receive the parent ID twice, as the series ID and as the
                        // episode ID, plus the item type under Utility.TYPE.
                        bundle.putString(Utility.TYPE, banner.getType());
                        bundle.putString("com.ivanx.episode.detail.id.extra", banner.getParentID());
                        bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                        if (Utility.isPortrait(getActivity()))
                            Utility.startActivity(getActivity(), SeriesDetailMobActivity.class, false, bundle);
                        else
                            Utility.startActivity(getActivity(), SeriesDetailTabActivity.class, false, bundle);
                    } else if (banner.getType().equalsIgnoreCase("Link")) {

                        // createChooser asks the user to pick an app for the URL each time. Its
                        // title comes from the chooser_title string resource.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(banner.getURL()));
                        Intent chooser = Intent.createChooser(i, (String) getResources().getText(R.string.chooser_title));
                        startActivity(chooser);

                    } else if (banner.getType().equalsIgnoreCase("Radio")) {

                    } else if (banner.getType().equalsIgnoreCase("none")
                            || banner.getType().equalsIgnoreCase("market_place_banner")) {
                        // Outside the marketplace, a none or market_place_banner tap on this
                        // button does nothing.
                        if (isFromMP) {
                            // The vendor matching the item's vendor ID is written to the default
                            // shared preferences before the home activity starts, so the write has
                            // already happened by the time the home screen launches.
                            Utility.saveCurrentVendor(Utility.getVendorByID(banner.getVendorID(), mContext), PreferenceManager.getDefaultSharedPreferences(mContext));
                            Intent intent;
                            if(Utility.isPortrait(mContext))
                                intent = new Intent(mContext, HomeMobActivity.class);
                            else
                                intent = new Intent(mContext, HomeTabActivity.class);
                            startActivity(intent);
                        }
                    } else if (banner.getType().equalsIgnoreCase("Channel")) {
                        // Logged-in users go to package selection for locked channels and straight
                        // to the player otherwise.
                        if (Utility.isUserLogin(mContext)) {
                            if (banner.getIsLock() != null && banner.getIsLock().equalsIgnoreCase("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("com.ivanx.current.live.extra", banner.getParentID());
                                // This bundle stores a boolean under the file-name key, while the
                                // player bundle stores the channel title as a string under the
                                // same key. Each receiving screen reads the key with its own type.
                                bundle.putBoolean("com.ivanx.file.name.extra", isSubscribed);
                                bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                                bundle.putString("purchase_item_name", banner.getTitle());
                                if (Utility.isPortrait(getActivity()))
                                    Utility.startActivity(getActivity(), PackageSelectionMobActivity.class, false, bundle);
                                else
                                    Utility.startActivity(getActivity(), PackageSelectionTabActivity.class, false, bundle);

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("com.ivanx.file.player.path.extra", banner.getURL());
                                // The player bundle stores int 1 under the current-live key,
                                // whereas the package bundle stores the parent ID as a string
                                // under that key.
                                bundle.putInt("com.ivanx.current.live.extra", 1); // For Live
                                // Catch-up mode "1" sets the show extra to true. A null or any
                                // other value sets it to false.
                                if (banner != null && banner.getCatchUpMode() != null && (banner.getCatchUpMode().equalsIgnoreCase("1"))) {
                                    bundle.putBoolean("com.ivanx.show.extra", true);
                                } else {
                                    bundle.putBoolean("com.ivanx.show.extra", false);
                                }
                                bundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext,banner.getChannelTitle()));
                                bundle.putString("com.ivanx.play.item.id.extra", banner.getParentID());
                                bundle.putString("com.ivanx.play.channel_id.extra", banner.getChannelNo());
                                bundle.putString("com.ivanx.play.type.extra", "live");
                                // The Akamai flag is forwarded as the raw string from the item,
                                // without any conversion.
                                bundle.putString("com.ivanx.play.akamai.enable.extra", banner.getIsAkamai());
                                bundle.putString("com.ivanx.play.property.extra", "Live");
                                Utility.startActivity(getActivity(), PlayerLandscapeActivity.class, false, bundle);
                            }

                        } else {
                            // A guest with a locked channel still goes to package selection. An
                            // unlocked channel sends the guest to the language picker with the
                            // in-app origin marker.
                            if (banner.getIsLock() != null && banner.getIsLock().equalsIgnoreCase("1")){
                                Bundle bundle = new Bundle();
                                bundle.putString("com.ivanx.current.live.extra", banner.getParentID());
                                bundle.putBoolean("com.ivanx.file.name.extra", isSubscribed);
                                bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                                bundle.putString("purchase_item_name", banner.getTitle());
                                if (Utility.isPortrait(getActivity()))
                                    Utility.startActivity(getActivity(), PackageSelectionMobActivity.class, false, bundle);
                                else
                                    Utility.startActivity(getActivity(), PackageSelectionTabActivity.class, false, bundle);

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                                if (Utility.isPortrait(getActivity()))
                                    Utility.startActivity(getActivity(), PreferedLanguageMobActivity.class, false, bundle);
                                else
                                    Utility.startActivity(getActivity(), PreferedLanguageTabActivity.class, false, bundle);
                            }
                        }

                    }
                }
            });
        }

        if(!Utility.is25100) {
            // This listener is registered only when Utility.is25100 is off, so with that flag on,
            // taps on the image container start nothing.
            bannerCOntainerRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }

                    // Returning here when the item or its type is null keeps the equalsIgnoreCase
                    // calls below from running on null.
                    if (banner == null || banner.getType() == null) {
                        return;
                    }

                    if (banner.getType().equalsIgnoreCase("movie")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.movies.detail.id.extra", banner.getParentID());
                        bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                        if (Utility.isPortrait(getActivity()))
                            Utility.startActivity(getActivity(), MoviesDetailMobActivity.class, false, bundle);
                        else
                            Utility.startActivity(getActivity(), MoviesDetailTabActivity.class, false, bundle);
                    } else if (banner.getType().equalsIgnoreCase("Series")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.series.detail.id.extra", banner.getParentID());
                        bundle.putString(Utility.TYPE, banner.getType());
                        bundle.putString("com.ivanx.episode.detail.id.extra", banner.getParentID());
                        bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                        if (Utility.isPortrait(getActivity()))
                            Utility.startActivity(getActivity(), SeriesDetailMobActivity.class, false, bundle);
                        else
                            Utility.startActivity(getActivity(), SeriesDetailTabActivity.class, false, bundle);
                    } else if (banner.getType().equalsIgnoreCase("Link")) {

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(ensure_has_protocol(banner.getURL())));
                        Intent chooser = Intent.createChooser(i, (String) getResources().getText(R.string.chooser_title));
                        startActivity(chooser);

                    } else if (banner.getType().equalsIgnoreCase("Radio")) {

                    } else if (banner.getType().equalsIgnoreCase("none") || banner.getType().equalsIgnoreCase("market_place_banner")) {
                        if (isFromMP) {
                            Utility.saveCurrentVendor(Utility.getVendorByID(banner.getVendorID(), mContext), PreferenceManager.getDefaultSharedPreferences(mContext));
                            Intent intent;
                            if (Utility.isPortrait(mContext))
                                intent = new Intent(mContext, HomeMobActivity.class);
                            else
                                intent = new Intent(mContext, HomeTabActivity.class);
                            startActivity(intent);
                        } else {
                            // This path uses getActivity() and getContext() at tap time instead of
                            // the mContext captured in onCreateView. Both need the fragment to
                            // still be attached.
                            Utility.saveCurrentVendor(Utility.getVendorByID(banner.getVendorID(), getActivity()), PreferenceManager.getDefaultSharedPreferences(getActivity()));
                            Intent intent;
                            if (Utility.isPortrait(getActivity()))
                                intent = new Intent(getContext(), HomeMobActivity.class);
                            else
                                intent = new Intent(getContext(), HomeTabActivity.class);
                            getActivity().startActivity(intent);
                        }
                    } else if (banner.getType().equalsIgnoreCase("Channel")) {
                        if (Utility.isUserLogin(mContext)) {
                            if (banner.getIsLock() != null && banner.getIsLock().equalsIgnoreCase("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("com.ivanx.current.live.extra", banner.getParentID());
                                bundle.putBoolean("com.ivanx.file.name.extra", isSubscribed);
                                bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                                bundle.putString("purchase_item_name", banner.getTitle());
                                if (Utility.isPortrait(getActivity()))
                                    Utility.startActivity(getActivity(), PackageSelectionMobActivity.class, false, bundle);
                                else
                                    Utility.startActivity(getActivity(), PackageSelectionTabActivity.class, false, bundle);

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("com.ivanx.file.player.path.extra", banner.getURL());
                                // This player bundle, unlike the play-button one, also carries the
                                // backup stream and, below, the current vendor ID.
                                bundle.putString("com.ivanx.file.backup.player.path.extra", banner.getBackUpStream());
                                bundle.putInt("com.ivanx.current.live.extra", 1); // For Live
                                if (banner != null && banner.getCatchUpMode() != null && (banner.getCatchUpMode().equalsIgnoreCase("1"))) {
                                    bundle.putBoolean("com.ivanx.show.extra", true);
                                } else {
                                    bundle.putBoolean("com.ivanx.show.extra", false);
                                }
                                bundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext,banner.getChannelTitle()));
                                bundle.putString("com.ivanx.play.item.id.extra", banner.getParentID());
                                bundle.putString("com.ivanx.play.channel_id.extra", banner.getChannelNo());
                                bundle.putString("com.ivanx.play.type.extra", "live");
                                bundle.putString("com.ivanx.play.akamai.enable.extra", banner.getIsAkamai());
                                bundle.putString("com.ivanx.play.property.extra", "Live");
                                bundle.putString("com.ivanx.current.vendor", banner.getVendorID());
                                Utility.startActivity(getActivity(), PlayerLandscapeActivity.class, false, bundle);
                            }
                        } else {
                            // Guests follow the same split as in the play listeners above: locked
                            // goes to package selection, and unlocked goes to the language picker.
                            if (banner.getIsLock() != null && banner.getIsLock().equalsIgnoreCase("1")){
                                Bundle bundle = new Bundle();
                                bundle.putString("com.ivanx.current.live.extra", banner.getParentID());
                                bundle.putBoolean("com.ivanx.file.name.extra", isSubscribed);
                                bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                                bundle.putString("purchase_item_name", banner.getTitle());
                                if (Utility.isPortrait(getActivity()))
                                    Utility.startActivity(getActivity(), PackageSelectionMobActivity.class, false, bundle);
                                else
                                    Utility.startActivity(getActivity(), PackageSelectionTabActivity.class, false, bundle);

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                                if (Utility.isPortrait(getActivity()))
                                    Utility.startActivity(getActivity(), PreferedLanguageMobActivity.class, false, bundle);
                                else
                                    Utility.startActivity(getActivity(), PreferedLanguageTabActivity.class, false, bundle);
                            }
                        }

                    }
                }
            });
        }

        // The details link is not bound from the layout, so it may be absent
        if (moredetails != null) {
            // The same routing as the container listener, including ensure_has_protocol and the
            // vendor switch in both marketplace states, but without its null guard.
            moredetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }

                    // getType() must be non-null here, because equalsIgnoreCase is called on it
                    // directly.
                    if (banner.getType().equalsIgnoreCase("movie")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.movies.detail.id.extra", banner.getParentID());
                        bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                        if (Utility.isPortrait(getActivity()))
                            Utility.startActivity(getActivity(), MoviesDetailMobActivity.class, false, bundle);
                        else
                            Utility.startActivity(getActivity(), MoviesDetailTabActivity.class, false, bundle);
                    } else if (banner.getType().equalsIgnoreCase("Series")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.series.detail.id.extra", banner.getParentID());
                        bundle.putString(Utility.TYPE, banner.getType());
                        bundle.putString("com.ivanx.episode.detail.id.extra", banner.getParentID());
                        bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                        if (Utility.isPortrait(getActivity()))
                            Utility.startActivity(getActivity(), SeriesDetailMobActivity.class, false, bundle);
                        else
                            Utility.startActivity(getActivity(), SeriesDetailTabActivity.class, false, bundle);
                    } else if (banner.getType().equalsIgnoreCase("Link")) {

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // The scheme is added before parsing, exactly as in the container
                        // listener.
                        i.setData(Uri.parse(ensure_has_protocol(banner.getURL())));
                        Intent chooser = Intent.createChooser(i, (String) getResources().getText(R.string.chooser_title));
                        startActivity(chooser);

                    } else if (banner.getType().equalsIgnoreCase("Radio")) {

                    } else if (banner.getType().equalsIgnoreCase("none") || banner.getType().equalsIgnoreCase("market_place_banner")) {
                        if (isFromMP) {
                            Utility.saveCurrentVendor(Utility.getVendorByID(banner.getVendorID(), mContext), PreferenceManager.getDefaultSharedPreferences(mContext));
                            Intent intent;
                            if (Utility.isPortrait(mContext))
                                intent = new Intent(mContext, HomeMobActivity.class);
                            else
                                intent = new Intent(mContext, HomeTabActivity.class);
                            startActivity(intent);
                        } else {
                            // Outside the marketplace the host activity is fetched at tap time.
                            // The fragment must be attached, or getActivity() returns null.
                            Utility.saveCurrentVendor(Utility.getVendorByID(banner.getVendorID(), getActivity()), PreferenceManager.getDefaultSharedPreferences(getActivity()));
                            Intent intent;
                            if (Utility.isPortrait(getActivity()))
                                intent = new Intent(getContext(), HomeMobActivity.class);
                            else
                                intent = new Intent(getContext(), HomeTabActivity.class);
                            getActivity().startActivity(intent);
                        }
                    } else if (banner.getType().equalsIgnoreCase("Channel")) {
                        if (Utility.isUserLogin(mContext)) {
                            if (banner.getIsLock() != null && banner.getIsLock().equalsIgnoreCase("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("com.ivanx.current.live.extra", banner.getParentID());
                                bundle.putBoolean("com.ivanx.file.name.extra", isSubscribed);
                                bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                                bundle.putString("purchase_item_name", banner.getTitle());
                                if (Utility.isPortrait(getActivity()))
                                    Utility.startActivity(getActivity(), PackageSelectionMobActivity.class, false, bundle);
                                else
                                    Utility.startActivity(getActivity(), PackageSelectionTabActivity.class, false, bundle);

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("com.ivanx.file.player.path.extra", banner.getURL());
                                // The backup stream may be null. It is passed through unchanged,
                                // and the player receives whatever the item holds.
                                bundle.putString("com.ivanx.file.backup.player.path.extra", banner.getBackUpStream());
                                bundle.putInt("com.ivanx.current.live.extra", 1); // For Live
                                if (banner != null && banner.getCatchUpMode() != null && (banner.getCatchUpMode().equalsIgnoreCase("1"))) {
                                    bundle.putBoolean("com.ivanx.show.extra", true);
                                } else {
                                    bundle.putBoolean("com.ivanx.show.extra", false);
                                }
                                bundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext,banner.getChannelTitle()));
                                bundle.putString("com.ivanx.play.item.id.extra", banner.getParentID());
                                bundle.putString("com.ivanx.play.channel_id.extra", banner.getChannelNo());
                                bundle.putString("com.ivanx.play.type.extra", "live");
                                bundle.putString("com.ivanx.play.akamai.enable.extra", banner.getIsAkamai());
                                bundle.putString("com.ivanx.play.property.extra", "Live");
                                bundle.putString("com.ivanx.current.vendor", banner.getVendorID());
                                Utility.startActivity(getActivity(), PlayerLandscapeActivity.class, false, bundle);
                            }
                        } else {
                            // Guests with a locked channel go to package selection; otherwise they
                            // go to the language picker.
                            if (banner.getIsLock() != null && banner.getIsLock().equalsIgnoreCase("1")){
                                Bundle bundle = new Bundle();
                                bundle.putString("com.ivanx.current.live.extra", banner.getParentID());
                                bundle.putBoolean("com.ivanx.file.name.extra", isSubscribed);
                                bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                                bundle.putString("purchase_item_name", banner.getTitle());
                                if (Utility.isPortrait(getActivity()))
                                    Utility.startActivity(getActivity(), PackageSelectionMobActivity.class, false, bundle);
                                else
                                    Utility.startActivity(getActivity(), PackageSelectionTabActivity.class, false, bundle);

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                                if (Utility.isPortrait(getActivity()))
                                    Utility.startActivity(getActivity(), PreferedLanguageMobActivity.class, false, bundle);
                                else
                                    Utility.startActivity(getActivity(), PreferedLanguageTabActivity.class, false, bundle);
                            }
                        }

                    }
                }
            });
        }

        // This runs after every other setup step, so it replaces the play listener set in the
        // content branch, because a View keeps a single click listener. It is also the only play
        // listener in the marketplace look.
        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receives the tapped view before the connectivity check, so it runs even when the
                // device is offline.
                Utility.doubleClickHandler(v);
                if(!cd.isConnectingToInternet()){
                    showNoInternetDialog();
                    return;
                }

                if (banner.getType().equalsIgnoreCase("movie")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("com.ivanx.movies.detail.id.extra", banner.getParentID());
                    bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                    if (Utility.isPortrait(getActivity()))
                        Utility.startActivity(getActivity(), MoviesDetailMobActivity.class, false, bundle);
                    else
                        Utility.startActivity(getActivity(), MoviesDetailTabActivity.class, false, bundle);
                } else if (banner.getType().equalsIgnoreCase("Series")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("com.ivanx.series.detail.id.extra", banner.getParentID());
                    bundle.putString(Utility.TYPE, banner.getType());
                    bundle.putString("com.ivanx.episode.detail.id.extra", banner.getParentID());
                    bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                    if (Utility.isPortrait(getActivity()))
                        Utility.startActivity(getActivity(), SeriesDetailMobActivity.class, false, bundle);
                    else
                        Utility.startActivity(getActivity(), SeriesDetailTabActivity.class, false, bundle);
                } else if (banner.getType().equalsIgnoreCase("Link")) {

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(banner.getURL()));
                    Intent chooser = Intent.createChooser(i, (String) getResources().getText(R.string.chooser_title));
                    startActivity(chooser);

                } else if (banner.getType().equalsIgnoreCase("Radio")) {

                } else if (banner.getType().equalsIgnoreCase("none")
                        || banner.getType().equalsIgnoreCase("market_place_banner")) {
                    // As with the other play listener, none and market_place_banner taps act only
                    // when the fragment came from the marketplace.
                    if (isFromMP) {
                        Utility.saveCurrentVendor(Utility.getVendorByID(banner.getVendorID(),mContext), PreferenceManager.getDefaultSharedPreferences(mContext));
                        Intent intent;
                        if(Utility.isPortrait(mContext))
                            intent = new Intent(mContext, HomeMobActivity.class);
                        else
                            intent = new Intent(mContext, HomeTabActivity.class);
                        startActivity(intent);
                    }
                } else if (banner.getType().equalsIgnoreCase("Channel")) {
                    // Here a guest always goes to the language picker, even for a locked channel.
                    // The container and details listeners send a locked channel to package
                    // selection instead.
                    if (Utility.isUserLogin(mContext)){
                        if (banner.getIsLock() != null && banner.getIsLock().equalsIgnoreCase("1")){
                            Bundle bundle = new Bundle();
                            bundle.putString("com.ivanx.current.live.extra", banner.getParentID());
                            bundle.putBoolean("com.ivanx.file.name.extra", isSubscribed);
                            bundle.putString("com.ivanx.vendor.id", banner.getVendorID());
                            bundle.putString("purchase_item_name", banner.getTitle());
                            if (Utility.isPortrait(getActivity()))
                                Utility.startActivity(getActivity(), PackageSelectionMobActivity.class, false, bundle);
                            else
                                Utility.startActivity(getActivity(), PackageSelectionTabActivity.class, false, bundle);

                        } else {
                            // This bundle has no backup stream and no current vendor extra, unlike
                            // the player bundles built by the container and details listeners.
                            Bundle bundle = new Bundle();
                            bundle.putString("com.ivanx.file.player.path.extra", banner.getURL());
                            bundle.putInt("com.ivanx.current.live.extra", 1); // For Live
                            if (banner != null && banner.getCatchUpMode() != null && (banner.getCatchUpMode().equalsIgnoreCase("1"))) {
                                bundle.putBoolean("com.ivanx.show.extra", true);
                            } else {
                                bundle.putBoolean("com.ivanx.show.extra", false);
                            }
                            bundle.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(mContext,banner.getChannelTitle()));
                            bundle.putString("com.ivanx.play.item.id.extra", banner.getParentID());
                            bundle.putString("com.ivanx.play.channel_id.extra", banner.getChannelNo());
                            bundle.putString("com.ivanx.play.type.extra", "live");
                            bundle.putString("com.ivanx.play.akamai.enable.extra", banner.getIsAkamai());
                            bundle.putString("com.ivanx.play.property.extra", "Live");
                            Utility.startActivity(getActivity(), PlayerLandscapeActivity.class, false, bundle);
                        }
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");
                        if(Utility.isPortrait(getActivity()))
                            Utility.startActivity(getActivity(), PreferedLanguageMobActivity.class, false, bundle);
                        else
                            Utility.startActivity(getActivity(), PreferedLanguageTabActivity.class, false, bundle);
                    }

                }
            }
        });

        // Setting any click listener makes the title clickable, so taps on it are consumed by this
        // empty handler and do not reach a clickable parent.
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The listeners above capture fields rather than this view, so they work for as long as
        // the fragment keeps its banner and context.
        return view;
    }

    /**
     * Builds and shows a fresh dialog on every call. Repeated offline taps therefore each create
     * their own dialog.
     */
    public void showNoInternetDialog(){
        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(getActivity());
        // With no callback passed, this fragment takes no action when the dialog is dismissed, and
        // the tap that triggered it is not retried.
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }

    // Prefixes "http://" when the URL carries no http or https scheme
    public String ensure_has_protocol(String url) {
        if(!url.contains("http://") && !url.contains("https://")){
            return "http://" + url;
        }
        else return url;
    }
}
