/*
 * Decides, during each touch gesture, whether the parent may intercept it. On every move it takes
 * the gesture's start Y, shifted by the app bar's latest vertical offset, and compares it with
 * three dp thresholds set from JS: pager, tab bar and banner. In the pager region it lets the
 * parent take over only at the first or last page. The app bar listener installed by every
 * constructor keeps mVerticalOffset current, while the index, count and thresholds come from the
 * manager's prop setters.
 */
package com.evmebex.reactnative.view.SkeletonView.ChatRoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.evmebex.reactnative.view.SkeletonView.ReactFixedSkeletonView;
import com.evmebex.reactnative.view.SkeletonView.ViewUtil;

public class ChatRoomReactFixedSkeletonView extends ReactFixedSkeletonView {
    /**
     * Coordinates of the last ACTION_DOWN, relative to this view; every later move in the gesture
     * is measured from them.
     */
    public float startX;
    public float startY;

    public int mCurrentIndex;
    public int mTotalCount;
    public double viewPagerOffsetY;
    public double tabBarOffsetY;
    public double bannerOffsetY;
    /**
     * Latest AppBarLayout offset, zero or negative as the bar collapses; subtracting it maps a
     * touch Y back into unscrolled content.
     */
    public int mVerticalOffset;
    public ChatRoomReactFixedSkeletonView(@NonNull Context context) {
        super(context);
        init();
    }

    public ChatRoomReactFixedSkeletonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatRoomReactFixedSkeletonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Records each offset change so dispatchTouchEvent can read it without querying the bar.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) ->
                mVerticalOffset = verticalOffset);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture at its start so the parent cannot take it before the
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                startX = ev.getX();
                startY = ev.getY();
                String.valueOf(startY);
                break;
            case MotionEvent.ACTION_MOVE:
                float otherX = ev.getX();
                float otherY = ev.getY();

                float disX = otherX - startX;
                float disY = otherY - startY;
                // Mostly vertical moves stay here: a drag of dx 30 and dy 20 is kept because 30 <=
                // 40. The region checks below run only when the horizontal distance exceeds twice
                // the vertical one.
                if (Math.abs(disX) <= Math.abs(disY) * 2) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                }
                // Example: a touch starting at y 300 with the bar collapsed by 120 gives v 420,
                // which is then compared with thresholds converted from dp to px.
                float v = startY - mVerticalOffset;

                if ((v) >= ViewUtil.dip2px(getContext(), viewPagerOffsetY)) {
                    // At the last page dragging left, or at page 0 dragging right, the parent may
                    // take the gesture. With totalCount 0 the first test holds for any leftward
                    // drag, since index 0 >= -1.
                    if (mCurrentIndex >= mTotalCount - 1 && disX < 0) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (mCurrentIndex == 0 && disX > 0) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                }

                // Reached only when the start lies below the pager threshold; the tab bar and
                // banner regions both keep the gesture here.
                if (v >= ViewUtil.dip2px(getContext(), tabBarOffsetY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                }
                if (v >= ViewUtil.dip2px(getContext(), bannerOffsetY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                }
                // Start point is below every threshold, so the parent may intercept this
                // horizontal move.
                getParent().requestDisallowInterceptTouchEvent(false);

                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // The interception flag is set before delivery, and the event is then dispatched normally
        // whatever the outcome.
        return super.dispatchTouchEvent(ev);
    }


    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
    }
    public void setTotalCount(int totalCount) {
        this.mTotalCount = totalCount;
    }
    public void setViewPagerOffsetY(double viewPagerOffsetY) {
        this.viewPagerOffsetY = viewPagerOffsetY;
    }

    public void setTabBarOffsetY(double tabBarOffsetY) {
        this.tabBarOffsetY = tabBarOffsetY;
    }

    public void setBannerOffsetY(double bannerOffsetY) {
        this.bannerOffsetY = bannerOffsetY;
    }
}
