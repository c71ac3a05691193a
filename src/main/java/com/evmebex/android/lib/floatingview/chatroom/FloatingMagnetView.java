/*
 * Follows one touch gesture on the floating view. onDrag records the start on DOWN and moves the
 * view on MOVE once the finger has passed the touch slop. The same onDrag runs from both
 * onInterceptTouchEvent and onTouchEvent, so a drag that starts over a child view is taken over
 * once dragging turns true. On UP, a drag snaps to the nearer side and a tap calls performClick.
 */
package com.evmebex.android.lib.floatingview.chatroom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的浮窗：松手后吸附到较近的左边或右边；没有拖动时算点击。
 * downSeat、resetVolumen、refreshUI、refreshApplyList 由子类按房间实现。
 */
public class FloatingMagnetView extends FrameLayout {

    /**
     * Holds the result of the last isNearestLeft call. No other code sets it.
     */
    public boolean isNearestLeft = false;
    public float downRawX;
    public float downRawY;
    public float downX;
    public float downY;
    public boolean dragging;
    public final int touchSlop;

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void downSeat() {
    }

    public void resetVolumen(boolean flag) {
    }

    public void refreshUI() {
    }

    public void refreshApplyList(long accountId) {
    }

    /**
     * 中心在父容器左半边时为 true
     */
    public boolean isNearestLeft() {
        View parent = (View) getParent();
        // No parent counts as left. With a parent 1000 wide and a view 200 wide at x 350, the
        // center is 450, which is under 500, so the result is left.
        isNearestLeft = parent == null || getX() + getWidth() / 2f < parent.getWidth() / 2f;
        return isNearestLeft;
    }

    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) return;
        // The right edge is the parent width minus the view width. With 1000 and 200, the view
        // moves to x 800.
        float x = isNearestLeft() ? 0 : parent.getWidth() - getWidth();
        animate().x(x).setDuration(200).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        onDrag(ev);
        // Children get the events until dragging turns true. From then on this view intercepts and
        // gets the rest of the gesture in onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        onDrag(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (dragging) {
                moveToEdge();
            } else {
                performClick();
            }
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }

    public void onDrag(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                // Saves the start position so each move is an offset from the start, not from the
                // last move.
                downX = getX();
                downY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downRawX;
                float dy = ev.getRawY() - downRawY;
                // Past the slop, dragging stays true until the next DOWN, even if the finger comes
                // back.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) dragging = true;
                if (dragging) {
                    View parent = (View) getParent();
                    float y = downY + dy;
                    // Only y is limited to the parent's height. x is left free, and moveToEdge on
                    // UP sets it to an edge.
                    if (parent != null) y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                    setX(downX + dx);
                    setY(y);
                }
                break;
            default:
                break;
        }
    }
}
