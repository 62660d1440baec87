/*
 * Shows a list of profile and settings entries in a RecyclerView, in one of two layouts chosen by
 * the isTablet flag passed at construction. In phone mode it binds a list of strings. Most entries
 * become menu rows whose icon is chosen by matching the row text against translated labels. The
 * special entries become a header with the user's name, location and picture, read from the
 * default SharedPreferences. In tablet mode it binds SettingTablet items and picks an inactive or
 * active icon from each item's title and selected flag. Clicks on either kind of row go to one
 * OnSectionClickListener with the row's adapter position.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileTabMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileTabTabActivity;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.setting_tablet.SettingTablet;
import normelix.tv2u.com.karaoke2u.utils.Utility;

import static normelix.tv2u.com.karaoke2u.utils.Utility.getAllTranslations;
import static normelix.tv2u.com.karaoke2u.utils.Utility.getStringFromJson;
import static normelix.tv2u.com.karaoke2u.utils.Utility.isPortrait;
import static normelix.tv2u.com.karaoke2u.utils.Utility.startActivity;

/**
 * The view type comes only from isTablet, not from the item, so every row in one adapter instance
 * uses the same layout and holder class.
 */
public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for resources, preferences and translations while binding, and to start the profile
     * activities when the header picture is tapped.
     */
    Context mContext;

    /**
     * Read only while binding the header row, for the keys full_name, city, country, ProfileImg
     * and showProfilePicOfFacebook.
     */
    private SharedPreferences shared;

    /**
     * Loaded once in the constructor and reused on every bind, so row labels are matched against
     * the set that was loaded when this adapter was built.
     */
    private Translations translations;

    /**
     * onCreateViewHolder treats any view type other than this one as tablet, and onBindViewHolder
     * tests against this value alone.
     */
    public final int ITEM_VIEW_TYPE_MOBILE = 0;

    public final int ITEM_VIEW_TYPE_TABLET = 1;

    /**
     * May be null; clicks are then ignored. It is read at click time, so it can be set after
     * holders exist.
     */
    public OnSectionClickListener mSectionClickListener;

    /**
     * Fixed at construction; it picks both the list that getItemCount reads and the view type of
     * every row.
     */
    private boolean isTablet;

    /**
     * Set only by the three-argument constructor, and stays null when the four-argument
     * constructor is used.
     */
    List<String> dataList;

    /**
     * Set only by the four-argument constructor, and stays null when the three-argument
     * constructor is used.
     */
    List<SettingTablet> listProfileTablet;

    public interface OnSectionClickListener {
        /**
         * Receives getAdapterPosition() of the clicked holder, which RecyclerView reports as
         * NO_POSITION (-1) when the holder has no current adapter position.
         */
        void onSectionClick(int position);
    }

    /**
     * Replaces any earlier listener; holders already created pick up the new one on their next
     * click.
     */
    public void setSectionClickListener(OnSectionClickListener listener) {
        this.mSectionClickListener = listener;
    }

    /**
     * Builds a phone-mode adapter. Pass isTablet as false, because getItemCount and binding read
     * dataList only when isTablet is false.
     */
    public ProfileAdapter(Context context, List<String> dataList, boolean isTablet) {
        this.dataList = dataList;
        this.mContext = context;
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        translations = getAllTranslations(mContext);
        this.isTablet = isTablet;
    }

    /**
     * Builds a tablet-mode adapter over SettingTablet items. Pass isTablet as true, because
     * listProfileTablet is read only in tablet mode.
     */
    public ProfileAdapter(Context context, List<SettingTablet> dataList, boolean isTablet, boolean isChannelSetting) {
        this.listProfileTablet = dataList;
        this.mContext = context;
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        translations = getAllTranslations(mContext);
        this.isTablet = isTablet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context, and attachToRoot is false because RecyclerView attaches the
        // row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // viewType comes from getItemViewType, so this branch follows isTablet.
        if (viewType != ITEM_VIEW_TYPE_MOBILE) {
            View view = inflater.inflate(R.layout.profile_adapter_tablet_item, parent, false);
            viewHolder = new TabletRowHolder(view);
        } else {
            View view = inflater.inflate(R.layout.profile_adapter_item, parent, false);
            viewHolder = new RowHolder(view);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder built the holder for this same view type, so the cast matches the
        // class created there.
        if (viewHolder.getItemViewType() == ITEM_VIEW_TYPE_MOBILE) {
            RowHolder holder = (RowHolder) viewHolder;
            // A null or "Profile pic" entry shows the profile header instead of a menu row
            if (dataList.get(position) != null && !dataList.get(position).equalsIgnoreCase("Profile pic")) {
                holder.profileImageRl.setVisibility(View.GONE);
                holder.profileMenuRl.setVisibility(View.VISIBLE);
                holder.itemTitleTv.setText(dataList.get(position));
                holder.smartfren_img.setVisibility(View.VISIBLE);
                // Case-insensitive match against each translated label; the first match sets the
                // icon. If no label matches, the ImageView keeps whatever icon the recycled holder
                // showed before.
                if (dataList.get(position).equalsIgnoreCase(getStringFromJson(mContext, translations.getMy_list_text(),"My_list_text"))) {
                    holder.itemImage.setImageResource(R.mipmap.icon_profile_favourites);
                } else if (dataList.get(position).equalsIgnoreCase(getStringFromJson(mContext, translations.getWatchhistory_text(),"Watchhistory_text"))) {
                    holder.itemImage.setImageResource(R.mipmap.icon_profile_history);
                } else if (dataList.get(position).equalsIgnoreCase(getStringFromJson(mContext, translations.getRecordings_text(),"Recordings_text"))) {
                    holder.itemImage.setImageResource(R.mipmap.icon_profile_recordings);
                } else if (dataList.get(position).equalsIgnoreCase(getStringFromJson(mContext, translations.getNotifications_text(),"Notifications_text"))) {
                    holder.itemImage.setImageResource(R.mipmap.icon_profile_notifications);
                } else if (dataList.get(position).equalsIgnoreCase(getStringFromJson(mContext, translations.getSubscription_text(),"Subscription_text"))) {
                    holder.itemImage.setImageResource(R.mipmap.icon_profile_subscription);
                } else if (dataList.get(position).equalsIgnoreCase(getStringFromJson(mContext, translations.getGenre_preferrences_text(),"Genre_preferrences_text"))) {
                    holder.itemImage.setImageResource(R.drawable.icon_settings_genre_normal);
                } else if (dataList.get(position).equalsIgnoreCase(getStringFromJson(mContext, translations.getMy_devices(),"My_devices"))) {
                    holder.itemImage.setImageResource(R.mipmap.icon_profile_my_devices);
                } else if (dataList.get(position).equalsIgnoreCase(getStringFromJson(mContext, translations.getEdit_profile_text(),"Edit_profile_text"))) {
                    holder.itemImage.setImageResource(R.mipmap.icon_profile_edit_profile);
                } else if (dataList.get(position).equalsIgnoreCase(getStringFromJson(mContext, translations.getSettings_text(),"Settings_text"))) {
                    holder.itemImage.setImageResource(R.mipmap.icon_profile_settings);
                } else if (dataList.get(position).equalsIgnoreCase(getStringFromJson(mContext, translations.getSign_out_text(),"Sign_out_text"))) {
                    holder.itemImage.setImageResource(R.mipmap.icon_profile_sign_out);
                } else if (dataList.get(position).equalsIgnoreCase(getStringFromJson(mContext, translations.getFeedback_text(),"Feedback_text"))) {
                    holder.itemImage.setImageResource(R.mipmap.icon_feedback);
                } else if (dataList.get(position).equalsIgnoreCase(getStringFromJson(mContext, translations.getChannel_list_text(),"Channel_list_text"))) {
                    holder.itemImage.setImageResource(R.drawable.icon_settings_channellist);
                } else if (dataList.get(position).equalsIgnoreCase(getStringFromJson(mContext, translations.getCarddetails_text()))) {
                    holder.itemImage.setImageResource(R.drawable.ic_card_icon);
                }
                // The button is hidden by adapter position, not by entry. In a ten-row list, rows
                // at indexes 3, 6 and 9 lose it, so reordering the list moves which entries have
                // no button.
                if (position == 3 || position == 6 || position == 9) {
                    holder.btn.setVisibility(View.GONE);
                } else {
                    holder.btn.setVisibility(View.VISIBLE);
                }
            } else {
                holder.profileImageRl.setVisibility(View.VISIBLE);
                holder.profileMenuRl.setVisibility(View.GONE);
                holder.smartfren_img.setVisibility(View.VISIBLE);
                // The header height is the screen height minus 410dp, applied only when that
                // remainder is larger than 270dp. For example, if convertDpToPixel returns 1230
                // for 410 and 810 for 270, a 2200-pixel screen gives 970, which is above 810, so
                // the header becomes 970 pixels tall. Otherwise the layout's own height is kept.
                DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                if (height - Utility.convertDpToPixel(mContext, 410) > Utility.convertDpToPixel(mContext, 270)) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height - Utility.convertDpToPixel(mContext, 410));
                    holder.profileImageRl.setLayoutParams(params);
                }

                // A missing full_name gives null, which TextView shows as empty text.
                holder.userNameTv.setText(shared.getString("full_name", null));
                // String concatenation turns a missing value into the text null, so a missing city
                // and country reads "null, null".
                String address = shared.getString("city", null) + "," + " " + shared.getString("country", null);
                holder.locationTv.setText(address);
                Calendar calendar = Calendar.getInstance();
                // Example: with the Facebook flag false, a stored URL of .../p.jpg is loaded as
                // .../p.jpg?123456, where 123456 is the current time in milliseconds.
                String url = shared.getString("ProfileImg", null);
                // Append a timestamp so a changed picture is not served from cache
                if(!shared.getBoolean("showProfilePicOfFacebook",false)){
                    url += "?" + calendar.getTimeInMillis();
                }
                // profile_default is shown while the image loads and again if loading fails.
                Picasso.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.profile_default)
                        .error(R.drawable.profile_default)
                        .into(holder.profileIv);
                // This listener is set again on every header bind. The target activity is chosen
                // by the orientation at click time, not by isTablet.
                holder.profileIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utility.doubleClickHandler(v);
                        if (isPortrait(mContext)) {
                            startActivity(mContext, ProfileTabMobActivity.class, false, null);
                        } else {
                            startActivity(mContext, ProfileTabTabActivity.class, false, null);
                        }
                    }
                });
            }
        } else {
            // Tablet rows: the title picks an icon, and the selected flag decides the indicator,
            // the text colour and whether the icon is swapped for its active form.
            TabletRowHolder holder = (TabletRowHolder) viewHolder;

            // When the title is null, only the indicator and the text colour are reset. The text
            // and icon keep whatever the recycled holder showed before.
            if (listProfileTablet.get(position).getTitle() != null) {
                holder.title_tv.setText(listProfileTablet.get(position).getTitle());
                // This first chain always sets the inactive icon. For selected rows, the chain
                // below then replaces it with the active icon for the same title, so a new title
                // needs an entry in both chains.
                if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getNotifications_text(), "Notifications_text"))) {
                    holder.mainImage.setImageResource(R.drawable.notification_inactive);
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getSettings_parentalcontrol(), "Settings_parentalcontrol"))) {
                    holder.mainImage.setImageResource(R.drawable.pg_inactive);
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getMy_devices(), "My_devices"))) {
                    holder.mainImage.setImageResource(R.drawable.devices_inactive);
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getPlayer_video_quality(), "Player_video_quality"))) {
                    holder.mainImage.setImageResource(R.drawable.vquality_inactive);
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getSettings_language(), "Settings_language"))) {
                    holder.mainImage.setImageResource(R.drawable.language_inactive);
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getSubscription_text(), "Subscription_text"))) {
                    holder.mainImage.setImageResource(R.drawable.subscription_inactive);
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getGenre_preferrences_text(), "Genre_preferrences_text"))) {
                    holder.mainImage.setImageResource(R.drawable.icon_settings_genre_normal);
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getMy_info_text(), "My_info_text"))) {
                    holder.mainImage.setImageResource(R.drawable.info_inactive);
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getTerms_text(), "Terms_text"))) {
                    holder.mainImage.setImageResource(R.drawable.terms_inactive);
                }else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getFeedback_text(), "Feedback_text"))) {
                    holder.mainImage.setImageResource(R.drawable.feedback_icon);
                }  else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getAbout_text(), "About_text"))) {
                    holder.mainImage.setImageResource(R.drawable.about_inactive);
                } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getChannel_list_text(), "Channel_list_text"))) {
                    holder.mainImage.setImageResource(R.drawable.icon_settings_channellist_gray);
                }else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getCarddetails_text()))) {
                    holder.mainImage.setImageResource(R.drawable.ic_card_icon);
                }

                // The adapter never changes isSelected itself. The caller updates the items and
                // notifies the adapter so that rows rebind.
                if (listProfileTablet.get(position).isSelected()) {
                    holder.select.setVisibility(View.VISIBLE);
                    holder.title_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                    // Same titles in the same order as the inactive chain above. A title that only
                    // appears above keeps its inactive icon even when selected.
                    if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getNotifications_text(), "Notifications_text"))) {
                        holder.mainImage.setImageResource(R.drawable.notification_active);
                    } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getSettings_parentalcontrol(), "Settings_parentalcontrol"))) {
                        holder.mainImage.setImageResource(R.drawable.pg_active);
                    } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getMy_devices(), "My_devices"))) {
                        holder.mainImage.setImageResource(R.drawable.devices_active);
                    } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getPlayer_video_quality(), "Player_video_quality"))) {
                        holder.mainImage.setImageResource(R.drawable.vquality_active);
                    } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getSettings_language(), "Settings_language"))) {
                        holder.mainImage.setImageResource(R.drawable.language_active);
                    } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getSubscription_text(), "Subscription_text"))) {
                        holder.mainImage.setImageResource(R.drawable.subscription_active);
                    } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getGenre_preferrences_text(), "Genre_preferrences_text"))) {
                        holder.mainImage.setImageResource(R.drawable.icon_settings_genre_selected);
                    } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getMy_info_text(), "My_info_text"))) {
                        holder.mainImage.setImageResource(R.drawable.info_active);
                    } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getTerms_text(), "Terms_text"))) {
                        holder.mainImage.setImageResource(R.drawable.terms_active);
                    }else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getFeedback_text(), "Feedback_text"))) {
                        holder.mainImage.setImageResource(R.drawable.feedback_active);
                    }  else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getAbout_text(), "About_text"))) {
                        holder.mainImage.setImageResource(R.drawable.about_active);
                    } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getChannel_list_text(), "Channel_list_text"))) {
                        holder.mainImage.setImageResource(R.drawable.icon_settings_channellist_red);
                    } else if (listProfileTablet.get(position).getTitle().equalsIgnoreCase(getStringFromJson(mContext, translations.getCarddetails_text()))) {
                        holder.mainImage.setImageResource(R.drawable.ic_card_red);
                    }
                } else {
                    // Unselected rows keep the inactive icon already set by the first chain.
                    holder.select.setVisibility(View.GONE);
                    holder.title_tv.setTextColor(mContext.getResources().getColor(R.color.white_silver));
                }
            } else {
                holder.select.setVisibility(View.GONE);
                holder.title_tv.setTextColor(mContext.getResources().getColor(R.color.white_silver));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position.
        if (isTablet)
            return ITEM_VIEW_TYPE_TABLET;
        return ITEM_VIEW_TYPE_MOBILE;
    }

    @Override
    public int getItemCount() {
        // Counts whichever list isTablet selects. The constructor used must have set that list, or
        // this call fails on a null list.
        return isTablet ? listProfileTablet.size() : dataList.size();
    }

    /**
     * Holds both the header views and the menu-row views from one layout. onBindViewHolder shows
     * one group and hides the other through visibility.
     */
    public class RowHolder extends RecyclerView.ViewHolder {

        private TextView itemTitleTv, userNameTv, locationTv;
        private RelativeLayout profileMenuRl, profileImageRl;
        private ImageView itemImage, smartfren_img,profileIv;
        private Button btn;

        public RowHolder(View view) {
            super(view);
            // The header and menu views are all looked up once here and reused whenever the holder
            // is rebound to another position.
            itemImage = view.findViewById(R.id.item_img);
            profileIv = view.findViewById(R.id.profile_img);
            smartfren_img = view.findViewById(R.id.smartfren_img);
            itemTitleTv = view.findViewById(R.id.item_title_tv);
            userNameTv = view.findViewById(R.id.user_name_tv);
            locationTv = view.findViewById(R.id.location_tv);
            profileMenuRl = view.findViewById(R.id.profile_menu_rl);
            profileImageRl = view.findViewById(R.id.profile_image_rl);

            // This is the button whose visibility onBindViewHolder sets by position.
            btn = view.findViewById(R.id.b2);

            // Only the menu area reports section clicks. The header picture has its own listener,
            // set during binding.
            profileMenuRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    // The position is read at click time, so it reflects inserts and removals made
                    // since the row was bound.
                    if (mSectionClickListener != null)
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                }
            });
        }

    }

    /**
     * Holds the icon, title and selection indicator of one tablet settings row.
     */
    public class TabletRowHolder extends RecyclerView.ViewHolder {

        private TextView title_tv;
        private ImageView mainImage;
        private Button select;

        public TabletRowHolder(View view) {
            super(view);
            mainImage = view.findViewById(R.id.main_iv);
            title_tv = view.findViewById(R.id.title_tv);
            select = view.findViewById(R.id.select);
            // The whole row is clickable, unlike the phone row, where only the menu area reports
            // clicks.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    // As in RowHolder, the position is taken at click time and the click is
                    // dropped while no listener is set.
                    if (mSectionClickListener != null)
                        mSectionClickListener.onSectionClick(getAdapterPosition());
                }
            });
        }
    }

}
