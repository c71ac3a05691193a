/*
 * Base dialog fragment that styles its window as a centered white card with 15dp rounded corners.
 * The card spans the screen width minus a horizontal margin and wraps its content height. Styling
 * runs in onStart, once the dialog window exists, and viewCache is cleared in onDestroyView.
 * Subclasses can override the margin or the whole styling step.
 */
package com.evmebex.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.DeviceUtils

abstract class ThemeDialogFragment : BasicDialogFragment() {
    var viewCache: HashMap<*, *>? = null

    override fun getResourceId() = 0

    override fun onStart() {
        super.onStart()
        applyDialogWindowStyle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun applyDialogWindowStyle() {
        // The let block yields the edited attributes object, or null when there is no dialog or
        // window.
        val layoutParams = dialog?.window?.let { window ->
            window.setBackgroundDrawable(GradientDrawable().also {
                it.setColor(Color.WHITE)
                it.cornerRadius = DensityUtil.dip2px(15f).toFloat()
            })
            window.attributes?.apply {
                gravity = Gravity.CENTER
                // The margin is subtracted once, so the default 30dp leaves about 15dp on each
                // side, not 30dp per side.
                width = DeviceUtils.getScreenWidth() - DensityUtil.dip2px(getHorizontalMarginDp())
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Reassigning the attributes makes the window apply the changes; without a window this
        // assignment is skipped.
        dialog?.window?.attributes = layoutParams
    }

    open fun getHorizontalMarginDp(): Float = 30f
    open fun clearViewCache() {
        viewCache?.clear()
    }
}
