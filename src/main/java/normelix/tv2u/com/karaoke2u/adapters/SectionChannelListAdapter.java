/*
 * Shows channel items as grid cells and turns a tap into the next screen for that item.
 * onBindViewHolder sets the purchase tag, image, title, channel number and badges from each
 * AllItem. It then installs a click handler that checks connectivity and login and either forwards
 * a view-all tile to the registered listener, starts the player, opens a purchase or package
 * screen, or sends a guest to language selection. Each bind also starts a short scale-in
 * animation, which the recycle and detach callbacks clear. The context must be an Activity, since
 * the constructor and the transactional click path cast it.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Keeps the item list by reference and reads it by position at bind time.
 */
public class SectionChannelListAdapter extends RecyclerView.Adapter<SectionChannelListAdapter.ViewHolder> {

    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private Context context;
    private List<AllItem> allItemList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private boolean isSubscribed;
    private MyConfiguration myConfiguration;
    private ConnectionDetector cd;

    /**
     * Casts the context to Activity for MyConfiguration, so constructing with any other Context
     * throws ClassCastException. isSubscribed is passed unchanged into the package-selection
     * extras.
     */
    public SectionChannelListAdapter(Context context, List<AllItem> allItemList, boolean isSubscribed) {
        this.context = context;
        this.allItemList = allItemList;
        cd = new ConnectionDetector(context);
        this.isSubscribed = isSubscribed;
        myConfiguration = new MyConfiguration((Activity) context);
    }

