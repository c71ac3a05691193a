/*
 * Decides on each touch event whether the parent may intercept, going by the horizontal move since
 * the previous event and whether the list can still scroll that way.
 */
package com.evmebex.widgets.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 横向滑动的RecyclerView, 添加自身触摸拦截,防止与父控件的滑动拦截相冲突
 */
class ScrollFocusRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {
    private var mLastMotionX: Float = 0.0f
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val dx = ev.x - mLastMotionX
        when {
            // Example: the finger moves right (dx > 0) while the list is at its left edge, so
            // canScrollHorizontally(-1) is false and the parent may take the swipe.
            dx > 0 -> parent?.requestDisallowInterceptTouchEvent(canScrollHorizontally(-1))
            dx < 0 -> parent?.requestDisallowInterceptTouchEvent(canScrollHorizontally(1))
        }
        mLastMotionX = ev.x
        if (ev.action == MotionEvent.ACTION_CANCEL || ev.action == MotionEvent.ACTION_UP) {
            mLastMotionX = 0.0f
        }
        return super.dispatchTouchEvent(ev)
    }
}
