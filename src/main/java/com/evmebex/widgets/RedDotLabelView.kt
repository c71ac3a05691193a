/*
 * Shows a small red badge in one of three forms: a bare 8 dp dot, a number in a fixed box, or a
 * free-text label with padding. The constructor sets the dot size, background and centred white
 * text. showRedDot, showNum and showStr then change the layout params, text and visibility for
 * each form. Each show method writes into the view's existing layout params, which the constructor
 * makes sure are non-null.
 */
package com.evmebex.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.common.R

class RedDotLabelView : TextView {
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.RedDotLabelView).recycle()
        // The show methods and the next two lines write width and height into the layout params,
        // and a view created in code has none until they are set here.
        if (getLayoutParams() == null) {
            setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        getLayoutParams().width = DensityUtil.dp2px(8f)
        getLayoutParams().height = DensityUtil.dp2px(8f)
        setBackground(ContextCompat.getDrawable(context, R.drawable.bg_red_dot_label))
        setGravity(Gravity.CENTER)
        // The text size is given in raw pixels converted from 8 dp, so it follows the badge's dp
        // sizing and not the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(8f).toFloat())
        setTextColor(Color.WHITE)
        val text = getText()
        if (text != null && text.length != 0) {
            getText().toString().toIntOrNull()
        }
    }

    /**
     * Only the size and visibility change here; any text left by an earlier showNum or showStr
     * stays on the view.
     */
    fun showRedDot() {
        setVisibility(View.VISIBLE)
        val parentParams = getLayoutParams()
        parentParams.width = DensityUtil.dp2px(8f)
        parentParams.height = DensityUtil.dp2px(8f)
        // Setting the params again makes the view request a new layout, so the new size takes
        // effect.
        setLayoutParams(parentParams)
    }

    /**
     * The box is sized by value: 0 hides it, 1–9 gives a 15 dp square, 10–99 a 24×13 dp box, and
     * above 99 shows "99+" in that same box. For example, 7 gives 15×15 dp and 150 gives 24×13 dp
     * with "99+". Negative values fall into the single-digit branch.
     */
    fun showNum(num: Int) {
        if (num == 0) {
            setVisibility(View.GONE)
            return
        } else {
            val parentParams = getLayoutParams()
            if (num >= 10) {
                parentParams.width = DensityUtil.dp2px(24f)
                parentParams.height = DensityUtil.dp2px(13f)
                if (num > 99) {
                    setText("99+")
                } else {
                    setText(num.toString())
                }
            } else {
                parentParams.width = DensityUtil.dp2px(15f)
                parentParams.height = DensityUtil.dp2px(15f)
                setText(num.toString())
            }
            // This clears padding left by showStr so the digits sit centred in the fixed box.
            setPadding(0, 0, 0, 0)
            setLayoutParams(parentParams)
            setVisibility(View.VISIBLE)
        }
    }

    /**
     * A null or empty label hides the view. Unlike showNum, this does not touch the layout params,
     * so the box keeps whatever width and height were set last, with 12 dp horizontal and 2 dp
     * vertical padding.
     */
    fun showStr(label: String?) {
        if (label == null || label.isEmpty()) {
            setVisibility(View.GONE)
            return
        }
        setVisibility(View.VISIBLE)
        setText(label)
        setPadding(DensityUtil.dip2px(12f), DensityUtil.dip2px(2f), DensityUtil.dip2px(12f), DensityUtil.dip2px(2f))
    }
}
