/*
 * Handles combine API errors: when an exception is present, it shows the message as a toast if
 * that is non-empty, clears the gift list and selected beans in GiftCombineManager, and broadcasts
 * "gift_combine_result_out". A null exception does nothing.
 */
package com.evmebex.android.gift.fragments.combine

import android.text.TextUtils

import com.evmebex.android.lib.broadcast.BroadcastCenter
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.ToastUtil

import app.mvp.observer.PresenterCallbacks
import app.gift.combine.GiftCombineManager

object ApiErrorCallback : PresenterCallbacks.ErrorListener {
    override fun onApiError(e: ApiException?) {
        e?.let {
            if(!TextUtils.isEmpty(it.errorMsg)){
                ToastUtil.s(it.errorMsg)
            }
            GiftCombineManager.setGiftList(null)
            GiftCombineManager.getSelectedBeans()?.clear()
            BroadcastCenter.getInstance().action("gift_combine_result_out").broadcast()
        }
    }

}
