/*
 * Builds a navigation drawer list for a RecyclerView from a list of Item objects: one profile
 * header row followed by parent and child menu rows, where each Item's type picks the layout and
 * how the row is bound. onBindViewHolder fills the header from the default SharedPreferences and
 * Picasso, styles menu rows against HomeActivity.selectedPosition, and gives expandable parents a
 * click handler that moves their CHILD rows out of the shared data list and back in. Other row
 * clicks reach ListHeaderViewHolder.onClick, which closes the drawer and maps the row's
 * titleTextId to a tab switch, an activity launch or logout. It then calls HomeActivity.onResume
 * and rebinds the list, so the Context passed in must be a HomeActivity.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.DeviceManagerWebActivity;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.activities.TermsConditionBeforeActivity;
import normelix.tv2u.com.karaoke2u.child_activities.AboutMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.AboutTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FeedBackMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FeedBackTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HelpMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HelpTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HistoryMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HistoryTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MyRecordingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MyRecordingTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationsSettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationsSettingTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileTabMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileTabTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseHistoryWebMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PurchaseHistoryWebTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SettingTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.RoundedTransformation;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * One data list backs getItemCount, getItemViewType, binding and the expand/collapse handler, so
 * rows removed on collapse exist only in their parent Item's invisibleChildren until the parent is
 * expanded again.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 means no count has been set yet; setUnReadNotificationCount accepts a value only while
     * the field still holds -1.
     */
    private int unReadNotificationCount = -1;
    /**
     * These three values are stored in Item.type, returned by getItemViewType and switched on in
     * onCreateViewHolder and onBindViewHolder; any other value makes onCreateViewHolder return
     * null.
     */
    public static final int HEADER = 0;
    public static final int PARENT = 1;
    public static final int CHILD = 2;
    /**
     * Static, so it is shared by every adapter instance and holder; onClick and
     * updateItemSelection overwrite it with the clicked or requested adapter position.
     */
    public static int selected_item = 2;
    List<Item> data;
    Context context;
    private boolean isTablet;
    JsonObject object;
    private SharedPreferences shared;
    SharedPreferences preferences;
    String firstName;
    String fullImgPath;
    String profilePic;
    String countrynam;
    String city;
    private String UserSubscrptionPackage;
    boolean subscription;
    boolean checkedwh;
    String jasonValue;
    String urlBasePath;
    String ful_cuntry_name;
    private Translations translations;
    MyConfiguration myConfiguration;

    private Typeface fontSelectedTypeface, fontUnSelectedTypeface;


    /**
     * Profile fields are read from preferences once here; only firstName and the profile image are
     * read again on each header bind, so city and country changes show only in a new adapter.
     */
    RecyclerViewAdapter(List<Item> data, Context mContext) {
        this.isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);
        this.data = data;
        this.context = mContext;
        // shared and preferences both hold the default preferences of the same context; the
        // methods below read and write only through shared.
        this.shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        firstName = shared.getString("full_name", null);
        countrynam = shared.getString("country", null);
        city = shared.getString("city", null);
        subscription = shared.getBoolean("Subscription", false);
        checkedwh = shared.getBoolean("checkwh", false);
        jasonValue = shared.getString("MyObject", null);

        translations = Utility.getAllTranslations(mContext);
        // MyConfiguration is built from the HomeActivity instance rather than from mContext.
        myConfiguration = new MyConfiguration(HomeActivity.getInstance());


        // Both typefaces are loaded once per adapter, not on every bind; each asset path must
        // exist in the APK or createFromAsset throws.
        fontSelectedTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");
        fontUnSelectedTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
    }

    /**
     * Only the first call takes effect, because later calls find the field no longer -1; that
     * first call rebinds every row.
     */
    public void setUnReadNotificationCount(int unReadNotificationCount) {
        if (this.unReadNotificationCount == -1) {
            this.unReadNotificationCount = unReadNotificationCount;
            notifyDataSetChanged();
        }
    }

    /**
     * Same first-value-wins rule as the notification count, with null as the unset marker; once a
     * package is stored, later calls change nothing.
     */
    public void setUserSubscrptionPackage(String UserSubscrptionPackage) {
        if (this.UserSubscrptionPackage == null) {
            this.UserSubscrptionPackage = UserSubscrptionPackage;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // All three view types share ListHeaderViewHolder, whose constructor looks up every view
        // id; ids missing from the inflated layout leave those fields null, so binding touches
        // only the fields that belong to the row's type.
        switch (viewType) {
            case HEADER:
                v = inflater.inflate(R.layout.header_layout, null);
                return new ListHeaderViewHolder(v, context);
            case PARENT:
                v = inflater.inflate(R.layout.notification_drawer_item, parent, false);
                return new ListHeaderViewHolder(v, context);
            case CHILD:
                v = inflater.inflate(R.layout.notification_drawer_item, parent, false);
                return new ListHeaderViewHolder(v, context);
            default:
                // Reached only if an Item carries a type other than HEADER, PARENT or CHILD.
                return null;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ListHeaderViewHolder.
        final ListHeaderViewHolder itemController = (ListHeaderViewHolder) holder;
        final Item item = data.get(position);
        // padding is used as the right margin of CHILD rows and is passed to setMargins as raw
        // pixels, unlike the left and top margins, which are converted from dp.
        int padding = 70;

        switch (item.type) {
            case HEADER:
                itemController.profile_progress_rl.setVisibility(View.VISIBLE);
                itemController.smartfren_img.setVisibility(View.VISIBLE);
                // The same percentage drives both the bar and its label, for example 80 gives
                // progress 80 and the text "80%".
                int profile_per = Utility.getProfilePercentage(context);
                itemController.pb_profile_percentage.setProgress(profile_per);
                itemController.profile_status_val_tv.setText(String.valueOf(profile_per) + "%");

                // For non-social logins the current time in milliseconds is added as a query, so
                // each bind asks Picasso for a new URL (for example "pic.jpg?12345") and the image
                // is fetched again instead of served from cache; social login paths are loaded
                // exactly as stored.
                Calendar c = Calendar.getInstance();
                profilePic = shared.getString("ProfileImg", null);
                boolean isSocialLogin = shared.getBoolean("showProfilePicOfFacebook", false);
                if (isSocialLogin) {
                    fullImgPath = profilePic;
                } else {
                    fullImgPath = profilePic + "?" + c.getTimeInMillis();
                }
                Picasso.with(context)
                        .load(fullImgPath)
                        .placeholder(R.drawable.profile_default)
                        .error(R.drawable.profile_default)
                        .transform(new RoundedTransformation())
                        .into(itemController.imProfile);
                // The name is read again here so a change saved after the adapter was built shows
                // on the next bind; visibility follows login state, but the texts are set only
                // when a name is stored.
                firstName = shared.getString("full_name", null);
                if (Utility.isUserLogin(context)) {
                    itemController.tvHeadername.setVisibility(View.VISIBLE);
                    itemController.tvAddress.setVisibility(View.VISIBLE);
                } else {
                    itemController.tvHeadername.setVisibility(View.GONE);
                    itemController.tvAddress.setVisibility(View.GONE);
                }
                if (firstName != null) {
                    itemController.tvHeadername.setText(firstName);
                    itemController.tvAddress.setText(city + ", " + countrynam);
                }
                break;
            case PARENT:
            case CHILD:
                // The holder remembers which Item it shows so the expand/collapse handler can find
                // that Item's current index with indexOf, even after earlier rows have been
                // inserted or removed.
                if (item.type == PARENT && item.isExpandable) {
                    itemController.refferalItem = item;
                }

                // CHILD rows are indented: on tablets the icon sits 35dp in and 12dp down and the
                // title 80dp in and 15dp down, with a 30px right margin; on phones 30/8dp and
                // 70/10dp, with 70px.
                if (item.type == CHILD) {
                    if (isTablet) {
                        padding = 30;
                    } else {
                        padding = 70;
                    }

                    if (isTablet) {
                        // Each view gets new RelativeLayout params built from a copy of its
                        // current params with the new margins applied, so the margin change takes
                        // effect when the params are replaced.
                        ViewGroup.MarginLayoutParams navIconParams = new ViewGroup.MarginLayoutParams(itemController.navIcon.getLayoutParams());
                        navIconParams.setMargins(Utility.convertDpToPixel(context, 35), Utility.convertDpToPixel(context, 12), padding, 0);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(navIconParams);
                        itemController.navIcon.setLayoutParams(layoutParams);

                        ViewGroup.MarginLayoutParams mNavTitleParams = new ViewGroup.MarginLayoutParams(itemController.navTitle.getLayoutParams());
                        mNavTitleParams.setMargins(Utility.convertDpToPixel(context, 80), Utility.convertDpToPixel(context, 15), padding, 0);
                        RelativeLayout.LayoutParams navTitleLayoutParams = new RelativeLayout.LayoutParams(mNavTitleParams);
                        itemController.navTitle.setLayoutParams(navTitleLayoutParams);
                    } else {
                        ViewGroup.MarginLayoutParams navIconParams = new ViewGroup.MarginLayoutParams(itemController.navIcon.getLayoutParams());
                        navIconParams.setMargins(Utility.convertDpToPixel(context, 30), Utility.convertDpToPixel(context, 8), padding, 0);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(navIconParams);
                        itemController.navIcon.setLayoutParams(layoutParams);

                        ViewGroup.MarginLayoutParams mNavTitleParams = new ViewGroup.MarginLayoutParams(itemController.navTitle.getLayoutParams());
                        mNavTitleParams.setMargins(Utility.convertDpToPixel(context, 70), Utility.convertDpToPixel(context, 10), padding, 0);
                        RelativeLayout.LayoutParams navTitleLayoutParams = new RelativeLayout.LayoutParams(mNavTitleParams);
                        itemController.navTitle.setLayoutParams(navTitleLayoutParams);
                    }
                }

                // Both branches set every styled property because holders are recycled; without
                // the else branch a row that was once highlighted would keep the white bold look
                // when reused. Expandable parents are never highlighted.
                if (position == HomeActivity.selectedPosition && !item.isExpandable) {
                    itemController.navTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
                    itemController.navTitle.setTypeface(fontSelectedTypeface);
                    itemController.drawerRel.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    itemController.pipeBt.setVisibility(View.VISIBLE);
                } else {
                    itemController.navTitle.setTextColor(ContextCompat.getColor(context, R.color.drawer_unselected_text_gray));
                    itemController.navTitle.setTypeface(fontUnSelectedTypeface);
                    itemController.drawerRel.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));
                    itemController.pipeBt.setVisibility(View.GONE);
                }

                // Rows with null or empty text keep whatever icon, title and visibility the
                // recycled holder last had.
                if (data.get(position).text != null && data.get(position).text.length() > 0) {
                    // A row whose text is "Build" (in any letter case) hides the icon and title
                    // and shows a fixed build label instead.
                    if (data.get(position).text.equalsIgnoreCase("Build")) {
                        itemController.navIcon.setVisibility(View.GONE);
                        itemController.navTitle.setVisibility(View.GONE);
                        itemController.buildTv.setVisibility(View.VISIBLE);
                        itemController.buildTv.setTextColor(ContextCompat.getColor(context, R.color.drawer_unselected_text_gray));
                        itemController.buildTv.setTextSize(12);
                        itemController.buildTv.setText("1.00-00-3.NPFLTVP210218");
                        itemController.buildTv.setPadding(10, 5, 3, 5);
                    } else {
                        itemController.navIcon.setVisibility(View.VISIBLE);
                        itemController.navTitle.setVisibility(View.VISIBLE);
                        itemController.navIcon.setImageResource(data.get(position).drawable);
                        itemController.navTitle.setText(data.get(position).text);
                        itemController.buildTv.setVisibility(View.GONE);
                    }

                    // The row matching the translated my-profile text always gets the selected
                    // look, whatever HomeActivity.selectedPosition is, because this runs after the
                    // selection styling and overrides it.
                    if (data.get(position).text.equalsIgnoreCase(translations.getMy_profile_text())) {
                        itemController.drawerRel.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                        itemController.navTitle.setTypeface(fontSelectedTypeface);
                        itemController.navTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                }

                // For expandable parents this listener on drawerRel replaces the holder's own
                // onClick, so such rows never navigate; they only collapse and expand.
                if (item.type == PARENT && item.isExpandable) {
                    itemController.toggleButton.setVisibility(View.VISIBLE);
                    itemController.drawerRel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utility.doubleClickHandler(view);
                            // A null invisibleChildren means the children are currently shown, so
                            // this click collapses them. Example: parent at index 4, CHILD rows at
                            // 5, 6 and 7, a PARENT at 8; index 5 is removed three times, count
                            // ends at 3, and notifyItemRangeRemoved(5, 3) is sent.
                            if (item.invisibleChildren == null) {
                                item.invisibleChildren = new ArrayList<>();
                                int count = 0;
                                int pos = data.indexOf(itemController.refferalItem);
                                // The size check stops the loop at the end of the list, and the
                                // type check stops it at the first non-CHILD row, so only the run
                                // of children directly after this parent is taken.
                                while (data.size() > pos + 1 && data.get(pos + 1).type == CHILD) {
                                    item.invisibleChildren.add(data.remove(pos + 1));
                                    count++;
                                }
                                notifyItemRangeRemoved(pos + 1, count);
                                itemController.toggleButton.setImageResource(R.drawable.drawer_menu_icon_2);
                            } else {
                                // Expanding puts the stored children back in their saved order,
                                // starting right after the parent. With the parent at 4 and three
                                // children, they land at 5, 6 and 7, index_value ends at 8, and 8
                                // - 4 - 1 = 3 rows are reported inserted from position 5.
                                int pos = data.indexOf(itemController.refferalItem);
                                int index = pos + 1;
                                int index_value = index;
                                for (Item i : item.invisibleChildren) {
                                    data.add(index, i);
                                    index_value = ++index;
                                }
                                notifyItemRangeInserted(pos + 1, index_value - pos - 1);
                                itemController.toggleButton.setImageResource(R.drawable.drawer_menu_icon_1);
                                // Resetting to null marks the parent as expanded again, so the
                                // next click collapses it.
                                item.invisibleChildren = null;
                            }
                        }
                    });

                } else {
                    // A recycled holder that was an expandable parent has its drawerRel
                    // listener pointed back at the holder's row click handler here.
                    itemController.toggleButton.setVisibility(View.GONE);
                    itemController.drawerRel.setOnClickListener(itemController);
                }

                break;
        }
    }

    /**
     * Sets the shared selected_item and rebinds every row; row highlighting during binding reads
     * HomeActivity.selectedPosition, not this value.
     */
    public void updateItemSelection(int position) {
        selected_item = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The Item's own type decides which layout onCreateViewHolder inflates for the row.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    /**
     * A row description: text is what the row shows (and what binding matches against "Build" and
     * the profile text), drawable is the icon resource, and titleTextId is the key that
     * ListHeaderViewHolder.onClick switches on.
     */
    public static class Item {
        public int type;
        public int drawable;
        public String text;
        public int titleTextId;
        public boolean isExpandable;
        /**
         * Holds a parent's CHILD rows while collapsed and is null while they are shown; the
         * adapter mutates it directly from the expand/collapse handler.
         */
        public List<Item> invisibleChildren;

        public Item() {
        }

        public Item(int type, String text, boolean isExpandable, int drawable, int titleTextId) {
            this.type = type;
            this.text = text;
            this.titleTextId = titleTextId;
            this.isExpandable = isExpandable;
            this.drawable = drawable;
        }
    }

    /**
     * Non-static inner class, so the holder reaches the adapter's data, isTablet, shared
     * preferences and notifyDataSetChanged directly from its click handler.
     */
    public class ListHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView notificationCountTv;
        public TextView subscrptionTv;
        public TextView navTitle;
        ImageView navIcon, smartfren_img;
        RelativeLayout drawerRel;
        Button pipeBt;
        ImageView toggleButton;
        public TextView buildTv, profile_status_val_tv;
        public TextView tvHeadername, tvAddress;
        ImageView imProfile;
        RelativeLayout profile_progress_rl;
        private ProgressBar pb_profile_percentage;
        Context context;
        public Item refferalItem;
        private ConnectionDetector cd;

        /**
         * The holder registers itself as the whole row's click listener; binding also sets it on
         * drawerRel, unless the row is an expandable parent, which gets the collapse handler
         * instead.
         */
        public ListHeaderViewHolder(View itemView, Context mContext) {
            super(itemView);
            this.context = mContext;
            cd = new ConnectionDetector(mContext);
            itemView.setOnClickListener(this);
            navTitle = (TextView) itemView.findViewById(R.id.tv_NavTitle);
            navIcon = (ImageView) itemView.findViewById(R.id.iv_NavIcon);
            smartfren_img = (ImageView) itemView.findViewById(R.id.smartfren_img);
            drawerRel = (RelativeLayout) itemView.findViewById(R.id.drawer_rel);
            notificationCountTv = (TextView) itemView.findViewById(R.id.tv_notification_count);
            pipeBt = (Button) itemView.findViewById(R.id.pipe_drawer);
            toggleButton = (ImageView) itemView.findViewById(R.id.toggle_button);
            buildTv = (TextView) itemView.findViewById(R.id.build_tv);
            tvHeadername = (TextView) itemView.findViewById(R.id.name);
            tvAddress = (TextView) itemView.findViewById(R.id.address);
            imProfile = (ImageView) itemView.findViewById(R.id.profile);
            profile_progress_rl = (RelativeLayout) itemView.findViewById(R.id.profile_progress);
            profile_status_val_tv = (TextView) itemView.findViewById(R.id.profile_status_val_tv);
            pb_profile_percentage = (ProgressBar) itemView.findViewById(R.id.pb_profile_percentage);
        }

        /**
         * Shows the offline dialog with no callback; the menu cases that need a connection call it
         * and then return before any navigation.
         */
        public void showNoInternetDialog() {
            final CustomNoInternetDialog noInternetDialog = new CustomNoInternetDialog(context);
            noInternetDialog.setCallBack(null);
            noInternetDialog.show();
        }

        @Override
        public void onClick(View v) {
            // The drawer is closed before the position check, so even a click on the already
            // selected row closes it.
            Utility.doubleClickHandler(v);
            ((HomeActivity) context).drawerLayout.closeDrawers();
            // The adapter position read at click time; it is used both to skip re-selection and to
            // index data.
            int position = getPosition();
            //check tablet left menu
            if (isTablet) {
                // On tablets a click on the selected row is ignored unless
                // HomeActivity.selectedPosition is 9; on phones any click on the selected row is
                // ignored.
                if (HomeActivity.selectedPosition != 9 && HomeActivity.selectedPosition == position) {
                    return;
                }
            } else {
                if (HomeActivity.selectedPosition == position) {
                    return;
                }
            }

            // The switch keys on titleTextId, not on position or text, so entries keep working
            // after expanding or collapsing shifts their positions.
            final int menuItem = data.get(position).titleTextId;
            switch (menuItem) {
                case 6:
                    selected_item = position;
                    break;
                case R.string.Channels:
                    selected_item = position;
                    ((HomeActivity) context).callTab("Channels");
                    break;
                case R.string.Movies:
                    selected_item = position;
                    ((HomeActivity) context).callTab("Movies");
                    break;
                case R.string.TVSeries:
                    selected_item = position;
                    ((HomeActivity) context).callTab("Series");
                    break;
                case R.string.Favourite:
                    // Cases that check the connection show the dialog and return when offline,
                    // which skips selected_item, the activity launch, HomeActivity.onResume and
                    // the list refresh.
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }
                    selected_item = position;
                    // Portrait orientation opens the Mob activity and landscape opens the Tab
                    // activity; the same pattern repeats in the cases below.
                    if (Utility.isPortrait(context)) {
                        Utility.startActivity(context, FavouriteMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(context, FavouriteTabActivity.class, false, null);
                    }
                    break;
                case R.string.Myrecordings:
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }
                    selected_item = position;
                    if (Utility.isPortrait(context)) {
                        Utility.startActivity(context, MyRecordingMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(context, MyRecordingTabActivity.class, false, null);
                    }
                    break;
                case R.string.Radio:
                    // When radio is disabled nothing is selected or opened, but the onResume call
                    // and the refresh after the switch still run.
                    if (Utility.isRadioEnable(context)) {
                        selected_item = position;
                        ((HomeActivity) context).callTab("Radio");
                    }
                    break;
                case R.string.Home:
                    selected_item = position;
                    ((HomeActivity) context).callTab("Home");
                    break;

                case R.string.Programs:
                    selected_item = position;
                    ((HomeActivity) context).callTab("Programs");
                    break;

                case R.string.signout:
                    ((HomeActivity) context).logout();
                    break;
                case R.string.header:
                    // On tablets the profile opens as the Profile tab, with isFromLeftMenu and
                    // LEFT_SELECTION_TABLET saved first; on phones a connection is required and an
                    // activity opens without updating selected_item.
                    if (isTablet) {
                        shared.edit().putBoolean("isFromLeftMenu", true).apply();
                        shared.edit().putInt("LEFT_SELECTION_TABLET", R.string.header).apply();
                        selected_item = position;
                        ((HomeActivity) context).callTab("Profile");
                    } else {
                        if (!cd.isConnectingToInternet()) {
                            showNoInternetDialog();
                            return;
                        }
                        if (Utility.isPortrait(context)) {
                            Utility.startActivity(context, ProfileTabMobActivity.class, false, null);
                        } else {
                            Utility.startActivity(context, ProfileTabTabActivity.class, false, null);
                        }
                    }
                    break;
                case R.string.feedback:
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }
                    selected_item = getPosition();
                    // On tablets feedback also opens the Profile tab, saving R.string.feedback
                    // rather than R.string.header as LEFT_SELECTION_TABLET.
                    if (isTablet) {
                        shared.edit().putBoolean("isFromLeftMenu", true).apply();
                        shared.edit().putInt("LEFT_SELECTION_TABLET", R.string.feedback).apply();
                        selected_item = position;
                        ((HomeActivity) context).callTab("Profile");
                    } else {
                        selected_item = position;
                        if (Utility.isPortrait(context)) {
                            Utility.startActivity(context, FeedBackMobActivity.class, false, null);
                        } else {
                            Utility.startActivity(context, FeedBackTabActivity.class, false, null);
                        }
                    }
                    break;
                case R.string.Watchhistory:
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }
                    selected_item = position;
                    if (Utility.isPortrait(context)) {
                        Utility.startActivity(context, HistoryMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(context, HistoryTabActivity.class, false, null);
                    }
                    break;
                case R.string.packages:
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }
                    selected_item = position;
                    if (Utility.isPortrait(context)) {
                        Utility.startActivity(context, PackageSelectionMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(context, PackageSelectionTabActivity.class, false, null);
                    }
                    break;
                case R.string.subscription:
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }
                    selected_item = position;
                    if (Utility.isPortrait(context)) {
                        Utility.startActivity(context, PurchaseHistoryWebMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(context, PurchaseHistoryWebTabActivity.class, false, null);
                    }
                    break;
                case R.string.help:
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }
                    selected_item = position;
                    if (Utility.isPortrait(context)) {
                        Utility.startActivity(context, HelpMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(context, HelpTabActivity.class, false, null);
                    }
                    break;
                // Finishes HomeActivity; any exception is only printed, and the code after the
                // switch still runs.
                case R.string.MarketPlaceHome:
                    selected_item = position;
                    try {
                        ((HomeActivity) context).finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.string.Notification:
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }
                    // Notification settings open without updating selected_item.
                    if (Utility.isPortrait(context)) {
                        Utility.startActivity(context, NotificationsSettingMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(context, NotificationsSettingTabActivity.class, false, null);
                    }
                    break;
                case R.string.about:
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }
                    selected_item = position;
                    if (Utility.isPortrait(context)) {
                        Utility.startActivity(context, AboutMobActivity.class, false, null);
                    } else {
                        Utility.startActivity(context, AboutTabActivity.class, false, null);
                    }
                    break;
                case R.string.settings:
                    // On tablets both left-menu keys are removed before the Profile tab opens, so
                    // a later read finds neither set; on phones the settings activity starts
                    // directly, with no connection check and no change to selected_item.
                    if (isTablet) {
                        shared.edit().remove("isFromLeftMenu").apply();
                        shared.edit().remove("LEFT_SELECTION_TABLET").apply();
                        ((HomeActivity) context).callTab("Profile");
                    } else {
                        Intent intent = null;
                        if (Utility.isPortrait(context)) {
                            intent = new Intent(context, SettingMobActivity.class);
                        } else {
                            intent = new Intent(context, SettingTabActivity.class);
                        }
                        context.startActivity(intent);
                    }
                    break;
                case R.string.devicemanager:
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }
                    selected_item = position;
                    // The device manager page gets a fixed string extra under a fixed key, so the
                    // opened activity can read how it was started.
                    Intent dIntent = new Intent(context, DeviceManagerWebActivity.class);
                    dIntent.putExtra("com.ivanx.come.from.where.extra", "slidingMenu");
                    context.startActivity(dIntent);
                    break;
                case R.string.termscond:
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }
                    selected_item = position;
                    Utility.startActivity(context, TermsConditionBeforeActivity.class, false, null);
                    break;
                default:
                    break;
            }
            ((HomeActivity) context).onResume();
            notifyDataSetChanged();
        }
    }
}
