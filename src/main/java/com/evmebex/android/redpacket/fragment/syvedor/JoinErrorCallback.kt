/*
 * Shared error listener that shows an ApiException's message as a toast; a null exception or an
 * empty message shows nothing.
 */
package com.evmebex.android.redpacket.fragment.syvedor

import app.mvp.observer.PresenterCallbacks
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.ToastUtil

object JoinErrorCallback : PresenterCallbacks.ErrorListener {

    override fun onApiError(e: ApiException?) {
        e?.let {
            if (!it.errorMsg.isNullOrEmpty()) {
                ToastUtil.s(it.errorMsg)
            }
        }
    }
}
