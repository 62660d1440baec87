/*
 * A popup window that lists filter labels in a vertical RecyclerView. It reports the tapped
 * position to an OnViewClickListener. The constructor inflates and sizes the list and configures
 * the window. showOnAnchor positions the window and, on Lollipop and later, then starts a circular
 * reveal that grows from the anchor's centre. Item taps travel from FiltersListAdapter to
 * onSectionClick and then on to the registered listener.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.animation.Animator;
import android.content.Context;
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

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.FiltersListAdapter;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class CardFilterByPopup extends RelativePopupWindow implements FiltersListAdapter.OnSectionClickListener {
    private List<String> filterBy;
    private OnViewClickListener onViewClickListener;


    public CardFilterByPopup(Context context, List<String> filterBy){
        this.filterBy = filterBy;
        // Inflated with no parent. The window's own content view becomes the root.
        View contentView = LayoutInflater.from(context).inflate(R.layout.lang_list, null);
        setContentView(contentView);
        RecyclerView rv = (RecyclerView)contentView.findViewById(R.id.languages);
        rv.setHasFixedSize(true);

        LinearLayoutManager rv_linearLayoutManager = new LinearLayoutManager(context);
        rv_linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(rv_linearLayoutManager);

        // Create an adapter that knows which filters to show
        FiltersListAdapter adapter = new FiltersListAdapter(context, filterBy);
        adapter.setSectionClickListener(this);

        // Divider between the filter items
        DividerItemDecoration itemDecorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(context, R.drawable.filter_divider));
        rv.addItemDecoration(itemDecorator);

        rv.setAdapter(adapter);

        // Edits the RecyclerView's existing layout params in place. They come from the inflated
        // layout, so no setLayoutParams call is needed.
        ViewGroup.LayoutParams rvLP = rv.getLayoutParams();
        rvLP.width = Utility.convertDpToPixel(context, 100);

        contentView.setBackgroundColor(ContextCompat.getColor(context, R.color.normal_profile_item_txt_clr));
        // The window width is set separately from the list width: 60dp, converted to pixels.
        setWidth(Utility.convertDpToPixel(context, 60));

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            // Style 0 turns off the default window animation, so the circular reveal started in
            // showOnAnchor is the only entry effect.
            setAnimationStyle(0);
        }
    }

    @Override
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            // Runs after super has placed the window, because the reveal needs the window's
            // on-screen position.
            circularReveal(anchor);
        }
    }

    private void circularReveal(final View anchor) {
        final View contentView = getContentView();
        // Posting defers the work until the content view has been laid out, so getLocationOnScreen
        // returns real coordinates.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                // reveal from the anchor's centre, relative to the content view
                int[] contentViewLocation = new int[2];
                int[] anchorLocation = new int[2];
                contentView.getLocationOnScreen(contentViewLocation);
                anchor.getLocationOnScreen(anchorLocation);
                // Example: the anchor is at x=300 with width 80, and the content view is at x=250.
                // That gives cx = 300 − 250 + 40 = 90, the anchor's centre in content coordinates.
                int cx = (anchorLocation[0] - contentViewLocation[0] + anchor.getWidth()/2);
                int cy = anchorLocation[1] - contentViewLocation[1] + anchor.getHeight()/2;
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // get the final radius for the clipping circle
                float maxRadius = (float) Math.hypot(Math.max(cx, contentView.getMeasuredWidth()-cx), Math.max(cy, contentView.getMeasuredHeight()-cy));
                Animator animator = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, 0, maxRadius);
                // The reveal runs for 500 milliseconds.
                animator.setDuration(500);
                animator.start();
            }
        });
    }

    /**
     * This must be set before any item is tapped, since onSectionClick calls the listener without
     * a check.
     */
    public void setViewClickListener(CardFilterByPopup.OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }

    @Override
    public void onSectionClick(int itemPos) {
        // Passes the adapter's item position through unchanged. Positions match the order of the
        // filterBy list given to the constructor.
        onViewClickListener.onViewClick(itemPos);
    }

    public  interface OnViewClickListener {
        void onViewClick(int viewNo);
    }
}
