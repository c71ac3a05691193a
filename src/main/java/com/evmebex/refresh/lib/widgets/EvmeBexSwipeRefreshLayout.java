/*
 * A SwipeRefreshLayout that gives up a touch gesture once the finger moves mostly sideways, so a
 * horizontally scrolling child can take it while vertical pulls still reach the refresh logic.
 * Both constructors run initStyle, which sets the spinner colours and reads the system touch slop.
 * onInterceptTouchEvent records the down point, compares each move against that slop, and latches
 * mIsVpDragger for the rest of the gesture; up or cancel clears it.
 */
package com.evmebex.refresh.lib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class EvmeBexSwipeRefreshLayout extends SwipeRefreshLayout {


    /**
     * Scaled touch slop in pixels from ViewConfiguration; sideways movement must exceed it before
     * the gesture is treated as horizontal.
     */
    public int touchSlop;
    // true once a horizontal drag is detected; the gesture is then left to the child view
    public boolean mIsVpDragger;
    /**
     * Coordinates of the last ACTION_DOWN, the origin for every distance measured during the
     * gesture.
     */
    public float startX;
    public float startY;

    public EvmeBexSwipeRefreshLayout(@NonNull Context context) {
        super(context);
        initStyle(context);
    }

    public EvmeBexSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStyle(context);
    }



    private void initStyle(Context context) {

        //设置进度条颜色
        setColorSchemeColors(0xff0099cc, 0xffff4444, 0xff669900, 0xffaa66cc, 0xffff8800);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Once latched, every later move is declined without measuring again, so a drag
                // that turns vertical partway still stays with the child.
                if (mIsVpDragger) {
                    return false;
                }

                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // Example with a slop of 16: a move 20 px right and 5 px down latches the flag,
                // while 20 px right and 30 px down does not and goes to the base class.
                if (distanceX > touchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }

        // Down, up, cancel and non-latching moves all fall through, so the base class still tracks
        // the gesture and decides on a vertical pull.
        return super.onInterceptTouchEvent(ev);
    }
}
