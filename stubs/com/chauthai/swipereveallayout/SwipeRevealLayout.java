// Stand-in for the swipe-to-reveal row layout: the first child (the delete view) lies under the
// second (the front view) at the row's right end; a horizontal swipe slides the front view aside
// to reveal it, and on release it settles fully open (past half) or closed. No animation.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;
    private boolean vertical;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View delete = deleteView();
        if (delete == null) {
            return;
        }
        // Align the delete view to the right edge, at its own measured size.
        MarginLayoutParams lp = (MarginLayoutParams) delete.getLayoutParams();
        int r = (right - left) - getPaddingRight() - lp.rightMargin;
        int t = getPaddingTop() + lp.topMargin;
        delete.layout(r - delete.getMeasuredWidth(), t, r, t + delete.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only take the gesture from the children once a horizontal drag is recognised, so that
        // taps still reach the front and delete views' own click listeners.
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when no child took the touch, or after the drag was intercepted.
        track(ev);
        return true;
    }

    /** Follows one gesture and returns whether it is a horizontal drag of the front view. */
    private boolean track(MotionEvent ev) {
        View front = frontView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = front == null ? 0 : front.getTranslationX();
                dragging = false;
                vertical = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (front == null) {
                    return false;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!dragging && !vertical) {
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && canMove(dx)) {
                        dragging = true;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else if (Math.abs(dy) > touchSlop) {
                        // A vertical gesture belongs to the list: leave it alone.
                        vertical = true;
                    }
                }
                if (dragging) {
                    front.setTranslationX(clamp(startTranslation + dx));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                if (dragging && front != null) {
                    int width = revealWidth();
                    front.setTranslationX(front.getTranslationX() < -width / 2f ? -width : 0);
                }
                dragging = false;
                vertical = false;
                return wasDragging;
            default:
                return dragging;
        }
    }

    /** Whether moving by dx can change anything: left only while not fully open, right only while open. */
    private boolean canMove(float dx) {
        float translation = frontView().getTranslationX();
        return dx < 0 ? translation > -revealWidth() : translation < 0;
    }

    private float clamp(float translation) {
        return Math.max(-revealWidth(), Math.min(0, translation));
    }

    private int revealWidth() {
        View delete = deleteView();
        return delete == null ? 0 : delete.getWidth();
    }

    private View deleteView() {
        return getChildCount() >= 2 ? getChildAt(0) : null;
    }

    private View frontView() {
        return getChildCount() >= 2 ? getChildAt(1) : null;
    }
}
