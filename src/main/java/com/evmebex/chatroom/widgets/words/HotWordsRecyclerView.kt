/*
 * RecyclerView subclass whose left and right fading edges are always drawn at full strength; each
 * constructor simply delegates to RecyclerView.
 */
package com.evmebex.chatroom.widgets.words

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class HotWordsRecyclerView: RecyclerView{
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

    }

    /**
     * A constant 1 replaces the scroll-dependent value, so the fade stays visible at both ends of
     * the list. This applies only when horizontal fading edges are enabled.
     */
    override fun getLeftFadingEdgeStrength(): Float  = 1f

    override fun getRightFadingEdgeStrength(): Float = 1f

    override fun draw(c: Canvas?) {
        super.draw(c)
    }
}
