// Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe.SwipeLayout), which no
// registry serves. Its last child is the surface; dragging the surface sideways reveals the
// bottom view added with addDrag under it (for DragEdge.Left the bottom view sits at the left and
// the surface moves right). Released past half way it opens, otherwise it closes.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    /**
     * Only the horizontal edges exist here; the library's DragEdge also has Top and Bottom.
     */
    public enum DragEdge {
        Left, Right
    }

    public interface SwipeListener {

        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private DragEdge dragEdge;
    private View bottomView;
    private boolean swipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    private boolean open;
    private float downX;
    private float downY;
    private float downTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addDrag(DragEdge dragEdge, View bottomView) {
        this.dragEdge = dragEdge;
        this.bottomView = bottomView;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setRightSwipeEnabled(boolean rightSwipeEnabled) {
        this.rightSwipeEnabled = rightSwipeEnabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    /**
     * Jumps straight to the open position, firing onStartOpen, onUpdate and onOpen within this
     * call. The library's open() slides there with an animation.
     */
    public void open() {
        if (canSwipe()) {
            moveTo(openTranslation(), true);
        }
    }

    /**
     * Snaps shut at once; the library's close() animates by default.
     */
    public void close() {
        moveTo(0, true);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * A Left bottom view is revealed by dragging the surface to the right, that is a right swipe.
     */
    private boolean canSwipe() {
        return swipeEnabled && bottomView != null && getSurfaceView() != null
                && (dragEdge == DragEdge.Left ? rightSwipeEnabled : true);
    }

    private float openTranslation() {
        return dragEdge == DragEdge.Left ? bottomView.getWidth() : -bottomView.getWidth();
    }

    private void moveTo(float translation, boolean settle) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        boolean opening = translation != 0;
        if (surface.getTranslationX() == 0 && opening) {
            for (SwipeListener listener : swipeListeners) {
                listener.onStartOpen(this);
            }
        } else if (surface.getTranslationX() != 0 && !opening && settle) {
            for (SwipeListener listener : swipeListeners) {
                listener.onStartClose(this);
            }
        }
        surface.setTranslationX(translation);
        for (SwipeListener listener : swipeListeners) {
            listener.onUpdate(this, (int) translation, 0);
        }
        if (settle && open != opening) {
            open = opening;
            for (SwipeListener listener : swipeListeners) {
                if (opening) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTranslation = getSurfaceView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                dragging = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return super.onTouchEvent(event);
        }
        float limit = openTranslation();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downTranslation = getSurfaceView().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float translation = downTranslation + event.getX() - downX;
                translation = limit > 0 ? Math.max(0, Math.min(limit, translation)) : Math.min(0, Math.max(limit, translation));
                moveTo(translation, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                for (SwipeListener listener : swipeListeners) {
                    // The velocities are always 0 here, while the library passes the release
                    // velocity.
                    listener.onHandRelease(this, 0, 0);
                }
                // Only the distance decides here, whereas the library also opens or closes on a
                // fast fling.
                if (Math.abs(getSurfaceView().getTranslationX()) > Math.abs(limit) / 2) {
                    moveTo(limit, true);
                } else {
                    moveTo(0, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
