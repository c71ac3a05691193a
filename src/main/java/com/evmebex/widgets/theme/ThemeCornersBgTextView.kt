/*
 * Builds a rounded, left-to-right gradient background for a text view that changes with the view's
 * pressed, selected and enabled states. Every drawable is made once in init and handed to a
 * StateListDrawable, which redraws by itself whenever the view's state changes.
 */
package com.evmebex.widgets.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.evmebex.android.lib.utils.DensityUtil

class ThemeCornersBgTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr)

    /**
     * A StateListDrawable uses the first entry whose states match, so order matters: an enabled
     * view that is neither pressed nor selected gets enableDrawable, and a disabled view that is
     * pressed still gets pressDrawable.
     */
    init {
        val stateDrawable = StateListDrawable()//创建选择器的drawable对象
        // The leading 99 in each color is the alpha byte, so this is a see-through form of the
        // opaque selected gradient.
        val pressDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#993AC98A"), Color.parseColor("#9908C4A6"))
        )
        // Each state's corners are 6 dp, turned into pixels by DensityUtil.
        pressDrawable.cornerRadius = DensityUtil.dp2px(6f).toFloat()
        stateDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressDrawable)//设置点击时候的自定义背景
        val selectDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#3AC98A"), Color.parseColor("#08C4A6"))
        )
        selectDrawable.cornerRadius = DensityUtil.dp2px(6f).toFloat()
        stateDrawable.addState(intArrayOf(android.R.attr.state_selected), selectDrawable)//设置选中时候的自定义背景
        val enableDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#3AC98A"), Color.parseColor("#08C4A6"))
        )
        enableDrawable.cornerRadius = DensityUtil.dp2px(6f).toFloat()
        stateDrawable.addState(intArrayOf(android.R.attr.state_enabled), enableDrawable)
        val disableDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#663AC98A"), Color.parseColor("#6608C4A6"))
        )
        disableDrawable.cornerRadius = DensityUtil.dp2px(6f).toFloat()
        stateDrawable.addState(intArrayOf(-android.R.attr.state_enabled), disableDrawable)
        val unselectDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#663AC98A"), Color.parseColor("#6608C4A6"))
        )
        unselectDrawable.cornerRadius = DensityUtil.dp2px(6f).toFloat()
        stateDrawable.addState(intArrayOf(-android.R.attr.state_selected), unselectDrawable)//设置未选中时候的自定义背景

        /**
         * 不添加，则默认是透明的
         */
        val emptyDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#3AC98A"), Color.parseColor("#08C4A6"))
        )
        emptyDrawable.cornerRadius = DensityUtil.dp2px(6f).toFloat()
        // An empty state set matches any state, so it serves as the last fallback and must stay
        // added last.
        stateDrawable.addState(intArrayOf(), emptyDrawable)
        background = stateDrawable//让控件显示背景选择器
    }

    /**
     * Only defers to the base class; the background follows the new enabled state through the
     * state list.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }
}
