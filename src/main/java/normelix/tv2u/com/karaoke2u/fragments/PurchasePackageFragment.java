/*
 * Asks whether to buy a single item or a whole package, from inside a SingleMatchPurchase parent.
 * "Yes" moves the parent's pager one page right, and "No" dismisses the parent. The root view is
 * inflated once and reused, while labels and listeners are set again on each onCreateView.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PurchasePackageFragment extends Fragment implements View.OnClickListener {
    protected Context context;
    private View rootView;
    private Button btn_yes, btn_no;
    private Translations translations;
    TextView title2;

    public static PurchasePackageFragment newInstance() {
        return new PurchasePackageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached view on later calls; context is captured only at first inflation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_purchase_package, container, false);
            context = getContext();
        }
        setValues(rootView);
        setActions();
        return rootView;
    }


    private void setActions() {
        this.btn_yes.setOnClickListener(this);
        this.btn_no.setOnClickListener(this);
    }


    private void setValues(View v) {
        translations = Utility.getAllTranslations(context);
        btn_yes = (Button) v.findViewById(R.id.btn_yes);
        btn_no = (Button) v.findViewById(R.id.btn_no);
        title2 = (TextView) v.findViewById(R.id.title2);
        // Labels are set straight from the translations object, without the key fallback lookup
        // the other screens use.
        title2.setText(translations.getTo_enjoy_unlimited_content_text());
        btn_yes.setText(translations.getWatch_single_text());
        btn_no.setText(translations.getPurchase_package_text());
    }

    @Override
    public void onClick(View v) {
        // Both branches cast getParentFragment(), so this must be hosted as a child of
        // SingleMatchPurchase.
        if (v.getId() == R.id.btn_yes) {
            ((SingleMatchPurchase) getParentFragment()).viewPager.arrowScroll(View.FOCUS_RIGHT);
        }
        if (v.getId() == R.id.btn_no) {
            ((SingleMatchPurchase) getParentFragment()).dismiss();

        }
    }
}
