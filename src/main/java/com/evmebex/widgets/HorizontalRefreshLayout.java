/*
 * Intercepts a rightward drag when the content child can scroll no further toward its start. The
 * content is then moved by translationX at half the finger distance, capped at 1.5 times the
 * threshold, and the header is told the progress. A release beyond the threshold holds the content
 * at the threshold and marks a refresh. It then notifies the header and calls the refresh
 * callback; otherwise the content snaps back. While refreshing, every touch passes to the
 * children.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.widget.ItemViewCallbacks;
import app.widget.Refreshable;

/**
 * Pull-to-refresh for a horizontal list: dragging the list past its start shows the header beside
 * it; let go beyond the header's width, the header turns to loading and the callback refreshes
 * until onRefreshComplete.
 */
public class HorizontalRefreshLayout extends FrameLayout {
    private ItemViewCallbacks header;
    private View headerView;
    private Refreshable refreshCallback;
    /**
     * Finger x at the down event. Drag distances are measured from here, including the slop.
     */
    private float downX;
    /**
     * The content's current translation, read on release to decide whether to refresh.
     */
    private float offset;
    /**
     * Set once the intercept rule is met and cleared on up or cancel. onTouchEvent handles only
     * drags that passed this rule.
     */
    private boolean dragging;
    /**
     * True from a release past the threshold until onRefreshComplete, and blocks new drags.
     */
    private boolean refreshing;
    private final int touchSlop;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The minimum movement before a drag counts. It is also the base of the fallback
        // threshold.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The header shown at the start of the list while it is pulled (only horizontal pulls). */
    public void setRefreshHeader(ItemViewCallbacks header, int orientation) {
        // Replacing the header removes the old view first, so only one header child exists.
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header.createView(this);
        // Index 0 puts the header beneath the content, so it is uncovered as the content moves
        // right.
        addView(headerView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        // Binding at position 0 sets the header's idle look. onRefreshComplete binds again to
        // reset it.
        header.bindView(0, headerView);
    }

    public void setRefreshCallback(Refreshable refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /** Ends a refresh: the list slides back and the header returns to its idle state. */
    public void onRefreshComplete() {
        refreshing = false;
        // Resets the translation that was held on release.
        moveContent(0);
        if (header != null) {
            header.bindView(0, headerView);
        }
    }

    private View content() {
        // Searched from the last child, so the topmost child that is not the header counts as
        // content. With only the header present, null is returned.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != headerView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int threshold() {
        // Before layout the header's width is 0, so 4 touch slops are used instead; for example, a
        // slop of 24 px gives 96 px.
        return headerView == null || headerView.getWidth() == 0 ? touchSlop * 4 : headerView.getWidth();
    }

    private void moveContent(float x) {
        offset = x;
        View content = content();
        if (content != null) {
            // Only the translation changes, so the content's layout and scroll position stay as
            // they were.
            content.setTranslationX(x);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no header, or during a refresh, every touch goes to the children.
        if (header == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // Reset on every gesture, so a new drag must meet the intercept rule again.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                // Only a rightward move beyond the slop, with the content at its start edge,
                // starts a drag. Leftward moves, or content that can still scroll back, stay with
                // the content.
                if (ev.getX() - downX > touchSlop && content != null && !content.canScrollHorizontally(-1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once this returns true, the rest of the gesture is delivered to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // Touches that were never intercepted get the frame's default handling.
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger distance, clamped between 0 and 1.5 times the threshold. For
                // example, with a threshold of 100, a 260 px drag gives 130, a 400 px drag caps at
                // 150, and a move back left of the start gives 0.
                float x = Math.max(0, Math.min((ev.getX() - downX) / 2, threshold() * 1.5f));
                moveContent(x);
                // The second argument is the pull ratio; 1 or more means a release now would
                // refresh.
                header.onSlide(x, x / threshold(), headerView);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A callback is also required; without one the content snaps back even past the
                // threshold.
                if (offset >= threshold() && refreshCallback != null) {
                    refreshing = true;
                    moveContent(threshold());
                    // The header is notified before the callback, so it updates before the refresh
                    // work starts.
                    header.onItemClick(headerView);
                    refreshCallback.refresh();
                } else {
                    moveContent(0);
                }
                return true;
            default:
                // Any other action is consumed while dragging.
                return true;
        }
    }
}
