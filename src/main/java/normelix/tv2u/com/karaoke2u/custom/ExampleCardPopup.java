/*
 * A popup window that lists available languages in a vertical RecyclerView and opens with a
 * circular reveal on Lollipop and later. The constructor inflates the layout, builds the adapter
 * with the currently selected position and registers the popup as the adapter's section listener.
 * showOnAnchor first lets RelativePopupWindow place the popup, then starts the reveal centred on
 * the anchor. A tapped row's position goes from the adapter to onSectionClick and then to the
 * OnViewClickListener, which must be set before the user can tap a row.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.ForjiflixLanguageAdapter;
import normelix.tv2u.com.karaoke2u.models.available_language.Data;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class ExampleCardPopup extends RelativePopupWindow implements ForjiflixLanguageAdapter.OnSectionClickListener {

    private OnViewClickListener onViewClickListener;

    public ExampleCardPopup(Context context, Data data, int selectedPosition) {
        final View view = LayoutInflater.from(context).inflate(R.layout.lang_list, null);
        setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.languages);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        ForjiflixLanguageAdapter adapter = new ForjiflixLanguageAdapter(context, data.getAvailableLanguages(), selectedPosition);

        adapter.setSectionClickListener(this);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.language_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(adapter);
        recyclerView.getLayoutParams().width = Utility.convertDpToPixel(context, 80);
        setWidth(Utility.convertDpToPixel(context, 60));

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);


        // make sure the popup dismisses on touch outside
        setOutsideTouchable(true);

        // make sure the popup has a transparent background
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A zero animation style turns off the window's own enter animation, so the circular
        // reveal is the only one shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Animation will be handled by us alone
            setAnimationStyle(0);
        }
    }

    @Override
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        // The popup is shown first so its content view is attached before the reveal is scheduled.
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal(anchor);
        }
    }

    private void circularReveal(final View anchor) {
        final View contentView = getContentView();
        // Posting defers the work until after layout, so the screen positions read below are the
        // placed ones.
        contentView.post(new Runnable() {

            public void run() {
                int[] popup = new int[2];
                int[] button = new int[2];
                contentView.getLocationOnScreen(popup);
                anchor.getLocationOnScreen(button);
                // The reveal centre is the anchor's centre, expressed in the content view's
                // coordinates. Example: anchor at screen x=300 with width 40 and popup at x=250
                // gives revealX = 50 + 20 = 70.
                int revealX = button[0] - popup[0] + anchor.getWidth() / 2;
                int revealY = button[1] - popup[1] + anchor.getHeight() / 2;
                // Measuring with both specs zero (UNSPECIFIED) gives the content's natural size.
                contentView.measure(0, 0);
                int width = contentView.getMeasuredWidth();
                int height = contentView.getMeasuredHeight();
                // The radius reaches the farthest corner, so the circle ends up covering the whole
                // view. Example: width 160 and revealX 70 give 90, height 200 and revealY 20 give
                // 180, so the radius is hypot(90, 180), about 201.
                float finalRadius = (float) Math.hypot(
                        Math.max(revealX, width - revealX), Math.max(revealY, height - revealY));
                Animator anim = ViewAnimationUtils.createCircularReveal(contentView, revealX, revealY, 0, finalRadius);
                anim.setDuration(500);
                anim.start();

            }
        });
    }

    @Override
    public void onSectionClick(int position) {
        // Passes on the adapter position unchanged.
        onViewClickListener.onViewClick(position);
    }

    public interface OnViewClickListener {
        void onViewClick(int position);
    }

    public void setViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

}
