/*
 * Handles a failed reject request from a game-match card by logging and toasting the API error
 * message, only when that message is non-empty.
 */
package app.chat.message.card

import android.text.TextUtils
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.ToastUtil

import app.mvp.observer.PresenterCallbacks

class RejectMatchErrorCallback : PresenterCallbacks.ErrorListener {
	companion object {

		val instance: RejectMatchErrorCallback by lazy {
			RejectMatchErrorCallback()
		}
	}

	override fun onApiError(apiException: ApiException?) {
		if (apiException != null && !TextUtils.isEmpty(apiException.errorMsg)) {
			LogUtils.e("jdoe", apiException.errorMsg)
			ToastUtil.s(apiException.errorMsg)
		}
	}

}
