/*
 * Reacts to a successful raffle creation by broadcasting the "red_packet_create" action through
 * BroadcastCenter. The result itself is ignored, even when it is null.
 */
package com.evmebex.android.redpacket.fragment.syvedor

import app.mvp.observer.PresenterCallbacks
import com.evmebex.android.lib.broadcast.BroadcastCenter
import com.evmebex.android.lib.retrofit.RichHttpResult

/**
 * 礼物抽奖创建红包成功后的回调
 */
object CreateSuccessCallback : PresenterCallbacks.ResultListener<RichHttpResult> {
    override fun onResult(result: RichHttpResult?) {
        BroadcastCenter.getInstance().action("red_packet_create").broadcast()
    }
}