    /**
     * Must be set before a view-all tile (item ID -1) is tapped, because the container click
     * handler calls the listener without a null check; the root-view path in ViewHolder does
     * check.
     */
    public void setSectionedChildClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.channel_item_subchild, null, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Shows the no-internet dialog with a null callback, so dismissing it only closes it.
     */
    public void showNoInternetDialog() {
        CustomNoInternetDialog inetDialog = new CustomNoInternetDialog(context);
        inetDialog.setCallBack(null);
        inetDialog.show();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AllItem allItem = allItemList.get(position);

        // A lock flag of "1" wins over the purchase type and shows the locked tag. Otherwise
        // purchaseType picks the tag case-insensitively: Free, Purchased and Transactional each
        // show one, and any other value or null hides it.
        if (allItem.getIsLock() != null && allItem.getIsLock().equalsIgnoreCase("1")) {
            holder.typeIv.setVisibility(View.VISIBLE);
            holder.typeIv.setBackgroundResource(R.drawable.locked_tag);
        } else {

            if (allItem.getPurchaseType() != null) {

                if (allItem.getPurchaseType().equalsIgnoreCase("Free")) {
                    holder.typeIv.setVisibility(View.VISIBLE);
                    holder.typeIv.setBackgroundResource(R.drawable.tag_free);
                } else if (allItem.getPurchaseType().equalsIgnoreCase("Purchased")) {
                    holder.typeIv.setVisibility(View.VISIBLE);
                    holder.typeIv.setBackgroundResource(R.drawable.tag_purchased);
                } else if (allItem.getPurchaseType().equalsIgnoreCase("Transactional")) {
                    holder.typeIv.setVisibility(View.VISIBLE);
                    // A transactional item shows the locked tag instead of the premium one when
                    // MyConfiguration restricts payments.
                    if (myConfiguration.isPaymentRestrict()) {
                        holder.typeIv.setBackgroundResource(R.drawable.locked_tag);
                    } else {
                        holder.typeIv.setBackgroundResource(R.drawable.tag_premium);
                    }
                } else {
                    holder.typeIv.setVisibility(View.GONE);
                }
            } else {
                holder.typeIv.setVisibility(View.GONE);
            }
        }

        // An item ID of -1 marks the view-all tile: only its image is shown, and the channel name,
        // number and badges are left untouched. getItemID must not be null, here and in the click
        // handler.
        if (allItem.getItemID().equalsIgnoreCase("-1")) {
            holder.view_all_image.setVisibility(View.VISIBLE);
            Picasso.with(context).load(allItem.getImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error)
                    .into(holder.view_all_image);
        } else {

            holder.view_all_image.setVisibility(View.GONE);

            Picasso.with(context)
                    .load(allItem.getImageURL())
                    .into(holder.channelIv);

            holder.channelName.setText(Utility.getStringFromJson(context, allItem.getTitle()));
            holder.channelNumberTv.setText(allItem.getChannelNo());

            holder.lockRl.setVisibility(View.GONE);

            // The premium badge shows only for the channel type premium, in any letter case.
            if (allItem.getChannelType() != null && allItem.getChannelType().equalsIgnoreCase("premium")) {
                holder.channelType.setVisibility(View.VISIBLE);
            } else {
                holder.channelType.setVisibility(View.GONE);
            }

            // A null isHD makes equalsIgnoreCase throw; the catch prints it, and the HD label
            // keeps the visibility from this holder's earlier bind.
            try {
                if (allItem.getIsHD().equalsIgnoreCase("0")) {
                    holder.isHdTv.setVisibility(View.GONE);
                } else {
                    holder.isHdTv.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        holder.parentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the shared double-click guard first, then routes the tap only when a
                // connection is detected; otherwise the no-internet dialog opens.
                Utility.doubleClickHandler(view);
                if (cd.isConnectingToInternet()) {

                    // The view-all tile goes to the listener with the bound position before the
                    // login check, so guests reach it too.
                    if (allItem.getItemID().equalsIgnoreCase("-1")) {
                        mItemClickListener.onItemClick(view, position);
                    } else if (Utility.isUserLogin(context)) {
                        // For a logged-in user, only a lock flag of exactly "0" plays; a null flag
                        // falls through to the purchase path, where a null purchase type would
                        // throw.
                        if (allItem.getIsLock() != null && allItem.getIsLock().equalsIgnoreCase("0")) {
                            if (allItemList != null) {
                                Bundle b = new Bundle();
                                // The player bundle carries the main and backup streams, the list
                                // position as an int, and a catch-up flag that is true only when
                                // catch-up mode is "1".
                                b.putString("com.ivanx.file.player.path.extra", allItem.getStream());
                                b.putString("com.ivanx.file.backup.player.path.extra", allItem.getBackUpStream());
                                b.putInt("com.ivanx.current.live.extra", position);

                                if (allItem.getCatchUpMode() != null && allItem.getCatchUpMode().equalsIgnoreCase("1")) {
                                    b.putBoolean("com.ivanx.show.extra", true);
                                } else {
                                    b.putBoolean("com.ivanx.show.extra", false);
                                }

                                b.putString("com.ivanx.file.name.extra", Utility.getStringFromJson(context, allItem.getTitle()));
                                b.putString("com.ivanx.play.item.id.extra", allItem.getItemID());
                                b.putString("com.ivanx.play.channel_id.extra", allItem.getChannelNo());
                                b.putString("com.ivanx.play.type.extra", "live");
                                b.putString("com.ivanx.play.akamai.enable.extra", allItem.getIsAkamai());
                                b.putString("com.ivanx.play.property.extra", "Live");
                                b.putString("KEY_IMAGE", allItem.getImageURL());
                                b.putString("KEY_CHANNEL_TYPE", allItem.getChannelType());
                                Utility.startActivity(context, PlayerLandscapeActivity.class, false, b);
                            }
                        } else {
                            // Transactional items fetch channel details instead; the item ID is
                            // parsed as an int, so a non-numeric ID throws NumberFormatException.
                            if (allItem.getPurchaseType().equalsIgnoreCase("Transactional")) {
                                Utility.getChannelDetail((Activity) context,
                                        allItem.getItemID(),
                                        null,
                                        true,
                                        Integer.parseInt(allItem.getItemID()),
                                        true,
                                        false);
                            } else {
                                Bundle b = new Bundle();
                                // Here the current-live key carries the item ID as a string and
                                // the file-name key carries isSubscribed as a boolean, whereas the
                                // player bundle uses them for the position and the title.
                                b.putString("com.ivanx.current.live.extra", allItem.getItemID());
                                b.putBoolean("com.ivanx.file.name.extra", isSubscribed);
                                b.putString("com.ivanx.vendor.id", allItem.getVendorID());
                                b.putString("purchase_item_name", allItem.getTitle());

                                // Utility.isPortrait picks the phone or tablet package screen.
                                if (Utility.isPortrait(context)) {
                                    Utility.startActivity(context, PackageSelectionMobActivity.class, false, b);
                                } else {
                                    Utility.startActivity(context, PackageSelectionTabActivity.class, false, b);
                                }
                            }
                        }
                    } else {
                        // A guest tapping an unlocked item goes to the language screen, marked as
                        // coming from in-app; a locked one goes straight to package selection with
                        // the same bundle as the logged-in case.
                        if (allItem.getIsLock() != null && allItem.getIsLock().equalsIgnoreCase("0")) {
                            Bundle b = new Bundle();
                            b.putString("com.ivanx.come.from.where.extra", "com.ivanx.come.from.in_app.extra");

                            if (Utility.isPortrait(context)) {
                                Utility.startActivity(context, PreferedLanguageMobActivity.class, false, b);
                            } else {
                                Utility.startActivity(context, PreferedLanguageTabActivity.class, false, b);
                            }
                        } else {
                            Bundle b = new Bundle();
                            b.putString("com.ivanx.current.live.extra", allItem.getItemID());
                            b.putBoolean("com.ivanx.file.name.extra", isSubscribed);
                            b.putString("com.ivanx.vendor.id", allItem.getVendorID());
                            b.putString("purchase_item_name", allItem.getTitle());

                            if (Utility.isPortrait(context)) {
                                Utility.startActivity(context, PackageSelectionMobActivity.class, false, b);
                            } else {
                                Utility.startActivity(context, PackageSelectionTabActivity.class, false, b);
                            }
                        }
                    }
                } else {
                    showNoInternetDialog();
                }
            }
        });
        // The scale-in restarts on every bind, including rebinds of cells already on screen.
        setScaleAnimation(holder.parentContainer);
    }

