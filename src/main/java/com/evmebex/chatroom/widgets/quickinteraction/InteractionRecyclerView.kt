/*
 * RecyclerView subclass that forces both horizontal fading edges to full strength; its
 * constructors only forward their arguments to RecyclerView.
 */
package com.evmebex.chatroom.widgets.quickinteraction

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class InteractionRecyclerView:RecyclerView {
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    }

    /**
     * Returning 1 keeps the left fade drawn even when the list is scrolled to its start. This
     * shows only if horizontal fading edges are enabled on the view.
     */
    override fun getLeftFadingEdgeStrength(): Float  = 1f

    override fun getRightFadingEdgeStrength(): Float = 1f

    override fun draw(c: Canvas?) {
        super.draw(c)
    }
}
