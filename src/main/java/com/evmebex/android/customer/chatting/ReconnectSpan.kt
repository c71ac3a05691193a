/*
 * A clickable span in the header tip that reports Reconnect to the tip's ClickTipListener. If no
 * listener is set, a tap does nothing.
 */
package com.evmebex.android.customer.chatting

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.evmebex.customer.R

class ReconnectSpan(val context: Context,val tip: CustomerHeaderTip) : ClickableSpan() {
    override fun onClick(view: View) {
        tip.mClickTipListener?.onClickState(CustomerHeaderTip.State.Reconnect)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Paints the link text in the accent color with an underline and clears any shadow the
        // paint had.
        ds.color =context.resources.getColor(R.color.textAccent)
        ds.isUnderlineText = true
        ds.clearShadowLayer()
    }
}
