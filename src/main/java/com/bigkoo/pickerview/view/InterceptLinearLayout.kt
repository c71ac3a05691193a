/*
 * Wraps a LinearLayout so that a flag can stop its children from receiving touch events. While the
 * flag is set, the layout intercepts every touch event, so the events go to this layout's own
 * touch handling instead of its children.
 */
package com.bigkoo.pickerview.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptLinearLayout : LinearLayout {
    constructor(context: Context?) : super(context)

    /**
     * Read on every intercept check, so a change takes effect from the next touch event; starts
     * false, so children get touches by default.
     */
    private var mIntercept = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true takes the gesture from the children; the default result from LinearLayout
        // lets them handle it.
        if (mIntercept) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Can be called at any time.
     */
    fun setChildrenViewIntercept(intercept: Boolean) {
        mIntercept = intercept
    }
}