    @Override
    public int getItemCount() {
        return allItemList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops any animation still running on the RecyclerView when this adapter is detached from
        // it.
        recyclerView.clearAnimation();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the scale-in so a recycled container does not resume a half-run animation when it
        // is reused.
        holder.parentContainer.clearAnimation();
    }

    private void setScaleAnimation(View view) {
        // Scales from 0 to full size on both axes around the view's centre (pivot 0.5, 0.5) over
        // 200 ms.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(200);
        view.startAnimation(anim);
    }

    /**
     * Receives the tapped view and an adapter position; both the container handler and the
     * ViewHolder's root-view handler call it.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Clears the animation when a cell leaves the window, so it does not keep running while
        // detached.
        if (holder.parentContainer != null) {
            holder.parentContainer.clearAnimation();
        }
    }

    /**
     * The root view is wired to this holder's onClick once, at creation, while the container's
     * listener is replaced on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView channelName, channelNumberTv, isHdTv;
        ImageView channelIv, typeIv, view_all_image;
        ProgressBar progress_bar;
        RelativeLayout parentContainer, lockRl;
        private RelativeLayout viewAll;
        private ImageView channelType;

        public ViewHolder(View v) {
            super(v);
            progress_bar = v.findViewById(R.id.progress_bar_channel_home);
            channelIv = v.findViewById(R.id.program_img);
            view_all_image = v.findViewById(R.id.view_all_image);
            parentContainer = v.findViewById(R.id.channel_rl);
            lockRl = v.findViewById(R.id.lock_rl);
            channelName = v.findViewById(R.id.channel_name);
            channelNumberTv = v.findViewById(R.id.channel_number_tv);
            isHdTv = v.findViewById(R.id.is_hd_tv);
            channelType = v.findViewById(R.id.channelType);
            typeIv = v.findViewById(R.id.type_iv);
            viewAll = v.findViewById(R.id.viewall);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is being
            // removed, and that value reaches the listener as it is.
            Utility.doubleClickHandler(view);
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
