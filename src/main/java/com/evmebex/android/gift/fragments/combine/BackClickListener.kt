/*
 * Broadcasts "gift_combine_rule_out" on any click, whatever the view; the rule page's back button
 * uses it.
 */
package com.evmebex.android.gift.fragments.combine

import android.view.View

import com.evmebex.android.lib.broadcast.BroadcastCenter

object BackClickListener : View.OnClickListener{
    override fun onClick(v: View?) {
        BroadcastCenter.getInstance().action("gift_combine_rule_out").broadcast()
    }

}
