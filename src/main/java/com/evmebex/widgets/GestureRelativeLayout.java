/*
 * Turns raw touches into simple gesture events for a listener. onTouchEvent records where a finger
 * went down and judges 200 px moves when it lifts. It then passes the same event to a
 * GestureDetector, whose inner listener reports taps, long presses and vertical scrolling. The
 * start point and scroll total are shared by both paths and reset on each down. Every report goes
 * to the one optional GestureCallBack and is skipped while it is null.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evmebex.android.lib.utils.LogUtils;

/**
 * Description:自定义手势view
 */

public class GestureRelativeLayout extends RelativeLayout {

    public GestureRelativeLayout(Context context) {
        super(context);
        init();
    }

    public GestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GestureDetector gestureDetector;

    private void init(){
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    public float startX;
    public float startY;
    public float endX;
    /**
     * Running vertical scroll total in whole pixels, reset on each down and grown by onScroll.
     */
    public int curHeight;
    public GestureCallBack gestureCallBack;

    public GestureCallBack getGestureCallBack() {
        return gestureCallBack;
    }

    public void setGestureCallBack(GestureCallBack gestureCallBack) {
        this.gestureCallBack = gestureCallBack;
    }

    /**
     * Returning true claims the down event, so the rest of the gesture keeps coming here; each
     * event is also logged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.e("onTouchEvent========>$event===" + event.toString());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                curHeight = 0;
                if (gestureCallBack != null) {
                    gestureCallBack.onTouchDown();
                    gestureCallBack.onGestureStart();
                }
                break;
            // On lift, callbacks run in this order: onTouchUp, the dismiss pair if it applies,
            // onGestureEnd, then at most one horizontal swipe. Example: down at (100, 600) and up
            // at (350, 350) moves 250 px up and 250 px right, so both the dismiss pair and
            // onSwipeRight fire.
            case MotionEvent.ACTION_UP:
                endX = event.getX();
                if (gestureCallBack != null) {
                    gestureCallBack.onTouchUp();
                    // More than 200 px upwards closes a view shown at the top, such as a push banner.
                    if (startY - event.getY() > 200) {
                        gestureCallBack.onDismissGesture();
                        gestureCallBack.onDismiss();
                    }
                    gestureCallBack.onGestureEnd();
                }
                if (endX - startX > 200) {//右滑动
                    if (gestureCallBack != null) {
                        gestureCallBack.onSwipeRight();
                    }
                } else if (startX - endX > 200) {
                    if (gestureCallBack != null) {
                        gestureCallBack.onSwipeLeft();
                    }
                }
                break;
        }

        // The detector sees the event only after the handling above, so a tap reported on lift
        // comes after onGestureEnd.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public class GestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (gestureCallBack!=null){
                gestureCallBack.onSingleTapUp(e.getX(),e.getY());
                gestureCallBack.onTap();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is the previous y minus the current one, so moving the finger up adds to
            // the total. The compound assignment truncates each sum to an int; for example, 0 +
            // 2.7 gives 2.
            curHeight += distanceY;
            if (gestureCallBack!=null){
                gestureCallBack.onScroll("上下滑动  "+curHeight);
                // A negative total, reached by moving the finger down, reports onScrollUp; zero or
                // positive reports onScrollDown.
                if (curHeight<0){
                    gestureCallBack.onScrollUp();
                }else {
                    gestureCallBack.onScrollDown();
                }
            }
            LogUtils.e("onScroll========>$event===" + curHeight +"===Y===" + distanceY);
            // The return value has no effect, because onTouchEvent ignores the detector's result.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (gestureCallBack!=null){
                gestureCallBack.onLongPress();
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    /**
     * Each event does nothing unless overridden.
     */
    public interface GestureCallBack {

        /**
         * A finger went down on the layout.
         */
        default void onGestureStart() {
        }

        /**
         * A swipe up that closes the view.
         */
        default void onDismissGesture() {
        }

        /** The same swipe, under the name the push windows take it by. */
        default void onDismiss() {
        }

        /** The finger left the layout. */
        default void onGestureEnd() {
        }

        default void onGestureMove(float diffX, float diffY) {
        }

        default void onGestureCancel() {
        }

        default void onGestureTag(String name) {
        }

        default void onSwipeUp() {
        }

        default void onSwipeDown() {
        }

        default void onTouchDown() {
        }

        default void onTouchUp() {
        }

        //轻微点击

        default void onTap() {
        }

        /**
         * Gets the lift point in the layout's own coordinates.
         */
        default void onSingleTapUp(float x,float y) {
        }


        default void onSwipeRight() {
        }

        default void onSwipeLeft() {
        }

        default void onLongPress() {
        }

        default void onScrollDown() {
        }

        default void onScrollUp() {
        }

        /**
         * Gets a label followed by the running vertical total.
         */
        default void onScroll(String text) {
        }
    }
}
