/*
 * Shows subscription packages as cards, each with a title, price, tag line, bullet description and
 * duration, tinted in the package's own hex colour. Translations are loaded once in the
 * constructor and supply the buy-button label and the price prefix. updateData swaps the whole
 * list and redraws every row. Taps on a card's package button reach OnPackagePreviewClickListener
 * as the adapter position, and nothing is sent until a listener is set.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.Package;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class MPPackagesAdapterNew extends RecyclerView.Adapter<MPPackagesAdapterNew.PackageViewHolderNew> {
    private Translations translations;
    private Context mContext;
    private List<Package> packageList;
    private OnPackagePreviewClickListener packagePreviewClickListener;

    public MPPackagesAdapterNew(List<Package> packageList, Context context) {
        this.packageList = packageList;
        this.mContext = context;
        // Loaded once here, so every bind reuses this same Translations object for the button and
        // price labels.
        translations = Utility.getAllTranslations(mContext);
    }

    @NonNull
    @Override
    public PackageViewHolderNew onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackageViewHolderNew(LayoutInflater.from(mContext).
                inflate(R.layout.package_selection_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PackageViewHolderNew holder, int position) {
        Package aPackage = packageList.get(position);
        if (aPackage != null) {
            // Any subscription value other than "0" (case ignored) shows the purchase text, and
            // "0" shows the buy text.
            if (!aPackage.getIsSubscribed().equalsIgnoreCase("0"))
                holder.buy_btn_tv.setText(Utility.getStringFromJson(mContext, translations.getProfile_package_purchase_text()));
            else
                holder.buy_btn_tv.setText(Utility.getStringFromJson(mContext, translations.getBuy_text()));
            // The colour is stored without a leading '#', so it is added here for
            // Color.parseColor; for example "FF5722" becomes "#FF5722".
            String packageColor = "#" + aPackage.getPackageColor();
            holder.titleTv.setText(Utility.getStringFromJson(mContext, aPackage.getTitle()));
            // The price label is the translated price text plus the currency code, while the
            // numeric price goes to priceValueTv further down.
            holder.priceTv.setText(Utility.getStringFromJson(mContext, translations.getPackages_price_text()) + " " + aPackage.getPriceCurrencyCode());
            holder.tagLineTv.setText(Utility.getStringFromJson(mContext, aPackage.getTagLine()));


            // The duration in days comes from the raw title, and the three checks run in order, so
            // a title holding several keywords ends on the last match ("Monthly" wins over
            // "Weekly"). If no keyword matches, txtDuration is not set in this bind.
            if (aPackage.getTitle().contains("Daily"))
                holder.txtDuration.setText("1");

            if (aPackage.getTitle().contains("Weekly"))
                holder.txtDuration.setText("7");

            if (aPackage.getTitle().contains("Monthly"))
                holder.txtDuration.setText("30");


            // The description is cut at each "<br>", and every non-empty piece becomes one line
            // starting with "-" with "&nbsp;" turned into a space; "Ads free<br>HD&nbsp;video"
            // becomes "-Ads free\n-HD video". String.split drops trailing empty pieces, so an
            // empty piece can only come from the middle or from a wholly empty description.
            String[] packageDescriptionSplit = Utility.getStringFromJson(mContext, aPackage.getDescription()).split("<br>");
            StringBuilder descriptionString = new StringBuilder();

            for (int i = 0; i < packageDescriptionSplit.length; i++) {
                String eachAttribute = packageDescriptionSplit[i];
                if (eachAttribute != null && eachAttribute.length() > 0) {
                    if (eachAttribute.contains("&nbsp;")) {
                        eachAttribute = eachAttribute.replace("&nbsp;", " ");
                    }
                    descriptionString.append("-").append(eachAttribute);
                    // The newline is skipped only after the array's last element, so "A<br><br>B"
                    // gives "-A\n-B" because the empty middle piece is left out.
                    if (i != packageDescriptionSplit.length - 1)
                        descriptionString.append("\n");
                }
            }

            // tagDescriptionTv is set only when at least one line was built; an empty description
            // leaves the view as it was.
            if (descriptionString.toString().length() > 0)
                holder.tagDescriptionTv.setText(descriptionString.toString());
            holder.priceValueTv.setText(aPackage.getPrice());
            // The corner radii 10 and 20 go straight to setCornerRadius, which takes pixels, not
            // dp.
            setRoundBackground(holder.packageBtn, 10, packageColor);
            setRoundBackground(holder.parentView, 20, "#ffffff");
            setTextViewColor(holder.priceTv, packageColor);
            setTextViewColor(holder.priceValueTv, packageColor);
        }
    }

    @Override
    public int getItemCount() {
        return packageList == null ? 0 : packageList.size();
    }

    /**
     * Builds a new GradientDrawable on every call. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private void setRoundBackground(View view, int radius, String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(color));
        gradientDrawable.setCornerRadius(radius);
        view.setBackgroundDrawable(gradientDrawable);

    }

    private void setTextViewColor(TextView textView, String color) {
        textView.setTextColor((Color.parseColor(color)));
    }

    /**
     * Replaces the list reference and redraws all rows, because notifyDataSetChanged carries no
     * item-level changes.
     */
    public void updateData(List<Package> profilePackageList) {
        this.packageList = profilePackageList;
        notifyDataSetChanged();
    }

    public void setPackagePreviewClickListener(OnPackagePreviewClickListener packagePreviewClickListener) {
        this.packagePreviewClickListener = packagePreviewClickListener;
    }

    /**
     * Receives the adapter position of the tapped card; the caller must look the package up in its
     * own list.
     */
    public interface OnPackagePreviewClickListener {
        void OnPackagePreviewClick(int position);
    }


    /**
     * Only packageBtn is wired for clicks, so a tap elsewhere on the card does nothing here.
     */
    public class PackageViewHolderNew extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView priceValueTv, titleTv, priceTv, tagLineTv, tagDescriptionTv, buy_btn_tv,txtDuration;
        private View packageBtn;
        private View parentView;

        public PackageViewHolderNew(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.package_type_tv);
            buy_btn_tv = itemView.findViewById(R.id.buy_btn);
            tagLineTv = itemView.findViewById(R.id.tag_line_tv);
            tagDescriptionTv = itemView.findViewById(R.id.tag_description_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
            priceValueTv = itemView.findViewById(R.id.base_amount_tv);
            txtDuration = itemView.findViewById(R.id.txtDuration);
            packageBtn = itemView.findViewById(R.id.package_btn);
            parentView = itemView.findViewById(R.id.parent_container);
            packageBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Runs Utility.doubleClickHandler on the tapped view before notifying.
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) during a list update,
            // and that value is passed on unchanged.
            Utility.doubleClickHandler(view);
            if (packagePreviewClickListener != null)
                packagePreviewClickListener.OnPackagePreviewClick(getAdapterPosition());
        }
    }
}
