/*
 * Binds subscription packages into cards in a RecyclerView. Each card's border, button and price
 * texts are tinted with the package's own hex color, and the card shows the title, tagline, price,
 * currency and a bulleted description. The buy button label depends on each package's own
 * subscribed flag. The adapter-wide isSubscribed flag, set only through updateData, shows an extra
 * layout on every card and stops the package button from reporting taps. updateData swaps in the
 * new list and flag and then redraws all rows.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.Package;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MPPackagesAdapter extends RecyclerView.Adapter<MPPackagesAdapter.PackageViewHolder> {

    private List<Package> packageList;
    private Context mContext;
    private Translations translations;

    /**
     * Translations are loaded once here and reused for the button and price labels of every row.
     */
    public MPPackagesAdapter(List<Package> packageList, Context mContext) {
        this.packageList = packageList;
        this.mContext = mContext;
        translations = Utility.getAllTranslations(mContext);
    }

    /**
     * False until updateData sets it, since the constructor leaves it at its default.
     */
    private boolean isSubscribed;
    private OnPackagePreviewClickListener packagePreviewClickListener;

    @NonNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.package_selection_item, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final PackageViewHolder holder, final int position) {
        Package packages = packageList.get(position);
        if (packages != null) {
            // Any value other than "0" (ignoring case) gets the purchase text; "0" gets the buy
            // text.
            if (!packages.getIsSubscribed().equalsIgnoreCase("0")) {
                holder.buy_btn_tv.setText(Utility.getStringFromJson(mContext, translations.getProfile_package_purchase_text()));
            } else {
                holder.buy_btn_tv.setText(Utility.getStringFromJson(mContext, translations.getBuy_text()));
            }
            // The package color is stored without its "#", e.g. "1a2b3c" becomes "#1a2b3c";
            // Color.parseColor throws IllegalArgumentException if the result is not a valid color.
            String hex_color = "#" + packages.getPackageColor();
            holder.titleTv.setText(Utility.getStringFromJson(mContext, packages.getTitle()));
            // The price label holds the translated price text followed by the currency code, while
            // the amount itself goes into priceValueTv.
            holder.priceTv.setText(Utility.getStringFromJson(mContext, translations.getPackages_price_text()) + " " + packages.getPriceCurrencyCode());
            holder.tagLineTv.setText(Utility.getStringFromJson(mContext, packages.getTagLine()));
            // The description is split on "<br>" into lines; empty pieces are dropped, "&nbsp;"
            // becomes a space and each kept line starts with "-". E.g. "A<br><br>B" gives
            // "-A\n-B".
            String[] arrDesc = Utility.getStringFromJson(mContext, packages.getDescription()).split("<br>");
            final StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < arrDesc.length; i++) {
                String value = arrDesc[i];
                if (value != null && value.length() > 0) {
                    if (value.contains("&nbsp;")) {
                        value = value.replace("&nbsp;", " ");
                    }
                    stringBuilder.append("-");
                    stringBuilder.append(value);
                    // String.split drops trailing empty strings, so a description ending in "<br>"
                    // gets no final newline: "A<br>B<br>" gives "-A\n-B".
                    if (i != (arrDesc.length - 1)) {
                        stringBuilder.append("\n");
                    }
                }
            }
            // Left unchanged when no line was kept.
            if (stringBuilder.toString().length() > 0) {
                holder.tagDescriptionTv.setText(stringBuilder.toString());
            }
            holder.priceValueTv.setText(packages.getPrice());
            String colorPrimaryHex = hex_color;
            String colorWhite = "#ffffff";
            // Border and card use a 20-pixel corner radius and the button uses 10; the card
            // background is white, while border and button take the package color.
            setRoundBackground(holder.borderView, 20, colorPrimaryHex);
            setRoundBackground(holder.packageBtn, 10, colorPrimaryHex);
            setRoundBackground(holder.parentView, 20, colorWhite);
            setTextViewColor(holder.priceTv, colorPrimaryHex);
            setTextViewColor(holder.priceValueTv, colorPrimaryHex);
        }
        // The extra layout is shown on every bound row while the adapter is in subscribed mode.
        if (isSubscribed)
            holder.constraintLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return packageList == null ? 0 : packageList.size();
    }

    /**
     * Builds a new drawable on each call, so every view gets its own instance and tinting one does
     * not change another.
     */
    private void setRoundBackground(View view, int radius, String hexColor) {
        GradientDrawable roundCorners = new GradientDrawable();
        roundCorners.setColor(Color.parseColor(hexColor));
        roundCorners.setCornerRadius(radius);
        view.setBackgroundDrawable(roundCorners);
    }

    private void setTextViewColor(TextView tv, String theColor) {
        tv.setTextColor(Color.parseColor(theColor));
    }

    /**
     * Stores the given list reference rather than a copy, and redraws all rows because any package
     * or the subscribed mode may have changed.
     */
    public void updateData(List<Package> packages, Boolean incomingSubscribed) {
        packageList = packages;
        isSubscribed = incomingSubscribed;
        notifyDataSetChanged();
    }
    public void setPackagePreviewClickListener(OnPackagePreviewClickListener onPackagePreviewClickListener) {
        this.packagePreviewClickListener = onPackagePreviewClickListener;
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleTv, priceTv, tagLineTv, tagDescriptionTv, priceValueTv,buy_btn_tv;
        private View parentView, borderView, packageBtn;
        private LinearLayout constraintLayout;

        public PackageViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.package_type_tv);
            buy_btn_tv = itemView.findViewById(R.id.buy_btn);
            tagLineTv = itemView.findViewById(R.id.tag_line_tv);
            tagDescriptionTv = itemView.findViewById(R.id.tag_description_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
            priceValueTv = itemView.findViewById(R.id.base_amount_tv);
            borderView = itemView.findViewById(R.id.angle_v);
            packageBtn = itemView.findViewById(R.id.package_btn);
            parentView = itemView.findViewById(R.id.parent_container);
            // Only the package button reports taps, not the whole card.
            packageBtn.setOnClickListener(this);
            constraintLayout = itemView.findViewById(R.id.mainLayout);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            // Taps are forwarded only while the adapter is not in subscribed mode, and they carry
            // the card's adapter position.
            if (!isSubscribed) {
                if (packagePreviewClickListener != null) packagePreviewClickListener.OnPackagePreviewClick(getAdapterPosition());
            }
        }
    }

    public interface OnPackagePreviewClickListener {
        void OnPackagePreviewClick(int position);
    }
}
