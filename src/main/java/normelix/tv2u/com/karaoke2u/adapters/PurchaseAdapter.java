/*
 * Shows a user's purchase history as rows of the purchase_history_item layout. The constructor
 * loads the translation strings and the vendor list once, and every bind reads from those cached
 * copies. onBindViewHolder picks one of two layouts: a package layout for the "package" and
 * "additional_pack" types, which shows the expiry or forfeit state and a duration label, and an
 * item layout for everything else, which shows an expiry line, a thumbnail and the subscription
 * date. A row tap passes the adapter position to the listener, and setList swaps in a new list and
 * redraws every row.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.models.purchase_history.UserPurchases;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.ViewHolder> {


    private Context mContext;
    private List<UserPurchases> userPurchasesList;
    private OnItemClickListener onItemClickListener;
    private SharedPreferences shared;
    /**
     * Labels are read from these translations with a fallback key, such as "Gateway_text", passed
     * as the third argument to getStringFromJson.
     */
    private Translations translations;
    /**
     * The vendor list is loaded once so each bind can resolve a vendor ID without reading it
     * again.
     */
    private List<Vendors> vendors;

    public interface OnItemClickListener {
        /**
         * Receives the adapter position, which can be RecyclerView.NO_POSITION (-1) while the row
         * is being removed or changed.
         */
        void onItemClick(int itemPosition);
    }

    /**
     * The list is kept by reference, so later changes to it only show after a notify call or
     * setList.
     */
    public PurchaseAdapter(Context mContext, List<UserPurchases> userPurchasesList, OnItemClickListener onItemClickListener) {
        this.userPurchasesList = userPurchasesList;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        shared = PreferenceManager.getDefaultSharedPreferences(this.mContext);
        translations = Utility.getAllTranslations(mContext);
        vendors = Utility.getVendors(mContext);
    }


    @Override
    public PurchaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_history_item, parent, false);
        PurchaseAdapter.ViewHolder viewHolder = new PurchaseAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PurchaseAdapter.ViewHolder holder, int position) {

        UserPurchases userPurchases = userPurchasesList.get(position);
        holder.purchaseTv.setText(userPurchases.getPrice());
        holder.purchaseCurrencyTv.setText(userPurchases.getCurrency());



        // Looks up the vendor by the purchase's vendor ID in the cached list, and the vendor name
        // is written only when a match is found.
        Vendors vendor = Utility.getVendorByID(userPurchases.getVendorID(), vendors);
        if (vendor != null) {
            holder.vendorNameTv.setText(Utility.getStringFromJson(mContext,vendor.getTitle()));
        }

        // Uses the localized title. For non-package rows this is set again further down, where
        // match purchases get a different title.
        holder.titleTv.setText(Utility.getStringFromJson(mContext, userPurchases.getTitle()));

        // The type is compared without regard to case, and both package kinds share this layout.
        if (userPurchases.getType().equalsIgnoreCase("package") || userPurchases.getType().equalsIgnoreCase("additional_pack")) {

            // Holders are reused across both row kinds, so each branch sets the visibility of all
            // three views it changes.
            holder.expiresAtTv.setVisibility(View.GONE);
            holder.songIm.setVisibility(View.GONE);
            holder.packageTypeTv.setVisibility(View.VISIBLE);
            holder.gatewayTv.setText(Utility.getStringFromJson(mContext, translations.getGateway_text(), "Gateway_text") + ": " + userPurchases.getPaymentGateway());

            // A status of "1" is treated as active: silver text showing the scheduled expiry date.
            if (userPurchases.getStatus().equalsIgnoreCase("1")) {
                holder.descriptionTv.setTextColor(mContext.getResources().getColor(R.color.white_silver));
                holder.descriptionTv.setText(Utility.getStringFromJson(mContext, translations.getExpireson_text(), "Expiry_text") + " " + Utility.getDate(userPurchases.getExpiringAtTimeStamp(), "yyyy-MM-dd HH:mm"));

            } else {
                holder.descriptionTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                // A purchase counts as forfeited when expiredOn is set and falls before the
                // scheduled expiry. For example, expiredOn 1000 and expiringAt 2000 show
                // "Forfeited: <date of 1000>". An expiredOn of 0, or of 2000 or later, shows
                // "Expired" with the scheduled date.
                if (userPurchases.getExpiredOn() != 0 && userPurchases.getExpiredOn() < userPurchases.getExpiringAtTimeStamp()) {
                    holder.descriptionTv.setText(Utility.getStringFromJson(mContext, translations.getForfeited_text(), "Forfeited_text") + ": " + Utility.getDate(userPurchases.getExpiredOn(), "yyyy-MM-dd HH:mm"));
                } else {
                    holder.descriptionTv.setText(Utility.getStringFromJson(mContext, translations.getExpired_text(), "Expired_text") + ": " + Utility.getDate(userPurchases.getExpiringAtTimeStamp(), "yyyy-MM-dd HH:mm"));
                }
            }

            if (userPurchases.getDurationType() != null) {

                // Free trials hide the duration label even though a duration type is present.
                if (userPurchases.getPaymentGateway().equalsIgnoreCase("Free Trial")){
                    holder.packageTypeTv.setVisibility(View.GONE);
                } else {
                    // Capitalizes the first letter and wraps the result in brackets, so "monthly"
                    // becomes "(Monthly)".
                    holder.packageTypeTv.setText("(" + Character.toString(userPurchases.getDurationType().charAt(0)).toUpperCase() + userPurchases.getDurationType().substring(1) + ")");
                    holder.packageTypeTv.setVisibility(View.VISIBLE);
                }
            }


        } else {

            // This undoes the package branch's visibility changes on a recycled holder.
            holder.expiresAtTv.setVisibility(View.VISIBLE);
            holder.songIm.setVisibility(View.VISIBLE);
            holder.packageTypeTv.setVisibility(View.GONE);

            if (userPurchases.getStatus().equalsIgnoreCase("1")) {
                // The label comes from the same expires-on translation as the package branch, but
                // with "Expires_in_text" as the fallback key.
                holder.expiresAtTv.setText(Utility.getStringFromJson(mContext, translations.getExpireson_text(), "Expires_in_text") + " " + Utility.getDate(userPurchases.getExpiringAtTimeStamp(), "yyyy-MM-dd HH:mm"));

            } else {
                holder.expiresAtTv.setText(Utility.getStringFromJson(mContext, translations.getExpired_text(), "Expired_text") + ": " + Utility.getDate(userPurchases.getExpiringAtTimeStamp(), "yyyy-MM-dd HH:mm"));
            }

            holder.descriptionTv.setTextColor(mContext.getResources().getColor(R.color.white_silver));
            // For a match, the title becomes "TeamA vs TeamB": each team is localized, and the
            // joined string is passed through getStringFromJson once more.
            if (userPurchases.getIsMatch() != null && userPurchases.getIsMatch().equalsIgnoreCase("1")) {
                holder.titleTv.setText(Utility.getStringFromJson(mContext, Utility.getStringFromJson(mContext, userPurchases.getTeamA()) + " vs " + Utility.getStringFromJson(mContext, userPurchases.getTeamB())));

            }else {
                holder.titleTv.setText(Utility.getStringFromJson(mContext, userPurchases.getTitle()));
            }

            // The description joins the TVOD type and the subscription date, separated by a spaced
            // bar.
            holder.descriptionTv.setText(userPurchases.getTvodType() + "  |  " + Utility.getDate(userPurchases.getSubscribedAt(), "yyyy-MM-dd HH:mm"));
            holder.gatewayTv.setText(Utility.getStringFromJson(mContext,translations.getGateway_text(),"Gateway_text") + ": " + userPurchases.getPaymentGateway());
            // A thumbnail is only requested for a non-empty URL. The waiting banner serves as both
            // the placeholder and the error image.
            if (userPurchases.getImageURL() != null && userPurchases.getImageURL().length() > 0) {
                Picasso.with(mContext)
                        .load(userPurchases.getImageURL())
                        .placeholder(R.drawable.icon_banner_waiting)
                        .error(R.drawable.icon_banner_waiting)
                        .into(holder.songIm);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The list is read without a null check, so it has to be non-null.
        return userPurchasesList.size();
    }


    // inner class to hold a reference to each item of RecyclerView
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleTv, vendorNameTv, descriptionTv, expiresAtTv, purchaseTv, gatewayTv, purchaseCurrencyTv, packageTypeTv;
        protected ImageView songIm;

        public ViewHolder(View view) {
            super(view);
            titleTv = (TextView) view.findViewById(R.id.purchase_history_title_tv);
            vendorNameTv = (TextView) view.findViewById(R.id.vendor_name_tv);
            descriptionTv = (TextView) view.findViewById(R.id.description_tv);
            packageTypeTv = (TextView) view.findViewById(R.id.package_type_tv);
            purchaseTv = (TextView) view.findViewById(R.id.purchase_tv);
            expiresAtTv = (TextView) view.findViewById(R.id.expires_at_tv);
            purchaseCurrencyTv = (TextView) view.findViewById(R.id.purchase_currency_tv);
            gatewayTv = (TextView) view.findViewById(R.id.gateway_tv);
            songIm = (ImageView) view.findViewById(R.id.song_detail_thumbnail_iv);


            // The listener is checked once, when the holder is created. With a null listener, rows
            // never get a click handler.
            if (onItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The double-click handler runs on the view before the position is passed
                        // on.
                        Utility.doubleClickHandler(v);
                        onItemClickListener.onItemClick(getAdapterPosition());
                    }
                });
            }

        }

    }

    /**
     * Replaces the list reference and rebinds every row, because notifyDataSetChanged does not
     * compute a diff.
     */
    public void setList(List<UserPurchases> userPurchasesList) {
        this.userPurchasesList = userPurchasesList;
        notifyDataSetChanged();
    }
}
