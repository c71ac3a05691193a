/*
 * Handles a failed accept request from a game-match card: when the API exception carries a
 * non-empty message, that message is logged and shown as a toast, and otherwise nothing happens.
 */
package app.chat.message.card

import android.text.TextUtils
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.ToastUtil

import app.mvp.observer.PresenterCallbacks

internal class AcceptMatchErrorCallback : PresenterCallbacks.ErrorListener {
    companion object {

        /**
         * One lazily created instance is shared by every accept click.
         */
        val instance: AcceptMatchErrorCallback by lazy {
            AcceptMatchErrorCallback()
        }
    }

    override fun onApiError(apiException: ApiException?) {
        if (apiException != null && !TextUtils.isEmpty(apiException.errorMsg)) {
            LogUtils.e("jdoe", apiException.errorMsg)
            ToastUtil.s(apiException.errorMsg)
        }
    }

}
