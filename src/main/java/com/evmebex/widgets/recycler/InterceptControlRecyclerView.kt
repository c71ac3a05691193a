/*
 * A RecyclerView whose touch interception is a switch set from outside through setIntercept; while
 * it is false, the default, the list never takes a gesture away from a child view that is handling
 * it.
 */
package com.evmebex.widgets.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class InterceptControlRecyclerView : RecyclerView {

    private var mIntercept: Boolean = false

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return mIntercept
    }

    fun setIntercept(intercept: Boolean) {
        mIntercept = intercept
    }

}
