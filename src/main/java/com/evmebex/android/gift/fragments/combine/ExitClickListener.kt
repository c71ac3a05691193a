/*
 * Broadcasts "gift_combine_result_out" on any click; ApiErrorCallback sends the same action on
 * error.
 */
package com.evmebex.android.gift.fragments.combine

import android.view.View

import com.evmebex.android.lib.broadcast.BroadcastCenter

object ExitClickListener : View.OnClickListener{
    override fun onClick(v: View?) {
        BroadcastCenter.getInstance().action("gift_combine_result_out").broadcast()
    }
}
