/*
 * Error listener for loading the raffle setup data. It only logs a fixed message and ignores the
 * exception.
 */
package com.evmebex.android.redpacket.fragment.syvedor

import app.mvp.observer.PresenterCallbacks
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.LogUtils

object LoadErrorCallback : PresenterCallbacks.ErrorListener {
    override fun onApiError(e: ApiException?) {
        LogUtils.e("jdoe", "礼物抽奖信息获取失败")
    }
}
