/*
 * A FrameLayout that stacks two ImageViews in its center, each with a fixed 42dp height and a
 * width that wraps its content. The first view always shows a fixed background drawable. The
 * second, added after it, draws on top and holds the swappable action image. The constructor
 * builds both views and then applies an optional resourceId XML attribute to the action image.
 * After that, callers can replace that image or attach a click listener to the action view alone.
 */
package com.evmebex.chatroom.bbox.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.chatroom.R

class TreasureBoxButton : FrameLayout {
    /**
     * Background view, created in setUp before the action view so it sits underneath; its drawable
     * is not changed anywhere here.
     */
    lateinit var image: ImageView
    /**
     * Foreground view whose image and click handling are exposed through the public setters.
     */
    lateinit var action: ImageView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        setUp(context, attrs)
    }

    private fun setUp(context: Context, attrs: AttributeSet?) {
        val image = ImageView(context)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(42f))
        params.gravity = Gravity.CENTER
        image.layoutParams = params
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setImageResource(R.drawable.btn_treasure_box_action_background)
        addView(image)
        this.image = image

        val action = ImageView(context)
        val params1 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(42f))
        params1.gravity = Gravity.CENTER
        action.layoutParams = params1
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        // Added second, so FrameLayout draws it above the background image.
        addView(action)
        this.action = action

        if (attrs != null) {
            val ty = context.obtainStyledAttributes(attrs, R.styleable.TreasureBoxButton)
            // A default of -1 marks the attribute as absent; the action image is set only when a
            // real resource id was supplied.
            val resId = ty.getResourceId(R.styleable.TreasureBoxButton_resourceId, -1)
            if (resId != -1) {
                this.action.setImageResource(resId)
            }
            // Releases the styled attributes, and must come after every value has been read from
            // them.
            ty.recycle()
        }

    }

    fun setActionResource(resId: Int) {
        this.action.setImageResource(resId)
    }

    /**
     * Only the action view receives clicks through this listener, and passing null removes any
     * listener set before.
     */
    fun setOnActionClickListener(listener: View.OnClickListener?) {
        this.action.setOnClickListener(listener)
    }
}
