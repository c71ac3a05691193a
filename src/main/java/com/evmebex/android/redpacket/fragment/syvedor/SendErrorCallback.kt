/*
 * Error listener for sending a raffle. It logs a fixed message, then toasts the exception's
 * errorMsg, so it expects a non-null exception.
 */
package com.evmebex.android.redpacket.fragment.syvedor

import app.mvp.observer.PresenterCallbacks
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.ToastUtil

/**
 * 创建礼物抽奖失败回调
 */
object SendErrorCallback : PresenterCallbacks.ErrorListener {

    override fun onApiError(e: ApiException?) {
        LogUtils.e("jdoe", "发送礼物抽奖失败")
        ToastUtil.s(e!!.errorMsg)
    }
}
