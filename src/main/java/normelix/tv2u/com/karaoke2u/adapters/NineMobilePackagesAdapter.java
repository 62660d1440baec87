/*
 * Shows subscription packages as cards. Each card has an amount, a duration, an HTML description
 * and a price, and its colours and images follow the duration type. onBindViewHolder fills a card
 * only when the package's ninemobile flag is "1". When the adapter is built with isSubscribed
 * true, cards for packages already bought hide their main layout and read "Purchased". Taps on a
 * card's button reach the OnPackagePreviewClickListener, but only while isSubscribed is false.
 * setRoundBackground builds the rounded, coloured button background.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.Package;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class NineMobilePackagesAdapter extends RecyclerView.Adapter<NineMobilePackagesAdapter.PackageViewHolder> {

    private List<Package> packageList;
    private Context mContext;
    private boolean isSubscribed;
    private Translations translations;
    private OnPackagePreviewClickListener packagePreviewClickListener;

    public void setPackagePreviewClickListener(OnPackagePreviewClickListener packagePreviewClickListener) {
        this.packagePreviewClickListener = packagePreviewClickListener;
    }

    public NineMobilePackagesAdapter(List<Package> packageList, Context mContext, boolean isSubscribed) {
        this.packageList = packageList;
        this.mContext = mContext;
        this.isSubscribed = isSubscribed;
        this.translations = translations;
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.nine_package_item, parent, false);
        return new PackageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        Package mPackage = packageList.get(position);
        // For packages whose flag is not "1", nothing is bound. A recycled holder then keeps the
        // content of whatever package it showed before.
        if (mPackage.getNinemobile().equalsIgnoreCase("1")) {

            String color = "#" + mPackage.getPackageColor();
            String s = Utility.getStringFromJson(mContext, mPackage.getTagLine());
            // The tag line is split on runs of whitespace, and only the first word is shown as the
            // amount. For example, "5 GB data" shows "5".
            String[] strArray = s.split("\\s+");

            holder.tvAmount.setText(strArray[0]);
            // The duration type string is passed through capitalizeFirstLetter before display. For
            // example, "daily" would show as "Daily".
            holder.tvDuration.setText(Utility.capitalizeFirstLetter(Utility.getStringFromJson(mContext, mPackage.getDurationType())));
            // The description is rendered as HTML, so tags in it become formatting instead of
            // literal text.
            Spanned spanned = Html.fromHtml(Utility.getStringFromJson(mContext, mPackage.getDescription()));
            holder.tvDescription.setText(spanned);
            // The price text is "Price ", then the currency code, then a line break, then the
            // price string. For example, code "NGN" and price "100" give "Price NGN\n100".
            String mPrice = "Price " + mPackage.getPriceCurrencyCode() + "\n";
            String mLink = Utility.getStringFromJson(mContext, mPackage.getPrice());
            mPrice = mPrice + mLink;
            SpannableString boldSpan2 = new SpannableString(mPrice);
            // The bold span and the size span both run from the first occurrence of the price
            // string to the end of the text. In the example above, that is the characters "100".
            boldSpan2.setSpan(new StyleSpan(Typeface.BOLD), mPrice.indexOf(mLink), mPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan with dip set to true makes the price 18 density-independent pixels,
            // whatever the TextView's own text size is.
            boldSpan2.setSpan(
                    new AbsoluteSizeSpan(18, true),
                    mPrice.indexOf(mLink),
                    mPrice.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            holder.tvPrice.setText(boldSpan2);

            // The duration type is compared case-insensitively against "daily", "monthly" and
            // "weekly". Any other value leaves the button colour and both images as the layout or
            // a previous bind set them.
            if (Utility.getStringFromJson(mContext, mPackage.getDurationType()).equalsIgnoreCase("daily")) {
                // The colour strings are parsed by Color.parseColor, so they must be in #RRGGBB
                // form.
                setRoundBackground(holder.package_btn, 10, "#006848");
                holder.shapeimg.setBackgroundResource(R.drawable.daily);
                holder.priceImg.setBackgroundResource(R.drawable.daily_price_tag);
            } else if (Utility.getStringFromJson(mContext, mPackage.getDurationType()).equalsIgnoreCase("monthly")) {
                setRoundBackground(holder.package_btn, 10, "#1AA1A4");
                holder.shapeimg.setBackgroundResource(R.drawable.monthly);
                holder.priceImg.setBackgroundResource(R.drawable.monthly_price_tag);
            } else if (Utility.getStringFromJson(mContext, mPackage.getDurationType()).equalsIgnoreCase("weekly")) {
                setRoundBackground(holder.package_btn, 10, "#F6834D");
                holder.shapeimg.setBackgroundResource(R.drawable.weekly);
                holder.priceImg.setBackgroundResource(R.drawable.weekly_price_tag);
            }
            // The subscription check runs only when the adapter was built with isSubscribed true.
            // Otherwise the main layout's visibility and the buy text stay as inflated or
            // previously bound.
            if (isSubscribed) {
                if (mPackage.getIsSubscribed().equalsIgnoreCase("1")) {
                    // The main layout is hidden before "Purchased" is set on the buy text.
                    holder.constraintLayout.setVisibility(View.GONE);
                    holder.tvBuy.setText("Purchased");
                } else {
                    // Only visibility is restored for packages not bought. A "Purchased" label set
                    // on a recycled holder is not changed back here.
                    holder.constraintLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return packageList == null ? 0 : packageList.size();
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvAmount, tvPrice, tvDescription, tvDuration, tvBuy;
        private RelativeLayout package_btn;
        private ImageView shapeimg, priceImg;
        private LinearLayout constraintLayout;

        public PackageViewHolder(View view) {
            super(view);
            tvAmount = view.findViewById(R.id.amount_data);
            tvPrice = view.findViewById(R.id.price_tv);
            tvDescription = view.findViewById(R.id.description_tv);
            tvDuration = view.findViewById(R.id.duration_tv);
            package_btn = view.findViewById(R.id.package_btn);
            shapeimg = view.findViewById(R.id.shapeimg);
            priceImg = view.findViewById(R.id.price_img);
            tvBuy = view.findViewById(R.id.buy_btn);
            // Only the package button is clickable, not the whole card.
            package_btn.setOnClickListener(this);
            constraintLayout = view.findViewById(R.id.mainLayout);
        }

        @Override
        public void onClick(View v) {
            Utility.doubleClickHandler(v);
            // While isSubscribed is true, taps are passed to doubleClickHandler but never reach
            // the listener.
            if (!isSubscribed) {
                if (packagePreviewClickListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the card is
                    // being removed or relaid out, and the listener would receive that -1.
                    packagePreviewClickListener.OnPackagePreviewClick(getAdapterPosition());
                }
            }
        }
    }

    /**
     * The radius r goes to GradientDrawable.setCornerRadius, which treats it as pixels, so 10
     * gives the same pixel radius on every screen density.
     */
    private void setRoundBackground(View v, int r, String color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor(color));
        shape.setCornerRadius(r);
        // setBackgroundDrawable replaces the view's whole background with the new shape on each
        // bind.
        v.setBackgroundDrawable(shape);
    }

    public interface OnPackagePreviewClickListener {
        void OnPackagePreviewClick(int pos);
    }
}
