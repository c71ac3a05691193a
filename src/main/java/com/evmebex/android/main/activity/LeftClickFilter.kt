/*
 * Provides a shared title-bar left-image listener whose callback always returns false.
 */
package com.evmebex.android.main.activity

import com.evmebex.widgets.TitleBarWhite

object LeftClickFilter : TitleBarWhite.OnLeftImageClickListener {
    override fun onLeftImageClick(): Boolean = false
}
