/*
 * Shows one subscription package as a card, built from a Package passed in the fragment arguments:
 * banner image, title, price, duration, description and a subscribed badge. onCreate reads the
 * package, three user data objects and the cached app configuration. onCreateView fills the views
 * from them. For packages not yet subscribed, the detail button opens a subscription detail screen
 * that carries the package fields and the user data.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.child_activities.SubscriptionDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SubscriptionDetailTabActivity;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_packages.Package;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ImageFragment extends Fragment {
    ImageView banner;
    Package app;
    TextView packageTitle, description, durationType, currencySymbol, amount, tagLine, slogan;
    Button detailButton;
    RelativeLayout rl_title;
    AppConfiguration appConfiguration;
    RelativeLayout is_purchase_rl;
    normelix.tv2u.com.karaoke2u.models.sign_in.Data dataSignIn;
    normelix.tv2u.com.karaoke2u.models.sign_up.Data dataSignUp;
    normelix.tv2u.com.karaoke2u.models.signup_social.Data dataSignInSocial;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four values arrive in the arguments as Serializable objects under the shown keys.
        // The package must be present, because onCreateView reads it without checks.
        app = (Package) getArguments().getSerializable("com.ivanx.banner.extra");
        dataSignIn = (normelix.tv2u.com.karaoke2u.models.sign_in.Data) getArguments().getSerializable("com.ivanx.show.extra");
        dataSignUp = (normelix.tv2u.com.karaoke2u.models.sign_up.Data) getArguments().getSerializable("com.ivanx.current.live.extra");
        dataSignInSocial =(normelix.tv2u.com.karaoke2u.models.signup_social.Data) getArguments().getSerializable("com.ivanx.file.player.path.extra");
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String appConfiguration_str = shared.getString("MyObject", null);
        Gson gson = new Gson();
        // App configuration JSON cached under MyObject; it supplies the detail button and tag line
        // texts.
        appConfiguration = gson.fromJson(appConfiguration_str, AppConfiguration.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root of sublay is not given layout parameters from a
        // container.
        View view = inflater.inflate(R.layout.sublay, null);
        packageTitle = view.findViewById(R.id.package_title);
        description = view.findViewById(R.id.tv_description);
        durationType = view.findViewById(R.id.tv_duration_type);
        currencySymbol = view.findViewById(R.id.tv_currency_symbol);
        amount = view.findViewById(R.id.tv_amount);
        tagLine = view.findViewById(R.id.tv_tag_line);
        banner = view.findViewById(R.id.banner_iv);
        detailButton = view.findViewById(R.id.btn_view_detail);
        rl_title = view.findViewById(R.id.rl_title);
        is_purchase_rl = view.findViewById(R.id.is_purchase_rl);
        // The package colour is stored without a leading hash, so one is prefixed before parsing;
        // for example, ff5722 becomes #ff5722. The same colour tints the title bar, the detail
        // button and the price.
        if (app.getPackageColor()!=null) {
            rl_title.setBackgroundColor(Color.parseColor("#" + app.getPackageColor()));
            detailButton.setBackgroundColor(Color.parseColor("#" + app.getPackageColor()));
            amount.setTextColor(Color.parseColor("#" + app.getPackageColor()));
        }
        slogan = view.findViewById(R.id.slogan);
        slogan.setText(app.getTagLine());

        detailButton.setText(appConfiguration.getData().getTranslations().getView_details_text());
        Picasso.with(getActivity())
                .load(app.getImageUrl())
                .placeholder(R.drawable.icon_banner_waiting)
                .error(R.drawable.icon_banner_error)
                .fit()
                .into(banner);
        tagLine.setText(appConfiguration.getData().getTranslations().getPackage_tagline_text());
        packageTitle.setText(app.getTitle());
        // Normalises the description. It drops <br> tags, parses the HTML, writes it back out,
        // removes newlines, removes each ltr paragraph opening and turns each </p> into <br/>, so
        // paragraphs show as single line breaks. For example, a paragraph written out as <p
        // dir="ltr">A</p> ends as A<br/>.
        String description_str = app.getDescription().replace("<br>", "");
        Spanned jsonFormat = Html.fromHtml(description_str);
        String html = Html.toHtml(jsonFormat);
        String newLine = html.replaceAll("\n", "");
        String newStr = newLine.replaceAll("<p dir=\"ltr\">", "");
        String lastStr = newStr.replaceAll("</p>", "<br/>");
        Spanned spannableStr = Html.fromHtml(lastStr);
        description.setText(spannableStr);
        durationType.setText(app.getDurationType());
        currencySymbol.setText(app.getPriceCurrencySymbolLeft());
        // A leading space separates the amount from the currency symbol shown in its own view.
        amount.setText(" " + app.getPrice());
        // The subscribed badge shows only when IsSubscribed is "1", ignoring case.
        if (app.getIsSubscribed().equalsIgnoreCase("1")) {
            is_purchase_rl.setVisibility(View.VISIBLE);
        } else {
            is_purchase_rl.setVisibility(View.GONE);
        }

        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // Only packages whose IsSubscribed is "0" open the detail screen; any other value
                // makes the click do nothing beyond the double-click handling.
                if (app.getIsSubscribed().equalsIgnoreCase("0")) {
                    Intent intent;
                    // Portrait orientation picks the mobile detail activity, and landscape picks
                    // the tablet one.
                    if (Utility.isPortrait(getActivity())) {
                        intent = new Intent(getActivity(), SubscriptionDetailMobActivity.class);
                    } else {
                        intent = new Intent(getActivity(), SubscriptionDetailTabActivity.class);
                    }
                    intent.putExtra("com.ivanx.position.selected.extra", app.getPackageID());
                    intent.putExtra("com.ivanx.show.extra", app.getTitle());
                    intent.putExtra("com.ivanx.play.type.extra", app.getPriceCurrencySymbolLeft());
                    // Carries the display price, with symbol and amount joined by a space, for
                    // example "$ 9.99".
                    intent.putExtra("com.ivanx.current.live.extra", app.getPriceCurrencySymbolLeft() + " " + app.getPrice());
                    intent.putExtra("com.ivanx.current.series.extra", dataSignIn);
                    intent.putExtra("com.ivanx.episode.detail.id.extra", dataSignUp);
                    intent.putExtra("com.ivanx.last.play.extra", dataSignInSocial);
                    intent.putExtra("com.ivanx.file.backup.player.path.extra", app.getGatewayPackageURL());
                    intent.putExtra("com.ivanx.current.series.episode.extra", app.getTrialDuration());
                    // Billing-cycle packages send their billing-cycle prices with the banner flag
                    // true; all others send their contract prices with the flag false.
                    if (app.getIsBillingCycle().equalsIgnoreCase("1")) {
                        intent.putExtra("com.ivanx.come.from.where.extra", app.getBillingCyclePrices());
                        intent.putExtra("com.ivanx.banner.extra", true);
                    } else {
                        intent.putExtra("com.ivanx.come.from.where.extra", app.getContractPrices());
                        intent.putExtra("com.ivanx.banner.extra", false);
                    }
                    startActivity(intent);

                }
            }
        });


        return view;
    }

}
